/*
 * Shows a paged, searchable list of attendance records, grouped either by class or by student
 * depending on the "type" argument, and drives a presenter that fetches the pages. Typing in the
 * search box, choosing a sort order, toggling the closed-item switch, pulling down and loading
 * more all end in presenter.getListData, with false for a fresh first page and true for the next
 * page. The presenter reads the current filters back through getKeyWords, getFlg and
 * getClosureflg. It reports results through the success, failure and noMoreData callbacks, which
 * fill mDataList, the one list shared with the adapter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.punch_in.no_schedule.NoSchedulePunchInActivity;
import com.brarerio.android.vgbox.bean.PunchInRecClassResponse;
import com.brarerio.android.vgbox.bean.PunchInRecResponse;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.event.CntEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttendanceRecListFragment extends FragmentBase implements AttendanceAndPunchInContact.AttendanceRecView {
    /**
     * Values for the "type" argument; only TYPE_CLASS switches to class mode, so TYPE_STU and
     * TYPE_TEA both get the student texts and list here.
     */
    public static final int TYPE_CLASS = 1;
    public static final int TYPE_STU = 2;
    public static final int TYPE_TEA = 3;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.rl_search_bar)
    LinearLayout mRlSearchBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.iv_show)
    ImageView mIvShow;
    @BindView(R.id.tv_close_hint)
    TextView mTvCloseHint;
    @BindView(R.id.tool_bar)
    RelativeLayout mRlToolbar;

    /**
     * Assigned only by setPresenter; initViews already calls getListData, so the presenter built
     * in initData must have registered itself by then or a NullPointerException follows.
     */
    private AttendanceAndPunchInContact.AttendanceRecPresenter presenter;
    private AttendanceRecAdapter recAdapter;
    private KProgressHUD mHud;
    /**
     * Index of the chosen sort item, 0 for most recent operation and 1 for class time; it sets the
     * highlight colours in the sort dialog and the value getFlg returns.
     */
    private int selectPosition = 0;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Set in onAttach; isViewFinished and the callbacks treat null as a detached fragment and skip
     * all UI work.
     */
    private Context context;

    /**
     * Handed to the adapter by reference, so every clear or addAll here has to be followed by
     * notifyDataSetChanged to keep the RecyclerView consistent.
     */
    private List<PunchInRecResponse.DataBean> mDataList;
    private boolean isByClass;//是按照班级显示，还是按照人显示
    /**
     * Trimmed search text; null until the first edit, and getKeyWords passes it on unchanged.
     */
    private String mKeyword;

    /**
     * Closure filter passed to the presenter: "00" while the show switch is off, an empty string
     * while it is on.
     */
    private String closureflg = "00";

    private void initPageListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke starts a new first-page request; clearing
                // the no-more-data state lets load-more work again for the new result set.
                mKeyword = mEtSearch.getText().toString().trim();
                mRefreshLayout.setNoMoreData(false);
                recAdapter.notifyDataSetChanged();
                presenter.getListData(false);
            }
        });
    }

    /**
     * Keeps the type in the arguments so that initData and onTotalRowsNum can read it later,
     * including after the fragment is recreated.
     */
    public static AttendanceRecListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        AttendanceRecListFragment fragment = new AttendanceRecListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_attendance_rec_detail;
    }

    private void showSortDialog() {
        final List<String> sortItems = new ArrayList<>();
        sortItems.add("按最近操作排序");
        sortItems.add("按上课时间排序");
        // One colour per item: the active index gets weilai_color_003 and the other gets
        // weilai_color_101, so with selectPosition 1 the array is {101, 003}.
        int[] colors = {selectPosition == 0 ? R.color.weilai_color_003 : R.color.weilai_color_101, selectPosition == 1 ? R.color.weilai_color_003 : R.color.weilai_color_101};
        dialogMultiSelect = new DialogMultiSelect(getActivity(), sortItems.toArray(new String[sortItems.size()]), colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialogMultiSelect.dismiss();
                // Picking the order that is already active only closes the dialog; a new order
                // scrolls to the top, shows the HUD and reloads page one, because getFlg now
                // returns a different value.
                if (i != selectPosition) {
                    selectPosition = i;
                    mTvSort.setText(sortItems.get(selectPosition));
                    if (mDataList.size() > 0) {
                        mRv.smoothScrollToPosition(0);
                    }

                    showLoading(true);

                    mRefreshLayout.setNoMoreData(false);
                    presenter.getListData(false);

                }
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Any type other than TYPE_CLASS, including TYPE_TEA, takes the by-student path.
        isByClass = TYPE_CLASS == getArguments().getInt("type");
        mDataList = new ArrayList<>();
        new AttendanceRecPresenterImpl(this);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mHud = HUDUtils.create(getActivity());

        if (isByClass) {
            mTvCloseHint.setText("显示结课班级");
            mEtSearch.setHint("输入班级/学员名称搜索");

        } else {
            mTvCloseHint.setText("显示转/退/停/结课学员");
            mEtSearch.setHint("输入学员名称搜索");
        }

        // The adapter has to exist before the text watcher is added, because afterTextChanged
        // calls recAdapter.notifyDataSetChanged.
        initRecyclerView();

        initPageListener();

        presenter.getListData(false);
    }


    @OnClick({R.id.tv_sort, R.id.ll_type, R.id.iv_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                showSortDialog();
                break;
            case R.id.iv_show:
                // Flipping the selected state flips the filter, and refresh then triggers the
                // refresh layout, whose listener asks for page one with the new closureflg.
                showLoading(true);
                mIvShow.setSelected(!mIvShow.isSelected());
                closureflg = mIvShow.isSelected() ? "" : "00";
                refresh();
                break;
        }
    }

    public void refresh() {
        // Returns early when the fragment is detached or its views or presenter are not set yet,
        // so nothing is called on null.
        if (isViewFinished() || presenter == null || mRv == null || mRefreshLayout == null) {
            return;
        }
        mRv.smoothScrollToPosition(0);
        // autoRefresh fires the OnRefreshListener set in initRecyclerView, so the reload takes the
        // same path as a pull-down.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment is not attached (context is null), or when the host activity is
        // missing or finishing.
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isViewFinished()) {
            return;
        }
        if (mHud != null) {
            if (isLoading) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(AttendanceAndPunchInContact.AttendanceRecPresenter presenter) {
        this.presenter = presenter;
    }

    @Override//按班级
    public void getClassListDataSuccess(List<PunchInRecClassResponse.DataBean> mDataList_temp, boolean isLoadMore) {
        // A first-page result (isLoadMore false) replaces the list and ends the refresh animation,
        // while a later page is appended and ends load-more; a null first page leaves the list
        // cleared, so noData shows the empty view.
        if (context != null && getActivity() != null) {
            showLoading(false);
            mRlPb.setVisibility(View.GONE);
            if (!isLoadMore) {
                mDataList.clear();
                recAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh(true);
            } else {
                mRefreshLayout.finishLoadMore(true);
            }

            if (mDataList_temp != null) {
                // addAll compiles only because the class items are a subtype of
                // PunchInRecResponse.DataBean, which lets one list hold rows from either mode.
                mDataList.addAll(mDataList_temp);
            }
            recAdapter.notifyDataSetChanged();
            noData();
        }
    }

    @Override
    public boolean isByClassType() {
        return isByClass;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override //按人
    public void getStuListDataSuccess(List<PunchInRecStuResponse.DataBean> mDataList_temp, boolean isLoadMore) {
        // Same flow as the class callback; for example, a load-more page of 20 rows after 20
        // existing ones leaves 40 in mDataList.
        if (context != null && getActivity() != null) {
            showLoading(false);
            mRlPb.setVisibility(View.GONE);
            if (!isLoadMore) {
                mDataList.clear();
                recAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh(true);
            } else {
                mRefreshLayout.finishLoadMore(true);
            }
            if (mDataList_temp != null) {
                mDataList.addAll(mDataList_temp);
            }
            recAdapter.notifyDataSetChanged();
            noData();
        }
    }

    public void initRecyclerView() {
        recAdapter = new AttendanceRecAdapter(getActivity(), mDataList, isByClass);
        recAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PunchInRecResponse.DataBean>() {
            @Override
            public void onItemClick(PunchInRecResponse.DataBean data, int position) {
                // View types 1 and 2 both open the student detail screen, passing 1 or 2 as its
                // mode argument, and type 0 opens a class screen; the instanceof checks guard the
                // casts, so a row whose data type doesn't match its view type does nothing.
                if (recAdapter.getItemViewType(position) == 1 && data instanceof PunchInRecStuResponse.DataBean) {
                    StuAttendanceDetailActivity.startActivity(AttendanceRecListFragment.this, ((PunchInRecStuResponse.DataBean) data), 2, RequestCode.EDIT_STUDENT_INFO_CODE);
                }
                if (recAdapter.getItemViewType(position) == 0 && data instanceof PunchInRecClassResponse.DataBean) {
                    PunchInRecClassResponse.DataBean item = (PunchInRecClassResponse.DataBean) data;
                    // Classes without a ctid open the whole-class punch-in screen, and the others
                    // open the course detail screen for that ctid.
                    if (TextUtils.isEmpty(item.ctid)) {//没有课程安排

                        NoSchedulePunchInActivity.startPunchInForWholeClassActivity(AttendanceRecListFragment.this,
                                item.claid, item.name, item.stdCnt, item.singleid, item.courseid, item.expendcnt,
                                "02", true);
                    } else {
                        CourseDetailAndPunchInActivity.startForResult(AttendanceRecListFragment.this, 1, item.claid, item.ctid, null, null, null, true);
                    }

                }
                if (recAdapter.getItemViewType(position) == 2 && data instanceof PunchInRecStuResponse.DataBean) {
                    StuAttendanceDetailActivity.startActivity(AttendanceRecListFragment.this, ((PunchInRecStuResponse.DataBean) data), 1, RequestCode.EDIT_STUDENT_INFO_CODE);
                }
            }

        });
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerDecoration(getContext(), 12, 0));
        mRv.setAdapter(recAdapter);

        // Blocks touches on the content while refreshing, so rows can't be tapped while mDataList
        // is being cleared and refilled.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down starts again from page one, so the no-more-data state left by
                // earlier paging is cleared first.
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Only the load-more flag is passed; no page position is kept in this fragment.
                presenter.getListData(true);
            }
        });
    }

    @Override
    public void noMoreData() {
        if (context == null || getActivity() == null) {
            return;
        }
        // Ends the load-more animation after 3 ms as successful and marks the footer as having no
        // more data; this lasts until search, sort or refresh calls setNoMoreData(false).
        mRefreshLayout.finishLoadMore(3, true, true);
    }

    @Override
    public void getListDataFail(String msg) {
        if (context == null || getActivity() == null) {
            return;
        }
        showLoading(false);
        // Only the animation that is running is finished, and it is marked as failed; the list
        // keeps its earlier rows, and the empty view reflects them.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(false);
        }
        mRlPb.setVisibility(View.GONE);
        noData();
    }

    @Override
    public String getKeyWords() {
        return this.mKeyword;
    }

    // 排序方式：按上课时间排序为 "00"，否则 "03"
    @Override
    public String getFlg() {
        return selectPosition == 1 ? "00" : "03";
    }

    @Override
    public String getClosureflg() {
        return closureflg;
    }

    @Override
    public void noData() {
        // Also hides the HUD, so callers don't need to; the empty view shows only when mDataList
        // is empty, for example after a failed first load.
        if (isViewFinished()) return;
        showLoading(false);

        if (isByClass) {
            mTvNoContent.setText("暂无班级");
        } else {
            mTvNoContent.setText("暂无学员");
        }
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTotalRowsNum(int rowCnt) {
        if (getActivity() == null) {
            return;
        }
        // The count is posted with this fragment's type so that listeners can tell which list it
        // belongs to; nothing is posted when the activity or its fragment list is missing.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager == null || fragmentManager.getFragments() == null) {
            return;
        }
        EventBus.getDefault().post(new CntEvent(getArguments().getInt("type"), rowCnt));
    }
}
