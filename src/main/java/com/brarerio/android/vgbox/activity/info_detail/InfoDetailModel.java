/*
 * Builds form-parameter maps for comment requests and hands them to the NewCommentApi service. It
 * returns RxJava 1 Observables that run the call on the IO scheduler and deliver results on the
 * Android main thread. Each method fills a fresh HashMap, passes it through
 * CommonUtil.removeMapEmptyValue, then calls the matching service method. Nothing is sent until a
 * caller subscribes, and the service instance is the only state the calls share.
 */
package com.brarerio.android.vgbox.activity.info_detail;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.NewCommentApi;
import com.brarerio.android.vgbox.bean.ChildCommentResponse;
import com.brarerio.android.vgbox.bean.CommentResponse;
import com.brarerio.android.vgbox.bean.CommitComment2Response;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoDetailModel {
    /**
     * Created once per model by RequestUtils.createService and reused by every request method.
     */
    private final NewCommentApi newCommentApi;

    public InfoDetailModel() {
        newCommentApi = RequestUtils.createService(NewCommentApi.class);
    }

    public Observable<ResponseData> comment1(String ntype, String sid, String touid, String comment) {
        Map<String, String> params = new HashMap<>();

        params.put("ntype", ntype);
        params.put("sid", sid);
        params.put("touid", touid);
        params.put("comment", comment);

        // Runs after every put, so whatever this helper does to the map applies to all four keys,
        // including ones whose argument was null.
        CommonUtil.removeMapEmptyValue(params);
        // subscribeOn moves the network call onto the IO pool, observeOn delivers onNext and
        // onError on the main thread, and unsubscribeOn keeps teardown off the main thread; the
        // other four methods use the same chain.
        return newCommentApi.comment1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<CommitComment2Response> comment2(String ntype, String touid, String comment, String scid, String rtype, String replyid, String replyContent) {
        Map<String, String> params = new HashMap<>();
        params.put("ntype", ntype);
        params.put("touid", touid);
        params.put("comment", comment);
        params.put("scid", scid);
        params.put("rtype", rtype);
        params.put("replyid", replyid);
        params.put("replyContent", replyContent);

        CommonUtil.removeMapEmptyValue(params);
        return newCommentApi.comment2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ResponseData> deleteComment(String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        CommonUtil.removeMapEmptyValue(params);
        return newCommentApi.deleteComment(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ChildCommentResponse> getChildCommentList(String scId, int num) {
        Map<String, String> params = new HashMap<>();
        params.put("scid", scId);
        // num is converted with String.valueOf, so 5 becomes "5"; unlike the String arguments, it
        // can never be null.
        params.put("num", String.valueOf(num));
        CommonUtil.removeMapEmptyValue(params);
        return newCommentApi.getChildCommentList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<CommentResponse> getCommentList(int pageIndex, int pageSize, String ntype, String sid) {
        Map<String, String> params = new HashMap<>();
        // The pageIndex argument is sent under the key pageNo; for example, pageIndex 2 and
        // pageSize 20 produce pageNo="2" and pageSize="20".
        params.put("pageNo", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("ntype", ntype);
        params.put("sid", sid);
        CommonUtil.removeMapEmptyValue(params);
        return newCommentApi.getCommentList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

}
