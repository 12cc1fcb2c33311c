package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_notice;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;

import java.util.List;

public interface FollowNoticeContract {
    /**
     * The list view for follow reminders. The two extra callbacks report the outcome of
     * clickIKnow.
     */
    interface FollowNoticeView extends BaseListView<FollowNoticePresenter, List<EnrollManageStudentsBean.ListBean>> {
        void onSuccessIKnow();
        void onFailIKnow(String msg);
    }
    interface FollowNoticePresenter {
        /**
         * True requests the next page; false starts again from page one.
         */
        void getFollowNoticeList(boolean append);
        void clickIKnow(String seid);

    }
}
