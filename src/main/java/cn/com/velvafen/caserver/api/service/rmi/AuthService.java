/*
 * Declares the remote authentication calls; each takes the caller's APIAuth and one request
 * object, all of which must be serializable to cross RMI.
 */
package cn.com.velvafen.caserver.api.service.rmi;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.CaAuth;
import cn.com.velvafen.caserver.model.LoginResultSet;
import cn.com.velvafen.caserver.model.Twice;
import cn.com.velvafen.caserver.model.Verification;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * loginAuth alone returns its LoginResultSet directly instead of wrapping it in ResponseEntity, so
 * its callers read the outcome from that object.
 */
public interface AuthService extends Remote{
    /*
     * 查询服务接口：可接收TLV请求json格式的，包含sceneid、appid、mac字段，
     * 并返回TLV信息,策略信息。
     * @param apiAuth apiauth对象
     * @param verification 客户端ca信息，封装了TLV，sceneid，mac，内网ip等
     * @return ResponseEntity<Verification> responseBody:包含random，magic，authTime，strategyMap，userId
     */
    ResponseEntity<Verification> getVerification (APIAuth apiAuth, Verification verification) throws RemoteException;

    /**
     *
     * 登录验证接口：验证用户名密码以及进行图片验证码验证。
     */
    LoginResultSet loginAuth(APIAuth apiAuth,CaAuth caAuth)throws RemoteException;

    /**
     * 二次认证接口
     */
    ResponseEntity<Twice> twiceAuth (APIAuth apiAuth, Twice twice) throws RemoteException;

}
