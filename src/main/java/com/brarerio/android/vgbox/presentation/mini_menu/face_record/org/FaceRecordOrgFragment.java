/*
 * Shows one paged list of organization face records, chosen by a flag between the punch list and
 * the no-punch list. On view setup it observes its view model's result LiveData, wires
 * pull-to-refresh and load-more, and requests the first page. The claid, tuid, order and current
 * date are read from the host FaceRecordOrgActivity. Each successful result replaces the rows for
 * page 1 or appends them for later pages, updates the empty view and the refresh control's
 * no-more-data state, and reports the total and the date back to the activity.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.org;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.FaceRecordOrgResponse;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class FaceRecordOrgFragment extends FragmentBase {

    /**
     * These flag values choose which list is loaded. The view model compares against them to pick
     * the repository call, and updateView compares against them to pick which activity counter to
     * update.
     */
    public static int FLAG_PUNCH = 0;

    public static int FLAG_NO_PUNCH = 1;

    @BindView(R.id.rv_layout_common_list)
    RecyclerView recyclerView;
    @BindView(R.id.srl_layout_common_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private FaceRecordOrgViewModel viewModel;

    private FaceRecordOrgAdapter adapter;

    /**
     * Set once from the arguments in initArguments, and FLAG_PUNCH when the key is absent.
     */
    private int curFlag;

    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<FaceRecordOrgResponse.FaceRecordOrgBean> faceRecordList = new ArrayList<>();


    /**
     * The flag travels in the arguments bundle under "flag", so Android restores it when the
     * fragment is recreated.
     */
    public static FaceRecordOrgFragment newInstance(int flag) {

        Bundle args = new Bundle();
        args.putInt("flag", flag);

        FaceRecordOrgFragment fragment = new FaceRecordOrgFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initArguments(@Nullable Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        curFlag = getArguments().getInt("flag", FLAG_PUNCH);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // ViewModelProviders.of(this) scopes the view model to this fragment, so its page counters
        // survive configuration changes, and the observer stops with this fragment's lifecycle.
        viewModel = ViewModelProviders.of(this).get(FaceRecordOrgViewModel.class);
        viewModel.getLiveData().observe(this, result -> handleResult(result));

        // Load-more is not triggered while the rows do not fill the list's height.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (getActivity() instanceof FaceRecordOrgActivity) {
                    FaceRecordOrgActivity activity = (FaceRecordOrgActivity) getActivity();
                    String currentDate = activity.getCurrentDate();
                    loadMore(currentDate);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (getActivity() instanceof FaceRecordOrgActivity) {
                    FaceRecordOrgActivity activity = (FaceRecordOrgActivity) getActivity();
                    String currentDate = activity.getCurrentDate();
                    activity.refreshAllPageOne(currentDate);
                }
            }
        });

        adapter = new FaceRecordOrgAdapter(getContext(), false, faceRecordList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), 12, 0));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //请求数据
        firstEntryRefresh();
    }

    /**
     * The first request sends no date, so the view model uses its first-entry page type.
     */
    private void firstEntryRefresh() {
        viewModel.firstEntryRefresh(curFlag, getClaid(), getTuid(), getOrder());
    }

    /**
     * These filter values come from the host activity, and an empty string is sent when the host
     * is another activity.
     */
    public String getClaid() {
        if (getActivity() instanceof FaceRecordOrgActivity) {
            return ((FaceRecordOrgActivity) getActivity()).getClaid();
        }
        return "";
    }

    public String getTuid() {
        if (getActivity() instanceof FaceRecordOrgActivity) {
            return ((FaceRecordOrgActivity) getActivity()).getTuid();
        }
        return "";
    }

    public String getOrder() {
        if (getActivity() instanceof FaceRecordOrgActivity) {
            return ((FaceRecordOrgActivity) getActivity()).getOrder();
        }
        return "";
    }

    private void handleResult(BaseResult result) {
        // Loading is dismissed for both outcomes. On success, result.data is non-null because the
        // view model turns a success without data into a failure.
        dismissLoading();
        if (result.isSuccess) {

            int currentPage = ((FaceRecordOrgResponse) result.data).pager.currentPage;
            int totalPage = ((FaceRecordOrgResponse) result.data).pager.totalPages;
            // The empty view appears only for an empty first page, so an empty later page keeps
            // the rows already shown.
            if (currentPage == 1 && CommonUtil.isListEmpty(((FaceRecordOrgResponse) result.data).data)) {
                tvNoData.setText(curFlag == FLAG_PUNCH ? "暂无刷脸记录" : "暂无记录");
                ivNoData.setImageResource(R.mipmap.icon_common_no_data);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
            // Page 1 replaces the rows, so a refresh does not duplicate entries, while later pages
            // append.
            if (currentPage == 1) {
                faceRecordList.clear();
            }
            faceRecordList.addAll(((FaceRecordOrgResponse) result.data).data);
            adapter.notifyDataSetChanged();
            //请求成功更新ui显示
            updateSmartRefreshLayoutStatus(currentPage, totalPage);
            //更新刷脸数量/未刷脸数量
            updateView(((FaceRecordOrgResponse) result.data).totalSize,((FaceRecordOrgResponse) result.data).date);

        } else {
            // Both finish calls are made because the failed request may have come from either
            // gesture, and false marks the gesture as failed.
            smartRefreshLayout.finishRefresh(false);
            smartRefreshLayout.finishLoadMore(false);
            // No toast is shown for an empty message or for one containing "Socket closed" or
            // "Canceled".
            if (!TextUtils.isEmpty(result.message) && !result.message.contains("Socket closed") && !result.message.contains("Canceled"))
                ToastUtil.toastCenter(getContext(), result.message);

        }
    }

    private void loadMore(String date) {
        viewModel.loadMore(curFlag, date, getClaid(), getTuid(), getOrder());
    }

    /**
     * Restarts this list at page 1 for the given date, with the same filters as the other
     * requests.
     */
    public void refreshPageOne(String date) {
        viewModel.refreshPageOne(curFlag, date, getClaid(), getTuid(), getOrder());
    }

    /**
     * 更新刷新控件状态
     *
     * @param current
     * @param totalPage
     */
    private void updateSmartRefreshLayoutStatus(int current, int totalPage) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore(1);
        }
        // For example, current 3 with totalPage 3 sets no-more-data and load-more stops. Current 1
        // with totalPage 0 also counts as the last page.
        if (current >= totalPage) {
            //没有更多数据
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
    }

    private void showLoading() {
        if (getActivity() instanceof FaceRecordOrgActivity) {
            ((FaceRecordOrgActivity) getActivity()).showLoading();
        }

    }

    private void dismissLoading() {
        if (getActivity() instanceof FaceRecordOrgActivity) {
            ((FaceRecordOrgActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * The flag decides which activity counter receives totalSize. Any other flag updates nothing,
     * not even the date.
     */
    private void updateView(int totalSize, String date) {

        if (getActivity() instanceof FaceRecordOrgActivity) {
            FaceRecordOrgActivity activity = (FaceRecordOrgActivity) getActivity();
            if (curFlag == FLAG_PUNCH) {
                activity.updatePunchNum(totalSize);
                activity.updateCurrentDate(date);
            } else if (curFlag == FLAG_NO_PUNCH) {
                activity.updateUnPunchNum(totalSize);
                activity.updateCurrentDate(date);
            }
        }
    }

}
