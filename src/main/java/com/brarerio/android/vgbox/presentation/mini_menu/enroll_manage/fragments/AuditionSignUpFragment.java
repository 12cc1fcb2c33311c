/*
 * Lists students who are being followed up, with a keyword search, a three-state time sort, a
 * priority filter, pull-to-refresh and paging. Every query goes through
 * presenter.getAuditionSignUp with the current searchKey, timeFlg and priority fields, plus a
 * boolean that asks for the next page instead of the first. The presenter answers through the view
 * callbacks, which replace or extend dataBeanList (the same list object the adapter shows), notify
 * the adapter and end in setDataStatus to clear the loading indicators and toggle the empty view.
 * Tapping a row opens the follow-up record screen with request code 4, and its result triggers a
 * reload.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.EnrollManageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.EnrollManageContact;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.EnrollManagePresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record.FollowUpRecordActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AuditionSignUpFragment extends FragmentBase implements EnrollManageContact.AuditionSignUpView{

    /**
     * MIX_ORDER serves as the unsorted time flag, as the no-filter priority, and as the search key
     * of the first and reset queries.
     */
    private static final String MIX_ORDER = "";
    private static final String ASCENDING_ORDER = "asc";
    private static final String DESCENDING_ORDER = "desc";
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_sort_by_time)
    ImageView ivSortByTime;
    @BindView(R.id.tv_sort_by_time)
    TextView tvSortByTime;
    @BindView(R.id.rv_audition_sign_up)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.ll_priority)
    LinearLayout llPriority;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    /**
     * Shared with the adapter by reference; callbacks change it in place and never reassign it, so
     * the adapter always sees the current rows.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private AuditionSignUpAdapter adapter;
    private EnrollManageContact.Presenter presenter;
    private KProgressHUD mHud;
    //优先级类型
    private String priority;
    //筛选器
    private List<String> priorityList;
    //筛选适配器
    private ListOptionsAdapter priorityAdapter;
    //排序类型
    private String timeFlg;
    //搜索的关键字
    private String searchKey;

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listen_sign_up;
    }

    /**
     * Runs the setup once the fragment loads; during the first query the llRefresh loading view is
     * shown, not the HUD.
     */
    @Override
    protected void loadData() {
        super.loadData();
        llRefresh.setVisibility(View.VISIBLE);
        // Order matters. initPageData creates the presenter and HUD that the listeners and the first
        // query use, and initRecyclerView creates the adapter before initPageListener attaches its
        // click listener.
        initPageData();
        initRecyclerView();
        initPageListener();
        presenter.getAuditionSignUp(MIX_ORDER, timeFlg, priority, false);
    }

    private void initPageListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down half of Enter searches, so one press sends one query, and
                // returning false lets the EditText still handle the key.
                if(keyCode == KeyEvent.KEYCODE_ENTER && //是否为回车键
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    etSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(etSearch, getContext());
                    //查询事件处理
                    mHud.show();
                    searchKey = etSearch.getText().toString().trim();
                    presenter.getAuditionSignUp(searchKey, timeFlg, priority, false);
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change queries at once without the HUD, so typing sends one query per
                // edit and clearing the text also reloads.
                searchKey = etSearch.getText().toString().trim();
                presenter.getAuditionSignUp(searchKey, timeFlg, priority, false);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getAuditionSignUp(searchKey, timeFlg, priority, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getAuditionSignUp(searchKey, timeFlg, priority, false);
            }
        });

        adapter.setOnClickListener(new AuditionSignUpAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(), FollowUpRecordActivity.class);
                // The position indexes dataBeanList directly because the adapter was built on that
                // same list.
                intent.putExtra("id",dataBeanList.get(position).getId());
                startActivityForResult(intent,4);
            }
        });
    }

    private void initRecyclerView() {
        dataBeanList = new ArrayList<>();
        adapter = new AuditionSignUpAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), 12, 0));

    }

    /**
     * Creates the presenter, registers this fragment as its view, builds the HUD and the four
     * priority options, and starts the sort in the unsorted state.
     */
    private void initPageData() {
        presenter = new EnrollManagePresenter(getContext());
        ((EnrollManagePresenter) presenter).setView(this);
        mHud = HUDUtils.create(getContext());

        priorityList = new ArrayList<>();
        // The option order must match the position cases in showPriorityDialog: 0 clears the
        // filter and 1 to 3 map to codes 01 to 03.
        priorityList.add("全部");
        priorityList.add("快速跟进");
        priorityList.add("正常跟进");
        priorityList.add("长期跟进");
        priorityAdapter = new ListOptionsAdapter(getContext(), priorityList);
        timeFlg = MIX_ORDER;
    }

    /**
     * Cached rows replace the current list, the same way a first-page success does.
     */
    @Override
    public void getCacheSuccess(List<EnrollManageStudentsBean.ListBean> dataBean) {
        dataBeanList.clear();
        dataBeanList.addAll(dataBean);
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Reloads with the current filters when the follow-up screen opened from onItemClick returns
     * OK. A stu_status of 03 also switches the activity to page 3 and refreshes the fragment
     * stored at index 3 of its list, cast as FormalSignUpFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK&&requestCode==4&&data!=null) {
            String status=data.getStringExtra("stu_status");
            mHud.show();
            presenter.getAuditionSignUp(searchKey, timeFlg, priority, false);
            if(TextUtils.equals(status,"03")){
                ((EnrollManageActivity)getActivity()).setCurrentPage(3);
                ((FormalSignUpFragment)((EnrollManageActivity)getActivity()).fragmentList.get(3)).refreshList();
            }
        }
    }

    /**
     * Shows a fixed toast whatever msg holds, then ends the loading state so the indicators do not
     * stay up.
     */
    @Override
    public void onError(String msg) {
        ToastUtil.toastCenter(getContext(),"获取跟进中学员失败");
        setDataStatus();
    }

    @Override
    public void onSuccess(List<EnrollManageStudentsBean.ListBean> dataBean, boolean isLoadMore) {
        // For example, with 20 rows shown, a 20-row page arriving with isLoadMore true gives 40
        // rows; with false the list becomes just those 20.
        if (isLoadMore) {
            dataBeanList.addAll(dataBean);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(dataBean);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @OnClick({R.id.ll_sort_by_time, R.id.ll_priority})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //按时间排序
            case R.id.ll_sort_by_time:
                setSortByTime();
                break;
            //按优先级筛选
            case R.id.ll_priority:
                showPriorityDialog();
                break;
        }
    }

    //按优先级筛选/重置筛选
    private void showPriorityDialog() {
        // The same tap toggles the popup: it opens when none is showing and otherwise only
        // dismisses, without a query.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), llPriority, priorityAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    // Positions follow priorityList: 0 resets the label and clears the filter, and
                    // 1 to 3 show the option text and set priority codes 01 to 03, which the
                    // adapter shows under the same labels.
                    switch (position) {
                        case 0:
                            tvPriority.setText("优先级");
                            //优先级筛选
                            priority = MIX_ORDER;
                            break;
                        case 1:
                            tvPriority.setText(priorityList.get(position));
                            priority = "01";
                            break;
                        case 2:
                            tvPriority.setText(priorityList.get(position));
                            priority = "02";
                            break;
                        case 3:
                            tvPriority.setText(priorityList.get(position));
                            priority = "03";
                            break;
                    }
                    // Any choice, even the current one, sends a fresh first-page query with the
                    // HUD shown.
                    mHud.show();
                    presenter.getAuditionSignUp(searchKey, timeFlg, priority, false);
                }
            }, 120, 200, 12, R.layout.dialog_enroll_manage_priority);
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    //按时间排序
    private void setSortByTime() {
        // Each tap moves one step round MIX_ORDER, DESCENDING_ORDER, ASCENDING_ORDER and back,
        // updating the colour and icon; for example, two taps from the start give ascending and a
        // third returns to unsorted.
        switch (timeFlg) {
            case MIX_ORDER:
                timeFlg = DESCENDING_ORDER;
                tvSortByTime.setTextColor(getResources().getColor(R.color.weilai_color_003));
                ivSortByTime.setImageResource(R.mipmap.icon_positive_order);
                break;
            case DESCENDING_ORDER:
                timeFlg = ASCENDING_ORDER;
                tvSortByTime.setTextColor(getResources().getColor(R.color.weilai_color_003));
                ivSortByTime.setImageResource(R.mipmap.icon_reverse_order);
                break;
            case ASCENDING_ORDER:
                timeFlg = MIX_ORDER;
                tvSortByTime.setTextColor(getResources().getColor(R.color.weilai_color_101));
                ivSortByTime.setImageResource(R.mipmap.icon_unselected_order);

                // Returning to the unsorted state also resets the priority filter, its label and
                // the popup's selected row to the first option, so a full cycle clears both the
                // sort and the filter.
                priority = MIX_ORDER;
                tvPriority.setText("优先级");
                priorityAdapter.setSelectedPosition(0);
                break;
        }
        mHud.show();
        // The query keeps the current searchKey, so sorting applies to the searched rows.
        presenter.getAuditionSignUp(searchKey, timeFlg, priority, false);
    }

    /**
     * Ends every kind of loading indicator: the first-load view, the HUD, and the refresh and
     * load-more animations. Every list callback calls it, and the empty view then appears only
     * when no rows remain.
     */
    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) mHud.dismiss();
        if (smartRefreshLayout.isRefreshing()) { //修改头部刷新状态
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) { //修改尾部刷新状态
            smartRefreshLayout.finishLoadMore();
        }

        if (dataBeanList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Forwards the count to the hosting activity, which must be an EnrollManageActivity or the
     * cast throws.
     */
    @Override
    public void setAuditionSignUpNum(int num) {
        ((EnrollManageActivity)getActivity()).setAuditionSignUpNum(num);
    }

    /**
     * Brings the list back to its default state: unsorted, no priority filter and an empty search.
     */
    public void refreshList(){
        mHud.show();
        timeFlg = ASCENDING_ORDER;
        // setSortByTime moves the sort one step on from ASCENDING_ORDER back to MIX_ORDER and also
        // sends its own query, so this method requests the list more than once.
        setSortByTime();
        priority = MIX_ORDER;
        tvPriority.setText("优先级");
        // Clearing a non-empty search box fires afterTextChanged, which resets searchKey and sends
        // a query of its own.
        if(!TextUtils.isEmpty(etSearch.getText())){
           etSearch.setText("");
        }
        // Passing MIX_ORDER as the search key drops any keyword from this last query.
        presenter.getAuditionSignUp(MIX_ORDER, timeFlg, priority, false);
    }

    /**
     * With true, load-more finishes after a 1 ms delay, marked successful and with no more data,
     * which stops further paging; false turns paging back on.
     */
    @Override
    public void setNoMoreData(boolean boo) {
        if(boo){
            smartRefreshLayout.finishLoadMore(1,true,true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }
        setDataStatus();
    }
}
