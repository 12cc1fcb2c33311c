/*
 * Defines the two sides of the notification-detail screen: the presenter interface takes the
 * detail load and four change requests, and the view interface answers each with its own success
 * and failure callbacks. The activity implements the view and calls the presenter, so each
 * request's outcome comes back through the matching pair of methods.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.notification_details;

import com.brarerio.android.vgbox.bean.NotificationDetailsBean;

public class NotificationContract {
    public interface View{

        void onSuccessDetails(NotificationDetailsBean.DataBean dataBean);

        void onFailDetails(String s);
        //删除提醒
        void onSuccessStuDelete();
        void onFailStuDelele(String msg);
        //删除待发送的提醒
        void onSuccessDeleteWaitingSend();
        void onFailDeleteWaitingSend(String msg);
        //删除已发送提醒
        void onSuccessDeleteAlreadySent();
        void onFailDeleteAlreadySent(String s);
        //取消待发送提醒
        void onSuccessCancelWaitingSend();
        void onFailCancelWaitingSend(String s);
    }

    public interface Presenter{
        /**
         * Loads one notice by id; the result comes back through onSuccessDetails or onFailDetails.
         */
        void getNotificationDetails(String noticeId);
        //删除待发送提醒
        void deleteWaitingSend(String delFlag, String id);
        //删除已发送提醒
        void deleteAlreadySent(String id);
        //取消待发送提醒
        void cancelWaitingSend(String id);
        //学员删除提醒
        void stuNoticeDelete(String noticeId, String stids);
    }
}
