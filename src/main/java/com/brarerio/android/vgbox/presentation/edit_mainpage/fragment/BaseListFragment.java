/*
 * Drives a paged list. setupViews builds the adapter, parameters and listeners, sends page 1 and
 * registers one observer on the ViewModel's LiveData, which receives every reply. pageNo, params
 * and the loading flag are shared state: refreshData and loadMore write pageNo into params and
 * call requestPage, which sends only when nothing is in flight. The observer clears loading, rolls
 * pageNo back on failure, records totalPage from page 1 and passes the raw JSON to the subclass.
 * Page-1 replies may also be cached and shown at startup before the network answers.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.BaseListBean;
import com.brarerio.android.vgbox.data.datasource.BaseListDataSource;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.util.ACache;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页列表Fragment基类，封装列表数据的请求、分页加载与缓存。
 */

public abstract class BaseListFragment extends BaseFragment {

    /**
     * Obtained from ViewModelProviders for this fragment, so it and its LiveData outlive view
     * recreation and configuration changes.
     */
    protected BaseListModel model;

    protected LiveData<BaseListDataSource.BaseListResp> liveData;

    protected SimpleRecyclerAdapter adapter;

    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;

    @BindView(R.id.srl)
    protected SmartRefreshLayout refreshLayout;

    /**
     * 1-based page last requested; params carries the same value, and a failed reply rolls it back
     * by one.
     */
    public int pageNo = 1;

    /**
     * -1 means unknown; it is set only from the pager of a successful page-1 reply.
     */
    public int totalPage = -1;

    /**
     * Set by requestPage and cleared only when the observer receives the next value.
     */
    protected boolean loading = false;

    /**
     * Set when refreshData is called during a load. The reply in flight is then dropped and page 1
     * is requested.
     */
    private boolean refreshPending = false;

    /**
     * One map reused for every request; pageNo is written into it before each send.
     */
    protected Map<String, String> params;

    protected ACache cache;

    private KProgressHUD mHud;

    @Override
    protected void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mHud = HUDUtils.createLight(getContext());

        // Model, cache, adapter and params must exist before loadData, which may render cached
        // rows and sends the first request.
        model = createModel();
        cache = ACache.get(getContext());

        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        params = createParams();

        initListener();

        // LiveData hands a newly attached observer its latest value, so a reply stored before
        // observeData runs is still delivered.
        loadData();

        observeData();

