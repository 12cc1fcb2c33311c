/*
 * Converts a Retrofit callback for paged list endpoints into a single BaseListResult, which it
 * passes to the abstract onResult. On a response or a failure, it first removes the call from the
 * view model's request store. It then maps the HTTP status, the body's isSucceed flag and its
 * pager onto the result fields. For page 1, an optional CacheConfig can load a cached JSON list
 * from PreferenceUtil during construction and save the fresh list there on success. A failed page
 * above 1 steps the page counter back by one.
 */
package com.brarerio.android.vgbox.base;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.util.PreferenceUtil;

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
 * @param <T>：接口返回实体类型
 * @param <D>：data是数组类型时，数组内数据类型
 */
public abstract class BaseListCallBack<T extends ListResponseData, D> implements  Callback<T>{

    private static final String TAG = "BaseCallBack";
    /**
     * Holds the per-page request store; it may be null, in which case call removal is skipped.
     */
    BaseViewModel viewModel;
    /**
     * Raw-typed cache settings; null turns caching off in both directions.
     */
    CacheConfig cacheConfig;
    /**
     * Page number of this request; the one-argument constructor leaves it at 0, so caching never
     * applies there.
     */
    int page;

    /**
     * viewModel 用于保存每个页面的请求队列，请求结束后从中移除
     * @param viewModel
     */
    public BaseListCallBack(BaseViewModel viewModel){
        this.viewModel = viewModel;
    }
    public BaseListCallBack(@NonNull BaseViewModel viewModel,int page){
        this.viewModel = viewModel;
        this.page = page;
    }
    public BaseListCallBack(@NonNull BaseViewModel viewModel, int page, CacheConfig<D> cacheConfig){
        this.viewModel = viewModel;
        this.page = page;
        this.cacheConfig = cacheConfig;
        //若cacheConfig不为空 且需要加载本地缓存 则尝试读取本地缓存  读取完通知外部数据集发生了变化
        if(cacheConfig!=null&&cacheConfig.shouldLoadCache()&&page==1){
            if(PreferenceUtil.contains(cacheConfig.getCacheKey())){
                String cacheString = (String)PreferenceUtil.get(cacheConfig.getCacheKey() ,"");
                try {
                    // On a JsonSyntaxException or ClassCastException, the stack trace is printed
                    // and onCacheLoaded is not called.
                    ArrayList<D>cacheData = fromJsonList(cacheString, cacheConfig.getDataClass());
                    if(cacheData!=null){
                        cacheConfig.onCacheLoaded(cacheData);
                    }
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }catch (ClassCastException e){
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Removal happens before the result is built, so the store drops the finished call
        // whatever the outcome.
        if(viewModel!=null&&viewModel.getRetrofitCallStore()!=null){
            viewModel.getRetrofitCallStore().remove(call);
        }
        BaseListResult<List<D>> result = null;
        // A null response gives a failed result whose paging fields keep their defaults.
        if(response==null){

            result = BaseListResultWithOtherData.createFailed("response is null");
            onResult(result);
            return;
        }
        if(response.isSuccessful()){
            T data = response.body();
            if(data.isSucceed()){

                // A missing list becomes an empty list, so both the result and the cache get a
                // non-null list.
                List<D> listData = data.getList()==null?new ArrayList<D>():data.getList();
                if(page == 1) {
                    //缓存第一页的数据
                    if (cacheConfig != null && cacheConfig.shouldSaveCache())
                        PreferenceUtil.put(cacheConfig.getCacheKey(), new Gson().toJson(listData));
                }
                result = BaseListResultWithOtherData.createSuccess().setData(listData);
            }else{
                result = BaseListResultWithOtherData.createFailed(data.errmsg);
                // The counter steps back by one, so a failed page 3 leaves page at 2; page 1 is
                // never lowered.
                if(page>1){
                    page--;
                }
            }

            // Pager fields are applied to failed results as well. For example, currentPage 3 with
            // totalPages 3 sets noMoreData, and any currentPage above 1 marks the result as
            // load-more, overwriting the flag createFailed may have set.
            if(data.pager!=null){
                if(data.pager.getCurrentPage()>= data.pager.totalPages){
                    result .noMoreData = true;
                }
                result.isLoadMore = data.pager.currentPage>1?true:false;
                result.totalRows = data.pager.totalRows;
                result.pageNo = data.pager.currentPage;
            }else {
                // Without a pager, the list is treated as one page: there is no more data, and
                // totalRows is the list size, or 0 when listData is null.
                result .noMoreData = true;
                result.totalRows =result.listData!=null?result.listData.size():0;
            }
        }else{
            // A non-2xx status produces a failure message from the status-code mapping below, and
            // the same page step-back applies.
            result = BaseListResultWithOtherData.createFailed(getNetworkErrorTip((retrofit2.Response)response));
            if(page>1)
                page--;
        }
        onResult(result);

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        if(viewModel!=null&&viewModel.getRetrofitCallStore()!=null){
            viewModel.getRetrofitCallStore().remove(call);
        }
        // Transport failures leave page unchanged and carry only the mapped exception message.
        BaseListResult<List<D>> result = BaseListResultWithOtherData.createFailed(getNetworkErrorTip(t));
        onResult(result);
    }

    /**
     * Receives the outcome of the request; every branch of onResponse and onFailure ends by
     * calling it.
     */
    public abstract void onResult(BaseListResult<List<D>> baseResult );

    /**
     * Status 500 maps to a database text, 502 and 404 to a server text, and 504 to a no-response
     * text; any other code, such as 403, returns the response's own status message.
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
     * Null and UnknownHostException give the network-unavailable text, timeouts and refused
     * connections get fixed texts, and anything else returns getMessage, which can be null.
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

    /**
     * This method's own type parameter D shadows the class's D. The whole string is parsed as one
     * JSON array, and each element is converted by Gson into cls; an empty array yields an empty
     * list.
     */
    public <D> ArrayList<D> fromJsonList(String json, Class<D> cls) {
        ArrayList<D> mList = new ArrayList<D>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for(final JsonElement elem : array){
            mList.add(new Gson().fromJson(elem, cls));
        }
        return mList;
    }
}
