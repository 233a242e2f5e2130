/*
 * Slides in and out from the bottom. Cancel closes without a callback, while both choice rows go
 * through select; with a null listener, they only close the popup.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.View;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.utils.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Chooses what to attach to a post: video reports 0, pictures report 1. The popup closes first.
 */
public class PublishPopup extends BasePopupWindow {
    private OnSelectValueListener listener;

    public PublishPopup(Context context, OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_publish);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0);
            }
        });
        view.findViewById(R.id.tv_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
            }
        });
        return view;
    }

    /**
     * Shared by both choice rows, so the type code is the only thing that tells them apart for the
     * listener.
     */
    private void select(int type) {
        dismiss();
        if (listener != null) {
            listener.onSelect(type);
        }
    }

    public interface OnSelectValueListener {
        void onSelect(int type);
    }
}
