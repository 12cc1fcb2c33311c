/*
 * Wraps each after-class remote call in a subscription that passes the outcome to a
 * CommonCallback. Most methods first set the shared apiManageKey field to a fixed operation name
 * joined with the current user's cache key suffix. They then give the api call and a
 * BaseSubscriber built with that key to RxUtils.addSubscription, and BaseSubscriber's onFailure
 * and onSuccess become callback.onError and callback.onSuccess. The six Stu/Org notice, homework
 * and QB listings instead use a plain rx Subscriber with no key and turn the Throwable into a
 * message through NetworkUtil.getNetworkErrorTip. No method returns a value; results reach the
 * caller only through the callback.
 */
package com.brarerio.android.vgbox.domain.after_class;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.AfterClassApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.bean.AfterClassNoticeBean;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.bean.HomeworkDraftsBean;
import com.brarerio.android.vgbox.bean.HomeworkReadReplyBean;
import com.brarerio.android.vgbox.bean.NoticeDetailsBean;
import com.brarerio.android.vgbox.bean.NoticeObjectNum;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuAfterClassListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Subscriber;

/**
 * 课后接口
 */
public class AfterClassModelImpl implements AfterClassModel {

    /**
     * Service built once from the AfterClassApi interface in the constructor and shared by every
     * request method; each method only calls one of its methods and hands the result to
     * RxUtils.addSubscription.
     */
    private AfterClassApi api;

    /**
     * 接口key
     */
    private String apiManageKey;

    /**
     * Only the service is set here; apiManageKey stays null until a keyed method runs, and the six
     * unkeyed listing methods never set it.
     */
    public AfterClassModelImpl() {
        api = RequestUtils.createService(AfterClassApi.class);
    }

