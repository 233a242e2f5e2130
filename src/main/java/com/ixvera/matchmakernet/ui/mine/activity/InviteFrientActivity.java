/*
 * Shows the user's invite code and lets the user copy it to the clipboard, open a share popup, or
 * bind another user's code. One InvitePresenter handles the share request and a second handles the
 * binding, each built with the callback interface it reports to. Replies come back through
 * getShareSuccess and operateSuccess. The action-bar right text opens the user's invite list.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.ShareBean;
import com.ixvera.matchmakernet.ui.mine.popup.SharePop;
import com.ixvera.matchmakernet.ui.mine.presenter.InvitePresenter;

/**
 * 邀请好友：我的邀请码（复制、分享），填写他人邀请码，右上角进入我的邀请
 */
public class InviteFrientActivity extends BaseTitleActivity implements InvitePresenter.IShare, InvitePresenter.IOperate {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * Filled from the "code" extra in getIntentData and read in initViewsAndEvents, which depends
     * on that order.
     */
    private String mCode;
    private InvitePresenter mSharePresenter;
    private InvitePresenter mBindPresenter;

    @Override
    protected void getIntentData(Intent intent) {
        mCode = intent.getStringExtra("code");
    }

    @Override
    protected String getActionBarTitle() {
        return "邀请好友";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCode.setText(mCode);
        etInviteCode.setHint("请输入邀请人的邀请码");
        // The casts fix which callback interface each presenter receives, since this class
        // implements both.
        mSharePresenter = new InvitePresenter(mActivity, (InvitePresenter.IShare) this);
        mBindPresenter = new InvitePresenter(mActivity, (InvitePresenter.IOperate) this);
        actionBar.setRightText("我的邀请");
        actionBar.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.goMyInviteList(mActivity);
            }
        });
    }

    @OnClick({R.id.tv_copy, R.id.tv_share, R.id.tv_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown in tvCode rather than mCode, and gives the clip
                // a null label.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, tvCode.getText().toString().trim()));
                toast("复制成功");
                break;
            case R.id.tv_share:
                // The popup opens only when the presenter reports back through getShareSuccess.
                mSharePresenter.share();
                break;
            case R.id.tv_bind:
                String code = etInviteCode.getText().toString().trim();
                // Trimmed input of only spaces counts as empty, so no request is sent.
                if (StringUtils.isEmpty(code)) {
                    toast("请输入邀请码");
                    return;
                }
                mBindPresenter.bindInviteCode(code);
                break;
        }
    }

    @Override
    public void getShareSuccess(ShareBean bean) {
        SharePop sharePop = new SharePop(mActivity);
        sharePop.setShareContent(bean);
        // The popup is anchored to the bottom of the screen, and a new one is built for each
        // successful share reply.
        sharePop.setPopupGravity(Gravity.BOTTOM);
        sharePop.showPopupWindow();
    }

    @Override
    public void operateSuccess(BaseResponseBean bean) {
        toast("绑定成功");
        // Clearing the field after a successful bind means a second tap hits the empty check
        // instead of resending the same code.
        etInviteCode.setText("");
    }
}
