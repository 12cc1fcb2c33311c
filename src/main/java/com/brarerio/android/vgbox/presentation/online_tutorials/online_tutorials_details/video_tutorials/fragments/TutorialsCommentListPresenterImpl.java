/*
 * Carries out the comment screen's network actions: it builds parameter maps, calls the
 * online-tutorials model, and reports each result back through the view's callbacks. Every
 * callback first asks view.isViewFinished() and drops the result if the screen is gone. Delete and
 * comment requests bracket the call with showLoading(true) and showLoading(false); praise and list
 * requests do not. Paging state comes from the base list presenter, and getListData steps it back
 * after a failed load-more.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.fragments;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModel;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModelImpl;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsContract;

import java.util.HashMap;
import java.util.Map;

public class TutorialsCommentListPresenterImpl extends BaseListPresenter<OnlineTutorialsDetailsContract.TutorialsCommentListView>
        implements OnlineTutorialsDetailsContract.TutorialsCommentListPresenter {

    OnlineTutorialsModel model;

    public TutorialsCommentListPresenterImpl(BaseView view) {
        super(view);
        model = new OnlineTutorialsModelImpl();
    }

    @Override
    public void deleteComment(String id) {
        view.showLoading(true);
        model.doDeleteComment(id, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMessage) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                // A transport error is reported as an unsuccessful delete; its message is not
                // passed on.
                view.onDeleteComment(false);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                // The server's success flag decides whether the view reloads the list or shows a
                // failure toast.
                view.onDeleteComment(data.isSucceed());
            }
        });
    }

    @Override
    public void doComment(String glid, String commentId, String toUid, String content, String picjson, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("glid", glid);
        params.put("commentId", commentId);
        // The reply target's user id goes under the key userUid. For a top-level comment the
        // fragment passes an empty string here and in commentId.
        params.put("userUid", toUid);
        params.put("content", content);
        params.put("picjson", picjson);
        params.put("type", type);
        view.showLoading(true);
        model.doComment(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMessage) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                view.onCommentFailed(errorMessage);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                if (data.isSucceed()) {
                    view.onCommentSuccess();
                } else {
                    // A server-side rejection goes to the same failure callback as a transport
                    // error, carrying the server's errmsg.
                    view.onCommentFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void doPraise(String commentId, String delFlag, String toUid, int postion) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("delflg", delFlag);
        params.put("toUid", toUid);
        model.addCommentPraise(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMessage) {
                if (view.isViewFinished()) {
                    return;
                }
                view.onPraiseFailed(errorMessage);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) {
                    return;
                }
                if (data.isSucceed()) {
                    // delFlag is returned unchanged so the view can flip the exact state it sent.
                    view.onPraiseSuccess(delFlag, postion);
                } else {
                    view.onPraiseFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("glid", view.getGlid());
        params.put("sortType", view.getSortType());
        // The page number comes from the base presenter, chosen by whether this is a load-more.
        // The page size is fixed at 50.
        params.put("pageNo", nextPageNumber(isLoadMore));
        params.put("pageSize", "50");
        model.getCommentList(params, new CommonCallback<TutorialsCommentModel>() {
            @Override
            public void onError(String errorMessage) {
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(errorMessage);
                if (isLoadMore) {
                    // Steps currentPage back by one only for a failed load-more; a failed
                    // first-page request leaves it unchanged.
                    currentPage--;
                }
            }

            @Override
            public void onSuccess(TutorialsCommentModel data) {
                if (view.isViewFinished()) {
                    return;
                }
                if (data.isSucceed()) {
                    view.getListDataSuccess(data.list, isLoadMore);
                } else {
                    view.noData();
                    view.getListDataFail(data.errmsg);
                    if (isLoadMore) {
                        currentPage--;
                    }
                }
                // Runs after both branches, so an unsuccessful response also ends paging when its
                // pager reports the last page. Example: currentPage 3 with totalPages 3 calls
                // noMoreData, while 2 of 3 leaves load-more open.
                if (data.pager.getCurrentPage() >= data.pager.getTotalPages()) {
                    view.noMoreData();
                }
            }
        });
    }
}
