/*
 * Loads a paged list of course arrangements for an organisation. getStuCourseArrangeList copies
 * each non-empty argument into the query map under orgid, date, pageNo and pageSize. It then calls
 * appStuCourseArrangeList through RxUtils and passes the response or the error message to the
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class GetStuCourseArrangeListModelImpl implements IGetStuCourseArrangeListModel {
    @Override
    public void getStuCourseArrangeList(String orgid, String date,String pageNo,String pageSize, final CommonCallback<StuCourseArrangeListBean> callback) {
        CourseScheduleApi api = RequestUtils.createService(CourseScheduleApi.class);
        String cacheToken = "appQueryCoursePlanByStid" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String,String> params = new HashMap<>();
        // Each key is added only when TextUtils.isEmpty is false. For example, orgid "12" with an
        // empty date gives a map holding orgid plus any paging keys.
        if(!TextUtils.isEmpty(orgid)){
            params.put("orgid",orgid);
        }
        if(!TextUtils.isEmpty(date)){
            params.put("date",date);
        }
        if(!TextUtils.isEmpty(pageNo)){
            params.put("pageNo",pageNo);
        }
        if(!TextUtils.isEmpty(pageSize)){
            params.put("pageSize",pageSize);
        }
        // The whole map is handed to appStuCourseArrangeList, so the server sees only the keys
        // that passed the checks above.
        RxUtils.addSubscription(api.appStuCourseArrangeList(params),
                new BaseSubscriber<StuCourseArrangeListBean>(cacheToken) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StuCourseArrangeListBean data) {
                        callback.onSuccess(data);
                    }

                    // onFinish is left empty, so the callback hears only onSuccess or onError.
                    @Override
                    public void onFinish() {

                    }
                });

    }
}
