/*
 * Connects SharePop's annotated view fields and its onClick handler to the views of a given
 * layout, and undoes that wiring on unbind. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the target. The three tappable views also get a debouncing
 * listener that forwards to target.onClick, and this class keeps them so unbind can detach those
 * listeners.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SharePop_ViewBinding implements Unbinder {
    private SharePop target;

    private View wechatView;
    private View circleView;
    private View cancleView;

    public SharePop_ViewBinding(final SharePop target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        wechatView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap cannot start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onClick'");
        target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onClick'");
        target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        cancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        SharePop target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWechat = null;
        target.llCircle = null;
        target.ivCancle = null;
        target.llBottom = null;
        target.ivSelect = null;

        // The listeners are removed so these views stop referring to the popup through the
        // anonymous classes.
        wechatView.setOnClickListener(null);
        wechatView = null;

        circleView.setOnClickListener(null);
        circleView = null;

        cancleView.setOnClickListener(null);
        cancleView = null;

    }
}
