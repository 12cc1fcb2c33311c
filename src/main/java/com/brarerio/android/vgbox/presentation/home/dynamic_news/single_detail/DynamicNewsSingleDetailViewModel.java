/*
 * Holds two LiveData results that the detail activity observes, one for querying a news item and
 * one for deleting it. Each request reports through postValue, so its callback does not have to
 * run on the main thread. Failures become failed results that carry a message, and successes carry
 * the data. A successful delete also posts an InfoDeleteEvent with type "00" and the nid on the
 * default EventBus before its result is posted.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news.single_detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.domain.news.GetSimpleNewsModelImpl;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class DynamicNewsSingleDetailViewModel extends ViewModel {

    /**
     * These fields belong to the ViewModel, so the latest result is kept across configuration
     * changes and delivered again to a new observer.
     */
    private final MutableLiveData<BaseResult<InformationBean>>     queryDynamicNewsResult              = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<String>>     deleteDynamicNewsResult              = new MutableLiveData<>();

    public void deleteNews(String nid) {
        Map<String, String> params;
        params = new HashMap<>();
        params.put("nid", nid);
        CommonUtil.removeMapEmptyValue(params);
        CreateShareDataSource createShareDataSource = new CreateShareDataSource();
        createShareDataSource.deleteInfo(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network or transport error is turned into a tip text from NetworkUtil.
                deleteDynamicNewsResult.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                // A response can arrive and still report failure; in that case its errmsg becomes
                // the failure message.
                if (stringResponseData.isSucceed()) {
                    // 发布删除事件
                    EventBus.getDefault().post(new InfoDeleteEvent("00", nid));
                    // A successful result carries the deleted nid as its data.
                    deleteDynamicNewsResult.postValue(BaseResult.success(nid));
                } else {
                    deleteDynamicNewsResult.postValue(BaseResult.fail(stringResponseData.errmsg));
                }
            }
        });
    }

    public MutableLiveData<BaseResult<String>> getDeleteDynamicNewsResult() {
        return deleteDynamicNewsResult;
    }

    public MutableLiveData<BaseResult<InformationBean>> getQueryDynamicNewsResult() {
        return queryDynamicNewsResult;
    }

    public void queryNews(String nid) {
        // A callback error and a response that does not report success both become failed results;
        // on success the whole bean is posted.
        new GetSimpleNewsModelImpl().getNewsDetails(nid, new CommonCallback<InformationBean>() {
            @Override
            public void onError(String errorMsg) {
                queryDynamicNewsResult.postValue(BaseResult.fail(errorMsg));
            }

            @Override
            public void onSuccess(InformationBean informationBean) {
                if (informationBean.isSucceed()) {
                    queryDynamicNewsResult.postValue(BaseResult.success(informationBean));
                } else {
                    queryDynamicNewsResult.postValue(BaseResult.fail(informationBean.errmsg));
                }
            }
        });
    }
}
