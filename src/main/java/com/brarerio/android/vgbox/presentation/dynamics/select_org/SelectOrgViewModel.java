/*
 * Fetches the list of organisations for the select screen and publishes the server result through
 * resultLiveData, which the activity observes.
 */
package com.brarerio.android.vgbox.presentation.dynamics.select_org;

import android.arch.lifecycle.MutableLiveData;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseCallBack;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.api.CreateShareApi;
import com.brarerio.android.vgbox.bean.OrgListResponse;

public class SelectOrgViewModel extends BaseViewModel {
    MutableLiveData<BaseResult<OrgListResponse>> resultLiveData=new MutableLiveData<>();
    CreateShareApi shareApi= RequestUtils.createService(CreateShareApi.class);

    void getOrgList(){
        // Each call enqueues a new request. postValue works from any thread and delivers on the
        // main thread; if several values arrive before delivery, only the last is kept.
        createRequest(shareApi.appFindDynamicAllOrgidlist()).enqueue(new BaseCallBack<OrgListResponse>(this){
            @Override
            public void onResult(BaseResult<OrgListResponse> result) {
                resultLiveData.postValue(result);
            }
        });
    }


}
