/*
 * Maps API call outcomes to a result code and a remark; three failure constants share the code
 * "-1" and differ only in remark.
 */
package cn.com.velvafen.caserver.common;

public enum APIEnum {
    SUCCESS("0", "操作成功 "), FAILURE("-1", "认证中心API连接服务端网络异常,请与管理员联系 "),
    API_FAIL("-1", "参数不正确"), API_ERROR("-1", "接口异常");
    private String resCode;
    private String resRemark;

    private APIEnum(String resCode, String resRemark){
        this.resCode = resCode;
        this.resRemark = resRemark;
    }

    public String getResCode() {
        return resCode;
    }

    /**
     * Setting a code here changes it for all users of the constant.
     */
    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResRemark() {
        return resRemark;
    }

    public void setResRemark(String resRemark) {
        this.resRemark = resRemark;
    }

}
