/*
 * Connects ChargeActivity's four annotated views and routes clicks on the rule row and the pay
 * button to its click(View). The two clickable views have no fields on the activity, so this class
 * keeps its own references to them in order to remove their listeners later. Each lookup throws if
 * the id is missing or has the wrong type. unbind clears everything and may be called only once.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargeActivity_ViewBinding implements Unbinder {
    private ChargeActivity target;

    private View viewLyXieYi;
    private View viewTvChongzhi;

    public ChargeActivity_ViewBinding(ChargeActivity target) {
        // With no source view given, the lookup searches the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
        this.target = target;

        View view;
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Looked up only to attach a listener. The description names the handler, so a missing
        // view reports which method needed it.
        view = Utils.findRequiredView(source, R.id.lyXieYi, "method 'click'");
        viewLyXieYi = view;
        // Passes the view on, because click switches on its id to choose between the rule request
        // and payment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'click'");
        viewTvChongzhi = view;
        // Same handler as the rule row; the id separates the two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChargeActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
        target.emptyLayout = null;
        target.rlvList = null;
        target.refreshLayout = null;

        // Removes the listeners from views that no activity field refers to, then drops the
        // references.
        viewLyXieYi.setOnClickListener(null);
        viewLyXieYi = null;
        viewTvChongzhi.setOnClickListener(null);
        viewTvChongzhi = null;
    }
}
