/*
 * Loads the followed-news feed page by page through a lazily created data source, keeps the latest
 * page in memory and saves page 1 to a file cache under one fixed key. cacheNews, deleteCache and
 * getCache all use that same key, so a cached first page can be shown before the network answers
 * and can be cleared on demand. The singleton holds the in-memory list, so every caller shares it.
 */
package com.brarerio.android.vgbox.data.repository;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.data.datasource.FollowNewsDataSource;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class FollowNewsRepository {
    static FollowNewsRepository instance;
    private String TAG = FollowNewsRepository.class.getName();
    FollowNewsDataSource dataSource;
    /**
     * Holds only the most recent page received, not an accumulation of pages.
     */
    List<InformationBean.DataBean> newsList = new ArrayList<>();


    public static FollowNewsRepository getInstance() {
        if (instance == null) {
            synchronized (FollowNewsRepository.class) {
                if (instance == null) {
                    instance = new FollowNewsRepository();
                }
            }

        }
        return instance;
    }

    public void LoadNetData(Subscriber<InformationBean> subscriber, final int page,String corgid) {
        Debug.log(TAG, "page:" + page);
        // The data source is built on the first load and reused afterwards.
        if (dataSource == null) {
            dataSource = new FollowNewsDataSource();
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", "" + page);
        // A null or empty corgid leaves the key out of the request.
        if (!TextUtils.isEmpty(corgid)) {
            map.put("corgid", corgid);
        }
        // doOnNext runs before the subscriber's onNext for each emission, so the list and cache
        // are updated before the caller sees the data; a null bean or null data list skips both
        // but is still passed on.
        dataSource.appFindFollowNews(map)
                .doOnNext(new Action1<InformationBean>() {
                    @Override
                    public void call(InformationBean data) {
                        if (data != null && data.getData() != null) {
                            if (newsList == null) {
                                newsList = new ArrayList<>();
                            }
                            newsList.clear();
                            newsList.addAll(data.getData());

                            //第1页缓存
                            if (page == 1){
                                // The list is wrapped in a new bean so the cache holds just the
                                // list, and loading page 2 never overwrites the cached page 1.
                                InformationBean imageBean = new InformationBean();
                                imageBean.setData(newsList);
                                cacheNews(imageBean);
                            }

                        }
                    }
                })
                .subscribe(subscriber);
    }

    //缓存方法
    public void cacheNews(InformationBean data){
        if (data.getData() != null){
            FileCacheManager exampleFileCacheManager = FileCacheManager.getInstance(MyApplication.getContext());
            exampleFileCacheManager.cacheFile("follow_info_list", data);
        }
    }

    //删除缓存
    public void deleteCache(){
        FileCacheManager exampleFileCacheManager = FileCacheManager.getInstance(MyApplication.getContext());
        exampleFileCacheManager.deleteCache("follow_info_list");
    }

    //取缓存
    public void getCache(CommonCallback<List<InformationBean.DataBean>> callback){

        FileCacheManager exampleFileCacheManager = FileCacheManager.getInstance(MyApplication.getContext());

        // The callback fires only when the cached bean has a non-empty list; otherwise it is never
        // invoked, so callers must not wait on it.
        InformationBean informationBean = exampleFileCacheManager.getCache("follow_info_list",InformationBean.class);

        if (informationBean != null && informationBean.getData() != null && !informationBean.getData().isEmpty()){
            callback.onSuccess(informationBean.getData());
        }
    }
}
