/*
 * Fills DynamiticDetailActivity's view fields from a root view and sends clicks on six views to
 * the activity's onClick. The one-argument constructor uses the activity window's decor view as
 * the root. The two-argument constructor does all the lookups and fails at once on a missing or
 * mistyped view. Between binding and unbind the instance holds the target plus each clicked view,
 * which unbind needs to detach the listeners, and unbind works only once.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvera.matchmakernet.R;
import com.previewlibrary.wight.NineGridTestLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import org.salient.artplayer.ui.VideoView;

public class DynamiticDetailActivity_ViewBinding implements Unbinder {
  private DynamiticDetailActivity target;

  /**
   * Each field holds one view that received a click listener, kept so that unbind can clear that
   * listener.
   */
  private View view2131363816;

  private View view2131363817;

  private View view2131363322;

  private View view2131363822;

  private View view2131363833;

  private View view2131363832;

  /**
   * The decor view only contains the layout's views once the content view has been set, so this
   * constructor must run after setContentView; otherwise the first required lookup throws.
   */
  public DynamiticDetailActivity_ViewBinding(DynamiticDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public DynamiticDetailActivity_ViewBinding(final DynamiticDetailActivity target, View source) {
    this.target = target;

    View view;
    // The header image is both a field and a click source, so it is found untyped, cast with a
    // type check, and then wired.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    view2131363816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups throw an IllegalStateException naming the quoted field when the id is
    // absent or the view is of an incompatible class, for example if the layout swaps this
    // TextView for an unrelated widget.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view2131363817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTimeandread = Utils.findRequiredViewAsType(source, R.id.tv_timeandread, "field 'tvTimeandread'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Both tv_thumbup_num here and rl_thumbup at the end send clicks to onClick, so a tap on
    // either reaches the same method, which must distinguish them by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_thumbup_num, "field 'tvThumbupNum' and method 'onClick'");
    target.tvThumbupNum = Utils.castView(view, R.id.tv_thumbup_num, "field 'tvThumbupNum'", TextView.class);
    view2131363822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    // ngv_pics and rl_videoview bind to library widget classes, so the layout must declare those
    // classes or their subclasses for the cast to succeed.
    target.ngvPics = Utils.findRequiredViewAsType(source, R.id.ngv_pics, "field 'ngvPics'", NineGridTestLayout.class);
    target.rlVideoview = Utils.findRequiredViewAsType(source, R.id.rl_videoview, "field 'rlVideoview'", VideoView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.rlvEvaluate = Utils.findRequiredViewAsType(source, R.id.rlv_evaluate, "field 'rlvEvaluate'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
    target.imgReal = Utils.findRequiredViewAsType(source, R.id.imgReal, "field 'imgReal'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_send is stored in view2131363832 and tv_chat below in view2131363833; these field names
    // do not follow the binding order, so match each one by its assignment when editing.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131363832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view2131363833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
    // rl_thumbup is wired for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_thumbup, "method 'onClick'");
    view2131363322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a repeat call throw instead of touching the
   * fields twice. Nulling the fields lets the activity drop its view references, and removing the
   * listeners breaks each view's link to the activity through its anonymous listener.
   */
  @Override
  public void unbind() {
    DynamiticDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvFocus = null;
    target.tvAge = null;
    target.tvTimeandread = null;
    target.tvNote = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.tvThumbupNum = null;
    target.llLocation = null;
    target.ngvPics = null;
    target.rlVideoview = null;
    target.tvEvaluateNum = null;
    target.rlvEvaluate = null;
    target.refreshLayout = null;
    target.llHeader = null;
    target.imgVip = null;
    target.imgReal = null;
    target.emptyLayout = null;
    target.tvNoData = null;
    target.etSearch = null;
    target.tvSend = null;
    target.tvChat = null;
    target.ivLiving = null;

    view2131363816.setOnClickListener(null);
    view2131363816 = null;
    view2131363817.setOnClickListener(null);
    view2131363817 = null;
    view2131363322.setOnClickListener(null);
    view2131363322 = null;
    view2131363822.setOnClickListener(null);
    view2131363822 = null;
    view2131363833.setOnClickListener(null);
    view2131363833 = null;
    view2131363832.setOnClickListener(null);
    view2131363832 = null;
  }
}
