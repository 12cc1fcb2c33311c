/*
 * Shows a paged, filterable list of sign-in records with a subtotal line above it. loadData
 * creates the presenter and the adapter over a shared dataBeanList, installs the refresh and
 * load-more listener, then asks for the first page and for the filter conditions, which are the
 * class list and the dates that have data. Presenter callbacks replace or append to dataBeanList,
 * notify the adapter, and end in setDataStatus, which closes the HUD and refresh indicators and
 * toggles the empty view. The class and date dialogs change classId and time, which every list
 * request passes along. Leaving the view cancels the two tagged requests.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardSignInBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardContract;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class SignInFragment extends FragmentBase implements NoticeBoardContract.SignInView {
    @BindView(R.id.rl_top_bar) RelativeLayout mRlTopBar;
    @BindView(R.id.tv_screen_type) TextView mTvScreenType;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view) TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_screen_bar) LinearLayout mLlScreenBar;
    @BindView(R.id.tv_sign_in_subtotal) TextView mTvSignInSubtotal;
    @BindView(R.id.tv_class) TextView mTvClass;
    @BindView(R.id.tv_date) TextView mTvDate;

    private SignInAdapter mAdapter;
    private DialogMultiSelect dialogMultiSelect;
    private KProgressHUD mHud;
    private NoticeBoardContract.Presenter presenter;

    /**
     * Both lists are filled only by onSuccessCondition. Until then the class dialog offers just
     * the all-classes entry and no picked date can pass the dateList check.
     */
    private List<NoticeBoardSignInBean.SignInConditionBean.ClasslistBean> classList;
    private List<String> dateList;

    /**
     * The adapter holds this same instance, so callbacks must mutate it in place and never
     * reassign it.
     */
    private List<NoticeBoardSignInBean.DataBean> dataBeanList;

    /**
     * Both start null, so the first request sends no class and no date even though the date label
     * shows today. An empty classId also means all classes.
     */
    private String classId;
    private String time;

    @Nullable
    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_sign_in;
    }

    @Override
    protected void loadData() {
        super.loadData();

        // initPageData must run first, because it creates the presenter used by the requests
        // below. initPageView must run before any callback arrives, because callbacks write into
        // dataBeanList.
        initPageData();
        initPageView();
        initPageListener();

        presenter.getSignInList(false, classId, time);
        presenter.getSignInCondition();
    }

    private void initPageData() {
        // The presenter is built and attached here; setPresenter is left empty, so this is the
        // only place it is set.
        presenter = new NoticeBoardPresenter(getContext());
        ((NoticeBoardPresenter) presenter).setView(this);

        mHud = HUDUtils.create(getContext());

        classList = new ArrayList<>();
        dateList = new ArrayList<>();
    }

    private void initPageListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true tells the presenter this is a next-page load, so getListDataSuccess appends
                // instead of replacing.
                presenter.getSignInList(true, classId, time);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getSignInList(false, classId, time);
            }
        });
    }

    private void initPageView() {
        dataBeanList = new ArrayList<>();
        mAdapter = new SignInAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        mTvClass.setText("全部班级");
        mTvDate.setText(TimeUtil.getDateWithFormater("yyyy-MM-dd"));
    }

    /**
     * Runs after every list outcome. It closes only the indicators that are open, then shows the
     * empty view exactly when the list has no rows.
     */
    private void setDataStatus() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void showClassDialog() {
        //弹出班级筛选对话框
        String[] classNameArr = new String[classList.size() + 1];
        // Both arrays have one more slot than classList because index 0 is the all-classes entry;
        // class i sits at index i + 1.
        int[] classColorArr = new int[classList.size() + 1];

        classNameArr[0] = "全部班级";
        // Colour 003 marks the current choice, so all-classes is highlighted when no classId is
        // set.
        classColorArr[0] = TextUtils.isEmpty(classId) ? R.color.weilai_color_003 : R.color.weilai_color_101;

        for (int i = 0; i < classList.size(); i++) {
            classNameArr[i + 1] = classList.get(i).className;
            //当前选中的班级使用选中颜色
            classColorArr[i + 1] = TextUtils.equals(classList.get(i).claid, classId)
                    ? R.color.weilai_color_003 : R.color.weilai_color_101;
        }

        dialogMultiSelect = new DialogMultiSelect(getContext(), classNameArr, classColorArr, true,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 clears the class filter. Any other position is shifted back
                        // by one into classList, so position 2 selects classList.get(1).
                        if (position == 0) {
                            classId = "";
                            mTvClass.setText("全部班级");
                        } else {
                            classId = classList.get(position - 1).claid;
                            mTvClass.setText(classList.get(position - 1).className);
                        }
                        dialogMultiSelect.dismiss();
                        // The HUD is shown before the request, and setDataStatus dismisses it when
                        // the response, failure or empty result comes back.
                        mHud.show();
                        presenter.getSignInList(false, classId, time);

                    }
                });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * Opens a date picker preset to the date in the label. Its year range runs from the earliest
     * year in dateList, or the current year if that is earlier, up to two years ahead. A pick is
     * only applied when it matches a date with data.
     */
    private void showScreenDateDialog() {
        String today = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] todays = today.split("-");
        int todayYear = Integer.parseInt(todays[0]);
        int todayMonth = Integer.parseInt(todays[1]);
        int todayDay = Integer.parseInt(todays[2]);

        int selectYear = todayYear;
        int selectMonth = todayMonth;
        int selectDay = todayDay;

        // The label is always written as yyyy-MM-dd by initPageView or a past pick, so splitting
        // on "-" gives year, month and day.
        if (!TextUtils.isEmpty(mTvDate.getText())) {
            String[] selectedDates = mTvDate.getText().toString().split("-");
            selectYear = Integer.parseInt(selectedDates[0]);
            selectMonth = Integer.parseInt(selectedDates[1]);
            selectDay = Integer.parseInt(selectedDates[2]);
        }

        // Starts at the current year and is lowered to the earliest year found in dateList.
        int preYear = todayYear;
        //循环找到有数据的最小年份
        for (int i = 0; i < dateList.size(); i++) {
            // Only the year part of each entry is read; preYear can only drop below the current
            // year.
            String[] dates = dateList.get(i).split("-");
            int year = Integer.parseInt(dates[0]);

            preYear = Math.min(preYear, year);
        }

        new DatePickerDialog.Builder(getContext()).
                setSelectYear(selectYear).
                setSelectMonth(selectMonth).
                setSelectDay(selectDay).
                setMaxYear(todayYear + 2).  //可以最多选到的年份：当前年份 + 2年
                setMaxMonth(12).  //可以最多选到的月份
                setMaxDay(31).    //可以最多选的日期
                setMinYear(preYear).  //可以最少选到的年份
                setMinMonth(1).   //可以最少选到的月份
                setMinDay(1).     //可以最少选到的日期
                setDateList(dateList).
                setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Builds the pick as year-month-day, with month and day passed through
                        // CommonUtil.handleZero so the string can match entries of dateList.
                        String selectDate = date[0] + "-" + CommonUtil.handleZero(date[1] + "") + "-" + CommonUtil.handleZero(date[2] + "");

                        // Only a date present in dateList becomes the filter. Any other pick
                        // leaves time and the label unchanged and just shows a toast.
                        if (dateList.contains(selectDate)) {
                            mTvDate.setText(selectDate);
                            time = selectDate;
                            mHud.show();
                            presenter.getSignInList(false, classId, time);
                        } else {
                            ToastUtil.toastCenter(getContext(), "此日期没有签到数据");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    /**
     * tv_screen_type only toggles the filter bar between GONE and VISIBLE; the other two ids open
     * their dialogs.
     */
    @OnClick({R.id.tv_class, R.id.tv_date, R.id.tv_screen_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_class: {
                showClassDialog();
                break;
            }
            case R.id.tv_date: {
                showScreenDateDialog();
                break;
            }
            case R.id.tv_screen_type: {
                mLlScreenBar.setVisibility(mLlScreenBar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void setPresenter(NoticeBoardContract.Presenter presenter) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public boolean isViewFinished() {
        // Reports whether the hosting Activity is finishing. The context is cast to Activity, so
        // this needs an Activity host.
        return ((Activity) getContext()).isFinishing();
    }

    /**
     * On failure the old rows are cleared, so stale data is not left under the error toast and the
     * empty view shows.
     */
    @Override
    public void getListDataFail(String errMsg) {
        ToastUtil.toastCenter(getContext(), errMsg);
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataSuccess(List<NoticeBoardSignInBean.DataBean> data, boolean isLoadMore) {
        // A refresh or filter change replaces the rows, while a load-more keeps the existing rows
        // and appends the new page.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(data);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Cached rows replace whatever is shown, the same way a fresh first page does.
     */
    @Override
    public void getCacheSuccess(List<NoticeBoardSignInBean.DataBean> cacheList) {
        dataBeanList.clear();
        dataBeanList.addAll(cacheList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * With no more pages, SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends
     * loading after 1 ms and locks load-more. Otherwise the no-more flag is reset, so paging works
     * again after a refresh.
     */
    @Override
    public void isNoMoreData(boolean haveNoMore) {
        if (haveNoMore) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {

    }

    /**
     * Each call replaces both filter lists, so only the latest conditions are used by the dialogs.
     */
    @Override
    public void onSuccessCondition(NoticeBoardSignInBean.SignInConditionBean bean) {
        classList.clear();
        classList.addAll(bean.classlist);

        dateList.clear();
        dateList.addAll(bean.datelist);
    }

    @Override
    public void onFailCondition(String errMsg) {

    }

    @Override
    public void setTotalNum(int todayClassNumTotal) {
        ((NoticeBoardActivity) getActivity()).setSignInNum(todayClassNumTotal);
    }

    @Override
    public void setNum(int peopleNum, int signNum, int leaveNum, String date) {
        // Shows people count, sign-ins, sign-outs and a date, using today when date is empty. For
        // example setNum(3, 5, 2, "") reads 3 people with 5 sign-ins and 2 sign-outs, followed by
        // today's date in parentheses.
        mTvSignInSubtotal.setText(peopleNum + "人共签到" + signNum + "次，签退" + leaveNum + "次（"+ (TextUtils.isEmpty(date) ? TimeUtil.getDateWithFormater("yyyy-MM-dd") : date) +"）");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each request is cancelled by its tag, which is a fixed name plus the current user's
        // cache key suffix.
        RxApiManager.get().cancel("appTodayHaveSignStu" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appTodaySignStuCondition" + UserRepository.getInstance().getCacheKeySuffix());
    }
}
