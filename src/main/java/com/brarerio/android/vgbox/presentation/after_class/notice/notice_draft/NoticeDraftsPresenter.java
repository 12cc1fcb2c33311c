/*
 * Fetches draft pages and deletes drafts through OrgNotificationModel, then reports the results to
 * the view. Each list request carries fixed filter values, a page size of 20 and a page number
 * from the inherited paging state. A delete sends the draft id with a fixed flag through the
 * update call. List callbacks return early once the view is finishing, so they touch no UI after
 * the activity goes away.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_draft;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CreateDraftBean;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModel;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModelImpl;

import java.util.HashMap;
import java.util.Map;

public class NoticeDraftsPresenter extends BaseListPresenter<NoticeDraftsContract.View> implements NoticeDraftsContract.Presenter {

    private OrgNotificationModel model;
    private Context context;
    private NoticeDraftsContract.View mView;

    public NoticeDraftsPresenter(BaseView baseView, Context context) {
        super(baseView);
        // The cast requires baseView to implement NoticeDraftsContract.View; any other BaseView
        // fails here.
        this.mView = (NoticeDraftsContract.View) baseView;
        this.context = context;
        this.model = new OrgNotificationModelImpl();
    }

    @Override
    public void deleteDraft(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("delflg", "01");
        map.put("id", id);
        // A response that arrives but reports failure goes to onDeleteFail with its errmsg, the
        // same as a transport error.
        model.updateNoticeDraft(map, new CommonCallback<CreateDraftBean>() {
            @Override
            public void onError(String error) {
                mView.onDeleteFail(error);
            }

            @Override
            public void onSuccess(CreateDraftBean response) {
                if (response.isSucceed()) {
                    mView.onDeleteSuccess();
                } else {
                    mView.onDeleteFail(response.errmsg);
                }
            }
        });
    }

    @Override
    public void getDraftsList(final boolean loadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("timeFlg", "00");
        map.put("type", "11");
        map.put("pageSize", "20");
        // The page number comes from the inherited nextPageNumber, based on whether this request
        // is a load-more.
        map.put("pageNo", nextPageNumber(loadMore));
        model.findNoticeDrafts(map, new CommonCallback<NotificationBean>() {
            @Override
            public void onError(String error) {
                // The activity may already be finishing when the response arrives; the result is
                // then dropped.
                if (mView.isViewFinished()) {
                    return;
                }
                mView.getListDataFail(error);
            }

            @Override
            public void onSuccess(NotificationBean response) {
                if (mView.isViewFinished()) {
                    return;
                }
                if (response.isSucceed()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        mView.getListDataSuccess(response.getData(), loadMore);
                    } else {
                        // An empty page goes to the inherited setViewStatus with currentPage
                        // instead of getListDataSuccess, so this branch leaves the view's list
                        // unchanged.
                        setViewStatus(currentPage);
                    }
                    // Also runs for empty pages. For example, currentPage 2 of totalPages 3 gives
                    // false, and 3 of 3 gives true, which closes load-more.
                    mView.noMoreData(response.getPager().getCurrentPage() >= response.getPager().getTotalPages());
                } else {
                    mView.getListDataFail(response.errmsg);
                }
            }
        });
    }
}
