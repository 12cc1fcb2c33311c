/*
 * Sends one add-order request through AddOderApi and reports the result asynchronously to the
 * caller's Retrofit callback.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.AddOderApi;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Callback;

import brarerio.android.alivideo.base.BaseResponseBean;

public class AddOderDataSouce {

    AddOderApi addOderApi;

    public AddOderDataSouce(){
        addOderApi = RequestUtils.createService(AddOderApi.class);
    }

    public void addOder(String authId,String studentId,String studentName,String stuuserid,String fee,String ordertime,String remark,String oid,int type,Callback<BaseResponseBean> callback){

            // The auth id held by UserRepository is read at call time and sent in addition to the
            // authId argument, as the third field after studentId.
            String uauth = UserRepository.getInstance().getAuthId();

        addOderApi.addOder(authId,studentId,uauth,studentName,stuuserid,fee,ordertime,remark,oid,type).enqueue(callback);


    }
}
