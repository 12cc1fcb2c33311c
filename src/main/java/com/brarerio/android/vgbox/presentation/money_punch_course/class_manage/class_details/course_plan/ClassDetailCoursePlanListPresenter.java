/*
 * Loads one page of course-plan entries for the view's claid and type, first showing a cached copy
 * of page one and then the network result. Each call builds a key from claid and type, returns
 * without a request when RxApiManager already holds that key, moves the page number, and calls
 * ClassModelImpl. Results go back through the view's callbacks, mostly guarded by isViewFinished,
 * and a failed call steps page back so the next load asks for the same page again.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.course_plan;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ClassTablePlanResponse;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.HashMap;
import java.util.Map;

public class ClassDetailCoursePlanListPresenter extends BaseMvpPresenter<ClassDetailContact.GetClassDetailCoursePlanListView> implements ClassDetailContact.GetClassDetailCoursePlanListPresenter {
    /**
     * Limits the cached answer to one showing per presenter instance; later refreshes go straight
     * to the network.
     */
    private boolean isFirst = true;
    public ClassDetailCoursePlanListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void getListData(final boolean isLoad) {

        if (TextUtils.isEmpty(view.getClaid())){
            return;
        }

        // The same key names the cache entry and is checked against RxApiManager, so the two list
        // types never share either.
        String keyString = "appClassTablePlan"+view.getClaid()+view.getType();

        if (RxApiManager.get().ifHasKey(keyString)) return;

        Map<String, String> map = new HashMap<>();

        updatePageNumber(isLoad);
        // Page size is fixed at 30 entries.
        map.put("pageSize", "" + 30);
        map.put("pageNo", page + "");
        map.put("claid",view.getClaid());
        map.put("type",view.getType());

        // The cache is read before the network call so a saved first page can appear at once.
        ClassTablePlanResponse classTablePlanResponse = getCachedObject(MyApplication.getContext(),keyString,ClassTablePlanResponse.class);
        // Cached data is shown at most once per presenter, as a full replace, before the network
        // answer arrives. Only the first page is cached.
        if (isFirst && classTablePlanResponse!=null){
            isFirst = false;
            view.getListDataSuccess(classTablePlanResponse.data,false);
        }

        new ClassModelImpl().getClassCoursePlan(map, new CommonCallback<ClassTablePlanResponse>() {
            @Override
            public void onError(String errorMsg) {
                if (!view.isViewFinished())
                    view.getListDataFail(errorMsg);
                // Undoes the page step made for this call; for example, a load-more that moved
                // page from 2 to 3 and failed leaves page at 2, so the next load-more asks for
                // page 3 again.
                page--;
            }

            @Override
            public void onSuccess(ClassTablePlanResponse response) {
                if (response.getPager() != null) {
                    // The total row count is reported whenever a pager is present, even if the
                    // response then counts as failed.
                    view.onTotalRows(response.getPager().getTotalRows());
                }
                if (response.isSucceed()) {
                    if (response.data!=null) {

                        // Only non-load-more answers are cached, so the cache entry holds the
                        // first page.
                        if (!isLoad) cacheObject(MyApplication.getContext(),keyString,response);

                        if (!view.isViewFinished())
                            view.getListDataSuccess(response.data, isLoad);

                        // For example, with 3 total pages, reaching page 3 calls noMoreData so
                        // load-more stops.
                        if (response.getPager() != null && page >= response.getPager().getTotalPages() && !view.isViewFinished()) {
                            view.noMoreData();
                        }

                        // An empty page 1 clears the list through noData; an empty later page only
                        // ends load-more.
                        if (CommonUtil.isListEmpty(response.data)) {
                            setViewStatus(page, view);
                        }
                    }
                } else {
                    // A failed response on page 1 also clears the list before the error message is
                    // shown.
                    setViewStatus(page, view);
                    if (!view.isViewFinished())
                        view.getListDataFail(response.errmsg);
                    page--;
                }
            }
        });
    }

    private void setViewStatus(int page, BaseListView view) {
        if (page == 1) {
            view.noData();
        } else {
            view.noMoreData();
        }
    }
}
