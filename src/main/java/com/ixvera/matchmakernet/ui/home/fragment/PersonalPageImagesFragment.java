/*
 * Shows a user's photo album and videos. initViewsAndEvents asks for an OSS upload signature and
 * the first page of photos and videos for mId. The presenters answer through the IGetSign and
 * IEditInfo callbacks: photos go to an editable picker on one's own page or to the read-only grid
 * ngvPics otherwise, and videos go to a four-column grid. On one's own page, adding and deleting
 * photos arrive as EventBus messages. Picked images are uploaded with the stored signature and
 * their URLs sent to addUserPhoto, and each add or delete success reloads the photos from page 1.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.home.activity.VideoSkimActivity;
import com.ixvera.matchmakernet.ui.home.adapter.UserVideoListAdapter;
import com.ixvera.matchmakernet.ui.home.bean.PersonPageVideoBean;
import com.ixvera.matchmakernet.ui.home.bean.UserPhotoBean;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.MessageEvent;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.ixvera.matchmakernet.widget.CustomSelectImageView2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.wight.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe : 用户主页相册
 */
public class PersonalPageImagesFragment extends BaseFragment implements OSSPresenter.IGetSign, MinePresenter.IEditInfo {

    @BindView(R.id.empty_layout_img)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ngv_pics)
    NineGridTestLayout ngvPics;
    @BindView(R.id.rv_video)
    RecyclerView rv_video;
    @BindView(R.id.iv_select)
    CustomSelectImageView2 ivSelect;
    @BindView(R.id.lyVideo)
    LinearLayout lyVideo;

    public static final int PERSONALPAGE_UPLOAD_PIC = 100;//上传图片的请求码

    private OSSPresenter mOSSPresenter;
    private MinePresenter mEditPresenter;
    //签名实体
    private OssSignBean mSignBean;
    private List<String> mBeans = new ArrayList<>();
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<String> mPics = new ArrayList<>();
    /**
     * Only ever set to 1 in this class and sent as a string, so every photo and video request asks
     * for the first page.
     */
    private int page = 1;
    /**
     * Empty until the constructor or the arguments set it; sent as the user id with every photo
     * and video request.
     */
    private String mId = "";


    UserVideoListAdapter userVideoListAdapter;
    private boolean mIsSelf;
    /**
     * The last photo list received; DELETE_IMAGE positions index into it, so its order must match
     * what the picker shows.
     */
    UserPhotoBean userPhotoBean;

    /**
     * Android recreates fragments through this empty constructor, leaving mIsSelf and mId at their
     * defaults until initViewsAndEvents reads them back from the arguments.
     */
    public PersonalPageImagesFragment() {
    }

    /**
     * mIsSelf and mId are set here and kept in the arguments, which a recreated fragment reads
     * back. mIsSelf chooses the editable picker over the read-only grid, and mId goes with every
     * photo and video request.
     */
    public PersonalPageImagesFragment(boolean isSelf, String id) {
        mIsSelf = isSelf;
        mId = id;
        Bundle args = new Bundle();
        args.putBoolean("is_self", isSelf);
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personalpage_images;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Arguments override the fields the constructor set, so a recreated fragment keeps its
        // user and its mode.
        if (getArguments() != null) {
            mIsSelf = getArguments().getBoolean("is_self");
            mId = getArguments().getString("id");
        }

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        rv_video.setLayoutManager(mLayoutManager);
        userVideoListAdapter = new UserVideoListAdapter();
        rv_video.setAdapter(userVideoListAdapter);

        mOSSPresenter = new OSSPresenter(mActivity, PersonalPageImagesFragment.this);
        // The signature is requested only here; every later upload uses whatever getSignSuccess
        // stored.
        mOSSPresenter.onGetOssSign();

        mEditPresenter = new MinePresenter(mActivity, this);
        // Photos and videos are requested separately and may answer in either order; each callback
        // touches only its own views.
        mEditPresenter.userPhoto(page + "", mId);
        mEditPresenter.userVideo(page + "", mId);

        userVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), VideoSkimActivity.class);
                // The tapped item's video path is handed to the player under the extra "path".
                intent.putExtra("path", userVideoListAdapter.getData().get(position).getVideo());
                startActivity(intent);
            }
        });


    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void getUserPhotoSuccess(UserPhotoBean bean) {
        userPhotoBean = bean;
        // Own page: the picker shows the photos and takes new ones under PERSONALPAGE_UPLOAD_PIC.
        // With an empty list the picker is emptied, and emptyLayout is not touched.
        if (mIsSelf) {
            ngvPics.setVisibility(View.GONE);
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setCamera(false);
            ivSelect.setRequestCode(PERSONALPAGE_UPLOAD_PIC);
            ivSelect.clearAll();
            if (bean.getData().size() > 0) {
                ivSelect.getSelectImageList().clear();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    list.add(bean.getData().get(i).getImage());
                }
                ivSelect.setStringList01(list, true);
            }

        } else {
            // Another user's page: with photos, the grid shows their URLs in list order and the
            // empty layout hides; with none, the grid hides and the empty layout shows.
            ivSelect.setVisibility(View.GONE);
            if (bean.getData().size() > 0) {
                ngvPics.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    list.add(bean.getData().get(i).getImage());
                }
                ngvPics.setUrlList(list);
                emptyLayout.setVisibility(View.GONE);
            } else {
                ngvPics.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads only the photos from page 1; the video list is not requested again.
     */
    public void update() {
        page = 1;
        mEditPresenter.userPhoto(page + "", mId);
    }

    @Override
    public void deleteUserPhotoSuccess() {
        ToastUtil.show(getContext(), "删除成功");
        page = 1;
        mEditPresenter.userPhoto(page + "", mId);
    }

    /**
     * A null result keeps any signature stored before, so an upload uses the last good one or null
     * if none ever arrived.
     */
    @Override
    public void getSignSuccess(OssSignBean data) {
        if (data != null) {
            mSignBean = data;
        }
    }

    @Override
    public void userVideoSuccess(PersonPageVideoBean bean) {
        // An empty video list hides the whole video section; otherwise the section is shown and
        // the list is handed to the adapter.
        if (bean.getData().size() == 0) {
            lyVideo.setVisibility(View.GONE);
        } else {
            lyVideo.setVisibility(View.VISIBLE);
            userVideoListAdapter.addNewData(bean.getData());
        }
    }

    /**
     * Runs on the main thread, so presenters and views are used directly; only two keys are
     * handled and any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageEvent event) {
        String key = event.getKey();
        // For this key the event data is cast to the picker's result Intent and the chosen media
        // are read from it.
        if (key.equals("EB_UPLOAD_PICS")) {
            //选择个人照片成功回调
            mSelectList = PictureSelector.obtainSelectorList((Intent) event.getData());
            mPics.clear();
            // A null or empty selection starts no upload.
            if (mSelectList != null && mSelectList.size() > 0) {
                //多图上传
                OssUtils.getInstanceList(mActivity, mSignBean, mSelectList).uploadPics(mActivity, new IOssCallBack() {
                    @Override
                    public void successList(List<String> list) {
                        // The loop puts each URL in front with a comma after it, reversing the
                        // order: for [a, b] it gives "a," then "b,a,", and cutting the last
                        // character leaves "b,a". An empty list leaves "" and nothing is cut.
                        String imgStr = "";
                        for (int i = 0; i < list.size(); i++) {
                            imgStr = list.get(i) + "," + imgStr;
                        }
                        if (!TextUtils.isEmpty("" + imgStr)) {
                            imgStr = imgStr.substring(0, imgStr.length() - 1);
                        }
                        //上传到服务器
                        mEditPresenter.addUserPhoto(imgStr);
                    }

                    @Override
                    public void success(String url) {

                    }
                });
            }
        } else if (key.equals("DELETE_IMAGE")) {
            // The data is the tapped position in userPhotoBean's list, and the id of that entry is
            // sent as a string.
            int position = (int) event.getData();
            mEditPresenter.deleteUserPhoto(userPhotoBean.getData().get(position).getId() + "");
        }
    }

    @Override
    public void gaddUserPhotoSuccess() {
        ToastUtil.show(getContext(), "添加成功");
        // Reloading from page 1 makes the newly added photos show up.
        page = 1;
        mEditPresenter.userPhoto(page + "", mId);
    }

    @Override
    public void editInfoSuccess(UserInfo data) {

    }
}
