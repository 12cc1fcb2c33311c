/*
 * Shows a paged, pull-to-refresh list of after-class items (homework, notices and question-bank
 * entries) for the uid passed in the arguments, acting as the view of an OrgAfterClassPresenter.
 * initAndLoad builds the presenter, adapter and listeners, then requests the first page. Refresh
 * calls getTeaHomeworkList(false) and load-more calls getTeaHomeworkList(true), and results return
 * through getListDataSuccess, getListDataFail, noData, noMoreData and setTotalNum. Those callbacks
 * change the single dataBeanList shown by the adapter, then setDataStatus stops the refresh
 * animation and toggles the empty view. If the host activity implements TabNumInterface, it
 * receives the total count.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.homework_example_details.HomeworkExampleDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog.ReadReplyDialog;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.NoticeDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.notice_example_details.NoticeExampleDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.OrgAfterClassAdapter;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.OrgAfterClassContract;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.OrgAfterClassPresenter;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice.OrgMessageNoticeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.LittleQuestionDetailsActivity;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeaCourseScheduleFragment extends FragmentBase implements OrgAfterClassContract.View {

    public static final String HOMEWORK_TYPE = "02";
    private OrgAfterClassContract.Presenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private OrgAfterClassAdapter mAdapter;
    /**
     * The same instance is handed to mAdapter and only changed in place (clear, addAll, field
     * edits). Assigning a new list here would detach it from the adapter.
     */
    private List<AfterClassListBean.DataBean> dataBeanList;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    private String mType;
    /**
     * Request code for every detail screen opened with startActivityForResult from this list.
     */
    private static final int DETAILS_CODE = 2;
    /**
     * Null unless the host activity implements TabNumInterface; setTotalNum then does nothing.
     */
    private TabNumInterface tabNumInterface;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tea_after_class;
    }

    /**
     * The uid is stored under "arg_uid", and getUid() reads it back, returning null when no
     * arguments are set.
     */
    public static TeaCourseScheduleFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_uid", uid);

        TeaCourseScheduleFragment fragment = new TeaCourseScheduleFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initAndLoad() {
        super.initAndLoad();
        // The loading container stays visible until the first response reaches setDataStatus,
        // which hides it.
        mLlRefresh.setVisibility(View.VISIBLE);
        // The presenter field is assigned only through setPresenter, so initPageData must run before
        // the fetch below. initPageView must precede initPageListener because the listener is attached to
        // mAdapter.
        initPageData();
        initPageView();
        initPageListener();
        presenter.getTeaHomeworkList(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TabNumInterface) {
            this.tabNumInterface = (TabNumInterface) context;
        }
    }

    private void initPageData() {
        mType = "02";
        // The new presenter is not kept here; the field is filled only through its setPresenter
        // call back to this view.
        new OrgAfterClassPresenter(this, getContext());
    }

    private void initPageView() {
        // An existing list is reused rather than replaced, so items from an earlier view stay
        // until the next response clears them.
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        mAdapter = new OrgAfterClassAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(), 100)));
    }

    private void initPageListener() {
        mAdapter.setOnClickListener(new OrgAfterClassAdapter.OnClickListener() {
            @Override
            public void onHomeworkItemClick(int position) {
                // Example items pass the whole bean as Serializable and open without a result.
                // Real items pass only their id and expect a result under DETAILS_CODE. The cast
                // throws ClassCastException if the bean is not Serializable.
                if (dataBeanList.get(position).isExampleFlg) {
                    Intent intent = new Intent(getContext(), HomeworkExampleDetailsActivity.class);
                    intent.putExtra("example_bean", (Serializable) dataBeanList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), HomeworkDetailsActivity.class);
                    intent.putExtra("homework_id", dataBeanList.get(position).id);
                    startActivityForResult(intent, DETAILS_CODE);
                }
            }

            @Override
            public void onHomeworkReadReplyItemClick(int position) {
                // Example items have no read/reply dialog, so the click is ignored for them.
                if (dataBeanList.get(position).isExampleFlg) {
                    return;
                }
                new ReadReplyDialog(getContext(), dataBeanList.get(position).id);
            }

            @Override
            public void onNewNoticeBarClick() {
                startActivityForResult(new Intent(getContext(), OrgMessageNoticeActivity.class), DETAILS_CODE);
            }

            @Override
            public void onNoticeItemClick(int position) {
                // An unread notice ("00") is marked read ("01") locally, and its row rebinds
                // before the detail screen opens, with no reload of the list.
                if (TextUtils.equals(dataBeanList.get(position).readflg, "00")) {
                    dataBeanList.get(position).readflg = "01";
                    mAdapter.notifyItemChanged(position);
                }
                if (dataBeanList.get(position).isExampleFlg) {
                    Intent intent = new Intent(getContext(), NoticeExampleDetailsActivity.class);
                    intent.putExtra("notice_example_bean", (Serializable) dataBeanList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), NoticeDetailsActivity.class);
                    intent.putExtra("notice_id", dataBeanList.get(position).id);
                    intent.putExtra("send_flg", dataBeanList.get(position).sendflg);
                    startActivityForResult(intent, DETAILS_CODE);
                }
            }

            @Override
            public void onQbItemClick(int position) {
                Intent intent = new Intent(getContext(), LittleQuestionDetailsActivity.class);
                intent.putExtra("question_bank_id", dataBeanList.get(position).id);
                // An orgid of "-1" marks the question as an example entry for the detail screen.
                intent.putExtra("example_flg", TextUtils.equals(dataBeanList.get(position).orgid, "-1"));
                startActivityForResult(intent, DETAILS_CODE);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getTeaHomeworkList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getTeaHomeworkList(true);
            }
        });
    }

    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        // Only the animation that is actually running is finished, so a load-more response does
        // not touch the refresh header and vice versa.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty view shows whenever the list ends empty, e.g. after a refresh that returned no
        // items or a failed first load.
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getListDataSuccess(List<AfterClassListBean.DataBean> list, boolean isLoadMore) {
        // A response that arrives after the activity is gone or finishing is dropped without
        // touching views.
        if (isViewFinished()) {
            return;
        }
        // A refresh replaces the list and a load-more appends to it, e.g. 10 shown plus a page of
        // 10 gives 20 rows.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errorMsg) {
        if (isViewFinished()) {
            return;
        }
        // A failed refresh or first load empties the list, so the empty view shows alongside the
        // error toast, while a failed load-more keeps the items already shown.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        ToastUtil.toastCenter(getContext(), errorMsg);
        setDataStatus();
    }

    @Override
    public void setNewNoticeNum(int newNoticeNum) {

    }

    @Override
    public String getUid() {
        if (getArguments() != null) {
            return getArguments().getString("arg_uid");
        }
        return null;
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setPresenter(OrgAfterClassContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    /**
     * Clears the list and shows the empty view whether the request was a refresh or a load-more.
     */
    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isLoadMore) {
        // After a load-more, SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends
        // loading after 1 ms and flags that no more data remains. After a refresh, the flag is
        // reset to false so load-more works again.
        if (isLoadMore) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void setTotalNum(int i) {
        // This fragment always reports its count under tab index 3.
        if (tabNumInterface != null) {
            tabNumInterface.onNumUpdate(3, i);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending request registered with RxApiManager under this tag, which is
        // "appNoticeNewTeacherList" plus the current user's cache key suffix. The tag must match
        // the one used when the call was registered.
        RxApiManager.get().cancel("appNoticeNewTeacherList" + UserRepository.getInstance().getCacheKeySuffix());
    }
}
