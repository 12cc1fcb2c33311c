/*
 * Sends a map of parameters through appGetLatestRegistrationNum and returns the ResponseData or
 * error message via a CommonCallback. The class keeps no fields. Each call creates the API, a tag
 * and a BaseSubscriber that forwards success and failure.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class GetLatestRegistrationNumModelImpl implements IGetLatestRegistrationNumModel {
    @Override
    public void getLatestRegistrationNum(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        // This tag prefix contains a slash, unlike the other prefixes in this package. It is used
        // as given and joined with the user's cache key suffix.
        String tag = "exempt/appOrderQuery" + UserRepository.getInstance().getCacheKeySuffix();
        // The map is handed over without inspection, so which keys are required is decided by the
        // API declaration and the server, not here.
        RxUtils.addSubscription(api.appGetLatestRegistrationNum(map),
                new BaseSubscriber<ResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        callback.onSuccess(responseData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
