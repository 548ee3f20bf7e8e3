/*
 * Checks that a string is neither null nor empty.
 */
package cn.com.velvafen.caserver.common.util;

public class StringUtil {

    /**
     * 字符串非空
     */
    public static boolean checkStr(String str) {
        // A whitespace-only string such as " " still passes.
        return str != null && !"".equals(str);
    }
}