        // Pull-to-refresh is disabled after setup; refreshData can still be called directly.
        refreshLayout.setEnableRefresh(false);

    }

    /**
     * Defaults to the URL alone, so the request params are not part of the cache key.
     */
    protected String getCacheKey() {
        return getUrl();
    }

    protected abstract String getUrl();

    protected abstract SimpleRecyclerAdapter createAdapter();

    protected abstract Map<String, String> createParams();

    protected abstract boolean useCache();

    protected abstract boolean isPagingEnabled();

    protected abstract void onDataLoaded(String json);

    public void cancelRequest() {
        model.cancelRequest();
    }

    protected abstract void noMoreData();

    private void loadData() {
        // Cached JSON goes to onDataLoaded first, and the network request follows regardless.
        if (useCache()) {
            loadCacheData();
        }

        refreshData();
    }

    private void loadCacheData() {
        // runOnUiThread runs at once when already on the main thread and otherwise posts; the
        // isViewFinish check covers the posted case.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isViewFinish()){
                    //如果上层Activity处于返回，则不继续执行
                    return;
                }
                String cacheData = cache.getAsString(getCacheKey());
                if (!TextUtils.isEmpty(cacheData)) {
                    if (useCache()){
                        // The HUD shown over cached rows is dismissed by the observer on the next
                        // non-null reply.
                        mHud.show();
                    }
                    onDataLoaded(cacheData);
                }
            }
        });
    }

    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    protected BaseListModel createModel() {
        return ViewModelProviders.of(this).get(BaseListModel.class);
    }

    protected void observeData() {
        liveData = model.getLiveData();
        if (liveData != null) {
            // The LiveData lives in the ViewModel while observers are removed in onDestroyView, so
            // each view adds at most one observer; a re-created view also receives the last value
            // again, which calls onDataLoaded once more.
            if (!liveData.hasObservers()) {
                liveData.observe(this, new Observer<BaseListDataSource.BaseListResp>() {
                    @Override
                    public void onChanged(@Nullable BaseListDataSource.BaseListResp baseListResp) {
                        loading = false;

                        // A refresh was requested while this reply was in flight, so the reply is
                        // dropped and page 1, already in params, is sent.
                        if (refreshPending) {
                            refreshPending = false;
                            refreshLayout.finishLoadMore();
                            requestPage();
                            return;
                        }

                        // A null value only stops the indicators; pageNo and the HUD are left as
                        // they are.
                        if (baseListResp == null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            return;
                        }

                        if (mHud!=null){
                            mHud.dismiss();
                        }

                        final String json = baseListResp.json;
                        if (json != null) {
                            // The subclass gets the raw JSON before it is parsed here as
                            // BaseListBean for success, pager and errmsg.
                            onDataLoaded(json);

                            BaseListBean baseListBean = new Gson().fromJson(json, BaseListBean.class);
                            if (baseListBean != null) {
                                if (baseListBean.isSucceed()) {
                                    // Only page 1 sets totalPage and the cache, so a later page's
                                    // pager is ignored.
                                    if (pageNo == 1){
                                        if (baseListBean.pager!=null){
                                            totalPage = baseListBean.pager.totalPages;
                                        }

                                        if (useCache()) {
                                            saveCache(json);
                                        }
                                    }
                                } else {
                                    // Rolling back makes the next loadMore ask for the same page:
                                    // at pageNo 2, loadMore sends 3; if that fails, pageNo returns
                                    // to 2 and the next pull sends 3 again.
                                    if (pageNo != 1){
                                        pageNo -= 1;
                                    }
                                    // This one server message is not toasted, but the rollback
                                    // above still happens.
                                    if (!"输入页码超出范围".equals(baseListBean.errmsg)){
                                        ToastUtil.toastCenter(getContext(), baseListBean.errmsg);
                                    }
                                }
                            }

                        } else {
                            // No JSON means the model recorded a transport or read error in
                            // errmsg.
                            if (pageNo != 1){
                                pageNo -= 1;
                            }
                            String errmsg = baseListResp.errmsg;
                            ToastUtil.toastCenter(getContext(), errmsg);
                        }

                        // Both indicators are stopped on every path that reaches here.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        }
    }

    /**
     * The write runs on a background thread, keeping disk work off the main thread.
     */
    protected void saveCache(final String json) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                cache.put(getCacheKey(), json);
            }
        });
    }

    public void refreshData() {
        // pageNo and params are reset even while a load is in flight, so the request sent later
        // from the observer is for page 1.
        pageNo = 1;
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("pageNo", String.valueOf(pageNo));
        // Clears the layout's no-more-data state so loading more works again for the new list.
        refreshLayout.resetNoMoreData();
        if (loading) {
            refreshPending = true;
            return;
        }
        requestPage();
    }

    protected void loadMore() {
        // A pull during a load is ignored rather than queued, unlike refreshData.
        if (loading) {
            return;
        }

        // totalPage stays -1 until page 1 succeeds with a pager, so until then this never matches.
        // With totalPage 3, pulls send pages 2 and 3, and the next pull stops here.
        if (pageNo == totalPage) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                noMoreData();
                return;
            }
        }

        pageNo++;
        params.put("pageNo", String.valueOf(pageNo));

        requestPage();
    }

    protected void requestPage() {
        // A request already in flight wins. A refreshData during a load is sent once the reply in
        // flight arrives, and that reply is dropped.
        if (loading) {
            return;
        }

        // loading is cleared only by the observer, so each reply unblocks the next request.
        loading = true;
        model.getListData(getUrl(), params);
    }

    /**
     * 销毁视图时移除LiveData的观察者
     */
    @Override
    public void onDestroyView() {
        // Observers are removed before super unbinds the views, so no reply reaches them once the
        // views are gone, and the next observeData finds none and registers again.
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        super.onDestroyView();
    }
}
