/*
 * Reads and writes business-system data through APICacheService, either one SysCode at a time or
 * as a group, using one eagerly created instance. Unlike the authentication and authorization
 * services, these methods never call Prop.verifyProp. After CaServer.getAPIAuth they go straight
 * to the remote call, so no credential check happens in this class. A RemoteException or
 * NotBoundException becomes a result carrying both the APIAuth and a fresh SysCode. The same
 * FAILURE code and remark are written onto each, so callers can read the outcome from either the
 * envelope's auth or its entity.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.Param;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.APICacheService;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaServer;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysCode;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.List;

/**
 * 缓存服务
 */
public class CacheService
{
    /**
     * Eager singleton: created once at class initialization and returned by getInstance; the class
     * keeps no other state.
     */
    private static CacheService cacheService = new CacheService();
    private CacheService(){}
    
    public static CacheService getInstance()
    {
        return cacheService;
    }
    
    /**
     * 业务系统对应的数据同步服务
     * @param paramAuth 认证信息
     * @param sysCode 业务编码
     * @param param 业务系统插入模块数据
     * @return ResponseEntity<SysCode> 返回结果集
     */
    public ResponseEntity<SysCode> put(APIAuth paramAuth,SysCode sysCode,Param param)
    {
        // The returned APIAuth replaces the argument and is the object sent to the remote service
        // and, on failure, written to.
        paramAuth = CaServer.getAPIAuth(paramAuth);
        ResponseEntity<SysCode> responseEntity = null;
        
        try
        {
            // A successful result is returned exactly as the remote service built it; nothing here
            // inspects its codes.
            responseEntity = APICacheService.getInstance().put(paramAuth, sysCode, param);
        }
        catch (RemoteException e)
        {
            // The parameter is reassigned to a new SysCode rather than modified, so the caller's
            // object is not changed by this branch. The failure code and remark are set on it
            // first and then copied to paramAuth, so both carry identical values.
            sysCode = new SysCode();
            sysCode.setResponseCode(APIEnum.FAILURE.getResCode());
            sysCode.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity = new ResponseEntity<SysCode>();
            paramAuth.setResponseCode(sysCode.getResponseCode());
            paramAuth.setResponseRemark(sysCode.getResponseRemark());
            responseEntity.setApiAuth(paramAuth);
            // Setting the entity means these error results, unlike the rejection results of the
            // other services, come back with an entity that carries the failure.
            responseEntity.setEntity(sysCode);
            // print adds no line break, and the stack trace follows on the same stream.
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            // Registry lookup failed: same handling as above, but the remark omits the exception
            // message.
            sysCode = new SysCode();
            sysCode.setResponseCode(APIEnum.FAILURE.getResCode());
            sysCode.setResponseRemark(APIEnum.FAILURE.getResRemark());
            responseEntity = new ResponseEntity<SysCode>();
            paramAuth.setResponseCode(sysCode.getResponseCode());
            paramAuth.setResponseRemark(sysCode.getResponseRemark());
            responseEntity.setApiAuth(paramAuth);
            responseEntity.setEntity(sysCode);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        return responseEntity;
    }
    
    /**
     * 业务系统对应的数据获取服务
     * @param paramAuth 认证信息
     * @param sysCode 业务编码
     * @param param 参数填充模型实体
     * @return ResponseEntity<SysCode> 返回结果集
     */
    public ResponseEntity<SysCode> get(APIAuth paramAuth,SysCode sysCode,Param param)
    {
        // Mirrors put: only the remote method differs, and both error branches build the same
        // failure SysCode.
        paramAuth = CaServer.getAPIAuth(paramAuth);
        ResponseEntity<SysCode> responseEntity = null;
        
        try
        {
            responseEntity = APICacheService.getInstance().get(paramAuth, sysCode, param);
        }
        catch (RemoteException e)
        {
            sysCode = new SysCode();
            sysCode.setResponseCode(APIEnum.FAILURE.getResCode());
            sysCode.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity = new ResponseEntity<SysCode>();
            paramAuth.setResponseCode(sysCode.getResponseCode());
            paramAuth.setResponseRemark(sysCode.getResponseRemark());
            responseEntity.setApiAuth(paramAuth);
            responseEntity.setEntity(sysCode);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            sysCode = new SysCode();
            sysCode.setResponseCode(APIEnum.FAILURE.getResCode());
            sysCode.setResponseRemark(APIEnum.FAILURE.getResRemark());
            responseEntity = new ResponseEntity<SysCode>();
            paramAuth.setResponseCode(sysCode.getResponseCode());
            paramAuth.setResponseRemark(sysCode.getResponseRemark());
            responseEntity.setApiAuth(paramAuth);
            responseEntity.setEntity(sysCode);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        return responseEntity;
    }

    
    /**
     * 业务系统插入的集合数据
     * @param paramAuth 认证信息
     * @param list 业务编码
     * @param param 参数填充模型实体
     * @return ResponseEntity<SysCode> 返回结果集
     * 
     */
    public ResponseEntity<SysCode> putGroup(APIAuth paramAuth,List<SysCode> list,Param param)
    {
        paramAuth = CaServer.getAPIAuth(paramAuth);
        ResponseEntity<SysCode> responseEntity = null;
        
        try
        {
            // The list goes to the remote call unchanged; a null or empty list is not checked in
            // this class.
            responseEntity = APICacheService.getInstance().putGroup(paramAuth, list, param);
        }
        catch (RemoteException e)
        {
            // With a list argument there is no single SysCode to replace, so a new local one
            // carries the failure code and remark.
            SysCode sysCode = new SysCode();
            sysCode.setResponseCode(APIEnum.FAILURE.getResCode());
            sysCode.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity = new ResponseEntity<SysCode>();
            paramAuth.setResponseCode(sysCode.getResponseCode());
            paramAuth.setResponseRemark(sysCode.getResponseRemark());
            responseEntity.setApiAuth(paramAuth);
            responseEntity.setEntity(sysCode);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            // Unlike the NotBoundException branches of the other methods, this one appends the
            // exception message, so both putGroup branches produce the same remark format.
            SysCode sysCode = new SysCode();
            sysCode.setResponseCode(APIEnum.FAILURE.getResCode());
            sysCode.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity = new ResponseEntity<SysCode>();
            paramAuth.setResponseCode(sysCode.getResponseCode());
            paramAuth.setResponseRemark(sysCode.getResponseRemark());
            responseEntity.setApiAuth(paramAuth);
            responseEntity.setEntity(sysCode);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }

        return responseEntity;
    }
    
    /**
     * 业务系统能够返回的集合数据
     * @param paramAuth 认证信息
     * @param sysCode 业务编码
     * @param param 参数填充模型实体
     * @return ResponseEntity<SysCode> 返回结果集
     * 
     */
    public ResponseEntity<SysCode> getGroup(APIAuth paramAuth,SysCode sysCode,Param param)
    {
        // Same flow and failure handling as get; only the remote method differs.
        paramAuth = CaServer.getAPIAuth(paramAuth);
        ResponseEntity<SysCode> responseEntity = null;
        
        try
        {
            responseEntity = APICacheService.getInstance().getGroup(paramAuth, sysCode, param);
        }
        catch (RemoteException e)
        {
            sysCode = new SysCode();
            sysCode.setResponseCode(APIEnum.FAILURE.getResCode());
            sysCode.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity = new ResponseEntity<SysCode>();
            paramAuth.setResponseCode(sysCode.getResponseCode());
            paramAuth.setResponseRemark(sysCode.getResponseRemark());
            responseEntity.setApiAuth(paramAuth);
            responseEntity.setEntity(sysCode);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            sysCode = new SysCode();
            sysCode.setResponseCode(APIEnum.FAILURE.getResCode());
            sysCode.setResponseRemark(APIEnum.FAILURE.getResRemark());
            responseEntity = new ResponseEntity<SysCode>();
            paramAuth.setResponseCode(sysCode.getResponseCode());
            paramAuth.setResponseRemark(sysCode.getResponseRemark());
            responseEntity.setApiAuth(paramAuth);
            responseEntity.setEntity(sysCode);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
    
        return responseEntity;
    }
}
