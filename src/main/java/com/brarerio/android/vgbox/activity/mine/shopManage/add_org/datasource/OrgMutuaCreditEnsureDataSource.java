/*
 * Wraps OrgMutuaCreditEnsureApi for mutual credit guarantees between organizations. commitCredit
 * sends the current auth id with the two org ids and a name, and passes the reply to the caller's
 * callback. myorgCanCreditInsur enqueues a query and returns a LiveData that is filled when the
 * reply arrives. The same MutableLiveData field is returned by every call, so its observers also
 * receive the results of later calls.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.datasource;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.OrgMutuaCreditEnsureApi;
import com.brarerio.android.vgbox.bean.MyOrgCanCreditInsurBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class OrgMutuaCreditEnsureDataSource {
    OrgMutuaCreditEnsureApi creditEnsureApi = RequestUtils.createService(OrgMutuaCreditEnsureApi.class);
    private MutableLiveData<MyOrgCanCreditInsurBean> myOrgCanCreditInsurBeanMutableLiveData = new MutableLiveData<>();

    public void commitCredit(String fromOrgid, String toOrgid, String name, Callback<BaseResponseBean> callback) {
        creditEnsureApi.orgmutualcreditensure(UserRepository.getInstance().getAuthId(), fromOrgid, toOrgid, name).enqueue(callback);
    }

    public LiveData<MyOrgCanCreditInsurBean> myorgCanCreditInsur(String orgId, String creditOrgid) {
        creditEnsureApi.myorgCanCreditInsur(orgId, creditOrgid).enqueue(new Callback<MyOrgCanCreditInsurBean>() {
            @Override
            public void onResponse(Call<MyOrgCanCreditInsurBean> call, Response<MyOrgCanCreditInsurBean> response) {
                // A missing body is handled as a failure; the Throwable with the HTTP code is not
                // read there, so observers see only the fixed network message.
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                // Retrofit on Android delivers callbacks on the main thread, which setValue
                // requires.
                myOrgCanCreditInsurBeanMutableLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<MyOrgCanCreditInsurBean> call, Throwable t) {
                // On failure a fresh bean carrying only errmsg is posted, so observers must check
                // errmsg before using the other fields.
                ResponseData responseData = new MyOrgCanCreditInsurBean();
                ((MyOrgCanCreditInsurBean) responseData).errmsg = "当前网络不可用，请检查网络设置";
                myOrgCanCreditInsurBeanMutableLiveData.setValue(((MyOrgCanCreditInsurBean) responseData));
            }
        });
        return myOrgCanCreditInsurBeanMutableLiveData;
    }
}
