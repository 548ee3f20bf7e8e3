/*
 * Exposes account and organisation synchronisation as a singleton facade over the remote
 * APIService. Each public method runs the same sequence: resolve the caller's APIAuth through
 * CaServer.getAPIAuth, check it with Prop.verifyProp against CaConfig.SERVICE, then forward the
 * list to the same-named APIService method. Remote failures are not thrown to the caller; they
 * become an empty ResponseEntity whose APIAuth carries APIEnum.FAILURE's code and remark, so
 * callers inspect the response code instead of catching. The resolved APIAuth object is shared by
 * verification, the remote call and the failure branches.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.APIService;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.common.CaServer;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysmOrg;
import cn.com.velvafen.caserver.model.sysm.SysmUser;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.List;

/**
 * 
 * 账号服务接口
 * 
 */
public class AccountService {
	
	/**
	 * Created eagerly at class load, so getInstance needs no locking and never returns null. The
	 * class holds no other state, so this one instance serves all callers.
	 */
	private static AccountService accountService = new AccountService();
	
	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private AccountService(){
		
	}
	
	public static AccountService getInstance(){
		
		return accountService;
	}
	
	/**
	 * 
	 * 账号服务-账户加锁
	 * 
	 * @param apiAuth
	 * @param userList
	 * @return 同步返回结果
	 */
	public ResponseEntity<SysmUser> syncAccountStatusAuth(APIAuth apiAuth, List<SysmUser> userList){	
		ResponseEntity<SysmUser> responseEntity = null;

		// Resolution comes before verification because verifyProp and every later step, including
		// the failure branches, use the returned APIAuth rather than the argument as passed.
		apiAuth = CaServer.getAPIAuth(apiAuth);
		boolean verified = Prop.verifyProp(CaConfig.SERVICE, apiAuth);//属性验证
		// On a failed check the remote service is never contacted. The response carries only the
		// APIAuth, and this method sets no code on it, so the caller sees whatever getAPIAuth or
		// verifyProp left there.
		if(!verified){
			responseEntity = new ResponseEntity<SysmUser>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}

		try {
			// A successful call returns APIService's entity unchanged; nothing here inspects or
			// adds to it.
			responseEntity = APIService.getInstance().syncAccountStatusAuth(apiAuth, userList);
		} catch (RemoteException e) {
			// On RemoteException the exception message is appended to FAILURE's remark, so the
			// transport cause reaches the caller.
			responseEntity = new ResponseEntity<SysmUser>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			// On NotBoundException the remark is FAILURE's bare remark with no message appended;
			// testRemoteFailure relies on that exact text.
			responseEntity = new ResponseEntity<SysmUser>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			// print adds no newline, so this remark runs straight into the first stack-trace line
			// that printStackTrace writes to the same stream.
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		
		return responseEntity;
	}
	

	/**
	 * Same resolve, verify, forward and failure-mapping flow as syncAccountStatusAuth, delegating
	 * to APIService.syncAccountAlterAuth.
	 */
	public ResponseEntity<SysmUser> syncAccountAlterAuth(APIAuth apiAuth, List<SysmUser> userList){
		
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<SysmUser> responseEntity = null;

		boolean verified = Prop.verifyProp(CaConfig.SERVICE, apiAuth);//属性验证
		if(!verified){
			responseEntity = new ResponseEntity<SysmUser>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			responseEntity = APIService.getInstance().syncAccountAlterAuth(apiAuth, userList);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<SysmUser>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<SysmUser>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}
	

	/**
	 * Same flow again, delegating to APIService.syncAccountUpdateAuth.
	 */
	public ResponseEntity<SysmUser> syncAccountUpdateAuth(APIAuth apiAuth, List<SysmUser> userList){
		
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<SysmUser> responseEntity = null;

		boolean verified = Prop.verifyProp(CaConfig.SERVICE, apiAuth);//属性验证
		if(!verified){
			responseEntity = new ResponseEntity<SysmUser>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			responseEntity = APIService.getInstance().syncAccountUpdateAuth(apiAuth, userList);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<SysmUser>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<SysmUser>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}
	

	/**
	 * Same flow, delegating to APIService.syncUserAccount; testRemoteFailure drives its
	 * NotBoundException branch.
	 */
	public ResponseEntity<SysmUser> syncUserAccount(APIAuth apiAuth, List<SysmUser> userList)
			{
		
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<SysmUser> responseEntity = null;

		boolean verified = Prop.verifyProp(CaConfig.SERVICE, apiAuth);//属性验证
		if(!verified){
			responseEntity = new ResponseEntity<SysmUser>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			responseEntity = APIService.getInstance().syncUserAccount(apiAuth, userList);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<SysmUser>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<SysmUser>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}

	
	/**
	 * Organisation variant: identical flow typed to SysmOrg, forwarding orgList to
	 * APIService.syncOrg.
	 */
	public ResponseEntity<SysmOrg> syncOrg(APIAuth apiAuth, List<SysmOrg> orgList)
			{
		
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<SysmOrg> responseEntity = null;

		boolean verified = Prop.verifyProp(CaConfig.SERVICE, apiAuth);//属性验证
		if(!verified){
			responseEntity = new ResponseEntity<SysmOrg>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			responseEntity = APIService.getInstance().syncOrg(apiAuth, orgList);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<SysmOrg>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<SysmOrg>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}
}
