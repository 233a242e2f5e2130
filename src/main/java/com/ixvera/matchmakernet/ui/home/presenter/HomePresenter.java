/*
 * Sends the home screen's network requests and hands the parsed results back to a view through the
 * IList callbacks. Each public method follows the same path: build a fresh request from
 * BaseRequestInfo using a fixed API key, add its parameters, call the inherited post, then on
 * success parse response.getData() into a bean and call one IList method, or on failure call
 * getListFail and in some cases show a toast. All methods share the inherited requestInfo field,
 * which each call overwrites before posting. Every method is void, so callers learn of results
 * only through the listener, never from a return value.
 */
package com.ixvera.matchmakernet.ui.home.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.home.bean.ActDetBean;
import com.ixvera.matchmakernet.ui.home.bean.ActivityBean;
import com.ixvera.matchmakernet.ui.home.bean.FriendAndMarryListBean;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.ixvera.matchmakernet.ui.home.bean.PersonalVoteDetailBean;
import com.ixvera.matchmakernet.ui.home.bean.TransactionListBeam;
import com.ixvera.matchmakernet.ui.home.bean.TransactionTypeBean;
import com.ixvera.matchmakernet.ui.home.bean.VoteActivityListBean;
import com.ixvera.matchmakernet.ui.home.bean.VoteAllListBean;
import com.ixvera.matchmakernet.ui.home.bean.VoteCommentBean;
import com.ixvera.matchmakernet.ui.home.bean.VoteDetBean;
import com.ixvera.matchmakernet.ui.message.bean.MessageDetBean;
import com.ixvera.matchmakernet.ui.mine.bean.HomeBannerBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * post takes no request argument, so parameters reach it only through the inherited requestInfo
 * field; each method therefore assigns that field and fills it immediately before posting.
 */
public class HomePresenter extends BasePresenter {

    /**
     * Every success and failure callback goes through the stored view, so iList must be non-null
     * or the first reply will throw a NullPointerException inside the listener.
     */
    public HomePresenter(Context context, IList iList) {
        super(context);
        this.mIList = iList;
    }

    /**
     * Target of all result callbacks; set once in the constructor and never replaced.
     */
    private IList mIList;

