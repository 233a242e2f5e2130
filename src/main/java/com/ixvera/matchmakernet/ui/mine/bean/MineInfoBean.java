/*
 * Holds a user's profile as one flat set of fields covering identity, personal details, location,
 * counters, vip data and several status flags. Each field has a plain getter and setter with no
 * validation or conversion. The types are mixed, with some flags as int and others as String, so
 * callers must check a field's type before comparing it.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class MineInfoBean {
    private String address;
    private String age;
    private String autograph;
    /**
     * birthday, age and chinese_zodiac are independent Strings; setting birthday does not update
     * the other two.
     */
    private String birthday;
    private String car_status;
    /**
     * certified and is_real are ints that read 0 when unset, while woman_matchmaker_certified is a
     * String that reads null.
     */
    private int certified;
    private String children;
    private String chinese_zodiac;
    private String city;
    /**
     * datas_integrity is a String and is not parsed or range-checked here.
     */
    private String datas_integrity;
    private String education_background;
    /**
     * fan_num and follow_num are Strings while free_num is an int, so an absent free_num reads 0
     * but an absent fan_num reads null.
     */
    private String fan_num;
    private String follow_num;
    private int free_num;
    private String head_img;
    private String height;
    private String hobby;
    /**
     * id is an int here, while FocusAndGuardBean keeps its id as a String, so comparing ids across
     * the two needs a conversion such as String.valueOf(id).
     */
    private int id;
    /**
     * invite_code is stored as text without format checks.
     */
    private String invite_code;
    /**
     * is_black, is_follow and is_personality_recommendation are ints, and a missing value reads 0
     * because Java initialises int fields to 0.
     */
    private int is_black;
    private int is_follow;
    private int is_personality_recommendation;
    private int is_real;
    /**
     * is_vip is a String, vip is an int and vip_last_time is a String. The three are set
     * independently, and nothing here keeps them consistent.
     */
    private String is_vip;
    /**
     * lastid is kept as an opaque String and not interpreted here.
     */
    private String lastid;
    /**
     * live_status is an int while room_status, beside room_id, is a String, so the two status
     * fields are compared in different ways.
     */
    private int live_status;
    private String marriage;
    private String mobile;
    private String nation;
    private String occupation;
    /**
     * place, place_city and place_province are separate from address and city; setting one does
     * not fill the others.
     */
    private String place;
    private String place_city;
    private String place_province;
    private String position;
    private String room_id;
    private String room_status;
    /**
     * salary, height and weight are Strings, so any numeric use needs parsing by the caller.
     */
    private String salary;
    /**
     * sex is an int and reads 0 when unset, as in BlackNameBean and FocusAndGuardBean.
     */
    private int sex;
    /**
     * tag and hobby are single Strings, not lists; any splitting into items happens outside this
     * class.
     */
    private String tag;
    /**
     * tencent_id is stored as given and not checked.
     */
    private String tencent_id;
    /**
     * user_money is a String amount, so arithmetic on it needs a decimal parse first, as
     * ReturnMoneyActivity does with BigDecimal for its own amount.
     */
    private String user_money;
    private String user_nickname;
    private int vip;
    private String vip_last_time;
    private String weight;
    private String woman_matchmaker_certified;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCar_status() {
        return car_status;
    }

    public void setCar_status(String car_status) {
        this.car_status = car_status;
    }

    public int getCertified() {
        return certified;
    }

    public void setCertified(int certified) {
        this.certified = certified;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getChinese_zodiac() {
        return chinese_zodiac;
    }

    public void setChinese_zodiac(String chinese_zodiac) {
        this.chinese_zodiac = chinese_zodiac;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDatas_integrity() {
        return datas_integrity;
    }

    public void setDatas_integrity(String datas_integrity) {
        this.datas_integrity = datas_integrity;
    }

    public String getEducation_background() {
        return education_background;
    }

    public void setEducation_background(String education_background) {
        this.education_background = education_background;
    }

    public String getFan_num() {
        return fan_num;
    }

    public void setFan_num(String fan_num) {
        this.fan_num = fan_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_personality_recommendation() {
        return is_personality_recommendation;
    }

    public void setIs_personality_recommendation(int is_personality_recommendation) {
        this.is_personality_recommendation = is_personality_recommendation;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlace_city() {
        return place_city;
    }

    public void setPlace_city(String place_city) {
        this.place_city = place_city;
    }

    public String getPlace_province() {
        return place_province;
    }

    public void setPlace_province(String place_province) {
        this.place_province = place_province;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_status() {
        return room_status;
    }

    public void setRoom_status(String room_status) {
        this.room_status = room_status;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTencent_id() {
        return tencent_id;
    }

    public void setTencent_id(String tencent_id) {
        this.tencent_id = tencent_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVip_last_time() {
        return vip_last_time;
    }

    public void setVip_last_time(String vip_last_time) {
        this.vip_last_time = vip_last_time;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWoman_matchmaker_certified() {
        return woman_matchmaker_certified;
    }

    public void setWoman_matchmaker_certified(String woman_matchmaker_certified) {
        this.woman_matchmaker_certified = woman_matchmaker_certified;
    }
}
