// Stand-in for the Easemob (hyphenate) SDK's EMMessage (IM cloud, not served): a message with its
// sender, receiver, time, body and extra attributes. It is Parcelable (without its attributes),
// as the app hands image messages to another screen in a Bundle.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/**
 * Across a parcel only an image body survives, rebuilt from its local path; any other body comes
 * back as null, and the status callback is dropped, whereas the SDK's parcel keeps the body.
 */
public class EMMessage implements Parcelable {

    private final String msgId;
    private final String from;
    private final String to;
    private final long msgTime;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private EMCallBack statusCallback;

    public EMMessage(String msgId, String from, String to, long msgTime, EMMessageBody body) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.msgTime = msgTime;
        this.body = body;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public boolean getBooleanAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (!(value instanceof Boolean)) {
            throw new HyphenateException(500, "no boolean attribute " + name);
        }
        return (Boolean) value;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getStringAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (!(value instanceof String)) {
            throw new HyphenateException(500, "no string attribute " + name);
        }
        return (String) value;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeLong(msgTime);
        dest.writeString(body instanceof EMImageMessageBody ? ((EMImageMessageBody) body).getLocalUrl() : null);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel source) {
            String msgId = source.readString();
            String from = source.readString();
            String to = source.readString();
            long msgTime = source.readLong();
            String localUrl = source.readString();
            return new EMMessage(msgId, from, to, msgTime, localUrl == null ? null : new EMImageMessageBody(localUrl));
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
