/*
 * Builds request maps for writing, listing and deleting comments on a daily summary from the
 * View's current field values, passes them to the comment model, and routes each result back to
 * the View. Every request carries the current user's authId. Writing and deleting both report
 * through onSuccess or onFail, while listing calls showComments for a non-empty list and
 * onNoCommentsData otherwise.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary.DailySummaryDetails;

import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DailySummaryCommentsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.daily_summary.DailySummaryCommentModel;
import com.brarerio.android.vgbox.domain.daily_summary.DailySummaryCommentModelImpl;

import java.util.HashMap;
import java.util.Map;

public class DailySummaryDetailsActivityPresenter implements DailySummaryDetailsActivityContract.Presenter {
    private DailySummaryCommentModel model;
    private DailySummaryDetailsActivityContract.View view;

    public DailySummaryDetailsActivityPresenter(DailySummaryDetailsActivityContract.View view) {
        this.view = view;
        // Each presenter creates its own model instance.
        this.model = new DailySummaryCommentModelImpl();
    }

    @Override
    public void writeComment() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("type", view.getType());
        // Only replies ("01") carry id, the comment or reply being answered, and currentid, the
        // top-level thread; a top-level comment omits both keys.
        if (view.getType().equals("01")) {
            map.put("id", view.getFid());
            map.put("currentid", view.getCurrentid());
        }
        // These keys are sent for both comments and replies.
        map.put("sumid", view.getSumid());
        map.put("comment", view.getComment());
        map.put("touid", view.getTouid());
        map.put("toorgid", view.getToorgid());
        model.writeComment(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                view.onSuccess();
            }

            @Override
            public void onError(String error) {
                view.onFail();
            }
        });
    }

    @Override
    public void getComments() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("sumid", view.getSumid());
        model.showComment(map, new CommonCallback<DailySummaryCommentsBean>() {
            @Override
            public void onSuccess(DailySummaryCommentsBean bean) {
                // A null list and an empty list are treated the same and both lead to
                // onNoCommentsData.
                if (bean.getCommentlist() != null && bean.getCommentlist().size() > 0) {
                    view.showComments(bean.getCommentlist());
                } else {
                    view.onNoCommentsData();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void deleteComment() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The id of the comment picked through the adapter's delete click.
        map.put("id", view.getCommentId());
        model.deleteComment(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                view.onSuccess();
            }

            @Override
            public void onError(String error) {
                view.onFail();
            }
        });
    }
}
