/*
 * Screen for choosing circle members and confirming a group SMS invitation. A CirclePresenter
 * loads members into mDataList, which the selectable SchoolCircleSelectAdapter shows, and the view
 * callbacks below receive the results. Selection is kept in the adapter's public hasSelected and
 * isSelected. It is edited here by checkbox callbacks, the select-all toggle and resetState, and
 * the send bar's color follows the count of ticked rows.
 */
package com.brarerio.android.vgbox.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.fragment.circle.CircleContact;
import com.brarerio.android.vgbox.fragment.circle.CirclePresenter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;

public class SendGroupMessageActivity extends BaseActivity implements CircleContact.ICircleView {

    private SchoolCircleSelectAdapter schoolCircleSelectAdapter;
    private List<CircleListBean.DataBean> mDataList;

    private CirclePresenter presenter;

    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.list_view)
    AutoLoadDataListView mListView;
    @BindView(R.id.ll_send_message)
    LinearLayout mLlSendMsg;
    Unbinder unbinder;

    /**
     * tv_save toggles by its current label: "全选" ticks every loaded row and "全不选" clears them; any
     * other text does nothing.
     */
    @OnClick({R.id.tv_save, R.id.img_back, R.id.ll_send_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if ("全选".equals(mTvSave.getText().toString())) {
                    selectAll();
                    mTvSave.setText("全不选");
                } else if ("全不选".equals(mTvSave.getText().toString())) {
                    cancelAll();
                    mTvSave.setText("全选");
                }
                break;
            case R.id.img_back:
                // Selections are cleared before closing.
                resetState();
                finish();
                break;
            case R.id.ll_send_message:
                DialogUtil.showConcernDialog(this, "您确定要群发短信邀请？", "确认", "取消", new DialogUtil.CommonHintCallBack() {

                    @Override
                    public void onLeftClick() {
                        DialogUtil.dissmiss();
                    }

                    @Override
                    public void onRightClick() {
                        // Confirming only shows the success toast and closes the screen.
                        ToastUtil.setSucessAlert(SendGroupMessageActivity.this, "您已成功发送邀请");
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_group_message);
        // Binding must come before initView. initData must come before initListener, which uses
        // the adapter created there.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mListView.setOnScrollToBottomListener(new AutoLoadDataListView.ScrollToBottomListener() {
            @Override
            public void OnScrollToBottom() {
                mListView.loadingHint();
                // Asks the presenter for more members when scrolled to the bottom; results arrive
                // in getCircleListSuccess.
                presenter.getCircleList(true);
            }
        });
        schoolCircleSelectAdapter.setOnCheckBoxClickListener(new SchoolCircleSelectAdapter.OnCheckBoxClickListener() {
            @Override
            public void onCheckBoxClick(View v, int position, boolean isCheck) {
                // Records the new state by index, then toggles the index in hasSelected: an index
                // already present is removed, otherwise it is added only when checked.
                schoolCircleSelectAdapter.isSelected.put(position, isCheck);
                if (schoolCircleSelectAdapter.hasSelected.contains(position)) {
                    schoolCircleSelectAdapter.hasSelected.remove((Integer) position);
                } else if (isCheck) {
                    schoolCircleSelectAdapter.hasSelected.add(position);// 存储被点击的每项条目位置
                }
                // The send bar uses one color when at least one row is ticked and another when
                // none is.
                if (getSendAble() > 0){
                    mLlSendMsg.setBackgroundResource(R.color.weilai_color_003);
                } else {
                    mLlSendMsg.setBackgroundResource(R.color.weilai_color_004);
                }
            }
        });
    }

    //		获取要发送邀请的选中的Checked数量
    private int getSendAble() {
        // Counts true values for keys 0..size-1 of isSelected, e.g. {0:true, 1:false, 2:true}
        // gives 2.
        int i = 0;
        for (int j = 0; j < schoolCircleSelectAdapter.isSelected.size(); j++) {
            if (schoolCircleSelectAdapter.isSelected.get(j)) {
                i++;
            }
        }
        return i;
    }

    private void initData() {
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        presenter = new CirclePresenter(this, 0);
        mDataList = new ArrayList<CircleListBean.DataBean>();
        // The adapter shares mDataList, is selectable and uses fragment flag 0, so creators and
        // managers see invite labels.
        schoolCircleSelectAdapter = new SchoolCircleSelectAdapter(this, mDataList, true, 0, presenter);
        mListView.setAdapter(schoolCircleSelectAdapter);
        presenter.loadData();
    }

    private void initView() {
        mTitle.setText("群发短信邀请");
        mTvSave.setText("全选");
    }

    /**
     * 选择全部
     */
    public void selectAll() {
        for (int i = 0; i < mDataList.size(); i++) {
            schoolCircleSelectAdapter.isSelected.put(i, true);
            if (!schoolCircleSelectAdapter.hasSelected.contains(i)) {
                schoolCircleSelectAdapter.hasSelected.add(i);// 存储被点击的每项条目位置
            }
            // Runs once per row. Each run rebuilds isSelected from hasSelected, which already
            // holds every index added so far, so the ticks set above survive.
            schoolCircleSelectAdapter.notifyDataSetChanged();
        }
    }

    public void cancelAll() {
        for (int i = 0; i < mDataList.size(); i++) {
            schoolCircleSelectAdapter.isSelected.put(i, false);
            // hasSelected is emptied on every pass; with an empty list nothing is cleared or
            // redrawn.
            schoolCircleSelectAdapter.hasSelected.clear();
            schoolCircleSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void LoadingData() {
        mListView.loadingHint();
        mListView.onRefreshComplete();
    }

    @Override
    public void noData() {
        mListView.setVisibility(View.GONE);
    }

    @Override
    public void netError() {
        mListView.netError();
        mListView.onRefreshComplete();
    }

    @Override
    public void getCircleListFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void noMoreData() {
        mListView.noMoreHint();
        mListView.onRefreshComplete();
    }

    @Override
    public void getCircleListSuccess(List<CircleListBean.DataBean> data, boolean isRefresh) {
        // A refresh replaces the list, otherwise the page is appended; the notification then
        // resizes the tick map for the new length.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(data);
        schoolCircleSelectAdapter.notifyDataSetChanged();
        mListView.onRefreshComplete();
    }

    @Override
    public void showIntentDialog(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dissProgress() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings created in onCreate.
        unbinder.unbind();
    }

    //重置数据状态
    private void resetState() {
        // Clears every tick and the index list, then redraws once after the loop.
        for (int i = 0; i < mDataList.size(); i++) {
            schoolCircleSelectAdapter.isSelected.put(i, false);
            schoolCircleSelectAdapter.hasSelected.clear();
        }
        mTvSave.setText("全选");
        schoolCircleSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The base call closes the screen, and resetState still runs afterwards to clear the
        // selection.
        super.onBackPressed();
        resetState();
    }
}
