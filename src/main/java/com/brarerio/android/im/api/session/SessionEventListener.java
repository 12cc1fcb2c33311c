package com.brarerio.android.im.api.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话相关事件监听器。在各个会话界面发生相应行为后，回调通知
 */
public interface SessionEventListener {

    /**
     * 用户点击头像
     *
     * @param context 上下文
     * @param message 被点击的那条消息
     */
    void onAvatarClicked(Context context, IMMessage message);

    /**
     * 用户长按头像
     *
     * @param context 上下文
     * @param message 被长按的那条消息
     */
    void onAvatarLongClicked(Context context, IMMessage message);

    /**
     * 群消息已读回执消息点击
     *
     * @param context 上下文
     * @param message 群消息回执消息
     */
    void onAckMsgClicked(Context context, IMMessage message);
}
