/*
 * Text message body that always carries the text type code and writes itself as a JSON object of
 * type, msg and ext.
 */
package com.telvotra.imlib.chat.messages;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessageBody extends BaseMessageBody {

    private String msgbodytype;
    private String msg;
    private String ext;

    public TextMessageBody(String msg, String ext) {
        this.msg = msg;
        this.ext = ext;
        this.msgbodytype = BodyTypes.TXT;
    }

    public String getMsg() {
        return msg;
    }

    public String getExt() {
        return ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(IMMessage.Properties.msgBodyType, msgbodytype);
            jsonObject.put("msg", msg);
            // A null ext drops the key from the object, so reading it back with fromJson copies
            // msg into ext.
            jsonObject.put("ext", ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
