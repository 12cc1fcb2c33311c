/*
 * Shows the students of a course that are not yet in a given class, and lets a user open class
 * assignment or payment screens for a chosen student. The class passed in through start feeds the
 * course and class ids for every list request, which goes to StudentListPresenter. The presenter
 * answers through the StudentListContract.View callbacks, which fill the shared dataBeanList and
 * then call setDataStatus to clear the spinners. Search, sort, pull to refresh and load more all
 * change the query fields and request the list again. When a started screen returns RESULT_OK, the
 * list is reloaded, or, after adding a student to the class, this screen closes with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.StudentListContract;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.StudentListPresenter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.SetClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddStudentFromListActivity extends BaseActivity implements StudentListContract.View {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    /**
     * Assigned only in setPresenter, so the presenter built in initData must have set it before
     * onCreate calls getStudentList.
     */
    private StudentListContract.Presenetr presenter;
    //搜索字段，排序条件
    private String searchKey, orderFlg = "00", orderType = "00";
    private KProgressHUD mHud;
    /**
     * The same list instance is handed to the adapter in initView, so it must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would show a stale list.
     */
    private List<StudentListBean.DataBean> dataBeanList;
    private SelectStudentListAdapter mAdapter;
    private DialogMultiSelect dialogMultiSelect;
    private static final int ADD_STUDENT_CODE = 1;
    private static final int TO_CLASS_CODE = 3;
    private static final int STUDENT_INFO_CODE = 4;
    private static final int TO_PAY_CODE = 2;
    private static final int ADD_STU_TO_CLASS = 5;
    /**
     * Supplies courseid and claid to every list request and the class fields passed to
     * StudentPayActivity; it is null if the launching Intent carried no "arg_data".
     */
    ClassDetailBean.DataBean classDetail;

    /**
     * whereCode becomes the request code the calling activity sees in its onActivityResult,
     * including the RESULT_OK sent back after a student is added to the class.
     */
    public static void start(Activity activity, ClassDetailBean.DataBean data, int whereCode) {
        Intent intent = new Intent(activity, AddStudentFromListActivity.class);
        intent.putExtra("arg_data", data);
        activity.startActivityForResult(intent, whereCode);
    }

    /**
     * 填充数据
     */
    private void initData() {
        // Reads the extra under the same "arg_data" key that start writes.
        classDetail = (ClassDetailBean.DataBean) getIntent().getSerializableExtra("arg_data");
        new StudentListPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        // Binding must happen before any field annotated with BindView is touched below; the
        // returned Unbinder is kept in the base class field.
        unbinder = ButterKnife.bind(this);
        mLlRefresh.setVisibility(View.VISIBLE);
        // Order matters: initData sets classDetail and the HUD, initView creates mAdapter,
        // initListener registers on mAdapter, and getStudentList needs classDetail and the
        // presenter.
        initData();
        initView();
        initListener();
        getStudentList();
    }

    private void initListener() {
        // Each callback reads dataBeanList at the clicked position, which matches the adapter row
        // because both share one list. Users for whom isOnlyTeacher is true only get a toast
        // saying they lack permission.
        mAdapter.setOnClickListener(new SelectStudentListAdapter.OnClickListener() {
            @Override
            public void onClassClick(int position) {
                if (UserRepository.getInstance().isOnlyTeacher()) {
                    ToastUtil.toastCenter(AddStudentFromListActivity.this, "普通教师没有权限");
                } else {
                    Intent intent = new Intent(AddStudentFromListActivity.this, SetClassActivity.class);
                    // Sends the student's stids and courseids values under the keys "student_ids"
                    // and "course_id", with set_class_type "02".
                    intent.putExtra("set_class_type", "02");
                    intent.putExtra("student_ids", dataBeanList.get(position).stids);
                    intent.putExtra("course_id",dataBeanList.get(position).courseids);
                    intent.putExtra("stu_name", dataBeanList.get(position).stname);
                    intent.putExtra("phone_number", dataBeanList.get(position).phone);
                    intent.putExtra("phone_identity",dataBeanList.get(position).relation);
                    startActivityForResult(intent, TO_CLASS_CODE);
                }
            }

            @Override
            public void onItemClick(int position) {
                if (UserRepository.getInstance().isOnlyTeacher()) {
                    ToastUtil.toastCenter(AddStudentFromListActivity.this, "普通教师没有权限");
                } else {
                    // Combines the student's fields with this class's course, class and teacher
                    // ids and pay_type "03"; a RESULT_OK reply comes back as ADD_STU_TO_CLASS and
                    // closes this screen.
                    Intent intent = new Intent(AddStudentFromListActivity.this, StudentPayActivity.class);
                    intent.putExtra("title_text", dataBeanList.get(position).stname);
                    intent.putExtra("course_id", classDetail.courseid);
                    intent.putExtra("course_text", classDetail.cilname);
                    intent.putExtra("class_id", classDetail.claid);
                    intent.putExtra("teacher_id", classDetail.tid);
                    intent.putExtra("class_text",  classDetail.claname);
                    intent.putExtra("student_id", dataBeanList.get(position).stid);
                    intent.putExtra("stu_name", dataBeanList.get(position).stname);
                    intent.putExtra("phone_number", dataBeanList.get(position).phone);
                    intent.putExtra("phone_identity",dataBeanList.get(position).relation);
                    intent.putExtra("pay_type","03");
                    startActivityForResult(intent,ADD_STU_TO_CLASS);
                }
            }

            @Override
            public void onPayClick(int position) {
                if (UserRepository.getInstance().isOnlyTeacher()) {
                    ToastUtil.toastCenter(AddStudentFromListActivity.this, "普通教师没有权限");
                } else {
                    // Unlike onItemClick, only student fields are sent, with pay_type "01" and no
                    // class or course ids.
                    Intent intent = new Intent(AddStudentFromListActivity.this, StudentPayActivity.class);
                    intent.putExtra("student_id", dataBeanList.get(position).stid);
                    intent.putExtra("title_text", dataBeanList.get(position).stname);
                    intent.putExtra("stu_name", dataBeanList.get(position).stname);
                    intent.putExtra("phone_number", dataBeanList.get(position).phone);
                    intent.putExtra("phone_identity",dataBeanList.get(position).relation);
                    intent.putExtra("pay_type","01");
                    startActivityForResult(intent,TO_PAY_CODE);
                }
            }
        });
        //设置支持完成键了之后的操作
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of an Enter key press runs the search, so one press
                // sends one request instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    //关闭软键盘
                    KeyBoardUtils.closeKeybord(mEtSearch, AddStudentFromListActivity.this);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    getStudentList();
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as well.
                return false;
            }
        });
        //搜索关键字改变
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // searchKey follows every edit, but a request is sent only once the box is
                // cleared, which restores the unfiltered list; non-empty text waits for the Enter
                // key.
                searchKey = mEtSearch.getText().toString().trim();
                if (StringUtils.isEmptyString(searchKey)) {
                    getStudentList();
                }
            }
        });
        //刷新监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passing true asks for the next page, which getListDataSuccess appends instead of
                // replacing the list.
                presenter.getStudentList(true, orderFlg, orderType, searchKey, classDetail.courseid, "00", classDetail.claid);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getStudentList();
            }
        });
    }

    private void getStudentList() {
        // The false flag marks a first-page load; getListDataSuccess then clears dataBeanList
        // before adding the results. "00" is a fixed argument that goes unchanged with each
        // request from this screen.
        presenter.getStudentList(false, orderFlg, orderType, searchKey, classDetail.courseid, "00", classDetail.claid);
    }

    /**
     * 填充view
     */
    private void initView() {
        mTvTitle.setText("学员列表");
        mTvSave.setVisibility(View.GONE);
        dataBeanList = new ArrayList<>();
        mAdapter = new SelectStudentListAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The numeric arguments of DividerDecoration are passed as they stand.
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 60, 0));
    }

    /**
     * 数据返回的统一操作
     */
    private void setDataStatus() {
        // Hides the loading layout made visible in onCreate and stops whatever indicator started
        // the request: the HUD, the pull-to-refresh animation or the load-more footer.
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
        // The empty view appears when the list is null or has no items, after a success, a failure
        // or noData alike.
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
        mTvEmptyView.setText("暂无学员");
    }

    @OnClick({R.id.iv_finish, R.id.tv_screen, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                //finish
                finish();
                break;
            case R.id.tv_screen:
                //screen
                break;
            case R.id.tv_sort:
                //sort
                showSortDialog();
                break;
            default:
        }
    }

    private void showSortDialog() {
        String[] strings = new String[]{"按最近操作排序", "按创建时间排序"};
        // Each option gets the first color when mTvSort already shows its label, so the current
        // sort order is highlighted; the other option gets the second color.
        int[] colors = new int[]{TextUtils.equals(mTvSort.getText(), "按最近操作排序") ? R.color.weilai_color_003 : R.color.weilai_color_101,
                TextUtils.equals(mTvSort.getText(), "按创建时间排序") ? R.color.weilai_color_003 : R.color.weilai_color_101};
        dialogMultiSelect = new DialogMultiSelect(this, strings, colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Choosing the sort already in effect only closes the dialog and sends no
                        // request.
                        if (TextUtils.equals(mTvSort.getText(), "按最近操作排序")) {
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按最近操作排序");
                        orderType = "00";
                        break;
                    case 1:
                        if (TextUtils.equals(mTvSort.getText(), "按创建时间排序")) {
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按创建时间排序");
                        orderType = "01";
                        break;
                    default:
                }
                // Reached only after orderType changed; the list is reloaded from the first page
                // and the HUD is later dismissed by setDataStatus.
                mHud.show();
                getStudentList();
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<StudentListBean.DataBean> list, boolean isLoading) {
        // A successful page reveals the search and sort bar that noData may have hidden.
        mRlTopBar.setVisibility(View.VISIBLE);
        // A refresh (isLoading false) replaces the list; a load-more adds after the rows already
        // shown.
        if (!isLoading) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getCacheSuccess(List<StudentListBean.DataBean> list) {
        // A cached result always replaces the whole list.
        dataBeanList.clear();
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }


    @Override
    public void getListDataFail(String msg) {
        // A failed request empties the list, so the empty view appears along with the error toast.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void noMoreData() {
    }

    @Override
    public void setPresenter(StudentListContract.Presenetr presenter) {
        this.presenter = presenter;
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        // The top bar stays visible when the box has text, so a search with no results can still
        // be edited or cleared; with no text there is nothing to search, so the bar is hidden.
        mRlTopBar.setVisibility(TextUtils.isEmpty(mEtSearch.getText())?View.GONE:View.VISIBLE);
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isLoadingMore) {
        if (isLoadingMore) {
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends the load-more
            // after 1 ms as a success and marks that no further pages exist.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            // For a first-page load the no-more-data state is reset, so load-more is allowed again
            // after a refresh.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored and the list stays as it was.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case ADD_STUDENT_CODE:
                    mHud.show();
                    getStudentList();
                    break;
                case TO_CLASS_CODE: {
                    //跳转至班级页面返回更新数据
                    mHud.show();
                    getStudentList();
                }
                break;
                case STUDENT_INFO_CODE:
                    mHud.show();
                    getStudentList();
                    break;
                case TO_PAY_CODE:
                    mHud.show();
                    getStudentList();
                    break;
                // Sends RESULT_OK on to the activity that called start and closes this screen
                // instead of reloading.
                case ADD_STU_TO_CLASS:
                    setResult(RESULT_OK);
                    finish();
                default:
            }
        }
    }
}
