/*
 * Collects server endpoint identifiers as string constants, each a short opaque code that getUrl
 * appends to BaseAppConfig.SERVICE_PATH to form a request address. Alongside them sit PAGE_SIZE
 * for list requests, two int flags for address editing, mutable location fields, and a second
 * createPhotoUrl whose base is this class's PHOTO_URL, not Constants.PHOTO_URL. The constants
 * carry no behaviour; only their string values matter. Two names holding the same string, such as
 * CONFIG and PK_EN_INFO, or LIST_OF_GIFTS_TO_GIVE and GIFT_GIVING_RANKING, therefore resolve to
 * the same address.
 */
package com.ixvera.matchmakernet.api;

import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.utils.StringUtils;

/**
 * Every member is static, so nothing here depends on an instance.
 */
public class NetUrlUtils {
    //支付宝支付
    public static final String ALIPAY = "5d7a088403825";
    //图片上传
    public static final String IMG_UPLOAD = "5d5fa8984f0c2";
    /**
     * Generic delete code with no heading; the more specific deletes such as MESSAGE_DELETE and
     * USER_PHOTOS_DELETE have codes of their own.
     */
    public static final String DELETE = "5dd6330bae65c";
    //房间公布活动
    public static final String PUBLIC_TRANS_INFO = "646dbaaba7724";
    //房间私聊已读未读 清空消息
    public static final String TRANS_INFO_DELETE = "646dbb8895dec";
    //私聊消息
    public static final String GET_TRANS_LIST = "646db9dbd0a5e";

    //根据参数获取不同房内消息业务关健词
    public static final String GET_TRANS_TYPE = "646c8f74da0bb";


    //    全部礼物
    public static final String LIST_OF_GIFTS_TO_GIVE = "623186f243846";
    /**
     * Holds the same string as PK_EN_INFO below, so getUrl builds one address for both names.
     */
    public static final String CONFIG = "621ec716e36a8";
    //获取腾讯服务信息
    public static final String SERVICE_IM_INFO = "6470257a7481b";
    /**
     * A separate code from SERVICE_IM_INFO above, even though both sit under the same heading.
     */
    public static final String SERVICE_IM_INFO_PHONE = "613c23cf9dc95";
    //邀请上麦选择用户
    public static final String INVITE_SELECT = "647f1545098cf";
    /**
     * A separate code from INVITE_SELECT above; both belong to the invite-on-mic group.
     */
    public static final String INVITE_SELECT_USER_LIST = "64dc3946818da";
    //邀请上麦
    public static final String INVITE_WHEAT = "647e8f99b5e98";
    //房间点赞
    public static final String ROOM_LIKES = "623bde755a9bd";
    //短视频
    public static final String GET_VIDEO_LIST = "647844338223a";
    /**
     * Listed in the short-video group next to GET_VIDEO_LIST, but with its own code.
     */
    public static final String GET_VIDEO_TYPE = "6502f1fcda254";

    /**
     * Shares its value with CONFIG; changing one string without the other sends the two names to
     * different endpoints.
     */
    public static final String PK_EN_INFO = "621ec716e36a8";

    //相亲资料
    public static final String USER_PHOTOS = "646c5ef8334c0";

    /**
     * Sits between USER_PHOTOS and USER_PHOTOS_DELETE in the profile-photo group, each with a
     * distinct code.
     */
    public static final String USER_PHOTOS_ADD = "646c5f3984861";

    //相亲资料删除
    public static final String USER_PHOTOS_DELETE = "646c5f7eb4fe2";

    //添加 编辑 视频
    public static final String USER_VIDEO = "646c65801b2f2";
    //PK
    public static final String APPLY_PK = "637b232130971";
     //PK连麦
    public static final String APPLY_PK_LIST = "637b237be66f8";
    //   PK 结束弹窗
    public static final String PK_END = "637b241bcfef5";
    //更新PK
    public static final String UPDATE_PK = "637b23b60f797";

