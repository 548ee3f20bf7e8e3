/*
 * Forwards account, organization and business synchronization requests to the remote server bound
 * as service. Every method repeats the same two steps, a registry lookup at IP and PORT followed
 * by one remote call with the same arguments, and returns the ResponseEntity the server builds.
 * The shared singleton has no instance fields, so calls from different threads share no state
 * here.
 */
package cn.com.velvafen.caserver.api.service;

import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.rmi.Service;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysmBusiness;
import cn.com.velvafen.caserver.model.sysm.SysmOrg;
import cn.com.velvafen.caserver.model.sysm.SysmUser;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.List;

public class APIService {

    public static final String IP = Prop.SERVICE_IP;

    /**
     * Parsed during class initialization; a bad SERVICE_PORT value stops the class from loading at
     * all, so none of these methods can run.
     */
    public static final int PORT = Integer.parseInt(Prop.SERVICE_PORT);

    private static APIService apiService = new APIService();

    private APIService () {}

    public static APIService getInstance () {
        return apiService;
    }

    /**
     * userList and its SysmUser elements are serialized for the call, so they must be serializable
     * and any change the server makes to them stays on the server side.
     */
    public ResponseEntity<SysmUser> syncAccountStatusAuth (APIAuth apiAuth, List<SysmUser> userList)
            throws RemoteException, NotBoundException {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        // Looked up afresh each time, so a server that rebinds service is picked up on the next
        // call; the cost is one extra registry round trip per request.
        Service service = (Service) registry.lookup("service");
        return service.syncAccountStatusAuth(apiAuth, userList);
    }

    public ResponseEntity<SysmUser> syncAccountAlterAuth (APIAuth apiAuth, List<SysmUser> userList)
            throws RemoteException, NotBoundException {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        Service service = (Service) registry.lookup("service");
        return service.syncAccountAlterAuth(apiAuth, userList);
    }

    public ResponseEntity<SysmUser> syncAccountUpdateAuth (APIAuth apiAuth, List<SysmUser> userList)
            throws RemoteException, NotBoundException {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        Service service = (Service) registry.lookup("service");
        return service.syncAccountUpdateAuth(apiAuth, userList);
    }

    public ResponseEntity<SysmUser> syncUserAccount (APIAuth apiAuth, List<SysmUser> userList)
            throws RemoteException, NotBoundException {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        Service service = (Service) registry.lookup("service");
        return service.syncUserAccount(apiAuth, userList);
    }

    public ResponseEntity<SysmOrg> syncOrg (APIAuth apiAuth, List<SysmOrg> orgList)
            throws RemoteException, NotBoundException {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        Service service = (Service) registry.lookup("service");
        return service.syncOrg(apiAuth, orgList);
    }

    /**
     * Unlike the other methods here, this one sends a single SysmBusiness rather than a list.
     */
    public ResponseEntity<SysmBusiness> syncAuthInfo (APIAuth apiAuth, SysmBusiness sysmBusiness)
            throws RemoteException, NotBoundException {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        Service service = (Service) registry.lookup("service");
        return service.syncAuthInfo(apiAuth, sysmBusiness);
    }

    public ResponseEntity<SysmUser> syncAccountAuth (APIAuth apiAuth, List<SysmUser> userList)
            throws RemoteException, NotBoundException {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        Service service = (Service) registry.lookup("service");
        return service.syncAccountAuth(apiAuth, userList);
    }

    public ResponseEntity<SysmUser> accountEntrustAuth (APIAuth apiAuth, List<SysmUser> userList)
            throws RemoteException, NotBoundException {
        Registry registry = LocateRegistry.getRegistry(IP, PORT);
        Service service = (Service) registry.lookup("service");
        return service.accountEntrustAuth(apiAuth, userList);
    }

}
