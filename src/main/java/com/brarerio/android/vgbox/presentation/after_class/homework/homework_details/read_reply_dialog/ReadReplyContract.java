/*
 * Defines the two sides of the read/reply screen: the presenter fetches by homework id and reports
 * success lists or a failure message to the view.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog;

import com.brarerio.android.vgbox.bean.HomeworkReadReplyBean;

import java.util.List;

public class ReadReplyContract {
    public interface View{
        void onFail(String msg);

        void onSuccess(List<HomeworkReadReplyBean.UnReadBean> unread, List<HomeworkReadReplyBean.ReadBean> read);
    }

    public interface Presenter{
        void getReadReply(String id);
    }
}
