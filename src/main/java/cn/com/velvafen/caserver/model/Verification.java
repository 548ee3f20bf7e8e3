/*
 * Serializable bean of three strings, a type, a name and a password. Each is set and read back as
 * given, with no checks or defaults.
 */
package cn.com.velvafen.caserver.model;

import java.io.Serializable;

public class Verification implements Serializable {

	private String type;
	private String name;
	private String password;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
