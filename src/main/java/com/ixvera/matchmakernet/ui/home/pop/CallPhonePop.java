/*
 * Confirm popup for dialing a number: it shows the number in tv_call, requests the call through
 * Util.toCall and closes when tv_call is tapped, and just closes when cancel is tapped.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.utils.Util;

import razerdp.basepopup.BasePopupWindow;

public class CallPhonePop extends BasePopupWindow {
    private final String call;
    /**
     * Assigned in onCreateContentView; the constructor writes to it after super, so it depends on
     * the content view already being created at that point.
     */
    private TextView tv_call;

    public CallPhonePop(Context context,String call) {
        super(context);
        this.call = call;
        tv_call.setText("拨打电话："+call);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_call_phone);
        tv_call = view.findViewById(R.id.tv_call);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The label that shows the number is itself the dial button; the popup closes right after
        // the call request.
        view.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.toCall(getContext(),call);
                dismiss();
            }
        });
        return view;
    }
}
