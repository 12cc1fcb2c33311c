/*
 * Holds the nearby-organisation list and the page status in LiveData that survive configuration
 * changes. getData updates the page status, requests that page, posts the result or error, caches
 * the first successful response and pushes the page's list. getCache fills the list from the file
 * cache so the screen has content before the network answers.
 */
package com.brarerio.android.vgbox.activity.around_org;

import android.arch.lifecycle.ViewModel;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.OrgRecommend.ListLiveData;
import com.brarerio.android.vgbox.activity.OrgRecommend.PageStatusEntity;
import com.brarerio.android.vgbox.activity.OrgRecommend.PageStatusLiveData;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.List;

public class AroundOrgViewModel extends ViewModel {

    public ListLiveData<List<AroundOrgListResponse.OrgListBean>> liveData;
    private PageStatusLiveData pageStatusLiveData;
    private AroundOrgModel model;
    private String cacheKey;
    /**
     * Stays true until one successful response has been cached, so only that first one is written.
     */
    private boolean isFirst;

    public AroundOrgViewModel() {
        liveData = new ListLiveData<>();
        pageStatusLiveData = new PageStatusLiveData();
        isFirst = true;
        this.model = new AroundOrgModel();
        // The key ends with a per-user suffix, so different users read and write separate cache
        // entries.
        this.cacheKey = "appAroundOrglist"+UserRepository.getInstance().getCacheKeySuffix();
    }
    /**
     * Only the first successful response this ViewModel receives is written. getCache checks
     * isSucceed when it reads.
     */
    protected void cacheResponse(AroundOrgListResponse data) {
        if (isFirst && data != null && data.isSucceed()) {
            FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(cacheKey, data);
            isFirst = false;
        }
    }

    public void getCache() {
        // A cached response is used only if it was a success, and it replaces the list because
        // loadMore is false.
        AroundOrgListResponse data = FileCacheManager.getInstance(MyApplication.getContext()).getCache(cacheKey, AroundOrgListResponse.class);
        if (data != null && data.isSucceed()) liveData.setData(false, data.getList());
    }

    public void getData(final boolean loadMore) {
        // This must run before pageNo is read, because the page number comes from the status it
        // has just set for a refresh or a load-more.
        pageStatusLiveData.setPageStatus(loadMore);
        // If no status value exists yet, page 0 is requested.
        int pageNo = 0;
        if (pageStatusLiveData.getValue() != null) {
            pageNo = pageStatusLiveData.getValue().pageNo;
        }
        model.getOrgList(pageNo, new CommonCallback<AroundOrgListResponse>() {
            @Override
            public void onError(String msg) {
                pageStatusLiveData.postErrorResult(msg);
            }

            @Override
            public void onSuccess(AroundOrgListResponse data) {
                // The status is posted for every response, including a null body or a failed one,
                // so the screen always leaves its loading state.
                pageStatusLiveData.postResult(data);
                cacheResponse(data);
                if (data != null && data.isSucceed()) {
                    // loadMore tells the list LiveData whether this page continues the current
                    // list or replaces it.
                    liveData.setData(loadMore, data.getList());
                }
            }
        });
    }


    public ListLiveData<List<AroundOrgListResponse.OrgListBean>> getListLiveData() {
        return liveData;
    }

    public PageStatusLiveData getPageStatusLiveData() {
        return pageStatusLiveData;
    }
}
