/*
 * Lets the user tick up to 20 interest tags loaded through MinePresenter and returns the chosen
 * names to the caller. A tap flips a tag's ifChose flag, then choseList and mhobby are rebuilt
 * from all the flags. mhobby is what keeps the ticks when the list is reloaded after
 * InterestAddActivity returns with request code 50. Pressing done joins the ticked names with
 * commas and hands them back as the "choStr" extra.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.adapter.InterestTagAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.InterestTagBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.ToastUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * des:兴趣爱好
 */
public class InterestActivity extends BaseTitleActivity implements MinePresenter.IMemberInfo {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    InterestTagAdapter interestTagAdapter;
    @BindView(R.id.tvChoseCounts)
    TextView tvChoseCounts;

    /**
     * String indices of the ticked tags, used only for its size, as the shown count and for the
     * limit.
     */
    List<String> choseList = new ArrayList();
    MinePresenter minePresenter;
    /**
     * Ticked names, each followed by a comma, such as "a,b,"; reloads match tags against it.
     */
    private String mhobby = "";

    @Override
    protected void initViewsAndEvents() {
        minePresenter = new MinePresenter(this, this);
        minePresenter.getInterestList();

        // Tags flow in rows and wrap, and vertical scrolling is turned off in the layout manager.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(flexboxLayoutManager);

        interestTagAdapter = new InterestTagAdapter();
        rvList.setAdapter(interestTagAdapter);

        interestTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                mhobby = "";
                if (interestTagAdapter.getData().get(i).isIfChose()) {
                    interestTagAdapter.getData().get(i).setIfChose(false);
                } else {
                    // choseList still holds the count from before this tap, so a 21st tick is
                    // refused with a toast and the tag stays unticked.
                    if (choseList.size() < 20) {
                        interestTagAdapter.getData().get(i).setIfChose(true);
                    } else {
                        ToastUtil.show(InterestActivity.this, "最多选择20个标签");
                    }

                }
                // Rebuilt from every tag, so the count and mhobby match the flags whatever
                // changed.
                choseList.clear();
                for (int j = 0; j < interestTagAdapter.getData().size(); j++) {
                    if (interestTagAdapter.getData().get(j).isIfChose()) {
                        choseList.add(j + "");
                        mhobby += interestTagAdapter.getData().get(j).getHobby_name() + ",";
                    }
                }
                tvChoseCounts.setText(choseList.size() + "");

                // A full refresh redraws every tag's ticked state.
                interestTagAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "兴趣爱好";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_interest;
    }

    @OnClick({R.id.tv_done, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                // Request code 50 is checked in onActivityResult to reload the list.
                Goto.goInterestAddActivity(this,50);
                break;
            case R.id.tv_done:

                String choStr = "";
                // Each ticked name gets a leading comma, then the first character is cut: names a
                // and b give ",a,b" and then "a,b"; with nothing ticked the result stays empty.
                for (int i = 0; i < interestTagAdapter.getData().size(); i++) {
                    if (interestTagAdapter.getData().get(i).isIfChose()) {
                        choStr += "," + interestTagAdapter.getData().get(i).getHobby_name();
                    }

                }
                if (!TextUtils.isEmpty(choStr)) {
                    choStr = choStr.substring(1);
                }
                Intent intent = new Intent();
                intent.putExtra("choStr", choStr);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    public void getInfoSuccess(MineInfoBean mineInfoBean) {

    }

    @Override
    public void getInfoFail(String error) {

    }

    @Override
    public void getInterestListSuccess(List<InterestTagBean> interestTagBeanList) {
        choseList.clear();
        // Commas on both sides match whole names only: with mhobby "run,read," the test string
        // ",run,read," contains ",read," but not ",rea,". On the first load mhobby is empty, so
        // nothing is ticked.
        for (int i = 0; i < interestTagBeanList.size(); i++) {
            //mhobby  已选的
            if (("," + mhobby).contains("," + interestTagBeanList.get(i).getHobby_name() + ",")) {
                interestTagBeanList.get(i).setIfChose(true);
                choseList.add(i + "");
            } else {
                interestTagBeanList.get(i).setIfChose(false);
            }

        }

        tvChoseCounts.setText(choseList.size() + "");
        interestTagAdapter.addNewData(interestTagBeanList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a tag is added, the list is fetched again and getInterestListSuccess re-ticks the
        // names found in mhobby.
        if (requestCode == 50 && resultCode == RESULT_OK) {
            minePresenter.getInterestList();
        }

    }
}
