/*
 * Pairs a list View, which adds a no-more-data toggle, with a Presenter that loads a course's
 * classes either from the first page or as the next page.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details.course_open_class;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;

import java.util.List;

public class CourseOpenClassContract {
	public interface View extends BaseListView<Presenter, List<ClassOneToOneBean.DataBean>> {

		/**
		 * 没有更多数据了
		 */
		void noMoreData(boolean noMoreData);

	}

	public interface Presenter{
		/**
		 * 获取数据
		 */
		void getDataList(boolean isLoadingMore, String courseId);
	}
}
