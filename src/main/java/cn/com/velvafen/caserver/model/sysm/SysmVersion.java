/*
 * Serializable bean that pairs a code string with a response code and remark. All three fields are
 * null until set.
 */
package cn.com.velvafen.caserver.model.sysm;

import java.io.Serializable;

public class SysmVersion implements Serializable {

	/**
	 * This field is the only difference from SysCode, which holds just the response pair.
	 */
	private String code;
	private String responseCode;
	private String responseRemark;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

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
