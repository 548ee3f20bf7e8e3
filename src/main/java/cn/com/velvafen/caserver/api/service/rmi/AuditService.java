/*
 * Declares the remote contract for paged audit-log queries: every method takes the caller's
 * APIAuth, a condition map and a Page, and returns a ResponseEntity over raw Map rows. As a Remote
 * interface, each method must declare RemoteException, and every argument and result crosses the
 * wire by serialization.
 */
package cn.com.velvafen.caserver.api.service.rmi;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.Page;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * The server works on serialized copies of condition and pager, so nothing an implementation
 * changes in them reaches the caller.
 */
public interface AuditService extends Remote {

	//查询接口请求日志
	public ResponseEntity<Map> queryApiLog(APIAuth auth,Map<String,Object> condition,Page pager) throws RemoteException;


	//查询应用系统更新日志
	public ResponseEntity<Map> queryBroadcastLog(APIAuth auth,Map<String,Object> condition,Page pager) throws RemoteException;

	//查询客户端请求日志
	public ResponseEntity<Map> queryAppOperLog(APIAuth auth,Map<String,Object> condition,Page pager) throws RemoteException;


	//查询登录认证日志
	public ResponseEntity<Map> queryAuthLog(APIAuth auth,Map<String,Object> condition,Page pager) throws RemoteException;

	//查询设备管理日志
	public ResponseEntity<Map> queryDeviceOperLog(APIAuth auth,Map<String,Object> condition,Page pager) throws RemoteException;

	//查询认证管理日志
	public ResponseEntity<Map> queryAccountOperLog(APIAuth auth, Map<String, Object> condition, Page pager) throws RemoteException;

	//查询认证授权日志-account授权日志
	public ResponseEntity<Map> queryAccountAuthorLog(APIAuth auth, Map<String, Object> condition, Page pager) throws RemoteException;

	//查询应用服务中心日志	
	public ResponseEntity<Map> queryBusiDataOperLog(APIAuth auth, Map<String, Object> condition, Page pager) throws RemoteException;

}
