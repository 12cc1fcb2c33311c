/*
 * Network model for the holiday and birthday wishes screens. Each method takes request parameters
 * and a CommonCallback, starts the matching HolidayBirthdayWishesApi call and hands the result
 * back through the callback. Every method follows the same three steps. It builds a request key
 * from a fixed per-endpoint prefix plus the current user's cache key suffix and stores it in the
 * shared apiManageKey field. It then registers the API call's return value with
 * RxUtils.addSubscription, using a BaseSubscriber constructed with that key. The subscriber
 * forwards failure messages to callback.onError and response data to callback.onSuccess, and its
 * onFinish does nothing; no method here depends on another's result, so they may be called in any
 * order.
 */
package com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.api.HolidayBirthdayWishesApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ContactBookStuBean;
import com.brarerio.android.vgbox.bean.HolidayBirthdayMsgListBean;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

/**
 * Besides the API proxy, the only state is the last request key, so separate calls share nothing
 * else.
 */
public class HolidayBirthdayWishesModelImpl implements HolidayBirthdayWishesModel {
    /**
     * Created once per model instance by RequestUtils.createService from the API interface, and
     * reused by every method below.
     */
    private HolidayBirthdayWishesApi api = RequestUtils.createService(HolidayBirthdayWishesApi.class);
    /**
     * Overwritten at the start of every request, so it only ever holds the most recent key. Each
     * subscriber receives the key as a constructor argument, so a later overwrite does not change
     * the key an earlier subscriber was built with.
     */
    private String apiManageKey;

