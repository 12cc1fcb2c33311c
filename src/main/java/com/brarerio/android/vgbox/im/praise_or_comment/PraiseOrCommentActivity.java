/*
 * Shows a paged list of praise or comment notifications, picked by the int "type" extra that
 * start() puts on the intent. onCreate binds the views, wires the refresh layout, adapter and view
 * model observers in init(), then shows the loading state and asks for page 1. Refresh and
 * load-more requests go to the view model with page 1 or the adapter's current page plus one. Each
 * list result comes back through a LiveData observer that feeds the adapter, the empty-data panel
 * and the refresh layout's finish and no-more state. Tapping a row asks the view model for the
 * topic behind it, and that result opens a share detail or a class-record detail screen.
 */
package com.brarerio.android.vgbox.im.praise_or_comment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.FindTopicInfoResponse;
import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.bean.NotificationCommentListResponse;
import com.brarerio.android.vgbox.bean.NotificationPraiseListResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.community.detail.NearbyShareDetailActivity;
import com.brarerio.android.vgbox.presentation.home.class_record.single_detail.ClassRecordSingleDetailActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

public class PraiseOrCommentActivity extends BaseActivity {
    /**
     * The two type values passed as the "type" extra; the adapter also uses them to choose how
     * each row is cast and bound.
     */
    public static final int TYPE_PRAISE = 1;
    public static final int TYPE_COMMENT = 2;
    /**
     * Page size sent with every list request, so each page asks for 30 rows.
     */
    private final int pageSize = 30;
    /**
     * Set once in init() from the intent. A value other than TYPE_PRAISE or TYPE_COMMENT makes
     * refresh and loadMore send nothing, and it still gets the comment-side title.
     */
    private int curType;
    private PraiseOrCommentViewModel viewModel;
    private PraiseOrCommentAdapter adapter;
    @BindView(R.id.srl_layout_common_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_layout_common_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Callers pass TYPE_PRAISE or TYPE_COMMENT; the value travels under the "type" key that init()
     * reads back.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PraiseOrCommentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d(R.color.weilai_color_001, false);
        setContentView(R.layout.activity_praise_list_or_comment_list);
        // Binding must happen before init(), which writes tvTitle and configures the refresh
        // layout and recycler view; the returned Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        // init() has to run before refresh(), because refresh reads curType and calls the view
        // model created there.
        init();
        showLoading();
        refresh();
    }

    /**
     * Both notification row classes carry sid and ntype. A row with an empty sid is ignored;
     * otherwise the loading indicator shows until handleFindTopicInfoResult dismisses it.
     */
    private void handleItemClick(Object o) {
        if (o instanceof NotificationCommentListResponse.Data) {
            NotificationCommentListResponse.Data data = (NotificationCommentListResponse.Data) o;
            if (!TextUtils.isEmpty(data.sid)) {
                showLoading();
                viewModel.appFindTopicInfo(data.sid, data.ntype);
            }
        } else if (o instanceof NotificationPraiseListResponse.Data) {
            NotificationPraiseListResponse.Data data = (NotificationPraiseListResponse.Data) o;
            if (!TextUtils.isEmpty(data.sid)) {
                showLoading();
                viewModel.appFindTopicInfo(data.sid, data.ntype);
            }
        }
    }

    /**
     * Praise lists get one fixed title. Any other type gets a title chosen by UserRepository's
     * isOrgIdenty() flag; the same text is reused in the empty-data message.
     */
    private String getTitleText() {
        if (curType == TYPE_PRAISE) {
            return "点赞";
        } else {
            return UserRepository.getInstance().isOrgIdenty() ? "评论" : "回复";
        }
    }

    private void init() {
        // Defaults to TYPE_PRAISE when the extra is absent.
        curType = getIntent().getIntExtra("type", TYPE_PRAISE);
        tvTitle.setText(getTitleText());

        // With this off, load-more is not triggered while the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        adapter = new PraiseOrCommentAdapter(this);
        // Clicks pass the raw row object, and handleItemClick tells the two row classes apart with
        // instanceof.
        adapter.setListener(o -> handleItemClick(o));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Observers are tied to this activity's lifecycle, so a result that arrives while it is
        // stopped is delivered when it becomes active again.
        viewModel = ViewModelProviders.of(this).get(PraiseOrCommentViewModel.class);
        viewModel.getPraiseListResult().observe(this, result -> handlePraiseListResult(result));
        viewModel.getCommentListResult().observe(this, result -> handleCommentListResult(result));
        viewModel.getFindTopicInfoResult().observe(this, result -> handleFindTopicInfoResult(result));
    }

