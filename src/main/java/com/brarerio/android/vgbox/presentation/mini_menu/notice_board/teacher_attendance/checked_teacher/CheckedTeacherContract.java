/*
 * Pairs the check-in list view, which adds a summary-count setter and a no-more-pages flag, with a
 * presenter that loads one page of results for a status type.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance.checked_teacher;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaBean;

import java.util.List;

public class CheckedTeacherContract {
    public interface  View extends BaseListView<Presenter,List<NoticeBoardTeaBean.DataBean>>{
        void setNum(int i, int forleave, int notarrive);

        void noMoreData(boolean b);
    }

    public interface Presenter{
        void getDataList(String type, boolean isLoadMore);//00 -出勤，01 -请假，02 -缺勤
    }
}
