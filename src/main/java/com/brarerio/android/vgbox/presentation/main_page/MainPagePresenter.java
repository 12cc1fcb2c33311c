/*
 * Drives the main page by starting network requests and passing their results to the View. Each
 * query builds its own data source or model, subscribes or passes a callback, and forwards the
 * outcome to a matching View method. Several queries first build a cache key from a fixed prefix
 * plus the user's cache key suffix, and return without requesting when RxApiManager already holds
 * that key. The only shared mutable state is mView. destory sets it to null, and callbacks that
 * touch the view check it first, and usually also isViewFinished.
 */
package com.brarerio.android.vgbox.presentation.main_page;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.DraftsNumBean;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.HomepageAnnouncementResponse;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.NewTimeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuBirthdayFestivalInfoBean;
import com.brarerio.android.vgbox.bean.VersionInfoBean;
import com.brarerio.android.vgbox.data.datasource.MainPageNoticeDataSource;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.announcement.AnnouncementModel;
import com.brarerio.android.vgbox.domain.main_page.GetDraftsNumModelImpl;
import com.brarerio.android.vgbox.domain.main_page.GetStuBirthdayFestivalModelImpl;
import com.brarerio.android.vgbox.domain.setting.VersionUpdateModel;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class MainPagePresenter implements MainPageContract.Presenter {
    private static final String TAG = "MainPagePresenter";
    private MainPageContract.View mView;

    /**
     * Registers with the view straight away, so the view holds its presenter as soon as
     * construction returns.
     */
    public MainPagePresenter(MainPageContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void acceptInvitationInfo(String reqId) {
        // The result is only logged; the view is never told whether accepting the invitation
        // worked.
        new ManageDataSource().acceptInvationInfo(reqId, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "acceptInvitationInfo onError: "+e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                Log.e(TAG, "acceptInvitationInfo 邀请列表已读成功 ");

            }
        });
    }

    @Override
    public void destory() {
        mView=null;
    }

    @Override
    public void findHomepageAnnouncement(String notid) {
        new AnnouncementModel().findHomepageAnnouncement(notid)
                .subscribe(new Subscriber<HomepageAnnouncementResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomepageAnnouncementResponse response) {
                        // The instanceof check also fails when mView is null, and Glide needs a
                        // Context to load from. An announcement without a content URL is never
                        // shown.
                        if(mView instanceof Context && !mView.isViewFinished() &&
                                response != null && response.getData() != null &&
                                !TextUtils.isEmpty(response.getData().getContenturl())){
                            // The announcement is shown only once its image has loaded as a
                            // Bitmap, so the text and picture reach the view together.
                            Glide.with((Context) mView).load(response.getData().getContenturl())
                            .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The bitmap arrives asynchronously, so the view may have been
                                    // released or finished since the request began.
                                    if(mView != null && !mView.isViewFinished()){
                                        mView.showHomepageAnnouncement(response.getData(), resource);
                                    }
                                }
                            });


                        }

                    }
                });
    }


    @Override
    public void getInvitationInfo() {
        new ManageDataSource().findInviteList(new Subscriber<InviteListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getInvitationInfo onError: "+e.getMessage());
            }

            @Override
            public void onNext(InviteListBean bean) {

                if(mView==null){
                    return;
                }
                // Three outcomes: success with a non-empty list shows the invitations; success
                // with an empty list does nothing; failure only logs the server's errmsg.
                if(bean.isSucceed()&&!CommonUtil.isListEmpty(bean.getData())){
                    mView.onInvitationInfoShow(bean.getData());
                }
                if(!bean.isSucceed()){
                    Log.e(TAG, "getInvitationInfo onError: "+bean.errmsg);
                }
            }
        });
    }

    /**
     * 查询草稿箱数量
     */
    @Override
    public void getNewsDraftsNum() {
        // For example, the key is "appGetDraftsCnt" followed by the user's suffix. While
        // RxApiManager holds it, no second drafts request is started.
        String cacheKey="appGetDraftsCnt"+ UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(cacheKey)){
            return;
        }
        new GetDraftsNumModelImpl().getDrafts(new CommonCallback<DraftsNumBean>() {
            @Override
            public void onError(String msg) {
                if(mView==null){
                    return;
                }
                mView.onFailDraftsNum(msg);
            }

            @Override
            public void onSuccess(DraftsNumBean bean) {
                if(mView==null){
                    return;
                }
                if(mView.isViewFinished()){
                    return;
                }
                // A server-side failure goes to the same onFailDraftsNum as a transport error,
                // carrying errmsg instead.
                if(bean.isSucceed()){
                    mView.onSuccessDraftsNum(bean.getDraftsCnt());
                }else{
                    mView.onFailDraftsNum(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getStuBirthdayFestivalInfo() {
        // Same early-return pattern as the drafts query, keyed on "appStdBlessingsPopup".
        String cacheKey= "appStdBlessingsPopup"+ UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(cacheKey)){
            return;
        }
        new GetStuBirthdayFestivalModelImpl().getStuBirthdayFestivalInfo(new CommonCallback<StuBirthdayFestivalInfoBean>() {
            @Override
            public void onError(String msg) {
                if(mView==null){
                    return;
                }
                mView.getStuBirthdayFestivalInfoFail(msg);
            }

            @Override
            public void onSuccess(StuBirthdayFestivalInfoBean bean) {
                if(mView==null){
                    return;
                }
                if(mView.isViewFinished()){
                    return;
                }
                if(bean.isSucceed()){
                    mView.getStuBirthdayFestivalInfoSuccess(bean.getData());
                }else{
                    mView.getStuBirthdayFestivalInfoFail(bean.errmsg);
                }
            }
        });
    }


    @Override
    public void queryUserKnowPosterTransfer() {

    }

    @Override
    public void setKnowPosterTransfer() {
    }

    @Override
    public void queryHasNewToRefresh() {
        String cachekey= "appLatestNewsNum"
                +UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(cachekey)){
            return;
        }
        // The key checked above is also given to the subscriber itself.
        new MainPageNoticeDataSource().queryHasNewsOrNoticesToRefresh(new BaseSubscriber<NewTimeBean>(cachekey) {
            @Override
            public void onFailure(String msg) {
                if(mView==null){
                    return;
                }
                // A failed query reports nothing new on both counts rather than leaving the view
                // waiting.
                mView.onQueryNewToRefreshResult(false,false);
            }

            @Override
            public void onSuccess(NewTimeBean bean) {
                if(mView==null){
                    return;
                }
                // Counts become flags. For example, latestNum 3 and afterClassNum 0 give (true,
                // false).
                mView.onQueryNewToRefreshResult(bean.latestNum>0,bean.afterClassNum>0);

            }

            @Override
            public void onFinish() {

            }

        });
    }

    @Override
    public void queryHomeRedCnt(final boolean isTeacher,String authId) {
        // One subscriber serves both endpoints. isTeacher is captured so the view learns which
        // identity the counts belong to, and request errors are ignored.
        Subscriber<HomeRedCntResponse> subscriber=new Subscriber<HomeRedCntResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HomeRedCntResponse homeRedCntResponse) {
                if(mView!=null && !mView.isViewFinished()){
                    mView.queryHomeRedCntSuccess(isTeacher,homeRedCntResponse);
                }
            }
        };
        // The identity picks the teacher or the student endpoint; both receive the same authId.
        if(isTeacher){
            new MainPageNoticeDataSource().appQueryHomeRedCntByTea(authId).subscribe(subscriber);
        }else{
            new MainPageNoticeDataSource().appQueryHomeRedCntByStu(authId).subscribe(subscriber);
        }

    }

    @Override
    public void updateVersion(final int type) {
        // Unlike the other keys, this one carries a "static/" prefix.
        String cachekey= "static/appDetectionVersion" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(cachekey)) {
            return;
        }

        // The request identifies the current user by the repository's auth id under the "authId"
        // parameter.
        Map<String,String> params=new HashMap<>();
        params.put("authId",UserRepository.getInstance().getAuthId());
        new VersionUpdateModel().getVersionInfo(params,new CommonCallback<VersionInfoBean>() {
            @Override
            public void onError(String msg) {
                if(mView==null || mView.isViewFinished()){
                    return;
                }
                mView.toastMsg(msg);
            }

            @Override
            public void onSuccess(VersionInfoBean bean) {
                if(mView==null){
                    return;
                }
                if(mView.isViewFinished()){
                    return;
                }
                if(bean.isSucceed()){
                    mView.setVersionBean(bean);
                    // The bean is stored on every success. For example, updateVersion(0) only
                    // calls setVersionBean, while updateVersion(1) also opens the update dialog
                    // with the build number.
                    if(type==1){
                        mView.showUpdateDialog(bean.getAndroidBuild());
                    }
                }else{
                    mView.toastMsg(bean.errmsg);
                }
            }
        });
    }
}
