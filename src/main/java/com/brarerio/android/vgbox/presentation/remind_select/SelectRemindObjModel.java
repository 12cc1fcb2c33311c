/*
 * Fetches the student list for a reminder through NotificationApi and hands either the result or
 * the error message to the caller's callback. The service and the user's auth id are obtained
 * once, in the constructor. Each request is subscribed through RxUtils with a BaseSubscriber that
 * is given a key built from the user's cache suffix and the class id.
 */
package com.brarerio.android.vgbox.presentation.remind_select;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.NotificationApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;

public class SelectRemindObjModel implements SelectRemindObjContact.SelectRemindObjModel{
    private NotificationApi api;
    private String apiManageKey;
    private String authId;
    private int pageNo;

    public SelectRemindObjModel() {
        api = RequestUtils.createService(NotificationApi.class);
        authId = UserRepository.getInstance().getAuthId();
    }

    @Override
    public void getRemindStuData(HashMap<String, String> map, final CommonCallback<SelectRemindStuList> callback) {
        // A null map returns without touching the callback, so the caller gets neither success nor
        // error.
        if(map == null){
            return;
        }
        // The key ends with the "claid" value; a missing entry appends the text null.
        String cacheKey = "appFindNoticeStdList"+ UserRepository.getInstance().getCacheKeySuffix()+map.get("claid");
        RxUtils.addSubscription(api.getRemindStuList(map), new BaseSubscriber<SelectRemindStuList>(cacheKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(SelectRemindStuList result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
