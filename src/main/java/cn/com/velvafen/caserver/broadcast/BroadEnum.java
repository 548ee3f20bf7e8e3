/*
 * Pairs each broadcast result or request type with a code and a remark, read and changed through
 * the getters and setters.
 */
package cn.com.velvafen.caserver.broadcast;

public enum BroadEnum {
    SUCCESS_0("0", "Success"), SUCCESS_00("00", "Success,Not New Version Data"), FAILURE("-1", "Failure"),
    HEARTBEAT("HeartbeatRquest", "HeartbeatRquest"),OPERRESULT("OperResultRquest", "OperResultRquest");
    private String resCode;
    private String resRemark;

    private BroadEnum(String resCode, String resRemark){
        this.resCode = resCode;
        this.resRemark = resRemark;
    }

    public String getResCode() {
        return resCode;
    }

    /**
     * Each constant is one shared instance, so this setter changes the code seen by every caller
     * in the running JVM.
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
