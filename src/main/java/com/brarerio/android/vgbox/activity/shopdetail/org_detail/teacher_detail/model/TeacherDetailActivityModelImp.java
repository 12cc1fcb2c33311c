/*
 * Sends teacher comments and likes through a Retrofit service and turns each result into one
 * BaseCallback call, either onSucceed or onError. Both methods enqueue the request and return at
 * once, so the callback runs later on Retrofit's callback executor, not inside the caller's stack.
 * A response whose body has isSucceed true goes to onSucceed. Every other outcome ends in onError:
 * a missing body, a body the server marks as failed, or a transport failure.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.model;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.base.BaseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class TeacherDetailActivityModelImp implements TeacherDetailActivityModel {

    private TeacherDetailActivityApi service;

    public TeacherDetailActivityModelImp() {
        // The service is created once per model instance and reused for every later request.
        this.service = RequestUtils.createService(TeacherDetailActivityApi.class);
    }

    @Override
    public void addTeacherDetailComment(String rteaid, String wid, String content, String source, final BaseCallback<BaseResponseBean> callback) {
        // Retrofit calls exactly one of onResponse or onFailure for this call, so the caller sees
        // exactly one callback.
        service.addTeacherDetailComment(rteaid, wid, content, source).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                // A null body (for example a non-2xx status) is reported to the caller through
                // onError.
                if (bean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                // Success is judged from the body's own fields, so an HTTP 200 can still end in
                // onError carrying the server's errmsg.
                if (bean.isSucceed()) {
                    callback.onSucceed(bean);
                } else {
                    callback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Timeouts and lost connections land here with the same fixed text as the
                // null-body case, so the caller cannot tell the two apart.
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void addTeacherDetailLike(String rteaid, String wid, String source, final BaseCallback<BaseResponseBean> callback) {
        // Same flow as addTeacherDetailComment, without the content parameter.
        service.addTeacherDetailLike(rteaid, wid, source).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                // Same null-body rule as the comment call: onError fires.
                if (bean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (bean.isSucceed()) {
                    callback.onSucceed(bean);
                } else {
                    callback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }
}
