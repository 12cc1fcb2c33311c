/*
 * Builds request parameters from the view's getters and the user repository, asks the model for a
 * page of notifications or for organization filter data, and passes the results back to the view.
 * The page number lives in currentPage, which is shared across calls: a refresh resets it to 1, a
 * load-more advances it, and a failed or unsucceeded reply steps it back. Every callback first
 * checks that the view is still set and not finished, because release() can null the view before a
 * reply arrives. release() also cancels the RxApiManager entry keyed by "appFindToastNotifier"
 * plus the user's cache key suffix.
 */
package com.brarerio.android.vgbox.presentation.stu_notification;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.HashMap;

/**
 * <pre>
 *    desc   : 学生端通知提醒列表
 * </pre>
 */
public class StuNotificationPresenterImpl extends BaseMvpPresenter<StuNotificationContact.StuNotificationView> implements StuNotificationContact.StuNotificationPresenter {
    StuNotificationContact.StuNotificationModel model;
    private static final String TAG = "StuNotificationPresenterImpl";

    /**
     * Starts at 0, so the first refresh sets it to 1; a load-more issued before any refresh would
     * also request page 1.
     */
    int currentPage;

    public StuNotificationPresenterImpl(BaseView view) {
        super(view);
        model = new StuNotificationModelImpl();
    }

    @Override
    public void release() {
        RxApiManager.get().cancel("appFindToastNotifier" + UserRepository.getInstance().getCacheKeySuffix());
        this.view = null;
    }


    @Override
    public void requestNotificationData(final boolean isLoadMore) {
        // Example: a refresh requests page 1, and a load-more then requests page 2; if page 2
        // fails, the callbacks step back to 1, so the next load-more asks for page 2 again.
        if (isLoadMore) {
            currentPage += 1;
        } else {
            currentPage = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", "" + currentPage);
        // Only non-null filters are added, so an absent filter leaves its key out of the map
        // instead of sending an empty value.
        if (view.getType() != null) {
            params.put("type", view.getType());
        }
        if (view.getStids() != null) {
            params.put("stids", view.getStids());
        }
        if (view.getPhone() != null) {
            params.put("phone", view.getPhone());
        }
        if (view.getOrgid() != null) {
            params.put("orgid", view.getOrgid());
        }
        params.put("authId", UserRepository.getInstance().getAuthId());
        model.getNotificationData(params, new CommonCallback<NotificationBean>() {
            @Override
            public void onError(String msg) {
                // The view may have been cleared by release() or finished while the request was
                // running, so nothing is touched in that case.
                if (view != null && !view.isViewFinished()) {
                    view.showLoading(false);
                    /*加载失败，页码回退一页*/
                    if (currentPage > 1) {
                        currentPage -= 1;
                    }
                    view.onLoadFailed(msg, isLoadMore);
                }
            }

            @Override
            public void onSuccess(NotificationBean data) {
                if (view != null && !view.isViewFinished()) {
                    view.showLoading(false);
                    // A response not marked as succeeded hides loading and steps the page back;
                    // the list and the no-more flag stay as they were.
                    if (data != null && data.isSucceed()) {
                        view.onGetUnReadNums(data.UnRead);
                        view.onLoadDataSuccess(data.getData(), isLoadMore);
                        // The no-more flag is set when the pager's current page has reached the
                        // total, for example current 3 and total 3; a missing pager counts as more
                        // data available.
                        if (data.getPager() != null
                                && data.getPager().getCurrentPage() >= data.getPager().getTotalPages()) {
                            view.noMoreData(true);
                        } else {
                            view.noMoreData(false);
                        }
                    } else if (currentPage > 1) {
                        currentPage -= 1;
                    }
                }
            }
        });
    }

    @Override
    public void requestOrgFilterInfo() {
        HashMap<String, String> params = new HashMap<>();
        if (view.getPhone() != null) {
            params.put("phone", view.getPhone());
        }
        if (view.getType() != null) {
            params.put("type", view.getType());
        }
        if (view.getStids() != null) {
            params.put("stids", view.getStids());
        }
        // The view's flag is sent under the key "flg", not "flag".
        if (view.getFlag() != null) {
            params.put("flg", view.getFlag());
        }
        model.getOrgInfo(params, new CommonCallback<NotificationFilterBean>() {
            @Override
            public void onError(String msg) {
                if (view != null && !view.isViewFinished()) {
                    view.showLoading(false);
                    Debug.log(TAG, msg);
                }
            }

            @Override
            public void onSuccess(NotificationFilterBean data) {
                if (view != null && !view.isViewFinished()) {
                    view.showLoading(false);
                    // The list and the total count go to the view together, so it can fill the
                    // filter rows and show the overall number.
                    view.onGetOrgInfoData(data.getData(), data.getTotalNumber());
                }
            }
        });
    }
}
