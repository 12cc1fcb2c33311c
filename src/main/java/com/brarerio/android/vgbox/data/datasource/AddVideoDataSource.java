/*
 * Uploads video file parts through UploadApi, tagging the request with the current auth id and oid
 * from UserRepository.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.UploadApi;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Callback;

public class AddVideoDataSource {

    UploadApi uploadApi;
    public AddVideoDataSource(){
        uploadApi = RequestUtils.createService(UploadApi.class);
    }

    public void uploadVideo(List<MultipartBody.Part> file, Callback<UploadImageBeanMap> callback){
        // The fixed "10" and "01" arguments are sent as given, while auth id and oid are read when
        // the call is made, so they must already be set in UserRepository.
        uploadApi.uploadSingleFile("10", UserRepository.getInstance().getAuthId(),"01",UserRepository.getInstance().getCurrentOId(),file).enqueue(callback);
    }
}
