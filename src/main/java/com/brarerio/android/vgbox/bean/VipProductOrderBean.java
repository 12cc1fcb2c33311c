/*
 * Order-creation response exposing bill identifiers, a recharge id, a WeChatInfoBean.RespBean, a
 * raw respBody string and a type through getters only; nothing in this class writes the fields.
 */
package com.brarerio.android.vgbox.bean;

public class VipProductOrderBean extends ResponseData{

    private String billid;
    private String billno;
    private String rechargeid;
    private WeChatInfoBean.RespBean resp;
    private String respBody;
    private String type;

    public String getBillid() {
        return billid;
    }

    public String getBillno() {
        return billno;
    }

    public String getRechargeid() {
        return rechargeid;
    }

    public WeChatInfoBean.RespBean getResp() {
        return resp;
    }


    public String getRespBody() {
        return respBody;
    }

    public String getType() {
        return type;
    }



}
