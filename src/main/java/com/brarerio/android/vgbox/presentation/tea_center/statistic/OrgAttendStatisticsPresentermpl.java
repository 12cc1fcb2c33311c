/*
 * Loads one page of organisation attendance statistics and hands the result back to the view. It
 * builds the query from the view's sort flag and date range and from the inherited page counter,
 * then calls the model. The callback hides loading, passes the attendance percentage and the rows
 * to the view, and reports when the last page is reached. A failed load-more request steps the
 * inherited currentPage back. Callbacks that arrive after the view is finishing are ignored.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.bean.OrgStatisticsResponse;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

import java.util.HashMap;
import java.util.Map;

public class OrgAttendStatisticsPresentermpl extends BaseListPresenter<TeaCenterContact.OrgAttendStatisticsView> implements TeaCenterContact.OrgAttendStatisticsPresenter {

    TeaCenterContact.TeaCenterModel model;

    public OrgAttendStatisticsPresentermpl(BaseView view) {
        super(view);
        // Each presenter instance creates its own model for the network call.
        model = new TeaCenterModelImpl();
    }

    @Override
    public void getListData(final boolean loadMore) {
        Map<String,String> params = new HashMap<>();
        // An empty sort flag, start time or end time is left out of the query rather than sent
        // blank.
        if(!TextUtils.isEmpty(view.getSortFlag())) {
            params.put("flg",view.getSortFlag());
        }
        // The page size is fixed at 50 rows per request.
        params.put("pageSize","50");
        params.put("pageNo",nextPageNumber(loadMore));
        if(!TextUtils.isEmpty(view.getStartTime())) {
            params.put("starttime",view.getStartTime());
        }
        if(!TextUtils.isEmpty(view.getEndTime())) {
            params.put("endtime",view.getEndTime());
        }
        view.showLoading(true);
        model.getOrgAttendStatistics(params, new CommonCallback<OrgStatisticsResponse>() {
            @Override
            public void onSuccess(OrgStatisticsResponse response) {
                // Returns before touching the view at all, so a closing activity is never updated
                // and the loading indicator is not dismissed.
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                if (response.isSucceed()) {
                    // The response percentage is scaled to a 0–100 value, so 0.875 becomes 87.5
                    // against a max of 100.
                    view.onAttendPercent(response.percentage * 100.0,100);
                    view.getListDataSuccess(response.data,loadMore);
                } else {
                    view.getListDataFail(response.errmsg);
                    if (loadMore) {
                        // Rolls the page counter back after a failed load-more, so the next
                        // load-more asks for the same page again.
                        currentPage--;
                    }
                }
                // Runs after both success and failure; with currentPage 3 and totalPages 3 the
                // view is told there is no more data.
                ListResponseData.PagerBean pager = response.pager;
                if(pager != null && pager.currentPage >= pager.totalPages) {
                    view.noMoreData();
                }
            }

            @Override
            public void onError(String message) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                view.getListDataFail(message);
                if (loadMore) {
                    currentPage--;
                }
            }
        });
    }
}
