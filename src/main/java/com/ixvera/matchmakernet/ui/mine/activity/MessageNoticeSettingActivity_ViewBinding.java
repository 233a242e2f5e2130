/*
 * Binds the required image button of a MessageNoticeSettingActivity and forwards its debounced
 * clicks to the activity's click method. The button is held in view2131363815 so unbind can detach
 * the listener after clearing the activity's field. A second unbind throws.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvera.matchmakernet.R;

public class MessageNoticeSettingActivity_ViewBinding implements Unbinder {
  private MessageNoticeSettingActivity target;

  private View view2131363815;

  public MessageNoticeSettingActivity_ViewBinding(MessageNoticeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeSettingActivity_ViewBinding(final MessageNoticeSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and castView then throws if the view is not an ImageView; the
    // quoted field and method names appear in either message.
    view = Utils.findRequiredView(source, R.id.imgButton, "field 'imgButton' and method 'click'");
    target.imgButton = Utils.castView(view, R.id.imgButton, "field 'imgButton'", ImageView.class);
    view2131363815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageNoticeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgButton = null;

    view2131363815.setOnClickListener(null);
    view2131363815 = null;
  }
}
