/*
 * Lets a user pick students for a course schedule and hands the picks back to the calling screen.
 * There are two modes: real students paged in from the presenter and filtered by class and
 * keyword, or custom students typed in by name. Every pick is mirrored into a
 * SelectStuBottomLayout, and all result extras are read from it. Real picks are keyed by stid and
 * custom picks by "#-" plus their row index. Picks passed in by the caller go into the bottom
 * layout first and wait in pendingStuIds until a loaded page holds them. Deleting a student or a
 * custom row rebuilds the selection from a snapshot, because custom keys shift when rows move.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.CustomAddStuBean;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.CostumAddStuAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.optimize_stu_tea.OptimizeInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.HasSelectedObjAllActivity;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.StuListAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.select_stu_layout.SelectStuBottomLayout;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the presenter's view, receiving list data, deletions and class data, and as the
 * bottom layout's callback, receiving removals and the has-selection state.
 */
public class SetCourseScheduleWayByStuActivity extends EditTextActivity implements OrgCourseScheduleContract.SelectCourseScheduleStuView, SelectStuBottomLayout.SelectBottomChangeCallBack {

    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_real_stu_layout)
    LinearLayout mLlRealStuLayout;
    @BindView(R.id.rv_stu_list)
    RecyclerView mRv;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.empty_view_all)
    RelativeLayout mEmptyViewAll;
    @BindView(R.id.ll_custom_stu_layout)
    LinearLayout mLlCustomStuLayout;
    @BindView(R.id.rv_stu_custom)
    RecyclerView mRvCustomStu;
    @BindView(R.id.fl_custom_hint)
    FrameLayout mFlCustomHint;
    @BindView(R.id.fl_has_stu_hint)
    FrameLayout mFlHasStuHint;
    @BindView(R.id.fl_select_stu_container)
    FrameLayout mFlSelectStuContainer;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_send)
    RelativeLayout mRlSend;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.et_stu_name_search)
    EditText mEtStuName;

    /**
     * Assigned only through setPresenter; every request in this screen goes through it.
     */
    private OrgCourseScheduleContract.SelectCourseSchedulePresenter presenter;

    protected KProgressHUD progressHud;
    /**
     * Stays null when the layout has no fl_select_stu_container; most callers below use it without
     * a null check.
     */
    protected SelectStuBottomLayout bottomLayout;

    private StuListAdapter mStudentsListAdapter;
    CostumAddStuAdapter customStuAdapter;
    /**
     * Backing list handed to StuListAdapter in initRecyclerView; it is cleared and refilled in
     * place so the adapter keeps seeing the same instance.
     */
    private ArrayList<SelectRemindStuList.DataBean> mStuDataBeans;
    /**
     * Backing list of CostumAddStuAdapter; a row's index here forms its bottom-layout key
     * "#-index", so any insert or removal changes later rows' keys.
     */
    private ArrayList<SelectRemindStuList.DataBean> mCustomAddStuList;
    /**
     * Stids restored from the caller that have not yet been matched to a loaded row; each match
     * removes its id, so a stid is re-selected in the list at most once.
     */
    protected HashSet<String> pendingStuIds;
    /**
     * Class id to the set of restored stids in that class, filled by restoreSelectData and emptied
     * by clearInportData.
     */
    protected HashMap<String, HashSet<String>> pendingClassStuIds;
    /**
     * Filled once by onGetClassData; while empty, tapping the class filter fetches classes instead
     * of opening the popup.
     */
    private List<OrgClassSimpleData.DataBean> mClassList;
    private String TAG = "SetCourseScheduleWayByStuActivity";
    /**
     * Scratch count rewritten by both adapters' select-count callbacks; it only drives the
     * select-all check box.
     */
    private int selectSize = 0;
    /**
     * True while the custom-name mode is shown; set only on a first unfiltered load in
     * getStuListData and read on every later load.
     */
    private boolean isCustom, mHasStu;
    /**
     * Current class filter; null or empty means all classes, which also decides mode switching and
     * which empty view appears.
     */
    private String mClassId = null;
    private String mKeyword;
    private SelectClassPopAdapter adapter;
    /**
     * Snapshots of the selection taken just before the bottom layout is emptied and rebuilt after
     * a deletion.
     */
    private ArrayList<RemindPostBean> mDeleteTempStuData;
    private ArrayList<RemindPostBean.StuListBean> mDeleteTempCustomStuData;

    /**
     * Passes the caller's earlier custom and real picks as Serializable extras and waits for a
     * result under the given request code; the same extra keys carry the picks back.
     */
    public static void startActivity(Activity activity, List<CustomAddStuBean> customAddStuData, List<RemindPostBean> selectStuData, int requestCode) {
        Intent intent = new Intent(activity, SetCourseScheduleWayByStuActivity.class);
        intent.putExtra("arg_set_course_scheme_custom_stu_data", (Serializable) customAddStuData);
        intent.putExtra("arg_set_course_scheme_stu_data", (Serializable) selectStuData);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * initData must run first because initRecyclerView hands its lists to the adapters, and
     * loadView needs bottomLayout from initView and the presenter created in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_course_schedule_stu);
        ButterKnife.bind(this);
        initData();
        initView();
        loadView();
    }

    private void initData() {
        mCustomAddStuList = new ArrayList<>();
        mDeleteTempStuData = new ArrayList<>();
        mDeleteTempCustomStuData = new ArrayList<>();
        // Seeds the custom list with one blank entry so it is never empty when the custom adapter
        // first binds.
        SelectRemindStuList.DataBean dataBean = new SelectRemindStuList.DataBean();
        mCustomAddStuList.add(dataBean);
        mStuDataBeans = new ArrayList<>();
        mClassList = new ArrayList<>();
        // The instance is not kept here; the presenter field is filled only when setPresenter is
        // called.
        new SelectCourseSchedulePresenterImpl(this);
    }

    private void initView() {
        mTvTitle.setText("选择学员");
        initBottomLayout(this);
        initRecyclerView();
        initListener();
    }

    /**
     * Each edit of the search field sends a fresh first-page request using the trimmed text as
     * mKeyword, so results follow every keystroke.
     */
    private void initListener() {
        mEtStuName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mKeyword = mEtStuName.getText().toString().trim();
                mRefreshLayout.setNoMoreData(false);
                requestData(false);
            }
        });
    }

    /**
     * Restoring comes before the first request so that pendingStuIds is ready when the first page
     * arrives and handleImportStuData can mark the restored rows.
     */
    private void loadView() {
        List<RemindPostBean> selectStuData = (List<RemindPostBean>) getIntent().getSerializableExtra("arg_set_course_scheme_stu_data");
        if (!CommonUtil.isListEmpty(selectStuData)) {
            restoreSelectData(selectStuData);
        }
        requestData(false);
    }

    @OnClick({R.id.ck_all, R.id.tv_all, R.id.tv_confirm, R.id.iv_finish, R.id.fl_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_all:
            case R.id.tv_all:
                // The check box's selected state records whether everything is selected, so one
                // tap either clears or selects all in the mode shown.
                if (mCkAll.isSelected()) {
                    //已全选，取消所有选择
                    if (mLlCustomStuLayout.getVisibility() == View.VISIBLE) {
                        customStuAdapter.removeAll();
                        bottomLayout.removeAll();
                    } else {
                        //取消所有真实学员
                        if (TextUtils.isEmpty(mClassId)) {
                            mStudentsListAdapter.removeAllSelectId();
                            bottomLayout.removeAll();
                            resetCustomStuList();
                        } else {
                            for (SelectRemindStuList.DataBean bean : mStuDataBeans) {
                                bottomLayout.remove(bean.getStid());
                                mStudentsListAdapter.removeSelectId(bean.getStid());
                            }
                            mStudentsListAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    //全选
                    if (mLlCustomStuLayout.getVisibility() == View.VISIBLE) {
                        //添加所有自定义学员
                        customStuAdapter.selectAll();
                        LinkedHashMap<String, SelectRemindStuList.DataBean> stuMap = getSelectCustomStuInfo();
                        bottomLayout.batchAddByIndex(stuMap);
                    } else {
                        //添加所有真实学员
                        mStudentsListAdapter.selectAll();
                        LinkedHashMap<String, SelectRemindStuList.DataBean> stuMap = getSelectStuInfo();
                        bottomLayout.batchAddByIndex(stuMap);
                    }

                }
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Validation, the 50-student limit and building the result all happen in
                // submitSelection.
                submitSelection();
                break;
            case R.id.fl_type:
                // Classes are fetched lazily: the first tap shows the HUD and waits for
                // onGetClassData, which opens the popup itself.
                if (mClassList == null || mClassList.size() <= 0) {
                    progressHud.show();
                    presenter.getClassesData();
                } else {
                    showSelectClassPop();
                }
                break;
        }
    }

    /**
     * Toggles the class popup; the adapter is built once over mClassList, so later additions to
     * that list appear through the same adapter.
     */
    private void showSelectClassPop() {

        if (adapter == null)
            adapter = new SelectClassPopAdapter(this, mClassList);
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(this, mFlType, adapter,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String claid = mClassList.get(position).getClaid();
                            // Picking the class already in force returns without dismissing the
                            // popup or reloading.
                            if (TextUtils.equals(claid, mClassId)) {
                                return;
                            }
                            PopUtils.updatePopupWindow(position);
                            PopUtils.popupWindowDismiss();
                            // The filter label is highlighted only for a real class; the "all
                            // classes" entry has an empty claid.
                            mTvType.setSelected(!TextUtils.isEmpty(claid));
                            mCkAll.setSelected(false);
                            mClassId = mClassList.get(position).getClaid();
                            // Select-all is reset because it reflected the previous class's rows,
                            // and the reload replaces mStuDataBeans.
                            requestDataWithHud();
                        }
                    });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * Shows the HUD, then requests page one; showLoading(true) also just shows the HUD, and it is
     * dismissed when showLoading(false) runs.
     */
    private void requestDataWithHud() {
        progressHud.show();
        resetCustomStuList();
        showLoading(true);
        requestData(false);
    }

    /**
     * 初始化底部已选学员栏
     *
     * @param obj 已选项移除回调
     */
    protected void initBottomLayout(SelectStuBottomLayout.SelectBottomChangeCallBack obj) {
        progressHud = HUDUtils.create(this);
        FrameLayout bottomContainer = (FrameLayout) findViewById(R.id.fl_select_stu_container);
        if (bottomContainer == null) {
            return;
        }
        bottomLayout = new SelectStuBottomLayout(this, bottomContainer);
        bottomLayout.setOnItemRemoveListener(obj);

    }

    /**
     * getSelectStuJson returns null after its own toast when nothing is picked, which ends the
     * submit early.
     */
    protected void submitSelection() {
        //返回已选学员列表
        if (getSelectStuJson() == null) {
            return;
        }
        ArrayList<RemindPostBean> selectStuData = getSelectRealStuList();
        // The limit counts every entry in the bottom layout, custom names and real students
        // together; for example, 51 picks get only the toast and the screen stays open.
        int selectStuNum = bottomLayout.getmStuList().size();
        if (selectStuNum > 50) {
            ToastUtil.toastCenter(this, "最多可选择50位学员");
        } else {
            Intent data = new Intent();
            data.putExtra("arg_set_course_scheme_stu_names", getSelectStuNames());
            data.putStringArrayListExtra("arg_set_course_scheme_stu_id", getSelectStuIds());
            data.putExtra("arg_set_course_scheme_stu_data", selectStuData);
            data.putExtra("arg_set_course_scheme_custom_stu_data", getSelectCustomStuList());
            setResult(RESULT_OK, data);
            finish();
        }

    }

    /**
     * 更改被选中项的下标
     *
     * @param stid
     * @param index
     */
    protected void updateStuIndex(String stid, String index) {
        bottomLayout.updataStuIndexByStid(stid, index);
    }

    /**
     * Drops the pending restore state as well, so a later page load cannot re-select anything just
     * cleared.
     */
    public void clearBottomLayout() {
        clearInportData();
        if (mStudentsListAdapter != null) {
            mStudentsListAdapter.removeAllSelected();
        }
        if (bottomLayout != null) {
            bottomLayout.removeAll();
        }
    }

    public void clearInportData() {
        if (pendingStuIds != null) {
            pendingStuIds.clear();
        }
        if (pendingClassStuIds != null) {
            pendingClassStuIds.clear();
        }
    }

    /**
     * Reports a failed deletion; the list and the selection are left as they were.
     */
    @Override
    public void deleteFailed(String errorMsg) {
        ToastUtil.toastCenter(this, errorMsg);
    }

    @Override
    public void deleteSuccess(int index) {
        if (mLlRealStuLayout.getVisibility() == View.VISIBLE) {
            String stid = mStuDataBeans.get(index).getStid();
            bottomLayout.remove(stid);
            mStuDataBeans.remove(index);
            mStudentsListAdapter.removeSelectId(stid);
            mStudentsListAdapter.notifyDataSetChanged();
            // The remaining picks are grouped by class, everything is cleared, and
            // restoreSelectData puts them back as pending. handleImportStuData then re-marks those
            // among the loaded rows, which keeps list and bottom layout consistent after the row
            // shift.
            ArrayList<RemindPostBean> selectRealStuList = getSelectRealStuList();
            mDeleteTempStuData = selectRealStuList != null ? selectRealStuList : new ArrayList<RemindPostBean>();
            mStudentsListAdapter.removeAllSelectId();
            bottomLayout.removeAll();
            restoreSelectData(selectRealStuList);
            handleImportStuData();
        } else {
            deleteCustomItem(index);
        }
    }

    /**
     * Removing row index shifts every later row up by one, so "#-" keys after it go stale;
     * resetCustomItemSelect re-keys the remaining custom picks by name.
     */
    private void deleteCustomItem(int index) {
        mCustomAddStuList.remove(index);
        bottomLayout.remove("#-" + index);
        customStuAdapter.removeSelect(index);
        customStuAdapter.notifyDataSetChanged();
        resetCustomItemSelect();

    }

    @Override
    public String getClaid() {
        return mClassId;
    }

    @Override
    public String getKeyword() {
        return mKeyword;
    }

    /**
     * Ends both refresh states so the footer is not left spinning, then shows the empty view that
     * fits the current filter.
     */
    @Override
    public void getListDataFail(String errorMsg) {
        if (isViewFinished()) {
            return;
        }
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh();
        noData();
        ToastUtil.toastCenter(this, errorMsg);
    }

    @Override
    public void getStuListData(List<SelectRemindStuList.DataBean> list, boolean isLoadMore, boolean isCustomMode, boolean isRealMode) {
        if (isViewFinished()) {
            return;
        }
        if (TextUtils.isEmpty(mClassId) && !isLoadMore && TextUtils.isEmpty(mKeyword)) {
            //全部班级且无搜索关键词时的首次加载
            if (isCustomMode) {
                //自定义学员模式
                isCustom = true;
                // In custom mode an empty list shows the "no students" hint, while a non-empty one
                // shows the hint that students exist.
                if (list.isEmpty()) {
                    mFlHasStuHint.setVisibility(View.GONE);
                    mFlCustomHint.setVisibility(View.VISIBLE);
                } else {
                    mFlHasStuHint.setVisibility(View.VISIBLE);
                    mFlCustomHint.setVisibility(View.GONE);
                }
                mLlCustomStuLayout.setVisibility(View.VISIBLE);
                mLlRealStuLayout.setVisibility(View.GONE);
            } else if (isRealMode) {
                isCustom = false;
                mFlHasStuHint.setVisibility(View.GONE);
                mFlCustomHint.setVisibility(View.GONE);
                mLlCustomStuLayout.setVisibility(View.GONE);
                mLlRealStuLayout.setVisibility(View.VISIBLE);

            } else {
                if (list.size() > 0) {
                    isCustom = false;
                    mFlHasStuHint.setVisibility(View.VISIBLE);
                    mFlCustomHint.setVisibility(View.GONE);
                    mLlCustomStuLayout.setVisibility(View.GONE);
                    mLlRealStuLayout.setVisibility(View.VISIBLE);
                } else {
                    //没有在读学员,切换到自定义模式
                    isCustom = true;
                    mEmptyView.setVisibility(View.GONE);
                    mFlCustomHint.setVisibility(View.VISIBLE);
                    mFlHasStuHint.setVisibility(View.GONE);
                    mLlCustomStuLayout.setVisibility(View.VISIBLE);
                    mLlRealStuLayout.setVisibility(View.GONE);
                    // Custom names passed by the caller are added to the seeded blank entry; the
                    // isCustom block below rebuilds the list from the same extra anyway.
                    List<SelectRemindStuList.DataBean> customAddStuData = (List<SelectRemindStuList.DataBean>) getIntent().getSerializableExtra("arg_set_course_scheme_custom_stu_data");
                    if (!CommonUtil.isListEmpty(customAddStuData)) {
                        mCustomAddStuList.addAll(customAddStuData);
                    }
                    if (mCustomAddStuList.size() == 0) {
                        mCustomAddStuList.add(newCustomStuBean(0));
                    }
                }

            }
        }

        // Custom mode rebuilds the list on every load: caller names without a stid come first,
        // then any rows in list are appended.
        if (isCustom) {
            //确保新增学员在第一个
            mCustomAddStuList.clear();
            List<SelectRemindStuList.DataBean> customAddStuData = (List<SelectRemindStuList.DataBean>) getIntent().getSerializableExtra("arg_set_course_scheme_custom_stu_data");
            ArrayList<SelectRemindStuList.DataBean> realData = new ArrayList<>();
            if (!CommonUtil.isListEmpty(customAddStuData)) {
                for (SelectRemindStuList.DataBean bean : customAddStuData) {
                    // Only entries without a stid are kept from the caller's custom data; entries
                    // with a stid are restored through pendingStuIds instead.
                    if (TextUtils.isEmpty(bean.getStid())) {
                        realData.add(bean);
                    }
                }
            }
            // With no caller names, one blank entry keeps a typing row at the top.
            if(CommonUtil.isListEmpty(realData)){
                realData.add(new SelectRemindStuList.DataBean());
            }
            mCustomAddStuList.addAll(realData);
            // Only the leading caller rows are auto-selected, so appended server rows start
            // unselected. For example, two caller names plus three fetched rows give a size of 2
            // and keys "#-0" and "#-1".
            int selectCustomStuSize = mCustomAddStuList.size();
            if (!CommonUtil.isListEmpty(list)) {
                mCustomAddStuList.addAll(list);
            }
            customStuAdapter.notifyDataSetChanged();
            for (int i = 0; i < selectCustomStuSize; i++) {
                String pos = "#-" + i;
                SelectRemindStuList.DataBean dataBean = mCustomAddStuList.get(i);
                String stuName = dataBean.getStname();
                // A blank row is never selected, so the empty starter row does not reach the
                // bottom layout.
                if (!TextUtils.isEmpty(stuName)) {
                    dataBean.setPos(pos);
                    customStuAdapter.setSelceted(i);
                    bottomLayout.addData(pos, dataBean);
                }
            }
            // Fetched rows whose stid is still pending from the caller are selected here under
            // their "#-row" key.
            handleImportCustomStuData();
        } else {
            if (list != null) {
                //切换班级或者加载更多
                if (!isLoadMore) {
                    mStuDataBeans.clear();
                    mRefreshLayout.finishRefresh(true);
                } else {
                    mRefreshLayout.finishLoadMore(500);
                }
                mStuDataBeans.addAll(list);
                mStudentsListAdapter.notifyDataSetChanged();
                // Runs after each page because restored picks may only appear on later pages.
                handleImportStuData();
            }
            // A null list leaves the rows unchanged but still refreshes the empty view.
            mEmptyView.setVisibility(CommonUtil.isListEmpty(mStuDataBeans) ? View.VISIBLE : View.GONE);
        }
    }

    private void resetCustomStuList() {

    }

    /**
     * 获取当前选择项按班级分组后的json
     *
     * @return
     */
    protected String getSelectStuJson() {
        List<RemindPostBean.StuListBean> remindStuList = bottomLayout.getmStuList();
        if (remindStuList != null && remindStuList.size() != 0) {
            Map<String, Integer> postSelectStuIndex = new HashMap<>();
            List<RemindPostBean> postRemindDate = new ArrayList<>();
            if (remindStuList != null && remindStuList.size() > 0) {
                for (RemindPostBean.StuListBean bean : remindStuList) {
                    String claid = bean.getClaid();
                    // Custom picks share whatever claid their beans carry, so they group together
                    // under that value.
                    if (!postSelectStuIndex.containsKey(claid)) {
                        //新发现的班级
                        RemindPostBean newPost = new RemindPostBean();
                        newPost.setClaid(claid);
                        newPost.setClassName(bean.getClaname());
                        List<RemindPostBean.StuListBean> stuList = new ArrayList<>();
                        stuList.add(bean);
                        newPost.setStuList(stuList);
                        postRemindDate.add(newPost);
                        postSelectStuIndex.put(claid, postRemindDate.size() - 1);
                    } else {
                        //已存在的班级
                        RemindPostBean oldPost = postRemindDate.get(postSelectStuIndex.get(claid));
                        List<RemindPostBean.StuListBean> stuList = oldPost.getStuList();
                        stuList.add(bean);
                        oldPost.setStuList(stuList);
                    }
                }
            }
            // Returns the groups as JSON; with no picks the method toasts and returns null, which
            // callers treat as "stop".
            return new Gson().toJson(postRemindDate);
        } else {
            ToastUtil.toastCenter(this, "请先选择学员");
            return null;
        }
    }

    /**
     * Same class grouping as getSelectStuJson but returned as objects, and with no toast; null
     * when nothing is picked. Callers pass it to restoreSelectData or put it in the result.
     */
    private ArrayList<RemindPostBean> getSelectRealStuList() {
        List<RemindPostBean.StuListBean> remindStuList = bottomLayout.getmStuList();
        if (remindStuList == null || remindStuList.size() == 0) {
            return null;
        } else {
            Map<String, Integer> map = new HashMap<>();
            ArrayList<RemindPostBean> postSendDataList = new ArrayList<>();
            if (remindStuList != null && remindStuList.size() > 0) {
                for (RemindPostBean.StuListBean bean : remindStuList) {
                    String claid = bean.getClaid();
                    if (!map.containsKey(claid)) {
                        RemindPostBean postSendData = new RemindPostBean();
                        postSendData.setClaid(claid);
                        postSendData.setClassName(bean.getClaname());
                        List<RemindPostBean.StuListBean> stuList = new ArrayList<>();
                        stuList.add(bean);
                        postSendData.setStuList(stuList);
                        postSendDataList.add(postSendData);
                        map.put(claid, postSendDataList.size() - 1);
                    } else {
                        RemindPostBean oldSendDate = postSendDataList.get(map.get(claid));
                        List<RemindPostBean.StuListBean> oldList = oldSendDate.getStuList();
                        oldList.add(bean);
                        oldSendDate.setStuList(oldList);
                    }
                }
            }
            return postSendDataList;
        }
    }

    /**
     * Returns the bottom layout's whole pick list, real and custom alike, or null when it is
     * empty.
     */
    private ArrayList<RemindPostBean.StuListBean> getSelectCustomStuList() {
        ArrayList<RemindPostBean.StuListBean> remindStuList = bottomLayout.getmStuList();
        if (remindStuList != null &&
                remindStuList.size() != 0) {
            return remindStuList;
        } else {
            return null;
        }
    }


    /**
     * One id per pick in bottom-layout order; custom picks contribute whatever stid their bean
     * holds. An empty selection gives an empty list.
     */
    private ArrayList<String> getSelectStuIds() {
        ArrayList<String> selectIds = new ArrayList<>();
        List<RemindPostBean.StuListBean> remindStuList = bottomLayout.getmStuList();
        for (RemindPostBean.StuListBean bean : remindStuList) {
            String selectId = bean.getStid();
            selectIds.add(selectId);
        }
        return selectIds;
    }

    /**
     * Joins names with commas and trims the last one, so ["Ann","Bob"] gives "Ann,Bob" and no
     * picks give "".
     */
    private String getSelectStuNames() {
        StringBuilder selectNames = new StringBuilder();
        List<RemindPostBean.StuListBean> remindStuList = bottomLayout.getmStuList();
        for (RemindPostBean.StuListBean bean : remindStuList) {
            String stuName = bean.getStname();
            selectNames.append(stuName);
            selectNames.append(",");
        }
        String result = selectNames.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.lastIndexOf(","));
        }
        return result;
    }

    /**
     * Builds six comma-joined strings from the picks: ids, names, unique class ids, their class
     * names, uids and phones. The first pick is written without a leading comma and the rest with
     * one.
     */
    protected String[] getSelectStuFields() {

        StringBuilder selectIds = new StringBuilder();
        StringBuilder selectNames = new StringBuilder();
        StringBuilder selectClass = new StringBuilder();
        StringBuilder selectClanames = new StringBuilder();
        StringBuilder selectUids = new StringBuilder();
        StringBuilder selectPhones = new StringBuilder();

        Map<String, String> claIdAndClaName = new HashMap<>();
        Map<String/**Uid**/, String/**Phone**/> phones = new HashMap<>();
        List<RemindPostBean.StuListBean> remindStuList = bottomLayout.getmStuList();
        if (remindStuList == null ||
                remindStuList.size() == 0) {
            ToastUtil.toastCenter(this, "请先选择学员");
            return null;
        }

        selectIds.append(remindStuList.get(0).getStid());
        selectNames.append(remindStuList.get(0).getStname());
        selectClass.append(remindStuList.get(0).getClaid());
        selectClanames.append(remindStuList.get(0).getClaname());
        claIdAndClaName.put(remindStuList.get(0).getClaid(), remindStuList.get(0).getClaname());
        selectUids.append(remindStuList.get(0).getUid());
        selectPhones.append(remindStuList.get(0).getSendphone());

        for (int i = 1; i < remindStuList.size(); i++) {
            selectNames.append(",");
            selectNames.append(remindStuList.get(i).getStname());
            selectIds.append(",");
            selectIds.append(remindStuList.get(i).getStid());

            String claid = remindStuList.get(i).getClaid();
            // A class is written once per first occurrence, so picks in c1, c2, c1 give "c1,c2"
            // while ids keep all three.
            if (!claIdAndClaName.containsKey(claid)) {
                selectClass.append(",");
                selectClass.append(remindStuList.get(i).getClaid());

                selectClanames.append(",");
                selectClanames.append(remindStuList.get(i).getClaname());
                claIdAndClaName.put(claid, remindStuList.get(i).getClaname());
            }

            selectUids.append(",");
            selectUids.append(remindStuList.get(i).getUid());

            String phone = remindStuList.get(i).getSendphone();
            // From the second pick on, empty phones are skipped, so the phone string can hold
            // fewer entries than the ids string.
            if (!TextUtils.isEmpty(phone)) {
                selectPhones.append(",");
                selectPhones.append(remindStuList.get(i).getSendphone());
            }
        }
        return new String[]{selectIds.toString(), selectNames.toString(), selectClass.toString(), selectClanames.toString(), selectUids.toString(), selectPhones.toString()};
    }

    /**
     * 恢复上次选择的数据
     *
     * @param selectStuData
     */
    protected void restoreSelectData(List<RemindPostBean> selectStuData) {
        if (selectStuData == null) {
            return;
        }
        pendingStuIds = new HashSet<>();
        pendingClassStuIds = new HashMap<>();
        if (selectStuData != null) {
            LinkedHashMap<String /**stid**/, SelectRemindStuList.DataBean> mapSelectStus = new LinkedHashMap<>();
            for (RemindPostBean clazzBean : selectStuData) {
                HashSet<String> tmpStudentIdsClass = new HashSet<>();
                if (clazzBean.getStuList() != null && clazzBean.getStuList().size() > 0) {
                    for (RemindPostBean.StuListBean data : clazzBean.getStuList()) {
                        // Entries without a stid are skipped here; custom names are restored from
                        // the intent in getStuListData instead.
                        if (!TextUtils.isEmpty(data.getStid())) {
                            pendingStuIds.add(data.getStid());
                            tmpStudentIdsClass.add(data.getStid());
                            RemindPostBean.StuListBean dataBean;
                            dataBean = new SelectRemindStuList.DataBean();
                            // "a-a" is a temporary pos; updateStuIndex replaces it with the stid
                            // or "#-row" once handleImportStuData or handleImportCustomStuData
                            // finds the row.
                            dataBean.setPos("a-a");
                            dataBean.setPicurl(data.getPicurl());
                            dataBean.setStname(data.getStname());
                            dataBean.setClaid(data.getClaid());
                            dataBean.setClaname(data.getClaname());
                            dataBean.setUid(data.getUid());
                            dataBean.setStid(data.getStid());
                            mapSelectStus.put(data.getStid(), (SelectRemindStuList.DataBean) dataBean);
                        }
                    }
                }

                //记录班级id和该班级对应的学员
                pendingClassStuIds.put(clazzBean.getClaid(), tmpStudentIdsClass);
            }
            if (mapSelectStus.size() > 0) {
                // The LinkedHashMap keeps the caller's order and lets a repeated stid count only
                // once.
                bottomLayout.batchAddByStid(mapSelectStus);
            }

        }
    }


    /**
     * Marks custom rows whose stid is still pending and re-keys their bottom entries to "#-row".
     * Pending ids are never empty, so blank typed rows are never matched.
     */
    private void handleImportCustomStuData() {
        for (int j = 0; j < mCustomAddStuList.size(); j++) {
            if (pendingStuIds != null && pendingStuIds.size() > 0) {
                SelectRemindStuList.DataBean dataBean = mCustomAddStuList.get(j);
                String stid = dataBean.getStid();
                if (pendingStuIds.contains(stid)) {
                    updateStuIndex(stid, "#-" + j);
                    customStuAdapter.setSelceted(j);
                    customStuAdapter.notifyItemChanged(j);
                    if (!TextUtils.isEmpty(stid)) {
                        pendingStuIds.remove(stid);
                    }
                }
            }
        }
    }


    /**
     * Matches pending stids against the loaded real rows, selects the match in the adapter and
     * re-keys the bottom entry to its stid, then stops tracking that id.
     */
    private void handleImportStuData() {
        for (int i = 0; i < mStuDataBeans.size(); i++) {
            if (pendingStuIds != null && pendingStuIds.size() > 0) {
                SelectRemindStuList.DataBean dataBean = mStuDataBeans.get(i);
                String stid = dataBean.getStid();
                if (pendingStuIds.contains(stid)) {
                    updateStuIndex(stid, stid);
                    mStudentsListAdapter.setSelcetedId(stid);
                    mStudentsListAdapter.notifyDataItemChanged(i);
                    pendingStuIds.remove(stid);
                }
            }
        }
    }

    /**
     * Mirrors the bottom layout's last has-selection report.
     */
    public boolean hasSelectData() {
        return mHasStu;
    }

    @Override
    public void onHasSelectedStu(boolean hasStu) {
        mHasStu = hasStu;
        mTvConfirm.setSelected(hasStu);
    }

    @Override
    public void onGoDetailActivity() {
        HasSelectedObjAllActivity.startactivity(this, getSelectStuJson());
    }

    @Override
    public void showLoading(boolean isloadMore) {
        if (isViewFinished()) {
            return;
        }
        if (isloadMore) {
            if (progressHud != null) {
                progressHud.show();
            }
        } else {
            mRlPb.setVisibility(View.GONE);
            if (progressHud != null && progressHud.isShowing()) {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public void noData() {

        if (isViewFinished())
            return;

        if (TextUtils.isEmpty(mClassId)) {
            mEmptyViewAll.setVisibility(!CommonUtil.isListEmpty(mStuDataBeans) ? View.GONE : View.VISIBLE);
        } else {
            mEmptyView.setVisibility(!CommonUtil.isListEmpty(mStuDataBeans) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    public void initRecyclerView() {

        mStudentsListAdapter = new StuListAdapter(this, mStuDataBeans);
        mStudentsListAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int size) {
                selectSize = 0;
                int size2 = mStuDataBeans.size();
                if (size > 0) {
                    LinkedHashSet<String> selectIds = mStudentsListAdapter.getSelectIds();
                    for (SelectRemindStuList.DataBean data : mStuDataBeans) {
                        if (selectIds.contains(data.getStid())) {
                            selectSize++;
                        }
                    }
                    if (size2 > selectSize) {
                        mCkAll.setSelected(false);
                    } else {
                        mCkAll.setSelected(true);
                    }

                } else {
                    mCkAll.setSelected(false);
                }
                // Confirm looks enabled whenever the bottom layout holds any pick, custom or real.
                List<RemindPostBean.StuListBean> mStuList = bottomLayout.getmStuList();
                if (!CommonUtil.isListEmpty(mStuList)) {
                    mTvConfirm.setSelected(true);
                } else {
                    mTvConfirm.setSelected(false);
                }
            }
        });
        mStudentsListAdapter.setMoreOperationsListener(new StuListAdapter.MoreOperationsListener() {
            @Override
            public void onDeleteClick(int position) {
                SelectRemindStuList.DataBean item = mStuDataBeans.get(position);
                if (item != null) {

                    DialogUtil.showCommonHintDialog(SetCourseScheduleWayByStuActivity.this,
                            "提示", "确定要删除该学员吗？", "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    presenter.deleteStu(position, item.getStid(), item.getClaid(), item.getUid(), item.getStphone());
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                }
            }

            @Override
            public void onImproveClick(int position) {
                SelectRemindStuList.DataBean item = mStuDataBeans.get(position);
                mStudentsListAdapter.removeSelectId(item.getStid());
                if (item != null) {
                    OptimizeInfoActivity.startActivityStu(SetCourseScheduleWayByStuActivity.this, item.getStid(), item.getStname(), ("" + item.getStphone()).equals("-") ? "" : item.getStphone(), item.getSex());
                }
            }
        });
        mStudentsListAdapter.setOnItemAddOrRemoveListener(new StuListAdapter.OnItemAddOrRemoveListener() {
            // Real picks use the stid as both pos and bottom key, the same key onItemRemoved and
            // handleImportStuData rely on.
            @Override
            public void onAdd(int position, SelectRemindStuList.DataBean dataBean) {
                String index = dataBean.getStid();
                dataBean.setPos(index);
                bottomLayout.addData(index, dataBean);
            }

            @Override
            public void onRemove(int position, SelectRemindStuList.DataBean dataBean) {
                String index = dataBean.getStid();
                bottomLayout.remove(index);
            }
        });

        // Nested scrolling is turned off so the SmartRefreshLayout drives scrolling and load-more.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerDecoration(this, 42, 0));
        mRv.setAdapter(mStudentsListAdapter);
        mRv.setNestedScrollingEnabled(false);
        mStudentsListAdapter.notifyDataSetChanged();


        //创建自定义学员列表模版
        customStuAdapter = new CostumAddStuAdapter(this, mCustomAddStuList);
        customStuAdapter.setStuListChangeListener(new CostumAddStuAdapter.StuListChangeListener() {
            @Override
            public void onAddOrRemove(int pos, boolean isAddOrRemove) {
                KeyBoardUtils.hideInputForce(SetCourseScheduleWayByStuActivity.this);
                if (isAddOrRemove) {
                    if (customStuAdapter.getCustomSize() < 10) {
                        int insterPos = customStuAdapter.getCustomSize();
                        mCustomAddStuList.add(insterPos, newCustomStuBean(insterPos));
                        customStuAdapter.notifyDataSetChanged();
                        resetCustomItemSelect();
                    }
                } else {
                    Debug.log(TAG, "删除第" + pos + "个数据");
                    deleteCustomItem(pos);
                }
            }

            @Override
            public void onContentChange(int pos, String conntent) {

                Debug.log(TAG, "下标:" + pos + "内容：" + conntent);
                String stuName;
                String pos2 = "#-" + pos;
                if (!TextUtils.isEmpty(conntent)) {
                    boolean isSelected = customStuAdapter.getSelectData().contains(pos);
                    if (isSelected) {
                        stuName = conntent;
                        SelectRemindStuList.DataBean dataBean = new SelectRemindStuList.DataBean();
                        dataBean.setPos(pos2);
                        dataBean.setStname(stuName);
                        bottomLayout.addData(pos2, dataBean);
                    }
                } else {
                    bottomLayout.remove(pos2);
                }
            }

            @Override
            public void onFocus() {
                PopUtils.popupWindowDismiss();
            }

            @Override
            public void onSelectOrUnSelectItem(boolean selected, int position) {
                if (selected) {
                    if (mCustomAddStuList.size() > position) {
                        String pos = "#-" + position;
                        SelectRemindStuList.DataBean dataBean = mCustomAddStuList.get(position);
                        dataBean.setPos(pos);
                        bottomLayout.addData(pos, dataBean);
                    }
                } else {
                    bottomLayout.remove("#-" + position);
                }
            }

            @Override
            public void onSelectnumChange() {
                selectSize = customStuAdapter.getSelectData().size();
                int size = customStuAdapter.getAllSelectCount();
                if (selectSize > 0) {
                    if (size > selectSize) {
                        mCkAll.setSelected(false);
                    } else {
                        mCkAll.setSelected(true);
                    }

                } else {
                    mCkAll.setSelected(false);
                }
                List<RemindPostBean.StuListBean> mStuList = bottomLayout.getmStuList();
                if (!CommonUtil.isListEmpty(mStuList)) {
                    mTvConfirm.setSelected(true);
                } else {
                    mTvConfirm.setSelected(false);
                }
            }

            @Override
            public void onStuDelete(SelectRemindStuList.DataBean dataBean, int position) {
                if (dataBean != null) {
                    DialogUtil.showCommonHintDialog(SetCourseScheduleWayByStuActivity.this,
                            "提示", "确定要删除该学员吗？", "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    presenter.deleteStu(position, dataBean.getStid(), dataBean.getClaid(), dataBean.getUid(), dataBean.getStphone());
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                }
            }
        });
        mRvCustomStu.setAdapter(customStuAdapter);
        CommonUtil.initVerticalRecycleView(this, mRvCustomStu, R.drawable.recycler_view_divider_bg_height_0);


        // Only load-more is enabled; pulling to refresh is off, and a new first page comes from
        // search, class change or the info editor's result.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableNestedScroll(true);
    }

    /**
     * A first-page request clears the no-more flag so a new query can page again after the
     * previous one ran out.
     */
    private void requestData(boolean isLoadMore) {
        if (!isLoadMore) {
            mRefreshLayout.setNoMoreData(false);
        }
        presenter.loadStuData(isLoadMore);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //处理从已选列表返回页面，在前端界面同步删除已经删除的项
        if (resultCode == RESULT_OK && requestCode == RequestCode.HAS_SELECT_REMIND_OBJ) {
            HashSet<String> removeCustomIndex = (HashSet<String>) data.getSerializableExtra("arg_removed_remind_obj");
            if (removeCustomIndex != null && removeCustomIndex.size() > 0) {
                for (String index : removeCustomIndex) {
                    if (bottomLayout != null) {
                        bottomLayout.clickRemoveByIndex(index);
                    }
                }
            }

            HashSet<String> removeRealStuIds = (HashSet<String>) data.getSerializableExtra("arg_removed_remind_stid");
            if (removeRealStuIds != null && removeRealStuIds.size() > 0) {
                for (String stid : removeRealStuIds) {
                    if (bottomLayout != null) {
                        bottomLayout.clickRemoveByStid(stid);
                        // Removed stids are also dropped from pending, so a later page cannot
                        // re-select them.
                        if (pendingStuIds != null) {
                            pendingStuIds.remove(stid);
                        }
                    }
                }
            }
        }
        // A successful return under request code 153 reloads the first page with the HUD shown.
        if(resultCode == RESULT_OK && requestCode == 153){
            showLoading(true);
            presenter.loadStuData(false);
        }
    }

    @Override
    public void onGetClassData(List<OrgClassSimpleData.DataBean> data) {
        progressHud.dismiss();
        if (data != null && data.size() > 0) {
            OrgClassSimpleData.DataBean dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid("");
            dataBean.setClaname("全部班级");
            mClassList.add(dataBean);

            dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid("-1");
            dataBean.setClaname("未分班");
            mClassList.add(dataBean);


            dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid("-2");
            dataBean.setClaname("一对一学员");
            mClassList.add(dataBean);

            mClassList.addAll(data);

            showSelectClassPop();
        }else{
            ToastUtil.toastCenter(this,"暂无可选班级");
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_stu_name_search};
    }

    /**
     * A blank name keeps the new row out of the bottom layout until it is typed into and selected.
     */
    private SelectRemindStuList.DataBean newCustomStuBean(int position){
        //创建新的自定义学员
        SelectRemindStuList.DataBean dataBean = new SelectRemindStuList.DataBean() ;
        dataBean.setStname("");
        dataBean.setPos("#-" + position);
        return dataBean;
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.SelectCourseSchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemRemoved(List<String> index) {
        for (String id : index) {
            if (id != null) {
                try {
                    String pos = id.split("-")[0];
                    if (pos.equals("#")) {
                        //取消选择的自定义添加学员（自定义列表下标）
                        int position = Integer.parseInt(id.split("-")[1]);
                        if (position < customStuAdapter.getItemCount()) {
                            customStuAdapter.removeSelect(position);
                            customStuAdapter.notifyDataSetChanged();
                        }
                    } else {
                        //取消选择的已有学员
                        mStudentsListAdapter.removeSelectId(id);
                        mStudentsListAdapter.notifyDataSetChanged();
                    }
                } catch (NumberFormatException e) {
                    Debug.log(TAG, "错误下标" + id);
                }
            }

        }

    }

    /**
     * 重置自定义学员列表别选中项
     */
    private void resetCustomItemSelect() {
        //实现效果先清除内存旧数据，在重新获取最新的数据
        ArrayList<RemindPostBean.StuListBean> selectCustomStuList = getSelectCustomStuList();//最新自定义学员
        ArrayList<RemindPostBean> selectRealStuList = getSelectRealStuList();//最新真实学员
        // Nothing selected means nothing to re-key; both snapshots come from the same bottom list,
        // so the real one is non-null past this point.
        if (CommonUtil.isListEmpty(selectCustomStuList)) {
            return;
        }
        // The snapshots are taken before removeAll because both getters read the bottom layout,
        // which is about to be emptied.
        mDeleteTempCustomStuData.clear();
        mDeleteTempStuData.clear();
        mDeleteTempStuData.addAll(selectRealStuList);
        mDeleteTempCustomStuData.addAll(selectCustomStuList);

        customStuAdapter.removeAll();
        customStuAdapter.notifyDataSetChanged();
        bottomLayout.removeAll();
        ArrayList<SelectRemindStuList.DataBean> realData = new ArrayList<>();
        pendingStuIds = new HashSet<>();

        restoreSelectData(mDeleteTempStuData);
        if (!CommonUtil.isListEmpty(mDeleteTempCustomStuData)) {
            for (RemindPostBean.StuListBean bean : mDeleteTempCustomStuData) {
                SelectRemindStuList.DataBean dataBean = new SelectRemindStuList.DataBean();
                dataBean.setStname(bean.getStname());
                dataBean.setStid(bean.getStid());
                if (TextUtils.isEmpty(bean.getStid())) {
                    realData.add(dataBean);
                }
            }
        }

        // For example, rows [blank, Ann, Bob] with Ann and Bob picked, after deleting Ann become
        // [blank, Bob]; Bob's stale "#-2" is dropped and Bob is re-added as "#-1".
        int selectCustomStuSize = realData.size();
        for (int i = 0; i < selectCustomStuSize; i++) {
            SelectRemindStuList.DataBean dataBean = realData.get(i);
            String stuName = dataBean.getStname();
            // Each selected name goes back to the row that now holds it, the first such row not yet
            // taken, and is keyed by that row's position.
            int row = 0;
            while (row < mCustomAddStuList.size() && (!TextUtils.isEmpty(mCustomAddStuList.get(row).getStid())
                    || !TextUtils.equals(stuName, mCustomAddStuList.get(row).getStname())
                    || customStuAdapter.getSelectData().contains(row))) {
                row++;
            }
            String pos = "#-" + row;
            // A name with no free matching row left is not re-added, so it drops out of the
            // selection.
            if (!TextUtils.isEmpty(stuName) && row < mCustomAddStuList.size()) {
                dataBean.setPos(pos);
                customStuAdapter.setSelceted(row);
                customStuAdapter.notifyItemChanged(row);
                bottomLayout.addData(pos, dataBean);
            }
        }
        // Custom rows whose stid is pending from the real-pick restore are selected under their
        // new "#-row" key.
        handleImportCustomStuData();
        customStuAdapter.notifyDataSetChanged();
    }

    /**
     * 获取已选自定义学员的数据
     * @return 键值对[index->stuInfo]
     */
    private LinkedHashMap<String, SelectRemindStuList.DataBean> getSelectCustomStuInfo() {
        LinkedHashMap<String, SelectRemindStuList.DataBean> selectStus = new LinkedHashMap<>();
        LinkedHashSet<Integer> selectIds = customStuAdapter.getSelectData();
        if (selectIds != null && selectIds.size() > 0) {
            for (Integer id : selectIds) {
                String key = "#-" + id;
                String stid = key;
                mCustomAddStuList.get(id).setPos(key);
                selectStus.put(stid, mCustomAddStuList.get(id));
            }
        }
        return selectStus;
    }
    /**
     * 获取已选数据
     *
     * @return 键值对[index->stuInfo]
     */
    private LinkedHashMap<String, SelectRemindStuList.DataBean> getSelectStuInfo() {
        LinkedHashMap<String, SelectRemindStuList.DataBean> selectStus = new LinkedHashMap<>();
        LinkedHashSet<String> selectIds = mStudentsListAdapter.getSelectIds();
        if (selectIds != null && selectIds.size() > 0) {
            for (int i = 0; i < mStuDataBeans.size(); i++) {
                String key = mStuDataBeans.get(i).getStid();
                selectIds.contains(key);
                String stid = mStuDataBeans.get(i).getStid();
                mStuDataBeans.get(i).setPos(stid);
                selectStus.put(mStuDataBeans.get(i).getStid(), mStuDataBeans.get(i));

            }
        }
        return selectStus;
    }

}
