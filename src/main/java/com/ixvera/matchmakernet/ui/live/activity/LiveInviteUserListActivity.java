/*
 * Lists the users handed over in the intent and invites them all at once to a room through one
 * request. getIntentData supplies the room id, the invite text and the user list.
 * initViewsAndEvents, which runs later, shows that list and wires the action bar's right text to
 * build the id string and call invite. A successful invite closes ReleaseActivityActivity as well
 * as this screen, and a failure only shows the server's message.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.home.activity.ReleaseActivityActivity;
import com.ixvera.matchmakernet.ui.home.bean.FriendAndMarryListBean;
import com.ixvera.matchmakernet.ui.live.adapter.LiveInviteUserListAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveInviteUserListActivity extends BaseTitleActivity {
    private String mRoomId;
    private String invite_info;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The empty default is replaced by the intent's "list" extra in getIntentData, and both the
     * adapter and the invite loop read that replacement.
     */
    private List<FriendAndMarryListBean.DataDTO> list=new ArrayList<>();
    @Override
    protected void getIntentData(Intent intent) {
        mRoomId=intent.getStringExtra("roomId");
        invite_info = intent.getStringExtra("invite_info");
        list=(List<FriendAndMarryListBean.DataDTO>)intent.getSerializableExtra("list");
    }

    @Override
    protected void initViewsAndEvents() {
        actionBar.getRightTxt().setText("一键邀请");
        actionBar.getRightTxt().setTextColor(getResources().getColor(R.color.theme));
        actionBar.getRightTxt().setVisibility(View.VISIBLE);
        actionBar.getRightTxt().setOnClickListener(v -> {
            // The ids are joined with a trailing comma and the last character is then cut off. For
            // example, users 5 and 9 give "5,9," and then "5,9".
            String str="";
            for (int i=0;i<list.size();i++){
                str+=list.get(i).getUser_id()+",";
            }
            // nobody to invite, nothing to strip
            if (str.isEmpty()) {
                return;
            }
            invite(str.substring(0,str.length()-1));
        });
        // The adapter is filled from the same list that the invite loop reads, so the ids sent are
        // those of the rows shown.
        LiveInviteUserListAdapter liveInviteUserListAdapter = new LiveInviteUserListAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(liveInviteUserListAdapter);
        liveInviteUserListAdapter.addNewData(list);
    }
    /**
     * Posts the room id, the comma-separated user ids and the invite text. The screen stays open
     * on failure, so the user can tap again.
     */
    private void invite(String str) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("64dc3946818da"))
                .addParam("room_id", mRoomId)
                .addParam("user_ids", str)
                .addParam("invite_info", invite_info)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onFail(int code, String msg) {
                toast(msg);

            }

            @Override
            public void onSuccess(String data, String msg) {
                toast("邀请成功");
                // On success this closes any open ReleaseActivityActivity and then finishes this
                // screen.
                ActivityUtils.finishActivity(ReleaseActivityActivity.class);
                finish();
            }
        });
    }

    @Override
    protected String getActionBarTitle() {
        return "邀请列表";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live_invite_user_list;
    }
}
