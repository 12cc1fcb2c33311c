/*
 * Shows a paged list of message entries in a RecyclerView with pull-to-refresh and load-more, as
 * the view side of a presenter contract. initData builds the row list and adapter, wires the
 * listeners, creates the presenter and asks it for the first page. The presenter's replies arrive
 * through getListDataSuccess, getListDataFail, noData or noMoreData, and each one updates
 * mDataList and the refresh layout. Tapping a row opens NotificationTypeMsgListActivity for that
 * row's type. Count results are forwarded to the host activity, and scroll state shows or hides
 * that activity's bottom bar.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MsgListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgSortByCategoryFragment extends FragmentBase
		implements SmsCenterContract.GetMsgListView {

	@BindView(R.id.rv_send_list)
	RecyclerView mRvSendList;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.ll_refresh)
	LinearLayout mLlRefresh;
	@BindView(R.id.tv_empty_view)
	TextView mTvEmptyView;
	private SmsCenterContract.GetMsgListPresenter mPresenter;
	/**
	 * Rows shown by mAdapter. A first-page result replaces them and a load-more result adds to
	 * them.
	 */
	private List<MsgListBean.DataBean> mDataList;
	private SortByCategoryAdapter mAdapter;
	private KProgressHUD mHud;
	/**
	 * The host activity, used as a count listener. onAttach sets it only when the host implements
	 * SmsCenterDataChangeCallback, and otherwise it stays null.
	 */
	private SmsCenterDataChangeCallback mCallback;

	public static MsgSortByCategoryFragment newInstance() {
		return new MsgSortByCategoryFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_sort_by_category_and_detail;
	}

	@Override
	protected Unbinder bindViews(View view) {
		return ButterKnife.bind(this, view);
	}

	@Override
	protected void initData() {
		mDataList = new ArrayList<>();
		mAdapter = new SortByCategoryAdapter(getActivity(), mDataList);
		CommonUtil.initVerticalRecycleView(getActivity(), mRvSendList, R.drawable.recycler_view_divider_bg_height_0);
		mRvSendList.setAdapter(mAdapter);
		initPageListener();
		mHud = HUDUtils.create(getActivity());
		// The presenter is not stored here. mPresenter is assigned only through setPresenter, so
		// the next line depends on that assignment happening while the presenter is constructed.
		new SmsCenterPresenter(this);
		mPresenter.getMsgList(false);
	}

	private void initPageListener() {
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Turns load-more back on after noMoreData switched it off, so paging can start
				// again from the first page.
				refreshlayout.setNoMoreData(false);
				mPresenter.getMsgList(false);
			}
		});
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				mPresenter.getMsgList(true);
			}
		});
		mAdapter.setOnItemClickListener(new SortByCategoryAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, String notificationType) {
				Intent intent = new Intent(getActivity(), NotificationTypeMsgListActivity.class);
				intent.putExtra("notification_type", notificationType);
				startActivity(intent);
			}
		});

		mRvSendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				boolean isVisible;
				// The bar shows only when the list has stopped scrolling and no load-more is
				// running. Dragging, settling, or an idle list while a page is still loading all
				// hide it.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && !mRefreshLayout.isLoading()) {
					isVisible = true;
				} else {
					isVisible = false;
				}
				//滑动列表时隐藏底部tab
				((SmsCenterActivity) getActivity()).setBottomVisibility(isVisible);
			}
		});
	}

	@Override
	public boolean isViewFinished() {
		return getActivity() == null || getActivity().isFinishing();
	}

	@Override
	public void setPresenter(SmsCenterContract.GetMsgListPresenter presenter) {
		this.mPresenter = presenter;
	}

	@Override
	public void showLoading(boolean show) {
		// Leaves the HUD alone once the host activity is gone or finishing, so no dialog is shown
		// or dismissed on a closing window.
		if (isViewFinished()) {
			return;
		}

		if (mHud != null) {
			if (show) {
				mHud.show();
			} else {
				mHud.dismiss();
			}
		}
	}

	@Override
	public void getListDataSuccess(List<MsgListBean.DataBean> list, boolean isLoadMore) {
		// A refresh replaces the rows and a load-more appends to them. With 10 rows shown, a
		// load-more of 10 gives 20 rows, while a refresh returning 10 gives 10.
		if (!isLoadMore) {
			mDataList.clear();
		}
		mDataList.addAll(list);
		mAdapter.notifyDataSetChanged();
		setDataStatus();
	}


	@Override
	public void getListDataFail(String msg) {
		// Stops both indicators on failure as well, so no spinner is left running. Rows already
		// shown are kept.
		setDataStatus();
		ToastUtil.toastCenter(getActivity(), msg);
	}

	@Override
	public void noData() {
		// Removes every row whether the request was a refresh or a load-more, which makes the
		// empty text appear.
		mDataList.clear();
		mAdapter.notifyDataSetChanged();
		setDataStatus();
	}

	@Override
	public void noMoreData() {
		if (mRefreshLayout != null) {
			// The arguments are a 1 ms delay, success, and no-more-data. The last one blocks
			// further load-more until onRefresh clears it.
			mRefreshLayout.finishLoadMore(1, true, true);
		}
	}

	@Override
	public String getFlag() {
		// Identifies this list through the view interface. The detail and student fragments return
		// "01" and "02".
		return "00";
	}

	@Override
	public void getResumeCountSuccess(int count) {
		mCallback.getResumeCountSuccess(count);
	}

	@Override
	public void getSendCountSuccess(int count) {
		mCallback.getSendCountSuccess(count);
	}

	private void setDataStatus() {
		// Common end state for every result. It hides mLlRefresh, stops both indicators, and shows
		// the empty text only when mDataList has no rows.
		mLlRefresh.setVisibility(View.GONE);
		mRefreshLayout.finishRefresh();
		mRefreshLayout.finishLoadMore();
		if (mDataList.size() > 0) {
			mTvEmptyView.setVisibility(View.GONE);
		} else {
			mTvEmptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context != null && context instanceof SmsCenterDataChangeCallback) {
			mCallback = (SmsCenterDataChangeCallback) context;
		}
	}

	public void refreshData() {
		// Reloads the first page and replaces the rows on success. initData must have run first,
		// because mPresenter is null until then.
		mPresenter.getMsgList(false);
	}
}
