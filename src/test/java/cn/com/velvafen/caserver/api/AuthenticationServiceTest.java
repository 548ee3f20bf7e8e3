/*
 * JUnit 4 tests that call AuthenticationService against CaServerStub, after configuration is
 * loaded and the stub started once for the whole class.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.api.entity.ResponseEntity;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.LoginResultSet;
import cn.com.velvafen.caserver.model.Verification;
import cn.com.velvafen.caserver.stub.CaServerStub;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuthenticationServiceTest {

    /**
     * @throws java.lang.Exception
     */
    @BeforeClass
    public static void setUpBeforeClass() throws Exception {
        // Configuration is loaded before the stub starts; both run once per class, so every test
        // shares one stub.
        CaConfig.initConfig();
        CaServerStub.start();
    }

    /**
     * @throws java.lang.Exception
     */
    @AfterClass
    public static void tearDownAfterClass() throws Exception {
    }

    /**
     * @throws java.lang.Exception
     */
    @Before
    public void setUp() throws Exception {
    }

    /**
     * @throws java.lang.Exception
     */
    @After
    public void tearDown() throws Exception {
    }

    @Test
    public void testGetVerification() {
        APIAuth apiAuth = new APIAuth();
        // These values must pass verification under CaConfig.AUTH for the call to reach the remote
        // service and return an entity.
        apiAuth.setAppCode("900000");
        apiAuth.setUserName("admin");
        apiAuth.setPassword("admin");
        
        Verification ver = new Verification();
        ver.setType("APP_LOGIN");
        ver.setName("testuser");
        ver.setPassword("<password>");
        ResponseEntity<Verification> responseEntity = AuthenticationService.getInstance().getVerification(apiAuth, ver);
        System.out.println("API认证结果编码===" + responseEntity.getApiAuth().getResponseCode());
        System.out.println("API认证结果描述===" + responseEntity.getApiAuth().getResponseRemark());
        // The test treats "0" as the success code and expects the returned entity to echo the
        // requested name.
        Assert.assertEquals("0", responseEntity.getApiAuth().getResponseCode());
        Assert.assertEquals("testuser", responseEntity.getEntity().getName());
    }
    
    @Test
    public void testLoginAuth()
    {
        // Both arguments are null, so the test relies on CaServer.getAPIAuth and the stub to
        // supply an APIAuth and still report "0".
        LoginResultSet resultSet = AuthenticationService.getInstance().loginAuth(null, null);
        Assert.assertEquals("0", resultSet.getApiAuth().getResponseCode());
    }
}
