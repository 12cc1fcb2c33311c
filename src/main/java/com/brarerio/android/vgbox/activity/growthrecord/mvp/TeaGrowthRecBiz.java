/*
 * Wraps the server calls for the teacher's growth-record screen: class list, record list, keyword
 * search over the same list endpoint, and clearing the read flag. Three calls use BaseSubscriber
 * with a key made from a prefix and the user's cache-key suffix and pass its success or failure
 * straight to the callback. The read-flag call uses a plain Subscriber and checks isSucceed
 * itself. The auth id for that call is read once, in the constructor.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Subscriber;

public class TeaGrowthRecBiz implements TeaGrowthRecContact.ITeaGrowthRecBiz {
    private ApiStores apiStores;
    private String authId;


    public TeaGrowthRecBiz() {
        authId = UserRepository.getInstance().getAuthId();
        apiStores = RequestUtils.createService(ApiStores.class);
    }

    @Override
    public void getTeaRecByKey(Map<String, String> params, final CommonCallback<TeaGrowthRecordListBean> callback) {
        // The search uses the same endpoint as getTeaGrowthRec, but its key adds "SEARCH", so it
        // stays apart from the plain list key that TeaGrowthRecPresenter also uses as its cache
        // key.
        String keyWord = "appFindOrgGrowthrecordListSEARCH" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.findOrgGrowthRecordList(params), new
                BaseSubscriber<TeaGrowthRecordListBean>(keyWord) {
                    @Override
                    public void onFailure(String errmsg) {
                        callback.onError(errmsg);
                    }

                    @Override
                    public void onSuccess(TeaGrowthRecordListBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void clearTeaRecReadFlag(final CommonCallback callback) {
        // The auth id used here is the one current when this object was built, not one re-read per
        // call.
        RxUtils.addSubscription(apiStores.appClearGrowthRecReadFlg(authId), new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Concatenating with "" means a null message reaches the callback as the text
                // "null", never as null.
                callback.onError("" + e.getMessage());
            }

            @Override
            public void onNext(ResponseData data) {
                if (data.isSucceed()) {
                    // Success carries no payload, only an empty string.
                    callback.onSuccess("");
                } else {
                    callback.onError("" + data.errmsg);
                }
            }
        });
    }

    @Override
    public void getTeaGrowthRec(Map<String, String> params, final CommonCallback<TeaGrowthRecordListBean> callback) {
        // This key matches TeaGrowthRecPresenter's recordCacheKey.
        String keyWord = "appFindOrgGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.findOrgGrowthRecordList(params), new
                BaseSubscriber<TeaGrowthRecordListBean>(keyWord) {
                    @Override
                    public void onFailure(String errmsg) {
                        callback.onError(errmsg);
                    }

                    @Override
                    public void onSuccess(TeaGrowthRecordListBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getClassInfo(Map<String, String> params, final CommonCallback<ClassInfoBean> callback) {
        String keyWord = "appFindOrgTeaClaListByUid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.findOrgTeaClaList(params), new
                BaseSubscriber<ClassInfoBean>(keyWord) {
                    @Override
                    public void onFailure(String errmsg) {
                        callback.onError(errmsg);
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
}
