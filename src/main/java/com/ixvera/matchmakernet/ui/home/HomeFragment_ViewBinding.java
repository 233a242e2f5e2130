/*
 * Connects HomeFragment's view fields to views found in a given root view, and routes clicks on
 * six of those views to the fragment's single onClick method. The constructor looks up every view
 * at once and fails fast if one is absent or has the wrong type. unbind later clears the same
 * fields and detaches the listeners. Between those two calls the instance keeps the target and
 * each clicked view, and unbind may run only once.
 */
package com.ixvera.matchmakernet.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these fields keeps one click-wired view so that unbind can remove its listener; each
   * pairs with the view assigned to it in the constructor.
   */
  private View view2131363870;

  private View view2131364318;

  private View view2131364319;

  private View view2131364320;

  private View view2131364321;

  private View view2131364322;

  /**
   * There is no one-argument constructor, so the caller must pass the inflated root view, and
   * every id looked up below has to exist in it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the view has an incompatible type, so a layout change shows up at binding time
    // rather than as a later null.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.bannar, "field 'banner'", Banner.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewpager'", ViewPager.class);
    // A view that is both a field and a click source is found untyped first and then cast, so the
    // same object serves as the field value and as the listener host.
    view = Utils.findRequiredView(source, R.id.rl_marriage_info, "field 'rlMarriageInfo' and method 'onClick'");
    target.rlMarriageInfo = Utils.castView(view, R.id.rl_marriage_info, "field 'rlMarriageInfo'", RelativeLayout.class);
    view2131364318 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which must tell the views apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friends, "field 'rlFriends' and method 'onClick'");
    target.rlFriends = Utils.castView(view, R.id.rl_friends, "field 'rlFriends'", RelativeLayout.class);
    view2131364319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vote, "field 'rlVote' and method 'onClick'");
    target.rlVote = Utils.castView(view, R.id.rl_vote, "field 'rlVote'", RelativeLayout.class);
    view2131364320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transaction, "field 'rlTransaction' and method 'onClick'");
    target.rlTransaction = Utils.castView(view, R.id.rl_transaction, "field 'rlTransaction'", RelativeLayout.class);
    view2131364321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_offline, "field 'rlOffline' and method 'onClick'");
    target.rlOffline = Utils.castView(view, R.id.rl_offline, "field 'rlOffline'", RelativeLayout.class);
    view2131364322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_video_list = Utils.findRequiredViewAsType(source, R.id.ll_video_list, "field 'll_video_list'", LinearLayout.class);
    target.rvVideoType = Utils.findRequiredViewAsType(source, R.id.rv_video_type, "field 'rvVideoType'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    // tv_more_live is bound only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_more_live, "method 'onClick'");
    view2131363870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling this.target first makes a second unbind throw instead of running twice. Clearing the
   * fields drops the fragment's references to the views, and removing each listener drops the
   * view's reference back to the fragment held by its anonymous listener.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sml = null;
    target.banner = null;
    target.appBarLayout = null;
    target.llTab = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.rlMarriageInfo = null;
    target.rlFriends = null;
    target.rlVote = null;
    target.rlTransaction = null;
    target.rlOffline = null;
    target.ll_video_list = null;
    target.rvVideoType = null;
    target.rvVideo = null;

    view2131363870.setOnClickListener(null);
    view2131363870 = null;
    view2131364318.setOnClickListener(null);
    view2131364318 = null;
    view2131364319.setOnClickListener(null);
    view2131364319 = null;
    view2131364320.setOnClickListener(null);
    view2131364320 = null;
    view2131364321.setOnClickListener(null);
    view2131364321 = null;
    view2131364322.setOnClickListener(null);
    view2131364322 = null;
  }
}
