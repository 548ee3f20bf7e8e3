/*
 * Accepts three authentication requests (verification-code application, CA login and second-step
 * verification) and forwards each to APIAuthService through one shared instance. Every method
 * follows the same path. It replaces the caller's APIAuth with the one returned by
 * CaServer.getAPIAuth and checks it with Prop.verifyProp under CaConfig.AUTH. If the check fails,
 * it returns a result holding only that APIAuth. After a passed check it returns the remote call's
 * result unchanged. A RemoteException or NotBoundException from the Java RMI call is not rethrown;
 * instead it becomes a result whose APIAuth carries the FAILURE code and a remark extended with
 * the exception message.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.APIAuthService;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.common.CaServer;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.CaAuth;
import cn.com.velvafen.caserver.model.LoginResultSet;
import cn.com.velvafen.caserver.model.Twice;
import cn.com.velvafen.caserver.model.Verification;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

/**
 * 身份认证服务
 */
public class AuthenticationService
{
    /**
     * Created eagerly when the class is initialized, so getInstance needs no locking and every
     * caller shares this one object; the class holds no other state.
     */
    private static AuthenticationService authenticationService = new AuthenticationService();
    
    /**
     * The private constructor leaves getInstance as the only way to obtain the service.
     */
    private AuthenticationService(){}
    
    public static AuthenticationService getInstance()
    {
        return authenticationService;
    }
    
    /**
     * 身份验证码申请  
     * @param paramAuth 接口认证信息
     * @param verification 身份验证码模型类
     * @return ResponseEntity<Verification>返回结果对象
     * 
     */
    public ResponseEntity<Verification> getVerification(APIAuth paramAuth,Verification verification)
    {
        ResponseEntity<Verification> responseEntity = null;
        // From here on the returned object, not necessarily the argument, is what gets verified,
        // sent to the remote service and written to on failure.
        paramAuth = CaServer.getAPIAuth(paramAuth);
        boolean verified =  Prop.verifyProp(CaConfig.AUTH, paramAuth);
        // No response code is set here when the check fails: the result carries paramAuth as
        // verifyProp left it, and its entity is never set, so callers must read the code rather
        // than rely on the entity.
        if(!verified)
        {
            responseEntity = new ResponseEntity<Verification>();
            responseEntity.setApiAuth(paramAuth);
            return responseEntity;
        }
        
        try
        {
            responseEntity = APIAuthService.getInstance().getVerification(paramAuth, verification);
        }
        catch (RemoteException e)
        {
            // Failure result: the code and remark are written onto the same paramAuth that was
            // verified, and the entity is left unset; the remark is the FAILURE remark with the
            // exception message appended.
            responseEntity = new ResponseEntity<Verification>();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity.setApiAuth(paramAuth);
            // print adds no line break, so the stack trace written to the same stream starts right
            // after the remark text.
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            // Raised when the remote name is not bound in the RMI registry; handled exactly like
            // the RemoteException case, including the appended message.
            responseEntity = new ResponseEntity<Verification>();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        return responseEntity;
    }
    
    /**
     * CA服务认证
     * @param paramAuth 接口认证信息
     * @param caAuth 认证信息
     * @return LoginResultSet 返回结果对象
     * 
     */
    public LoginResultSet loginAuth(APIAuth paramAuth,CaAuth caAuth)
    {
        LoginResultSet resultSet = null;
        paramAuth = CaServer.getAPIAuth(paramAuth);
        
        boolean verified = Prop.verifyProp(CaConfig.AUTH, paramAuth);
        if(!verified)
        {
            // Same rejection path as getVerification, but the result type is LoginResultSet rather
            // than a ResponseEntity.
            resultSet = new LoginResultSet();
            resultSet.setApiAuth(paramAuth);
            return resultSet;
        }
        try
        {
            resultSet = APIAuthService.getInstance().loginAuth(paramAuth, caAuth);
        }
        catch (RemoteException e)
        {
            resultSet = new LoginResultSet();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            resultSet.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            resultSet = new LoginResultSet();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            resultSet.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        return resultSet;
    }
    
    /**
     * 二次验证服务
     * @param paramAuth APi认证对象
     * @param twice 二次认证对象
     * @return ResponseEntity<Twice> 返回结果对象
     * 
     */
    public ResponseEntity<Twice> twiceAuth(APIAuth paramAuth,Twice twice)
    {
        ResponseEntity<Twice> responseEntity = null;
        paramAuth = CaServer.getAPIAuth(paramAuth);
        boolean verified = Prop.verifyProp(CaConfig.AUTH,paramAuth);
        if(!verified)
        {
            responseEntity = new ResponseEntity<Twice>();
            responseEntity.setApiAuth(paramAuth);
            return responseEntity;
        }
        
        try
        {
            responseEntity = APIAuthService.getInstance().twiceAuth(paramAuth, twice);
        }
        catch (RemoteException e)
        {
            responseEntity = new ResponseEntity<Twice>();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() + e.getMessage());
            responseEntity.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        catch (NotBoundException e)
        {
            responseEntity = new ResponseEntity<Twice>();
            paramAuth.setResponseCode(APIEnum.FAILURE.getResCode());
            paramAuth.setResponseRemark(APIEnum.FAILURE.getResRemark() +e.getMessage());
            responseEntity.setApiAuth(paramAuth);
            System.err.print(APIEnum.FAILURE.getResRemark());
            e.printStackTrace();
        }
        return responseEntity;
    }
}
