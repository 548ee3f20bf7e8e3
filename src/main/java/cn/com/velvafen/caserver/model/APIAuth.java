/*
 * Serializable bean that holds a request's app code, user name, password and API version together
 * with a response code and remark. Every field is a plain string with no validation or defaults.
 */
package cn.com.velvafen.caserver.model;

import java.io.Serializable;

public class APIAuth implements Serializable {

	private String appCode;
	private String userName;
	private String password;
	private String apiVersion;
	/**
	 * The response fields sit beside the request fields, so one instance can carry both the
	 * credentials sent and the result returned.
	 */
	private String responseCode;
	private String responseRemark;

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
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
