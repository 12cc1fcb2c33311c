package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ChildCommentResponse;
import com.brarerio.android.vgbox.bean.CommentResponse;
import com.brarerio.android.vgbox.bean.CommitComment2Response;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * All endpoints take their arguments as query parameters on a POST. Per the notes below, a reply
 * needs the tocid of an already posted top-level comment. Every comment and reply under one share
 * carries the same targetuserid and targettype, so a reply must send the values of the share it
 * belongs to.
 */
public interface NewCommentApi {

    /**
     * 机构/商户/个人发表评论
     * @param params targetuserid targettype authId
     *               一个分享下的一级评论，在一级评论下的二级评论都属于同一targetuserid下
     *               targettype{
     *               1:个人信息 2:商家信息 3:机构信息
     *               }
     *               返回response 为 评论完成后的 顶部评论总数
     * @return
     */
    @POST("appAddShareComment")
    Observable<ResponseData> comment1(@QueryMap Map<String, String> params);
    
    /**
     * 机构/商户/个人回复评论
     * @param params targetuserid targettype authId tocid
     * @return 返回response 为 回复完成后的 顶部评论 备注：前提是有已发表的评论才可以回复评论 不然没有tocid 则无法进行二级评论
     */
    @POST("appAddShareReply")
    Observable<CommitComment2Response> comment2(@QueryMap Map<String, String> params);

    /**
     * 获取评论【获取某一个用户主页或者商家分享的第一页评论】
     * @param params targetuserid targettype authId page size
     *               备注：一个分享下的评论，targetuserid是相同的，并且targettype也是相同的
     * @return
     */
    @POST("appFindShareCommentList")
    Observable<CommentResponse> getCommentList(@QueryMap Map<String, String> params);
    
    /**
     * 获取二级评论 【获取某一个用户（或者商家？）分享的第一页回复】
     * @param params tocid
     * @return
     */
    @POST("appFindShareReplyList")
    Observable<ChildCommentResponse> getChildCommentList(@QueryMap Map<String, String> params);

    /**
     * 删除一级评论或者二级评论
     * @param params 如果是一级评论，传commentid；
     * 如果是二级评论，传replyid
     * @return
     */
    @POST("appDelShareComment")
    Observable<ResponseData> deleteComment(@QueryMap Map<String, String> params);
}
