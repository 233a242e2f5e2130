/*
 * Sends the three live-room requests an anchor screen needs (create a room, close it, load its
 * details) and reports each outcome to the OnExistRoomView given to the constructor. Every method
 * follows the same path: it rebuilds the inherited requestInfo field from BaseRequestInfo with its
 * own identifier, adds its form fields, then calls post with a listener that converts the response
 * data and forwards it to the view. Because requestInfo is one shared field, each call replaces
 * whatever the previous call built.
 */
package com.ixvera.matchmakernet.ui.live.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.live.bean.CreatRoomBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

public class LiveAnchorPresenter extends BasePresenter {

    private OnExistRoomView onExistRoomView;

    public LiveAnchorPresenter(Context context, OnExistRoomView onExistRoomView) {
        super(context);
        this.onExistRoomView = onExistRoomView;
    }

    /**
     * 创建直播间
     */
    public void onCreatRoom(String title, String image, String lng, String lat, String address, String isBeauty) {
        // All six arguments are sent as strings unchanged, and isBeauty goes out under the key
        // is_beauty.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62188f9c4a015", true);
        requestInfo.put("title", title);
        requestInfo.put("image", image);
        requestInfo.put("lng", lng);
        requestInfo.put("lat", lat);
        requestInfo.put("address", address);
        requestInfo.put("is_beauty", isBeauty);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponse) {
                // The data payload is parsed into a CreatRoomBean with JSONUtils before the view
                // sees it.
                CreatRoomBean creatRoomBean = (CreatRoomBean) JSONUtils.parseBean(baseResponse.getData(), CreatRoomBean.class);
                onExistRoomView.creatSuccess(creatRoomBean);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean baseResponse, Exception e, String msg) {
                // Only the numeric code reaches the view, turned into text (for example 401
                // becomes "401"); the server message and the exception are dropped.
                onExistRoomView.onCreatRoomError(errorCode + "");
            }
        });
    }

    /**
     * 关闭直播间
     *
     * @param roomId 房间id
     */
    public void onCloseLive(String roomId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621c916b3941a", true);
        requestInfo.put("room_id", roomId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponse) {
                // Unlike the other two requests, the close result is passed on as the raw data
                // string without parsing.
                onExistRoomView.onExistRoomSuc(baseResponse.getData());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean baseResponse, Exception e, String msg) {
                // Here the failure message text is forwarded, not the error code.
                onExistRoomView.onExistRoomError(msg);
            }
        });
    }

    /**
     * 房间详情
     */
    public void getRoomDet(String roomId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6218a46f42190", true);
        requestInfo.put("room_id", roomId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponse) {
                RoomDetaiBean roomDetaiBean = (RoomDetaiBean) JSONUtils.parseBean(baseResponse.getData(), RoomDetaiBean.class);
                onExistRoomView.getRoomDet(roomDetaiBean);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean baseResponse, Exception e, String msg) {
                // Detail failures share onCreatRoomError with room creation, so a view
                // implementing it receives codes from both requests.
                onExistRoomView.onCreatRoomError(errorCode + "");
            }
        });
    }


    /**
     * Every callback has an empty default body, so a view implements only the ones it needs and
     * the rest are ignored.
     */
    public interface OnExistRoomView {
        default void onExistRoomSuc(String msg) {

        }

        default void onExistRoomError(String msg) {

        }

        default void onCreatRoomError(String msg) {

        }

        default void creatSuccess(CreatRoomBean creatRoomBean) {
        }

        default void getRoomDet(RoomDetaiBean roomDetaiBean) {

        }
    }

}
