/*
 * Shows a bottom sheet of extra live-room entries (blacklist, PK, leaderboard and reverse) from
 * the popu_live_more layout. In onCreate, the type passed to the constructor decides which entries
 * are hidden. Each entry then gets a handler that closes the sheet and reports the tap to the
 * optional listener.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.lxj.xpopup.core.BottomPopupView;

public class LiveMorePopu extends BottomPopupView {
    private int mType;// 决定隐藏哪些入口
    private TextView tv_blacklist;
    private TextView tv_pk;
    private TextView tv_leaderboard;
    private TextView tv_reverse;

    public LiveMorePopu(Context context, int mType) {
        super(context);
        this.mType = mType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_live_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_pk = findViewById(R.id.tv_pk);
        tv_leaderboard = findViewById(R.id.tv_leaderboard);
        tv_blacklist = findViewById(R.id.tv_blacklist);
        tv_reverse = findViewById(R.id.tv_reverse);
        // Types 1 and 3 hide both PK and reverse, and type 4 hides only PK. Any other value, such
        // as 2 or 0, leaves all four entries visible. The blacklist and leaderboard entries are
        // never hidden.
        if (1 == mType) {
            tv_pk.setVisibility(View.GONE);
            tv_reverse.setVisibility(View.GONE);
        } else if (3 == mType) {
            tv_reverse.setVisibility(View.GONE);
            tv_pk.setVisibility(View.GONE);
        } else if (4 == mType) {
            tv_pk.setVisibility(View.GONE);
        }
        tv_blacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler dismisses before calling back, and when no listener is set the tap
                // just closes the sheet.
                dismiss();
                if (onLiveMoreListenner != null) {
                    onLiveMoreListenner.onBlacklist();
                }
            }
        });
        tv_pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onLiveMoreListenner != null) {
                    onLiveMoreListenner.onPK();
                }
            }
        });
        tv_leaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onLiveMoreListenner != null) {
                    onLiveMoreListenner.onLeaderboard();
                }
            }
        });
        tv_reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onLiveMoreListenner != null) {
                    onLiveMoreListenner.onReverse();
                }
            }
        });
    }

    OnLiveMoreListenner onLiveMoreListenner;

    public void setOnLiveMoreListenner(OnLiveMoreListenner onLiveMoreListenner) {
        this.onLiveMoreListenner = onLiveMoreListenner;
    }

    /**
     * onPK has an empty default body, so implementers only need to supply the other three methods;
     * a PK tap then just closes the sheet.
     */
    public interface OnLiveMoreListenner {
        //pk
        default void onPK() {
        }

        //查看黑名单
        void onBlacklist();

        //排行榜
        void onLeaderboard();

        //反转
        void onReverse();
    }
}
