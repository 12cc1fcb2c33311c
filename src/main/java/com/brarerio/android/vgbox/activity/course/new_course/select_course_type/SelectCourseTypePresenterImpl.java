/*
 * Turns the activity's requests to add, edit, delete and list categories into calls on
 * NewOrEditCourseModelImpl, and maps the results back onto view callbacks. Each request first
 * shows the loading indicator. Each callback returns early if the view is finishing; otherwise it
 * hides the indicator and reports success or a failure message. Add, edit and delete all go
 * through updateCourseType, differing only in the operation code and in which of cid and name are
 * passed as null.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_course_type;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseContact;
import com.brarerio.android.vgbox.activity.course.new_course.NewOrEditCourseModelImpl;
import com.brarerio.android.vgbox.bean.CourseTypeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.util.CommonUtil;

public class SelectCourseTypePresenterImpl extends BaseMvpPresenter<NewCourseContact.CourseTypeView>
        implements NewCourseContact.CourseTypePresenter {

    NewCourseContact.NewOrEditCourseModel courseModel;

    /**
     * The view goes to the base class, which stores it in the view field used by every callback
     * below; each presenter gets its own model instance.
     */
    public SelectCourseTypePresenterImpl(BaseView view) {
        super(view);
        courseModel = new NewOrEditCourseModelImpl();
    }

    @Override
    public void addType(String coursename) {
        view.showLoading(true);
        CommonCallback<ResponseData> callback = new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.onFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                // A response can arrive yet still report failure; in that case its errDetailMsg
                // goes to onFailed instead of the success callback.
                if (data.isSucceed()) {
                    view.addSuccess();
                } else {
                    view.onFailed(data.errDetailMsg);
                }
            }
        };
        // Add sends no cid because the server has not assigned one yet; the view reloads the list
        // to get it.
        courseModel.updateCourseType("00", null, coursename, callback);
    }

    @Override
    public void deleteType(String cid, final int position) {
        view.showLoading(true);
        CommonCallback<ResponseData> callback = new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.onFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                if (data.isSucceed()) {
                    // The position is passed through unchanged so the view can remove that row
                    // without a reload.
                    view.deleteSuccess(position);
                } else {
                    view.onFailed(data.errDetailMsg);
                }
            }
        };
        courseModel.updateCourseType("02", cid, null, callback);
    }

    @Override
    public void editType(String typename, String cid, final int position) {
        view.showLoading(true);
        CommonCallback<ResponseData> callback = new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.onFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished())return;
                view.showLoading(false);
                if (data.isSucceed()) {
                    view.editSuccess(position);
                } else {
                    view.onFailed(data.errDetailMsg);
                }
            }
        };
        // Edit sends both the existing cid and the new name.
        courseModel.updateCourseType("01", cid, typename, callback);
    }

    @Override
    public void getTypeList() {
        view.showLoading(true);
        courseModel.queryCourseType(new CommonCallback<CourseTypeBean>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                // A transport error reports both no data and the failure message, so the view can
                // reset its list state as well as show the error.
                view.noData();
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(CourseTypeBean data) {
                if (view.isViewFinished())return;
                view.showLoading(false);
                if (data.isSucceed()) {
                    // isMore is always false because the categories are loaded in one request with
                    // no paging.
                    view.getListDataSuccess(data.data, false);
                    // Only a non-empty list reaches setViewStatus; an empty but successful result
                    // stops after getListDataSuccess.
                    if (!CommonUtil.isListEmpty(data.data)) {
                        setViewStatus(page);
                    }
                } else {
                    view.noData();
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }
}
