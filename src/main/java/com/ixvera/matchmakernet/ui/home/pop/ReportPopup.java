/*
 * The labels are set in the constructors, while the row views and their click handlers are created
 * in onCreateContentView. Cancel closes without calling the listener.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.utils.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom menu: report reports 0, block/unblock reports 1. The popup closes before the listener runs.
 */
public class ReportPopup extends BasePopupWindow {
    private OnSelectValueListener listener;
    private TextView tvReport;
    private TextView tvBlack;

    /**
     * For a post: only the report row is shown.
     */
    public ReportPopup(Context context, OnSelectValueListener listener, boolean onlyReport) {
        // Delegates with isBlack 0, so the second row reads "拉黑" before it is shown or hidden.
        this(context, listener, 0);
        tvBlack.setVisibility(onlyReport ? View.GONE : View.VISIBLE);
    }

    /**
     * For a user: isBlack 1 (already blocked) labels the second row "取消拉黑".
     */
    public ReportPopup(Context context, OnSelectValueListener listener, int isBlack) {
        super(context);
        this.listener = listener;
        // tvReport and tvBlack are assigned in onCreateContentView, so these lines rely on it
        // having run inside super(context).
        tvReport.setText("举报");
        tvBlack.setText(1 == isBlack ? "取消拉黑" : "拉黑");
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_report);
        tvReport = view.findViewById(R.id.tv_report);
        tvBlack = view.findViewById(R.id.tv_black);
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0);
            }
        });
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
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

    /**
     * For the user's own post: the row deletes instead of reporting.
     */
    public void setTextTitle() {
        // Changes only the label; the row still reports index 0, so the listener must know which
        // meaning applies.
        tvReport.setText("删除");
    }

    /**
     * With a null listener, the row only closes the popup.
     */
    private void select(int index) {
        dismiss();
        if (listener != null) {
            listener.onSelect(index);
        }
    }

    public interface OnSelectValueListener {
        void onSelect(int index);
    }
}
