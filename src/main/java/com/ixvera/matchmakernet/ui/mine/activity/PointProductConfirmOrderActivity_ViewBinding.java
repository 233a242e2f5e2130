package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Attaches the confirm-order screen's views to its fields and wires its two clickable views to its
 * onClick. Every lookup is required, so a layout lacking any of these ids fails at bind time with
 * an error naming the field. The submit and address views are also kept here so unbind can detach
 * their listeners. unbind clears every field and may run only once.
 */
public class PointProductConfirmOrderActivity_ViewBinding implements Unbinder {
  private PointProductConfirmOrderActivity target;

  private View view7f0a08ae;

  private View view7f0a05bf;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public PointProductConfirmOrderActivity_ViewBinding(PointProductConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointProductConfirmOrderActivity_ViewBinding(
      final PointProductConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, instead
    // of leaving the field null.
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddressYes = Utils.findRequiredViewAsType(source, R.id.rl_address_yes, "field 'rlAddressYes'", RelativeLayout.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.rivPic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'rivPic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_title, "field 'tvPointTitle'", TextView.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    target.tvOrderFees = Utils.findRequiredViewAsType(source, R.id.tv_order_fees, "field 'tvOrderFees'", TextView.class);
    target.tvTotalMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_total_money_pay, "field 'tvTotalMoneyPay'", TextView.class);
    target.tvTotalMoneyPayLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_money_pay_label, "field 'tvTotalMoneyPayLabel'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The view is found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept so unbind can remove this listener later.
    view7f0a08ae = view;
    // DebouncingOnClickListener damps rapid repeated clicks, which guards the submit button
    // against firing several times in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners forward to the same onClick, which switches on the clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f0a05bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    PointProductConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRightArrow = null;
    target.ivLocation = null;
    target.tvTag = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddressYes = null;
    target.tvSelectAddress = null;
    target.rivPic = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvSaleNum = null;
    target.tvPointTitle = null;
    target.tvPointNum = null;
    target.tvOrderFees = null;
    target.tvTotalMoneyPay = null;
    target.tvTotalMoneyPayLabel = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;
    target.rlAddress = null;

    // Removing the listeners drops their references to the activity.
    view7f0a08ae.setOnClickListener(null);
    view7f0a08ae = null;
    view7f0a05bf.setOnClickListener(null);
    view7f0a05bf = null;
  }
}
