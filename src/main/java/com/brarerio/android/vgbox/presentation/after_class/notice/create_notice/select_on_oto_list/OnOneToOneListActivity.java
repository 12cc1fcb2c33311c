/*
 * Lets the user pick several one-to-one entries from a paged, searchable list and hands the picked
 * set back to the caller. Selections passed in through the "oto_list_bean" extra seed mResultList,
 * and their ids are pushed into the adapter's select list so those rows show as checked. After
 * that, row taps, select-all and pull-to-refresh keep mResultList (the beans returned) and the
 * adapter's id list in step. The presenter loads pages through getOTOList and answers through
 * getListDataSuccess, getListDataFail or noData, each of which ends in setDataStatus to settle the
 * empty view, bottom bar and search bar. Save returns mResultList with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_oto_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OTOListSendObjectBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectContract;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送对象-选择1对1列表（可多选）
 */
public class OnOneToOneListActivity extends BaseActivity implements SendObjectContract.OTOListView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_search_bar)
    RelativeLayout mRlSearchBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private OnOneToOneListAdapter mAdapter;

    /**
     * When this equals "03", each row's stid is used as its selection id; for any other value,
     * including null, systid is used. It is also passed to every getOTOList call.
     */
    private String mFromType;//发送对象 from type

    private KProgressHUD mHud;

    /**
     * Re-derived by setSelectNum after each change. While it is true, rows from load-more pages
     * are added to the selection as they arrive.
     */
    private boolean isSelectAll;//是否全选

    private SendObjectContract.Presenter presenter;
    /**
     * Null for the first request from onCreate; afterwards it holds the trimmed search box text.
     */
    private String searchKey;//搜索关键字

    /**
     * The beans handed back on save. They must carry the same ids as the adapter's select list,
     * because setSelectNum counts the adapter list but shows or hides the counter from this list's
     * size.
     */
    private List<ResultBean> mResultList = new ArrayList<>();
    /**
     * The same list instance the adapter renders, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<OTOListSendObjectBean.DataBean> dataBeanList;
    /**
     * Keeps the search bar hidden while nothing has loaded successfully and the list is empty.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_one_to_one_list);
        unbinder = ButterKnife.bind(this);

        // Shows the loading placeholder and hides the bottom bar until the first response, when
        // setDataStatus swaps them.
        mLlRefresh.setVisibility(View.VISIBLE);
        mRlBottomBar.setVisibility(View.GONE);

        // The order matters. mFromType must be read before initView builds the adapter, and the
        // adapter must exist before initData seeds its select list and initListener attaches to
        // it.
        getIntentData();
        initView();
        initData();
        initListener();

        presenter.getOTOList(false, searchKey, mFromType);
    }

    /**
     * Toggles one row in mResultList: the row is removed if an equal bean is already present,
     * otherwise it is added. The counter is refreshed by the caller.
     */
    private void addResult(OTOListSendObjectBean.DataBean dataBean) {
        ResultBean resultBean = new ResultBean();
        // This id rule is repeated in getListDataSuccess, selectAll and setSelectNum. All four
        // must agree, or the ids in mResultList and the adapter list stop matching.
        if (!"03".equals(mFromType)) {
            resultBean.id = dataBean.systid;
        } else {
            resultBean.id = dataBean.stid;
        }
        resultBean.uid = dataBean.uid;
        resultBean.name = dataBean.claname;
        resultBean.phone = dataBean.phone;
        resultBean.stid = dataBean.stid;

        // contains and remove use ResultBean.equals, so the toggle works only as far as that
        // equality matches beans built from the same row.
        if (mResultList.contains(resultBean)) {
            mResultList.remove(resultBean);
        } else {
            mResultList.add(resultBean);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="intent data">
    private void getIntentData() {
        mFromType = getIntent().getStringExtra("send_object_from_type");

        // A missing or empty extra leaves mResultList empty.
        List<ResultBean> cacheOTOBeanList = (List<ResultBean>) getIntent().getSerializableExtra("oto_list_bean");
        if (!CommonUtil.isListEmpty(cacheOTOBeanList)) {
            mResultList.addAll(cacheOTOBeanList);
        }
    }
    // </editor-fold>

    private void initView() {
        dataBeanList = new ArrayList<>();
        // The flag tells the adapter whether the "03" from type is in effect.
        mAdapter = new OnOneToOneListAdapter(dataBeanList, "03".equals(mFromType));

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 92, 0));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//去闪烁
    }

    private void initListener() {

        mAdapter.setOnClickListener(new OnOneToOneListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes dataBeanList, the same list the adapter shows.
                addResult(dataBeanList.get(position));
                setSelectNum();
            }
        });

        //根据搜索框的内容下拉刷新列表
        mEtSearch.setOnKeyListener((v, keyCode, event) -> {
            // On Enter key-down, hides the keyboard, shows the HUD and reloads page one with the
            // new key.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                mEtSearch.clearFocus();
                KeyBoardUtils.closeKeybord(mEtSearch, OnOneToOneListActivity.this);
                mHud.show();

                searchKey = mEtSearch.getText().toString().trim();
                presenter.getOTOList(false, searchKey, mFromType);
            }
            // Returning false leaves the key event unconsumed.
            return false;
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text edit reloads page one with the current key, without showing the HUD.
                searchKey = mEtSearch.getText().toString().trim();
                presenter.getOTOList(false, searchKey, mFromType);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the current searchKey so the next page matches the same filter.
                presenter.getOTOList(true, searchKey, mFromType);
            }

            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh drops every selection, including ones passed in by the caller.
                // The counter updates once getListDataSuccess calls setSelectNum.
                mResultList.clear();
                mAdapter.getSelectList().clear();
                presenter.getOTOList(false, searchKey, mFromType);
            }
        });
    }

    @Override
    protected String getCacheKey() {
        // Per-user cache key: a fixed prefix plus the current user's suffix.
        return "appNoticeOneForOneList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    // <editor-fold defaultstate="collapsed" desc="initData">
    private void initData() {
        // The presenter is created and given this view here; setPresenter is left empty.
        presenter = new SendObjectPresenter(this);
        ((SendObjectPresenter) presenter).setView(this);
        // The HUD must exist before any load callback, since showLoading and setDataStatus use it.
        mHud = HUDUtils.create(this);

        // Pre-checks the rows whose ids were passed in by the caller.
        if (mResultList != null && mResultList.size() > 0) {
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < mResultList.size(); i++) {
                idList.add(mResultList.get(i).id);
            }
            mAdapter.setSelectList(idList);
        }
    }

    @Override
    public void setPresenter(SendObjectContract.Presenter presenter) {

    }

    @Override
    public void showLoading(boolean isShowing) {
        if (isShowing) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void getListDataSuccess(List<OTOListSendObjectBean.DataBean> dataBeanList, boolean isLoadMore) {
        isFirstLoad = false;

        if (!isLoadMore) {
            this.dataBeanList.clear();
        }

        this.dataBeanList.addAll(dataBeanList);

        if (isSelectAll) {//没有全选数据 点击加载更多不需要全选
            if (isLoadMore) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    OTOListSendObjectBean.DataBean dataBean = dataBeanList.get(i);
                    ResultBean resultBean = new ResultBean();
                    if (!"03".equals(mFromType)) {
                        resultBean.id = dataBean.systid;
                    } else {
                        resultBean.id = dataBean.stid;
                    }
                    resultBean.uid = dataBean.uid;
                    resultBean.name = dataBean.claname;
                    resultBean.phone = dataBean.phone;
                    resultBean.stid = dataBean.stid;
                    if (!mResultList.contains(resultBean)) {
                        mResultList.add(resultBean);
                        mAdapter.getSelectList().add(resultBean.id);
                    }
                }
            }
        }

        setSelectNum();

        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String s) {
        // isLoading is true only during load-more. A failed extra page keeps the rows already
        // shown, while a failed first load or refresh clears the list.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
        }
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, s);
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isNoMore) {
        if (isNoMore) {
            // Ends load-more after a 1 ms delay, marks it successful and puts the footer into its
            // no-more-data state.
            mSmartRefreshLayout.finishLoadMore(1, true/*是否成功*/, true/*是否内容全部加载完毕*/);
        } else {
            // Re-enables load-more, for example after a new search restarts paging.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {
    }


    /**
     * Ends every loading indicator, then shows the empty view or the bottom bar depending on
     * whether any rows are loaded.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }

        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }

        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }

        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        mRlBottomBar.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        // Example: the first request hits noData, so isFirstLoad is still true and the list is
        // empty, and the bar is hidden. After a successful load, a later search with no hits
        // leaves the bar visible so the key can be changed.
        mRlSearchBar.setVisibility((!isFirstLoad || (dataBeanList != null &&
                dataBeanList.size() != 0)) ? View.VISIBLE : View.GONE);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onViewClick">
    @OnClick({R.id.iv_finish, R.id.ll_select_all, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_select_all:
                selectAll();
                break;
            case R.id.tv_save:
                Intent intent = new Intent();
                // Uses the same extra key the screen reads on start, so reopening it with this
                // result restores the selection.
                intent.putExtra("oto_list_bean", (Serializable) mResultList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="select all">
    //全选/全不选
    private void selectAll() {
        // Turning select-all on replaces the selection with every loaded row; rows from later
        // pages are added by getListDataSuccess. Turning it off clears everything, including
        // passed-in selections that are not among the loaded rows.
        isSelectAll = !isSelectAll;
        mLlSelectAll.setSelected(isSelectAll);

        if (isSelectAll) {
            mResultList.clear();
            mAdapter.getSelectList().clear();

            List<String> idList = new ArrayList<>();
            for (int i = 0; i < dataBeanList.size(); i++) {
                OTOListSendObjectBean.DataBean dataBean = dataBeanList.get(i);
                ResultBean resultBean = new ResultBean();
                resultBean.uid = dataBean.uid;
                resultBean.name = dataBean.claname;
                resultBean.phone = dataBean.phone;

                if (!"03".equals(mFromType)) {
                    resultBean.id = dataBean.systid;
                } else {
                    resultBean.id = dataBean.stid;
                }
                resultBean.stid = dataBean.stid;
                mResultList.add(resultBean);
                idList.add(resultBean.id);
            }

            // Replaces the adapter's id list with exactly the loaded rows' ids.
            mAdapter.setSelectList(idList);
            mAdapter.notifyDataSetChanged();
        } else {
            mResultList.clear();
            mAdapter.getSelectList().clear();
            mAdapter.notifyDataSetChanged();
        }

        // setSelectNum re-derives isSelectAll from the rows, so the toggled value does not stand
        // on its own.
        setSelectNum();
    }

    private void setSelectNum() {
        // Select-all is on when every loaded row is selected. With 0 loaded it is also on.
        boolean allSelected = true;
        for (OTOListSendObjectBean.DataBean dataBean : dataBeanList) {
            String id = "03".equals(mFromType) ? dataBean.stid : dataBean.systid;
            if (!mAdapter.getSelectList().contains(id)) {
                allSelected = false;
                break;
            }
        }
        isSelectAll = allSelected;
        mLlSelectAll.setSelected(isSelectAll);
        // Example: three rows selected gives "共3人" with the number in blue. With nothing selected,
        // the counter is hidden.
        mTvSelectNum.setVisibility(mResultList.size() == 0 ? View.GONE : View.VISIBLE);
        mTvSelectNum.setText(Html.fromHtml("共<font color='#1797ce'>" + mAdapter.getSelectList().size() + "</font>人"));
    }
    // </editor-fold>

}
