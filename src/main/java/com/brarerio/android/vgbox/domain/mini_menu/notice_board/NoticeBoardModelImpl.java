/*
 * Implements NoticeBoardModel by forwarding each call's parameter map unchanged to a matching
 * NoticeBoardApi endpoint and relaying the outcome to the caller's CommonCallback. Every method
 * follows the same path. It builds a key from a fixed per-endpoint prefix plus UserRepository's
 * cache-key suffix and stores it in the shared apiManageKey field. It then wraps the API call and
 * an anonymous BaseSubscriber carrying that key, and registers both with RxUtils.addSubscription.
 * Failures reach callback.onError as a message string, successes reach callback.onSuccess with the
 * bean, and onFinish does nothing. One NoticeBoardApi instance, made in the constructor, serves
 * all calls.
 */
package com.brarerio.android.vgbox.domain.mini_menu.notice_board;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.api.NoticeBoardApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogListBean;
import com.brarerio.android.vgbox.bean.NoticeBoardNumBean;
import com.brarerio.android.vgbox.bean.NoticeBoardSignInBean;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaBean;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaPunchBean;
import com.brarerio.android.vgbox.bean.OptimizeInfoBean;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class NoticeBoardModelImpl implements NoticeBoardModel {

    /**
     * Service object from RequestUtils.createService, built once per instance; each method calls
     * one of its endpoints and passes the caller's map through without adding or removing entries.
     */
    private NoticeBoardApi api;
    /**
     * Overwritten at the start of every method with that method's key. The subscriber receives the
     * value as a constructor argument at that moment, so a later call overwriting the field does
     * not change the key held by a request already under way.
     */
    private String apiManageKey;

    /**
     * Creates the service eagerly, so api is set before any method can run and no method needs a
     * null check on it.
     */
    public NoticeBoardModelImpl() {
        api = RequestUtils.createService(NoticeBoardApi.class);
    }

    /**
     * Key prefix is appDelClasses, and the suffix comes from the current user through
     * UserRepository's singleton. If the suffix were _42, the key would be appDelClasses_42, so
     * the same endpoint yields different keys for users with different suffixes.
     */
    @Override
    public void deleteClass(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appDelClasses" + UserRepository.getInstance().getCacheKeySuffix();
        // addSubscription receives both the request and its subscriber; the response reaches the
        // caller only through the subscriber's overrides below.
        RxUtils.addSubscription(
                api.deleteClass(map), new BaseSubscriber<ResponseData>(apiManageKey) {
                    // The failure message is handed to onError as is, with no retry, wrapping or
                    // translation in this class.
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                        callback.onSuccess(bean);
                    }

                    // Left empty, so no completion signal reaches the callback; callers learn the
                    // request is over only when onSuccess or onError fires.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Same pattern as deleteClass with prefix appDelCourseByOrgid; the map is sent as given, so
     * any required ids must already be in it.
     */
    @Override
    public void deleteCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appDelCourseByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.deleteCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appDeleteClassStfamily; success and failure are routed exactly as in the other delete
     * methods, each ending in a ResponseData or a message.
     */
    @Override
    public void deleteStu(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appDeleteClassStfamily" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.deleteStu(map), new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appDeleteTeacher. Every method has its own prefix, so the keys of the delete
     * operations never coincide even for the same user.
     */
    @Override
    public void deleteTea(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appDeleteTeacher" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.deleteTea(map), new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * The prefix appClassTableUpdateInfoByID does not follow the method name. Renaming the method
     * leaves the key unchanged, while editing the string changes the key given to the subscriber.
     */
    @Override
    public void findOptimizeInfo(Map<String, String> map, CommonCallback<OptimizeInfoBean> callback) {
        apiManageKey = "appClassTableUpdateInfoByID" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findOptimizeInfo(map), new BaseSubscriber<OptimizeInfoBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(OptimizeInfoBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appTodayHaveSignStu; the subscriber is typed with NoticeBoardSignInBean, so the
     * parsed bean goes to the callback without conversion.
     */
    @Override
    public void findTodaySignIn(Map<String, String> map, CommonCallback<NoticeBoardSignInBean> callback) {
        apiManageKey = "appTodayHaveSignStu" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findTodaySignIn(map), new BaseSubscriber<NoticeBoardSignInBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardSignInBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Subscriber and callback are both typed with the nested SignInConditionBean, so the bean is
     * passed on directly; changing one type without the other would not compile.
     */
    @Override
    public void findTodaySignInCondition(Map<String, String> map, CommonCallback<NoticeBoardSignInBean.SignInConditionBean> callback) {
        apiManageKey = "appTodaySignStuCondition" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findTodaySignInCondition(map), new BaseSubscriber<NoticeBoardSignInBean.SignInConditionBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardSignInBean.SignInConditionBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Calls the endpoint findBacklogEventDetails under the prefix appEventsImperfect; the
     * interface name getBacklogDetails appears only at this level.
     */
    @Override
    public void getBacklogDetails(Map<String, String> map, CommonCallback<NoticeBoardBacklogDetailsBean> callback) {
        apiManageKey = "appEventsImperfect" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findBacklogEventDetails(map), new BaseSubscriber<NoticeBoardBacklogDetailsBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardBacklogDetailsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appEventsImperfectList is the details prefix with List appended, so the two backlog
     * calls still get separate keys.
     */
    @Override
    public void getBacklogList(Map<String, String> map, CommonCallback<NoticeBoardBacklogListBean> callback) {
        apiManageKey = "appEventsImperfectList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findBacklogEventList(map), new BaseSubscriber<NoticeBoardBacklogListBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardBacklogListBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * getClassList maps to the endpoint findOrgTeaClaList and key prefix
     * appFindOrgTeaClaListByUid. Any user identifier the endpoint needs must come in through map,
     * since none is added here.
     */
    @Override
    public void getClassList(Map<String, String> map, CommonCallback<ClassInfoBean> callback) {
        apiManageKey = "appFindOrgTeaClaListByUid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findOrgTeaClaList(map), new BaseSubscriber<ClassInfoBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ClassInfoBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Uses findNoticeBoardClockedStu with prefix appTodayHavePunchCardStu; it yields the same bean
     * type as getNoticeBoardStu but through a different endpoint and key.
     */
    @Override
    public void getNoticeBoardClockedStu(Map<String, String> map, CommonCallback<NoticeBoardStuBean> callback) {
        apiManageKey = "appTodayHavePunchCardStu" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findNoticeBoardClockedStu(map), new BaseSubscriber<NoticeBoardStuBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardStuBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appTeaAlreadyPunchList with endpoint findNoticeBoardClockedTea; the result type is
     * shared with getNoticeBoardTea.
     */
    @Override
    public void getNoticeBoardClockedTea(Map<String, String> map, CommonCallback<NoticeBoardTeaBean> callback) {
        apiManageKey = "appTeaAlreadyPunchList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findNoticeBoardClockedTea(map), new BaseSubscriber<NoticeBoardTeaBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardTeaBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appTodayNoticeBoard and endpoint findNoticeBoardNum; the NoticeBoardNumBean is passed
     * straight through to the callback with nothing checked or changed.
     */
    @Override
    public void getNoticeBoardNum(Map<String, String> map, CommonCallback<NoticeBoardNumBean> callback) {
        apiManageKey = "appTodayNoticeBoard" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findNoticeBoardNum(map), new BaseSubscriber<NoticeBoardNumBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardNumBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appTodayNoticeBoardStu extends appTodayNoticeBoard with Stu, keeping it distinct from
     * getNoticeBoardNum's key.
     */
    @Override
    public void getNoticeBoardStu(Map<String, String> map, CommonCallback<NoticeBoardStuBean> callback) {
        apiManageKey = "appTodayNoticeBoardStu" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findNoticeBoardStu(map), new BaseSubscriber<NoticeBoardStuBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardStuBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * getNoticeBoardTea calls findNoticeBoardTeaList under prefix appTeaPunchList. getTeaPunchList
     * below uses appNewTeaPunchList, so the two never share a key.
     */
    @Override
    public void getNoticeBoardTea(Map<String, String> map, CommonCallback<NoticeBoardTeaBean> callback) {
        apiManageKey = "appTeaPunchList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findNoticeBoardTeaList(map), new BaseSubscriber<NoticeBoardTeaBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardTeaBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Endpoint findTeaPunchList with prefix appNewTeaPunchList, and the result arrives as
     * NoticeBoardTeaPunchBean rather than NoticeBoardTeaBean.
     */
    @Override
    public void getTeaPunchList(Map<String, String> map, CommonCallback<NoticeBoardTeaPunchBean> callback) {
        apiManageKey = "appNewTeaPunchList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findTeaPunchList(map), new BaseSubscriber<NoticeBoardTeaPunchBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeBoardTeaPunchBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appfindOrgTecherList is spelled exactly as written. Correcting its spelling or case
     * would produce a different key.
     */
    @Override
    public void getTeacherList(Map<String, String> map, CommonCallback<TeacherMsgBean> callback) {
        apiManageKey = "appfindOrgTecherList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.findOrgTeacherList(map), new BaseSubscriber<TeacherMsgBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(TeacherMsgBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Calls appOrgGetCourseSchedule under prefix appFindCoursePlanByDate. The method adds no date
     * of its own, so any date the endpoint needs must already be an entry in map.
     */
    @Override
    public void getTodayCourseSchedule(Map<String, String> map, CommonCallback<OrgCoursePlanListBean> callback) {
        apiManageKey = "appFindCoursePlanByDate" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.appOrgGetCourseSchedule(map), new BaseSubscriber<OrgCoursePlanListBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(OrgCoursePlanListBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appUpdateTemporaryStudentInfo; it only reports back a ResponseData, and no local data
     * is updated after success.
     */
    @Override
    public void optimizeStudentInfo(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUpdateTemporaryStudentInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.optimizeStudentInfo(map), new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Teacher counterpart of optimizeStudentInfo with prefix appUpdateTemporaryTeacherInfo and
     * endpoint optimizeTeacherInfo; the routing is the same.
     */
    @Override
    public void optimizeTeacherInfo(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUpdateTemporaryTeacherInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.optimizeTeacherInfo(map), new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prefix appClassificationOfStu with endpoint stuAllotClass. The assignment details are
     * whatever the caller put in map, forwarded unchanged.
     */
    @Override
    public void stuAllotClass(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appClassificationOfStu" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.stuAllotClass(map), new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * stuPunchId calls the endpoint stuPunchIn under prefix appCreateStudentAttendance, reporting
     * through ResponseData like the other write operations.
     */
    @Override
    public void stuPunchId(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appCreateStudentAttendance" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.stuPunchIn(map), new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Calls teaPunchIn under prefix appTeacherpunch; this is the last of the methods built on the
     * shared key-then-subscribe pattern.
     */
    @Override
    public void teaPunchId(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appTeacherpunch" + UserRepository.getInstance().getCacheKeySuffix();
        // The request is the first argument and the subscriber the second, the same order every
        // other method passes to addSubscription.
        RxUtils.addSubscription(api.teaPunchIn(map),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                        callback.onSuccess(bean);
                    }

                    // As in every method, completion triggers nothing; any loading-state cleanup
                    // must hang off the callback's onSuccess or onError.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
