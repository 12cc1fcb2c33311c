/*
 * Loads the current user's invite records one page at a time, hands each page to the view and
 * keeps the first page in preferences so it can be shown at once next time. The constructor
 * replays that cached page to the view as page 1 before any network request. `requestData` keeps
 * one request in flight through `isRefreshing`. It moves `pageNo` forward or back to 1, and steps
 * it back when a load fails or runs past the end. `logout` calls the server and, whatever the
 * outcome, deletes the stored user and posts an `ExitEvent`.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ExitEvent;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class InviteFamilyPresenter implements InviteFamilyContract.IPresenter {

    private final String TAG = "InviteFamilyPresenter";

    private ManageDataSource dataSource;

    private InviteFamilyContract.IView iView;

    /**
     * True from the start of a request until its `onError` or `onNext` runs; while true, further
     * `requestData` calls are dropped, not queued.
     */
    private boolean isRefreshing;

    /**
     * The 1-based page most recently requested; the callbacks read it to decide on caching and to
     * report which page arrived.
     */
    private int pageNo = 1;

    private final String cacheKey;

    public InviteFamilyPresenter(InviteFamilyContract.IView iView) {
        this.iView = iView;
        dataSource = new ManageDataSource();
        isRefreshing = false;
        // The user-specific suffix keeps each account's cached list apart.
        cacheKey = "appfindInviteRecordList" + UserRepository.getInstance().getCacheKeySuffix();
        String cache = (String) PreferenceUtil.get(cacheKey, "");
        InviteListBean bean = null;
        if (!StringUtils.isEmptyString(cache)) {
            bean = new Gson().fromJson(cache, InviteListBean.class);
        }
        if (bean != null) {
            Debug.log(TAG,"加载缓存");
            // This runs inside the constructor, so the view gets a callback before the presenter
            // is returned.
            iView.onLoadSuccess(bean, 1);
        }
    }

    public void logout() {
        dataSource.loginOut(UserRepository.getInstance().getAuthId(), "01")
                .subscribe(new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //退出登录把保存的用户信息删除
                        UserRepository.getInstance().deleteObject();
                        // Local user data is cleared even when the server call fails; the event's
                        // flag and the throwable tell listeners which case happened.
                        EventBus.getDefault().post(new ExitEvent(false, e));
                    }

                    @Override
                    public void onNext(StringResponseData stringResponseData) {
                        //退出登录把保存的用户信息删除
                        UserRepository.getInstance().deleteObject();
                        EventBus.getDefault().post(new ExitEvent(true));
                    }
                });
    }

    @Override
    public void requestData(boolean isLoadMore) {
        if (isRefreshing) {
            return;
        }

        // For example, if `pageNo` is 2, a load-more asks for page 3, and a refresh asks for page
        // 1.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }

        isRefreshing = true;

        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("phone", UserRepository.getInstance().getUserBean().getUser().getPhone());
        params.put("pageNo", "" + pageNo);

        dataSource.findInviteList(params, new Subscriber<InviteListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                isRefreshing = false;
                // This rolls back a failed load-more, for instance from 3 to 2, so the next
                // load-more asks for page 3 again; a failed page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }

                iView.onLoadFailed(e.getMessage());
            }

            @Override
            public void onNext(InviteListBean inviteListBean) {
                isRefreshing = false;

                if (inviteListBean == null) {
                    return;
                }
                // Only the first page is cached, to match the constructor, which replays the cache
                // as page 1.
                if (pageNo == 1) {
                    PreferenceUtil.put(cacheKey, new Gson().toJson(inviteListBean));
                }

                // When the server sends this out-of-range message, the page is stepped back, so a
                // load-more from 3 to 4 reports page 3 and the next load-more asks for 4 again.
                if ("输入页码超出范围".equals(inviteListBean.errmsg)) {
                    pageNo--;
                }

                iView.onLoadSuccess(inviteListBean, pageNo);
            }
        });
    }
}
