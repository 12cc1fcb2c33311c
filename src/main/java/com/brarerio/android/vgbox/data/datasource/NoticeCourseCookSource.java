/*
 * Wraps the CourseApi requests for adding, updating and listing class notices and course recipes.
 * Each method takes a parameter map and an RxJava 1 Subscriber, runs the request on the io
 * scheduler and delivers the result on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseApi;
import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeCourseCookSource {
    /**
     * Built once in the constructor and shared by all five methods.
     */
    private CourseApi courseApi;

    public NoticeCourseCookSource() {
        courseApi = RequestUtils.createService(CourseApi.class);
    }

    public void appAddCourserecipe(Map<String,String> param, Subscriber<ResponseData> subscriber){
        // Work runs on Schedulers.io() and callbacks come back on the main thread. Errors from the
        // request reach the subscriber's onError, also on the main thread.
        courseApi.appAddCourserecipe(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void appAddClassnotice(Map<String,String> param, Subscriber<ResponseData> subscriber){
        courseApi.appAddClassnotice(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The only read call in this class. It returns a NoticeCourseCookListBean, while the add and
     * update calls all return ResponseData.
     */
    public void appfindClassMsgByClaid(Map<String,String> param, Subscriber<NoticeCourseCookListBean> subscriber){
        courseApi.appfindClassMsgByClaid(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * The update calls take the same map form as the add calls, so the identifying key must be
     * inside param, as the method names suggest: nid for notices and claid for recipes.
     */
    public void appUpdateClassnoticeByNid(Map<String,String> param, Subscriber<ResponseData> subscriber){
        courseApi.appUpdateClassnoticeByNid(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void appUpdateCourserecipeByClaid(Map<String,String> param, Subscriber<ResponseData> subscriber){
        courseApi.appUpdateCourserecipeByClaid(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
