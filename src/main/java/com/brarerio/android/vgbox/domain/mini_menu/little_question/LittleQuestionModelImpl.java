/*
 * Carries out the little question operations of LittleQuestionModel against LittleQuestionApi.
 * Each method derives a request key from a fixed prefix and the current user's cache key suffix,
 * and keeps it in the shared apiManageKey field. It then registers the API call's return value
 * with RxUtils.addSubscription, through a BaseSubscriber built with that key. Failures reach the
 * caller as a message via callback.onError and responses via callback.onSuccess, with onFinish
 * left empty. The methods do not depend on each other and may be called in any order.
 */
package com.brarerio.android.vgbox.domain.mini_menu.little_question;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.LittleQuestionApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.bean.LittleQuestionBankStuListBean;
import com.brarerio.android.vgbox.bean.LittleQuestionDetailsBean;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class LittleQuestionModelImpl implements LittleQuestionModel {
    /**
     * Built once per instance by RequestUtils.createService and shared by all fourteen methods.
     */
    private LittleQuestionApi api = RequestUtils.createService(LittleQuestionApi.class);
    /**
     * Holds only the latest key. Each subscriber got its own copy of the key when constructed, so
     * overwriting this field does not affect earlier requests.
     */
    private String apiManageKey;

    /**
     * Passes params unchanged to api.appAddQuestion; the ResponseData is forwarded without
     * inspection, so the caller decides what counts as success inside it.
     */
    @Override
    public void addQuestion(Map<String, String> params, CommonCallback<ResponseData> callback) {
        // Built per call rather than once, so a request made after the user's cache key suffix
        // changes carries the new suffix.
        apiManageKey = "appAddQuestion" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appAddQuestion(params), new BaseSubscriber<ResponseData>(apiManageKey) {

            // The callback is only dereferenced here or in onSuccess, so a null callback fails
            // when the subscriber reports, not at the call.
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

            // Empty, so the caller gets no completion signal beyond onSuccess or onError.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Keyed appAddQuestionBank and sent through api.appAddQuestionBank.
     */
    @Override
    public void addQuestionBank(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appAddQuestionBank" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appAddQuestionBank(params), new BaseSubscriber<ResponseData>(apiManageKey) {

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
     * Its key prefix is appUserClickQuestionBank, not a form of the method name, so search for
     * that prefix when tracing it.
     */
    @Override
    public void clickQuestionBank(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUserClickQuestionBank" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appClickQuestionBank(params), new BaseSubscriber<ResponseData>(apiManageKey) {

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
     * Submits a comment through api.appComment under appQuestionBankComment; the method adds
     * nothing to params.
     */
    @Override
    public void comment(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appQuestionBankComment" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appComment(params), new BaseSubscriber<ResponseData>(apiManageKey) {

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
     * One method and the appMoveOrCopyQuestions key cover both moving and copying, and this method
     * adds nothing to params.
     */
    @Override
    public void copyMoveQuestion(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appMoveOrCopyQuestions" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appCopyMoveQuestion(params), new BaseSubscriber<ResponseData>(apiManageKey) {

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
     * Deletes questions via api.appDeleteQuestion, keyed appDeleteQuestions. The callback receives
     * the raw ResponseData.
     */
    @Override
    public void deleteQuestion(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appDeleteQuestions" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appDeleteQuestion(params), new BaseSubscriber<ResponseData>(apiManageKey) {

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
     * Bank-level counterpart of deleteQuestion, keyed appDeleteQuestionBank.
     */
    @Override
    public void deleteQuestionBank(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appDeleteQuestionBank" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appDeleteQuestionBank(params), new BaseSubscriber<ResponseData>(apiManageKey) {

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
     * Called edit here but keyed appUpdateQuestionBank, while the API method is
     * appEditQuestionBank.
     */
    @Override
    public void editQuestionBank(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUpdateQuestionBank" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appEditQuestionBank(params), new BaseSubscriber<ResponseData>(apiManageKey) {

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
     * Lists banks as a LittleQuestionBankListBean via api.appFindQuestionBank, keyed
     * appFindQuestionBank.
     */
    @Override
    public void getQuestionBank(Map<String, String> params, CommonCallback<LittleQuestionBankListBean> callback) {
        apiManageKey = "appFindQuestionBank" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindQuestionBank(params), new BaseSubscriber<LittleQuestionBankListBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(LittleQuestionBankListBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The id string goes to api.appFindQuestionBankDetails unchanged, with no null or empty check
     * here.
     */
    @Override
    public void getQuestionBankDetails(String id, CommonCallback<LittleQuestionDetailsBean> callback) {
        apiManageKey = "appFindOrgQuestionBankDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindQuestionBankDetails(id), new BaseSubscriber<LittleQuestionDetailsBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(LittleQuestionDetailsBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Keyed appFindOrgQuestionBank, which differs from getQuestionBank's appFindQuestionBank by
     * the Org part, so the two requests never share a key.
     */
    @Override
    public void getQuestionBankStu(Map<String, String> params, CommonCallback<LittleQuestionBankStuListBean> callback) {
        apiManageKey = "appFindOrgQuestionBank" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appGetQuestionBankStu(params), new BaseSubscriber<LittleQuestionBankStuListBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(LittleQuestionBankStuListBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches questions as a LittleQuestionListBean through api.appFindQuestions, keyed
     * appFindQuestions.
     */
    @Override
    public void getQuestions(Map<String, String> params, CommonCallback<LittleQuestionListBean> callback) {
        apiManageKey = "appFindQuestions" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindQuestions(params), new BaseSubscriber<LittleQuestionListBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(LittleQuestionListBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Delivers an ExamSelectBean from api.appFindStuOrgList under the appFindOrgNameAndCnt key
     * prefix.
     */
    @Override
    public void getStuOrgList(Map<String, String> params, CommonCallback<ExamSelectBean> callback) {
        apiManageKey = "appFindOrgNameAndCnt" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appFindStuOrgList(params), new BaseSubscriber<ExamSelectBean>(apiManageKey) {

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ExamSelectBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Last method; it sends params to api.appUpdateQuestion under appUpdateQuestion and forwards
     * the ResponseData.
     */
    @Override
    public void updateQuestion(Map<String, String> params, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUpdateQuestion" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appUpdateQuestion(params), new BaseSubscriber<ResponseData>(apiManageKey) {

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
