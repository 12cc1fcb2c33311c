package com.brarerio.android.vgbox.activity.information.examination;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.LittleQuestionStuListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists daily questions with pull-to-refresh and manual load-more. Normal users also get an
 * organization filter, and changing it reloads the list through getOrgid. On back, it returns how
 * many unread questions were opened.
 */
public class ExaminationHistoryActivity extends BaseActivity implements ExaminationContact.IExaminationView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.examination_recycler_view)
    RecyclerView rlExamination;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.rl_all_examination_fix_bar)
    RelativeLayout mRlFixBar;
    @BindView(R.id.tv_select_title)
    TextView mTvSelectTitle;
    @BindView(R.id.tv_count)
    TextView mTvShowCount;
    @BindView(R.id.ll_select_org_layout)
    LinearLayout llSelectOrgLayout;
    @BindView(R.id.view_40_percent)
    View view40Percent;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.select_recycler_view)
    RecyclerView selectRecyclerView;
    @BindView(R.id.tv_all_exam_count)
    TextView tvAllExamCount;
    @BindView(R.id.tv_all_exam_title)
    TextView tvAllExamTitle;
    @BindView(R.id.rl_all_examnination_bar)
    RelativeLayout rlAllExamBar;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;


    private ExaminationPresenterImpl examinationPresenter;
    List<LittleQuestionStuListBean.DataBean> littleQuestions = new ArrayList<>();
    List<ExamSelectBean.DataBean> examSelects = new ArrayList<>();
    LittleQuestionAdapter littleQuestionAdapter;
    SelectExamAdapter selectExamAdapter;
    private String orgId;
    /**
     * Must match the visibility of llSelectOrgLayout. expandExamLayout and contractExamLayout
     * change both together.
     */
    private boolean isExpanded = false;// 记录展开收起状态
    private int totalCount;

    /**
     * Number of unread questions opened, returned to the caller as arg_daily_problem_click_count.
     */
    private int mClickCount = 0;//点击的次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_history);
        ButterKnife.bind(this);
        examinationPresenter = new ExaminationPresenterImpl(this);
        initData();
        initListener();
        // The loading overlay stays until onProgressDismiss or a successful question load hides
        // it.
        llRefresh.setVisibility(View.VISIBLE);

        //初始页面加载题目列表
        examinationPresenter.getLittleQuestion(false);

        // Only normal users load the organization list. For everyone else the filter bar stays
        // hidden and orgId stays null.
        if (UserRepository.getInstance().isNormal()) {
            //普通用户获取可选机构列表
            examinationPresenter.getOrgList();
        } else {
            //其他用户隐藏掉 全部机构选项
            mRlFixBar.setVisibility(View.GONE);
        }

    }

    private void initData() {
        //根据用户类型设置空列表提示
        if (UserRepository.getInstance().isNormal()) {
            mTvEmptyView.setText("暂无题目");
        } else {
            mTvEmptyView.setText("您还未发布e点题库，请前往管理后台发布");
        }

        // 设置题目列表
        littleQuestionAdapter = new LittleQuestionAdapter(littleQuestions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlExamination.setLayoutManager(layoutManager);
        rlExamination.setAdapter(littleQuestionAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        // The next page loads only when the user pulls up, never automatically.
        refreshLayout.setEnableAutoLoadMore(false);


        //设置选择机构列表
        selectExamAdapter = new SelectExamAdapter(examSelects);
        LinearLayoutManager selectLayout = new LinearLayoutManager(this);
        selectRecyclerView.setLayoutManager(selectLayout);
        selectRecyclerView.setAdapter(selectExamAdapter);
        selectRecyclerView.addItemDecoration(new DividerItemDecoration(this));

    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state so load-more works again after the end was
                // reached.
                refreshLayout.setNoMoreData(false);
                examinationPresenter.getLittleQuestion(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                examinationPresenter.getLittleQuestion(true);
            }
        });
        littleQuestionAdapter.setOnItemClickListener(new LittleQuestionAdapter.onItemClickListener() {
            @Override
            public void onClickItem(View view, int position) {
                // Assumes position is a valid index into littleQuestions.
                if (littleQuestions != null && littleQuestions.size() > 0) {
                    // "00" marks an unread question. Only those increase mClickCount.
                    if (TextUtils.equals(littleQuestions.get(position).getReadflg(), "00")) {
                        mClickCount++;
                        examinationPresenter.userClickInfo(position, littleQuestions.get(position).getId());
                    }
                    examinationPresenter.userClickInfo(position, littleQuestions.get(position).getId());
                    Intent intent = new Intent(ExaminationHistoryActivity.this, ExaminationDetailActivity.class);
                    intent.setType("00");
                    //将整个bean直接传递过去
                    intent.putExtra("databean", littleQuestions.get(position));
                    // The question id is passed as the nid parameter of the detail page.
                    intent.putExtra("content_url", "https://www.app-host.example/jsp/webh5/dailyQuestion.jsp?nid=" + littleQuestions.get(position).getId() + "&openWhere=02&type=01");
                    startActivityForResult(intent, 1);

                }
            }
        });
        selectExamAdapter.setOnItemClickListener(new SelectExamAdapter.onItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (examSelects != null && examSelects.size() > 0) {
                    // Tapping the organization that is already selected only closes the panel and
                    // does not reload.
                    if (selectExamAdapter.getSelectedPosition() != position) {
                        tvAllExamTitle.setTextColor(getResources().getColor(R.color.weilai_color_101));
                        tvAllExamCount.setTextColor(getResources().getColor(R.color.weilai_color_104));
                        llRefresh.setVisibility(View.VISIBLE);
                        // orgId is set before the reload because the presenter reads the filter
                        // through getOrgid.
                        orgId = examSelects.get(position).getOrgid();
                        mTvShowCount.setText(String.valueOf(examSelects.get(position).getCount()));
                        mTvSelectTitle.setText(examSelects.get(position).getOname());

                        examinationPresenter.getLittleQuestion(false);
                        selectExamAdapter.setSelectedPosition(position);
                    }
                    contractExamLayout();
                }
            }
        });
        //选择机构列表view点击事件
        view40Percent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractExamLayout();
            }
        });
    }

    @Override
    public void onProgressShow() {
        llRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressDismiss() {
        llRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onGetExaminationSuccess(InformationBean beans, boolean isLoadMore) {

    }

    @Override
    public void getExamSelectSuccess(ExamSelectBean data) {
        // An empty organization list only shows the empty hint; the previous list and counts stay
        // as they were.
        if (data.getData() == null || data.getData().isEmpty()) {
            mTvEmptyView.setVisibility(View.VISIBLE);
        } else {
            examSelects.clear();
            examSelects.addAll(data.getData());
            // Starting from 0, organizations with counts 3 and 5 show 8 in both counters.
            for (int i = 0; i < examSelects.size(); i++) {
                totalCount += examSelects.get(i).getCount();
            }
            mTvShowCount.setText(totalCount + "");
            tvAllExamCount.setText(totalCount + "");
            selectExamAdapter.notifyDataSetChanged();
            // The filter bar appears only when there is more than one organization to choose from.
            if (examSelects.size() > 1) {
                mRlFixBar.setVisibility(View.VISIBLE);
            } else {
                mRlFixBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
        littleQuestions.remove(currentBean);
        littleQuestionAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, "删除成功");
    }

    @Override
    public void onDeleteFailed(String msg) {
        Debug.log(d, msg);
        ToastUtil.toastCenter(this, "删除失败");
    }

    @Override
    public void onShieldSuccess() {
        examinationPresenter.getLittleQuestion(false);
        ToastUtil.toastCenter(this, "屏蔽成功");
    }

    @Override
    public void onShieldFailed(String msg) {
        Debug.log(d, msg);
        ToastUtil.toastCenter(this, "屏蔽失败");
    }

    @Override
    public void onSuccessGetLittleQuestion(LittleQuestionStuListBean data, boolean isLoadMore) {
        //如果是加载，则加载更多数据
        if (isLoadMore) {
            // A null page marks the end of the list. A non-null empty page is appended and
            // finishes normally.
            if (data.getData() == null) {
                refreshLayout.finishLoadMoreWithNoMoreData();

            } else {
                littleQuestions.addAll(data.getData());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A refresh replaces the whole list, so data.getData() must be non-null here. The
            // header count comes from the pager's total rows, not the list size.
            littleQuestions.clear();
            littleQuestions.addAll(data.getData());
            mTvShowCount.setText(String.valueOf(data.getPager().getTotalRows()));
            refreshLayout.finishRefresh();
        }

        // This only hides the empty hint; this method never shows it again.
        if (littleQuestions != null && !littleQuestions.isEmpty()) {
            mTvEmptyView.setVisibility(View.GONE);
        }
        littleQuestionAdapter.notifyDataSetChanged();
        llRefresh.setVisibility(View.GONE);

    }

    @Override
    public void onLoadDataFailed(String msg) {
        refreshLayout.finishRefresh();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void noMoreData() {
        if (!isFinishing() && null != refreshLayout) {
            // Finishes loading after 300 ms as a success and marks that there is no more data. The
            // guard skips this when the activity is finishing.
            refreshLayout.finishLoadMore(300, true, true);
        }

    }

    @Override
    public void cleanPoint(int position) {
        // Only unread ("00") items change to "01", and only that row is redrawn.
        if (TextUtils.equals(littleQuestions.get(position).getReadflg(), "00")) {
            littleQuestions.get(position).setReadflg("01");
            littleQuestionAdapter.notifyItemChanged(position);
        }
    }


    private InformationBean.DataBean currentBean;

    private ExamSelectBean.DataBean dataBean;


    @OnClick({R.id.img_back, R.id.rl_all_examination_fix_bar, R.id.tv_cancel, R.id.rl_all_examnination_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            //点击机构列表input框
            case R.id.rl_all_examination_fix_bar:
                // Makes the panel visible, then toggles it according to isExpanded.
                if (llSelectOrgLayout.getVisibility() == View.GONE) {
                    llSelectOrgLayout.setVisibility(View.VISIBLE);
                }
                if (isExpanded == true) {
                    contractExamLayout();
                } else {
                    expandExamLayout();
                }
                break;
            case R.id.rl_all_examnination_bar:
                // A selected position of -1 means "all organizations". Tapping it while already
                // selected only closes the panel.
                if (selectExamAdapter.getSelectedPosition() != -1) {
                    llRefresh.setVisibility(View.VISIBLE);
                    orgId = "";
                    tvAllExamTitle.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    tvAllExamCount.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    mTvShowCount.setText(String.valueOf(totalCount));
                    mTvSelectTitle.setText("全部机构");
                    examinationPresenter.getLittleQuestion(false);
                    selectExamAdapter.setSelectedPosition(-1);
                }
                contractExamLayout();
                break;
            //点击选择机构列表取消按钮
            case R.id.tv_cancel:
                contractExamLayout();
                break;
            default:
                break;
        }
    }

    //展开机构选择页面
    private void expandExamLayout() {
        if (!isExpanded) {
            llSelectOrgLayout.setVisibility(View.VISIBLE);
            isExpanded = true;
        }
    }

    //收回机构选择页面
    private void contractExamLayout() {
        if (isExpanded) {
            llSelectOrgLayout.setVisibility(View.GONE);
            isExpanded = false;
        }
    }

    /**
     * Returns null until currentBean is set; the same applies to getUid.
     */
    @Override
    public String getNid() {
        if (currentBean != null)
            return currentBean.getNid();
        else
            return null;
    }

    @Override
    public String getUid() {
        if (currentBean != null)
            return currentBean.getCreateuid();
        else
            return null;
    }

    @Override
    public String getOrgid() {
        return orgId;
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();

        intent.putExtra("arg_daily_problem_click_count",mClickCount);

        setResult(Activity.RESULT_OK,intent);

        finish();
    }
}
