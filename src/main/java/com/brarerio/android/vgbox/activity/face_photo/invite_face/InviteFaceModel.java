/*
 * Builds the request that sends a face-photo upload invitation and returns it as an RxJava
 * Observable. The network work runs on the io scheduler and results are delivered on the Android
 * main thread. InviteFaceViewModel subscribes to it and turns each response into a LiveData
 * result.
 */
package com.brarerio.android.vgbox.activity.face_photo.invite_face;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MoneyPunchCourseApi;
import com.brarerio.android.vgbox.bean.SendInviteFaceBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteFaceModel {
    /**
     * The service instance is created once per model, when the model is constructed, and each
     * InviteFaceViewModel owns one model.
     */
    private final MoneyPunchCourseApi moneyPunchCourseApi = RequestUtils.createService(MoneyPunchCourseApi.class);

    /**
     * Nothing is sent until the caller subscribes to the returned Observable. The uname argument
     * is sent under the key name, not uname.
     */
    public Observable<SendInviteFaceBean> appSendInviteFace(String type, String uid, String systid, String phone, String uname, String comfrom) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("uid", uid);
        map.put("systid", systid);
        map.put("phone", phone);
        map.put("name", uname);
        map.put("comfrom", comfrom);
        CommonUtil.removeMapEmptyValue(map);
        return moneyPunchCourseApi.appSendInviteFace(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}
