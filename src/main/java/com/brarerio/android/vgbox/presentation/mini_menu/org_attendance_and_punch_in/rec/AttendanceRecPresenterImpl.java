/*
 * Loads paged punch-in records for the view, grouped either by class or by student depending on
 * the view's mode. Each call reads the filters from the view, builds a parameter map and passes it
 * to the model with a callback that reports results or errors back to the view. On the first
 * refresh, a file-cached copy of an earlier first page is shown at once. The first successful
 * fresh first page is then written back to that cache. The page counter moves before the request
 * and is undone on failure, so a retry asks for the same page again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.PunchInRecClassResponse;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class AttendanceRecPresenterImpl extends BaseMvpPresenter<AttendanceAndPunchInContact.AttendanceRecView>
           implements AttendanceAndPunchInContact.AttendanceRecPresenter{
    /**
     * Stays true until a first-page response succeeds in either mode. Both branches share it, so
     * after one mode succeeds, the other mode neither reads nor writes its cache.
     */
    private boolean isFirst = true;
    /**
     * Reassigned on every call, and used both for the cache lookup and for storing the response in
     * the callback.
     */
    private String apiManageKey;
    private final AttendanceAndPunchInModelImpl attendanceAndPunchInModel = new AttendanceAndPunchInModelImpl();

    public AttendanceRecPresenterImpl(BaseView view){
        super(view);
    }

    @Override
    public void getListData(boolean isLoadMore) {
        // Load-more asks for the next page, and anything else restarts at page 1. For example,
        // after pages 1 and 2, load-more sends pageNo 3, and if that fails the counter drops back
        // to 2.
        if (isLoadMore){
            page++;
        }else {
            page = 1;
        }

        if (view.isByClassType()){
            Map<String,String> params = new HashMap<>();
            // flg is sent only when present, but closureflg is always sent, as an empty string
            // when the view has none.
            if (!TextUtils.isEmpty(view.getFlg())) {
                params.put("flg", view.getFlg());
            }
            if (!StringUtils.isEmptyString(view.getClosureflg())) {
                params.put("closureflg", view.getClosureflg());
            }else {
                params.put("closureflg", "");
            }
            params.put("pageNo",String.valueOf(page));
            // Class mode fetches 50 rows per page, while student mode fetches 10.
            params.put("pageSize","50");
            if (!TextUtils.isEmpty(view.getKeyWords())){
                params.put("className",view.getKeyWords());
            }
            // The key includes the suffix from UserRepository, so each suffix gets its own cache
            // entry, and it differs from the student-mode key.
            apiManageKey = "appPunchRecordByClass" + UserRepository.getInstance().getCacheKeySuffix() +"1";

            // Show the cached first page while the first request is in flight
            if (isFirst && !isLoadMore){
                PunchInRecClassResponse recClassResponse = FileCacheManager.getInstance(MyApplication.getContext()).getCache(apiManageKey, PunchInRecClassResponse.class);
                if (recClassResponse!=null) {
                    if (recClassResponse.getPager()!=null) {
                        view.onTotalRowsNum(recClassResponse.getPager().getTotalRows());
                    }
                    // Cached data is delivered as a fresh list (isLoadMore false), so the network
                    // result, also non-append, replaces it rather than adding to it.
                    view.getClassListDataSuccess(recClassResponse.data,false);
                }
            }
            attendanceAndPunchInModel.getRecByClass(params, new CommonCallback<PunchInRecClassResponse>() {
                @Override
                public void onError(String msg) {
                    view.showLoading(false);
                    view.getListDataFail(msg);
                    // After a failed refresh, page falls from 1 to 0, so the next load-more
                    // increments it and asks for page 1 again.
                    page--;
                }

                @Override
                public void onSuccess(PunchInRecClassResponse response) {
                    view.showLoading(false);
                    if (response.isSucceed()) {
                        // Only the first refresh is cached; later refreshes and load-more pages
                        // never overwrite it.
                        if (isFirst && !isLoadMore) {
                            isFirst = false;
                            FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(apiManageKey,response);
                        }
                        // The total is updated only when no keyword is set, so a filtered search
                        // does not replace the unfiltered count.
                        if (response.getPager()!=null && TextUtils.isEmpty(view.getKeyWords())) {
                            view.onTotalRowsNum(response.getPager().getTotalRows());
                        }
                        view.getClassListDataSuccess(response.data, isLoadMore);
                        // For example, currentPage 3 of totalPages 3 stops further paging. With no
                        // pager, noMoreData is never signalled.
                        if (response.getPager() != null && response.getPager().getCurrentPage() >= response.getPager().getTotalPages()){
                            view.noMoreData();
                        }
                    }else {
                        // A server-side failure is handled like a network error, including rolling
                        // back the page.
                        view.getListDataFail(response.errmsg);
                        page--;
                    }
                }
            });
        }else {
            // Mirrors the class branch, with its own cache key, page size, keyword parameter and
            // view callbacks.
            Map<String,String> params = new HashMap<>();
            if (!TextUtils.isEmpty(view.getFlg())) {
                params.put("flg", view.getFlg());
            }
            if (!StringUtils.isEmptyString(view.getClosureflg())) {
                params.put("closureflg", view.getClosureflg());
            }else {
                params.put("closureflg", "");
            }
            params.put("pageNo",String.valueOf(page));
            params.put("pageSize","10");
            if (!TextUtils.isEmpty(view.getKeyWords())){
                // The keyword filters by student name here, instead of by class name.
                params.put("stname",view.getKeyWords());
            }

            apiManageKey = "appPunchRecordByStid" + UserRepository.getInstance().getCacheKeySuffix();
            // Show the cached first page while the first request is in flight
            if (isFirst && !isLoadMore){
                PunchInRecStuResponse recStuResponse = FileCacheManager.getInstance(MyApplication.getContext()).getCache(apiManageKey, PunchInRecStuResponse.class);
                if (recStuResponse!=null) {
                    if (recStuResponse.getPager()!=null) {
                        view.onTotalRowsNum(recStuResponse.getPager().getTotalRows());
                    }
                    view.getStuListDataSuccess(recStuResponse.data,false);
                }
            }
            attendanceAndPunchInModel.getRecordByStu(params, new CommonCallback<PunchInRecStuResponse>() {
                @Override
                public void onError(String msg) {
                    view.showLoading(false);
                    view.getListDataFail(msg);
                    page--;
                }

                @Override
                public void onSuccess(PunchInRecStuResponse response) {
                    view.showLoading(false);
                    if (response.isSucceed()) {
                        // Same first-refresh caching rule as in class mode, using the student
                        // cache key.
                        if (isFirst && !isLoadMore) {
                            isFirst = false;
                            FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(apiManageKey,response);
                        }
                        if (response.getPager()!=null && TextUtils.isEmpty(view.getKeyWords())) {
                            view.onTotalRowsNum(response.getPager().getTotalRows());
                        }
                        view.getStuListDataSuccess(response.data, isLoadMore);
                        // The same end-of-data rule applies here: it needs a pager and currentPage
                        // at least totalPages.
                        if (response.getPager() != null && response.getPager().getCurrentPage() >= response.getPager().getTotalPages()){
                            view.noMoreData();
                        }
                    }else {
                        view.getListDataFail(response.errmsg);
                        page--;
                    }
                }
            });
        }

    }

}
