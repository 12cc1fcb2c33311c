/*
 * Carries out the view's list, delete and save-to-template requests through a
 * CommentRecordHistoryModelImpl it creates itself. Delete and save show a loading state first. In
 * their callbacks, if the view has finished they return at once. Otherwise they call the view's
 * success or failure method and clear the loading state. The list request forwards its result
 * straight to the view with the showDialog flag it was given.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CommentRecordHistoryData;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.List;

public class CommentRecordHistoryPresenterImpl extends BaseListPresenter<CommentRecordHistoryContact.CommentRecordHistoryView>
        implements CommentRecordHistoryContact.CommentRecordHistoryPresenter{

    /**
     * Created in the constructor, so each presenter owns its own model instance.
     */
    CommentRecordHistoryContact.CommentRecordHistoryModel model;

    public CommentRecordHistoryPresenterImpl(BaseView view) {
        super(view);
        model = new CommentRecordHistoryModelImpl();
    }

    @Override
    public void delete(final int position) {
        // The loading state is shown before the request. It is cleared only in the callbacks, and
        // only when the view has not finished.
        view.showLoading(true);
        model.deleteCommentRecord(view.getId(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                // A finished view receives no callbacks and no loading reset, which avoids
                // updating a screen that is gone.
                if(view.isViewFinished()){
                    return;
                }

                // On delete, the failure or success callback runs before the loading state is
                // hidden. Save hides loading first.
                view.onDeleteFailed(errMsg);
                view.showLoading(false);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(view.isViewFinished()){
                    return;
                }

                view.onDeleteSuccess(position);
                view.showLoading(false);
            }
        });
    }

    @Override
    public void getListData(final boolean showDialog) {
        // This callback does not check isViewFinished. Results are passed on even after the view
        // has finished.
        model.getCommentRecordHistoryList( new CommonCallback<List<CommentRecordHistoryData.DataBean>>(){

            @Override
            public void onError(String errMsg) {
                view.getListDataFail(errMsg);
            }

            @Override
            public void onSuccess(List<CommentRecordHistoryData.DataBean> data) {
                view.getListDataSuccess(data,showDialog);
            }
        });
    }

    @Override
    public void saveToMoudle(final int position) {
        view.showLoading(true);
        model.saveToMoudle(view.getId(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                if(view.isViewFinished()){
                    return;
                }

                view.showLoading(false);
                view.onSaveToMoudleFailed(errMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(view.isViewFinished()){
                    return;
                }

                view.showLoading(false);
                // The position given to saveToMoudle is passed back unchanged, so the view knows
                // which row the save was for.
                view.onSaveToMoudleSuccess(position);
            }
        });
    }
}
