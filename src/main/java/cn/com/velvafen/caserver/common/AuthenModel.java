/*
 * Lists authentication modes, each with a numeric string value and a description, and resolves a
 * mode from an integer by scanning all constants.
 */
package cn.com.velvafen.caserver.common;

public enum AuthenModel {
    PASSWORD("0", "4A密码认证"), SMS("1", "4A短信认证"),
    KEY("2", "4A令牌认证"), TICKET("3", "4A凭证认证"),
    OA_PWD("4", "OA密码认证"), OA_SMS("5", "OA短信认证");

    private String value;
    private String desc;

    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }


    public String getDesc() {
        return desc;
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    private AuthenModel(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Parses each constant's value as an int and returns the first match; any unmatched number,
     * such as 9, falls back to PASSWORD.
     */
    public static AuthenModel getModel(int value) {
        for (AuthenModel a : AuthenModel.values()) {
            if (Integer.parseInt(a.value) == value) {
                return a;
            }

        }
        return AuthenModel.PASSWORD;
    }

    /**
     * Prints each constant as value, tab, description.
     */
    public static void main(String[] args) {
        for (AuthenModel l : AuthenModel.values()) {
            System.out.println(l.getValue() + "\t" + l.getDesc());
        }
    }
}
