/*
 * Holds a question record with stem, topic, type, score, three cover URLs, and answer, resolve and
 * reveal values, in a mutable bean with pass-through setters. Here answer, resolve, reveal,
 * isDelete and the time and user fields are typed Object, so their getters return whatever was set
 * without a cast. Only the three cover URL getters return "" for null. getTopic and getStem return
 * null when unset, unlike ExamErrorInfo, where getTopic is null-safe.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

/**
 * Serialization works only while every value put into the Object-typed fields is serializable; the
 * class accepts any Object there.
 */
public class ExamInfo implements Serializable {

    /**
     * answer is Object here but String in ExamErrorInfo, so copying it across needs a cast or
     * String.valueOf. String.valueOf turns a null into the text "null".
     */
    private Object answer;
    private String coverUrlA;
    private String coverUrlB;
    private String coverUrlC;
    private Object createTime;
    private Object createUser;
    private Object groupId;
    /**
     * isDelete is Object here but a String in the other beans, so equals against a String constant
     * is false unless a String was actually stored.
     */
    private Object isDelete;
    private Object key;
    /**
     * limit, page and score start at 0 and take any int without a range check.
     */
    private int limit;
    private int page;
    private Object params;
    private String pid;
    private Object remark;
    private Object resolve;
    private Object reveal;
    private int score;
    private Object searchValue;
    private String stem;
    private String topic;
    /**
     * type is an int, so an unset type reads 0 and cannot be told apart from an explicit 0; this
     * differs from CompanyInfo, where type is a String.
     */
    private int type;
    private Object updateTime;
    private Object updateUser;

    public Object getAnswer() {
        return answer;
    }

    /**
     * Null becomes "" for each of the three cover URLs, so callers can test isEmpty() without a
     * null check.
     */
    public String getCoverUrlA() {
        return coverUrlA == null ? "" : coverUrlA;
    }

    public String getCoverUrlB() {
        return coverUrlB == null ? "" : coverUrlB;
    }

    public String getCoverUrlC() {
        return coverUrlC == null ? "" : coverUrlC;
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

    public Object getIsDelete() {
        return isDelete;
    }

    public Object getKey() {
        return key;
    }

    public int getLimit() {
        return limit;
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

    public Object getResolve() {
        return resolve;
    }

    public Object getReveal() {
        return reveal;
    }

    public int getScore() {
        return score;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public String getStem() {
        return stem;
    }

    /**
     * Returns null when unset, whereas ExamErrorInfo.getTopic substitutes "" in the same case.
     */
    public String getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public void setCoverUrlA(String coverUrlA) {
        this.coverUrlA = coverUrlA;
    }

    public void setCoverUrlB(String coverUrlB) {
        this.coverUrlB = coverUrlB;
    }

    public void setCoverUrlC(String coverUrlC) {
        this.coverUrlC = coverUrlC;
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

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setLimit(int limit) {
        this.limit = limit;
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

    public void setResolve(Object resolve) {
        this.resolve = resolve;
    }

    public void setReveal(Object reveal) {
        this.reveal = reveal;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }
}
