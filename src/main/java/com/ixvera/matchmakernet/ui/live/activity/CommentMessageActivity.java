/*
 * Shows a screen with a vertical list of comment messages: it sets the centre title, attaches a
 * CommentMessageAdapter to the RecyclerView, gives it a list of three default-constructed
 * CommentMessageBean items, and closes the screen when the back row is tapped. The init steps must
 * run in order, because the data step uses the adapter that the first step creates.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.ui.live.adapter.CommentMessageAdapter;
import com.ixvera.matchmakernet.ui.live.bean.CommentMessageBean;

import java.util.ArrayList;
import java.util.List;

public class CommentMessageActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    private CommentMessageAdapter messageAdapter;
    /**
     * The same list object is handed to the adapter in onInitData.
     */
    private List<CommentMessageBean> messageBeans = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_message;
    }

    @Override
    protected void initViewsAndEvents() {
        onInit();
        // Must follow onInit, since messageAdapter stays null until onInit creates it.
        onInitData();
        onMonitor();
    }

    private void onInit() {
        centerTitle.setText("评论消息");
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdapter = new CommentMessageAdapter();
        rlvList.setAdapter(messageAdapter);
    }

    private void onInitData() {
        // Adds exactly three beans, so the list shows three rows.
        for (int i = 0; i < 3; i++) {
            messageBeans.add(new CommentMessageBean());
        }
        messageAdapter.setList(messageBeans);
    }

    private void onMonitor() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads no extras, so the screen behaves the same whatever intent opened it.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }
}
