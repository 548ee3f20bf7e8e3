/*
 * Client-side entry for sending a text message through the APISMSService RMI singleton. sendSms
 * resolves the APIAuth via CaServer.getAPIAuth and checks it with Prop.verifyProp under
 * CaConfig.AUTH. It then rejects a null SmsInfo locally and only after that makes the remote call.
 * Each failure comes back as a ResponseEntity rather than an exception.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.APISMSService;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.common.CaServer;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.SmsInfo;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public class SMSService {
	
	/**
	 * Created once at class load; getInstance returns it on every call.
	 */
	private static SMSService smsService = new SMSService();
	
	private SMSService(){}
	
	public static SMSService getInstance(){
		return smsService;
	}

	public ResponseEntity<SmsInfo> sendSms(APIAuth apiAuth,SmsInfo smsInfo){
		ResponseEntity<SmsInfo> responseEntity = null;
		apiAuth = CaServer.getAPIAuth(apiAuth);
		// Uses the AUTH permission, not the QUERY one that QueryService checks.
		boolean verified = Prop.verifyProp(CaConfig.AUTH,apiAuth);
		if(verified == false){
			responseEntity = new ResponseEntity<SmsInfo>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		// A null message fails locally with API_FAIL rather than FAILURE. The code goes on a new
		// SmsInfo placed in the entity while the APIAuth is left as is, so callers must check the
		// entity's code for this case.
		if(smsInfo == null){
			smsInfo = new SmsInfo();
			responseEntity = new ResponseEntity<SmsInfo>();
			smsInfo.setResponseCode(APIEnum.API_FAIL.getResCode());
			smsInfo.setResponseRemark(APIEnum.API_FAIL.getResRemark()+",[smsInfo]短信对象不能为空");
			responseEntity.setApiAuth(apiAuth);
			responseEntity.setEntity(smsInfo);
			return responseEntity;
		}
		
		try {
			responseEntity = APISMSService.getInstance().sendSms(apiAuth, smsInfo);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<SmsInfo>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<SmsInfo>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			// Unlike QueryService, both RMI failures here append the exception message to the
			// remark.
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}

}
