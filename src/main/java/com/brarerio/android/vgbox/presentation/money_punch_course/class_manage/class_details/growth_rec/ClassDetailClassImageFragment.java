/*
 * Shows a class's image and comment records in a pull-to-refresh list on the class detail screen,
 * and reports the number of student entries to that screen. onViewCreated builds the list and
 * adapter, reads the class id from the arguments, creates the presenter, wires the listeners and
 * asks for the first page. The presenter answers through the view callbacks. These fill mDataList,
 * the list shared with the adapter. Most of them then call setDataStatus, which settles the
 * refresh state, the empty view and the student count.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.growth_rec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.home.tea_review.single_detail.TeaReviewSingleDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.OrgClassImageListModuleAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class.OrgClassImageClassContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageSelectStuActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.OrgClassImageClass1V1Presenter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailClassImageFragment extends Fragment implements OrgClassImageClassContract.GetListModuleByClassView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    /**
     * The adapter holds this same list, so it is edited in place and every change is followed by
     * notifyDataSetChanged.
     */
    private List<ClassImageListModuleBean.DataBean> mDataList;    //公共的数据
    private OrgClassImageListModuleAdapter mAdapter;
    private KProgressHUD mHud;
    /**
     * Recomputed in setDataStatus from the loaded modules. It decides whether the add-comment
     * screen can be opened.
     */
    private int mStudentCount = 0;    //本班用于评论的学员数
    private String claid;

    /**
     * Set only through setPresenter. While it is null, refreshData does nothing.
     */
    private OrgClassImageClassContract.GetListModuleByClassPresenter mPresenter;
    private Unbinder unbinder;



    private void initData() {
        // Fails if the fragment was created without arguments, so instances should come from
        // newInstance.
        claid = getArguments().getString("arg_claid");

        // the presenter registers itself through setPresenter
        new OrgClassImageClass1V1Presenter(this);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passes true to ask for the next page. refreshData passes false for a fresh first
                // page.
                mPresenter.getOrgClassImageListModuleByClass(true);
            }
        });
        mAdapter.setOnItemClickListener(new OrgClassImageListModuleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, String stuid, String stuname, String classid, String classname, String imgcount, String itemid, String cnid) {
                // Its result comes back through onActivityResult, where an OK result with
                // UPDATE_CLASS_IMAGE reloads the list.
                TeaReviewSingleDetailActivity.startActivityForResult(ClassDetailClassImageFragment.this, itemid, RequestCode.UPDATE_CLASS_IMAGE);
            }

            @Override
            public void onItemLongClick(View v, int groupPosition) {

            }

            @Override
            public void onNoWeekOrMonthDataClick() {
                // mStudentCount comes from the last setDataStatus. Before the first load completes
                // it is 0, so the toast is shown instead.
                if (mStudentCount > 0) {
                    Intent intent = new Intent(getActivity(), ClassImageSelectStuActivity.class);
                    intent.putExtra("comment_type", "02");
                    intent.putExtra("class_id", claid);
                    intent.putExtra("arg_claid", claid);
                    intent.putExtra("view_type", "00");
                    intent.putExtra("page_title", "添加影像·评语");
                    // Started from the host activity, so the result for COMMIT_HOMEWORK_CODE is
                    // delivered to that activity, not to this fragment's onActivityResult.
                    getActivity().startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
                } else {
                    ToastUtil.toastCenter(getActivity(), "暂无学员，无法发送课堂影像");
                }
            }
        });
    }

    private void initView() {
        mHud = HUDUtils.create(getActivity());
        mDataList = new ArrayList<>();
        mAdapter = new OrgClassImageListModuleAdapter(getActivity(), mDataList, 1);
        CommonUtil.initVerticalRecycleView(getActivity(),mRvRecord,true,R.drawable.recycler_view_divider_bg_height_15,R.drawable.recycler_view_divider_bg_height_6);
        // 100 dp is converted to pixels for the current screen density.
        mRvRecord.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(),100)));
        mRvRecord.setAdapter(mAdapter);
    }

    /**
     * 新建实例
     *
     * @param classId 班级id
     * @return 新的fragment
     */
    public static ClassDetailClassImageFragment newInstance(String classId) {
        Bundle args = new Bundle();
        args.putString("arg_claid", classId);
        ClassDetailClassImageFragment fragment = new ClassDetailClassImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called after every response except noMoreData.
     */
    private void setDataStatus() {
        showLoading(false);
        // A response can arrive after onDestroyView has cleared the bound views; this check skips
        // the view updates then, but the count below still runs.
        if (mRefreshLayout != null) {
            mLlRefresh.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (mDataList.size() > 0) {
                mTvEmptyView.setVisibility(View.GONE);
            } else {
                mTvEmptyView.setVisibility(View.VISIBLE);
            }
        }
        // Example: modules holding 3 entries, a null list and 2 entries give numStu 5. The count
        // is updated only when the host is ClassDetailActivity; under any other host mStudentCount
        // keeps its previous value.
        if (getActivity() instanceof ClassDetailActivity) {
            int numStu = 0;
            for (ClassImageListModuleBean.DataBean m : mDataList) {
                if (null == m.getList()) {
                    continue;
                }
                numStu += m.getList().size();
            }
            mStudentCount = numStu;
            ((ClassDetailActivity) getActivity()).updateClassImageCount(numStu);
        }
    }

    @Override
    public String getClassId() {
        return claid;
    }

    private boolean mSendRecordFlag;

    @Override
    public void getListDataFail(String msg) {
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public boolean isViewFinished() {
        // Counts as finished when detached from an activity or when the activity is closing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        // Emptying the shared list before setDataStatus makes the empty view appear and the
        // reported count drop to 0.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result only reaches the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.UPDATE_CLASS_IMAGE) {
            mSendRecordFlag = true;
            refreshData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Clears the bound view fields. Later callbacks then find mRefreshLayout null and skip
        // view work.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters. initView creates mAdapter, which initListener uses. initData creates the
        // presenter before refreshData, which would otherwise return early.
        initView();
        initData();
        initListener();
        refreshData();
    }


    public void refreshData() {
        if (isViewFinished() || mRefreshLayout == null || mPresenter == null) {
            return;
        }
        // Re-enables load-more after noMoreData switched it off, then requests the first page
        // again.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageListModuleByClass(false);
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isViewFinished() && mHud != null) {
            return;
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<ClassImageListModuleBean.DataBean> list, boolean isLoadMore) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A fresh load replaces the list and a load-more appends to it. For example, 10 shown
        // items plus 5 loaded gives 15.
        if (!isLoadMore) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(OrgClassImageClassContract.GetListModuleByClassPresenter presenter) {
        mPresenter = presenter;
    }
}
