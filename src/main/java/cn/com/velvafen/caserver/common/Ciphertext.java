/*
 * Hides a key version string inside ciphertext and recovers it later. ciphertextVersion inserts
 * the version at a random offset and appends that offset as two digits. ciphertext reads those
 * last two digits back, cuts out as many characters as the initial version from AesToolKey has,
 * and returns the version and the remaining ciphertext in a map. Both sides rely on the offset
 * always being exactly two digits.
 */
package cn.com.velvafen.caserver.common;

import cn.com.velvafen.caserver.common.util.AesToolKey;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Ciphertext {

    /**
     * Returns a value from 0 to num - 1 as exactly two digits: 7 becomes "07", 42 stays "42", and
     * anything of 100 or more is clamped to "99". num must be positive, because Random.nextInt
     * rejects a bound of zero.
     */
    private static String getRandom(int num) {
        String result = "";
        Random random = new Random();
        int tempNum = random.nextInt(num);
        if (tempNum < 10) {
            result = "0" + tempNum;
        } else if (tempNum >= 10 && tempNum < 100) {
            result = tempNum + "";
        } else {
            result = "99";
        }
        return result;
    }

    /**
     * 在密文的随机位置插入版本号，并在末尾追加插入位置
     */
    public static String ciphertextVersion(String ciphertext, String version) {
        // Example: "ABCDEF" with version "v1" and offset "03" gives "ABC" + "v1" + "DEF" + "03" =
        // "ABCv1DEF03".
        String location = getRandom(ciphertext.length());
        int locationTemp = 0;
        try {
            locationTemp = Integer.parseInt(location);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String startStr = ciphertext.substring(0, locationTemp);
        String endStr = ciphertext.substring(locationTemp, ciphertext.length());
        return startStr + version + endStr + location;
    }

    /**
     * Reverses ciphertextVersion. Input without two trailing digits returns a map holding only
     * Config.BOOL set to Config.CIPHERTEXT.
     */
    public static Map<String, String> ciphertext(String ciphertextVersion) {
        Map<String, String> map = new HashMap<String, String>();
        int len = ciphertextVersion.length();
        int locationTemp = 0;
        try {
            locationTemp = Integer.parseInt(ciphertextVersion.substring(len - 2, len));
        } catch (NumberFormatException e) {
            map.put(Config.BOOL, Config.CIPHERTEXT);
            return map;
        }

        // Only the length of this value is used, to know how many characters to cut; the value
        // itself is replaced on the next line.
        String version = AesToolKey.getInstance().getInitVersion();

        String startStr = ciphertextVersion.substring(0, locationTemp);
        version = ciphertextVersion.substring(locationTemp, locationTemp + version.length());
        // Stops before len - 2 so the trailing offset digits are dropped: "ABCv1DEF03" with a
        // two-character version gives "v1" and "ABCDEF".
        String endStr = ciphertextVersion.substring(locationTemp + version.length(), len - 2);
        String encrypt = startStr + endStr;

        map.put(Config.ENCRYPT_KEY_VERSION, version);
        map.put(Config.ENCRYPT, encrypt.trim());
        return map;
    }
}
