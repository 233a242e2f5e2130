/*
 * Connects CancellationFirstActivity's annotated fields to the views in its window and routes taps
 * on Next to its onClick. The constructor looks up each view by id and fails if a view is missing
 * or has the wrong type. unbind clears the fields and the listener and may be called only once.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.example.framwork.widget.CustomerRecyclerView;

public class CancellationFirstActivity_ViewBinding implements Unbinder {
    private CancellationFirstActivity target;

    private View viewTvNext;

    public CancellationFirstActivity_ViewBinding(CancellationFirstActivity target) {
        // With no source view given, the lookup searches the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CancellationFirstActivity_ViewBinding(final CancellationFirstActivity target, View source) {
        this.target = target;

        View view;
        target.rvReasons = Utils.findRequiredViewAsType(source, R.id.rv_reasons, "field 'rvReasons'", CustomerRecyclerView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        // The description string names both the field and the handler, so a missing tv_next
        // reports both.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        // DebouncingOnClickListener filters out repeated taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CancellationFirstActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReasons = null;
        target.edtContent = null;
        target.tvNext = null;

        // Detaches the listener so the view no longer holds a reference to the activity.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
