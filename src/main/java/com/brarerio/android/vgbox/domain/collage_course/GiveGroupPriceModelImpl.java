/*
 * Sends an orgcode, remark, orderid and price through appGiveUserGroupPrice and forwards the
 * StringResponseData or error message to a CommonCallback. No state is kept. Each call obtains the
 * API, builds a user-specific tag and subscribes a BaseSubscriber that maps failure to onError and
 * success to onSuccess.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GiveGroupPriceModelImpl implements IGiveGroupPriceModel {

    @Override
    public void giveGroupPrice(String orgcode, String remark, String orderid, String price, final CommonCallback<StringResponseData> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        String tag = "appGiveUserGroupPrice" + UserRepository.getInstance().getCacheKeySuffix();
        // Price arrives as a String and is sent unchanged, without parsing, range checks or
        // formatting here. Argument order must match the API method, since all four parameters are
        // Strings.
        RxUtils.addSubscription(api.appGiveUserGroupPrice(orgcode, remark, orderid, price),
                new BaseSubscriber<StringResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData choiceCollageCourseListBean) {
                        callback.onSuccess(choiceCollageCourseListBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
