/*
 * Binds the search screen's views into the activity's fields and routes taps on the back icon and
 * search button to its onClick. The clickable views are kept so unbind can detach their listeners
 * along with clearing the fields.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

public class MessageSearchActivity_ViewBinding implements Unbinder {
  private MessageSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached to the back icon.
   */
  private View viewIvBack;

  /**
   * Kept for the same reason, for the search button.
   */
  private View viewTvSearch;

  @UiThread
  public MessageSearchActivity_ViewBinding(MessageSearchActivity target) {
    // Looks views up from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSearchActivity_ViewBinding(final MessageSearchActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The error text names both the field and the click method bound to this id; the lookup throws
    // if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, which switches on the view id.
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSearchActivity target = this.target;
    // A second unbind throws because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rlTitle = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.conversationLayout = null;

    // Detaching the listeners drops their references to the activity before the views are
    // released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
