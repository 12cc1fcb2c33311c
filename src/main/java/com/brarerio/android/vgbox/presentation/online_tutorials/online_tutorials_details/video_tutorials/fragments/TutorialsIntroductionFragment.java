/*
 * Shows one tutorial's introduction text and a two-column grid of recommended courses, for the id
 * passed in the "glid" argument. When the base class calls startLoading, the fragment shows the
 * loading panel, reads the id, builds the list, presenter and adapter, and then asks the presenter
 * for the data. The presenter reports back through onSuccess or onFail. onSuccess refills the list
 * the adapter reads and hides the loading panel.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsContract;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：详情/视频教程/课程简介
 */
public class TutorialsIntroductionFragment extends FragmentBase implements OnlineTutorialsDetailsContract.VideoIntroductionView {

    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * The adapter holds this same list instance, so onSuccess refills it in place instead of
     * replacing it; a new list would not reach the adapter.
     */
    List<OnlineTutorialsBean.VideoRecommendBean.ListBean> recommendList;//推荐课程

    private RecommendCourseAdapter mAdapter;
    private OnlineTutorialsDetailsContract.Presenter presenter;

    private String mGlid;

    public TutorialsIntroductionFragment() {
    }

    /**
     * Reads the Bundle that newInstance stores; a fragment created without those arguments gets a
     * null bundle here.
     */
    private void getIntentData() {
        Bundle bundle = getArguments();
        mGlid = bundle.getString("glid");
    }

    /**
     * Must run before initPageView, because the adapter is built over recommendList. Setting this
     * fragment as the presenter's view is what routes results to onSuccess and onFail.
     */
    private void initPageData() {
        recommendList = new ArrayList<>();
        presenter = new OnlineTutorialsDetailsPresenter(getContext());
        ((OnlineTutorialsDetailsPresenter) presenter).setView(this);
    }

    private void initPageView() {
        mAdapter = new RecommendCourseAdapter(getActivity(), recommendList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The id goes under "glid", the same key getIntentData reads back.
     */
    public static TutorialsIntroductionFragment newInstance(String glid) {
        Bundle args = new Bundle();
        args.putString("glid", glid);

        TutorialsIntroductionFragment fragment = new TutorialsIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tutorials_introduction;
    }

    /**
     * The request is sent last so the list, adapter and presenter already exist when a result
     * arrives.
     */
    @Override
    protected void startLoading() {
        super.startLoading();
        mLlRefresh.setVisibility(View.VISIBLE);

        getIntentData();
        initPageData();
        initPageView();

        presenter.getVideoIntroduction(mGlid);
    }


    @Override
    public void onFail(String errorMsg) {
        ToastUtil.toastCenter(getContext(), errorMsg);
    }

    /**
     * A null or empty introduction shows a placeholder text. A null or empty recommendData still
     * clears the list, so a grid that held 4 courses drops to 0.
     */
    @Override
    public void onSuccess(String introduction, List<OnlineTutorialsBean.VideoRecommendBean.ListBean> recommendData) {
        mTvIntroduction.setText(TextUtils.isEmpty(introduction) ? "暂无简介" : introduction);
        recommendList.clear();
        if (!CommonUtil.isListEmpty(recommendData)) {
            recommendList.addAll(recommendData);
        }
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    /**
     * Hides the panel that startLoading made visible.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
    }
}
