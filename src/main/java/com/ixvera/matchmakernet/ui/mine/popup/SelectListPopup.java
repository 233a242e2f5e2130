/*
 * Shows a bottom sheet with a single wheel over a list of strings and reports the chosen text and
 * index on confirm. The constructor only stores the list, listener and optional title; the views
 * are found and wired in onCreate. The wheel's selection is kept in selectValue and selectPosition
 * and read on confirm, while cancel closes without reporting.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.utils.Util;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.framwork.utils.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 列表滚轮选择弹窗
 */
public class SelectListPopup extends BottomPopupView {


    private OnSelectValueListener listener;
    private List<String> list = new ArrayList<>();
    /**
     * Null until the wheel reports a selection, in which case confirm falls back to the first
     * item.
     */
    private String selectValue;
    /**
     * Varargs title; only the first entry is used, and only when it is not empty.
     */
    private String title[];
    /**
     * Defaults to 0, which agrees with the first-item fallback when the wheel is never moved.
     */
    private int selectPosition;

    public SelectListPopup(Context context, List<String> list, OnSelectValueListener onSelectValueListener, String... title) {
        super(context);
        this.list = list;
        this.listener = onSelectValueListener;
        this.title = title;
    }

    TextView tvTitle;
    WheelView wheelView;
    TextView tv_confirm;
    TextView tv_cancel;

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        wheelView = (WheelView) findViewById(R.id.wheel_view);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
        Util.initWheel(wheelView);
        if (title != null && title.length > 0) {
            if (!StringUtils.isEmpty(title[0])) {
                tvTitle.setText(title[0]);
            }
        }
        wheelView.setAdapter(new ArrayWheelAdapter(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectValue = list.get(index);
                selectPosition = index;
            }
        });
        // With an empty list the listener is skipped and the sheet just closes. An empty selected
        // string also falls back to the first item's text, while the reported position stays the
        // wheel index.
        tv_confirm.setOnClickListener(v -> {
            if (listener != null && list.size() > 0) {
                listener.onSelect(!TextUtils.isEmpty(selectValue) ? selectValue : list.get(0), selectPosition);
            }
            dismiss();
        });
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_list;
    }

    public interface OnSelectValueListener {

        void onSelect(String text, int pos);
    }

}
