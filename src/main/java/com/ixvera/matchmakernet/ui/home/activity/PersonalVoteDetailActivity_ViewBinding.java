/*
 * Binds fourteen views of a PersonalVoteDetailActivity to its fields by id using Butter Knife
 * helpers, and clears them again in unbind. It adds no listeners; the activity sets its own in
 * initViewsAndEvents. unbind may only be called once after binding.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.wight.NineGridTestLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalVoteDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, so a second unbind can be detected.
     */
    private PersonalVoteDetailActivity target;

    /**
     * Binds against the whole window, so the activity's layout must already be set when this runs.
     */
    public PersonalVoteDetailActivity_ViewBinding(PersonalVoteDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing from the source view or the view has the wrong type,
     * so the layout must contain every id listed here.
     */
    public PersonalVoteDetailActivity_ViewBinding(PersonalVoteDetailActivity target, View source) {
        this.target = target;

        target.imgHeaderLeft = Utils.findRequiredViewAsType(source, R.id.img_header_left, "field 'imgHeaderLeft'", RoundedImageView.class);
        target.imgHeaderRight = Utils.findRequiredViewAsType(source, R.id.img_header_right, "field 'imgHeaderRight'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTimeWatch = Utils.findRequiredViewAsType(source, R.id.tv_time_watch, "field 'tvTimeWatch'", TextView.class);
        target.rvVote = Utils.findRequiredViewAsType(source, R.id.rv_vote, "field 'rvVote'", RecyclerView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ngv_pics = Utils.findRequiredViewAsType(source, R.id.ngv_pics, "field 'ngv_pics'", NineGridTestLayout.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
        // et_comment is bound as a TextView, so any TextView subclass in the layout, such as an
        // EditText, passes the cast.
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been set to null.
        PersonalVoteDetailActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field is null, so presenter callbacks that reach the activity
        // after unbind must not use these views.
        target.imgHeaderLeft = null;
        target.imgHeaderRight = null;
        target.tvName = null;
        target.tvTimeWatch = null;
        target.rvVote = null;
        target.llItem = null;
        target.tvCommentNumber = null;
        target.tvNoData = null;
        target.emptyLayout = null;
        target.rlvList = null;
        target.refreshLayout = null;
        target.ngv_pics = null;
        target.tv_send = null;
        target.et_comment = null;
    }
}
