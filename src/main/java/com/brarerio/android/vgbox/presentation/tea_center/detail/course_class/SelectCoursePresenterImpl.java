/*
 * Loads, page by page, the courses the teacher does not yet teach, 30 per request, and hands each
 * page to the selection view. The page number comes from the base list presenter's nextPageNumber.
 * On any failure currentPage is rolled back by one, so a failed page is not counted as loaded.
 * After every response the pager decides whether the view is told there is nothing more to load.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

class SelectCoursePresenterImpl extends BaseListPresenter<TeaCenterContact.SelectCourseView> implements TeaCenterContact.SelectCoursePresenter {

    private TeaCenterContact.TeaCenterModel model;

    public SelectCoursePresenterImpl(TeaCenterContact.SelectCourseView view) {
        super(view);
        model = new TeaCenterModelImpl();
    }

    @Override
    public void getListData(boolean isLoadMore) {
        // An empty uid skips the request, and neither the view nor currentPage is touched.
        if (TextUtils.isEmpty(view.getUid())) return;
        model.getTeacherExcludeCourse(nextPageNumber(isLoadMore), "30", view.getUid(), new CommonCallback<NewCourseBean>() {
            @Override
            public void onError(String e) {
                view.showLoading(false);
                view.getListDataFail(e);
                // This rollback pairs with the page advance from nextPageNumber, so a retry asks
                // for the same page again.
                currentPage--;
            }

            @Override
            public void onSuccess(NewCourseBean data) {
                if (data.isSucceed()) {
                    view.getListDataSuccess(data.data, isLoadMore);
                } else {
                    view.getListDataFail(data.errmsg);
                    currentPage--;
                }

                // This check runs after both success and business failure. Paging ends when there
                // is no pager, or when its current page has reached the total; for example,
                // current page 3 of 3 calls noMoreData.
                if ((data.getPager() != null && data.getPager().getCurrentPage() >= data.getPager().getTotalPages()) || data.getPager() == null) {
                    view.noMoreData();
                }
            }
        });
    }
}
