/*
 * Holds one car record as mutable fields with matching getters and setters and no other logic.
 * Only the car date, car name, frame and pid getters turn null into an empty string; the rest
 * return what was stored, including null. Fields typed as Object accept a value of any type. The
 * int fields limit, page and state read as 0 until they are set.
 */
package com.prividor.carcheck.entity;

/**
 * Does not implement Serializable, unlike the order and logistics types, so Java serialization of
 * an object graph that contains it throws NotSerializableException.
 */
public class MyCarInfo {

	private String bindDate;
	private String carDate;
	private String carId;
	private String carName;
	/**
	 * Declared as Object, so the stored value keeps whatever type was assigned, and callers must
	 * cast or inspect it themselves.
	 */
	private Object createTime;
	private Object createUser;
	private String frame;
	private Object groupId;
	private String isDelete;
	private Object key;
	/**
	 * Primitive int, so an unset limit reads as 0, and a stored 0 cannot be told apart from a
	 * missing value.
	 */
	private int limit;
	private String ownerId;
	private int page;
	private Object params;
	private String pid;
	private Object remark;
	private Object searchValue;
	private int state;
	private Object updateTime;
	private Object updateUser;
	private String userId;

	public String getBindDate() {
		return bindDate;
	}

	public String getCarDate() {
		// Returns an empty string for a null car date, so string calls on the result need no null
		// check.
		return carDate == null ? "" : carDate;
	}

	public String getCarId() {
		// May return null, unlike the car name and frame getters.
		return carId;
	}

	public String getCarName() {
		return carName == null ? "" : carName;
	}

	public Object getCreateTime() {
		return createTime;
	}

	public Object getCreateUser() {
		return createUser;
	}

	public String getFrame() {
		return frame == null ? "" : frame;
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

	public String getOwnerId() {
		return ownerId;
	}

	public int getPage() {
		return page;
	}

	public Object getParams() {
		return params;
	}

	public String getPid() {
		return pid == null ? "" : pid;
	}

	public Object getRemark() {
		return remark;
	}

	public Object getSearchValue() {
		return searchValue;
	}

	public int getState() {
		return state;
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

	public void setBindDate(String bindDate) {
		this.bindDate = bindDate;
	}

	public void setCarDate(String carDate) {
		this.carDate = carDate;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public void setCreateTime(Object createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(Object createUser) {
		this.createUser = createUser;
	}

	public void setFrame(String frame) {
		this.frame = frame;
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

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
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

	public void setState(int state) {
		this.state = state;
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
