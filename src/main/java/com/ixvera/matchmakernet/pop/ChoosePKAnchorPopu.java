/*
 * Lists live rooms in a searchable, paged popup. When the host taps invite on a row, it registers
 * a PK with the server and then asks the live room to connect to that room. The constructor stores
 * the current live room and room id, builds the adapter and fetches page 1; the keyboard search
 * action refetches with the typed keywords. The list callback fills or extends the adapter and
 * toggles the empty view. The invite callback calls requestRoomPK and reports its result as an
 * EventBus string event.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.ixvera.matchmakernet.pop.adapter.ChoosePKAnchorAdapter;
import com.ixvera.matchmakernet.ui.live.bean.LiveBean;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择邀请PK主播
 */

public class ChoosePKAnchorPopu extends BasePopupWindow {
    private Context context;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srf_layout;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;
    @BindView(R.id.et_search)
    EditText et_search;

    private ChoosePKAnchorAdapter mAdapter;
    private int mPage = 1;
    /**
     * Used only after the server accepts an invite, to send the PK request itself.
     */
    private TRTCLiveRoom mLiveRoom;
    private String mRoomId;
    /**
     * Search text sent with every list request. It starts empty and is replaced each time the
     * search action fires.
     */
    private String keywords = "";
    private String name;
    private String img;
    private String user_id;
    public ChoosePKAnchorPopu(Context context, TRTCLiveRoom mTRTCLiveRoom, String mRoomId, String name, String img, String user_id) {
        super(context);
        this.context = context;
        this.mLiveRoom = mTRTCLiveRoom;
        this.mRoomId = mRoomId;
        this.name = name;
        this.img = img;
        this.user_id = user_id;
        // onInit runs first so the adapter exists before the list request's callback writes to it.
        onInit();
        onInitData();


    }

    private void onInitData() {
        onGetLianmaiList();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a reload. Returning false also leaves the event
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = et_search.getText().toString();
                    keywords = content;
                    onGetLianmaiList();
                }
                return false;
            }
        });
    }


    private void onGetLianmaiList() {
        // Sends page, a state of "1" and keywords. The response is parsed as LiveBean, and its
        // data list drives the view.
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("62197e08aa6e8"))
                .addParam("page", mPage)
                .addParam("state", "1")
                .addParam("keywords", keywords)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LiveBean modalBean = JSONUtils.jsonString2Bean(data, LiveBean.class);
                        // On page 1, an empty result hides the whole refresh layout behind the
                        // empty view, and a non-empty one is set as the list. On later pages, an
                        // empty result marks no more data and a non-empty one is appended.
                        if (1 == mPage) {
                            if (modalBean.getData().size() == 0) {
                                empty_layout.setVisibility(View.VISIBLE);
                                srf_layout.setVisibility(View.GONE);
                            } else {
                                empty_layout.setVisibility(View.GONE);
                                srf_layout.setVisibility(View.VISIBLE);
                                mAdapter.setList(modalBean.getData());
                            }
                        } else {
                            if (modalBean.getData().size() == 0) {
                                srf_layout.finishLoadMoreWithNoMoreData();
                            } else {
                                srf_layout.finishLoadMore();
                                mAdapter.addData(modalBean.getData());
                            }
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    private void onInit() {
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ChoosePKAnchorAdapter();
        rlvList.setAdapter(mAdapter);
        // The row is read from the adapter before the view id is checked. Tapping tv_invite_pk on
        // a row with data sends the PK request and dismisses the popup.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveBean.DataDTO dataDTO = mAdapter.getData().get(position);
                if (view.getId() == R.id.tv_invite_pk) {
                    if (dataDTO == null) {
                        return;
                    }
                    onAppLyPk(dataDTO.getId(), dataDTO);
                    dismiss();
                }
            }
        });
    }

    /**
     * Posts the current room id and the target room's id. Only when the reply message equals the
     * literal success text does it go on to the live-room PK request.
     */
    private void onAppLyPk(int roomid, LiveBean.DataDTO dataDTO) {
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("637b232130971"))
                .addParam("room_id", mRoomId)
                .addParam("pk_room_id", roomid)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                        if (msg.equals("成功")) {
                            // The target is addressed by its room id and by a user id formed by
                            // prefixing its user_id; 150 is passed through as given. The popup was
                            // dismissed right after this request started, so the callback touches
                            // no views. It posts USER_ACCEPCT when the code is 0 and USER_REJECT
                            // otherwise.
                            mLiveRoom.requestRoomPK(
                                    dataDTO.getId(),
                                    "meirenwang"+dataDTO.getUser_id(),
                                    150,
                                    new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                            if (code == 0) {
                                                EventBus.getDefault().post("USER_ACCEPCT");
                                            } else {
                                                EventBus.getDefault().post("USER_REJECT");
                                            }
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popu_choose_pk_layout);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Bound to iv_close by ChoosePKAnchorPopu_ViewBinding, which routes clicks here through a
     * debouncing listener.
     */
    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }
}
