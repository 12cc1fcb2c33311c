/*
 * Lets the user pick students of one class as recipients and passes the pick on. onCreate binds
 * the views, reads the class id, preselected ids and view type from the intent, then builds the
 * views and asks the presenter for the list. Results arrive in getListDataSuccess or
 * getListDataFail, which refill the shared list, toggle the empty view and bottom bar, and reapply
 * the preselected ids. Selection changes come back through the adapter's listener, which keeps the
 * select-all mark, confirm state and counter in step. Confirm joins the chosen ids and either
 * opens the next screen or returns them as the result.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail.CreateClassRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.ClassStuListPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.FootviewDecoration;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ClassImageSelectStuActivity extends BaseActivity implements ClassDetailContact.StudentListView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_stu_list)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.fl_select_stu_container)
    FrameLayout mFlSelectStuContainer;
    @BindView(R.id.rl_send)
    RelativeLayout mRlSend;
    @BindView(R.id.ll_total_hint)
    LinearLayout mLlTotalHint;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_real_stu_layout)
    LinearLayout mLlRealStuLayout;
    @BindView(R.id.fl_stu_layout)
    TopShadowLayout mFlBottom;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;

    /**
     * Assigned only in setPresenter, so the presenter built in initData must call it before
     * onCreate's first load.
     */
    private ClassDetailContact.StudentListPresenter mPresenter;

    private ClassImageSelectStuListAdapter mAdapter;

    /**
     * The same list instance is given to the adapter. It is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ClassDetailStuListBean.DataBean> mDataList;

    private String mClassId;
    private String mKeyword;
    /**
     * Comma-separated student ids that are selected again after every load.
     */
    private String mStudentIdS;
    /**
     * "00" opens the next screen itself, while "01" and "02" return the intent as a result.
     * startActivity always sends "01".
     */
    private String mViewType;
    protected KProgressHUD progressHud;

    /**
     * Joins the ids with a comma after each one, then cuts at the last comma. For example,
     * {"a","b"} gives "a,b," with the last comma at index 3, so the result is "a,b". At least one
     * id must be selected, and submitSelection checks this before calling.
     */
    private String getSelectStuIds() {
        StringBuilder builder = new StringBuilder();
        for (String selectId : mAdapter.getSelectIds()) {
            builder.append(selectId);
            builder.append(",");
        }
        String stuIds = builder.toString().substring(0, builder.lastIndexOf(","));
        return stuIds;
    }


    private void initData() {

        // Created before initView because the adapter is built around this same list.
        mDataList = new ArrayList<>();

        mClassId = getIntent().getStringExtra("arg_claid");
        mStudentIdS = getIntent().getStringExtra("arg_stids");
        mViewType = getIntent().getStringExtra("view_type");
        new ClassStuListPresenter(this, this);

    }

    private void initView() {
        mTvTitle.setText("选择发送对象");
        progressHud = HUDUtils.create(this);
        mAdapter = new ClassImageSelectStuListAdapter(this, mDataList);
        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int num) {
                // The count is rebuilt from the listed rows rather than taken from num. For
                // example, with 3 rows and ids {a,b,x} where x is not listed, selectSize becomes
                // 2, and since 3 > 2 the select-all mark is cleared.
                selectSize = 0;
                int size = mDataList.size();
                if (num > 0) {
                    LinkedHashSet<String> ids = mAdapter.getSelectIds();
                    for (ClassDetailStuListBean.DataBean dataBean : mDataList) {
                        if (ids.contains(dataBean.stid)) {
                            selectSize++;
                        }
                    }
                    if (size > selectSize) {
                        mCkAll.setSelected(false);
                    } else {
                        mCkAll.setSelected(true);
                    }
                } else {
                    mCkAll.setSelected(false);
                }
                // Confirm looks active only when at least one listed student is selected.
                mTvConfirm.setSelected(selectSize > 0);
                mLlTotalHint.setVisibility(selectSize <= 0 ? View.GONE : View.VISIBLE);
                mTvSelectCount.setText(String.valueOf(selectSize));
            }
        });
        CommonUtil.initVerticalRecycleView(this, mRv, R.drawable.recycler_view_divider_bg_height_10);
        mRv.addItemDecoration(new DividerDecoration(this, 42, 0));
        mRv.addItemDecoration(new FootviewDecoration(51));
        mRv.setAdapter(mAdapter);
        // Scrolling is left to the surrounding refresh layout, which has nested scrolling enabled
        // below.
        mRv.setNestedScrollingEnabled(false);
        mAdapter.notifyDataSetChanged();

        mRefreshLayout.setDisableContentWhenRefresh(true);
        // Only pull-to-refresh is used. Load-more and overscroll are off, so each load replaces
        // the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableNestedScroll(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadStudentList(refreshLayout));

    }

    /**
     * Number of listed rows whose id is selected. Only the selection listener updates it, and
     * setDataStatus displays it.
     */
    private int selectSize;

    /**
     * The refresh indicator is stopped in setDataStatus when the presenter reports success or
     * failure.
     */
    private void loadStudentList(RefreshLayout refreshLayout) {
        mPresenter.getStudentList();
    }

    /**
     * Opens the picker with the given students preselected. For stids "s1" and "s2" the ids extra
     * is "s1,s2", and a null list gives "". The list must be a Serializable type such as
     * ArrayList, or the cast throws. view_type is always "01", so the picker hands its choice back
     * through onActivityResult.
     */
    public static void startActivity(Activity activity, String claId, List<ClassDetailStuListBean.DataBean> dataBeans, int requestCode) {
        Intent intent = new Intent(activity, ClassImageSelectStuActivity.class);
        intent.putExtra("arg_claid", claId);
        intent.putExtra("arg_set_course_scheme_stu_data", (Serializable) dataBeans);
        StringBuilder stuIds = new StringBuilder();
        if (dataBeans != null) {
            for (ClassDetailStuListBean.DataBean dataBean : dataBeans) {
                if (stuIds.length() > 0) {
                    stuIds.append(",");
                }
                stuIds.append(dataBean.stid);
            }
        }
        intent.putExtra("arg_stids", stuIds.toString());
        intent.putExtra("view_type", "01");
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Runs after every load, successful or not. It hides loading, stops the refresh, and shows
     * either the bottom bar or the empty view depending on whether any rows exist.
     */
    private void setDataStatus() {
        showLoading(false);
        mRefreshLayout.finishRefresh();
        mFlBottom.setVisibility(mDataList.size() > 0 ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
        mLlTotalHint.setVisibility(selectSize <= 0 ? View.GONE : View.VISIBLE);
        mTvSelectCount.setText(String.valueOf(selectSize));
    }

    @Override
    protected String getCacheKey() {
        return "appClassSutdentList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    public String getClaid() {
        return mClassId;
    }

    @Override
    public String getKeyword() {
        return mKeyword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_image_select_stu);
        ButterKnife.bind(this);
        initData();
        initView();
        // First load. Later loads come only from pull-to-refresh.
        mPresenter.getStudentList();
    }

    @Override
    public void getTotalCount(int totalCount) {

    }

    @Override
    public void getListDataSuccess(List<ClassDetailStuListBean.DataBean> dataBeans, boolean loadMore) {
        // Results that arrive while the activity is finishing are dropped.
        if (isViewFinished()) return;

        if (!loadMore) {
            mDataList.clear();
        }
        mDataList.addAll(dataBeans);
        setDataStatus();
        // Preselection is reapplied after each load because the list was just replaced. An empty
        // id string is skipped instead of being split.
        if (!StringUtils.isEmptyString(mStudentIdS)) {
            String[] strings = mStudentIdS.split(",");
            for (String s : strings) {
                mAdapter.setSelcetedId(s);
            }
        }
        // A single notify after both the rows and the selection have changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListDataFail(String message) {
        if (isViewFinished()) return;

        setDataStatus();
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void noData() {

    }

    @Override
    public void noMoreData() {

    }

    @OnClick({R.id.iv_finish, R.id.tv_confirm, R.id.ck_all, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                submitSelection();
                break;
            case R.id.ck_all:
            case R.id.tv_all:
                // The select-all mark decides the direction: when marked it clears all, otherwise
                // it selects all, and the listener then refreshes the mark.
                if (mCkAll.isSelected()) {
                    mAdapter.removeAllSelectId();
                } else {
                    mAdapter.selectAll();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ClassDetailContact.StudentListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()) return;

        if (show) {
            if (progressHud != null) {
                progressHud.show();
            }
        } else {
            // The hide path also hides mRlPb, but the show path uses only the HUD.
            mRlPb.setVisibility(View.GONE);
            if (progressHud != null && progressHud.isShowing()) {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Does nothing when no student is selected. Otherwise it picks the target screen from
     * arg_show_type and puts the class id and joined student ids under two key pairs so either
     * screen can read them.
     */
    protected void submitSelection() {
        if (mAdapter.getSelectIds() == null || mAdapter.getSelectIds().size() <= 0){
            return;
        }
        Intent intent = new Intent();
        if (TextUtils.equals(getIntent().getStringExtra("arg_show_type"),
                "page_type_class_record")){//如果是课堂记录
            intent.setClass(this, CreateClassRecordActivity.class);
            intent.putExtra("page_title","添加课堂记录");
        }else {
            intent.setClass(this, CreateCommentRecordActivity.class);
            intent.putExtra("page_title", "添加影像·评语");
        }
        intent.putExtra("comment_type", "02");

        intent.putExtra("class_id", mClassId);
        intent.putExtra("arg_claid", mClassId);
        intent.putExtra("student_id", getSelectStuIds());
        intent.putExtra("arg_stids", getSelectStuIds());

        // For "00" the result is OK with no data and the next screen is started. For "01" or "02"
        // the intent itself is the result data. For any other value no result is set, so the
        // caller receives RESULT_CANCELED.
        if ("00".equals(mViewType)) {
            setResult(RESULT_OK);
            startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
        } else if ("01".equals(mViewType) || "02".equals(mViewType)) {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onFailDeleteStudent(String message) {

    }

    @Override
    public void onSuccessDeleteStudent() {

    }

    @Override
    public String getShowFlag() {
        // Always "01" for this screen.
        return "01";
    }

    @Override
    public void onSuccessCheck() {

    }

    @Override
    public void onFailCheck(String message) {

    }

    @Override
    public void onEndCourseResult(boolean status) {

    }

    @Override
    public void onChangeStuAtReadResult(boolean status, String message) {

    }
}
