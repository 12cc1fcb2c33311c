/*
 * Shows a paged list of message entries with pull-to-refresh and load-more, as the view side of
 * the same presenter contract used by the category and student lists. initData sets up the rows,
 * adapter and listeners, then creates the presenter and requests the first page. The presenter's
 * results return through the GetMsgListView callbacks, which update mDataList and end the refresh
 * layout's indicators. Tapping a row opens MsgDetailActivity with that row's id and child count.
 * Count results go to the host activity, and scroll state drives its bottom bar.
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

public class MsgSortByDetailFragment extends FragmentBase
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
	 * Rows shown by mAdapter. A first-page result replaces them and a load-more result extends
	 * them.
	 */
	private List<MsgListBean.DataBean> mDataList;
	private SortByDetailAdapter mAdapter;
	private KProgressHUD mHud;
	/**
	 * Stays null unless the host activity implements SmsCenterDataChangeCallback, which onAttach
	 * checks.
	 */
	private SmsCenterDataChangeCallback mCallback;

	public static MsgSortByDetailFragment newInstance() {
		return new MsgSortByDetailFragment();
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
		mAdapter = new SortByDetailAdapter(getActivity(), mDataList);
		CommonUtil.initVerticalRecycleView(getActivity(), mRvSendList, R.drawable.recycler_view_divider_bg_height_0);
		mRvSendList.setAdapter(mAdapter);
		initPageListener();
		mHud = HUDUtils.create(getActivity());
		// The presenter reference is dropped here. mPresenter is set only by setPresenter, so the
		// following request depends on that call happening during construction.
		new SmsCenterPresenter(this);
		mPresenter.getMsgList(false);
	}

	private void initPageListener() {
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Clears the no-more-data state set by noMoreData, so load-more works again after
				// a refresh.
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
		mAdapter.setOnItemClickListener(new SortByDetailAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, String item, int childSize) {
				// Passes the tapped row's id and its child count as extras.
				Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
				intent.putExtra("msg_id", item);
				intent.putExtra("msg_size", childSize);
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
				// Visible only when scrolling has stopped and no page is loading. Any movement, or
				// an unfinished load-more, hides the bar.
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
		// Does nothing once the host activity is gone or finishing, so the HUD is never touched on
		// a closing window.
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
		// A refresh replaces the rows and a load-more appends. For example, 10 rows plus a
		// load-more of 5 gives 15, while a refresh returning 5 leaves 5.
		if (!isLoadMore) {
			mDataList.clear();
		}
		mDataList.addAll(list);
		mAdapter.notifyDataSetChanged();
		setDataStatus();
	}


	@Override
	public void getListDataFail(String msg) {
		// Ends both indicators even when the request failed. The rows already shown stay as they
		// are.
		setDataStatus();
		ToastUtil.toastCenter(getActivity(), msg);
	}

	@Override
	public void noData() {
		// Empties the list for a refresh or a load-more alike, so the empty text becomes visible.
		mDataList.clear();
		mAdapter.notifyDataSetChanged();
		setDataStatus();
	}

	@Override
	public void noMoreData() {
		if (mRefreshLayout != null) {
			// The arguments are a 1 ms delay, success, and no-more-data. The flag stops further
			// load-more until onRefresh resets it.
			mRefreshLayout.finishLoadMore(1, true, true);
		}
	}

	@Override
	public String getFlag() {
		// Marks this list as the detail variant. The category and student fragments return "00"
		// and "02".
		return "01";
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
		mLlRefresh.setVisibility(View.GONE);
		// Ends both indicators for every outcome. The empty text shows only when no rows remain.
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
		// Requests the first page again, replacing the rows on success. This is valid only after
		// initData, because mPresenter is null before then.
		mPresenter.getMsgList(false);
	}
}
