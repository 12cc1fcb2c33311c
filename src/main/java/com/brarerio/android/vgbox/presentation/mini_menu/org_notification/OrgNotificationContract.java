/*
 * Declares the notification module's presenter operations and the three view callbacks they report
 * to. The template, drafts and records views each receive results asynchronously after a presenter
 * call starts a request. The records view serves both the waiting-send and the already-sent lists.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification;

import com.brarerio.android.vgbox.bean.NoticeTemplateBean;
import com.brarerio.android.vgbox.bean.NotificationBean;

import java.util.List;

public class OrgNotificationContract {
    public interface Presenter {
        /**
         * 【机构】查询模板库
         */
        void getNotificationTemplate();

        /**
         * 【机构】查询模板草稿列表
         */
        void getNotificationDrafts(String type, String time_flg, boolean isLoadMore);

        /**
         * 【机构】删除草稿
         */
        void deleteNotificationDraft(String id);

        /**
         * 【机构】删除草稿
         */
        void deleteNotificationDraft(int position, String id);

        /**
         * 【机构】查询待发送列表
         */
        void getNotificationWaitingSend(String type, String time_flg, boolean isLoadMore);

        /**
         * 【机构】查询已发送列表
         */
        void getNotificationRecords(String type, String time_flg, boolean isLoadMore);

    }

    /**
     * Receives the template list and its total count. onError covers both request failures and
     * replies flagged as unsuccessful.
     */
    public interface TemplateView {
        /**
         * 根据模板查询的list
         */
        void onTemplateSuccess(List<NoticeTemplateBean.DataBean> templateBeanList);

        void onError(String errMsg);

        //模板数量
        void setTemplateNum(int num);
    }

    /**
     * The two delete callbacks match the two deleteNotificationDraft overloads. The overload with
     * a position reports onSuccessDelete(position), and the overload without one reports
     * onSuccessDeleteAfterCommit.
     */
    public interface DraftsView {
        /**
         * 根据草稿查询的list
         */
        void onDraftsSuccess(List<NotificationBean.DataBean> noticeRecordsBeanList, boolean isLoadMore);

        /**
         * 删除草稿
         */
        void onSuccessDelete(int position);

        /**
         * 删除草稿
         */
        void onSuccessDeleteAfterCommit();

        void onFailDelete(String errMsg);

        void onError(String errMsg);

        void setDraftsNum(int num);

        void noData();

        /**
         * Receives true once the current page has reached the total number of pages.
         */
        void setNoMoreData(boolean noMoreData);
    }

    /**
     * Serves both the waiting-send and the sent queries, so one implementation receives whichever
     * list it requested.
     */
    public interface NotificationRecordsView {
        /**
         * 已发送或待发送列表
         */
        void onRecordsSuccess(List<NotificationBean.DataBean> noticeRecordsBeanList, boolean isLoadMore);

        void onError(String errMsg);

        void setRecordsNum(int num);

        void noData();

        void setNoMoreData(boolean noMoreData);
    }
}