    //连麦PK
    public static final String PK_LIANMAI_END = "637b2537a08f6";

    public static final String MINE_INFO = "5c78c4772da97";
    public static final String CURRENT_GUARD_MINE_FOCUSSTATE = "6243efa261107";

    //开通守护
    public static final String MY_OPEN_GUARDIAN = "623be28d2a883";
    //互相关注
    public static final String MUTUAL_CONCERN = "625a3b985b528";
    //房主踢人 oss相关
    public static final String HOMEOWNER_KICKS = "621c9369c71ff";
    /**
     * Grouped under the same heading as HOMEOWNER_KICKS, but a separate code.
     */
    public static final String GET_OSS_GETSTSVOUCHER = "621ed8c9a8aaf";
    //邀请列表
    public static final String MY_INVITE_LIST = "621360d3018af";
    //邀请人数
    public static final String INVITE_NUM = "6213616b4b268";
    //邀请码绑定
    public static final String BIND_INVITECODE = "64a54d2d58164";

    //房间内排行礼物榜  送礼物排行榜也用这个
    public static final String GIFT_GIVING_RANKING = "623186f243846";

    //    分享
    public static final String SHARE = "621331d8b236a";
    //   主机房间是否开播  主机开播后显示麦位，下麦后不显示
    public static final String IS_OPEN_ROOM = "625a7369d7371";
    //关闭直播
    public static final String CLOSE_LIVE = "621c916b3941a";
    //    系统赠送礼物
    public static final String SYSTEM_GIFT = "621f3a2a4f3dd";
    //账号安全 修改手机号
    public static final String MODIFY_PHONE = "5f6c915d69d1f";
    //房间详情
    public static final String ROOM_DETAILS = "6218a46f42190";
    //房间内麦位 在线用户列表
    public static final String ONLINE_LIST = "6218a7c2872c7";
    //房间列表
    public static final String ROOM_LIST = "62197e08aa6e8";
    //我的收益
    public static final String GET_MONEY = "5cc45274d6be9";
    //收益明细
    public static final String MONEY_LIST = "5cc45422e5c87";
    //创建房间
    public static final String CREATE_ROOM = "62188f9c4a015";
    //申请上麦
    public static final String APPLY_FOR_WHEAT = "6218a85f3f70c";
    //房间礼物点赞次数
    public static final String ROOM_GIFT_NUMBER = "64a7ebcdac1fb";
    //房间列表奖排行榜
    public static final String ROOM_PRIZE = "6478135a9dd2b";
    //送礼物
    public static final String SEND_GIFT = "622719022463c";
    //下麦
    public static final String UNDER_WHEAT = "621c8fcc45c5d";
    //加入/离开房间
    public static final String JOIN = "62104b32cb36b";
    //黑名单列表
    public static final String BLACKNAME_LIST = "6216e6f69f81e";
    //麦上用户离开房间
    public static final String MICAH_USER_LEAVES_THE_ROOM = "621c9085ea970";
    //添加黑名单
    public static final String BLACKNAME_OPERATE = "6216e632ad563";
    //关注取关
    public static final String FOCUS_ANDS_CANCEL = "5d7e38b5e7e31";
    //验证码
    public static final String GET_CODE = "5b5bdc44796e8";
    //验证码登录
    public static final String LOGIN_CODE = "5c78dca45ebc1";
    // 退出房间地图用到
    public static final String GET_ROOM_OUT_USER= "647efc9222b2b";
    //资料修改
    public static final String EDIT_INFO= "620c6662a477e";
    //发布朋友圈
    public static final String PUBLISH_DYNAMITIC= "620b1b8445849";
    //点赞 取消点赞
    public static final String THUMBUP_DYNAMITIC= "620b1f694a7b7";
    //评论动态
    public static final String DYNAMITIC_COMMENT= "620b1ab34a44e";
    //     *  粉丝和守护 status    1--粉丝    2-守护
    public static final String FANS_ANDS_GUARDS= "620b3fc88ab12";
    //删除我的动态
    public static final String DELETE_MINE_DYNAMITIC= "620b212de9b40";
    //动态详情
    public static final String DYNAMITIC_DETAIL= "620b19a71d449";
    //添加兴趣爱好
    public static final String INTEREST_ADD= "64673a2ac76b2";
    /**
     * Paired with INTEREST_ADD above in the interest group.
     */
    public static final String INTEREST_LIST= "646739edcede3";
    // 密码登录
    public static final String LOGIN_PWD = "5c78dbfd977cf";
    //验证是否实名认证
    public static final String URL_REAL_PERSON_CHECK = "6210a78081bcd";
    //注销取消 前的提交的数据
    public static final String SUBMIT_CANCEL = "622062f89d5ab";
    //注销原因
    public static final String GET_CANCEL_REASONS = "6220622e05588";
    //注销状态
    public static final String GET_CANCEL_STATUS = "622097869fdb2";
    //人脸比对
    public static final String URL_FACE_CONTRAST = "6210a14c1fb7e";
     //注册
    public final static String REGISTER = "5cad9f63e4f94";
    // 启动页
    public static final String GET_HOME_BANNER = "5c94aa1a043e7";
    // 首页
    public static final String HOME_LIST = "620db0883a4ed";
    //房间管理员列表
    public static final String ROOM_MANAGER_LIST= "6361ed954004f";
    // 基础详情 和排名列表
    public static final String VOTE_LIST= "6471aafdddcfa";
    // 轮播图详情
    public static final String GET_HOME_BANNER_CONTENT = "6530a3f3ec388";