    @Override
    public void sendHomework(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        // The field is overwritten on every keyed call, but the subscriber below receives the
        // string when it is constructed. A later call that changes the field therefore does not
        // alter the key an earlier, still-pending request was given. With a suffix of, say, "_7",
        // the key would be "appCreateNewHomework_7".
        apiManageKey = "appCreateNewHomework" + UserRepository.getInstance().getCacheKeySuffix();
        // The key prefix here is appCreateNewHomework while the api method is appSendHomework, so
        // searching the code by one name will not find the other.
        RxUtils.addSubscription(api.appSendHomework(params),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        // The failure text from BaseSubscriber goes through unchanged; this class
                        // adds no retry or fallback of its own.
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        callback.onSuccess(responseData);
                    }

                    // Left empty, so completion gives the caller no separate signal; the caller
                    // learns only of success or failure.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void updateHomework(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        // Same keyed pattern as sendHomework; params goes straight to appUpdateHomework, and this
        // class neither adds nor checks any entries.
        apiManageKey = "appUpdateHomework" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appUpdateHomework(params),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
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
    public void saveHomeworkDraft(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        // Saving a draft reports only a generic ResponseData, not the stored draft; callers that
        // want the drafts fetch them separately through findHomeworkDraftsList.
        apiManageKey = "appSaveHomeworkDraft" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appSaveHomeworkDraft(params),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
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
    public void findHomeworkDraftsList(Map<String, String> params, final CommonCallback<HomeworkDraftsBean> callback) {
        // The key prefix is appGetHomeworkDraft although the call lists drafts; on success the
        // whole HomeworkDraftsBean is handed to the callback as the service layer produced it.
        apiManageKey = "appGetHomeworkDraft" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindHomeworkDraftsList(params),
                new BaseSubscriber<HomeworkDraftsBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(HomeworkDraftsBean homeworkDraftsBean) {
                        callback.onSuccess(homeworkDraftsBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void findHomeworkDraftsNum(Map<String, String> params, final CommonCallback<NoticeObjectNum> callback) {
        // The draft count arrives as a NoticeObjectNum bean under the key prefix
        // appGetHomeworkDraftCnt; reading the number out of it is left to the caller.
        apiManageKey = "appGetHomeworkDraftCnt" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindHomeworkDraftsNum(params),
                new BaseSubscriber<NoticeObjectNum>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeObjectNum noticeObjectNum) {
                        callback.onSuccess(noticeObjectNum);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void updateHomeworkDraft(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        // Draft edits use their own key prefix, separate from updateHomework's appUpdateHomework,
        // so the two requests are keyed apart even for the same user.
        apiManageKey = "appUpdateHomeworkDraft" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appUpdateHomeworkDraft(params),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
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
    public void findHomeworkDetails(Map<String, String> params, final CommonCallback<HomeworkBean> callback) {
        // Details arrive as a HomeworkBean; which item is fetched depends only on the entries in
        // params, since the method takes no other input.
        apiManageKey = "appGetHomeworkDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindHomeworkDetails(params),
                new BaseSubscriber<HomeworkBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(HomeworkBean homeworkBean) {
                        callback.onSuccess(homeworkBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void findHomeworkReadReply(Map<String, String> params, final CommonCallback<HomeworkReadReplyBean> callback) {
        // Read and reply information for a homework item is fetched under the appGetHomeworkReply
        // prefix and handed back as a HomeworkReadReplyBean.
        apiManageKey = "appGetHomeworkReply" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindHomeworkReadReply(params),
                new BaseSubscriber<HomeworkReadReplyBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(HomeworkReadReplyBean homeworkReadReplyBean) {
                        callback.onSuccess(homeworkReadReplyBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void replyHomeworkComment(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        // Posts through appReplyHomeworkComment but is keyed as appStuReplyTeacher; the interface
        // describes it as a parent replying to a teacher's comment.
        apiManageKey = "appStuReplyTeacher" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appReplyHomeworkComment(params),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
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
    public void getNoticeDetails(Map<String, String> params, final CommonCallback<NoticeDetailsBean> callback) {
        // The api method name here, getNoticeDetails, has no app prefix, while the key still uses
        // appNoticeDetails.
        apiManageKey = "appNoticeDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getNoticeDetails(params),
                new BaseSubscriber<NoticeDetailsBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(NoticeDetailsBean noticeDetailsBean) {
                        callback.onSuccess(noticeDetailsBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void addPrise(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        // The interface describes one endpoint for both liking and unliking; which of the two
        // happens is decided by params, not by this method.
        apiManageKey = "appUserPraise" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appAddPrise(params),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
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
    public void deleteNotice(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        // The delete result is only a ResponseData; any change to a list shown on screen after a
        // classroom assignment or image is removed is up to the caller.
        apiManageKey = "appUserDeleteNotice" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.deleteNotice(params),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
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
    public void replyHomework(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        // Notice replies return the same ResponseData type as replyHomeworkComment but go to a
        // separate endpoint under their own key prefix.
        apiManageKey = "appReplyHomework" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appReplyHomework(params),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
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
    public void getClassHomeworkList(Map<String, String> params, final CommonCallback<AfterClassListBean> callback) {
        // Keyed as appClassTask while the api method called is getClassHomework; it returns the
        // same AfterClassListBean type as the teacher list methods.
        apiManageKey = "appClassTask" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getClassHomework(params),
                new BaseSubscriber<AfterClassListBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(AfterClassListBean afterClassListBean) {
                        callback.onSuccess(afterClassListBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void findNoticeAfterClass(Map<String, String> params, final CommonCallback<AfterClassNoticeBean> callback) {
        // Comment and like messages for the current user come back as an AfterClassNoticeBean
        // under the appHomeworkNewsNotice prefix.
        apiManageKey = "appHomeworkNewsNotice" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindNoticeAfterClass(params),
                new BaseSubscriber<AfterClassNoticeBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(AfterClassNoticeBean afterClassNoticeBean) {
                        callback.onSuccess(afterClassNoticeBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void addMyFavorite(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        // The key is spelled appAddMyfavorite with a lowercase f, unlike the api method
        // appAddMyFavorite, which matters when searching by name.
        apiManageKey = "appAddMyfavorite" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appAddMyFavorite(params),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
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
    public void getStuAfterClassList(Map<String, String> params, final CommonCallback<StuAfterClassListBean> callback) {
        // Declared deprecated in AfterClassModel; it still sends a keyed request through
        // BaseSubscriber under the appNoticeNewFamilyList prefix, like the other keyed methods.
        apiManageKey = "appNoticeNewFamilyList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getStuAfterClassList(params),
                new BaseSubscriber<StuAfterClassListBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(StuAfterClassListBean stuAfterClassListBean) {
                        callback.onSuccess(stuAfterClassListBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getStuAfterClassNotice(Map<String, String> params, final CommonCallback<StuAfterClassListBean> callback) {
        // No key is built here and apiManageKey is left as it was; the request goes through a bare
        // rx Subscriber, so whatever BaseSubscriber does with its key does not apply.
        RxUtils.addSubscription(api.getStuAfterClassNotice(params),
                new Subscriber<StuAfterClassListBean>() {
                    // Completion is ignored, so if the stream ends without emitting a value the
                    // callback is never called.
                    @Override
                    public void onCompleted() {

                    }

                    // The raw Throwable is turned into a message string by
                    // NetworkUtil.getNetworkErrorTip before it reaches the callback, which keeps
                    // the same String-based onError as the keyed methods.
                    @Override
                    public void onError(Throwable e) {
                        callback.onError(NetworkUtil.getNetworkErrorTip(e));
                    }

                    // Each emitted value is forwarded as a success, so a stream that emitted more
                    // than once would fire the callback once per item.
                    @Override
                    public void onNext(StuAfterClassListBean stuAfterClassListBean) {
                        callback.onSuccess(stuAfterClassListBean);
                    }
                });
    }

    @Override
    public void getStuAfterClassHomework(Map<String, String> params, final CommonCallback<StuAfterClassListBean> callback) {
        // Same unkeyed pattern as getStuAfterClassNotice, here fetching the parent's full homework
        // listing from getStuAfterClassHomework.
        RxUtils.addSubscription(api.getStuAfterClassHomework(params),
                new Subscriber<StuAfterClassListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(NetworkUtil.getNetworkErrorTip(e));
                    }

                    @Override
                    public void onNext(StuAfterClassListBean stuAfterClassListBean) {
                        callback.onSuccess(stuAfterClassListBean);
                    }
                });
    }

    @Override
    public void getStuAfterClassQB(Map<String, String> params, final CommonCallback<StuAfterClassListBean> callback) {
        // The third parent listing, described in the interface as all categories, goes through
        // getStuAfterClassQB with the same unkeyed handling of errors and results.
        RxUtils.addSubscription(api.getStuAfterClassQB(params),
                new Subscriber<StuAfterClassListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(NetworkUtil.getNetworkErrorTip(e));
                    }

                    @Override
                    public void onNext(StuAfterClassListBean stuAfterClassListBean) {
                        callback.onSuccess(stuAfterClassListBean);
                    }
                });
    }

    @Override
    public void getOrgAfterClassNotice(Map<String, String> params, final CommonCallback<AfterClassListBean> callback) {
        // Teacher-side counterpart of getStuAfterClassNotice; it yields AfterClassListBean rather
        // than StuAfterClassListBean, so the parent and teacher views receive different result
        // types.
        RxUtils.addSubscription(api.getOrgAfterClassNotice(params),
                new Subscriber<AfterClassListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(NetworkUtil.getNetworkErrorTip(e));

                    }

                    // The parameter is named stuAfterClassListBean, but the value is an
                    // AfterClassListBean from the teacher-side listing.
                    @Override
                    public void onNext(AfterClassListBean stuAfterClassListBean) {
                        callback.onSuccess(stuAfterClassListBean);

                    }
                });
    }

    @Override
    public void getOrgAfterClassHomework(Map<String, String> params, final CommonCallback<AfterClassListBean> callback) {
        // Teacher listing of all homework through getOrgAfterClassHomework, again with no key and
        // no BaseSubscriber.
        RxUtils.addSubscription(api.getOrgAfterClassHomework(params),
                new Subscriber<AfterClassListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(NetworkUtil.getNetworkErrorTip(e));

                    }

                    @Override
                    public void onNext(AfterClassListBean stuAfterClassListBean) {
                        callback.onSuccess(stuAfterClassListBean);

                    }
                });
    }

    @Override
    public void getOrgAfterClassQB(Map<String, String> params, final CommonCallback<AfterClassListBean> callback) {
        // Teacher category listing through getOrgAfterClassQB, the last of the six unkeyed
        // methods; failures are converted by NetworkUtil just as in the parent listings.
        RxUtils.addSubscription(api.getOrgAfterClassQB(params),
                new Subscriber<AfterClassListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(NetworkUtil.getNetworkErrorTip(e));

                    }

                    @Override
                    public void onNext(AfterClassListBean stuAfterClassListBean) {
                        callback.onSuccess(stuAfterClassListBean);

                    }
                });
    }

    @Override
    public void getTeaHomeworkList(Map<String, String> params, final CommonCallback<AfterClassListBean> callback) {
        // Keyed as appTeacherSendTask while calling getTeaAfterClass; unlike getAfterClassList
        // below, this teacher list is not marked deprecated in the interface.
        apiManageKey = "appTeacherSendTask" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getTeaAfterClass(params),
                new BaseSubscriber<AfterClassListBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(AfterClassListBean afterClassListBean) {
                        callback.onSuccess(afterClassListBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getAfterClassList(Map<String, String> params, final CommonCallback<AfterClassListBean> callback) {
        // Declared deprecated in AfterClassModel; it returns the same AfterClassListBean type as
        // getTeaHomeworkList but calls getAfterClassList under the appNoticeNewTeacherList prefix.
        apiManageKey = "appNoticeNewTeacherList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getAfterClassList(params),
                new BaseSubscriber<AfterClassListBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(AfterClassListBean afterClassListBean) {
                        callback.onSuccess(afterClassListBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
