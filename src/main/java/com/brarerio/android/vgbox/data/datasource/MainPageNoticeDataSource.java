/*
 * Wraps the notice, badge-count, invitation and poster endpoints of two service interfaces so that
 * each request runs on the RxJava io scheduler and its results reach the caller on the Android
 * main thread. Most methods subscribe a caller-supplied Subscriber at once and return nothing, so
 * the caller cancels through that Subscriber. The two red-count queries and the home-remind query
 * instead return the configured Observable for the caller to subscribe to. The refresh check reads
 * timestamps shared through MyApplication, so those must be set before it runs.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.MainPageNoticeApi;
import com.brarerio.android.vgbox.api.ManageServiceApi;
import com.brarerio.android.vgbox.bean.CirclePageNoticeBean;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.IMPageNoticeBean;
import com.brarerio.android.vgbox.bean.MinePageNoticeBean;
import com.brarerio.android.vgbox.bean.NewTimeBean;
import com.brarerio.android.vgbox.bean.OrgHomeTopNumBean;
import com.brarerio.android.vgbox.bean.PublishCntResponseData;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPageNoticeDataSource {

    /**
     * Created when the data source is constructed; every notice, count and poster call below goes
     * through this one instance.
     */
    MainPageNoticeApi mainPageNoticeApi = RequestUtils.createService(MainPageNoticeApi.class);
    /** The invitation requests, as MainPagePresenter sends them. */
    ManageServiceApi manageServiceApi = RequestUtils.createService(ManageServiceApi.class);


    /**
     * subscribeOn governs the upstream subscription wherever it sits in the chain, so the request
     * still runs on io although observeOn is written first. The params map goes to the endpoint
     * unchanged, as in the three page-notice methods that follow.
     */
    public void getCirclePageNotice(Map<String, String> params, Subscriber<CirclePageNoticeBean> subscriber) {
        mainPageNoticeApi.appCirclePageNotice(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void getHomePageNotice(Map<String, String> params, Subscriber<HomePageNoticeBean> subscriber) {
        mainPageNoticeApi.appHomePageNotice(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void getIMPageNotice(Map<String, String> params, Subscriber<IMPageNoticeBean> subscriber) {
        mainPageNoticeApi.appIMPageNotice(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void getMinePageNotice(Map<String, String> params, Subscriber<MinePageNoticeBean> subscriber) {
        mainPageNoticeApi.appMinePageNotice(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Both refresh times are read from MyApplication's static fields when this method runs.
     * Changing them later has no effect on a request already sent.
     */
    public void queryHasNewsOrNoticesToRefresh(Subscriber<NewTimeBean> subscriber) {

        mainPageNoticeApi.queryHasNewsOrNoticesToRefresh(MyApplication.lastNewsRefreshTime,MyApplication.lastAfterClassRefreshTime)
				.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * unsubscribeOn moves the teardown of a cancelled request to the io scheduler, so
     * unsubscribing from the main thread does not run the upstream cleanup there.
     */
    public void getOrgHomeTopNum(Subscriber<OrgHomeTopNumBean> subscriber) {
       mainPageNoticeApi.getOrgHomeTopNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Nothing is requested here; the io, main-thread and unsubscribe scheduling applies once the
     * caller subscribes to the returned Observable. The student variant below differs only in the
     * endpoint called.
     */
    public Observable<HomeRedCntResponse> appQueryHomeRedCntByTea(String uCode) {
        return mainPageNoticeApi.appQueryHomeRedCntByTea(uCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<HomeRedCntResponse> appQueryHomeRedCntByStu(String uCode) {
        return mainPageNoticeApi.appQueryHomeRedCntByStu(uCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Makes the same request as ManageDataSource.acceptInvationInfo, with rids passed through as
     * given.
     */
    public void acceptInvitationInfo(String rids, Subscriber<ResponseData> subscriber) {
         manageServiceApi.acceptInvationInfo(rids).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Returned unsubscribed, like the red-count queries, so the caller decides when the request
     * starts.
     */
    public Observable<HomePageNoticeBean> appQueryHomeRemindByStu() {
        return mainPageNoticeApi.appQueryHomeRemindByStu().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

	public void appSetPublishRemindCnt(Subscriber<ResponseData> subscriber) {
		mainPageNoticeApi.appSetPublishRemindCnt().observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}

	public void appFindPublishRemindCnt(Subscriber<PublishCntResponseData> subscriber) {
        mainPageNoticeApi.appFindPublishRemindCnt().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Uses the parameterless invite-list call of ManageServiceApi; the subscriber receives the
     * response typed as ResponseData.
     */
    public void appGetInvitationInfo(Subscriber<ResponseData> subscriber) {
         manageServiceApi.findInviteList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void appSetKnowPosterTransfer(Subscriber<ResponseData> subscriber) {
        // The fixed "01" argument is sent on every call; callers cannot pass another value.
        mainPageNoticeApi.appSetKnowPosterTransfer("01").observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * The reply arrives as StringResponseData, unlike the setter above, which reports
     * ResponseData.
     */
    public void appUserKnowPosterTransfer(Subscriber<StringResponseData> subscriber) {
        mainPageNoticeApi.appUserKnowPosterTransfer().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
