/*
 * Lists students in a pull-to-refresh list. Rows can be sorted, filtered by class, selected and
 * sent to a punch-in screen, and each row opens a detail screen. initViews builds the adapter and
 * starts the first load. The presenter answers through onLoadDateSuccess or onLoadFailed, and both
 * end in dismissProgress, which closes the refresh or load-more animation and switches the empty
 * view. The presenter reads isReverseSort and getSelectClaid, so each reload follows the current
 * tv_sort state and mClassId. A screen that returns RESULT_OK clears the selection and reloads the
 * list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.punch_in.select_students.PunchInSelectedStuActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecordFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OnFragmentDateCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.AttendanceRecByStuActivity;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 考勤记录--按学员
 */

public class AttendanceRecByStuFragment extends BaseRecordFragment implements OrderByStuContact.OrderByStuListView {

    private static final String TAG = "AttendanceRecByStuFragment";

    @BindView(R.id.fl_hint)
    FrameLayout mFlHint;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.ll_class_name)
    FrameLayout mVPopTargetView;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.rl_bottom)
    RelativeLayout mLlBottom;

    /**
     * Assigned only in setPresenter. The presenter built in initPresenter is not stored here, so
     * this stays null unless setPresenter has run by then.
     */
    private OrderByStuContact.OrderByStuListPresenter orderByStuListPresenter;
    private KProgressHUD mHud;
    private StuAttendanceRecAdapter studentsListAdapter; //学生列表适配器

    private Unbinder unbinder;
    private View view;
    private Context context;
    private SelectClassPopAdapter adapter;

    /**
     * The same list object is handed to the adapter constructor, so loads clear and fill it in
     * place instead of replacing it. Adapter positions index straight into it.
     */
    private ArrayList<StuAttendanceResponse.DataBean> dataBeans; //数据
    /**
     * Updated only by the adapter's selection-count listener. It counts every selected row,
     * including rows with status "01".
     */
    private int selectSize = 0; //选择的学员个数
    /**
     * Stays null until a class is picked from the popup. Picking the prepended "全部班级" entry sets
     * it to an empty string.
     */
    private String mClassId = null;

    /**
     * Filled once by onGetClassData. When it is non-empty, later taps on the class name reuse it
     * instead of fetching again.
     */
    private List<OrgClassSimpleData.DataBean> classList; //班级列表数据
    /**
     * Prefixed with the user's cache key suffix, so each user stores their own hint-dismissed
     * flag.
     */
    private String mShowHintCacheKey;
    /**
     * Set only when the host context implements OnFragmentDateCallback.
     */
    private OnFragmentDateCallback fragmentDateCallback;
    /**
     * Lets onUpdateTotalRowsNum forward only the first total it receives.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_attendance_rec_by_stu;
    }

    @Override
    protected void initPresenter(@Nullable Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        // The instance is discarded here; it reaches this fragment only through setPresenter.
        new OrderByStuPresenterImpl(this);
        classList = new ArrayList<>();
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        return unbinder;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mShowHintCacheKey = UserRepository.getInstance().getCacheKeySuffix() + "AttendanceRecByStu";
        // Defaults to true, so the hint shows until a tap on fl_hint stores false under this key.
        Boolean first = (Boolean) PreferenceUtil.get(mShowHintCacheKey, true);
        if (first) {
            mFlHint.setVisibility(View.VISIBLE);
        } else {
            mFlHint.setVisibility(View.GONE);
        }
        mHud = HUDUtils.create(getActivity());
        // A selected tv_sort means reverse order through isReverseSort, so the first load is
        // reverse-sorted.
        mTvSort.setSelected(true);

        initRecyclerView();
        orderByStuListPresenter.requestData(false);//请求数据
    }

    private void requestDataWithHud() {
        mHud.show();
        // Selection is keyed by row position, so it is cleared before the rows are reloaded and
        // can shift.
        studentsListAdapter.removeAllSelected();//清除选中状态
        orderByStuListPresenter.requestData(false);
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        dataBeans = new ArrayList<>();
        studentsListAdapter = new StuAttendanceRecAdapter(getActivity(), dataBeans);
        studentsListAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<StuAttendanceResponse.DataBean>() {
            @Override
            public void onItemClick(StuAttendanceResponse.DataBean dataBean, int position) {
                //按学员记录详情
                AttendanceRecByStuActivity.startAcitivity(AttendanceRecByStuFragment.this, dataBeans.get(position), RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
            }
        });
        studentsListAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int num) {
                // enableNum counts rows whose status is not "01". When the selection count reaches
                // that number, the select-all box lights up. Example: 5 rows with one at "01" give
                // enableNum 4. Selecting 4 rows selects ck_all; selecting 3 clears it.
                selectSize = num;
                int enableNum = 0;
                if (dataBeans != null) {
                    for (StuAttendanceResponse.DataBean dataBean : dataBeans) {
                        if (!"01".equals(dataBean.getStstatus())) {
                            enableNum++;
                        }
                    }
                }

                if (selectSize > 0) {
                    mTvNum.setVisibility(View.VISIBLE);
                    // The HTML font tag colours only the count.
                    String numtext = "共<font color='#1797ce'>" + num + "</font>名学员";
                    mTvNum.setText(Html.fromHtml(numtext));
                    if (enableNum > selectSize) {
                        mCkAll.setSelected(false);
                    } else {//最后一个选中时同时选中全选按钮
                        mCkAll.setSelected(true);
                    }
                    mTvConfirm.setSelected(true);
                } else {
                    mTvConfirm.setSelected(false);
                    mCkAll.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                }
            }
        });
        // context comes from onAttach, which runs before the view is built.
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerDecoration(context, 42, 0));
        mRv.setAdapter(studentsListAdapter);
        studentsListAdapter.notifyDataSetChanged();

        // Blocks touches on the list while a refresh is running.
        mRefreshView.setDisableContentWhenRefresh(true);
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks the presenter for the next page, which onLoadDateSuccess appends
                // instead of replacing.
                orderByStuListPresenter.requestData(true);
            }
        });

        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the no-more-data flag so load-more works again after a pull-down refresh.
                mRefreshView.setNoMoreData(false);
                orderByStuListPresenter.requestData(false);
            }
        });
    }

    @Override
    public boolean isReverseSort() {
        return mTvSort.isSelected();
    }

    @Override
    public String getSelectClaid() {
        return mClassId;
    }

    @Override
    public void noMoreData(boolean noMoreData) {
        // Skips the callback when the fragment is no longer attached.
        if (context == null || getActivity() == null)
            return;

        // Applied after 1500 ms. The null check covers the binding having been cleared in the
        // meantime.
        mRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshView != null) {
                    mRefreshView.setNoMoreData(noMoreData);
                }
            }
        }, 1500);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked. Any RESULT_OK, from the detail screen or either punch-in
        // screen, reloads the list with cleared selection.
        if (resultCode == Activity.RESULT_OK) {
            studentsListAdapter.removeAllSelected();
            requestDataWithHud();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement the callback leaves fragmentDateCallback null.
        if (context != null && context instanceof OnFragmentDateCallback){
            fragmentDateCallback = (OnFragmentDateCallback) context;
        }
    }

    @OnClick({R.id.fl_hint, R.id.ck_all, R.id.tv_confirm, R.id.tv_class_name, R.id.tv_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            //排序：正序、倒序
            case R.id.tv_sort:
                // A new order restarts paging from the first page, so the earlier no-more-data
                // flag is cleared.
                mRefreshView.setNoMoreData(false);
                mTvSort.setSelected(!mTvSort.isSelected());
                requestDataWithHud();
                break;

            //选择班级
            case R.id.tv_class_name:
                if (classList != null && classList.size() > 0) {   //数据抓过就不去重复抓了
                    showSelectClassPop();
                } else {    //没有抓过就去抓下后台数据
                    mHud.show();
                    orderByStuListPresenter.getClassesData();
                }
                break;
            case R.id.tv_confirm:   //打卡
                // The single or batch choice uses selectSize, the raw selection count, not the
                // number of ids left after filtering.
                if (selectSize > 0) {
                    String stidsJson = getStidsJson();
                    // Null when nothing is selected or every selected student has status "01".
                    if (stidsJson != null) {
                        if (selectSize == 1) {
                            doSinglePunchIn(stidsJson);
                        } else {
                            doPunchIn(stidsJson);
                        }
                    }
                } else {
                    ToastUtil.toastCenter(context, "请选择学员");
                }
                break;

            case R.id.ck_all://全选
                // ck_all acts as a toggle based on its own current state. The listener then
                // updates it from the new selection count.
                if (mCkAll.isSelected()) {
                    studentsListAdapter.removeAllSelected();
                } else {
                    studentsListAdapter.setSelectAll();
                }
                break;
            case R.id.fl_hint:
                // Persisting false keeps the hint hidden on later visits for this user.
                PreferenceUtil.put(mShowHintCacheKey, false);
                mFlHint.setVisibility(View.GONE);
                break;
        }
    }

    private void doSinglePunchIn(String stidjson) {
        // "11" and an empty string are passed as fixed arguments to the single punch-in screen.
        SinglePunchInActivity.startSinglePunchInActivity(this, stidjson, "11", "", RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
    }

    //批量考勤打卡
    private void doPunchIn(String stidjson) {
        if (StringUtils.isEmptyString(stidjson)) {
            return;
        }
        //批量考勤打卡
        Intent intent = new Intent(context, PunchInSelectedStuActivity.class);
        intent.putExtra("arg_punch_in_entrant", "10");// 考勤打卡入口（10：按学员）
        intent.putExtra("arg_stid", stidjson);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 获取选择学员的stids
     *
     * @return stids json格式
     */
    private String getStidsJson() {
        // Holds adapter positions in insertion order. Each one indexes into dataBeans.
        LinkedHashSet<Integer> arrSelectedData = studentsListAdapter.getSelectData();
        if (arrSelectedData == null || arrSelectedData.size() == 0) {
            return null;
        }

        List list = new ArrayList();
        // Rows with status "01" are skipped. If the only selected row is one of them, a specific
        // toast is shown and null is returned early. Example: positions {2,5}, where row 5 is
        // "01", give a JSON array holding only row 2's stid.
        for (int position : arrSelectedData) {
            if (!"01".equals(dataBeans.get(position).getStstatus())) {  //排除已结业的学员
                list.add(dataBeans.get(position).getStid());
            } else if (arrSelectedData.size() == 1) {
                ToastUtil.toastCenter(getActivity(), "该学员已结业,无法进行考勤打卡");
                return null;
            }
        }
        // Reached when two or more rows are selected and all of them have status "01".
        if (list.isEmpty()) {
            ToastUtil.toastCenter(getActivity(), "所选学员已结业,无法进行考勤打卡");
            return null;
        }
        // Serialises the collected stid values as a JSON array.
        return new Gson().toJson(list);
    }

    /**
     * 弹出班级选择
     */
    private void showSelectClassPop() {
        // Built once over classList. Entries added later by onGetClassData are in the same list
        // object.
        if (adapter == null) {
            adapter = new SelectClassPopAdapter(getActivity(), classList);
        }

        // A second tap while the popup is open closes it instead of opening another.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(getActivity(), mVPopTargetView, adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    mTvClassName.setText(classList.get(position).getClaname()); //设置班级名检索
                    // Stored here so the reload's call to getSelectClaid filters by this class.
                    mClassId = classList.get(position).getClaid();
                    requestDataWithHud();
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void onGetClassData(List<OrgClassSimpleData.DataBean> classDatas) {
        mHud.dismiss();
        if (classDatas != null && classDatas.size() > 0) {
            // Prepends an entry with an empty claid, so popup position 0 clears the class filter.
            OrgClassSimpleData.DataBean classData = new OrgClassSimpleData.DataBean();
            classData.setClaname("全部班级");
            classData.setClaid("");
            classList.add(classData);
            classList.addAll(classDatas);

            showSelectClassPop();
        } else {
            // classList stays empty here, so the next tap on the class name fetches the classes
            // again.
            ToastUtil.toastCenter(getActivity(), "暂无可选班级");
        }
    }

    /**
     * 关闭加载动画，显示视图
     *
     * @param isLoadMore true:加载更多 false:下拉刷新
     * @param isSuccess  数据操作是否成功
     */
    private void dismissProgress(boolean isLoadMore, boolean isSuccess) {
        mRlPb.setVisibility(View.GONE);
        mHud.dismiss();
        // Closes whichever animation started the request, pull-down refresh or load-more.
        if (!isLoadMore) {
            mRefreshView.finishRefresh(isSuccess);
        } else {
            mRefreshView.finishLoadMore(isSuccess);
        }
        mRlPb.setVisibility(View.GONE);
        // Runs after both success and failure, so an empty list always shows the empty view.
        setEmptyView();
    }

    @Override
    public void onLoadDateSuccess(List<StuAttendanceResponse.DataBean> dataBeans, boolean isLoadMore) {
        if (context == null || getActivity() == null)
            return;
        // A non-load-more result replaces the whole list, so the old selection and rows are
        // dropped first.
        if (!isLoadMore) {
            studentsListAdapter.removeAllSelected();
            this.dataBeans.clear();
        }

        // This parameter shadows the field; only this.dataBeans is the adapter's list.
        if (dataBeans != null) {
            this.dataBeans.addAll(dataBeans);
        }

        // While select-all is on, newly appended rows are selected too.
        if (mCkAll.isSelected()) {
            studentsListAdapter.setSelectAll();
        }

        studentsListAdapter.notifyDataSetChanged();
        dismissProgress(isLoadMore, true);
    }

    @Override
    public void onLoadFailed(String errInfo, boolean isLoadMore) {
        if (context == null || getActivity() == null)
            return;
        Debug.log(TAG, "学员列表加载失败：" + errInfo);
        dismissProgress(isLoadMore, false);
    }

    @Override
    public void requestDataSlience() {
        // Reloads the first page without showing the HUD.
        orderByStuListPresenter.requestData(false);
    }

    @Override
    public void onUpdateTotalRowsNum(int totalNums) {
        if (isFirst) {
            isFirst = false;
            // Passes 0 as the first argument along with the total.
            fragmentDateCallback.onRawNumsChange(0, totalNums);
        }
    }

    @Override
    public void setPresenter(OrderByStuContact.OrderByStuListPresenter presenter) {
        this.orderByStuListPresenter = presenter;
    }

    @Override
    public void setEmptyView() {
        // With no rows, the bottom action bar and the list are hidden together.
        if (dataBeans.size() == 0) {
            mLlBottom.setVisibility(View.GONE);
            mRefreshView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mLlBottom.setVisibility(View.VISIBLE);
            mRefreshView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
