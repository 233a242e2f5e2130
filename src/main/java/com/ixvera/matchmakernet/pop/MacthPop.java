/*
 * Bottom sheet with three choices: list, match and cancel. The first two call the matching
 * OnMatchListenner method and then close the sheet, while cancel only closes it. The listener
 * comes from the constructor and can be replaced through setMatchListenner before a tap.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.lxj.xpopup.core.BottomPopupView;

public class MacthPop extends BottomPopupView {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tv_list)
    TextView tv_list;
    @BindView(R.id.tv_macth)
    TextView tv_macth;
    OnMatchListenner onMatchListenner;
    public MacthPop(Context context, String data, OnMatchListenner onMatchListenner) {
        super(context);
        this.onMatchListenner = onMatchListenner;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds against the popup view itself once super.onCreate has run, so the layout from
        // getImplLayoutId is in place. A listener that is still null when a button is tapped
        // throws NullPointerException.
        ButterKnife.bind(this);
        tv_list.setOnClickListener(view -> {
            onMatchListenner.list();
            dismiss();
        });
        tv_macth.setOnClickListener(view -> {
            onMatchListenner.invite();
            dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });

    }

    public void setMatchListenner(OnMatchListenner onMatchListenner) {
        this.onMatchListenner = onMatchListenner;
    }

    public interface OnMatchListenner {
        void list();
        void invite();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_macth;
    }
}
