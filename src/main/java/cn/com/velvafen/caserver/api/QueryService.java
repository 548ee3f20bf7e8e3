/*
 * Client-side facade for eight query calls: domain, role, menu group, menu, account authorisation,
 * business, organisation and account. Every method follows the same path. It resolves the APIAuth
 * through CaServer.getAPIAuth, checks it with Prop.verifyProp under CaConfig.QUERY, then forwards
 * the filter map (plus a Page for the paged calls) to the APIQueryService singleton.
 * RemoteException and NotBoundException are caught and turned into a ResponseEntity holding only
 * the APIAuth marked with APIEnum.FAILURE, so callers get a response object instead of those
 * exceptions. The class keeps no state beyond its one eagerly created instance.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.APIQueryService;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.common.CaServer;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.Page;
import cn.com.velvafen.caserver.model.query.QueryAccountAuthBean;
import cn.com.velvafen.caserver.model.query.QueryBusinessBean;
import cn.com.velvafen.caserver.model.query.QueryDomainBean;
import cn.com.velvafen.caserver.model.query.QueryMenuBean;
import cn.com.velvafen.caserver.model.query.QueryMenugroupBean;
import cn.com.velvafen.caserver.model.query.QueryOrgBean;
import cn.com.velvafen.caserver.model.query.QueryRoleBean;
import cn.com.velvafen.caserver.model.query.QueryUserBean;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Map;

public class QueryService {
	
	/**
	 * Built during class initialisation, so getInstance returns this same object on every call
	 * without any locking.
	 */
	private static QueryService queryService = new QueryService();
	
	/**
	 * Private so that getInstance is the only way to reach the instance.
	 */
	private QueryService(){}
	
	public static QueryService getInstance(){
		return queryService;
	}

	
	/**
	 * Queries domain records matching whereMap, with no paging. whereMap is forwarded unchanged
	 * and is never inspected here; the test passes null for it.
	 */
	public ResponseEntity<QueryDomainBean> queryModain(APIAuth apiAuth,Map<String,Object> whereMap){
		// From here on the returned APIAuth, not the caller's argument, is what gets verified,
		// marked on failure and placed in the response.
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<QueryDomainBean> responseEntity = null;
		// Checks against the QUERY permission; SMSService checks AUTH instead.
		boolean verified = Prop.verifyProp(CaConfig.QUERY,apiAuth);
		// On rejection this method sets no code or remark and leaves the entity unset, so the
		// caller must read the outcome from the returned APIAuth.
		if(verified == false){
			responseEntity = new ResponseEntity<QueryDomainBean>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		// Only the remote call is guarded; on success the ResponseEntity from APIQueryService is
		// returned exactly as received.
		try {
			responseEntity = APIQueryService.getInstance().queryModain(apiAuth, whereMap);
		} catch (RemoteException e) {
			// The response code becomes FAILURE and the remark is the FAILURE text directly
			// followed by the exception message, with no separator between them.
			responseEntity = new ResponseEntity<QueryDomainBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			// This branch uses the bare FAILURE remark without the exception message, so in this
			// class the two RMI failures differ only in their remark text.
			responseEntity = new ResponseEntity<QueryDomainBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		// This is null only if the remote call itself returned null; every other path builds a
		// fresh ResponseEntity.
		return responseEntity;
	}
	/**
	 * Same flow as queryModain for role records: no paging, with whereMap forwarded unchanged.
	 */
	public ResponseEntity<QueryRoleBean> queryRole(APIAuth apiAuth,Map<String,Object> whereMap){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<QueryRoleBean> responseEntity = null;
		boolean verified = Prop.verifyProp(CaConfig.QUERY,apiAuth);
		if(verified == false){
			responseEntity = new ResponseEntity<QueryRoleBean>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			responseEntity = APIQueryService.getInstance().queryRole(apiAuth, whereMap);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<QueryRoleBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<QueryRoleBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}
	
	/**
	 * Paged query for menu groups. The page is passed through untouched, so any paging values and
	 * null handling are decided by APIQueryService.
	 */
	public ResponseEntity<QueryMenugroupBean> queryMenugroup(APIAuth apiAuth,Map<String,Object> whereMap,Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<QueryMenugroupBean> responseEntity = null;
		boolean verified = Prop.verifyProp(CaConfig.QUERY,apiAuth);
		if(verified == false){
			responseEntity = new ResponseEntity<QueryMenugroupBean>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			responseEntity = APIQueryService.getInstance().queryMenugroup(apiAuth, whereMap,page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<QueryMenugroupBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<QueryMenugroupBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}
	
	/**
	 * Paged query for menus, with the same verify, forward and catch steps as the other paged
	 * calls.
	 */
	public ResponseEntity<QueryMenuBean> queryMenu(APIAuth apiAuth,Map<String,Object> whereMap,Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<QueryMenuBean> responseEntity = null;
		boolean verified = Prop.verifyProp(CaConfig.QUERY,apiAuth);
		if(verified == false){
			responseEntity = new ResponseEntity<QueryMenuBean>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			responseEntity = APIQueryService.getInstance().queryMenu(apiAuth, whereMap,page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<QueryMenuBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<QueryMenuBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}

	/**
	 * Paged query returning QueryAccountAuthBean entities. The auth check, the forwarding and the
	 * failure handling match the other methods.
	 */
	public ResponseEntity<QueryAccountAuthBean> queryAccountAuthPage(APIAuth apiAuth,Map<String,Object> whereMap,Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<QueryAccountAuthBean> responseEntity = null;
		boolean verified = Prop.verifyProp(CaConfig.QUERY,apiAuth);
		if(verified == false){
			responseEntity = new ResponseEntity<QueryAccountAuthBean>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			responseEntity = APIQueryService.getInstance().queryAccountAuthPage(apiAuth, whereMap,page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<QueryAccountAuthBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<QueryAccountAuthBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}

	/**
	 * Paged query for business records. It is rejected before any remote call if the QUERY check
	 * fails.
	 */
	public ResponseEntity<QueryBusinessBean> queryBusinessPage(APIAuth apiAuth, Map<String, Object> whereMap,Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<QueryBusinessBean> responseEntity = null;
		boolean verified = Prop.verifyProp(CaConfig.QUERY,apiAuth);
		if(verified == false){
			responseEntity = new ResponseEntity<QueryBusinessBean>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			responseEntity = APIQueryService.getInstance().queryBusinessPage(apiAuth, whereMap,page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<QueryBusinessBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<QueryBusinessBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}

	/**
	 * Paged query for organisation records. whereMap and page reach APIQueryService as given.
	 */
	public ResponseEntity<QueryOrgBean> queryOrgPage(APIAuth apiAuth,Map<String,Object> whereMap,Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<QueryOrgBean> responseEntity = null;
		boolean verified = Prop.verifyProp(CaConfig.QUERY,apiAuth);
		if(verified == false){
			responseEntity = new ResponseEntity<QueryOrgBean>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			responseEntity = APIQueryService.getInstance().queryOrgPage(apiAuth, whereMap,page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<QueryOrgBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<QueryOrgBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}
	
	/**
	 * Paged account query whose entity type is QueryUserBean. Apart from the types, it follows the
	 * same flow as the methods above.
	 */
	public ResponseEntity<QueryUserBean> queryAccountPage(APIAuth apiAuth,Map<String,Object> whereMap,Page page){
		apiAuth = CaServer.getAPIAuth(apiAuth);
		ResponseEntity<QueryUserBean> responseEntity = null;
		boolean verified = Prop.verifyProp(CaConfig.QUERY,apiAuth);
		if(verified == false){
			responseEntity = new ResponseEntity<QueryUserBean>();
			responseEntity.setApiAuth(apiAuth);
			return responseEntity;
		}
		try {
			responseEntity = APIQueryService.getInstance().queryAccountPage(apiAuth, whereMap,page);
		} catch (RemoteException e) {
			responseEntity = new ResponseEntity<QueryUserBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark()+e.getMessage());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		} catch (NotBoundException e) {
			responseEntity = new ResponseEntity<QueryUserBean>();
			apiAuth.setResponseCode(APIEnum.FAILURE.getResCode());
			apiAuth.setResponseRemark(APIEnum.FAILURE.getResRemark());
			responseEntity.setApiAuth(apiAuth);
			System.err.print(APIEnum.FAILURE.getResRemark());
			e.printStackTrace();
		}
		return responseEntity;
	}
	
}
