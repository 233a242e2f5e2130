/*
 * Connects InputInfoActivity's annotated fields and its onClick handler to the views under a given
 * root. The constructor looks up each view by id and casts it into the matching field. For the six
 * clickable views it also stores the view and attaches a debouncing listener that forwards to
 * target.onClick. unbind() undoes this: it clears the target's fields, removes the listeners and
 * drops its own references.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InputInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private InputInfoActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can detach its listener; the
     * constructor sets them in the order birthday, address, sex, marriage, go-chat, avatar.
     */
    private View view2131363688;
    private View view2131363670;
    private View view2131364038;
    private View view2131363857;
    private View view2131363782;
    private View view2131363274;

    @UiThread
    public InputInfoActivity_ViewBinding(InputInfoActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputInfoActivity_ViewBinding(final InputInfoActivity target, View source) {
        this.target = target;

        View view;
        // The nickname field has no click handler, so it is only looked up and cast, not stored
        // here.
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        // The description string appears in the error raised when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view2131363688 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive too close together, so a
        // quick double tap opens a single popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131363670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view2131364038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_marrige, "field 'tvMarrige' and method 'onClick'");
        target.tvMarrige = Utils.castView(view, R.id.tv_marrige, "field 'tvMarrige'", TextView.class);
        view2131363857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gochat, "field 'tvGochat' and method 'onClick'");
        target.tvGochat = Utils.castView(view, R.id.tv_gochat, "field 'tvGochat'", TextView.class);
        view2131363782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_pic, "field 'rivPic' and method 'onClick'");
        target.rivPic = Utils.castView(view, R.id.riv_pic, "field 'rivPic'", RoundedImageView.class);
        view2131363274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputInfoActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickName = null;
        target.tvBirthday = null;
        target.tvAddress = null;
        target.tvSex = null;
        target.tvMarrige = null;
        target.tvGochat = null;
        target.rivPic = null;

        // Listeners are removed so the views no longer reach the activity through them.
        view2131363688.setOnClickListener(null);
        view2131363688 = null;
        view2131363670.setOnClickListener(null);
        view2131363670 = null;
        view2131364038.setOnClickListener(null);
        view2131364038 = null;
        view2131363857.setOnClickListener(null);
        view2131363857 = null;
        view2131363782.setOnClickListener(null);
        view2131363782 = null;
        view2131363274.setOnClickListener(null);
        view2131363274 = null;
    }
}
