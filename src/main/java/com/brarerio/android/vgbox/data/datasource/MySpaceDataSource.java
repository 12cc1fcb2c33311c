/*
 * Wraps the space-related requests of MySpaceApi so that callers only pass a parameter map and an
 * RxJava 1 Subscriber. Each method issues one request on the io scheduler and delivers the result
 * to the subscriber on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MySpaceApi;
import com.brarerio.android.vgbox.bean.BaseSpaceBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.SpaceAllStuRemarkBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherInfoBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherStuRemarkBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MySpaceDataSource {
    /**
     * One Retrofit service instance is created with the object and shared by every method, so all
     * requests go through the same RequestUtils configuration.
     */
    MySpaceApi mySpaceApi = RequestUtils.createService(MySpaceApi.class);


    public void getUserSpaceInfo(Map<String,String> map, Subscriber<BaseSpaceBean> subscriber){
        // In RxJava 1 the place of subscribeOn in the chain does not matter, so the request still
        // runs on Schedulers.io() even though observeOn comes first, and onNext, onError and
        // onCompleted reach the subscriber on the main thread.
        mySpaceApi.findUserZone(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void getUserSpaceShare(String role, Map<String,String> map, Subscriber<ShareListBean> subscriber){
        // Only the exact string "01" selects findUserShare, and any other role goes to
        // findTeacherShare. A null role throws NullPointerException before any request is made,
        // because equals is called on role.
        if(role.equals("01")){
            mySpaceApi.findUserShare(map).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }else{
            // Both branches deliver to the same Subscriber<ShareListBean>, so both endpoints must
            // return that bean type.
            mySpaceApi.findTeacherShare(map).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }
    }

    public void getAllStuRemark(Map<String,String> map, Subscriber<SpaceAllStuRemarkBean> subscriber){
        mySpaceApi.appFindRemarkList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void getZoneTeacherInfo(Map<String,String> map, Subscriber<ZoneTeacherInfoBean> subscriber){
        mySpaceApi.appZoneTeacherInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void getZoneStuRemark(Map<String,String> map, Subscriber<ZoneTeacherStuRemarkBean> subscriber){
        mySpaceApi.appStuRemark(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void addPraise(Map<String,String> map, Subscriber<ResponseData> subscriber){
        mySpaceApi.addPraise(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
