/*
 * Fetches one payment record through the course API and reports it to a callback. The auth id is
 * read once when the object is built, and the request is handed to RxUtils. The response then
 * becomes either onSuccess with its data or onError with a message.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.payment_detail;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseApi;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.PaymentDetailResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import rx.Subscriber;

public class GrowthPaymentDetailDataSource {
    private CourseApi courseApi;
    private String authId;

    public GrowthPaymentDetailDataSource() {
        courseApi = RequestUtils.createService(CourseApi.class);
        // Read only here, so every later request uses the auth id that was current when this data
        // source was constructed.
        authId = UserRepository.getInstance().getAuthId();
    }

    public void getGrowthPaymentDetailByStdid(String stdid,final CommonCallback<CoursePayListBean.DataBean> callback) {
        RxUtils.addSubscription(courseApi.appfindPaymentDetailByStdid(authId, stdid), new Subscriber<PaymentDetailResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(PaymentDetailResponse detailResponse) {
                if (detailResponse.isSucceed()){
                    callback.onSuccess(detailResponse.getData());
                }else{
                    callback.onError(detailResponse.errmsg);
                }
            }
        });
    }
}
