/*
 * Loads recommended organisations page by page and exposes them through a list LiveData and a page
 * status LiveData. getData first advances or resets the page number, then requests that page. On
 * success it records the outcome, caches the first successful response and merges the rows, while
 * getCache reads that cache back to fill the list before a request completes.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

import android.arch.lifecycle.ViewModel;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.List;

public class StuOrgRecommendViewModel extends ViewModel {
    public ListLiveData<List<StuOrgRecommendListResponse.DataBean>> liveData = new ListLiveData<>();
    private PageStatusLiveData pageStatusLiveData = new PageStatusLiveData();
    private boolean isFirst = true;
    private StuRecommendOrgModel model = new StuRecommendOrgModel();
    private String cacheKey = "appStudentOrgRecommend" + UserRepository.getInstance().getCacheKeySuffix();

    protected void cacheResponse(StuOrgRecommendListResponse data) {
        // Only the first successful response this ViewModel receives is cached.
        // getCache checks success when reading.
        if (isFirst && data != null && data.isSucceed()) {
            FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(cacheKey, data);
            isFirst = false;
        }
    }

    public void getCache() {
        StuOrgRecommendListResponse response = FileCacheManager.getInstance(MyApplication.getContext()).getCache(cacheKey, StuOrgRecommendListResponse.class);
        if (response != null && response.isSucceed()) {
            // false, so cached rows replace the list instead of being appended.
            liveData.setData(false, response.data);
        }
    }

    public void getData(final boolean isLoadMore) {
        // Must come before reading the page, since it sets pageNo to 1 on refresh or adds 1 on
        // load more.
        pageStatusLiveData.setPageStatus(isLoadMore);
        final int page = (pageStatusLiveData.getValue() != null) ? pageStatusLiveData.getValue().pageNo : 1;
        model.getOrgList(page, new CommonCallback<StuOrgRecommendListResponse>() {
            @Override
            public void onError(String errMsg) {
                pageStatusLiveData.postErrorResult(errMsg);
            }

            @Override
            public void onSuccess(StuOrgRecommendListResponse response) {
                // Status goes out before the rows, so the activity finishes the refresh or
                // load-more before redrawing the list.
                pageStatusLiveData.postResult(response);
                cacheResponse(response);
                // A failed response updates only the status, and the list keeps its rows.
                if (response != null && response.isSucceed()) {
                    liveData.setData(isLoadMore, response.data);
                }
            }
        });
    }

    public ListLiveData<List<StuOrgRecommendListResponse.DataBean>> getListLiveData() {
        return liveData;
    }

    public PageStatusLiveData getPageStatusLiveData() {
        return pageStatusLiveData;
    }
}
