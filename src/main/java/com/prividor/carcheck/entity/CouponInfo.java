/*
 * Holds one coupon record, with its amounts, counts, date window and state, as a mutable bean, and
 * adds isOverTime to decide expiry from the end date. Values enter through setters unchecked. The
 * getters for details, endDate, name and pid turn null into "", and the two BigDecimal getters
 * turn null into BigDecimal.ZERO. isOverTime reads the end date through getEndDate, so the blankj
 * TimeUtils parser always receives a non-null string, and the parsed time is compared with the
 * current clock.
 */
package com.prividor.carcheck.entity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Unlike the other beans, this one has no Object-typed fields; every reference field is a String
 * or a BigDecimal, both serializable, so Java serialization of an instance does not depend on what
 * callers store.
 */
public class CouponInfo implements Serializable {

    private String beginDate;
    private String code;
    private String codeNum;
    private String createTime;
    private String createUser;
    private String details;
    /**
     * discount is a double while usedAmount and withAmount are BigDecimal; combining them exactly
     * needs a conversion such as BigDecimal.valueOf(discount) first.
     */
    private double discount;
    private String endDate;
    private String groupId;
    private String isDelete;
    private String key;
    private int limit;
    private String name;
    /**
     * num, surplusNum and usedNum are independent ints; no setter keeps them consistent with one
     * another, so any relation between them is left to the caller.
     */
    private int num;
    private int page;
    private String params;
    private String pid;
    private String remark;
    private String searchValue;
    /**
     * state and type are ints that default to 0, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int state;
    private int surplusNum;
    private int type;
    private String updateTime;
    private String updateUser;
    private BigDecimal usedAmount;
    private int usedNum;
    private BigDecimal withAmount;

    public String getBeginDate() {
        return beginDate;
    }

    public String getCode() {
        return code;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDetails() {
        return details == null ? "" : details;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * Returns "" for null, so isOverTime never hands a null string to the date parser.
     */
    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getKey() {
        return key;
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getNum() {
        return num;
    }

    public int getPage() {
        return page;
    }

    public String getParams() {
        return params;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public String getRemark() {
        return remark;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public int getState() {
        return state;
    }

    public int getSurplusNum() {
        return surplusNum;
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

    /**
     * Null becomes BigDecimal.ZERO, so a caller can add or compare amounts without a null check.
     * For example, getUsedAmount().compareTo(getWithAmount()) on a coupon whose amounts were never
     * set compares ZERO with ZERO and gives 0.
     */
    public BigDecimal getUsedAmount() {
        return usedAmount == null ? BigDecimal.ZERO : usedAmount;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public BigDecimal getWithAmount() {
        return withAmount == null ? BigDecimal.ZERO : withAmount;
    }

    /**
     * Parses the end date with the pattern yyyy-MM-dd HH:mm and returns false only when that
     * yields a Date strictly after the current time. Everything else counts as over time: an end
     * date equal to now, one already past, or one that gives no Date, such as an unset date or one
     * in a different layout. The pattern stops at minutes, so the parsed time falls on the start
     * of that minute. For example, an end one minute ahead gives a getTime() above getNowMills(),
     * so the result is false; once that minute is reached, the same coupon returns true.
     */
    public boolean isOverTime() {
        Date endDate = TimeUtils.string2Date(getEndDate(), "yyyy-MM-dd HH:mm");
        if (endDate != null && endDate.getTime() > TimeUtils.getNowMills()) {
            // Both branches write a warning-level log of the clock values before returning; the
            // boolean result does not depend on the logging.
            LogUtils.w("endDate.getTime111()" + endDate.getTime() + "TimeUtils.getNowMills111()" + TimeUtils.getNowMills());
            return false;
        } else {
            LogUtils.w("endDate.getTime222()" + "TimeUtils.getNowMills222()" + TimeUtils.getNowMills());
            return true;
        }
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey(String key) {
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

    public void setParams(String params) {
        this.params = params;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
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

    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public void setWithAmount(BigDecimal withAmount) {
        this.withAmount = withAmount;
    }
}
