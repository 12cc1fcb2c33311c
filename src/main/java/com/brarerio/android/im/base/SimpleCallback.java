package com.brarerio.android.im.base;

/**
 * Used by IUserInfoProvider's async lookups, for a single user or a list.
 */
public interface SimpleCallback<T> {
    /**
     * 通用的结果回调。
     *
     * @param success 是否成功
     * @param result  回调的结果。
     * @param code    返回码。
     */
    void onResult(boolean success, T result, int code);
}