    /**
     * Sends params unchanged to api.addBirthdayWishes, so every field the endpoint needs must
     * already be filled in by the caller.
     */
    @Override
    public void addBirthdayWishes(Map<String, String> params, CommonCallback<ResponseData> callback) {
        // The suffix is appended with no separator and is read on every call, not cached. A
        // request made after the user's suffix changes therefore gets a different key for the same
        // endpoint.
        apiManageKey = "appAddBirthdayBlessings" + UserRepository.getInstance().getCacheKeySuffix();
        // A new anonymous subscriber is created per call and captures this call's callback, so
        // overlapping calls each report to their own caller.
        RxUtils.addSubscription(api.addBirthdayWishes(params), new BaseSubscriber<ResponseData>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                // The callback is first dereferenced here or in onSuccess, not when the request
                // starts. A null callback therefore throws NullPointerException only when the
                // subscriber reports.
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // Whatever BaseSubscriber passes in, including null, reaches the caller unchanged,
                // with no check or conversion.
                callback.onSuccess(data);
            }

            // Left empty in every method of this class, so callers get no separate completion
            // signal and must treat onSuccess or onError as the end of the request.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Uses the appAddStudent key prefix and api.addStudent; the caller learns the outcome only
     * from the ResponseData or error message given to its callback.
     */
    @Override
    public void addStudent(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appAddStudent" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.addStudent(params), new BaseSubscriber<ResponseData>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Keyed appCancelBlessings and sent through api.cancelWishesMsg; the ResponseData is forwarded
     * without inspection, so interpreting its contents is left to the caller.
     */
    @Override
    public void cancelWishesMsg(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appCancelBlessings" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.cancelWishesMsg(params), new BaseSubscriber<ResponseData>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Paired with festivalUnSelectAll below. The two use different key prefixes and different API
     * methods, so their keys never coincide.
     */
    @Override
    public void festivalSelectAll(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appSelectAllFestivalStudents" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.festivalSelectAll(params), new BaseSubscriber<ResponseData>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Returns once RxUtils.addSubscription returns; the result of the unselect request is
     * delivered only through the callback.
     */
    @Override
    public void festivalUnSelectAll(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUnselectAllFestivalStudents" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.festivalUnSelectAll(params), new BaseSubscriber<ResponseData>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Calls api.findBirthdayStudents under the appFindBirthdayStudents prefix, and the
     * WishesStudentBean reaches the caller with no null check or change.
     */
    @Override
    public void findBirthdayStudent(Map<String, String> params, CommonCallback<WishesStudentBean> callback) {
        apiManageKey = "appFindBirthdayStudents" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findBirthdayStudents(params), new BaseSubscriber<WishesStudentBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(WishesStudentBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Yields a ContactBookStuBean through api.findContactStuDetails. Its key prefix is
     * appBlessingsStdInfo, not one derived from the method name, so search for that prefix when
     * tracing this request by key.
     */
    @Override
    public void findContactStuDetails(Map<String, String> params, CommonCallback<ContactBookStuBean> callback) {
        apiManageKey = "appBlessingsStdInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findContactStuDetails(params), new BaseSubscriber<ContactBookStuBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ContactBookStuBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Calls api.findWishesContactsBookList. It shares the WishesStudentBean result type with the
     * birthday, holiday and waiting-list queries, so one consumer can handle all four responses.
     */
    @Override
    public void findContactsBookList(Map<String, String> params, CommonCallback<WishesStudentBean> callback) {
        apiManageKey = "appBlessingsStdList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findWishesContactsBookList(params), new BaseSubscriber<WishesStudentBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(WishesStudentBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Festival counterpart of findBirthdayStudent, using the appFindFestivalStudents prefix and
     * api.findHolidayStudents.
     */
    @Override
    public void findHolidayStudent(Map<String, String> params, CommonCallback<WishesStudentBean> callback) {
        apiManageKey = "appFindFestivalStudents" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findHolidayStudents(params), new BaseSubscriber<WishesStudentBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(WishesStudentBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Reads a MsgCountBean via api.findMsgCount under the appSurplusSmsCnt prefix and forwards it
     * exactly as received.
     */
    @Override
    public void findMsgCount(Map<String, String> params, CommonCallback<MsgCountBean> callback) {
        apiManageKey = "appSurplusSmsCnt" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findMsgCount(params), new BaseSubscriber<MsgCountBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(MsgCountBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Keyed appBlessingsPerfectInfoList, and that prefix, rather than the method name, identifies
     * this request's subscriber.
     */
    @Override
    public void findWaitingPrefectStuList(Map<String, String> params, CommonCallback<WishesStudentBean> callback) {
        apiManageKey = "appBlessingsPerfectInfoList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findWaitingPrefectStuList(params), new BaseSubscriber<WishesStudentBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(WishesStudentBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Although declared in this wishes model, it calls api.findOrgTeaClaList and delivers a
     * ClassInfoBean, with appFindOrgTeaClaListByUid as its key prefix.
     */
    @Override
    public void getClassList(Map<String, String> params, CommonCallback<ClassInfoBean> callback) {
        apiManageKey = "appFindOrgTeaClaListByUid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findOrgTeaClaList(params), new BaseSubscriber<ClassInfoBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ClassInfoBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the message list through api.getWishesMsgList into a HolidayBirthdayMsgListBean under
     * the appBlessingsMsgList prefix.
     */
    @Override
    public void getMsgList(Map<String, String> params, CommonCallback<HolidayBirthdayMsgListBean> callback) {
        apiManageKey = "appBlessingsMsgList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getWishesMsgList(params), new BaseSubscriber<HolidayBirthdayMsgListBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(HolidayBirthdayMsgListBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Delivers a HolidayBirthdayWishesBean from api.queryHolidayBirthdayWishes, keyed
     * appQueryFestivalBirthdayBlessings.
     */
    @Override
    public void queryHolidayBirthdayWishes(Map<String, String> params, CommonCallback<HolidayBirthdayWishesBean> callback) {
        apiManageKey = "appQueryFestivalBirthdayBlessings" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.queryHolidayBirthdayWishes(params), new BaseSubscriber<HolidayBirthdayWishesBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(HolidayBirthdayWishesBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Saves through api.saveBirthdayStudents with the appSaveBirthdayStudents prefix; params pass
     * through untouched.
     */
    @Override
    public void saveBirthdayStudents(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appSaveBirthdayStudents" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.saveBirthdayStudents(params), new BaseSubscriber<ResponseData>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Despite the singular name it calls api.saveHolidayStudents, keyed appSaveFestivalStudents.
     */
    @Override
    public void saveHolidayStudent(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appSaveFestivalStudents" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.saveHolidayStudents(params), new BaseSubscriber<ResponseData>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Last endpoint of the model. It sends params to api.updateStuInfo under
     * appUpdateBlessingsStdInfo and reports a plain ResponseData.
     */
    @Override
    public void updateStuInfo(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUpdateBlessingsStdInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.updateStuInfo(params), new BaseSubscriber<ResponseData>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
