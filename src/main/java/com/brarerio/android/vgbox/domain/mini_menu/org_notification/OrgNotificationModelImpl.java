/*
 * Implements OrgNotificationModel by forwarding each call to the matching method of one
 * NotificationApi service, built once in the constructor through RequestUtils.createService. Every
 * method follows the same steps: it builds a key from a fixed prefix plus the user cache key
 * suffix, stores the key in apiManageKey, and calls the API with the caller's input. It then
 * passes the value returned by the API, together with a BaseSubscriber built on that key, to
 * RxUtils.addSubscription. The subscriber forwards the error code from onFailure to
 * callback.onError and the data from onSuccess to callback.onSuccess unchanged, so a caller hears
 * only success or error. apiManageKey is the one field that every method shares and rewrites.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_notification;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.NotificationApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AddNotificationBean;
import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;
import com.brarerio.android.vgbox.bean.CourseBean;
import com.brarerio.android.vgbox.bean.CreateDraftBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.NoticeObjectNum;
import com.brarerio.android.vgbox.bean.NoticeTemplateBean;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.bean.NotificationDetailsBean;
import com.brarerio.android.vgbox.bean.OTOListSendObjectBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
import com.brarerio.android.vgbox.bean.TeacherListSendObjectBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.NoticeCommitBean;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class OrgNotificationModelImpl implements OrgNotificationModel {
    /**
     * Created once per instance in the constructor and reused by every method; nothing reassigns
     * it afterwards.
     */
    private NotificationApi api;
    /**
     * Overwritten at the start of every method and read right after, when the subscriber is built.
     * Its value therefore reflects only the most recent call, and each subscriber receives the
     * string that was current when it was constructed.
     */
    private String apiManageKey;

    /**
     * Every method depends on api being set here, because nothing else assigns it.
     */
    public OrgNotificationModelImpl() {
        this.api = RequestUtils.createService(NotificationApi.class);
    }

    @Override
    public void addNoticeDrafts(Map<String, String> params, CommonCallback<CreateDraftBean> callback) {
        // The suffix is fetched from UserRepository on every call rather than cached, so a
        // different suffix between calls yields a different key. For a suffix of "_7" the key here
        // is "appAddNoticeDrafts_7".
        apiManageKey = "appAddNoticeDrafts" + UserRepository.getInstance().getCacheKeySuffix();
        // The params map goes to the API method as it is; no keys are added, checked or removed in
        // this class.
        RxUtils.addSubscription(api.addNoticeDrafts(params), new BaseSubscriber<CreateDraftBean>(apiManageKey) {
            // The error code string is passed on untouched; this class does no mapping or retry.
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(CreateDraftBean data) {
                callback.onSuccess(data);
            }

            // Left empty, so completion adds no third signal beyond onSuccess or onError. The same
            // holds for every method below.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void addNoticeRecords(Map<String, String> params, CommonCallback<AddNotificationBean> callback) {
        // Follows the same pattern as addNoticeDrafts with its own key prefix. The result type is
        // AddNotificationBean, not the CreateDraftBean used by the draft methods.
        apiManageKey = "appAddNoticeRecords" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.addNoticeRecords(params), new BaseSubscriber<AddNotificationBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(AddNotificationBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findClassList(Map<String, String> params, CommonCallback<ClassListSendObjectBean> callback) {
        // The key prefix and the API method name differ here. The key is passed only to the
        // subscriber and has no bearing on which API method is called.
        apiManageKey = "appNoticeClaList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindClassList(params), new BaseSubscriber<ClassListSendObjectBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(ClassListSendObjectBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findNoticeCourse(Map<String, String> params, CommonCallback<CourseBean> callback) {
        // Calls getCourseList even though this method is named findNoticeCourse, and uses a key
        // prefix that matches neither name.
        apiManageKey = "appFindNoticeClanameList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getCourseList(params), new BaseSubscriber<CourseBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(CourseBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findNoticeDetails(Map<String, String> params, CommonCallback<NotificationDetailsBean> callback) {
        // Unlike the other prefixes, this one contains a slash. It is still joined directly to the
        // suffix, so a suffix of "_7" gives "static/findNoticeDetails_7".
        apiManageKey = "static/findNoticeDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findNoticeDetails(params), new BaseSubscriber<NotificationDetailsBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(NotificationDetailsBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findNoticeDrafts(Map<String, String> params, CommonCallback<NotificationBean> callback) {
        // Lookups for drafts, records and notices waiting to be sent all produce a
        // NotificationBean, so callers tell them apart only by which method they called.
        apiManageKey = "appFindNoticeDrafts" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findNoticeDrafts(params), new BaseSubscriber<NotificationBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(NotificationBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findNoticeRecords(Map<String, String> params, CommonCallback<NotificationBean> callback) {
        // findNoticeWaitingSend below calls this same API method. The two differ only in their key
        // and in the params the caller supplies.
        apiManageKey = "appFindNoticeRecords" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findNoticeRecords(params), new BaseSubscriber<NotificationBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(NotificationBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findNoticeTemplate(Map<String, String> params, CommonCallback<NoticeTemplateBean> callback) {
        apiManageKey = "appFindNoticeTemplate" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findNoticeTemplate(params), new BaseSubscriber<NoticeTemplateBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(NoticeTemplateBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findNoticeWaitingSend(Map<String, String> params, CommonCallback<NotificationBean> callback) {
        // The trailing 1 keeps this key distinct from the key in findNoticeRecords, even though
        // both call api.findNoticeRecords.
        apiManageKey = "appFindNoticeRecords1" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findNoticeRecords(params), new BaseSubscriber<NotificationBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(NotificationBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    @Override
    public void findOTOList(Map<String, String> params, CommonCallback<OTOListSendObjectBean> callback) {
        // This is one of the recipient lookups, alongside the class, student and teacher lists.
        // Each one sends the caller's params to its own API method and returns a send-object bean.
        apiManageKey = "appNoticeOneForOneList"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindOTOList(params), new BaseSubscriber<OTOListSendObjectBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(OTOListSendObjectBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findObjectNum(CommonCallback<NoticeObjectNum> callback) {
        // The API call receives no caller input, so the only part that varies between calls is the
        // key suffix.
        apiManageKey = "appNoticeObjectNum"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindObjectNum(), new BaseSubscriber<NoticeObjectNum>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(NoticeObjectNum data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findObjectNumOnlineLesson(CommonCallback<NoticeObjectNum> callback) {
        // Builds exactly the same key as findObjectNum, so for the same user the subscribers of
        // the two methods carry identical keys.
        apiManageKey = "appNoticeObjectNum"+UserRepository.getInstance().getCacheKeySuffix();
        // The argument "01" is fixed in code, and callers of this method have no way to change it.
        RxUtils.addSubscription(api.appFindObjectNumFromOnlineLesson("01"), new BaseSubscriber<NoticeObjectNum>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(NoticeObjectNum data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findPotentialList(Map<String, String> params, CommonCallback<EnrollManageStudentsBean> callback) {
        // The result type is EnrollManageStudentsBean rather than a send-object list like the
        // other recipient lookups. The prefix contains a slash, just as the one in
        // findNoticeDetails does.
        apiManageKey = "appEnrolStudentsManage/getEnrolStudentList"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindPotential(params), new BaseSubscriber<EnrollManageStudentsBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findStudentList(Map<String, String> params, CommonCallback<StudentListSendOjectBean> callback) {
        // Has the same shape as findClassList and findOTOList, differing only in the key, the API
        // method and the result bean.
        apiManageKey = "appNoticeStdList"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindStudentList(params), new BaseSubscriber<StudentListSendOjectBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(StudentListSendOjectBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findTeacherList(Map<String, String> params, CommonCallback<TeacherListSendObjectBean> callback) {
        // Teacher lookups mirror the student lookup above; only the key prefix, the API method and
        // the bean type change.
        apiManageKey = "appNoticeTeaList"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindTeacherList(params), new BaseSubscriber<TeacherListSendObjectBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(TeacherListSendObjectBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void sendNotice(NoticeCommitBean commitBean, CommonCallback<ResponseData> callback) {
        // The commit bean is handed to appSendNotice as an object instead of a map, and the
        // callback receives the ResponseData as it arrives.
        apiManageKey = "appSendNotices" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appSendNotice(commitBean), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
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

    @Override
    public void stuNoticeDelete(Map<String, String> params, CommonCallback<ResponseData> callback) {
        // The caller's params go to appStuNoticeDelete without any check in this class. The
        // outcome comes back only as a ResponseData or an error code.
        apiManageKey = "appStuDeleteNotifyById"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appStuNoticeDelete(params), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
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

    @Override
    public void updateNoticeDraft(Map<String, String> params, CommonCallback<CreateDraftBean> callback) {
        // Reports the same CreateDraftBean as addNoticeDrafts, so results from creating and
        // updating a draft can be handled by one callback type.
        apiManageKey = "appUpdateNoticeDrafts" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appUpdateNoticeDraft(params), new BaseSubscriber<CreateDraftBean>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(CreateDraftBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void updateWaitingSendNotice(Map<String, String> params, CommonCallback<ResponseData> callback) {
        // The key prefix and the API method both refer to updating a sending notice record, while
        // the interface names this method updateWaitingSendNotice.
        apiManageKey = "appUpdateSendingNoticeRecord"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appUpdateSendingNoticeRecord(params), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errorCode) {
                callback.onError(errorCode);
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
