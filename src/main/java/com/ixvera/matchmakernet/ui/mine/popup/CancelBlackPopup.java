/*
 * Shows a confirmation popup with an optional title plus cancel and sure buttons, and slides it in
 * and out from the bottom. Cancel only dismisses. Sure dismisses and then reports index 0 to the
 * listener, if one is set.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.utils.AnimationUtils;
import com.example.framwork.utils.StringUtils;

import razerdp.basepopup.BasePopupWindow;

public class CancelBlackPopup extends BasePopupWindow {
    private CancelBlackPopup.OnSelectValueListener listener;
    private TextView tvTitle;


    /**
     * Only the first title argument is used, and only when it is non-empty; with no title, a null
     * array or an empty string, tvTitle keeps the text from the layout.
     */
    public CancelBlackPopup(Context mContext, CancelBlackPopup.OnSelectValueListener listener, String... title) {
        super(mContext);
        this.listener = listener;
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        if (title!=null && title.length>0){
            //设置标题
            if (!StringUtils.isEmpty(title[0])){
                tvTitle.setText(title[0]);
            }

        }
    }

    /**
     * Replaces the listener given to the constructor; passing null makes sure just dismiss.
     */
    public void setListener(CancelBlackPopup.OnSelectValueListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.popup_cancelblack );

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The popup is dismissed before the listener runs, so the callback sees it already
        // closing.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // The index is always 0, since this popup offers a single choice.
                    listener.onSelect( 0);
                }
            }
        });
        tvTitle=contentView.findViewById(R.id.tv_title);
        return contentView;
    }

    public interface OnSelectValueListener {
        void onSelect( int index);
    }
}
