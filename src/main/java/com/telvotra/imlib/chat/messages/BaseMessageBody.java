/*
 * Turns a message-body JSON object back into a body object. Only the text type is rebuilt; any
 * other type, or a parse failure, yields null.
 */
package com.telvotra.imlib.chat.messages;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMessageBody {

    public abstract JSONObject toJson();

    public static BaseMessageBody fromJson(JSONObject jsonObject) {
        BaseMessageBody messageBody = null;
        try {
            String msgbodytype = jsonObject.getString(IMMessage.Properties.msgBodyType);
            if(BodyTypes.TXT.equals(msgbodytype)) {
                // Ext is taken only when the key exists and msg is not serialized as a nested
                // object. For example, {"msgbodytype":"00","msg":"hi"} gives both msg and ext as
                // "hi".
                if(jsonObject.has(IMMessage.Properties.ext)
                        && !jsonObject.toString().contains("\"" + IMMessage.Properties.msg + "\":{")){
                    messageBody = new TextMessageBody(
                            jsonObject.getString(IMMessage.Properties.msg),
                            jsonObject.getString(IMMessage.Properties.ext)
                    );
                }else {
                    messageBody = new TextMessageBody(
                            jsonObject.getString(IMMessage.Properties.msg),
                            jsonObject.getString(IMMessage.Properties.msg)
                    );
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageBody;
    }
}
