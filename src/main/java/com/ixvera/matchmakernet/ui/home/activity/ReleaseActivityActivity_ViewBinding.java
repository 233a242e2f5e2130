/*
 * Connects the views of the release-activity layout to fields of ReleaseActivityActivity and sends
 * the clicks of fourteen of them to its single onClick(View) method. The constructor looks up each
 * view by resource id and casts it to the field's type. For clickable views it also keeps the raw
 * view in a private field and attaches a debouncing listener. unbind reverses this: it clears the
 * activity's fields, then detaches every listener and drops the kept views. The constructor must
 * run before unbind, and unbind works only once.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.jaygoo.widget.RangeSeekBar;

public class ReleaseActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  private ReleaseActivityActivity target;

  /**
   * Each of these view fields holds the same view as the matching activity field and exists only
   * so unbind can remove its click listener after the activity's fields are gone.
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

  private View tvSexNoView;

  private View tvSexManView;

  private View tvSexWomanView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup below fails.
   */
  public ReleaseActivityActivity_ViewBinding(ReleaseActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws IllegalStateException with the quoted
   * description, and a view of the wrong class fails the cast with the same text. Removing or
   * retyping any of these ids in the layout therefore breaks the screen as soon as it binds.
   */
  public ReleaseActivityActivity_ViewBinding(final ReleaseActivityActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain View first, then cast for the field, so the untyped
    // reference can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // All fourteen listeners forward to the same onClick(View), so the activity must tell the
    // sources apart by the view it receives. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The age seek bar is bound as a field only; it gets no click listener and no kept view, so
    // unbind just clears the field.
    target.rsbSeekbarAge = Utils.findRequiredViewAsType(source, R.id.rsb_seekbar_age, "field 'rsbSeekbarAge'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.ll_current_address, "field 'llCurrentAddress' and method 'onClick'");
    target.llCurrentAddress = Utils.castView(view, R.id.ll_current_address, "field 'llCurrentAddress'", LinearLayout.class);
    llCurrentAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_original_address, "field 'llOriginalAddress' and method 'onClick'");
    target.llOriginalAddress = Utils.castView(view, R.id.ll_original_address, "field 'llOriginalAddress'", LinearLayout.class);
    llOriginalAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marrige, "field 'llMarrige' and method 'onClick'");
    target.llMarrige = Utils.castView(view, R.id.ll_marrige, "field 'llMarrige'", LinearLayout.class);
    llMarrigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onClick'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salary, "field 'llSalary' and method 'onClick'");
    target.llSalary = Utils.castView(view, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    llSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onClick'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    llJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'onClick'");
    target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    llHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onClick'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, like the seek bar, so it has no kept view.
    target.llSenor = Utils.findRequiredViewAsType(source, R.id.ll_senor, "field 'llSenor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views and the label are field-only bindings; they take no clicks here and are
    // only cleared in unbind.
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
    target.tvOriginalAddress = Utils.findRequiredViewAsType(source, R.id.tv_original_address, "field 'tvOriginalAddress'", TextView.class);
    target.tvMarrige = Utils.findRequiredViewAsType(source, R.id.tv_marrige, "field 'tvMarrige'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tv_label_2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tv_label_2'", TextView.class);
    target.ll_invite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    // Both EditTexts, this one and edit_invite_person_number at the end, are looked up as required
    // views, so the layout must contain them.
    target.edit_invite_desc = Utils.findRequiredViewAsType(source, R.id.edit_invite_desc, "field 'edit_invite_desc'", EditText.class);
    target.ll_invite_person_number = Utils.findRequiredViewAsType(source, R.id.ll_invite_person_number, "field 'll_invite_person_number'", LinearLayout.class);
    target.ll_sex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    // The three sex options are each clickable and all go to the same onClick(View) as the other
    // rows.
    view = Utils.findRequiredView(source, R.id.tv_sex_no, "field 'tv_sex_no' and method 'onClick'");
    target.tv_sex_no = Utils.castView(view, R.id.tv_sex_no, "field 'tv_sex_no'", TextView.class);
    tvSexNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_man, "field 'tv_sex_man' and method 'onClick'");
    target.tv_sex_man = Utils.castView(view, R.id.tv_sex_man, "field 'tv_sex_man'", TextView.class);
    tvSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_woman, "field 'tv_sex_woman' and method 'onClick'");
    target.tv_sex_woman = Utils.castView(view, R.id.tv_sex_woman, "field 'tv_sex_woman'", TextView.class);
    tvSexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_invite_person_number = Utils.findRequiredViewAsType(source, R.id.edit_invite_person_number, "field 'edit_invite_person_number'", EditText.class);
  }

  /**
   * Must be called at most once per binding instance.
   */
  @Override
  public void unbind() {
    ReleaseActivityActivity target = this.target;
    // A second call reaches this check because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset, so any activity code that touches these views
    // after unbinding gets null.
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
    target.ll_invite = null;
    target.edit_invite_desc = null;
    target.ll_invite_person_number = null;
    target.ll_sex = null;
    target.tv_sex_no = null;
    target.tv_sex_man = null;
    target.tv_sex_woman = null;
    target.edit_invite_person_number = null;

    // Each anonymous listener captures target, so a view outliving the activity would keep it
    // reachable unless the listener is removed here.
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
    tvSexNoView.setOnClickListener(null);
    tvSexNoView = null;
    tvSexManView.setOnClickListener(null);
    tvSexManView = null;
    tvSexWomanView.setOnClickListener(null);
    tvSexWomanView = null;
  }
}
