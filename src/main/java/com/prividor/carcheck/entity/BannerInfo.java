/*
 * Carries one banner item as a serializable bean and exposes it to the com.stx.xhb banner library
 * through BaseBannerInfo, whose two methods hand the banner its image URL and title. The bean's
 * own getters and the interface methods read the same fields but treat null differently.
 * getPathUpload turns a null path into an empty string, while getXBannerUrl and getXBannerTitle
 * return pathUpload and title unchanged. Every other member is a plain getter and setter pair with
 * no checks.
 */
package com.prividor.carcheck.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;

public class BannerInfo implements Serializable, BaseBannerInfo {
    private String pathUpload;
    private String pid;
    private Object rmk;
    private Object contentEdit;
    private String title;
    private Object readcount;
    /**
     * isshowSel, sort and type are ints that read as 0 when never set; nothing in this class
     * orders or filters by them.
     */
    private int isshowSel;
    private int sort;
    private int type;
    /**
     * Most fields here are typed Object, link among them rather than a String, so their setters
     * take any value and readers must check the runtime type before use.
     */
    private Object createTime;
    private Object remark;
    private Object updateUser;
    private Object searchValue;
    private Object typeidSelsource;
    private Object groupId;
    private Object key;
    /**
     * limit and page read as 0 until set and are not range-checked here.
     */
    private int limit;
    private String isDelete;
    private int page;
    private Object params;
    private Object recommendSel;
    private Object link;
    private Object createUser;
    private Object updateTime;

    public Object getContentEdit() {
        return contentEdit;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public Object getGroupId() {
        return groupId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public int getIsshowSel() {
        return isshowSel;
    }

    public Object getKey() {
        return key;
    }

    public int getLimit() {
        return limit;
    }

    public Object getLink() {
        return link;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public String getPathUpload() {
        // Returns an empty string for a null pathUpload so string calls on the result cannot fail
        // on null; the stored field itself stays null.
        return pathUpload == null ? "" : pathUpload;
    }

    public String getPid() {
        return pid;
    }

    public Object getReadcount() {
        return readcount;
    }

    public Object getRecommendSel() {
        return recommendSel;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getRmk() {
        return rmk;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Object getTypeidSelsource() {
        return typeidSelsource;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setContentEdit(Object contentEdit) {
        this.contentEdit = contentEdit;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsshowSel(int isshowSel) {
        this.isshowSel = isshowSel;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLink(Object link) {
        this.link = link;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPathUpload(String pathUpload) {
        this.pathUpload = pathUpload;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReadcount(Object readcount) {
        this.readcount = readcount;
    }

    public void setRecommendSel(Object recommendSel) {
        this.recommendSel = recommendSel;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setRmk(Object rmk) {
        this.rmk = rmk;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeidSelsource(Object typeidSelsource) {
        this.typeidSelsource = typeidSelsource;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public String getXBannerUrl() {
        // Returns the raw pathUpload, not getPathUpload(), so the banner library receives null
        // when no path was set; changing one of these getters does not change the other.
        return pathUpload;
    }

    @Override
    public String getXBannerTitle() {
        // Returns the raw title, which may be null; neither title getter in this class gives it a
        // default.
        return title;
    }
}
