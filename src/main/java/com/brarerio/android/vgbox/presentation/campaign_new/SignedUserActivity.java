/*
 * Shows a pull-to-refresh, load-more list of registered users for the item given by the "arg_nid"
 * extra, acting as the view side of SignedUserContract. mPresenter is set only in setPresenter, so
 * the first getSignedUser call in onCreate depends on the SignedUserPresenter constructor having
 * called it. The presenter replies through getListDataSuccess, getListDataFail, noData and
 * noMoreData. These update signedUserList, the adapter, the refresh layout and the empty-state
 * text.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.presentation.campaign_new.adapter.SignedUserAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SignedUserActivity extends BaseActivity implements SignedUserContract.SignedUserView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_signed_user)
    RecyclerView mRvCollageCourse;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    private SignedUserContract.SignedUserPresenter mPresenter;

    private SignedUserAdapter mAdapter;
    /**
     * Given to the adapter when it is created; afterwards it is only cleared and refilled, never
     * reassigned.
     */
    List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean> signedUserList = new ArrayList<>();

    private KProgressHUD mHud;
    private String mOrgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed_user);
        unbinder = ButterKnife.bind(this);
        // The presenter is not stored here; it is expected to arrive through setPresenter.
        new SignedUserPresenter(this);
        initView();
        initData();
        initListener();

        showLoading(true);
        // false loads the first page, which replaces the list instead of adding to it.
        mPresenter.getSignedUser(false);
    }


    private void initView() {
        // A count of zero or less, or a missing extra, shows the title without a number; a count
        // of 5 adds "·5" after the title.
        int num = getIntent().getIntExtra("arg_activity_num", 0);
        mOrgId = getIntent().getStringExtra("arg_org_id");
        if (num > 0) {
            mTvTitle.setText("已报名学员·" + num);
        } else {
            mTvTitle.setText("已报名学员");
        }
        mHud = HUDUtils.create(this);
    }

    private void initData() {
        mAdapter = new SignedUserAdapter(this, signedUserList, true);
        // mOrgId was read in initView, which runs before initData.
        mAdapter.setOrgId(mOrgId);
        CommonUtil.initVerticalRecycleView(this, mRvCollageCourse, R.drawable.recycler_view_divider_bg_height_0);
        mRvCollageCourse.setAdapter(mAdapter);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh turns load-more back on, since noMoreData may have turned it off.
                mRefreshLayout.setNoMoreData(false);
                mPresenter.getSignedUser(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks for the next page, which getListDataSuccess then adds to the end of
                // the list.
                mPresenter.getSignedUser(true);
            }
        });

        mAdapter.setOnItemClickListener(new SignedUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onCallPhoneClick(View view, String phone) {
                DialogUtil.showCallDialog(SignedUserActivity.this, SignedUserActivity.this, phone, new DialogUtil.onCallPhoneClick() {
                    @Override
                    public void onCallPhone() {

                    }
                });
            }
        });
    }


    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public String getNid() {
        // Read from the intent on every call; it is null when the extra is missing.
        return getIntent().getStringExtra("arg_nid");
    }

    @Override
    public void getListDataSuccess(List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean> signedUserBean, boolean isLoadMore) {
        // A refresh clears the list and stops the refresh spinner; a load-more keeps the list and
        // stops only the load-more spinner.
        if (!isLoadMore) {
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.finishRefresh();
            signedUserList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        signedUserList.addAll(signedUserBean);

        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // Both spinners are stopped because the failed request may have been either kind; the
        // current list is kept.
        setDataStatus();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void noData() {
        // Clears the list and shows the empty-state text.
        signedUserList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.setNoMoreData(true);
    }

    private void setDataStatus() {
        // The empty-state text is shown exactly when the list has no entries.
        if (signedUserList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setPresenter(SignedUserContract.SignedUserPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean flag) {
        // HUD changes are skipped once the activity is finishing.
        if (isViewFinished()) {
            return;
        }
        if (flag) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }
}
