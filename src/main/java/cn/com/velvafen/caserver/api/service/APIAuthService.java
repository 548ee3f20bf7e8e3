/*
 * Provides a singleton RMI client for authentication calls, aimed at the host and port from
 * Prop.AUTH_IP and Prop.AUTH_PORT. Each method looks up "authService" anew and delegates to it, so
 * a restarted or rebound server is reached on the next call.
 */
package cn.com.velvafen.caserver.api.service;

import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.rmi.AuthService;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.CaAuth;
import cn.com.velvafen.caserver.model.LoginResultSet;
import cn.com.velvafen.caserver.model.Twice;
import cn.com.velvafen.caserver.model.Verification;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * 权限API接口提供：服务调用者直接使用接口
 */
public class APIAuthService {
	
	public static final String IP = Prop.AUTH_IP;//鉴权IP
	
	/**
	 * Parsed during class initialization. An unparseable port makes loading the class fail before
	 * getInstance can return.
	 */
	public static final int PORT = Integer.parseInt(Prop.AUTH_PORT);//鉴权端口
	
	private static APIAuthService apiAuthService = new APIAuthService();

	private APIAuthService(){};
	
	public static APIAuthService getInstance(){
		return apiAuthService;
	}
	
	public ResponseEntity<Verification> getVerification(APIAuth apiAuth,Verification verification)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuthService service = (AuthService)registry.lookup("authService");
		return service.getVerification(apiAuth, verification);
	}
	
	/**
	 * Unlike the other two methods, this returns LoginResultSet directly rather than wrapped in a
	 * ResponseEntity, so callers read its result differently.
	 */
	public LoginResultSet loginAuth(APIAuth apiAuth,CaAuth caAuth)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuthService service = (AuthService)registry.lookup("authService");
		return service.loginAuth(apiAuth, caAuth);
	}
	
	public ResponseEntity<Twice> twiceAuth(APIAuth apiAuth,Twice twice)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuthService service = (AuthService)registry.lookup("authService");
		return service.twiceAuth(apiAuth, twice);
	}
}
