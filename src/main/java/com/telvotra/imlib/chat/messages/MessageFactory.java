/*
 * Builds chat messages either for sending, filled from the logged-in user and the current clock,
 * or from received JSON text. Parsing needs every top-level key present and gives null on any JSON
 * error. The read flag comes from the caller because the JSON does not carry it.
 */
package com.telvotra.imlib.chat.messages;

import android.support.annotation.NonNull;

import com.telvotra.imlib.utils.IMPreferenceManager;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFactory {

    public static IMMessage<TextMessageBody> createSendTextMessage(
            @NonNull String toId, @NonNull String msgType, String msg, String ext) {
        IMMessage<TextMessageBody> message = new IMMessage<>();
        TextMessageBody body = new TextMessageBody(msg, ext);
        // A random UUID with its dashes removed gives a 32-character hex id.
        message.setMsgId(UUID.randomUUID().toString().replace("-", ""));
        message.setFrom(IMPreferenceManager.getInstance().getUserId());
        message.setTo(toId);
        message.setMsgType(msgType);
        message.setMsgBodyType(BodyTypes.TXT);
        message.setMsgBody(body);
        message.setTimestamp(System.currentTimeMillis());
        // 发送的消息默认为已读
        message.setRead(IMMessage.READ);

        return message;
    }


    public static IMMessage createMessageFromJson(@NonNull String json, int read) {
        IMMessage message = null;
        try {
            JSONObject jo = new JSONObject(json);
            message = new IMMessage();
            message.setMsgId(jo.getString(IMMessage.Properties.msgId));
            message.setMsgBodyType(jo.getString(IMMessage.Properties.msgBodyType));
            message.setMsgType(jo.getString(IMMessage.Properties.msgType));
            message.setFrom(jo.getString(IMMessage.Properties.from));
            message.setTo(jo.getString(IMMessage.Properties.to));
            message.setTimestamp(jo.getLong(IMMessage.Properties.timestamp));
            JSONObject bodyJsonObject;
            try {
                // The body may arrive as a nested object, as getAsJson writes it, or as a string
                // holding JSON, which the fallback parses.
                bodyJsonObject = jo.getJSONObject(IMMessage.Properties.msgBody);
            } catch (JSONException e) {
                bodyJsonObject = new JSONObject(jo.getString(IMMessage.Properties.msgBody));
            }
            // For non-text body types fromJson returns null, so the message is kept with a null
            // body.
            message.setMsgBody(BaseMessageBody.fromJson(bodyJsonObject));
            message.setRead(read);
        } catch (JSONException e) {
            e.printStackTrace();
            message = null;
        }
        return message;
    }
}
