/*
 * Shows the edit-record list for one item identified by an nid, with an optional organization name
 * header. The factory stores both values in the argument bundle, and initData reads them back.
 * bindViews constructs an EditRecordPresenter with this view. mPresenter is only ever assigned in
 * setPresenter, so that presenter must call it before initData runs loadEditRecord. Results come
 * back through getEditRecordSuccess or getEditRecordFail, and showLoading toggles a lazily created
 * progress HUD.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EditRecordBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.campaign_survey.adapter.NewsEditRecordAdapter;
import com.brarerio.android.vgbox.presentation.campaign_survey.EditRecordContract;
import com.brarerio.android.vgbox.presentation.campaign_survey.EditRecordPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CampaignEditRecordFragment extends FragmentBase implements EditRecordContract.View{

    @BindView(R.id.rv_edit_record)
    RecyclerView mRvEditRecord;

    @BindView(R.id.tv_empty_view)
    TextView mEmptyView;

    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;

    private NewsEditRecordAdapter mAdapter;

    private EditRecordContract.Presenter mPresenter;

    /**
     * Passed to the adapter in initData. Results are written by clearing and refilling this same
     * instance and then notifying the adapter, never by assigning a new list.
     */
    private List<EditRecordBean.DataBean> mDataList;

    private KProgressHUD mHud;

    private String nid;

    /**
     * Both values go in the argument bundle so they survive fragment recreation. An empty orgName
     * leaves the header text at its layout default.
     */
    public static CampaignEditRecordFragment newInstance(String nid, String orgName) {
        CampaignEditRecordFragment fragment = new CampaignEditRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_nid", nid);
        bundle.putString("arg_org_name", orgName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campaign_edit_record;
    }

    @Override
    protected Unbinder bindViews(View view) {
        // mPresenter is set only through setPresenter, so this presenter has to hand itself back
        // before initData calls loadEditRecord. Keep this creation ahead of any use of mPresenter.
        new EditRecordPresenter(this);
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        nid = getArguments().getString("arg_nid");
        // A null or empty org name leaves the header TextView untouched.
        if(!StringUtils.isEmptyString(getArguments().getString("arg_org_name"))){
            mTvOrgName.setText(getArguments().getString("arg_org_name"));
        }
        mDataList = new ArrayList<>();
        mAdapter = new NewsEditRecordAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvEditRecord, R.drawable.recycler_view_divider_bg_height_0);
        mRvEditRecord.setAdapter(mAdapter);
        // nid is assigned above first, so getNid already returns it once loading starts.
        mPresenter.loadEditRecord();
    }

    @Override
    public void getEditRecordFail(String msg) {
        // Skips the toast when the fragment is detached or its activity is closing.
        if(getActivity() == null || getActivity().isFinishing()) return;
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void getEditRecordSuccess(@NonNull List<EditRecordBean.DataBean> list) {
        // Results that arrive after the activity is gone are ignored. The list is replaced
        // wholesale rather than appended. For example, three earlier records followed by an empty
        // result leave zero rows, hide the list and show the empty text.
        if(isViewFinished()) return;
        mDataList.clear();
        mDataList.addAll(list);
        if(mDataList.size()>0){
            mRvEditRecord.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }else {
            mRvEditRecord.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String getNid() {
        return nid;
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment is detached from an activity or that activity is finishing. It
        // guards callbacks that touch views.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean visible) {
        if (getActivity()!=null && getActivity().isFinishing()) return;
        // The HUD is created on first use and reused for every later show or dismiss.
        if (mHud == null) {
            mHud = HUDUtils.create(getActivity());
        }
        if (visible) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void setPresenter(EditRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
