/*
 * Lets the user pick students from a searchable, paged list and returns the picks to the calling
 * activity as a list of ResultBean. onCreate binds views, creates the presenter, seeds the
 * selection from the intent and requests the first page. The presenter answers through
 * getListDataSuccess, noData, getListDataFail and noMoreData. Two selections are kept in step:
 * mResultList holds the beans to return, and the adapter's select list holds their ids for row
 * state. Save puts mResultList into the result intent under SEND_LIST_BEAN.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message.set_student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetStudentActivity extends BaseActivity implements SetStudentContract.View{

    /**
     * Extra key used both for the incoming preselection and for the returned list.
     */
    public static final String SEND_LIST_BEAN = "send_list_bean";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_search_bar)
    RelativeLayout mRlSearchBar;
    @BindView(R.id.rv_stu)
    RecyclerView mRvStudent;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private KProgressHUD mHud;
    private List<ResultBean> mResultList;//选中的人员列表
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;//源数据
    private SetStudentAdapter mAdapter;//适配器
    private boolean isSelectAll;//是否全选
    /**
     * Stays true until the first successful page; setDataStatus uses it to hide the search bar
     * when the very first load brings no rows.
     */
    private boolean isFirstLoad = true;//第一次加载
    private String searchKey;//搜索关键字
    private SetStudentContract.Presenter presenter;

    @Override
    protected String getCacheKey() {
        return "appEnrolStudentsManage/getEnrolStudentList1" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_student_send_msg_enroll);
        unbinder = ButterKnife.bind(this);

        // The loading placeholder shows and the bottom bar stays hidden until setDataStatus runs
        // after the first response.
        mLlRefresh.setVisibility(View.VISIBLE);
        mRlBottomBar.setVisibility(View.GONE);

        // Order matters: initData sets the presenter used by the listeners and the first request,
        // and initView creates mResultList and the adapter that initListener and getIntentData
        // use.
        initData();
        initView();
        initListener();
        getIntentData();

        // First request is a fresh page (not load-more) with searchKey still null.
        presenter.getStudentList(false, searchKey);
    }

    private void initData() {
        // the presenter registers itself through setPresenter
        new SetStudentPresenetr(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("学员选择");
        mResultList = new ArrayList<>();
        dataBeanList = new ArrayList<>();
        // The adapter is given dataBeanList, and each later change to that list is followed by
        // notifyDataSetChanged.
        mAdapter = new SetStudentAdapter(dataBeanList);

        mRvStudent.setLayoutManager(new LinearLayoutManager(this));
        mRvStudent.setAdapter(mAdapter);
        mRvStudent.addItemDecoration(new DividerDecoration(this,44,0));
        ((SimpleItemAnimator) mRvStudent.getItemAnimator()).setSupportsChangeAnimations(false);//不然会产生闪动
    }

    private void initListener() {
        mAdapter.setOnClickListener(new SetStudentAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles the tapped student in mResultList, then recounts so the select-all state
                // and save button follow.
                addResult(dataBeanList.get(position));
                setSelectNum();
            }
        });

        //监听键盘搜索按钮
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-down searches, and it shows the HUD; returning false lets the
                // key event go on to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, SetStudentActivity.this);
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getStudentList(false, searchKey);
                }
                return false;
            }
        });

        //中途清除内容也会进行搜索
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the box, reloads page one with the new trimmed
                // key.
                searchKey = mEtSearch.getText().toString().trim();
                presenter.getStudentList(false, searchKey);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getStudentList(false, searchKey);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true requests the next page, which getListDataSuccess appends instead of
                // replacing.
                presenter.getStudentList(true, searchKey);
            }
        });
    }

    /**
     * 获取传递过来的学员数据
     */
    private void getIntentData() {
        // Expects the caller to put a list under SEND_LIST_BEAN; the ids of those students are
        // given to the adapter so their rows start selected.
        mResultList.addAll((List<ResultBean>) getIntent().getSerializableExtra(SEND_LIST_BEAN));
        if (mResultList != null && mResultList.size() > 0) {
            List<String> selectStuList = new ArrayList<>();
            for (int i = 0; i < mResultList.size(); i++) {
                String selectStuId = mResultList.get(i).id;
                selectStuList.add(selectStuId);
            }
            mAdapter.setSelectList(selectStuList);
        }
    }

    /**
     * 更新选择数量
     */
    private void setSelectNum() {
        // Select-all is derived from sizes only: 3 picked of 3 loaded rows lights it, 3 of 5 does
        // not.
        isSelectAll = mResultList.size() == dataBeanList.size();
        mLlSelectAll.setSelected(isSelectAll);
        mTvSelectNum.setVisibility(mResultList.size() == 0 ? View.GONE : View.VISIBLE);
        // The count is wrapped in a colored font tag and rendered through Html.fromHtml, so with
        // two picks only the 2 in "已选择 2 人" is colored.
        String bold = "<font color='#1797ce'>" + mResultList.size() + "</font>";
        mTvSelectNum.setText(Html.fromHtml("已选择 " + bold + " 人"));
        checkSave();
    }

    /**
     * 添加结果集
     */
    private void addResult(EnrollManageStudentsBean.ListBean data) {
        ResultBean bean = new ResultBean();
        // uid and id both take the student id. contains and remove compare through
        // ResultBean.equals, so a second tap removes the student only when equals matches this
        // freshly built bean.
        bean.uid = bean.id = data.id;
        bean.name = data.ename;
        bean.phone = data.phone;
        if (mResultList.contains(bean)) {
            mResultList.remove(bean);
        } else {
            mResultList.add(bean);
        }
    }

    /**
     * 更新保存按钮状态
     * */
    private void checkSave() {
        // Save is enabled and shown in the active color only while at least one student is chosen.
        mTvSave.setEnabled(mResultList != null && mResultList.size() > 0);
        mTvSave.setBackgroundColor(mResultList != null && mResultList.size() > 0 ? getResources().getColor(R.color.weilai_color_003) : getResources().getColor(R.color.weilai_color_007));
    }

    /**
     * 设置数据状态
     */
    private void setDataStatus() {
        // Runs after every response: hides the placeholder, stops the HUD and any refresh or
        // load-more spinner, and shows the empty view or the bottom bar depending on whether rows
        // exist.
        mLlRefresh.setVisibility(View.GONE);

        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout.isLoading())
            mSmartRefreshLayout.finishLoadMore();

        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        mRlBottomBar.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        // While isFirstLoad is still true (noData or failure before any success), the search bar
        // shows only if rows exist; after the first success it stays visible so a search with no
        // hits can still be edited.
        mRlSearchBar.setVisibility(isFirstLoad ? dataBeanList != null && dataBeanList.size() != 0 ? View.VISIBLE : View.GONE : View.VISIBLE);
    }

    /**
     * 全选
     */
    private void selectAll() {
        // Selecting all rebuilds both selections from every loaded student with a non-empty phone;
        // 5 rows with one lacking a phone give 4 picks.
        isSelectAll = !isSelectAll;
        mLlSelectAll.setSelected(isSelectAll);
        if (isSelectAll) {
            mResultList.clear();
            mAdapter.getSelectList().clear();
            List<String> selectStuList = new ArrayList<>();
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (!TextUtils.isEmpty(dataBeanList.get(i).phone)) {
                    addResult(dataBeanList.get(i));
                    selectStuList.add(dataBeanList.get(i).id);
                }
            }
            mAdapter.setSelectList(selectStuList);
            mAdapter.notifyDataSetChanged();
        } else {
            mResultList.clear();
            mAdapter.getSelectList().clear();
            mAdapter.notifyDataSetChanged();
        }
        // setSelectNum recomputes isSelectAll from sizes, which is false in the 4-of-5 case, so
        // the user's toggle is restored afterwards; this keeps the row lit and lets later pages be
        // auto-selected.
        boolean selected = isSelectAll;
        setSelectNum();
        isSelectAll = selected;
        mLlSelectAll.setSelected(selected);
    }

    @OnClick({R.id.iv_finish, R.id.ll_select_all, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_select_all:
                selectAll();
                break;
            case R.id.tv_save:
                Intent intent = new Intent();
                // mResultList is an ArrayList, so the Serializable cast holds.
                intent.putExtra(SEND_LIST_BEAN, (Serializable) mResultList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void showLoading(boolean active) {
        if (active) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void noData() {
        // Clears the rows but not mResultList, so earlier picks survive a search with no hits.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataSuccess(List<EnrollManageStudentsBean.ListBean> list, boolean isLoadMore) {
        isFirstLoad = false;
        // A fresh page replaces the rows; a load-more page appends to them.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        // While select-all is on, students with a phone from each newly loaded page join both
        // selections, so select-all reaches beyond the first page.
        if (isSelectAll && isLoadMore) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).phone)) {
                    addResult(list.get(i));
                    mAdapter.getSelectList().add(list.get(i).id);
                }
            }
        }
        // The recount may reset isSelectAll, e.g. after a search narrows the rows to 2 while 5
        // stay picked.
        setSelectNum();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // As with noData, existing picks are kept; only the rows are cleared before the message is
        // shown.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noMoreData(boolean isLoadMore) {
        if (isLoadMore) {
            // On load-more, ends the spinner after 1 ms as a success and flags that no more data
            // exists; on a fresh load the no-more flag is cleared so paging can start again.
            mSmartRefreshLayout.finishLoadMore(1
                    , true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void setPresenter(SetStudentContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
