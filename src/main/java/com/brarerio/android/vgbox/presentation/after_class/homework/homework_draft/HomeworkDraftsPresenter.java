/*
 * Loads homework drafts page by page through AfterClassModel and deletes a draft by sending an
 * update request for that id. Results go to the contract view. Each callback first checks whether
 * the view has finished, so a response that arrives after the screen has closed changes nothing.
 * The page number comes from the base presenter's page state through nextPageNumber(loadMore). A
 * page with no rows is passed back to that base through setViewStatus(currentPage) instead of to
 * the view.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_draft;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.HomeworkDraftsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModel;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModelImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages through the homework drafts, 20 at a time, and deletes one by marking it deleted.
 */
public class HomeworkDraftsPresenter extends BaseListPresenter<HomeworkDraftsContract.View> implements HomeworkDraftsContract.Presenter {

    private AfterClassModel model;

    public HomeworkDraftsPresenter(BaseView view) {
        super(view);
        model = new AfterClassModelImpl();
    }

    @Override
    public void getDraftsList(final boolean loadMore) {
        // The page size sent here is a string. Any other page size must match what the screen
        // expects per page.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "20");
        // With loadMore false, the base presenter supplies the page for a fresh first load. With
        // loadMore true, it supplies the page after the current one.
        params.put("pageNo", nextPageNumber(loadMore));
        model.findHomeworkDraftsList(params, new CommonCallback<HomeworkDraftsBean>() {
            @Override
            public void onError(String error) {
                // Once the view has finished, the result is dropped, so no widget of a closed
                // screen is touched.
                if (view.isViewFinished()) return;
                view.getListDataFail(error);
            }

            @Override
            public void onSuccess(HomeworkDraftsBean response) {
                if (view.isViewFinished()) return;
                if (response.isSucceed()) {
                    // Only a non-empty page reaches getListDataSuccess. A null or empty list goes
                    // to setViewStatus with the base presenter's current page, which decides how
                    // the empty state shows.
                    if (response.data != null && response.data.size() > 0) {
                        view.getListDataSuccess(response.data, loadMore);
                    } else {
                        setViewStatus(currentPage);
                    }
                    // Without a pager the view's no-more state is left as it was.
                    if (response.getPager() != null) {
                        // The page counts as the last one once the current page reaches the total.
                        // For example, page 3 of 3 gives true, and page 1 of 0 (no drafts) also
                        // gives true.
                        view.noMoreData(response.getPager().getCurrentPage() >= response.getPager().getTotalPages());
                    }
                } else {
                    // A reply the server marks as failed reports its errmsg through the same path
                    // as a network error.
                    view.getListDataFail(response.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteDraft(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Deletion is an update of the draft with id and delflg, not a separate delete call.
        params.put("delflg", "01");
        model.updateHomeworkDraft(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                if (view.isViewFinished()) return;
                view.onDeleteFail(error);
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (view.isViewFinished()) return;
                // A server-side failure is reported with errmsg through onDeleteFail, the same as
                // a network error.
                if (response.isSucceed()) {
                    view.onDeleteSuccess();
                } else {
                    view.onDeleteFail(response.errmsg);
                }
            }
        });
    }
}
