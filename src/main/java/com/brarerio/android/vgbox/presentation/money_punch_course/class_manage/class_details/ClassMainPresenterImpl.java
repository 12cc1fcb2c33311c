/*
 * Drives the main class screen. It loads a class's details from cache first and then refreshes
 * them from the server, and it ends or opens a course on request. Each of the three operations
 * turns the view's loading state on before its call and off at the start of every callback, then
 * reports either success or a failure message. The detail load reads the class id from the view at
 * call time. The cache key built from that id is kept in a field, which the asynchronous callback
 * reads.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

public class ClassMainPresenterImpl extends BaseMvpPresenter<ClassDetailContact.ClassMainView>
        implements ClassDetailContact.ClassMainPresenter {

    /**
     * Created in the constructor and used only for the detail load; ending and opening a course
     * each use a new MoneyPunchCourseModelImpl.
     */
    private ClassDetailContact.ClassModel model;
    /**
     * Set on each getClassDetailInfo call and read inside its callback when the response arrives.
     */
    private String apiManageKey;

    public ClassMainPresenterImpl(BaseView view) {
        super(view);
        model = new ClassModelImpl();
    }

    @Override
    public void getClassDetailInfo() {
        // TextUtils.isEmpty is true for null or "", so with no class id nothing happens: no
        // loading indicator and no call back to the view.
        if(TextUtils.isEmpty(view.getClaid())) return;
        // For example, class id "42" gives the key "appClassDetails42", so each class has its own
        // cache entry.
        apiManageKey = "appClassDetails" + view.getClaid();
        // show the cached detail first, then refresh it from the server
        ClassDetailBean bean = getCachedObject(MyApplication.getContext(), apiManageKey, ClassDetailBean.class);
        if (bean != null) {
            view.getClassDetailSuccess(bean);
        }
        // When a cached bean exists, the view gets getClassDetailSuccess twice per load: once
        // above from the cache, and again when the server answers with success.
        view.showLoading(true);
        model.getClassDetail(view.getClaid(), new CommonCallback<ClassDetailBean>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onError(msg);
            }

            @Override
            public void onSuccess(ClassDetailBean response) {
                view.showLoading(false);
                // The response is stored before its success flag is checked, replacing any entry
                // under the same key.
                cacheObject(MyApplication.getContext(), apiManageKey, response);
                // A delivered response can still carry a server-side failure; its errmsg then goes
                // to the same view method as the callback's onError.
                if(response.isSucceed()) {
                    view.getClassDetailSuccess(response);
                }else{
                    view.onError(response.errmsg);
                }
            }
        });
    }

    @Override
    public void endCourse(String claid, String couid) {
        view.showLoading(true);
        new MoneyPunchCourseModelImpl().classEndCourse(claid, couid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onEndCourseFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                view.showLoading(false);
                // A response that arrives but is not marked succeeded goes to onEndCourseFailed
                // with its errmsg, as a callback error does.
                if(responseData.isSucceed()){
                    view.onEndCourseSuccess();
                }else{
                    view.onEndCourseFailed(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void openCourse(String couid) {
        view.showLoading(true);
        new MoneyPunchCourseModelImpl().classOpenCourse(couid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onOpenCourseFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                view.showLoading(false);
                // Same routing as endCourse: a response that is not marked succeeded is reported
                // through onOpenCourseFailed.
                if(responseData.isSucceed()){
                    view.onOpenCourseSuccess();
                }else{
                    view.onOpenCourseFailed(responseData.errmsg);
                }
            }
        });
    }
}
