/*
 * Binds InterestActivity's list and counter views and routes clicks on the done and add buttons to
 * its onClick through debouncing listeners. The two button views are kept so unbind() can remove
 * their listeners after it clears the target's fields.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class InterestActivity_ViewBinding implements Unbinder {
    private InterestActivity target;

    /**
     * Kept only for unbind; the buttons have no fields in the activity.
     */
    private View view2131363566;
    private View view2131363691;

    @UiThread
    public InterestActivity_ViewBinding(InterestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterestActivity_ViewBinding(final InterestActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tvChoseCounts = Utils.findRequiredViewAsType(source, R.id.tvChoseCounts, "field 'tvChoseCounts'", TextView.class);
        // Looked up without a cast because only the click is bound, not a field.
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
        view2131363566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
        view2131363691 = view;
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
        InterestActivity target = this.target;
        // A second unbind fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvChoseCounts = null;

        view2131363566.setOnClickListener(null);
        view2131363566 = null;
        view2131363691.setOnClickListener(null);
        view2131363691 = null;
    }
}
