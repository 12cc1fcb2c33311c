/*
 * Loads the home news feed through a lazily created data source, sending the auth id, page number
 * and a stored GPS string, and keeps the latest page in memory. Page 1 is serialized with Gson
 * into an ACache entry keyed by the current user's uid, and loadFromCache reads that entry back on
 * the IO scheduler and delivers it on the main thread. The cache is static and exists only after
 * getInstance has seen write permission for external storage, so before that loads skip caching
 * and reads fall back to the in-memory list.
 */
package com.brarerio.android.vgbox.data.repository;

import android.app.Activity;
import android.Manifest;
import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.util.ACache;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexNewsRepository {
    static IndexNewsRepository instance;
    private String TAG = IndexNewsRepository.class.getSimpleName();
    CreateShareDataSource dataSource;
    List<InformationBean.DataBean> newsList = new ArrayList<>();
    /**
     * Static, so one cache directory serves the singleton; it stays null until storage permission
     * has been granted in some getInstance call.
     */
    static ACache cache;
    boolean refreshing;

    public static IndexNewsRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (IndexNewsRepository.class) {
                if (instance == null) {
                    instance = new IndexNewsRepository();
                }
            }

        }
        // The context is cast to Activity, so callers must pass an Activity; the permission check
        // runs on every call, and a denial leaves cache as it was.
        PermissionUtils.checkPermission((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                cache = ACache.get(new File(Constants.FILE_SAVE_PATH));
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {

            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

            }
        });
        return instance;
    }


    public void LoadNetData(Subscriber<InformationBean> subscriber, final int page) {
        if (dataSource == null) {
            dataSource = new CreateShareDataSource();
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", "" + page);
        // Falls back to Constants.DEFAULT_GPS_INFO when no GPS value has been stored.
        String gps = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
        map.put("gps", gps);
        dataSource.findNewsList(map)
                .doOnNext(new Action1<InformationBean>() {
                    @Override
                    public void call(InformationBean data) {
                        Debug.log(TAG,"资讯下拉刷新，获取数据成功。");
                        if (data != null && data.getData() != null) {
                            // newsList can be null here because loadFromCache replaces it with
                            // whatever Gson parses, and Gson returns null when given no JSON.
                            if (newsList == null) {
                                newsList = new ArrayList<>();
                            }
                            Debug.log(TAG,"资讯下拉刷新，有数据。");
                            newsList.clear();
                            newsList.addAll(data.getData());

                            // Only page 1 is cached; appending the uid keeps each user's first
                            // page separate, e.g. uid 7 and uid 8 use different entries.
                            if (page == 1) {
                                if (cache != null)
                                    cache.put("appfindNewsList" + UserRepository.getInstance().getUid(), new Gson().toJson(newsList));
                            }
                        }else {
                            Debug.log(TAG,"资讯下拉刷新，无数据。");
                        }
                    }
                })
                .subscribe(subscriber);
    }

    public boolean getRefreshing() {
        return refreshing;
    }

    public void loadFromCache(final Subscriber<List<InformationBean.DataBean>> subscriber) {
        Observable.create(new Observable.OnSubscribe<List<InformationBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<InformationBean.DataBean>> subscriber) {
                // Without a cache the current in-memory list is emitted instead, which may be the
                // last loaded page or the initial empty list.
                if (cache != null) {
                    String asString = cache.getAsString("appfindNewsList" + UserRepository.getInstance().getUid());
                    newsList = new Gson().fromJson(asString, new TypeToken<List<InformationBean.DataBean>>() {
                    }.getType());
                    subscriber.onNext(newsList);
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(newsList);
                    subscriber.onCompleted();
                }


            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
