/*
 * Fetches a user's dynamic images and videos over Retrofit. The constructor builds the API service
 * once. Each request pairs the signed-in user's auth id with the target uid and runs
 * asynchronously through the given callback.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.GetUserDynamicImgAndVideoApi;
import com.brarerio.android.vgbox.bean.DynamicImageVideoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;

public class DynamicImgVideoDataSource {

    private GetUserDynamicImgAndVideoApi service;

    public DynamicImgVideoDataSource() {
        service = RequestUtils.createService(GetUserDynamicImgAndVideoApi.class);
    }

    public void getUserDynamicImageVideo(String uid, Callback<DynamicImageVideoBean> callback) {
        // The auth id is read at call time, so it reflects the current login. Each call builds a
        // new Call.
        Call<DynamicImageVideoBean> command = service.getUserDynamic(UserRepository.getInstance().getAuthId(), uid);
        command.enqueue(callback);
    }

}
