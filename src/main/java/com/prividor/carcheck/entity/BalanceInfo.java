/*
 * Holds one balance record as a serializable bean: the amounts before, of and after a change as
 * BigDecimal, a record id and user id, audit fields and paging values. Each field is reached
 * through a plain getter and setter, with no checks and no links between fields. Nothing keeps
 * afterBalance equal to beforeBalance plus balance; each amount is stored exactly as set.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class BalanceInfo implements Serializable {
    /**
     * Unlike balance, afterBalance and beforeBalance have no null default: their getters return
     * null until a value is set, so callers doing arithmetic on them must check first.
     */
    private BigDecimal afterBalance;

    private BigDecimal balance;
    private BigDecimal beforeBalance;
    /**
     * type and updateType are primitives, so an unset value reads as 0 rather than null, and an
     * unset 0 cannot be told apart from an explicit zero.
     */
    private int type;
    private String userId;
    private String pid;
    private String createTime;
    /**
     * Fields typed Object take any value through their setters, so a reader must check and cast
     * what it gets back.
     */
    private Object createUser;
    private Object updateUser;
    private Object updateTime;
    private Object searchValue;
    private Object remark;
    private Object params;
    private String isDelete;
    private int updateType;
    private Object groupId;
    private Object key;
    /**
     * limit and page are ints that read as 0 when never set; neither the getters nor the setters
     * check their range.
     */
    private int limit;
    private int page;

    public BigDecimal getAfterBalance() {
        return afterBalance;
    }

    public BigDecimal getBalance() {
        // Returns BigDecimal.ZERO when balance is null, so callers can add or compare it without a
        // null check; setBalance(null) is still accepted and is only hidden at read time.
        return balance == null ? BigDecimal.ZERO : balance;
    }

    public BigDecimal getBeforeBalance() {
        return beforeBalance;
    }

    public String getCreateTime() {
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

    public Object getSearchValue() {
        return searchValue;
    }

    public int getType() {
        return type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public int getUpdateType() {
        return updateType;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setAfterBalance(BigDecimal afterBalance) {
        this.afterBalance = afterBalance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setBeforeBalance(BigDecimal beforeBalance) {
        this.beforeBalance = beforeBalance;
    }

    public void setCreateTime(String createTime) {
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

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
