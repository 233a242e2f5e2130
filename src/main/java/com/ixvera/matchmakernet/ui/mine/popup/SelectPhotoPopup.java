/*
 * Offers a bottom sheet with take-picture, pick-picture and cancel actions, sliding in and out
 * from the bottom. Each action closes the popup first, and the two picture actions then report a
 * fixed code to the listener: 0 for taking a picture and 1 for picking one.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.content.Context;
import android.view.View;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.utils.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

public class SelectPhotoPopup extends BasePopupWindow {
    private OnSelectValueListener listener;

    public SelectPhotoPopup(Context context, OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_select_photo);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSelect(0);
                }
            }
        });
        view.findViewById(R.id.tv_select_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSelect(1);
                }
            }
        });
        return view;
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        /**
         * pos is 0 from tv_take_picture and 1 from tv_select_picture.
         */
        void onSelect(int pos);
    }
}
