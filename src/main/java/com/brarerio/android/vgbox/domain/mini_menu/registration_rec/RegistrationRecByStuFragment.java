/*
 * Shows registration records grouped by student in a pull-to-refresh list and opens a detail
 * screen for a tapped row. onViewCreated builds a RegistrationRecByStuPresenter, wires the list
 * and requests the first page. The presenter answers through getListDataSuccess, getListDataFail,
 * noMoreData and onNeedHandleNum. The first three update mDataBeans, the adapter and the refresh
 * indicators, and return early once isViewFinished is true. The pending count is passed on to the
 * hosting activity when it implements IFragmentInterface.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.brarerio.android.vgbox.bean.StuRegistrationRec;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.campaign_survey.PayDetailsActivity;
import com.brarerio.android.vgbox.presentation.collage_course.tea.OneStatusMemberOrderInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class RegistrationRecByStuFragment extends Fragment implements RegistrationRecContact.ByStuRecView {
    /**
     * Null until onViewCreated builds the presenter, so no list request can be made before then.
     */
    RegistrationRecContact.RegistrationRecPresenter presenter;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Set only when the attached context implements IFragmentInterface. Otherwise onNeedHandleNum
     * drops the count.
     */
    IFragmentInterface host;
    private Unbinder unbinder;
    private View view;
    /**
     * Typed as Object, but it only ever receives StuRegistrationRec.DataBean rows from
     * getListDataSuccess. It is cleared on refresh and appended to on load-more, and item clicks
     * index into it by position.
     */
    private List<Object> mDataBeans;
    private RegistrationRecAdapter adapter;

    @Override
    public boolean isViewFinished() {
        // Results arrive asynchronously, so view updates are skipped once the activity is gone or
        // finishing, or the fragment's views have been unbound.
        return getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null;
    }

    @Override
    public void setPresenter(RegistrationRecContact.RegistrationRecPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_registration_list, container, false);
        // The unbinder is kept for onDestroyView, which nulls the bound fields. isViewFinished
        // relies on those fields being null.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IFragmentInterface){
            host = (IFragmentInterface) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before initRecyclerView so that the adapter and the click handler work on this
        // list.
        mDataBeans = new ArrayList<>();

        mTvEmptyView.setText("暂无报名学员");

        // the presenter registers itself through setPresenter
        new RegistrationRecByStuPresenter(this);
        initRecyclerView();
        // The first request is a refresh rather than a load-more, which lets the presenter show
        // cached rows before the network answer arrives.
        this.presenter.getListData(false);

    }

    private void initRecyclerView() {
        adapter = new RegistrationRecAdapter(getActivity(), mDataBeans, 0);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.addItemDecoration(new DividerDecoration(getActivity(), 67, 0));
        mRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(Object o, int position) {
                // The cast holds because getListDataSuccess adds only StuRegistrationRec.DataBean
                // rows.
                StuRegistrationRec.DataBean dataBean = (StuRegistrationRec.DataBean) mDataBeans.get(position);
                // Zeroes the row's unread count locally and rebinds only that row, without
                // reloading the list.
                dataBean.unread=0;
                adapter.notifyItemChanged(position);

                // Both screens receive the row's arid and the org's K12 flag. Only the order info
                // screen is started for a result, so only returning from it can trigger the
                // refresh in onActivityResult.
                if ("08".equals(dataBean.groupstatus)){//08,去付款详情
                    Intent intent = new Intent(getActivity(), PayDetailsActivity.class);
                    intent.putExtra("arg_collage_course_ar_id",dataBean.arid);
                    intent.putExtra("arg_if_org_k12",UserRepository.getInstance().getUserBean().getOrgmap().getK12());
                    startActivity(intent);
                }else{
                    Intent intent1 = new Intent(getActivity(), OneStatusMemberOrderInfoActivity.class);
                    intent1.putExtra("arg_collage_course_group_id",dataBean.arid);
                    intent1.putExtra("arg_if_org_k12",UserRepository.getInstance().getUserBean().getOrgmap().getK12());

                    // onActivityResult does not compare this request code. Any RESULT_OK reply
                    // refreshes the list.
                    startActivityForResult(intent1,17055);
                }

            }
        });

        // Load-more is unavailable while the rows do not fill the list.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that noMoreData may have set, so load-more works
                // again after a pull.
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getListData(true);
            }
        });
    }

    @Override
    public void onNeedHandleNum(int needHandleNum) {
        if (host != null) {
            host.onNeedHandleNum(needHandleNum);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null. isViewFinished then sees a null
        // mRefreshLayout, and late presenter callbacks return early.
        unbinder.unbind();
    }

    public static RegistrationRecByStuFragment newInstance() {

        Bundle args = new Bundle();

        RegistrationRecByStuFragment fragment = new RegistrationRecByStuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(boolean visible) {
        if (isViewFinished()) {
            return;
        }
        // The loading state is shown by toggling mLlRefresh; mPb is not touched.
        mLlRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getListDataSuccess(List<StuRegistrationRec.DataBean> list, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }

        // A refresh replaces the rows and a load-more appends them. For example, with 30 rows
        // shown, a load-more returning 12 leaves 42 rows, while a refresh returning 12 leaves 12.
        showLoading(false);
        if (!isLoadMore) {
            mDataBeans.clear();
        }
        if (!CommonUtil.isListEmpty(list)) {
            mDataBeans.addAll(list);
        }
        adapter.notifyDataSetChanged();
        noData();
    }

    /**
     * Ends whichever indicator is running, load-more or refresh, then shows the empty text only
     * when no rows remain. Within this class it runs only after the caller has checked
     * isViewFinished.
     */
    @Override
    public void noData() {
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
        if (CommonUtil.isListEmpty(mDataBeans)) {
            mTvEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) {
            return;
        }
        // Stops further load-more until the next pull refresh clears the flag.
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void getListDataFail(String s) {
        if (isViewFinished()) {
            return;
        }

        showLoading(false);
        // Rows already shown stay in place on failure. Only the toast, the loading row and the
        // indicators change.
        ToastUtil.toastCenter(getActivity(), s);

        noData();

    }

    /**
     * Callbacks for the hosting activity, which onAttach picks up only if the activity implements
     * this interface.
     */
    public interface IFragmentInterface {
        void isEmpty(boolean isEmpty);

        void onNeedHandleNum(int num);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh starts a pull refresh, which goes through the refresh listener and reloads
        // from the first page.
        if (resultCode == Activity.RESULT_OK){
            mRefreshLayout.autoRefresh();
        }
    }
}
