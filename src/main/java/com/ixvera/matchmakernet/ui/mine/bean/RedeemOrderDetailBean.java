/*
 * Holds the detail of one order as plain fields: top-level totals, statuses and ids, three nested
 * static types for group, reminder and address data, and a list of per-item lines. Every method
 * only reads or writes one field, with no validation, conversion or copying. So no call order is
 * needed, and a list or nested object passed to a setter stays shared with the caller. Amounts are
 * kept as decimal text such as "88.00" and most flags and ids as int, so callers parse amounts
 * before doing arithmetic.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

import java.util.List;

/**
 * Field names copy the snake_case keys in the listing above, so a mapper that binds by field name
 * needs no renaming. Renaming a field here breaks that match.
 */
public class RedeemOrderDetailBean {

    /**
     * activity_type : 0
     * aid : 0
     * cancel_time : 0
     * cost_integral : 0
     * cost_price_total : 0.00
     * coupon_id : 0
     * coupon_money : 0.00
     * create_time : 1715762090
     * goods_is_sale : 1
     * group_info : {"create_time":""}
     * integral_reduce : 0
     * invoice_status : 0
     * is_delete : 0
     * is_integral_reduce : 1
     * is_remind : {"hour":0,"info":1}
     * order_goods_list : [{"activity_id":0,"cost_price":"0.00","create_time":1715762090,"express_company_id":0,"goods_id":2,"goods_money":"88.00","goods_name":"吾特联名泫雅同款棒球服男款美式复古工装外套情侣装春秋上衣男潮牌","goods_thumb":"9c005dc6f755a52af5f8e540002e9705.jpg","is_aftersale":1,"is_evaluate":0,"is_pure_integral":"0","is_refund":1,"nonrefundable":0,"num":1,"order_sn":"3343664441644566528","order_status":0,"refund_balance_money":"0.00","refund_money":"0.00","refund_real_money":"0.00","refund_reason":"","refund_require_money":"0.00","refund_shipping_code":"","refund_shipping_company":"","refund_status":0,"refund_time":0,"refund_type":0,"remark":"","sales_integral":0,"sender_id":1,"share_sign":"","shipping_status":0,"shop_price":"88.00","sku_id":18,"sku_name":"xxl/蓝色/悟特圣诞款"}]
     * order_info : {"address_id":0,"city":"北京市","consign_time":0,"consign_time_adjust":0,"district":"市辖区","express_price":"0.00","finish_time":0,"label_name":"","order_sn":"3343664441644566528","province":"北京","remark":"","shipping_company_id":0,"sign_time":0}
     * order_money : 88.00
     * order_refund_status : 0
     * order_sn : 3343664441644566528
     * order_type : 1
     * pay_status : 0
     * pay_time : 0
     * pay_type :
     * payable_money : 88.00
     * product_id : 0
     * real_balance : 0.00
     * real_money : 0.00
     * reduce_money : 0.00
     * refund_day : 0
     * return_id : 0
     * send_type : 0
     * sender_id : 1
     * status : 0
     * transaction_id :
     * update_time : 0
     * user_id : 27
     */

