/*
 * Declares the remote pair for data versions: requestDataVersion needs only the caller's APIAuth,
 * while responseDataVersion also carries a SysmVersion to the server.
 */
package cn.com.velvafen.caserver.api.service.rmi;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysmVersion;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface BroadcastService extends Remote {

	/**
	 * 更新服务接口，请求最新的json格式数据。
	 */
	ResponseEntity<SysmVersion> requestDataVersion (APIAuth apiAuth) throws RemoteException;

	/**
	 * 更新服务接口，传输数据库表信息[服务器端]
	 */
	ResponseEntity<SysmVersion> responseDataVersion (APIAuth apiAuth, SysmVersion sysmVersion) throws RemoteException;
	
}
