/*
 * Declares the SMS center operations: reading the history and pending message lists and their
 * counts, reading message details and counts, cancelling, and sending. Every result comes back
 * through a CommonCallback rather than as a return value.
 */
package com.brarerio.android.vgbox.domain.mini_menu.msg_center;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MessageHistoryBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WaitingSendMessageBean;

import java.util.Map;

/**
 * Request parameters travel as plain string maps, and no keys are fixed here; the implementation
 * forwards each map whole to the API. The two count methods for history and waiting messages take
 * no map at all.
 */
public interface SmsCenterModel {

    /**
     * 获取定制短信（历史祝福语）接口
     */
    void findMessageHistory(Map<String, String> map, CommonCallback<MessageHistoryBean> callback);
    /**
     * 获取短信历史祝福语数量接口
     */
    void findMessageHistoryCount(CommonCallback<MessageHistoryBean.CountData> callback);
    /**
     * 取消短信内容（定制短信（历史祝福语）选中）
     */
    void cancelMessageBlessings(Map<String, String> map, CommonCallback<ResponseData> callback);
    /**
     * 取消待发短信接口
     */
    void cancelWaitingMessage(Map<String, String> map, CommonCallback<ResponseData> callback);
    /**
     * 获取短信详情数据接口
     */
    void findMessageDetails(Map<String, String> map, CommonCallback<MsgDetailBean> callback);
    /**
     * 获取剩余短信数量接口
     */
    void findMsgCount(Map<String, String> map, CommonCallback<MsgCountBean> callback);
    /**
     * 待发短信列表数量接口
     */
    void findWaitingSendCount(CommonCallback<WaitingSendMessageBean.CountData> callback);

    /**
     * 获取待发短信列表数据接口
     */
    void findWaitingSendMessage(Map<String, String> map, CommonCallback<WaitingSendMessageBean> callback);
    /**
     * 发送短信接口
     */
    void sendMessage(Map<String, String> map, CommonCallback<ResponseData> callback);


}
