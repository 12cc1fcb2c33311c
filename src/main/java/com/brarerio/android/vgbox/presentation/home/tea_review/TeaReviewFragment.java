/*
 * Shows the tutor review feed in a pull-to-refresh list and keeps it in step with
 * TeaReviewViewModel and bus events. onViewCreated binds the views, then creates mListData and the
 * view model, then the adapter over that list, then the listeners, and finally asks for the first
 * page. Each step uses what the earlier ones create. Results arrive on two LiveData streams. The
 * cached list replaces the contents. Paged results either replace the list on refresh or add to it
 * on load more, and they drive the layout's finish and no-more-data states. Bus events either
 * reload the list or remove one deleted review by id.
 */
package com.brarerio.android.vgbox.presentation.home.tea_review;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.BaseListResult;
import com.brarerio.android.vgbox.bean.TeaReviewListResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CreateGrowthEvent;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;
import com.brarerio.android.vgbox.event.RefreshHomeTeaReviewEvent;
import com.brarerio.android.vgbox.presentation.home.BaseHomeFragment;
import com.brarerio.android.vgbox.presentation.home.CoordinatorLayoutFragment;
import com.brarerio.android.vgbox.presentation.home.tea_review.single_detail.TeaReviewSingleDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.widget.CustomFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 导师点评
 */
