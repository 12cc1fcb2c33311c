/*
 * Shows a paged list of message entries grouped by student, with pull-to-refresh and load-more, as
 * a view of the shared presenter contract. initData creates the rows and adapter, attaches
 * listeners, builds the presenter and asks for the first page. The presenter answers through
 * getListDataSuccess, getListDataFail, noData or noMoreData, and these update mDataList and settle
 * the refresh layout. Tapping a row opens NotificationTypeMsgListActivity with the row's type plus
 * its student, teacher and phone values. Counts are passed to the host activity, and scrolling
 * toggles its bottom bar.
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

public class MsgSortByStudentFragment extends FragmentBase
		implements SmsCenterContract.GetMsgListView {

	@BindView(R.id.rv_send_list)
	RecyclerView mRvSendList;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.ll_refresh)
	LinearLayout mLlRefresh;
	@BindView(R.id.tv_empty_view)
	TextView mTvEmptyView;
	private SortByStudentAdapter mAdapter;
	private SmsCenterContract.GetMsgListPresenter mPresenter;
	/**
	 * Rows shown by mAdapter. They are replaced on a first-page result and extended on load-more.
	 */
	private List<MsgListBean.DataBean> mDataList;
	private KProgressHUD mHud;
	/**
	 * Set in onAttach only when the host implements SmsCenterDataChangeCallback, and null
	 * otherwise.
	 */
	private SmsCenterDataChangeCallback mCallback;

	public static MsgSortByStudentFragment newInstance() {
		return new MsgSortByStudentFragment();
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
		mAdapter = new SortByStudentAdapter(getActivity(), mDataList);
		CommonUtil.initVerticalRecycleView(getActivity(), mRvSendList, R.drawable.recycler_view_divider_bg_height_0);
		mRvSendList.setAdapter(mAdapter);
		initPageListener();
		mHud = HUDUtils.create(getActivity());
		// The presenter object is not kept. mPresenter is assigned only in setPresenter, so the
		// next line relies on that having run during construction.
		new SmsCenterPresenter(this);
		mPresenter.getMsgList(false);
	}

	private void initPageListener() {
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Undoes the no-more-data state from noMoreData, so paging restarts from the first
				// page.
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
		mAdapter.setOnItemClickListener(new SortByStudentAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, String item, String studentId, String teacherId, String phone) {
				// The same list activity as the category view. Here it also receives
				// notification_flag "02", the value getFlag returns, as a separate literal, along
				// with the row's student id, teacher id and phone.
				Intent intent = new Intent(getActivity(), NotificationTypeMsgListActivity.class);
				intent.putExtra("notification_type", item);
				intent.putExtra("notification_flag", "02");
				intent.putExtra("student_id", studentId);
				intent.putExtra("teacher_id", teacherId);
				intent.putExtra("phone", phone);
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
				// Shows the bar only when the list is at rest and no load-more is in progress.
				// Every other state hides it.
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
		// Skips showing or dismissing the HUD once the host activity is gone or finishing.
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
		// A refresh replaces the rows and a load-more appends them. For example, 20 rows plus a
		// load-more of 10 gives 30, while a refresh returning 10 gives 10.
		if (!isLoadMore) {
			mDataList.clear();
		}
		mDataList.addAll(list);
		mAdapter.notifyDataSetChanged();
		setDataStatus();
	}


	@Override
	public void getListDataFail(String msg) {
		// Stops the indicators even on failure so no spinner stays up. Rows already loaded are
		// kept.
		setDataStatus();
		ToastUtil.toastCenter(getActivity(), msg);
	}

	@Override
	public void noData() {
		// Drops all rows whatever the request type, which brings up the empty text.
		mDataList.clear();
		mAdapter.notifyDataSetChanged();
		setDataStatus();
	}

	@Override
	public void noMoreData() {
		if (mRefreshLayout != null) {
			// The arguments are a 1 ms delay, success, and no-more-data. The flag blocks further
			// load-more until onRefresh resets it.
			mRefreshLayout.finishLoadMore(1, true, true);
		}
	}

	@Override
	public String getFlag() {
		// Marks this list as the student variant. The category and detail fragments return "00"
		// and "01".
		return "02";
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
		// Every result path ends here. It stops both indicators and shows the empty text only when
		// mDataList is empty.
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
		// since mPresenter is null until then.
		mPresenter.getMsgList(false);
	}
}
