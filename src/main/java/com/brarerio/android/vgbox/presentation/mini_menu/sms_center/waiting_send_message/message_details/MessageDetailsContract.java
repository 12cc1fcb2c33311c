/*
 * Pairs the message-details screen with its presenter: the presenter loads a waiting message's
 * details or cancels it, and answers through the view, which has separate success and failure
 * callbacks for loading and for cancelling.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message.message_details;

import com.brarerio.android.vgbox.bean.MsgDetailBean;

// ============================================
// Contract
// ============================================
public class MessageDetailsContract {
    public interface View {
        void onSuccess(MsgDetailBean.DataBean bean);
        void onFail(String errMsg);
        void onCancelSuccess();
        void onCancelFail(String errMsg);
    }

    public interface Presenter {
        void getMessageDetails(String smsIds, String nid, String fid);
        void cancelMessage(String smsIds, String nid);
        void cancelMessageBlessings(String id);
    }
}
