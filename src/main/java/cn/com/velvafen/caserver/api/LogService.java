/*
 * Sends a string as a syslog message through SyslogUtil to the address in Prop.IP_PORT and reports
 * the outcome as a fixed JSON string: responseCode "0" on success, "-1" if name resolution or any
 * other I/O step fails.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.SyslogUtil;

import java.io.IOException;
import java.net.UnknownHostException;

public class LogService {
	
	private static LogService logService = new LogService();
	
	private LogService(){
	}
	
	public static LogService getInstance(){
		return logService;
	}
	
	/**
	 * 发送服务器日志
	 * @param data
	 */
	public String sendLog(String data){
		try {
			SyslogUtil.sendSyslog(Prop.IP_PORT, data);
			return "{\"responseCode\":\"0\",\"responseRemark\":\"操作成功\"}";
		} catch (UnknownHostException e) {
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
			return "{\"responseCode\":\"-1\",\"responseRemark\":\"操作失败\"}";
		} catch (IOException e) {
			System.err.print(APIEnum.API_ERROR.getResRemark());
			e.printStackTrace();
			return "{\"responseCode\":\"-1\",\"responseRemark\":\"操作失败\"}";
		}
	}
	
}
