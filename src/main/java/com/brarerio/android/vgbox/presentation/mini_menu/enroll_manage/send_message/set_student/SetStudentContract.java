/*
 * Defines the view and presenter pair for picking students: the presenter loads a page of students
 * filtered by an optional name key, and the view receives the list plus a no-more-pages flag.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message.set_student;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;

import java.util.List;

public class SetStudentContract {
    public interface View extends BaseListView<Presenter, List<EnrollManageStudentsBean.ListBean>> {
        void noMoreData(boolean noMore);
    }

    public interface Presenter {
        void getStudentList(boolean isLoadMore, String key);
    }
}
