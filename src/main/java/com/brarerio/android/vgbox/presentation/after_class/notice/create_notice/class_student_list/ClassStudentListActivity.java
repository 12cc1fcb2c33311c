/*
 * Lets the user pick recipients from one class's students and returns the picks to the calling
 * screen. onCreate reads the class id, name, source type and earlier selection from the Intent and
 * builds the adapter with those picks marked. It then asks the presenter for the student list,
 * which arrives in getListSuccess, getListFail or noData. Taps and select-all change
 * mClassStuList, which Save hands back under CLASS_STU_LIST, while the adapter's select list holds
 * the matching ids. setSelectNum keeps the count label and the select-all state in step after
 * every change.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.class_student_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//发送通知对象页面学生列表
public class ClassStudentListActivity extends BaseActivity implements ClassStudentListContract.View {

    /**
     * The chosen students. The list starts from the Intent's CLASS_STU_LIST extra, or empty, and
     * is returned under the same key, so a caller can reopen the screen with its earlier choice.
     */
    public List<ClassListSendObjectBean.DataBean.StdListBean> mClassStuList;
    public static final String CLASS_STU_LIST = "class_stu_list";
    public static final String CLASS_ID = "class_id";
    public static final String CLASS_NAME = "class_name";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    private ClassStudentListAdapter mAdapter;
    private ClassStudentListContract.Presenter presenter;
    private String classId;
    private String className;

    private List<StudentListSendOjectBean.DataBean> dataBeanList;
    // "01" identifies students by systid, otherwise by stid
    private String mFromType;

    /**
     * Turns a loaded student into a StdListBean and toggles it in mClassStuList: present means
     * remove, absent means add. contains and remove go through StdListBean.equals, so the toggle
     * depends on that equality matching this fresh copy to the stored one.
     */
    private void addResult(StudentListSendOjectBean.DataBean data) {
        ClassListSendObjectBean.DataBean.StdListBean stdListBean = new ClassListSendObjectBean.DataBean.StdListBean();
        stdListBean.systid = data.systid;
        stdListBean.stid = data.stid;
        stdListBean.uid = data.uid;
        stdListBean.stname = data.stname;
        stdListBean.phone = data.phone;
        stdListBean.ststatus = data.ststatus;

        if (mClassStuList.contains(stdListBean)) {
            mClassStuList.remove(stdListBean);
        } else {
            mClassStuList.add(stdListBean);
        }
    }

    /**
     * Per-user key: the fixed prefix plus the current user's cache suffix.
     */
    @Override
    protected String getCacheKey() {
        return "appNoticeStdList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_student_list);
        unbinder = ButterKnife.bind(this);
        // The refresh indicator stays visible until one of the presenter's callbacks reaches
        // setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        // getIntentData comes first because initView reads mClassStuList and mFromType; initView
        // must run before initListener, which needs the adapter, and initData must create the
        // presenter before the load request.
        getIntentData();
        initData();
        initView();
        initListener();
        presenter.getClassStuList(classId, mFromType);
    }

    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        // An empty or missing list shows the empty view and hides the bottom bar that holds
        // select-all and save.
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        mRlBottomBar.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        setSelectNum();
    }

    private void initListener() {
        mAdapter.setOnClickListener(new ClassStudentListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                addResult(dataBeanList.get(position));
                setSelectNum();
            }
        });
    }

    private boolean isSelectAll;

    /**
     * Flips the select-all state. Turning it on clears both selections first, so each addResult
     * call adds rather than toggles off, and then marks every loaded student's id in the adapter;
     * turning it off clears both selections.
     */
    private void selectAll() {
        isSelectAll = !isSelectAll;
        mLlSelectAll.setSelected(isSelectAll);
        if (isSelectAll) {
            // 全部添加到已经选择的集合内
            mClassStuList.clear();
            mAdapter.getSelectList().clear();
            List<String> selectId = new ArrayList<>();
            for (int i = 0; i < dataBeanList.size(); i++) {
                addResult(dataBeanList.get(i));
                selectId.add(TextUtils.equals(mFromType, "01") ? dataBeanList.get(i).systid : dataBeanList.get(i).stid);
            }
            mAdapter.setSelectList(selectId);
            mAdapter.notifyDataSetChanged();
        } else {
            mClassStuList.clear();
            mAdapter.getSelectList().clear();
            mAdapter.notifyDataSetChanged();
        }

        setSelectNum();
    }

    private void getIntentData() {
        classId = getIntent().getStringExtra(CLASS_ID);
        className = getIntent().getStringExtra(CLASS_NAME);
        mFromType = getIntent().getStringExtra("send_object_from_type");
        // If the extra is absent an empty list is used, so later code can call size and contains
        // on it.
        mClassStuList = (List<ClassListSendObjectBean.DataBean.StdListBean>) getIntent().getSerializableExtra(CLASS_STU_LIST);
        if (mClassStuList == null) {
            mClassStuList = new ArrayList<>();
        }
    }

    private void initData() {
        presenter = new ClassStudentListPresenter(this, this);
    }

    private void initView() {
        mTvTitle.setText(className);
        dataBeanList = new ArrayList<>();
        mAdapter = new ClassStudentListAdapter(dataBeanList);
        mAdapter.setFromType(mFromType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Earlier picks from the Intent are marked in the adapter by id before the list has
        // loaded.
        if (mClassStuList != null && mClassStuList.size() > 0) {
            List<String> selectId = new ArrayList<>();
            for (int i = 0; i < mClassStuList.size(); i++) {
                selectId.add(TextUtils.equals(mFromType, "01") ? mClassStuList.get(i).systid : mClassStuList.get(i).stid);
            }
            mAdapter.setSelectList(selectId);
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_save, R.id.ll_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // Save returns mClassStuList with RESULT_OK; the finish icon closes the screen without
            // setting a result.
            case R.id.tv_save:
                Intent data = new Intent();
                data.putExtra(CLASS_STU_LIST, (Serializable) mClassStuList);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            case R.id.ll_select_all:
                selectAll();
                break;
        }
    }

    @Override
    public void getListFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    /**
     * Refills the list in place because the adapter was built on this same list object.
     */
    @Override
    public void getListSuccess(List<StudentListSendOjectBean.DataBean> list) {
        dataBeanList.clear();
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Select-all shows as on whenever the two counts match; with nothing loaded and nothing
     * picked, 0 equals 0 and it shows as on. The count label is hidden when nothing is picked.
     */
    private void setSelectNum() {
        isSelectAll = mClassStuList.size() == dataBeanList.size();
        mLlSelectAll.setSelected(isSelectAll);
        mTvSelectNum.setVisibility(mClassStuList.size() == 0 ? View.GONE : View.VISIBLE);
        mTvSelectNum.setText(Html.fromHtml("共<font color='#1797ce'>" + mClassStuList.size() + "</font>人"));
    }
}
