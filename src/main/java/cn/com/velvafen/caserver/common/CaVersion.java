/*
 * Builds the API version pair from the configured version string.
 */
package cn.com.velvafen.caserver.common;

public class CaVersion {

    /**
     * API版本：[版本, 版本号]
     */
    public static String[] getAPIVersion() {
        String version = Config.VERSION_INIT_NO;
        // Second element is the text after the last 'v', e.g. "v2" gives "2"; with no 'v',
        // lastIndexOf returns -1 and the whole string is kept.
        return new String[] { version, version.substring(version.lastIndexOf('v') + 1) };
    }
}
