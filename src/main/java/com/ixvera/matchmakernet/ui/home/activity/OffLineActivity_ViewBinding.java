/*
 * Connects OffLineActivity's annotated widget fields and its click handler to views in its layout,
 * and undoes that wiring on unbind. The constructor looks up each required view by id, fills the
 * five widget fields, and gives the three clickable rows a debouncing listener that forwards to
 * target.onClick. Those three row views are kept in fields so that unbind can detach their
 * listeners. unbind clears every reference, and a second call fails.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OffLineActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is how a second unbind is detected.
     */
    private OffLineActivity target;

    private View llAddressView;
    private View llTimeView;
    private View llStatusView;

    @UiThread
    public OffLineActivity_ViewBinding(OffLineActivity target) {
        // When only the activity is given, its window's decor view is the root searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OffLineActivity_ViewBinding(final OffLineActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is missing or
        // the view has another type, so a layout change shows up when binding, not later as a null
        // field.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        llAddressView = view;
        // The debouncing listener ignores a quick repeat click, then passes the view to onClick,
        // which chooses what to do from the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_status, "method 'onClick'");
        llStatusView = view;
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
        OffLineActivity target = this.target;
        // Because the first call cleared target, a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.rlvList = null;
        target.refreshLayout = null;
        target.tv_time = null;
        target.tv_status = null;


        // Listeners are removed so the row views stop holding a reference back to the activity.
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
        llStatusView.setOnClickListener(null);
        llStatusView = null;
    }
}
