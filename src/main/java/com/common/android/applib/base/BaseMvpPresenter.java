/*
 * Base MVP presenter that registers itself with its view when constructed. It also keeps a
 * per-presenter set of cache keys that links getCachedObject and cacheObject. For list views it
 * tracks a page number and routes empty-state signals.
 */
package com.common.android.applib.base;

import android.content.Context;

import com.common.android.applib.components.util.cache.FileCacheManager;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseMvpPresenter<View extends BaseView>{


    protected View view;
    protected boolean loadEnabled = true;
    protected int page;
    /**
     * Keys this presenter has already written with cacheObject during its lifetime.
     */
    private Set<String> cacheKeySet;


    public BaseMvpPresenter(BaseView view) {
        this.view = (View) view;
        // Registration happens before cacheKeySet exists, so the view must not call the cache
        // methods from inside setPresenter.
        view.setPresenter(this);
        cacheKeySet = new HashSet<>();
    }

    /**
     * 获取缓存数据，本次已缓存过的key返回null
     */
    protected <T> T getCachedObject(Context context, String key, Class<T> clazz) {

        // Only keys not yet written by this presenter go to the file cache, so a read made after
        // cacheObject for that key returns null.
        if (!cacheKeySet.contains(key)){
            return FileCacheManager.getInstance(context).getCache(key, clazz);
        }
        return null;
    }

    /**
     * 更新页码，仅对列表视图生效
     * @param isNext true时页码加一，否则重置为1
     */
    protected void updatePageNumber(boolean isNext) {
        // Views that are not list views leave page unchanged.
        if (view instanceof BaseListView) {
            if (isNext) {
                page++;
            } else {
                page = 1;
            }
        }
    }

    /**
     * 缓存对象，同一个key只缓存一次
     */
    protected void cacheObject(Context context, String key, Object bean) {

        // The first write of a key reaches the file cache, and any later write of that key is
        // dropped.
        if (!cacheKeySet.contains(key)){
            cacheKeySet.add(key);
            FileCacheManager.getInstance(context).cacheFile(key, bean);
        }
    }

    /**
     * A type of 1 means no data at all, and any other value means no more pages; non-list views
     * are ignored.
     */
    public void setViewStatus(int type) {
        if (view instanceof BaseListView){
            if (type == 1) {
                ((BaseListView) view).noData();
            } else {
                ((BaseListView) view).noMoreData();
            }
        }
    }
}
