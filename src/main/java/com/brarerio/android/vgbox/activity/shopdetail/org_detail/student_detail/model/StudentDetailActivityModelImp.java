package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.model;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.base.BaseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class StudentDetailActivityModelImp implements StudentDetailActivityModel {
    private StudentDetailActivityApi service = RequestUtils.createService(StudentDetailActivityApi.class);


    /**
     * Any transport failure gets the same fixed network-unavailable message, whatever the
     * throwable. A null body reports a fixed request-failed message through onError.
     */
    @Override
    public void addStudentDetailLike(String sId, String wId, String source, BaseCallback<BaseResponseBean> baseCallback) {
        service.addStudentDetailLike(sId, wId, source).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable throwable) {
                baseCallback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // An HTTP error status gives a null body here, so it is also reported through onError.
                BaseResponseBean bean = response.body();
                if (bean == null) {
                    baseCallback.onError("请求失败，请稍后重试");
                    return;
                }
                // The server's errmsg is passed through as is and may be null.
                if (bean.isSucceed()) {
                    baseCallback.onSucceed(bean);
                } else {
                    baseCallback.onError(bean.errmsg);
                }
            }
        });
    }

    /**
     * This follows the same callback rules as addStudentDetailLike: a fixed network message on
     * failure, a fixed request-failed message on a null body, and errmsg on server refusal.
     */
    @Override
    public void addTeacherDetailComment(String sId, String wId, String content, String source, BaseCallback<BaseResponseBean> baseCallback) {
        service.addTeacherDetailComment(sId, wId, content, source).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable throwable) {
                baseCallback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean == null) {
                    baseCallback.onError("请求失败，请稍后重试");
                    return;
                }
                if (bean.isSucceed()) {
                    baseCallback.onSucceed(bean);
                } else {
                    baseCallback.onError(bean.errmsg);
                }

            }
        });
    }
}
