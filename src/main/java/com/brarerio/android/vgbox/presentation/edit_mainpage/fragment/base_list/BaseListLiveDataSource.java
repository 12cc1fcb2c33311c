/*
 * Serves one paged list from a server endpoint into a LiveData that views observe, and reports
 * end-of-list and errors through a separate status listener. Subclasses supply the request path,
 * the query parameters and, if they want, caching. The response class is read from the subclass's
 * generic type argument, so a subclass must extend this class directly with a concrete type.
 * onPullToRefresh and onPullToLoadMore move mCurrentPage and then call loadFromNet, whose callback
 * posts parsed results and rolls the page back on failure. mIsRefreshing allows one request in
 * flight at a time, and only a page-1 success with caching enabled is written to ACache for later
 * replay.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.BaseListApi;
import com.brarerio.android.vgbox.bean.BaseListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ACache;
import com.brarerio.android.vgbox.util.ThreadExecutor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseListLiveDataSource<ResultType extends BaseListBean> implements IBaseListDataSource<ResultType> {
    /**
     * 列表数据LiveData
     */
    private MutableLiveData<ResultType> mListLiveData = new MutableLiveData<>();
    /**
     * Optional: every callback checks it for null, so the source runs with no listener attached.
     */
    private IListLoadStatusListener mLoadStatuslistener;
    public static final int FIRST_PAGE = 1;
    /**
     * 1-based page to request next. It is advanced before a load-more and stepped back when the
     * body is missing or the network call fails, so a failed load of page 3 leaves it at 2 and the
     * next pull asks for 3 again.
     */
    private int mCurrentPage = FIRST_PAGE;
    /**
     * Latest enqueued call: onPullToRefresh cancels it, and onFailure compares against it to tell
     * a superseded call from the current one.
     */
    private Call<ResponseBody> mCall;
    /**
     * Set at enqueue and cleared by a response or by the current call's failure; it keeps requests
     * from running in parallel.
     */
    private boolean mIsRefreshing;
    private ACache mAcache = ACache.get(MyApplication.getContext());
    private BaseListApi mApi = RequestUtils.createService(BaseListApi.class);
    private int mTotalPage;
    private int mPageSize;

    /**
     * 是否可以使用缓存
     * @return
     */
    protected boolean isCacheEnabled() {
        return false;
    }

    /**
     * 请求url
     *
     * @return
     */
    protected String getRequestPath() {
        // The value goes straight to BaseListApi.getListData as the request path and is also the
        // default cache key.
        return getUrl();
    }

    /**
     * 请求参数，不包括pageNo
     *
     * @return
     */
    protected Map<String, String> getRequestParams() {
        // loadFromNet writes pageNo and authId into the returned map, so an override must return a
        // mutable map, and a map it keeps across calls carries those keys into later requests.
        return getParams();
    }

    /**
     * 返回缓存的key,可以用作接口url作为key
     *
     * @return
     */
    protected String getCacheKey() {
        return getRequestPath();
    }

    /**
     * The older names of the path and params hooks, which some sources give instead.
     */
    protected String getUrl() {
        return null;
    }

    protected Map<String, String> getParams() {
        return new HashMap<>();
    }

    /**
     * Older hooks some sources still give; this class does not read them.
     */
    protected String getFilterKey() {
        return null;
    }

    protected boolean isLoadOnStart() {
        return true;
    }

    protected boolean isAutoLoad() {
        return true;
    }

    protected String getSortField() {
        return null;
    }

    @Override
    public int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public LiveData<ResultType> getListLiveData() {
        return mListLiveData;
    }

    @Override
    public void loadFromNet() {
        // A second call while a request is in flight is dropped, not queued.
        if (mIsRefreshing) {
            return;
        }
        mIsRefreshing = true;
        Map<String, String> map = getRequestParams();
        map.put("pageNo", String.valueOf(mCurrentPage));
        // authId is sent only when the user repository holds a non-empty one; TextUtils.isEmpty
        // treats null as empty.
        if(!TextUtils.isEmpty(UserRepository.getInstance().getAuthId())){
            map.put("authId", UserRepository.getInstance().getAuthId());
        }
        // Assigned before enqueue so the callbacks and onPullToRefresh see this call as the
        // current one.
        mCall = mApi.getListData(getRequestPath(), map);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                // The in-flight flag is cleared as soon as a response has arrived.
                mIsRefreshing = false;
                if (body == null) {
                    // Undo the page step made by onPullToLoadMore; the page never goes below
                    // FIRST_PAGE.
                    if (mCurrentPage > FIRST_PAGE) {
                        mCurrentPage--;
                    }
                    if (mLoadStatuslistener != null) {
                        mLoadStatuslistener.onLoadError("数据错误");
                    }
                    return;
                }
                try {
                    // The raw text is cached after parsing, and only when page 1 succeeds.
                    String result = body.string();
                    // getClass() is the concrete subclass, so for a class declared as X extends
                    // BaseListLiveDataSource<Y>, types[0] is Y. If the direct superclass is not
                    // parameterized, the cast throws and the catch below reports 数据错误.
                    Type[] types = ((ParameterizedType) BaseListLiveDataSource.this.getClass().getGenericSuperclass()).getActualTypeArguments();
                    Gson gson = new Gson();
                    ResultType responseBean = gson.fromJson(result, types[0]);
                    // A body that parses to null, such as a JSON null, ends the callback with no
                    // listener notice.
                    if (responseBean == null) {
                        return;
                    }
                    if (responseBean.isSucceed()) {
                        if (isCacheEnabled() && mCurrentPage == FIRST_PAGE) {
                            //当前是第一页，保存到缓存中
                            saveDataToCache(result);
                        }
                        // postValue works from whatever thread runs the callback, and observers
                        // receive the value on the main thread.
                        mListLiveData.postValue(responseBean);
                    } else if (mLoadStatuslistener != null) {
                        // The server's out-of-range page message becomes an end-of-list signal,
                        // not an error.
                        if ("输入页码超出范围".equals(responseBean.errmsg)) {
                            mLoadStatuslistener.onListNoMoreData();
                        } else {
                            mLoadStatuslistener.onLoadError(responseBean.errmsg);
                        }
                    }
                    // Runs for failed as well as successful responses, whenever pager data is
                    // present.
                    if (responseBean.pager != null) {
                        mTotalPage = responseBean.getTotalPage();
                        mPageSize = responseBean.getPageSize();
                        // The end-of-list notice goes through a Handler bound to the callback
                        // thread's Looper, 1200 ms later, so it arrives after the list update
                        // posted above.
                        if (responseBean.isListNoMoreData()) {
                            //没有数据了，延迟通知view
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mLoadStatuslistener != null) {
                                        mLoadStatuslistener.onListNoMoreData();
                                    }
                                }
                            }, 1200);
                        }
                    }
                } catch (Exception e) {
                    // Covers failures to read the body and JSON that does not fit ResultType. The
                    // in-flight flag is already cleared, and the page is not rolled back here.
                    if (mLoadStatuslistener != null) {
                        mLoadStatuslistener.onLoadError("数据错误");
                    }
                    Log.e("request result", "result get failed" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // A call cancelled by onPullToRefresh leaves the newer request's state alone.
                if (call == mCall) {
                    mIsRefreshing = false;
                    if (mCurrentPage > FIRST_PAGE) {
                        mCurrentPage--;
                    }
                }
                // Cancelled calls stay silent, so a refresh that cancels a pending request shows
                // no network error.
                if (mLoadStatuslistener != null && !call.isCanceled()) {
                    mLoadStatuslistener.onLoadError("当前网络不可用，请检查网络设置");
                }
                Log.e("请求列表报错", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    @WorkerThread
    public void loadCacheData() {
        try {
            Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
            Gson gson = new Gson();
            // When the cache yields no text, Gson returns null and nothing is posted. Parse errors
            // are swallowed, so a bad cache entry only means no early data.
            ResultType cache = gson.fromJson(mAcache.getAsString(getCacheKey()), types[0]);
            if (cache != null) {
                ((MutableLiveData) mListLiveData).postValue(cache);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void saveDataToCache(String result) {
        // Stores the raw response text, not the parsed bean, so loadCacheData parses it again with
        // the same type lookup.
        mAcache.put(getCacheKey(), result);
    }


    @Override
    public void setCurrentPage(int currentPage) {
        // No range check: the next loadFromNet requests exactly this value as pageNo.
        mCurrentPage = currentPage;
    }

    @Override
    public boolean isFirstPage() {
        return mCurrentPage == FIRST_PAGE;
    }

    /**
     * 当View需要加载数据时，调用
     */
    @MainThread
    private void loadData() {
        //第一页且允许缓存时先加载缓存数据
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                if (isCacheEnabled()) {
                    if(mCurrentPage==FIRST_PAGE) {
                        //加载缓存文件数据
                        loadCacheData();
                    }
                }
            }
        });
        // The cache read runs on ThreadExecutor off the main thread, and the network request
        // starts without waiting for it.
        loadFromNet();
    }

    @Override
    public void setListLoadStatusListener(IListLoadStatusListener listener) {
        mLoadStatuslistener = listener;
    }

    @Override
    public void onPullToLoadMore() {
        //正在刷新，不加载更多
        if (mIsRefreshing) {
            return;
        }
        // Advance first: loadFromNet reads mCurrentPage to build pageNo, and the callbacks undo
        // this step on failure.
        mCurrentPage++;
        loadData();
    }

    @Override
    public void onPullToRefresh() {
        // Reset before cancelling, so the new request asks for page 1 whatever page was loading.
        mCurrentPage = FIRST_PAGE;
        //正在刷新,取消这次请求重新刷新
        if (mIsRefreshing) {
            if (mCall != null) {
                // The cancelled call reaches onFailure. Once loadFromNet below has replaced mCall,
                // that callback neither clears the flag nor rolls back the new request's page.
                mCall.cancel();
            }
            // Cleared by hand so the guard in loadFromNet lets the new request through.
            mIsRefreshing = false;
        }
        // Unlike load-more, refresh goes straight to the network and does not replay the cache.
        loadFromNet();
    }

    @Override
    public boolean isHasCache() {
        String key = getCacheKey();
        // A null key counts as no cache; null is the default when getUrl is not overridden.
        if (key != null) {
            String cache = mAcache.getAsString(key);
            if (!TextUtils.isEmpty(cache)) {
                return true;
            }
        }
        return false;
    }
}
