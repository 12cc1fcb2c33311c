package com.brarerio.android.vgbox.base;

import java.util.List;

/**
 * 缓存配置
 * @param <D>
 */
public abstract class CacheConfig<D> {

    /**
     * 获取存储缓存的键值
     */
    protected abstract String getCacheKey();

    /**
     * 范型数据类的class
     * @return :Data.class
     */
    protected abstract Class<D> getDataClass();

    /**
     * 本地缓存读取完成时调用
     */
    protected abstract void onCacheLoaded(List<D> cacheData);

    /**
     * 是否针对第一页的数据进行缓存下来
     * @return
     */
    protected boolean shouldSaveCache(){
        // Saving and loading are both off by default. A subclass opts in, and only page 1 is ever
        // affected.
        return false;
    }

    /**
     * 是否加载缓存  只加载第一页
     * @return
     */
    protected boolean shouldLoadCache(){
        return false;
    }
}
