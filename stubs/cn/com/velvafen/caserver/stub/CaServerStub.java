package cn.com.velvafen.caserver.stub;

import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.service.rmi.AuditService;
import cn.com.velvafen.caserver.api.service.rmi.AuthService;
import cn.com.velvafen.caserver.api.service.rmi.BroadcastService;
import cn.com.velvafen.caserver.api.service.rmi.CacheService;
import cn.com.velvafen.caserver.api.service.rmi.CommonService;
import cn.com.velvafen.caserver.api.service.rmi.QueryService;
import cn.com.velvafen.caserver.api.service.rmi.SMSService;
import cn.com.velvafen.caserver.api.service.rmi.Service;
import cn.com.velvafen.caserver.broadcast.BroadEnum;
import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.CaAuth;
import cn.com.velvafen.caserver.model.LoginResultSet;
import cn.com.velvafen.caserver.model.Page;
import cn.com.velvafen.caserver.model.SmsInfo;
import cn.com.velvafen.caserver.model.Twice;
import cn.com.velvafen.caserver.model.UserUnlock;
import cn.com.velvafen.caserver.model.Verification;
import cn.com.velvafen.caserver.model.bean.AdminResetPwd;
import cn.com.velvafen.caserver.model.bean.UserResetPwd;
import cn.com.velvafen.caserver.model.query.QueryAccountAuthBean;
import cn.com.velvafen.caserver.model.query.QueryBusinessBean;
import cn.com.velvafen.caserver.model.query.QueryDomainBean;
import cn.com.velvafen.caserver.model.query.QueryMenuBean;
import cn.com.velvafen.caserver.model.query.QueryMenugroupBean;
import cn.com.velvafen.caserver.model.query.QueryOrgBean;
import cn.com.velvafen.caserver.model.query.QueryRoleBean;
import cn.com.velvafen.caserver.model.query.QueryUserBean;
import cn.com.velvafen.caserver.model.sysm.SysCode;
import cn.com.velvafen.caserver.model.sysm.SysmAPIVersion;
import cn.com.velvafen.caserver.model.sysm.SysmBusiness;
import cn.com.velvafen.caserver.model.sysm.SysmOrg;
import cn.com.velvafen.caserver.model.sysm.SysmUser;
import cn.com.velvafen.caserver.model.sysm.SysmVersion;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the CA (4A) server: NOT the real server.
 * Binds the eight RMI names that the client looks up, answers every call with success,
 * keeps a data version counter for the broadcast service, and prints each log datagram
 * that arrives on IP_PORT. Started by the tests, or by: mvn test-compile exec:java@stub
 */
