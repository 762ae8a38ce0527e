/*
 * Holds one product line of an order: product id, name, photo, quantity, unit price and
 * bookkeeping fields, filled through setters. Only the name, photo and price getters replace null,
 * with an empty string or BigDecimal.ZERO; every other getter returns the stored value as it is.
 * It is Serializable and is the element type of the details list in OrderDetailInfo.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderGoodsInfo implements Serializable {

	private String pid;
	private String orderId;
	private String productId;
	/**
	 * Primitive int, so a quantity that was never set reads as 0.
	 */
	private int productNum;
	/**
	 * Kept as BigDecimal so price arithmetic avoids binary floating-point rounding;
	 * getProductPrice reports a missing price as zero.
	 */
	private BigDecimal productPrice;
	/**
	 * Typed as Object, so the service price is not treated as a number here; callers must check
	 * its runtime type before using it.
	 */
	private Object servicePrice;
	private Object rebate;
	private Object key;
	private Object params;
	private int limit;
	private Object groupId;
	private int page;
	private String createUser;
	private String createTime;
	private Object updateUser;
	private Object updateTime;
	private String isDelete;
	private Object searchValue;
	private Object remark;
	private String productName;
	private String productPhoto;

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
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

	public String getOrderId() {
		return orderId;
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

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName == null ? "" : productName;
	}

	public int getProductNum() {
		return productNum;
	}

	public String getProductPhoto() {
		// A missing photo yields an empty string, so callers that load it must treat the empty
		// string as no image.
		return productPhoto == null ? "" : productPhoto;
	}

	public BigDecimal getProductPrice() {
		// A null price comes back as BigDecimal.ZERO, so multiplying by the quantity needs no null
		// check. For example, 12.50 times 2 gives 25.00, and an unset price gives 0.
		return productPrice == null ? BigDecimal.ZERO : productPrice;
	}

	public Object getRebate() {
		return rebate;
	}

	public Object getRemark() {
		return remark;
	}

	public Object getSearchValue() {
		return searchValue;
	}

	public Object getServicePrice() {
		// Returns the raw Object, possibly null; no default is substituted here.
		return servicePrice;
	}

	public Object getUpdateTime() {
		return updateTime;
	}

	public Object getUpdateUser() {
		return updateUser;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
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

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public void setProductPhoto(String productPhoto) {
		this.productPhoto = productPhoto;
	}

	public void setProductPrice(BigDecimal productPrice) {
		this.productPrice = productPrice;
	}

	public void setRebate(Object rebate) {
		this.rebate = rebate;
	}

	public void setRemark(Object remark) {
		this.remark = remark;
	}

	public void setSearchValue(Object searchValue) {
		this.searchValue = searchValue;
	}

	public void setServicePrice(Object servicePrice) {
		this.servicePrice = servicePrice;
	}

	public void setUpdateTime(Object updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUser(Object updateUser) {
		this.updateUser = updateUser;
	}
}
