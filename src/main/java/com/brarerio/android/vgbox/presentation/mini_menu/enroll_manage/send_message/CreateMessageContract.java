/*
 * Defines the SMS compose screen's contract: the view supplies the commit bean and edit JSON and
 * receives the send result, and the presenter sends or edits messages.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message;

import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.MessageCommitBean;

public class CreateMessageContract {

    public interface View{

        MessageCommitBean getCommitBean();

        String getEditBeanJson();

        void onSendSuccess();

        void onSendFail(String error);
    }

    public interface Presenter{

        void sendMessage();
        void editMessage(String smsId,String nid);
    }
}
