/*
 * Extends the list result with a commonData field, holding the response body, and adds the static
 * factories and chained setters that the list callbacks use to build results.
 */
package com.brarerio.android.vgbox.base;

import android.support.annotation.NonNull;

import com.common.android.applib.components.util.Debug;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装列表数据，但是最外层除了data 还有部分其他数据
 * @param <T>
 */
public class BaseListResultWithOtherData<T,ListData extends List> extends BaseListResult<ListData> {

    public T commonData;

    public BaseListResultWithOtherData(boolean isSuccess){
        super(isSuccess);
    }
    public BaseListResultWithOtherData(boolean isSuccess,String message){
        super(isSuccess,message);
    }
    public BaseListResultWithOtherData(boolean isSuccess,@NonNull ListData listData){
        super(isSuccess,listData);
    }

    /**
     * Logs every error message through Debug. A message containing 页码 is not treated as an error:
     * it returns a successful result with an empty list and isLoadMore set. Any other message,
     * including null, gives a failed result.
     */
    public static BaseListResultWithOtherData createFailed(String errorMsg) {
        Debug.log(RESULT_TAG,""+errorMsg);
        if (errorMsg != null && errorMsg.contains("页码")) {
            BaseListResultWithOtherData baseResult = new BaseListResultWithOtherData(true);
            baseResult.isLoadMore = true;
            baseResult.listData = new ArrayList();
            return baseResult;
        }
        return new BaseListResultWithOtherData(false,errorMsg);
    }

    public static BaseListResultWithOtherData createSuccess() {
        return new BaseListResultWithOtherData(true);
    }

    /**
     * Returns this as a raw type, so calls can be chained after createSuccess.
     */
    public BaseListResultWithOtherData setCommonData(T commonData) {
        this.commonData = commonData;
        return this;
    }

    /**
     * Returns this, so it can be chained with setCommonData as the list callbacks do.
     */
    public BaseListResultWithOtherData setData(ListData data) {
        this.listData = data;
        return this;
    }
}
