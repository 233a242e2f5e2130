/*
 * Connects AuthMatchMakerActivity's layout to its 26 view fields and its shared click handler. The
 * two-argument constructor finds each view under source by id and assigns it to target. Twelve
 * views also get a debouncing listener that forwards to target.onClick, and each of those views is
 * held in a private field here. unbind may be called once: it clears target first, then nulls the
 * activity's view fields, then detaches and drops the twelve listeners, so the activity and its
 * views stop referencing each other.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AuthMatchMakerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is what makes a second unbind throw.
   */
  private AuthMatchMakerActivity target;

  /**
   * This and the other View fields below hold the twelve views that receive click listeners, kept
   * solely so unbind can remove those listeners.
   */
  private View view2131363751;

  private View view2131363773;

  private View view2131363752;

  private View view2131363753;

  private View view2131363770;

  private View view2131363771;

  private View view2131363768;

  private View view2131363769;

  private View view2131363767;

  private View view2131363774;

  private View view2131363772;

  private View view2131363695;

  /**
   * Searches the window's decor view, so setContentView must already have run or the required
   * lookups fail.
   */
  public AuthMatchMakerActivity_ViewBinding(AuthMatchMakerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist under source with the stated class; otherwise ButterKnife throws an
   * IllegalStateException naming the quoted field or method, and binding stops partway.
   */
  public AuthMatchMakerActivity_ViewBinding(final AuthMatchMakerActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // tv_submit is both stored as tvSubmit and clickable, so the one View reference serves the
    // cast, the binder field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131363770 = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been fully handled, so rapid repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this onClick, so the activity must branch on the id of p0.
        target.onClick(p0);
      }
    });
    // iv_meipo, the country, person and hand images, and the three hand photo views all follow the
    // same find, cast, remember and listen steps.
    view = Utils.findRequiredView(source, R.id.iv_meipo, "field 'iv_meipo' and method 'onClick'");
    target.iv_meipo = Utils.castView(view, R.id.iv_meipo, "field 'iv_meipo'", RoundedImageView.class);
    view2131363774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_country, "field 'ivCountry' and method 'onClick'");
    target.ivCountry = Utils.castView(view, R.id.iv_country, "field 'ivCountry'", RoundedImageView.class);
    view2131363752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onClick'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", RoundedImageView.class);
    view2131363751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand, "field 'ivHand' and method 'onClick'");
    target.ivHand = Utils.castView(view, R.id.iv_hand, "field 'ivHand'", RoundedImageView.class);
    view2131363753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_hold, "field 'iv_hand_hold' and method 'onClick'");
    target.iv_hand_hold = Utils.castView(view, R.id.iv_hand_hold, "field 'iv_hand_hold'", RoundedImageView.class);
    view2131363767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_front, "field 'iv_hand_front' and method 'onClick'");
    target.iv_hand_front = Utils.castView(view, R.id.iv_hand_front, "field 'iv_hand_front'", RoundedImageView.class);
    view2131363768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_back, "field 'iv_hand_back' and method 'onClick'");
    target.iv_hand_back = Utils.castView(view, R.id.iv_hand_back, "field 'iv_hand_back'", RoundedImageView.class);
    view2131363769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From etCardNumber through scrollView the views are only stored in the activity, with no
    // listener and no binder field.
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.llAuthSuccess = Utils.findRequiredViewAsType(source, R.id.ll_auth_success, "field 'llAuthSuccess'", LinearLayout.class);
    target.llReauth = Utils.findRequiredViewAsType(source, R.id.ll_reauth, "field 'llReauth'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhoneCall = Utils.findRequiredViewAsType(source, R.id.tvPhoneCall, "field 'tvPhoneCall'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.ll_reauth_ing = Utils.findRequiredViewAsType(source, R.id.ll_reauth_ing, "field 'll_reauth_ing'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // tv_code is only assigned here and gets no listener from this binder, so taps on it do not
    // reach onClick through these bindings.
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // The field is scrollView while the id is scrollview; the description string names the field,
    // not the id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    // lyPhone, tv_reauth, tv_back and tv_commit are listener-only: the activity has no field for
    // them, so these binder fields are their only holders.
    view = Utils.findRequiredView(source, R.id.lyPhone, "method 'onClick'");
    view2131363773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reauth, "method 'onClick'");
    view2131363771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131363772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_commit is clickable here in addition to tv_submit; both route to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131363695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing so the activity's fields can still be reset; a repeated
    // call sees null and throws.
    AuthMatchMakerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each of the 26 activity fields set in the constructor.
    target.etName = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvSubmit = null;
    target.iv_meipo = null;
    target.ivCountry = null;
    target.ivPerson = null;
    target.ivHand = null;
    target.iv_hand_hold = null;
    target.iv_hand_front = null;
    target.iv_hand_back = null;
    target.etCardNumber = null;
    target.llApply = null;
    target.llResult = null;
    target.llAuthSuccess = null;
    target.llReauth = null;
    target.tvNote = null;
    target.ivResult = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPhoneCall = null;
    target.tvCardNumber = null;
    target.ll_reauth_ing = null;
    target.tvReason = null;
    target.tv_code = null;
    target.scrollView = null;

    // Detaching each listener removes the view's reference back to the activity via the anonymous
    // class; all twelve saved views are covered, in an order unlike binding order.
    view2131363751.setOnClickListener(null);
    view2131363751 = null;
    view2131363773.setOnClickListener(null);
    view2131363773 = null;
    view2131363752.setOnClickListener(null);
    view2131363752 = null;
    view2131363753.setOnClickListener(null);
    view2131363753 = null;
    view2131363770.setOnClickListener(null);
    view2131363770 = null;
    view2131363771.setOnClickListener(null);
    view2131363771 = null;
    view2131363768.setOnClickListener(null);
    view2131363768 = null;
    view2131363769.setOnClickListener(null);
    view2131363769 = null;
    view2131363767.setOnClickListener(null);
    view2131363767 = null;
    view2131363774.setOnClickListener(null);
    view2131363774 = null;
    view2131363772.setOnClickListener(null);
    view2131363772 = null;
    view2131363695.setOnClickListener(null);
    view2131363695 = null;
  }
}
