/*
 * Bottom sheet that shows a profile card in a live room, either another user's or the viewer's
 * own, and turns its buttons into calls on an OnLiveMoreListenner. The constructors only store the
 * room, profile data, online-user entry, role and listener. onCreate then finds the views and
 * fills them from the MineInfoBean. It chooses which action buttons to show by comparing the
 * logged-in account id with the profile id and by checking the role and mike-status strings.
 * Button clicks pass userBean or nothing to the listener, and the follow button also flips the
 * local follow flag.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.example.framwork.glide.ImageLoaderUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PageInfoPop extends BottomPopupView {
    private TextView tvReport;
    private TextView tv_homePage;
    private TextView tv_startStatus;
    private TextView tvManager;
    private TextView tvName;
    private TextView tvId;
    private TextView tvage;
    private RoundedImageView imgHeader;
    private TextView tv_nowLocation;
    private TextView tv_jiguan;
    private TextView tvSign;
    private TextView tvXiamai;
    private TextView tv_fancounts;
    private TextView tv_starcounts;
    private LinearLayout lySex;
    private ImageView imgSex;
    private RelativeLayout rl_bg;
    /**
     * Set only by the first constructor; the other constructor leaves it at 0.
     */
    private int mUserType = 0;
    private String mRoomId;
    private String mMikeStatus;//上下麦标志，为1时显示下麦
    private String mIsManager;//1为管理员显示，0不显示
    OnLiveMoreListenner onLiveMoreListenner;
    private Context context;
    private OnlineUserBean.DataDTO userBean;
    private AppApplication mApplication;
    MineInfoBean dataDTO;

    public PageInfoPop(Context context, String mRoomId, MineInfoBean infoBean, OnlineUserBean.DataDTO userBean, int mUserType, String role, AppApplication mApplication, OnLiveMoreListenner onLiveMoreListenner) {
        super(context);
        this.onLiveMoreListenner = onLiveMoreListenner;
        this.context = context;
        this.mRoomId = mRoomId;
        this.userBean = userBean;
        this.mApplication = mApplication;
        this.dataDTO = infoBean;
        mIsManager = role;
        this.mUserType = mUserType;
    }

    /**
     * Same as the constructor above but without a user type, so mUserType stays 0.
     */
    public PageInfoPop(Context context, String mRoomId, MineInfoBean infoBean, OnlineUserBean.DataDTO userBean, String role, AppApplication mApplication, OnLiveMoreListenner onLiveMoreListenner) {
        super(context);
        this.onLiveMoreListenner = onLiveMoreListenner;
        this.context = context;
        this.mRoomId = mRoomId;
        this.userBean = userBean;
        this.mApplication = mApplication;
        this.dataDTO = infoBean;
        mIsManager = role;
    }

    /**
     * Must be called before the popup is created, since onCreate reads mMikeStatus only once when
     * deciding whether to show tvXiamai. It also copies the value into userBean, so the listener
     * later receives the updated entry.
     */
    public void setMike_status(String mikeStatus) {
        this.mMikeStatus = mikeStatus;
        if (userBean != null) {
            userBean.setMike_status(mikeStatus);
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        rl_bg = findViewById(R.id.rl_bg);
        tvReport = findViewById(R.id.tvReport);
        tv_homePage = findViewById(R.id.tv_homePage);
        tv_startStatus = findViewById(R.id.tv_startStatus);
        tvManager = findViewById(R.id.tvManager);
        tvName = findViewById(R.id.tvName);
        tvId = findViewById(R.id.tvId);
        tvage = findViewById(R.id.tvage);
        imgHeader = findViewById(R.id.imgHeader);
        tv_nowLocation = findViewById(R.id.tv_nowLocation);
        tv_jiguan = findViewById(R.id.tv_jiguan);
        tvSign = findViewById(R.id.tvSign);
        tvXiamai = findViewById(R.id.tv_xiamai);
        tv_fancounts = findViewById(R.id.tv_fancounts);
        tv_starcounts = findViewById(R.id.tv_starcounts);
        lySex = findViewById(R.id.lySex);
        imgSex = findViewById(R.id.imgSex);

        // dataDTO must be non-null here; all text below comes from it, with numeric values turned
        // into strings by concatenation.
        ImageLoaderUtils.display(context, imgHeader, dataDTO.getHead_img());
        tvName.setText(dataDTO.getUser_nickname());
        tvId.setText(dataDTO.getId() + "");
        tvage.setText(dataDTO.getAge() + "");
        // A null or empty city falls back to the placeholder text instead of showing a blank.
        if (TextUtils.isEmpty(dataDTO.getPlace_city())) {
            tv_jiguan.setText("未知");
        } else {
            tv_jiguan.setText(dataDTO.getPlace_city() + "");
        }
        if (TextUtils.isEmpty(dataDTO.getCity())) {
            tv_nowLocation.setText("未知");
        } else {
            tv_nowLocation.setText(dataDTO.getCity());
        }
        tvSign.setText(dataDTO.getAutograph());
        tv_fancounts.setText(dataDTO.getFan_num() + "");
        tv_starcounts.setText(dataDTO.getFollow_num() + "");
        if (dataDTO.getIs_follow()==1) {
            tv_startStatus.setText("已关注");
        } else {
            tv_startStatus.setText("加关注");
        }
        // The viewer is treated as the profile owner when the account id string equals the profile
        // id rendered as text, e.g. id 1024 matches "1024". The account id must be non-null for
        // this equals call. The owner never sees the follow, report or manager controls.
        if (AccountManger.getInstance(getContext()).getUserInfo().id.equals(dataDTO.getId() + "")) {
            //是本人
            tv_startStatus.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            tv_homePage.setText("个人主页");
            tvManager.setVisibility(View.GONE);
            if ("1".equals(mMikeStatus)) {
                tvXiamai.setVisibility(View.VISIBLE);
            } else {
                tvXiamai.setVisibility(View.GONE);
            }

        } else {
            tv_startStatus.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
            tv_homePage.setText("TA的主页");
            // For other users, only role "1" reveals the manager button and runs the mike-status
            // check; for any other role, tvXiamai's visibility is left as the layout declares it.
            if ("1".equals(mIsManager)) {// role 1为管理员
                tvManager.setVisibility(View.VISIBLE);
                if ("1".equals(mMikeStatus)) {
                    tvXiamai.setVisibility(View.VISIBLE);
                } else {
                    tvXiamai.setVisibility(View.GONE);
                }
            } else {
                tvManager.setVisibility(View.GONE);
            }

        }

        // Only sex value 1 gets the blue style; every other value, including 0, gets the pink one,
        // and the age text color follows.
        if (dataDTO.getSex() == 1) {
            imgSex.setBackgroundResource(R.mipmap.ic_male);
            lySex.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            tvage.setTextColor(0XFF546DEA);
        } else {
            imgSex.setBackgroundResource(R.mipmap.ic_male_icon);
            lySex.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            tvage.setTextColor(0XFFFF57BE);
        }


        rl_bg.setOnClickListener(view -> {
            dismiss();
        });
        // The popup is dismissed only when a listener exists; without one the click does nothing.
        tvXiamai.setOnClickListener(view -> {
            if (onLiveMoreListenner != null) {
                onLiveMoreListenner.xiamai(userBean);
                dismiss();
            }
        });
        // Unlike tvXiamai, this click leaves the popup open.
        tvManager.setOnClickListener(view -> {
            if (onLiveMoreListenner != null) {
                onLiveMoreListenner.manager(userBean);
            }
        });

        tv_startStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLiveMoreListenner != null) {
                    onLiveMoreListenner.star();
                    // The label and is_follow flag are flipped locally right after star() returns,
                    // without waiting for any result; e.g. is_follow 1 becomes 0 and the label
                    // becomes "加关注". With no listener, nothing changes.
                    if (dataDTO.getIs_follow() == 1) {
                        tv_startStatus.setText("加关注");
                        dataDTO.setIs_follow(0);
                    } else {
                        tv_startStatus.setText("已关注");
                        dataDTO.setIs_follow(1);
                    }
                }
            }
        });

        tv_homePage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLiveMoreListenner != null) {
                    onLiveMoreListenner.homePage();
                }

            }
        });

        tvReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLiveMoreListenner != null) {
                    onLiveMoreListenner.report();
                }
            }
        });
    }

    /**
     * Only valid after onCreate has assigned tvManager; before that, tvManager is null.
     */
    public void showManager(boolean isShow) {
        tvManager.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_personinfo;
    }

    /**
     * Every callback has an empty default body, so a caller overrides only the actions it handles.
     */
    public interface OnLiveMoreListenner {
        default void xiamai(OnlineUserBean.DataDTO userBean) {

        }

        default void manager(OnlineUserBean.DataDTO userBean) {

        }

        default void report() {

        }

        default void star() {

        }

        default void homePage() {

        }
    }
}
