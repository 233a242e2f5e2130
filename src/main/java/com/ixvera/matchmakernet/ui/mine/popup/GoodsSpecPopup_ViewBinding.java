/*
 * Connects the spec popup's annotated view fields to the views in its inflated layout. The
 * constructor looks up each view by id in the given source view and stores it in the popup's
 * field, and unbind sets them all back to null. ButterKnife.bind in the popup's init reaches this
 * constructor, so the fields are set before any handler is installed.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsSpecPopup_ViewBinding implements Unbinder {
    private GoodsSpecPopup target;

    /**
     * Each lookup throws, naming the field, when the id is absent from source or the view is of
     * another type, so the layout must hold all thirteen views.
     */
    public GoodsSpecPopup_ViewBinding(GoodsSpecPopup target, View source) {
        this.target = target;

        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.tvSelectSpec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tvSelectSpec'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.rlytNumber = Utils.findRequiredViewAsType(source, R.id.rlyt_number, "field 'rlytNumber'", RelativeLayout.class);
        target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
        target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        // Unbinding works once: the target reference is cleared first, so a second call finds null
        // and throws instead of clearing again.
        GoodsSpecPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivCancel = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.tvStock = null;
        target.tvSelectSpec = null;
        target.tvSubmit = null;
        target.ivReduce = null;
        target.tvNumber = null;
        target.ivAdd = null;
        target.rlytNumber = null;
        target.rvSpec = null;
        target.llytPop = null;
        target.ivImg = null;
    }
}