    /**
     * Not final, so it can be reassigned at run time, and createPhotoUrl below reads it on every
     * call. It is a different base from Constants.PHOTO_URL, so which class's createPhotoUrl a
     * caller uses decides the prefix.
     */
    public static String PHOTO_URL = "https://app.example/api/v1/";
    // 动态投票
    public static final String JOIN_VOTE_DET = "6471bd134adfb";

    // 讨论区
    public static final String VOTE_COMMENT_LIST = "64747b0e4fbd1";
    // 对投票发表评论
    public static final String VOTE_ADD_COMMENT = "6471bef6bd6f8";
    // 对投票进行操作 0=取消,2=取消点赞,3=点赞
    public static final String VOTE_OPERATE = "6471bea73d773";
    // 详情
    public static final String VOTE_DET = "6471b58972d63";

    //线下相亲 全部 or 最热
    public static final String  VOTE_LIST_ALL= "6471ba456d98a";

    //趣活动 1、活动列表
    public static final String  GET_ACTIVITY_LIST= "646dfa435dcc3";
    //趣活动 详情  2、详情
    public static final String  GET_ACTIVITY_LIST_DET= "646dfcc69c62e";

    //消息详情
    public static final String  MESSAGE_DET= "646d6aa399c9d";
    //.趣活动 泡圈--9、社区动态 的列表和详情接口
    public static final String  CIRCLE_LIST= "620a1347a463f";
    //.趣活动 泡圈--9、社区动态 的列表和详情接口
    public static final String  CIRCLE_ACTIVITY= "61235afde08e5";
    /**
     * Shares the community-activity heading with CIRCLE_ACTIVITY above but uses its own code.
     */
    public static final String  CIRCLE_ACTIVITY_DETAIL= "61236cf5b6dc1";
    //消息列表
    public static final String  MESSAGE_LIST= "5cc56966e9287";
  //评论消息
    public static final String  MESSAGE_COMMENT= "6227060793fcf";
   //.趣活动 泡圈--9、社区动态 的拉黑和取关
    public static final String  ADD_REMOVE_BLACKLIST= "64a3bd8161b13";

     //.趣活动 泡圈--9、社区动态 全部消息
    public static final String  MESSAGE_ALL= "62314623f1ab6";

