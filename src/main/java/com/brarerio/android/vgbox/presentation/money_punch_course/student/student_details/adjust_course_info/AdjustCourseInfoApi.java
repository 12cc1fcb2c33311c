/*
 * Declares the Retrofit endpoints for one course-adjustment record: fetch its before and after
 * details, revoke it, or move a student's lesson to a new date and time. Each call is a POST that
 * sends its values as query parameters rather than a body.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.adjust_course_info;

import com.brarerio.android.vgbox.bean.AdjustCourseInfoBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdjustCourseInfoApi
{
    /**
     * 获取调课信息
     */
    @POST("appGetAdjustClassTableDetails")
    Call<AdjustCourseInfoBean> getAdjustCourseInfo(@Query("lid") String lid);

    /**
     * 撤销调课
     * @param lid 调课记录id
     */
    @POST("appRevokeAdjustClassTable")
    Call<ResponseData> revertAdjustCourse(@Query("lid") String lid);

    @POST("appStuAdjustClassTable")
    Call<ResponseData> adjustStuClassTime(
            @Query("oldCtid") String oldCtid,//调课前课表ID
            @Query("exactdate") String exactdate,//调课后日期
            @Query("starttime") String starttime,//调课后开始时间
            @Query("endtime") String endtime,//调课后结束时间
            @Query("systid") String courseId,
            @Query("stid") String studentId);
}
