/*
 * Implements the teacher-centre model by sending each operation as a request through a single API
 * service that the constructor creates. Every method follows the same path. It builds a key from a
 * fixed name plus the current user's cache key suffix, subscribes to the API call through RxUtils
 * with a BaseSubscriber carrying that key, and passes the result to the caller's CommonCallback.
 * Four methods also check isSucceed and turn a failed response into onError; the rest forward the
 * response whole. A static counter makes the keys of teacher-info queries unique per call.
 */
package com.brarerio.android.vgbox.presentation.tea_center;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.TeaCenterApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.NearByTeaBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.OrgStatisticsResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeaCourseAndClassResponse;
import com.brarerio.android.vgbox.bean.TeaCourseConsumeRecResponse;
import com.brarerio.android.vgbox.bean.TeaCoursePlanResponse;
import com.brarerio.android.vgbox.bean.TeaPunchInInfo;
import com.brarerio.android.vgbox.bean.TeaPunchInRuleBean;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticDayData;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticMonthData;
import com.brarerio.android.vgbox.bean.TeacherData;
import com.brarerio.android.vgbox.bean.TeacherRepeatInfoResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class TeaCenterModelImpl implements TeaCenterContact.TeaCenterModel {

    /**
     * Assigned once in the constructor and used by every method below to issue its request.
     */
    TeaCenterApi teaCenterApi;
    /**
     * Static, so one counter is shared by all instances and only grows; queryTeacherInfo is its
     * only user.
     */
    private static int index;

    /**
     * The service is built at construction, so no separate setup call is needed before the other
     * methods run.
     */
    public TeaCenterModelImpl() {
        teaCenterApi = RequestUtils.createService(TeaCenterApi.class);
    }

    @Override
    public void getTeacherExcludeCourse(String uid, String sorttype, String sortrule, CommonCallback<NewCourseBean> callback) {
        // The key joins a fixed name with the user's cache key suffix. Calls by different users
        // therefore get different keys, while repeated calls by the same user share one key.
        final String key = "appTeacherExcludeCourse" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appTeacherExcludeCourse(uid, sorttype, sortrule),
                new BaseSubscriber<NewCourseBean>(key) {
                    @Override
                    public void onFailure(String e) {
                        // onFailure forwards the error string unchanged, and each method below
                        // does the same.
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(NewCourseBean newCourseBean) {
                        callback.onSuccess(newCourseBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getTeacherExcludeClass(String uid, CommonCallback<ClassStuPayBean> callback) {
        final String key = "appTeacherExcludeClass" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appTeacherExcludeClass(uid),
                new BaseSubscriber<ClassStuPayBean>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(ClassStuPayBean classStuPayBean) {
                        callback.onSuccess(classStuPayBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void setTeaPunchInRule(Map<String, String> parameters, CommonCallback<ResponseData> callback) {
        final String key = "appSetTeacherPunchRule" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appSetTeacherPunchRule(parameters),
                new BaseSubscriber<ResponseData>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // A response whose isSucceed is false becomes onError carrying its errmsg,
                        // so a rejected rule is seen as an error rather than a success. Only this
                        // method, punchIn, getTeaPunchInInfo and getTeaPunchInRules make this
                        // check.
                        if (responseData.isSucceed()) {
                            callback.onSuccess(responseData);
                        } else {
                            callback.onError(responseData.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void queryTeacherInfo(String id, CommonCallback<TeacherData> callback) {
        // Pre-increment makes the first key end in 1 and the next in 2, giving appTeacherData plus
        // suffix plus 1, then plus 2. Each call gets a distinct key even for the same user and id,
        // unlike every other method here, whose keys repeat.
        final String key = "appTeacherData" + UserRepository.getInstance().getCacheKeySuffix() + (++index);
        RxUtils.addSubscription(teaCenterApi.appTeacherData(id),
                new BaseSubscriber<TeacherData>(key) {

                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeacherData teacherData) {
                        callback.onSuccess(teacherData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void queryCourseAndClass(String id, CommonCallback<TeaCourseAndClassResponse> callback) {
        final String key = "appTeacherCourseClass" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appTeacherCourseClass(id),
                new BaseSubscriber<TeaCourseAndClassResponse>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeaCourseAndClassResponse teaCourseAndClassResponse) {
                        callback.onSuccess(teaCourseAndClassResponse);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void punchIn(String id, String punchInfo, String type, CommonCallback<ResponseData> callback) {
        final String key = "appTeacherPunch" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appTeacherPunch(id, punchInfo, type),
                new BaseSubscriber<ResponseData>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // A failed punch reaches the caller as onError with the server's errmsg;
                        // only a response that reports success reaches onSuccess.
                        if (responseData.isSucceed()) {
                            callback.onSuccess(responseData);
                        } else {
                            callback.onError(responseData.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getTeaPunchInInfo(CommonCallback<TeaPunchInInfo> callback) {
        final String key = "appTeacherPunchInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appTeacherPunchInfo(),
                new BaseSubscriber<TeaPunchInInfo>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeaPunchInInfo teaPunchInInfo) {
                        if (teaPunchInInfo.isSucceed()) {
                            callback.onSuccess(teaPunchInInfo);
                        } else {
                            callback.onError(teaPunchInInfo.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getTeaPunchInRec(Map<String, String> parameters, CommonCallback<TeaPunchInStatisticMonthData> callback) {
        final String key = "appOneTeacherPunchRecords" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appOneTeacherPunchRecords(parameters),
                new BaseSubscriber<TeaPunchInStatisticMonthData>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeaPunchInStatisticMonthData teaPunchInRec) {
                        callback.onSuccess(teaPunchInRec);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getNearByTeaData(Map<String, String> parameters, CommonCallback<NearByTeaBean> callback) {
        final String key = "appFindOrgPunchtype" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.getNearByTeaList(parameters),
                new BaseSubscriber<NearByTeaBean>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(NearByTeaBean nearByTeaBean) {
                        callback.onSuccess(nearByTeaBean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void getOrgAttendStatistics(Map<String, String> parameters, CommonCallback<OrgStatisticsResponse> callback) {
        final String key = "appAttendStatistics" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appOrgAttendanceStatistic(parameters),
                new BaseSubscriber<OrgStatisticsResponse>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(OrgStatisticsResponse orgStatisticsResponse) {
                        callback.onSuccess(orgStatisticsResponse);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void checkTeacherPhoneAndName(Map<String, String> parameters, CommonCallback<TeacherRepeatInfoResponse> callback) {
        final String key = "appTeacherBaseInfoCheck" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appTeacherBaseInfoCheck(parameters),
                new BaseSubscriber<TeacherRepeatInfoResponse>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeacherRepeatInfoResponse teacherRepeatInfoResponse) {
                        callback.onSuccess(teacherRepeatInfoResponse);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getTeaCourseConsumeRec(Map<String, String> parameters, CommonCallback<TeaCourseConsumeRecResponse> callback) {
        final String key = "appFindAllAttendRecordByTid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appTeacherClassRecord(parameters),
                new BaseSubscriber<TeaCourseConsumeRecResponse>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeaCourseConsumeRecResponse teaCourseConsumeRecResponse) {
                        callback.onSuccess(teaCourseConsumeRecResponse);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getTeaCoursePlan(Map<String, String> parameters, CommonCallback<TeaCoursePlanResponse> callback) {
        final String key = "appTeacherClassTable" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appTeacherClassTable(parameters),
                new BaseSubscriber<TeaCoursePlanResponse>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeaCoursePlanResponse teaCoursePlanResponse) {
                        callback.onSuccess(teaCoursePlanResponse);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void addCourseOrClass(Map<String, String> parameters, CommonCallback<ResponseData> callback) {
        final String key = "appAddTeacherCourseClass" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appAddTeacherCourseClass(parameters),
                new BaseSubscriber<ResponseData>(key) {

                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        callback.onSuccess(responseData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void deleteCourseOrClass(Map<String, String> parameters, CommonCallback<ResponseData> callback) {
        final String key = "appRemoveTeacherCourseClass" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appDeleteTeacherCourseClass(parameters),
                new BaseSubscriber<ResponseData>(key) {

                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        callback.onSuccess(responseData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getTeaPunchInRules(CommonCallback<TeaPunchInRuleBean> callback) {
        final String key = "appFindTeacherPunchRule" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appFindTeacherPunchRule(),
                new BaseSubscriber<TeaPunchInRuleBean>(key) {

                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeaPunchInRuleBean teaPunchInRuleBean) {
                        if (teaPunchInRuleBean.isSucceed()) {
                            callback.onSuccess(teaPunchInRuleBean);
                        } else {
                            callback.onError(teaPunchInRuleBean.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getStatisticByMonth(Map<String, String> parameters, CommonCallback<TeaPunchInStatisticMonthData> callback) {
        final String key = "appPunchStatisticsForMonth" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appPunchStatisticsForMonth(parameters),
                new BaseSubscriber<TeaPunchInStatisticMonthData>(key) {

                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeaPunchInStatisticMonthData teaPunchInStatisticMonthData) {
                        callback.onSuccess(teaPunchInStatisticMonthData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getStatisticByDay(Map<String, String> parameters, CommonCallback<TeaPunchInStatisticDayData> callback) {
        final String key = "appPunchStatisticsForDay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(teaCenterApi.appPunchStatisticsForDay(parameters),
                new BaseSubscriber<TeaPunchInStatisticDayData>(key) {

                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(TeaPunchInStatisticDayData teaPunchInStatisticDayData) {
                        callback.onSuccess(teaPunchInStatisticDayData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
