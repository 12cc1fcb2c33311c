/*
 * Lets the user pick classes from a list loaded by a presenter, and returns the choice to the
 * caller through setResult. The SET_CLASS_TYPE extra selects the mode. In "00" a no-choice button
 * returns an empty result; "01" turns on multiple choice with a confirm button; "02" shows a
 * confirm button that does nothing. In every mode, the adapter's item callback returns that single
 * class and finishes. After each load, classes whose ids appear in the comma-separated CLASS_ID
 * extra are preselected. Every presenter callback except noMoreData ends in setDataStatus.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.ClassAdapter;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.HeadviewDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectActivity extends BaseActivity implements TeaCenterContact.SelectClassView {

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvNoChoose;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tv_screen)
    TextView mTvScreen;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * This adapter type comes from the set_class package, not from this folder, and provides the
     * selection calls used here.
     */
    private ClassAdapter mAdapter;
    /**
     * The adapter was built over this same list and each load refills it in place, so it must not
     * be reassigned.
     */
    private List<ClassStuPayBean.DataBean> dataBeanList;
    private KProgressHUD mHud;
    /**
     * Assigned only through setPresenter.
     */
    private TeaCenterContact.SelectClassPresenter presenter;

    public static final String SET_CLASS_TYPE = "set_class_type";
    public static final String CLASS_ID = "class_id"; //已选班级
    public static final String COURSE_ID = "course_id"; //课程ID
    private String classId;
    private String courseId;
    private String stName;
    private String phone;
    private String phoneIdentity;

    private String orderFlg = "00";
    private String orderType = "00";
    private int selectPosition;

    public static final String CLASS_DATA = "class_data"; //传递选择的班级数据
    private String mType;//传递类型

    /**
     * Views must be bound before initView touches them. initData must create the presenter before
     * initListener and the first getListData. mLlRefresh stays visible until the first callback
     * hides it in setDataStatus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_select);
        unbinder = ButterKnife.bind(this);
        mLlRefresh.setVisibility(View.VISIBLE);
        getIntentData();
        initData();
        initView();
        initListener();
        // The first load passes false, the same as pull-to-refresh.
        presenter.getListData(false);
    }

    private void getIntentData() {
        mType = getIntent().getStringExtra(SET_CLASS_TYPE);
        classId = getIntent().getStringExtra(CLASS_ID);
        stName = getIntent().getStringExtra("stu_name");
        phone = getIntent().getStringExtra("phone_number");
        phoneIdentity = getIntent().getStringExtra("phone_identity");
    }

    private void initData() {
        // The instance is not stored here. presenter is assigned only by setPresenter, so the load
        // in onCreate depends on this constructor having called it.
        new SelectClassPresenterImpl(this);
        mHud = HUDUtils.create(this);
    }

    /**
     * In type "00" tv_save is shown with empty text. The confirm button starts disabled, and in
     * type "01" checkSave enables it once something is selected. The sort and filter bar stays
     * hidden. Change animations are turned off last, so notifyDataSetChanged redraws rows without
     * a crossfade.
     */
    private void initView() {
        mTvTitle.setText("选择班级");
        mTvNoChoose.setText("");
        mBtnTopBarRight.setText("确定");
        mBtnTopBarRight.setEnabled(false);
        mTvNoChoose.setVisibility(TextUtils.equals(mType, "00") ? View.VISIBLE : View.GONE);
        mBtnTopBarRight.setVisibility(!TextUtils.equals(mType, "00") ? View.VISIBLE : View.GONE);
        mRlTopBar.setVisibility(View.GONE);

        dataBeanList = new ArrayList<>();
        mAdapter = new ClassAdapter(dataBeanList);
        mAdapter.setMultipleChoice(TextUtils.equals(mType, "01"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // 15 dp converted to pixels for the screen density.
        mRecyclerView.addItemDecoration(new HeadviewDecoration(SizeUtil.dip2px(this, 15)));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initListener() {
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getListData(false);
            }
        });

        mAdapter.setOnClickListener(new ClassAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Runs in every mode and finishes at once, returning a one-element list under
                // CLASS_DATA together with the mode.
                selectPosition = position;
                mAdapter.addSelectPosition(position);
                ArrayList<ClassStuPayBean.DataBean> list = new ArrayList<>();
                list.add(dataBeanList.get(position));
                Intent intent = new Intent();
                intent.putExtra(CLASS_DATA, list);
                intent.putExtra(SET_CLASS_TYPE, mType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * tv_sort and tv_screen are wired to this method but have no case, so their clicks do nothing.
     */
    @OnClick({R.id.img_back, R.id.tv_save, R.id.btn_top_bar_right,
            R.id.tv_sort, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_right:
                //是多选则取出id，因为单选的时候已经直接finish了不会调到这里
                if (TextUtils.equals(mType, "01")) {
                    ArrayList<ClassStuPayBean.DataBean> list = new ArrayList<>();
                    // The selection holds positions in dataBeanList, so a selection of [0, 2]
                    // returns the first and third classes in that order.
                    for (int i = 0; i < mAdapter.getSelectList().size(); i++) {
                        list.add(dataBeanList.get(mAdapter.getSelectList().get(i)));
                    }
                    Intent intent1 = new Intent();
                    intent1.putExtra(CLASS_DATA, list);
                    intent1.putExtra(SET_CLASS_TYPE, mType);
                    setResult(RESULT_OK, intent1);
                    finish();
                } else if (TextUtils.equals(mType, "02")) {
                    // nothing is done for type "02"
                }
                break;

            // Finishing without setResult leaves Android's default cancelled result.
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // An OK result with no CLASS_DATA extra tells the caller that no class was chosen.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void getListDataSuccess(List<ClassStuPayBean.DataBean> dataList, boolean isLoadMore) {
        // Refilled in place because the adapter shares this list.
        dataBeanList.clear();
        dataBeanList.addAll(dataList);
        // For example, classId "12,15" with loaded claid values "15", "7", "12" selects positions
        // 0 and 2, and ids not found in the list are skipped. Without a CLASS_ID extra, the
        // selection is left as the adapter already has it.
        if (!TextUtils.isEmpty(classId)) {
            List<Integer> list = new ArrayList<>();
            List<String> idList = CommonUtil.stringToList(classId, ",");
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (idList.contains(dataBeanList.get(i).claid)) {
                    list.add(i);
                }
            }
            mAdapter.setSelectList(list);
        }
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        checkSave();
    }

    /**
     * Only type "01" uses the confirm button's state; an empty selection disables it.
     */
    private void checkSave() {
        if (TextUtils.equals(mType, "01")) {
            mBtnTopBarRight.setSelected(mAdapter.getSelectList().size() > 0);
            mBtnTopBarRight.setEnabled(mAdapter.getSelectList().size() > 0);
        }
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    /**
     * Shared end point for success, failure and no data. It hides the initial loading layout, ends
     * any HUD or refresh animation, and shows the empty view when the list has no entries.
     */
    private void setDataStatus() {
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
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void noData() {
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getUid() {
        // Read from the launching intent's "arg_uid" extra on every call, so it is null if the
        // caller did not set it.
        return getIntent().getStringExtra("arg_uid");
    }

    @Override
    public void setPresenter(TeaCenterContact.SelectClassPresenter presenter) {
        this.presenter = presenter;
    }
}
