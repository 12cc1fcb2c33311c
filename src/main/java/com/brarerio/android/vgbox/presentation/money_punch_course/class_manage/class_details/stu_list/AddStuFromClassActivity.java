/*
 * Lists a course's students so the user can pick some and assign them to the class passed in the
 * "arg_data" extra, or open a screen to create a new student. onCreate builds the presenter,
 * adapter and listeners, then asks for the first page. The presenter answers through the
 * StudentListContract.View callbacks, which replace or append to dataBeanList and then call
 * setDataStatus to close spinners and show or hide the empty and search views. The search key,
 * sort flags and class ids are fields read by every request. A successful assignment, or an OK
 * result from the add-student screen, sets RESULT_OK and finishes so the caller can reload.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.StudentListContract;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.StudentListPresenter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddStuFromClassActivity extends BaseActivity implements StudentListContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_common_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.et_stu_name_search)
    EditText mEtStuNameSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.ll_add)
    FrameLayout mLlAdd;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    /**
     * orderFlg and orderType are sent unchanged with every list request; nothing here reassigns
     * them.
     */
    private String orderFlg = "00";
    private String orderType = "00";
    /**
     * Trimmed search text, null until the user types or presses Enter; setDataStatus also reads it
     * to decide whether the search bar stays visible.
     */
    private String searchKey;
    /**
     * Set to false after the first successful load and not otherwise read here.
     */
    private boolean isFirst = true;
    private KProgressHUD mHud;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list, and the adapter's selected positions index into it.
     */
    private List<StudentListBean.DataBean> dataBeanList;
    private SelectStuFromClassAdapter mAdapter;
    /**
     * Assigned by setPresenter when the StudentListPresenter constructor in initData calls back.
     */
    private StudentListContract.Presenetr presenter;
    /**
     * Supplies the course id, class id and student count; initView and every request dereference
     * it, so the "arg_data" extra must be present.
     */
    ClassDetailBean.DataBean classDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stu_from_class);
        unbinder = ButterKnife.bind(this);

        // Order matters: initData creates the presenter and HUD, initView creates the adapter that
        // initListener attaches to, and getStudentList needs the presenter.
        initData();
        initView();
        initListener();
        mHud.show();
        getStudentList();
    }

    private void initData() {
        classDetail= (ClassDetailBean.DataBean) getIntent().getSerializableExtra("arg_data");
        // the presenter registers itself through setPresenter
        new StudentListPresenter(this, this);
        mHud = HUDUtils.create(this);

    }

    private void initListener() {
        // The add button counts as selected only while at least one row is picked; onClick checks
        // that state before assigning.
        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int size) {
                mTvAdd.setSelected(size > 0);
            }
        });
        mEtStuNameSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter searches, so one press sends one request;
                // returning false lets the EditText handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtStuNameSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtStuNameSearch, AddStuFromClassActivity.this);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtStuNameSearch.getText().toString().trim();
                    getStudentList();
                }
                return false;
            }
        });
        mEtStuNameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates searchKey, but only an emptied box reloads at once; non-empty
                // text waits for Enter.
                searchKey = mEtStuNameSearch.getText().toString().trim();
                //当用户删空的时候，主动刷新一次列表
                if (StringUtils.isEmptyString(searchKey)) {
                    mHud.setLabel("正在加载");
                    mHud.show();
                    getStudentList();
                }
            }
        });
        // Pulling down reloads page one with the current filters; scrolling to the end asks for
        // the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getStudentList();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("学员列表");

        dataBeanList = new ArrayList<>();
        mAdapter = new SelectStuFromClassAdapter(this, dataBeanList);
        mAdapter.setStuNum(classDetail.stdNum);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 60, 0));
    }

    //获取更多数据
    private void loadMore() {
        presenter.getStudentList(true, orderFlg, orderType, searchKey, classDetail.courseid,"01",classDetail.claid);
    }

    //获取学员列表
    private void getStudentList() {
        // Paging is switched back on before a fresh page-one request; "01" and the class id go
        // with the course id on every request.
        mRefreshLayout.setEnableLoadMore(true);
        presenter.getStudentList(false, orderFlg, orderType, searchKey, classDetail.courseid,"01",classDetail.claid);
    }
    @Override
    public void getListDataFail(String errorMsg) {

        // After a failed load-more the rows already shown stay; after a failed fresh load the list
        // is emptied so results from an older query aren't left showing.
        if (!mRefreshLayout.isLoading()) {
            dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        ToastUtil.toastCenter(AddStuFromClassActivity.this, errorMsg);
        setDataStatus();
    }

    @Override
    public void getListDataSuccess(List<StudentListBean.DataBean> dataBeans, boolean isLoadMore) {
        // Example: a fresh load returning 20 rows replaces the list with those 20, and a later
        // load-more returning 20 more makes it 40.
        if (!isLoadMore) dataBeanList.clear();
        isFirst = false;
        dataBeanList.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();
        setDataStatus();

    }
    @Override
    public void getCacheSuccess(List<StudentListBean.DataBean> dataBeans) {

    }

    /**
     * Shared tail of every response: closes the HUD and any running refresh or load-more
     * animation, then shows the empty text when no rows remain.
     */
    private void setDataStatus() {
        if (mHud.isShowing()) mHud.dismiss();
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        mTvEmptyView.setText("暂无学员");
        // The search bar is hidden only when the list is empty and no search is active; an empty
        // result for a search keeps it visible so the query can be changed.
        if (CommonUtil.isListEmpty(dataBeanList) && TextUtils.isEmpty(searchKey)) {
            mLlSearch.setVisibility(View.GONE);
        }else{
            mLlSearch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void noMoreData(boolean isLoadingMore) {
        // During load-more the footer finishes after 1 ms, marked successful with no more data;
        // for a fresh load the no-more-data flag is cleared instead.
        if (isLoadingMore) {
            mRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(StudentListContract.Presenetr presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }


    @OnClick({R.id.iv_finish, R.id.tv_add,R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_add:
                // Both the selected state and a non-empty selection are required, so a tap with
                // nothing picked does nothing.
                if (mTvAdd.isSelected() && mAdapter.getSelectData().size() > 0) {
                    addStuToClass();
                }
                break;
            case R.id.ll_add:
                // Users for whom isClassHeaderTeacher is true get a no-permission toast instead of
                // the add-student screen.
                if (UserRepository.getInstance().isClassHeaderTeacher()) {
                    ToastUtil.toastCenter(this,"您无此权限");
                } else {
                    overridePendingTransition(0, 0);
                    // The result of this request comes back to onActivityResult, which also closes
                    // this screen on RESULT_OK.
                    AddStudentActivity.addStuFromClassDetail(this, classDetail, RequestCode.REQUEST_CODE_ADD_STUDENT);
                }


                break;
        }
    }

    private void addStuToClass() {
        StringBuilder builder = new StringBuilder();
        StringBuilder builder1 = new StringBuilder();
        // getSelectData yields row positions in dataBeanList; each picked row adds its stid and
        // phone, in the same order, to two comma-separated lists.
        for (int index : mAdapter.getSelectData()) {
            StudentListBean.DataBean dataBean = dataBeanList.get(index);
            builder.append(dataBean.stid + ",");
            builder1.append(dataBean.phone + ",");
        }
        // Drops the trailing comma: ids 5 and 9 build "5,9," and become "5,9".
        String stidStrings = builder.deleteCharAt(builder.length() - 1).toString();
        String phones = builder1.deleteCharAt(builder1.length() - 1).toString();
        if (!TextUtils.isEmpty(stidStrings)) {
            showLoading(true);
            // Assigns the picked students to this class; the HUD stays up until one of the two
            // callbacks runs.
            presenter.stuAllotClass(stidStrings,phones,classDetail.claid, new CommonCallback<ResponseData>() {
                @Override
                public void onSuccess(ResponseData responseData) {
                    showLoading(false);
                    // A response can arrive yet report failure; only success closes the screen
                    // with RESULT_OK, otherwise errmsg is shown and the selection is kept.
                    if (responseData.isSucceed()) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.toastCenter(AddStuFromClassActivity.this, responseData.errmsg);
                    }
                }

                @Override
                public void onError(String msg) {
                    showLoading(false);
                    ToastUtil.toastCenter(AddStuFromClassActivity.this, msg);
                }
            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, is passed up to the caller and closes this
        // screen.
        if (RESULT_OK == resultCode){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The fragment, not its activity, starts the screen, so the fragment's onActivityResult
     * receives the result; the class detail travels as a Serializable extra under "arg_data" and
     * is read back in initData.
     */
    public static void start(ClassDetailStudentListFragment fragment, ClassDetailBean.DataBean classDetail, int requestCode) {
        fragment.getActivity().overridePendingTransition(0, 0);
        Intent intent = new Intent(fragment.getActivity(), AddStuFromClassActivity.class);
        intent.putExtra("arg_data", classDetail);
        fragment.startActivityForResult(intent, requestCode);
    }

}
