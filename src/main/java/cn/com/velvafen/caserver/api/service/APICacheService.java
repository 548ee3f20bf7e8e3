/*
 * Provides a singleton RMI client for a cache service whose location is not fixed. Each call takes
 * the host and port from its Param argument, looks up "cacheService" there, and forwards the auth
 * data and codes. One process can therefore reach different cache hosts on different calls. RMI
 * errors are thrown to the caller.
 */
package cn.com.velvafen.caserver.api.service;

import cn.com.velvafen.caserver.api.entity.Param;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.rmi.CacheService;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysCode;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.List;

public class APICacheService {
	
	private static APICacheService apiCacheService = new APICacheService();

	private APICacheService(){};
	
	public static APICacheService getInstance(){
		return apiCacheService;
	}
	
	/**
	 * param must not be null. Its getIp and getPort are read before any remote call, so a null
	 * param fails with NullPointerException and nothing is sent.
	 */
	public ResponseEntity<SysCode> put(APIAuth apiAuth,SysCode sysCode,Param param)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(param.getIp(),param.getPort());
		CacheService cacheService = (CacheService)registry.lookup("cacheService");
		return cacheService.put(apiAuth,sysCode);
	}
	
	public ResponseEntity<SysCode> get(APIAuth apiAuth,SysCode sysCode,Param param)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(param.getIp(),param.getPort());
		CacheService cacheService = (CacheService)registry.lookup("cacheService");
		return cacheService.get(apiAuth,sysCode);
	}
	
	/**
	 * The whole list is sent in one remote call, yet the result is typed as a single SysCode
	 * response rather than a list.
	 */
	public ResponseEntity<SysCode> putGroup(APIAuth apiAuth,List<SysCode> list,Param param)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(param.getIp(),param.getPort());
		CacheService cacheService = (CacheService)registry.lookup("cacheService");
		return cacheService.putGroup(apiAuth,list);
	}
	
	/**
	 * Takes one SysCode, unlike putGroup's list, and like putGroup returns a single SysCode
	 * response.
	 */
	public ResponseEntity<SysCode> getGroup(APIAuth apiAuth,SysCode sysCode,Param param)throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(param.getIp(),param.getPort());
		CacheService cacheService = (CacheService)registry.lookup("cacheService");
		return cacheService.getGroup(apiAuth,sysCode);
	}
}
