/*
 * Gives callers one shared client for the remote query server: each method looks up the object
 * bound as queryService in the RMI registry at IP and PORT, casts it to QueryService and forwards
 * its arguments unchanged. No stub is kept between calls, so every request costs one registry
 * lookup plus one remote call, and a rebound server is picked up on the next call. Failures reach
 * the caller as RemoteException, or as NotBoundException when the name is not bound.
 */
package cn.com.velvafen.caserver.api.service;

import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.rmi.QueryService;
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
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Map;

public class APIQueryService {

    public static final String IP = Prop.QUERY_IP;

    /**
     * Parsed at class initialization; a non-numeric QUERY_PORT fails with
     * ExceptionInInitializerError on the first use of this class, not inside a query.
     */
    public static final int PORT = Integer.parseInt(Prop.QUERY_PORT);

    /**
     * Eager instance with no instance fields, so concurrent callers share no state through it.
     */
    private static APIQueryService apiQueryService = new APIQueryService();

    private APIQueryService () {}

    public static APIQueryService getInstance () {
        return apiQueryService;
    }

    public ResponseEntity<QueryDomainBean> queryModain (APIAuth apiAuth, Map<String, Object> whereMap)
    		throws RemoteException, NotBoundException
    {
        // getRegistry only builds a local stub; the lookup on the next line is the first network
        // contact, so an unreachable host surfaces there as RemoteException.
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        // A name the server has not bound throws NotBoundException; an object of another type
        // makes the cast throw ClassCastException.
        QueryService queryService = (QueryService) registry.lookup("queryService");
        // whereMap is serialized for the call, so its values must be serializable and the server
        // works on a copy.
        return queryService.queryModain(apiAuth, whereMap); 
    }

    public ResponseEntity<QueryRoleBean> queryRole (APIAuth apiAuth, Map<String, Object> whereMap)
    		throws RemoteException, NotBoundException {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        QueryService queryService = (QueryService) registry.lookup("queryService");
        return queryService.queryRole(apiAuth, whereMap);
    }

    public ResponseEntity<QueryMenugroupBean> queryMenugroup (APIAuth apiAuth, Map<String, Object> whereMap, Page page)
    		throws RemoteException, NotBoundException
    {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        QueryService queryService = (QueryService) registry.lookup("queryService");
        // page is serialized too, so paging values the server sets are not written back into the
        // caller's object.
        return queryService.queryMenugroup(apiAuth, whereMap, page);
    }

    public ResponseEntity<QueryMenuBean> queryMenu (APIAuth apiAuth, Map<String, Object> whereMap, Page page)
    		throws RemoteException, NotBoundException
    {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        QueryService queryService = (QueryService) registry.lookup("queryService");
        return queryService.queryMenu(apiAuth, whereMap, page);
    }
    public ResponseEntity<QueryAccountAuthBean> queryAccountAuthPage (APIAuth apiAuth, Map<String, Object> whereMap, Page page)
    		throws RemoteException, NotBoundException
    {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        QueryService queryService = (QueryService) registry.lookup("queryService");
        return queryService.queryAccountAuthPage(apiAuth, whereMap, page);
    }
    public ResponseEntity<QueryBusinessBean> queryBusinessPage (APIAuth apiAuth, Map<String, Object> whereMap, Page page)
    		throws RemoteException, NotBoundException
    {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        QueryService queryService = (QueryService) registry.lookup("queryService");
        return queryService.queryBusinessPage(apiAuth, whereMap, page);
    }
    public ResponseEntity<QueryOrgBean> queryOrgPage (APIAuth apiAuth, Map<String, Object> whereMap, Page page)
    		throws RemoteException, NotBoundException
    {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        QueryService queryService = (QueryService) registry.lookup("queryService");
        return queryService.queryOrgPage(apiAuth, whereMap, page);
    }

    public ResponseEntity<QueryUserBean> queryAccountPage (APIAuth apiAuth, Map<String, Object> whereMap, Page page)
    		throws RemoteException, NotBoundException
    {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        QueryService queryService = (QueryService) registry.lookup("queryService");
        return queryService.queryAccountPage(apiAuth, whereMap, page);
    }
}
