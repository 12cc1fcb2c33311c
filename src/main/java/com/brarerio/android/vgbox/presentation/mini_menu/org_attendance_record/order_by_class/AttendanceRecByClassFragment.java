/*
 * Shows attendance records grouped by class in a paged, pull-to-refresh list, with two mutually
 * exclusive sorts (creation time and count), each of which flips direction on a repeat tap. A sort
 * tap updates the selected and enabled state of the text and icon views, then asks the presenter
 * to reload page one. The presenter reads the active sort through getRecentSortFlg and
 * getSumSortFlg and reports back through onLoadDateSuccess, onLoadFailed, noMoreData and
 * onUpdateTotalRowsNum. The presenter field is set only in setPresenter, so it must be set before
 * initViewsAndData sends the first request.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.punch_in.select_students.PunchInSelectedStuActivity;
import com.brarerio.android.vgbox.bean.AttendanceDataByClass;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecordFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OnFragmentDateCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.adapter.AttendanceRecByClassAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.detail.AttendanceRecByClassDetailActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 以班级为维度的考勤记录
 */
public class AttendanceRecByClassFragment extends
    BaseRecordFragment implements OrderByStuContact.OrderByClassView{

  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.rl_pb)
  RelativeLayout mRlPb;
  @BindView(R.id.empty_view)
  RelativeLayout mEmptyView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.tv_sort_by_create_time)
  TextView mTvSortByCreateTime;
  @BindView(R.id.iv_sort_by_create_time)
  ImageView mIvSortByCreateTime;
  @BindView(R.id.tv_sort_by_count)
  TextView mTvSortByCount;
  @BindView(R.id.iv_sort_by_count)
  ImageView mIvSortByCount;
  @BindView(R.id.ll_sort_by_create_time)
  LinearLayout mLlSortByCreateTime;
  @BindView(R.id.ll_sort_by_count)
  LinearLayout mLlSortByCount;

  private View view;
  private Context context;
  private Unbinder unbinder;
  private OrderByStuContact.OrderByClassPresenter presenter;

  private KProgressHUD hud;
  private AttendanceRecByClassAdapter recAdapter;
  List<AttendanceDataByClass.DataBean> dataList;
  //是否倒序
  private boolean reverse ;
  //是否以创建时间排序，true表示创建时间，false表示按数量排序
  private boolean selectRecent;

  @Override
  protected int getLayoutId() {
    return R.layout.layout_fragment_attendance_rec_by_class;
  }

  /**
   * Tapping the active sort flips its direction, and tapping the other sort switches to it
   * unreversed. For count, the first tap sets reverse false and selects the icon, so getSumSortFlg
   * gives "00". A second tap finds the text selected, sets the icon to the old reverse (false) and
   * flips reverse to true, giving "01". A third tap goes back to "00". After any tap the icon's
   * selected state equals !reverse. The other sort's text is deselected, and onClick's isSelected
   * check relies on that.
   */
  @OnClick({R.id.ll_sort_by_create_time, R.id.ll_sort_by_count})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_sort_by_count:
        mIvSortByCreateTime.setEnabled(false);
        mTvSortByCreateTime.setSelected(false);
        mIvSortByCount.setEnabled(true);
        selectRecent = false;
        if(mTvSortByCount.isSelected()){
          mIvSortByCount.setSelected(reverse);
          reverse = !reverse;
        }else {
          reverse = false;
          mIvSortByCount.setSelected(true);
        }
        mTvSortByCount.setSelected(true);

        requestData();
        break;
      case R.id.ll_sort_by_create_time:
        mIvSortByCount.setEnabled(false);
        mTvSortByCount.setSelected(false);
        mIvSortByCreateTime.setEnabled(true);
        selectRecent = true;
        if(mTvSortByCreateTime.isSelected()){
          mIvSortByCreateTime.setSelected(reverse);
          reverse = !reverse;
        }else {
          reverse = false;
          mIvSortByCreateTime.setSelected(true);
        }
        mTvSortByCreateTime.setSelected(true);

        requestData();
        break;
    }
  }

  private OnFragmentDateCallback fragmentDateCallback;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    // Only hosts that implement OnFragmentDateCallback get total row counts; the stored context
    // also feeds the list's layout manager and divider and the guards in the load callbacks.
    if (context != null && context instanceof OnFragmentDateCallback){
      fragmentDateCallback = (OnFragmentDateCallback) context;
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected void initVariables(@Nullable Bundle savedInstanceState) {
    super.initVariables(savedInstanceState);
    dataList = new ArrayList<>();
    // The default is creation-time order, not reversed, so the first request sends latelyFlg "00"
    // and no numFlg.
    selectRecent = true;
    reverse = false;
    // The new instance is not stored here; the presenter field is assigned only through
    // setPresenter.
    new OrderByClassPresenterImpl(this);
  }

  @Nullable
  @Override
  protected Unbinder bindViews(View view) {
    return ButterKnife.bind(this,view);
  }

  @Override
  protected void initViewsAndData() {
    super.initViewsAndData();
    hud = HUDUtils.create(getActivity());
    initRecyclerView();
    // Only the row is marked selected and the count icon disabled here; onClick tests the text
    // views' selected state to choose between flipping direction and switching sort.
    mLlSortByCreateTime.setSelected(true);
    mIvSortByCount.setEnabled(false);
    presenter.requestData(false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void setPresenter(OrderByStuContact.OrderByClassPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Shows the blocking HUD for sort taps; refresh, requestDataSlience and onActivityResult reload
   * without it. Both the success and failure callbacks dismiss it.
   */
  private void requestData() {
    hud.show();
    presenter.requestData(false);
  }

  @Override
  public void requestDataSlience() {
    presenter.requestData(false);
  }

  /**
   * Non-null only while sorting by count: "01" when reverse is set, else "00". The null for the
   * inactive sort makes the presenter omit that parameter.
   */
  @Override
  public String getSumSortFlg(){
    if (!selectRecent) {//是否选择创建时间
      return reverse ? "01" : "00";
    }
    return null;
  }

  /**
   * Mirror of getSumSortFlg, active only while sorting by creation time, so exactly one of the two
   * flags is non-null at a time.
   */
  @Override
  public String getRecentSortFlg(){
    if (selectRecent) {//是否选择创建时间
      return reverse ? "01" : "00";
    }
    return null;
  }

  public void initRecyclerView() {
    // Replaces the list made in initVariables. The adapter is built with this same instance, and
    // later updates mutate it in place and then notify the adapter.
    dataList = new ArrayList<>();
    recAdapter = new AttendanceRecByClassAdapter(getActivity(), dataList);
    recAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<AttendanceDataByClass.DataBean>() {
      @Override
      public void onItemClick(AttendanceDataByClass.DataBean data,
          int position) {
        // Opens the class detail for the tapped item, passing its student count as a string.
        AttendanceRecByClassDetailActivity
            .startactivity(AttendanceRecByClassFragment.this, data.getClaid(),data.getClaname(),data.getStuNum()+"");
      }
    });
    recAdapter.setPunchInClickListener(new AttendanceRecByClassAdapter.PunchInClickListener() {
      @Override
      public void onClick(int position) {
        // Whole-class punch-in starts only when the class has at least one student; otherwise a
        // centered toast asks the user to create students first.
        if (dataList.get(position).getStuNum()>0){
          PunchInSelectedStuActivity.startPunchInForWholeClassActivity(
              AttendanceRecByClassFragment.this,dataList.get(position).getClaid(), "02");
        }else {
          ToastUtil.toastCenter(getActivity(),"该班级没有学员，请先创建学员");
        }
      }
    });

    mRv.setLayoutManager(new LinearLayoutManager(context));
    mRv.addItemDecoration(new DividerDecoration(context));
    mRv.setAdapter(recAdapter);
    mRefreshLayout.setDisableContentWhenRefresh(true);
    // Pull-to-refresh reloads from page one, and pull-up asks the presenter for the next page.
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        presenter.requestData(false);
      }
    });
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.requestData(true);
      }
    });
  }

  @Override
  public void onLoadDateSuccess(List<AttendanceDataByClass.DataBean> data,
      boolean isLoadMore) {
    // getActivity() returns null once the fragment is detached, so a late response returns without
    // touching views.
    if (context == null || getActivity() == null){
      return;
    }
    mRlPb.setVisibility(View.GONE);
    hud.dismiss();

    // A refresh replaces the rows and a load-more appends to them. For example, a refresh
    // returning 10 items and then a load-more returning 10 more leaves 20 rows. Each branch ends
    // only the indicator that started the call.
    if (!isLoadMore){
      dataList.clear();
      recAdapter.notifyDataSetChanged();
      mRefreshLayout.finishRefresh(true);
    }else {
      mRefreshLayout.finishLoadMore(true);
    }

    // A null page still ends the indicator and re-checks the empty view, leaving existing rows in
    // place.
    if (data != null) {
      dataList.addAll(data);
    }
    recAdapter.notifyDataSetChanged();
    setEmptyView();
  }

  @Override
  public void onLoadFailed(String msg, boolean isLoadMore) {
    if (context == null || getActivity() == null){
      return;
    }
    // Failure keeps the rows already shown and only stops the indicators and HUD, so the empty
    // view appears only if nothing was loaded before.
    if (!isLoadMore){
      mRefreshLayout.finishRefresh(true);
    }else {
      mRefreshLayout.finishLoadMore(true);
    }
    mRlPb.setVisibility(View.GONE);
    hud.dismiss();
    setEmptyView();
  }

  @Override
  public void onUpdateTotalRowsNum(int totalRows) {
    // Forwards the pager's total row count to the host captured in onAttach.
    fragmentDateCallback.onRawNumsChange(1,totalRows);
  }

  @Override
  public void noMoreData(final boolean noMore) {
    if (context == null || getActivity() == null) {
      return;
    }
    // The no-more-data flag is applied 2000 ms later, unless the views were unbound by then.
    mRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        // unbind nulls mRefreshLayout, so this check keeps the delayed task off a view that was
        // torn down during the 2000 ms wait.
        if (mRefreshLayout != null) {
          mRefreshLayout.setNoMoreData(noMore);
        }
      }
    },2000);
  }

  @Override
  public void setEmptyView() {
    // Swaps the whole refresh layout for the empty view when no rows are held, and back when there
    // are.
    if (dataList.size() == 0 ) {
      mRefreshLayout.setVisibility(View.GONE);
      mEmptyView.setVisibility(View.VISIBLE);
    }else {
      mRefreshLayout.setVisibility(View.VISIBLE);
      mEmptyView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int requestCodeIn, Intent data) {
    super.onActivityResult(requestCode, requestCodeIn, data);
    // The second parameter is the one compared with RESULT_OK; any screen this fragment started
    // that returns OK triggers a reload of page one without the HUD.
    if (Activity.RESULT_OK == requestCodeIn) {
      //刷新数据
      presenter.requestData(false);
    }
  }
}
