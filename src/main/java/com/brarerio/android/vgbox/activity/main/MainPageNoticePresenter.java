/*
 * Serves four page views from one presenter. Each get method asks a data source or API for that
 * page's data and passes only successful results to the matching view. That view must be set
 * through its setter first, since the callbacks use it without a null check. Shared state includes
 * a set of file-cache keys saved during this presenter's life and per-user preference entries
 * keyed with the user's cache key suffix. Fields also keep the latest subscription for org counts,
 * student reminders and messages, so a repeat call cancels the earlier request before starting a
 * new one.
 */
package com.brarerio.android.vgbox.activity.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.common.android.applib.components.util.cache.FileCacheManager;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.api.RegisterServiceApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CirclePageNoticeBean;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;
import com.brarerio.android.vgbox.bean.IMPageNoticeBean;
import com.brarerio.android.vgbox.bean.MinePageNoticeBean;
import com.brarerio.android.vgbox.bean.NotificationMessageResponse;
import com.brarerio.android.vgbox.bean.OrgHomeTopNumBean;
import com.brarerio.android.vgbox.bean.PublishCntResponseData;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuOrgListResponse;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.MainPageNoticeDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.message_notification.MessageNotificationModel;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 机构首页顶部工作提醒及会场页面个人中心页面采用同一个mvp presenter。
 */
public class MainPageNoticePresenter implements MainPageNoticeContact.Presenter {

    private static final String TAG = "MainPageNoticePresenter";

    /**
     * Left package-private so HomePageNoticeCacheSubscriber in this package can hand it results.
     */
    MainPageNoticeContact.HomePageNoticeView homePageNoticeView;
    private MainPageNoticeContact.CirclePageNoticeView circlePageNoticeView;
    private MainPageNoticeContact.IMPageNoticeView IMPageNoticeView;
    private MainPageNoticeContact.MinePageNoticeView minePageNoticeView;
    private Context context;
    /**
     * Keys written by saveCache in this presenter; loadCache treats a listed key as already
     * refreshed and returns null for it.
     */
    private HashSet<String> cacheKeySet;
    private MainPageNoticeDataSource dataSource;
    /**
     * This and the next field hold the in-flight subscriber, so the next request can unsubscribe
     * it and a late reply cannot refresh the view.
     */
    private Subscriber<HomePageNoticeBean> homePageNoticeSubscriber;
    private Subscriber<OrgHomeTopNumBean> orgHomeTopNumSubscriber;
    private boolean isFirst = true;

    public MainPageNoticePresenter(Context context) {
        this.context = context;
        this.dataSource = new MainPageNoticeDataSource();
        this.cacheKeySet = new HashSet<>();
    }

