/*
 * Sends an edit of a class record to the server and passes the result to the caller's callback.
 * The API service is built on each call, and the subscriber tag is chosen by whether the params
 * carry a remarkid. The tag also includes the current user's cache-key suffix. The callback is
 * wrapped in a BaseSubscriber, and RxUtils gets the observable and that subscriber together.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail.update;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.IUpdateOneClassImageDetailModel;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Observable;

public class UpdateClassRecordModelImpl implements IUpdateOneClassImageDetailModel {
    /**
     * map is sent as given; only a null remarkid selects the growth-record tag, so a key present
     * with an empty value still takes the class-record tag.
     */
    @Override
    public void updateOneClassImageDetail(Map<String, String> map, final CommonCallback<StringResponseData> callback) {
        MiniMenuApi miniMenuApi = RequestUtils.createService(MiniMenuApi.class);

        Observable<StringResponseData> observable;
        String tag;

        // Both branches use the same request; only the cache key differs
        if (map.get("remarkid") != null) {
            observable = miniMenuApi.editClassRecordDetail(map);
            tag = "appUpdateClassRecord" + UserRepository.getInstance().getCacheKeySuffix();

        } else {
            observable = miniMenuApi.editClassRecordDetail(map);
            tag = "appUpdateGrowthrecordDetails" + UserRepository.getInstance().getCacheKeySuffix();
        }

        BaseSubscriber<StringResponseData> subscriber = new BaseSubscriber<StringResponseData>(tag) {
            @Override
            public void onFailure(String errmsg) {
                callback.onError(errmsg);
            }

            // onFinish is empty, so any end-of-request work such as hiding a loading indicator has
            // to happen in the callback's onError or onSuccess.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(StringResponseData data) {
                callback.onSuccess(data);
            }
        };

        // The subscriber built above is only used through this call, so skipping it means the
        // callback is never reached.
        RxUtils.addSubscription(observable, subscriber);

    }
}
