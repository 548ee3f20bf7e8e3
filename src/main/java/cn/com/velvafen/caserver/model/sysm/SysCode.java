/*
 * Serializable bean that holds just a response code and a remark as strings, with plain accessors.
 */
package cn.com.velvafen.caserver.model.sysm;

import java.io.Serializable;

public class SysCode implements Serializable {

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
