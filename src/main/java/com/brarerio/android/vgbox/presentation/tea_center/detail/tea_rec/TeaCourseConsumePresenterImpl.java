/*
 * Loads pages of 30 course-consumption records for the view's uid through TeaCenterModel and
 * reports the result to the view. getListData moves the inherited page counter according to
 * loadMore and sends pageSize, pageNo and uid. A succeeded response passes its rows on. Any other
 * response or error rolls the page back and reports a message. Whenever the response has pager
 * data, it decides noMoreData and supplies the total row count.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TeaCourseConsumeRecResponse;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

import java.util.HashMap;
import java.util.Map;

public class TeaCourseConsumePresenterImpl extends BaseMvpPresenter<TeaCenterContact.TeaCourseConsumeView>
        implements TeaCenterContact.TeaCourseConsumePresenter {
    private TeaCenterContact.TeaCenterModel model;

    public TeaCourseConsumePresenterImpl(BaseView baseView) {
        super(baseView);
        model = new TeaCenterModelImpl();
    }

    @Override
    public void getListData(final boolean loadMore) {
        // With no uid it returns before touching the page counter, so no request is made and no
        // view callback follows.
        if (TextUtils.isEmpty(view.getUid()))
            return;

        Map<String, String> map = new HashMap<>();
        // The page counter must be updated before pageNo is read from it on the next lines.
        updatePageNumber(loadMore);
        map.put("pageSize", "30");
        map.put("pageNo", page+"");
        map.put("uid", view.getUid());

        model.getTeaCourseConsumeRec(map, new CommonCallback<TeaCourseConsumeRecResponse>() {
            @Override
            public void onSuccess(TeaCourseConsumeRecResponse response) {
                if (response.isSucceed()) {
                    view.getListDataSuccess(response.data, loadMore);
                } else {
                    // Rolling back undoes the advance, so a retry asks for the same page again.
                    // For example, a load-more that moved page from 2 to 3 and then failed leaves
                    // page at 2.
                    page--;
                    view.getListDataFail(response.errmsg);
                }

                // This check runs even for a failed response. For example, with currentPage 3 and
                // totalPages 3 the view is told there is no more data.
                if(response.getPager() != null && response.getPager().getCurrentPage() >= response.getPager().getTotalPages()){
                    view.noMoreData();
                }
                if(response.getPager() != null)view.onTotalRows(response.getPager().getTotalRows());
            }

            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.getListDataFail(msg);
                // The page is rolled back here too, so after a network error the next load-more
                // requests the same page again.
                page--;
            }
        });
    }
}
