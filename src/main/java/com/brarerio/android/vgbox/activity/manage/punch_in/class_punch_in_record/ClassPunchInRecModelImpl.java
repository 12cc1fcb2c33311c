/*
 * Fetches a class's punch-in records and its recent punch-in info from PunchInApi. Each reply goes
 * to a CommonCallback: onSuccess for a reply flagged as succeeded, and onError with the server's
 * error message or with the exception message.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.PunchInApi;
import com.brarerio.android.vgbox.bean.ClassPunchInData;
import com.brarerio.android.vgbox.bean.ClassTodayPunchInData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.List;

import rx.Subscriber;

public class ClassPunchInRecModelImpl implements ClassPunchInRecContact.ClassPunchInRecModel {
    private static final String TAG = "ClassPunchInRecModelImpl";
    /**
     * The API service is created once per model instance when the field is initialised.
     */
    private PunchInApi api = RequestUtils.createService(PunchInApi.class);
    private String authId;

    public ClassPunchInRecModelImpl() {
        // The auth id is read once here, so every later request from this instance sends the same
        // value.
        authId = UserRepository.getInstance().getAuthId();
    }

    @Override
    public void getClassPunchInDataByClaid(String claid, CommonCallback<List<ClassPunchInData.ClassPunchInDataBean>> callback) {
        // Hands the request observable and its subscriber to RxUtils.addSubscription; onCompleted
        // does nothing, so the callback is reached only through onNext or onError.
        RxUtils.addSubscription(api.appGetClassPunchInRec(authId, claid),
                new Subscriber<ClassPunchInData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures pass the exception message through unchanged, which
                        // may be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ClassPunchInData data) {
                        // A reply that arrives but is not flagged as succeeded logs the detailed
                        // error and sends only errmsg to the caller.
                        if (data.isSucceed()) {
                            callback.onSuccess(data.getClassPunchInData());
                        } else {
                            Debug.log(TAG, data.errDetailMsg);
                            callback.onError(data.errmsg);
                        }
                    }
                });
    }

    @Override
    public void getClassTodayPunchInDataByClaid(String claid, CommonCallback<ClassTodayPunchInData> callback) {
        RxUtils.addSubscription(api.appGetClassRecentPunchInInfo(authId, claid),
                new Subscriber<ClassTodayPunchInData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ClassTodayPunchInData data) {
                        if (data.isSucceed()) {
                            // The whole bean is passed on, leaving it to the caller to pick out
                            // the fields it needs.
                            callback.onSuccess(data);
                        } else {
                            Debug.log(TAG, data.errDetailMsg);
                            callback.onError(data.errmsg);
                        }
                    }
                });
    }

}
