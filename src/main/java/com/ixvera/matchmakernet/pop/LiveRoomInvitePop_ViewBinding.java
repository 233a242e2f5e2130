/*
 * Fills each of LiveRoomInvitePop's eight view fields by id from the given root view and clears
 * them again on unbind. Utils.findRequiredViewAsType looks the view up and casts it, and fails
 * with the quoted field name when a view is missing or has another type. Layout ids and field
 * types must therefore stay in step with the @BindView annotations.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRoomInvitePop_ViewBinding implements Unbinder {
    private LiveRoomInvitePop target;

    /**
     * The source is the inflated popup content that ButterKnife.bind(this, view) passes in from
     * onCreateContentView.
     */
    public LiveRoomInvitePop_ViewBinding(LiveRoomInvitePop target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlvOnlinList = Utils.findRequiredViewAsType(source, R.id.rlv_onlin_list, "field 'rlvOnlinList'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveRoomInvitePop target = this.target;
        // A second unbind fails fast instead of nulling the fields again; target is cleared first
        // so later calls hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.rlvOnlinList = null;
        target.srfLayout = null;
        target.emptyImg = null;
        target.emptyText = null;
        target.emptyReloadBtn = null;
        target.emptyLayout = null;
        target.tvInvite = null;
    }
}
