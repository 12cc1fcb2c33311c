/*
 * Response that carries a recharge record id, a raw respBody string and a WeChatInfoBean.RespBean.
 */
package com.brarerio.android.vgbox.bean;

public class RechargeMsgOrderResponse extends ResponseData{

    /**
     * Has no accessor in this class.
     */
    private String type;
    private WeChatInfoBean.RespBean resp;
    private String rechargeid;//	充值记录id	N
    private String respBody;

    public void setRechargeid(String rechargeid) {
        this.rechargeid = rechargeid;
    }

    public String getRechargeid() {
        return rechargeid;
    }

    public String getRespBody() {
        return respBody;
    }

    public void setRespBody(String respBody) {
        this.respBody = respBody;
    }



    public void setResp(WeChatInfoBean.RespBean resp) {
        this.resp = resp;
    }

    public WeChatInfoBean.RespBean getResp() {
        return resp;
    }
}