public class CaServerStub extends UnicastRemoteObject implements Service, AuthService, CommonService,
		CacheService, QueryService, AuditService, SMSService, BroadcastService {

	private static final String[] NAMES = { "service", "authService", "commonService", "cacheService",
			"queryService", "auditService", "smsService", "broadcastService" };

	private static CaServerStub caServerStub = null;

	private int dataVersion = 1;

	private Map<String, String> confirmed = new HashMap<String, String>();

	private CaServerStub() throws RemoteException {
	}

	/**
	 * 启动：RMI注册表及日志服务器，同一JVM中第二次启动不做任何事
	 */
	public static synchronized void start() throws Exception {
		if (caServerStub != null) {
			return;
		}
		CaConfig.initConfig();
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		CaServerStub stub = new CaServerStub();
		Registry registry = LocateRegistry.createRegistry(Integer.parseInt(Prop.SERVICE_PORT));
		for (String name : NAMES) {
			registry.rebind(name, stub);
		}
		String[] ipPort = Prop.IP_PORT.split(";")[0].split(":");
		final DatagramSocket socket = new DatagramSocket(Integer.parseInt(ipPort[1]), InetAddress.getByName("127.0.0.1"));
		Thread logServer = new Thread() {
			@Override
			public void run() {
				byte[] buffer = new byte[65535];
				while (true) {
					try {
						DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
						socket.receive(packet);
						System.out.println("log " + new String(packet.getData(), 0, packet.getLength()));
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
				}
			}
		};
		logServer.setDaemon(true);
		logServer.start();
		caServerStub = stub;
		System.out.println("CA server stand-in: RMI 127.0.0.1:" + Prop.SERVICE_PORT + ", log server udp 127.0.0.1:" + ipPort[1]);
	}

	public static void main(String[] args) throws Exception {
		start();
		Thread.currentThread().join();
	}

	private static String describe(Object given) {
		if (given instanceof List) {
			StringBuilder codes = new StringBuilder();
			for (Object o : (List<?>) given) {
				if (o instanceof SysmUser) {
					codes.append(' ').append(((SysmUser) o).getCode());
				}
			}
			return ((List<?>) given).size() + " item(s)" + codes;
		}
		if (given instanceof Verification) {
			return "verification " + ((Verification) given).getName();
		}
		if (given instanceof SysmVersion) {
			return "version " + ((SysmVersion) given).getCode();
		}
		if (given == null || given instanceof Map) {
			return String.valueOf(given);
		}
		return given.getClass().getSimpleName();
	}

	private <T> ResponseEntity<T> answer(String call, APIAuth apiAuth, Object given, T entity) {
		System.out.println(call + " appCode=" + apiAuth.getAppCode() + " userName=" + apiAuth.getUserName() + " given=" + describe(given));
		apiAuth.setResponseCode(APIEnum.SUCCESS.getResCode());
		apiAuth.setResponseRemark(APIEnum.SUCCESS.getResRemark());
		ResponseEntity<T> responseEntity = new ResponseEntity<T>();
		responseEntity.setApiAuth(apiAuth);
		responseEntity.setEntity(entity);
		return responseEntity;
	}

	private synchronized <T> ResponseEntity<T> change(String call, APIAuth apiAuth, Object given, T entity) {
		dataVersion++;
		return answer(call, apiAuth, given, entity);
	}

	// service
	public ResponseEntity<SysmUser> syncAccountStatusAuth(APIAuth apiAuth, List<SysmUser> userList) {
		return change("syncAccountStatusAuth", apiAuth, userList, null);
	}

	public ResponseEntity<SysmUser> syncAccountAlterAuth(APIAuth apiAuth, List<SysmUser> userList) {
		return change("syncAccountAlterAuth", apiAuth, userList, null);
	}

	public ResponseEntity<SysmUser> syncAccountUpdateAuth(APIAuth apiAuth, List<SysmUser> userList) {
		return change("syncAccountUpdateAuth", apiAuth, userList, null);
	}

	public ResponseEntity<SysmUser> syncUserAccount(APIAuth apiAuth, List<SysmUser> userList) {
		return change("syncUserAccount", apiAuth, userList, null);
	}

	public ResponseEntity<SysmOrg> syncOrg(APIAuth apiAuth, List<SysmOrg> orgList) {
		return change("syncOrg", apiAuth, orgList, null);
	}

	public ResponseEntity<SysmBusiness> syncAuthInfo(APIAuth apiAuth, SysmBusiness sysmBusiness) {
		return change("syncAuthInfo", apiAuth, sysmBusiness, sysmBusiness);
	}

	public ResponseEntity<SysmUser> syncAccountAuth(APIAuth apiAuth, List<SysmUser> userList) {
		return change("syncAccountAuth", apiAuth, userList, null);
	}

	public ResponseEntity<SysmUser> accountEntrustAuth(APIAuth apiAuth, List<SysmUser> userList) {
		return change("accountEntrustAuth", apiAuth, userList, null);
	}

	// authService
	public ResponseEntity<Verification> getVerification(APIAuth apiAuth, Verification verification) {
		return answer("getVerification", apiAuth, verification, verification);
	}

	public LoginResultSet loginAuth(APIAuth apiAuth, CaAuth caAuth) {
		LoginResultSet resultSet = new LoginResultSet();
		resultSet.setApiAuth(answer("loginAuth", apiAuth, caAuth, null).getApiAuth());
		return resultSet;
	}

	public ResponseEntity<Twice> twiceAuth(APIAuth apiAuth, Twice twice) {
		return answer("twiceAuth", apiAuth, twice, twice);
	}

	// commonService
	public ResponseEntity<SysmAPIVersion> queryAPIVersion(APIAuth apiAuth) {
		return answer("queryAPIVersion", apiAuth, null, new SysmAPIVersion());
	}

	public ResponseEntity<UserResetPwd> userResetPwd(APIAuth auth, UserResetPwd userResetPwd) {
		return answer("userResetPwd", auth, userResetPwd, userResetPwd);
	}

	public ResponseEntity<AdminResetPwd> adminResetPwd(APIAuth auth, AdminResetPwd adminResetPwd) {
		return answer("adminResetPwd", auth, adminResetPwd, adminResetPwd);
	}

	public ResponseEntity<UserUnlock> userUnlock(APIAuth auth, UserUnlock userUnlock) {
		return answer("userUnlock", auth, userUnlock, userUnlock);
	}

	// cacheService
	public ResponseEntity<SysCode> put(APIAuth apiAuth, SysCode sysCode) {
		return change("put", apiAuth, sysCode, sysCode);
	}

	public ResponseEntity<SysCode> get(APIAuth apiAuth, SysCode sysCode) {
		return answer("get", apiAuth, sysCode, sysCode);
	}

	public ResponseEntity<SysCode> putGroup(APIAuth apiAuth, List<SysCode> sysCodeList) {
		return change("putGroup", apiAuth, sysCodeList, null);
	}

	public ResponseEntity<SysCode> getGroup(APIAuth apiAuth, SysCode sysCode) {
		return answer("getGroup", apiAuth, sysCode, sysCode);
	}

	// queryService
	public ResponseEntity<QueryDomainBean> queryModain(APIAuth apiAuth, Map<String, Object> whereMap) {
		return answer("queryModain", apiAuth, whereMap, null);
	}

	public ResponseEntity<QueryRoleBean> queryRole(APIAuth apiAuth, Map<String, Object> whereMap) {
		return answer("queryRole", apiAuth, whereMap, null);
	}

	public ResponseEntity<QueryMenugroupBean> queryMenugroup(APIAuth apiAuth, Map<String, Object> whereMap, Page pager) {
		return answer("queryMenugroup", apiAuth, whereMap, null);
	}

	public ResponseEntity<QueryMenuBean> queryMenu(APIAuth apiAuth, Map<String, Object> whereMap, Page pager) {
		return answer("queryMenu", apiAuth, whereMap, null);
	}

	public ResponseEntity<QueryAccountAuthBean> queryAccountAuthPage(APIAuth apiAuth, Map<String, Object> whereMap, Page pager) {
		return answer("queryAccountAuthPage", apiAuth, whereMap, null);
	}

	public ResponseEntity<QueryBusinessBean> queryBusinessPage(APIAuth apiAuth, Map<String, Object> whereMap, Page pager) {
		return answer("queryBusinessPage", apiAuth, whereMap, null);
	}

	public ResponseEntity<QueryOrgBean> queryOrgPage(APIAuth apiAuth, Map<String, Object> whereMap, Page pager) {
		return answer("queryOrgPage", apiAuth, whereMap, null);
	}

	public ResponseEntity<QueryUserBean> queryAccountPage(APIAuth apiAuth, Map<String, Object> whereMap, Page pager) {
		return answer("queryAccountPage", apiAuth, whereMap, null);
	}

	// auditService: answers the condition map it was given
	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryApiLog(APIAuth auth, Map<String, Object> condition, Page pager) {
		return answer("queryApiLog", auth, condition, condition);
	}

	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryBroadcastLog(APIAuth auth, Map<String, Object> condition, Page pager) {
		return answer("queryBroadcastLog", auth, condition, condition);
	}

	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryAppOperLog(APIAuth auth, Map<String, Object> condition, Page pager) {
		return answer("queryAppOperLog", auth, condition, condition);
	}

	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryAuthLog(APIAuth auth, Map<String, Object> condition, Page pager) {
		return answer("queryAuthLog", auth, condition, condition);
	}

	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryDeviceOperLog(APIAuth auth, Map<String, Object> condition, Page pager) {
		return answer("queryDeviceOperLog", auth, condition, condition);
	}

	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryAccountOperLog(APIAuth auth, Map<String, Object> condition, Page pager) {
		return answer("queryAccountOperLog", auth, condition, condition);
	}

	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryAccountAuthorLog(APIAuth auth, Map<String, Object> condition, Page pager) {
		return answer("queryAccountAuthorLog", auth, condition, condition);
	}

	@SuppressWarnings("rawtypes")
	public ResponseEntity<Map> queryBusiDataOperLog(APIAuth auth, Map<String, Object> condition, Page pager) {
		return answer("queryBusiDataOperLog", auth, condition, condition);
	}

	// smsService
	public ResponseEntity<SmsInfo> sendSms(APIAuth apiAuth, SmsInfo smsInfo) {
		return answer("sendSms", apiAuth, smsInfo, smsInfo);
	}

	// broadcastService: the data version, and who has confirmed it
	public synchronized ResponseEntity<SysmVersion> requestDataVersion(APIAuth apiAuth) {
		SysmVersion version = new SysmVersion();
		version.setCode(String.valueOf(dataVersion));
		BroadEnum state = version.getCode().equals(confirmed.get(apiAuth.getAppCode())) ? BroadEnum.SUCCESS_00 : BroadEnum.SUCCESS_0;
		return broadcast("requestDataVersion", apiAuth, null, version, state);
	}

	public synchronized ResponseEntity<SysmVersion> responseDataVersion(APIAuth apiAuth, SysmVersion sysmVersion) {
		confirmed.put(apiAuth.getAppCode(), sysmVersion.getCode());
		SysmVersion version = new SysmVersion();
		version.setCode(sysmVersion.getCode());
		return broadcast("responseDataVersion", apiAuth, sysmVersion, version, BroadEnum.SUCCESS_0);
	}

	private ResponseEntity<SysmVersion> broadcast(String call, APIAuth apiAuth, Object given, SysmVersion version, BroadEnum state) {
		version.setResponseCode(state.getResCode());
		version.setResponseRemark(state.getResRemark());
		ResponseEntity<SysmVersion> responseEntity = answer(call, apiAuth, given, version);
		apiAuth.setResponseCode(BroadEnum.SUCCESS_0.getResCode());
		apiAuth.setResponseRemark(BroadEnum.SUCCESS_0.getResRemark());
		return responseEntity;
	}
}
