/*
 * Shows the registrations gathered through links as a paged list with pull-to-refresh and
 * load-more, backed by a presenter. onViewCreated registers with EventBus, creates the presenter,
 * builds the RecyclerView and asks for the first page. The presenter answers through
 * getListDataSuccess, getListDataFail and noMoreData. Each answer updates mDataBeans, which the
 * adapter was built with; noData then closes the refresh or load-more state and tells the host
 * whether the list is empty. An item click opens a detail screen chosen by the record's flags, or
 * the survey list for that record.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.campaign_survey.CampaignSurveyActivity;
import com.brarerio.android.vgbox.bean.RegistrationRecLinkBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectManageEvent;
import com.brarerio.android.vgbox.event.CreateInformationEvent;
import com.brarerio.android.vgbox.presentation.campaign_custom.CustomCampaignDetailActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.NewCampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通过链接报名的记录列表
 */
public class RegistrationRecByLinkFragment extends Fragment implements RegistrationRecContact.ByLinkRecView {
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Assigned only in setPresenter; every list request goes through it.
     */
    RegistrationRecContact.RegistrationRecPresenter presenter;

    private Unbinder unbinder;
    private View view;

    private List<Object> mDataBeans;
    private RegistrationRecAdapter adapter;
    /**
     * Holds the host activity when it implements the interface, and null otherwise. noData checks
     * for null before calling it.
     */
    RegistrationRecByStuFragment.IFragmentInterface fragmentInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, fragmentInterface stays null and emptiness
        // is not reported.
        if (context instanceof RegistrationRecByStuFragment.IFragmentInterface) {
            fragmentInterface = (RegistrationRecByStuFragment.IFragmentInterface) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop reaching the fragment once
        // its views are unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe
    public void onRefresh(BaseEvent event) {
        // Any other BaseEvent type is ignored.
        if (event instanceof CreateInformationEvent ||
                event instanceof CollectManageEvent) {
            mRv.smoothScrollToPosition(0);
            // autoRefresh runs the refresh listener set in initRecyclerView, which reloads the
            // first page.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);//作用于onRefresh(BaseEvent event)
        // A new list is made on each view creation. It is passed to the adapter and then changed
        // in place, never replaced.
        mDataBeans = new ArrayList<>();
        mTvEmptyView.setText("暂无报名拼团");

        // The constructed presenter is not stored here. getListData on the lines below relies on
        // presenter having been set through setPresenter by this point.
        new RegistrationRecByLinkPresenter(this);
        initRecyclerView();

        // false asks for the first page, which replaces the list on success.
        presenter.getListData(false);
    }

    private void initRecyclerView() {
        adapter = new RegistrationRecAdapter(getActivity(), mDataBeans, 1);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(adapter);

        //刷新加载
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the end-of-data flag that noMoreData sets, so load-more works again after
                // a refresh.
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // true makes getListDataSuccess append to the list instead of clearing it.
                presenter.getListData(true);
            }
        });

        //adapter监听
        adapter.setListener(new RegistrationRecAdapter.OnClickListener() {
            @Override
            public void onClickItem(int position) {
                //点击条目进入详情
                RegistrationRecLinkBean.DataBean bean = (RegistrationRecLinkBean.DataBean) mDataBeans.get(position);
                // Only DataBean items are added to mDataBeans here, so the cast above holds.
                // Routing: activityflg "01" with templetflg "01" opens the custom campaign detail;
                // "01" with any other templetflg opens the template detail; "02" opens the collage
                // course detail; any other value, null included, opens the news detail.
                Intent intent = null;

                if (TextUtils.equals("01", bean.activityflg)) {//活动
                    if (TextUtils.equals("01", bean.templetflg)) {//自定义活动
                        intent = new Intent(getActivity(), CustomCampaignDetailActivity.class);
                    } else {//非自定义活动
                        intent = new Intent(getActivity(), NewCampaignTemplateDetailActivity.class);
                    }
                } else if ("02".equals(bean.activityflg)) {//拼团
                    intent = new Intent(getActivity(), CollageCourseDetailActivity.class);
                } else {
                    intent = new Intent(getActivity(), NewsDetailActivity.class);
                }

                // Each branch gets the same three extras, whichever screen is opened.
                intent.putExtra("arg_grouping_num", bean.groupingnum);//拼团
                intent.putExtra("arg_nid", bean.nid);
                intent.putExtra("arg_org_name", UserRepository.getInstance().getCurrentOName());
                startActivityForResult(intent, RequestCode.DELETE_INFO_NEWS);
            }

            @Override
            public void onClickToRecList(int position) {
                //进入报名搜集列表
                RegistrationRecLinkBean.DataBean bean1 = (RegistrationRecLinkBean.DataBean) mDataBeans.get(position);
                // Opened with startActivity, so no result comes back, unlike the detail screens
                // above.
                Intent intent1 = new Intent(getActivity(), CampaignSurveyActivity.class);

                intent1.putExtra("sign_up_count", bean1.activitynum);//报名人数
                intent1.putExtra("arg_nid", bean1.nid);
                intent1.putExtra("cam_title", bean1.title);
                intent1.putExtra("arg_cam_or_course_flag", bean1.activityflg);
                intent1.putExtra("arg_org_name", UserRepository.getInstance().getCurrentOName());
                intent1.putExtra("arg_org_id", UserRepository.getInstance().getCurrentOId());
                startActivity(intent1);
            }
        });
    }

    public static RegistrationRecByLinkFragment newInstance() {
        // The Bundle is empty; this file reads no arguments back.
        Bundle args = new Bundle();
        RegistrationRecByLinkFragment fragment = new RegistrationRecByLinkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //RegistrationRecContact.ByLinkRecView
    @Override
    public void getListDataFail(String msg) {
        // Callbacks may arrive after the view is gone. Like the other presenter callbacks here,
        // this one returns early in that case.
        if (isViewFinished()) {
            return;
        }

        showLoading(false);
        ToastUtil.toastCenter(getActivity(), msg);

        // Closes the refresh or load-more state and sets the empty view from whatever data is
        // already held.
        noData();
    }

    @Override
    public boolean isViewFinished() {
        // getActivity() returns null once the fragment is detached.
        // getView() returns null once the fragment's view has been destroyed.
        return getActivity() == null || getActivity().isFinishing() || getView() == null;
    }

    @Override
    public void noData() {
        // The empty view shows only when no records are held, for example after a failed first
        // load.
        if (!CommonUtil.isListEmpty(mDataBeans)) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }

        // When a refresh is not running, the load-more state is the one that gets finished.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        if (fragmentInterface != null) {
            // When true, the host swaps in its empty layout.
            fragmentInterface.isEmpty(CommonUtil.isListEmpty(mDataBeans));
        }
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) {
            return;
        }
        // Turns off further load-more until the next pull-to-refresh resets the flag.
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void setPresenter(RegistrationRecContact.RegistrationRecPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean visible) {
        if (isViewFinished()) {
            return;
        }

        mLlRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    @Override
    public void getListDataSuccess(List<RegistrationRecLinkBean.DataBean> beans, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }

        showLoading(false);

        // A refresh replaces the list and load-more appends to it. Example: with 10 held, a
        // refresh that returns 10 leaves 10, a load-more that returns 10 leaves 20, and a null or
        // empty result adds nothing.
        if (!isLoadMore) mDataBeans.clear();

        if (!CommonUtil.isListEmpty(beans)) {
            mDataBeans.addAll(beans);
        }

        // The whole list is redrawn because a refresh may have removed every row.
        adapter.notifyDataSetChanged();

        noData();
    }
}
