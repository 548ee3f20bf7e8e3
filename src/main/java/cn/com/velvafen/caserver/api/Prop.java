/*
 * Holds address settings and credentials as public static strings that start empty, and checks the
 * address fields before an API call. verifyProp matches the api argument against CaConfig
 * constants in a fixed order; for the matched kind, a null or empty address field makes it write
 * the API_FAIL code and a remark naming the missing fields into the given APIAuth and return
 * false.
 */
package cn.com.velvafen.caserver.api;

import cn.com.velvafen.caserver.common.APIEnum;
import cn.com.velvafen.caserver.common.CaConfig;
import cn.com.velvafen.caserver.model.APIAuth;

public class Prop {

	public static String SERVICE_IP = "";
	public static String SERVICE_PORT = "";
	public static String QUERY_IP = "";
	public static String QUERY_PORT = "";
	public static String AUTH_IP = "";
	public static String AUTH_PORT = "";
	public static String SMS_IP = "";
	public static String SMS_PORT = "";
	
	/**
	 * One combined address field, checked alone for the AUDIT kind instead of a separate IP and
	 * port pair.
	 */
	public static String IP_PORT = "";
	
	public static String BROADCAST_IP_PORT = "";
	public static String BROADCAST_CLASS = "";
	public static String BROADCAST_DTIMER = "";
	
	public static String BUSINESS_CODE = "";
	public static String BUSINESS_NAME = "";
	public static String KEY = "";
	public static String USERNAME = "";
	public static String PASSWORD = "";
	
	
	/**
	 * The caller's APIAuth is changed only on failure, so on true its response fields keep
	 * whatever they held before.
	 */
	public static boolean verifyProp(String api, APIAuth apiAuth){
		if(CaConfig.SERVICE.equals(api) && (SERVICE_IP == null || "".equals(SERVICE_IP) || SERVICE_PORT == null || "".equals(SERVICE_PORT))){
			apiAuth.setResponseCode(APIEnum.API_FAIL.getResCode());
			apiAuth.setResponseRemark(APIEnum.API_FAIL.getResRemark() + ",[Prop.SERVICE_IP,Prop.SERVICE_PORT]全局参数IP端口不能为空");
			return false;
		}else if(CaConfig.AUTH.equals(api) && (AUTH_IP == null || "".equals(AUTH_IP) || AUTH_PORT == null || "".equals(AUTH_PORT))){
			apiAuth.setResponseCode(APIEnum.API_FAIL.getResCode());
			apiAuth.setResponseRemark(APIEnum.API_FAIL.getResRemark() + ",[Prop.AUTH_IP,Prop.AUTH_PORT]全局参数IP端口不能为空");
			return false;
		}else if(CaConfig.QUERY.equals(api) && (QUERY_IP == null || "".equals(QUERY_IP) || QUERY_PORT == null || "".equals(QUERY_PORT))){
			apiAuth.setResponseCode(APIEnum.API_FAIL.getResCode());
			apiAuth.setResponseRemark(APIEnum.API_FAIL.getResRemark() + ",[Prop.QUERY_IP,Prop.QUERY_PORT]全局参数IP端口不能为空");
			return false;
		}else if(CaConfig.AUDIT.equals(api) && (IP_PORT == null || "".equals(IP_PORT))){
			apiAuth.setResponseCode(APIEnum.API_FAIL.getResCode());
			apiAuth.setResponseRemark(APIEnum.API_FAIL.getResRemark() + ",[Prop.IP_PORT]全局参数IP端口不能为空");
			return false;
		}else if(CaConfig.BROADCAST.equals(api) && (BROADCAST_IP_PORT == null || "".equals(BROADCAST_IP_PORT))){
			apiAuth.setResponseCode(APIEnum.API_FAIL.getResCode());
			apiAuth.setResponseRemark(APIEnum.API_FAIL.getResRemark() + ",[Prop.BROADCAST_IP_PORT]全局参数IP端口不能为空");
			return false;
		}
		// Any api matching none of the five constants, and any matched kind whose fields are
		// filled, reaches here.
		return true;
	}
	
}
