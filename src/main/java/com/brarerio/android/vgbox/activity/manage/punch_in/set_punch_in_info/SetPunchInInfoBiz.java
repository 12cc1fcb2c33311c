/*
 * Submits a map of punch-in settings to PunchInApi.appSetPunchInInfo after adding the current
 * user's auth id. It then passes the emitted response, or the error message, to the caller's
 * callback.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.PunchInApi;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;

import rx.Subscriber;

public class SetPunchInInfoBiz implements SetPunchInContact.ISetPunchInInfoBiz {
    private PunchInApi punchInApi;
    private String authId;

    /**
     * The service and authId are read once, at construction. A later change of user in
     * UserRepository is not reflected in this instance.
     */
    public SetPunchInInfoBiz() {
        punchInApi = RequestUtils.createService(PunchInApi.class);
        authId = UserRepository.getInstance().getAuthId();
    }

    @Override
    public void doSetPunchInInfo(HashMap<String, String> params, final CommonCallback<ResponseData> callback) {
        // A null map returns right away without calling the callback, so the caller gets no
        // success or error signal.
        if (params == null) {
            return;
        }
        // Writes into the caller's own map, and replaces any authId value it already held.
        params.put("authId", authId);

        RxUtils.addSubscription(punchInApi.appSetPunchInInfo(params), new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The message from getMessage may be null, so the callback's onError can receive
                // null.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                // Calls onSuccess for each ResponseData emitted, with no check of its contents.
                // onCompleted does nothing, so the callback only ever hears onSuccess or onError.
                callback.onSuccess(responseData);
            }
        });

    }
}
