/*
 * The content view wires up a list, a keyword box, and search and cancel buttons. Tapping a row
 * closes the popup and gives the listener the adapter's whole list along with the tapped position.
 * The search button and the keyboard's search action run the same check and forward the trimmed
 * text.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.adapter.PublishAddressAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Picks the place shown with a post from the nearby places (row 0 is "不显示位置"). The keyword
 * box asks the caller to search; the caller shows the results with upDate.
 */
public class PublishDynamiticPopup extends BasePopupWindow {
    private OnSelectValueListener listener;
    private PublishAddressAdapter mAdapter;
    private EditText etSearch;

    public PublishDynamiticPopup(Context context, List<PoiItem> list, OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        // mAdapter is created in onCreateContentView, so this line needs the content view to have
        // been built during super(context).
        mAdapter.setList(list);
        setAdjustInputMethod(true);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_publish_address);
        etSearch = view.findViewById(R.id.et_search);
        etSearch.setHint("搜索地点");
        RecyclerView rlvList = view.findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PublishAddressAdapter();
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes before notifying; the full list is passed so the caller can read the
                // entry at position itself.
                dismiss();
                if (listener != null) {
                    listener.onSelect(mAdapter.getData(), position);
                }
            }
        });
        view.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private void search() {
        // Trimmed, so input of only spaces counts as empty and shows the toast without calling the
        // listener.
        String keyWord = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyWord)) {
            ToastUtil.show(getContext(), "请输入搜索内容");
            return;
        }
        if (listener != null) {
            listener.search(keyWord);
        }
    }

    /**
     * Replaces the rows shown with list; a tap afterwards indexes into this new list.
     */
    public void upDate(List<PoiItem> list) {
        mAdapter.setList(list);
    }

    public interface OnSelectValueListener {
        void onSelect(List<PoiItem> list, int position);

        void search(String keyWord);
    }
}
