/*
 * Holds a set of lists and rule texts, each in its own field with a plain getter and setter and no
 * logic. The five list fields (job, salary, height, mike_time, pkend) hold sequences of values,
 * and the text fields hold rule and agreement content. Nothing is parsed, copied or checked, so a
 * list passed to a setter stays shared with the caller and every field is null until set.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

import java.util.List;

public class SinglePageBean {

    /**
     * job : ["经纪公司","人力资源", "IT\/互联网\/通讯", "金融", "房地产\/建筑", "商业服务", "贸易\/物流\/交通\/运输", "批发\/零售", "制造业", "娱乐\/传媒\/体育", "酒店\/餐饮", "美容\/保健\/保洁", "企业管理", "物业管理", "招商\/外贸","教育培训", "政府\/公共事业", "政府\/非营利组织","翻译\/法律", "生物\/医疗", "会计\/审计", "保安\/安检", "家政", "影视制作", "主播", "摄像摄影", "时尚\/模特","健身\/陪练/造型", "运营/技术", "公关\/产品", "职员\/操作工","其他"]
     * mike_time : [3,5,10,15,20,30,40,50,60,90]
     * salary : ["3-5万","5-10万","10-20万","20-50万","50-100万"]
     * height : [
     * "140", "141", "142", "143", "144", "145", "146", "147", "148", "149", "150", "151",
     * "152", "153", "154", "155", "156", "157", "158", "159", "160", "161", "162", "163",
     * "164", "165", "166", "167", "168", "169", "170", "171", "172", "173", "174", "175",
     * "176", "177", "178", "179", "180", "181", "182", "183", "184", "185", "186", "187",
     * "188", "189", "190", "191", "192", "193", "194", "195", "196", "197", "198", "199"
     * ]
     * kefu :
     * live_rule : 直播规则
     * gurad_rule : 守护规则
     * vip_rule : vip规则
     * withdraw_rule : 提现规则
     * invate_rule :
     * cancel_rule :
     * privacy_agreement : <p>wqewqe</p>
     * user_agreement : <p>riuotruioit</p>
     * apply_pirce : 1000.0
     */

    private String kefu;
    private String live_rule;
    private String gurad_rule;
    private String vip_rule;
    private String withdraw_rule;
    private String invate_rule;
    /**
     * This is typed Object, unlike the other rule fields, so readers check its runtime type before
     * casting; the sample shows an empty value.
     */
    private Object cancel_rule;
    /**
     * The sample values are wrapped in <p> tags, so shown as plain text they would include the
     * markup; user_agreement has the same form.
     */
    private String privacy_agreement;
    private String user_agreement;
    /**
     * This amount is kept as text, with the sample "1000.0" having one decimal place, so parse it
     * before arithmetic rather than comparing strings.
     */
    private String apply_pirce;
    /**
     * The only list of Integer here; the sample has ten entries, running from 3 to 90.
     */
    private List<Integer> mike_time;
    private List<String> job;
    private List<String> salary;
    /**
     * This does not appear in the listing above, so it stays null unless set.
     */
    private List<String> pkend;
    /**
     * Heights are held as strings; the sample runs from 140 through 199, which is 60 entries, so
     * numeric use needs Integer.parseInt on each.
     */
    private List<String> height;

    public List<String> getJob() {
        return job;
    }

    public void setJob(List<String> job) {
        this.job = job;
    }

    public List<Integer> getMike_time() {
        return mike_time;
    }

    public void setMike_time(List<Integer> mike_time) {
        this.mike_time = mike_time;
    }

    public List<String> getSalary() {
        return salary;
    }

    public void setSalary(List<String> salary) {
        this.salary = salary;
    }

    public List<String> getHeight() {
        return height;
    }

    public void setHeight(List<String> height) {
        this.height = height;
    }

    /**
     * The sample shows empty kefu text, so expect empty text as well as null.
     */
    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public String getLive_rule() {
        return live_rule;
    }

    public void setLive_rule(String live_rule) {
        this.live_rule = live_rule;
    }

    public String getGurad_rule() {
        return gurad_rule;
    }

    public void setGurad_rule(String gurad_rule) {
        this.gurad_rule = gurad_rule;
    }

    public String getVip_rule() {
        return vip_rule;
    }

    public void setVip_rule(String vip_rule) {
        this.vip_rule = vip_rule;
    }

    public String getWithdraw_rule() {
        return withdraw_rule;
    }

    public void setWithdraw_rule(String withdraw_rule) {
        this.withdraw_rule = withdraw_rule;
    }

    public String getInvate_rule() {
        return invate_rule;
    }

    public void setInvate_rule(String invate_rule) {
        this.invate_rule = invate_rule;
    }

    public Object getCancel_rule() {
        return cancel_rule;
    }

    public void setCancel_rule(Object cancel_rule) {
        this.cancel_rule = cancel_rule;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getApply_pirce() {
        return apply_pirce;
    }

    public void setApply_pirce(String apply_pirce) {
        this.apply_pirce = apply_pirce;
    }

    public List<String> getPkend() {
        return pkend;
    }

    public void setPkend(List<String> pkend) {
        this.pkend = pkend;
    }
}
