/*
 * Shows a popup that lists live rooms matching a tab filter and sends a PK invitation to the room
 * the user picks. Tab clicks in onClick reset the tabs with onClearState, set the is_tc and is_gz
 * filters and call onGetLianmaiList, whose response fills the adapter or shows the empty layout.
 * An item's invite button, or the random button through onGetRandom, leads to onAppLyPk, which
 * creates a record for the two rooms. Its returned id goes to onUpDtaPk, which posts status 0 and
 * then sends a type "28" custom message to the chosen room's user. The filter fields and is_sj are
 * shared state that each list request reads at send time.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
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
import com.ixvera.matchmakernet.pop.adapter.RandomWheatPopuAdapter;
import com.ixvera.matchmakernet.ui.live.bean.LiveBean;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.utils.MessageUtis;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class RandomWheatPopu extends BasePopupWindow {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.tv_same_city)
    TextView tvSameCity;
    @BindView(R.id.iv_same_city)
    ImageView ivSameCity;
    @BindView(R.id.ll_same_city)
    LinearLayout llSameCity;
    @BindView(R.id.tv_national)
    TextView tvNational;
    @BindView(R.id.iv_national)
    ImageView ivNational;
    @BindView(R.id.ll_national)
    LinearLayout llNational;
    @BindView(R.id.tv_random)
    TextView tvRandom;
    @BindView(R.id.iv_random)
    ImageView ivRandom;
    @BindView(R.id.ll_random)
    LinearLayout llRandom;
    @BindView(R.id.tv_random_wheat)
    TextView tvRandomWheat;
    @BindView(R.id.rlv_mic_list)
    RecyclerView rlvList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srf_layout;
    @BindView(R.id.iv_random_img)
    ImageView ivRandomImg;
    private RandomWheatPopuAdapter mAdapter;
    /**
     * Page number sent with both list requests. The shown code only reads it, so every request
     * asks for page 1 and the list callback always takes its first-page branch.
     */
    private int mPage = 1;
    /**
     * Id of the current room. It is sent as room_id when applying and put into the invitation
     * message.
     */
    private String mRoomId;
    private TRTCLiveRoom mLiveRoom;
    private Context mContext;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;
    //是否同城
    private String is_tc = "";
    //是否关注
    private String is_gz = "";
    /**
     * Most recent parsed response from onGetLianmaiList. onGetRandom parses into its own local
     * variable and leaves this field untouched.
     */
    private LiveBean liveBean;
    /**
     * name and user_id describe the inviting side and go into the invitation message as
     * invite_name and invite_id; img is only stored.
     */
    private String name;
    private String img;
    private String user_id;
    /**
     * Random flag sent with list requests. It stays null until the random button sets it to "1",
     * and onClearState sets it back to null.
     */
    private String is_sj;

    /**
     * onInit runs before onInitData so that mAdapter exists before the first list response
     * arrives. onInit also uses rlvList, so the views must already be bound when super(context)
     * returns.
     */
    public RandomWheatPopu(Context context, String mRoomId, String name, String img, String user_id, TRTCLiveRoom mLiveRoom) {
        super(context);
        this.mRoomId = mRoomId;
        this.name = name;
        this.img = img;
        this.user_id = user_id;
        this.mLiveRoom = mLiveRoom;
        this.mContext = context;
        onInit();
        onInitData();
    }

    /**
     * Starts on the same filter the follow tab sets (is_tc "0", is_gz "1"), with is_sj still null,
     * then loads the list.
     */
    private void onInitData() {
        is_tc = "0";
        is_gz = "1";
        onGetLianmaiList();
    }


    //获取连麦列表
    private void onGetLianmaiList() {
        // is_sj is null on every call from the shown code: the first call happens before anything
        // sets it, and each tab case calls onClearState first.
        ProRequest.get(mContext)
                .setUrl(NetUrlUtils.getUrl("62197e08aa6e8"))
                .addParam("page", mPage)
                .addParam("state", "1")
                //0国内 1同城
                .addParam("is_tc", is_tc)
                //是否关注(1是 0否
                .addParam("is_gz", is_gz)
                //是否随机(1是 0否)
                .addParam("is_sj", is_sj)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        liveBean = JSONUtils.jsonString2Bean(data, LiveBean.class);
                        // Page 1 replaces the adapter contents, or, with zero items, shows the
                        // empty layout instead of the list. Later pages either append or tell the
                        // refresh layout that no more data exists.
                        if (1 == mPage) {
                            if (liveBean.getData().size() == 0) {
                                empty_layout.setVisibility(View.VISIBLE);
                                srf_layout.setVisibility(View.GONE);
                            } else {
                                empty_layout.setVisibility(View.GONE);
                                srf_layout.setVisibility(View.VISIBLE);
                                mAdapter.setList(liveBean.getData());
                            }
                        } else {
                            if (liveBean.getData().size() == 0) {
                                srf_layout.finishLoadMoreWithNoMoreData();
                            } else {
                                srf_layout.finishLoadMore();
                                mAdapter.addData(liveBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    //初始化的
    private void onInit() {
        // Wires up the list and its adapter. Only the invite button inside a row reacts: it closes
        // the popup and applies for a PK with that row's room id.
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RandomWheatPopuAdapter();
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LiveBean.DataDTO data = mAdapter.getData().get(position);
            if (view.getId() == R.id.tv_invite_lianmai) {
                dismiss();
                // The popup is dismissed before this check, so a null row closes it without
                // sending anything.
                if (data == null) return;
                onAppLyPk(data.getId(), data);
            }
        });
    }

    private void onAppLyPk(int id, LiveBean.DataDTO data) {
        // Sends this room as room_id and the chosen room as pk_room_id.
        ProRequest.get(mContext)
                .setUrl(NetUrlUtils.getUrl("637b232130971"))
                .addParam("room_id", mRoomId)
                .addParam("pk_room_id", id)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data1, String msg) {
                        // Only a message equal to this literal counts as success. Any other
                        // message, and onFail, end the flow with no update and no invitation.
                        if (msg.equals("成功")) {
                            try {
                                // The response body is a JSON object whose "id" field names the
                                // created record. If parsing fails, the exception is only logged
                                // and onUpDtaPk is not called.
                                JSONObject object = new JSONObject(data1);
                                String string = object.getString("id");
                                onUpDtaPk(data, 0, string);
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * jsonObject is the PK record id from onAppLyPk, updated here and sent as lianmai_id. i is the
     * status; the only caller passes 0.
     */
    public void onUpDtaPk(LiveBean.DataDTO data, int i, String jsonObject) {
        // Marks the record with the given status. The invitation message is sent only after this
        // post succeeds.
        ProRequest.get(mContext)
                .setUrl(NetUrlUtils.getUrl("637b23b60f797"))
                .addParam("id", jsonObject)
                .addParam("status", i)//0发出邀请（开始pk）
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data1, String msg) {
                // Builds the invitation payload: type "28", the inviter's user_id and name, this
                // room, the record id as lianmai_id and the receiver's user id. If a put throws,
                // the exception is logged and the message still goes out with the keys added
                // before it.
                JSONObject job = new JSONObject();
                try {
                    job.put("type", "28");
                    job.put("invite_id", user_id);
                    job.put("invite_name", name);
                    job.put("room_id", mRoomId);
                    job.put("lianmai_id", jsonObject);
                    job.put("user_id", data.getUser_id());
                } catch (JSONException json) {
                    json.printStackTrace();
                }
                // Encodes the JSON with the platform default charset (UTF-8 on Android) and
                // addresses it to the chosen room's user id as a string.
                MessageUtis.sendCustemPKMsg(mContext, job.toString().getBytes(), data.getUser_id() + "");
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Inflates the popup layout and binds the annotated fields and click handlers to it
        // through ButterKnife.
        View view = createPopupById(R.layout.popu_random_wheat_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_close, R.id.ll_follow, R.id.ll_same_city, R.id.ll_national, R.id.ll_random, R.id.tv_random_wheat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_follow:
                onClearState();
                tvFollow.setTextColor(Color.parseColor("#333333"));
                ivFollow.setVisibility(View.VISIBLE);
                //0国内 1同城
                is_tc = "0";
                //是否关注(1是 0否
                is_gz = "1";
                onGetLianmaiList();
                break;
            case R.id.ll_same_city:
                onClearState();
                tvSameCity.setTextColor(Color.parseColor("#333333"));
                ivSameCity.setVisibility(View.VISIBLE);
                //0国内 1同城
                is_tc = "1";
                //是否关注(1是 0否
                is_gz = "0";
                onGetLianmaiList();
                break;
            case R.id.ll_national:
                onClearState();
                tvNational.setTextColor(Color.parseColor("#333333"));
                ivNational.setVisibility(View.VISIBLE);
                //0国内 1同城
                is_tc = "0";
                //是否关注(1是 0否
                is_gz = "0";
                onGetLianmaiList();
                break;
            // The random tab sends no request. It clears both filters and, with the list and empty
            // layouts already hidden by onClearState, only shows the random image and button.
            case R.id.ll_random:
                onClearState();
                tvRandom.setTextColor(Color.parseColor("#333333"));
                ivRandom.setVisibility(View.VISIBLE);
                ivRandomImg.setVisibility(View.VISIBLE);
                tvRandomWheat.setVisibility(View.VISIBLE);
                is_tc = "";
                is_gz = "";

                break;
            case R.id.tv_random_wheat:
                // is_sj stays "1" until the next onClearState; onGetRandom reads it at send time.
                is_sj = "1";
                onGetRandom();
                break;
        }
    }

    //获取随机连麦
    private void onGetRandom() {
        // Uses the list endpoint with only page, state and is_sj, so no city or follow filter is
        // sent. It then applies for a PK with the first returned room without showing the list.
        ProRequest.get(mContext)
                .setUrl(NetUrlUtils.getUrl("62197e08aa6e8"))
                .addParam("page", mPage)
                .addParam("state", "1")
                //是否随机(1是 0否)
                .addParam("is_sj", is_sj)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LiveBean liveBean = JSONUtils.jsonString2Bean(data, LiveBean.class);
                        // A null parse result and an empty list both end with the same toast and
                        // no further request.
                        if (liveBean == null) {
                            ToastUtil.show(mContext, "没有匹配到可连麦的用户");
                            return;
                        }
                        if (liveBean.getData().size() == 0) {
                            ToastUtil.show(mContext, "没有匹配到可连麦的用户");
                            return;
                        }
                        onAppLyPk(liveBean.getData().get(0).getId(), liveBean.getData().get(0));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * The indicators become INVISIBLE, which keeps their space in the tab row, while the random
     * image and button become GONE. The list and empty layouts both stay hidden until a list
     * response shows one of them.
     */
    public void onClearState() {
        is_sj = null;
        tvFollow.setTextColor(Color.parseColor("#999999"));
        ivFollow.setVisibility(View.INVISIBLE);
        tvSameCity.setTextColor(Color.parseColor("#999999"));
        ivSameCity.setVisibility(View.INVISIBLE);
        tvNational.setTextColor(Color.parseColor("#999999"));
        ivNational.setVisibility(View.INVISIBLE);
        tvRandom.setTextColor(Color.parseColor("#999999"));
        ivRandom.setVisibility(View.INVISIBLE);
        ivRandomImg.setVisibility(View.GONE);
        tvRandomWheat.setVisibility(View.GONE);
        srf_layout.setVisibility(View.GONE);
        empty_layout.setVisibility(View.GONE);
    }
}