    /**
     * Hides the hint, then reports the click to the server at most once per day per user. If
     * today's date is already stored it returns early; otherwise it stores today as yyyy-MM-dd
     * before sending. Example: a first click today writes the date and calls
     * appSetPublishRemindCnt, while a second click today only hides the hint.
     */
    @Override
    public void clickPublishBtn() {
        homePageNoticeView.needShowPublishHint(false);
        String dateStr = (String) PreferenceUtil.get("show_publish_btn_remind_date" + UserRepository.getInstance().getCacheKeySuffix(), null);
        if (dateStr == null || !TimeUtil.isToday(dateStr)) {//没有时间记录或非当天则提交给服务器、缓存等接口
            PreferenceUtil.put("show_publish_btn_remind_date" + UserRepository.getInstance().getCacheKeySuffix(), TimeUtil.getDateWithFormater("yyyy-MM-dd"));
        } else {
            return;
        }
        dataSource.appSetPublishRemindCnt(new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                // The server result is only logged on failure; the view is not told.
                if (!responseData.isSucceed()) {
                    Debug.log(TAG, responseData.errmsg);
                }
            }
        });
    }

    /**
     * Reads from the file cache only while the key has not been saved in this presenter. After
     * saveCache(ctx, "k", x), loadCache(ctx, "k", ...) returns null instead of the file copy.
     */
    @SuppressWarnings("unchecked")
    protected <T> T loadCache(Context context, String cacheKey, Class<T> clazz) {
        if (!cacheKeySet.contains(cacheKey))
            return FileCacheManager.getInstance(context).getCache(
                    cacheKey, clazz);
        return null;
    }

    /**
     * Marks the key before writing, so loadCache stops returning the file copy for it even if the
     * write itself fails.
     */
    protected void saveCache(Context context, String cacheKey, Object cache) {
        cacheKeySet.add(cacheKey);
        FileCacheManager.getInstance(context).cacheFile(cacheKey, cache);
    }

    /**
     * Sends the auth id and the caller's start time; errors are dropped and only a successful bean
     * reaches the circle view.
     */
    @Override
    public void getCirclePageNotice(String startTime) {
        Map<String, String> values = new HashMap<>();
        values.put("authId", UserRepository.getInstance().getAuthId());
        values.put("starttime", startTime);
        dataSource.getCirclePageNotice(values, new Subscriber<CirclePageNoticeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(CirclePageNoticeBean mainPageNoticeBean) {
                if (mainPageNoticeBean.isSucceed()) {
                    circlePageNoticeView.onNoticeSuccess(mainPageNoticeBean);
                }
            }
        });
    }

    /**
     * Decides whether the publish hint shows. A permanent opt-out flag or a date stored today
     * hides it without a request; otherwise the server count decides.
     */
    @Override
    public void getClickPublishBtnCnt() {
        boolean noMoreShow = (boolean) PreferenceUtil.get("no_show_publish_remind"
                + UserRepository.getInstance().getCacheKeySuffix(), false);
        if (noMoreShow) {//不再提示
            homePageNoticeView.needShowPublishHint(false);
            return;
        } else {
            //判断当天是否出现过这个气泡，若出现过不再显示欢迎气泡
            String dateStr = (String) PreferenceUtil.get("show_publish_btn_remind_date" + UserRepository.getInstance().getCacheKeySuffix(), "");
            if (!TextUtils.isEmpty(dateStr) && TimeUtil.isToday(dateStr)) {
                homePageNoticeView.needShowPublishHint(false);
                return;
            }
        }
        dataSource.appFindPublishRemindCnt(new Subscriber<PublishCntResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, e.getMessage());
            }

            @Override
            public void onNext(PublishCntResponseData returnData) {
                if (returnData.isSucceed()) {
                    // A count above 3 hides the hint and sets the opt-out flag for this user, so
                    // later calls stop at the first check; a count of 3 or less shows it. Example:
                    // publishflg 4 sets the flag, while 3 shows the hint.
                    if (returnData.publishflg > 3) {
                        homePageNoticeView.needShowPublishHint(false);
                        PreferenceUtil.put("no_show_publish_remind" + UserRepository.getInstance().getCacheKeySuffix(), true);
                    } else {
                        homePageNoticeView.needShowPublishHint(true);
                    }
                }
            }
        });
    }

    /**
     * Users whose isNormal() is false go to the org top counts, and the rest go to the student
     * reminder request.
     */
    @Override
    public void getHomePageNotice() {
        if (!UserRepository.getInstance().isNormal()) {//机构和老师用此接口，学员用其它接口
            getOrgHomeTopNum();
        } else {
            getStuHomeRemindNotice();
        }
    }

    /**
     * finishRefresh runs on both error and reply, so the view's refresh ends whatever the outcome;
     * only the red count of a successful reply is passed on.
     */
    @Override
    public void getIMPageNotice() {
        Map<String, String> values = new HashMap<>();
        values.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.getIMPageNotice(values, new Subscriber<IMPageNoticeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                IMPageNoticeView.finishRefresh();
            }

            @Override
            public void onNext(IMPageNoticeBean mainPageNoticeBean) {
                IMPageNoticeView.finishRefresh();
                if (mainPageNoticeBean.isSucceed()) {
                    IMPageNoticeView.onNoticeSuccess(mainPageNoticeBean.getInformationRedCnt());
                }
            }
        });
    }

    private Subscription messageSubscription;

    /**
     * Unsubscribing the previous subscription first keeps one message request alive at a time, so
     * an older reply cannot reach the view after a newer call.
     */
    @Override
    public void getMessageNotificationData() {
        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
        }
        messageSubscription = new MessageNotificationModel().findMessage().subscribe(
                new Subscriber<NotificationMessageResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        IMPageNoticeView.finishRefresh();
                    }

                    @Override
                    public void onNext(NotificationMessageResponse notificationMessageResponse) {
                        IMPageNoticeView.finishRefresh();
                        if (notificationMessageResponse.isSucceed()) {
                            IMPageNoticeView.getMessageNotificationDataSuccess(notificationMessageResponse);
                        }
                    }
                }
        );
    }


    /**
     * Same flow as the circle request but without a start time: failures are dropped, and success
     * goes to the mine view.
     */
    @Override
    public void getMinePageNotice() {
        Map<String, String> values = new HashMap<>();
        values.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.getMinePageNotice(values, new Subscriber<MinePageNoticeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(MinePageNoticeBean mainPageNoticeBean) {
                if (mainPageNoticeBean.isSucceed()) {
                    minePageNoticeView.onNoticeSuccess(mainPageNoticeBean);
                }
            }
        });
    }

    /**
     * Shows the preference-cached counts at once, then requests fresh ones; a successful reply is
     * stored as JSON under the same key and replaces the view's data. The key uses the org cache
     * suffix, so each org keeps its own copy.
     */
    @Override
    public void getOrgHomeTopNum() {
        final String cacheKey = "appQueryTopNum" + UserRepository.getInstance().getOrgCacheKeySuffix();
        /*取出已缓存的数据*/
        String strData = (String) PreferenceUtil.get(cacheKey,"");
        // With nothing cached the parse yields no bean, which the null check below covers.
        OrgHomeTopNumBean orgHomeTopNumBean = new Gson().fromJson(strData, OrgHomeTopNumBean.class);
        if (orgHomeTopNumBean != null && orgHomeTopNumBean.isSucceed()) {
            homePageNoticeView.refreshOrgHomeTopNum(orgHomeTopNumBean);
        }
        // Cancelling before replacing the field stops a slower earlier reply from overwriting
        // newer counts or the cache.
        if (orgHomeTopNumSubscriber != null) {
            orgHomeTopNumSubscriber.unsubscribe();
        }
        //查询最新数据并绑定数据
        orgHomeTopNumSubscriber = new Subscriber<OrgHomeTopNumBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(OrgHomeTopNumBean orgHomeTopNumBean) {
                if (orgHomeTopNumBean != null && orgHomeTopNumBean.isSucceed()) {
                    PreferenceUtil.put(cacheKey, new Gson().toJson(orgHomeTopNumBean));
                    homePageNoticeView.refreshOrgHomeTopNum(orgHomeTopNumBean);
                }
            }
        };
        dataSource.getOrgHomeTopNum(orgHomeTopNumSubscriber);
    }


    /**
     * Unlike the org path, this reads no cache and writes none; only a non-null successful reply
     * refreshes the view.
     */
    public void getStuHomeRemindNotice() {
        if (homePageNoticeSubscriber != null) {
            homePageNoticeSubscriber.unsubscribe();
        }
        /*更新最新数据*/
        homePageNoticeSubscriber = new Subscriber<HomePageNoticeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(HomePageNoticeBean homePageNoticeBean) {
                if (homePageNoticeBean != null && homePageNoticeBean.isSucceed()) {
                    homePageNoticeView.refreshStuHomeRemindNotice(homePageNoticeBean);
                }
            }
        };
        // Each call cancels the previous subscription, so only the latest request refreshes the view.
        dataSource.appQueryHomeRemindByStu().subscribe(homePageNoticeSubscriber);
    }

    /**
     * Loads the student's organizations. A successful reply is saved as JSON under
     * KEY_STU_ORG_LIST plus the user suffix, and its org list goes to the home view; failures are
     * only logged.
     */
    @Override
    public void getStuOrgList() {
        RegisterServiceApi registerServiceApi = RequestUtils.createService(RegisterServiceApi.class);
        String cacheKey = "appfindSelfOrganizationList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                registerServiceApi.appGetMyOrgList(UserRepository.getInstance().getAuthId()),
                new BaseSubscriber<StuOrgListResponse>(cacheKey) {
                    @Override
                    public void onSuccess(StuOrgListResponse response) {
                        if (response != null && response.isSucceed()) {
                            PreferenceUtil.put(Constants.KEY_STU_ORG_LIST + UserRepository.getInstance().getCacheKeySuffix(), new Gson().toJson(response));
                            homePageNoticeView.onStuOrgResult(response.orgList);
                        } else {
                            Log.e(TAG, "查询学员身份所在机构失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e(TAG, "查询学员身份所在机构失败：" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 设置视图监听器
     */
    public void setHomePageNoticeView(final MainPageNoticeContact.HomePageNoticeView homePageNoticeView) {
        this.homePageNoticeView = homePageNoticeView;
    }

    public void setCirclePageNoticeView(MainPageNoticeContact.CirclePageNoticeView circlePageNoticeView) {
        this.circlePageNoticeView = circlePageNoticeView;
    }

    public void setMinePageNoticeView(MainPageNoticeContact.MinePageNoticeView minePageNoticeView) {
        this.minePageNoticeView = minePageNoticeView;
    }

    public void setIMPageNoticeView(MainPageNoticeContact.IMPageNoticeView IMPageNoticeView) {
        this.IMPageNoticeView = IMPageNoticeView;
    }
}
