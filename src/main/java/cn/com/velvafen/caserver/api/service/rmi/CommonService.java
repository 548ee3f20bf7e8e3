/*
 * Declares remote calls for API version lookup, password changes and user unlocking; each returns
 * a ResponseEntity, and the three that take a request object return it typed to that object's
 * class.
 */
package cn.com.velvafen.caserver.api.service.rmi;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.UserUnlock;
import cn.com.velvafen.caserver.model.bean.AdminResetPwd;
import cn.com.velvafen.caserver.model.bean.UserResetPwd;
import cn.com.velvafen.caserver.model.sysm.SysmAPIVersion;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Each method declares RemoteException, as RMI requires for methods of a Remote interface.
 */
public interface CommonService extends Remote {

	/**
	 * 接口版本查询
	 */
	ResponseEntity<SysmAPIVersion> queryAPIVersion (APIAuth apiAuth) throws RemoteException;

    /**
     *管理端用户修改自己的密码
     */
    ResponseEntity<UserResetPwd> userResetPwd(APIAuth auth,UserResetPwd userResetPwd)throws RemoteException;

    /**
     *管理端管理员重置用户密码
     */
    ResponseEntity<AdminResetPwd> adminResetPwd(APIAuth auth,AdminResetPwd adminResetPwd)throws RemoteException;

    /**
     * 用户解锁接口
     */
    ResponseEntity<UserUnlock> userUnlock(APIAuth auth, UserUnlock userUnlock) throws RemoteException;

}
