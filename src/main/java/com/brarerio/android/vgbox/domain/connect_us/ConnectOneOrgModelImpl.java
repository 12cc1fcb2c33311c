/*
 * Implements that contract with Retrofit calls on a ConnectUsApi service created once per
 * instance. Each request carries the current user's auth id from UserRepository and is enqueued,
 * so results arrive later through the callback's onSucceed or onError. Both methods map outcomes
 * the same way: a transport failure or a null body gives a fixed message, a body whose isSucceed
 * is false gives its errmsg, and any other body is passed on whole. Saving picks one of two
 * endpoints from an integer flag.
 */
package com.brarerio.android.vgbox.domain.connect_us;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ConnectUsApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.ConnectOrgBean;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class ConnectOneOrgModelImpl implements ConnectOneOrgModel {
    private ConnectUsApi mApi = RequestUtils.createService(ConnectUsApi.class);

    @Override
    public void getConnectOrgInfo(int rbiid, final BaseCallback<ConnectOrgBean> callback) {
        // The id given here is sent as the second argument of connectUsManyOrgs, after the auth
        // id.
        mApi.connectUsManyOrgs(UserRepository.getInstance().getAuthId(), rbiid).enqueue(new Callback<ConnectOrgBean>() {
            @Override
            public void onFailure(Call<ConnectOrgBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<ConnectOrgBean> call, Response<ConnectOrgBean> response) {
                ConnectOrgBean responseBean = response.body();
                // body() is null for an unsuccessful HTTP response. In that case onError is
                // called and the method returns here.
                if (responseBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (responseBean.isSucceed()) {
                    callback.onSucceed(responseBean);
                } else {
                    callback.onError(responseBean.errmsg);
                }
            }
        });
    }

    @Override
    public void saveConnectOrgInfo(MainEditedBean.MapBean mapBean, int useCompany, String cmcdid, final BaseCallback<BaseResponseBean> callback) {
        Call<BaseResponseBean> call;
        // A flag of exactly 0 sends the rbi-prefixed fields to editOrgInfoNew with the auth id
        // last, and cmcdid is not sent; any other value, such as 1 or -1, sends cmcdid and the
        // unprefixed fields to saveConnectCompanyInfo with the auth id first.
        if (useCompany == 0) {
           // rbiid is converted to text by string concatenation, so 12 goes out as "12".
           call = mApi.editOrgInfoNew(mapBean.orgid,mapBean.rbiid+"",mapBean.rbiprovince,mapBean.rbicity,mapBean.rbidistrict,mapBean.rbigps,mapBean.rbicontphone,
                    mapBean.rbiqqid,mapBean.rbiwsid,mapBean.rbiwechat, UserRepository.getInstance().getAuthId());
        } else {
            call = mApi.saveConnectCompanyInfo(UserRepository.getInstance().getAuthId(), cmcdid, mapBean.orgid, mapBean.rbiid, mapBean.province, mapBean.city,
                    mapBean.district, mapBean.address, mapBean.gps, mapBean.contphone,mapBean.wsid,mapBean.qqid,mapBean.wechat);
        }
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (responseBean.isSucceed()) {
                    callback.onSucceed(responseBean);
                } else {
                    callback.onError(responseBean.errmsg);
                }
            }
        });
    }
}
