/*
 * Sends each draft operation as a request on a NewsDraftsApi service and passes the outcome back
 * to the caller. Every method follows one pattern. It builds a key from a fixed action name plus
 * the current user's cache suffix, then hands the API observable and a BaseSubscriber carrying
 * that key to RxUtils.addSubscription. Failures go to onError and results go to onSuccess
 * unchanged. The parameter map is passed to the API as given and is not checked here.
 */
package com.brarerio.android.vgbox.domain.news_drafts;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.NewsDraftsApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CreateNewsDraftsBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.NewsDraftsListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class NewsDraftsModelImpl implements NewsDraftsModel{

    /**
     * Created once per instance, and all five methods send their requests through it.
     */
    private NewsDraftsApi api;
    /**
     * Shared by all five methods, each of which overwrites it. Each subscriber receives the
     * string's current value when it is constructed, so a later call cannot change the key of a
     * request that is already running.
     */
    private String apiManageKey;

    /**
     * The service is created eagerly, so RequestUtils must be able to build services before an
     * instance is made.
     */
    public NewsDraftsModelImpl() {
        api = RequestUtils.createService(NewsDraftsApi.class);
    }

    @Override
    public void createDraft(Map<String, String> map, final CommonCallback<CreateNewsDraftsBean> callback) {
        // Worked example: with a suffix of "_7" the key becomes "appAddDraftsInfo_7". The suffix
        // is read again on every call, so a change to it takes effect on the next request.
        apiManageKey = "appAddDraftsInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.createDraft(map), new BaseSubscriber<CreateNewsDraftsBean>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(CreateNewsDraftsBean createNewsDraftsBean) {
                callback.onSuccess(createNewsDraftsBean);
            }

            // Left empty, so completion triggers nothing; callers learn the outcome only through
            // onSuccess or onError.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void deleteDraft(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appDeleteDraftsInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.deleteDraft(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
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
    public void getDraftsList(Map<String, String> map, final CommonCallback<NewsDraftsListBean> callback) {
        // This key differs from readDraft's key only by the "More" ending. Both calls read drafts,
        // but this one returns a list bean.
        apiManageKey = "appGetDraftsInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getDraftsList(map), new BaseSubscriber<NewsDraftsListBean>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(NewsDraftsListBean newsDraftsListBean) {
                callback.onSuccess(newsDraftsListBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void readDraft(Map<String, String> map, final CommonCallback<NewsDraftBean> callback) {
        apiManageKey = "appGetDraftsInfoMore" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.readDraft(map), new BaseSubscriber<NewsDraftBean>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(NewsDraftBean newsDraftBean) {
                callback.onSuccess(newsDraftBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void updateDraft(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        // The callback receives a plain ResponseData, not the stored draft, so a caller that needs
        // the saved state must call readDraft.
        apiManageKey = "appUpdateDraftsInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.updateDraft(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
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
}
