/*
 * Binds OtherFoucusListActivity's four annotated fields (the no-data label, the empty layout, the
 * list and the refresh layout) to views found by id, and clears them on unbind. No click handlers
 * are bound here, because the activity sets its row listeners on the adapter.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherFoucusListActivity_ViewBinding implements Unbinder {
    private OtherFoucusListActivity target;

    @UiThread
    public OtherFoucusListActivity_ViewBinding(OtherFoucusListActivity target) {
        // With only the activity given, its window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherFoucusListActivity_ViewBinding(OtherFoucusListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherFoucusListActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
        target.emptyLayout = null;
        target.rlvList = null;
        target.refreshLayout = null;
    }
}
