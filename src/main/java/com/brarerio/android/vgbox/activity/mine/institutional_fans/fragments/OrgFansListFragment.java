/*
 * Shows a paged list of all of an institution's fans, loading lazily the first time the fragment
 * is both created and visible to the user. tryLoadData sets up the SmartRefreshLayout, a
 * FansTypesAdapter and a BaseListLiveDataSource, then subscribes to RxBus and requests the first
 * page. Each page arrives through LiveData at handlerData, which appends it to mRecordList and
 * redraws the list. The selected rbiid is shared between the request parameters and the RxBus
 * handler, so a FansRefreshEvent changes which fans the next refresh asks for.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.adapter.FansTypesAdapter;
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

/**
 * desc : 全部粉丝列表
 */
public class OrgFansListFragment extends BaseFragment {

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
     * Lazy-load flags: loading needs both isViewCreated and isVisibleToUser, and isDataLoaded
     * makes sure it runs only once.
     */
    private boolean isDataLoaded;
    private boolean isViewCreated;
    private boolean isVisibleToUser;

    private FansTypesAdapter mAdapter;
    private BaseListLiveDataSource<OrgFansWithTypeBean> mListDataSource;
    /**
     * rbiid sent with requests. It comes from InstitutionActivity at first and from
     * FansRefreshEvent afterwards, and may be null.
     */
    private String mSelectRbiid;
    /**
     * Shared by getParams and handlerData, which reads back the rbiid entry to choose the adapter
     * mode.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    /**
     * All loaded rows across pages. It is cleared when a first page arrives.
     */
    private final List<OrgFansWithTypeBean.ListBean> mRecordList = new ArrayList<>();

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static OrgFansListFragment newInstance() {
        Bundle bundle = new Bundle();
        OrgFansListFragment messageListFragment = new OrgFansListFragment();
        messageListFragment.setArguments(bundle);
        return messageListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_left_fans;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            tryLoadData();
        }
    }


    /**
     * rbiid is read first so getParams can see it. loadData must come before initRxBus, which uses
     * the data source that loadData builds.
     */
    public void tryLoadData() {
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            // In any other host activity, mSelectRbiid stays null and the adapter runs in its
            // empty-rbiid mode.
            if (getActivity() instanceof InstitutionActivity) {
                mSelectRbiid = ((InstitutionActivity) getActivity()).getmRbiid();
            }
            loadData();
            initRxBus();
            isDataLoaded = true;
        }
    }


    private void loadData() {
        // Pull-to-refresh is turned off. The user can only load more at the bottom; refreshes come
        // from RxBus events.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page, which comes back through the LiveData observer.
                mListDataSource.onPullToLoadMore();
            }
        });
        mAdapter = new FansTypesAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgFansWithTypeBean.ListBean>() {
            @Override
            public void onItemClick(OrgFansWithTypeBean.ListBean data, int position) {
            }
        });

        mListDataSource = new BaseListLiveDataSource<OrgFansWithTypeBean>() {
            @Override
            protected String getUrl() {
                return "exempt/appListAllFans";
            }

            @Override
            protected Map<String, String> getParams() {
                // Set on every request so authId is current and rbiid follows the latest event.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                paramMap.put("rbiid", mSelectRbiid);
                return paramMap;
            }

            @Override
            protected String getCacheKey() {
                // The endpoint path plus the user uid; rbiid is not part of the key.
                return getUrl() + UserRepository.getInstance().getUid();
            }

            protected boolean isPagingEnabled() {
                return true;
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Skips UI work once the host activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // srl becomes null once the bindings are cleared, and this check skips the call in
                // that case.
                if (srl != null) {
                    srl.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (srl != null) {
                    srl.finishLoadMore();
                }
                // Shows the error message in a centred toast after stopping the load-more spinner.
                ToastUtil.toastCenter(getContext(), msg);
            }
        });

        // The fragment is the lifecycle owner, so pages are delivered only while it is active.
        mListDataSource.getListLiveData().observe(this, new Observer<OrgFansWithTypeBean>() {
            @Override
            public void onChanged(@Nullable OrgFansWithTypeBean data) {
                handlerData(data);
            }
        });
    }


    /**
     * Merges one page. A first page clears the old rows and switches the empty-state views, then
     * every page is appended. Example: pages of 10 and then 5 rows leave 15 rows in mRecordList.
     * An empty first page shows the top text and no-data views and marks the list as having no
     * more data.
     */
    private void handlerData(OrgFansWithTypeBean data) {
        if (data == null) return;
        // Stops here if the view bindings were already cleared.
        if (srl == null) return;
        // Hides the refresh placeholder once any response arrives.
        rlRefresh.setVisibility(View.GONE);
        srl.finishLoadMore();
        if (mListDataSource.isFirstPage()) {
            //如果是第一页，清楚数源
            mRecordList.clear();
            recyclerview.setAdapter(mAdapter);
            //最上面的数据
            if (data.list.size() > 0) {
                llNoData.setVisibility(View.GONE);
                relTopTex.setVisibility(View.GONE);
            } else {
                //没有数据的情况呢
                relTopTex.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.VISIBLE);
                srl.finishLoadMoreWithNoMoreData();
            }
        }
        mRecordList.addAll(data.list);
        // The mode comes from the rbiid in paramMap: null or empty selects "01", and anything else
        // selects "02".
        if (TextUtils.isEmpty(paramMap.get("rbiid"))) {
            mAdapter.setAll("01");
        } else {
            mAdapter.setAll("02");
        }
        // The full list is handed over and redrawn each time.
        mAdapter.setListData(mRecordList);
        mAdapter.notifyDataSetChanged();
    }




    /**
     * Subscribes to FansRefreshEvent on RxBus, then issues the first request.
     */
    private void initRxBus() {
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object obj) {
                // The subscription accepts every Object, so only FansRefreshEvent is acted on.
                if (obj instanceof FansRefreshEvent) {
                    mSelectRbiid = ((FansRefreshEvent) obj).rbiid;
                    paramMap.put("rbiid", mSelectRbiid);
                    //请求数据
                    srl.resetNoMoreData();
                    mListDataSource.onPullToRefresh();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registered with RxBus using this fragment as the key.
        RxBus.getInstance().addSubscription(OrgFansListFragment.this, subscription);
        // The initial request; its result reaches handlerData as the first page.
        mListDataSource.onPullToRefresh();

    }

}
