/*
 * Connects CancellationSecondActivity's two button fields to the views in its window. It sends
 * taps on both buttons to the same onClick(View), which tells them apart by id. Each view is
 * looked up by id and must exist with the expected type. unbind clears the fields and both
 * listeners and may be called only once.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class CancellationSecondActivity_ViewBinding implements Unbinder {
    private CancellationSecondActivity target;

    private View viewTvContinue;
    private View viewTvBack;

    public CancellationSecondActivity_ViewBinding(CancellationSecondActivity target) {
        // With no source view given, the lookup searches the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CancellationSecondActivity_ViewBinding(final CancellationSecondActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
        target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
        viewTvContinue = view;
        // The clicked view is passed on, because onClick switches on its id to choose between
        // finishing and confirming.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        // Same handler as Continue; view.getId() is what separates the two buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancellationSecondActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContinue = null;
        target.tvBack = null;

        // Removes both listeners so the views stop referring to the activity.
        viewTvContinue.setOnClickListener(null);
        viewTvContinue = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
