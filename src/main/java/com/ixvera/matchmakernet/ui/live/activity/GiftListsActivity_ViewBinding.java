/*
 * Finds each view the GiftListsActivity layout needs inside a root view and stores it in the
 * activity field of the same name. Taps on the back row are sent to the activity's onClick(View).
 * unbind() nulls every field and detaches that listener, and it can be called once per binding.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftListsActivity_ViewBinding implements Unbinder {
  /**
   * Stays set only until unbind(). A null value means the bindings have already been cleared.
   */
  private GiftListsActivity target;

  /**
   * Kept so unbind() can remove the back row's click listener.
   */
  private View view7f0a05c3;

  public GiftListsActivity_ViewBinding(GiftListsActivity target) {
    // Searches from the window's decor view, so the content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GiftListsActivity_ViewBinding(final GiftListsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is absent or the view is not an
    // ImageView. A layout change that drops or retypes a view therefore fails here, not later.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0a05c3 = view;
    // The debouncing listener ignores repeat taps while an earlier click is still pending, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // Stored as a plain View, so only its presence is checked and no type cast is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvGiftValue = Utils.findRequiredViewAsType(source, R.id.tv_gift_value, "field 'tvGiftValue'", TextView.class);
    target.llGiftValue = Utils.findRequiredViewAsType(source, R.id.ll_gift_value, "field 'llGiftValue'", LinearLayout.class);
    target.rlvGiftList = Utils.findRequiredViewAsType(source, R.id.rlv_gift_list, "field 'rlvGiftList'", RecyclerView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before anything else, so a second call finds null and throws.
    GiftListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.tvGiftValue = null;
    target.llGiftValue = null;
    target.rlvGiftList = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
    target.srfLayout = null;

    view7f0a05c3.setOnClickListener(null);
    view7f0a05c3 = null;
  }
}
