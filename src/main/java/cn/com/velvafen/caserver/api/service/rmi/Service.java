/*
 * Declares the remote synchronization contract that APIService calls through the registry name
 * service. Seven methods take a list of SysmUser or SysmOrg records, and syncAuthInfo takes a
 * single SysmBusiness; each returns a ResponseEntity of the same record type.
 */
package cn.com.velvafen.caserver.api.service.rmi;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysmBusiness;
import cn.com.velvafen.caserver.model.sysm.SysmOrg;
import cn.com.velvafen.caserver.model.sysm.SysmUser;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Lists are sent whole in a single call per method, so the caller gets one ResponseEntity for the
 * batch rather than one per record.
 */
public interface Service extends Remote {

	/**
	 * 改变账号认证状态（禁用/启用）
	 */
	 ResponseEntity<SysmUser> syncAccountStatusAuth (APIAuth apiAuth, List<SysmUser> userList) throws RemoteException;

	/**
	 * 同步账号变更认证信息
	 */
	 ResponseEntity<SysmUser> syncAccountAlterAuth (APIAuth apiAuth, List<SysmUser> userList) throws RemoteException;

	/**
	 * 更新服务接口
	 */
	 ResponseEntity<SysmUser> syncAccountUpdateAuth (APIAuth apiAuth, List<SysmUser> userList) throws RemoteException;

	/**
	 * 更新服务接口
	 */
	 ResponseEntity<SysmUser> syncUserAccount (APIAuth apiAuth, List<SysmUser> userList) throws RemoteException;

	/**
	 * 更新服务接口
	 */
	 ResponseEntity<SysmOrg> syncOrg (APIAuth apiAuth, List<SysmOrg> orgList) throws RemoteException;

	/**
	 * 更新服务接口
	 */
	 ResponseEntity<SysmBusiness> syncAuthInfo (APIAuth apiAuth, SysmBusiness sysmBusiness) throws RemoteException;

	/**
	 * 更新服务接口
	 */
	 ResponseEntity<SysmUser> syncAccountAuth (APIAuth apiAuth, List<SysmUser> userList) throws RemoteException;

	/**
	 * 账号委托代认证接口
	 */
	 ResponseEntity<SysmUser> accountEntrustAuth (APIAuth apiAuth, List<SysmUser> userList) throws RemoteException;

}
