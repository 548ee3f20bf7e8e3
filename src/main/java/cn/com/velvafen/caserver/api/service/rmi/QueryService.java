/*
 * Declares the remote query contract that APIQueryService reaches through the registry name
 * queryService. Every method takes the caller's APIAuth and a whereMap of filter fields; all but
 * queryModain and queryRole also take a Page, and each returns a ResponseEntity typed to the
 * queried bean. APIQueryService forwards its arguments one for one, so a signature change here
 * must be matched there and on the server.
 */
package cn.com.velvafen.caserver.api.service.rmi;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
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

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * As an RMI Remote interface, each method must declare RemoteException, and whereMap values, Page
 * and the returned beans must all be serializable; the server receives copies, so filter or paging
 * changes made there are not seen by the caller.
 */
public interface QueryService extends Remote {

    /**
     * 通过域名标示【accountname】查询域的信息，如果为空，返回所有主域信息
     */
	public ResponseEntity<QueryDomainBean> queryModain (APIAuth apiAuth, Map<String, Object> whereMap) throws RemoteException;

    /**
     * 通过角色编号【roleId】和角色名称【roleName】查询角色的信息，如果为空，返回所有角色信息
     */
	public ResponseEntity<QueryRoleBean> queryRole(APIAuth apiAuth, Map<String, Object> whereMap) throws RemoteException;

    /**
     * 查询客户端可访问菜单组查询
     * 通过账号标识【accountname】为必填字段，返回查到的菜单组
     */
    public ResponseEntity<QueryMenugroupBean> queryMenugroup (APIAuth apiAuth, Map<String, Object> whereMap, Page pager)
    		throws RemoteException;

    /**
     * 查询客户端菜单查询
     * 通过账号标识【accountname】为必填字段，返回该账号对应用户的用户信息，如果账号表示为空，
     * 或账号为非法用户【查询账号对应的用户信息为空】,返回异常信息
     */
    public ResponseEntity<QueryMenuBean> queryMenu (APIAuth apiAuth, Map<String, Object> whereMap, Page pager)
    		throws RemoteException;

    /**
     *查询客户端认证信息
     * 账号标志  accountname 为必填字段，如果为空，返回错误信息
     * 账号资源类型 accountrescode  如果为空，则返回所有账号的资源信息
     */
    public ResponseEntity<QueryAccountAuthBean> queryAccountAuthPage (APIAuth apiAuth, Map<String, Object> whereMap, Page pager)
    		throws RemoteException;
    
    /**
     *查询客户端更新时间
     * 将客户端返回的服务名称 serviceName 字段对应的时间戳返回到客户端
     */
    public ResponseEntity<QueryBusinessBean> queryBusinessPage (APIAuth apiAuth, Map<String, Object> whereMap, Page pager)
    		throws RemoteException;
    
    /**
     *查询客户端下载组织信息
     */	
    public ResponseEntity<QueryOrgBean> queryOrgPage (APIAuth apiAuth, Map<String, Object> whereMap, Page pager)
    		throws RemoteException;
    
    /**
     *查询客户端下载用户
     * 账号标识【accountname】字段必填，若为空，返回错误信息
     */	
    public ResponseEntity<QueryUserBean> queryAccountPage (APIAuth apiAuth, Map<String, Object> whereMap, Page pager)
    		throws RemoteException;
}
