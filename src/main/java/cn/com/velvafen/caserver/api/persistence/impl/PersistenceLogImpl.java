/*
 * Implements Persistence by printing a fixed success banner on execute, ignoring the version
 * argument. A static initializer fills LOCAL_IP with the local host address, which main prints.
 */
package cn.com.velvafen.caserver.api.persistence.impl;

import cn.com.velvafen.caserver.api.persistence.Persistence;
import cn.com.velvafen.caserver.model.sysm.SysmVersion;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * 日志持久化层实现
 */
public class PersistenceLogImpl implements Persistence {

	private static String LOCAL_IP = "";
	static{
		getLocalIp();
	}
	@Override
	public void execute(SysmVersion version) {
		System.out.println("===========Application Operate Success=========");
	} 
	
	/**
	 * 获取本机IP
	 */
	public static void getLocalIp() {
		// The lookup runs only while LOCAL_IP is null or empty, so calls after a success do
		// nothing. On UnknownHostException the stack trace is printed and LOCAL_IP stays empty.
		if(LOCAL_IP == null || "".equals(LOCAL_IP)){
			try {
				LOCAL_IP = InetAddress.getLocalHost().getHostAddress();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void main(String[] args) {
		//打印本机IP
		getLocalIp();
		System.out.println(LOCAL_IP);
	}
}
