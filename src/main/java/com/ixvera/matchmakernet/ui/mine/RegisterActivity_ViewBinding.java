/*
 * Binds RegisterActivity's nine views by id and sends clicks on iv_back, tv_code, iv_watch and
 * tv_register to its onViewClicked method. A single debouncing listener is shared by all four
 * clickable views, and each of them is also kept here so unbind can detach it. unbind nulls the
 * activity's fields and listeners and throws if it is called a second time.
 */
package com.ixvera.matchmakernet.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewIvBack;
  private View viewTvCode;
  private View viewIvWatch;
  private View viewTvRegister;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all four views, because they all call onViewClicked, which
    // tells them apart by the clicked view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    // viewTop is only resized, never cast, so a plain View lookup is enough; it still throws if
    // the id is missing.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The uncast view is kept in viewIvBack for unbind, and the typed cast goes to the activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(listener);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(listener);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onViewClicked'");
    target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    viewIvWatch = view;
    view.setOnClickListener(listener);
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'edtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // Clears target first, so a repeated call throws IllegalStateException at the check, then
    // nulls each activity field.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ivBack = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvCode = null;
    target.edtPwd = null;
    target.ivWatch = null;
    target.edtInviteCode = null;
    target.tvRegister = null;

    // Removing the shared listener from each view drops the link back to the activity that the
    // listener captures.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewIvWatch.setOnClickListener(null);
    viewIvWatch = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
