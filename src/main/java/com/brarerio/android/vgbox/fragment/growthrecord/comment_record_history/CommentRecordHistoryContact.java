/*
 * Groups the view, presenter and model interfaces for the comment-record history screen. The
 * presenter takes a list position from the view and asks the model to load, delete or save. It
 * then reports success or failure back through the view's matching callbacks. getId supplies the
 * record id that delete and save send.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CommentRecordHistoryData;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.List;

public class CommentRecordHistoryContact {
    public interface CommentRecordHistoryView extends BaseListView<CommentRecordHistoryPresenter,
            List<CommentRecordHistoryData.DataBean>>{
        void onDeleteSuccess(int position);
        void onDeleteFailed(String err);
        void onSaveToMoudleSuccess(int position);
        void onSaveToMoudleFailed(String err);
        /**
         * Id the presenter sends to the model for delete and saveToMoudle; the position passed
         * alongside is only echoed back in the success callbacks.
         */
        String getId();
    }

    public interface CommentRecordHistoryPresenter{
        void delete(int position);
        void saveToMoudle(int position);
        void getListData(boolean showDialog);
    }

    /**
     * Every method reports through CommonCallback, with onError for both transport failures and
     * unsuccessful responses.
     */
    public interface CommentRecordHistoryModel {
        void deleteCommentRecord(String id,CommonCallback<ResponseData> callback);
        void getCommentRecordHistoryList(CommonCallback<List<CommentRecordHistoryData.DataBean>> callback);
        void saveToMoudle(String id,CommonCallback<ResponseData> callback);
    }
}
