/*
 * Static helpers that create a missing APIAuth or Page and fill in the API version.
 */
package cn.com.velvafen.caserver.common;

import cn.com.velvafen.caserver.common.util.StringUtil;
import cn.com.velvafen.caserver.model.APIAuth;
import cn.com.velvafen.caserver.model.Page;

public class CaServer {

    public static APIAuth getAPIAuth(APIAuth apiAuth) {
        if(apiAuth == null) {
            apiAuth = new APIAuth();
        }
        String[] arr = CaVersion.getAPIVersion();
        // A one-element array leaves the version unchanged, since two elements are required even
        // though only arr[0] is used.
        if(arr != null && arr.length > 1) {
            apiAuth.setApiVersion(arr[0]);
        }
        return apiAuth;
    }

    public static APIAuth setAPIAuth(APIAuth apiAuth) {
        if(apiAuth == null) {
            apiAuth = new APIAuth();
        }
        // When the version fails StringUtil.checkStr, the Config.VERSION_INIT_NO default is
        // written in.
        if(!StringUtil.checkStr(apiAuth.getApiVersion())) {
            apiAuth.setApiVersion(Config.VERSION_INIT_NO);
        }
        return apiAuth;
    }

    public static Page getPage(Page page) {
        if(page == null) {
            page = new Page();
        }
        return page;
    }
}
