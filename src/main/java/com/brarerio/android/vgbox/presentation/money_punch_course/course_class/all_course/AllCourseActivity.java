/*
 * Shows a course list that can be searched, sorted, refreshed and paged, with every fetch
 * delegated to an AllCourseContract.Presenter and results coming back through the View callbacks.
 * Each request passes the current sortFlg and searchKey, and only the first argument varies: true
 * appends a further page, false reloads from the start. dataBeanList is the list the adapter
 * renders. Success callbacks clear it on a reload and append to it on load-more, and every success
 * or failure callback ends in setDataStatus. That method hides the loading indicators and decides
 * whether the empty view and the sort bar are shown.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.all_course;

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
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseActivity;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details.CourseDetailsActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.util.ArrayList;
import java.util.List;

public class AllCourseActivity extends BaseActivity implements AllCourseContract.View {
    /**
     * Request code for the detail screen; a RESULT_OK return from it reloads the list in
     * onActivityResult.
     */
    private static final int COURSE_DETAILS_CODE = 1;//课程详情
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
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
    private KProgressHUD mHud;
    private AllCourseAdapter mAdapter;
    private AllCourseContract.Presenter presenter;

    /**
     * 按创建时间排序
     */
    public static final String ON_CREATE_TIME_DESC = "00";
    /**
     * 按创建时间排序
     */
    public static final String ON_CREATE_TIME_ASC = "01";
    /**
     * 按操作时间排序
     */
    public static final String ON_OPERATE_TIME_DESC = "02";
    /**
     * 按操作时间排序
     */
    public static final String ON_OPERATE_TIME_ASC = "03";

    /**
     * 自定义排序
     */
    public static final String ON_CUSTOMIZE_ASC = "07";
    /**
     * 当前排序类型
     */
    private String sortFlg = ON_OPERATE_TIME_ASC;
    /**
     * The activity only mutates this list and then calls notifyDataSetChanged, and item clicks
     * index it by adapter position, so its order must match the rows shown.
     */
    private List<NewCourseBean.DataBean> dataBeanList;
    /**
     * Null until the user searches or types; afterwards it holds the trimmed text, which can be an
     * empty string.
     */
    private String searchKey;

    @Override
    public void setPresenter(AllCourseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * 获取当前排序规则描述
     */
    public static String getSortHint(String sortFlg) {
        // Both directions of a pair share one label, and any other code, "07" included, falls to
        // the last branch; for example getSortHint("07") returns 按最近操作排序.
        if (TextUtils.equals(sortFlg, ON_CREATE_TIME_DESC)) {
            return "按创建时间排序";
        } else if (TextUtils.equals(sortFlg, ON_CREATE_TIME_ASC)) {
            return "按创建时间排序";
        } else if (TextUtils.equals(sortFlg, ON_OPERATE_TIME_ASC)) {
            return "按最近操作排序";
        } else if (TextUtils.equals(sortFlg, ON_OPERATE_TIME_DESC)) {
            return "按最近操作排序";
        } else {
            return "按最近操作排序";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course);
        // Binding must happen before initView and initListener touch the annotated views.
        unbinder = ButterKnife.bind(this);

        // The loading layout stays visible until the first response reaches setDataStatus, which
        // hides it.
        mLlRefresh.setVisibility(View.VISIBLE);

        // Order matters: initData creates the presenter and HUD, initView creates mAdapter, and
        // initListener attaches to mAdapter, so the first fetch can run only after all three.
        initData();
        initView();
        initListener();
        presenter.getListData(false, null, "00", sortFlg, searchKey, "00");
    }

    private void initData() {
        // The new presenter is not kept here; the presenter field is filled only through
        // setPresenter.
        new AllCoursePresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("课程·" + 0);
        mTvSave.setText("新建");
        // The create button is hidden for users who are only teachers.
        mTvSave.setVisibility(UserRepository.getInstance().isOnlyTeacher() ? View.GONE : View.VISIBLE);
        dataBeanList = new ArrayList<>();
        mAdapter = new AllCourseAdapter((ArrayList<NewCourseBean.DataBean>) dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
            mTvEmptyView.setText("暂无课程\n您可以点击右上角新建");
        } else {
            mTvEmptyView.setText("暂无课程");
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_sort, R.id.tv_screen, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                Intent saveIntent = new Intent(this, NewCourseActivity.class);
                // 0x01 equals COURSE_DETAILS_CODE, so a RESULT_OK return from the create screen
                // also takes the reload branch in onActivityResult.
                startActivityForResult(saveIntent, 0x01);
                break;
            case R.id.tv_sort:
                //排序
                showSortDialog();
                break;
            // The filter button has no action.
            case R.id.tv_screen:
                //筛选
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 设置课程总数
     */
    @Override
    public void setCourseTotalNum(int totalNum) {
        mTvTitle.setText("课程·" + totalNum);
    }

    private void initListener() {
        mAdapter.setOnClickListener(new AllCourseAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AllCourseActivity.this, CourseDetailsActivity.class);
                // The position indexes dataBeanList directly, which is the list the adapter
                // renders.
                intent.putExtra("course_id", dataBeanList.get(position).courseid);
                startActivityForResult(intent, COURSE_DETAILS_CODE);
            }
        });
        //软键盘搜索键监听
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a search, and returning false lets the key
                // event continue to the field.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, AllCourseActivity.this);
                    // The HUD shown here is dismissed in setDataStatus once the presenter answers.
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getListData(false, null, "00", sortFlg, searchKey, "00");
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, starts a fresh first-page request with
                // the trimmed text.
                searchKey = mEtSearch.getText().toString().trim();
                presenter.getListData(false, null, "00", sortFlg, searchKey, "00");
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getListData(false, null, "00", sortFlg, searchKey, "00");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true tells the presenter to fetch the next page and the view to append rather
                // than replace.
                presenter.getListData(true, null, "00", sortFlg, searchKey, "00");
            }
        });

    }

    @Override
    public void showLoading(boolean showLoading) {
        if (showLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }

    }

    @Override
    public void getListDataSuccess(List<NewCourseBean.DataBean> courseBeans, boolean isLoadMore) {
        // Cleared on the first success, after which setDataStatus always shows the sort bar.
        isFirstLoad = false;
        // A reload replaces the rows; a load-more keeps them and appends the new page.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(courseBeans);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // A failed refresh empties the list, so the empty view replaces stale rows; a failed
        // load-more keeps them.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
        }
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean nomore) {
        if (nomore) {
            // Ends the load-more with the no-more-data state so pulling up stops loading; the else
            // branch resets that state so paging works again after a reload.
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
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    private boolean isFirstLoad = true;

    private void setDataStatus() {
        // Hides the initial loading layout that onCreate made visible.
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // Whichever indicator started the request is finished, so the layout can accept the next
        // pull.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty view is shown exactly when the list has no rows.
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        //找不到课程不显示排序
        mRlTopBar.setVisibility(isFirstLoad ? dataBeanList != null && 0 != dataBeanList.size() ? View.VISIBLE : View.GONE : View.VISIBLE);
    }

    private DialogMultiSelect dialogMultiSelect;

    private void showSortDialog() {
        // Position 0 maps to ON_OPERATE_TIME_ASC ("03") and position 1 to ON_CREATE_TIME_DESC
        // ("00") in the click handler below.
        String[] arrays = {
                "按最近操作排序",
                "按创建时间排序",
        };
        // The entry matching the current mTvSort label gets the highlight colour; the label text,
        // not sortFlg, decides which entry that is.
        int[] activeItemList = new int[]{
                TextUtils.equals(mTvSort.getText(), "按最近操作排序") ? R.color.weilai_color_003 : R.color.weilai_color_101,
                TextUtils.equals(mTvSort.getText(), "按创建时间排序") ? R.color.weilai_color_003 : R.color.weilai_color_101,
        };
        dialogMultiSelect = new DialogMultiSelect(this, arrays, activeItemList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Picking the option that is already active only closes the dialog, with
                        // no new request.
                        if (TextUtils.equals(mTvSort.getText(), "按最近操作排序")) {
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按最近操作排序");
                        // The label and sortFlg are updated together because the highlight and
                        // this check read the label while requests read sortFlg.
                        sortFlg = ON_OPERATE_TIME_ASC;
                        break;
                    case 1:
                        if (TextUtils.equals(mTvSort.getText(), "按创建时间排序")) {
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按创建时间排序");
                        sortFlg = ON_CREATE_TIME_DESC;
                        break;
                }
                // A new sort reloads from the first page with the current search key.
                mHud.show();
                presenter.getListData(false, null, "00", sortFlg, searchKey, "00");
                dialogMultiSelect.dismiss();


            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns reload the list, and setResult then passes RESULT_OK to this
        // screen's caller.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //课程详情
                case COURSE_DETAILS_CODE:
                    mHud.show();
                    presenter.getListData(false, null, "00", sortFlg, searchKey, "00");
                    setResult(RESULT_OK);
                    break;
            }
        }
    }

    @Override
    public String getStids() {
        return null;
    }

    @Override
    public String getExcludeCourseId() {
        return null;
    }
}
