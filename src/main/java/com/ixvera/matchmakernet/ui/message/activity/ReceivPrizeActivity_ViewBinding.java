/*
 * Wires the refresh layout, recycler view and empty view of a ReceivPrizeActivity layout into its
 * fields, and unbind clears them. Each view is looked up under the source view, which by default
 * is the window's decor view, with Utils.findRequiredViewAsType. That call throws if an id is
 * missing or has the wrong type, so the layout must contain all three views.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivPrizeActivity_ViewBinding implements Unbinder {
    private ReceivPrizeActivity target;

    public ReceivPrizeActivity_ViewBinding(ReceivPrizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceivPrizeActivity_ViewBinding(ReceivPrizeActivity target, View source) {
        this.target = target;

        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReceivPrizeActivity target = this.target;
        // After the first call, target is null, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sml = null;
        target.rvList = null;
        target.empty_layout = null;
    }
}
