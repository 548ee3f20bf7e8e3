/*
 * Serializable bean that carries only a response code and a remark as strings, each with a plain
 * getter and setter.
 */
package cn.com.velvafen.caserver.model;

import java.io.Serializable;

public class SmsInfo implements Serializable {

	/**
	 * Both fields are null until set.
	 */
	private String responseCode;
	private String responseRemark;

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseRemark() {
		return responseRemark;
	}

	public void setResponseRemark(String responseRemark) {
		this.responseRemark = responseRemark;
	}

}
