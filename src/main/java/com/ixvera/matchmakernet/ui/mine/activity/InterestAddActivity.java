/*
 * Takes a custom interest name and sends it through MinePresenter.addInterestList. On success it
 * returns RESULT_OK with no data and closes, while an empty entry only shows a toast.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;

/**
 * 添加自定义兴趣标签，成功后以 RESULT_OK 返回，兴趣页据此重新加载
 */
public class InterestAddActivity extends BaseTitleActivity implements MinePresenter.IMemberInfo {

    @BindView(R.id.et_interest)
    EditText etInterest;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private MinePresenter mMinePresenter;

    @Override
    protected String getActionBarTitle() {
        return "添加兴趣";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_interest_add;
    }

    @Override
    protected void initViewsAndEvents() {
        etInterest.setHint("请输入兴趣爱好");
        mMinePresenter = new MinePresenter(mActivity, this);
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        String name = etInterest.getText().toString().trim();
        // The name is trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (StringUtils.isEmpty(name)) {
            toast("请输入兴趣爱好");
            return;
        }
        mMinePresenter.addInterestList(name);
    }

    @Override
    public void addSuccess() {
        toast("添加成功");
        // The caller gets only the result code, with no extra data.
        setResult(RESULT_OK);
        finish();
    }
}
