/*
 * Sends the comment-record history network calls and turns their results into CommonCallback
 * calls. Each method builds a cache key from a fixed prefix plus the current user's suffix and
 * subscribes through RxUtils with a BaseSubscriber. A response whose isSucceed is false is
 * reported as an error carrying its errmsg. Otherwise the data goes to onSuccess. onFinish does
 * nothing, so callers learn of completion only through onSuccess or onError.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CommentRecordHistoryData;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.List;

public class CommentRecordHistoryModelImpl implements CommentRecordHistoryContact.CommentRecordHistoryModel {


    /**
     * The service proxy is created once in the constructor and reused by all three calls.
     */
    private final ApiStores api;

    public CommentRecordHistoryModelImpl() {
        api = RequestUtils.createService(ApiStores.class);
    }

    @Override
    public void deleteCommentRecord(String id, final CommonCallback<ResponseData> callback) {
        // The suffix from UserRepository keeps cached responses separate for each user. Delete and
        // save use the same prefix.
        String cacheKey = "appPreserveRemarkRecord"+ UserRepository.getInstance().getCacheKeySuffix();
        // The id is sent with the fixed code "02" to the delete endpoint. Save sends "00" to its
        // own endpoint.
        RxUtils.addSubscription(api.deleteCommentRecordMoudle(id,"02"),new BaseSubscriber<ResponseData>(cacheKey) {


            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // A delivered response can still report failure. That case is routed to onError
                // with the server's message, so the callback never receives a failed ResponseData.
                if(responseData.isSucceed()){
                    callback.onSuccess(responseData);
                }else{
                    callback.onError(responseData.errmsg);
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getCommentRecordHistoryList(final CommonCallback<List<CommentRecordHistoryData.DataBean>> callback) {
        // The list request takes no id. The callback gets the inner data list rather than the
        // wrapper object.
        String cacheKey = "appQueryRemarkRecord"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getCommentRecordHistoryList(),new BaseSubscriber<CommentRecordHistoryData>(cacheKey) {


            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(CommentRecordHistoryData commentRecordHistoryData) {
                // On success only the data field is passed on. It may be empty, and the adapter
                // then shows no rows and no footer.
                if(commentRecordHistoryData.isSucceed()){
                    callback.onSuccess(commentRecordHistoryData.data);
                }else{
                    callback.onError(commentRecordHistoryData.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void saveToMoudle(String id, final CommonCallback<ResponseData> callback) {
        String cacheKey = "appPreserveRemarkRecord"+ UserRepository.getInstance().getCacheKeySuffix();
        // Same flow as delete, with the save endpoint and the code "00".
        RxUtils.addSubscription(api.saveCommentRecordToMoudle(id,"00"),new BaseSubscriber<ResponseData>(cacheKey) {


            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.isSucceed()){
                    callback.onSuccess(responseData);
                }else{
                    callback.onError(responseData.errmsg);
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
