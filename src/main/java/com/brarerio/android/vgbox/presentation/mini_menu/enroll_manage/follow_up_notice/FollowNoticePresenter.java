/*
 * Loads the follow-up reminder list and acknowledges single reminders, reporting to
 * FollowNoticeView. getFollowNoticeList skips the request while RxApiManager holds its key,
 * updates mPage, and asks EnrollManageModelImpl for reminders. A non-empty list goes to
 * getListDataSuccess. An empty or failed list goes to noData or noMoreData by page, and a failure
 * also goes to getListDataFail. clickIKnow sends the auth id, record id and a fixed remind flag,
 * and maps both a transport error and an unsuccessful response to onFailIKnow.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_notice;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.HashMap;
import java.util.Map;

public class FollowNoticePresenter extends BaseMvpPresenter<FollowNoticeContract.FollowNoticeView> implements FollowNoticeContract.FollowNoticePresenter {
    /**
     * 1-based page counter. It is reset to 1 on refresh and incremented on load-more, and is read
     * only by setViewStatus.
     */
    private int mPage;
    public FollowNoticePresenter(BaseView view) {
        super(view);
        mPage = 1;
    }
    /**
     * An empty result on page 1 means the whole list is empty, and noData clears the rows. On
     * later pages the loaded rows stay and noMoreData is called.
     */
    private void setViewStatus(int page,BaseListView view){
        if(page == 1){
            view.noData();
        }else {
            view.noMoreData();
        }
    }
    @Override
    public void clickIKnow(String seid) {
        Map<String, String> map = new HashMap<>();
        // Request parameters: the current user's auth id, the reminder record id, and remindflg
        // fixed at "01".
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("id", seid);
        map.put("remindflg", "01");
        new EnrollManageModelImpl().followNoticeIKnow(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msgError) {
                view.onFailIKnow(msgError);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A response can reach onSuccess yet not be successful; its errmsg is then passed
                // to onFailIKnow.
                if (data.isSucceed()) {
                   view.onSuccessIKnow();
                } else {
                    view.onFailIKnow(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getFollowNoticeList(boolean loadMore) {
        // The key joins the endpoint path with a per-user suffix. While a request is tracked under
        // that key, this call returns without changing mPage or calling the view.
        String key = "appEnrolStudentsManage/getFollowRemind" + UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(key)){
            return;
        }
        // Example: a refresh sets mPage to 1; two load-mores after it bring mPage to 3.
        if(loadMore){
            mPage++;
        }else {
            mPage = 1;
        }
        new EnrollManageModelImpl().findFollowRemind(new CommonCallback<EnrollManageStudentsBean>() {
            @Override
            public void onError(String msgError) {
                // Stops before any view call once the activity is finishing.
                if (view.isViewFinished()) return;
                view.showLoading(false);
                if (!view.isViewFinished()) {
                    view.getListDataFail(msgError);
                }
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean data) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                if (data.isSucceed()) {
                    if (data.getList() != null && data.getList().size() > 0) {
                        if (!view.isViewFinished()) {
                            view.getListDataSuccess(data.getList(), loadMore);
                        }
                    } else {
                       // A successful but empty list: page 1 shows the empty state, and later
                       // pages keep the existing rows.
                       setViewStatus(mPage,view);
                    }
                } else {
                    // An unsuccessful response does both: it updates the empty or no-more state by
                    // page, then reports errmsg.
                    setViewStatus(mPage,view);
                    if (!view.isViewFinished()) {
                        view.getListDataFail(data.errmsg);
                    }
                }
            }
        });
    }
}
