/*
 * Implements the growth record requests by sending parameter maps through one StudentSpaceApi
 * instance built in the constructor. Each method builds a subscription key from a fixed name and
 * UserRepository's cache-key suffix. It then registers the request with RxUtils through a
 * BaseSubscriber. That subscriber's onSuccess and onFailure go unchanged to the caller's
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.student_space;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.api.StudentSpaceApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class StuGetRecordModelImpl implements IStuGetRecordModel{
    /**
     * Created once per model instance and shared by all three requests.
     */
    private StudentSpaceApi apiStores;
    public StuGetRecordModelImpl(){
        apiStores = RequestUtils.createService(StudentSpaceApi.class);
    }

    @Override
    public void getRecord(final String type, Map<String, String> map, final CommonCallback<GrowthRecDetailListBean> callback) {
        // type is used only in this key. For example, type "1" gives "appfindSomeGrowthrecordList
        // type:1" followed by the suffix, so each type gets its own key. The type reaches the
        // server only if the caller also put it in the map.
        String manageKey = "appfindSomeGrowthrecordList type:" +
                type + UserRepository.getInstance().getCacheKeySuffix();
        // The list is fetched with getCommentRecord using only the map.
        RxUtils.addSubscription(apiStores.getCommentRecord(map),
                new BaseSubscriber<GrowthRecDetailListBean>(manageKey) {

                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(GrowthRecDetailListBean growthRecDetailListBean) {
                        callback.onSuccess(growthRecDetailListBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void shareGrowthMemory(Map<String, String> map, final CommonCallback<StringResponseData> callback) {
        // Apart from the user suffix the key is fixed, so every share request for a given suffix
        // uses the same key.
        String manageKey = "appShareSomething" +
                UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.shareGrowthMemory(map),
                new BaseSubscriber<StringResponseData>(manageKey) {

                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(StringResponseData shareGrowthMemoryBean) {
                        callback.onSuccess(shareGrowthMemoryBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void deleteComment(Map<String, String> map, final CommonCallback<StringResponseData> callback) {
        // As with sharing, the delete key is fixed apart from the user suffix.
        String manageKey = "appDelComment" +
                UserRepository.getInstance().getCacheKeySuffix();
        // A failed delete reaches the caller only as the message string from onFailure.
        RxUtils.addSubscription(apiStores.deleteComment(map),
                new BaseSubscriber<StringResponseData>(manageKey) {

                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(StringResponseData stringResponseData) {
                        callback.onSuccess(stringResponseData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
