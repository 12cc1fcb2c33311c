/*
 * Hosts the shop screen: a pull-to-refresh commodity list that switches between a one-column list
 * and a two-column grid, with an empty-state label and a hint banner for organisation users.
 * onViewCreated sets things up in order. initData creates the shared mListData, the ShopViewModel
 * and the saved hint count, and registers with EventBus. initRecyclerView builds the adapter over
 * that same list, and initListener wires clicks, paging and the LiveData observer. The saved
 * display mode is then applied, and a cached list plus a fresh query are requested. Results arrive
 * in handleShopResult, which edits mListData in place; EventBus events and public calls from the
 * host trigger new queries.
 */
package com.brarerio.android.vgbox.activity.shop;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.ShopMallResponse;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.CommodityChangeEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.EShopActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.commodity_details.CommodityDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.GridLayoutItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城
 */
public class ShopFragment extends Fragment implements View.OnClickListener {

    ShopViewModel viewModel;
    View statusBarPlaceholder;
    private FrameLayout mFlHint;
    private TextView mTvEmptyView;
    private ImageView mIvUser;
    private ImageView mIvList;
    private ImageView mIvTable;
    private RecyclerView mRv;
    private FrameLayout mFlSwitch;
    SmartRefreshLayout refreshLayout;

    ShopAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    /**
     * True while the two-column grid is active; onClick uses it to skip switching to the mode
     * already shown.
     */
    public boolean isTableStyle;
    private GridLayoutItemDecoration mGridLayoutDecoration;
    /**
     * Owned by this fragment and handed to the adapter by reference, so handleShopResult changes
     * it in place and then notifies the adapter.
     */
    private List<ShopMallResponse.CommodityBean> mListData;
    /**
     * Times the hint has been shown, read once in initData from a per-organisation preference.
     */
    private int showHintCnt;
    /**
     * Set once the user taps the hint or the user icon; from then on showHint returns early for
     * this fragment instance.
     */
    boolean hintDismissed = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_shop, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData, which runs during onViewCreated, so each view
        // registers once and unregisters when it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initRecyclerView needs mListData from initData, initListener needs the
        // adapter, and the style setters below need the adapter and both layout managers.
        initData();
        initRecyclerView();
        initListener();

