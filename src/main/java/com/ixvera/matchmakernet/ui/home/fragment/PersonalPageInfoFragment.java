/*
 * Shows the details of a user profile. update takes a MineInfoBean, writes its values into the
 * bound text views, turns the coded fields into Chinese labels and then rebuilds the hobby tag
 * list. initViewsAndEvents loads nothing, so the views keep their layout defaults until a caller
 * invokes update after the views are bound.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.home.adapter.AdapterPersionTags;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 用户主页资料
 */
public class PersonalPageInfoFragment extends BaseFragment {

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_animals)
    TextView tv_animals;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_body_height)
    TextView tvBodyHeight;
    @BindView(R.id.tv_body_weight)
    TextView tvBodyWeight;
    @BindView(R.id.tv_body_type)
    TextView tvBodyType;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_univercity)
    TextView tvUnivercity;
    @BindView(R.id.tv_marrige)
    TextView tvMarrige;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rvTags)
    RecyclerView rvTags;
    @BindView(R.id.tvTag1)
    TextView tvTag1;
    @BindView(R.id.tvTag2)
    TextView tvTag2;
    @BindView(R.id.tv_nowLocation)
    TextView tv_nowLocation;
    @BindView(R.id.tv_huji)
    TextView tv_huji;
    @BindView(R.id.tv_minzu)
    TextView tv_minzu;

    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_childCounts)
    TextView tv_childCounts;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_sex)
    TextView tvSex;


    private AdapterPersionTags adapterPersionTags;

    /**
     * Kept so that initTags can read the hobby string; a null bean passed to update leaves the
     * earlier one in place.
     */
    private MineInfoBean mMineInfoBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personalpage_info;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {

    }

    /**
     * With a null bean no view is written, but initTags still runs and rebuilds the tags from the
     * bean stored earlier, or leaves the list empty if there is none.
     */
    public void update(MineInfoBean mineInfoBean, boolean mIsSelf) {
        if (mineInfoBean != null) {
            mMineInfoBean = mineInfoBean;
            tvId.setText(mMineInfoBean.getId() + "");
            // Tag "1" shows only tvTag1, "2" only tvTag2 and "1,2" both; any other value leaves
            // both as they were.
            if (mineInfoBean.getTag().equals("1")) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.GONE);
            } else if (mineInfoBean.getTag().equals("2")) {
                tvTag1.setVisibility(View.GONE);
                tvTag2.setVisibility(View.VISIBLE);
            } else if (mineInfoBean.getTag().equals("1,2")) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
            }
            // Sex code 1 shows 男; every other value, 0 included, shows 女.
            tvSex.setText(mineInfoBean.getSex() == 1 ? "男" : "女");
            tvBirthday.setText(mineInfoBean.getBirthday());//生日
            tv_animals.setText(mineInfoBean.getChinese_zodiac());//生肖
            tv_nowLocation.setText(mineInfoBean.getAddress()); //居住地
            tv_huji.setText(mineInfoBean.getPlace());
            tv_minzu.setText(mineInfoBean.getNation());//民族

            tvUnivercity.setText(mineInfoBean.getEducation_background());//学历
            tvBodyHeight.setText(mMineInfoBean.getHeight());//身高
            tv_weight.setText(mineInfoBean.getWeight());//体重

            tvJob.setText(mMineInfoBean.getOccupation()); //我的职业
            tvSalary.setText(mMineInfoBean.getSalary()); //月收入
            tvSign.setText(mMineInfoBean.getAutograph()); //我的签名

            // Marriage codes "0", "1" and "2" map to 未婚, 离异 and 丧偶. Any other value blanks the
            // field, null included, because the constant sits on the left of equals.
            if ("0".equals(mMineInfoBean.getMarriage())) {
                tvMarrige.setText("未婚");
            } else if ("1".equals(mMineInfoBean.getMarriage())) {
                tvMarrige.setText("离异");
            } else if ("2".equals(mMineInfoBean.getMarriage())) {
                tvMarrige.setText("丧偶");
            } else {
                tvMarrige.setText("");
            }

            // Children has only two outcomes: "1" gives 有子女 and any other value gives 无子女.
            if(mineInfoBean.getChildren().equals("1")) {
                tv_childCounts.setText("有子女");
            } else {
                tv_childCounts.setText("无子女");
            }

            // Room and car both use "1" for has and "0" for has not, and an unknown value blanks
            // the text.
            if ("1".equals(mMineInfoBean.getRoom_status())) {
                tv_room.setText("有房");
            } else if ("0".equals(mMineInfoBean.getRoom_status())) {
                tv_room.setText("无房");
            } else {
                tv_room.setText("");
            }

            if ("0".equals(mMineInfoBean.getCar_status())) {
                tv_car.setText("无车");
            } else if ("1".equals(mMineInfoBean.getCar_status())) {
                tv_car.setText("有车");
            } else {
                tv_car.setText("");
            }
        }
        initTags();
    }



    /**
     * 标签
     */
    private void initTags() {
        // A new layout manager and adapter are made on every call, so tags from an earlier update
        // are dropped, not added to. Vertical scrolling is turned off, so the tags wrap into rows
        // and the list does not scroll inside its parent.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTags.setLayoutManager(layoutManager);
        adapterPersionTags = new AdapterPersionTags();
        rvTags.setAdapter(adapterPersionTags);
        if (mMineInfoBean != null && !TextUtils.isEmpty(mMineInfoBean.getHobby())) {
            // Hobbies come comma-separated: "reading,hiking" gives two tags, and a null or empty
            // string gives none. An empty piece between two commas still becomes a tag.
            String[] tagStr = mMineInfoBean.getHobby().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < tagStr.length; i++) {
                list.add(tagStr[i]);
            }
            adapterPersionTags.addNewData(list);
        }


    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }
}
