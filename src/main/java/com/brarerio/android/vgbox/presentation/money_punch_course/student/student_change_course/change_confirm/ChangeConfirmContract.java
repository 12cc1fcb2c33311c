/*
 * Pairs the confirm screen with its presenter. The presenter pulls the bean through getCommitBean
 * and reports back through onSuccessChange or onFailChange.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_confirm;

import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.ChangeCourseBean;

public class ChangeConfirmContract {
	public interface View {

		void onSuccessChange();

		void onFailChange(String errorMsg);

		ChangeCourseBean getCommitBean();
	}

	public interface Presenter {

		void changeCourse();
	}
}
