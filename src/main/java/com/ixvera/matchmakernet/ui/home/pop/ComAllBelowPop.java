/*
 * Single-button delete popup that slides in from the top and reports the tap to an
 * OnSelectListener given at construction.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.utils.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * @describe 删除弹窗
 */
public class ComAllBelowPop extends BasePopupWindow {
    @BindView(R.id.tv_delte)
    TextView tvDelte;
    private OnSelectListener listener;

    public ComAllBelowPop(Context context, OnSelectListener listener) {
        super(context);
        this.listener = listener;
        // Binding happens here rather than in onCreateContentView, so getContentView must already
        // be inflated by super; tvDelte and the click handler exist only after this line.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.topInAnim());
        setDismissAnimation(AnimationUtils.topOutAnim());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_delete);
    }

    @OnClick(R.id.tv_delte)
    public void onClick() {
        // Dismisses before notifying, so the listener runs while the popup is already closing; a
        // null listener just closes it.
        dismiss();
        if (listener != null)
            listener.setClick();
    }

    public interface OnSelectListener {
        void setClick();
    }
}
