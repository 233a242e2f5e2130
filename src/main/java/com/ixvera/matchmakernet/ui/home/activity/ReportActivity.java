/*
 * Lets the user file a report against a user or an activity: pick one report type from a
 * two-column grid, optionally attach pictures, and submit. At start it asks presenters for the
 * list of types and for an upload signature. getTypeSuccess preselects the first type, and
 * getSignSuccess stores the signature that later uploads use. Pictures picked through the selector
 * are uploaded in onActivityResult, and their URLs collect in mPics, which submit joins with
 * commas. submitSuccess shows a toast and closes the screen.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.circle.presenter.ReportPresenter;
import com.ixvera.matchmakernet.ui.mine.adapter.ReportTypeAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.FeedbackTypeInfo;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseTitleActivity implements ReportPresenter.IGetType, ReportPresenter.ISubmit, OSSPresenter.IGetSign {

    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Holds the server's report types; after a non-empty load its first entry starts out selected.
     */
    private List<FeedbackTypeInfo> mList = new ArrayList<>();

    private ReportTypeAdapter mTypeAdapter;

    private ReportPresenter mTypePresenter;
    private ReportPresenter mSubmitPresenter;
    private OSSPresenter mOSSPresenter;
    /**
     * Id of the selected type; null until a type list loads or an item is tapped, and submit
     * refuses to send while it is empty.
     */
    private String mType;
    /**
     * Replaced in getIntentData by the "activityId" extra, which is null when the extra is absent.
     */
    private String mActivityID = "";
    private int mUserID;

    @Override
    protected void getIntentData(Intent intent) {
        mActivityID = intent.getStringExtra("activityId");
        // Goto.goReport hands the user id as a String.
        mUserID = Integer.parseInt(intent.getStringExtra("userId"));
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        // The cast picks which callback interface this presenter receives, since ReportActivity
        // implements both IGetType and ISubmit.
        mTypePresenter = new ReportPresenter(mActivity, (ReportPresenter.IGetType) this);
        mTypePresenter.getType();
        mSubmitPresenter = new ReportPresenter(mActivity, (ReportPresenter.ISubmit) this);
        mOSSPresenter = new OSSPresenter(mActivity, this);
        // mSignBean stays null until this request reports success with a non-null bean.
        mOSSPresenter.onGetOssSign();
    }

    private void initView() {
        ivSelect.setCamera(false);
        // onActivityResult reads only a successful result as a picture selection.
        ivSelect.setRequestCode(101);
        mTypeAdapter = new ReportTypeAdapter();
        // Types are shown two per row.
        rvType.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvType.setAdapter(mTypeAdapter);

        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: every flag is cleared, then only the tapped item is set, and a
                // full notifyDataSetChanged redraws both the old and the new choice.
                for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                    mTypeAdapter.getItem(i).setSelect(false);
                }
                mTypeAdapter.getData().get(position).setSelect(true);
                mTypeAdapter.notifyDataSetChanged();
                // mType follows the tapped item, so submit always sends the type shown as
                // selected.
                mType = mTypeAdapter.getData().get(position).getId();
            }
        });
    }

    @Override
    protected String getActionBarTitle() {
        return "举报";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the window's decor view, so it runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Reached through ReportActivity_ViewBinding's debounced listener on the submit button.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        submit();
    }

    private void submit() {
        if (StringUtils.isEmpty(mType)) {
            toast("请选择举报类型");
            return;
        }
        List<String> list = ivSelect.getSelectsImageList();
        // The check reads the selector view's own list, but the payload uses the uploaded URLs in
        // mPics. For example, two uploaded pictures become "url1,url2", and with no pictures an
        // empty string is sent. The fourth argument is always "".
        if (list == null || list.size() == 0) {
            mSubmitPresenter.submit(mType, "", mUserID, "", mActivityID);
        } else {
            mSubmitPresenter.submit(mType, String.join(",", mPics), mUserID, "", mActivityID);
        }
    }

    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<String> mPics = new ArrayList<>();
    private OssSignBean mSignBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave both the earlier selection and mPics unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Each non-empty pick replaces the previous selection. mPics is cleared first so URLs from
        // an earlier pick are not submitted.
        mSelectList = PictureSelector.obtainSelectorList(data);
        if (mSelectList != null && mSelectList.size() > 0) {
            mPics.clear();
            // the picker preview is only updated once the pictures are uploaded
            OssUtils.getInstanceList(mActivity, mSignBean, mSelectList).uploadPics(mActivity, new IOssCallBack() {
                @Override
                public void successList(List<String> list) {
                    mPics.addAll(list);
                    ivSelect.onActivityResult(requestCode, resultCode, data);
                }

                @Override
                public void success(String url) {

                }
            });
        }
    }

    @Override
    public void getTypeSuccess(List<FeedbackTypeInfo> list) {
        // A null or empty list leaves the grid empty and mType as it was.
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            // Preselecting the first type lets a report be submitted without a tap.
            mList.get(0).setSelect(true);
            mType = mList.get(0).getId();
            mTypeAdapter.addNewData(mList);
            mTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSignSuccess(OssSignBean bean) {
        // A null bean is ignored, so any earlier signature is kept.
        if (bean != null) {
            mSignBean = bean;
        }
    }

    @Override
    public void submitSuccess(BaseResponseBean data) {
        // The screen closes only on success; on failure it stays open with its selections.
        ToastUtil.show(this, "举报成功");
        finish();
    }


}
