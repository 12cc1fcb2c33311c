/*
 * Shows one kind of after-class item, chosen by the "type" argument, as a refreshable list
 * filtered by an organization id that starts empty. loadData wires the views and the presenter,
 * then asks for cached data and a fresh first page. The presenter answers through the contract's
 * view methods, which fill dataBeanList, the organization filter list and the activity's tab
 * count. Tapping an item marks it read locally and opens its detail screen. Picking an
 * organization in the popup sets orgId and reloads from the first page.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.StuAfterClassListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.NoticeDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.stu_after_class.stu_message_notice.StuMessageNoticeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.LittleQuestionDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_stu.OrgListAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.common_recycler.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StuAfterClassFragment extends FragmentBase implements StuAfterClassContract.View {

    public static final String TYPE_NOTICE = "00";
    public static final String TYPE_QB = "01";
    public static final String TYPE_HOMEWORK = "02";
    /**
     * Filled from the arguments in init; until then it is empty and matches none of the TYPE
     * constants.
     */
    private String mType = "";
    private KProgressHUD mHud;
    private CommonRecyclerViewHolder holder;
    private StuAfterClassContract.Presenter presenter;
    private StuAfterClassAdapter mAdapter;
    private List<StuAfterClassListBean.DataBean> dataBeanList = new ArrayList<>();
    private OrgListAdapter orgAdapter;
    private List<ExamSelectBean.DataBean> mScreenDataList = new ArrayList<>();
    /**
     * Empty means no organization filter. It goes with mType into every presenter request, and
     * only the popup in showOrgDialog changes it.
     */
    private String orgId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stu_after_class;
    }

    /**
     * Keeping the type in the arguments lets it survive when the system recreates the fragment.
     */
    public static StuAfterClassFragment newInstance(String type) {
        StuAfterClassFragment f = new StuAfterClassFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected Unbinder bindViews(View rootView) {
        holder = new CommonRecyclerViewHolder(rootView);
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // init must run first, because it reads mType and creates the presenter that the next two
        // calls use.
        init();
        presenter.getStuAfterClassListCache(orgId, mType);
        presenter.getStuAfterClassList(false, orgId, mType);
    }

    private void init() {
        holder.llLoading.setVisibility(View.VISIBLE);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        // Nothing in this class assigns presenter except setPresenter, so the loads that follow
        // rely on that method being called while this object is built.
        new StuAfterClassPresenter(this, getContext());
        mHud = HUDUtils.create(getContext());
        holder.ivNoData.setImageResource(R.mipmap.daiban_null_ico);
        holder.tvNoData.setText("您所在的机构尚未发布内容");
        // With this off, load more cannot start while the list does not fill the screen.
        holder.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        holder.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getStuAfterClassList(true, orgId, mType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getStuAfterClassList(false, orgId, mType);
            }
        });
        mAdapter = new StuAfterClassAdapter(dataBeanList);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new StuAfterClassAdapter.OnClickListener() {
            @Override
            public void onHomeworkItemClick(int pos) {
                // A readflg of "00" becomes "01" on the local item and only that row is redrawn,
                // so the list updates before the detail screen opens. The notice and question bank
                // handlers repeat this step.
                if ("00".equals(dataBeanList.get(pos).readflg)) {
                    dataBeanList.get(pos).readflg = "01";
                    mAdapter.notifyItemChanged(pos);
                }

                Intent intent = new Intent(getContext(), HomeworkDetailsActivity.class);
                intent.putExtra("homework_id", dataBeanList.get(pos).id);
                if (TextUtils.equals(dataBeanList.get(pos).sample, "00")) {
                    intent.putExtra("example_flg", true);
                }
                // onActivityResult checks this request code and refreshes on RESULT_OK. The
                // question bank handler uses startActivity, so it gets no such refresh.
                startActivityForResult(intent, 17106);
            }

            @Override
            public void onNewNoticeBarClick() {
                Intent intent = new Intent(getContext(), StuMessageNoticeActivity.class);
                startActivityForResult(intent, 17106);
            }

            @Override
            public void onNoticeItemClick(int pos) {
                if ("00".equals(dataBeanList.get(pos).readflg)) {
                    dataBeanList.get(pos).readflg = "01";
                    mAdapter.notifyItemChanged(pos);
                }

                Intent intent = new Intent(getContext(), NoticeDetailsActivity.class);
                intent.putExtra("notice_id", dataBeanList.get(pos).id);
                intent.putExtra("send_flg", "01");
                startActivityForResult(intent, 17106);
            }

            @Override
            public void onQbItemClick(int pos) {
                if ("00".equals(dataBeanList.get(pos).readflg)) {
                    dataBeanList.get(pos).readflg = "01";
                    mAdapter.notifyItemChanged(pos);
                }

                Intent intent = new Intent(getContext(), LittleQuestionDetailsActivity.class);
                intent.putExtra("stu_flg", true);
                intent.putExtra("question_bank_id", dataBeanList.get(pos).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
        setDataStatus();
    }

    @Override
    public boolean isViewFinished() {
        // True once the fragment has no activity or the activity is finishing; showLoading checks
        // it so the HUD is not shown on a closing window.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        // Clearing the list before setDataStatus makes the no-data view appear, because that view
        // depends only on the list being empty.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
    }

    @Override
    public void noMoreData(boolean hasAddData) {
        if (hasAddData) {
            // SmartRefreshLayout's finishLoadMore(delayed, success, noMoreData) ends the load-more
            // after 1 ms, marks it successful and flags that no more data follows.
            holder.smartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            holder.smartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so returning from a detail screen without RESULT_OK leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 17106) {
            refresh();
        }
    }

    /**
     * Shows the HUD and reloads the first page with the current orgId and type; setDataStatus
     * dismisses the HUD when the answer arrives.
     */
    public void refresh() {
        showLoading(true);
        presenter.getStuAfterClassList(false, orgId, mType);
    }

    @Override
    public void setAllOrgList(List<StuAfterClassListBean.EveryOrgNumBean> list) {
        // With a null list or only one organization, the filter button stays hidden.
        if (getActivity() instanceof StuAfterClassActivity) {
            ((StuAfterClassActivity) getActivity()).setScreenVisibility(list != null && list.size() > 1);
        }

        // Created once; later calls refill mScreenDataList and notify this same adapter.
        if (orgAdapter == null) {
            orgAdapter = new OrgListAdapter(getContext(), mScreenDataList);
        }
        mScreenDataList.clear();
        int totalNun = 0;

        if (!CommonUtil.isListEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                totalNun += list.get(i).num;
                mScreenDataList.add(new ExamSelectBean.DataBean(list.get(i).orgid, list.get(i).num, list.get(i).oname));
            }
        }
        // Example: organizations with num 3 and 5 give a total of 8, and the list becomes [all
        // organizations 8, first, second], with an empty orgid at position 0. A null or empty list
        // still yields this one entry with total 0.
        mScreenDataList.add(0, new ExamSelectBean.DataBean("", totalNun, "全部机构"));
        orgAdapter.notifyDataSetChanged();
        // Position 0 is selected only while no organization filter is set.
        if (TextUtils.isEmpty(orgId)) {
            orgAdapter.setSelectedPosition(0);
        }
    }

    @Override
    public void setNewNoticeNum(int num) {
        if (num > 0) {
            StuAfterClassListBean.DataBean data = new StuAfterClassListBean.DataBean();
            // A synthetic row of type "10" carrying the count goes to the head of the list;
            // nothing is added when num is zero or negative.
            data.type = "10";
            data.mTopNoticeNum = num;
            dataBeanList.add(0, data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTotalNum(int num) {
        if (getActivity() instanceof StuAfterClassActivity) {
            StuAfterClassActivity activity = (StuAfterClassActivity) getActivity();
            // The index follows the page order set in the activity: notices 0, question bank 1,
            // homework 2. Any other type updates no tab.
            switch (mType) {
                case TYPE_HOMEWORK:
                    activity.updateTabNum(2, num);
                    break;
                case TYPE_QB:
                    activity.updateTabNum(1, num);
                    break;
                case TYPE_NOTICE:
                    activity.updateTabNum(0, num);
                    break;
            }
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isViewFinished()) return;
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    public void showOrgDialog(View v) {
        // Stays null until setAllOrgList first runs, so the filter does nothing before the
        // organization list has arrived.
        if (orgAdapter == null) return;
        // A tap while the popup is open closes it instead of opening another.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), null, v, orgAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    // position indexes mScreenDataList directly, so choosing entry 0 sets orgId to
                    // "" and removes the filter.
                    orgId = mScreenDataList.get(position).getOrgid();
                    refresh();
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<StuAfterClassListBean.DataBean> list, boolean hasAddData) {
        // hasAddData false marks a first page, which replaces the list; true appends a further
        // page.
        if (!hasAddData) {
            dataBeanList.clear();
        }

        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        MyApplication.updateAfterclassTime();
        setDataStatus();
    }

    /**
     * 设置列表的展示状态
     */
    private void setDataStatus() {
        // Runs after success, failure and empty results alike, ending every loading indicator
        // before deciding whether the no-data view shows.
        holder.llLoading.setVisibility(View.GONE);
        if (mHud.isShowing()) mHud.dismiss();
        if (holder.smartRefreshLayout.isRefreshing()) holder.smartRefreshLayout.finishRefresh();
        if (holder.smartRefreshLayout.isLoading()) holder.smartRefreshLayout.finishLoadMore();
        // The synthetic notice row from setNewNoticeNum counts as content here, so that row alone
        // keeps the no-data view hidden.
        holder.llNoData.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(StuAfterClassContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
