/*
 * Forwards four account operations (an API version query, user and administrator password resets,
 * and a user unlock) to the APICommonService singleton, whose calls may throw the RMI exceptions
 * RemoteException and NotBoundException. Every method first swaps the caller's apiAuth for the
 * object returned by CaServer.getAPIAuth and works on that object from then on. The three write
 * operations must pass Prop.verifyProp against CaConfig.AUTH before any remote call, while
 * queryAPIVersion goes straight through. Remote failures never escape: each becomes a new
 * ResponseEntity whose apiAuth holds the APIEnum.FAILURE code and remark.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.APICommonService;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.common.CaServer;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.UserUnlock;
import cn.com.velvafen.caserver.model.bean.AdminResetPwd;
import cn.com.velvafen.caserver.model.bean.UserResetPwd;
import cn.com.velvafen.caserver.model.sysm.SysmAPIVersion;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public class CommonService {
	
	/**
	 * Created eagerly when the class loads; with the private constructor below, getInstance hands
	 * out this one shared instance, which holds no other state.
	 */
	private static CommonService commonService = new CommonService();
	
	private CommonService() {
	}
	
	public static CommonService getInstance() {
		return commonService;
	}

	
	/**
	 * 查询API版本
	 */
	public ResponseEntity<SysmAPIVersion> queryAPIVersion(APIAuth apiAuth) {
		// From here apiAuth is the object CaServer returns, so the response codes set in the catch
		// blocks land on that object, and it is what the response carries back.
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<SysmAPIVersion> responseEntity = null;
		try {
			// No Prop check on this path; whatever the remote call returns is handed back
			// unchanged.
			responseEntity = APICommonService.getInstance().queryAPIVersion(apiAuth);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<SysmAPIVersion>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			// Only the RemoteException branch appends the exception message, so a failure remark R
			// with message M becomes R followed directly by M; the NotBoundException branch below
			// keeps the bare remark.
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<SysmAPIVersion>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}

	/**
	 * 用户重置口令
	 */
	public ResponseEntity<UserResetPwd> userResetPwd(APIAuth apiAuth, UserResetPwd userResetPwd) {
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<UserResetPwd> responseEntity = null;
		// Verification happens before the remote lookup, so a rejected request never reaches
		// APICommonService.
		boolean verified = Prop.verifyProp(CaConfig.AUTH, apiAuth);
		if(!verified){
			// The rejection response carries only apiAuth, with no payload and no failure code set
			// in this method.
			responseEntity = new ResponseEntity<UserResetPwd>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			responseEntity = APICommonService.getInstance().userResetPwd(apiAuth, userResetPwd);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<UserResetPwd>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<UserResetPwd>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}

	/**
	 * 管理员重置口令
	 */
	public ResponseEntity<AdminResetPwd> adminResetPwd(APIAuth apiAuth, AdminResetPwd adminResetPwd) {
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<AdminResetPwd> responseEntity = null;
		boolean verified = Prop.verifyProp(CaConfig.AUTH, apiAuth);
		if(!verified){
			responseEntity = new ResponseEntity<AdminResetPwd>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			// Reached only once verifyProp has passed; both catch blocks below replace any result
			// with a failure response that has no payload.
			responseEntity = APICommonService.getInstance().adminResetPwd(apiAuth, adminResetPwd);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<AdminResetPwd>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<AdminResetPwd>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}

	/**
	 * 用户解锁
	 */
	public ResponseEntity<UserUnlock> userUnlock(APIAuth apiAuth, UserUnlock userUnlock) {
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<UserUnlock> responseEntity = null;
		boolean verified = Prop.verifyProp(CaConfig.AUTH, apiAuth);
		if(!verified){
			responseEntity = new ResponseEntity<UserUnlock>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			// Same gate and failure mapping as the two reset methods; only the payload type and
			// the remote method differ.
			responseEntity = APICommonService.getInstance().userUnlock(apiAuth, userUnlock);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<UserUnlock>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<UserUnlock>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}

}
