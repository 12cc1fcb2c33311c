/*
 * Pairs a list view, which adds a has-more callback, with a presenter that loads pay records for
 * one payment id and a comma-joined student id string.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_out;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.RefundBean;

import java.util.List;

public class ChangeCourseOutContract {

    public interface View extends BaseListView<Presenter, List<RefundBean.DataBean>> {
        void noMoreData(boolean hasMore);
    }

    public interface Presenter {
        void getDataList(String payId, String stdIds);
    }
}
