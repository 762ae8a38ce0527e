/*
 * Holds one video record as a plain serializable bean, with one getter and one setter per field
 * and no logic beyond null handling. Four string getters (name, submitTime, synopsis and videoUrl)
 * turn null into an empty string. Every other getter returns whatever was stored, null included.
 * Setters keep the reference they are given without checking it, so any object passed into an
 * Object-typed field stays shared with the caller.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class VideoSectionInfo implements Serializable {

    private String coverUrl;
    private String createTime;
    private String createUser;
    private String duration;
    /**
     * Typed as Object, so this field and the other Object fields accept any value, and readers
     * must check and cast what they get back.
     */
    private Object groupId;
    private String isDelete;
    private Object key;
    /**
     * Primitive ints such as limit, page, reveal, score, sort and views read as 0 until a setter
     * is called, so an unset value cannot be told apart from a stored zero.
     */
    private int limit;
    private String magnitude;
    private String name;
    private int page;
    private Object params;
    private String pid;
    private Object remark;
    private int reveal;
    private int score;
    private Object searchValue;
    private int sort;
    private String submitTime;
    private String synopsis;
    private String updateTime;
    private String updateUser;
    private String videoId;
    private Object videoName;
    private String videoUrl;
    private int views;

    public String getCoverUrl() {
        // Unlike the video URL getter, this passes null straight through, so callers must
        // null-check the cover URL.
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDuration() {
        return duration;
    }

    public Object getGroupId() {
        return groupId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public Object getKey() {
        return key;
    }

    public int getLimit() {
        return limit;
    }

    public String getMagnitude() {
        return magnitude;
    }

    public String getName() {
        // Maps null to an empty string, so a caller sees "" both when no name was set and when an
        // empty one was.
        return name == null ? "" : name;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public String getPid() {
        return pid;
    }

    public Object getRemark() {
        return remark;
    }

    public int getReveal() {
        return reveal;
    }

    public int getScore() {
        return score;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getSort() {
        return sort;
    }

    public String getSubmitTime() {
        // Same null-to-empty mapping as the name, so code parsing this time must still handle "".
        return submitTime == null ? "" : submitTime;
    }

    public String getSynopsis() {
        return synopsis == null ? "" : synopsis;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getVideoId() {
        return videoId;
    }

    public Object getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        // Returns "" instead of null, so a missing URL has to be detected with isEmpty rather than
        // a null check.
        return videoUrl == null ? "" : videoUrl;
    }

    public int getViews() {
        return views;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMagnitude(String magnitude) {
        this.magnitude = magnitude;
    }

    public void setName(String name) {
        // Stores null as given; only the getter replaces it with an empty string.
        this.name = name;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setReveal(int reveal) {
        this.reveal = reveal;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(Object videoName) {
        this.videoName = videoName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
