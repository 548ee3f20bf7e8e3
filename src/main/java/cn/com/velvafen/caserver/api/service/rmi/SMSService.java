package cn.com.velvafen.caserver.api.service.rmi;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.SmsInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * 短信平台API调用方法
 */
public interface SMSService extends Remote {

	/**
	 * 发送短信
	 */
	 ResponseEntity<SmsInfo> sendSms (APIAuth apiAuth, SmsInfo smsInfo) throws RemoteException;

}
