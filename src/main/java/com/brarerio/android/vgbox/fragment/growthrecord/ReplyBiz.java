/*
 * Posts a reply comment, uploading any attached images first. commit chooses the path: with no
 * images it fills in empty picture fields and posts at once; with images, uploadFile shrinks,
 * rotates and saves each one on an IO thread, uploads them on the main thread, and writes the
 * returned URLs into the same map before replyCommit posts it. The caller's map is changed in
 * place. Every outcome ends in one call to the given ReplyCallback.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.graphics.Bitmap;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.CommentDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReplyBiz implements ReplyContact.IReplyBiz{

    /**
     * Created once per instance and used for every comment post made by replyCommit.
     */
    private CommentDataSource dataSource;


    public ReplyBiz(){

        dataSource = new CommentDataSource();
    }

    @Override
    public void commit(final Map value, List<String> imgs, final ReplyContact.ReplyCallback callback) {
        // A null list and an empty list both take the direct path, so no upload request is sent.
        if (imgs !=null && imgs.size()>0){

            uploadFile(imgs,  value,callback);
        }else {

            // Both picture keys are set to empty strings so the posted map carries them even
            // without images.
            value.put("commentpicurl", "");
            value.put("commentpicsurl", "");
            replyCommit(value, callback);
        }

    }


    final void replyCommit(Map value, final ReplyContact.ReplyCallback callback){
        // The cache key adds the current user's suffix to a fixed prefix, so each user gets a
        // separate key.
        String cacheKey = "appaddNewComment" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(dataSource.addComment(value), new BaseSubscriber<StringResponseData>(cacheKey) {
            @Override
            public void onFailure(String err) {
                callback.replyCallback(false,err);
            }

            @Override
            public void onFinish() {

            }
            @Override
            public void onSuccess(StringResponseData data) {
                // A response can arrive and still report failure; then the server's errmsg goes to
                // the callback instead of the fixed success text.
                if (data.isSucceed()){
                    callback.replyCallback(true,"回复成功");
                }
                else {
                    callback.replyCallback(false,data.errmsg);
                }

            }});
    }
    /**
     * Prepares the images off the main thread, then uploads them. When the upload succeeds,
     * control goes on to replyCommit with the same callback, so the caller sees one result for the
     * whole chain.
     */
    public void uploadFile( final List<String> fileList, final Map commitMap, final ReplyContact.ReplyCallback uploadLisenter){
        Observable.create(new Observable.OnSubscribe<File[]>() {
            @Override
            public void call(Subscriber<? super File[]> subscriber) {
                File[] files = new File[fileList.size()];
                for(int i = 0;i<fileList.size();i++){
                    String path = fileList.get(i).replaceFirst("file://", "");
                    int degree = BitmapUtil.readPictureDegree(path);
                    Bitmap orgPhoto = BitmapUtil.getSmallBitmap(path);
                    Bitmap bitmap ;
                    // Rotating only for a non-zero degree avoids making a second bitmap for photos
                    // that are already upright.
                    if(degree != 0){
                        bitmap = BitmapUtil.rotateBitmap(orgPhoto, degree);
                    }else {
                        bitmap = orgPhoto;
                    }
                    // Each output slot lines up with its input index, so the order of the files
                    // matches the order of the paths.
                    files[i] = BitmapUtil.saveBitmapFile(bitmap);
                }
                subscriber.onNext(files);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File[]>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the preparation stream produces this fixed failure
                        // message, not the exception's own text.
                        uploadLisenter.replyCallback(false,"\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff01");
                    }

                    @Override
                    public void onNext(File[] files) {
                        RequestParams params = new RequestParams();
                        // If a file cannot be found, the stack trace is printed and the request is
                        // still built and sent with the other parameters.
                        try {
                            params.put("files", files);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        params.put("savetype", "01");
                        params.put("authId", UserRepository.getInstance().getAuthId());
                        params.put("comefrom", "01");
                        params.put("orgid", UserRepository.getInstance().getCurrentOId());
                        AsyncRequestClient.post("https://www.api-server.example/static/uploadFiles",
                                params,
                                new AsyncRequestClient.IUploadImageListener() {

                                    @Override
                                    public void onUpLoadSuccess(UploadImageBean imageBean) {
                                        // Only status 0 counts as success; any other status gives
                                        // the same fixed failure message as a preparation error.
                                        if (imageBean.getStatus() == 0) {
                                            // The URLs are written into the caller's map, which is
                                            // then posted as the comment body.
                                            commitMap.put("commentpicurl",
                                                    imageBean.getUrls());
                                            commitMap.put("commentpicsurl",
                                                    imageBean.getSurls());
                                            replyCommit(commitMap,uploadLisenter);
                                        } else {
                                            uploadLisenter.replyCallback(false,"\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff01");
                                        }
                                    }

                                    @Override
                                    public void onUpLoadFail(String errmsg) {
                                        uploadLisenter.replyCallback(false,errmsg);
                                    }

                                    @Override
                                    public void onProgress(int precentage) {
                                    }

                                });
                    }
                });
    }
}
