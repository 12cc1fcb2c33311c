/*
 * Displays an organization's guarantee figures: the list of creditlist entries with their count,
 * and a count of tocreditlist entries whose row opens OrgCreditListActivity when tapped. loadData
 * builds the lists and the adapter and creates an OrgGuranteePresenter, which may at once replay a
 * cached result. requestData then sets view visibility by user role and asks the presenter for
 * fresh data. Results come back through getOrgGuaranteeSuccess or getOrgGuaranteeFailure, and the
 * progress hooks do nothing.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.GuranteeBean;
import com.brarerio.android.vgbox.bean.OrgGuaranteeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.attend.orgManage.OrgGuaranteeAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @项目模块:机构担保列表
 */

public class OrgGuaranteeFragment extends FragmentBase implements OrgGuaranteeContact.IOrgGuaranteeView {
    private String TAG = OrgGuaranteeFragment.class.getName();

    @BindView(R.id.tv_credit_count)
    TextView mTvCreditCount;
    @BindView(R.id.rl_fans_count)
    RelativeLayout mRlFansCount;
    @BindView(R.id.tv_guarantee_count)
    TextView mTvGuaranteeCount;
    @BindView(R.id.listview_concern)
    AutoLoadDataListView mListviewConcern;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mRlEmptyView;
    @BindView(R.id.tv_hint_1)
    TextView mTvHint1;
    @BindView(R.id.tv_concern)
    TextView mTvConcern;
    /**
     * Stays true until the first successful result, whether cached or fresh. Until then onClick
     * ignores taps, so the detail screen cannot be opened before any data has been delivered.
     */
    private Boolean isLoading = true;
    private List<GuranteeBean.DataBean> dataList;
    private OrgGuaranteeAdapter guranteeAdapter;
    private OrgGuranteePresenter orgGuranteePresenter;
    public boolean isCanRequest;
    /**
     * Replaced by the response's own tocreditlist object on success, and sent to
     * OrgCreditListActivity as the "creditlist" extra.
     */
    List<GuranteeBean.DataBean> toCreditList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_guarantee;
    }


    /**
     * Order matters here. The adapter must exist before the presenter is built, because the
     * presenter's constructor may call getOrgGuaranteeSuccess with cached data, and that method
     * uses dataList and guranteeAdapter.
     */
    private void initPageData() {
        dataList = new ArrayList<>();
        toCreditList = new ArrayList<>();
        initListView();
        orgGuranteePresenter = new OrgGuranteePresenter(this);
        requestData();
    }


    private void initListView() {

        mListviewConcern.setMode(PullToRefreshBase.Mode.DISABLED);
        // Later results change dataList in place and call notifyDataSetChanged; no new adapter is
        // created.
        guranteeAdapter = new OrgGuaranteeAdapter(getContext(), dataList, true);
        mListviewConcern.setAdapter(guranteeAdapter);
        mListviewConcern.removeFooter();
        mListviewConcern.addFooter(
                LayoutInflater.from(getActivity()).inflate(R.layout.footer_guarantee, null));
        guranteeAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void loadData() {
        super.loadData();
        initPageData();
    }

    @Override
    public void getOrgGuaranteeFailure(String message) {
        ToastUtil.toastCenter(getActivity(), message);
    }

    @Override
    public void getOrgGuaranteeSuccess(OrgGuaranteeBean bean) {
        dataList.clear();
        isLoading = false;
        if (bean.getCreditlist() != null && bean.getCreditlist().size() > 0) {
            mTvGuaranteeCount.setText(bean.getCreditlist().size() + "");
            dataList.addAll(bean.getCreditlist());
            mRlEmptyView.setVisibility(View.GONE);
            mListviewConcern.setVisibility(View.VISIBLE);
        } else {
            mRlEmptyView.setVisibility(View.VISIBLE);
            mListviewConcern.setVisibility(View.GONE);
        }

        if (bean.getTocreditlist() != null && bean.getTocreditlist().size() > 0) {
            toCreditList = bean.getTocreditlist();
            mTvCreditCount.setText(bean.getTocreditlist().size() + "");
        }
        // Called after both branches so that a cleared list also reaches the adapter when the
        // response is empty.
        guranteeAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_fans_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fans_count:
                if (!isLoading) {
                    Intent toConcernListActivity = new Intent(getActivity(), OrgCreditListActivity.class);
                    // The cast needs the list's runtime class to be Serializable; the ArrayList
                    // created in initPageData is.
                    toConcernListActivity.putExtra("creditlist", (Serializable) toCreditList);
                    startActivity(toConcernListActivity);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onProgressShow() {
    }

    @Override
    public void onProgressDismiss() {

    }

    /**
     * For teachers the count row, both hint texts and the credit count are hidden; other users see
     * them. The request is sent in both cases.
     */
    public void requestData() {
        if (UserRepository.getInstance().isTeacher()) {
            mRlFansCount.setVisibility(View.GONE);
            mTvHint1.setVisibility(View.GONE);
            mTvConcern.setVisibility(View.GONE);
            mTvCreditCount.setVisibility(View.GONE);
        } else {
            mRlFansCount.setVisibility(View.VISIBLE);
            mTvHint1.setVisibility(View.VISIBLE);
            mTvConcern.setVisibility(View.VISIBLE);
            mTvCreditCount.setVisibility(View.VISIBLE);
        }
        orgGuranteePresenter.requestData();
    }

}
