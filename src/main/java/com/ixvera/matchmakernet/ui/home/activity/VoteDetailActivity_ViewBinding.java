/*
 * Binds VoteDetailActivity's annotated view fields to their views by id and forwards clicks on
 * tv_more_live to its onClick method. unbind undoes all of this and clears the listener, and it
 * may run only once per binding.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  private VoteDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's field has been cleared.
   */
  private View tvMoreLiveView;

  @UiThread
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    // Uses the window's decor view as the root in which each id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_live, "field 'tvMoreLive' and method 'onClick'");
    target.tvMoreLive = Utils.castView(view, R.id.tv_more_live, "field 'tvMoreLive'", TextView.class);
    tvMoreLiveView = view;
    // The debouncing listener drops clicks that follow another too closely, so a double tap opens
    // the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvJoin = Utils.findRequiredViewAsType(source, R.id.rv_join, "field 'rvJoin'", RecyclerView.class);
    target.tvIllustrate = Utils.findRequiredViewAsType(source, R.id.tv_illustrate, "field 'tvIllustrate'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvReward = null;
    target.rvResult = null;
    target.tvMoreLive = null;
    target.rvJoin = null;
    target.tvIllustrate = null;
    target.llResult = null;
    target.sml = null;

    // Removing the listener stops the view from holding a reference to the finished activity.
    tvMoreLiveView.setOnClickListener(null);
    tvMoreLiveView = null;
  }
}