    //购买会员列表
    public static final String  BUYVIP_LIST= "620f3ca3bea64";

    //.11.趣活动 泡圈--访客列表
    public static final String  MESSAGE_VISITOR= "623d24e24fe64";

    //获取直播报告接口
    public static final String  LIVE_RECORD= "623192d9693ae";
    //添加标签
    public static final String  ADD_TAG= "62109595421a1";

    //.11.趣活动 泡圈  5.地址管理 4.2收货地址详情
    public static final String  ADDRESS_DETAIL= "5cadc769e4f16";
    //.11.趣活动 泡圈  5.地址管理 4.2修改收货地址
    public static final String  ADDRESS_EDIT= "5cadcf462e1ad";
    //.11.趣活动 泡圈  5.地址管理 4.2删除收货地址
    public static final String  ADDRESS_DELETE= "5cadd0d3a0c93";
    //.11.趣活动 泡圈  5.地址管理 4.2新增收货地址
    public static final String  ADDRESS_ADD= "5cadb304426d8";
    //.11.趣活动 泡圈  5.地址管理 4.2获取收货地址
    public static final String  ADDRESS_LIST= "5cadcdd909c17";
    //.11.趣活动 泡圈  5.地址管理 4.2设置默认收货地址
    public static final String  ADDRESS_SET_DEFAULT= "5ff5902086b3a";
    //.11.趣活动 泡圈  5.地址管理 4.2收货地址标签
    public static final String  ADDRESS_TAG= "5ff6859e3c4fd";
    //我的申请
    public static final String  APPLICATION= "62199f7008e6c";

    //申请通过
    public static final String  APPLICATION_OPERATION= "611b69b1095c2";
    //取消管理员
    public static final String  APPLICATION_OPERATION_USER= "64804791c4151";
    //2.1.查询推送通知的设置
    public static final String  GET_PUSH_SETTING= "64a54ce057054";

    //获取交友助手
    public static final String  GET_FRIEND_MARRY= "6471a85c5df3c";

    //  *   一一配置充值档次列表
    public static final String  CHARGE_RULE_LIST= "5cd2b4631e656";
    //   *  投票通知
    public static final String  NOTIFY_ZAN_NUMBER= "64817c26ca12f";
    //获取token 支付宝提现使用
    public static final String  GET_BIND_ACCOUNT= "5d7b9bd1c7d7c";
    //绑定提现账户
    public static final String  BIND_WITHDRAW_ACCOUNT= "5d7b7d4007529";

    //   *   提现
    public static final String  WITHDRAW= "5ce25d5e1ffb8";
    //提现规则
    public static final String  WITHDRAW_RULE_LIST= "5ff560e8c3278";
    //获取协议
    public static final String SINGLE_PAGE = "5d63befcb25d9";

    //申请退款
    public static final String APPLY_REFUND_MONEY = "646889889b8c9";

