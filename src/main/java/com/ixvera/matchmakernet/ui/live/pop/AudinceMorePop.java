/*
 * A bottom sheet with a close area and a report entry, laid out from pop_audincedomore. Once
 * ButterKnife has bound the two views in onCreate, tapping close dismisses the sheet. Tapping
 * report calls report() on the current listener, which comes from the constructor or from
 * setMatchListenner and must be non-null by the time report is tapped.
 */
package com.ixvera.matchmakernet.ui.live.pop;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.lxj.xpopup.core.BottomPopupView;

public class AudinceMorePop extends BottomPopupView {
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    @BindView(R.id.lyReport)
    LinearLayout lyReport;
    OnMatchDoListenner onMatchDoListenner;

    public AudinceMorePop(Context context, OnMatchDoListenner onMatchDoListenner) {
        super(context);
        this.onMatchDoListenner = onMatchDoListenner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to run before the click listeners below are set, because rlClose and
        // lyReport stay null until then.
        ButterKnife.bind(this);
        rlClose.setOnClickListener(view -> dismiss());
        lyReport.setOnClickListener(view -> {
            onMatchDoListenner.report();
        });
    }

    /**
     * The report lambda reads this field at tap time, so a listener set here takes effect on the
     * next tap, even after onCreate.
     */
    public void setMatchListenner(OnMatchDoListenner onMatchDoListenner) {
        this.onMatchDoListenner = onMatchDoListenner;

    }

    public interface OnMatchDoListenner{
        void report();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_audincedomore;
    }
}
