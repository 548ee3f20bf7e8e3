/*
 * Serializable bean of a user's code, name, real name, password, sex and creation time, each with
 * a plain getter and setter.
 */
package cn.com.velvafen.caserver.model.sysm;

import java.io.Serializable;
import java.util.Date;

public class SysmUser implements Serializable {

	private String code;
	private String name;
	private String realname;
	private String password;
	/**
	 * Primitive int, so it reads 0 rather than null when never set.
	 */
	private int sex;
	/**
	 * The Date reference is stored and returned as is, so a change made through it shows up in
	 * this object.
	 */
	private Date createTime;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
