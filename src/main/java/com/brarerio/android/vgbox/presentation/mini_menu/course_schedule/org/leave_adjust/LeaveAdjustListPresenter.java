/*
 * Fetches leave types and pages of leave and adjustment records through two model classes, passing
 * each result to the view. getListData builds one key from a fixed prefix plus the UserRepository
 * suffix. That key is used to skip duplicate calls through RxApiManager and to name the file
 * cache. currentPage, updatePageNumber, setViewStatus, mView and listView come from
 * BaseListPresenter. Every callback checks isViewFinished first, so nothing reaches a closed
 * screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.LeaveAdjustListBean;
import com.brarerio.android.vgbox.bean.LeaveTypeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetLeaveAdjustListModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetLeaveTypeListModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.List;

/**
 * Loads the leave and adjustment list page by page. It shows a file-cached first page before the
 * first network result arrives, and it steps currentPage back whenever a page request fails (a
 * failed refresh request restores the page count of the list still shown).
 */
public class LeaveAdjustListPresenter extends BaseListPresenter<OrgLeaveAdjustContract.GetLeaveAdjustListView> implements OrgLeaveAdjustContract.GetLeaveAdjustListPresenter {

    /**
     * Stays true until the first non-empty refresh succeeds. While true, a refresh reads the file
     * cache, and that first success writes it, so the cache is written at most once per presenter.
     */
    private boolean isFirst = true;

    public LeaveAdjustListPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getTypeList() {
        new GetLeaveTypeListModelImpl().getLeaveType(new CommonCallback<LeaveTypeBean>() {
            @Override
            public void onError(String error) {
                // Returning here also skips the page step-back below.
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                mView.getTypeListFail(error);
            }

            @Override
            public void onSuccess(LeaveTypeBean bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                if (bean.isSucceed()) {
                    mView.getTypeListSuccess(bean);
                } else {
                    mView.getTypeListFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        // The same string is the in-flight request key and the file cache key.
        final String url = "appQueryLeaveAndAdjust" + UserRepository.getInstance().getCacheKeySuffix();
        // Returning before updatePageNumber leaves currentPage untouched, so a repeated call while
        // this key is held does not shift the page.
        if (RxApiManager.get().ifHasKey(url)){
            return;
        }
        // Saved before updatePageNumber so that a failed refresh can put this value back.
        final int previousPage = currentPage;
        updatePageNumber(isLoadMore);
        // Cached rows are shown only on the first refresh and always with isLoadMore false, so
        // they replace the list. A cache with null or empty data is ignored.
        if (!isLoadMore && isFirst) {
            LeaveAdjustListBean cache = FileCacheManager.getInstance(MyApplication.getContext()).getCache(url, LeaveAdjustListBean.class);
            if (cache != null) {
                if (cache.data != null && !cache.data.isEmpty()) {
                    listView.getListDataSuccess(cache.data, isLoadMore);
                }
            }
        }
        // currentPage already holds the page being asked for, because updatePageNumber ran above.
        // The page size is sent as the string "20".
        new GetLeaveAdjustListModelImpl().getLeaveAdjustList(listView.getTimeFlag(), listView.getType(), String.valueOf(currentPage), "20", new CommonCallback<LeaveAdjustListBean>() {
            @Override
            public void onError(String error) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                mView.getListDataFail(error);
                // The page is stepped back so the next attempt asks for the same page again. A
                // failed refresh keeps the page count of the list still shown.
                if (isLoadMore) {
                    currentPage--;
                } else {
                    currentPage = previousPage;
                }

            }

            @Override
            public void onSuccess(LeaveAdjustListBean leaveAdjustListBean) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                if (leaveAdjustListBean.isSucceed()) {
                    if (leaveAdjustListBean.data != null && leaveAdjustListBean.data.size() > 0) {
                        if (isFirst && !isLoadMore) {
                            isFirst = false;
                            FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(url, leaveAdjustListBean);
                        }
                        mView.getListDataSuccess(leaveAdjustListBean.data, isLoadMore);

                        // The end is reached when this page equals totalPages and holds no more
                        // than pageSize rows. Example: totalPages 3 and pageSize 20, page 3
                        // returns 7 rows, so noMoreData is called.
                        if (currentPage == leaveAdjustListBean.getPager().getTotalPages()) {
                            if (leaveAdjustListBean.data.size() <= leaveAdjustListBean.getPager().getPageSize()) {
                                if (mView.isViewFinished()) {
                                    return;
                                }
                                mView.noMoreData();
                            }
                        }
                    } else {
                        // A succeeded response with null or empty data goes to setViewStatus
                        // without any page step-back.
                        setViewStatus(currentPage);
                    }
                } else {
                    setViewStatus(currentPage);
                    if (!mView.isViewFinished()) {
                        mView.getListDataFail(leaveAdjustListBean.errmsg);
                    }
                    // Here the step-back is one page for both refresh and load-more, unlike
                    // onError, which restores previousPage on refresh.
                    currentPage--;
                }
            }
        });
    }
}
