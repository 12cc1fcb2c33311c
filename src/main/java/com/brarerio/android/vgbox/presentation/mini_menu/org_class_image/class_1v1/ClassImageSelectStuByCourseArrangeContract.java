/*
 * Pairs a presenter that loads the student list for one course-arrangement id with a view that
 * supplies that id through getCtId and receives either the parsed list or an error string.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.CourseArrangeStuListBen;

public interface ClassImageSelectStuByCourseArrangeContract {
    interface ClassImageSelectStuByCourseArrangePresenter{
        void getStuListByCtId();
    }
    interface ClassImageSelectStuByCourseArrangeView extends BaseView<ClassImageSelectStuByCourseArrangePresenter>{
        String getCtId();
        void getStuListSuccess(CourseArrangeStuListBen bean);
        void getStuListFail(String err);
    }
}
