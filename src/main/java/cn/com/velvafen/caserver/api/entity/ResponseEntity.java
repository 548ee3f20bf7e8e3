/*
 * Generic serializable holder that pairs an APIAuth record with a payload of any type T; both
 * fields stay null until their setters are called.
 */
package cn.com.velvafen.caserver.api.entity;

import cn.com.velvafen.caserver.model.APIAuth;

import java.io.Serializable;

public class ResponseEntity<T> implements Serializable {

	private APIAuth apiAuth;
	private T entity;

	public APIAuth getApiAuth() {
		return apiAuth;
	}

	public void setApiAuth(APIAuth apiAuth) {
		this.apiAuth = apiAuth;
	}

	public T getEntity() {
		return entity;
	}

	public void setEntity(T entity) {
		this.entity = entity;
	}

}
