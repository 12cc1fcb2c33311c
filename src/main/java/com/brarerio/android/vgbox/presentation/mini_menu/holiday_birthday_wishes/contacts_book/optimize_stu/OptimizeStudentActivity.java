/*
 * Shows a pageable list of students whose details still need completing, filterable by class, and
 * opens each student for editing. onCreate binds views, builds the presenter, adapter and
 * listeners in that order, then asks for page 1 of all classes and for the class list. Presenter
 * callbacks fill or clear dataBeanList, and setDataStatus then settles the loading indicators and
 * the empty view. Pull-to-refresh, load-more and the class popup all go back through
 * getWaitingPrfectList with the current claid.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.optimize_stu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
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
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student.AddWishesStudentActivity;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善学员信息
 */
public class OptimizeStudentActivity extends BaseActivity implements OptimizeStuContact.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_type)
    TextView tvClassType;
    @BindView(R.id.rl_screen_bar)
    RelativeLayout rlScreenBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;

    private OptimizeStuContact.Presenter presenter;
    private OptimizeStudentAdapter adapter;
    /**
     * Backs the class filter popup and stays null until the class list arrives.
     */
    private StudyOrgListAdapter classAdapter;
    /**
     * The adapter uses this same list as its data, so every change here must be followed by an
     * adapter notify call.
     */
    private List<WishesStudentBean.DataBean> dataBeanList;

    private KProgressHUD mHud;
    /**
     * Current class filter: null or "" for all classes, "00" for students without a class,
     * otherwise a class id.
     */
    private String claid;
    private List<String> mClassList;
    /**
     * Class rows in server order; entry i sits at popup position i + 2.
     */
    private List<ClassInfoBean.DataBean> classDataList;
    /**
     * The row opened for editing, which onActivityResult removes when the edit succeeds.
     */
    private int selectedPosition;//被选择的position
    private static final int UPDATE_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimize_student);

        // Must run before any view field is touched; the returned Unbinder goes into the base
        // class's unbinder field.
        unbinder = ButterKnife.bind(this);

        // llRefresh is the first-load indicator and stays visible until setDataStatus hides it
        // after the first response.
        llRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();
        // initListener needs the adapter that initView creates, so this order matters.
        initListener();
        // An empty claId sends no claid key, so the first page covers all classes.
        presenter.getWaitingPrfectList("", false);
        presenter.getClassList();
    }

    private void initData() {
        // The instance is not kept here; presenter is assigned only in setPresenter, so the calls
        // in onCreate depend on that having happened while this presenter was constructed.
        new OptimizeStuPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        tvTitle.setText("完善学员信息");
        dataBeanList = new ArrayList<>();
        adapter = new OptimizeStudentAdapter(dataBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 60, 0));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener() {

        adapter.setOnClickListener(new OptimizeStudentAdapter.OnClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                selectedPosition = position;
                Intent intent = new Intent(OptimizeStudentActivity.this, AddWishesStudentActivity.class);
                // Passes "04" as the add_stu_type mode, with the student's stid and stflg.
                intent.putExtra("add_stu_type", "04");
                intent.putExtra("stid", dataBeanList.get(position).getStid());
                intent.putExtra("stflg", dataBeanList.get(position).getStflg());
                startActivityForResult(intent, UPDATE_CODE);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getWaitingPrfectList(claid, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getWaitingPrfectList(claid, true);
            }
        });

    }

    @Override
    public void setPresenter(OptimizeStuContact.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public boolean isViewFinished() {
        return OptimizeStudentActivity.this.isFinishing();
    }

    @Override
    public void getListDataFail(String message) {
        // Shows a fixed message and ignores the server's text.
        ToastUtil.toastCenter(OptimizeStudentActivity.this, "获取通讯录失败");
        setDataStatus();
    }

    @Override
    public void getListDataSuccess(List<WishesStudentBean.DataBean> data, boolean isLoadMore) {
        // A load-more appends the new page, while a refresh replaces the list so page 1 is shown
        // on its own.
        if (isLoadMore) {
            dataBeanList.addAll(data);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(data);
        }
        adapter.notifyDataSetChanged();

        setDataStatus();
    }


    @Override
    public void noData() {
        // An empty refresh clears rows left from an earlier filter so that the empty view appears.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // finishLoadMore(delay, success, noMoreData) ends the load after 1 ms as successful and
        // flags that no more data exists, so the footer stops paging until setNoMoreData(false).
        smartRefreshLayout.finishLoadMore(1, true, true);
    }

    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (smartRefreshLayout.isRefreshing()) {
            // Clearing the no-more flag on refresh lets a new first page be paged again.
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

        // The empty view shows whenever the list ends up empty, after either a failure or an empty
        // page.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            tvEmptyView.setVisibility(View.GONE);
        } else {
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessClassList(List<ClassInfoBean.DataBean> data) {
        // The filter bar is enabled only once the class names are known.
        rlScreenBar.setEnabled(true);

        classDataList = new ArrayList<>();
        classDataList.addAll(data);

        //筛选条件的班级
        mClassList = new ArrayList<>();
        // Two fixed entries lead the list, so with classes A and B the popup reads all, none, A,
        // B, and position 3 maps to classDataList index 1, which is B.
        mClassList.add("全部班级");
        mClassList.add("暂无班级");
        for (int i = 0; i < classDataList.size(); i++) {
            mClassList.add(classDataList.get(i).getClaname());
        }
        classAdapter = new StudyOrgListAdapter(mClassList, this, "");
    }

    @Override
    public void onFailClasssList(String errmsg) {
        ToastUtil.toastCenter(this, "获取班级列表失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == UPDATE_CODE) {
                // Drops the edited student locally instead of reloading; notifyItemRangeChanged
                // rebinds the rows below so that their positions match the list again.
                dataBeanList.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                adapter.notifyItemRangeChanged(selectedPosition, dataBeanList.size());
                // With fewer than 10 rows left, a load-more is triggered so the list refills.
                if (dataBeanList.size() < 10) {
                    smartRefreshLayout.autoLoadMore();
                }
                // Tells the calling screen that something changed.
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels in-flight list and class requests under tags that join the API name with the
        // current user's cache key suffix.
        RxApiManager.get().cancel("appBlessingsPerfectInfoList" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindOrgTeaClaListByUid" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @OnClick({R.id.iv_finish, R.id.rl_screen_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                OptimizeStudentActivity.this.finish();
                break;
            case R.id.rl_screen_bar:
                showClassDialog();
                break;
            default:
                break;
        }
    }

    private void showClassDialog() {
        // The bar toggles: one tap opens the popup, and another tap while it shows closes it.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, null, rlScreenBar, classAdapter, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();

                    if (position == 0) {//全部班级
                        claid = "";
                    } else if (position == 1) {//暂无班级
                        claid = "00";
                    } else if (position > 0) {//班级
                        claid = classDataList.get(position - 2).getClaid();
                    }

                    tvClassType.setText(mClassList.get(position));
                    // The HUD stays up during the filtered reload, and setDataStatus dismisses it.
                    mHud.show();
                    // Clears the no-more flag so that the new filter can page again from page 1.
                    smartRefreshLayout.setNoMoreData(false);
                    presenter.getWaitingPrfectList(claid, false);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }

    }
}
