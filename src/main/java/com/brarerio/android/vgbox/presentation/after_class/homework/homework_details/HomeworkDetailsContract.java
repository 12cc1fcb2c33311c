/*
 * Defines the two sides of the homework-details screen: the view receives a loaded homework, its
 * replies, the sent-to and replied student lists, pending replies and delete results, while the
 * presenter deletes a homework or a reply and loads details.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import com.brarerio.android.vgbox.bean.HomeworkBean;

import java.util.List;

public class HomeworkDetailsContract {
    public interface View {
        boolean isViewFinished();
        void onSuccessDeleteHomework();
        void onFailDelete(String msg);
        void onSuccessDeleteReply();
        void onFail(String msg);
        void onSuccess(HomeworkBean.DataBean bean);
        void onSuccessReply(List<HomeworkBean.ReplyBean> replyBeans);
        void setSendStuBean(List<HomeworkBean.SendBean> list, List<HomeworkBean.SendBean> replyStuBeans);
        void setPendingRely(List<HomeworkBean.PendingReplyBean> list);
    }

    public interface Presenter {
        void deleteHomework(String id);
        void deleteReply(String id, String rid);
        void getHomeworkDetails(String id, String rid);
    }
}
