/*
 * Sends an SMS through the remote server bound as smsService, looking it up in the RMI registry at
 * IP and PORT on every call and passing apiAuth and smsInfo across unchanged.
 */
package cn.com.velvafen.caserver.api.service;

import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.rmi.SMSService;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.SmsInfo;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class APISMSService {

	public static final String IP = Prop.SMS_IP;

	/**
	 * Parsed when the class loads; a non-numeric SMS_PORT fails class initialization.
	 */
	public static final int PORT = Integer.parseInt(Prop.SMS_PORT);

	private static APISMSService apiSMSService = new APISMSService();

	private APISMSService () {}

	public static APISMSService getInstance () {
		return apiSMSService;
	}

	public ResponseEntity<SmsInfo> sendSms (APIAuth apiAuth, SmsInfo smsInfo)
			throws RemoteException , NotBoundException
	{
		Registry registry = LocateRegistry.getRegistry(IP, PORT);
		SMSService service = (SMSService) registry.lookup("smsService");
		return service.sendSms(apiAuth, smsInfo);
	}
}
