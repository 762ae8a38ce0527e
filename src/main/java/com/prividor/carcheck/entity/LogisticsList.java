/*
 * Holds one entry of a tracking trail as five string fields. Every getter turns a null field into
 * an empty string, so callers can show or compare the values without null checks.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

/**
 * Serializable, so entries can be serialized inside the data list of a LogisticsInfo.
 */
public class LogisticsList implements Serializable {

	private String context;
	private String time;
	private String ftime;
	private String status;
	private String statusCode;

	public String getContext() {
		return context == null ? "" : context;
	}

	public String getFtime() {
		return ftime == null ? "" : ftime;
	}

	public String getStatus() {
		return status == null ? "" : status;
	}

	public String getStatusCode() {
		return statusCode == null ? "" : statusCode;
	}

	public String getTime() {
		return time == null ? "" : time;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setFtime(String ftime) {
		this.ftime = ftime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
