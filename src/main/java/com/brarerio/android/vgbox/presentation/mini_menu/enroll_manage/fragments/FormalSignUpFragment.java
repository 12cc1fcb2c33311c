/*
 * Shows the formal sign-up student list inside EnrollManageActivity with search, time ordering,
 * pull-to-refresh and paging. initViews builds the presenter, the adapter and the listeners, then
 * requests the first page. Every request goes through presenter.getFormalSignUp with the search
 * key, the order flag, and whether to append. The presenter answers through the FormalSignUpView
 * callbacks, which change the single dataBeanList shared with the adapter and then call
 * setDataStatus. setDataStatus ends any running HUD, refresh or load-more and toggles the empty
 * view.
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
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record.FollowUpRecordActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class FormalSignUpFragment extends FragmentBase implements EnrollManageContact.FormalSignUpView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_sort_by_time)
    LinearLayout llSortByTime;
    @BindView(R.id.rv_formal_sign_up)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    /**
     * Created in initRecyclerView and must exist before initPageListener runs.
     */
    private FormalSignUpAdapter adapter;
    /**
     * The same instance is given to the adapter; callbacks only clear and fill it, never replace
     * it.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private EnrollManageContact.Presenter presenter;
    private KProgressHUD mHud;
    /**
     * Holds "asc" or "desc"; it starts as "desc" and only onViewClicked switches it.
     */
    private String timeFlg;
    /**
     * Null until the user types or searches, and it is passed to the presenter as is except in
     * onActivityResult.
     */
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_formal_sign_up;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The loading layout stays visible until the first setDataStatus hides it.
        llRefresh.setVisibility(View.VISIBLE);
        // The order matters here. initPageData creates the presenter and HUD that the listeners use,
        // and initRecyclerView creates the adapter that initPageListener attaches to.
        initPageData();
        initRecyclerView();
        initPageListener();
        // The first load uses an empty key and descending order.
        presenter.getFormalSignUp("", timeFlg,false);
    }

    private void initPageData() {
        mHud = HUDUtils.create(getContext());
        presenter = new EnrollManagePresenter(getContext());
        ((EnrollManagePresenter) presenter).setView(this);
        timeFlg = "desc";
        // The selected state of the sort row means descending order.
        llSortByTime.setSelected(true);
    }

    private void initPageListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only on key down, so one press sends one request; returning false lets the
                // key event continue as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                    etSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(etSearch, getContext());
                    mHud.show();
                    searchKey = etSearch.getText().toString().trim();
                    presenter.getFormalSignUp(searchKey, timeFlg,false);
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
            public void afterTextChanged(Editable s) {
                // Each edit reloads page one with the trimmed text, so a search runs while typing
                // as well as on Enter.
                searchKey = etSearch.getText().toString().trim();
                presenter.getFormalSignUp(searchKey, timeFlg,false);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks the presenter for the next page, which onSuccess appends.
                presenter.getFormalSignUp(searchKey, timeFlg,true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                KeyBoardUtils.closeKeybord(etSearch, getContext());
                presenter.getFormalSignUp(searchKey, timeFlg,false);
            }
        });

        adapter.setOnClickListener(new FormalSignUpAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), FollowUpRecordActivity.class);
                // The position indexes dataBeanList, the same list the adapter binds, so row and
                // bean match.
                intent.putExtra("id", dataBeanList.get(position).getId());
                // Request code 5 is the one onActivityResult checks for.
                startActivityForResult(intent, 5);
            }
        });

    }

    private void initRecyclerView() {
        // A fresh list is created on each initViews and handed to the adapter right after.
        dataBeanList = new ArrayList<>();

        adapter = new FormalSignUpAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerDecoration(getContext(),12, 0));
    }

    /**
     * 设置数据为空视图的显隐
     */
    private void setDataStatus() {
        // Every presenter callback ends here, so the HUD and refresh indicators are dismissed
        // whether the result is success, empty or error.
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

        // The empty view follows the list size after the update, so an append that adds nothing
        // leaves it as it was.
        if (dataBeanList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCacheSuccess(List<EnrollManageStudentsBean.ListBean> listBeans) {
        // A cached result replaces the whole list, like a first-page load.
        dataBeanList.clear();
        dataBeanList.addAll(listBeans);
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        // Clears the rows so an earlier result is not left on screen.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A positive result from the follow-up screen reloads page one with the current search key
        // and the current order.
        if (resultCode == Activity.RESULT_OK && requestCode == 5 && data != null) {
            data.getStringExtra("stu_status");
            mHud.show();
            // A null key is sent as "" here, so a return before any search still lists everything.
            presenter.getFormalSignUp(searchKey == null ? "" : searchKey, timeFlg,false);
        }
    }

    @Override
    public void onError(String errorMsg) {
        // The error text is shown to the user; the list is left unchanged.
        ToastUtil.toastCenter(getContext(), "获取正式报名学员失败:" + errorMsg);
        setDataStatus();
    }

    @Override
    public void onSuccess(List<EnrollManageStudentsBean.ListBean> listBeans, boolean isLoadMore) {
        // With 10 rows shown, a 10-item load-more leaves 20 rows, while a refresh with 10 items
        // leaves 10.
        if (isLoadMore) {
            dataBeanList.addAll(listBeans);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(listBeans);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @OnClick(R.id.ll_sort_by_time)
    public void onViewClicked() {
        // Anything other than "asc" becomes "asc", so from the initial "desc" the first tap gives
        // ascending order and the next gives descending.
        timeFlg = TextUtils.equals(timeFlg, "asc") ? "desc" : "asc";
        llSortByTime.setSelected(TextUtils.equals(timeFlg, "desc"));
        mHud.show();
        presenter.getFormalSignUp(searchKey, timeFlg,false);
    }

    /**
     * 只传一个"desc"获取全部列表
     */
    public void refreshList() {
        mHud.show();
        timeFlg = "desc";
        llSortByTime.setSelected(true);
        // Clearing the text fires afterTextChanged, which sends its own empty-key request with the
        // order just reset, before the request below.
        if (!TextUtils.isEmpty(etSearch.getText())) {
            etSearch.setText("");
        }
        presenter.getFormalSignUp("", timeFlg,false);
    }

    /**
     * Passes the count to the host activity; the cast requires this fragment to be hosted by
     * EnrollManageActivity.
     */
    @Override
    public void setFormalSignUpNum(int num) {
        ((EnrollManageActivity) getActivity()).setFormalSignUpNum(num);
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {
        if (isNoMoreData) {
            // SmartRefreshLayout finishes the load-more after 1 ms, marks it successful and turns
            // on its no-more-data state.
            smartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            // Turns paging back on after an earlier no-more-data state.
            smartRefreshLayout.setNoMoreData(false);
        }
        setDataStatus();
    }
}
