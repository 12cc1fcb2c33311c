/*
 * Declares the view/presenter pair for the student detail screen: the presenter reads the sid and
 * comment text from the view and drives its HUD, toasts, comment layout and scrolling, while the
 * list data source it exposes is bound by the view.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

public interface StudentDetailContract {
    interface View extends BaseView<Presenter> {
        void toToastMessage(String msg);

        void showHud();

        void dismissHud();

        String getEditCommentContent();

        void hideCommentLayout();

        void recyclerToBottom();

        String getSid();

        void showCommentLayout();

        boolean isViewFinish();

        void onStudentCommentListNoMoreData();

        void onStudentCommentListOnLoadError();
    }

    interface Presenter {

        void start();

        void addStudentDetailComment();

        BaseListLiveDataSource<StudentListBean> getStudentDetailListDataSource();
    }

}
