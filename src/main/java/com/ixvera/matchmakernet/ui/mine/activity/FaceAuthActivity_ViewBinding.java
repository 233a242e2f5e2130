/*
 * Binds a FaceAuthActivity's views with ButterKnife. The constructor looks up eight required views
 * by id and stores them in the activity's fields. It wires tv_auth and riv_pic to the activity's
 * single onClick handler through debounced listeners. Those two clickable views are also kept
 * here, so unbind can detach their listeners after it nulls every field. Binding from the decor
 * view needs the content layout already set, because a missing or wrongly typed view makes the
 * lookup throw.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FaceAuthActivity_ViewBinding implements Unbinder {
    private FaceAuthActivity target;

    private View tvAuthView;
    private View rivPicView;

    public FaceAuthActivity_ViewBinding(FaceAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceAuthActivity_ViewBinding(final FaceAuthActivity target, View source) {
        this.target = target;

        View view;
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        // tv_auth is fetched as a plain View first because the same instance is both cast into
        // tvAuth and given the click listener. The message names both uses so a missing view is
        // reported clearly.
        view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onClick'");
        target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
        tvAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llAuthFirst = Utils.findRequiredViewAsType(source, R.id.ll_auth_first, "field 'llAuthFirst'", LinearLayout.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvReauth = Utils.findRequiredViewAsType(source, R.id.tv_reauth, "field 'tvReauth'", TextView.class);
        target.llAuthSecond = Utils.findRequiredViewAsType(source, R.id.ll_auth_second, "field 'llAuthSecond'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.riv_pic, "field 'rivPic' and method 'onClick'");
        target.rivPic = Utils.castView(view, R.id.riv_pic, "field 'rivPic'", RoundedImageView.class);
        rivPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FaceAuthActivity target = this.target;
        // A second unbind throws because target was cleared on the first call. target is copied to
        // a local before clearing so the fields can still be nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDefault = null;
        target.tvAuth = null;
        target.llAuthFirst = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvReauth = null;
        target.llAuthSecond = null;
        target.rivPic = null;

        tvAuthView.setOnClickListener(null);
        tvAuthView = null;
        rivPicView.setOnClickListener(null);
        rivPicView = null;
    }
}
