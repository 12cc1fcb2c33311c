/*
 * Fetches the birthday and festival blessing info for the current user's auth id through
 * MainPageApi and reports it to a CommonCallback. The call is subscribed through RxUtils with a
 * BaseSubscriber. Failures pass their message to callback.onError, and a received bean goes
 * unchanged to callback.onSuccess.
 */
package com.brarerio.android.vgbox.domain.main_page;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MainPageApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StuBirthdayFestivalInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetStuBirthdayFestivalModelImpl implements IGetStuBirthdayFestivalModel {

    @Override
    public void getStuBirthdayFestivalInfo(final CommonCallback<StuBirthdayFestivalInfoBean> callback) {
        MainPageApi api = RequestUtils.createService(MainPageApi.class);
        // The name joins a fixed string with the user's cache key suffix. For example, a suffix
        // "_3" makes "appStdBlessingsPopup_3".
        String methodName = "appStdBlessingsPopup"+ UserRepository.getInstance().getCacheKeySuffix();
        // The auth id is read from the UserRepository singleton when the request is built.
        RxUtils.addSubscription(api.getStuBirthdayFestivalInfo(UserRepository.getInstance().getAuthId()), new BaseSubscriber<StuBirthdayFestivalInfoBean>(methodName) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(StuBirthdayFestivalInfoBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
