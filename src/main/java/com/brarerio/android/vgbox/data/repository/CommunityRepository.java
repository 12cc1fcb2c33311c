/*
 * Supplies the community share list by fetching pages from CreateShareDataSource and storing the
 * first page as JSON in an ACache rooted at the app's save path. Callers get the shared instance
 * through getInstance, which also rebinds the cache, before calling either method. The cache key
 * joins a fixed request address with the user's uid, role id and current org id, so each user,
 * role and org combination has its own entry. loadFromCache and LoadNetData both overwrite the
 * shared shareList field.
 */
package com.brarerio.android.vgbox.data.repository;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.util.ACache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;

public class CommunityRepository {

    static CommunityRepository instance;

    /**
     * Holds the latest list, taken either from the cache or from the last fetched page.
     */
    List<ShareListBean.DataBean> shareList = new ArrayList<>();

    CreateShareDataSource datasource;

    static ACache cache;

    /**
     * Double-checked locking creates the instance lazily on first use.
     */
    public static CommunityRepository getInstance() {
        if (instance == null) {
            synchronized (CommunityRepository.class) {
                if (instance == null) {
                    instance = new CommunityRepository();
                }
            }

        }
        // Runs on every call, not only the first, so the cache is set before either method uses
        // it.
        cache = ACache.get(new File(Constants.FILE_SAVE_PATH));

        return instance;
    }

    /**
     * 从本地加载社区分享缓存数据
     */
    public List<ShareListBean.DataBean> loadFromCache() {
        String CacheName = "http://www.example-app.example/appfindFomalShareList" + UserRepository.getInstance().getUid() + UserRepository.getInstance().getRoleid() +
                UserRepository.getInstance().currentOrgid();
        String cache1 = cache.getAsString(CacheName);
        Gson gson = new Gson();
        // Gson returns null for null input, so if the cache lookup yields null, this method
        // returns null and shareList becomes null.
        shareList = gson.fromJson(cache1, new TypeToken<List<ShareListBean.DataBean>>() {
        }.getType());
        return shareList;
    }

    /**
     * 社区分享列表
     *
     * @param pageNo     页码
     */
    public void LoadNetData(Subscriber<ShareListBean> subscriber, final int pageNo) {
        // The data source is created lazily on the first request and then reused.
        if (datasource == null) {
            datasource = new CreateShareDataSource();
        }
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", String.valueOf(pageNo));
        Debug.printRequestUrl("http://www.example-app.example/appfindFomalShareList", map);
        // doOnNext runs before the subscriber's onNext, so the list and the cache are already
        // updated when the subscriber receives the page.
        datasource.findShareList(map)
                .doOnNext(new Action1<ShareListBean>() {
                    @Override
                    public void call(ShareListBean bean) {
                        if (bean != null && bean.getData() != null) {
                            // Guards against the null left by a cache miss in loadFromCache.
                            if (shareList == null) {
                                shareList = new ArrayList<>();
                            }
                            // The list is replaced with the latest page, not appended to.
                            shareList.clear();
                            shareList.addAll(bean.getData());
                            //缓存第一页数据
                            if (pageNo == 1) {
                                // Only page 1 is cached, under the same key that loadFromCache
                                // builds, so a later cache load restores that first page.
                                String CacheName = "http://www.example-app.example/appfindFomalShareList" + UserRepository.getInstance().getUid() + UserRepository.getInstance().getRoleid() +
                                        UserRepository.getInstance().currentOrgid();
                                cache.put(CacheName, new Gson().toJson(shareList));
                            }
                        }
                    }
                }).subscribe(subscriber);
    }
}
