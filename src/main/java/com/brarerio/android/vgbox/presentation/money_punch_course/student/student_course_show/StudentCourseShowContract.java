/*
 * Declares the two sides of the student course screen: the requests the screen makes to its
 * presenter, and the success and failure callbacks the presenter returns for them.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show;

import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;

import java.util.List;

public class StudentCourseShowContract {


	/**
	 * Implemented by the screen. Each success callback answers one kind of request, and onFail
	 * carries either a transport message or the server's error text.
	 */
	public interface View {
		void onSuccessCourseInfo(StudentCourseDisplayBean.PayInfoBean dataBean);
		void onSuccessList(List<StudentCourseDisplayBean.DataBean> dataBeanList);
		void onSuccessClass(List<OnReadingClassBean.DataBean> dataBeanList);
		void onSuccessAddClassOrTeacher();
		void onSuccessFinish();
		void onSuccessOnReading();
		void onSuccessStop();
		void onSuccessResume(String time);
		void onFail(String msg);
		/**
		 * The presenter checks this before delivering course detail results, so a screen that
		 * reports itself finished does not receive them.
		 */
		boolean isViewFinished();

	}

	public interface Presenter {
		void getData(String systemId, String studentId, String paymentId, String type);
		void onReadingCourse(String ids);
		void addClassOrTeacher(String paymentId, String type, String classId, String teacherId);
		void findClassOnReading(String studentId,String payId,String type);
		void finishCourse(String studentId,String payId);
		void stopCourse(String studentId,String payId, String time);
		void resumeCourse(String studentId, String payId, String time);

	}
}
