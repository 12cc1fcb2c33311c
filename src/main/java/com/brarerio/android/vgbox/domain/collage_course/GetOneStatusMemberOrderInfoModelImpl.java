/*
 * Loads a OneStatusMemberOrderInfo for an orgcode and orderid through
 * appGetOneStatusMemberOrderInfo and passes it, or the failure text, to a CommonCallback. The
 * class holds no fields. Each call creates the API object, a per-user tag and an inline
 * BaseSubscriber that forwards both outcomes.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.OneStatusMemberOrderInfo;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetOneStatusMemberOrderInfoModelImpl implements IGetOneStatusMemberOrderInfoModel {

    @Override
    public void getOneStatusMemberOrderInfo(String orgcode, String orderid, final CommonCallback<OneStatusMemberOrderInfo> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        // The tag uses the prefix "appClickOneOfGroup" plus the user's cache key suffix from
        // UserRepository, read at call time.
        String tag = "appClickOneOfGroup" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(api.appGetOneStatusMemberOrderInfo(orgcode, orderid), new BaseSubscriber<OneStatusMemberOrderInfo>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(OneStatusMemberOrderInfo oneStatusMemberOrderInfo) {
                callback.onSuccess(oneStatusMemberOrderInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
