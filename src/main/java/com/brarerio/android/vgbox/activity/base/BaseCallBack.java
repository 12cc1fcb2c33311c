/*
 * Turns Retrofit callbacks into a single onResult call that carries a BaseResult. Both onResponse
 * and onFailure first remove the finished call from the owning BaseViewModel's call store, when
 * one was given, and then classify the outcome. Transport errors and non-2xx responses become
 * failed results with a user-facing message. A body whose isSucceed is false becomes a failure
 * that carries the server's errmsg and the body, and only a succeeded body becomes a success. The
 * two static getNetworkErrorTip methods map exceptions and HTTP codes to those messages.
 */
package com.brarerio.android.vgbox.activity.base;

import com.brarerio.android.vgbox.bean.ResponseData;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 基类的对ViewModel的回调
 *
 */
public abstract class BaseCallBack<T extends ResponseData> implements Callback<T> {
    private static final String TAG = "BaseCallBack";

    /**
     * Null when built with the no-argument constructor; then no call-store cleanup happens.
     */
    BaseViewModel viewModel;

    public BaseCallBack(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public BaseCallBack() {
    }

    public abstract void onResult(BaseResult<T> result);

    /**
     * A null throwable and UnknownHostException share the no-network message, and any other
     * unlisted exception type falls back to its own message, which may be null.
     */
    public static String getNetworkErrorTip(Throwable t) {

        if (t == null) {
            return "当前网络不可用";
        } else if (t instanceof UnknownHostException) {
            return "当前网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            return "连接超时，请检查网络或稍后再试";
        } else if (t instanceof ConnectException) {
            return "服务器暂无响应，请稍后再试";
        } else {
            return t.getMessage();
        }
    }

    /**
     * Only 500, 502, 404, 504 and 480 get fixed messages; a 403, for example, returns the HTTP
     * reason phrase from response.message().
     */
    public static String getNetworkErrorTip(Response response) {
        int code = response.code();
        String message = response.message();

        if(code == 500){
            return "数据库异常，请稍后再试";
        } else if (code == 502 || code == 404) {
            return "服务器异常，请稍后再试";
        } else if (code == 504 || code == 480) {
            return "服务器暂无响应，请稍后再试";
        } else {
            return message;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (viewModel != null && viewModel.getRetrofitCallStore() != null) {
            viewModel.getRetrofitCallStore().remove(call);
        }

        // A failure is dropped only when the call was cancelled and its error message contains
        // "cancel" in any letter case, so cancellations made through the call store never reach
        // onResult.
        if (call.isCanceled() && t.getMessage() != null && t.getMessage().toLowerCase().contains("cancel")) {
            // cancelled calls are ignored
        } else {
            onResult(BaseResult.createFailed(getNetworkErrorTip(t)));
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (viewModel != null && viewModel.getRetrofitCallStore() != null) {
            viewModel.getRetrofitCallStore().remove(call);
        }

        if (response == null || !response.isSuccessful()) {
            onResult(BaseResult.createFailed(getNetworkErrorTip(response)));
        } else {
            T data = response.body();
            if (data == null) {
                onResult(BaseResult.createFailed(getNetworkErrorTip(response)));
            } else if (data.isSucceed()) {
                onResult(new BaseResult<T>(true, response.body()));
            } else {
                // The body is attached so callers can still read server fields when the request
                // succeeded at the HTTP level but failed at the business level.
                onResult(BaseResult.createFailed(data.errmsg).setData(data));
            }

        }

    }


}
