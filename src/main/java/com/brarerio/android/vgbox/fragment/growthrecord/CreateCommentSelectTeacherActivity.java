/*
 * Lets the user pick one teacher for a class and returns the choice as the activity result.
 * onCreate sets up the views, builds the presenter and asks for the list. The presenter reads its
 * query inputs back through the getters (class id, keywords, flag) and reports through
 * getListDataSuccess, getListDataFail and showLoading. Pull-to-refresh and each edit of the search
 * box reload the list, and tapping an item finishes the screen with the adapter's selected data in
 * the result intent.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseContact;
import com.brarerio.android.vgbox.activity.course.new_course.adapter.SelectTeaAdapter;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.SelectTeacherPresenterImpl;
import com.brarerio.android.vgbox.bean.SelectTeacherResponse;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateCommentSelectTeacherActivity extends BaseActivity implements NewCourseContact.SelectTeacherView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.rv_common_list)
    RecyclerView mRvTeacherList;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.et_stu_name_search)
    EditText mEtStuNameSearch;
    @BindView(R.id.rl_search_bar)
    LinearLayout mRlSearchBar;

    /**
     * Assigned only in setPresenter, and every list load goes through it, so it must be set before
     * onCreate's first getListData call.
     */
    NewCourseContact.SelectTeacherPresenter presenter;
    private KProgressHUD hud;
    private SelectTeaAdapter mAdapter;
    /**
     * Handed to the adapter in initData. getListDataSuccess clears or extends it before
     * notifyDataSetChanged.
     */
    private List<SelectTeacherResponse.DataBean> mDataList;
    private String mClassId;
    private String mKeywords;


    /**
     * Read only by getFlag. At its initial 0 the flag returned is "03", and any other value gives
     * "01".
     */
    private int selectPosition = 0;//默认选中

    @OnClick(R.id.iv_finish)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_finish) {
            onBackPressed();
        }
    }

    /**
     * The built presenter is not stored here, because the field is filled only through
     * setPresenter. The adapter is set to single choice before it is attached to the list.
     */
    private void initData() {
        new SelectTeacherPresenterImpl(this);

        // Null when the activity is launched without the extra; the static startActivity below
        // always supplies it.
        mClassId = getIntent().getStringExtra("class_id");

        mDataList = new ArrayList<>();
        mAdapter = new SelectTeaAdapter(this, (ArrayList<SelectTeacherResponse.DataBean>) mDataList);
        mAdapter.setSelectHideFlag(true);
        mAdapter.setMultipleChoice(false);
        CommonUtil.initVerticalRecycleView(this,mRvTeacherList, R.drawable.recycler_view_divider_bg_height_0);
        mRvTeacherList.setAdapter(mAdapter);

    }

    private void initListener() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mAdapter.removeAllSelected();
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });
        mEtStuNameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mKeywords = mEtStuNameSearch.getText().toString().trim();
                presenter.getListData(false);
            }
        });

        mAdapter.setOnClickListener(new SelectTeaAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("arg_tea_id_name_hashmap", mAdapter.getSelectTeaData());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("选择点评人");
        mTvAdd.setVisibility(View.GONE);
        hud = HUDUtils.create(this);
    }

    /**
     * Starts the screen for a result, so the caller's onActivityResult receives the chosen teacher
     * with request_code.
     */
    public static void startActivity(BaseActivity activity, String classId, int request_code) {
        Intent intent = new Intent(activity, CreateCommentSelectTeacherActivity.class);
        intent.putExtra("class_id", classId);
        activity.startActivityForResult(intent, request_code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from a screen started here triggers an automatic refresh of the
        // list.
        if (RESULT_OK == resultCode) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_comment_select_tea);
        ButterKnife.bind(this);
        this.unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // The first load runs after initData and initListener, so the presenter, adapter and data
        // list exist when results arrive.
        presenter.getListData(false);
    }

    @Override
    public void onError(String msg) {
        Debug.log(BaseActivity.TAG, "编辑班级教师失败:\n" + msg);
        ToastUtil.toastCenter(this, "保存失败");
    }

    @Override
    public void showLoading(boolean show) {
        // Presenter callbacks may arrive after finish, and returning early leaves the HUD
        // untouched.
        if (isViewFinished()) {
            return;
        }
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public String inviteflg() {
        return "";
    }

    @Override
    public void updateTeacherSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getListDataSuccess(List<SelectTeacherResponse.DataBean> dataList, boolean isClear) {
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        if (isClear) {
            mRefreshLayout.finishLoadMore();
        } else {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        }
        if (!CommonUtil.isListEmpty(dataList)) {
            mDataList.addAll(dataList);
        }
        if (TextUtils.isEmpty(mKeywords)) {
            mAdapter.setOriginalListData(dataList);
        }
        mAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(getKeywords())) {
            mTvTitle.setText("选择点评人·" + mDataList.size());
        }
        noData();
    }

    @Override
    public void getListDataFail(String errmsg) {
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(false);
        }
        noData();
        ToastUtil.toastCenter(this, errmsg);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void noMoreData() {
    }

    @Override
    public String getCourseId() {
        return getIntent().getStringExtra("arg_course_id");
    }

    @Override
    public String getFlag() {
        return selectPosition == 0 ? "03" : "01";
    }

    @Override
    public String getAddTeaIds() {
        return "";
    }

    @Override
    public String getDeleteTeaIds() {
        return "";
    }

    @Override
    public String getDeleteTeaPhones() {
        return "";
    }

    @Override
    public String getClaid() {
        return mClassId;
    }

    @Override
    public String getKeywords() {
        return mKeywords;
    }

    @Override
    public void setPresenter(NewCourseContact.SelectTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        mTvNoContent.setText("暂无教师");
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(getKeywords()) && CommonUtil.isListEmpty(mDataList)) {
            mRlSearchBar.setVisibility(View.GONE);
        }
    }
}