    /**
     * Fetches the card list. The caller's config entries are added to the base request info after
     * it is built, so paging and filter keys come entirely from the caller.
     */
    public void getList(HashMap<String, Object> config, Boolean... isShow) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620db0883a4ed", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The card array is read from the "data" key inside the response payload rather
                // than from the payload itself, unlike getBanner, which parses the payload
                // directly as a list.
                List<HomeBottomCardBean.DataDTO> list = JSONUtils.parserArray(response.getData(), "data", HomeBottomCardBean.DataDTO.class);
                // The count is passed alongside the list as the Integer varargs argument; for a
                // payload holding three cards the view receives getListSuccess(list, 3).
                mIList.getListSuccess(list, list.size());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                mIList.getListFail(msg);

            }
        });

    }
    /**
     * Same flow and same parsing as getList with a different API key. Both deliver to
     * getListSuccess, so a view that issues both cannot tell from the callback alone which request
     * answered.
     */
    public void getLiveList(HashMap<String, Object> config, Boolean... isShow) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62197e08aa6e8", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                List<HomeBottomCardBean.DataDTO> list = JSONUtils.parserArray(response.getData(), "data", HomeBottomCardBean.DataDTO.class);
                mIList.getListSuccess(list, list.size());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                mIList.getListFail(msg);

            }
        });

    }

    /**
     * Loads banners for one category; the id is sent under the typeid key.
     */
    public void getBanner(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c94aa1a043e7", true);
        HashMap<String, Object> config = new HashMap();
        config.put("typeid", id);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The whole payload is parsed as an array of HomeBannerBean, with no nested data
                // key.
                List<HomeBannerBean> list = JSONUtils.jsonString2Beans(response.getData(), HomeBannerBean.class);
                mIList.getBannerSuccess(list);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                // Banner failures are reported through the same getListFail used by the list
                // requests.
                mIList.getListFail(msg);

            }
        });

    }

    /**
     * Loads the detail behind a banner, sent under the id key, and delivers it as a
     * MessageDetBean.
     */
    public void getBannerContent(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6530a3f3ec388", true);
        HashMap<String, Object> config = new HashMap();
        config.put("id", id);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                MessageDetBean mMessageDetBean = JSONUtils.jsonString2Bean(response.getData(), MessageDetBean.class);
                mIList.getBannerContentSuccess(mMessageDetBean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                // On failure this method only shows a toast and calls nothing on mIList, so the
                // view gets no failure callback for this request.
                ToastUtil.show(context, msg);
            }
        });

    }

    /**
     * Loads the transaction categories with no parameters beyond the base request info.
     */
    public void getTransactionType() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646c8f74da0bb", true);
        // The only request in this class that passes true as post's first argument; every other
        // method passes false.
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                List<TransactionTypeBean> data = JSONUtils.jsonString2Beans(response.getData(), TransactionTypeBean.class);
                mIList.getTransactionTypeSuccess(data);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                mIList.getListFail(msg);

            }
        });

    }

    /**
     * Requests one page of transactions for a category. The page size is fixed by this method, so
     * callers control only which page is fetched and the type_id and other_id filters.
     */
    public void getTransactionList(String page, String type_id, String other_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646db9dbd0a5e", true);
        requestInfo.put("type_id", type_id);
        requestInfo.put("other_id", other_id);
        // Latitude and longitude are read from AccountManger at the moment of the call, so the
        // request carries whatever position is stored there at that time.
        requestInfo.put("lat", AccountManger.getInstance(context).getLat());
        requestInfo.put("lng", AccountManger.getInstance(context).getlgt());
        requestInfo.put("page", page);
        // Page size is hard-wired to 10 rows; getCommentList uses the same value.
        requestInfo.put("list_rows", 10);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The payload is parsed into a wrapper bean, and only the list returned by its
                // getData reaches the view; any other fields of the wrapper are not passed on.
                TransactionListBeam data = JSONUtils.jsonString2Bean(response.getData(), TransactionListBeam.class);
                mIList.getTransactionListSuccess(data.getData());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                mIList.getListFail(msg);

            }
        });

    }

    /**
     * Loads activities with caller-supplied parameters and forwards the inner data list of
     * ActivityBean.
     */
    public void getActivityList(HashMap<String, Object> config) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646dfa435dcc3", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // parseBean's result has to be cast, so the class argument and the cast must name
                // the same bean or the cast fails at runtime; the same pairing holds in every
                // parseBean call below.
                ActivityBean data = (ActivityBean) JSONUtils.parseBean(response.getData(), ActivityBean.class);
                mIList.getActivityListSuccess(data.getData());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                mIList.getListFail(msg);

            }
        });

    }

    /**
     * Fetches one activity's details by id; unlike the list calls, the full ActDetBean is
     * forwarded rather than an inner list.
     */
    public void getActivityDetList(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646dfcc69c62e", true);
        requestInfo.put("id", id);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                ActDetBean data = (ActDetBean) JSONUtils.parseBean(response.getData(), ActDetBean.class);
                mIList.getActivityDetSuccess(data);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                mIList.getListFail(msg);

            }
        });

    }

    /**
     * Caller-built parameters; the FriendAndMarryListBean wrapper is parsed and only its inner
     * list goes to getFriendAndMarryListSuccess.
     */
    public void getFriendAndMarryList(HashMap<String, Object> config) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6471a85c5df3c", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                FriendAndMarryListBean data = (FriendAndMarryListBean) JSONUtils.parseBean(response.getData(), FriendAndMarryListBean.class);
                mIList.getFriendAndMarryListSuccess(data.getData());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                mIList.getListFail(msg);

            }
        });

    }

    /**
     * Loads vote activities; the inner data list of VoteActivityListBean is what the view
     * receives.
     */
    public void getVoteList(HashMap<String, Object> config) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6471aafdddcfa", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                VoteActivityListBean data = (VoteActivityListBean) JSONUtils.parseBean(response.getData(), VoteActivityListBean.class);
                mIList.getVoteListSuccess(data.getData());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                mIList.getListFail(msg);

            }
        });
    }

    /**
     * Loads one vote activity's details and forwards the whole VoteDetBean.
     */
    public void getVoteDet(HashMap<String, Object> config) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6471b58972d63", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                VoteDetBean data = (VoteDetBean) JSONUtils.parseBean(response.getData(), VoteDetBean.class);
                mIList.getVoteDetSuccess(data);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                mIList.getListFail(msg);

            }
        });
    }

    /**
     * Submits a vote action built from config. The reply body is not parsed; success is reported
     * only through the argument-less OperateSuccess.
     */
    public void getVoteOperate(HashMap<String, Object> config) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6471bea73d773", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIList.OperateSuccess();
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                // From this method to the end of the class, failures both show msg as a toast and
                // pass it to getListFail; the earlier list methods only pass it to getListFail.
                ToastUtil.show(context, msg);
                mIList.getListFail(msg);

            }
        });
    }

    /**
     * Loads the full entry list of a vote with caller parameters and forwards the inner data list
     * of VoteAllListBean.
     */
    public void getVoteListAll(HashMap<String, Object> config) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6471ba456d98a", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                VoteAllListBean data = (VoteAllListBean) JSONUtils.parseBean(response.getData(), VoteAllListBean.class);
                mIList.getVoteAllListSuccess(data.getData());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                ToastUtil.show(context, msg);
                mIList.getListFail(msg);

            }
        });
    }

    /**
     * Loads a participant's vote detail with caller parameters and forwards the whole
     * PersonalVoteDetailBean.
     */
    public void getJoinDet(HashMap<String, Object> config) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6471bd134adfb", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                PersonalVoteDetailBean data = (PersonalVoteDetailBean) JSONUtils.parseBean(response.getData(), PersonalVoteDetailBean.class);
                mIList.getPersonalVoteDetailSuccess(data);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                ToastUtil.show(context, msg);
                mIList.getListFail(msg);

            }
        });

    }

    /**
     * Posts a comment built from config; the reply body is discarded and the view is told only
     * through commentSuccess.
     */
    public void VoteAddComment(HashMap<String, Object> config) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6471bef6bd6f8", true);
        requestInfo.putAll(config);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIList.commentSuccess();
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                ToastUtil.show(context, msg);
                mIList.getListFail(msg);

            }
        });

    }

    /**
     * Fetches one page of comments for a join_log_id; both values are sent exactly as the caller
     * passes them.
     */
    public void getCommentList(String join_log_id, String page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("64747b0e4fbd1", true);
        requestInfo.put("join_log_id", join_log_id);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The whole VoteCommentBean is forwarded rather than an inner list, unlike most
                // list calls in this class.
                VoteCommentBean data = (VoteCommentBean) JSONUtils.parseBean(response.getData(), VoteCommentBean.class);
                mIList.commentList(data);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean response, Exception exception, String msg) {
                ToastUtil.show(context, msg);
                mIList.getListFail(msg);

            }
        });

    }



    /**
     * Callback contract between this presenter and its view. Every method has an empty default
     * body, so a view overrides only the replies it needs, and any reply it does not override is
     * dropped without effect.
     */
    public interface IList {
        /**
         * The Integer varargs carry the item count; getList and getLiveList pass exactly one
         * value, the size of the parsed list.
         */
        default void getListSuccess(List<HomeBottomCardBean.DataDTO> list, Integer... integers) {

        }

        default void getBannerSuccess(List<HomeBannerBean> list) {

        }

        default void getBannerContentSuccess(MessageDetBean mMessageDetBean) {

        }

        default void getTransactionTypeSuccess(List<TransactionTypeBean> data) {

        }

        default void getTransactionListSuccess(List<TransactionListBeam.DataDTO> data) {

        }

        default void getActivityListSuccess(List<ActivityBean.DataDTO> data) {

        }

        default void getActivityDetSuccess(ActDetBean data) {

        }

        default void getFriendAndMarryListSuccess(List<FriendAndMarryListBean.DataDTO> data) {

        }

        default void getVoteListSuccess(List<VoteActivityListBean.DataDTO> data) {

        }

        default void getVoteDetSuccess(VoteDetBean data) {

        }

        default void getVoteAllListSuccess(List<VoteAllListBean.DataDTO> data) {

        }

        default void getPersonalVoteDetailSuccess(PersonalVoteDetailBean data) {

        }

        /**
         * Shared failure callback for every request except getBannerContent; msg is the message
         * handed to the listener by the network layer.
         */
        default void getListFail(String msg) {

        }

        default void commentSuccess() {

        }

        /**
         * Carries no data because getVoteOperate does not parse its reply.
         */
        default void OperateSuccess() {

        }

        /**
         * Delivered by getCommentList once for each page requested.
         */
        default void commentList(VoteCommentBean data) {

        }
    }
}
