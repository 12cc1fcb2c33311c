/*
 * Holds the comment, collect and praise state for an info detail screen as LiveData that views
 * observe. Each action method starts a request through InfoDetailModel, InfoDetailBiz or
 * CreateShareDataSource. Its callback wraps the outcome in BaseResult.success or BaseResult.fail
 * and posts it to that action's own MutableLiveData. Collect and praise successes are also
 * broadcast on the default EventBus as InfoCollectEvent or InfoPraiseEvent. Only the comment-list
 * and child-comment-list subscriptions are kept, so a newer load cancels the older one and
 * onCleared cancels both.
 */
package com.brarerio.android.vgbox.activity.info_detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.info_detail.bean.CollectResult;
import com.brarerio.android.vgbox.activity.info_detail.bean.PraiseResult;
import com.brarerio.android.vgbox.activity.information.InfoDetailBiz;
import com.brarerio.android.vgbox.bean.ChildCommentResponse;
import com.brarerio.android.vgbox.bean.CommentResponse;
import com.brarerio.android.vgbox.bean.CommitComment2Response;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.event.InfoCollectEvent;
import com.brarerio.android.vgbox.event.InfoPraiseEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;

public class InfoDetailViewModel extends ViewModel {
    /**
     * Held so that a repeated getCommentList call can cancel the previous request; null until the
     * first call.
     */
    private Subscription commentListSubscription;
    private Subscription childCommentListSubscription;

    private final InfoDetailModel infoDetailModel;

    /**
     * Each field below receives results only from its matching action method and is exposed
     * unchanged by a getter, so observers see every outcome, failures included, on the same
     * LiveData.
     */
    private final MutableLiveData<BaseResult<CommentResponse>> commentListResult;
    private final MutableLiveData<BaseResult<ChildCommentResponse>> childCommentListResult;
    private final MutableLiveData<BaseResult<String>> commitComment1Result;
    private final MutableLiveData<BaseResult<CommitComment2Response>> commitComment2Result;
    private final MutableLiveData<BaseResult<CollectResult>> collectResult;
    private final MutableLiveData<BaseResult<PraiseResult>> praiseResult;
    private final MutableLiveData<BaseResult<String>> deleteCommentResult;

    public InfoDetailViewModel() {
        infoDetailModel = new InfoDetailModel();

        commentListResult = new MutableLiveData<>();
        childCommentListResult = new MutableLiveData<>();
        commitComment1Result = new MutableLiveData<>();
        commitComment2Result = new MutableLiveData<>();
        collectResult = new MutableLiveData<>();
        praiseResult = new MutableLiveData<>();
        deleteCommentResult = new MutableLiveData<>();
    }

