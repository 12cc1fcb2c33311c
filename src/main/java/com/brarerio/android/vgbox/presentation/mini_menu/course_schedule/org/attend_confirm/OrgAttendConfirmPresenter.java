/*
 * Loads a paged list of attendance-confirmation records and shows the first page from a file cache
 * while the network request is pending. getListData moves currentPage through updatePageNumber,
 * asks for that page with a page size of 20, and passes results or errors to the view. A
 * successful refresh response is written to the cache under attendRecordKey. getAttendRecordCache
 * reads that entry back and shows it only while isAttendRecordSuccess is still false. Both network
 * callbacks stop early once either view reports it is finished.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.AttendConfirmBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetOrgAttendConfirmListModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.List;

public class OrgAttendConfirmPresenter extends
    BaseListPresenter<OrgAttendConfirmContract.GetAttendConfirmListView> implements
    OrgAttendConfirmContract.GetAttendConfirmListPresenter{

    /**
     * 考勤列表是否返回成功或者成功获取网络数据
     */
    private boolean isAttendRecordSuccess = false;

    /**
     * 考勤记录缓存 key
     */
    private final String attendRecordKey = "appConfirmAttendance" + UserRepository.getInstance().getOrgCacheKeySuffix();

    public OrgAttendConfirmPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void getAttendRecordCache() {
        FileCacheManager.getInstance(MyApplication.getContext())
            .readCache(attendRecordKey, AttendConfirmBean.class, new ResultObserver<AttendConfirmBean>() {
                @Override
                public void onResult(AttendConfirmBean data) {
                    // The cache is used only when it holds at least one entry and the screen is
                    // still alive.
                    if (data != null && data.data != null && !data.data.isEmpty()
                        && !view.isViewFinished()) {
                        //如果当前页还没有网络数据返回则使用缓存数据
                        if (!isAttendRecordSuccess) {
                            // Passing false tells the view this is not a load-more, so the cached
                            // list is shown as a first page.
                            view.getListDataSuccess(data.data, false);
                        }
                    }
                }
            });
    }

    @Override
    public void getListData(boolean isLoadMore) {
        // Both failure paths below decrement currentPage after this call, except a failed refresh
        // request, which restores it.
        final int previousPage = currentPage;
        updatePageNumber(isLoadMore);
        new GetOrgAttendConfirmListModelImpl().getOrgAttendConfirmList(String.valueOf(currentPage),
            String.valueOf(20), new CommonCallback<AttendConfirmBean>() {

                @Override
                public void onError(String errorMsg) {
                    // Both listView and view are checked, since the request can finish after
                    // either one is gone.
                    if (listView.isViewFinished()) {
                        return;
                    }

                    if (view.isViewFinished()) {
                        return;
                    }

                    listView.showLoading(false);
                    view.getListDataFail(errorMsg);
                    // A failed refresh keeps the page count of the list still shown.
                    if (isLoadMore) {
                        currentPage--;
                    } else {
                        currentPage = previousPage;
                    }
                }

                @Override
                public void onSuccess(AttendConfirmBean bean) {
                    if (listView.isViewFinished()) {
                        return;
                    }

                    if (view.isViewFinished()) {
                        return;
                    }

                    listView.showLoading(false);

                    if (bean.isSucceed()) {
                        // Load-more responses are never saved, so the cache holds only a response
                        // fetched by a refresh.
                        if (!isLoadMore) {//只保存第一页
                            FileCacheManager.getInstance(MyApplication.getContext())
                                .saveCache(attendRecordKey, bean);
                        }
                        List<AttendConfirmBean.DataBean> dataBeans = bean.data;
                        if (dataBeans != null && dataBeans.size() > 0) {
                            isAttendRecordSuccess = true;
                            view.getListDataSuccess(bean.data, isLoadMore);

                            // The view is told there is no more data when the current page equals
                            // totalPages and the page holds no more than pageSize items, e.g. page
                            // 3 of 3 with 12 items and a page size of 20.
                            if (currentPage == bean.getPager().getTotalPages()
                                && bean.data.size() <= bean.getPager().getPageSize()) {
                                view.noMoreData();
                            }
                        } else {
                            // A successful but empty page is handed to setViewStatus, and
                            // isAttendRecordSuccess keeps its old value.
                            setViewStatus(currentPage);
                        }
                    } else {
                        setViewStatus(currentPage);
                        view.getListDataFail(bean.errmsg);
                        // A response with isSucceed false lowers currentPage by one on both
                        // refresh and load-more.
                        currentPage--;
                    }
                }
            });
    }
}
