/*
 * Shows a teacher's growth-track records in a pull-to-refresh list and serves as the view side of
 * the OrgClassImageTeacher contract. onViewCreated builds the list, reads the uid argument and
 * creates the presenter, which hands itself back through setPresenter. It then wires refresh and
 * load-more and asks for the first page. The presenter's callbacks change mDataList, which is also
 * given to the adapter. setDataStatus then ends the refresh animations, toggles the empty text and
 * reports the total image count to the host activity under tab index 2.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.OrgClassImageListModuleAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher.OrgClassImageTeacherContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher.OrgClassImageTeacherPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

public class TeaGrowthTrackFragment extends Fragment implements OrgClassImageTeacherContract.GetListModuleByTeacherView{
    private Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private String mUId;
    private OrgClassImageTeacherContract.GetListModuleByTeacherPresenter mPresenter;
    private KProgressHUD mHud;
    private List<ClassImageListModuleBean.DataBean> mDataList;
    private OrgClassImageListModuleAdapter mAdapter;
    /**
     * Set only when the host activity implements TabNumInterface; while it stays null,
     * setDataStatus skips the count report.
     */
    private TabNumInterface tabNumInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TabNumInterface){
            tabNumInterface = (TabNumInterface) context;
        }
    }

    public TeaGrowthTrackFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_growth_track, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initView must create mDataList and mAdapter before any callback fills
        // them, and initData must create the presenter so that mPresenter is set before the first
        // request below.
        initView();
        initData();
        initListener();
        // Passing false asks for the first page, which replaces rather than appends to the list.
        mPresenter.getOrgClassImageListModuleByTeacher(false);
    }

    private void initData() {
        // Relies on the fragment having been made through newInstance; built with the bare
        // constructor, getArguments returns null and this line throws.
        mUId = getArguments().getString("arg_uid");
        // the presenter registers itself through setPresenter
        new OrgClassImageTeacherPresenter(this);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by noMoreData, so load-more works again after a
                // pull-to-refresh.
                refreshLayout.setNoMoreData(false);
                mPresenter.getOrgClassImageListModuleByTeacher(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passing true makes getListDataSuccess append the page instead of clearing the
                // list.
                mPresenter.getOrgClassImageListModuleByTeacher(true);
            }
        });
    }

    private void initView() {
        mHud = HUDUtils.create(getActivity());
        mDataList = new ArrayList<>();
        // The adapter gets mDataList itself, and each later change to that list is followed by
        // notifyDataSetChanged.
        mAdapter = new OrgClassImageListModuleAdapter(getActivity(), mDataList, 2);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvRecord, true, R.drawable.recycler_view_divider_bg_height_15, R.drawable.recycler_view_divider_bg_height_6);
        mRvRecord.setAdapter(mAdapter);
        // Adds 100 dp, converted to pixels for this screen, as footer spacing below the list.
        mRvRecord.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(),100)));
    }

    @Override
    public void setPresenter(OrgClassImageTeacherContract.GetListModuleByTeacherPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        // Skips the HUD once the activity is gone or finishing and mHud exists.
        if(isViewFinished()&&mHud!=null){
            return;
        }
        if(show){
            mHud.show();
        }else{
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return getActivity()==null|| getActivity().isFinishing();
    }

    @Override
    public void getListDataSuccess(List<ClassImageListModuleBean.DataBean> list, boolean loadmore) {
        // A refresh replaces the list, while load-more appends: 10 shown items plus a 5-item page
        // give 15.
        if (!loadmore) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // A failure keeps the current items, so the empty text appears only if the list was
        // already empty.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(),msg);
    }

    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public String getUId() {
        return mUId;
    }

    /**
     * Stores uid under "arg_uid", the same key initData reads back.
     */
    public static TeaGrowthTrackFragment newInstance(String uid) {

        Bundle args = new Bundle();
        args.putString("arg_uid",uid);
        TeaGrowthTrackFragment fragment = new TeaGrowthTrackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setDataStatus() {
        showLoading(false);
        // View fields are null after unbind, so a callback arriving after onDestroyView skips the
        // view updates but still reports the count.
        if (mLlRefresh != null) {
            mLlRefresh.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (mDataList.size() > 0) {
                mTvEmptyView.setVisibility(View.GONE);
            } else {
                mTvEmptyView.setVisibility(View.VISIBLE);
            }
        }

        if (tabNumInterface != null){
            int num = 0;
            // Counts inner items, not modules: modules holding 3 and 4 images report 7, and a
            // module whose list is null adds 0.
            for (ClassImageListModuleBean.DataBean listBean : mDataList) {
                if (listBean.getList() != null) {
                    num += listBean.getList().size();
                }
            }
            tabNumInterface.onNumUpdate(2,num);
        }
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null) {
            // Ends load-more after a 1 ms delay, marks it successful and sets the no-more-data
            // state, which onRefresh clears again.
            mRefreshLayout.finishLoadMore(1, true, true);
        }
    }
}
