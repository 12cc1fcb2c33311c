/*
 * Lists the student's notices through a presenter that answers into getListDataSuccess,
 * getListDataFail and noData. Each answer rewrites dataBeanList, which the adapter shares, and
 * then setDataStatus hides the placeholder, the progress HUD and whichever refresh or load-more
 * indicator is running. Opening a notice's details or reply for a result reloads the first page
 * when that screen returns RESULT_OK. Audio playback is stopped when the screen pauses and on
 * pull-to-refresh.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class.stu_message_notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AfterClassNoticeBean;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply.HomeworkReplyActivity;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice.OrgMessageNoticeAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The student's message-notice list, drawn with the organisation list's cards, with
 * pull-to-refresh and load more. It returns RESULT_OK once any item is marked read here.
 */
public class StuMessageNoticeActivity extends BaseActivity implements StuMessageNoticeContract.View{

    /**
     * These request codes tell the two child screens apart; onActivityResult reloads the list for
     * either one only when it returns RESULT_OK.
     */
    private static final int REPLY_CODE = 1;
    private static final int DETAILS_CODE = 2;

    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    private TextView mTvEmptyView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LinearLayout mLlRefresh;

    private KProgressHUD mHud;
    /**
     * This is the same list instance the adapter was built with, so it is cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<AfterClassNoticeBean.DataBean> dataBeanList;
    private OrgMessageNoticeAdapter mAdapter;
    private StuMessageNoticeContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_message_notice_after_class);

        mTvTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvEmptyView = findViewById(R.id.tv_empty_view);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mLlRefresh = findViewById(R.id.ll_refresh);
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });

        // The placeholder stays visible until the first answer reaches setDataStatus, which hides
        // it whether that answer succeeded or failed.
        mLlRefresh.setVisibility(View.VISIBLE);
        // The order matters: initData creates the presenter and HUD, initView builds the list and
        // adapter that initListener hooks into, and getNoticeList needs presenter, which is only
        // assigned through setPresenter.
        initData();
        initView();
        initListener();
        // False is the same value pull-to-refresh passes, so the first page is loaded; load more
        // passes true.
        presenter.getNoticeList(false);
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Stops any notice audio that is playing once the screen leaves the foreground.
        AudioPlayer audioPlayer = new AudioPlayer();
        audioPlayer.stopAllPlayer();
    }

    private void initData()  {

        // The returned object is not kept; the presenter field is filled only when setPresenter is
        // called on this view.
        new StuMessageNoticePresenter(this,this);
        mHud = HUDUtils.create(this);
    }


    private void initView() {
        mTvTitle.setText("消息通知");

        dataBeanList = new ArrayList<>();
        mAdapter = new OrgMessageNoticeAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListener() {

        mAdapter.setOnClickListener(new OrgMessageNoticeAdapter.OnClickListener() {
            @Override
            public void onHomeworkClick(int position) {
                // Only an unread "00" item is switched to "01" and redrawn; opening an already
                // read item leaves the activity result unchanged.
                if (TextUtils.equals(dataBeanList.get(position).readflg,"00")){
                    dataBeanList.get(position).readflg = "01";
                    mAdapter.notifyItemChanged(position);
                    setResult(RESULT_OK);
                }

                // The details screen gets the item's homework id and rid, and a RESULT_OK from it
                // reloads the list.
                Intent intent = new Intent(StuMessageNoticeActivity.this, HomeworkDetailsActivity.class);
                intent.putExtra("homework_id", dataBeanList.get(position).id);
                intent.putExtra("rid", dataBeanList.get(position).rid);
                startActivityForResult(intent, DETAILS_CODE);
            }

            @Override
            public void onReplyClick(int position) {

                Intent intent = new Intent(StuMessageNoticeActivity.this, HomeworkReplyActivity.class);
                // The student answers a teacher's comment: reply type "01", with the item's ids
                // and title.
                intent.putExtra("reply_type", "01");
                intent.putExtra("homework_id", dataBeanList.get(position).id);
                intent.putExtra("rid", dataBeanList.get(position).rid);
                intent.putExtra("stid", dataBeanList.get(position).stid);
                intent.putExtra("title", dataBeanList.get(position).title);
                startActivityForResult(intent, REPLY_CODE);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getNoticeList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops playing audio before the first page is fetched again.
                AudioPlayer audioPlayer = new AudioPlayer();
                audioPlayer.stopAllPlayer();
                presenter.getNoticeList(false);
            }
        });
    }


    private void setDataStatus() {

        mLlRefresh.setVisibility(View.GONE);

        // Each indicator is ended only if it is active, so one method serves the first load, a
        // pull and a load more.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // After every update the empty view shows exactly when no rows remain.
        mTvEmptyView.setVisibility(null == dataBeanList || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The HUD shown here is dismissed by setDataStatus once the reload answers.
        if (resultCode == RESULT_OK && (requestCode == REPLY_CODE || requestCode == DETAILS_CODE)) {
            mHud.show();
            presenter.getNoticeList(false);
        }
    }

    @Override
    public void setPresenter(StuMessageNoticeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getListDataSuccess(List<AfterClassNoticeBean.DataBean> list, boolean isLoadMore) {
        // False replaces the rows and true appends: with 10 rows shown, a next page of 10 gives
        // 20, while a refresh returning 10 gives 10.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String message) {
        // A failure clears all rows, including those already shown before a failed load more, so
        // the empty view appears beside the toast.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, message);
        setDataStatus();
    }

    @Override
    public void noMoreData() {
    }

    @Override
    public void noMoreData(boolean noMoreData) {
        // finishLoadMore(1, true, true) ends loading after 1 ms as a success and marks that no
        // more data exists; false re-enables load more.
        if(noMoreData) mSmartRefreshLayout.finishLoadMore(1, true, true);
        else mSmartRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void noData() {
        // With no data, the list is emptied and setDataStatus shows the empty view.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isLoadError) {

    }
}
