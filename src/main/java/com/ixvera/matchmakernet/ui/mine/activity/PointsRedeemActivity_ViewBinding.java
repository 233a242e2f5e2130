/*
 * Binds the views of PointsRedeemActivity's layout into its fields and routes taps on three of
 * them to onViewClicked. The constructor looks up each id under the source view and throws, naming
 * the field, if a required view is missing or has the wrong class. Views with listeners are also
 * kept in private fields here. unbind reverses the work: it nulls the target's fields, detaches
 * those listeners, and may be called only once.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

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

public class PointsRedeemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null serves as the already-unbound marker.
   */
  private PointsRedeemActivity target;

  /**
   * These private view fields exist only so unbind can remove the listener from each clicked view.
   */
  private View view2131364165;

  private View view2131364166;

  private View view2131363896;

  public PointsRedeemActivity_ViewBinding(PointsRedeemActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public PointsRedeemActivity_ViewBinding(final PointsRedeemActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, its cast into the target field and its
    // listener setup.
    View view;
    // findRequiredViewAsType combines lookup and cast; a missing id or a wrong class throws with
    // the given description.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    // Clickable views are first found as plain views, so the same reference can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_pointsredeem_address, "field 'tvPointsredeemAddress' and method 'onViewClicked'");
    target.tvPointsredeemAddress = Utils.castView(view, R.id.tv_pointsredeem_address, "field 'tvPointsredeemAddress'", TextView.class);
    view2131364165 = view;
    // The debouncing listener passes on only one of several near-simultaneous taps, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, which must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pointsredeemrecord, "field 'tvPointsredeemrecord' and method 'onViewClicked'");
    target.tvPointsredeemrecord = Utils.castView(view, R.id.tv_pointsredeemrecord, "field 'tvPointsredeemrecord'", TextView.class);
    view2131364166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bindings from here to the back button are display-only and get no listener.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
    target.rlvPointsRedeem = Utils.findRequiredViewAsType(source, R.id.rlv_points_redeem, "field 'rlvPointsRedeem'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131363896 = view;
    // If any lookup above throws, fields assigned before it stay set and later listeners are never
    // attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsRedeemActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding counts as spent even if a later step
    // fails.
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.rlTitle = null;
    target.tvPoints = null;
    target.tvPointsredeemAddress = null;
    target.tvPointsredeemrecord = null;
    target.viewTop = null;
    target.rlvPointsRedeem = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.ivBack = null;

    // Each anonymous listener holds the activity, so detaching it removes that reference from the
    // view.
    view2131364165.setOnClickListener(null);
    view2131364165 = null;
    view2131364166.setOnClickListener(null);
    view2131364166 = null;
    view2131363896.setOnClickListener(null);
    view2131363896 = null;
  }
}
