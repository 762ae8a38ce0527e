/*
 * Holds one record's values in private fields behind plain getters and setters, including a
 * BigDecimal price. Four getters replace null: getDepict, getName and getPhoto return an empty
 * string, and getPrice returns BigDecimal.ZERO, so callers can do string work or arithmetic
 * without a null check. The remaining getters return the stored value as is, and setters store
 * their argument without any check.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsInfo implements Serializable {

    /**
     * changeCount, num and status are ints; unset they read as 0, and no setter rejects negative
     * values.
     */
    private int changeCount;
    private String createTime;
    private String createUser;
    private String depict;
    /**
     * factoryId is typed Object, so it takes an id of any class and must be cast by the reader.
     */
    private Object factoryId;
    private Object groupId;
    private String isDelete;
    private Object key;
    private int limit;
    private String name;
    private int num;
    private int page;
    private Object params;
    private String photo;
    private String pid;
    /**
     * price uses BigDecimal, so amounts keep exact decimal digits instead of binary floating-point
     * rounding.
     */
    private BigDecimal price;
    private Object remark;
    private Object searchValue;
    private int status;
    private Object updateTime;
    private Object updateUser;

    public int getChangeCount() {
        return changeCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDepict() {
        // Returns "" for a null depict; the field itself stays null until setDepict is called.
        if (depict == null)
            return "";
        return depict;
    }

    public Object getFactoryId() {
        return factoryId;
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

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public String getPhoto() {
        // Same empty-string fallback for photo, so callers test isEmpty() rather than null to see
        // whether one was set.
        if (photo == null)
            return "";
        return photo;
    }

    public String getPid() {
        return pid;
    }

    public BigDecimal getPrice() {
        // An unset price reads as zero: for example, getPrice().multiply(BigDecimal.valueOf(3))
        // gives 0 rather than throwing, so an unset price cannot be told apart from a price of 0.
        if (price == null)
            return BigDecimal.ZERO;
        return price;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getStatus() {
        return status;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setFactoryId(Object factoryId) {
        this.factoryId = factoryId;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(BigDecimal price) {
        // A null argument is stored as null; getPrice substitutes BigDecimal.ZERO only on read.
        this.price = price;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }
}
