/*
 * Loads the course list page by page for the fragment view and keeps the first page in a file
 * cache. getDataList sends a paged request through the course model and reports rows, totals,
 * failures and last-page state to the view. getDataListCache replays the cached first page. The
 * two share isLoadSuccess, so a cached list arriving after a successful network response is
 * dropped. Every callback returns early once the view reports it is finished.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class StuPayOrRenewalPresenter extends BaseListPresenter<StuPayOrRenewalContract.View> implements StuPayOrRenewalContract.Presenter {
    private MoneyPunchCourseModel model;
    private Context context;
    /**
     * Set on the first successful network response and never reset; after that, cached results are
     * ignored.
     */
    private boolean isLoadSuccess = false;
    private String dataListCacheKey;


    public StuPayOrRenewalPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
        // A fixed prefix plus the user repository's cache-key suffix, so each suffix value gets
        // its own cache entry.
        dataListCacheKey = "appStudentFindCurriculum" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    public void getDataList(final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("status", "00");
        params.put("flg", "00");
        params.put("pageSize", "20");
        // Pages hold 20 rows; nextPageNumber from the base class picks the page index according to
        // isLoadMore.
        params.put("pageNo", nextPageNumber(isLoadMore));

        model.findCourseListStu(params, new CommonCallback<NewCourseBean>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(NewCourseBean newCourseBean) {
                // Set before the finished-view check, so a pending cache read is suppressed even
                // when this response is not shown.
                isLoadSuccess = true;
                if (view.isViewFinished()) {
                    return;
                }

                if (newCourseBean.isSucceed()) {
                    if (newCourseBean.data != null && newCourseBean.data.size() > 0) {
                        view.getListDataSuccess(newCourseBean.data, isLoadMore);
                    } else {
                        // An empty successful page is not passed to getListDataSuccess; it goes to
                        // the base class's setViewStatus with currentPage instead.
                        setViewStatus(currentPage);
                    }
                    view.setCourseTotalNum(newCourseBean.getPager().getTotalRows());
                    // True when the returned page is the last one: page 3 of 3 gives true, page 2
                    // of 3 gives false.
                    view.noMoreData(newCourseBean.getPager().getCurrentPage() >= newCourseBean.getPager().getTotalPages());
                } else {
                    view.getListDataFail(newCourseBean.errmsg);
                }

                // Only successful first-page responses are saved, including ones with no rows, so
                // the cache holds a first page and never an appended one.
                if (!isLoadMore && newCourseBean.isSucceed()) {
                    FileCacheManager.getInstance(MyApplication.getContext()).saveCache(dataListCacheKey, newCourseBean);

                }

            }
        });
    }

    @Override
    public void getDataListCache() {
        FileCacheManager.getInstance(MyApplication.getContext()).readCache(dataListCacheKey, NewCourseBean.class, new ResultObserver<NewCourseBean>() {
            @Override
            public void onResult(NewCourseBean newCourseBean) {
                // Skipped once any network load has succeeded, because cached rows would otherwise
                // replace newer ones.
                if (isLoadSuccess || view.isViewFinished()) {
                    return;
                }
                if (newCourseBean == null ||
                        CommonUtil.isListEmpty(newCourseBean.data) || newCourseBean.getPager() == null) {
                    return;
                }
                // Passed as a first page, so it replaces any rows the view holds.
                view.getListDataSuccess(newCourseBean.data, false);
                view.setCourseTotalNum(newCourseBean.getPager().getTotalRows());
                view.noMoreData(newCourseBean.getPager().getCurrentPage() >= newCourseBean.getPager().getTotalPages());
            }
        });
    }
}
