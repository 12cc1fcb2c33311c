/*
 * Shows a paged list of fans for one selected rbiid, and loads it only once the fragment's view
 * exists and the fragment is visible to the user. tryLoadData reads the rbiid from the host
 * InstitutionActivity. loadData then wires the refresh layout, the adapter and a
 * BaseListLiveDataSource, and initRxBus subscribes to FansRefreshEvent and requests the first
 * page. Each page the data source posts reaches handlerData through LiveData. handlerData clears
 * mRecordList on the first page and appends every later page. The rbiid is shared through
 * mSelectRbiid and paramMap, so a refresh event switches the list to another rbiid and restarts it
 * from the first page.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.institutional_fans.InstitutionActivity;
import com.brarerio.android.vgbox.activity.mine.institutional_fans.event.FansRefreshEvent;
import com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.adapter.HelpFansAdapter;
import com.brarerio.android.vgbox.bean.OrgFansWithTypeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseFragment;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class RoundFansListFragment extends BaseFragment {
    @BindView(R.id.tv_attention_title)
    TextView tvAttentionTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_top_tex)
    RelativeLayout relTopTex;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    /**
     * Created in loadData, so this field and mListDataSource stay null until tryLoadData has
     * passed its checks once; handlerData and the RxBus handler both depend on them.
     */
    private HelpFansAdapter mAdapter;
    private BaseListLiveDataSource<OrgFansWithTypeBean> mListDataSource;
    private String mSelectRbiid;
    /**
     * Reused by every request: getRequestParams rewrites authId and rbiid each time, and a
     * FansRefreshEvent also writes rbiid before it refreshes.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    /**
     * Rows gathered across pages; the same list instance is handed to the adapter after every
     * page.
     */
    private final List<OrgFansWithTypeBean.ListBean> mRecordList = new ArrayList<>();
    /**
     * Set in onActivityCreated; together with isVisibleToUser it gates tryLoadData, because the
     * fragment can become visible before its views are bound.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    /**
     * Set after the first load, so later visibility changes neither rebuild the adapter nor add a
     * second RxBus subscription.
     */
    private boolean isDataLoaded;

    /**
     * 处理相关的数据信息
     *
     * @param data
     */
    private void handlerData(OrgFansWithTypeBean data) {
        // A null page is ignored and does not even end the load-more animation.
        if (data == null) {
            return;
        }
        rlRefresh.setVisibility(View.GONE);
        // Any page that arrives ends the current load-more animation.
        srl.finishLoadMore();
        // On the first page the old rows are dropped, so a refresh for another rbiid replaces the
        // list instead of appending to it.
        if (mListDataSource.isFirstPage()) {
            mRecordList.clear();
            if (data.list.size() > 0) {
                relTopTex.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
            } else {
                relTopTex.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.VISIBLE);
                // An empty first page shows the no-data views and blocks further pull-up loads
                // until resetNoMoreData is called.
                srl.finishLoadMoreWithNoMoreData();
            }
        }
        // Later pages append to the list; for example, a first page of 10 rows followed by a page
        // of 10 leaves 20 rows.
        mRecordList.addAll(data.list);
        mAdapter.setListData(mRecordList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_right_fans;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // Tries to load here as well, in case the visibility hint arrived before the view was
        // ready.
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Only becoming visible can trigger a load; hiding the fragment keeps the data already
        // loaded.
        if (isVisibleToUser) {
            tryLoadData();
        }
    }

    /**
     * 视图已创建且可见时只加载一次数据
     */
    public void tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            if(!isDataLoaded) {
                if (getActivity() instanceof InstitutionActivity) {
                    // The rbiid is taken from the host only when the host is an
                    // InstitutionActivity; otherwise mSelectRbiid stays null and is sent as null.
                    mSelectRbiid = ((InstitutionActivity) getActivity()).getmRbiid();
                }
                // loadData must run before initRxBus, because initRxBus calls onPullToRefresh on
                // the data source that loadData creates.
                loadData();
                initRxBus();
                isDataLoaded = true;
            }
        }
    }

    private void initRxBus() {
        Subscription rxLoadListSub = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object object) {
                // Other objects posted on the bus are ignored.
                if (object instanceof FansRefreshEvent) {
                    mSelectRbiid = ((FansRefreshEvent)object).rbiid;
                    paramMap.put("rbiid", mSelectRbiid);
                    // Clears the no-more-data state left by the previous rbiid, so pull-up loading
                    // works again.
                    srl.resetNoMoreData();
                    mListDataSource.onPullToRefresh();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
        // Registers the subscription with RxBus, keyed by this fragment.
        RxBus.getInstance().addSubscription(this, rxLoadListSub);
        // Requests the first page for the rbiid read from the host.
        mListDataSource.onPullToRefresh();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Pull-down refresh is disabled. Refreshes come only from code, at the first load and on a
        // FansRefreshEvent, while pulling up loads the next page.
        srl.setEnableRefresh(false);
        srl.finishLoadMore();
        srl.finishRefresh();
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
        mAdapter = new HelpFansAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgFansWithTypeBean.ListBean>() {
            @Override
            public void onItemClick(@Nullable OrgFansWithTypeBean.ListBean data, int position) {

            }
        });

        mListDataSource = new BaseListLiveDataSource<OrgFansWithTypeBean>() {
            @Override
            protected String getRequestPath() {
                return "exempt/appListCreditFans";
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Both values are rewritten on every request, so the latest authId and
                // mSelectRbiid are always the ones sent.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                paramMap.put("rbiid", mSelectRbiid);
                return paramMap;
            }

            @Override
            protected boolean isCacheEnabled() {
                return true;
            }

            @Override
            protected String getCacheKey() {
                // The key is the request path followed by the user's uid.
                return getRequestPath() + UserRepository.getInstance().getUid();
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Skips the call when the fragment is detached or its host is finishing, because
                // the views may no longer be usable.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                srl.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onLoadError(String error) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                srl.finishLoadMore();
                // An error ends the load-more animation and shows the error text in a toast.
                ToastUtil.toastCenter(getContext(), error);
            }
        });

        // Observed with the fragment as the lifecycle owner, so LiveData delivers pages to
        // handlerData only while the fragment is active.
        mListDataSource.getListLiveData().observe(this, new Observer<OrgFansWithTypeBean>() {
            @Override
            public void onChanged(@Nullable OrgFansWithTypeBean data) {
                handlerData(data);
            }
        });

    }


    public static RoundFansListFragment newInstance() {
        // The arguments bundle stays empty; the rbiid comes from the host activity or from a
        // FansRefreshEvent.
        Bundle args = new Bundle();
        RoundFansListFragment fragment = new RoundFansListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
