/*
 * Sends organization comment and like requests through OrgCommentApi with Retrofit callbacks.
 * Every call adds the current auth id from UserRepository, read at call time. Most calls also add
 * a device id from UUIDUtil, while replies and comment deletion are sent without it. Results come
 * back as BaseResponseBean through the caller's Callback.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.OrgCommentApi;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.UUIDUtil;

import retrofit2.Callback;

import brarerio.android.alivideo.base.BaseResponseBean;

public class OrgCommentDataSource {
    /**
     * Package-private, and created once per data source in the constructor.
     */
    OrgCommentApi orgCommentApi;
    public OrgCommentDataSource(){
        orgCommentApi = RequestUtils.createService(OrgCommentApi.class);
    }

    public void addCommentLike(String appNumId, Callback<BaseResponseBean> callback){
        // The like is tied both to the signed-in auth id and to the device UUID taken from the
        // application context. appNumId identifies the item being liked.
        orgCommentApi.addCommentLike(UserRepository.getInstance().getAuthId(),UUIDUtil.getMyUUID(MyApplication.getContext()),appNumId).enqueue(callback);
    }

    public void addOrgComment(String orgid, String descri, Callback<BaseResponseBean> callback){
        // The comment text descri is sent as it is, and orgid selects the organization it belongs
        // to.
        orgCommentApi.addOrgComment(UserRepository.getInstance().getAuthId(),UUIDUtil.getMyUUID(MyApplication.getContext()),orgid,descri).enqueue(callback);
    }

    public void addOrgCommentReply(String orgid, String commentid, String replyid, String descri, Callback<BaseResponseBean> callback){
        // No device UUID is sent for replies. commentid and replyid are passed in that order,
        // after orgid.
        orgCommentApi.addReplyOrgComment(UserRepository.getInstance().getAuthId(),orgid,commentid,replyid,descri).enqueue(callback);
    }

    public void addOrgLike(String orgid,String starlevel,Callback<BaseResponseBean> callback){
        // starlevel is passed as a String, so any range check is left to the caller or the server.
        orgCommentApi.addOrgLike(UserRepository.getInstance().getAuthId(),UUIDUtil.getMyUUID(MyApplication.getContext()),orgid,starlevel).enqueue(callback);
    }

    public void deleteCommentLike(String appLoveId, Callback<BaseResponseBean> callback){
        // Removes a like by its appLoveId, using the same auth id and device UUID pair as
        // addCommentLike.
        orgCommentApi.deleteCommentLike(UserRepository.getInstance().getAuthId(),UUIDUtil.getMyUUID(MyApplication.getContext()),appLoveId).enqueue(callback);
    }

    public void deleteOrgComment(String id, String commentId, Callback<BaseResponseBean> callback){
        // Deletion sends only the auth id, the id and the commentId, with no device UUID.
        orgCommentApi.deleteOrgComment(UserRepository.getInstance().getAuthId(),id,commentId).enqueue(callback);
    }
}
