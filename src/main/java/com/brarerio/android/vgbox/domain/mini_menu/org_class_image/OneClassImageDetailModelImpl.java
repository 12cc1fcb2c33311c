/*
 * Loads single class image and class record details from MiniMenuApi and passes each
 * OneClassImageDetailBean or failure message to the caller's callback. All three lookups share one
 * pattern: get the service, build a request key from a fixed prefix and the user's cache key
 * suffix, then subscribe through RxUtils with a BaseSubscriber. The first two send the auth id
 * from UserRepository alongside the id. The record lookup sends only the id.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.OneClassImageDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class OneClassImageDetailModelImpl implements IOneClassImageDetailModel {
    @Override
    public void getOneClassImageDetail(String docid, final CommonCallback<OneClassImageDetailBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String apiManageKey = "appSelectRecord" + UserRepository.getInstance().getCacheKeySuffix();
        // The docid is the first API argument and the auth id the second. Swapping them would send
        // each value to the wrong parameter.
        RxUtils.addSubscription(api.getOneClassImageDetail(docid, UserRepository.getInstance().getAuthId())
                , new BaseSubscriber<OneClassImageDetailBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(OneClassImageDetailBean oneClassImageDetailBean) {
                        callback.onSuccess(oneClassImageDetailBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getOneClassImageDetailByClass1V1(String id, final CommonCallback<OneClassImageDetailBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // Each method uses its own prefix. With suffix S, this request is keyed
        // "appFindRecordDetailsByRemarkidS", while the plain detail lookup uses
        // "appSelectRecordS".
        String apiManageKey = "appFindRecordDetailsByRemarkid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getOneClassImageDetailByClass1V1(id, UserRepository.getInstance().getAuthId())
                , new BaseSubscriber<OneClassImageDetailBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(OneClassImageDetailBean oneClassRemarkDetailBean) {
                        callback.onSuccess(oneClassRemarkDetailBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getOneClassRecordDetail(String id, final CommonCallback<OneClassImageDetailBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String apiManageKey = "appFindRecordDetailsByid" + UserRepository.getInstance().getCacheKeySuffix();
        // Unlike the other two lookups, no auth id is sent; the record is fetched by id alone.
        RxUtils.addSubscription(api.getSingleClassRecordDetail(id)
                , new BaseSubscriber<OneClassImageDetailBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(OneClassImageDetailBean oneClassRemarkDetailBean) {
                        callback.onSuccess(oneClassRemarkDetailBean);
                    }

                    // As in the other lookups, nothing happens on finish, so any caller cleanup
                    // belongs in its onSuccess and onError handlers.
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
