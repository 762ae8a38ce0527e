/*
 * Holds a question record in a mutable bean whose setters store values unchecked. It carries stem,
 * topic, three cover URLs, the answer, proper and correct strings, a score, and examId, problemId
 * and userId references. getCoverUrlA, getCoverUrlB, getCoverUrlC and getTopic return "" for null;
 * every other getter, getStem included, returns null when unset. Nothing here compares answer with
 * proper or fills in correct: those values arrive only through setters.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only while the values stored in the Object-typed
 * fields, such as groupId, remark and updateTime, are themselves serializable.
 */
public class ExamErrorInfo implements Serializable {

    private String answer;
    private String coverUrlA;
    private String coverUrlB;
    private String coverUrlC;
    private String createTime;
    private String createUser;
    /**
     * examId, problemId and userId are plain Strings that are never validated, so a null or empty
     * id passes through unchanged to whoever reads it.
     */
    private String examId;
    private Object groupId;
    private String isDelete;
    private Object key;
    private int limit;
    private Object logInfo;
    private Object menuName;
    /**
     * limit and page default to 0 and accept any int.
     */
    private int page;
    private Object params;
    private String pid;
    private String proper;
    private Object remark;
    /**
     * score and sort are ints defaulting to 0, so an unset score cannot be told apart from a real
     * score of 0.
     */
    private int score;
    private Object searchValue;
    private int sort;
    private String stem;
    private String topic;
    private Object updateTime;
    private Object updateUser;
    private String userId;
    /**
     * correct is a String rather than a boolean, so a caller must compare its text with equals,
     * and null means it was never set.
     */
    private String correct;
    private String problemId;

    public String getAnswer() {
        return answer;
    }

    public String getCorrect() {
        return correct;
    }

    /**
     * The three cover URL getters share the same null-to-"" rule, so a caller can use isEmpty() on
     * each to tell whether that URL was set and non-blank.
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

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getExamId() {
        return examId;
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

    public Object getLogInfo() {
        return logInfo;
    }

    public Object getMenuName() {
        return menuName;
    }

    public int getPage() {
        return page;
    }

    /**
     * params is typed Object, so the stored value comes back uncast and its type is up to whoever
     * set it.
     */
    public Object getParams() {
        return params;
    }

    public String getPid() {
        return pid;
    }

    public String getProblemId() {
        return problemId;
    }

    public String getProper() {
        return proper;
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

    public int getSort() {
        return sort;
    }

    /**
     * No fallback here: unlike getTopic, getStem may return null.
     */
    public String getStem() {
        return stem;
    }

    /**
     * An unset topic reads as "", but setTopic(null) still leaves the field itself null.
     */
    public String getTopic() {
        return topic == null ? "" : topic;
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

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setExamId(String examId) {
        this.examId = examId;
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

    public void setLogInfo(Object logInfo) {
        this.logInfo = logInfo;
    }

    public void setMenuName(Object menuName) {
        this.menuName = menuName;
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

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public void setProper(String proper) {
        this.proper = proper;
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

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setTopic(String topic) {
        this.topic = topic;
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
}
