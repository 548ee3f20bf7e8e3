/*
 * Holds shared string constants: authentication pattern names, encryption parameter keys, result
 * field names and the initial API version used by CaServer.
 */
package cn.com.velvafen.caserver.common;

public final class Config {

    public static final String AUTH_PATTERN_SMS = "SMS";

    public static final String AUTH_PATTERN_KEY = "KEY";

    public static final String AUTH_PATTERN_TOCKEN = "TOCKEN";

    public static final String ENCRYPT_KEY = "key";

    public static final String ENCRYPT_KEY_VERSION = "version";

    public static final String ENCRYPT = "encrypt";

    public static final String BOOL = "BOOL";

    public static final String CIPHERTEXT = "invalid";

    public static final String DEFAULT_KEY = "VelvafenTbuGDCA";

    /**
     * These names match the resCode and resRemark fields of the result enums.
     */
    public static final String RES_CODE = "resCode";

    public static final String RES_REMARK = "resRemark";

    public static final String VERSION_INIT_NO = "venusca_v1.0.2.24";

}
