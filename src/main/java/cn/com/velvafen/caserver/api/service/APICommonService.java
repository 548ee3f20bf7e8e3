/*
 * Provides a singleton RMI client for the API version query and for password reset and user unlock
 * requests. It uses the same host and port as APIAuthService, both read from Prop.AUTH_IP and
 * Prop.AUTH_PORT, but looks up a separate binding, "commonService". Every method fetches a fresh
 * registry stub, passes its arguments through, and returns the remote ResponseEntity unchanged.
 * RMI failures are thrown to the caller.
 */
package cn.com.velvafen.caserver.api.service;

import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.rmi.CommonService;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.UserUnlock;
import cn.com.velvafen.caserver.model.bean.AdminResetPwd;
import cn.com.velvafen.caserver.model.bean.UserResetPwd;
import cn.com.velvafen.caserver.model.sysm.SysmAPIVersion;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class APICommonService {
	
	public static final String IP = Prop.AUTH_IP;//鉴权IP
	
	/**
	 * Parsed once while the class loads. An invalid Prop.AUTH_PORT throws during initialization,
	 * so no instance ever becomes available.
	 */
	public static final int PORT = Integer.parseInt(Prop.AUTH_PORT);//鉴权端口
	
	private static APICommonService apiCommonService = new APICommonService();

	private APICommonService(){};
	
	public static APICommonService getInstance(){
		return apiCommonService;
	}
	
	/**
	 * Needs only the caller's credentials; no other input is sent.
	 */
	public ResponseEntity<SysmAPIVersion> queryAPIVersion(APIAuth apiAuth)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		CommonService commonService = (CommonService)registry.lookup("commonService");
		return commonService.queryAPIVersion(apiAuth);
	}
	
	public ResponseEntity<UserResetPwd> userResetPwd(APIAuth apiAuth,UserResetPwd userResetPwd)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		CommonService commonService = (CommonService)registry.lookup("commonService");
		return commonService.userResetPwd(apiAuth, userResetPwd);
	}
	
	/**
	 * Uses the same lookup-and-forward steps as userResetPwd; the two differ only in payload type
	 * and remote method.
	 */
	public ResponseEntity<AdminResetPwd> adminResetPwd(APIAuth apiAuth,AdminResetPwd adminResetPwd)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		CommonService commonService = (CommonService)registry.lookup("commonService");
		return commonService.adminResetPwd(apiAuth, adminResetPwd);
	}
	
	public ResponseEntity<UserUnlock> userUnlock(APIAuth apiAuth,UserUnlock userUnlock)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		CommonService commonService = (CommonService)registry.lookup("commonService");
		return commonService.userUnlock(apiAuth, userUnlock);
	}
}
