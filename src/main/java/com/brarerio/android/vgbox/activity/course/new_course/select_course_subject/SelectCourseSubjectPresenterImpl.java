/*
 * Runs the subject list load and the add, edit and delete requests for the course-subject view
 * through NewOrEditCourseModelImpl, and reports each outcome back to that view. Each method shows
 * the loading indicator and calls the model. In the callback it first returns early if the view is
 * finishing, then hides the indicator and calls either a success method or onFailed with the error
 * text. Add, edit and delete all go through updateCourseSubject, told apart by the operation
 * string and by which of sid and sname is null. The list comes from queryCourseSubject.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_course_subject;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseContact;
import com.brarerio.android.vgbox.activity.course.new_course.NewOrEditCourseModelImpl;
import com.brarerio.android.vgbox.bean.CourseSubject;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.util.CommonUtil;

public class SelectCourseSubjectPresenterImpl extends BaseMvpPresenter<NewCourseContact.CourseSubjectView>
        implements NewCourseContact.CourseSubjectPresenter{

    /**
     * Each presenter creates its own model instance.
     */
    NewCourseContact.NewOrEditCourseModel courseModel = new NewOrEditCourseModelImpl();
    public SelectCourseSubjectPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void addSubject(String sname) {
        view.showLoading(true);
        // Add sends "00" with no sid, only the new name.
        courseModel.updateCourseSubject("00", null, sname, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished()) return;
                view.showLoading(false);
                view.onFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(view.isViewFinished()) return;
                view.showLoading(false);
                // A response can arrive while isSucceed is false; its errmsg is then routed to
                // onFailed instead of addSuccess.
                if(data.isSucceed()){
                    view.addSuccess();
                }else {
                    view.onFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteSubject(String sid, final int position) {
        view.showLoading(true);
        // Delete sends "02" with the sid and no name.
        courseModel.updateCourseSubject("02", sid,null, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished()) return;
                view.showLoading(false);
                view.onFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(view.isViewFinished()) return;
                view.showLoading(false);
                if(data.isSucceed()){
                    view.deleteSuccess(position);
                }else {
                    view.onFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void editSubject(String sname, String sid, final int position) {
        view.showLoading(true);
        // Edit sends "01" with both the sid and the new name.
        courseModel.updateCourseSubject("01", sid,sname, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished()) return;
                view.showLoading(false);
                view.onFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(view.isViewFinished()) return;
                view.showLoading(false);
                if(data.isSucceed()){
                    view.editSuccess(position);
                }else {
                    view.onFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getSubjectList(String courseId) {
        view.showLoading(true);
        courseModel.queryCourseSubject(courseId, new CommonCallback<CourseSubject>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished()) return;
                view.showLoading(false);
                // noData runs before getListDataFail, which in the activity calls noData again.
                view.noData();
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(CourseSubject data) {
                if(view.isViewFinished()) return;
                view.showLoading(false);
                if(data.isSucceed()){
                    // This is always a full replace, because isLoadMore is false.
                    view.getListDataSuccess(data.data, false);
                    // setViewStatus(page) from BaseMvpPresenter is only reached when the returned
                    // list has entries.
                    if(CommonUtil.isListEmpty(data.data)) return;
                    setViewStatus(page);
                }else {
                    view.noData();
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }
}
