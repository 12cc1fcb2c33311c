/*
 * Builds a filter map for course plans and sends it to one of two CourseScheduleApi endpoints,
 * chosen by isOneDay. Both branches use the same map and callback but different tags and
 * endpoints. Each filter is added only when its argument is non-empty, except ordertype, which
 * always has a value. A new service instance is created on each call, and onFinish does nothing in
 * either branch.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class GetOrgCoursePlanListModelImpl implements IGetOrgCoursePlanListModel {
    @Override
    public void getOrgCoursePlanList(boolean isOneDay, String sdcid, String orgIds, String claIds, String stid, String uids, String classroomid, String date,
                                     String startTime, String endTime, String isSmallRole, String ctstatus, String ordertype, String pageNo, String pageSize, final CommonCallback<OrgCoursePlanListBean> resultCallback) {
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        // Several keys differ from their argument names: orgIds→orgid, claIds→claid, uids→uid,
        // date→exactdate, startTime→startdate, endTime→enddate, isSmallRole→history,
        // ctstatus→status. All of these are skipped when null or empty.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(sdcid))
            params.put("sdcid", sdcid);
        if (!TextUtils.isEmpty(orgIds))
            params.put("orgid", orgIds);
        if (!TextUtils.isEmpty(stid))
            params.put("stid", stid);
        if (!TextUtils.isEmpty(uids))
            params.put("uid", uids);
        if (!TextUtils.isEmpty(classroomid))
            params.put("classroomid", classroomid);
        if (!TextUtils.isEmpty(claIds))
            params.put("claid", claIds);
        if (!TextUtils.isEmpty(date))
            params.put("exactdate", date);
        if (!TextUtils.isEmpty(startTime))
            params.put("startdate", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("enddate", endTime);
        if (!TextUtils.isEmpty(isSmallRole))
            params.put("history", isSmallRole);
        if (!TextUtils.isEmpty(ctstatus)) {
            params.put("status", ctstatus);
        }
        // ordertype is the only key always present. It falls back to "00" when the argument is
        // null or empty.
        if (!TextUtils.isEmpty(ordertype)) {
            params.put("ordertype", ordertype);
        } else {
            params.put("ordertype", "00");
        }
        if (!TextUtils.isEmpty(pageNo))
            params.put("pageNo", pageNo);
        if (!TextUtils.isEmpty(pageSize))
            params.put("pageSize", pageSize);
        // isOneDay chooses the endpoint and tag. For example, isOneDay=true with only date set
        // sends {exactdate: date, ordertype: "00"} to appOrgGetOneDayCoursePlanList. The same map
        // with isOneDay=false goes to appOrgGetCoursePlanList instead.
        if (isOneDay) {
            String tag = "appFindCoursePlanByDate" + UserRepository.getInstance().getCacheKeySuffix();
            RxUtils.addSubscription(courseScheduleApi.appOrgGetOneDayCoursePlanList(params), new BaseSubscriber<OrgCoursePlanListBean>(tag) {
                @Override
                public void onFailure(String msg) {
                    resultCallback.onError(msg);
                }

                @Override
                public void onSuccess(OrgCoursePlanListBean response) {
                    resultCallback.onSuccess(response);
                }

                @Override
                public void onFinish() {
                }
            });
        } else {
            // This branch differs from the one above only in its tag name and endpoint. Map
            // contents and callback handling are identical.
            String tag = "appGetClassTableList" + UserRepository.getInstance().getCacheKeySuffix();
            RxUtils.addSubscription(courseScheduleApi.appOrgGetCoursePlanList(params), new BaseSubscriber<OrgCoursePlanListBean>(tag) {
                @Override
                public void onFailure(String msg) {
                    resultCallback.onError(msg);
                }

                @Override
                public void onSuccess(OrgCoursePlanListBean response) {
                    resultCallback.onSuccess(response);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
