/*
 * Serves audit-log queries as a singleton facade over the remote APIAuditService. Each query
 * method resolves the APIAuth through CaServer.getAPIAuth and verifies it with Prop.verifyProp
 * against CaConfig.QUERY, unlike AccountService, which checks CaConfig.SERVICE. It then forwards
 * the filter map and Page untouched to the same-named APIAuditService method. Results come back as
 * ResponseEntity<Map>, and transport or registry failures are folded into an empty entity whose
 * APIAuth carries APIEnum.FAILURE's code and remark rather than being thrown. No method here reads
 * or changes whereMap or page, so their format is set entirely on the remote side.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.APIAuditService;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.common.CaServer;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.Page;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * 日志审计查询接口
 * 
 */
public class AuditQueryService {
	
	/**
	 * Built once at class load; the private constructor keeps it the only instance, and the class
	 * holds no other state.
	 */
	private static AuditQueryService auditQueryService = new AuditQueryService();
	
	private AuditQueryService(){
		
	}
	
	public static AuditQueryService getInstance(){
		
		return auditQueryService;
	}
	/**
	 * 
	 * 应用单位操作日志查询
	 * 
	 * @param apiAuth
	 * @param whereMap
	 * @param page
	 */
	public ResponseEntity<Map> queryAppOperLog(APIAuth apiAuth, Map<String,Object> whereMap, Page page){
		
		// Everything after this line, including both failure branches, works on the APIAuth
		// returned here rather than on the argument.
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<Map> responseEntity = null;
		
		// All eight query methods check the QUERY property set; a failed check ends the call
		// before any remote lookup is made.
		boolean verified = Prop.verifyProp(CaConfig.QUERY, apiAuth);//属性验证
		if(!verified){
			// The rejected response holds only the APIAuth and no code is set here, so the outcome
			// of verification travels on that object.
			responseEntity = new ResponseEntity<Map>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			// whereMap and page pass straight through; an empty or null map is handed on as is,
			// with no defaulting in this class.
			responseEntity = APIAuditService.getInstance().queryAppOperLog(apiAuth, whereMap, page);
		} catch (RemoteException e) {
			// The RemoteException branch appends e.getMessage() to the remark. A null message
			// would be concatenated as the text null, since Java string concatenation renders null
			// that way.
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			// The NotBoundException branch uses the bare remark, so the remark alone does not say
			// which registry name was missing; only the stack trace printed to stderr names it.
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			// print adds no newline, so the stack trace from printStackTrace continues on the same
			// line of the same stream.
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}
	
	/**
	 * Same flow as queryAppOperLog, forwarding to APIAuditService.queryApiLog.
	 */
	public ResponseEntity<Map> queryApiLog(APIAuth apiAuth, Map<String,Object> whereMap, Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<Map> responseEntity = null;

		boolean verified = Prop.verifyProp(CaConfig.QUERY, apiAuth);//属性验证
		if(!verified){
			responseEntity = new ResponseEntity<Map>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			responseEntity = APIAuditService.getInstance().queryApiLog(apiAuth, whereMap, page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}
	
	
	/**
	 * Same flow, forwarding to APIAuditService.queryAuthLog.
	 */
	public ResponseEntity<Map> queryAuthLog(APIAuth apiAuth, Map<String,Object> whereMap, Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<Map> responseEntity = null;

		boolean verified = Prop.verifyProp(CaConfig.QUERY, apiAuth);//属性验证
		if(!verified){
			responseEntity = new ResponseEntity<Map>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			responseEntity = APIAuditService.getInstance().queryAuthLog(apiAuth, whereMap, page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}
	
	/**
	 * Same flow, forwarding to APIAuditService.queryDeviceOperLog.
	 */
	public ResponseEntity<Map> queryDeviceOperLog(APIAuth apiAuth, Map<String,Object> whereMap, Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<Map> responseEntity = null;

		boolean verified = Prop.verifyProp(CaConfig.QUERY, apiAuth);//属性验证
		if(!verified){
			responseEntity = new ResponseEntity<Map>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			responseEntity = APIAuditService.getInstance().queryDeviceOperLog(apiAuth, whereMap, page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}
	
	/**
	 * Same flow, forwarding to APIAuditService.queryBroadcastLog.
	 */
	public ResponseEntity<Map> queryBroadcastLog(APIAuth apiAuth, Map<String,Object> whereMap, Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<Map> responseEntity = null;

		boolean verified = Prop.verifyProp(CaConfig.QUERY, apiAuth);//属性验证
		if(!verified){
			responseEntity = new ResponseEntity<Map>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			responseEntity = APIAuditService.getInstance().queryBroadcastLog(apiAuth, whereMap, page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}
	//账户操作日志查询
	public ResponseEntity<Map> queryAccountOperLog(APIAuth apiAuth, Map<String,Object> whereMap, Page page){
		// As in every method, resolution precedes verification, because verifyProp is given the
		// resolved object rather than the raw argument.
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<Map> responseEntity = null;

		boolean verified = Prop.verifyProp(CaConfig.QUERY, apiAuth);//属性验证
		if(!verified){
			responseEntity = new ResponseEntity<Map>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		
		try {
			responseEntity = APIAuditService.getInstance().queryAccountOperLog(apiAuth, whereMap, page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<Map>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}

		
		return responseEntity;
	}
	
	//账户授权日志查询
		public ResponseEntity<Map> queryAccountAuthorLog(APIAuth apiAuth, Map<String,Object> whereMap, Page page){
			// Same flow, forwarding to APIAuditService.queryAccountAuthorLog; the extra
			// indentation of this method and the next has no effect on behaviour.
			apiAuth = CaServer.getAPIAuth(apiAuth);
			ResponseEntity<Map> responseEntity = null;

			boolean verified = Prop.verifyProp(CaConfig.QUERY, apiAuth);//属性验证
			if(!verified){
				responseEntity = new ResponseEntity<Map>();
				responseEntity.setApiAuth(apiAuth);
				return responseEntity;
			}
			
			try {
				responseEntity = APIAuditService.getInstance().queryAccountAuthorLog(apiAuth, whereMap, page);
			} catch (RemoteException e) {
				responseEntity = new ResponseEntity<Map>();
				apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
				apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
				responseEntity.setApiAuth(apiAuth);
				System.err.print(APIEnum.FAILURE.getResRemark());
				e.printStackTrace();
			} catch (NotBoundException e) {
				responseEntity = new ResponseEntity<Map>();
				apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
				apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
				responseEntity.setApiAuth(apiAuth);
				System.err.print(APIEnum.FAILURE.getResRemark());
				e.printStackTrace();
			}

			
			return responseEntity;
		}
		
		//业务数据操作日志查询
		public ResponseEntity<Map> queryBusiDataOperLog(APIAuth apiAuth, Map<String,Object> whereMap, Page page){
			// Same flow, forwarding to APIAuditService.queryBusiDataOperLog.
			apiAuth = CaServer.getAPIAuth(apiAuth);
			ResponseEntity<Map> responseEntity = null;

			boolean verified = Prop.verifyProp(CaConfig.QUERY, apiAuth);//属性验证
			if(!verified){
				responseEntity = new ResponseEntity<Map>();
				responseEntity.setApiAuth(apiAuth);
				return responseEntity;
			}
			
			try {
				responseEntity = APIAuditService.getInstance().queryBusiDataOperLog(apiAuth, whereMap, page);
			} catch (RemoteException e) {
				responseEntity = new ResponseEntity<Map>();
				apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
				apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
				responseEntity.setApiAuth(apiAuth);
				System.err.print(APIEnum.FAILURE.getResRemark());
				e.printStackTrace();
			} catch (NotBoundException e) {
				responseEntity = new ResponseEntity<Map>();
				apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
				apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
				responseEntity.setApiAuth(apiAuth);
				System.err.print(APIEnum.FAILURE.getResRemark());
				e.printStackTrace();
			}

			
			// On either failure branch a fresh entity has been assigned, so the value returned is
			// never the initial null there; on success it is whatever APIAuditService returned.
			return responseEntity;
		}
		
	
}
