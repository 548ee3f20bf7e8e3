/*
 * Serializable wrapper around a single APIAuth, which stays null until setApiAuth is called.
 */
package cn.com.velvafen.caserver.model;

import java.io.Serializable;

public class LoginResultSet implements Serializable {

	private APIAuth apiAuth;

	public APIAuth getApiAuth() {
		return apiAuth;
	}

	public void setApiAuth(APIAuth apiAuth) {
		this.apiAuth = apiAuth;
	}

}
