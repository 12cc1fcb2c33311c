/*
 * Wraps AdjustCourseInfoApi calls in callback-based methods. Each method builds its Retrofit call,
 * enqueues it and leaves the result to the caller's Callback. Only the detail request is kept in
 * the call field, so cancel affects that request alone, and revert and changeClassTable calls
 * cannot be cancelled from here.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.adjust_course_info;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.bean.AdjustCourseInfoBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;

public class AdjustCourseInfoModel
{
    AdjustCourseInfoApi adjustCourseApi;
    /**
     * The most recent detail request, replaced on each getAdjustCourseInfo call, so cancel reaches
     * only the latest one.
     */
    Call<AdjustCourseInfoBean> call;

    public AdjustCourseInfoModel()
    {
        adjustCourseApi = RequestUtils.createService(AdjustCourseInfoApi.class);
    }

    public void revert(String lid, Callback<ResponseData> callback)
    {
        Call<ResponseData> revertCall = adjustCourseApi.revertAdjustCourse(lid);
        revertCall.enqueue(callback);
    }

    public void getAdjustCourseInfo(String lid, Callback<AdjustCourseInfoBean> callback)
    {
        call = adjustCourseApi.getAdjustCourseInfo(lid);
        call.enqueue(callback);
    }

    public void cancel() {
        // Only a call that has already been enqueued is cancelled; before any detail request,
        // cancel does nothing.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    /**
     * 调整学生课表时间
     *
     * @param oldCtid  调课前课表ID
     * @param exactDate  调课后日期
     * @param startTime 调课后开始时间
     * @param endTime 调课后结束时间
     */
    public void changeClassTable(String oldCtid, String exactDate, String startTime, String endTime, String systid, String stid, Callback<ResponseData> callback) {
        Call<ResponseData> call = adjustCourseApi.adjustStuClassTime(oldCtid, exactDate, startTime, endTime, systid, stid);
        call.enqueue(callback);
    }
}
