/*
 * Drives the comment-detail screen: it sends delete, post-reply and load requests for one comment
 * through an OnlineTutorialsModel and turns each asynchronous result into calls on the view. Every
 * request shows a loading indicator first, and each callback returns early if the view has
 * finished, otherwise hides the indicator and reports success or failure. The comment id is read
 * from the view at request time rather than stored in the presenter.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.comment_details;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.CommentDetailModel;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModel;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModelImpl;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsContract;

import java.util.HashMap;
import java.util.Map;

public class CommentDetailPresenterImpl extends BaseListPresenter<OnlineTutorialsDetailsContract.CommentDetailView> implements OnlineTutorialsDetailsContract.CommentDetailPresenter {
    private static final String TAG = "CommentDetailPresenterImpl";
    public CommentDetailPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    /**
     * One model instance per presenter, created when the presenter is constructed and shared by
     * all three requests.
     */
    OnlineTutorialsModel model = new OnlineTutorialsModelImpl();
    @Override
    public void deleteComment() {
        view.showLoading(true);
        model.doDeleteComment(view.getCommentId(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                // Returning before showLoading(false) means a finished view receives no further
                // calls at all.
                if (view.isViewFinished()) return;
                view.showLoading(false);
                Debug.log(TAG, msg);
                // The message is only logged; the view learns just that deletion did not succeed.
                view.onDeleteComment(false);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.onDeleteComment(data.isSucceed());
            }
        });
    }

    @Override
    public void doComment(String glidId, String commentId, String userUid, String content, String PicJson, String type) {
        // All six parameters go into the request map under fixed keys; HashMap accepts null
        // values, so a null argument is passed on as null rather than left out.
        Map<String, String> map = new HashMap<>();
        map.put("glid", glidId);
        map.put("commentId", commentId);
        map.put("userUid", userUid);
        map.put("content", content);
        map.put("picjson", PicJson);
        map.put("type", type);
        view.showLoading(true);
        model.doComment(map, new CommonCallback<ResponseData>() {

            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.onCommentFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                if (data.isSucceed()) {
                    view.onCommentSuccess();
                } else {
                    // A response that arrives but reports failure is shown with its errmsg,
                    // through the same view method as a transport error.
                    view.onCommentFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getListData(boolean isRefresh) {
        // An empty or null comment id fails at once with a fixed message, without showing loading
        // or contacting the model.
        if (TextUtils.isEmpty(view.getCommentId())) {
            view.getListDataFail("评论失败");
            return;
        }
        view.showLoading(true);
        model.getCommentAndReplayDetail(view.getCommentId(), new CommonCallback<CommentDetailModel>() {

            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(CommentDetailModel data) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                // On success the head comment is delivered before the reply list, with isRefresh
                // passed through unchanged; on failure noData runs before the error is reported.
                if (data.isSucceed()) {
                    view.onGetComment(data.commentInfo);
                    view.getListDataSuccess(data.replyList, isRefresh);
                } else {
                    view.noData();
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }
}
