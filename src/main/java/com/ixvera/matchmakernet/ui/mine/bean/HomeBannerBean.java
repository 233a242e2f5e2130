/*
 * Data holder for a banner entry. It keeps ids, name, thumb, href, size, sort, link type, start,
 * end, create and update times, video, type, is_login and rgb as strings, plus content as an
 * Object. Most string accessors map null to "": setters store "" instead of null, and getters
 * return "" while the field is still null. Callers can therefore call String methods on those
 * values without null checks. name, thumb and href are the exceptions, stored and returned exactly
 * as given.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

/**
 * @ClassName: HomeBannerBean
 */
public class HomeBannerBean {

    /**
     * Each field is null until its setter runs, which is why each guarded getter checks for null
     * again instead of relying on the setter.
     */
    private String id;
    private String typeid;
    private String status;
    private String name;
    /**
     * Untyped, so its runtime type depends on what was assigned; callers must check it before
     * casting.
     */
    private Object content;
    private String thumb;
    private String href;
    /**
     * Width, height and sort are kept as strings, not numbers, and are normalized like the other
     * guarded fields.
     */
    private String width;
    private String height;
    private String sort;
    private String link_type;
    private String start_time;
    private String end_time;
    private String create_time;
    private String update_time;
    private String video;
    private String type;
    private String is_login;
    private String rgb;


    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getTypeid() {
        return typeid == null ? "" : typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid == null ? "" : typeid;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setWidth(String width) {
        this.width = width == null ? "" : width;
    }

    public void setHeight(String height) {
        this.height = height == null ? "" : height;
    }

    public void setSort(String sort) {
        this.sort = sort == null ? "" : sort;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type == null ? "" : link_type;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time == null ? "" : start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time == null ? "" : end_time;
    }

    public void setVideo(String video) {
        this.video = video == null ? "" : video;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login == null ? "" : is_login;
    }

    /**
     * name, thumb and href have plain accessors, so null passes through in both directions.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * For example, getStatus() returns "" before setStatus is called, and setStatus(null) also
     * stores "".
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getWidth() {
        return width == null ? "" : width;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public String getSort() {
        return sort == null ? "" : sort;
    }

    public String getLink_type() {
        return link_type == null ? "" : link_type;
    }

    public String getStart_time() {
        return start_time == null ? "" : start_time;
    }

    public String getEnd_time() {
        return end_time == null ? "" : end_time;
    }

    public String getCreate_time() {
        return create_time == null ? "" : create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time == null ? "" : create_time;
    }

    public String getUpdate_time() {
        return update_time == null ? "" : update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time == null ? "" : update_time;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getIs_login() {
        return is_login == null ? "" : is_login;
    }

    /**
     * rgb is normalized to "" like the others; nothing here checks its format.
     */
    public String getRgb() {
        return rgb == null ? "" : rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb == null ? "" : rgb;
    }
}
