/*
 * Shows a list of pending-item counts and opens a detail screen for the chosen row. onCreate binds
 * views, builds the presenter, HUD and adapter, then asks the presenter for the counts, which come
 * back through onSuccess or onFail. onSuccess refills the list the adapter shares with one row per
 * positive count. A tapped row opens WaitingOptimizeCommonActivity for a result, and a RESULT_OK
 * return reloads the counts and passes RESULT_OK to this screen's caller.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common.WaitingOptimizeCommonActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class BacklogActivity extends BaseActivity implements BacklogContract.View{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * The adapter holds this same list object, so it must be cleared and refilled, never replaced,
     * or the adapter keeps drawing the old list.
     */
    private List<BacklogBean> dataBeanList;
    private BacklogAdapter adapter;

    private BacklogContract.Presenter presenter;

    private KProgressHUD mHud;

    /**
     * onActivityResult reacts only to this request code paired with RESULT_OK.
     */
    private static final int OPTIMIZE_DETAILS_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backlog);
        unbinder = ButterKnife.bind(this);

        // The refresh layout stays visible until the first onSuccess hides it; onFail leaves it
        // shown.
        mLlRefresh.setVisibility(View.VISIBLE);

        // Order matters: initData creates the presenter and HUD, initView creates the adapter that
        // initListener attaches to, and getBacklog comes last because its callbacks use the
        // adapter and HUD.
        initData();
        initView();
        initListener();

        presenter.getBacklog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen triggers a reload; any other result keeps
        // the current counts.
        if (resultCode == RESULT_OK && requestCode == OPTIMIZE_DETAILS_CODE){
            // Sets this screen's own result to RESULT_OK, so its caller also sees the change.
            setResult(RESULT_OK);
            // The HUD is shown only for these reloads, not the first load; onSuccess and onFail
            // dismiss it if it is showing.
            mHud.show();
            presenter.getBacklog();
        }
    }

    private void initData() {
        presenter = new BacklogPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("待办事件");
        dataBeanList = new ArrayList<>();
        adapter = new BacklogAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this,12,0));
    }

    private void initListener() {
        adapter.setOnClickListener(new BacklogAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows are matched by title text, so these strings must stay identical to those
                // built in onSuccess. The first title only shows a toast; each of the others opens
                // the same screen with its own view_type, from 5 down to 1.
                if (TextUtils.equals(dataBeanList.get(position).backlogTitle,"待分班学员")){
                    ToastUtil.toastCenter(BacklogActivity.this,"敬请期待");
                }else if (TextUtils.equals(dataBeanList.get(position).backlogTitle,"未排课学员")){
                    Intent intent = new Intent(BacklogActivity.this,WaitingOptimizeCommonActivity.class);
                    intent.putExtra("view_type",5);
                    startActivityForResult(intent,OPTIMIZE_DETAILS_CODE);
                }else if (TextUtils.equals(dataBeanList.get(position).backlogTitle,"待完善教师资料")){
                    Intent intent = new Intent(BacklogActivity.this,WaitingOptimizeCommonActivity.class);
                    intent.putExtra("view_type",4);
                    startActivityForResult(intent,OPTIMIZE_DETAILS_CODE);
                }else if (TextUtils.equals(dataBeanList.get(position).backlogTitle,"待完善学员资料")){
                    Intent intent = new Intent(BacklogActivity.this,WaitingOptimizeCommonActivity.class);
                    intent.putExtra("view_type",3);
                    startActivityForResult(intent,OPTIMIZE_DETAILS_CODE);
                }else if (TextUtils.equals(dataBeanList.get(position).backlogTitle,"待完善课程信息")){
                    Intent intent = new Intent(BacklogActivity.this,WaitingOptimizeCommonActivity.class);
                    intent.putExtra("view_type",2);
                    startActivityForResult(intent,OPTIMIZE_DETAILS_CODE);
                }else if (TextUtils.equals(dataBeanList.get(position).backlogTitle,"待完善班级信息")){
                    Intent intent = new Intent(BacklogActivity.this,WaitingOptimizeCommonActivity.class);
                    intent.putExtra("view_type",1);
                    startActivityForResult(intent,OPTIMIZE_DETAILS_CODE);
                }
            }
        });
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onFail(String msg) {
        // Called for a request error or an unsuccessful reply; the list keeps its previous rows.
        Debug.log(TAG,msg);
        ToastUtil.toastCenter(this,"获取待办事件失败");
        if (mHud.isShowing()){
            mHud.dismiss();
        }
    }

    @Override
    public void onSuccess(NoticeBoardBacklogListBean.DataBean dataBean) {
        // Rows are rebuilt in a fixed order, skipping counts of zero or below. For example counts
        // 0, 3, 0, 0, 120, 0 give two rows: the second title with 3, and the fifth with 120, which
        // the adapter shows as 99+.
        dataBeanList.clear();
        int stuNoClassCnt = dataBean.stuNoClassCnt;
        if (stuNoClassCnt > 0){
            dataBeanList.add(new BacklogBean("待分班学员",stuNoClassCnt));
        }
        int stuTodayNoClaCnt = dataBean.stuTodayNoClaCnt;
        if (stuTodayNoClaCnt > 0){
            dataBeanList.add(new BacklogBean("未排课学员",stuTodayNoClaCnt));
        }
        int teaInfoCnt = dataBean.teaInfoCnt;
        if (teaInfoCnt > 0){
            dataBeanList.add(new BacklogBean("待完善教师资料",teaInfoCnt));
        }
        int stuInfoCnt = dataBean.stuInfoCnt;
        if (stuInfoCnt > 0){
            dataBeanList.add(new BacklogBean("待完善学员资料",stuInfoCnt));
        }
        int payCnt = dataBean.payCnt;
        if (payCnt > 0){
            dataBeanList.add(new BacklogBean("待完善课程信息",payCnt));
        }
        int classCnt = dataBean.classCnt;
        if (classCnt > 0){
            dataBeanList.add(new BacklogBean("待完善班级信息",classCnt));
        }
        adapter.notifyDataSetChanged();
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        // The empty text appears only when no count was positive.
        mTvEmptyView.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);

    }
}