    //实名认证状态
    public static final String AUTH_STATUS = "5d6bb7f4c39ab";
    //第三方登录
    public static final String LOGIN_AUTH = "5d6baaec27b0d";
    //校验验证码
    public static final String VERIFY_CODE = "5f6db4db8abcf";
    //重置密码
    public static final String RESET_PWD = "5caeeba9866aa";
    /**
     * A variant of RESET_PWD with its own code; RESET_PWD_BYPHONE on the next line is another.
     */
    public static final String RESET_PWD_BYOLD = "5da9ab4c4c7af";
    public static final String RESET_PWD_BYPHONE = "62281ae412bd6";
    //支付密码
    public static final String CHECK_PAYPWD = "";
    public static final String MODIFY_PAYPWD = "";
    public static final String SETTING_PAYPWD = "";
    //注销
    public static final String CANCEL_RISK = "";
    /**
     * A different code from GET_CANCEL_REASONS above, even though both sit under cancellation
     * headings.
     */
    public static final String CANCEL_REASON = "5ff677038962c";
    //订单
    public static final String CREATE_ORDER = "5d784b976769e";
    /**
     * CANCEL, CONFIRM, REMIND and DELIVERY fall under the order heading with CREATE_ORDER; this
     * CANCEL is a different code from the account-cancellation ones.
     */
    public static final String CANCEL = "5ddcb385e1ccd";
    public static final String CONFIRM = "5dd63212b1c1b";
    public static final String REMIND = "5dd631e6d9ea8";
    public static final String DELIVERY = "5dd890cc4f3c6";
    //微信支付
    public static final String PAY_WECHAT = "5d7868c138418";
    //积分商品与订单
    public static final String POINTS_PRODUCT_LIST = "5db113922d297";
    /**
     * POINTS_PRODUCT_DETAIL through SCOREORDER_DETAIL continue the points goods and orders group
     * begun by POINTS_PRODUCT_LIST, each with a distinct code.
     */
    public static final String POINTS_PRODUCT_DETAIL = "5da6e7013ccbf";
    public static final String SCORE_PRODUCT_CONFIRM = "5db1769fb26fd";
    public static final String POINTS_ORDER_LIST = "5dd519b898b4a";
    public static final String POINTS_ORDER_BANLANCEPAY = "5e489f45a051d";
    public static final String SCOREORDER_DETAIL = "5d88ab98cbb1f";
    //消息
    public static final String GET_NEW_MESSAGE = "5d67ac9454d53";
    /**
     * MESSAGE_DELETE_ALL on the next line is a separate code, not a flag passed to this one.
     */
    public static final String MESSAGE_DELETE = "5cc56bffbfe7a";
    public static final String MESSAGE_DELETE_ALL = "65225d57094f3";
    //意见反馈
    public static final String SUGGESTIONS_TYPE = "5d63ba953ee01";
    /**
     * Together with SUGGESTIONS_TYPE and SUGGESTIONS_LIST it forms the feedback group, each with a
     * distinct code.
     */
    public static final String SUGGESTIONS_SUBMIT = "5cc3f28296cf0";
    public static final String SUGGESTIONS_LIST = "5cb97ad30ea88";
    //举报
    public static final String REPORT_TYPE = "6221c17f5244f";
    /**
     * Paired with REPORT_TYPE above in the report group.
     */
    public static final String REPORT_SUBMIT = "6221c1b273551";
    //禁言
    public static final String MUTE = "623442c7610bd";
    //版本更新
    public static final String GET_VERSION = "5f3de8d284639";
    //分页大小
    public static final int PAGE_SIZE = 10;

    /**
     * Independent of Constants.lat and Constants.lng: writing one pair leaves the other unchanged,
     * and both start empty.
     */
    public static String lat = "";// 纬度
    public static String lng = "";// 经度
    /**
     * ADD_ADDRESS and MODIFY_ADDRESS are int flags for the address screens, unlike the string
     * endpoint codes around them.
     */
    public final static int ADD_ADDRESS = 2;
    public final static int MODIFY_ADDRESS = 1;

    //拼接网络路径
    public static String createPhotoUrl(String url) {

        // Input that StringUtils.isEmpty judges empty yields "" instead of PHOTO_URL alone.
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        // A "https" address also starts with "http", so both schemes pass through unchanged, as
        // does a "file" URI.
        if (url.startsWith("http") || url.startsWith("file")) {
            return url;
        } else {
            // Plain concatenation with no slash inserted: "img/a.jpg" becomes PHOTO_URL followed
            // by "img/a.jpg". The base therefore has to end with "/", as its current value does.
            return PHOTO_URL + url;
        }
    }

    /**
     * Builds a request address by plain concatenation, e.g. SERVICE_PATH followed by LOGIN_CODE's
     * string. No separator is added, so SERVICE_PATH must supply any trailing slash.
     */
    public static String getUrl(String url) {
        return BaseAppConfig.SERVICE_PATH + url;
    }
}
