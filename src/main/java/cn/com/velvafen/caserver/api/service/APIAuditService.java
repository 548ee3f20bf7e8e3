/*
 * Provides a process-wide singleton client for audit log queries over Java RMI. The host and port
 * come from Prop once, when the class loads. Each query method then gets a registry reference and
 * looks up the object bound as "auditService". It forwards its three arguments unchanged and
 * returns the remote result. No stub is kept between calls, so every query repeats the lookup.
 * RemoteException and NotBoundException reach the caller unhandled.
 */
package cn.com.velvafen.caserver.api.service;

import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.rmi.AuditService;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.Page;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Map;

/**
 * 统一审计API接口
 */
public class APIAuditService {
	
	public static final String IP = Prop.QUERY_IP;//审计IP
	
	/**
	 * Parsed while the class initializes. A null or non-numeric Prop.QUERY_PORT throws there and
	 * leaves the class unusable.
	 */
	public static final int PORT = Integer.parseInt(Prop.QUERY_PORT);//审计端口

	/**
	 * Static initializers run in textual order, so this eager instance is created after IP and
	 * PORT are set. The private constructor makes it the only instance.
	 */
	private static APIAuditService apiAuditService = new APIAuditService();

	private APIAuditService(){};
	
	public static APIAuditService getInstance(){
		return apiAuditService;
	}
	
	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryAppOperLog(APIAuth apiAuth,Map<String,Object> whereMap,Page page)
			throws RemoteException, NotBoundException{
		// getRegistry only builds a local reference and does not contact the host. Connection
		// failures show up at lookup as RemoteException, and a missing binding as
		// NotBoundException.
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuditService auditService = (AuditService)registry.lookup("auditService");
		// whereMap and page go to the remote call exactly as given. The other seven query methods
		// follow the same pattern and differ only in the remote method they invoke.
		return auditService.queryAppOperLog(apiAuth, whereMap, page);
	}
	
	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryApiLog(APIAuth apiAuth,Map<String,Object> whereMap,Page page)
			throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuditService auditService = (AuditService)registry.lookup("auditService");
		return auditService.queryApiLog(apiAuth, whereMap, page);
	}
	
	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryAuthLog(APIAuth apiAuth,Map<String,Object> whereMap,Page page)
			throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuditService auditService = (AuditService)registry.lookup("auditService");
		return auditService.queryAuthLog(apiAuth, whereMap, page);
	}
	
	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryDeviceOperLog(APIAuth apiAuth,Map<String,Object> whereMap,Page page)
			throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuditService auditService = (AuditService)registry.lookup("auditService");
		return auditService.queryDeviceOperLog(apiAuth, whereMap, page);
	}
	
	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryBroadcastLog(APIAuth apiAuth,Map<String,Object> whereMap,Page page)
			throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuditService auditService = (AuditService)registry.lookup("auditService");
		return auditService.queryBroadcastLog(apiAuth, whereMap, page);
	}
	
	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryAccountOperLog(APIAuth apiAuth,Map<String,Object> whereMap,Page page)
			throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuditService auditService = (AuditService)registry.lookup("auditService");
		return auditService.queryAccountOperLog(apiAuth, whereMap, page);
	}
	
	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryAccountAuthorLog(APIAuth apiAuth,Map<String,Object> whereMap,Page page)
			throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuditService auditService = (AuditService)registry.lookup("auditService");
		return auditService.queryAccountAuthorLog(apiAuth, whereMap, page);
	}
	
	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryBusiDataOperLog(APIAuth apiAuth,Map<String,Object> whereMap,Page page)
			throws RemoteException, NotBoundException{
		Registry registry = LocateRegistry.getRegistry(IP,PORT);
		AuditService auditService = (AuditService)registry.lookup("auditService");
		return auditService.queryBusiDataOperLog(apiAuth, whereMap, page);
	}
}
