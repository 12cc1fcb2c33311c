/*
 * Defines the two sides of message creation: a presenter that loads counts, edits and sends, and a
 * view that shows counts, supplies the send data and hears the result.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message;

/**
 * 创建信息
 */

public class CreateMessageContract {
    public interface Presenter {
        void getMsgCount();
        void getHistoryCount();
        void editMessage(String title, String message);
        void sendMessage();
    }

    public interface View {
        void setMsgCount(int tid, int parent);
        void setHistoryCount(int count);
        MessageCommitBean getCommitBean();
        void onSendSuccess();
        void onSendFail(String error);
        String getEditBeanJson();
    }
}
