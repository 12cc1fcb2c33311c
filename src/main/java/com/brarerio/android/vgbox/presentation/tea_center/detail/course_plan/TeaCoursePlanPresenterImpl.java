/*
 * Fetches one page of a teacher's course plan through TeaCenterModelImpl and reports the outcome
 * to the view. Each call builds the request from the view's uid and type plus the page counter,
 * then on success hands the rows to the view, and on either failure path shows the error and steps
 * the counter back. When the response carries pager data, the view also gets the total row count
 * and is told when the last page has been reached.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_plan;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TeaCoursePlanResponse;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

import java.util.HashMap;
import java.util.Map;

public class TeaCoursePlanPresenterImpl extends BaseMvpPresenter<TeaCenterContact.TeaCoursePlanView> implements TeaCenterContact.TeaCoursePlanPresenter {

    private TeaCenterContact.TeaCenterModel model;

    public TeaCoursePlanPresenterImpl(BaseView view) {
        super(view);

        model = new TeaCenterModelImpl();
    }

    @Override
    public void getListData(boolean loadmore) {
        // An empty uid means no request and no callback to the view.
        if (TextUtils.isEmpty(view.getUid())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Runs before page is read below, so the page number sent reflects whether this is a
        // load-more.
        updatePageNumber(loadmore);
        map.put("pageSize", "30");
        map.put("pageNo", page + "");
        map.put("uid", view.getUid());
        map.put("type", view.getType());
        model.getTeaCoursePlan(map, new CommonCallback<TeaCoursePlanResponse>() {
            @Override
            public void onError(String error) {
                view.showLoading(false);
                view.getListDataFail(error);
                // Both failure paths step page back by one, undoing the change updatePageNumber
                // made for this request.
                page--;
            }

            @Override
            public void onSuccess(TeaCoursePlanResponse response) {
                if (response.isSucceed()) {
                    view.getListDataSuccess(response.data, loadmore);
                } else {
                    view.getListDataFail(response.errmsg);
                    page--;
                }
                // The pager is read even when the response reports failure. Example: currentPage 3
                // with totalPages 3 triggers noMoreData, while currentPage 2 of 3 leaves load-more
                // enabled.
                if ((response.getPager() != null)) {
                    view.onTotalRowsUpdate(response.getPager().getTotalRows());
                    if (response.getPager().getCurrentPage() >= response.getPager().getTotalPages()) {
                        view.noMoreData();
                    }
                }
            }
        });
    }
}
