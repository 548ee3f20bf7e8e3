/*
 * Eagerly created singleton whose only job is to report the configured initial version.
 */
package cn.com.velvafen.caserver.common.util;

import cn.com.velvafen.caserver.common.Config;

public class AesToolKey {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static AesToolKey aesToolKey = new AesToolKey();

    private AesToolKey() {
    }

    public static AesToolKey getInstance() {
        return aesToolKey;
    }

    /**
     * 初始密钥版本
     */
    public String getInitVersion() {
        return Config.VERSION_INIT_NO;
    }
}
