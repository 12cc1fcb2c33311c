/*
 * Sends the class order from the sort screen to the model and reports the outcome back to the
 * view. commit shows a loading indicator and passes view.getClassSort() to updateClassSort. Both
 * callback paths hide the indicator before calling onSuccess or onFailed, so it never stays on
 * after a reply.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.sort_class;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.CourseClassContract;

public class SortClassPresenterImpl extends BaseMvpPresenter<CourseClassContract.SortClassView> implements CourseClassContract.SortClassPresenter {

    /**
     * Each presenter creates its own model instance rather than receiving one.
     */
    private MoneyPunchCourseModel model = new MoneyPunchCourseModelImpl();


    public SortClassPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void commit() {
        view.showLoading(true);
        model.updateClassSort(view.getClassSort(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onFailed();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                view.showLoading(false);
                // A response that arrives but is not marked succeeded is reported through
                // onFailed, just like a transport error.
                if (responseData.isSucceed()) {
                    view.onSuccess();
                } else {
                    view.onFailed();
                }
            }
        });
    }


}