public class TeaReviewFragment extends BaseHomeFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    /**
     * The adapter holds this same list, and each change here is followed by notifyDataSetChanged.
     * It must not be reassigned after initRecyclerView.
     */
    private List<TeaReviewListResponse.TeaReviewBean> mListData;
    TeaReviewAdapter adapter;
    TeaReviewViewModel viewModel;

    /**
     * Set by pull-to-refresh and used up by the next successful refresh result, so only a refresh
     * that went through onRefresh clears the parent's red dot.
     */
    private boolean isManualRefresh = false;//手动下拉刷新导师点评


    /**
     * Removes the first element equal to bean and redraws the whole list.
     */
    private void removeBean(TeaReviewListResponse.TeaReviewBean bean) {
        mListData.remove(bean);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        mListData = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(TeaReviewViewModel.class);
    }

    private void initListener() {
        // onLoadMore asks for the next page; onRefresh first clears no-more-data so that loading
        // more is possible again after a refresh.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                refreshList(false);
                isManualRefresh = true;
            }
        });
        // Load more starts disabled; a refresh result later sets the real state through
        // setNoMoreData.
        refreshLayout.setNoMoreData(true);//禁止手动上拉加载

        // The cached list replaces the contents outright. It does not touch the refresh indicator
        // or the empty view, and null values are ignored.
        viewModel.getCacheResultLiveData().observe(this, new Observer<List<TeaReviewListResponse.TeaReviewBean>>() {
            @Override
            public void onChanged(@Nullable List<TeaReviewListResponse.TeaReviewBean> teaReviewBeans) {
                if (teaReviewBeans == null) {
                    return;
                }
                // The empty text depends on whether the user has the organisation identity, and it
                // is set before any result is shown.
                if (UserRepository.getInstance().isOrgIdenty()){
                    mTvEmptyView.setText("暂未给学员发送过评语");
                }else {
                    mTvEmptyView.setText("暂无导师点评");
                }
                mLlRefresh.setVisibility(View.GONE);
                mListData.clear();
                mListData.addAll(teaReviewBeans);
                adapter.notifyDataSetChanged();
            }
        });

        // The view model outlives the fragment's view, so observers left over from an earlier
        // onViewCreated are dropped first; without this, each result would be handled once per
        // earlier view.
        viewModel.getListResultLiveData().removeObservers(this);
        viewModel.getListResultLiveData().observe(this, new Observer<BaseListResult<List<TeaReviewListResponse.TeaReviewBean>>>() {
            @Override
            public void onChanged(@Nullable BaseListResult<List<TeaReviewListResponse.TeaReviewBean>> listResult) {
                // Results that arrive once isViewFinished reports true are dropped, because the
                // views below may no longer be usable.
                if (isViewFinished()) {
                    return;
                }
                if (listResult == null) {
                    return;
                }
                mLlRefresh.setVisibility(View.GONE);


                // These two calls first stop whichever indicator is running; the branch below then
                // finishes again with the real outcome.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (UserRepository.getInstance().isOrgIdenty()){
                    mTvEmptyView.setText("暂未给学员发送过评语");
                }else {
                    mTvEmptyView.setText("暂无导师点评");
                }



                // Load more: a failure finishes with false, and a success either marks the end of
                // the data or just finishes. Refresh: no-more-data is copied from the result and
                // the refresh finishes with its success flag.
                if (listResult.isLoadMore) {
                    if (listResult.isSuccess) {
                        if (listResult.noMoreData) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    refreshLayout.setNoMoreData(listResult.noMoreData);
                    refreshLayout.finishRefresh(listResult.isSuccess);
                }

                // A failed result keeps the existing items. Only a successful refresh clears the
                // list before adding, e.g. 25 shown items followed by a 10-item refresh leave 10.
                if (listResult.isSuccess) {
                    if (!listResult.isLoadMore) {
                        mListData.clear();

                        // The flag is reset only here, so a failed manual refresh leaves it set
                        // until the next successful one.
                        if (isManualRefresh && (getParentFragment() instanceof CoordinatorLayoutFragment)) {
                            isManualRefresh = false;
                            //去掉红点
                            ((CoordinatorLayoutFragment) getParentFragment()).clearTeaReviewsRedDot();
                        }
                    }

                    mListData.addAll(listResult.listData);
                }
                adapter.notifyDataSetChanged();

                // The empty view shows whenever the list ends up with no items, including after a
                // failed first load; the footer title is shown only when items exist.
                mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mListData) ? View.VISIBLE : View.GONE);

                ((CustomFooter) refreshLayout.getRefreshFooter()).showFooterTitle(
                        !CommonUtil.isListEmpty(mListData));
            }
        });

        // Opens the detail screen for the review's remarkid, using request code
        // UPDATE_CLASS_IMAGE.
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<TeaReviewListResponse.TeaReviewBean>() {
            @Override
            public void onItemClick(TeaReviewListResponse.TeaReviewBean bean, int pos) {
                TeaReviewSingleDetailActivity.startActivityForResult(TeaReviewFragment.this,bean.remarkid,
                        RequestCode.UPDATE_CLASS_IMAGE);
            }
        });
    }

    private void initRecyclerView() {
        // The adapter wraps mListData directly, which is why initData has to run first.
        adapter = new TeaReviewAdapter(getActivity(), mListData);
        mRv.setAdapter(adapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) layoutManager).setAutoMeasureEnabled(true);
        // Adds 8dp of spacing between items, converted to pixels for the current screen.
        mRv.addItemDecoration(new SpacingDecoration(0, SizeUtil.dip2px(getActivity(), 8), false));
        mRv.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tea_review, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initData();
        initRecyclerView();
        initListener();
        // The first load is a refresh, not a load more, so the result replaces the list.
        refreshList(false);
    }

    @Override
    public void autoRefresh() {
        // The refresh layout shows its animation and calls onRefresh on the listener above, so
        // this path also sets isManualRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRv;
    }

    @Override
    protected void refreshList(boolean isLoadMore) {
        // Results do not return here; they come back through the list result LiveData observed in
        // initListener.
        viewModel.getListData(isLoadMore);
    }

    @Override
    public void enableRefresh(boolean b) {
        // refreshLayout is null before the views are bound, so the call is skipped then.
        if (refreshLayout == null){
            return;
        }
        refreshLayout.setEnableRefresh(b);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        // Creation and explicit refresh events reload the first page, replacing the list.
        if (event instanceof CreateGrowthEvent || event instanceof RefreshHomeTeaReviewEvent){
            refreshList(false);
        }
        if (event instanceof InfoDeleteEvent) {
            InfoDeleteEvent infoDeleteEvent = (InfoDeleteEvent) event;
            // Only deletions with infoType "999" concern this list. Matching by remarkid runs on a
            // copy on the io thread so it never reads mListData while the main thread changes it.
            // The removal returns to the main thread, and errors are ignored.
            if (TextUtils.equals("999", infoDeleteEvent.infoType)) {
                Observable.from(new ArrayList<>(mListData))
                        .filter(growthBean -> TextUtils.equals(growthBean.remarkid, infoDeleteEvent.infoId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(growthBean -> removeBean(growthBean),
                                throwable -> {
                                });
            }

        }

    }
}
