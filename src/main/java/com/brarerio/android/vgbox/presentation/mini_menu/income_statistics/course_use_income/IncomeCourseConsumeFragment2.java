/*
 * Shows a paged list of course-consumption income records and acts as the view for a presenter.
 * The list can be filtered by a month or a date range, by class and by type. onViewCreated runs
 * initData, initView and initListener in that order. initData needs the bound views, initView
 * needs mList and mType to build the adapter, and initListener needs that adapter. The presenter
 * reads the query through getBeginDate, getEndDate, getClaid, getFilterType and getflg, and sends
 * results back through callbacks that first return if isViewFinished. Data is requested once per
 * created view, by loadData, when the fragment is visible.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.TabNumChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DateSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class IncomeCourseConsumeFragment2 extends Fragment implements IncomeStatisticContact.IncomeCourseConsumeView {

    @BindView(R.id.tv_statistic_title)
    TextView mTvStatisticTitle;
    @BindView(R.id.tv_statistic_all_income)
    TextView mTvStatisticAllIncome;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.fl_class)
    FrameLayout mFlClass;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;

    private View view;
    private Unbinder unbinder;
    /**
     * Read from the arguments. It is passed to the adapter, forms getflg, and only value 0 makes a
     * row click open the details screen.
     */
    private int mType;
    private List<IncomeCourseComsumeList.DataBean> mList;
    private IncomeCourseConsumeAdapter adapter;
    IncomeStatisticContact.IncomeCourseConsumePresenter presenter;
    private KProgressHUD mHud;
    /**
     * Date mode rule used by getTotalIncomeSuccess. A non-null mSelectYm means month mode. A null
     * mSelectYm with mBeginDate set means range mode. Both null means all history.
     */
    private String mSelectYm;//选择的年月
    private String mBeginDate;//查询的开始时间
    private String mEndDate;//查询的结束时间
    /**
     * Null until a class is picked in the popup. It can also hold the id of one of the two entries
     * that onGetClassData adds itself.
     */
    private String mClaid;
    private List<OrgClassSimpleData.DataBean> classList;
    private SelectClassPopAdapter classPopAdapter;
    /**
     * Lower bound passed to DateSelectDialog. getTotalIncomeSuccess replaces it with a
     * 10-character date from the server.
     */
    private String earliestDate = "2016-01-01";
    private TabNumChangeCallback tabNumChangeCallback;
    /**
     * onRawNumChange reports the row count to the tab callback only while curPos equals mType.
     */
    private int curPos;
    private int allRaws;

    IncomeCourseConsumeFragmentCallback callback;
    /**
     * Makes loadData request only once. onDestroyView resets it, so a recreated view loads again.
     */
    private boolean isDataLoaded = false;

    public interface IncomeCourseConsumeFragmentCallback {
        void isEmpty(boolean isEmpty);
    }


    private void initData() {
        // Expects arguments set by newInstance; without them getArguments() returns null and this
        // line fails.
        mType = getArguments().getInt("CourseConsumType", 0);
        mList = new ArrayList<>();
        classList = new ArrayList<>();
        // The new instance is not stored here; the presenter field is assigned only in
        // setPresenter.
        new IncomeCourseConsumePresenterImpl(this);
        // Starts in month mode for the current year-month, with no end date, so the first query
        // covers that month.
        mSelectYm = TimeUtil.getDateWithFormater("yyyy-MM");
        mBeginDate = mSelectYm;
        mEndDate = null;
        mTvStatisticTitle.setText(mSelectYm);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<IncomeCourseComsumeList.DataBean>() {
            @Override
            public void onItemClick(IncomeCourseComsumeList.DataBean dataBean, int position) {
                // Rows of other types are not clickable.
                if (mType == 0) {
                    IncomeCourseConsumeDetailsActivity.startActiviy(getActivity(), dataBean);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page and shows the HUD, not the inline loading
                // row.
                requestData(false, false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(true, false);
            }
        });
    }

    /**
     * Index chosen in the type popup: 0, 1 or 2. It drives getFilterType, the empty-view text and
     * filter visibility in noData.
     */
    private int selectPos;

    private void initView() {
        mHud = HUDUtils.create(getActivity());
        // Load-more is off while the rows do not fill the screen, so a short first page does not
        // trigger paging.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        adapter = new IncomeCourseConsumeAdapter(getActivity(), mList, mType);
        // Sets up the RecyclerView as a vertical list with a left padding of 12.
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(getActivity(), mRv, 12);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    public static IncomeCourseConsumeFragment2 newInstance(@IncomeCourseConsumeAdapter.CourseConsumType int Type) {
        IncomeCourseConsumeFragment2 fragment = new IncomeCourseConsumeFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("CourseConsumType", Type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param isLoadMore   是否为加载更多
     * @param isShowOnView 是否在页面上显示加载样式，否则显示提示框
     */
    private void requestData(boolean isLoadMore, boolean isShowOnView) {
        // The inline row (mLlRefresh) is hidden again by the success and failure callbacks.
        // showLoading dismisses the HUD.
        if (isShowOnView) {
            showLoading(true);
        } else {
            mHud.show();
        }
        if (!isLoadMore) {
            // Clears the no-more-data flag set by noMoreData, so paging works again after a fresh
            // first page.
            mRefreshLayout.setNoMoreData(false);
        }

        presenter.getIncomeStuList(isLoadMore);
    }


    private void showSelectClassPop() {
        // Created once over the shared classList, so entries added later by onGetClassData appear
        // without a new adapter.
        if (classPopAdapter == null) {
            classPopAdapter = new SelectClassPopAdapter(getActivity(), classList);
        }
        // A second tap while the popup is open just closes it.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(getActivity(), mFlClass, classPopAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    mTvClassName.setText(classList.get(position).getClaname());
                    // Compares through string concatenation, so two nulls both become "null" and
                    // count as equal. Picking the current class again only updates the label and
                    // returns without a query.
                    if (("" + mClaid).equals("" + (classList.get(position).getClaid()))) {
                        return;
                    }

                    mClaid = classList.get(position).getClaid();
                    // Empties the list at once, so rows of the old class are not shown while the
                    // new class loads.
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    requestData(false, true);

                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public String getBeginDate() {
        return mBeginDate;
    }

    @Override
    public String getClaid() {
        return mClaid;
    }

    @Override
    public void getCourseConsumeListFail(String message, boolean isLoadMore) {
        // Network callbacks can arrive after the view is gone; each one returns early in that
        // case.
        if (isViewFinished()) return;
        mLlRefresh.setVisibility(View.GONE);
        if (isLoadMore) {
            // Ends the refresh or load-more animation marked as failed. noData then updates the
            // empty view for whatever rows remain.
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
        }
        ToastUtil.toastCenter(getActivity(), message);
        noData();
    }

    @Override
    public void getCourseConsumeListuccess(List<IncomeCourseComsumeList.DataBean> data, boolean isLoadMore) {
        if (isViewFinished()) return;
        mLlRefresh.setVisibility(View.GONE);
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            // A fresh load replaces the rows; load-more appends to them.
            mList.clear();
            mRefreshLayout.finishRefresh();
        }

        if (!CommonUtil.isListEmpty(data)) {
            mList.addAll(data);
        }
        adapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public String getEndDate() {
        return mEndDate;
    }

    @Override
    public String getFilterType() {
        // Position 0 gives null, 1 gives "00" and 2 gives "01". Any other value also gives null.
        String xfrylx = null;
        if (selectPos == 1) {
            xfrylx = "00";
        } else if (selectPos == 2) {
            xfrylx = "01";
        }
        return xfrylx;
    }


    @Override
    public void getTotalIncomeSuccess(String date, String amountstr) {
        if (isViewFinished()) return;
        // Only a 10-character date, the length of yyyy-MM-dd, replaces earliestDate; otherwise the
        // previous bound stays.
        if (!TextUtils.isEmpty(date) && date.length() == 10)
            earliestDate = date;
        if (!TextUtils.isEmpty(amountstr)) {
            mTvStatisticAllIncome.setText("¥" + amountstr);
        } else {
            mTvStatisticAllIncome.setText("暂无");
        }

        // Title priority: the month first, then the range, then the all-history label.
        if (!TextUtils.isEmpty(mSelectYm)) {
            mTvStatisticTitle.setText(mSelectYm);
        } else if (!TextUtils.isEmpty(mBeginDate)) {
            mTvStatisticTitle.setText(mBeginDate + " 至 " + mEndDate);
        } else {
            mTvStatisticTitle.setText("历史数据统计");
        }
    }

    @Override
    public String getflg() {
        // The type with a leading zero, for example mType 1 gives "01".
        return "0" + mType;
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing() || getView() == null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists. In that case onViewCreated checks
        // getUserVisibleHint and loads instead.
        if (isVisibleToUser && getView() != null) {
            loadData();
        }
    }

    public void loadData() {
        if (!isDataLoaded) {
            isDataLoaded = true;
            requestData(false, true);
        }
    }

    @Override
    public void noData() {
        if (isViewFinished()) return;
        mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mList) ? View.VISIBLE : View.GONE);
        if (selectPos == 2) {//导入课消
            mTvEmptyView.setText("暂无导入课消");
        } else {
            mTvEmptyView.setText("暂无课消收入\n学员买课进班后，会按照考勤记录生成课消收入");
        }
        // With no class chosen, no rows and type 0, the class and type filters are hidden. In
        // every other case they are shown.
        if (TextUtils.isEmpty(mClaid) && CommonUtil.isListEmpty(mList)) {
            if (selectPos == 0) {
                mFlClass.setVisibility(View.GONE);
                mFlType.setVisibility(View.GONE);
            } else {
                mFlClass.setVisibility(View.VISIBLE);
                mFlType.setVisibility(View.VISIBLE);
            }
        } else {
            mFlClass.setVisibility(View.VISIBLE);
            mFlType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) return;
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both callbacks are optional and stay null when the host does not implement them.
        if (context instanceof TabNumChangeCallback) {
            tabNumChangeCallback = (TabNumChangeCallback) context;
        }
        if (context instanceof IncomeCourseConsumeFragmentCallback) {
            callback = (IncomeCourseConsumeFragmentCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_course_consume2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow the view binding done in onCreateView, because initData writes to
        // mTvStatisticTitle.
        initData();//此时如果有Bundle参数传递进来，则在此能够获得。
        initView();
        initListener();
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @OnClick({R.id.fl_class, R.id.fl_type, R.id.rl_statistic_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_statistic_container:
                // The dialog gets the current month or range so it can preselect it, and
                // earliestDate as its lower bound.
                new DateSelectDialog(getActivity(), earliestDate, mSelectYm, mBeginDate, mEndDate, R.style.Theme_Light_NoTitle_Dialog, new DateSelectDialog.OnDateClickListener() {
                    @Override
                    public void onClickYm(String selectYM) {
                        mSelectYm = selectYM;
                        // Month mode: the month doubles as the begin date and the end date is
                        // cleared.
                        mBeginDate = selectYM;
                        mEndDate = null;
                        if (!TextUtils.isEmpty(mBeginDate)) {
                            mTvStatisticTitle.setText(mBeginDate);
                        }
                        requestData(false, true);
                    }

                    @Override
                    public void onClickYmd(String[] date) {
                        // Range mode. A result other than a two-element array clears both dates,
                        // which the title shows as all history.
                        mSelectYm = null;
                        if (date != null && date.length == 2) {
                            mBeginDate = date[0];
                            mEndDate = date[1];
                            if (!TextUtils.isEmpty(mBeginDate)) {
                                mTvStatisticTitle.setText(mBeginDate + " 至 " + mEndDate);
                            }
                        } else {
                            mBeginDate = null;
                            mEndDate = null;
                        }
                        requestData(false, true);
                    }
                }).show();
                break;
            case R.id.fl_class:
                // Classes are fetched only while the list is empty; onGetClassData then opens the
                // popup.
                if (classList != null && classList.size() > 0) {
                    showSelectClassPop();
                } else {
                    mHud.show();
                    presenter.getClassesData();
                }
                break;
            case R.id.fl_type:
                List<String> list = new ArrayList<>();
                list.add("全部");
                list.add("课消收入");
                list.add("导入课消");
                // The popup is anchored on mFlClass, and selectPos marks the current choice.
                PopUtils.showListPop(getActivity(), mFlClass, list, selectPos, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        PopUtils.popupWindowDismiss();
                        // Any type other than position 0 shows the type filter as selected.
                        mFlType.setSelected(position != 0);
                        selectPos = position;
                        requestData(false, true);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Lets the next created view load its data again.
        isDataLoaded = false;
    }

    @Override
    public void onGetClassData(List<OrgClassSimpleData.DataBean> data) {//获取班级成功
        if (isViewFinished()) return;
        mHud.dismiss();
        if (data != null && data.size() > 0) {
            // Two extra entries are placed before the real classes, each with its display text as
            // its claid. This happens once, because the click path fetches only while classList is
            // empty.
            OrgClassSimpleData.DataBean dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid("全部学员");
            dataBean.setClaname("全部学员");
            OrgClassSimpleData.DataBean dataBeaneakin = new OrgClassSimpleData.DataBean();
            dataBeaneakin.setClaid("一对一学员");
            dataBeaneakin.setClaname("一对一学员");

            classList.add(dataBean);
            classList.add(dataBeaneakin);
            // Server classes follow the two extra entries, so the popup positions match classList
            // indexes.
            classList.addAll(data);
            showSelectClassPop();
        } else ToastUtil.toastCenter(getActivity(), "暂无可选班级");
    }

    @Override
    public void onRawNumChange(int raw) {
        if (tabNumChangeCallback != null) {
            allRaws = raw;
            // Stores the count always, but forwards it, with the constant 3, only when this
            // fragment's type is the current tab.
            if (curPos == mType)
                tabNumChangeCallback.onTabChange(allRaws, 3);
        }
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }


    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()) return;
        // Shows or hides the inline loading row, and dismisses the HUD if it is showing.
        mLlRefresh.setVisibility(show ? View.VISIBLE : View.GONE);

        boolean hasHud = mHud != null;
        if (mHud.isShowing() & hasHud) {
            mHud.dismiss();
        }
    }

    @Override
    public void setPresenter(IncomeStatisticContact.IncomeCourseConsumePresenter presenter) {
        // Assigned only here; requestData and the class fetch in onClick call this field.
        this.presenter = presenter;
    }
}
