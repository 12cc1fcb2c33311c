/*
 * Shows a searchable, sortable, paged list of punch-in records and acts as the view side of a
 * presenter contract. The presenter built in onPreInit reads the keyword, sort flag and type from
 * this fragment through getKeyWords, getFlg and getType. It reports back through
 * getListDataSuccess, getListDataFail, noData, noMoreData and onTotalRowsNum. mDataList is shared
 * with the adapter: a first-page load replaces its rows and a load-more appends to them. Typing,
 * changing the sort, pull-to-refresh and refresh() all restart at page one with
 * getListData(false), while scrolling to the end asks for more with getListData(true).
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.by_tea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.brarerio.android.vgbox.bean.PunchInRecByTeaResponse;
import com.brarerio.android.vgbox.bean.PunchInRecClassResponse;
import com.brarerio.android.vgbox.event.CntEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.StuAttendanceDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TeacherDetailsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttendanceTeaRecListFragment extends FragmentBase implements AttendanceAndPunchInContact.AttendanceRecByTeaView {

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
    @BindView(R.id.tv_filter)
    TextView mTvFilter;

    private AttendanceTeaRecAdapter recAdapter;
    /**
     * Rows shown by the adapter; every load changes this same list in place and then calls
     * notifyDataSetChanged, so it must never be reassigned after initRecyclerView.
     */
    private List<PunchInRecByTeaResponse.DataBean> mDataList;
    /**
     * Set in onAttach; the presenter callbacks treat null as not yet attached and return early.
     */
    private Context context;
    private KProgressHUD mHud;
    /**
     * Only assigned through setPresenter, so the presenter created in onPreInit must hand itself
     * back there before initData calls getListData.
     */
    private AttendanceAndPunchInContact.AttendanceRecByTeaPresenter presenter;
    /**
     * Trimmed search text; it stays null until the first edit and is returned as-is by
     * getKeyWords.
     */
    private String mKeyword;

    /**
     * Index of the chosen sort label, 0 or 1; it drives the dialog highlight and the flag returned
     * by getFlg.
     */
    private int selectPosition = 0;
    private DialogMultiSelect dialogMultiSelect; //弹出选择排序的dialog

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
                // Each edit, deletions included, restarts from page one with the trimmed text;
                // setNoMoreData(false) re-enables load-more that an earlier noMoreData call may
                // have switched off.
                mKeyword = mEtSearch.getText().toString().trim();
                mRefreshLayout.setNoMoreData(false);
                recAdapter.notifyDataSetChanged();
                presenter.getListData(false);
            }
        });
    }

    /**
     * Stores type in the arguments bundle under "type", which Android restores along with the
     * fragment.
     */
    public static AttendanceTeaRecListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        AttendanceTeaRecListFragment fragment = new AttendanceTeaRecListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.tv_sort, R.id.ll_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                //弹出对话框
                showSortDialog();
                break;
        }
    }

    private void showSortDialog() {
        final List<String> labels = new ArrayList<>();
        labels.add("按最近操作排序");
        labels.add("按上课时间排序");
        String[] sortNames = labels.toArray(new String[2]);
        //设置排序颜色
        int[] sortColor = new int[2];
        // The selected label gets weilai_color_003 and the other gets weilai_color_101; with
        // selectPosition 1, index 0 is drawn in 101 and index 1 in 003.
        sortColor[0] = selectPosition == 0 ? R.color.weilai_color_003 : R.color.weilai_color_101;
        sortColor[1] = selectPosition == 1 ? R.color.weilai_color_003 : R.color.weilai_color_101;
        dialogMultiSelect = new DialogMultiSelect(getActivity(), sortNames, sortColor, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                dialogMultiSelect.dismiss();
                // Tapping the order that is already selected only closes the dialog. A new choice
                // updates the label, scrolls to the top when there are rows, shows the HUD and
                // reloads page one, so the presenter reads the new flag from getFlg.
                if (i != selectPosition) {
                    selectPosition = i;
                    mTvSort.setText(labels.get(selectPosition));

                    if (mDataList.size() > 0) {
                        mRv.smoothScrollToPosition(0);
                    }
                    showLoading(true);
                    presenter.getListData(false);
                }
            }
        });

        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }


    @Override
    protected void onPreInit(@Nullable Bundle savedInstanceState) {
        super.onPreInit(savedInstanceState);
        // Created before the presenter and before initData, so the adapter and the callbacks never
        // see a null list.
        mDataList = new ArrayList<>();
        //创建presenter
        new AttendanceRecByTeaPresenterImpl(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_attendance_rec_detail_by_tea;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        super.initData();
        mHud = HUDUtils.create(getActivity());
        initRecyclerView();
        initPageListener();
        // initRecyclerView must run before this call because the first response calls
        // recAdapter.notifyDataSetChanged.
        presenter.getListData(false);
    }


    @Override
    public void getListDataSuccess(List<PunchInRecByTeaResponse.DataBean> data, boolean isLoadMore) {
        // Drops a response that arrives before attach or after the activity is gone.
        if (context == null || getActivity() == null) {
            return;
        }
        showLoading(false);
        //刷新停止
        mRlPb.setVisibility(View.GONE);
        // A first-page result clears the old rows and ends the pull-refresh; a load-more result
        // keeps them and ends the footer. Null data adds nothing, and noData then shows or hides
        // the empty view from the final size.
        if (!isLoadMore) {
            mDataList.clear();
            recAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }
        if (data != null) {
            mDataList.addAll(data);
        }
        recAdapter.notifyDataSetChanged();
        noData();
    }

    public void initRecyclerView() {
        recAdapter = new AttendanceTeaRecAdapter(getActivity(), mDataList);
        recAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PunchInRecByTeaResponse.DataBean>() {
            @Override
            public void onItemClick(PunchInRecByTeaResponse.DataBean data, int position) {
                if (data == null) return;
                // Routes by the text form of data.type. "00" opens NoSchedulePunchInActivity, "01"
                // and "04" open CourseDetailAndPunchInActivity for a result with request code 2,
                // and "02" and "03" open StuAttendanceDetailActivity. Any other text opens the
                // teacher detail screen for data.uid.
                switch (data.type+"") {
                    case "00":
                        //清单签到首页，包含单课签到和单课记消课
                        NoSchedulePunchInActivity.startClassPuchInFromTeaRecActivity(AttendanceTeaRecListFragment.this, data.singleid, data.tid, data.name, data.stuCnt, true);
                        break;
                    case "01":
                        //按时签到(返回刷新)
                        CourseDetailAndPunchInActivity.startForResult(AttendanceTeaRecListFragment.this, 2, data.claid, data.ctid, data.singleid, data.tid, data.name, true);
                        break;
                    case "02":
                    case "03":
                        //签到班级消课记录,包括按时按课签到记录，包括按次按课缺勤
                        PunchInRecClassResponse.DataBean dataBean = new PunchInRecClassResponse.DataBean();
                        dataBean.attendType = data.attendType;
                        dataBean.lesdate = data.lesdate;
                        dataBean.stname = data.claname;
                        dataBean.cilname = data.cilname;
                        dataBean.createtime = data.createtime;
                        dataBean.ctid = data.ctid;
                        dataBean.oneforone = data.oneforone;
                        dataBean.expendcnt = data.expendcnt;
                        dataBean.type = data.type;
                        StuAttendanceDetailActivity.startActivity(AttendanceTeaRecListFragment.this, dataBean, data.singleid, data.tid, data.name);
                        break;
                    case "04":
                        CourseDetailAndPunchInActivity.startForResult(AttendanceTeaRecListFragment.this, 2, data.claid, data.ctid, data.singleid, data.tid, data.name, true);
                        break;
                    default:
                        // 跳转至教师档案
                        TeacherDetailsActivity.startTeaDetailActivity(data.uid, null, data.name, getActivity(), "01", 1);
                        break;
                }
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerDecoration(getContext(), 12, 0));
        mRv.setAdapter(recAdapter);
        //刷新时禁止操作内容区域
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state before reloading page one, so the footer
                // can load again after a refresh.
                mRefreshLayout.setNoMoreData(false);
                //下拉刷新
                presenter.getListData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This call passes only true, so which page comes next is decided by the
                // presenter.
                presenter.getListData(true);
            }
        });
    }

    @Override
    public boolean isViewFinished() {
        // True before attach, when the activity is gone, or while it is finishing; noData,
        // showLoading and refresh check it so that views are not touched then.
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        showLoading(false);
        // The empty view is shown exactly when CommonUtil.isListEmpty reports mDataList as empty.
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    /**
     * 无更多数据
     */
    @Override
    public void noMoreData() {
        if (context == null || getActivity() == null) {
            return;
        }
        // Ends the load-more after a 3 ms delay, marks it successful and sets the no-more-data
        // state. Further load-more stays blocked until a search edit or a pull-to-refresh calls
        // setNoMoreData(false).
        mRefreshLayout.finishLoadMore(3, true, true);
    }

    @Override
    public void onTotalRowsNum(int num) {
        // Skips the post when detached; otherwise it publishes num in a CntEvent whose first
        // argument is 3, on the default EventBus.
        if (getActivity() == null
                || getActivity().getSupportFragmentManager() == null
                || getActivity().getSupportFragmentManager().getFragments() == null) {
            return;
        }
        EventBus.getDefault().post(new CntEvent(3, num));
    }

    @Override
    public String getKeyWords() {
        return mKeyword;
    }

    @Override
    public String getFlg() {
        // Sort flag sent with the request: selectPosition 1 gives "01" and 0 gives "00".
        return selectPosition == 1 ? "01" : "00";
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void getListDataFail(String error) {
        if (context == null || getActivity() == null) {
            return;
        }
        showLoading(false);
        //刷新停止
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
    public void showLoading(boolean isShow) {
        if (isViewFinished()) {
            return;
        }
        // mHud is created in initData, so calls that come before it are ignored.
        if (mHud == null) {
            return;
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    public void refresh() {
        // Does nothing until the views are bound and the presenter is set. Otherwise it scrolls to
        // the top and calls autoRefresh, which runs the OnRefreshListener and reloads page one.
        if (!isViewFinished()
                && presenter != null
                && mRv != null
                && mRefreshLayout != null) {
            mRv.smoothScrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void setPresenter(AttendanceAndPunchInContact.AttendanceRecByTeaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes results, including those for request code 2, to the superclass; nothing in
        // this fragment reacts to them.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
