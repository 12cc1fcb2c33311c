/*
 * Applies the same Retrofit-to-result mapping as BaseListCallBack, but without page tracking or
 * caching. On success, the result also carries the whole response body as commonData, so callers
 * can read fields beyond the list. The call is removed from the view model's store before the
 * BaseListResultWithOtherData is built and handed to onResult.
 */
package com.brarerio.android.vgbox.base;

import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.bean.ListResponseData;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 包装retrofit 方便处理返回数据
 * @param <T>
 * @param <D>
 */
public abstract class BaseListCallBackWithOtherData<T extends ListResponseData,D extends List> implements  Callback<T>{

    private static final String TAG = "BaseCallBack";
    BaseViewModel viewModel;

    public BaseListCallBackWithOtherData(BaseViewModel viewModel){
        this.viewModel = viewModel;
    }

    /**
     * Leaves viewModel null, so finished calls are not removed from any request store.
     */
    public BaseListCallBackWithOtherData(){

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if(viewModel!=null&&viewModel.getRetrofitCallStore()!=null){
            viewModel.getRetrofitCallStore().remove(call);
        }
        BaseListResultWithOtherData<T,D> result ;
        if(response==null){
            result = BaseListResultWithOtherData.createFailed("response is null");
            onResult(result);
            return;
        }
        if(response.isSuccessful()){
            T data = response.body();
            if(data.isSucceed()){
                // A missing list becomes a new empty ArrayList; a present list is cast unchecked
                // to D, and the full body is attached as commonData.
                result = BaseListResultWithOtherData.createSuccess().setData(data.getList()==null?new ArrayList<>(): (D) data.getList()).setCommonData(data);
            }else{
                result = BaseListResultWithOtherData.createFailed(data.errmsg);
            }

            // Unlike BaseListCallBack, a response without a pager leaves noMoreData false and
            // totalRows at 0.
            if(data.pager!=null){
                if(data.pager.getCurrentPage()>= data.pager.totalPages){
                    result .noMoreData = true;
                }
                result.isLoadMore = data.pager.currentPage>1?true:false;
                result.totalRows = data.pager.totalRows;
                result.pageNo = data.pager.currentPage;
            }
        }else{
            // Non-2xx statuses produce a failed result with a message mapped from the HTTP code.
            result = BaseListResultWithOtherData.createFailed(getNetworkErrorTip((retrofit2.Response) response));
        }
        onResult(result);

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        if(viewModel!=null&&viewModel.getRetrofitCallStore()!=null){
            viewModel.getRetrofitCallStore().remove(call);
        }
        BaseListResultWithOtherData<T,D> result = BaseListResultWithOtherData.createFailed(getNetworkErrorTip(t));
        onResult(result);
    }

    /**
     * Called with the built result at the end of each handled response or failure.
     */
    public abstract void onResult(BaseListResultWithOtherData<T,D> baseResult );

    /**
     * Uses the same mapping as BaseListCallBack: 500, 502/404 and 504 get fixed texts, and other
     * codes keep the HTTP status message.
     */
    public static String getNetworkErrorTip(retrofit2.Response response){
        int errorCode = response.code();
        String errorMsg = response.message();
        String msg = errorMsg;
        if(errorCode==500){
            msg = "数据库异常，请稍后再试";
        }else if(errorCode==502||errorCode==404){
            msg = "服务器异常，请稍后再试";
        }else if(errorCode==504){
            msg = "服务器暂无响应，请稍后再试";
        }
        return msg;
    }

    /**
     * Null and unknown-host errors give the network-unavailable text; exceptions of other types
     * fall through to their own message.
     */
    public static String getNetworkErrorTip(Throwable t){
        if(t==null){
            return "当前网络不可用";
        }
        if(t instanceof UnknownHostException){
            return "当前网络不可用";
        }else if(t instanceof SocketTimeoutException){
            return "连接超时，请检查网络或稍后再试";
        } else if(t instanceof ConnectException){
            return "服务器暂无响应，请稍后再试";
        }
        return t.getMessage();
    }
}