        //showMode  表格  true  列表  false
        isTableStyle = (boolean) PreferenceUtil.get(Constants.KEY_SHOP_SHOW_MODE, false);
        // A missing preference gives false, so a first launch starts in list mode.
        if (!isTableStyle) {
            setListStyle();
        } else {
            setTableStyle();
        }
        viewModel.getShopListCache();
        viewModel.queryShopList(false);
    }

    private void initData() {
        mListData = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(ShopViewModel.class);
        // The key carries the organisation suffix, so each organisation keeps its own count,
        // starting at 0.
        showHintCnt = (Integer) PreferenceUtil.get("key_shop_product_hint" + UserRepository.getInstance().getOrgCacheKeySuffix(), 0);
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        mIvList.setOnClickListener(this);
        mIvTable.setOnClickListener(this);
        mIvUser.setOnClickListener(this);
        mTvEmptyView.setOnClickListener(this);
        mFlHint.setOnClickListener(this);
        // Load-more stays off while the content does not fill the screen, so a short page cannot
        // set off a second request by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
		// Load-more passes true and pull-to-refresh passes false to the same view model query.
		viewModel.queryShopList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                   viewModel.queryShopList(false);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ShopMallResponse.CommodityBean>() {
            @Override
            public void onItemClick(ShopMallResponse.CommodityBean m, int position) {
                CommodityDetailsActivity.startReadOnly(getActivity(), m.pid);
            }
        });
        //商品
        viewModel.getCommodityListMLD().removeObservers(this);
        // Observers this fragment registered earlier are removed first, so a recreated view does
        // not handle each result twice.
        viewModel.getCommodityListMLD().observe(this, this::handleShopResult);
    }

    private void handleShopResult(BaseResult<ShopMallResponse> result){
        // A null result, a failure flag or missing data all count as failure; the toast includes
        // the server message only when a result object exists.
        if (result == null || !result.isSuccess || result.data == null){
            String message = result == null ? "加载失败" : "加载失败:\n" + result.message;
            ToastUtil.toastCenter(getContext(), message);
        }else{
            // Page one replaces the list and later pages append: a refresh returning page 1 clears
            // old items, while page 2 is added after them. Without pager info the items are
            // appended.
            if (result.data.pager != null && result.data.pager.currentPage == 1){
                mListData.clear();
            }
            mListData.addAll(result.data.data);
            mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mListData) ? View.VISIBLE : View.GONE);
            // After a successful load the empty text switches to the organisation message,
            // replacing the one set in initViews.
            mTvEmptyView.setText(UserRepository.getInstance().isOrgIdenty() ? "您和您的合作担保机构都未发布商品信息" : "暂无商品");
            mFlSwitch.setVisibility(CommonUtil.isListEmpty(mListData) ? View.GONE : View.VISIBLE);
            showHint(result.data.currentOrgCount);
            adapter.notifyDataSetChanged();
        }
        // Runs after both success and failure, so the refresh and load-more indicators stop in
        // either case.
        updateSmartRefreshLayoutStatus(result);
    }

    private void initRecyclerView() {
        adapter = new ShopAdapter(getActivity(), mListData);
        // Two 5 dp values and a span of 2, matching the GridLayoutManager below; the decoration is
        // attached only in table mode.
        mGridLayoutDecoration = new GridLayoutItemDecoration(SizeUtil.dip2px(getActivity(), 5), SizeUtil.dip2px(getActivity(), 5), 2);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // No layout manager is set here; setListStyle or setTableStyle supplies one right after,
        // in onViewCreated.
        mRv.setAdapter(adapter);
    }


    private void initViews(View view) {
        mFlHint = view.findViewById(R.id.fl_hint);
        mTvEmptyView = view.findViewById(R.id.tv_empty_view);
        mIvUser = view.findViewById(R.id.iv_user);
        mIvList = view.findViewById(R.id.iv_list);
        mIvTable = view.findViewById(R.id.iv_table);
        mRv = view.findViewById(R.id.rv);
        mFlSwitch = view.findViewById(R.id.fl_switch);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        statusBarPlaceholder = view.findViewById(R.id.status_bar_placeholder);
        // The cast requires the placeholder to sit in a LinearLayout; its height becomes the
        // status bar height so the content starts below the bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarPlaceholder.getLayoutParams();
        params.height = SizeUtil.getStatusBarHeight(getActivity());
        statusBarPlaceholder.setLayoutParams(params);
        mIvUser.setVisibility(UserRepository.getInstance().isOrgIdenty() ? View.VISIBLE : View.GONE);
        mTvEmptyView.setText(UserRepository.getInstance().isOrgIdenty() ? "您尚未发布任何商品，点击左上角发布" : "暂无商品");
    }

    private void setListStyle() {
        isTableStyle = false;
        mIvList.setVisibility(View.GONE);
        // Grid spacing is removed before the manager changes so list rows do not keep grid gaps;
        // setListViewtype then rebinds every row with the list layout.
        mRv.removeItemDecoration(mGridLayoutDecoration);
        mRv.setLayoutManager(linearLayoutManager);
        adapter.setListViewtype(true);
    }

    private void setTableStyle() {
        isTableStyle = true;
        mIvList.setVisibility(View.VISIBLE);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.addItemDecoration(mGridLayoutDecoration);
        adapter.setListViewtype(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_hint:
            case R.id.iv_user:
                hintDismissed = true;
                mFlHint.setVisibility(View.GONE);
                // Storing 3 meets the limit checked in showHint, so later loads for this
                // organisation keep the hint hidden.
                PreferenceUtil.put("key_shop_product_hint" + UserRepository.getInstance().getOrgCacheKeySuffix(), 3);
                getActivity().startActivity(new Intent(getActivity(), EShopActivity.class));
                break;
            case R.id.iv_list:
                // Tapping the mode already active does nothing, which also keeps the grid
                // decoration from being added twice.
                if (!isTableStyle) {
                    return;
                }
                PreferenceUtil.put(Constants.KEY_SHOP_SHOW_MODE, false);
                setListStyle();
                break;
            case R.id.iv_table:
                if (isTableStyle) {
                    return;
                }
                PreferenceUtil.put(Constants.KEY_SHOP_SHOW_MODE, true);
                setTableStyle();
                break;
            case R.id.iv_set_class_close: {
                mFlHint.setVisibility(View.GONE);
            }
            break;
            case R.id.tv_empty_view:
                if (refreshLayout != null){
                    // The retry uses the refresh animation, which ends up in onRefresh and queries
                    // again.
                    refreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BaseEvent event) {
        // Profile updates only refresh the identity-dependent views. Relogin and identity changes
        // also query the list again, and a commodity change only queries again.
        if (event instanceof UpdateInfoEvent) {
            mIvUser.setVisibility(UserRepository.getInstance().isOrgIdenty() ? View.VISIBLE : View.GONE);
            mTvEmptyView.setText(UserRepository.getInstance().isOrgIdenty() ? "您和您的合作担保机构都未发布商品信息" : "暂无商品");
            if (UserRepository.getInstance().isNormal()) {
                mFlHint.setVisibility(View.GONE);
            }
        }
        if (event instanceof ReLoginEvent || event instanceof ChangeIdentyEvent){
            mIvUser.setVisibility(UserRepository.getInstance().isOrgIdenty() ? View.VISIBLE : View.GONE);
            mTvEmptyView.setText(UserRepository.getInstance().isOrgIdenty() ? "您和您的合作担保机构都未发布商品信息" : "暂无商品");
            if (UserRepository.getInstance().isNormal()) {
                mFlHint.setVisibility(View.GONE);
            }
            viewModel.queryShopList(false);
        }
        if (event instanceof CommodityChangeEvent){
            viewModel.queryShopList(false);
        }
    }

    private void updateSmartRefreshLayoutStatus(BaseResult<ShopMallResponse> result){
            if (result != null && result.isSuccess){
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                // When the current page reaches the last one, e.g. page 3 of 3, load-more finishes
                // with the no-more-data flag set. Otherwise, e.g. page 1 of 3, the flag is cleared
                // so paging works again after an earlier end.
                if (result.data != null && result.data.pager != null
                        && result.data.pager.currentPage >= result.data.pager.totalPages){
                    refreshLayout.finishLoadMore(1, true, true);
                } else {
                    refreshLayout.setNoMoreData(false);
                }
            }else{
                // Failure stops both indicators as unsuccessful and leaves the no-more-data flag
                // as it was.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
    }

    private void showHint(Integer associatedOrgCount) {
        if (hintDismissed){
            return;
        }
        if (UserRepository.getInstance().isNormal()) {//个人不展示提示
            mFlHint.setVisibility(View.GONE);
            return;
        }
        if (CommonUtil.isListEmpty(mListData) || (associatedOrgCount != null && associatedOrgCount == 0)) {//列表为空或机构数为0时提示
            // The hint shows while the count read in initData is below 3, e.g. 0, 1 or 2. The
            // stored value becomes that read count plus one. A null org count with a non-empty
            // list falls to the hidden branch.
            mFlHint.setVisibility(showHintCnt < 3 ? View.VISIBLE : View.GONE);
            PreferenceUtil.put("key_shop_product_hint" + UserRepository.getInstance().getOrgCacheKeySuffix(), showHintCnt + 1);
        } else {//其余情况不显示提示
            mFlHint.setVisibility(View.GONE);
        }
    }

    public void refreshList(boolean autoRefresh) {
        // Ignores host calls while the fragment has no activity or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if(autoRefresh) {
            // autoRefresh plays the pull animation and reaches the view model through onRefresh;
            // the other branch queries without the animation.
            refreshLayout.autoRefresh();
        }else{
	    viewModel.queryShopList(false);
        }

    }

    public void setNoticeNum() {
    }

    public void scrollOrRefresh() {
        // Both views are null until onCreateView has run initViews.
        if (refreshLayout == null || mRv == null) {
            return;
        }
        // A direction of -1 checks upward scrolling: true means the list is not at the top. So a
        // first tap scrolls home, and only a tap at the top refreshes.
        boolean canScrollVertically = mRv.canScrollVertically(-1);
        if (canScrollVertically) {
            mRv.smoothScrollToPosition(0);
        } else {
            refreshLayout.autoRefresh();
        }
    }

    public void onPageShow() {
    }


}
