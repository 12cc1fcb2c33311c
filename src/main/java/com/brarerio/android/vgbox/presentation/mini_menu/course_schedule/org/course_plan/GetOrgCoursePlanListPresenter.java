/*
 * Drives the organisation course schedule list: paged plan loading with the filters the view
 * supplies, per-date course counts, the punch-in mode, and cached copies of the plans and counts
 * shown before the network replies. pageNo is shared by getListData, its callbacks and the cache
 * check; it moves forward on load-more and back on failure. Network successes set
 * isCoursePlanSuccess and isDateCountInfoSuccess, which stop a later cache read from overwriting
 * fresh data, so cache reads and requests may finish in either order. Cache keys and today's date
 * are fixed at construction.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;
import com.brarerio.android.vgbox.bean.PunchInModeResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCountInfoModelmpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetOrgCoursePlanListModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetOrgCourseScheduleDateCountInfoModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.List;

public class GetOrgCoursePlanListPresenter extends BaseMvpPresenter<OrgCourseScheduleContract.GetOrgCoursePlanListView> implements OrgCourseScheduleContract.GetOrgCoursePlanListPresenter {

    /**
     * The page last requested, starting at 1; each request asks for 20 rows.
     */
    private int pageNo = 1;
    /**
     * Both cache keys use the organisation cache suffix and are computed once, so they keep the
     * suffix that was in force when the presenter was created.
     */
    private final String coursePlanKey;
    private final String dateCountInfoKey;
    private boolean isCoursePlanSuccess = false;
    private boolean isDateCountInfoSuccess = false;
    /**
     * A yyyy-MM-dd date taken at construction, used for the start-date check and for cacheDate; it
     * does not advance past midnight while the presenter lives.
     */
    private final String today;

    public GetOrgCoursePlanListPresenter(BaseView view) {
        super(view);
        today = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        coursePlanKey = "appGetClassTableList" + UserRepository.getInstance().getOrgCacheKeySuffix();
        dateCountInfoKey = "appCountClassTableGroupByDate" + UserRepository.getInstance().getOrgCacheKeySuffix();
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        // Saved so a failed refresh can return to the page count of the list still on screen.
        final int previousPageNo = pageNo;
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        // Worked example: at page 3, a load-more asks for page 4 and a failure sets it back to 3;
        // a refresh asks for page 1 and a failure restores 3.
        new GetOrgCoursePlanListModelImpl().getOrgCoursePlanList(false, view.getSdcid(), view.getOrgid(), view.getClaid(),
                view.getStid(), view.getUid(), view.getClassroomId(), view.getExactdate(), view.getStartdate(), view.getEnddate(), view.getHistory(),
                view.getStatus(), view.getTimeFlag(), String.valueOf(pageNo), "20", new CommonCallback<OrgCoursePlanListBean>() {
                    @Override
                    public void onError(String error) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.showLoading(false);
                        view.getListDataFail(error);
                        // Undoes the increment, so the next load-more asks for the same page
                        // again. A failed refresh keeps the page count of the list still shown.
                        if (isLoadMore) {
                            pageNo--;
                        } else {
                            pageNo = previousPageNo;
                        }
                    }

                    @Override
                    public void onSuccess(OrgCoursePlanListBean orgCoursePlanListBean) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.showLoading(false);
                        if (orgCoursePlanListBean.isSucceed()) {
                            List<OrgCoursePlanListBean.ClassTableListBean> classTableList = orgCoursePlanListBean.classTableList;
                            // The result counts as empty only when classTableList and
                            // nowClassTableList are both null or empty; page 1 then shows the
                            // empty state, and later pages show no more data.
                            if ((classTableList == null || classTableList.size() <= 0)
                                    && (orgCoursePlanListBean.nowClassTableList == null || orgCoursePlanListBean.nowClassTableList.size() <= 0)) {
                                setViewStatus(pageNo, (BaseListView) view);
                                return;
                            }
                            if (isNeedSaveCache()) {
                                // cacheDate records the start date, which isNeedSaveCache has just
                                // required to be today, so getCoursePlanCache can reject a copy
                                // saved on another day.
                                orgCoursePlanListBean.cacheDate = view.getStartdate();
                                FileCacheManager.getInstance(MyApplication.getContext()).saveCache(coursePlanKey, orgCoursePlanListBean);
                            }
                            // Set before the view is updated, so a cache read that finishes later
                            // is ignored.
                            isCoursePlanSuccess = true;
                            view.getListDataSuccess(orgCoursePlanListBean.nowClassTableList, orgCoursePlanListBean.classTableList, isLoadMore);
                            // Example: page 3 of 3 pages with 12 rows and a page size of 20 ends
                            // paging; a last page reporting more rows than the page size does not.
                            if (pageNo == orgCoursePlanListBean.getPager().getTotalPages()
                                    && (classTableList == null || classTableList.size() <= orgCoursePlanListBean.getPager().getPageSize())) {
                                view.noMoreData();
                            }
                        } else {
                            setViewStatus(pageNo, (BaseListView) view);
                            view.getListDataFail(orgCoursePlanListBean.errmsg);
                            pageNo--;
                        }
                    }
                });
    }

    @Override
    public void getDateCountInfo() {
        new GetOrgCourseScheduleDateCountInfoModelImpl().getDateCountInfo(view.getOrgid(), view.getUid(),
                new CommonCallback<OrgCourseScheduleDateCountInfoBean>() {
                    @Override
                    public void onError(String error) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.getDateCountInfoFail(error);
                    }

                    @Override
                    public void onSuccess(OrgCourseScheduleDateCountInfoBean orgCourseScheduleDateCountInfoBean) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        if (orgCourseScheduleDateCountInfoBean.isSucceed()) {
                            // Counts are cached on every success, with no filter check, under a
                            // key that depends only on the organisation cache suffix.
                            isDateCountInfoSuccess = true;
                            view.getDateCountInfoSuccess(orgCourseScheduleDateCountInfoBean);
                            FileCacheManager.getInstance(MyApplication.getContext()).saveCache(dateCountInfoKey, orgCourseScheduleDateCountInfoBean);
                        } else {
                            view.getDateCountInfoFail(orgCourseScheduleDateCountInfoBean.errmsg);
                        }
                    }
                });
    }

    @Override
    public void getDateCountInfoCache() {
        FileCacheManager.getInstance(MyApplication.getContext()).readCache(dateCountInfoKey, OrgCourseScheduleDateCountInfoBean.class, new ResultObserver<OrgCourseScheduleDateCountInfoBean>() {
            @Override
            public void onResult(OrgCourseScheduleDateCountInfoBean o) {
                // Cached counts are shown only if no network result has arrived yet and the view
                // is still alive; a missing cache yields null and is skipped.
                if (o != null && !view.isViewFinished() && !isDateCountInfoSuccess) {
                    view.getDateCountInfoSuccess(o);
                }
            }
        });
    }

    @Override
    public void getCoursePlanCache() {
        FileCacheManager.getInstance(MyApplication.getContext()).readCache(coursePlanKey, OrgCoursePlanListBean.class, new ResultObserver<OrgCoursePlanListBean>() {
            @Override
            public void onResult(OrgCoursePlanListBean o) {
                if (o != null) {
                    // A cached list from an earlier day is ignored, and a valid copy is always
                    // delivered as a refresh, never as load-more.
                    if (TextUtils.equals(o.cacheDate, today) && !view.isViewFinished() && !isCoursePlanSuccess) {
                        view.getListDataSuccess(o.nowClassTableList, o.classTableList, false);
                    }
                }
            }
        });
    }

    /**
     * pageNo is the page just requested; 1 means the whole list is empty rather than just
     * exhausted.
     */
    private void setViewStatus(int pageNo, BaseListView view) {
        if (pageNo == 1) {
            view.noData();
        } else {
            view.noMoreData();
        }
    }

    // Only the unfiltered first page of today's schedule is cached
    private boolean isNeedSaveCache() {
        return pageNo == 1
                && !TextUtils.isEmpty(view.getOrgid())
                && TextUtils.equals(view.getStartdate(), today)
                && TextUtils.equals("01", view.getTimeFlag())
                && TextUtils.isEmpty(view.getSdcid())
                && TextUtils.isEmpty(view.getClaid())
                && TextUtils.isEmpty(view.getStid())
                && TextUtils.isEmpty(view.getUid())
                && TextUtils.isEmpty(view.getClassroomId())
                && TextUtils.isEmpty(view.getExactdate())
                && TextUtils.isEmpty(view.getEnddate())
                && TextUtils.isEmpty(view.getStatus())
                && TextUtils.isEmpty(view.getHistory());
    }

    @Override
    public void getPunchInMode() {
        // Skips the request when RxApiManager already holds this key; unlike the list cache keys,
        // it uses the plain cache suffix.
        String key = "appFindOrgPunchtype" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(key))
            return;
        new GetCountInfoModelmpl().getPunchInMode(new CommonCallback<PunchInModeResponse>() {
            @Override
            public void onSuccess(PunchInModeResponse punchInModeResponse) {
                if (view.isViewFinished())
                    return;
                // Only a successful response reaches the view; a failed response or an error
                // leaves the view's punch-in mode unchanged.
                if (punchInModeResponse.isSucceed()) {
                    view.getPunchInModeSuccess(punchInModeResponse.punchtype);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
