/*
 * Holds one order's full record as fields filled through setters: buyer, sender and shipping
 * details, money amounts, coupon data and the list of goods. Most getters return stored values,
 * while several turn null into an empty string or BigDecimal.ZERO. getOrderTimeStr derives a
 * payment countdown from submitTime and the current clock. The deadline is thirty minutes after
 * submission, capped at 23:00 on the current day, and the uncapped case is handed to getTimeDiff.
 * getCoupon and getImagesList also compute their results instead of returning a field.
 */
package com.prividor.carcheck.entity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderDetailInfo implements Serializable {

	private String pid;
	private String userId;
	private int userType;
	private String senderId;
	private int senderType;
	private String senderName;
	private String code;
	private int orderType;
	private String orderNum;
	private String submitTime;
	/**
	 * Primitive int, so an order whose state was never set reads as 0.
	 */
	private int state;
	private String shippingUser;
	private String provinceId;
	private String cityId;
	private String countyId;
	private String address;
	private String shippingPhone;
	/**
	 * Money fields are BigDecimal so amounts keep exact decimal values; their getters report null
	 * as BigDecimal.ZERO.
	 */
	private BigDecimal shippingMoney;
	private String shippingSn;
	private String shippingName;
	private String shippingTime;
	/**
	 * Holds comma-separated entries that getImagesList splits into a list.
	 */
	private String paySign;
	private int payType;
	private BigDecimal money;
	private BigDecimal payMoney;
	private String payTime;
	private int productNum;
	private BigDecimal productMoney;
	private int exchange;
	private String rebate;
	private String programMoney;
	/**
	 * A boxed Integer so that null can mean no coupon; getCoupon looks only at whether it is null.
	 */
	private Integer coupon;
	private String couponId;
	private BigDecimal couponMoney;
	private String remark;
	private String complaintsScale;
	private String complaintsNum;
	private String accountBalance;
	private String key;
	private String params;
	private int limit;
	private String groupId;
	private String level;
	private int page;
	private String customerId;
	private String customerName;
	private String addressId;
	private String receiveTime;
	private String createUser;
	private String createTime;
	private String updateUser;
	private String updateTime;
	private String isDelete;
	private String searchValue;
	/**
	 * Item lines of the order; getDetails returns this list or null, with no empty-list default.
	 */
	private List<OrderGoodsInfo> details;

	public String getAccountBalance() {
		return accountBalance;
	}

	public String getAddress() {
		return address == null ? "" : address;
	}

	public String getAddressId() {
		return addressId;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCode() {
		return code == null ? "" : code;
	}

	public String getComplaintsNum() {
		return complaintsNum;
	}

	public String getComplaintsScale() {
		return complaintsScale;
	}

	public String getCountyId() {
		return countyId;
	}

	public Integer getCoupon() {
		// Returns 2 when no coupon value was set and 1 for any stored value. So setCoupon(5)
		// followed by getCoupon() gives 1, never 5.
		return coupon == null ? 2 : 1;
	}

	public String getCouponId() {
		return couponId == null ? "" : couponId;
	}

	public BigDecimal getCouponMoney() {
		// A missing coupon amount counts as zero, independent of the flag that getCoupon reports.
		return couponMoney == null ? BigDecimal.ZERO : couponMoney;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public List<OrderGoodsInfo> getDetails() {
		return details;
	}

	public int getExchange() {
		return exchange;
	}

	public String getGroupId() {
		return groupId;
	}

	public List<String> getImagesList() {
		// A null, empty or whitespace-only paySign gives null rather than an empty list, so
		// callers must check for null.
		if (StringUtils.isTrimEmpty(paySign)) return null;
		// Splits on commas into a mutable ArrayList: "a.jpg,b.jpg" gives two entries. String.split
		// drops trailing empty parts, so "a.jpg," gives one entry.
		return new ArrayList<>(Arrays.asList(paySign.split(",")));
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getKey() {
		return key;
	}

	public String getLevel() {
		return level;
	}

	public int getLimit() {
		return limit;
	}

	public BigDecimal getMoney() {
		return money == null ? BigDecimal.ZERO : money;
	}

	public String getOrderNum() {
		return orderNum;
	}


	/**
	 * 下单成功后半小时付款，没有付款自动取消
	 */
	public String getOrderTimeStr(){
		// A blank or missing submit time yields an empty string instead of a countdown.
		if (StringUtils.isTrimEmpty(submitTime)) return "";
		Date   lastdate  =   TimeUtils.string2Date(submitTime, "yyyy-MM-dd HH:mm:ss");
		// A submit time not in yyyy-MM-dd HH:mm:ss form fails to parse, and the method then
		// returns an empty string.
		if (lastdate == null) return "";
		Calendar cal=Calendar.getInstance();
		cal.setTime(lastdate);
		// The payment deadline is submission plus 1800000 ms, which is thirty minutes. For
		// example, a submission at 14:00:00 gives a deadline of 14:30:00.
		long  millions = cal.getTimeInMillis()+1800000L;
		Date date = new Date(millions);
		Calendar orderTime=Calendar.getInstance();
		orderTime.setTime(date);
		Calendar currentTime=Calendar.getInstance();
		Date currentDate=new Date();
		currentTime.setTime(currentDate);
		//获取当天23点时间毫秒数
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 23:00:00");
		Calendar time23= Calendar.getInstance();
		// Formats the current instant with a pattern whose time part is the literal 23:00:00, then
		// parses the text back. This gives today's date at 23:00:00 in the default time zone.
		time23.setTime(TimeUtils.string2Date(format.format(currentTime.getTimeInMillis()),"yyyy-MM-dd HH:mm:ss"));
		long currentDate23 = time23.getTimeInMillis();

		int CHour = currentTime.get(Calendar.HOUR_OF_DAY);   //现在几时

		int CMinute = currentTime.get(Calendar.MINUTE);   //现在几分

		//当前已过23时，订单视为已取消
		if (currentTime.getTimeInMillis() >= currentDate23) {

			// This check comes first, so the later branches only run before 23:00 today.
			return "已取消";

		} else if ((currentDate23 - currentTime.getTimeInMillis()) / (60000) <= 30 && orderTime.getTimeInMillis() > currentDate23) { //距23时不足半小时，倒计时到23时

			if (currentTime.getTimeInMillis() < currentDate23) {
				// Reached when fewer than 31 whole minutes remain before 23:00 (the division
				// truncates) and the thirty-minute deadline falls after 23:00. For example, an
				// order submitted at 22:45:00 has a deadline of 23:15:00; at 22:50:00 this shows a
				// countdown of 10:00 to 23:00 instead of 25:00 to the deadline.
				long countDown = (currentDate23 - currentTime.getTimeInMillis());
				// The gap, under 31 minutes, is formatted as a millisecond instant with mm:ss.
				// Under a whole-hour UTC offset, 600000 ms prints as 10:00.
				return new SimpleDateFormat("mm:ss").format(countDown);
			   } else {
				    return "已取消";
			}

		}else{           //倒计时到下单后半小时
			// Covers the remaining cases: more than 30 minutes left before 23:00, or a deadline at
			// or before 23:00. For example, for an order submitted at 14:00:00, at 14:10:00 this
			// shows 20:00, and after 14:30:00 it shows the cancelled label.
			return getTimeDiff(currentTime,orderTime);
		}
	}



	/**
	 * Counts down from beginTime to endTime as mm:ss. It returns the cancelled label once
	 * beginTime is not earlier than endTime, so equal times also count as cancelled.
	 */
	private String getTimeDiff(Calendar beginTime, Calendar endTime){
		if(beginTime.getTimeInMillis()<endTime.getTimeInMillis()){
			long countDown = (endTime.getTimeInMillis()-beginTime.getTimeInMillis());
			// Formats the millisecond gap as an instant, so only its minute and second fields
			// appear, and hours are not printed. A gap of 725000 ms shows 12:05 under a whole-hour
			// UTC offset.
			String simpleDateFormat = new SimpleDateFormat("mm:ss").format(countDown);
			return simpleDateFormat;
		}else{
			return "已取消";
		}
	}

	public int getOrderType() {
		return orderType;
	}

	public int getPage() {
		return page;
	}

	public String getParams() {
		return params;
	}

	public BigDecimal getPayMoney() {
		// A null payMoney reads as zero, so arithmetic on the result needs no null check.
		return payMoney == null ? BigDecimal.ZERO : payMoney;
	}

	public String getPaySign() {
		return paySign;
	}

	public String getPayTime() {
		return payTime == null ? "" : payTime;
	}

	public int getPayType() {
		return payType;
	}

	public String getPid() {
		return pid;
	}

	public BigDecimal getProductMoney() {
		return productMoney == null ? BigDecimal.ZERO : productMoney;
	}

	public int getProductNum() {
		return productNum;
	}

	public String getProgramMoney() {
		return programMoney;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getRebate() {
		return rebate;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public String getRemark() {
		return remark;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public String getSenderId() {
		return senderId;
	}

	public String getSenderName() {
		// A null sender name is returned as an empty string.
		return senderName == null ? "" : senderName;
	}

	public int getSenderType() {
		return senderType;
	}

	public BigDecimal getShippingMoney() {
		return shippingMoney == null ? BigDecimal.ZERO : shippingMoney;
	}

	public String getShippingName() {
		return shippingName == null ? "" : shippingName;
	}

	public String getShippingPhone() {
		return shippingPhone == null ? "" : shippingPhone;
	}

	public String getShippingSn() {
		return shippingSn;
	}

	public String getShippingTime() {
		return shippingTime;
	}

	public String getShippingUser() {
		return shippingUser == null ? "" : shippingUser;
	}

	public int getState() {
		return state;
	}

	public String getSubmitTime() {
		// Returns an empty string for an unset submit time, the same case that getOrderTimeStr
		// treats as having no countdown.
		return submitTime == null ? "" : submitTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public String getUserId() {
		return userId;
	}

	public int getUserType() {
		return userType;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setComplaintsNum(String complaintsNum) {
		this.complaintsNum = complaintsNum;
	}

	public void setComplaintsScale(String complaintsScale) {
		this.complaintsScale = complaintsScale;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}

	public void setCoupon(Integer coupon) {
		this.coupon = coupon;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setCouponMoney(BigDecimal couponMoney) {
		this.couponMoney = couponMoney;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDetails(List<OrderGoodsInfo> details) {
		this.details = details;
	}

	public void setExchange(int exchange) {
		this.exchange = exchange;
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

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}

	public void setPaySign(String paySign) {
		this.paySign = paySign;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setProductMoney(BigDecimal productMoney) {
		this.productMoney = productMoney;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public void setProgramMoney(String programMoney) {
		this.programMoney = programMoney;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setRebate(String rebate) {
		this.rebate = rebate;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderType(int senderType) {
		this.senderType = senderType;
	}

	public void setShippingMoney(BigDecimal shippingMoney) {
		this.shippingMoney = shippingMoney;
	}

	public void setShippingName(String shippingName) {
		this.shippingName = shippingName;
	}

	public void setShippingPhone(String shippingPhone) {
		this.shippingPhone = shippingPhone;
	}

	public void setShippingSn(String shippingSn) {
		this.shippingSn = shippingSn;
	}

	public void setShippingTime(String shippingTime) {
		this.shippingTime = shippingTime;
	}

	public void setShippingUser(String shippingUser) {
		this.shippingUser = shippingUser;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
}