    /**
     * Always requests page 1; the adapter treats a non-empty page 1 as a replacement of its whole
     * list.
     */
    public void refresh() {
        if (curType == TYPE_PRAISE) {
            viewModel.getPraiseList(1, pageSize);
        } else if (curType == TYPE_COMMENT) {
            viewModel.getCommentList(1, pageSize);
        }
    }

    /**
     * The next page comes from the adapter's stored pager. After page 2 is shown, getCurPage() is
     * 2, so page 3 is requested; with no pager yet it returns 0 and page 1 is requested.
     */
    public void loadMore() {
        if (curType == TYPE_PRAISE) {
            viewModel.getPraiseList(adapter.getCurPage() + 1, pageSize);
        } else if (curType == TYPE_COMMENT) {
            viewModel.getCommentList(adapter.getCurPage() + 1, pageSize);
        }
    }

    /**
     * A null result only clears the loading indicator and leaves the refresh layout untouched. On
     * failure the server message is toasted and the adapter keeps its current rows.
     */
    private void handlePraiseListResult(BaseResult result) {
        dismissLoading();
        if (result == null) return;
        if (result.isSuccess) {
            NotificationPraiseListResponse data = (NotificationPraiseListResponse) result.data;
            adapter.refresh(data);
            updateNoDataView(data);
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
        // Runs on both success and failure, so an active refresh or load-more animation is
        // finished either way.
        updateSmartRefreshLayoutStatus(result.isSuccess, (ListResponseData) result.data);
    }

    /**
     * Same flow as handlePraiseListResult, applied to comment pages.
     */
    private void handleCommentListResult(BaseResult result) {
        dismissLoading();
        if (result == null) return;
        if (result.isSuccess) {
            NotificationCommentListResponse data = (NotificationCommentListResponse) result.data;
            adapter.refresh(data);
            updateNoDataView(data);
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
        updateSmartRefreshLayoutStatus(result.isSuccess, (ListResponseData) result.data);
    }

    /**
     * The response's ntype picks the screen. "00" with data opens the share detail; "01" with both
     * remarkid and batchid opens a class record detail with request code 0. Anything else,
     * including a null body, shows the fixed toast instead.
     */
    private void handleFindTopicInfoResult(BaseResult result) {
        dismissLoading();
        if (result == null) return;
        if (result.isSuccess) {
            FindTopicInfoResponse data = (FindTopicInfoResponse) result.data;
            if (data != null && "00".equals(data.ntype) && data.data != null) {
                NearbyShareDetailActivity.start(this, data.data);
            } else if (data != null && "01".equals(data.ntype) && data.classRecordData != null
                    && !TextUtils.isEmpty(data.classRecordData.remarkid) && !TextUtils.isEmpty(data.classRecordData.batchid)) {
                ClassRecordSingleDetailActivity.startActivityForResult(this, data.classRecordData.remarkid, data.classRecordData.batchid, 0);
            } else {
                ToastUtil.toastCenter(this, "无法找到原文");
            }
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        // Only the back icon is wired to this handler, so other ids do nothing.
        if (view.getId() == R.id.iv_finish) {
            onBackPressed();
        }
    }

    /**
     * Finishes whichever animation is active; the 1 passed to finishLoadMore is the delay in
     * milliseconds before it closes.
     */
    private void updateSmartRefreshLayoutStatus(boolean isSuccess, ListResponseData listResponseData) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore(1);
        }
        // No-more-data is set once the current page reaches the total: page 3 of 3 sets it. Page 2
        // of 3, a failure or a missing pager clears it, so load-more stays available.
        if (isSuccess && listResponseData != null && listResponseData.pager != null
                && listResponseData.pager.currentPage >= listResponseData.pager.totalPages) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
    }

    /**
     * The empty panel shows only when page 1 came back with no items. An empty later page hides
     * it, because the adapter keeps the earlier rows in that case.
     */
    private void updateNoDataView(ListResponseData listResponseData) {
        if (listResponseData != null && listResponseData.pager != null && listResponseData.pager.currentPage == 1 && CommonUtil.isListEmpty(listResponseData.getList())) {
            tvNoData.setText("暂无" + getTitleText() + "数据");
            ivNoData.setImageResource(R.mipmap.icon_common_no_data);
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
    }

}
