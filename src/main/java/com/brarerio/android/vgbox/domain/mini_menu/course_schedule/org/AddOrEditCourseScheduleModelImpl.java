/*
 * Creates and edits course schedules by sending a commit bean to CourseScheduleApi. Each method
 * subscribes through RxUtils with a BaseSubscriber that forwards failure messages to onError and
 * results to onSuccess. Both methods share one service held by the instance. Creation answers with
 * a StringResponseData and editing with an EditSuccessResponseData.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AddCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.EditCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.EditSuccessResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class AddOrEditCourseScheduleModelImpl implements IAddOrEditCourseScheduleModel {

    /**
     * Package-private and built once per instance, then used by both addCourseSchedule and
     * editCourseSchedule.
     */
    CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);

    @Override
    public void addCourseSchedule(AddCourseScheduleCommitBean model, final CommonCallback<StringResponseData> callback) {
        // The subscriber name is the fixed string followed by the user's cache key suffix.
        String methodName = "appCreateClassTable"+ UserRepository.getInstance().getCacheKeySuffix();
        // The commit bean is handed to the API as given; nothing here checks or fills its fields.
        RxUtils.addSubscription(courseScheduleApi.appAddNewCourseSchedule(model), new BaseSubscriber<StringResponseData>(methodName) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(StringResponseData model) {
                callback.onSuccess(model);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void editCourseSchedule(EditCourseScheduleCommitBean model, final CommonCallback<EditSuccessResponseData> callback) {
        // Uses a different fixed name from creation, so the two requests get distinct subscriber
        // names even for the same user.
        String methodName = "appClassTableEdit"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseScheduleApi.appEditCourseSchedule(model), new BaseSubscriber<EditSuccessResponseData>(methodName) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(EditSuccessResponseData model) {
                callback.onSuccess(model);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
