/*
 * Shows a paged, searchable list of courses for a student to move into, and returns the chosen
 * course or class to whoever started the screen. The presenter fetches each page and reports back
 * through the View callbacks, which merge results into dataBeanList, the list the adapter draws
 * from, and then call setDataStatus to update the indicators and visibility. Tapping a row returns
 * that course as COURSE_DATA. The save button opens SetClassActivity instead and passes back the
 * first class it returns. onCreate must bind views, read extras, create the presenter and build
 * the adapter before listeners are attached and the first page is requested.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.select_course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course.BindCourseAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.SetClassActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectCourseActivity extends BaseActivity implements SelectCourseContract.View {

    public static final String CHANGE_OUT_COURSE_ID = "change_out_course_id";
    public static final String COURSE_DATA = "course_data";
    public static final String CHANGE_IN_COURSE_ID = "change_in_course_id";
    public static final String STU_NAME = "stu_name";
    public static final String PHONE = "phone";
    public static final String PHONE_IDENTITY = "phone_identity";
    public static final String EXCLUDE_COURSE_ID = "exclude_course_id";//需要排除的课程id

    private static final int SET_CLASS_CODE = 1;

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_search_bar)
    RelativeLayout mRlSearchBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private SelectCourseContract.Presenter presenter;
    private KProgressHUD mHud;
    /**
     * status and sortFlg are sent unchanged on the first load, refresh and load-more. Both search
     * paths set status to "00" before sending it.
     */
    private String status = "01";
    private String sortFlg = "03";
    private String searchKey;


    /**
     * Read from the extras and shown as preselected in the adapter. A row tap overwrites it with
     * the tapped course.
     */
    private String changeOutCourseId;//调出课程id
    private String changeInCourseId;//调入课程id
    private boolean isFirstLoad = true;

    private String stuName;
    private String phone;
    private String phoneIdentity;
    private String excludeCourseId;

    private List<NewCourseBean.DataBean> dataBeanList;
    private BindCourseAdapter adapter;
    /**
     * Any extra not supplied stays null. A null excludeCourseId makes the presenter leave the
     * courseid filter out of the request.
     */
    private void getIntentData() {
        changeOutCourseId = getIntent().getStringExtra(CHANGE_OUT_COURSE_ID);
        changeInCourseId = getIntent().getStringExtra(CHANGE_IN_COURSE_ID);
        stuName = getIntent().getStringExtra(STU_NAME);
        phone = getIntent().getStringExtra(PHONE);
        phoneIdentity = getIntent().getStringExtra(PHONE_IDENTITY);
        excludeCourseId = getIntent().getStringExtra(EXCLUDE_COURSE_ID);
    }

    private void initData() {
        // The instance is not stored here. The presenter field is set only through setPresenter,
        // so that call must have happened before onCreate issues the first request.
        new SelectCoursePresenter(this,this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // onKey fires for both key-down and key-up, so checking ACTION_DOWN runs the
                // search once per Enter press. Returning false lets the EditText still receive the
                // key.
                if (i == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, SelectCourseActivity.this);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    // The change to status is kept in the field, so a later refresh or load-more
                    // also sends "00".
                    status = "00";
                    presenter.getListData(false,null, status,sortFlg,searchKey);
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs after every edit, so each keystroke requests page one again without
                // showing the HUD. The Enter path does the same request but also shows the HUD.
                searchKey = mEtSearch.getText().toString().trim();
                status = "00";
                presenter.getListData(false,null, status,sortFlg,searchKey);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // false means the response replaces the list and true means it is appended (see
                // getListDataSuccess). These reuse the status of the last query.
                presenter.getListData(false,null,status,sortFlg,searchKey);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getListData(true,null,status,sortFlg,searchKey);
            }
        });
        adapter.setOnClickListener(new BindCourseAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes dataBeanList, which the adapter was built over. Each change to
                // the list is followed by notifyDataSetChanged, which keeps positions and rows in
                // step.
                changeInCourseId = dataBeanList.get(position).courseid;
                adapter.setCourseId(changeInCourseId);
                Intent intent = new Intent();
                intent.putExtra(COURSE_DATA,(Serializable) dataBeanList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("选择转入课程");
        mTvSave.setText("直接选班");
        // Hidden until setDataStatus finds at least one course.
        mTvSave.setVisibility(View.GONE);

        dataBeanList = new ArrayList<>();
        adapter = new BindCourseAdapter(dataBeanList);
        // Must run before initListener, which attaches its click listener to this adapter.
        adapter.setCourseId(changeInCourseId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_change_course);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        initListener();
        presenter.getListData(false,null, status, sortFlg, searchKey);
    }

    /**
     * Every response path calls this. It hides mLlRefresh, dismisses the HUD, stops any refresh or
     * load-more animation, and shows either the empty view or the save button depending on whether
     * the list has rows.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing())
            mHud.dismiss();
        if (mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout.isLoading())
            mSmartRefreshLayout.finishLoadMore();
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        mTvSave.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        // Until one successful response has arrived, the search bar appears only if the list has
        // rows. For example, a failed first load leaves isFirstLoad true and the list empty, so
        // the bar is GONE. After any success the bar always stays visible, so a search that
        // matched nothing can still be edited.
        mRlSearchBar.setVisibility(isFirstLoad ? dataBeanList != null && dataBeanList.size() != 0 ? View.VISIBLE : View.GONE : View.VISIBLE);
    }

    @Override
    public String getExcludeCourseId() {
        return excludeCourseId;
    }

    @Override
    public void noMoreData(boolean noMoreData) {
        if (noMoreData) {
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends the load after
            // 1 ms and marks the list exhausted. The else branch clears that mark, so load-more
            // works again after a refresh.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setCourseTotalNum(int i) {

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
    public void getListDataSuccess(List<NewCourseBean.DataBean> dataBeanList, boolean isMore) {
        isFirstLoad = false;
        if(!isMore)
            this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errmsg) {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, errmsg);
        setDataStatus();
    }

    @Override
    public void setPresenter(SelectCourseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // Passes on the student details. Note that the phone goes under the key
                // "phone_number", not PHONE.
                Intent intent = new Intent(this, SetClassActivity.class);
                intent.putExtra(STU_NAME,stuName);
                intent.putExtra("phone_number",phone);
                intent.putExtra(PHONE_IDENTITY,phoneIdentity);
                intent.putExtra("set_class_type","00");
                intent.putExtra(EXCLUDE_COURSE_ID,excludeCourseId);
                startActivityForResult(intent,SET_CLASS_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled SetClassActivity, or a result for another request
        // code, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == SET_CLASS_CODE) {
            List orgClassDatabeans = (List) data.getSerializableExtra("class_data");
            if (orgClassDatabeans != null && !orgClassDatabeans.isEmpty()){
                Intent intent = new Intent();
                // Only the first entry of the returned class list is passed back. A null or empty
                // list still returns RESULT_OK, with no extras.
                intent.putExtra("class_data",(Serializable) orgClassDatabeans.get(0));
                setResult(RESULT_OK,intent);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }
    }
}
