/*
 * Carries one record's values in private fields with a getter and setter each, plus a list of
 * ExamErrorInfo entries. Only getErrList changes what it returns: when the list was never set, or
 * was set to null, it hands back an empty list instead of null, so callers can iterate or check
 * size without a null test. All other getters return the stored value as is, and setters store
 * whatever they receive without validation.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//提交答案
public class ExamSubmitInfo implements Serializable {

    private String createTime;
    private String createUser;
    /**
     * examTime is a String here, while the same-named field in ExamNoticeInfo is an int; this
     * class does not convert between the two.
     */
    private String examTime;
    private Object groupId;
    private String isDelete;
    private Object key;
    private int limit;
    private int page;
    private Object params;
    /**
     * pass is kept as a String, not a boolean, so any comparison against it must match the exact
     * text stored.
     */
    private String pass;
    private int passScore;
    private String pid;
    private int problemNum;
    private Object remark;
    /**
     * score, passScore and sumScore are independent ints; nothing here derives one from the others
     * or checks them against each other.
     */
    private int score;
    private Object searchValue;
    private int sumScore;
    private String technicianId;
    private Object updateTime;
    private Object updateUser;
    private String userId;
    private String userName;

    /**
     * Stays null until setErrList is called; the list passed in is stored by reference, so later
     * changes to that list show through getErrList.
     */
    private List<ExamErrorInfo> errList;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public List<ExamErrorInfo> getErrList() {
        // The empty list returned for a null field is a new ArrayList on each call and is not
        // assigned back, so items added to it are not kept; to keep entries, build a list and pass
        // it to setErrList.
        if (errList == null)
            return new ArrayList<>();
        return errList;
    }

    public String getExamTime() {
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

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public String getPass() {
        return pass;
    }

    public int getPassScore() {
        return passScore;
    }

    public String getPid() {
        return pid;
    }

    public int getProblemNum() {
        return problemNum;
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

    public int getSumScore() {
        return sumScore;
    }

    public String getTechnicianId() {
        return technicianId;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setErrList(List<ExamErrorInfo> errList) {
        this.errList = errList;
    }

    public void setExamTime(String examTime) {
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

    public void setPage(int page) {
        this.page = page;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProblemNum(int problemNum) {
        this.problemNum = problemNum;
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

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public void setTechnicianId(String technicianId) {
        this.technicianId = technicianId;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
