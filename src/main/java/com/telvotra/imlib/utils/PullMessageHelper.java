/*
 * Downloads a user's offline messages from the IM HTTP endpoint page by page, collects them in
 * messages, then writes them to ChatStore and passes them to the callback. Each request sends
 * userid, the page size and the current offset. A full page advances offset and calls
 * pullMessageFromServer again, while a short or empty page ends the loop through saveMessages.
 * offset and messages are instance fields kept across calls, so reusing one helper continues from
 * the last offset and keeps adding to the same list.
 */
package com.telvotra.imlib.utils;

import android.util.Log;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.messages.MessageFactory;
import com.telvotra.imlib.chat.store.ChatStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>Summary: 拉取消息的帮助类
 */
public class PullMessageHelper {
    /**
     * A page of exactly this size is taken to mean more messages may follow.
     */
    private final int PAGE_SIZE = 50;
    private String url;
    private int offset; //偏移量
    private String mUserId;
    private List<IMMessage> messages = new ArrayList<>();
    private ChatStore store;

    public PullMessageHelper(ChatStore store) {
        this.store = store;
        mUserId = IMClient.getInstance().getUserId();
        // The user id and full endpoint URL are fixed when the helper is constructed, from
        // IMClient's current user and configured HTTP base URL.
        url = IMClient.getInstance().getConfig().getHttpUrl().concat("getListUserOfflineMsgByUseridPage");
    }


    /**
     * 打印请求的URL地址
     *
     * @param baseUrl 不包含参数的URL地址
     * @param params  请求参数
     */
    public void printRequestUrl(String baseUrl, Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return;
        }
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(baseUrl).append("?");
        for (String key : params.keySet()) {
            // An "&" goes in front of every pair except the first, which is found by the builder
            // still ending in "?". For example, userid=7 and iDisplayStart=0 log as
            // base?userid=7&iDisplayStart=0, in HashMap iteration order.
            if (!urlBuilder.toString().endsWith("?")) {
                urlBuilder.append("&");
            }
            urlBuilder.append(key).append("=").append(params.get(key) == null ? "" : params.get(key));
        }
        Log.e("requestUrl", urlBuilder.toString());
    }


    public void pullMessageFromServer(final IMCallback<List<IMMessage>> callback) {
        Map<String, String> params = new HashMap<>(3);
        params.put("userid", mUserId);
        params.put("iDisplayLength", String.valueOf(PAGE_SIZE));
        params.put("iDisplayStart", String.valueOf(offset));
        printRequestUrl(url, params);
        NetRequestUtils.get(url, params, new IMCallback<String>() {
            @Override
            public void onSucceed(String result) {
                Logger.d("PullMessageHelper", "拉取消息：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A non-zero status is only logged. Nothing is saved and the callback is not
                    // called.
                    if (jsonObject.getInt("status") != 0) {
                        //表示拉取的过程出现了异常
                        Logger.d("PullMessageHelper", "拉取消息异常：" + result);
                        return;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // An empty page saves whatever has been collected so far. This happens, for
                    // instance, when the previous page held exactly 50 messages.
                    if (jsonArray.length() == 0) {
                        saveMessages(callback);
                        return;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        IMMessage message = MessageFactory.createMessageFromJson(jsonArray.getString(i), 1);
                        messages.add(message);
                    }
                    //解析拉取消息的数量：假如小于50条消息的话，则表示服务器已经没有消息了
                    if (jsonArray.length() < PAGE_SIZE) {
                        saveMessages(callback);
                    } else {
                        //此时需要拉取消息的下一页
                        offset += jsonArray.length();
                        pullMessageFromServer(callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception exception) {
                Logger.d("PullMessageHelper", "拉取消息异常：" + exception.getMessage());
            }
        });
    }


    private void saveMessages(final IMCallback<List<IMMessage>> callback) {
        store.saveMessage(messages, null);
        // The store is always asked to save, even an empty list, but the callback fires only when
        // at least one message was collected.
        if (messages != null && !messages.isEmpty()) {
            callback.onSucceed(messages);
        }
    }
}
