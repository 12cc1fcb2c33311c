package com.brarerio.android.im.api.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * 定制化UI设置选项，UI界面上的一些属性在这里配置，包括：
 * <p/>
 * 1. 聊天背景
 * 2. 贴图表情
 * 3. 消息是否允许发送 {@link #isAllowSendMessage(IMMessage)}
 */
public class SessionCustomization implements Serializable {

    /**
     * 会话窗口默认背景
     */
    public String backgroundUri;

    /**
     * Because this class is Serializable, any field a subclass adds must also be serializable, or
     * serializing the customization fails.
     */
    public int backgroundColor;

    /**
     * 是否显示贴图表情按钮
     */
    public boolean withSticker;

    /**
     * 是否允许发送指定消息
     * 此处为可选实现，默认允许
     *
     * @param message 待发送的消息
     * @return {@code true}，允许发送；{@code false}，禁止发送
     */
    public boolean isAllowSendMessage(final IMMessage message) {
        // Subclasses override this to block chosen messages; the default lets every message
        // through.
        return true;
    }

    /**
     * 创建贴图消息
     * 此处为可选实现，默认返回null
     *
     * @param catalog 贴图所属目录
     * @param chartlet 贴图的标识
     * @return 返回打包贴图信息后的自定义消息附件
     */
    public MsgAttachment createStickerAttachment(String catalog, String chartlet) {
        // A null return means no sticker attachment is built, so subclasses should override this
        // when withSticker is on.
        return null;
    }

    /**
     * Activity返回值响应
     * 此处为可选实现，默认不做处理
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
