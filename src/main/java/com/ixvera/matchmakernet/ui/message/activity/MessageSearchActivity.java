/*
 * Searches the user's conversations by title, entirely on the device. On start, one batch of
 * conversations is fetched through ConversationProvider and kept in mConversationInfoList. Every
 * text change, tap on the search button or keyboard search action runs search(). search() filters
 * that list by title substring and pushes the matches into the adapter. Tapping a result opens a
 * personal page built from the conversation id. Until the fetch succeeds the list is null, so
 * every search only shows a "no results" toast.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.example.framwork.utils.StatusBarUtil;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageSearchActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;


    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    private int mPage = 1;
    private String mKeyWord;

    private ConversationListAdapter adapter;
    private ConversationProvider mConversationProvider;
    /**
     * Stays null until loadConversation succeeds; search() treats null and empty alike.
     */
    private List<ConversationInfo> mConversationInfoList;



    /**
     * Reusable result buffer: cleared at the start of each search and handed to the adapter as its
     * data source.
     */
    private List<ConversationInfo> mSearchList = new ArrayList<>();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_search;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {


        // Sizes the top spacer to the status bar height by changing the existing layout params
        // object.
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);

        initSearch();

        adapter = new ConversationListAdapter();
        conversationLayout.getConversationList().setAdapter(adapter);
        adapter.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // Removes every occurrence of that fixed literal from the conversation id, and
                // uses the remainder as the id of the personal page to open.
                Goto.goPersonalPage(mActivity,messageInfo.getId().replace("meirenwang",""));
            }
        } );

        mConversationProvider = new ConversationProvider();
        // Fetched only once per screen, as a single request starting at 0 for up to 200
        // conversations; later searches only filter this snapshot.
        mConversationProvider.loadConversation(0, 200, new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                // A null result leaves the list unset, so searches keep reporting no results.
                if (null != data){
                    mConversationInfoList = data;
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On error the user only sees the message; the list stays null.
                toast(errMsg);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                mPage = 1;
                // search() reads the field again from the text box, so this assignment is
                // overwritten right away.
                mKeyWord = etSearch.getText().toString();
                search();
                break;

        }
    }

    private void initSearch() {

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable et) {
                // This runs after every edit, so the filter runs on each keystroke. Clearing the
                // box searches for "", which every non-null title contains, so all titled
                // conversations are listed.
                mPage = 1;

                mKeyWord = etSearch.getText().toString();
                search();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Reacts only to the keyboard's search action. Returning false still lets the
                // editor do its default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager manager = ((InputMethodManager) etSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(MessageSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });

    }



    private void search() {

        mKeyWord = etSearch.getText().toString();

        // If no conversations are loaded, the user gets the same toast as when nothing matches.
        if (null != mConversationInfoList && mConversationInfoList.size() > 0){

            mSearchList.clear();

            for (int i = 0; i < mConversationInfoList.size(); i++){
                // Case-sensitive substring test on the title; conversations without a title are
                // skipped. Example: "An" matches "Anna" but not "anna".
                if (null != mConversationInfoList.get(i).getTitle() && mConversationInfoList.get(i).getTitle().contains(mKeyWord)){
                    Log.e("zm","mConversationInfoList.get(i).getTitle()=" + mConversationInfoList.get(i).getTitle() + "..." + mConversationInfoList.get(i).getShowName());
                    mSearchList.add(mConversationInfoList.get(i));
                }
            }

            // When nothing matches, the adapter is not updated, so the previous results stay on
            // screen under the toast.
            if (mSearchList.size() > 0){
                adapter.onDataSourceChanged(mSearchList);
            }else {
                toast("暂无搜索结果");
            }

        }else {
            toast("暂无搜索结果");
        }
    }


}
