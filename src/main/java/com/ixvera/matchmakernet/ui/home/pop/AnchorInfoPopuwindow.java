/*
 * Shows a popup card for one anchor held in a RoomDetaiBean. The constructor stores the bean and
 * fills avatar, nickname, id and city, and onGetNewInfo can later repaint the same views from a
 * newer bean, adding the follow button label. The layout is inflated and its views bound through
 * ButterKnife in onCreateContentView, so the view fields are usable only after that runs; the
 * constructor calls onInitView after super and depends on the content view existing by then. Taps
 * on the two action buttons go to an optional listener set with setOnItemPkOrFollowClikeListnner.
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
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description "主播信息"弹窗
 */
public class AnchorInfoPopuwindow extends BasePopupWindow implements MinePresenter.IMemberInfo {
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
    private RoomDetaiBean mBean;

    public AnchorInfoPopuwindow(Context context, RoomDetaiBean anchorInfoBean) {
        super(context);
        // The popup registers itself as the presenter's IMemberInfo callback target.
        mMinePresenter = new MinePresenter(context, (MinePresenter.IMemberInfo) this);
        mContext = context;
        this.mBean = anchorInfoBean;
        // Runs last so mContext and mBean are already set; anchorInfoBean must be non-null, and
        // the bound views must exist, or this call fails with a NullPointerException.
        onInitView();
    }

    //初始化基本数据
    private void onInitView() {
        ImageLoaderUtils.display(mContext,rivHeader,mBean.getImage());
        tvName.setText(mBean.getUser_nickname());
        tvAnchorId.setText("主播ID：" + mBean.getUser_id());
        // Follow state is not painted here, so the follow button keeps its layout text until
        // onGetNewInfo runs.
        tvLocation.setText( mBean.getCity());
    }

    @Override
    public View onCreateContentView() {
        View mContentView = createPopupById(R.layout.popu_anchor_info);
        // Binds the annotated fields and click handlers to the inflated view through
        // AnchorInfoPopuwindow_ViewBinding; rivHeader and the other view fields stay null until
        // this line.
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @OnClick({R.id.tv_lianmai, R.id.tv_follow})
    public void onClick(View view) {
        // Both buttons share this handler: the connect button maps to onIniLianmai and the follow
        // button to onFollow, and with no listener registered a tap does nothing.
        switch (view.getId()) {
            case R.id.tv_lianmai:
                if(followClikeListnner!=null){
                    followClikeListnner.onIniLianmai();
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
     * Package-private and null until the setter is called; a later call replaces the earlier
     * listener.
     */
    OnItemPkOrFollowClikeListnner followClikeListnner;

    /**
     * 设置连麦或者关注的点击事件
     */
    public void setOnItemPkOrFollowClikeListnner(OnItemPkOrFollowClikeListnner followClikeListnner){
        this.followClikeListnner = followClikeListnner;
    }

    /**
     * 关注或者连麦的回调
     */
    public interface OnItemPkOrFollowClikeListnner {
        //连麦
        void onIniLianmai();
        //关注
        void onFollow();

    }

    /**
     * 绘画最新的数据
     */
    public void onGetNewInfo(RoomDetaiBean roomDetaiBean) {
        ImageLoaderUtils.display(mContext,rivHeader,roomDetaiBean.getImage());
        tvName.setText(roomDetaiBean.getUser_nickname());
        tvAnchorId.setText("主播ID：" + roomDetaiBean.getUser_id());
        tvLocation.setText(roomDetaiBean.getCity());
        // Only the value 1 shows the unfollow label; 0 or any other value shows the follow label,
        // so the text changes after a tap only when a new bean with the updated flag is passed in.
        if(roomDetaiBean.getIs_follow()==1){
            tvFollow.setText("取消关注");
        }else {
            tvFollow.setText("关注");
        }
    }
}
