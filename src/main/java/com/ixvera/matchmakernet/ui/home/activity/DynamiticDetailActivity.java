/*
 * Shows one post's detail screen: the author header, the text, an image grid or a looping video,
 * the location, the like count, and a paged comment list with an input for new comments or
 * replies. Loading starts in initViewsAndEvents, which requests the post detail and page 1 of the
 * comments. Results come back through the presenter callback methods, which fill the views and
 * store the post in mDetailBean. Most click handlers do nothing until mDetailBean is set. Liking
 * updates the count on screen, while follow changes and sent comments reload both the post and its
 * comments from page 1; other screens hear of changes through string events posted on the default
 * EventBus.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.circle.bean.CircleListBean;
import com.ixvera.matchmakernet.ui.circle.bean.CommentBean;
import com.ixvera.matchmakernet.ui.circle.presenter.CirclePresenter;
import com.ixvera.matchmakernet.ui.home.adapter.EvaluateAdapter;
import com.ixvera.matchmakernet.ui.home.pop.ComAllBelowPop;
import com.ixvera.matchmakernet.ui.home.pop.ReportPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.MessagePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.ScreenUtils;
import com.example.framwork.utils.ToastUtil;
import com.previewlibrary.utile.StringUtils;
import com.previewlibrary.wight.NineGridTestLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.player.SystemMediaPlayer;
import org.salient.artplayer.ui.VideoView;

/**
 * Implements several presenter callback interfaces at once, so each presenter is built with `this`
 * cast to the one interface whose callbacks it should deliver to.
 */
