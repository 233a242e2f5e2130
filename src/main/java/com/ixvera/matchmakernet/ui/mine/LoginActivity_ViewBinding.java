/*
 * Binds the login screen's views to LoginActivity and sends their clicks to it, then undoes all of
 * that on unbind. The constructor looks up each view by ID under a root view and writes it into
 * the activity's field. Every clickable view gets a listener that calls the same
 * target.onViewClicked(v), and a private field keeps that view so unbind can find it again. unbind
 * clears the activity's fields, detaches the listeners and can run only once per instance.
 */
package com.ixvera.matchmakernet.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.example.framwork.widget.StatusBarView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each of these View fields keeps one clickable view found in the constructor, so unbind can
   * remove its listener without another lookup; views that get no listener have no such field.
   */
  private View view2131362591;

  private View view2131363695;

  private View view2131362701;

  private View view2131363941;

  private View view2131364060;

  private View view2131363825;

  private View view2131363963;

  private View view2131363749;

  private View view2131362585;

  private View view2131364058;

  private View view2131364057;

  /**
   * Uses the window's decor view as the search root, so the lookup covers every view in the
   * activity's window; the activity must have set its content view before this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in a fixed order, and the first one that is missing or of the wrong class
   * throws, so the binding fails as a whole; the quoted text names the field in that error
   * message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", StatusBarView.class);
    // Found and cast in two steps because the same View instance is both written to the activity
    // field and kept here for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362591 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has re-enabled
    // it, so a fast double tap on this or any other debounced view fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view on this screen routes here, so the activity must tell them apart by
        // v's ID.
        target.onViewClicked(v);
      }
    });
    // Input fields and containers are only assigned; no listener is attached and no view field is
    // kept for them.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131363695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.rlytCode = Utils.findRequiredViewAsType(source, R.id.rlyt_code, "field 'rlytCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onViewClicked'");
    target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    view2131362701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.rlytPwd = Utils.findRequiredViewAsType(source, R.id.rlyt_pwd, "field 'rlytPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tvPwdLogin' and method 'onViewClicked'");
    target.tvPwdLogin = Utils.castView(view, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    view2131363941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_login, "field 'tvVerifyLogin' and method 'onViewClicked'");
    target.tvVerifyLogin = Utils.castView(view, R.id.tv_verify_login, "field 'tvVerifyLogin'", TextView.class);
    view2131364060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131363825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_account, "field 'tvRegisterAccount' and method 'onViewClicked'");
    target.tvRegisterAccount = Utils.castView(view, R.id.tv_register_account, "field 'tvRegisterAccount'", TextView.class);
    view2131363963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131363749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_argument, "field 'ivArgument' and method 'onViewClicked'");
    target.ivArgument = Utils.castView(view, R.id.iv_argument, "field 'ivArgument'", ImageView.class);
    view2131362585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAgree gets no listener; only the two agreement links after it are clickable.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_registration_agreement, "field 'tvUserRegistrationAgreement' and method 'onViewClicked'");
    target.tvUserRegistrationAgreement = Utils.castView(view, R.id.tv_user_registration_agreement, "field 'tvUserRegistrationAgreement'", TextView.class);
    view2131364058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement' and method 'onViewClicked'");
    target.tvUserPrivacyAgreement = Utils.castView(view, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement'", TextView.class);
    view2131364057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final lookup; if it throws, the listeners already attached stay in place, because unbind
    // can no longer be reached through a finished constructor.
    target.llytAgree = Utils.findRequiredViewAsType(source, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any later unbind call hits the guard above.
    this.target = null;

    // After this the activity's view fields are null, so code in the activity that touches them
    // after unbind will throw NullPointerException.
    target.viewTop = null;
    target.ivBack = null;
    target.edtPhone = null;
    target.tvCode = null;
    target.edtCode = null;
    target.rlytCode = null;
    target.ivWatch = null;
    target.edtPwd = null;
    target.rlytPwd = null;
    target.tvPwdLogin = null;
    target.tvVerifyLogin = null;
    target.tvLogin = null;
    target.tvRegisterAccount = null;
    target.tvForgetPassword = null;
    target.ivArgument = null;
    target.tvAgree = null;
    target.tvUserRegistrationAgreement = null;
    target.tvUserPrivacyAgreement = null;
    target.llytAgree = null;

    // Removing each listener matters because the anonymous listeners capture target; while
    // attached, they would keep the activity reachable from its views.
    view2131362591.setOnClickListener(null);
    view2131362591 = null;
    view2131363695.setOnClickListener(null);
    view2131363695 = null;
    view2131362701.setOnClickListener(null);
    view2131362701 = null;
    view2131363941.setOnClickListener(null);
    view2131363941 = null;
    view2131364060.setOnClickListener(null);
    view2131364060 = null;
    view2131363825.setOnClickListener(null);
    view2131363825 = null;
    view2131363963.setOnClickListener(null);
    view2131363963 = null;
    view2131363749.setOnClickListener(null);
    view2131363749 = null;
    view2131362585.setOnClickListener(null);
    view2131362585 = null;
    view2131364058.setOnClickListener(null);
    view2131364058 = null;
    view2131364057.setOnClickListener(null);
    view2131364057 = null;
  }
}
