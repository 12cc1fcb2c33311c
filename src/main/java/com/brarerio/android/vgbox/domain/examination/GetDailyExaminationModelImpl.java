/*
 * Fetches daily-examination data through DailyExaminationApi and hands each result back to the
 * caller. Four methods pass the API observable and a BaseSubscriber to RxUtils.addSubscription.
 * Each of these tags the subscription with a fixed name plus the current user's cache key suffix.
 * Each subscriber forwards a failure message to callback.onError and a response, unchanged, to
 * callback.onSuccess. getExamSelect instead subscribes a caller-supplied Subscriber directly. The
 * service held in the field is shared by every method except doGetHistoryExaminationData, which
 * creates its own.
 */
package com.brarerio.android.vgbox.domain.examination;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.DailyExaminationApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.LittleQuestionStuListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDailyExaminationModelImpl implements IGetDailyExaminationModel{

    /**
     * Created once per model object and reused by getDailyExamination, getExamSelect, getOrgList
     * and getOrgLittleQuestion.
     */
    DailyExaminationApi dailyExaminationApi = RequestUtils.createService(DailyExaminationApi.class);

    /**
     * Requests the organisation's daily-examination list with the caller's query map and relays
     * the InformationBean or the error message. callback is invoked without a null check, so it
     * must not be null.
     */
    @Override
    public void doGetHistoryExaminationData(Map<String, String> map, final CommonCallback<InformationBean> callback) {
            DailyExaminationApi dailyExaminationApi = RequestUtils.createService(DailyExaminationApi.class);
        // The tag is the fixed name followed by the cache key suffix, e.g. a suffix of "_7" gives
        // "appFindOrgDailyProblemList_7". Tags differ between users only as far as their suffixes
        // differ.
        String tag = "appFindOrgDailyProblemList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                dailyExaminationApi.appGetOrgDailyExamination(map),
                new BaseSubscriber<InformationBean>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(InformationBean informationBean) {
                        callback.onSuccess(informationBean);
                    }

                    // Nothing extra happens when the request ends; the callback hears only of
                    // success or failure.
                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    /**
     * Fetches one daily examination by id through the shared service and passes the response to
     * callback as received.
     */
    @Override
    public void getDailyExamination(String id, final CommonCallback<InformationBean> callback) {
        String tag = "appFindDailyProblem" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                dailyExaminationApi.appGetDailyExamination(id),
                new BaseSubscriber<InformationBean>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(InformationBean examinationDetailBean) {
                        callback.onSuccess(examinationDetailBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    /**
     * Not declared in IGetDailyExaminationModel, so it can only be called through this concrete
     * type. It skips RxUtils and BaseSubscriber, so the caller's Subscriber gets raw onNext,
     * onError and onCompleted events. The returned Subscription is not kept, so unsubscribing is
     * left to that Subscriber.
     */
    public void getExamSelect(Map<String, String> map,Subscriber<ExamSelectBean> subscriber) {
        // The request runs on an io thread and results reach the subscriber on the Android main
        // thread, whichever thread calls this method.
        dailyExaminationApi.appFindOrgDailyProblemListByOrg(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Asks for organisation names through appFindOrgLittleQuestion and relays the ExamSelectBean
     * or the error message to callback.
     */
    @Override
    public void getOrgList(Map<String,String> params, final CommonCallback<ExamSelectBean> callback) {
        String tag = "appFindOrgNameAndCnt" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                dailyExaminationApi.appFindOrgLittleQuestion(params),
                new BaseSubscriber<ExamSelectBean>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ExamSelectBean little) {
                        callback.onSuccess(little);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    /**
     * Loads a LittleQuestionStuListBean for the given query map; success and failure are forwarded
     * as received.
     */
    @Override
    public void getOrgLittleQuestion(Map<String,String> map, final CommonCallback<LittleQuestionStuListBean> callback) {
        String tag = "appFindOrgDailyQuestion" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                dailyExaminationApi.appGetOrgLittleQuestion(map),
                new BaseSubscriber<LittleQuestionStuListBean>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(LittleQuestionStuListBean little) {
                        callback.onSuccess(little);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
