/*
 * Shows a popup card for a viewer from the online-user list. The constructor fills avatar,
 * nickname and id from an OnlineUserBean.DataDTO, and onGetNewInfo can later repaint the card from
 * a RoomDetaiBean, adding city and follow label. It inflates the same layout as the anchor popup,
 * so the connect button id is reused here for a private-message action. Views exist only after
 * onCreateContentView binds them through ButterKnife, which the constructor depends on when it
 * calls onInitView after super.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description "观众信息"弹窗
 */
public class AudiencePopuwindow extends BasePopupWindow implements MinePresenter.IMemberInfo {
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_anchor_id)
    TextView tvAnchorId;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_followed_num)
    TextView tvFollowedNum;
    @BindView(R.id.tv_guard_num)
    TextView tvGuardNum;
    @BindView(R.id.tv_lianmai)
    TextView tvLianmai;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    private Context mContext;
    private MinePresenter mMinePresenter;
    /**
     * Holds the viewer list entry, a different type from the RoomDetaiBean that onGetNewInfo
     * takes.
     */
    private OnlineUserBean.DataDTO mBean;

    public AudiencePopuwindow(Context context, OnlineUserBean.DataDTO anchorInfoBean) {
        super(context);
        // Registers the popup as the presenter's IMemberInfo callback target.
        mMinePresenter = new MinePresenter(context, (MinePresenter.IMemberInfo) this);
        mContext = context;
        this.mBean = anchorInfoBean;
        // anchorInfoBean must be non-null and the views already bound, or this call throws a
        // NullPointerException.
        onInitView();
    }

    //初始化基本数据
    private void onInitView() {
        ImageLoaderUtils.display(mContext,rivHeader,mBean.getHead_img());
        tvName.setText(mBean.getUser_nickname());
        // No city is read from DataDTO, so location and follow text keep their layout values until
        // onGetNewInfo; the id uses the same anchor label as the anchor popup.
        tvAnchorId.setText("主播ID：" + mBean.getUser_id());
    }

    @Override
    public View onCreateContentView() {
        // Reuses popu_anchor_info, so the view ids and the generated binding mirror those of
        // AnchorInfoPopuwindow.
        View mContentView = createPopupById(R.layout.popu_anchor_info);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @OnClick({R.id.tv_lianmai, R.id.tv_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            // tv_lianmai is the shared layout's connect button, but here it triggers
            // onPrivateLetter; with no listener registered the tap does nothing.
            case R.id.tv_lianmai:
                if(followClikeListnner!=null){
                    followClikeListnner.onPrivateLetter();
                }
                break;
            case R.id.tv_follow:
                if(followClikeListnner!=null){
                    followClikeListnner.onFollow();
                }
                break;
        }
    }

    /**
     * Null until the setter runs; setting it again replaces the previous listener.
     */
    OnItemPkOrFollowClikeListnner followClikeListnner;

    /**
     * 设置私信或者关注的点击事件
     */
    public void setOnItemPkOrFollowClikeListnner(OnItemPkOrFollowClikeListnner followClikeListnner){
        this.followClikeListnner = followClikeListnner;
    }

    /**
     * 关注或者私信的回调
     */
    public interface OnItemPkOrFollowClikeListnner {
        //私信
        void onPrivateLetter();
        //关注
        void onFollow();

    }

    /**
     * 绘画最新的数据
     */
    public void onGetNewInfo(RoomDetaiBean roomDetaiBean) {
        // The avatar comes from getImage on the room bean, while onInitView used getHead_img on
        // the list entry.
        ImageLoaderUtils.display(mContext,rivHeader,roomDetaiBean.getImage());
        tvName.setText(roomDetaiBean.getUser_nickname());
        tvAnchorId.setText("主播ID：" + roomDetaiBean.getUser_id());
        tvLocation.setText(roomDetaiBean.getCity());
        // A flag of 1 shows the unfollow label; any other value shows the follow label.
        if(roomDetaiBean.getIs_follow()==1){
            tvFollow.setText("取消关注");
        }else {
            tvFollow.setText("关注");
        }
    }
}
