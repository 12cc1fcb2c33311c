/*
 * Mutable record of one list page's load state, error text, page number and whether the last page
 * has been reached.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

public class PageStatusEntity {
    public PageStatus status;
    public String errorMsg;
    //是否没有更多数据
    public boolean noNoreData;
    //页码
    public int pageNo;

    public PageStatusEntity(){
    }

    public PageStatusEntity(PageStatus pageStatus){
        this.status = pageStatus;
    }
    public PageStatusEntity(PageStatus pageStatus,String errorMsg){
        this.status = pageStatus;
        this.errorMsg = errorMsg;
    }

    /**
     * PageStatusLiveData sets isLoading before a request and one of the other two states after it.
     */
    public enum  PageStatus{
        isLoading,
        loadFinish,
        loadFailed
    }
}
