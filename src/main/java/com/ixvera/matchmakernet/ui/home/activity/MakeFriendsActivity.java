/*
 * Search-and-browse screen. The "type" extra sets the title and is passed to two
 * RecommendUserFragment tabs. A search from the button or from the keyboard stores the trimmed
 * text and broadcasts a string event on the default EventBus. Other code can read the stored text
 * through getContent.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.matchmakernet.ui.home.fragment.RecommendUserFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.util.KeyboardUtils;

/**
 * 交友助手（type "1"）/ 婚恋助手（type "2"）：按昵称搜索，每个标签页一个 RecommendUserFragment
 */
public class MakeFriendsActivity extends BaseTitleActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private String mType;
    /**
     * Starts empty, so getContent returns "" before any search, never null.
     */
    private String mContent = "";

    @Override
    protected void getIntentData(Intent intent) {
        mType = intent.getStringExtra("type");
    }

    @Override
    protected String getActionBarTitle() {
        // Any value other than "2", including null when the extra is absent, gives the 交友助手 title.
        return "2".equals(mType) ? "婚恋助手" : "交友助手";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_make_friends;
    }

    @Override
    protected void initViewsAndEvents() {
        etSearch.setHint("请输入昵称");
        List<String> tabNames = Arrays.asList("推荐", "附近");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment receives its tab index i, 0 for 推荐 and 1 for 附近, together with mType; the
        // offscreen limit of 2 keeps both pages alive.
        for (int i = 0; i < tabNames.size(); i++) {
            fragments.add(new RecommendUserFragment(mType, i));
        }
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), tabNames, fragments));
        vpContent.setOffscreenPageLimit(tabNames.size());
        xTablayout.setupWithViewPager(vpContent);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the editor's default action handling in place even after
                // a search.
                return false;
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        search();
    }

    /**
     * 非空时各列表按昵称过滤，清空后恢复全部
     */
    private void search() {
        KeyboardUtils.close(this);
        // Text is trimmed before the event is chosen: "  Amy " stores "Amy" and posts
        // REFRESH_MARRERY_LIST, while "   " stores "" and posts REFRESH_MARRERY_LIST_CANCEL.
        // mContent is set before posting, so any subscriber that reads getContent after the post
        // sees the new text.
        mContent = etSearch.getText().toString().trim();
        EventBus.getDefault().post(mContent.isEmpty() ? "REFRESH_MARRERY_LIST_CANCEL" : "REFRESH_MARRERY_LIST");
    }

    public String getContent() {
        return mContent;
    }
}
