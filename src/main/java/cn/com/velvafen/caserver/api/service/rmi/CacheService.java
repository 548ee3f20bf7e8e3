/*
 * Declares the remote cache contract with single-entry put and get plus group variants; every
 * entry travels as a SysCode, and each result comes back wrapped in ResponseEntity.
 */
package cn.com.velvafen.caserver.api.service.rmi;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysCode;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Every argument is serialized for the call, so each SysCode and the list passed to putGroup must
 * be serializable.
 */
public interface CacheService extends Remote {

	/**
	 * 缓存接口：跨主域缓存
	 * 存入参数key不能为空，返回存入入口值：单个
	 */
	ResponseEntity<SysCode> put (APIAuth apiAuth, SysCode sysCode) throws RemoteException;

	/**
	 * 缓存接口：跨主域缓存
	 * 根据key获取缓存数据，key不能为空，返回对应缓存的值：单个
	 */
	ResponseEntity<SysCode> get (APIAuth apiAuth, SysCode sysCode) throws RemoteException;

	/**
	 * 全量缓存接口：跨主域缓存
	 * 存入参数key不能为空，返回存入入口值：多个
	 */
	ResponseEntity<SysCode> putGroup (APIAuth apiAuth, List<SysCode> sysCodeList) throws RemoteException;

	/**
	 * 全量缓存接口：跨主域缓存
	 * 根据key获取缓存数据，如果key为空，返回主域所有缓存信息：多个
	 */
	ResponseEntity<SysCode> getGroup (APIAuth apiAuth, SysCode sysCode) throws RemoteException;
}
