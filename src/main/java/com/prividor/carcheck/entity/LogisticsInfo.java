/*
 * Holds one tracking lookup result as plain fields filled through setters, with its trail kept as
 * a list of LogisticsList entries in data. The comName, nu and data getters never return null:
 * they give an empty string or a new empty list instead. The other getters return the stored value
 * unchanged.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogisticsInfo implements Serializable {

	private String com;
	private String condition;
	private String ischeck;
	private String message;
	private String nu;
	private String state;
	private String status;
	private String comName;
	private List<LogisticsList> data;

	public String getCom() {
		return com;
	}

	public String getComName() {
		return comName == null ? "" : comName;
	}

	public String getCondition() {
		return condition;
	}

	public List<LogisticsList> getData() {
		// When no list was set, each call returns a fresh empty ArrayList, so items added to that
		// result are not kept in this object.
		return data == null ? new ArrayList<>() : data;
	}

	public String getIscheck() {
		return ischeck;
	}

	public String getMessage() {
		return message;
	}

	public String getNu() {
		return nu == null ? "" : nu;
	}

	public String getState() {
		return state;
	}

	public String getStatus() {
		return status;
	}

	public void setCom(String com) {
		this.com = com;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setData(List<LogisticsList> data) {
		this.data = data;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNu(String nu) {
		this.nu = nu;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
