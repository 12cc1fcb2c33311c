/*
 * Wraps the punch-in endpoints of PunchInApi. Each method builds a request, mostly with the
 * signed-in user's authId, and subscribes an RxJava Subscriber through RxUtils.addSubscription.
 * The reply is translated into a callback: a transport failure goes to onError with the tip from
 * NetworkUtil, a reply whose isSucceed() is false goes to onError with its errmsg, and a good
 * reply goes to onSuccess, either whole or as its student list. doPunchIn alone delays success by
 * one second on the main thread and then posts a PunchInEvent over EventBus. The two RecordAndInfo
 * methods start two independent requests whose callbacks may arrive in either order.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.PunchInApi;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuRecentRec;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.PunchInEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model side of the punch-in contract; PunchInPresenter creates its own instance, so each
 * presenter holds a separate service proxy and authId.
 */
public class PunchInBiz implements PunchInContact.IPunchInBiz{
    /**
     * Service proxy created once in the constructor and shared by every request method of this
     * instance.
     */
    private PunchInApi punchInApi;
    /**
     * Read once at construction, so a later change of signed-in user is not seen by an existing
     * instance; every request except the two appGetTeaPunchRecPreData calls sends it.
     */
    private String authId;

    private static final String TAG = "PunchInBiz";

    public PunchInBiz() {
        punchInApi = RequestUtils.createService(PunchInApi.class);
        authId = UserRepository.getInstance().getAuthId();
    }

    /**
     * Fetches punch-in data for the students in stids and hands only getStuList() to the callback;
     * the response wrapper itself is dropped.
     */
    @Override
    public void doGetStuPunchInDataByStids(String stids, final CommonCallback<List<PunchInDataResponse.StuListBean>> callback) {
        Subscriber<PunchInDataResponse> subscriber = new Subscriber<PunchInDataResponse>() {
            // Nothing to do on completion; every result is delivered from onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(PunchInDataResponse data) {
                // A reply that arrived but reports failure goes to onError with the server's
                // errmsg, so callers handle both kinds of failure through one method.
                if(data.isSucceed()){
                    callback.onSuccess(data.getStuList());
                }else{
                    callback.onError(data.errmsg);
                }
            }
        };

