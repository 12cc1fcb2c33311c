/*
 * Presenter for the teacher's course-and-class screen: it reads the teacher uid and selected ids
 * from the view, calls the shared tea-center model, and reports results back through view
 * callbacks. Fetching hands the course and class lists to two separate view methods. Adding and
 * deleting build a form map from whichever view values are non-empty, show loading while they run
 * and hide it on every outcome. On success they post a BaseEvent on the default EventBus so other
 * subscribers can reload. Each method returns at once without a request when the uid is empty.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeaCourseAndClassResponse;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeaCourseAndClassPresenterImpl extends BaseMvpPresenter<TeaCenterContact.TeaCourseAndClassView> implements TeaCenterContact.TeaCourseAndClassPresenter {

    /**
     * Each presenter creates its own model instance rather than receiving one.
     */
    private TeaCenterContact.TeaCenterModel model = new TeaCenterModelImpl();

    public TeaCourseAndClassPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void getCourseAndClassData() {
        // An empty uid gives no loading state and no error; the call simply does nothing.
        if (TextUtils.isEmpty(view.getUid())) {
            return;
        }
        // Loading is never turned on here, yet the error branch still turns it off; the success
        // branch leaves it unchanged.
        model.queryCourseAndClass(view.getUid(), new CommonCallback<TeaCourseAndClassResponse>() {
            @Override
            public void onError(String errorMessage) {
                view.showLoading(false);
                view.onError(errorMessage);
            }

            @Override
            public void onSuccess(TeaCourseAndClassResponse data) {
                // The nested lists are passed as they are; nothing here checks data.data or the
                // lists for null.
                if (data.isSucceed()) {
                    view.getCourseListResult(data.data.teaCourse);
                    view.getClassListResult(data.data.teaclass);
                } else {
                    view.onError(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteCourseOrClass() {
        if (TextUtils.isEmpty(view.getUid())) {
            return;
        }
        // Optional keys are only added when non-empty; for example uid "u1", empty class ids and
        // course ids "c9" give {deluid=u1, courseid=c9}.
        Map<String,String> map = new HashMap<>();
        map.put("deluid",view.getUid());
        if (!TextUtils.isEmpty(view.getClaids())) {
            map.put("claid",view.getClaids());
        }
        if (!TextUtils.isEmpty(view.getCourseIds())) {
            map.put("courseid",view.getCourseIds());
        }
        if (!TextUtils.isEmpty(view.getPhone())) {
            map.put("phone",view.getPhone());
        }
        // Shown only after the uid check passes, and both callback branches hide it again.
        view.showLoading(true);
        model.deleteCourseOrClass(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMessage) {
                view.showLoading(false);
                view.onError(errorMessage);
            }

            @Override
            public void onSuccess(ResponseData data) {
                view.showLoading(false);
                if (data.isSucceed()){
                    // Here the event is posted before removeSuccess, while addCourseOrClass calls
                    // addSuccess first and then posts.
                    EventBus.getDefault().post(new BaseEvent("导师中心班级课程更新"));
                    view.removeSuccess();
                }else {
                    view.onError(data.errmsg);
                }
            }
        });

    }

    @Override
    public void addCourseOrClass() {
        if (TextUtils.isEmpty(view.getUid())) {
            return;
        }
        // Adding uses different keys from deleting (tuid, claids, courseids) and sends
        // invitestatus instead of phone.
        Map<String,String> map = new HashMap<>();
        map.put("tuid",view.getUid());
        if (!TextUtils.isEmpty(view.getClaids())) {
            map.put("claids",view.getClaids());
        }
        if (!TextUtils.isEmpty(view.getCourseIds())) {
            map.put("courseids",view.getCourseIds());
        }
        if (!TextUtils.isEmpty(view.getInviteFlg())) {
            map.put("invitestatus",view.getInviteFlg());
        }
        view.showLoading(true);
        model.addCourseOrClass(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMessage) {
                view.showLoading(false);
                view.onError(errorMessage);
            }

            @Override
            public void onSuccess(ResponseData data) {
                view.showLoading(false);
                if (data.isSucceed()){
                    view.addSuccess();
                    EventBus.getDefault().post(new BaseEvent("导师中心班级课程更新"));
                }else {
                    view.onError(data.errmsg);
                }
            }
        });
    }
}
