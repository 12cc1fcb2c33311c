/*
 * Declares the contract between the checked-student screen and its presenter. The presenter loads
 * pages for a class id, and the view receives rows, an end-of-data flag and attendance totals.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.checked_student;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;

import java.util.List;

public class CheckedStudentContract {
    public interface Presenter{
        void getDataList(String classId, boolean isRefresh);
    }

    public interface View extends BaseListView<Presenter, List<NoticeBoardStuBean.DataBean>> {

        void noMoreData(boolean isNoMore);

        /**
         * Receives the overall attendance, leave and absence counts sent with each successful
         * page.
         */
        void setNum(int attendCnt, int leaveCnt, int absenceCnt);

    }
}
