/*
 * Holds one chat message with its ids, type codes, timestamp, read flag, send status and a typed
 * body, and serializes it to JSON. getAsJson writes the routing fields plus the body's own JSON,
 * and leaves out read and sendStatus. MessageFactory's parser reads these fields back using the
 * same Properties keys. getConversationId reads the logged-in user id from IMPreferenceManager, so
 * a user must be logged in before it is called.
 */
package com.telvotra.imlib.chat.messages;

import android.text.TextUtils;

import com.telvotra.imlib.utils.IMPreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息类
 *
 */
public class IMMessage<T extends BaseMessageBody> {

    private String msgid;//消息id
    private String fromid;// 消息发出方
    private String toid;// 消息接收方
    private String msgtype;//消息类型(00是单聊 ,01是群聊)
    private String msgbodytype;//超文本类型
    private long datetimestamp;// 消息时间戳，消息创建时间。当改变消息发送状态时，不会改变这个字段；
    /**
     * Holds READ (0) or UNREAD (1). Because an int starts at 0, a new message counts as read until
     * set otherwise.
     */
    private int read; //消息是否已读

    private T msgbody;//消息体
    // 当前消息的发送状态，此字段不会序列化到json中
    private int sendStatus;


    public static final int READ = 0;
    public static final int UNREAD = 1;

    /**
     * Send status starts at 0, which matches none of these codes until setSendStatus is called.
     */
    public static final int SEND_STATUS_SENDING = 1;
    public static final int SEND_STATUS_FAILED = 2;
    public static final int SEND_STATUS_SUCCEED = 3;

    public IMMessage() {
    }


    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getRead() {
        return read;
    }

    public String getMsgId() {
        return msgid;
    }

    public void setMsgId(String msgId) {
        this.msgid = msgId;
    }

    public String getFrom() {
        return fromid;
    }

    public void setFrom(String from) {
        this.fromid = from;
    }

    public String getTo() {
        return toid;
    }

    public void setTo(String to) {
        this.toid = to;
    }

    public String getMsgType() {
        return msgtype;
    }

    public void setMsgType(String msgType) {
        this.msgtype = msgType;
    }

    public String getMsgBodyType() {
        return msgbodytype;
    }

    public void setMsgBodyType(String msgBodyType) {
        this.msgbodytype = msgBodyType;
    }

    public long getTimestamp() {
        return datetimestamp;
    }

    public void setTimestamp(long timestamp) {
        this.datetimestamp = timestamp;
    }



    public T getMsgBody() {
        return msgbody;
    }

    public void setMsgBody(T body) {
        this.msgbody = body;
    }

    /**
     * The body must be set first; a null body throws NullPointerException here and in getAsJson.
     */
    public String getMsgBodyJsonString(){
        return msgbody.toJson().toString();
    }

    public String getAsJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Properties.msgId, msgid);
            json.put(Properties.from, fromid);
            json.put(Properties.to, toid);
            json.put(Properties.timestamp, datetimestamp);
            json.put(Properties.msgType, msgtype);
            json.put(Properties.msgBodyType, msgbodytype);
            // The body is nested as a JSON object rather than as a string.
            json.put(Properties.msgBody, msgbody.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * @return
     * 单聊(00)返回对方id
     * 群聊(01)返回群id
     */
    public String getConversationId() {
        String userId = IMPreferenceManager.getInstance().getUserId();
        if(!TextUtils.isEmpty(userId)){
            if(MsgTypes.CHAT.equals(msgtype)) {
                // In one-to-one chat the other party is whichever id is not the user. For example,
                // with user a, from a and to b gives b, and from b and to a also gives b.
                String chatter = userId.equals(fromid) ? toid : fromid;
                return chatter;
            } else if(MsgTypes.GROUP_CHAT.equals(msgtype)) {
                // Group messages are addressed to the group, so the recipient id is the group id.
                return toid;
            }
        }else {
            throw new IllegalStateException("当前登录用户id为空");
        }
        // Reached for any message type other than the two chat codes.
        return null;
    }

    @Override
    public String toString() {
        return "IMMessage{" +
                "msgid='" + msgid + '\'' +
                ", fromid='" + fromid + '\'' +
                ", toid='" + toid + '\'' +
                ", msgtype='" + msgtype + '\'' +
                ", msgbodytype='" + msgbodytype + '\'' +
                ", datetimestamp=" + datetimestamp +
                ", read=" + read +
                ", msgbody=" + msgbody +
                '}';
    }

    /**
     * JSON key names shared by getAsJson, BaseMessageBody.fromJson and MessageFactory, so renaming
     * one changes the wire format on both sides.
     */
    public static class Properties {
        public static final String msgId = "msgid";
        public static final String msg = "msg";
        public static final String from = "fromid";
        public static final String to = "toid";
        public static final String msgType = "msgtype";
        public static final String ext = "ext";
        public static final String msgBodyType = "msgbodytype";
        public static final String timestamp = "datetimestamp";
        public static final String msgBody = "msgbody";

        public static final String uname = "uname";
        public static final String ifactive = "ifactive";
        public static final String ifotheractive = "ifotheractive";
        public static final String picurl = "picurl";
        public static final String isnormal = "isnormal";
        public static final String friendflg = "friendflg";
        public static final String orgid = "orgid";
    }

}
