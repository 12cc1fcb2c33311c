/*
 * Loads pages of praise and comment notices, and topic details, through MessageNotificationApi.
 * Each public request method builds a string parameter map, gets an Observable from the api and
 * hands it to load together with the LiveData for that kind of answer. Screens read the answers
 * through the getters. load does the network work on an io thread and posts a BaseResult. The
 * result is a success holding the response when isSucceed is true, and a failure with a message
 * otherwise.
 */
package com.brarerio.android.vgbox.im.praise_or_comment;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.api.MessageNotificationApi;
import com.brarerio.android.vgbox.bean.FindTopicInfoResponse;
import com.brarerio.android.vgbox.bean.NotificationCommentListResponse;
import com.brarerio.android.vgbox.bean.NotificationPraiseListResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The praise and comment notices of the user, a page at a time, and the topic a notice is about.
 * Each answer arrives as a {@link BaseResult} in its LiveData: the response on success, else the
 * server's or the network's message.
 */
public class PraiseOrCommentViewModel extends ViewModel {

    /**
     * There is one LiveData per request kind, so a later answer replaces an earlier one.
     * Overlapping requests of the same kind leave whichever arrived last.
     */
    private final MutableLiveData<BaseResult> praiseListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> commentListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> findTopicInfoResult = new MutableLiveData<>();

    /**
     * Created once per ViewModel and shared by the three requests.
     */
    private final MessageNotificationApi api = RequestUtils.createService(MessageNotificationApi.class);

    public void getPraiseList(int pageNo, int pageSize) {
        // For example, pageNo 2 and pageSize 20 send {"pageNo":"2","pageSize":"20"}.
        Observable<NotificationPraiseListResponse> request = api.findPraiseList(pageParams(pageNo, pageSize));
        load(request, praiseListResult);
    }

    public void getCommentList(int pageNo, int pageSize) {
        Observable<NotificationCommentListResponse> request = api.findCommentList(pageParams(pageNo, pageSize));
        load(request, commentListResult);
    }

    public void appFindTopicInfo(String sid, String ntype) {
        Map<String, String> params = new HashMap<>();
        params.put("sid", sid);
        params.put("ntype", ntype);
        CommonUtil.removeMapEmptyValue(params);
        Observable<FindTopicInfoResponse> request = api.appFindTopicInfo(params);
        load(request, findTopicInfoResult);
    }

    public MutableLiveData<BaseResult> getPraiseListResult() {
        return praiseListResult;
    }

    public MutableLiveData<BaseResult> getCommentListResult() {
        return commentListResult;
    }

    public MutableLiveData<BaseResult> getFindTopicInfoResult() {
        return findTopicInfoResult;
    }

    /**
     * Both numbers are sent as decimal strings, the form the api's maps take.
     */
    private static Map<String, String> pageParams(int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * Subscribes at once with no way to cancel. The request runs on Schedulers.io() and the
     * callbacks run on the main thread. Every outcome ends as one postValue on the given LiveData.
     */
    private static <T extends ResponseData> void load(Observable<T> request, final MutableLiveData<BaseResult> result) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    // Nothing to do here, because onNext or onError has already posted the result.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors become a failure holding the tip
                        // NetworkUtil derives from the exception.
                        result.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
                    }

                    @Override
                    public void onNext(T data) {
                        // A response can arrive and still report failure; then the server's errmsg
                        // is passed on as the failure message.
                        if (data.isSucceed()) {
                            result.postValue(BaseResult.success(data));
                        } else {
                            result.postValue(BaseResult.fail(data.errmsg));
                        }
                    }
                });
    }
}