        RxUtils.addSubscription(punchInApi.appGetPunchInPreDataByStids(authId,stids),subscriber);

    }

    /**
     * Unlike the list methods, passes the whole CourseArrangePunchInDataResponse on success, so
     * the caller can read its separate punched and not-punched lists; kind is forwarded unchanged.
     */
    @Override
    public void doGetClassHasPunchInDataByClaid(String kind, String claid,
                                                final CommonCallback<CourseArrangePunchInDataResponse> callback) {
        Subscriber<CourseArrangePunchInDataResponse> subscriber = new Subscriber<CourseArrangePunchInDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(CourseArrangePunchInDataResponse data) {
                if(data.isSucceed()){
                    callback.onSuccess(data);
                }else{
                    callback.onError(data.errmsg);
                }
            }
        };


        RxUtils.addSubscription(punchInApi.appGetHasPunchInPreDataByClaid(authId,kind,claid),subscriber);
    }

    /**
     * Class-wide variant keyed by claid; like doGetStuPunchInDataByStids it delivers only the
     * student list.
     */
    @Override
    public void doGetClassPunchInDataByClaid(String claid, final CommonCallback<List<PunchInDataResponse.StuListBean>> callback) {

        Subscriber<PunchInDataResponse> subscriber = new Subscriber<PunchInDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(PunchInDataResponse punchInDataResponse) {
                if(punchInDataResponse.isSucceed()){
                    callback.onSuccess(punchInDataResponse.getStuList());
                }else{
                    callback.onError(punchInDataResponse.errmsg);
                }
            }
        };

        RxUtils.addSubscription(punchInApi.appGetPunchInPreDataByClaid(authId,claid),subscriber);
    }

    /**
     * Sends one punch-in request as a string map. punchInRequestBean is the already-serialised
     * JSON of the selected students, and singleid, ctid and source may be null depending on which
     * presenter entry point calls this.
     */
    @Override
    public void doPunchIn(String punchInRequestBean, @PunchInModeType String punchentrant, String genpunchin,
                          String singleid, String ctid, String source, final CommonCallback<ResponseData> callback) {

        Debug.d("doPunchIn-->\npunchInInfo:"+punchInRequestBean+"\npunchentrant:"+punchentrant+"\ngeneratePunchData:"+genpunchin+
                "\nsingleid:"+singleid+"\nctid:"+ctid+"\nsource:"+source);

        // The keys are the names sent to appPunchIn, and two differ from the parameters:
        // punchInRequestBean travels as punchInInfo and genpunchin as generatePunchData.
        HashMap<String,String> map = new HashMap<>();
        map.put("authId",authId);
        map.put("punchInInfo",punchInRequestBean);
        map.put("punchentrant",punchentrant);
        map.put("generatePunchData",genpunchin);
        map.put("singleid",singleid);
        map.put("ctid",ctid);
        map.put("source",source);
        // Entries the caller left null, such as singleid and ctid from PunchInPresenter.punchIn(),
        // pass through CommonUtil.removeMapEmptyValue before the map is sent.
        CommonUtil.removeMapEmptyValue(map);

        Subscriber<ResponseData> subscriber = new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(final ResponseData responseData) {
                // On success the callback and the event are deferred by a 1000 ms timer and
                // observed on the Android main thread, so onSuccess can touch views, and the event
                // follows only after the caller has been told of success.
                if((responseData.isSucceed())){
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io()).
                            subscribe(aVoid -> {
                                callback.onSuccess(responseData);
                                // Carries this request's entrant code, so a listener can tell
                                // which kind of punch-in finished.
                                EventBus.getDefault().post(new PunchInEvent(punchentrant));
                            });
                }else{
                    callback.onError(responseData.errmsg);
                }
            }
        };
        RxUtils.addSubscription(punchInApi.appPunchIn(map),subscriber);
    }

    /**
     * Always sends "16", the value of PunchInModeType.MODE_COURSE_PLAN, as the last argument,
     * whichever screen made the call.
     */
    @Override
    public void getCourseArrangeStuPunchInData(String claid, String courseId, final CommonCallback<CourseArrangePunchInDataResponse> callback) {
        Subscriber<CourseArrangePunchInDataResponse> subscriber = new Subscriber<CourseArrangePunchInDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                 callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(CourseArrangePunchInDataResponse courseArrangePunchInDataResponse) {
                if(courseArrangePunchInDataResponse.isSucceed()){
                    callback.onSuccess(courseArrangePunchInDataResponse);
                }else{
                     callback.onError(courseArrangePunchInDataResponse.errmsg);
                }
            }
        };
        RxUtils.addSubscription(punchInApi.appGetCourseArrangePunchInPreData(authId,claid,courseId, "16"),subscriber);
    }

    /**
     * The punch-in data of a whole class for one course plan (ctid), under the course-plan entrant
     * "16" as in getCourseArrangeStuPunchInData.
     */
    @Override
    public void getCourseArrangeClassPunchInData(String claid, String ctid, final CommonCallback<CourseArrangePunchInDataResponse> callback) {
        Subscriber<CourseArrangePunchInDataResponse> subscriber = new Subscriber<CourseArrangePunchInDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(CourseArrangePunchInDataResponse data) {
                if (data.isSucceed()) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(data.errmsg);
                }
            }
        };
        RxUtils.addSubscription(punchInApi.appGetCourseArrangePunchInPreDataByClaid(authId, claid, ctid, "16"), subscriber);
    }

    /**
     * Loads data from a teacher's punch record identified by scedid and sctid; unlike the
     * course-arrange calls above, it sends no authId.
     */
    @Override
    public void getCourseArrangeFromTeaRecPunchInData(String claid, String scedid, String sctid,
                                                      final CommonCallback<CourseArrangePunchInDataResponse> callback) {
        Subscriber<CourseArrangePunchInDataResponse> subscriber = new Subscriber<CourseArrangePunchInDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(CourseArrangePunchInDataResponse data) {
                if(data.isSucceed()){
                    callback.onSuccess(data);
                }else{
                    callback.onError(data.errmsg);
                }
            }
        };

        RxUtils.addSubscription(punchInApi.appGetTeaPunchRecPreData(claid,scedid,sctid,"16"),subscriber);
    }

    /**
     * Uses the two-argument appGetTeaPunchRecPreData, which takes neither scedid nor the "16" code
     * and also sends no authId.
     */
    @Override
    public void getClassFromTeaRecPunchInData(String claid, String sctid, final CommonCallback<CourseArrangePunchInDataResponse> callback) {
        Subscriber<CourseArrangePunchInDataResponse> subscriber = new Subscriber<CourseArrangePunchInDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(CourseArrangePunchInDataResponse data) {
                if(data.isSucceed()){
                    callback.onSuccess(data);
                }else{
                    callback.onError(data.errmsg);
                }
            }
        };
        RxUtils.addSubscription(punchInApi.appGetTeaPunchRecPreData(claid,sctid),subscriber);
    }

    /**
     * Never reports failure: on a network error or an unsuccessful reply the callback receives a
     * new empty ArrayList, so callers can tell "no records" from "request failed" only through the
     * log.
     */
    @Override
    public void getRecent5Record(String stids, final PunchInContact.GetRecentRecCallBack callback) {

        Subscriber<StuRecentRec> subscriber = new Subscriber<StuRecentRec>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, "获取单个学员最近5条记录 error: " + e.getMessage());
                callback.onResult(new ArrayList<>());
            }

            @Override
            public void onNext(StuRecentRec stuRecentRec) {
                if(stuRecentRec.isSucceed()){
                    callback.onResult(stuRecentRec.getData());
                }else{
                    Debug.log(TAG, "获取单个学员最近5条记录 error: " + stuRecentRec.errmsg);
                    callback.onResult(new ArrayList<>());
                }
            }
        };
        RxUtils.addSubscription(punchInApi.getStuRecent5Record(authId, stids),subscriber);
    }

    /**
     * Fires two requests at once, sending recent records to callBack and course-plan data to
     * callback. They are not chained, so either may finish first or fail alone. stids is passed as
     * the claid argument of getCourseArrangeStuPunchInData.
     */
    @Override
    public void getCourseArrangeRecent5RecordAndInfo(String stids, String courseId, final CommonCallback<List<PunchInDataResponse.StuListBean>> callback,
                                                     PunchInContact.GetRecentRecCallBack callBack) {
        getRecent5Record(stids,callBack);
        getCourseArrangeStuPunchInData(stids, courseId, new CommonCallback<CourseArrangePunchInDataResponse>() {
            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(CourseArrangePunchInDataResponse data) {
                // Flattens both lists into one, with students who have not punched in first. For
                // example, noPunchList [A, B] and isPunchList [C] give [A, B, C]; a list that
                // CommonUtil.isListEmpty rejects is skipped.
                List<PunchInDataResponse.StuListBean> stuListBeanList =new ArrayList<>();
                if(!CommonUtil.isListEmpty(data.noPunchList))
                    stuListBeanList.addAll(data.noPunchList);
                if(!CommonUtil.isListEmpty(data.isPunchList))
                    stuListBeanList.addAll(data.isPunchList);
                callback.onSuccess(stuListBeanList);
            }
        });
    }

    /**
     * Same two-request pattern without a course id, using doGetStuPunchInDataByStids for the info
     * half. The near-identical parameter names split the work: calBack gets the info and callBack
     * the records.
     */
    @Override
    public void getRecent5RecordAndInfo(String stids, final CommonCallback<List<PunchInDataResponse.StuListBean>> calBack,
                                        PunchInContact.GetRecentRecCallBack callBack) {
        getRecent5Record(stids,callBack);
        doGetStuPunchInDataByStids(stids,calBack);
    }

    /**
     * Loads student data for stids under course plan ctid through appNormalGetPunchInPreData and
     * delivers it as a student list.
     */
    @Override
    public void normalGetStuPunchInData(String stids, String ctid, final CommonCallback<List<PunchInDataResponse.StuListBean>> callBack) {
        Subscriber<PunchInDataResponse> subscriber = new Subscriber<PunchInDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(PunchInDataResponse punchInDataResponse) {
                if(punchInDataResponse.isSucceed()){
                    callBack.onSuccess(punchInDataResponse.getStuList());
                }else{
                    callBack.onError(punchInDataResponse.errmsg);
                }
            }
        };

        RxUtils.addSubscription(punchInApi.appNormalGetPunchInPreData(authId,stids,ctid),subscriber);
    }
}
