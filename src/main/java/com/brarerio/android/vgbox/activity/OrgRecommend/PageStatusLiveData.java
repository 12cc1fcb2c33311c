/*
 * Tracks paging and load state for a list screen in one PageStatusEntity that is changed in place
 * and re-set after each change. setPageStatus runs before a request to mark it loading and to
 * advance or reset the page, and postResult or postErrorResult runs after it to record the
 * outcome. Every setter ends with setValue, so callers must be on the main thread.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

import android.arch.lifecycle.MutableLiveData;

import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.bean.ResponseData;

public class PageStatusLiveData extends MutableLiveData<PageStatusEntity> {

    /**
     * Starts at page 1 with status isLoading, so getPageNo is 1 before any request.
     */
    public PageStatusLiveData(){
        //初始化页码为首页。isLoadMore false
        setPageStatus(false);
    }

    /**
     * 设置当前页码
     * @param isLoadMore True表示是加载更多，false表示刷新
     */
    public void setPageStatus(boolean isLoadMore) {
        PageStatusEntity pageStatusEntity = getValue();
        if (pageStatusEntity == null) {
            pageStatusEntity = new PageStatusEntity();
        }

        pageStatusEntity.status = PageStatusEntity.PageStatus.isLoading;
        pageStatusEntity.errorMsg = null;

        if (isLoadMore) {
            // Load more advances the page, e.g. from 1 to 2.
            pageStatusEntity.pageNo++;
        } else {
            pageStatusEntity.pageNo = 1;
            pageStatusEntity.noNoreData = false;
        }
        setValue(pageStatusEntity);
    }

    public int getPageNo() {
        return (getValue() != null) ? getValue().pageNo : 1;
    }

    public void postErrorResult(String errorMsg) {
        PageStatusEntity pageStatusEntity = getValue();
        if (pageStatusEntity == null) {
            pageStatusEntity = new PageStatusEntity();
        }
        pageStatusEntity.status = PageStatusEntity.PageStatus.loadFailed;
        pageStatusEntity.errorMsg = errorMsg;
        setValue(pageStatusEntity);
    }

    public void postResult(ResponseData result) {
        PageStatusEntity pageStatusEntity = getValue();
        if (pageStatusEntity == null) {
            pageStatusEntity = new PageStatusEntity();
        }
        // A null result counts as loadFinish, since only a non-null result that reports failure
        // marks loadFailed.
        if (result != null && !result.isSucceed()) {
            pageStatusEntity.status = PageStatusEntity.PageStatus.loadFailed;
            pageStatusEntity.errorMsg = result.errmsg;
        } else {
            pageStatusEntity.status = PageStatusEntity.PageStatus.loadFinish;
        }
        if (result instanceof ListResponseData) {
            ListResponseData.PagerBean pagerBean = ((ListResponseData) result).pager;
            if (pagerBean != null) {
                // The last page is reached when currentPage is at or past totalPages, e.g. 3 of 3
                // gives true; with no pager the flag is left as it was.
                pageStatusEntity.noNoreData = pagerBean.currentPage >= pagerBean.totalPages;
            }
        }
        setValue(pageStatusEntity);
    }
}
