/*
 * Shows the students under follow-up and lets the user search, sort by time, filter by priority,
 * delete a student and open the follow-up screens. Every query goes through
 * presenter.getUnderFollow with the shared fields searchKey, timeFlg and priority, so each control
 * changes one of these fields and sends all three again. The presenter answers through the view
 * callbacks. Those callbacks change dataBeanList in place, notify the adapter and end in
 * setDataStatus, which clears the loading indicators. Results from the opened activities come back
 * through onActivityResult. Several callbacks cast the host activity to EnrollManageActivity to
 * update its counters or switch its tab.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_notice.FollowUpNoticeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record.FollowUpRecordActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟进中fragemnt
 */
public class UnderFollowUpFragment extends FragmentBase implements EnrollManageContact.UnderFollowView {

    /**
     * Time sort flags passed to the presenter. setSortByTime cycles them in the order MIX_ORDER,
     * DESCENDING_ORDER, ASCENDING_ORDER and back. initPageData sets MIX_ORDER as the starting value.
     */
    private static final String MIX_ORDER = "";
    private static final String DESCENDING_ORDER = "desc";
    private static final String ASCENDING_ORDER = "asc";
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_sort_by_time)
    ImageView ivSortByTime;
    @BindView(R.id.tv_sort_by_time)
    TextView tvSortByTime;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.ll_priority)
    LinearLayout llPriority;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    @BindView(R.id.ll_follow_up_notice)
    LinearLayout llFollowUpNotice;
    @BindView(R.id.rv_under_follow_up)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    /**
     * Shared with the adapter built in initRecyclerView. Callbacks change it in place and then
     * notify the adapter, and item positions from the adapter are used as indexes into it.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private UnderFollowUpAdapter adapter;
    /**
     * Index order matches the popup rows 0 to 3 handled in showPriorityDialog.
     */
    private List<String> priorityList;
    /**
     * Null until the user types or presses Enter, so a pull-to-refresh or sort before that passes
     * null, while initView and refreshList pass "" explicitly.
     */
    private String searchKey;
    private String timeFlg;
    /**
     * Null until a priority row is picked or a reset sets it to "", so the first request in
     * initView passes null.
     */
    private String priority;
    private KProgressHUD mHud;
    private EnrollManageContact.Presenter presenter;
    private ListOptionsAdapter priorityAdapter;

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_under_follow_up;
    }

    /**
     * Order matters: initPageData creates the presenter and HUD, initRecyclerView creates the adapter,
     * and initPageListener registers on that adapter. Swapping any of them causes a
     * NullPointerException. llRefresh stays visible until the first presenter callback runs
     * setDataStatus.
     */
    @Override
    protected void initView() {
        super.initView();

        llRefresh.setVisibility(View.VISIBLE);

        initPageData();

        initRecyclerView();

        initPageListener();

        // The first load uses an empty key and append false. priority is still null at this point.
        presenter.getUnderFollow("", timeFlg, priority, false);

        // The notice count is requested separately, and its answer arrives through
        // setFollowNoticeNum.
        presenter.getFollowNoticeNum();
    }

    /**
     * 初始化数据
     */
    private void initPageData() {
        priorityList = new ArrayList<>();
        priorityList.add("全部");
        priorityList.add("快速跟进");
        priorityList.add("正常跟进");
        priorityList.add("长期跟进");
        // Kept as a field so that setSortByTime and refreshList can reset its selection to row 0.
        priorityAdapter = new ListOptionsAdapter(getContext(), priorityList);

        presenter = new EnrollManagePresenter(getContext());
        ((EnrollManagePresenter) presenter).setView(this);

        mHud = HUDUtils.create(getContext());

        timeFlg = MIX_ORDER;
    }

    /**
     * 初始化监听事件
     */
    private void initPageListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event of Enter is handled, so one press sends one request rather
                // than one for the down and one for the up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    etSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(etSearch, getContext());
                    mHud.setLabel("正在加载");
                    mHud.show();
                    // Trimming turns a key of only spaces into an empty string.
                    searchKey = etSearch.getText().toString().trim();
                    presenter.getUnderFollow(searchKey, timeFlg, priority, false);
                }
                // Returning false leaves the key event unconsumed, so the EditText's own handling
                // still runs.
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
            public void afterTextChanged(Editable s) {
                // Every edit sends a fresh non-appending query with the current sort and priority,
                // without showing the HUD. This includes each typed character and the clearing
                // done in refreshList.
                searchKey = etSearch.getText().toString().trim();
                presenter.getUnderFollow(searchKey, timeFlg, priority, false);
            }
        });

        adapter.setOnClickListener(new UnderFollowUpAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), FollowUpRecordActivity.class);
                // position indexes dataBeanList. Request code 3 is handled in onActivityResult,
                // which reloads the list and may switch tabs.
                intent.putExtra("id", dataBeanList.get(position).getId());
                startActivityForResult(intent, 3);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                //更多操作
                showPopMenu(view, position);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                KeyBoardUtils.closeKeybord(etSearch, getContext());
                // Pull-to-refresh replaces the list because append is false.
                presenter.getUnderFollow(searchKey, timeFlg, priority, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes append true, so onSuccess adds the returned rows to the end. No
                // page number is sent from here.
                presenter.getUnderFollow(searchKey, timeFlg, priority, true);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        dataBeanList = new ArrayList<>();
        adapter = new UnderFollowUpAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), 12, 0));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 设置数据的展示状态
     */
    private void setDataStatus() {
        //只展示其中一个
        llRefresh.setVisibility(View.GONE);

        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
        // The empty view is visible exactly when the list has no rows after the latest change.
        if (dataBeanList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按照时间排序
     */
    private void setSortByTime() {
        // Switching on a String throws NullPointerException when timeFlg is null, so timeFlg must
        // be set first. initPageData does this.
        switch (timeFlg) {
            // Example: from "" a tap gives "desc", a second tap gives "asc" and a third tap gives
            // "" again.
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
                // Returning to mixed order also clears the priority filter, its label and the
                // popup selection, so the third tap resets both sort and filter.
                priority = "";
                tvPriority.setText("优先级");
                priorityAdapter.setSelectedPosition(0);
                break;
        }

        mHud.setLabel("正在加载");
        mHud.show();
        // The reload keeps the current search key and uses the new timeFlg.
        presenter.getUnderFollow(searchKey, timeFlg, priority, false);
    }

    /**
     * 更多操作
     */
    private void showPopMenu(View view, final int position) {
        final PopupMenu popupMarkActivity = new PopupMenu(getContext(), view);
        popupMarkActivity.getMenuInflater().inflate(R.menu.menu_item_delete, popupMarkActivity.getMenu());
        popupMarkActivity.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.item_cancel:
                        DialogUtil.showCommonHintDialog(getContext(), "提示",
                                "删除后不可恢复，您确认删除该学员吗？", "取消", "删除",
                                new int[]{
                                        0, 0, 0, R.color.weilai_color_112
                                }, new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        //删除该学员
                                        mHud.setLabel("正在删除");
                                        mHud.show();
                                        // position was captured when the menu opened.
                                        // onSuccessDelete gets it back to remove that row.
                                        presenter.deleteEnrollStu("02", dataBeanList.get(position).getId(), position);
                                    }
                                });
                        break;
                }


                // The menu is dismissed whichever item was picked, and returning false reports the
                // click as not handled.
                popupMarkActivity.dismiss();
                return false;
            }
        });
        popupMarkActivity.show();
    }

    /**
     * 展示优先级
     */
    private void showPriorityDialog() {
        //判断是否显示弹窗
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), llPriority, priorityAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();

                    // Maps the row index to the priority code sent to the presenter. Example: row
                    // 2 shows 正常跟进 as the label and sends "02". Row 0 restores the default label
                    // and sends "" to clear the filter.
                    switch (position) {
                        case 0:
                            tvPriority.setText("优先级");
                            priority = "";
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

                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getUnderFollow(searchKey, timeFlg, priority, false);
                }
            }, 120, 200, 12, R.layout.dialog_enroll_manage_priority);
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    @OnClick({R.id.ll_sort_by_time, R.id.ll_priority, R.id.ll_follow_up_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort_by_time:
                //按照时间排序
                setSortByTime();
                break;
            case R.id.ll_priority:
                //检索优先级
                showPriorityDialog();
                break;
            case R.id.ll_follow_up_notice:
                //跳转到跟进提醒
                startActivityForResult(new Intent(getContext(), FollowUpNoticeActivity.class), 6);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; cancelled or other results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    //跟进记录变更后，刷新列表
                    if (data != null) {
                        String stuStatus = data.getStringExtra("stu_status");
                        mHud.setLabel("正在加载");
                        mHud.show();
                        presenter.getUnderFollow(searchKey, timeFlg, priority, false);
                        // stu_status "02" moves the host to tab 2 and "03" moves it to tab 3. A
                        // missing or other value leaves the current tab as it is.
                        if (TextUtils.equals(stuStatus, "02")) {
                            //将学员跳转到已处理tab
                            ((EnrollManageActivity) getActivity()).setCurrentPage(2);
                        } else if (TextUtils.equals(stuStatus, "03")) {
                            //将学员跳转到未成功tab
                            ((EnrollManageActivity) getActivity()).setCurrentPage(3);
                        }
                    }
                    break;
                case 6:
                    //刷新跟进提醒
                    presenter.getFollowNoticeNum();
                    break;
            }
        }
    }

    @Override
    public void setUnderFollowNum(int num) {
        ((EnrollManageActivity) getActivity()).setUnderFollowNum(num);
    }

    @Override
    public void setFollowNoticeNum(int num) {
        // The notice entry is hidden when the count is zero or below.
        llFollowUpNotice.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvNoticeNum.setText(String.valueOf(num));
        ((EnrollManageActivity) getActivity()).setFollowNoticeNum(num);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        if (noMoreData) {
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends loading after 1
            // ms and marks that there is no more data. setNoMoreData(false) allows load-more again
            // after a fresh query.
            smartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        setDataStatus();
    }

    @Override
    public void getCacheSuccess(List<EnrollManageStudentsBean.ListBean> listBeans) {
        // Cached rows always replace the whole list.
        dataBeanList.clear();
        dataBeanList.addAll(listBeans);
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void onSuccess(List<EnrollManageStudentsBean.ListBean> listBeans, boolean append) {
        // append true adds the page after the current rows; false replaces the list.
        if (append) {
            dataBeanList.addAll(listBeans);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(listBeans);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void onError(String error) {
        // The presenter's error text is not shown, and the list keeps its previous rows.
        ToastUtil.toastCenter(getContext(), "获取跟进中学员失败");
        setDataStatus();
    }

    @Override
    public void noData() {
        // Clearing here keeps old rows from staying on screen while the empty view appears.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void onSuccessDelete(int position) {
        ToastUtil.toastCenter(getContext(), "删除成功");
        // Removal comes before the notifications. The range change rebinds the rows that shifted
        // up: deleting index 1 of five rows leaves four, and rebinding starts at index 1.
        dataBeanList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, dataBeanList.size());
        setDataStatus();
        //刷新子任务上学员数目
        ((EnrollManageActivity) getActivity()).refreshStuLoggingNum();
    }

    @Override
    public void onFailDelete(String msg) {
        // On failure the list is left unchanged; only the HUD and indicators are cleared.
        setDataStatus();
        ToastUtil.toastCenter(getContext(), "删除失败");
    }

    /**
     * 刷新跟进中列表
     */
    public void refreshList() {
        // Resets sort, priority and search to their starting values and reloads without appending.
        // The reset mirrors the third step of setSortByTime.
        mHud.setLabel("正在加载");
        mHud.show();
        timeFlg = MIX_ORDER;
        tvSortByTime.setTextColor(getResources().getColor(R.color.weilai_color_101));
        ivSortByTime.setImageResource(R.mipmap.icon_unselected_order);
        priorityAdapter.setSelectedPosition(0);
        priority = "";
        tvPriority.setText("优先级");
        // Clearing the text fires afterTextChanged, which sends its own request with the already
        // reset fields. The check avoids that extra request when the box is already empty.
        if (!TextUtils.isEmpty(etSearch.getText())) {
            etSearch.setText("");
        }
        presenter.getUnderFollow("", timeFlg, priority, false);
    }
}
