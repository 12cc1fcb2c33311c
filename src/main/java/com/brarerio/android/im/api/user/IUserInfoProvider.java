package com.brarerio.android.im.api.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.brarerio.android.im.base.SimpleCallback;

import java.util.List;

/**
 * 用户信息桥接接口，如产品需要提供对应的用户信息，需实现该接口
 */
public interface IUserInfoProvider<T extends UserInfo> {
    /**
     * 获取用户信息
     *
     * @param account 用户account id
     * @return 当前account的用户信息
     */
    T getUserInfo(String account);

    /**
     * Batch form of the synchronous lookup, one entry per account. The Async variants deliver
     * their result through SimpleCallback instead.
     */
    List<T> getUserInfo(List<String> accounts);

    /**
     * 异步获取用户信息。
     *
     * @param account 用户id
     * @param callback 回调结果返回
     */
    void getUserInfoAsync(String account, SimpleCallback<T> callback);

    /**
     * 异步获取多个用户信息。
     * @param accounts 用户id
     * @param callback 回调结果返回
     */
    void getUserInfoAsync(final List<String> accounts, final SimpleCallback<List<T>> callback);
}