public class DynamiticDetailActivity extends BaseTitleActivity implements

        CirclePresenter.IDynamiticDetail, CirclePresenter.IThumbUp,
        FocusAndGuardPresenter.IOperate, CirclePresenter.ICommentList,
        MessagePresenter.IOperate, CirclePresenter.IOperate {


    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView      tvName;
    @BindView(R.id.tv_focus)
    TextView      tvFocus;
    @BindView(R.id.tv_age)
    TextView      tvAge;
    @BindView(R.id.tv_timeandread)
    TextView      tvTimeandread;
    @BindView(R.id.tv_note)
    TextView      tvNote;
    @BindView(R.id.tv_location)
    TextView      tvLocation;
    @BindView(R.id.tv_distance)
    TextView      tvDistance;
    @BindView(R.id.tv_thumbup_num)
    TextView      tvThumbupNum;
    @BindView(R.id.ll_location)
    LinearLayout  llLocation;
    @BindView(R.id.ngv_pics)
    NineGridTestLayout ngvPics;
    @BindView(R.id.rl_videoview)
    VideoView          rlVideoview;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.rlv_evaluate)
    RecyclerView     rlvEvaluate;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_header)
    LinearLayout     llHeader;
    @BindView(R.id.imgVip)
    ImageView        imgVip;
    @BindView(R.id.imgReal)
    ImageView        imgReal;
    @BindView(R.id.empty_layout)
    LinearLayout     emptyLayout;
    @BindView(R.id.tv_no_data)
    TextView         tvNoData;
    @BindView(R.id.et_search)
    EditText         etSearch;
    @BindView(R.id.tv_send)
    TextView         tvSend;
    @BindView(R.id.tv_chat)
    TextView         tvChat;
    @BindView(R.id.iv_living)
    ImageView        ivLiving;


    /**
     * Upgrade prompt dialog built by initDialog; its two buttons either just close it or close it
     * and open the member center.
     */
    private Dialog             mDialog;
    /**
     * The loaded post, null until getDynamiticDetailSuccess receives a non-null bean; null-checked
     * by the header, chat, focus and like clicks and by showReportPop.
     */
    private CircleListBean     mDetailBean;
    private EvaluateAdapter    mEvaluateAdapter;
    /**
     * Comment page to request, starting at 1; refresh and operateSuccess reset it, load-more
     * raises it before the request, and a failed load-more lowers it again.
     */
    private int                mPage = 1;
    /**
     * Post id from the "id" extra, 0 when absent; it is used for detail, comment list, like and
     * comment requests, and replying to a top-level comment overwrites it with that comment's
     * activity id.
     */
    private int                mID;
    /**
     * Id of the comment being replied to; null means a new top-level comment, and operateSuccess
     * sets it back to null.
     */
    private String             mEvalID;
    private CirclePresenter    mDetailPresenter, mThumbUpPresenter, mCommentListPresenter, mDeletePresenter;
    private FocusAndGuardPresenter mOperatePresenter;
    private MessagePresenter   mCommentPresenter;
    /**
     * Coordinates from the intent extras, only used when the detail is reloaded after a follow or
     * comment succeeds.
     */
    private String             mLat, mLng;


    @Override
    protected void getIntentData(Intent intent) {
        mID = intent.getIntExtra("id", 0);
        mLat = intent.getStringExtra("latitude");
        mLng = intent.getStringExtra("longitude");
    }

    @Override
    protected void initPUserInfo() {
        com.ixvera.matchmakernet.common.AccountManger.getInstance(mActivity).getUserInfo();

        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        // Selecting the location view lets a single-line TextView run its marquee, if the layout
        // enables one.
        tvLocation.setSelected(true);

        initDialog();
        // The cast chooses which CirclePresenter constructor is used and which callback interface
        // this presenter reports to; without it the call could be ambiguous because this class
        // implements several of them.
        mDetailPresenter = new CirclePresenter(mActivity, (CirclePresenter.IDynamiticDetail) this);
        mDetailPresenter.getDynamiticDetail(mID, NetUrlUtils.lat, NetUrlUtils.lng);

        initRecyclerVeiw();
        mCommentListPresenter = new CirclePresenter(mActivity, (CirclePresenter.ICommentList) this);
        mDeletePresenter = new CirclePresenter(mActivity, (CirclePresenter.IOperate) this);
        // Page 1 is requested here so the comment list loads alongside the detail request rather
        // than after it.
        mCommentListPresenter.getCommentList(mPage, mID);

        mThumbUpPresenter = new CirclePresenter(mActivity, (CirclePresenter.IThumbUp) this);
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, this);
        mCommentPresenter = new MessagePresenter(mActivity, this);

        actionBar.setRightRes(R.mipmap.ic_more_black);
        actionBar.getRightRes().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportPop();
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts over at page 1 and re-enables load-more, which
                // getCommentListSuccess may have shut off once a short page arrived.
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                mCommentListPresenter.getCommentList(mPage, mID);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; getCommentListFail lowers it if the
                // request fails, so a retry asks for the same page.
                mPage++;
                mCommentListPresenter.getCommentList(mPage, mID);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Send action is handled: the keyboard is hidden, then a blank
                // or whitespace-only input gets a toast and anything else is sent with the trimmed
                // text, matching the tv_send click.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ToastUtil.show(mActivity, "请输入评论内容");
                    } else {
                        mCommentPresenter.comment(mID, mEvalID, etSearch.getText().toString().trim());
                    }

                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after this listener.
                return false;
            }
        });

    }

    private void initDialog() {
        mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_home_chat_novip);
        mDialog.findViewById(R.id.tv_giveup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_openvip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Goto.goMemberCenter(mActivity, 0, "");

            }
        });
    }

    /**
     * Chooses the media view from the post type: 2 shows the video player, 1 shows the nine-grid
     * of images, and any other type hides both.
     */
    private void initImage() {
        if (mDetailBean != null && 2 == mDetailBean.getType()) {
            ngvPics.setVisibility(View.GONE);
            rlVideoview.setVisibility(View.VISIBLE);


            // For video posts only the first entry of the image list is used, as the player's
            // source URI, and it loops. On IOException the trace is printed and prepare is still
            // called.
            if (mDetailBean.getImage() != null && mDetailBean.getImage().size() > 0) {
                SystemMediaPlayer mediaPlayer = new SystemMediaPlayer();
                try {
                    mediaPlayer.setDataSource(mActivity, Uri.parse(mDetailBean.getImage().get(0)));
                    mediaPlayer.setLooping(true);
                    rlVideoview.setMediaPlayer(mediaPlayer);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            rlVideoview.prepare();
        } else if (mDetailBean != null && 1 == mDetailBean.getType()) {
            rlVideoview.setVisibility(View.GONE);
            ngvPics.setVisibility(View.VISIBLE);
            // An empty or null image list leaves the grid visible but without new URLs.
            if (mDetailBean.getImage() != null && mDetailBean.getImage().size() > 0) {
                ngvPics.setUrlList(mDetailBean.getImage());
            }

        } else {
            rlVideoview.setVisibility(View.GONE);
            ngvPics.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it has handled the back press, the activity stays
        // open.
        if (MediaPlayerManager.INSTANCE.blockBackPress(mActivity)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Does nothing until mDetailBean is loaded. The author of the post gets a delete confirmation, and
     * anyone else goes to the report screen. parseInt throws NumberFormatException if the user id
     * is not numeric.
     */
    private void showReportPop() {
        if (mDetailBean == null) {
            return;
        }
        ReportPopup popup = new ReportPopup(this, new ReportPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int state) {
                // The current user's id string is parsed on every selection, so a non-numeric id
                // throws here too.
                if (mDetailBean.getUser_id() == Integer.parseInt(userInfo.id)) {

                    new ComAllBelowPop(mActivity, new ComAllBelowPop.OnSelectListener() {
                        @Override
                        public void setClick() {
                            mDeletePresenter.deleteMIneDynamitic(mDetailBean.getId());
                        }
                    }).setBackground(0).setMaxHeight(ScreenUtils.dip2px(mActivity, 450)).showPopupWindow(rlVideoview);

                } else {
                    Goto.goReport(mActivity, "" + mDetailBean.getId(), "" + mDetailBean.getUser_id());

                }
            }


        }, true);
        // For the author's own post the popup's title text is adjusted before it is shown.
        if (mDetailBean.getUser_id() == Integer.parseInt(userInfo.id)) {
            popup.setTextTitle();

        }

        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    /**
     * Sets up the comment list and its reply handling; tapping a comment or a nested reply only
     * selects the reply target, and nothing is sent until the user submits.
     */
    private void initRecyclerVeiw() {
        mEvaluateAdapter = new EvaluateAdapter();
        rlvEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvEvaluate.setAdapter(mEvaluateAdapter);

        mEvaluateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view of a top-level comment makes it the reply target: the hint
                // shows "@nickname:", mEvalID takes the comment id, and mID takes the comment's
                // activity id for the next send.
                etSearch.setHint("@" + mEvaluateAdapter.getItem(position).getUser_nickname() + ":");
                mEvalID = "" + mEvaluateAdapter.getItem(position).getId();
                mID = mEvaluateAdapter.getItem(position).getActivity_id();


            }
        });


        mEvaluateAdapter.setCallBack(new EvaluateAdapter.CallBack() {
            @Override
            public void onFirstClick(int groupPosition) {

            }

            @Override
            public void onSecondClick(int groupPosition, int childPosition) {
                // For a nested reply the hint names the nested reply's author, but mEvalID is the
                // parent comment's id, so the reply is attached to the top-level comment at
                // groupPosition.
                etSearch.setHint("@" + mEvaluateAdapter.getItem(groupPosition).getChild().get(childPosition).getUser_nickname() + ":");

                mEvalID = "" + mEvaluateAdapter.getItem(groupPosition).getId();
            }
        });
    }

    /**
     * Handles the header, follow, like, chat and send clicks; type defaults to "1" and is changed
     * to "2" when the current follow or like state is already on.
     */
    @OnClick({R.id.iv_header, R.id.tv_focus, 2131363322, R.id.tv_thumbup_num, R.id.tv_chat, R.id.tv_send})
    public void onClick(View view) {
        String type = "1";

        switch (view.getId()) {
            case R.id.iv_header:
                if (mDetailBean != null)
                    Goto.goPersonalPage(mActivity, "" + mDetailBean.getUser_id());

                break;
            case R.id.tv_chat:
                // Chat with oneself is blocked by comparing the post's author id with the parsed
                // current user id; parseInt throws if that id is not numeric.
                if (mDetailBean != null && mDetailBean.getUser_id() == Integer.parseInt(userInfo.id)) {
                    toast("不能和自己聊天");
                    return;
                }
                if (mDetailBean != null)
                    Goto.startChatActivityC2C("meirenwang" + mDetailBean.getUser_id(), mDetailBean.getUser_id() + "");
                break;
            case R.id.tv_focus:

                if (mDetailBean != null) {
                    // Following sends type "1" when is_follow is 0 and type "2" otherwise; the
                    // button is only redrawn when operateSuccess reloads the detail.
                    if (mDetailBean.getIs_follow() == 0) {
                        type = "1";
                        mOperatePresenter.operate(mDetailBean.getUser_id() + "", type);


                    } else {
                        type = "2";
                        mOperatePresenter.operate(mDetailBean.getUser_id() + "", type);

                    }
                }
                break;
            case R.id.tv_send:

                // The send button needs mID but not mDetailBean, so a comment can be sent before
                // the detail has loaded.
                if (StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                    toast("请输入评论内容");
                    return;
                }
                mCommentPresenter.comment(mID, mEvalID, etSearch.getText().toString().trim());

                break;
            case R.id.tv_thumbup_num:
                if (mDetailBean != null) {
                    // Example: is_give 1 sends type "2" to undo the like, and any other value
                    // keeps the default "1" to add one.
                    if (mDetailBean.getIs_give() == 1) {

                        type = "2";
                    }
                    mThumbUpPresenter.thumbUpDynamitic(mID, type);
                }

                break;
        }
    }


    /**
     * Whatever orientation is requested, portrait is applied instead, so nothing can rotate this
     * screen.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void getDynamiticDetailSuccess(CircleListBean bean) {

        // A null bean is ignored, so the views keep any previously loaded post.
        if (bean != null) {
            this.mDetailBean = bean;
            initImage();
            initData();
        }


    }

    @Override
    public void getDynamiticDetailFailed(String msg) {
        toast(msg);
        finish();
    }

    /**
     * Fills the header and body from mDetailBean and must only run after it is set; getIs_autonym
     * must not return null, because equals is called on it.
     */
    private void initData() {
        ImageLoaderUtils.display(mActivity, ivHeader, mDetailBean.getHead_img(), R.drawable.ic_circle_header);
        tvName.setText(mDetailBean.getUser_nickname());
        if (1 == mDetailBean.getVip()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.GONE);
        }
        if (mDetailBean.getIs_autonym().equals("1")) {
            imgReal.setVisibility(View.VISIBLE);
        } else {
            imgReal.setVisibility(View.GONE);
        }
        // is_follow 1 shows the followed style with no icon; any other value shows the follow
        // button with the like icon, whose bounds are set because setCompoundDrawables does not
        // size the drawable.
        if (1 == mDetailBean.getIs_follow()) {

            tvFocus.setText("已关注");
            tvFocus.setTextColor(0xff666666);
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_ff5792);
            tvFocus.setCompoundDrawables(null, null, null, null);

        } else {
            tvFocus.setText("关注");
            tvFocus.setTextColor(mActivity.getResources().getColor(R.color.white));
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_pink_gradient);
            Drawable nav_like = mActivity.getResources().getDrawable(R.mipmap.ic_like_empty);
            nav_like.setBounds(0, 0, nav_like.getMinimumWidth(), nav_like.getMinimumHeight());
            tvFocus.setCompoundDrawables(nav_like, null, null, null);
        }

        // The follow button is hidden when the stored user id string equals the author id, so
        // authors cannot follow themselves.
        if (com.ixvera.matchmakernet.common.AccountManger.getInstance(mActivity).getUserInfo().id.equals("" + mDetailBean.getUser_id())) {
            tvFocus.setVisibility(View.GONE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
        }
        tvAge.setText("" + mDetailBean.getAge());

        // Sex 2 gets the ic_male_icon drawable with the pink badge, sex 1 gets ic_female_icon with
        // the blue badge, and any other value only clears the icon.
        if (2 == mDetailBean.getSex()) {
            Drawable nav_like = getResources().getDrawable(R.mipmap.ic_male_icon);
            nav_like.setBounds(0, 0, nav_like.getMinimumWidth(), nav_like.getMinimumHeight());
            tvAge.setCompoundDrawables(nav_like, null, null, null);
            tvAge.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            tvAge.setTextColor(getResources().getColor(R.color.color_FF57BE));
        } else if (1 == mDetailBean.getSex()) {
            Drawable nav_like = getResources().getDrawable(R.mipmap.ic_female_icon);
            nav_like.setBounds(0, 0, nav_like.getMinimumWidth(), nav_like.getMinimumHeight());
            tvAge.setCompoundDrawables(nav_like, null, null, null);
            tvAge.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            tvAge.setTextColor(getResources().getColor(R.color.color_00A6FD));
        } else {
            tvAge.setCompoundDrawables(null, null, null, null);
        }
        DateUtil.getInstance();
        DateUtil.getTime01(mDetailBean.getCreate_time());
        // The raw create_time is shown, followed by the read count formatted by
        // ArithUtils.showNumber and the read label.
        tvTimeandread.setText(mDetailBean.getCreate_time() + " · " + ArithUtils.showNumber(mDetailBean.getShow_number()) + "阅读");
        tvNote.setText(mDetailBean.getContent());
        // The location row, with the distance followed by "km", appears only when the address is
        // non-empty.
        if (!StringUtils.isEmpty(mDetailBean.getAddress())) {
            tvLocation.setText(mDetailBean.getAddress());
            tvDistance.setText(mDetailBean.getDistance() + "km");
            llLocation.setVisibility(View.VISIBLE);
        } else {
            llLocation.setVisibility(View.GONE);
        }
        tvThumbupNum.setText("" + mDetailBean.getGive_number());
        // The like icon follows is_give: 1 shows the filled icon, anything else the empty one.
        if (1 == mDetailBean.getIs_give()) {
            Drawable img_off = getResources().getDrawable(R.mipmap.ic_thumbup_yes);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            tvThumbupNum.setCompoundDrawables(img_off, null, null, null);
        } else {
            Drawable img_on = getResources().getDrawable(R.mipmap.ic_thumbup_no);
            img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
            tvThumbupNum.setCompoundDrawables(img_on, null, null, null);
        }


    }

    /**
     * Updates the like state on screen instead of reloading the detail. Example: count text "5"
     * with is_give 1 becomes "4" with is_give 0, and "5" with is_give 0 becomes "6" with is_give
     * 1; the count text must parse as an integer. mDetailBean is non-null here because the like
     * click checks it before sending.
     */
    @Override
    public void thumbUpSuccess(BaseResponseBean bean) {
        EventBus.getDefault().post("REFRESH_CIRCLE_LIST");
        if (1 == mDetailBean.getIs_give()) {
            Drawable img_on = getResources().getDrawable(R.mipmap.ic_thumbup_no);
            img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
            tvThumbupNum.setCompoundDrawables(img_on, null, null, null);
            int num = Integer.valueOf(tvThumbupNum.getText().toString()) - 1;
            tvThumbupNum.setText("" + num);
            mDetailBean.setIs_give(0);
        } else {
            Drawable img_on = getResources().getDrawable(R.mipmap.ic_thumbup_yes);
            img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
            tvThumbupNum.setCompoundDrawables(img_on, null, null, null);
            int num = Integer.valueOf(tvThumbupNum.getText().toString()) + 1;
            tvThumbupNum.setText("" + num);
            mDetailBean.setIs_give(1);
        }

    }

    /**
     * Serves both follow changes and sent comments, since both presenters call this method. It
     * clears the input and the reply target, reloads the post so the follow state is current, and
     * reloads comments from page 1.
     */
    @Override
    public void operateSuccess(BaseResponseBean bean) {
        EventBus.getDefault().post("REFRESH_CIRCLE_LIST");
        etSearch.getText().clear();
        mEvalID = null;
        etSearch.setHint("说点什么吧");
        // The reload passes the coordinates from the intent extras, while the first load used
        // NetUrlUtils.lat and lng.
        mDetailPresenter.getDynamiticDetail(mID, mLat, mLng);

        mPage = 1;
        refreshLayout.setEnableLoadMore(true);
        mCommentListPresenter.getCommentList(mPage, mID);
    }

    /**
     * A page shorter than pageSize ends load-more; for example, 7 items with a pageSize of 10
     * marks the list as having no more data, and a full page of 10 keeps load-more open.
     */
    @Override
    public void getCommentListSuccess(List<CommentBean> lists, int total, int pageSize) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvEvaluateNum.setText("(" + total + ")");
        if (lists.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // A total of 0 shows the empty layout and hides the list without touching the adapter's
        // data.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvEvaluate.setVisibility(View.GONE);
        } else {
            // Page 1 replaces the adapter's contents via addNewData, so a refresh never leaves
            // duplicates; later pages are appended.
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rlvEvaluate.setVisibility(View.VISIBLE);
                mEvaluateAdapter.addNewData(lists);
            } else {
                mEvaluateAdapter.addData(lists);
            }

            mEvaluateAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Stops the spinners and steps mPage back after a failed load-more. The list keeps its
     * current state.
     */
    @Override
    public void getCommentListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void deleteSuccess(BaseResponseBean bean) {
        EventBus.getDefault().post("EB_DELETE_DYNAMITIC_SUCCESS");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after super.onCreate; the @BindView fields and the @OnClick handler are
        // not wired until ButterKnife.bind runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        return "动态详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dynamitic_detail;
    }
}
