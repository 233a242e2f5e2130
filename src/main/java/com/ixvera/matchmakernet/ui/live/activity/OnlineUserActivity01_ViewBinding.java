/*
 * Looks up the views of OnlineUserActivity01 from a root view, stores them in the activity's
 * fields, and sends clicks on its back and right-title views to the activity's onClick; unbind
 * reverses all of it. The constructor must run once the activity's layout is in place, because
 * each required lookup fails when its id is absent. Unbind may run only once, since it uses the
 * cleared target as its done flag.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineUserActivity01_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already cleared.
   */
  private OnlineUserActivity01 target;

  /**
   * Keeps the rl_back view so unbind can remove the click listener it was given.
   */
  private View view7f0a05c3;

  /**
   * Keeps the right_title view for the same reason, so its listener can be detached on unbind.
   */
  private View view7f0a05a4;

  @UiThread
  public OnlineUserActivity01_ViewBinding(OnlineUserActivity01 target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineUserActivity01_ViewBinding(final OnlineUserActivity01 target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Fetched as a plain View and cast separately, because the same object is stored in rlBack and
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0a05c3 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished being handled, so rapid taps don't reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, which has to tell them apart by the passed
        // view's id.
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f0a05a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.rlvOnlinList = Utils.findRequiredViewAsType(source, R.id.rlv_onlin_list, "field 'rlvOnlinList'", RecyclerView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineUserActivity01 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.rlvOnlinList = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
    target.srfLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target activity.
    view7f0a05c3.setOnClickListener(null);
    view7f0a05c3 = null;
    view7f0a05a4.setOnClickListener(null);
    view7f0a05a4 = null;
  }
}
