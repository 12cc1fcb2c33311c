/*
 * Shows a pull-to-refresh list of the user's course records and opens payment details for a tapped
 * item. onCreate binds the views, shows the loading layout, creates the presenter and HUD, builds
 * the adapter around one shared list, wires the listeners and then asks the presenter for data.
 * The presenter answers through getCacheSuccess, onSuccess, noData or onFail, and each of these
 * ends in setDataStatus. That method hides the loading layout, dismisses the HUD, stops any
 * refresh and toggles the empty view. A pull-to-refresh sends the same request again.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import android.content.Intent;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MyCourseBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.PaymentDetailsListActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity implements MyCourseContract.View {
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

    private MyCourseContract.Presenter       presenter;
    private OrgCourseAdapter                 mAdapter;
    /**
     * The callbacks refill this one instance in place with clear and addAll rather than replacing
     * it, then notify the adapter that was built from it.
     */
    private List<MyCourseBean.DataBean>      dataBeanList;//数据源
    private KProgressHUD                     mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_my_course);
        unbinder = ButterKnife.bind(this);
        // The loading layout stays visible until the first callback reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        // This order is needed: initData creates the presenter used below, and initView creates
        // mAdapter before initListener calls setOnItemClickListener on it, which would otherwise
        // hit a null field.
        initData();
        initView();
        initListener();
        // The first load; results arrive later through the MyCourseContract.View callbacks.
        presenter.getDataList();
    }

    private void initData() {
        presenter = new MyCoursePresenter(this, this);
        // The HUD is created but not shown here; setDataStatus dismisses it only if it is showing.
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh asks for the whole list again, since paging is switched off in
                // initView.
                presenter.getDataList();
            }
        });

        mAdapter.setOnItemClickListener(new OrgCourseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, MyCourseBean.DataBean.PayListBean bean) {
                Intent intent = new Intent(MyCourseActivity.this, PaymentDetailsListActivity.class);
                intent.putExtra("screen_type", bean.claname);
                intent.putExtra("payment_id", bean.paymentid);
                // The details screen is told not to fetch the course itself; it receives only the
                // class name and payment id of the tapped record.
                intent.putExtra("need_get_course", false);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("我的课程");

        dataBeanList = new ArrayList<>();
        mAdapter = new OrgCourseAdapter((ArrayList) dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // No-more-data is set once, so the layout offers only pull-to-refresh and no load-more.
        mSmartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void getCacheSuccess(List<MyCourseBean.DataBean> list) {
        dataBeanList.clear();
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void onSuccess(List<MyCourseBean.DataBean> list) {
        dataBeanList.clear();
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void noData() {
        // Clearing the list makes setDataStatus show the empty view.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    /**
     * A toast is shown and the list is left unchanged; the placeholder, HUD and refresh end as
     * after any other result.
     */
    @Override
    public void onFail(String msg){
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    /**
     * It is reached from every result callback, so the HUD and refresh animation never outlive a
     * response.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        if(mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();

        // The list is kept through onFail, so a failed first load shows the empty view, while a
        // failure after 3 rows were loaded keeps those 3 rows and hides it.
        mTvEmptyView.setVisibility(dataBeanList==null||dataBeanList.size()<=0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isViewFinished() {
        // The activity counts as finished once finish() has been called on it.
        return this.isFinishing();
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

}
