/*
 * Builds feedback requests against ReportApi and returns them as Observables for the caller to
 * subscribe to. Methods that take arguments first copy them into a map keyed by the server's field
 * names and pass it through CommonUtil.removeMapEmptyValue. Every method then applies the same
 * scheduling: it subscribes and unsubscribes on an io thread and delivers results on the Android
 * main thread. The only shared state is the single ReportApi instance.
 */
package com.brarerio.android.vgbox.domain.feedback;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ReportApi;
import com.brarerio.android.vgbox.bean.FeedbackDetailResponse;
import com.brarerio.android.vgbox.bean.FeedbackHomeResponse;
import com.brarerio.android.vgbox.bean.FeedbackReplyResponse;
import com.brarerio.android.vgbox.bean.MyFeedbackResponse;
import com.brarerio.android.vgbox.bean.UserFeedbackResponse;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackModel {

    /**
     * Created with the model and reused by every request method.
     */
    private final ReportApi api = RequestUtils.createService(ReportApi.class);

    /**
     * Takes no parameters, so no map or filtering step is needed.
     */
    public Observable<FeedbackHomeResponse> appAddNewAdviseHome() {
        return api.appAddNewAdviseHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Seven string fields become one map. The picdecrible argument is sent under the key
     * picdescribe.
     */
    public Observable<FeedbackReplyResponse> appAddNewAdviseReply(String adviseid, String content, String touid, String type, String picsurl, String picurl, String picdecrible) {
        Map<String, String> map = new HashMap<>();
        map.put("adviseid", adviseid);
        map.put("content", content);
        map.put("touid", touid);
        map.put("type", type);
        map.put("picsurl", picsurl);
        map.put("picurl", picurl);
        map.put("picdescribe", picdecrible);
        // Runs after all puts, so it covers every field added above.
        CommonUtil.removeMapEmptyValue(map);
        return api.appAddNewAdviseReply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Asks for one feedback thread by adviseid; flg is passed through unchanged.
     */
    public Observable<FeedbackDetailResponse> appFindAdviseDetails(String adviseid,  String flg) {
        Map<String, String> map = new HashMap<>();
        map.put("adviseid", adviseid);
        map.put("flg", flg);
        CommonUtil.removeMapEmptyValue(map);
        return api.appFindAdviseDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The paging values come from ints, so String.valueOf always yields a non-empty string. For
     * example, pageNo 1 and pageSize 20 give "1" and "20".
     */
    public Observable<MyFeedbackResponse> appFindAdviseList(int pageNo, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        CommonUtil.removeMapEmptyValue(map);
        return api.appFindAdviseList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }


    /**
     * Builds the same paging map as appFindAdviseList, but sends it to appFindFeedbackList and
     * returns a UserFeedbackResponse.
     */
    public Observable<UserFeedbackResponse> appFindFeedbackList(int pageNo, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        CommonUtil.removeMapEmptyValue(map);
        return api.appFindFeedbackList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

}
