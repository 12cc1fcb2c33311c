/*
 * Implements the organization lookups with Retrofit. Each method builds a call from a service made
 * by RequestUtils, adds the current user's auth id from UserRepository, and enqueues it. Both
 * response handlers follow the same rule. A missing body or a transport failure becomes the
 * generic no-network message. A body whose isSucceed is false passes its errmsg. Only a successful
 * body reaches onSucceed. Results arrive later on Retrofit's callback, so callers must not expect
 * them before the method returns.
 */
package com.brarerio.android.vgbox.domain.org_baseinfo;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.GpsManager;
import com.brarerio.android.vgbox.api.OrgDetailApi;
import com.brarerio.android.vgbox.api.OrgInfoApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgBaseInfoModelImpl implements OrgBaseInfoModel{
    private OrgInfoApi service = RequestUtils.createService(OrgInfoApi.class);
    /**
     * Value sent as the visitor flag when the caller asks for visitor counts; otherwise the flag
     * argument is null.
     */
    private static final String NEED_VISTOR = "00";/*是否需要访客数*/
    private OrgDetailApi mOrgDrtailApi =
            RequestUtils.createService(OrgDetailApi.class);
    @Override
    public void getOrgBaseInfoByRbiid(String rbiid, final BaseCallback<OrgInfoBean> callback) {
        service.getOrgInfo(rbiid, UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<OrgInfoBean>() {
                    @Override
                    public void onResponse(Call<OrgInfoBean> call, Response<OrgInfoBean> response) {
                        OrgInfoBean bean = response.body();
                        // Retrofit also leaves body null for non-2xx HTTP responses, putting them
                        // in errorBody, so those are reported with the no-network message rather
                        // than the server's text.
                        if (bean == null) {
                            callback.onError("当前网络不可用，请检查网络设置");
                            return;
                        }

                        if (bean.isSucceed()) {
                            callback.onSucceed(bean);
                        } else {
                            callback.onError(bean.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrgInfoBean> call, Throwable t) {
                        callback.onError("当前网络不可用，请检查网络设置");
                    }

                });
    }

    @Override
    public void getOrgHomePageInfo(int schoolId, boolean isNeedVisTor, final BaseCallback<OrgDetailBean> callback) {
        // Stays null unless visitor counts are wanted, in which case it becomes NEED_VISTOR.
        String needVistor = null;
        if(isNeedVisTor){
            needVistor = NEED_VISTOR;
        }
        // Besides the id and auth id, the request carries the saved GPS position, which falls back
        // to a default when none is stored, and this device's UUID.
        mOrgDrtailApi.findOrgDetail(schoolId,UserRepository.getInstance().getAuthId(),GpsManager.getInstance().getSaveGpsWithDefault(),UUIDUtil.getMyUUID(MyApplication.getContext()),needVistor)
                .enqueue(new Callback<OrgDetailBean>() {
                    @Override
                    public void onResponse(Call<OrgDetailBean> call, Response<OrgDetailBean> response) {
                        OrgDetailBean bean = response.body();
                        if (bean == null) {
                            callback.onError("当前网络不可用，请检查网络设置");
                            return;
                        }

                        if (bean.isSucceed()) {
                            callback.onSucceed(bean);
                        } else {
                            callback.onError(bean.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrgDetailBean> call, Throwable t) {
                        callback.onError("当前网络不可用，请检查网络设置");
                    }
                });
    }
}