    private int activity_type;
    private int aid;
    private String cancel_time;
    private int cost_integral;
    /**
     * Amounts like this are decimal text such as "0.00". Parse them with BigDecimal, not double,
     * before adding: in double 0.1 + 0.2 gives 0.30000000000000004, while BigDecimal gives 0.3.
     */
    private String cost_price_total;
    private int coupon_id;
    private String coupon_money;
    /**
     * This is text, while OrderGoodsListBean.create_time is an int, so comparing an order time
     * with a line time needs one side converted first.
     */
    private String create_time;
    /**
     * Flags and ids like this are int, so an unset field reads 0 and cannot be told apart from a 0
     * that was set explicitly.
     */
    private int goods_is_sale;
    /**
     * This is null until set, so check it before calling getCreate_time on it; the same holds for
     * is_remind and order_info.
     */
    private GroupInfoBean group_info;
    private int integral_reduce;
    private String invoice_status;
    private int is_delete;
    /**
     * is_integral_reduce and integral_reduce are separate ints, and setting one does not change
     * the other.
     */
    private int is_integral_reduce;
    private IsRemindBean is_remind;
    private OrderInfoBean order_info;
    /**
     * order_money, payable_money, real_money and reduce_money are stored separately as received.
     * No method derives one from the others, so they agree only if the values passed to the
     * setters agreed.
     */
    private String order_money;
    private int order_refund_status;
    /**
     * This is a String because the sample order number has 19 digits, far past int's maximum of
     * 2147483647; text also keeps any leading zeros intact.
     */
    private String order_sn;
    private int order_type;
    private int pay_status;
    private String pay_time;
    /**
     * The sample shows an empty value here, so expect empty text as well as null; transaction_id
     * is listed the same way.
     */
    private String pay_type;
    /**
     * The sample lists "88.00" here and in order_money. With BigDecimal, compareTo treats "88.00"
     * and "88.0" as equal, while equals does not, because equals also compares scale.
     */
    private String payable_money;
    private int product_id;
    private String real_balance;
    private String real_money;
    private String reduce_money;
    /**
     * This is text although the sample value is a plain 0, so a numeric check needs parsing first;
     * invoice_status and update_time are also text.
     */
    private String refund_day;
    private int return_id;
    private int send_type;
    /**
     * Each OrderGoodsListBean line also carries a sender_id, and the two are set independently, so
     * they can differ.
     */
    private int sender_id;
    private int status;
    private String transaction_id;
    private String update_time;
    private int user_id;
    /**
     * This is null until set, so iterate only after a null check. The getter hands back this same
     * list object, so edits made through it change this bean.
     */
    private List<OrderGoodsListBean> order_goods_list;

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getCost_integral() {
        return cost_integral;
    }

    public void setCost_integral(int cost_integral) {
        this.cost_integral = cost_integral;
    }

    public String getCost_price_total() {
        return cost_price_total;
    }

    public void setCost_price_total(String cost_price_total) {
        this.cost_price_total = cost_price_total;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getGoods_is_sale() {
        return goods_is_sale;
    }

    public void setGoods_is_sale(int goods_is_sale) {
        this.goods_is_sale = goods_is_sale;
    }

    public GroupInfoBean getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupInfoBean group_info) {
        this.group_info = group_info;
    }

    public int getIntegral_reduce() {
        return integral_reduce;
    }

