/*
 * Forwards authorization data to APIService: either one business-system record or a list of users,
 * through two list-based calls that differ only in the remote method used. Each method replaces
 * the caller's APIAuth via CaServer.getAPIAuth and checks it with Prop.verifyProp under
 * CaConfig.SERVICE, not the AUTH key used for authentication calls. When the check fails, it
 * returns a result holding only that APIAuth. On success the remote result is returned as is.
 * Either RMI exception becomes a result whose APIAuth carries the FAILURE code and remark. All
 * three methods share one eagerly created instance.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.APIService;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.common.CaServer;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysmBusiness;
import cn.com.velvafen.caserver.model.sysm.SysmUser;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.List;

/**
 * 授权认证服务
 */
public class AuthorizationService
{
    /**
     * Single eagerly built instance shared by all callers; the private constructor below leaves
     * getInstance as the only way to reach it.
     */
    private static AuthorizationService authorizationService = new AuthorizationService();
    
    private AuthorizationService(){}
    
    public static AuthorizationService getInstance()
    {
        return authorizationService;
    }
    
    /**
     * 业务系统信息同步
     * @param paramAuth 认证信息
     * @param sysmBusiness 业务系统模型实体
     * @return ResponseEntity<SysmBusiness> 返回结果编码
     * 
     */
    public ResponseEntity<SysmBusiness> syncAuthInfo(APIAuth paramAuth,SysmBusiness sysmBusiness)
    {
        // The object returned here, rather than the argument, is what is verified, forwarded and
        // written to on failure.
        paramAuth = CaServer.getAPIAuth(paramAuth);
        ResponseEntity<SysmBusiness> responseEntity = null;
        // Checked under the SERVICE key rather than AUTH, so the credentials accepted by the
        // authentication calls are looked up separately for these calls.
        boolean verified = Prop.verifyProp(CaConfig.SERVICE,paramAuth);
        if(!verified)
        {
            responseEntity = new ResponseEntity<SysmBusiness>();
            responseEntity.setApiAuth(paramAuth);
            return responseEntity;
        }
        
        try
        {
            responseEntity = APIService.getInstance().syncAuthInfo(paramAuth, sysmBusiness);
        }
        catch (RemoteException e)
        {
           // Remote call failed: the code and remark go onto paramAuth itself, and the remark
           // includes the exception message.
           responseEntity = new ResponseEntity<SysmBusiness>();
           paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
           paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
           responseEntity.setApiAuth(paramAuth);
           System.err.print(APIEnum.FAILURE.getResRemark());
           e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            // Unlike the RemoteException branch, the remark here is the bare FAILURE remark with
            // no exception message, so the registry detail appears only in the printed stack
            // trace.
            responseEntity = new ResponseEntity<SysmBusiness>();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
            responseEntity.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        return responseEntity;
    }
    
    /**
     * 批量同步授权账号
     * @param paramAuth 认证信息
     * @param userList 业务系统用户集合
     * @return ResponseEntity<SysmUser> 返回结果编码
     * 
     */
    public ResponseEntity<SysmUser> syncAccountAuth(APIAuth paramAuth,List<SysmUser> userList)
    {
        paramAuth = CaServer.getAPIAuth(paramAuth);
        ResponseEntity<SysmUser> responseEntity = null;
        
        // The list is passed on as given; a null or empty list is not checked in this class and
        // reaches the remote call unchanged.
        boolean verified = Prop.verifyProp(CaConfig.SERVICE,paramAuth);
        if(!verified)
        {
            responseEntity = new ResponseEntity<SysmUser>();
            responseEntity.setApiAuth(paramAuth);
            return responseEntity;
        }
        
        try
        {
            responseEntity = APIService.getInstance().syncAccountAuth(paramAuth, userList);
        }
        catch (RemoteException e)
        {
            responseEntity = new ResponseEntity<SysmUser>();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            // Registry lookup failed: same shape as above, again without the exception message in
            // the remark.
            responseEntity = new ResponseEntity<SysmUser>();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
            responseEntity.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        return responseEntity;
    }
    
    
    /**
     * 批量同步电子签章授权
     * @param paramAuth 认证信息
     * @param userList 业务系统用户集合
     * @return ResponseEntity<SysmUser> 返回结果编码
     * 
     */
    public ResponseEntity<SysmUser> accountEntrustAuth(APIAuth paramAuth,List<SysmUser> userList)
    {
        paramAuth = CaServer.getAPIAuth(paramAuth);
        ResponseEntity<SysmUser> responseEntity = null;
        
        boolean verified = Prop.verifyProp(CaConfig.SERVICE,paramAuth);
        if(!verified)
        {
            responseEntity = new ResponseEntity<SysmUser>();
            responseEntity.setApiAuth(paramAuth);
            return responseEntity;
        }
        
        try
        {
            // Same flow as syncAccountAuth, differing only in the remote method called; the
            // failure branches below behave identically.
            responseEntity = APIService.getInstance().accountEntrustAuth(paramAuth, userList);
        }
        catch (RemoteException e)
        {
            responseEntity = new ResponseEntity<SysmUser>();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            responseEntity = new ResponseEntity<SysmUser>();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
            responseEntity.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        return responseEntity;
    }
}
