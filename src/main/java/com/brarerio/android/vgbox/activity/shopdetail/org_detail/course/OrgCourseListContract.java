/*
 * MVP contract between the course list activity and its presenter: the view shows toasts and
 * reports whether it is finishing, and the presenter takes the id, builds its source on start and
 * exposes it.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.bean.OrgCourseListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;

public interface OrgCourseListContract {
    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);
        boolean isViewFinishing();
    }

    interface Presenter {
        void start();
        /**
         * Has to be called before the source sends a request, since its value becomes the
         * request's "rbiid" parameter.
         */
        void setRbiid(int rbiid);
        /**
         * Returns null until start has been called.
         */
        BaseListLiveDataSource<OrgCourseListBean> getListDataSource();
    }
}
