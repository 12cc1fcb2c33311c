package com.telvotra.imlib.notifier;

import android.content.Context;

import com.telvotra.imlib.chat.messages.IMMessage;

import java.util.List;

/**
 * 消息通知接口
 */
public interface IMNotifier {

    /**
     * 通知新消息
     * @param context context
     * @param messages 新消息列表
     */
    void notificationNewMessage(Context context, List<IMMessage> messages);

}
