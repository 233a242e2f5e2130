/*
 * Connects MemberCenterActivity's annotated view fields to its layout and sends three views'
 * clicks to its onClick. Building it looks up every field's view under the root and keeps the
 * three clickable views, and unbind nulls the fields and detaches those listeners. unbind may run
 * only once.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then refuses any later call.
   */
  private MemberCenterActivity target;

  /**
   * view7f0a031f, view7f0a0757 and view7f0a0828 keep the back, buy-record and open views, so
   * unbind can remove their listeners after the target fields are nulled.
   */
  private View view7f0a031f;

  private View view7f0a0757;

  private View view7f0a0828;

  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // With no root given, the lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // viewTop is a plain View, so it is looked up without a type cast.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivTopbg = Utils.findRequiredViewAsType(source, R.id.iv_topbg, "field 'ivTopbg'", ImageView.class);
    // A clickable view is found first as a plain View, then cast into its field and kept, so the
    // same instance gets the listener. Each lookup throws if the view is missing or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a031f = view;
    // This listener filters out rapid repeat clicks before calling onClick, so a double tap does
    // not, for example, request the price list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvIsopenVip = Utils.findRequiredViewAsType(source, R.id.tv_isopen_vip, "field 'tvIsopenVip'", TextView.class);
    target.tvOpenNote = Utils.findRequiredViewAsType(source, R.id.tv_open_note, "field 'tvOpenNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_record, "field 'tvBuyRecord' and method 'onClick'");
    target.tvBuyRecord = Utils.castView(view, R.id.tv_buy_record, "field 'tvBuyRecord'", TextView.class);
    view7f0a0757 = view;
    // Same pattern for the buy-record link: the view is stored in view7f0a0757 and its clicks go
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view7f0a0828 = view;
    // Same pattern for the open button, which is kept in view7f0a0828.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining layouts are only bound to fields. They get no listeners.
    target.llMemberNote = Utils.findRequiredViewAsType(source, R.id.ll_member_note, "field 'llMemberNote'", LinearLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.llVisitor = Utils.findRequiredViewAsType(source, R.id.ll_visitor, "field 'llVisitor'", LinearLayout.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.llComing = Utils.findRequiredViewAsType(source, R.id.ll_coming, "field 'llComing'", LinearLayout.class);
    target.llSpeak = Utils.findRequiredViewAsType(source, R.id.ll_speak, "field 'llSpeak'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ivTopbg = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.ivHeader = null;
    target.tvIsopenVip = null;
    target.tvOpenNote = null;
    target.tvBuyRecord = null;
    target.tvOpen = null;
    target.llMemberNote = null;
    target.llLive = null;
    target.llChat = null;
    target.llVisitor = null;
    target.llFirst = null;
    target.llComing = null;
    target.llSpeak = null;
    target.llSelect = null;
    target.llSecond = null;

    // Detaching each listener stops the views from calling a target whose fields are now null.
    view7f0a031f.setOnClickListener(null);
    view7f0a031f = null;
    view7f0a0757.setOnClickListener(null);
    view7f0a0757 = null;
    view7f0a0828.setOnClickListener(null);
    view7f0a0828 = null;
  }
}
