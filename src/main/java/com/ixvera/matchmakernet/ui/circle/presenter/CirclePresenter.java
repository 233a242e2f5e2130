/*
 * Wraps the circle feed, activity, comment, publish, delete and like requests for the UI. Each
 * public method replaces the inherited requestInfo with one from BaseRequestInfo under its own
 * request key, adds its parameters, calls the inherited post, and hands the parsed reply to one
 * callback interface. Every constructor stores exactly one callback and leaves the other six
 * fields null, so an instance should only run the methods that report to the callback it was built
 * with. List replies are parsed twice, once for the "data" array and once for the paging counts.
 * Detail replies map straight to a single bean.
 */
package com.ixvera.matchmakernet.ui.circle.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.circle.bean.CircleActivityBean;
import com.ixvera.matchmakernet.ui.circle.bean.CircleListBean;
import com.ixvera.matchmakernet.ui.circle.bean.CommentBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 模块：朋友圈模块的接口封装
 */

public class CirclePresenter extends BasePresenter {

    /**
     * The seven constructors differ only in the callback type they accept, and Java picks one by
     * the argument's static type. An object that implements two of these interfaces therefore
     * needs a cast to choose which constructor runs.
     */
    public CirclePresenter(Context context, ICommentList iCommentList) {
        super(context);
        this.mICommentList = iCommentList;
    }

    public CirclePresenter(Context context, IDynamiticDetail iDynamiticDetail) {
        super(context);
        this.mIDynamiticDetail = iDynamiticDetail;
    }

    public CirclePresenter(Context context, IActivityDetail iActivityDetail) {
        super(context);
        this.mIActivityDetail = iActivityDetail;
    }

    public CirclePresenter(Context context, IThumbUp iThumbUp) {
        super(context);
        this.mIThumbUp = iThumbUp;
    }

    public CirclePresenter(Context context, IOperate iOperate) {
        super(context);
        this.mIOperate = iOperate;
    }

    public CirclePresenter(Context context, IList iList) {
        super(context);
        this.mIList = iList;
    }

    public CirclePresenter(Context context, IActivityList iActivityList) {
        super(context);
        this.mIActivityList = iActivityList;
    }

    /**
     * Receives getCommentList results. It is null unless the ICommentList constructor was used.
     */
    private ICommentList mICommentList;
//活动评论列表回调

    private IDynamiticDetail mIDynamiticDetail;

    private IActivityDetail mIActivityDetail;//活动列表详情回调

    private IThumbUp mIThumbUp;

    /**
     * Shared by publishDynamitic, publicTransInfo and deleteMIneDynamitic, each of which calls a
     * different default method on it.
     */
    private IOperate mIOperate;

    private IList mIList;

    private IActivityList mIActivityList;


