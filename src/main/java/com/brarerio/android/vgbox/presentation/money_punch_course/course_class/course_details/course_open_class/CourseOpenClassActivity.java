/*
 * Shows the classes opened under one course in a pull-to-refresh list and opens a class's details
 * when a row is tapped. onCreate reads the course id, builds the presenter and the list, wires the
 * listeners, then asks for the first page. The presenter answers through the View callbacks, which
 * change dataBeanList in place; the adapter reads that same list. Each result callback ends in
 * setDataStatus, which stops the spinners and shows or hides the empty view. A successful return
 * from class details reloads page one and passes RESULT_OK on to this screen's caller.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details.course_open_class;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 开课班级
 */
public class CourseOpenClassActivity extends BaseActivity implements CourseOpenClassContract.View {

	/**
	 * Intent extra keys: CLASS_NUM is an int shown in the title, and COURSE_ID is the string sent
	 * with every list request.
	 */
	public static final String CLASS_NUM  = "class_num";
	public static final String COURSE_ID  = "course_id";

	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_empty_view)
	TextView mTvEmptyView;
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout  mSmartRefreshLayout;
	@BindView(R.id.ll_refresh)
	LinearLayout        mLlRefresh;

	private String                         courseId;
	/**
	 * Only setPresenter assigns this field, so it must be set while the presenter is built in
	 * initData, before the request in onCreate uses it.
	 */
	private CourseOpenClassContract.Presenter           presenter;
	/**
	 * The adapter holds this same instance. Callbacks change it in place and then notify the
	 * adapter, so replacing the list would leave the adapter showing the old rows.
	 */
	private List<ClassOneToOneBean.DataBean> dataBeanList;
	private CourseOpenClassAdapter mAdapter;
	private KProgressHUD           mHud;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_open_class);
		unbinder = ButterKnife.bind(this);

		// Order matters: courseId is read before any request, and initView creates dataBeanList
		// and mAdapter before initListener attaches the row click listener.
		getIntentData();
		initData();
		initView();
		initListener();

		presenter.getDataList(false, courseId);
	}

	private void getIntentData() {
		courseId = getIntent().getStringExtra(COURSE_ID);
	}

	private void initData() {
		new CourseOpenClassPresenter(this, this);
		mHud = HUDUtils.create(this);
	}

	private void initView() {
		// A missing extra shows 0 here, giving "开课班级·0".
		mTvTitle.setText("开课班级·" + getIntent().getIntExtra(CLASS_NUM, 0));

		dataBeanList = new ArrayList<>();
		mAdapter = new CourseOpenClassAdapter(dataBeanList);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
	}

	private void initListener() {
		mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Passing true makes the presenter ask for the next page, and the success callback
				// then appends rows instead of clearing them.
				presenter.getDataList(true, courseId);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				presenter.getDataList(false, courseId);
			}
		});

		mAdapter.setOnClickListener(new CourseOpenClassAdapter.OnClickListener() {
			@Override
			public void onItemClick(int position) {
				// The adapter position indexes dataBeanList directly because the adapter shows
				// this same list.
				ClassDetailActivity.startClassDetailActivity(CourseOpenClassActivity.this, dataBeanList.get(position).claid, dataBeanList.get(position).className, RequestCode.COMPLETE_CLASS_INFO);
			}
		});

	}

	private void setDataStatus() {
		mLlRefresh.setVisibility(View.GONE);

		if (mHud.isShowing()) {
			mHud.dismiss();
		}

		if (mSmartRefreshLayout.isRefreshing()) {
			mSmartRefreshLayout.finishRefresh();
		}

		if (mSmartRefreshLayout.isLoading()) {
			mSmartRefreshLayout.finishLoadMore();
		}

		// The empty view shows whenever the latest result leaves no rows, such as a failed first
		// load or a refresh that returns nothing.
		mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == RequestCode.COMPLETE_CLASS_INFO) {
			// The change is passed on to this screen's caller before reloading page one. The HUD
			// shown here is dismissed by setDataStatus when the reply arrives.
			setResult(RESULT_OK);
			mHud.show();
			presenter.getDataList(false, courseId);
		}
	}

	@OnClick(R.id.iv_finish)
	public void onViewClicked() {
		finish();
	}

	@Override
	public void showLoading(boolean showLoading) {
		if (showLoading) {
			mHud.show();
		} else {
			mHud.dismiss();
		}
	}

	@Override
	public void getListDataSuccess(List<ClassOneToOneBean.DataBean> list, boolean isLoadingMore) {
		// A refresh replaces the rows and a load-more appends them, so 20 rows plus a next page of
		// 20 gives 40.
		if (!isLoadingMore) {
			dataBeanList.clear();
		}
		dataBeanList.addAll(list);
		mAdapter.notifyDataSetChanged();
		setDataStatus();
	}

	@Override
	public void getListDataFail(String msg) {
		// A failed refresh empties the list, so the empty view appears; a failed load-more keeps the rows.
		if (!mSmartRefreshLayout.isLoading()) {
			dataBeanList.clear();
		}
		mAdapter.notifyDataSetChanged();
		ToastUtil.toastCenter(this, msg);
		setDataStatus();
	}

	@Override
	public boolean isViewFinished() {
		return isFinishing();
	}

	@Override
	public void noData() {
		// Clears all rows so the adapter empties and setDataStatus shows the empty view.
		dataBeanList.clear();
		mAdapter.notifyDataSetChanged();
		setDataStatus();
	}

	@Override
	public void setPresenter(CourseOpenClassContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void noMoreData() {
	}

	@Override
	public void noMoreData(boolean noMoreData) {
		if (noMoreData) {
			// Ends load-more after 1 ms as successful and puts the footer into its no-more-data
			// state.
			mSmartRefreshLayout.finishLoadMore(1, true, true);
		} else {
			// Clears the no-more-data state so load-more works again.
			mSmartRefreshLayout.setNoMoreData(false);
		}
	}

}
