/*
 * Deletes a nearby-share post by nid and reports the outcome through LiveData that
 * NearbyShareDetailActivity observes. The request goes through CreateShareDataSource. On success,
 * an InfoDeleteEvent is posted on EventBus before the result, so other screens learn of the
 * removal before the detail screen closes.
 */
package com.brarerio.android.vgbox.presentation.community.detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class NearbyShareDetailViewModel extends ViewModel {
    private final MutableLiveData<BaseResult<String>> deleteNearbyShareResult = new MutableLiveData<>();

    public void deleteNearbyShare(String nid) {
        Map<String, String> map = new HashMap<>();
        map.put("nid", nid);
        // Drops entries with empty values, so a blank nid is not sent as a parameter.
        CommonUtil.removeMapEmptyValue(map);

        CreateShareDataSource repository = new CreateShareDataSource();
        repository.deleteInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // postValue is used because the subscriber callbacks may run off the main thread;
                // network errors are turned into a readable tip.
                deleteNearbyShareResult.postValue(BaseResult.<String>fail(NetworkUtil.getNetworkErrorTip(e)));
            }

            @Override
            public void onNext(StringResponseData data) {
                // On success the LiveData carries the deleted nid; on failure it carries the
                // server's errmsg.
                if (data.isSucceed()) {
                    //发送删除事件
                    EventBus.getDefault().post(new InfoDeleteEvent("00", nid));
                    deleteNearbyShareResult.postValue(BaseResult.success(nid));
                } else {
                    deleteNearbyShareResult.postValue(BaseResult.<String>fail(data.errmsg));
                }
            }
        });
    }

    public MutableLiveData<BaseResult<String>> getNearbyShareResult() {
        return deleteNearbyShareResult;
    }
}
