/*
 * Holds one record's values as private fields, each read and written only through its matching
 * getter and setter, with no logic between them and no checks on what is stored. Being
 * Serializable, an instance can be written out and read back with its field values. The int fields
 * start at 0 and the reference fields at null, and every getter in this class returns the stored
 * value unchanged, null included.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

//考试须知
public class ExamNoticeInfo implements Serializable {

    private String createTime;
    /**
     * Object-typed fields such as this one accept a value of any class, so a caller must check or
     * cast the type itself when reading it back.
     */
    private Object createUser;
    /**
     * Primitive int fields like this one cannot be null, so an unset value reads back as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int examTime;
    private Object groupId;
    private String isDelete;
    private Object key;
    private int limit;
    /**
     * Unlike the string getters in several sibling classes, getNotice does not substitute an empty
     * string, so a caller must handle null when notice was never set.
     */
    private String notice;
    private int page;
    private Object params;
    /**
     * passingGrade and score are separate int fields; nothing here compares one to the other or
     * derives either from the rest.
     */
    private int passingGrade;
    private String pid;
    private Object remark;
    private int score;
    private Object searchValue;
    private int topicNum;
    private int type;
    private String updateTime;
    private String updateUser;

    public String getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public int getExamTime() {
        return examTime;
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

    public String getNotice() {
        return notice;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public int getPassingGrade() {
        return passingGrade;
    }

    public String getPid() {
        return pid;
    }

    public Object getRemark() {
        return remark;
    }

    public int getScore() {
        return score;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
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

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPassingGrade(int passingGrade) {
        this.passingGrade = passingGrade;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
