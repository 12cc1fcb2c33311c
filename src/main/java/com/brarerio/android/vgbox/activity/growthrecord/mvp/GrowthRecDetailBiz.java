/*
 * Runs the network calls behind the growth-record detail contract. Each method creates an
 * ApiStores service and picks an observable. It also builds a cache key from an endpoint name plus
 * the user's cache suffix, then subscribes through RxUtils. A BaseSubscriber maps each outcome
 * onto the caller's CommonCallback, onFailure to onError and onSuccess to onSuccess, so callers
 * receive only a message string or the parsed bean.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Observable;

public class GrowthRecDetailBiz implements GrowthRecDetailContact.IGrowthRecDetailBiz {
    @Override
    public void delGrowthRecord(int type, Map<String,String> params,final CommonCallback<ResponseData> callback) {
        ApiStores apiService = RequestUtils.createService(ApiStores.class);
        String cacheKey;
        Observable<ResponseData> observable;
        // Type 0 removes an attendance record, and every other value deletes a growth record by
        // id; the cache key follows the same choice.
        if (type == 0) {
            cacheKey = "appCancelPunchRecord" + UserRepository.getInstance().getCacheKeySuffix();
            observable = apiService.removeAttendRecord(params);
        } else {
            cacheKey = "appDelGrowthrecordByid" + UserRepository.getInstance().getCacheKeySuffix();
            observable = apiService.delGrowthRecordById(params);
        }
        // onFinish is empty, so nothing runs after either outcome apart from the callback.
        RxUtils.addSubscription(observable, new BaseSubscriber<ResponseData>(cacheKey) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

        });
    }

    @Override
    public void getGrowthRecDetail(Map<String,String> params,final CommonCallback<GrowthRecDetailListBean> callback) {
        ApiStores apiService = RequestUtils.createService(ApiStores.class);
        // The caller's params map is passed on unchanged, so paging and filters are whatever the
        // caller put in it.
        final String cacheKey = "appfindSomeGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix();

        Observable<GrowthRecDetailListBean> observable = apiService.findGrowthRecordDetail(params);
        RxUtils.addSubscription(observable, new BaseSubscriber<GrowthRecDetailListBean>(cacheKey) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(GrowthRecDetailListBean listBean) {
                callback.onSuccess(listBean);
            }

        });
    }

    @Override
    public void getListPayInfo(Map<String, String> params, final CommonCallback<ManageStudentBean.DataBean> callback) {
        ApiStores apiService = RequestUtils.createService(ApiStores.class);
        final String cacheKey = "appStudentListpay" + UserRepository.getInstance().getCacheKeySuffix();

        // The reply is parsed straight into ManageStudentBean.DataBean and handed to the callback
        // as it is.
        Observable<ManageStudentBean.DataBean> observable = apiService.getListPayInfo(params);
        RxUtils.addSubscription(observable, new BaseSubscriber<ManageStudentBean.DataBean>(cacheKey) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(ManageStudentBean.DataBean studentBean) {
                callback.onSuccess(studentBean);
            }

        });
    }


}
