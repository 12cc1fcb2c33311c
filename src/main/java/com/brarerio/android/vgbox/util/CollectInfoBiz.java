/*
 * Sends the logged-in user's call and location data to the server in one asynchronous request.
 * collectPhone reads uid and phone from UserRepository's current user and combines them with the
 * caller's location fields into a form map. It then subscribes to the saveUserCallPhoneData call
 * through RxUtils. The outcome is only written to the debug log; nothing is returned to the
 * caller.
 */
package com.brarerio.android.vgbox.util;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 收集用户信息
 */

public class CollectInfoBiz {

    private String TAG = "CollectInfoBiz";

    protected ApiStores apiStores = RequestUtils.createService(ApiStores.class);

    public CollectInfoBiz(){
    }

    /**
     * Requires a logged-in user: the user bean is dereferenced without a null check.
     */
    public void collectPhone(String rbiid,String gps,String province,String city,String district,String address,String status){
        Map<String,String> map = new HashMap<>();

        User.UserBean userBean = UserRepository.getInstance().getUserBean().getUser();

        map.put("uid",userBean.getUid());
        map.put("deviceid","");
        map.put("phone",userBean.getPhone());
        map.put("roletype","00");
        map.put("rbiid",rbiid);
        map.put("province",province);
        map.put("gps",gps);
        map.put("city",city);
        map.put("district",district);
        map.put("address",address);
        map.put("status",status);

        // The subscriber key is the endpoint path joined with the repository's cache key suffix,
        // so it varies by user.
        String key = "code/appMapSaveCalldata" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(apiStores.saveUserCallPhoneData(map),
                new BaseSubscriber<ResponseData>(key) {
                    @Override
                    public void onFailure(String message) {
                        Debug.log(CollectInfoBiz.this.TAG,message);
                    }

                    @Override
                    public void onFinish() {
                        Debug.log(CollectInfoBiz.this.TAG,"collectPhone sucess");
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        Debug.log(CollectInfoBiz.this.TAG,responseData.toString());
                    }
                });
    }
}
