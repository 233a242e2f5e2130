/*
 * Tip popup with two buttons, both of which set the MMKV flag is_show_vip_tips to true and then
 * dismiss. The OK button also opens the member center, using the VIP fields of the MineInfoBean
 * passed in; the give-up button does not. Clicks reach onClick through the @OnClick binding in
 * NormnalTipPopu_ViewBinding.
 */
package com.ixvera.matchmakernet.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.utils.MMKVUtils;

import razerdp.basepopup.BasePopupWindow;

public class NormnalTipPopu extends BasePopupWindow {
    @BindView(R.id.dtv_tips)
    TextView dtvTips;
    @BindView(R.id.tv_giveup)
    TextView tvGiveup;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Must be an Activity, because the OK path casts it for Goto.goMemberCenter; any other Context
     * kind fails there with ClassCastException.
     */
    private Context mContext;
    /**
     * May be null; OK then only sets the flag and closes.
     */
    private MineInfoBean mineInfoBean;

    public NormnalTipPopu(Context context, MineInfoBean mineInfoBean) {
        super(context);
        mContext = context;
        this.mineInfoBean = mineInfoBean;
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.popu_live_tips);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick({R.id.tv_giveup, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_giveup:
                // The flag is written before dismiss in both branches, so either choice records
                // it.
                MMKVUtils.get().putValue("is_show_vip_tips", true);
                dismiss();
                break;
            case R.id.tv_ok:
                MMKVUtils.get().putValue("is_show_vip_tips", true);
                dismiss();
                // Navigation starts after dismiss and passes the VIP flag and the VIP end time
                // unchanged from the bean.
                if (mineInfoBean != null) {
                    Goto.goMemberCenter((Activity) mContext, mineInfoBean.getVip(), mineInfoBean.getVip_last_time());
                }

                break;
        }
    }
}