    public void setIntegral_reduce(int integral_reduce) {
        this.integral_reduce = integral_reduce;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIs_integral_reduce() {
        return is_integral_reduce;
    }

    public void setIs_integral_reduce(int is_integral_reduce) {
        this.is_integral_reduce = is_integral_reduce;
    }

    public IsRemindBean getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(IsRemindBean is_remind) {
        this.is_remind = is_remind;
    }

    /**
     * Returns the stored nested object itself, so setters called on the result change this bean's
     * data.
     */
    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public int getOrder_refund_status() {
        return order_refund_status;
    }

    public void setOrder_refund_status(int order_refund_status) {
        this.order_refund_status = order_refund_status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getReal_balance() {
        return real_balance;
    }

    public void setReal_balance(String real_balance) {
        this.real_balance = real_balance;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public String getReduce_money() {
        return reduce_money;
    }

    public void setReduce_money(String reduce_money) {
        this.reduce_money = reduce_money;
    }

    public String getRefund_day() {
        return refund_day;
    }

    public void setRefund_day(String refund_day) {
        this.refund_day = refund_day;
    }

    public int getReturn_id() {
        return return_id;
    }

    public void setReturn_id(int return_id) {
        this.return_id = return_id;
    }

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public List<OrderGoodsListBean> getOrder_goods_list() {
        return order_goods_list;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to that list show
     * up here.
     */
    public void setOrder_goods_list(List<OrderGoodsListBean> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    /**
     * Wraps one text create_time, which is empty in the listing, so expect empty text as well as
     * null.
     */
    public static class GroupInfoBean {
        /**
         * create_time :
         */

        private String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * Holds two ints, hour and info, each 0 until set; the setters accept any int with no range
     * check.
     */
    public static class IsRemindBean {
        /**
         * hour : 0
         * info : 1
         */

        private int hour;
        private int info;

        /**
         * Returns the stored int directly, which is 0, not null, when never set.
         */
        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getInfo() {
            return info;
        }

        public void setInfo(int info) {
            this.info = info;
        }
    }

    /**
     * Holds address and logistics values for the order. Province, city and district are separate
     * strings, with no combined form here apart from receiver_address.
     */
    public static class OrderInfoBean {
        /**
         * address_id : 0
         * city : 北京市
         * consign_time : 0
         * consign_time_adjust : 0
         * district : 市辖区
         * express_price : 0.00
         * finish_time : 0
         * label_name :
         * order_sn : 3343664441644566528
         * province : 北京
         * remark :
         * shipping_company_id : 0
         * sign_time : 0
         */

        private int address_id;
        private String city;
        /**
         * The time fields here are int, unlike the text create_time and pay_time of the outer
         * class, and they read 0 until set.
         */
        private int consign_time;
        private int consign_time_adjust;
        private String district;
        /**
         * This is decimal text like the outer amounts, so parse it before adding it to a total.
         */
        private String express_price;
        private int finish_time;
        private String label_name;
        /**
         * Repeats the outer order_sn as its own field. Nothing here keeps the two equal, so code
         * that matches them relies on equal values being set.
         */
        private String order_sn;
        private String province;
        /**
         * receiver_address, receiver_mobile and receiver_name do not appear in the listing above,
         * and if never set they stay null.
         */
        private String receiver_address;
        private String receiver_mobile;
        private String receiver_name;
        private String remark;
        private int shipping_company_id;
        private int sign_time;

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getConsign_time() {
            return consign_time;
        }

        public void setConsign_time(int consign_time) {
            this.consign_time = consign_time;
        }

        public int getConsign_time_adjust() {
            return consign_time_adjust;
        }

        public void setConsign_time_adjust(int consign_time_adjust) {
            this.consign_time_adjust = consign_time_adjust;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public int getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(int finish_time) {
            this.finish_time = finish_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * Returns null when never set, since no default is assigned.
         */
        public String getReceiver_address() {
            return receiver_address;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getShipping_company_id() {
            return shipping_company_id;
        }

        public void setShipping_company_id(int shipping_company_id) {
            this.shipping_company_id = shipping_company_id;
        }

        public int getSign_time() {
            return sign_time;
        }

        public void setSign_time(int sign_time) {
            this.sign_time = sign_time;
        }
    }

    /**
     * One ordered line with goods, sku, prices, quantity and per-line refund and shipping values.
     * Each is a separate field, so goods_money is stored as received and is not computed from
     * shop_price and num here.
     */
    public static class OrderGoodsListBean {
        /**
         * activity_id : 0
         * cost_price : 0.00
         * create_time : 1715762090
         * express_company_id : 0
         * goods_id : 2
         * goods_money : 88.00
         * goods_name : 吾特联名泫雅同款棒球服男款美式复古工装外套情侣装春秋上衣男潮牌
         * goods_thumb : 9c005dc6f755a52af5f8e540002e9705.jpg
         * is_aftersale : 1
         * is_evaluate : 0
         * is_pure_integral : 0
         * is_refund : 1
         * nonrefundable : 0
         * num : 1
         * order_sn : 3343664441644566528
         * order_status : 0
         * refund_balance_money : 0.00
         * refund_money : 0.00
         * refund_real_money : 0.00
         * refund_reason :
         * refund_require_money : 0.00
         * refund_shipping_code :
         * refund_shipping_company :
         * refund_status : 0
         * refund_time : 0
         * refund_type : 0
         * remark :
         * sales_integral : 0
         * sender_id : 1
         * share_sign :
         * shipping_status : 0
         * shop_price : 88.00
         * sku_id : 18
         * sku_name : xxl/蓝色/悟特圣诞款
         */

        private int activity_id;
        /**
         * cost_price and shop_price are separate decimal texts, and neither is computed from the
         * other here.
         */
        private String cost_price;
        /**
         * This is an int, whose maximum is 2147483647. The sample value 1715762090 fits, but
         * anything past that maximum cannot be held without changing the type to long.
         */
        private int create_time;
        private int express_company_id;
        private int goods_id;
        private String goods_money;
        private String goods_name;
        /**
         * The sample holds a bare file name with no scheme or host, so the value alone is not a
         * complete address.
         */
        private String goods_thumb;
        private int is_aftersale;
        private int is_evaluate;
        /**
         * This is text, unlike the int is_ flags around it, so compare it with String.equals
         * rather than numerically; the sample value is "0".
         */
        private String is_pure_integral;
        /**
         * is_refund and nonrefundable are independent ints, and nothing here forces them to agree,
         * so each is read as stored.
         */
        private int is_refund;

        private int nonrefundable;
        /**
         * The quantity is an int with no lower bound enforced, so 0 or negative values are stored
         * unchanged.
         */
        private int num;
        /**
         * A third copy of the order number, which matches the outer ones only when equal values
         * are set.
         */
        private String order_sn;
        private int order_status;
        /**
         * The refund amounts from refund_balance_money through refund_require_money are
         * independent decimal texts. None is derived from another here, so each is parsed on its
         * own.
         */
        private String refund_balance_money;
        private String refund_money;
        private String refund_real_money;
        private String refund_reason;
        private String refund_require_money;
        /**
         * The refund shipping code and company are text and empty in the sample, so expect empty
         * strings as well as null.
         */
        private String refund_shipping_code;
        private String refund_shipping_company;
        /**
         * refund_status, refund_time and refund_type are ints that read 0 until set, the same as
         * their sample values.
         */
        private int refund_status;
        private int refund_time;
        private int refund_type;
        private String remark;
        /**
         * This is an int, so it reads 0 until set, matching the sample.
         */
        private int sales_integral;
        private int sender_id;
        /**
         * This is empty in the sample, and the field holds whatever text is set, with no format
         * check.
         */
        private String share_sign;
        private int shipping_status;
        private String shop_price;
        private int sku_id;
        /**
         * The sample packs several attribute values into one string separated by '/', so any
         * per-attribute display has to split it.
         */
        private String sku_name;

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getExpress_company_id() {
            return express_company_id;
        }

        public void setExpress_company_id(int express_company_id) {
            this.express_company_id = express_company_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public void setGoods_money(String goods_money) {
            this.goods_money = goods_money;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public int getIs_aftersale() {
            return is_aftersale;
        }

        public void setIs_aftersale(int is_aftersale) {
            this.is_aftersale = is_aftersale;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public String getIs_pure_integral() {
            return is_pure_integral;
        }

        public void setIs_pure_integral(String is_pure_integral) {
            this.is_pure_integral = is_pure_integral;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public int getNonrefundable() {
            return nonrefundable;
        }

        public void setNonrefundable(int nonrefundable) {
            this.nonrefundable = nonrefundable;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getRefund_balance_money() {
            return refund_balance_money;
        }

        public void setRefund_balance_money(String refund_balance_money) {
            this.refund_balance_money = refund_balance_money;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public void setRefund_money(String refund_money) {
            this.refund_money = refund_money;
        }

        public String getRefund_real_money() {
            return refund_real_money;
        }

        public void setRefund_real_money(String refund_real_money) {
            this.refund_real_money = refund_real_money;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public String getRefund_require_money() {
            return refund_require_money;
        }

        public void setRefund_require_money(String refund_require_money) {
            this.refund_require_money = refund_require_money;
        }

        public String getRefund_shipping_code() {
            return refund_shipping_code;
        }

        public void setRefund_shipping_code(String refund_shipping_code) {
            this.refund_shipping_code = refund_shipping_code;
        }

        public String getRefund_shipping_company() {
            return refund_shipping_company;
        }

        public void setRefund_shipping_company(String refund_shipping_company) {
            this.refund_shipping_company = refund_shipping_company;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public int getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(int refund_time) {
            this.refund_time = refund_time;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(int refund_type) {
            this.refund_type = refund_type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSales_integral() {
            return sales_integral;
        }

        public void setSales_integral(int sales_integral) {
            this.sales_integral = sales_integral;
        }

        public int getSender_id() {
            return sender_id;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }

        public String getShare_sign() {
            return share_sign;
        }

        public void setShare_sign(String share_sign) {
            this.share_sign = share_sign;
        }

        public int getShipping_status() {
            return shipping_status;
        }

        public void setShipping_status(int shipping_status) {
            this.shipping_status = shipping_status;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public String getSku_name() {
            // Returns the stored text as is, which is null until setSku_name has been called.
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }
    }
}
