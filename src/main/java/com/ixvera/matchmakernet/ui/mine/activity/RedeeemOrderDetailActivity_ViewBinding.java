/*
 * Binds every view RedeeemOrderDetailActivity uses into the activity's fields; most are address,
 * product, order and payment labels. Taps on seven of them, the back button and six action
 * buttons, all go to the activity's single onClick. By default, lookups search the window's decor
 * view and throw an exception naming the field when a view is missing or has the wrong class. Each
 * clickable view is also kept in a private field here. That lets unbind null all target fields,
 * detach the seven listeners, and mark the binding as spent.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class RedeeemOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null also marks the binding as already
   * unbound.
   */
  private RedeeemOrderDetailActivity target;

  /**
   * Each private view field holds one clicked view and exists only so unbind can remove that
   * view's listener.
   */
  private View view2131363896;

  private View view2131364187;

  private View view2131364185;

  private View view2131364184;

  private View view2131364170;

  private View view2131364122;

  private View view2131364186;

  public RedeeemOrderDetailActivity_ViewBinding(RedeeemOrderDetailActivity target) {
    // Delegates with the decor view, so lookups cover the whole window rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  public RedeeemOrderDetailActivity_ViewBinding(final RedeeemOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, its cast into the target field and its
    // listener setup.
    View view;
    // findRequiredViewAsType combines lookup and cast; a missing id or a wrong class throws with
    // the description given.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
    // Clickable views are found as plain views first, so the same reference can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The stored reference is the very object that receives the listener, so unbind later detaches
    // it from the right view.
    view2131363896 = view;
    // The debouncing listener passes on only one of several near-simultaneous taps, so a quick
    // double tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and every action button call the same onClick, which has to branch on the view it
        // receives.
        target.onClick(p0);
      }
    });
    // These are display-only bindings from the address block through the payment rows; none of
    // them get a listener.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rivPic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'rivPic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusNote = Utils.findRequiredViewAsType(source, R.id.tv_order_status_note, "field 'tvOrderStatusNote'", TextView.class);
    target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rlOrderStatus'", RelativeLayout.class);
    // The cast requires the layout's ll_middle element to be a RelativeLayout; any other class
    // makes binding throw.
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderOrderdiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_orderdiscount, "field 'tvOrderOrderdiscount'", TextView.class);
    target.tvOrderFees = Utils.findRequiredViewAsType(source, R.id.tv_order_fees, "field 'tvOrderFees'", TextView.class);
    target.llPayStyle = Utils.findRequiredViewAsType(source, R.id.ll_pay_style, "field 'llPayStyle'", LinearLayout.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvSpayNum = Utils.findRequiredViewAsType(source, R.id.tv_spay_num, "field 'tvSpayNum'", TextView.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // Cancel, remind, delete, logistics, confirm and pay each follow the same sequence: find, cast
    // into the field, store the reference, attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Each stored field is paired with its button by id, so assignments here need not follow the
    // order of the field declarations.
    view2131364184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onClick'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    view2131364185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131364186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onClick'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    view2131364187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131364170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131364122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining bindings are display-only and get no listener.
    target.tvTotalMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_total_money_pay, "field 'tvTotalMoneyPay'", TextView.class);
    target.tvTotalMoneyPayLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_money_pay_label, "field 'tvTotalMoneyPayLabel'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOrderNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_num_title, "field 'tvOrderNumTitle'", TextView.class);
    target.tvPayStyleTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style_title, "field 'tvPayStyleTitle'", TextView.class);
    target.tvPayNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_num_title, "field 'tvPayNumTitle'", TextView.class);
    target.tvPayTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_title, "field 'tvPayTimeTitle'", TextView.class);
    target.tvSubmitTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_time_title, "field 'tvSubmitTimeTitle'", TextView.class);
    // If any lookup above throws, fields assigned before it stay set and no later listener is
    // attached.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the field nulling below still has the activity after this.target
    // is cleared.
    RedeeemOrderDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so the binding counts as spent even if a later step
    // fails.
    this.target = null;

    // Drops the activity's references to every view this binding set, including the seven
    // clickable ones.
    target.viewTop = null;
    target.ivBack = null;
    target.ivLocation = null;
    target.tvTag = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llBottom = null;
    target.rivPic = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvSaleNum = null;
    target.ivStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusNote = null;
    target.rlOrderStatus = null;
    target.llMiddle = null;
    target.tvOrderNum = null;
    target.tvOrderMoney = null;
    target.tvOrderOrderdiscount = null;
    target.tvOrderFees = null;
    target.llPayStyle = null;
    target.tvSubmitTime = null;
    target.tvSpayNum = null;
    target.tvPayStyle = null;
    target.tvPayTime = null;
    target.tvCancel = null;
    target.tvRemind = null;
    target.tvDelete = null;
    target.tvLogistics = null;
    target.tvConfirm = null;
    target.tvPay = null;
    target.tvTotalMoneyPay = null;
    target.tvTotalMoneyPayLabel = null;
    target.rlTitle = null;
    target.tvOrderNumTitle = null;
    target.tvPayStyleTitle = null;
    target.tvPayNumTitle = null;
    target.tvPayTimeTitle = null;
    target.tvSubmitTimeTitle = null;
    target.tvTime = null;

    // The listeners can be removed in any order; each anonymous listener holds the activity, so
    // detaching it removes that reference from the view.
    view2131363896.setOnClickListener(null);
    view2131363896 = null;
    view2131364187.setOnClickListener(null);
    view2131364187 = null;
    view2131364185.setOnClickListener(null);
    view2131364185 = null;
    view2131364184.setOnClickListener(null);
    view2131364184 = null;
    view2131364170.setOnClickListener(null);
    view2131364170 = null;
    view2131364122.setOnClickListener(null);
    view2131364122 = null;
    view2131364186.setOnClickListener(null);
    // At this point all seven private view fields and the target field are null.
    view2131364186 = null;
  }
}
