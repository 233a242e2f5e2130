/*
 * Collects a feedback type, text, optional pictures and a phone number, and submits them through
 * FeedbackPresenter. On start it requests the OSS upload signature and the type list; the first
 * type received is preselected. Pictures chosen in the selector are uploaded right away with the
 * stored signature, and their URLs are kept in mPics until submit sends them. The screen closes
 * once the submission succeeds.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.adapter.FeedbackItemTypeAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.FeedbackTypeInfo;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.FeedbackPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseTitleActivity implements FeedbackPresenter.IGetType,FeedbackPresenter.ISubmit, OSSPresenter.IGetSign {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private FeedbackItemTypeAdapter mTypeAdapter;
    /**
     * Replaced by each non-empty type list and handed to the adapter.
     */
    private List<FeedbackTypeInfo> mList = new ArrayList<>();
    /**
     * Id of the selected feedback type; set by the preselection in getTypeSuccess or by a tap on
     * the grid, and required by submit.
     */
    private String mType;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Uploaded picture URLs in the order the upload callback gives them; submit joins them.
     */
    private List<String> mPics = new ArrayList<>();
    private FeedbackPresenter mTypePresenter;
    /**
     * Two presenter instances of the same class, one registered for the type callback and one for
     * the submit callback.
     */
    private FeedbackPresenter mSubmitPresenter;
    private String mPhone;

    private String mContent;
    /**
     * Set by getSignSuccess and passed to every picture upload; it is still null until that
     * callback arrives.
     */
    private OssSignBean mSignBean;
    private OSSPresenter mOSSPresenter;

    @Override
    protected void initViewsAndEvents() {
        // The adapter is created in initView before the type request starts, so getTypeSuccess
        // always has an adapter to fill.
        initTitle();
        initView();
        mOSSPresenter = new OSSPresenter(mActivity, this);
        mOSSPresenter.onGetOssSign();
        mTypePresenter = new FeedbackPresenter((Context) mActivity, (FeedbackPresenter.IGetType) this);
        mTypePresenter.getType();
        mSubmitPresenter = new FeedbackPresenter((Context) mActivity, (FeedbackPresenter.ISubmit) this);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Shows the current character count, for example 12 after typing 12 characters.
                tvContent.setText(charSequence.length() + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void initTitle() {
        actionBar.setRightText("反馈记录");
        actionBar.setRightTextColor(R.color.color_4177DD);
        actionBar.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.goFeedbackRecord(mActivity);
            }
        });
    }


    private void initView() {
//edittext滚动
        edtContent.setOnTouchListener((v, event) -> {
            // Stops the parent from taking the touch so the multi-line field can scroll inside the
            // page; returning false lets the field handle the event itself.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // The request code set here is not checked in onActivityResult.
        ivSelect.setCamera(false);
        ivSelect.setRequestCode(101);
        mTypeAdapter = new FeedbackItemTypeAdapter();
        rvType.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice: every item is cleared, then only the tapped one is marked and its
                // id becomes mType.
                for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                    mTypeAdapter.getItem(i).setSelect(false);
                }
                mTypeAdapter.getData().get(position).setSelect(true);
                mTypeAdapter.notifyDataSetChanged();
                mType = mTypeAdapter.getData().get(position).getId();
            }
        });
    }


    @Override
    protected String getActionBarTitle() {
        return "意见反馈";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        submit();
    }

    private void submit() {
        // Both fields are trimmed, so text of only spaces counts as empty.
        mContent = edtContent.getText().toString().trim();
        mPhone = edtPhone.getText().toString().trim();

        // The type is checked before the content, so only the first missing value is reported.
        if (StringUtils.isEmpty(mType)) {
            toast("请选择反馈类型");
            return;
        }

        if (StringUtils.isEmpty(mContent)) {
            toast("请输入反馈内容");
            return;
        }
        // When ivSelect holds pictures, the URLs they were uploaded to (mPics) are joined with
        // commas. For example ["a","b"] becomes "a,b", and an empty or null list sends "".
        List<String> mSelectsImageList = ivSelect.getSelectsImageList();
        if (mSelectsImageList != null && mSelectsImageList.size() != 0) {

            mSubmitPresenter.submit(mType, mContent, String.join(",", mPics),mPhone);

        }else {
            mSubmitPresenter.submit(mType, mContent,"",mPhone);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result is read as a selector list; null data or an empty selection skips
        // the upload.
        mSelectList = PictureSelector.obtainSelectorList(data);
        if (mSelectList != null && mSelectList.size() > 0) {
            // mPics is reset only when pictures were selected.
            mPics.clear();
            // Uploads all selected files with the signature stored so far.
            OssUtils.getInstanceList(mActivity, mSignBean, mSelectList).uploadPics(mActivity, new IOssCallBack() {
                @Override
                public void success(String picUrl) {

                }
                @Override
                public void successList(List<String> picUrls) {
                    mPics.addAll(picUrls);
                    // The picture grid is updated only after the upload returns, so it shows just
                    // pictures whose URLs are in mPics.
                    ivSelect.onActivityResult(requestCode, resultCode, data);

                }

            });
        }
    }


    @Override
    public void submitSuccess(BaseResponseBean result) {
        // The screen closes only after the server accepts the submission.
        finish();
    }

    @Override
    public void getTypeSuccess(List<FeedbackTypeInfo> typeInfoList) {
        // A null or empty list leaves mType unset, so submit stops at the type check.
        if (typeInfoList != null && typeInfoList.size() > 0) {
            mList.clear();
            mList.addAll(typeInfoList);
            mList.get(0).setSelect(true);
            mType = mList.get(0).getId();
            mTypeAdapter.addNewData(mList);
        }
    }
    @Override
    public void getSignSuccess(OssSignBean mSignBean) {
        // A null result is ignored, so an earlier signature is kept.
        if (mSignBean != null) {
            this.mSignBean = mSignBean;
        }
    }
}
