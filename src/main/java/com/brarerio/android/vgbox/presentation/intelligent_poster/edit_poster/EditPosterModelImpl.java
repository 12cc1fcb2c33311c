/*
 * Loads poster data and submits edited poster fields through one Retrofit service, and reports
 * every outcome to the caller's BaseCallback instead of returning it. Each method queues its call
 * with enqueue, so results arrive later in the Retrofit callbacks. A non-null body whose isSucceed
 * is true goes to onSucceed. Otherwise onError gets the server's errmsg, a fixed empty-data
 * message or a fixed network message. saveEditPost can also reject a blank editable title or body
 * before any request is made.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster;

import android.text.TextUtils;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.model.FestivalPosterApi;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class EditPosterModelImpl implements IEditPosterModel {
    /**
     * Built once per model instance and shared by all three methods, so every request goes through
     * the same service proxy.
     */
    private FestivalPosterApi mApi = RequestUtils.createService(FestivalPosterApi.class);

    @Override
    public void getDefaultInfo(String fpid,final BaseCallback<PosterListBean> callback) {
        // The auth id comes from the UserRepository singleton on each call. Concatenating with ""
        // leaves a string fpid unchanged, so "12" is sent as "12", while a null fpid is sent as
        // the text "null".
        mApi.getFestivalPoster(UserRepository.getInstance().getAuthId(),fpid+"").enqueue(new Callback<PosterListBean>() {
            @Override
            public void onResponse(Call<PosterListBean> call, Response<PosterListBean> response) {
                // Retrofit gives a null body for a non-2xx status as well as for an empty reply,
                // so both cases end up in the empty-data branch below.
                PosterListBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        // A reply that parsed but reports failure passes the server's own message
                        // to the caller unchanged.
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("数据为空");
                }

            }

            @Override
            public void onFailure(Call<PosterListBean> call, Throwable t) {
                // Retrofit calls onFailure for transport and conversion errors, and every cause is
                // collapsed into the same fixed network message.
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void getLastSaveInfo(int fpid, int rbiid, final BaseCallback<NoticePostInfoBean> callback) {
        // Unlike the other two requests, this one sends no auth id. Its arguments go in as rbiid
        // then fpid, the reverse of this method's parameter order.
        mApi.getLastSaveInfo(rbiid,fpid).enqueue(new Callback<NoticePostInfoBean>() {
            @Override
            public void onResponse(Call<NoticePostInfoBean> call, Response<NoticePostInfoBean> response) {
                NoticePostInfoBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("数据为空");
                }
            }

            @Override
            public void onFailure(Call<NoticePostInfoBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void saveEditPost(AddNoticePosterInforData data, final BaseCallback<BaseResponseBean> callback) {
        // TextUtils.isEmpty is true for both null and "". The title is required only when it can
        // be edited, so an empty title with titleCanEdit false still passes.
        if(TextUtils.isEmpty(data.title)&&data.titleCanEdit){
           callback.onError("标题不能为空");
            return;
        }
        // Runs only after the title check passes, so the caller gets at most one validation
        // message per save attempt.
        if(TextUtils.isEmpty(data.content)&&data.contentCanEdit){
            callback.onError("正文不能为空");
            return;
        }
        // Every field of data is passed through as it is, with the auth id added first. The
        // callback receives the whole response bean on success.
        mApi.addNoticePosterInfor(UserRepository.getInstance().getAuthId(),
                data.fpid,data.rbiid,data.title,data.content,data.dateline,data.picurl,data.picsurl,
                data.oname,data.otype,data.rbiaddress,data.rbiphone,data.type,data.tecname,
                data.sectitle,data.tecinfo,data.picJson).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("数据为空");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");

            }
        });



    }
}
