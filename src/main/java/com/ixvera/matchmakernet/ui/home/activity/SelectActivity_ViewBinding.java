/*
 * Binds the views of SelectActivity's layout to the activity's fields and sends clicks on eleven
 * of them to the activity's single onClick method. The constructor finds each view by id under the
 * given root with ButterKnife's Utils and casts it to the field's type; a missing view or a wrong
 * type fails with an exception built from the description string passed in. Each clickable view is
 * also kept in a private field here, so that unbind can detach its listener later. unbind may run
 * only once: it nulls the activity's view fields, removes the listeners, and throws on any later
 * call.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.jaygoo.widget.RangeSeekBar;

public class SelectActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private SelectActivity target;

  /**
   * Kept only so that unbind can remove the click listener; each other ...View field below serves
   * the same purpose for its own view.
   */
  private View tvAllView;

  private View llCurrentAddressView;

  private View llOriginalAddressView;

  private View llMarrigeView;

  private View llHeightView;

  private View llSalaryView;

  private View llJobView;

  private View llHouseView;

  private View llCarView;

  private View tvResetView;

  private View tvSureView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set
   * before this runs, or every required lookup fails.
   */
  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the raw view is needed both for the cast field and
    // for the stored listener field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread runs the re-enable task it posts, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method, so the activity must tell the views
        // apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    // The age range bar is bound as a field only, with no listener, so no View field is kept for
    // it and unbind only nulls it.
    target.rsbSeekbarAge = Utils.findRequiredViewAsType(source, R.id.rsb_seekbar_age, "field 'rsbSeekbarAge'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.ll_current_address, "field 'llCurrentAddress' and method 'onClick'");
    target.llCurrentAddress = Utils.castView(view, R.id.ll_current_address, "field 'llCurrentAddress'", LinearLayout.class);
    llCurrentAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_original_address, "field 'llOriginalAddress' and method 'onClick'");
    target.llOriginalAddress = Utils.castView(view, R.id.ll_original_address, "field 'llOriginalAddress'", LinearLayout.class);
    llOriginalAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marrige, "field 'llMarrige' and method 'onClick'");
    target.llMarrige = Utils.castView(view, R.id.ll_marrige, "field 'llMarrige'", LinearLayout.class);
    llMarrigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onClick'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salary, "field 'llSalary' and method 'onClick'");
    target.llSalary = Utils.castView(view, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    llSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onClick'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    llJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'onClick'");
    target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    llHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onClick'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a click handler, unlike the address and attribute rows around it.
    target.llSenor = Utils.findRequiredViewAsType(source, R.id.ll_senor, "field 'llSenor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The value text views from here to the end get no listener; they are only looked up, so
    // unbind only has to null them.
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
    target.tvOriginalAddress = Utils.findRequiredViewAsType(source, R.id.tv_original_address, "field 'tvOriginalAddress'", TextView.class);
    target.tvMarrige = Utils.findRequiredViewAsType(source, R.id.tv_marrige, "field 'tvMarrige'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tv_label_2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tv_label_2'", TextView.class);
    target.ll_invite_person_number = Utils.findRequiredViewAsType(source, R.id.ll_invite_person_number, "field 'll_invite_person_number'", LinearLayout.class);
    // Typed as EditText, so a view with this id that is not an EditText fails the cast at bind
    // time.
    target.edit_invite_person_number = Utils.findRequiredViewAsType(source, R.id.edit_invite_person_number, "field 'edit_invite_person_number'", EditText.class);
  }

  /**
   * Must run on the same binding at most once; callers that override it have to call this version,
   * as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectActivity target = this.target;
    // The first call nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the guard above rejects any later call on this
    // binding.
    this.target = null;

    // Drops the activity's references to its views, so the activity holds none of them after
    // unbind.
    target.tvAll = null;
    target.rsbSeekbarAge = null;
    target.llCurrentAddress = null;
    target.llOriginalAddress = null;
    target.llMarrige = null;
    target.llHeight = null;
    target.llSalary = null;
    target.llJob = null;
    target.llHouse = null;
    target.llCar = null;
    target.llSenor = null;
    target.tvReset = null;
    target.tvSure = null;
    target.tvCurrentAddress = null;
    target.tvOriginalAddress = null;
    target.tvMarrige = null;
    target.tvHeight = null;
    target.tvSalary = null;
    target.tvJob = null;
    target.tvHouse = null;
    target.tvCar = null;
    target.tv_label_2 = null;
    target.ll_invite_person_number = null;
    target.edit_invite_person_number = null;

    // Each listener captures target, so removing it drops the last link from these views back to
    // the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llCurrentAddressView.setOnClickListener(null);
    llCurrentAddressView = null;
    llOriginalAddressView.setOnClickListener(null);
    llOriginalAddressView = null;
    llMarrigeView.setOnClickListener(null);
    llMarrigeView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    llSalaryView.setOnClickListener(null);
    llSalaryView = null;
    llJobView.setOnClickListener(null);
    llJobView = null;
    llHouseView.setOnClickListener(null);
    llHouseView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
