/*
 * Shows a paged list of draft question banks and lets the user refresh, load more, delete a draft
 * after confirming, or pick one to return to the caller. The presenter field is assigned only in
 * setPresenter, so the presenter built in initData has to hand itself back there before onCreate
 * makes the first getListData call. initView must also run before initListener, because the
 * listener is attached to the adapter that initView creates. Presenter callbacks fill
 * dataBeanList, which the adapter shares by reference, and then setDataStatus stops any loading
 * indicators. Results go back through setResult, with RESULT_TYPE telling the caller whether a
 * draft was picked or deleted.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.drafts_question_bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankDraftsActivity extends BaseActivity implements QuestionBankDraftsContract.View{


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    private KProgressHUD mHud;
    private QuestionBankDraftsAdapter adapter;
    /**
     * This list is shared by reference with the adapter, so it is changed in place with clear and
     * addAll, followed by notifyDataSetChanged, rather than replaced.
     */
    private List<LittleQuestionBankListBean.DataBean> dataBeanList;
    /**
     * Row index of the last delete tap, read when the user confirms in the delete dialog.
     */
    private int curPosition;
    private QuestionBankDraftsContract.Presenter presenter;

    /**数据加载类型并回传*/
    public final static String RESULT_TYPE = "result,_type";
    /**加载草稿箱题库！*/
    public final static String LOAD_DRAFT = "01";
    /**删除草稿箱题库成功*/
    public final static String DELETE_DRAFT = "02";

    private String mDeleteQbId;//要删除的题库ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank_drafts);
        unbinder = ButterKnife.bind(this);
        // The loading layout stays visible until the first result or failure reaches
        // setDataStatus, which hides it.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();
        initListener();
        presenter.getListData(false);
    }

    private void initData() {
        // The instance is not stored here; the presenter field is filled only through
        // setPresenter.
        new QuestionBankDraftsPresenter(this, this);
        // showLoading is called only from the delete confirmation, hence this first label;
        // onSuccessDelete relabels the HUD for the reload that follows.
        mHud = HUDUtils.create(this,"正在删除");

    }

    private void initListener() {

        // Load-more asks for the next page, which is appended. Refresh asks again without
        // load-more, and getListDataSuccess then replaces the rows.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getListData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getListData(false);
            }
        });

        adapter.setOnClickListener(new QuestionBankDraftsAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(int position) {
                curPosition = position;
                showDeleteDialog();//删除草稿箱
            }

            @Override
            public void onItemClick(int position) {
                // Picking a draft returns its title and qbid with LOAD_DRAFT and closes the
                // screen.
                Intent intent = new Intent();
                intent.putExtra("qb_title",dataBeanList.get(position).title);
                intent.putExtra("qbid",dataBeanList.get(position).qbid);
                intent.putExtra(RESULT_TYPE, LOAD_DRAFT);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("草稿箱");
        dataBeanList = new ArrayList<>();
        adapter = new QuestionBankDraftsAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shared end state for every list result: it hides the first-load layout and the HUD, stops
     * whichever refresh or load-more animation is running, and shows the empty text when there are
     * no rows.
     */
    private void setDataStatus(){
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

    /**
     * 显示删除草稿箱弹框
     */
    private void showDeleteDialog() {


        DialogUtil.showCommonDialog(this, "", "确定要删除该草稿？", "取消", "确定", null,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        showLoading(true);
                        // The id is saved before the request so that onSuccessDelete can report it
                        // after the list has been reloaded.
                        mDeleteQbId = dataBeanList.get(curPosition).qbid;
                        presenter.deleteDraft(dataBeanList.get(curPosition).qbid);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });

    }

    @Override
    public void getListDataSuccess(List<LittleQuestionBankListBean.DataBean> data, boolean isLoadMore) {
        // Load-more appends rows; any other load clears first, so a refresh does not duplicate
        // rows.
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
        // Clearing the rows lets setDataStatus show the empty view.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean noMore) {
        // When there is no more data, finishLoadMore(1, true, true) ends the current load after 1
        // ms as a success and marks the end of the data. Otherwise the flag is reset so that
        // load-more works again after a refresh.
        if(noMore){
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    /**
     * For this screen, the boolean overload above handles the no-more-data state.
     */
    @Override
    public void noMoreData() {

    }

    @Override
    public void getListDataFail(String errmsg) {
        ToastUtil.toastCenter(this, "加载草稿箱失败");
        setDataStatus();
    }

    @Override
    public boolean isViewFinished() {
        // Reports whether the activity is finishing, which list callbacks check so they can skip
        // updating views.
        return isFinishing();
    }

    @Override
    public void setPresenter(QuestionBankDraftsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        if (show)
            mHud.show();
        else
            mHud.dismiss();

    }

    @Override
    public void onSuccessDelete() {
        ToastUtil.toastCenter(this,"删除成功");
        // The HUD stays up with a new label, and the list callbacks that follow end in
        // setDataStatus, which dismisses it. The result is set without finishing the screen, so
        // the caller receives DELETE_DRAFT whenever the user leaves.
        mHud.setLabel("正在加载");
        presenter.getListData(false);
        Intent intent = new Intent();
        intent.putExtra("qbid",mDeleteQbId);
        intent.putExtra(RESULT_TYPE, DELETE_DRAFT);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onFailDelete(String errmsg) {
        // On failure the list stays unchanged, and setDataStatus closes the HUD.
        ToastUtil.toastCenter(this,"删除失败");
        setDataStatus();
    }
}
