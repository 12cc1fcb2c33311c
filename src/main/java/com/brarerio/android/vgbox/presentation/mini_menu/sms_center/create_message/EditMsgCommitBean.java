package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message;

import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;

import java.io.Serializable;

/**
 * A message as saved for editing: what was written, to whom it goes, and the ids of the sent SMS
 * (smsId) or notice (nid) that the edit replaces. It travels as JSON (the message's personnel) and
 * as the "details_bean" extra of the create-message screens.
 */
public class EditMsgCommitBean implements Serializable {

    public MessageCommitBean mCommitBean;

    public SendObjectBean mSendObjectBean;

    public String smsId;

    public String nid;
}
