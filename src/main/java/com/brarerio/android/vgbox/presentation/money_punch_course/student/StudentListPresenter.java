/*
 * Loads paged student lists for a view and forwards class assignments, all through
 * MoneyPunchCourseModel. The first getStudentList overload fetches the organization's full list
 * with sort and closure filters, and can show a file-cached list before the network call. The
 * second overload fetches the students of one course and uses no cache. Both overloads share the
 * page counter from BaseListPresenter (nextPageNumber, currentPage) and report back through view
 * callbacks. The cachePending flag links cache reads and writes across calls: it stays true until
 * the first successful non-refresh, non-search page has been written to the cache.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudentListPresenter extends BaseListPresenter<StudentListContract.View>
        implements StudentListContract.Presenetr {

    private Context context;

    private MoneyPunchCourseModel model;

    /**
     * True from construction until the first successful load in the first overload with isRefresh
     * false and no search key; after that the cache is neither read nor written again by this
     * presenter.
     */
    boolean cachePending;

    public StudentListPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
        cachePending = true;
    }

    @Override
    public void getStudentList(final boolean isRefresh, String orderFlg, String orderType,
                               String searchKey, final String closureFlg) {
        final Map<String, String> params = new HashMap<>();
        // The key is a fixed prefix plus the organization suffix, so each organization has its own
        // cache file. The same key is also checked in RxApiManager below.
        String cacheKey = "appFindSutdentList" + UserRepository.getInstance().getOrgCacheKeySuffix();
        params.put("orderFlg", orderFlg);
        params.put("orderType", orderType);
        params.put("closureflg", closureFlg);
        // A search key skips the cache entirely, so search results are never shown from or saved
        // to the cache.
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchkey", searchKey);
        } else if (!isRefresh && cachePending) {
            /**
             * 读取学员列表缓存
             */
            StudentListBean bean = FileCacheManager.getInstance(context).getCache(cacheKey, StudentListBean.class);
            if (bean != null) {
                view.getCacheSuccess(bean.data);
            }
        }

        //校验是否存在相同的请求通道，存在则不重复请求
        if (RxApiManager.get().ifHasKey(cacheKey)) {
            return;
        }

        params.put("pageSize", "20");
        params.put("pageNo", nextPageNumber(isRefresh));

        model.findStudentList(params, new CommonCallback<StudentListBean>() {
            @Override
            public void onSuccess(StudentListBean bean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (bean.isSucceed()) {
                    // The search key is read back from params because searchKey itself is not
                    // final. This branch writes the cache once and clears cachePending, so later
                    // pages never overwrite it.
                    if (!isRefresh && cachePending && !params.containsKey("searchkey")) {
                        cachePending = false;
                        FileCacheManager.getInstance(context).cacheFile(cacheKey, bean);
                    }
                    if (bean.data != null && bean.data.size() > 0) {
                        view.getListDataSuccess(bean.data, isRefresh);
                    } else {
                        // An empty or null data list is passed to setViewStatus with the current
                        // page number instead of being delivered as list data.
                        setViewStatus(currentPage);
                    }
                    // For example, pager page 3 of 3 gives true. A pager reporting 0 total pages
                    // also gives true for any page number of 0 or more.
                    view.noMoreData(bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages());
                } else {
                    view.getListDataFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                // Steps the page counter back by one but never below 1. For example, a failure at
                // currentPage 3 leaves 2, and a failure at 1 leaves 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                view.getListDataFail(errorMsg);
            }
        });
    }

    @Override
    public void stuAllotClass(String stuId, String teaId, String claId, final CommonCallback<ResponseData> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("stids", stuId);
        params.put("phone", teaId);
        params.put("claid", claId);
        model.addStuFromClass(params, callback);
    }

    @Override
    public void getStudentList(final boolean isRefresh, String orderFlg, String orderType,
                               String searchKey, final String courseId, String stdFlg, String claid) {
        // Without a course ID, no request is sent and the page counter is untouched; the view
        // immediately receives an empty list.
        if (TextUtils.isEmpty(courseId)) {
            view.getListDataSuccess(new ArrayList<StudentListBean.DataBean>(), isRefresh);
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchkey", searchKey);
        }
        map.put("pageSize", "20");
        map.put("pageNo", nextPageNumber(isRefresh));
        map.put("courseid", courseId);
        map.put("stdFlg", stdFlg);
        // claid goes through StringUtils.handleString before being sent, unlike the other values.
        map.put("claid", StringUtils.handleString(claid));
        // Unlike the other overload, this one has no cache and no duplicate-request check, so
        // repeated calls each send a request.
        model.selectStudentList(map, new CommonCallback<StudentListBean>() {
            @Override
            public void onSuccess(StudentListBean bean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (bean.isSucceed()) {
                    if (bean.data != null && bean.data.size() > 0) {
                        view.getListDataSuccess(bean.data, isRefresh);
                    } else {
                        setViewStatus(currentPage);
                    }
                    view.noMoreData(bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages());
                } else {
                    view.getListDataFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                if (currentPage > 1) {
                    currentPage--;
                }
                view.getListDataFail(errorMsg);
            }
        });
    }
}
