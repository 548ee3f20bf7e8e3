package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.Param;
import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.sysm.SysCode;
import cn.com.velvafen.caserver.stub.CaServerStub;

import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class CacheServiceTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		CaConfig.initConfig();
		CaServerStub.start();
	}

	@Test
	public void testPut() {
		Param param = new Param();
		param.setIp(Prop.SERVICE_IP);
		param.setPort(Integer.parseInt(Prop.SERVICE_PORT));
		Assert.assertEquals("0", CacheService.getInstance().put(null, new SysCode(), param).getApiAuth().getResponseCode());
	}

	@Test
	public void testRemoteFailure() throws Exception {
		Param param = new Param();
		param.setIp(Prop.SERVICE_IP);
		param.setPort(Integer.parseInt(Prop.SERVICE_PORT));
		Registry registry = LocateRegistry.getRegistry(param.getIp(), param.getPort());
		Remote cacheService = registry.lookup("cacheService");
		// With the name unbound, each client lookup fails, which drives the client down its
		// failure path.
		registry.unbind("cacheService");
		try {
			CacheService service = CacheService.getInstance();
			// All four calls run before any assertion, so one failing call cannot stop the others
			// from being made.
			for (ResponseEntity<SysCode> responseEntity : new ResponseEntity[] { service.put(null, new SysCode(), param),
					service.get(null, new SysCode(), param), service.putGroup(null, new ArrayList<SysCode>(), param),
					service.getGroup(null, new SysCode(), param) }) {
				Assert.assertEquals("-1", responseEntity.getApiAuth().getResponseCode());
				// getEntity() must not be null here: the client has to return a SysCode carrying
				// the failure even though the call never reached the server.
				Assert.assertEquals("-1", responseEntity.getEntity().getResponseCode());
			}
		} finally {
			registry.rebind("cacheService", cacheService);
		}
	}

}
