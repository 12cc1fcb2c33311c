/*
 * Pairs the teacher attendance screen's presenter and view. The presenter loads a paged punch
 * list, optionally filtered by teacher id, and loads a teacher list. The view gets list results
 * through BaseListView, plus teacher-list success or failure and a no-more-data flag.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaPunchBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;

public class TeacherAttendanceContract {
    public interface Presenter{
        void getDataList(String tuid, boolean isFromSwipeRefresh);
        void getTeacherList();
    }

    public interface View extends BaseListView<Presenter, List<NoticeBoardTeaPunchBean.DataBean>>{
        void noMoreData(boolean noMore);
        void onSuccessTeacher(List<TeacherMsgBean.DataBean> dataBeanList);
        void onFailTeacher(String msg);
    }
}
