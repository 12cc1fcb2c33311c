/*
 * Fetches one team member's profile from the backend through a service created by RequestUtils.
 * The request runs on an IO thread and the result comes back on the Android main thread. The
 * constructor captures the auth id once, so getUserInfo sends whatever id existed when this model
 * was created. Results reach the caller only through CommonCallBack.onResult.
 */
package com.brarerio.android.im.moudle.group.user_info;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.brarerio.android.im.api.UserInfoApi;
import com.brarerio.android.im.base.CommonCallBack;
import com.brarerio.android.im.bean.UserInfo;
import com.brarerio.android.im.common.RequestUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UserInfoModelImpl implements UserInfoContact.UserInfoModel {
    private UserInfoApi userInfoApi;
    /**
     * Read once in the constructor and never reassigned; if it is null then, every later
     * getUserInfo call is skipped.
     */
    private String authId;

    public UserInfoModelImpl() {
        userInfoApi = RequestUtils.createService(UserInfoApi.class);
        authId = NimUIKitImpl.getAuthId();
    }

    /**
     * 获取基本的用户信息
     */
    @Override
    public void getUserInfo(String teamid, String accid, String roleflg, final CommonCallBack<UserInfo> callback) {
        // A null argument or a null auth id makes the call return without sending a request and
        // without invoking the callback, so the caller gets no result at all.
        if (authId != null && teamid != null && accid != null && roleflg != null) {
            Map<String, String> params = new HashMap<>();
            params.put("authId", authId);
            // The backend receives the keys tid and accountid, not the parameter names teamid and
            // accid.
            params.put("tid", teamid);
            params.put("accountid", accid);
            params.put("roleflg", roleflg);
            userInfoApi.getUserInfoByTeamIdAndAccid(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserInfo>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull UserInfo userInfo) {
                            // A response counts as success only if it carries team user info.
                            // Otherwise the callback gets false with a null message, while the
                            // error path passes the exception message.
                            if (userInfo != null && userInfo.getIMTeamUserInfo() != null) {
                                callback.onResult(true, userInfo, "");
                            } else {
                                callback.onResult(false, null, null);
                            }
                            // Disposing after the first item means any later emissions and
                            // onComplete are not delivered.
                            mDisposable.dispose();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            callback.onResult(false, null, e.getMessage());
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
