/*
 * Pairs the view and presenter for choosing a class: the presenter issues the class-list,
 * enrolment-check and assignment requests, and reports each outcome back through a matching
 * success or failure callback on the view.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;

import java.util.List;

public class SetClassContract {


	public interface View extends BaseView<Presenter> {

		/**
		 * 获取到该机构下据条件筛选的全部班级
		 */
		void getListDataSuccess(List<ClassStuPayBean.DataBean> list);

		void getListDataFail(String message);

		/**
		 * These four getters supply optional filters that SetClassPresenter reads while building
		 * the class-list request; an empty value leaves that filter out.
		 */
		String getFlg();

		String getExcludeCourseId();

		String getExcludeClassId();

		String getSystid();

		/**
		 * 检查是否能选择报名该班成功
		 */
		void onSuccessCheck();

		void onFailCheck(String message);

		/**
		 * 分班成功
		 */
		void onSuccessAssign();

		void onFailAssign(String message);

		/**
		 * Called instead of getListDataSuccess when the request succeeds but returns no classes.
		 */
		void noData();
	}

	public interface Presenter {


		/**
		 * 获取报名班级列表
		 */
		void getClassList(String sortType, String ascending, String courseId, String className);

		/**
		 * 检查是否能选择报名该班
		 */
		void checkChooseClass(String stname, String phone, String claid, String flg);


		/**
		 * 学员分班
		 *
		 * @param stuId      :所有待分班学员的id集合
		 */
		void assignClass(String stuId, String newClaId, String newCourseId);

	}
}
