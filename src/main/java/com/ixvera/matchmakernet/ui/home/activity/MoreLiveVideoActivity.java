/*
 * Hosts one MoreTypeLiveVideoFragment for a single video type and passes it the "type_id" extra.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.home.fragment.MoreTypeLiveVideoFragment;

/**
 * 某一视频分类的视频列表，分类 id 由 "type_id" 传入
 */
public class MoreLiveVideoActivity extends BaseTitleActivity {

    private String mTypeId;

    @Override
    protected void getIntentData(Intent intent) {
        mTypeId = intent.getStringExtra("type_id");
    }

    @Override
    protected String getActionBarTitle() {
        return "视频";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_host_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        MoreTypeLiveVideoFragment fragment = new MoreTypeLiveVideoFragment();
        Bundle bundle = new Bundle();
        // The extra arrives as "type_id" but is stored under the different key "typeId"; a missing
        // extra is stored as null.
        bundle.putString("typeId", mTypeId);
        fragment.setArguments(bundle);
        // replace removes whatever fragments are already in fl_content, so each run leaves only
        // this new fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
