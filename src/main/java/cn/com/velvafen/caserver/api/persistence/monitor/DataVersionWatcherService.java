/*
 * Polls a remote broadcast service over RMI for a data-version change and, once the change is
 * reported and acknowledged, hands the version to each configured persistence class. work reads
 * its settings from Prop and builds an APIAuth. It then looks up the stub and calls
 * requestDataVersion, then responseDataVersion with the same auth and version, and calls execute
 * only after both succeed. Every failure is printed to standard error and ends the call with a
 * return, so nothing is thrown to the caller.
 */
package cn.com.velvafen.caserver.api.persistence.monitor;

import cn.com.velvafen.caserver.api.Prop;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.api.persistence.Persistence;
import cn.com.velvafen.caserver.api.service.rmi.BroadcastService;
import cn.com.velvafen.caserver.broadcast.BroadEnum;
import cn.com.velvafen.caserver.common.CaServer;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.sysm.SysmVersion;

import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * 监听服务-监听到变化调用DAO接口更新变化
 */
public class DataVersionWatcherService {
	
	/**
	 * Created eagerly when the class loads; the private constructor leaves getInstance as the only
	 * way to reach it.
	 */
	private static DataVersionWatcherService watcherService = new DataVersionWatcherService();
	
	public static DataVersionWatcherService getInstance(){
		return watcherService;
	}
	
	private DataVersionWatcherService(){}
	
