/*
 * Shows a paged, searchable list of classes and students and starts attendance punch-in for them.
 * loadData builds the adapter and listeners, then asks the presenter for the first page. The
 * presenter reads the query through getClosureflg, getFlg and getKeyWords and answers through
 * getListDataSuccess, getListDataFail, noData and noMoreData. mDataList is the same list the
 * adapter shows, and the adapter keeps the row selection as indices into it. Search, sort, the
 * iv_show toggle and pull-to-refresh each clear the selection, reset the no-more-data flag and
 * refetch page one, while load-more appends. Rows are punched in either one at a time from a row
 * button or as a multi-selection from the send bar.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.class_or_single;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.punch_in.no_schedule.NoSchedulePunchInActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.bean.ClassOrSingleResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.class_or_single.adapter.ClassOrSingleAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main.IHudProgressLoadingCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class AttendanceRecClassOrSingleFragment extends FragmentBase implements AttendanceAndPunchInContact.ClassOrSingleView {
    /**
     * Request code for the student details screen; onActivityResult refreshes the list only when
     * that screen returns RESULT_OK under this code.
     */
    private static final int STUDENT_INFO_CODE = 1;
    /**
     * Request code for the class details screen; no result under this code is handled in this
     * class.
     */
    private static final int CLASS_DETAIL_CODE = 2;

    @BindView(R.id.tv_num)
    TextView mTvNum;

    @BindView(R.id.tv_all)
    TextView mTvAll;

    @BindView(R.id.rl_punch_card)
    RelativeLayout mRlPunchCard;

    @BindView(R.id.ck_all)
    ImageView mCkAll;

    @BindView(R.id.ll_send)
    LinearLayout mLlSend;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.fl_punch_in)
    TopShadowLayout mFlPunchIn;
    @BindView(R.id.view_fake_margin)
    View mFakeMargin;

    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;

    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;

    @BindView(R.id.pb)
    ProgressBar mPb;

    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;

    @BindView(R.id.iv_show)
    ImageView mIvShow;

    @BindView(R.id.tv_filter)
    TextView mTvFilter;

    @BindView(R.id.ll_type)
    LinearLayout mLlType;

    @BindView(R.id.tv_sort)
    TextView mTvSort;

    @BindView(R.id.rl_search_bar)
    LinearLayout mRlSearchBar;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * Set in onAttach; while it is null, isViewFinished reports true and every presenter callback
     * returns early.
     */
    private Context context;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * This exact instance is handed to the adapter, so it is only cleared and appended in place,
     * and row positions and selected indices both index into it.
     */
    private ArrayList<ClassOrSingleResponse.DataBean> mDataList;
    private ClassOrSingleAdapter recAdapter;

    /**
     * 显示几对一
     */
    private int mOvoStuCount = 0;
    /**
     * Set only when the host Activity implements the callback; otherwise showLoading does nothing.
     */
    private IHudProgressLoadingCallback iHudProgressLoadingCallback;
    /**
     * Index of the chosen sort option: 0 makes getFlg return "03", 1 makes it return "00".
     */
    private int selectPosition = 0;

    private AttendanceAndPunchInContact.ClassOrSinglePresenter presenter;

    /**
     * Starts as "00" and becomes "" while mIvShow is selected; the presenter reads it through
     * getClosureflg.
     */
    private String closureflg = "00";
    /**
     * Stays null until the first text change in the search box; afterwards it holds the trimmed
     * text, which may be empty.
     */
    private String mKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_attendance_class_or_single;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created before the presenter so that callbacks arriving before loadData find a list
        // rather than null.
        mDataList = new ArrayList<>();
        // the presenter hands itself back through setPresenter
        new ClassOrSinglePresenterImpl(this);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The adapter must exist before initPageListener attaches to it, and both before the first
        // fetch.
        initRecyclerView();
        initPageListener();

        // Passing false to getListData asks for the first page, which getListDataSuccess treats as
        // a replacement of the list.
        showLoading(true);
        presenter.getListData(false);
    }

    /**
     * Joins the stid of every selected row with commas; for selected indices {0, 2} over rows with
     * stids a, b, c it builds "a,c," and the trailing comma is cut to give "a,c". It returns an
     * empty string when nothing is selected or when more rows are selected than the list holds.
     */
    public String getAppendStids() {
        StringBuilder sb = new StringBuilder();
        Set<Integer> selectData = recAdapter.getSelectData();
        if (selectData != null && selectData.size() > 0) {
            if (mDataList == null || mDataList.size() < selectData.size()) {
                return sb.toString();
            }

            for (int i : selectData) {
                sb.append(mDataList.get(i).stid).append(",");
            }

            if (sb.length() > 1) {
                sb.delete(sb.length() - 1, sb.length());
            }
        }
        return sb.toString();
    }

    /**
     * Does nothing for an empty id list; otherwise opens the multi-student punch-in screen with
     * the JSON id list, the student count and the fixed value "01".
     */
    private void doPunchIn(String stids, int appendSize) {
        if (StringUtils.isEmptyString(stids)) {
            return;
        }
        NoSchedulePunchInActivity.startPunchInForSelectStuActivity(AttendanceRecClassOrSingleFragment.this, stids, appendSize, "01", RequestCode.PUNCH_IN);
    }

    /**
     * Opens the single-student punch-in screen with the fixed value "19" and passes the second
     * argument through as the fourth argument of startSinglePunchInActivity.
     */
    private void doSinglePunchIn(String stids, String appendSize) {
        SinglePunchInActivity.startSinglePunchInActivity(AttendanceRecClassOrSingleFragment.this, stids, "19", appendSize, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
    }

    /**
     * Wires the adapter's selection-count callback to the counter, the select-all box and the send
     * bar, and the search box to a refetch.
     */
    private void initPageListener() {
        recAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                if (selectDataNum > 0) {
                    mTvNum.setVisibility(View.VISIBLE);
                    // Html.fromHtml renders the count in the highlight colour between the two
                    // fixed text fragments.
                    String str = "共<font color='#1797ce'>" + selectDataNum + "</font>人";
                    mTvNum.setText(Html.fromHtml(str));

                    // Overwrites the count from getListDataSuccess with the adapter's count of
                    // punchable students, and showPunchInLayout later reads this value.
                    mOvoStuCount = recAdapter.getCanPunchInStuNum();
                    // Select-all shows as checked only once the selection covers every punchable
                    // student: with 5 punchable and 3 selected it is cleared, and with 5 selected
                    // it is checked.
                    if (mOvoStuCount > selectDataNum) {
                        mCkAll.setSelected(false);
                    } else {
                        mCkAll.setSelected(true);
                    }


                } else {
                    mTvNum.setVisibility(View.GONE);
                    mCkAll.setSelected(false);
                }

                // The send bar's selected state follows whether any row is selected.
                mLlSend.setSelected(recAdapter.getSelectData().size() > 0);
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit triggers a first-page fetch with the trimmed text, so each keystroke
                // sends a request.
                mKeyword = mEtSearch.getText().toString().trim();
                // Without this reset, load-more would stay disabled after a previous last page.
                mRefreshLayout.setNoMoreData(false);
                // Old selected indices would point at the wrong rows once the list is replaced, so
                // they are dropped before the fetch.
                recAdapter.removeAllSelected();
                recAdapter.notifyDataSetChanged();
                showPunchInLayout();
                presenter.getListData(false);
            }
        });
    }

    /**
     * Shows the bottom punch-in bar and its spacer only while mOvoStuCount is positive, and
     * enables select-all only when the adapter reports a punchable student.
     */
    private void showPunchInLayout() {
        if (mOvoStuCount > 0) {
            mFlPunchIn.setVisibility(View.VISIBLE);
            mFakeMargin.setVisibility(View.VISIBLE);

            if (recAdapter.getCanPunchInStuNum() > 0) {
                mCkAll.setEnabled(true);
            } else {
                mCkAll.setEnabled(false);
            }
        } else {
            mFlPunchIn.setVisibility(View.GONE);
            mFakeMargin.setVisibility(View.GONE);
        }
    }

    /**
     * Offers two sort options and colours the current one differently; choosing the option already
     * active only closes the dialog.
     */
    private void showSortDialog() {
        List<String> items = new ArrayList<>();
        items.add("按最近操作排序");
        items.add("按建班时间排序");
        String[] itemNames = items.toArray(new String[2]);
        int[] itemColors = new int[2];
        itemColors[0] = selectPosition == 0 ? R.color.weilai_color_003 : R.color.weilai_color_101;
        itemColors[1] = selectPosition == 1 ? R.color.weilai_color_003 : R.color.weilai_color_101;

        dialogMultiSelect = new DialogMultiSelect(getActivity(), itemNames, itemColors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogMultiSelect.dismiss();
                if (position != selectPosition) {
                    selectPosition = position;
                    mTvSort.setText(items.get(selectPosition));
                    // Scrolling is skipped on an empty list.
                    if (mDataList.size() > 0) {
                        mRv.smoothScrollToPosition(0);
                    }
                    // The sort change is followed by the same reset and first-page fetch used for
                    // search and refresh.
                    mRefreshLayout.setNoMoreData(false);
                    recAdapter.removeAllSelected();
                    recAdapter.notifyDataSetChanged();
                    presenter.getListData(false);
                }
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * Callbacks check this so results arriving before attach or while the Activity is finishing
     * are dropped.
     */
    @Override
    public boolean isViewFinished() {
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) {
            return;
        }
        // Closes the load-more indicator after 1 ms as successful and marks that no further pages
        // exist, which stops later load-more gestures.
        mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public String getClosureflg() {
        return closureflg;
    }

    @Override
    public String getFlg() {
        return selectPosition == 0 ? "03" : "00";
    }

    @Override
    public String getKeyWords() {
        return mKeyword;
    }

    /**
     * Closes whichever indicator is running as failed and hides the progress overlay; rows already
     * shown stay, because noData shows the empty view only for an empty list.
     */
    @Override
    public void getListDataFail(String msg) {
        if (isViewFinished()) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(false);
        }

        mRlPb.setVisibility(View.GONE);
        noData();
    }

    // the last id is bound here but has no case of its own below
    @OnClick({R.id.ck_all, R.id.tv_all, R.id.iv_show, R.id.tv_sort,
            R.id.ll_send, 2131300677})
    public void onClick(View view) {
        // All branches work on the adapter's selection state; R.id.ll_send acts only when at least
        // one row is selected.
        switch (view.getId()) {
            case R.id.iv_show:
                // Toggling the icon switches closureflg, then drops the selection and refetches
                // page one.
                mIvShow.setSelected(!mIvShow.isSelected());
                closureflg = mIvShow.isSelected() ? "" : "00";
                mRefreshLayout.setNoMoreData(false);
                recAdapter.removeAllSelected();
                recAdapter.notifyDataSetChanged();

                presenter.getListData(false);
                break;

            case R.id.tv_all:
            case R.id.ck_all:
                // The checked state of the box, maintained by the selection listener, decides
                // whether a tap clears all rows or selects all rows.
                if (mCkAll.isSelected()) {
                    recAdapter.removeAllSelected();
                } else {
                    recAdapter.setSelectAll();
                }

                break;
            case R.id.tv_sort:
                showSortDialog();
                break;
            case R.id.ll_send:
                if (recAdapter.getSelectData().size() > 0) {
                    String appendStids = getAppendStids();
                    // Splits the joined ids, so "a,c" becomes a two-item list that Gson turns into
                    // ["a","c"].
                    List<String> asList = Arrays.asList(appendStids.split(","));
                    if (null != asList && asList.size() > 0) {
                        // One id goes to the single punch-in screen and two or more go to the
                        // multi-student screen with their count.
                        if (asList.size() == 1) {// 一对一
                            doSinglePunchIn(new Gson().toJson(asList), "一对一学员");
                        } else {

                            doPunchIn(new Gson().toJson(asList), asList.size());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Creates the adapter over mDataList and hooks up the row punch-in button, the row tap, the
     * layout and the pull-to-refresh and load-more gestures.
     */
    public void initRecyclerView() {
        recAdapter = new ClassOrSingleAdapter(getActivity(), mDataList);
        recAdapter.setPunchInClickListener(new ClassOrSingleAdapter.PunchInClickListener() {
            @Override
            public void onClick(int position) {
                ClassOrSingleResponse.DataBean bean = mDataList.get(position);
                // Type "03" rows are treated as classes; every other type goes through the student
                // checks below.
                if (TextUtils.equals(bean.type, "03")) {

                    // A class needs at least one student; without a ctid it goes to whole-class
                    // punch-in, and with one it opens the course detail screen.
                    if (bean.stdCnt > 0) {
                        if (TextUtils.isEmpty(bean.ctid)) {
                            NoSchedulePunchInActivity.startPunchInForWholeClassActivity(AttendanceRecClassOrSingleFragment.this, bean.claid, bean.className, bean.stdCnt, null, bean.courseid, bean.expendcnt, "02", false);
                        } else {
                            CourseDetailAndPunchInActivity.startForResult(AttendanceRecClassOrSingleFragment.this, 1, bean.claid, bean.ctid, null, null, null, false);
                        }
                    } else {
                        ToastUtil.toastCenter(getActivity(), "该班级暂无学员，无法考勤打卡");
                    }

                } else {
                    // A student row needs a stid and an ststatus other than "01".
                    if (!TextUtils.isEmpty(bean.stid)
                            && !TextUtils.equals("01", bean.ststatus)) {
                        // The refund, stop, closure and transfer flags are checked in that order,
                        // and the first one equal to "01" shows its toast and ends the click.
                        if ("01".equals(bean.refundflg)) {
                            ToastUtil.toastCenter(getActivity(), "学员课程已退费，不支持打卡");
                            return;
                        }
                        if ("01".equals(bean.stopflg)) {
                            ToastUtil.toastCenter(getActivity(), "学员课程已停课，不支持打卡");
                            return;
                        }

                        if ("01".equals(bean.closureflg)) {
                            ToastUtil.toastCenter(getActivity(), "学员课程已结课，不支持打卡");
                            return;
                        }

                        if (TextUtils.equals("01", bean.transferflg)) {
                            ToastUtil.toastCenter(context, "学员课程已转课，不支持打卡");
                            return;
                        }
                        List<String> asList = new ArrayList<>();
                        asList.add(bean.stid);
                        // The value sent to the punch-in screen is "18" for type "02", "19" for
                        // type "01", and "03" for any other type.
                        String bid = "03";
                        if (TextUtils.equals("02", bean.type)) {
                            bid = "18";
                        } else if (TextUtils.equals("01", bean.type)) {
                            bid = "19";
                        }
                        SinglePunchInActivity.startSinglePunchInActivity(AttendanceRecClassOrSingleFragment.this, new Gson().toJson(asList), bid, bean.courseid, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
                    } else {
                        ToastUtil.toastCenter(getActivity(), "该学员已结业，无法考勤打卡");
                    }
                }
            }
        });

        recAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ClassOrSingleResponse.DataBean>() {
            @Override
            public void onItemClick(ClassOrSingleResponse.DataBean data, int pos) {
                String type = data.type;
                // Rows whose type is neither "01" nor "02" open class details; those two types
                // open student details with come_from set to "00".
                if (!"01".equals(type) && !"02".equals(type)) {
                    ClassDetailActivity.startClassDetailActivity(data.claid, data.className, AttendanceRecClassOrSingleFragment.this, CLASS_DETAIL_CODE);
                } else {
                    Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                    intent.putExtra("come_from", "00");
                    intent.putExtra("systid", data.systid);
                    intent.putExtra("stid", data.stid);
                    startActivityForResult(intent, STUDENT_INFO_CODE);
                }
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerDecoration(context));
        mRv.setAdapter(recAdapter);

        // Blocks touches on the list while a refresh runs.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets the no-more-data flag, clears the selection and
                // refetches page one.
                mRefreshLayout.setNoMoreData(false);
                recAdapter.removeAllSelected();
                recAdapter.notifyDataSetChanged();
                presenter.getListData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and keeps both the current rows and the
                // selection.
                presenter.getListData(true);
            }
        });
    }

    /**
     * 无数据
     */
    @Override
    public void noData() {
        // The empty view follows whether the list is empty, and the punch-in bar is re-evaluated
        // against the current mOvoStuCount.
        if (isViewFinished()) {
            return;
        }
        mTvNoContent.setText("暂无班级或学员");
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
        showPunchInLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from student details reloads the list; every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == STUDENT_INFO_CODE) {
            refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here so isViewFinished can tell whether the fragment is attached.
        this.context = context;

        if (context instanceof IHudProgressLoadingCallback) {
            iHudProgressLoadingCallback = (IHudProgressLoadingCallback) context;
        }
    }

    /**
     * Does nothing until the presenter, the views and the context exist.
     */
    public void refresh() {
        if (isViewFinished() || presenter == null || mRv == null || mRefreshLayout == null) {
            return;
        }


        mRv.smoothScrollToPosition(0);
        // autoRefresh runs the onRefresh listener, which performs the reset and the first-page
        // fetch.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading(boolean show) {
        if (isViewFinished() || iHudProgressLoadingCallback == null) {
            return;
        }


        // The host's loading indicator is not shown while the pull or load-more indicator is
        // already running.
        if (mRefreshLayout != null && (mRefreshLayout.isRefreshing() || mRefreshLayout.isLoading())) {
            return;
        }

        iHudProgressLoadingCallback.showloading(show);
    }

    /**
     * A first page empties the list and restarts the count before adding rows; a later page
     * appends. Rows of type "01" are counted across pages, so 3 on the first page and 2 on the
     * next give 5. A null list is handled as an empty page.
     */
    @Override
    public void getListDataSuccess(List<ClassOrSingleResponse.DataBean> list, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);

        if (!isLoadMore) {
            mOvoStuCount = 0;
            mDataList.clear();
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }
        if (null != list) {
            mDataList.addAll(list);

            for (ClassOrSingleResponse.DataBean data : list) {
                if ("01".equals(data.type)) {
                    mOvoStuCount += 1;
                }
            }
        }

        // Notifies the adapter after the list changes, then lets noData decide on the empty view
        // and the punch-in bar.
        recAdapter.notifyDataSetChanged();
        noData();
    }

    /**
     * Called by the presenter's constructor in initData, so the presenter is in place before
     * loadData uses it.
     */
    @Override
    public void setPresenter(AttendanceAndPunchInContact.ClassOrSinglePresenter presenter) {
        this.presenter = presenter;
    }
}
