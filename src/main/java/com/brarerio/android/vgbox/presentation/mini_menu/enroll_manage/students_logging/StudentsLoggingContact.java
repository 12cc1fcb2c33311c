/*
 * Groups the MVP contracts for the student entry screen: the Presenter asks for the paged list and
 * the manual and scan counts, and the View receives the list through BaseListView and each count
 * through its own callback.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.students_logging;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;

import java.util.List;

public class StudentsLoggingContact {

    public interface Presenter {

        void getStuLoggingList(boolean isLoadMore);

        void getStuLoggingManualNum();

        void getStuLoggingScanNum();
    }

    public interface View extends BaseListView<Presenter, List<EnrollManageStudentsBean.ListBean>> {

        void onManualNum(int num);

        void onScanNum(int num);

    }

}