	//service 方法
	public void work(){
		try{
			//******从配置文件中加载******
			/*Prop.BUSINESS_CODE[必填]-向CA服务端请求广播数据关联标识
			Prop.USERNAME[必填]-接入API时使用的用户名
 			Prop.PASSWORD[必填]-接入API时使用的密码
 			Prop.BROADCAST_IP_PORT[必填]-向CA服务端请求ip:PORT
 			Prop.BROADCAST_CLASS[必填]-广播到业务后处理的类[持久化到库]
 			
 			Prop.BROADCAST_DTIMER[选填,默认:5*60秒]-向CA服务端请求的定时器时间,单位为秒
			Prop.BROADCAST_DTIMER:可以 准备配置值
			a[int]例如：60	b[]例如：1*60*60 (各项相乘)	
			*/
			//******从配置文件中加载******
			if(Prop.BUSINESS_CODE == null || "".equals(Prop.BUSINESS_CODE)){
				System.err.println("Config-[Prop.BUSINESS_CODE] is null,DataVersion Monitor boot failure...");
				return;
			}
			if(Prop.USERNAME == null || "".equals(Prop.USERNAME)){
				System.err.println("Config-[Prop.USERNAME] is null,DataVersion Monitor boot failure...");
				return;
			}
			if(Prop.PASSWORD == null || "".equals(Prop.PASSWORD)){
				System.err.println("Config-[Prop.PASSWORD] is null,DataVersion Monitor boot failure...");
				return;
			}
			if(Prop.BROADCAST_IP_PORT == null || "".equals(Prop.BROADCAST_IP_PORT)){
				System.err.println("Config-[Prop.BROADCAST_IP_PORT] is null,DataVersion Monitor boot failure...");
				return;
			} 
			if(Prop.BROADCAST_CLASS == null || "".equals(Prop.BROADCAST_CLASS)){
				System.err.println("Config-[Prop.BROADCAST_CLASS] is null,DataVersion Monitor boot failure...");
				return;
			}
			//Broadcast Property Define Finish...
			String[] ipPort = Prop.BROADCAST_IP_PORT.split(":");
			// Exactly one colon is required: "host:1099" gives two parts, while a value with no
			// colon or with several colons is rejected.
			if(ipPort.length != 2){
				System.err.println("Config-[Prop.BROADCAST_IP_PORT] is null,DataVersion Monitor boot failure...");
				return;
			}
			String SERVER_IP = ipPort[0];
			int SERVER_PORT = 0;
			// The port part must be a plain integer; "host:abc" logs the parse error and stops.
			try{
			SERVER_PORT = Integer.parseInt(ipPort[1]);
			}catch(NumberFormatException e){
				System.err.println("Config-[Prop.BROADCAST_IP_PORT] NumberFormatException: "+e);
				return;
			}
			//Business param Finish...
			APIAuth apiAuth = CaServer.getAPIAuth(null);
			// The credentials from Prop are set on the object returned by CaServer, and that
			// object is sent with both remote calls.
			apiAuth.setAppCode(Prop.BUSINESS_CODE);
			apiAuth.setUserName(Prop.USERNAME);
			apiAuth.setPassword(Prop.PASSWORD);
			BroadcastService broadcastService = null;
			ResponseEntity<SysmVersion> entity = null;
			try {
				Registry registry = LocateRegistry.getRegistry(SERVER_IP,SERVER_PORT);
	            // The stub must be bound under the name broadcastService in the registry at the
	            // configured host and port.
	            broadcastService = (BroadcastService)registry.lookup("broadcastService");
	            entity = broadcastService.requestDataVersion(apiAuth); //RMI接口调用
			} catch (AccessException e) {
				System.err.println("HeartbeatRquest [requestDataVersion] AccessException: "+e);
				return;
			} catch (RemoteException e) {
				System.err.println("HeartbeatRquest [requestDataVersion] RemoteException: "+e);
				return;
			} catch (NotBoundException e) {
				System.err.println("HeartbeatRquest [requestDataVersion] NotBoundException: "+e);
				return;
			} 
			if(entity == null){
				System.err.println("HeartbeatRquest Result [requestDataVersion] Entity is null");
				return;
			}
			APIAuth auth = entity.getApiAuth();
			if(auth == null){
				System.err.println("HeartbeatRquest Result [requestDataVersion] Failure: APIAuth is null");
				return;
			}
			// The auth response code must equal SUCCESS_0 before the version is examined; any
			// other code is logged with its remark.
			if(!BroadEnum.SUCCESS_0.getResCode().equals(auth.getResponseCode())){//失败
				System.err.println("HeartbeatRquest Result [requestDataVersion] Failure: ["+auth.getResponseCode()+"-"+auth.getResponseRemark()+"]");
				return;
			}
			SysmVersion version = entity.getEntity();
			if(version == null){
				System.err.println("HeartbeatRquest Result [requestDataVersion] Failure: Version is null");
				return;
			}
			// A version code of SUCCESS_00 means nothing changed, so the result is logged and no
			// persistence runs.
			if(BroadEnum.SUCCESS_0.getResCode().equals(auth.getResponseCode()) && BroadEnum.SUCCESS_00.getResCode().equals(version.getResponseCode())){//缓存不变
				System.err.println("HeartbeatRquest Result [requestDataVersion] Success: ["+version.getResponseCode()+"-"+version.getResponseRemark()+"]");
				return;
			}
			if(BroadEnum.SUCCESS_0.getResCode().equals(auth.getResponseCode()) && BroadEnum.SUCCESS_0.getResCode().equals(version.getResponseCode())){//数据有变更
				// A change report without a version code is rejected before anything is
				// acknowledged.
				if(version.getCode() == null || "".equals(version.getCode())){
					System.err.println("HeartbeatRquest Result [requestDataVersion] Failure: versionNo is null");
					return;
				}else{
					//回调总服务
					try {
						// The change is acknowledged on the same stub, with the same auth and
						// version, before any local persistence runs.
						ResponseEntity<SysmVersion> resEntity = broadcastService.responseDataVersion(apiAuth, version);//RMI接口调用
						if(resEntity == null){
							System.err.println("OperResultRquest Result [responseDataVersion] resEntity is null");
							return;
						}
						APIAuth resAuth = resEntity.getApiAuth();
						if(resAuth == null){
							System.err.println("OperResultRquest Result [responseDataVersion] APIAuth is null");
							return;
						}
						if(!BroadEnum.SUCCESS_0.getResCode().equals(resAuth.getResponseCode())){
							System.err.println("OperResultRquest Result [responseDataVersion]: ["+resAuth.getResponseCode()+"-"+resAuth.getResponseRemark()+"]");
							return;
						}
						SysmVersion resVersion = resEntity.getEntity();
						if(resVersion == null){
							System.err.println("OperResultRquest Result [responseDataVersion] resVersion is null");
							return;
						}
						if(BroadEnum.SUCCESS_0.getResCode().equals(resAuth.getResponseCode()) && !"".equals(resVersion.getCode()) && BroadEnum.SUCCESS_0.getResCode().equals(resVersion.getResponseCode())){
							//成功 执行相关代码
							execute(version);
							System.err.println("OperResultRquest Result [responseDataVersion] Success: ["+resVersion.getResponseCode()+"-"+resVersion.getResponseRemark()+"]");
							return;
						}else{//失败
							System.err.println("OperResultRquest Result [responseDataVersion] Failure: ["+resVersion.getResponseCode()+"-"+resVersion.getResponseRemark()+"]");
							return;
						}
					} catch (RemoteException e) {
						System.err.println("OperResultRquest[responseDataVersion] RemoteException: "+e);
						return;
					}
				}
			}else{
				// A version response code other than SUCCESS_00 or SUCCESS_0 ends the call without
				// a log line.
				return;
			}
		}catch(Exception e){
			System.err.println("HeartbeatRquest Exception: "+e);
			return;
		}
	}
	
	//配置的持久层执行方法
	private void execute(SysmVersion version){
		if(version != null){
			//执行配置的实现类
			if(Prop.BROADCAST_CLASS != null && !"".equals(Prop.BROADCAST_CLASS)){
				// BROADCAST_CLASS may list several class names separated by semicolons, such as
				// "a.B;c.D", and each class is instantiated afresh on every call.
				String[] classNames = Prop.BROADCAST_CLASS.split(";");
				for(String c : classNames){
					Persistence persistence = null;
					try {
						// Each class needs an accessible no-argument constructor; a construction
						// failure is logged and only that class is skipped. A class that does not
						// implement Persistence throws ClassCastException, which is not caught
						// here and stops the remaining classes.
						persistence = (Persistence)Class.forName(c).newInstance();
					} catch (InstantiationException e) {
						System.err.println("Execute Appliaction Impl Class InstantiationException: "+e);
					} catch (IllegalAccessException e) {
						System.err.println("Execute Appliaction Impl Class IllegalAccessException: "+e);
					} catch (ClassNotFoundException e) {
						System.err.println("Execute Appliaction Impl Class ClassNotFoundException: "+e);
					}
					//进行持久化操作
					if(persistence != null){
						// An exception from one implementation propagates out of execute and stops
						// the later classes in the list.
						persistence.execute(version);
					}
				}
			}
		}
	}
}
