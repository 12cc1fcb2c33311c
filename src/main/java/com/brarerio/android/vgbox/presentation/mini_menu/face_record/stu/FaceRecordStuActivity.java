/*
 * Shows a paginated list of face-scan records with pull-to-refresh and load-more. Gestures on the
 * refresh layout call into FaceRecordStuViewModel, which fetches a page and posts the result to
 * LiveData. The observer here merges that page into faceRecordList, which the adapter shares by
 * reference, and then settles the refresh layout. A first page replaces the list, and an empty
 * first page shows the no-data panel; later pages append. onCreate must bind views and run init
 * before the first refresh, because init creates the view model that refresh uses.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.stu;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.brarerio.android.vgbox.bean.FaceRecordStuResponse;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceRecordStuActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_face_record_stu)
    SmartRefreshLayout srlFaceRecord;
    @BindView(R.id.rv_face_record_stu)
    RecyclerView rvFaceRecord;
    private FaceRecordStuAdapter adapter;
    /**
     * Owned here but handed to the adapter by reference, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<FaceRecordStuResponse.FaceRecordStuBean> faceRecordList = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private FaceRecordStuViewModel viewModel;

    private void init() {
        tvTitle.setText("刷脸记录");
        // Stops load-more from firing when the rows do not fill the screen, such as with a short
        // first page.
        srlFaceRecord.setEnableLoadMoreWhenContentNotFull(false);
        srlFaceRecord.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The adapter's string callback is routed to a centered toast.
        adapter = new FaceRecordStuAdapter(this, faceRecordList, msg -> showToast(msg));
        rvFaceRecord.setLayoutManager(new LinearLayoutManager(this));
        rvFaceRecord.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this).get(FaceRecordStuViewModel.class);
        viewModel.getLiveData().observe(this, new Observer<BaseResult<FaceRecordStuResponse>>() {
            @Override
            public void onChanged(@Nullable BaseResult<FaceRecordStuResponse> bean) {
                // Runs for every delivered result, so the dialog shown in onCreate closes whether
                // the first request succeeds or fails.
                loadingDialog.dismiss();
                if (bean == null) {
                    ToastUtil.toastCenter(FaceRecordStuActivity.this, "result null");
                    return;
                }
                if (bean.isSuccess) {
                    int currentPage = bean.data.pager.currentPage;
                    int totalPage = bean.data.pager.totalPages;
                    // Only the first page decides the no-data panel: an empty page 3 keeps the
                    // rows already loaded and hides the panel.
                    if (currentPage == 1 && CommonUtil.isListEmpty(bean.data.data)) {
                        tvNoData.setText("暂无刷脸记录");
                        ivNoData.setImageResource(R.mipmap.icon_common_no_data);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                    // A first-page result replaces the list so a pull-to-refresh does not
                    // duplicate rows; later pages append in order.
                    if (currentPage == 1) {
                        faceRecordList.clear();
                    }
                    faceRecordList.addAll(bean.data.data);
                    adapter.notifyDataSetChanged();
                    updateSmartRefreshLayoutStatus(currentPage, totalPage);
                } else {
                    ToastUtil.toastCenter(FaceRecordStuActivity.this, bean.message);
                    // Both gestures are closed as failed because the result does not say which one
                    // started the request.
                    srlFaceRecord.finishRefresh(false);
                    srlFaceRecord.finishLoadMore(false);
                }
            }
        });
    }

    private void loadMore() {
        viewModel.loadMore();
    }

    private void showToast(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    private void refresh() {
        viewModel.refresh();
    }

    /**
     * Closes whichever gesture is running, then sets the no-more-data footer from the pager: page
     * 3 of 3 turns it on, while page 2 of 3 leaves load-more enabled.
     */
    private void updateSmartRefreshLayoutStatus(int currentPage, int totalPage) {
        if (srlFaceRecord.isRefreshing()) {
            srlFaceRecord.finishRefresh();
        }
        if (srlFaceRecord.isLoading()) {
            // The argument is a delay in milliseconds before the footer closes.
            srlFaceRecord.finishLoadMore(1);
        }
        if (currentPage >= totalPage) {
            srlFaceRecord.setNoMoreData(true);
        } else {
            srlFaceRecord.setNoMoreData(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_003, true);
        setContentView(R.layout.activity_face_record_stu);
        // Binding must follow setContentView so the ids exist, and must come before init, which
        // uses the bound views.
        unbinder = ButterKnife.bind(this);
        init();
        loadingDialog.show();
        // Loads page 1 through the same path that a pull-to-refresh uses.
        refresh();
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_finish) {
            onBackPressed();
        }
    }

}
