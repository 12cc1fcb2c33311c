/*
 * Helpers for message contents: pulling single fields out of JSON message text, and sorting and
 * de-duplicating message lists by timestamp and message id. Every field getter comes in two
 * overloads. The String overload parses its input and delegates to the JSONObject overload, and
 * both print the stack trace and return null on failure instead of throwing. The IMMessage
 * overload of getMsgFromJson handles both plain and JSON bodies.
 */
package com.telvotra.imlib.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.messages.TextMessageBody;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息工具类
 */
public class MessageUtils {

    /**
     * 获取文本消息
     *
     * @param message 消息
     * @return 文本消息
     */
    public static String getMessageAsText(IMMessage message) {
        // Body type "00" is treated as text and its raw msg is returned; any other type gives
        // null.
        if ("00".equals(message.getMsgBodyType())) {
            return ((TextMessageBody) message.getMsgBody()).getMsg();
        }
        return null;
    }

    /**
     * 解析JSONObject
     *
     * @param value String
     * @return msgid
     */
    @Nullable
    public static String getMsgIdFromJson(String value) {
        String msgid = null;
        try {
            // Text that does not parse is caught here and yields null, as in each String overload
            // below.
            msgid = getMsgIdFromJson(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param value JSONObject
     * @return msgid
     */
    @Nullable
    public static String getMsgIdFromJson(JSONObject value) {
        String msgid = null;
        try {
            // getString throws when the key is absent and coerces non-string values, so a numeric
            // msgid 7 comes back as "7".
            msgid = value.getString("msgid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param message 消息体
     * @return msg
     */
    @Nullable
    public static String getMsgFromJson(IMMessage message) {
        // Logger.e has an empty body, so this produces no output.
        Logger.e("MessageUtils",message.toString());
        // A body of {"msg":"hi"} yields hi, a plain body hi is returned as is, and a JSON body
        // without a msg key yields null.
        return isJson(((TextMessageBody) message.getMsgBody()).getMsg())
                ? getMsgFromJson(((TextMessageBody) message.getMsgBody()).getMsg())
                : ((TextMessageBody) message.getMsgBody()).getMsg();
    }

    /**
     * 解析JSONObject
     *
     * @param value String
     * @return msg
     */
    @Nullable
    public static String getMsgFromJson(String value) {
        // When reached from the IMMessage overload, parsing has already succeeded, so null then
        // means the msg key is missing.
        String msgid = null;
        try {
            msgid = getMsgFromJson(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param value JSONObject
     * @return msg
     */
    @Nullable
    public static String getMsgFromJson(JSONObject value) {
        String msgid = null;
        try {
            // Reads the msg field; as with msgid, a missing key gives null.
            msgid = value.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param value String
     * @return picurl
     */
    @Nullable
    public static String getPicurlFromJson(String value) {
        String msgid = null;
        try {
            // picurl follows the same pattern: null for text that does not parse or for a missing
            // key.
            msgid = getPicurlFromJson(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param value JSONObject
     * @return picurl
     */
    @Nullable
    public static String getPicurlFromJson(JSONObject value) {
        String msgid = null;
        try {
            msgid = value.getString("picurl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param value String
     * @return uname
     */
    @Nullable
    public static String getUNameFromJson(String value) {

        String msgid = null;
        try {
            msgid = getUNameFromJson(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param value JSONObject
     * @return uname
     */
    @Nullable
    public static String getUNameFromJson(JSONObject value) {
        String msgid = null;
        // IMNotifierImpl uses this result as the sender name in its notification text.
        try {
            msgid = value.getString("uname");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param value String
     * @return orgid
     */
    @Nullable
    public static String getOrgIdFromJson(String value) {

        String msgid = null;
        try {
            msgid = getOrgIdFromJson(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param value JSONObject
     * @return orgid
     */
    @Nullable
    public static String getOrgIdFromJson(JSONObject value) {
        String msgid = null;
        try {
            msgid = value.getString("orgid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 解析JSONObject
     *
     * @param value String
     * @return isnormal
     */
    @Nullable
    public static String getIsNormalFromJson(String value) {
        String isnormal = null;
        try {
            isnormal = getIsNormalFromJson(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isnormal;
    }

    /**
     * 解析JSONObject
     *
     * @param value JSONObject
     * @return isnormal
     */
    @Nullable
    public static String getIsNormalFromJson(JSONObject value) {
        String isnormal = null;
        try {
            // isnormal, friendflg, ifactive and ifotheractive are all returned as strings; a JSON
            // boolean true comes back as "true".
            isnormal = value.getString("isnormal");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isnormal;
    }

    /**
     * 解析JSONObject
     *
     * @param value String
     * @return friendflg
     */
    @Nullable
    public static String getFriendFlgFromJson(String value) {
        String friendflg = null;
        try {
            friendflg = getFriendFlgFromJson(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return friendflg;
    }

    /**
     * 解析JSONObject
     *
     * @param value JSONObject
     * @return friendflg
     */
    @Nullable
    public static String getFriendFlgFromJson(JSONObject value) {
        String friendflg = null;
        try {
            friendflg = value.getString("friendflg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return friendflg;
    }

    /**
     * 解析JSONObject
     *
     * @param value String
     * @return ifactive
     */
    @Nullable
    public static String getIfActiveFromJson(String value) {
        String ifactive = null;
        try {
            ifactive = getIfActiveFromJson(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ifactive;
    }

    /**
     * 解析JSONObject
     *
     * @param value JSONObject
     * @return ifactive
     */
    @Nullable
    public static String getIfActiveFromJson(JSONObject value) {
        String ifactive = null;
        try {
            ifactive = value.getString("ifactive");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ifactive;
    }

    /**
     * 解析JSONObject
     *
     * @param value String
     * @return ifotheractive
     */
    @Nullable
    public static String getIfOtherActiveFromJson(String value) {
        String ifotheractive = null;
        try {
            ifotheractive = getIfOtherActiveFromJson(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ifotheractive;
    }

    /**
     * 解析JSONObject
     *
     * @param value JSONObject
     * @return ifotheractive
     */
    @Nullable
    public static String getIfOtherActiveFromJson(JSONObject value) {
        String ifotheractive = null;
        try {
            ifotheractive = value.getString("ifotheractive");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ifotheractive;
    }

    /**
     * 通过时间对消息进行排序，并去除msgId重复的消息
     *
     * @param messages 消息数组
     * @param asc      true，升序
     */
    public static void clearSameMessageAndSort(@NonNull List<IMMessage> messages, boolean asc) {
        // Guard for callers passing null despite the @NonNull annotation.
        if (messages == null) return;

        // Sorting first makes the copy kept for each id the earliest one when ascending and the
        // latest one when descending.
        MessageUtils.sortMessage(messages, asc);

        Iterator<IMMessage> msgIterator = messages.iterator();
        // Sized to the list so the set need not grow while ids are added.
        Set<String> msgIds = new HashSet<>(messages.size());
        // Removal goes through the iterator, so the list must support remove. Ascending example: A
        // at 5, B at 3 and A at 1 sort to A1, B3, A5, and A5 is dropped as a repeat.
        while (msgIterator.hasNext()) {
            IMMessage message = msgIterator.next();
            if (msgIds.contains(message.getMsgId())) {
                msgIterator.remove();
            } else {
                // A null msgId is tracked too, so only the first message with a null id is kept.
                msgIds.add(message.getMsgId());
            }
        }
    }

    /**
     * 消息排序
     *
     * @param messages 消息
     * @param asc      true，升序
     */
    public static void sortMessage(@NonNull List<IMMessage> messages, final boolean asc) {
        // Sorts the caller's list in place; Collections.sort is stable, so messages with equal
        // timestamps keep their input order in either direction.
        Collections.sort(messages, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage o1, IMMessage o2) {
                // Long.compare avoids the overflow that subtracting timestamps could cause;
                // swapping the arguments gives descending order.
                return asc ? Long.compare(o1.getTimestamp(), o2.getTimestamp()) : Long.compare(o2.getTimestamp(), o1.getTimestamp());
            }
        });
    }

    /**
     * True only for text that parses as a JSON object; an array such as [1] or plain text gives
     * false.
     */
    public static boolean isJson(String value) {
        try {
            // Any exception counts as not JSON, not only JSONException.
            new JSONObject(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