    public void comment1(String ntype, String sid, String touid, String comment) {
        infoDetailModel.comment1(ntype, sid, touid, comment).subscribe(new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure becomes a fail result whose message comes from
                // NetworkUtil.getNetworkErrorTip rather than from the raw exception.
                commitComment1Result.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
            }

            @Override
            public void onNext(ResponseData responseData) {
                // A response can arrive normally yet report failure; isSucceed separates that
                // case, and the server's errmsg is passed on as the failure text.
                if (responseData.isSucceed()) {
                    // On success the posted value is the sid argument captured from the call, not
                    // anything from the response body, so observers get back the sid they sent.
                    commitComment1Result.postValue(BaseResult.success(sid));
                } else {
                    commitComment1Result.postValue(BaseResult.fail(responseData.errmsg));
                }
            }
        });
    }

    public void comment2(String ntype, String touid, String comment, String scid, String rtype, String replyid, String replyContent) {
        infoDetailModel.comment2(ntype, touid, comment, scid, rtype, replyid, replyContent).subscribe(new Subscriber<CommitComment2Response>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                commitComment2Result.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
            }

            @Override
            public void onNext(CommitComment2Response commitComment2Response) {
                if (commitComment2Response.isSucceed()) {
                    // Unlike comment1, the whole response is forwarded, so the observer can read
                    // the data the server returned.
                    commitComment2Result.postValue(BaseResult.success(commitComment2Response));
                } else {
                    commitComment2Result.postValue(BaseResult.fail(commitComment2Response.errmsg));
                }
            }
        });
    }

    public void deleteComment(String id, String type) {
        infoDetailModel.deleteComment(id, type).subscribe(new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                deleteCommentResult.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
            }

            @Override
            public void onNext(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    // Success carries null data, so the observer must already know which id it
                    // asked to delete.
                    deleteCommentResult.postValue(BaseResult.success(null));
                } else {
                    deleteCommentResult.postValue(BaseResult.fail(responseData.errmsg));
                }
            }
        });
    }

    public void getChildCommentList(String scId, int num) {
        // Cancelling the previous subscription first means a slower earlier request can no longer
        // post over the result of this one.
        if (childCommentListSubscription != null) {
            childCommentListSubscription.unsubscribe();
        }
        childCommentListSubscription = infoDetailModel.getChildCommentList(scId, num).subscribe(new Subscriber<ChildCommentResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                childCommentListResult.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
            }

            @Override
            public void onNext(ChildCommentResponse childCommentResponse) {
                if (childCommentResponse.isSucceed()) {
                    childCommentListResult.postValue(BaseResult.success(childCommentResponse));
                } else {
                    childCommentListResult.postValue(BaseResult.fail(childCommentResponse.errmsg));
                }
            }
        });
    }

    public MutableLiveData<BaseResult<ChildCommentResponse>> getChildCommentListResult() {
        return childCommentListResult;
    }

    public MutableLiveData<BaseResult<CollectResult>> getCollectResult() {
        return collectResult;
    }

    public void getCommentList(int pageIndex, int pageSize, String ntype, String sid) {
        if (commentListSubscription != null) {
            commentListSubscription.unsubscribe();
        }
        // Uses the same cancel-then-replace pattern as getChildCommentList. For example,
        // requesting page 1 and then page 2 quickly unsubscribes the page 1 request, so only page
        // 2's outcome reaches commentListResult unless page 1 had already posted.
        commentListSubscription = infoDetailModel.getCommentList(pageIndex, pageSize, ntype, sid).subscribe(new Subscriber<CommentResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                commentListResult.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
            }

            @Override
            public void onNext(CommentResponse commentResponse) {
                if (commentResponse.isSucceed()) {
                    // postValue is used even though callbacks already run on the main thread. It
                    // dispatches later, and if two values are posted before dispatch, observers
                    // see only the last.
                    commentListResult.postValue(BaseResult.success(commentResponse));
                } else {
                    commentListResult.postValue(BaseResult.fail(commentResponse.errmsg));
                }
            }
        });
    }

    public MutableLiveData<BaseResult<CommentResponse>> getCommentListResult() {
        return commentListResult;
    }

    public MutableLiveData<BaseResult<String>> getCommitComment1Result() {
        return commitComment1Result;
    }

    public MutableLiveData<BaseResult<CommitComment2Response>> getCommitComment2Result() {
        return commitComment2Result;
    }

    public MutableLiveData<BaseResult<String>> getDeleteCommentResult() {
        return deleteCommentResult;
    }

    public MutableLiveData<BaseResult<PraiseResult>> getPraiseResult() {
        return praiseResult;
    }

    @Override
    protected void onCleared() {
        // Only the two stored list subscriptions are cancelled here; the other actions keep no
        // Subscription to cancel.
        super.onCleared();
        if (commentListSubscription != null) {
            commentListSubscription.unsubscribe();
        }
        if (childCommentListSubscription != null) {
            childCommentListSubscription.unsubscribe();
        }
    }


    /**
     * Sends the collect flag together with the target id, type and nuid through a new
     * InfoDetailBiz instance, then reports the resulting state.
     */
    public void setCollect(final String flg,
                           final String fid,
                           final String ftype,
                           String nuid) {

        Map<String, String> paramsCollect = new HashMap<>();
        paramsCollect.put("flg", flg);
        paramsCollect.put("fid", fid);
        paramsCollect.put("ftype", ftype);
        paramsCollect.put("nuid", nuid);

        CommonUtil.removeMapEmptyValue(paramsCollect);

        // A fresh InfoDetailBiz is created per call; its callback reports failures as message
        // strings, so onError applies no NetworkUtil conversion.
        InfoDetailBiz biz = new InfoDetailBiz();

        biz.collect(paramsCollect, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errorMsg) {
                collectResult.postValue(BaseResult.fail(errorMsg));
            }

            @Override
            public void onSuccess(StringResponseData data) {
                if (data.isSucceed()) {
                    // The flag sent decides the reported state: flg "00" yields is_collect true,
                    // and any other value, including null, yields false.
                    boolean is_collect = "00".equals(flg);
                    CollectResult result = new CollectResult(ftype, fid, is_collect);

                    // The event is posted before the LiveData update and carries the same
                    // CollectResult instance.
                    EventBus.getDefault().post(new InfoCollectEvent(result));
                    collectResult.postValue(BaseResult.success(result));
                } else collectResult.postValue(BaseResult.fail(data.errmsg));
            }
        });
    }

    /**
     * 点赞/取消点赞
     *
     * @param praiseflg 点赞状态（00为点赞）
     * @param toId      点赞对象id
     * @param ptype     点赞类型
     * @param touid     用户id
     * @param orgid     机构id
     */
    public void setPraise(final String praiseflg, final String toId, final String ptype, String touid, String orgid) {

        Map<String, String> paramsPraise = new HashMap<>();
        paramsPraise.put("praiseflg", praiseflg);
        paramsPraise.put("toid", toId);
        paramsPraise.put("ptype", ptype);
        paramsPraise.put("touid", touid);
        paramsPraise.put("orgid", orgid);

        CommonUtil.removeMapEmptyValue(paramsPraise);

        // Unlike the other actions, praise goes through a new CreateShareDataSource that is given
        // a Subscriber directly, so this class does not set which schedulers its callbacks use.
        CreateShareDataSource dataSource = new CreateShareDataSource();

        dataSource.addPrise(paramsPraise, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                praiseResult.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
            }

            @Override
            public void onNext(StringResponseData data) {
                if (data.isSucceed()) {
                    // Mirrors setCollect: praiseflg "00" gives is_praised true and anything else
                    // gives false, and the PraiseResult keeps ptype and toId so receivers can
                    // match the item.
                    boolean is_praised = "00".equals(praiseflg);
                    PraiseResult result = new PraiseResult(ptype, toId, is_praised);

                    // Broadcast first as InfoPraiseEvent, then posted to praiseResult, both with
                    // the same PraiseResult object.
                    EventBus.getDefault().post(new InfoPraiseEvent(result));
                    praiseResult.postValue(BaseResult.success(result));
                } else praiseResult.postValue(BaseResult.fail(data.errmsg));
            }
        });
    }
}
