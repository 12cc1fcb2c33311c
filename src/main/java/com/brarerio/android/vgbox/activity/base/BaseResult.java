/*
 * Carries the outcome of a request as a success flag plus either a message or a data payload,
 * built through constructors or static factories. setData returns this so it can be chained after
 * a factory, as success does here and as BaseCallBack does on its failure path.
 */
package com.brarerio.android.vgbox.activity.base;

import com.common.android.applib.components.util.Debug;

public class BaseResult<T> {
    private static final String TAG = "result";

    public boolean isSuccess;
    public String message;

    public T data;


    public BaseResult(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public BaseResult(boolean isSuccess, T data) {
        this.isSuccess = isSuccess;
        this.data = data;
    }

    public BaseResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * fail is typed and silent, while createFailed returns a raw type and logs the reason first;
     * its + "" turns a null reason into the text "null" for the log.
     */
    public static <T> BaseResult<T> fail(String reason) {
        return new BaseResult<T>(false, reason);
    }

    public static BaseResult createFailed(String reason) {
        Debug.log(TAG, reason + "");
        return new BaseResult<>(false, reason);
    }

    public static BaseResult createSuccess() {
        return new BaseResult(true);
    }

    public static <T> BaseResult<T> success(T data) {
        return new BaseResult<T>(true).setData(data);
    }


    public BaseResult<T> setData(T data) {
        this.data = data;
        return this;
    }
}
