/*
 * Groups the three roles of the student notification screen. The presenter asks for organization
 * filter info and the notification list, and the model performs each request with a parameter map,
 * reporting back through CommonCallback. The view receives the results, failures and unread
 * counts, and supplies query values such as org id, flag, phone, student ids and type. The
 * isFilterIn flag passed to requestNotificationData reappears in the view's success and failure
 * callbacks.
 */
package com.brarerio.android.vgbox.presentation.stu_notification;

import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;

import java.util.HashMap;
import java.util.List;

/**
 * 师生号-我的-通知
 */
public class StuNotificationContact {
    public interface StuNotificationPresenter {
        void requestOrgFilterInfo();

        void requestNotificationData(boolean isFilterIn);

        void release();
    }

    public interface StuNotificationView extends BaseView<StuNotificationPresenter> {
        void onGetOrgInfoData(List<NotificationFilterBean.DataBean> mDataList, int ssize);

        void onLoadDataSuccess(List<NotificationBean.DataBean> mDataList, boolean isFilterIn);

        void onGetUnReadNums(int unReadNum);

        void onLoadFailed(String msg, boolean isfilterin);

        void noMoreData(boolean hasAd);

        void setEmptyView();

        String getOrgid();

        String getFlag();

        String getPhone();

        String getStids();

        String getType();
    }

    public interface StuNotificationModel {
        void getOrgInfo(HashMap<String, String> params, CommonCallback<NotificationFilterBean> commonCallback);

        void getNotificationData(HashMap<String, String> params, CommonCallback<NotificationBean> commonCallback);
    }
}