    /**
     * 方法描述：朋友圈或者动态列表
     */
    public void getList(int page, String state, String user_id, String latitude,String longitude) {
        // requestInfo is replaced on every call, so the parameters below must be added after this
        // line, not before it.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620a1347a463f", true);
        requestInfo.put("page", page);
        // The page size is fixed at 10 and is not passed on to IList, so a caller that works out
        // page counts must use 10 itself: a total of 25 means 3 pages of up to 10 items.
        requestInfo.put("limit", 10);
        requestInfo.put("state", state);//筛选参数 默认值all 查询所有动态 mine自己发动态查询 be_attention 关注人查询 recommend 推荐 hot热搜
        requestInfo.put("user_id", user_id);
        requestInfo.put("latitude", latitude);
        requestInfo.put("longitude", longitude);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data string is a JSON object that holds both the "data" array and a "total"
                // count. It is parsed once into beans and once into a JSONObject to read the
                // count.
                String result = baseResponseBean.getData();
                List<CircleListBean> circleListBeans = JSONUtils.parserArray(result, "data", CircleListBean.class);
                JSONObject jsonObject = JSONObject.parseObject(result);
                // fastjson's getIntValue gives 0 when "total" is missing, so a reply like
                // {"total":25,"data":[...]} reports 25, while a reply without the key reports 0.
                mIList.getCircleListSuccess(circleListBeans, jsonObject.getIntValue("total"));
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {
                // Only the message text reaches the view; the HTTP code and the exception are
                // dropped.
                mIList.getCircleListFail(message);
            }
        });
    }

    public void getDynamiticDetail(int activity_id,String lat,String lng) {
        // Unlike getActivityList, the detail request also sends the caller's latitude and
        // longitude strings, passed through as given.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620b19a71d449", true);
        requestInfo.put("activity_id", activity_id);

        requestInfo.put("latitude", lat);
        requestInfo.put("longitude", lng);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The whole data string maps to one CircleListBean, the same bean type that
                // getList uses for feed items.
                CircleListBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), CircleListBean.class);
                mIDynamiticDetail.getDynamiticDetailSuccess(bean);
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {
                mIDynamiticDetail.getDynamiticDetailFailed(message);
            }
        });
    }



    /**
     * 方法描述：活动列表
     */
    public void getActivityList(int page) {
        // Only the page number is sent, with no limit, so the page size is read back from
        // "per_page" in the reply.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("61235afde08e5", true);
        requestInfo.put("page", page);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String result = baseResponseBean.getData();
                List<CircleActivityBean> orderBeans = JSONUtils.parserArray(result, "data", CircleActivityBean.class);
                JSONObject jsonObject = JSONObject.parseObject(result);
                // total and per_page become the interface's Total and limit. For example, a total
                // of 23 with a per_page of 10 tells the view that three pages exist.
                mIActivityList.getListSuccess(orderBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {
                mIActivityList.getListFail(message);
            }
        });
    }

    /**
     * 描述：获取活动详情
     */
    public void getDetail(int activity_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("61236cf5b6dc1", true);
        // This request names the parameter "id", while the feed-detail and comment requests call
        // it "activity_id".
        requestInfo.put("id", activity_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                CircleActivityBean activityListBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), CircleActivityBean.class);
                // Success is reported to mIActivityDetail, and IActivityDetail has no failure
                // method.
                mIActivityDetail.getDetailSuccess(activityListBean);
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {
            }
        });
    }

    //活动评论列表
    public void getCommentList(int page, int activity_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620b1ab34a44e", true);
        requestInfo.put("page", page);
        requestInfo.put("activity_id", activity_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String result = baseResponseBean.getData();
                // This is parsed like getActivityList: the "data" array becomes CommentBean items,
                // and per_page is passed on as the limit.
                List<CommentBean> commentBeans = JSONUtils.parserArray(result, "data", CommentBean.class);
                JSONObject jsonObject = JSONObject.parseObject(result);
                mICommentList.getCommentListSuccess(commentBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {
                mICommentList.getCommentListFail(message);
            }
        });
    }

    /*
    * 方式描述：发表动态或评论
    * */
    public void publishDynamitic(HashMap<String, Object> hashMap) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620b1b8445849", true);
        // The caller's map supplies every parameter and this method adds none, so its keys must be
        // the ones the server expects for the post or comment.
        requestInfo.putAll(hashMap);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The raw response goes to operateSuccess, and the caller reads any returned
                // fields itself.
                mIOperate.operateSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {

            }
        });
    }
    //分享图片到朋友圈

    public void publicTransInfo(HashMap<String, Object> map) {
        // This follows the same pattern as publishDynamitic under its own request key, but success
        // is reported through publicTransSuccess, which carries no response.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646dbaaba7724", true);
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIOperate.publicTransSuccess();
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {

            }
        });
    }

    /**
     * 描述：删除我的动态
     */
    public void deleteMIneDynamitic(int activity_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620b212de9b40", true);
        requestInfo.put("activity_id", activity_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Deletes are reported through deleteSuccess rather than operateSuccess, so one
                // IOperate implementation can tell a delete from a publish.
                mIOperate.deleteSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {

            }
        });
    }

    //朋友圈点赞

    public void thumbUpDynamitic(int activity_id, String type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620b1f694a7b7", true);
        requestInfo.put("activity_id", activity_id);
        requestInfo.put("type", type);//操作类型 0-点赞，1-取消点赞
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Both liking and cancelling arrive in thumbUpSuccess, so the caller must remember
                // which type it sent in order to update its state.
                mIThumbUp.thumbUpSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {

            }
        });
    }


    /**
     * 方法描述：活动评论列表回调
     */
    public interface ICommentList {
        /**
         * limit carries the server's per_page value, not the number of items in bean.
         */
        void getCommentListSuccess(List<CommentBean> bean, int total, int limit);

        void getCommentListFail(String error);
    }

    public interface IDynamiticDetail {
        void getDynamiticDetailSuccess(CircleListBean bean);

        void getDynamiticDetailFailed(String error);

    }

    public interface IActivityDetail {
        void getDetailSuccess(CircleActivityBean bean);
    }

    public interface IThumbUp {
        void thumbUpSuccess(BaseResponseBean baseResponseBean);
    }

    public interface IOperate {
        /**
         * The empty defaults let an implementer override only the outcomes it needs. Any outcome
         * it does not override is ignored.
         */
        default void operateSuccess(BaseResponseBean baseResponseBean) {

        }

        default void deleteSuccess(BaseResponseBean baseResponseBean) {

        }

        default void publicTransSuccess() {

        }
    }

    public interface IActivityList {
        /**
         * Total and limit are filled from the reply's "total" and "per_page" fields.
         */
        void getListSuccess(List<CircleActivityBean> list, int Total, int limit);

        void getListFail(String msg);
    }

    public interface IList {
        /**
         * Unlike IActivityList, no limit is passed here, because getList always asks for 10 items.
         */
        void getCircleListSuccess(List<CircleListBean> list, int Total);

        void getCircleListFail(String msg);
    }

}
