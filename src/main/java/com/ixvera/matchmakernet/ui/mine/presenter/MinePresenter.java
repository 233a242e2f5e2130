/*
 * Sends the profile screens' server requests (member info, profile edits, interest tags, photo and
 * video pages, invite count and service contact details) and hands each parsed reply to a view
 * callback. Each public method rebuilds the inherited requestInfo, adds its own parameters and
 * calls post with an anonymous listener. Each constructor stores exactly one of the three callback
 * interfaces and leaves the other two null. A caller may therefore use only the methods whose
 * listener calls back on the interface it supplied. Most failure handlers are empty, so only
 * getInfo tells its view about a failed request.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.home.bean.PersonPageVideoBean;
import com.ixvera.matchmakernet.ui.home.bean.UserPhotoBean;
import com.ixvera.matchmakernet.ui.message.bean.ServicePhoneBean;
import com.ixvera.matchmakernet.ui.mine.bean.InterestTagBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.bean.SerViceInfoBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

public class MinePresenter extends BasePresenter {

    /**
     * Only the field matching the constructor used is set; the other two stay null for the life of
     * the instance.
     */
    private IMemberInfo mIMemberInfo;
    private IEditInfo mIEditInfo;
    private IInviteNum mIInviteNum;

    /**
     * Use this constructor for getInfo, getInterestList, addInterestList, getServiceImInfo and
     * getServicePhoneInfo, whose listeners all call back on IMemberInfo.
     */
    public MinePresenter(Context context, IMemberInfo mIMemberInfo) {
        super(context);
        this.mIMemberInfo = mIMemberInfo;
    }

    /**
     * Use this constructor for editInfo, userPhoto, userVideo, addUserPhoto and deleteUserPhoto,
     * whose listeners all call back on IEditInfo.
     */
    public MinePresenter(Context context, IEditInfo mIEditInfo) {
        super(context);
        this.mIEditInfo = mIEditInfo;
    }

    /**
     * Use this constructor only for inviteNum, the one method that calls back on IInviteNum.
     */
    public MinePresenter(Context context, IInviteNum mIInviteNum) {
        super(context);
        this.mIInviteNum = mIInviteNum;
    }

    /**
     * The reply's data string is parsed into a MineInfoBean for the one-argument success callback,
     * and a failure passes only the message string to getInfoFail.
     */
    public void getInfo(String user_id) {

        // requestInfo is replaced on every call, so parameters from an earlier request never carry
        // over. post takes no request argument, so the parameters have to be added before it is
        // called.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c78c4772da97", true);
        requestInfo.put("user_id", user_id);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                MineInfoBean data = JSONUtils.jsonString2Bean(baseResponseBean.getData(), MineInfoBean.class);
                mIMemberInfo.getInfoSuccess(data);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {

                mIMemberInfo.getInfoFail(msg);
            }
        });
    }

    /**
     * Sends the same request as getInfo(String) but returns pos unchanged with the result, so a
     * view with several pending lookups can match a reply to its item. The failure callback does
     * not carry pos.
     */
    public void getInfo(String user_id, int pos) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c78c4772da97", true);
        requestInfo.put("user_id", user_id);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                MineInfoBean data = JSONUtils.jsonString2Bean(baseResponseBean.getData(), MineInfoBean.class);
                mIMemberInfo.getInfoSuccess(data, pos);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {

                mIMemberInfo.getInfoFail(msg);
            }
        });
    }


    /**
     * Every entry of the caller's map is added to the request. The success listener reads only the
     * "userinfo" object inside the reply's data and parses it into a UserInfo for editInfoSuccess.
     */
    public void editInfo(HashMap<String, Object> map) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620c6662a477e", true);
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                UserInfo info = JSONUtils.parserObject(baseResponseBean.getData(), "userinfo", UserInfo.class);
                mIEditInfo.editInfoSuccess(info);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * The raw response is passed through without parsing, so the view has to read the invite
     * figures out of the BaseResponseBean itself.
     */
    public void inviteNum() {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6213616b4b268", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIInviteNum.getInviteNumSuccess(baseResponseBean);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }


    public void getInterestList() {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646739edcede3", true);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                // The data string is parsed as a JSON array, one InterestTagBean per element.
                List<InterestTagBean> data = JSONUtils.jsonString2Beans(baseResponseBean.getData(), InterestTagBean.class);
                mIMemberInfo.getInterestListSuccess(data);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * The success callback carries no data, so an updated tag list has to come from a later
     * getInterestList call.
     */
    public void addInterestList(String hobby_name) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("64673a2ac76b2", true);
        requestInfo.put("hobby_name", hobby_name);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIMemberInfo.addSuccess();
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * Every method has an empty default, so a view overrides only the replies it asks for.
     */
    public interface IMemberInfo {

        default void getInfoSuccess(MineInfoBean infoBean) {
        }

        default void getInfoSuccess(MineInfoBean infoBean, int postion) {
        }

        default void getInfoFail(String msg) {
        }

        default void getInterestListSuccess(List<InterestTagBean> interestTagBeans) {

        }

        default void addSuccess() {
        }

        default void getServiceInfoSuccess(SerViceInfoBean infoBean) {
        }

        default void getServiceCallSuccess(ServicePhoneBean servicePhoneBean) {
        }
    }




    /**
     * Requests one page of a user's photos with the page size fixed at 10 rows. The page number is
     * sent as the caller's string.
     */
    public void userPhoto(String page, String user_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646c5ef8334c0", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        requestInfo.put("user_id", user_id);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                // parseBean's result is cast to UserPhotoBean, so the reply's data has to map onto
                // that type.
                UserPhotoBean photoBean = (UserPhotoBean) JSONUtils.parseBean(baseResponseBean.getData(), UserPhotoBean.class);

                mIEditInfo.getUserPhotoSuccess(photoBean);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * Uses the same paging as userPhoto (caller's page string, 10 rows) but parses the data into a
     * PersonPageVideoBean.
     */
    public void userVideo(String page, String user_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646c65801b2f2", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        requestInfo.put("user_id", user_id);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                PersonPageVideoBean videoBean = (PersonPageVideoBean) JSONUtils.parseBean(baseResponseBean.getData(), PersonPageVideoBean.class);

                mIEditInfo.userVideoSuccess(videoBean);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * images is sent as one string exactly as the caller built it. Success returns no data to the
     * view.
     */
    public void addUserPhoto(String images) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646c5f3984861", true);
        requestInfo.put("images", images);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIEditInfo.gaddUserPhotoSuccess();

            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * ids is sent as one string exactly as given. The view is told only that the call succeeded.
     */
    public void deleteUserPhoto(String ids) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646c5f7eb4fe2", true);
        requestInfo.put("ids", ids);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIEditInfo.deleteUserPhotoSuccess();

            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }


    /**
     * editInfoSuccess is the only abstract method, so every implementer must handle profile edits
     * even if it only loads photos or videos.
     */
    public interface IEditInfo {

        default void getUserPhotoSuccess(UserPhotoBean photoBean) {
        }

        default void userVideoSuccess(PersonPageVideoBean videoBean) {
        }

        default void gaddUserPhotoSuccess() {
        }

        default void deleteUserPhotoSuccess() {
        }

        void editInfoSuccess(UserInfo userInfo);
    }

    /**
     * The data is parsed into a SerViceInfoBean and passed to IMemberInfo.
     */
    public void getServiceImInfo() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6470257a7481b", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                SerViceInfoBean serviceInfoBean = (SerViceInfoBean) JSONUtils.parseBean(baseResponseBean.getData(), SerViceInfoBean.class);
                mIMemberInfo.getServiceInfoSuccess(serviceInfoBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * The data is parsed into a ServicePhoneBean and passed to IMemberInfo's
     * getServiceCallSuccess.
     */
    public void getServicePhoneInfo() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("613c23cf9dc95", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ServicePhoneBean servicePhoneBean = (ServicePhoneBean) JSONUtils.parseBean(baseResponseBean.getData(), ServicePhoneBean.class);
                mIMemberInfo.getServiceCallSuccess(servicePhoneBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * The single method is abstract, so any view that calls inviteNum must implement it.
     */
    public interface IInviteNum {
        void getInviteNumSuccess(BaseResponseBean baseResponseBean);
    }
}
