/*
 * Wraps the server calls behind the message features: paged message lists in three shapes, a
 * message detail, new-message and unread-count queries, the service info, posting a comment, and
 * deleting one or all messages. Every call rebuilds the inherited requestInfo from BaseRequestInfo
 * with a fixed identifier, adds its parameters and hands it to post. The listener parses the data
 * string and forwards the result. List and delete results go through IList and the rest go through
 * IOperate; the constructor used sets only one of the two. Both interfaces supply default bodies,
 * so a view overrides just the callbacks it needs.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.message.bean.MessageDetBean;
import com.ixvera.matchmakernet.ui.message.bean.NewMessageBean;
import com.ixvera.matchmakernet.ui.message.bean.PlatFromMessageBean;
import com.ixvera.matchmakernet.ui.message.bean.PrizeMessageBean;
import com.ixvera.matchmakernet.ui.mine.bean.MessageBean;
import com.ixvera.matchmakernet.ui.mine.bean.SerViceInfoBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class MessagePresenter extends BasePresenter {

    /**
     * Each field is set only by its matching constructor, and the field for the other interface
     * stays null. So call only the methods that report to the interface you supplied.
     */
    private IList mIList;
    private IOperate mIOperate;

    public MessagePresenter(Context context, IList IList) {
        super(context);
        mIList = IList;
    }

    public MessagePresenter(Context context, IOperate IOperate) {
        super(context);
        mIOperate=IOperate;
    }


    /**
     * Takes no parameters. The data is cast from parseBean to SerViceInfoBean and passed to
     * IOperate.
     */
    public void getServiceImInfo(){
        requestInfo=BaseRequestInfo.getInstance(context).getRequestInfo("6470257a7481b", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                SerViceInfoBean serViceInfoBean = (SerViceInfoBean) JSONUtils.parseBean(bean.getData(), SerViceInfoBean.class);
                mIOperate.getServiceInfoSuccess(serViceInfoBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {

            }
        });
    }

    /**
     * Sends page, msgtype and list_rows of 10. The data string is parsed twice: once for the row
     * array under "data" and once for "total", which getIntValue turns into 0 when it is absent.
     */
    public void getList(int page, String msgType) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc56966e9287", true);
        requestInfo.put("page", page);
        requestInfo.put("msgtype", msgType);
        requestInfo.put("list_rows", 10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                String data = bean.getData();
                List<MessageBean> list = JSONUtils.parserArray(data, "data", MessageBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                int total = jsonObject.getIntValue("total");
                mIList.getListSuccess(list, total);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                mIList.getListFail(msg);
            }
        });
    }

    /**
     * Sends the same identifier and parameters as getList, but maps the whole data onto
     * PlatFromMessageBean and forwards only its inner list, so no total reaches the view.
     */
    public void getPlatFromList(int page, String msgType) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc56966e9287", true);
        requestInfo.put("page", page);
        requestInfo.put("msgtype", msgType);
        requestInfo.put("list_rows", 10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                PlatFromMessageBean messageBean = JSONUtils.jsonString2Bean(bean.getData(), PlatFromMessageBean.class);
                mIList.getListPlatFromSuccess(messageBean.getData());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                mIList.getListFail(msg);
            }
        });
    }


    /**
     * Same request once more, read here as PrizeMessageBean. The three list methods differ only in
     * how the response is parsed and which IList callback receives it.
     */
    public void getPrizeMessageList(int page, String msgType) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc56966e9287", true);
        requestInfo.put("page", page);
        requestInfo.put("msgtype", msgType);
        requestInfo.put("list_rows", 10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                PrizeMessageBean messageBean = JSONUtils.jsonString2Bean(bean.getData(), PrizeMessageBean.class);
                mIList.getPrizeMessageSuccess(messageBean.getData());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                mIList.getListFail(msg);
            }
        });
    }

    /**
     * On success the data is mapped onto MessageDetBean and goes to IOperate.getDetSuccess. A
     * failure message goes to IList, and only when one is set.
     */
    public void getPlatFromDet(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646d6aa399c9d", true);
        requestInfo.put("id", id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                MessageDetBean messageBean = JSONUtils.jsonString2Bean(bean.getData(), MessageDetBean.class);
                mIOperate.getDetSuccess(messageBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // a presenter built with IOperate has no IList
                if (mIList != null) {
                    mIList.getListFail(msg);
                }
            }
        });
    }

    /**
     * Posts with false, as allMessage, delete and deleteAll also do. The data is read as a JSON
     * array of NewMessageBean, and a failure message goes to getNewMessageFailed.
     */
    public void getNewMessage() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d67ac9454d53", true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                List<NewMessageBean> list = JSONUtils.jsonString2Beans(bean.getData(), NewMessageBean.class);
                mIOperate.getNewMessageSuccess(list);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                mIOperate.getNewMessageFailed(msg);
            }
        });
    }

    /**
     * Sends the activity id, the eval_id and the text, and on success hands the raw response bean
     * to operateSuccess.
     */
    public void comment(int activityId, String evalId, String content) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6227060793fcf", true);
        requestInfo.put("activity_id", activityId);
        requestInfo.put("eval_id", evalId);
        requestInfo.put("content", content);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIOperate.operateSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {

            }
        });
    }

    public void allMessage() {
        requestInfo=BaseRequestInfo.getInstance(context).getRequestInfo("62314623f1ab6", true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Reads no_read_num out of the data and converts it with Integer.parseInt, so a
                // value such as "5" reaches the view as 5. Text that is not a decimal integer
                // throws NumberFormatException inside this listener.
                String messageNum=JSONUtils.getNoteJson(bean.getData(),"no_read_num");
                mIOperate.getAllMessageNumSuccess(Integer.parseInt(messageNum));
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {

            }
        });
    }

    /**
     * Only id is sent. Position is not sent; it is handed back to onDeleteSuccess so the view
     * knows which row the deleted message occupied.
     */
    public void delete(String id,int position) {
        requestInfo=BaseRequestInfo.getInstance(context).getRequestInfo("5cc56bffbfe7a", true);
        requestInfo.put("id",id);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIList.onDeleteSuccess(position);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {

            }
        });
    }

    /**
     * Sends no parameters beyond what getRequestInfo supplies, and reports through
     * onDeleteAllSuccess.
     */
    public void deleteAll() {
        requestInfo=BaseRequestInfo.getInstance(context).getRequestInfo("65225d57094f3", true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIList.onDeleteAllSuccess();
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {

            }
        });
    }

    /**
     * Only getListFail lacks a default, so every IList implementor must handle the failures that
     * getList, getPlatFromList, getPrizeMessageList and getPlatFromDet report here.
     */
    public interface IList {

        default void getListSuccess(List<MessageBean> list, int total) {
        }

        default void getListPlatFromSuccess(List<PlatFromMessageBean.DataDTO> list) {
        }

        default void getPrizeMessageSuccess(List<PrizeMessageBean.DataDTO> list) {
        }

        void getListFail(String msg);

        default void onDeleteSuccess(int position){}
        default void onDeleteAllSuccess(){}
    }

    /**
     * Every method here has an empty default, so an implementor may override none of them or any
     * subset.
     */
    public interface IOperate {
        default void operateSuccess(BaseResponseBean bean) {
        }

        default void getNewMessageSuccess(List<NewMessageBean> list) {
        }
        default void getNewMessageFailed(String msg){}

        default void getAllMessageNumSuccess(int messageNum){}

        default void getDetSuccess(MessageDetBean messageDetBean){}
        default void getServiceInfoSuccess(SerViceInfoBean serViceInfoBean){}
    }
}
