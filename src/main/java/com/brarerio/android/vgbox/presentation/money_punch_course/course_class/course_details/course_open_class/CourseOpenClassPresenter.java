/*
 * Builds the request for one page of a course's classes and sends the reply to the view. Rows go
 * to getListDataSuccess, an empty page to setViewStatus, and a failed reply or an error to
 * getListDataFail. After any successful reply it also tells the view whether the last page has
 * been reached.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details.course_open_class;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CourseOpenClassPresenter extends BaseListPresenter<CourseOpenClassContract.View>
		implements CourseOpenClassContract.Presenter {

	private Context context;
	private MoneyPunchCourseModel model;

	public CourseOpenClassPresenter(BaseView baseView, Context context) {
		super(baseView);
		this.context = context;
		model = new MoneyPunchCourseModelImpl();
	}


	@Override
	public void getDataList(final boolean isLoadingMore, String courseId) {
		Map<String, String> params = new HashMap<>();
		params.put("type", "03");
		params.put("flg", "00");
		params.put("courseid", courseId);
		params.put("pageSize", "20");
		// The page number comes from the base class's nextPageNumber, chosen by whether this call
		// is a load-more.
		params.put("pageNo", nextPageNumber(isLoadingMore));


		model.findClass(params, new CommonCallback<ClassOneToOneBean>() {
			@Override
			public void onSuccess(ClassOneToOneBean classOneToOneBean) {
				// Drops the reply if the activity is finishing, so no views are touched after it
				// closes.
				if (view.isViewFinished()) {
					return;
				}

				if (classOneToOneBean.isSucceed()) {
					if (classOneToOneBean.data == null || classOneToOneBean.data.size() <= 0) {
						setViewStatus(currentPage);
					} else {
						view.getListDataSuccess(classOneToOneBean.data, isLoadingMore);
					}

					// A currentPage of 3 with totalPages 3 gives true, which ends load-more; 2 of
					// 3 gives false and turns load-more back on.
					view.noMoreData(classOneToOneBean.getPager().getCurrentPage() >= classOneToOneBean.getPager().getTotalPages());
				} else {
					view.getListDataFail(classOneToOneBean.errmsg);
				}

			}

			@Override
			public void onError(String error) {
				if (view.isViewFinished()) {
					return;
				}
				view.getListDataFail(error);
			}
		});

	}
}
