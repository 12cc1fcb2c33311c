/*
 * Sends the two organization requests through ManageServiceApi and turns each response into a
 * callback. RxUtils.addSubscription subscribes a BaseSubscriber built with a cache key. A response
 * whose isSucceed is false goes to the failure path with its errmsg, and a transport failure goes
 * there with the subscriber's message. Neither request does anything in onFinish.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ManageServiceApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AttendListBean;
import com.brarerio.android.vgbox.bean.OrgGuaranteeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.List;
import java.util.Map;

/**
 * @项目模块:机构管理模块
 */

public class OrgGuranteeBiz implements OrgGuaranteeContact.IOrgGuaranteeBiz {

    /**
     * Each Biz object builds its own service instance when the object is created.
     */
    ManageServiceApi manageServiceApi = RequestUtils.createService(ManageServiceApi.class);

    @Override
    public void getOrgGuarantee(final OrgGuaranteeContact.onGetOrgGuaranteeCallBack callBack) {
        // UserRepository's cache-key suffix is appended; OrgGuranteePresenter builds the identical
        // string for the JSON it stores.
        String cacheKey = "appfindCreditOrganizationList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                manageServiceApi.appfindCreditOrganizationList(UserRepository.getInstance().getAuthId()),

                new BaseSubscriber<OrgGuaranteeBean>(cacheKey) {
                    @Override
                    public void onFailure(String message) {
                        callBack.getOrgGuaranteeFailure(message);
                    }

                    @Override
                    public void onSuccess(OrgGuaranteeBean bean) {
                        // A response can arrive at onSuccess and still report a failed result;
                        // isSucceed separates the two, and only a true result reaches
                        // getOrgGuaranteeSuccess.
                        if (bean.isSucceed()) {
                            callBack.getOrgGuaranteeSuccess(bean);
                        } else {
                            callBack.getOrgGuaranteeFailure(bean.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    @Override
    public void getNormalAttendList(Map paramsMap, final CommonCallback<List<AttendListBean.DataBean>> callBack) {
        String cacheKey = "appfindCreditOrganizationList" + UserRepository.getInstance().getCacheKeySuffix();
        // paramsMap is passed through as built by the presenter, carrying authId and pageNo.
        RxUtils.addSubscription(manageServiceApi.findConcernOrgList(paramsMap), new BaseSubscriber<AttendListBean>(cacheKey) {
            @Override
            public void onFailure(String message) {
                callBack.onError(message);
            }

            @Override
            public void onSuccess(AttendListBean bean) {
                if (bean.isSucceed()) {
                    // Only the data list is forwarded; page state stays with the presenter.
                    callBack.onSuccess(bean.getData());
                } else {
                    callBack.onError(bean.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
