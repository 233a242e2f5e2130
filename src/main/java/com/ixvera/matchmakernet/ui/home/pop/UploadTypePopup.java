/*
 * The constructor copies each entry's content into a name list for the wheel and keeps the entries
 * themselves for confirm. mPosition links the two: it starts at the matching entry, follows each
 * wheel selection, and picks the entry that confirm reports.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.SelectListBean;
import com.ixvera.matchmakernet.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Wheel of types, starting on the one named current. Confirm hands the chosen type's content and
 * id to the listener and closes.
 */
public class UploadTypePopup extends BasePopupWindow {
    private List<SelectListBean> mList;
    private OnConfirmListener listener;
    private WheelView wheelView;
    private int mPosition;

    public UploadTypePopup(Context context, List<SelectListBean> list, String current, OnConfirmListener listener) {
        super(context);
        // Kept by reference, so later changes to the caller's list alter what confirm reports but
        // not the names on the wheel.
        this.mList = list;
        this.listener = listener;
        List<String> names = new ArrayList<>();
        // There is no break, so with duplicate names the last match wins, and with no match
        // mPosition stays 0. For contents A, B, C and current B, the wheel opens on index 1.
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getContent());
            if (list.get(i).getContent() != null && list.get(i).getContent().equals(current)) {
                mPosition = i;
            }
        }
        // wheelView is found in onCreateContentView, so this line needs the content view to have
        // been built during super(context).
        wheelView.setAdapter(new ArrayWheelAdapter<>(names));
        wheelView.setCurrentItem(mPosition);
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_upload_type);
        wheelView = view.findViewById(R.id.wheel_view);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mPosition = index;
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Guards against an index past the end of the list; for an empty list mPosition is
                // 0 and 0 < 0 fails, so nothing is reported.
                if (listener != null && mPosition < mList.size()) {
                    listener.onConfirm(mList.get(mPosition).getContent(), mList.get(mPosition).getId());
                }
            }
        });
        return view;
    }

    public interface OnConfirmListener {
        void onConfirm(String content, String id);
    }
}
