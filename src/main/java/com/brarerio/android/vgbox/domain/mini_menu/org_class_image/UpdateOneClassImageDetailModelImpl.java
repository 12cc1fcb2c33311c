/*
 * Saves edits to one class image detail record. It chooses between two MiniMenuApi update
 * endpoints based on the caller's map, then relays the StringResponseData or the error message to
 * the callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Observable;

public class UpdateOneClassImageDetailModelImpl implements IUpdateOneClassImageDetailModel {
    @Override
    public void updateOneClassImageDetail(Map<String, String> map, final CommonCallback<StringResponseData> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String tag;
        Observable<StringResponseData> observable;
        // A non-null remarkid selects updateClass1V1ClassImageDetail with the appUpdateStdRecord
        // tag. Without one, updateOneClassImageDetail with the appUpdateGrowthrecordDetails tag is
        // used. For example, a map holding remarkid "12" takes the second branch, while a map
        // lacking that key takes the first. A key that is present but mapped to null counts as
        // absent. The map itself must be non-null, or the get call throws.
        if(map.get("remarkid") == null){
            observable = api.updateOneClassImageDetail(map);
            tag = "appUpdateGrowthrecordDetails" + UserRepository.getInstance().getCacheKeySuffix();
        } else {
            observable = api.updateClass1V1ClassImageDetail(map);
            tag= "appUpdateStdRecord" + UserRepository.getInstance().getCacheKeySuffix();
        }
        RxUtils.addSubscription(observable, new BaseSubscriber<StringResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
