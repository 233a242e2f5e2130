/*
 * Popup listing the PK requests for one room and letting the host agree to or refuse each. The
 * constructor sets up the RecyclerView and adapter, wires the row buttons and the close icon, then
 * calls onGetData, which posts room_id to a server endpoint and fills the adapter with the parsed
 * ApplyPKListBean data. Agree or refuse dismisses the popup and posts the request id with status 1
 * or 2 to a second endpoint. On success the PK is answered through TRTCLiveRoom.responseRoomPK,
 * and a failure shows the server message as a toast. The constructor uses the views right after
 * super(context), so they must already be bound by onCreateContentView.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.pop.adapter.OnTheMicFramePKAdapter;
import com.ixvera.matchmakernet.pop.bean.OnTheMicFrameBean;
import com.ixvera.matchmakernet.ui.live.bean.ApplyPKListBean;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import razerdp.basepopup.BasePopupWindow;

public class OnTheMicFramePKPopu extends BasePopupWindow {
    @BindView(R.id.rlv_mic_list)
    RecyclerView rlvMicList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private Context mContext;
    private OnTheMicFramePKAdapter micFrameAdapter;

    private int mPage = 1;
    /**
     * Sent unchanged as the room_id parameter of the list request.
     */
    private String room_id = "";

    private OnTheMicFrameBean onTheMicFrameBean;
    /**
     * Read only inside the success callbacks, so it must be non-null whenever a request succeeds.
     */
    private TRTCLiveRoom mLiveRoom;

    public OnTheMicFramePKPopu(Context context, String room_id, TRTCLiveRoom mLiveRoom) {
        super(context);
        this.mContext = context;
        this.room_id = room_id;
        this.mLiveRoom = mLiveRoom;

        rlvMicList.setLayoutManager(new LinearLayoutManager(mContext));
        micFrameAdapter = new OnTheMicFramePKAdapter();
        rlvMicList.setAdapter(micFrameAdapter);


        micFrameAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which onGetData replaced with the
                // server list.
                ApplyPKListBean.DataBean dataBean = micFrameAdapter.getData().get(position);
                int i = view.getId();
                if (i == R.id.tv_agree) {
                    dismiss();
                    // The id becomes a string by concatenation, so id 42 is sent as "42"; status 1
                    // is the agree value for the shared endpoint.
                    onAgress(dataBean.getId() + "", 1, dataBean);
                } else if (i == R.id.tv_refuse) {
                    // The popup closes before the request is sent; the network callback still runs
                    // afterward and uses mContext and mLiveRoom.
                    dismiss();
                    onRefuse(dataBean.getId() + "", 2, dataBean);
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        onGetData();
    }

    /**
     * 同意PK申请
     */
    private void onAgress(String id, int status, ApplyPKListBean.DataBean dataBean) {
        // Same endpoint and parameters as onRefuse; only the status value and the flag passed to
        // responseRoomPK differ.
        ProRequest.get(mContext).setUrl(NetUrlUtils.getUrl("637b23b60f797")).
                addParam("id", id).addParam("status", status).setLoading(true).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The remote user id is the fixed prefix followed by the bean's user_id, e.g.
                // user_id 7 gives "meirenwang7"; true accepts the PK.
                mLiveRoom.responseRoomPK("meirenwang" + dataBean.getUser_id(), true, "");
            }

            @Override
            public void onFail(int code, String errorMsg) {
                // The framework's error message is shown as-is, and the PK is not answered.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 拒绝PK申请
     */
    private void onRefuse(String id, int status, ApplyPKListBean.DataBean dataBean) {
        ProRequest.get(mContext).setUrl(NetUrlUtils.getUrl("637b23b60f797")).
                addParam("id", id).addParam("status", status).setLoading(true).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // false declines the PK; the user id is built exactly as in onAgress.
                mLiveRoom.responseRoomPK("meirenwang" + dataBean.getUser_id(), false, "");
            }

            @Override
            public void onFail(int code, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 获取PK申请列表
     */
    private void onGetData() {
        ProRequest.get(mContext).setUrl(NetUrlUtils.getUrl("637b237be66f8"))
                .addParam("room_id", room_id)
                .setLoading(true).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Null data or a body that fails to parse leaves the adapter unchanged, which is
                // empty on the first load.
                if (data != null) {
                    ApplyPKListBean listBean = JSONUtils.jsonString2Bean(data, ApplyPKListBean.class);
                    if (listBean != null) {
                        // setList replaces the adapter contents rather than appending, so each
                        // load shows only the latest server list.
                        micFrameAdapter.setList(listBean.getData());
                    }
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {

            }
        });
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popu_on_the_mic_frame);
        // Binds all four fields through OnTheMicFramePKPopu_ViewBinding before the constructor
        // body uses rlvMicList and ivDelete.
        ButterKnife.bind(this, view);
        return view;
    }
}
