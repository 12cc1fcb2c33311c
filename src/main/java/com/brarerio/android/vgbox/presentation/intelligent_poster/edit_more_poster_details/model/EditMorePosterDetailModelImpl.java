/*
 * Implements the poster-detail operations over Retrofit, each reporting to the caller's
 * BaseCallback from its asynchronous response. A logo or QR code change takes two chained
 * requests: the images are uploaded first, and the returned urls string is then sent in the poster
 * update together with the user's auth id and fpid. The flag calls and the pay check are single
 * requests. A transport failure reaches the callback as one fixed network-unavailable message,
 * while a server-side failure passes on errmsg.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.model;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.PosterNeedPayBean;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class EditMorePosterDetailModelImpl implements EditMorePosterDetailModel {

    /**
     * One Retrofit service per instance, created when the model is constructed and shared by all
     * five operations.
     */
    private FestivalPosterApi mService = RequestUtils.createService(FestivalPosterApi.class);

    @Override
    public void changePosterLogo(List<String> list, final String rbiid, final String fpid, final BaseCallback<AddNoticePosterInforData> callback) {
        // The upload runs first, and the poster update below is only queued from inside its
        // onResponse, so the update never starts if the upload fails or returns no body.
        new UploadFileModelImpl().uploadImage("12", "05", list, new retrofit2.Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // Final so that the nested update callback can read urls after this method has
                // returned.
                final UploadImageBeanMap body = response.body();
                if(body == null){
                    // An HTTP response without a parsable body is reported with the HTTP status
                    // message, not the fixed network message.
                    callback.onError(response.message());
                    return;
                }
                // body.urls is passed as the single posterlogo value, so the one string the upload
                // returns for the whole list is stored as it is.
                mService.updateSmartPosterLogo(rbiid, body.urls, UserRepository.getInstance().getAuthId(), fpid).enqueue(new retrofit2.Callback<AddNoticePosterInforData>() {
                    @Override
                    public void onResponse(Call<AddNoticePosterInforData> call, Response<AddNoticePosterInforData> response) {
                        AddNoticePosterInforData body1 = response.body();
                        if(body1 == null){
                            return;
                        }
                        // isSucceed and errmsg come from BaseResponseBean; success and failure
                        // both arrive as HTTP responses and are told apart here.
                        if(body1.isSucceed()){
                            // Copies the uploaded URL onto the result, so onSucceed always sees
                            // posterlogo equal to the value just sent, whatever the server filled
                            // in.
                            body1.posterlogo = body.urls;
                            callback.onSucceed(body1);
                        }else{
                            callback.onError(body1.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<AddNoticePosterInforData> call, Throwable t) {
                        // The throwable is dropped, so timeouts, DNS errors and cancellations all
                        // surface as this one message.
                        callback.onError("当前网络不可用，请检查网络设置");
                    }
                });
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                // An upload failure shows a centered toast with the throwable's message and is
                // passed on to the callback as the fixed network message.
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void changePosterQrcode(List<String> list, final String rbiid, final String fpid, final BaseCallback<AddNoticePosterInforData> callback) {
        new UploadFileModelImpl().uploadImage("12", "05", list, new retrofit2.Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                final UploadImageBeanMap body = response.body();
                if(body == null){
                    callback.onError(response.message());
                    return;
                }
                mService.updatePosterQrCode(rbiid, body.urls, UserRepository.getInstance().getAuthId(), fpid).enqueue(new retrofit2.Callback<AddNoticePosterInforData>() {
                    @Override
                    public void onResponse(Call<AddNoticePosterInforData> call, Response<AddNoticePosterInforData> response) {
                        AddNoticePosterInforData body1 = response.body();
                        if(body1 == null){
                            return;
                        }
                        if(body1.isSucceed()){
                            body1.posterqrcode = body.urls;
                            callback.onSucceed(body1);
                        }else{
                            callback.onError(body1.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<AddNoticePosterInforData> call, Throwable t) {
                        callback.onError("当前网络不可用，请检查网络设置");
                    }
                });
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                // As in the logo path, only the upload failure shows the throwable's text; a
                // failed update reports just the fixed message.
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void checkPosterNeedPay(String fpid, final BaseCallback<PosterNeedPayBean> callback) {
        mService.checkPosterNeedPay(UserRepository.getInstance().getAuthId(),fpid).enqueue(new Callback<PosterNeedPayBean>() {
            @Override
            public void onResponse(Call<PosterNeedPayBean> call, Response<PosterNeedPayBean> response) {
                PosterNeedPayBean body = response.body();
                if(body == null){
                    return;
                }
                if(body.isSucceed()){
                    callback.onSucceed(body);
                }else{
                    callback.onError(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<PosterNeedPayBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void operatePosterLogo(String rbiid, String flag,String fpid, final BaseCallback<BaseResponseBean> callback) {
        mService.operatePosterLogo(rbiid,flag,UserRepository.getInstance().getAuthId(),fpid).enqueue(new retrofit2.Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                if(body == null){
                    return;
                }
                if(body.isSucceed()){
                    callback.onSucceed(body);
                }else{
                    callback.onError(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void operatePosterQrcode(String rbiid, String flag,String fpid, final BaseCallback<BaseResponseBean> callback) {
        // Uses the hidePosterQrCode endpoint for any flag value; whether the code is hidden or
        // shown depends only on flag, which is sent as posterqrcodeflg.
        mService.hidePosterQrCode(rbiid,flag,UserRepository.getInstance().getAuthId(),fpid).enqueue(new retrofit2.Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                if(body == null){
                    return;
                }
                if(body.isSucceed()){
                    callback.onSucceed(body);
                }else{
                    callback.onError(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }
}
