/*
 * Loads the shared-course classes for one student. It builds a request map from the view's ids,
 * shows progress, calls the model, and then hides progress and reports success or failure to the
 * view.
 */
package com.brarerio.android.vgbox.activity.course.shared_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;

import java.util.HashMap;

public class SharedCoursePresenterImpl extends BasePresenter<SharedCourseContact.SharedCourseView> implements SharedCourseContact.SharedCoursePresenter {

    private SharedCourseContact.ShareCourseModel shareCourseModel;

    public SharedCoursePresenterImpl(BaseView baseView) {
        super(baseView);
        // Each presenter creates its own model, which captures authId at that moment.
        shareCourseModel = new SharedCourseModelImpl();
    }

    @Override
    public void getStuSharedCourseClassInfo() {
        // Only stid is checked. A null systid or paymentid is still put into the map.
        if(view.getStid() == null) {
            view.onGetSharedClassesFailed("学员信息异常");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("stid", view.getStid());
        map.put("systid", view.getSystid());
        map.put("paymentid", view.getPaymentId());

        // Progress is turned off in both callback branches before the result is delivered.
        view.onProgressShow(true);
        shareCourseModel.requestStuSharedClassesInfo(map, new CommonCallback<SharedCourseClassesResponse>() {
            @Override
            public void onError(String msg) {
                view.onProgressShow(false);
                view.onGetSharedClassesFailed(msg);
            }

            @Override
            public void onSuccess(SharedCourseClassesResponse responseBean) {
                view.onProgressShow(false);
                view.onGetSharedClassesSuccess(responseBean);
            }
        });
    }
}
