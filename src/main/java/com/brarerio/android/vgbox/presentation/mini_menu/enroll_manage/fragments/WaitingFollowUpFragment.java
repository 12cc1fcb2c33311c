/*
 * Shows the list of students waiting for follow-up, with search, a time-sort toggle,
 * pull-to-refresh and load-more, all fed by an EnrollManagePresenter that this fragment creates.
 * Every user action calls presenter.getWaitingFollow(searchKey, timeFlg, isAddMore), and the
 * presenter answers through the WaitingFollowView callbacks. Those callbacks change dataBeanList
 * in place, notify the adapter and end with setDataStatus, which closes the HUD and the refresh
 * and load-more indicators and toggles the empty view. initFragmentData must run initPageData
 * before the other init steps, because the listeners and the first request use the presenter, mHud
 * and the adapter. Results from the follow-up and add-student screens can switch the host
 * EnrollManageActivity to another tab and refresh that tab's fragment.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.animation.ObjectAnimator;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.AddPotentialStudentsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record.FollowUpRecordActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class WaitingFollowUpFragment extends FragmentBase implements EnrollManageContact.WaitingFollowView{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_sort_by_time)
    LinearLayout llSortByTime;
    @BindView(R.id.rv_waiting_follow_up)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_add_source_student)
    LinearLayout llAddSourceStudent;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    /**
     * Progress dialog shown before user-triggered loads and deletes; setDataStatus dismisses it
     * only if it is showing.
     */
    private KProgressHUD mHud;
    /**
     * Created once in initRecyclerView and handed to the adapter; every callback clears, appends
     * to or removes from this same instance before notifying the adapter.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private WaitingFollowUpAdapter adapter;
    private EnrollManageContact.Presenter presenter;
    /**
     * Either "asc" or "desc"; it starts as "desc", and llSortByTime's selected state is kept true
     * exactly when it is "desc".
     */
    private String timeFlg;
    /**
     * Stays null until the first text change or Enter key, so the first load and refreshList pass
     * "" explicitly instead of this field.
     */
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiting_follow_up;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(WaitingFollowUpFragment.this,view);
    }

    @Override
    protected void initFragmentData() {
        super.initFragmentData();
        // The loading placeholder stays visible until the first presenter callback reaches
        // setDataStatus, which hides it for good.
        llRefresh.setVisibility(View.VISIBLE);
        initPageData();
        initRecyclerView();
        initPageListener();
        // First page with an empty key and the default "desc" order; false means the result
        // replaces the list.
        presenter.getWaitingFollow("",timeFlg,false);
    }

    private void initPageListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the key-down half of Enter, so one press sends one request;
                // returning false still lets the EditText process the key.
                if(i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN){
                    etSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(etSearch,getContext());
                    mHud.setLabel("正在加载");
                    mHud.show();
                    WaitingFollowUpFragment.this.searchKey = etSearch.getText().toString().trim();
                    presenter.getWaitingFollow(searchKey,timeFlg,false);
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including programmatic clears, re-queries from the first page with
                // the trimmed text.
                WaitingFollowUpFragment.this.searchKey = etSearch.getText().toString().trim();
                presenter.getWaitingFollow(searchKey,timeFlg,false);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true makes onSuccess append the next page instead of replacing the list.
                presenter.getWaitingFollow(searchKey,timeFlg,true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                KeyBoardUtils.closeKeybord(etSearch,getContext());
                presenter.getWaitingFollow(searchKey,timeFlg,false);
            }
        });
        adapter.setOnClickListener(new WaitingFollowUpAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), FollowUpRecordActivity.class);
                // The position indexes dataBeanList directly; request code 2 routes the result to
                // the second branch of onActivityResult.
                intent.putExtra("id",dataBeanList.get(position).getId());
                startActivityForResult(intent,2);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                showPopMenu(view,position);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The add-student button is shown only while the list is at rest and no load-more
                // is running, and is hidden during any scroll or dragging.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && !smartRefreshLayout.isLoading()){
                    llAddSourceStudent.setVisibility(View.VISIBLE);
                }else{
                    llAddSourceStudent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Long-press menu for one row; choosing item_cancel opens a confirmation dialog, and only its
     * right button sends the delete request.
     */
    private void showPopMenu(View view, final int position) {
        PopupMenu popupMenu = new PopupMenu(getContext(),view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_item_delete,popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()){
                    case R.id.item_cancel:
                        DialogUtil.showCommonHintDialog(getContext(), "提示", "删除后不可恢复，您确认删除该学员吗？", "取消", "删除",
                                new int[]{0,0,0,R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {

                                    @Override
                                    public void onRightClick() {
                                        mHud.setLabel("正在删除");
                                        mHud.show();
                                        // The row position travels with the request so
                                        // onSuccessDelete can remove that same row from
                                        // dataBeanList.
                                        presenter.deleteEnrollStu("01",dataBeanList.get(position).getId(),position);
                                    }

                                    @Override
                                    public void onLeftClick() {

                                    }
                                });
                        break;
                    default:
                        break;
                }
                popupMenu.dismiss();
                return false;
            }
        });
        popupMenu.show();
    }


    private void initPageData() {
        mHud = HUDUtils.create(getContext());
        // The presenter must exist and have this view attached before any getWaitingFollow call,
        // which is why initPageData runs first.
        presenter = new EnrollManagePresenter(getContext());
        ((EnrollManagePresenter) presenter).setView(this);
        timeFlg = "desc";
        llSortByTime.setSelected(true);
    }

    private void initRecyclerView() {
        dataBeanList = new ArrayList<>();
        adapter = new WaitingFollowUpAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(),12,0x0000));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Slides the view down by 65 dp when isVisible is true and back to its laid-out position when
     * false, over 300 ms.
     */
    private void bottomBarAnimator(View mView, boolean isVisible){
        ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "translationY", ViewUtils.dp2px(getContext(), isVisible ? 65.0f : 0.0f));
        animator.setDuration(300);
        animator.start();
    }



    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Common tail of every presenter callback; each indicator is finished only if active, so it
     * can run twice in a row, as it does when setNoMoreData and onSuccess both fire.
     */
    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        if(smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh();
        }
        if(smartRefreshLayout.isLoading()){
            smartRefreshLayout.finishLoadMore();
        }
        // The empty view follows the list size after the update, e.g. 0 rows shows it and 3 rows
        // hides it.
        if(dataBeanList.size() > 0){
            mTvEmptyView.setVisibility(View.GONE);
        }else{
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.ll_sort_by_time, R.id.ll_add_source_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort_by_time:
                // Any value other than "asc" becomes "asc", so "desc" goes to "asc" and "asc" goes
                // back to "desc".
                timeFlg = TextUtils.equals(timeFlg, "asc") ? "desc" : "asc";
                if(TextUtils.equals(timeFlg,"desc")){
                    llSortByTime.setSelected(true);
                }else{
                    llSortByTime.setSelected(false);
                }
                mHud.setLabel("正在加载");
                mHud.show();
                // Re-queries the first page with the current search key in the new order.
                presenter.getWaitingFollow(searchKey,timeFlg,false);
                break;
            case R.id.ll_add_source_student:
                Intent addWaitingFollowIntent = new Intent(getContext(), AddPotentialStudentsActivity.class);
                // Request code 1 is handled by the first branch of onActivityResult.
                startActivityForResult(addWaitingFollowIntent,1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so neither this list nor the other tabs reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://新增学员界面 返回
                    String addType = data.getStringExtra("add_type");
                    // "01" reloads this list; "02" switches the host to page 1 and refreshes the
                    // fragment at fragmentList index 1, so page numbers and list indices must stay
                    // aligned.
                    if (TextUtils.equals(addType, "01")) {
                        refreshList();
                    } else if (TextUtils.equals(addType, "02")) {
                        ((EnrollManageActivity) getActivity()).setCurrentPage(1);
                        UnderFollowUpFragment fragment = (UnderFollowUpFragment) ((EnrollManageActivity) getActivity()).fragmentList.get(1);
                        fragment.refreshList();
                    }
                    break;
                case 2://跟进列表 返回
                    // Without data, the tab-switch step is skipped but this list still reloads
                    // below.
                    if (data != null) {
                        String stuStatus = data.getStringExtra("stu_status");
                        if (TextUtils.equals(stuStatus, "01")) {
                            //跟进中
                            ((EnrollManageActivity) getActivity()).setCurrentPage(1);
                            UnderFollowUpFragment fragment = (UnderFollowUpFragment) ((EnrollManageActivity) getActivity()).fragmentList.get(1);
                            fragment.refreshList();
                        } else if (TextUtils.equals(stuStatus, "02")) {
                            //报名中
                            ((EnrollManageActivity) getActivity()).setCurrentPage(2);
                            AuditionSignUpFragment fragment = (AuditionSignUpFragment) ((EnrollManageActivity) getActivity()).fragmentList.get(2);
                            fragment.refreshList();
                        } else if (TextUtils.equals(stuStatus, "03")) {
                            //我的学员
                            ((EnrollManageActivity) getActivity()).setCurrentPage(3);
                            FormalSignUpFragment fragment = (FormalSignUpFragment) ((EnrollManageActivity) getActivity()).fragmentList.get(3);
                            fragment.refreshList();
                        }
                    }
                    // Reloads this list after every returned follow-up screen, since the student
                    // may have moved to another status.
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getWaitingFollow(searchKey,timeFlg,false);
                    break;

            }
        }
    }

    /**
     * Resets to the default view: "desc" order, empty search and first page. Clearing non-empty
     * text also fires afterTextChanged, which sends its own request with searchKey set to "".
     */
    public void refreshList() {
        mHud.setLabel("正在加载");
        mHud.show();
        timeFlg = "desc";
        llSortByTime.setSelected(true);
        if(!TextUtils.isEmpty(etSearch.getText())){
            etSearch.setText("");
        }
        presenter.getWaitingFollow("",timeFlg,false);
    }

    @Override
    public void onSuccess(List<EnrollManageStudentsBean.ListBean> dataList, boolean isAddMore) {
        // Load-more pages are appended; any other result replaces the whole list.
        if(isAddMore){
            dataBeanList.addAll(dataList);
        }else{
            dataBeanList.clear();
            dataBeanList.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getCacheSuccess(List<EnrollManageStudentsBean.ListBean> dataList) {
        // Cached data always replaces the current rows, as a first-page result would.
        dataBeanList.clear();
        dataBeanList.addAll(dataList);
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void onError(String msg) {
        // Shows a fixed failure message rather than msg, then still ends the HUD and refresh
        // indicators.
        ToastUtil.toastCenter(getContext(),"获取待跟进学员失败");
        setDataStatus();
    }

    @Override
    public void setWaitingFollowNum(int waitingFollowNum) {
        ((EnrollManageActivity) getActivity()).setWaitingFollowNum(waitingFollowNum);
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {
        if(isNoMoreData){
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends load-more after
            // 1 ms as successful and marks the list exhausted until setNoMoreData(false) is
            // called.
            smartRefreshLayout.finishLoadMore(1, true, true);
        }else{
            smartRefreshLayout.setNoMoreData(false);
        }
        setDataStatus();
    }

    @Override
    public void onFailDelete(String msg) {
        setDataStatus();
        ToastUtil.toastCenter(getContext(),"删除失败");
    }

    @Override
    public void onSuccessDelete(int position) {
        ToastUtil.toastCenter(getContext(),"删除成功");
        dataBeanList.remove(position);
        // notifyItemRemoved animates the row away, and the range change rebinds the rows from that
        // position on so the positions they report to the click listeners shift down by one.
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position,dataBeanList.size());
        setDataStatus();
        ((EnrollManageActivity) getActivity()).refreshStuLoggingNum();
    }

}
