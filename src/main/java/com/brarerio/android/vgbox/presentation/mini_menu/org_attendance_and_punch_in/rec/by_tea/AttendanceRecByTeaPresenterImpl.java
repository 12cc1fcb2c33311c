/*
 * Loads the teacher attendance record list one page at a time, taking the filter flag and keywords
 * from the view and reporting rows, totals, errors and end of data back to it. On the first
 * refresh a file-cached first page is shown at once, then the request goes out, and the first
 * successful refresh stores its response as the new cache. The page counter and the isFirst flag
 * persist between calls and are changed inside the callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.by_tea;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.PunchInRecByTeaResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class AttendanceRecByTeaPresenterImpl extends BaseMvpPresenter<AttendanceAndPunchInContact.AttendanceRecByTeaView>
        implements AttendanceAndPunchInContact.AttendanceRecByTeaPresenter {


    private final AttendanceAndPunchInModelImpl attendanceAndPunchInModel;

    public AttendanceRecByTeaPresenterImpl(BaseView view) {
        super(view);
        attendanceAndPunchInModel = new AttendanceAndPunchInModelImpl();
    }

    /**
     * Stays true until a refresh succeeds, so a failed first refresh still reads the cache next
     * time; once it is false, the cache is neither read nor written again.
     */
    private boolean isFirst = true;
    /**
     * Rebuilt on every call from a fixed prefix, the user repository's cache key suffix and a
     * trailing 1; the same key is read before the request and written on success.
     */
    private String apiManageKey;

    @Override
    public void getListData(final boolean isLoadMore) {
        // A refresh always restarts at page 1. Load-more moves to the next page, and the callbacks
        // step back on failure.
        // A failed refresh keeps at least page 1, as a cached first page may be shown.
        final int prevPage = Math.max(page, 1);
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        // Each request asks for one page of 50 rows; flg and name are added only when non-empty,
        // so blank keywords request the unfiltered list.
        Map<String, String> queryMap = new HashMap<>();
        if (!TextUtils.isEmpty(view.getFlg())) {
            queryMap.put("flg", view.getFlg());
        }
        queryMap.put("pageNo", String.valueOf(page));
        queryMap.put("pageSize", "50");
        if (!TextUtils.isEmpty(view.getKeyWords())) {
            queryMap.put("name", view.getKeyWords());
        }

        apiManageKey = "appGetAttendRecordByTea" + UserRepository.getInstance() .getCacheKeySuffix() + 1;
        // The cached page is passed with isLoadMore false, so the network result that follows
        // replaces it instead of being appended.
        if (isFirst && !isLoadMore) {
            //读取缓存
            PunchInRecByTeaResponse response = FileCacheManager.getInstance(MyApplication.getContext()).getCache(apiManageKey, PunchInRecByTeaResponse.class);
            if (response != null) {
                if (response.getPager() != null) {
                    view.onTotalRowsNum(response.getPager().getTotalRows());
                }
                view.getListDataSuccess(response.data, false);
            }
        }

        attendanceAndPunchInModel.getRecByTea(queryMap, new CommonCallback<PunchInRecByTeaResponse>() {
            @Override
            public void onError(String errorMsg) {
                view.showLoading(false);
                view.getListDataFail(errorMsg);
                // This rolls back the page so a retry asks for the same page. After a failed
                // refresh, page returns to the page of the list still shown.
                page = prevPage;
            }

            @Override
            public void onSuccess(PunchInRecByTeaResponse obj) {
                view.showLoading(false);
                if (obj.isSucceed()) {
                    if (isFirst && !isLoadMore) {
                        isFirst = false;
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(apiManageKey, obj);
                    }

                    // Totals change only when no keyword is set, so a name search keeps the count
                    // of the whole list.
                    if (obj.getPager() != null && TextUtils.isEmpty(view.getKeyWords())) {
                        view.onTotalRowsNum(obj.getPager().getTotalRows());
                    }
                    view.getListDataSuccess(obj.data, isLoadMore);
                    // Example: currentPage 3 with totalPages 3 ends paging, while a response with
                    // no pager never calls noMoreData.
                    if (obj.getPager() != null && obj.getPager().getCurrentPage() >= obj.getPager().getTotalPages()) {
                        view.noMoreData();
                    }
                } else {
                    // A response not marked succeeded counts as a failure: its errmsg goes to the
                    // view and the page rolls back as in onError.
                    view.getListDataFail(obj.errmsg);
                    page = prevPage;
                }
            }
        });
    }
}
