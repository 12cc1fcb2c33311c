/*
 * Mutable holder for one list request's outcome: a success flag, a message, the list itself and
 * the paging fields that callbacks set after construction.
 */
package com.brarerio.android.vgbox.base;

import android.support.annotation.NonNull;

import java.util.List;

public class BaseListResult<ListData extends List> {

    protected static final String RESULT_TAG = "result";

    public boolean isSuccess ;
    public String message;
    public ListData listData;

    /**
     * 是否没有更多数据
     */
    public boolean noMoreData = false;
    /**
     * 是否没有数据
     */
    public boolean noData = true;
    /**
     * 是上拉加载 还是下拉刷新
     */
    public boolean isLoadMore = false;
    /**
     * 当前是第几页
     */
    public int pageNo = 1;
    /**
     * 总共数据条数
     */
    public int totalRows;



    public BaseListResult(boolean isSuccess){
        this.isSuccess = isSuccess;
    }

    public BaseListResult(boolean isSuccess,String message){
        this.isSuccess = isSuccess;
        this.message = message;
    }

    /**
     * Creates a result whose message stays null and whose paging fields keep their defaults.
     */
    public BaseListResult(boolean isSuccess,@NonNull ListData listData){
        this.isSuccess = isSuccess;
        this.listData = listData;
    }

}
