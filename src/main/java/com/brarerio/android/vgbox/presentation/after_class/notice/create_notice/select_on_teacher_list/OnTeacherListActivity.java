/*
 * Lets the user pick teachers from a paged, searchable list and hands the picks back to the caller
 * as a result. onCreate binds the views, builds two adapters over lists owned here, registers
 * listeners, seeds the picks from the "teacher_list_bean" extra, then asks the presenter for the
 * first page. The presenter answers through getListDataSuccess, noData, getListDataFail or
 * noMoreData, and each of the first three ends in setDataStatus. A pick is held twice, as a
 * ResultBean in mResultList for the chip bar and as a uid string in the row adapter's select list,
 * so every handler that changes one must update the other.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_teacher_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.brarerio.android.vgbox.bean.TeacherListSendObjectBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.SelectResultAdapter;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectContract;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectPresenter;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OnTeacherListActivity extends BaseActivity implements SendObjectContract.TeacherListView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_select_result)
    RecyclerView mRvSelectResult;
    @BindView(R.id.ll_select_result)
    LinearLayout mLlSelectResult;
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
    /**
     * 传递数据
     */
    private List<ResultBean> mResultList;
    private SelectResultAdapter mResultAdapter;
    /**
     * Rows loaded so far across all pages. mAdapter wraps this same list, so it must be mutated in
     * place, never replaced, and each change needs a notify call.
     */
    private List<TeacherListSendObjectBean.DataBean> dataBeanList;
    private OnTeacherListAdapter mAdapter;
    private SendObjectContract.Presenter presenter;
    /**
     * Null until the first search. It is passed to every fetch, including refresh and load-more,
     * so paging keeps the current filter.
     */
    private String searchKey;
    private KProgressHUD mHud;
    /**
     * Toggled by selectAll and recomputed in setSelectNum as "picked count equals loaded row
     * count".
     */
    private boolean isSelectAll;
    /**
     * Stays true until the first successful page. While it is true, setDataStatus hides the search
     * bar for an empty list.
     */
    private boolean isFirstLoad = true;

    /**
     * Toggles one teacher in the chip list. If an equal ResultBean is already present it is
     * removed, otherwise a new one is appended. id and uid both take the row's uid, and phone
     * comes from tecphone.
     */
    private void addResult(TeacherListSendObjectBean.DataBean dataBean) {
        ResultBean resultBean = new ResultBean();
        resultBean.id = resultBean.uid = dataBean.uid;
        resultBean.name = dataBean.name;
        resultBean.phone = dataBean.tecphone;
        if (mResultList.contains(resultBean)) {
            mResultList.remove(resultBean);
        } else {
            mResultList.add(resultBean);
        }
    }

    /**
     * Restores earlier picks sent in under the same key that the save button writes. The uids are
     * pushed into the row adapter so those rows show as selected. It needs initView to have
     * created mResultList and both adapters.
     */
    private void getIntentData() {
        mResultList.addAll((List<ResultBean>) getIntent().getSerializableExtra("teacher_list_bean"));
        if (mResultList != null && mResultList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mResultList.size(); i++) {
                list.add(mResultList.get(i).id);
            }
            mAdapter.setSelectList(list);
            mResultAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // setView is called on the concrete presenter after construction.
        presenter = new SendObjectPresenter(this);
        ((SendObjectPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        mResultAdapter.setOnClickListener(new SelectResultAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Looks up the chip's id in the row selection and hands it to the adapter so the
                // row is unmarked, stopping at the first match. This must run before the remove
                // below, which shifts positions.
                for (int i = 0; i < mAdapter.getSelectList().size(); i++) {
                    if (TextUtils.equals(mResultList.get(position).id, mAdapter.getSelectList().get(i))) {
                        mAdapter.addPosition(-1, mAdapter.getSelectList().get(i));
                        break;
                    }
                }
                mResultList.remove(position);
                mResultAdapter.notifyDataSetChanged();
                setSelectNum();
            }
        });
        mAdapter.setOnClickListener(new OnTeacherListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the chip list is toggled here. The row's own select list is left to the row
                // adapter.
                addResult(dataBeanList.get(position));
                mResultAdapter.notifyDataSetChanged();
                setSelectNum();
            }
        });
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down closes the keyboard, shows the HUD and reloads the first page.
                // Returning false lets the key event carry on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, OnTeacherListActivity.this);
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getTeacherList(false, searchKey);
                }
                return false;
            }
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
                // Each edit also reloads page one, without the HUD, so pressing Enter after typing
                // sends a second request with the same key.
                searchKey = mEtSearch.getText().toString().trim();
                presenter.getTeacherList(false, searchKey);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // false asks for a fresh first page, which getListDataSuccess treats as a replace.
                presenter.getTeacherList(false, searchKey);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true means append, as handled in getListDataSuccess.
                presenter.getTeacherList(true, searchKey);
            }
        });
        /*
         *监视底部选择列表宽度
         */
        final ViewTreeObserver observer = mRvSelectResult.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Kept for every draw so the width rule below follows the chip bar, and removed
                // once the screen is finishing.
                if (isViewFinished() && observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }
                // Example: a 1080 px screen where dp2px(100) gives 300 makes maxWidth 780. Chips
                // measuring at least 680 px cap the container at 780, otherwise it wraps its
                // content.
                int maxWidth = ViewUtils.getScreenWidth(OnTeacherListActivity.this) - ViewUtils.dp2px(OnTeacherListActivity.this, 100);
                if (mRvSelectResult.getMeasuredWidth() >= maxWidth - 100) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSelectResult.getLayoutParams();
                    // Returning early when the width already matches avoids calling
                    // setLayoutParams on every frame, which would request a new layout each time.
                    if (layoutParams.width == maxWidth) {
                        return true;
                    }
                    layoutParams.width = maxWidth;
                    mLlSelectResult.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSelectResult.getLayoutParams();
                    if (layoutParams.width == LinearLayout.LayoutParams.WRAP_CONTENT) {
                        return true;
                    }
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    mLlSelectResult.setLayoutParams(layoutParams);
                }
                return true;
            }
        });
    }

    private void initView() {
        mTvTitle.setText("选择导师");
        mTvEmptyView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.daoshi), null, null);
        mTvEmptyView.setCompoundDrawablePadding(ViewUtils.dp2px(this, 5));
        mTvEmptyView.setText("暂无导师");
        //初始化列表
        dataBeanList = new ArrayList<>();
        // The adapter holds dataBeanList itself, not a copy, so later changes to the list show up
        // after a notify.
        mAdapter = new OnTeacherListAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, (int) (17 * 2 + 60 + 0.5f), 0));
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //选择传递过来的值的列表
        mResultList = new ArrayList<>();
        // The chip bar scrolls horizontally over mResultList, which is filled later by
        // getIntentData and the click handlers.
        mResultAdapter = new SelectResultAdapter(mResultList);
        mRvSelectResult.setAdapter(mResultAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSelectResult.setLayoutManager(linearLayoutManager);
    }

    /**
     * Flips select-all. Selecting clears both selections and re-adds every loaded row, so it
     * covers only the pages fetched so far. Rows from later pages are added in getListDataSuccess
     * while the flag stays on. Deselecting clears both selections.
     */
    private void selectAll() {
        isSelectAll = !isSelectAll;
        mLlSelectAll.setSelected(isSelectAll);
        if (isSelectAll) {
            mResultList.clear();
            mAdapter.getSelectList().clear();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < dataBeanList.size(); i++) {
                addResult(dataBeanList.get(i));
                list.add(dataBeanList.get(i).uid);
            }
            mAdapter.setSelectList(list);
            mResultAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        } else {
            mResultList.clear();
            mAdapter.getSelectList().clear();
            mResultAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        }
        setSelectNum();
    }

    /**
     * Ends any loading state after a response: it hides the placeholder, HUD, refresh and
     * load-more. It then shows the empty view or the bottom bar depending on whether any rows are
     * loaded.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if(mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }
        if(mSmartRefreshLayout.isLoading()){
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
        mRlBottomBar.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.GONE : View.VISIBLE);
        // Before any success the search bar shows only if rows exist. After a success it always
        // shows, so an empty search result can still be edited.
        mRlSearchBar.setVisibility(isFirstLoad ? (dataBeanList == null || dataBeanList.size() == 0 ? View.GONE : View.VISIBLE) : View.VISIBLE);
    }

    private void setSelectNum() {
        // Called after every pick change, so the select-all toggle follows manual picks. For
        // example, with 20 rows loaded, 20 picks switch it on and 19 switch it off.
        isSelectAll = mResultList.size() == dataBeanList.size();
        mLlSelectAll.setSelected(isSelectAll);
        mTvSelectNum.setVisibility(mResultList.size() == 0 ? View.GONE : View.VISIBLE);
        mTvSelectNum.setText(Html.fromHtml("共<font color='#1797ce'>" + mResultList.size() + "</font>" + "人"));
        // The 500 ms delay gives the chip list time to lay out before it scrolls to the newest
        // chip. The finishing check stops it from touching a closing screen.
        mRvSelectResult.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isViewFinished()) {
                    return;
                }
                mRvSelectResult.scrollToPosition(mRvSelectResult.getAdapter().getItemCount() - 1);
            }
        }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Call order matters: binding must come before any view access, initView creates the lists
        // and adapters that initListener and getIntentData use, and the first fetch comes last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_common_list);
        unbinder = ButterKnife.bind(this);
        // The refresh placeholder stays visible and the bottom bar hidden until the first response
        // reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        mRlBottomBar.setVisibility(View.GONE);
        initData();
        initView();
        initListener();
        getIntentData();
        presenter.getTeacherList(false, searchKey);
    }

    @Override
    public boolean isViewFinished() {
        // Used by the pre-draw listener and the delayed scroll to stop work once the screen is
        // closing.
        return isFinishing();
    }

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
                Intent intent=new Intent();
                // Returns the picks under the same key that getIntentData reads. The cast holds
                // because mResultList is an ArrayList.
                intent.putExtra("teacher_list_bean",(Serializable) mResultList);
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    protected String getCacheKey() {
        // Appends the user repository's suffix so each user gets a separate key.
        return "appNoticeTeaList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    public void getListDataSuccess(List<TeacherListSendObjectBean.DataBean> dataBeanList, boolean isLoadMore) {
        // Example with select-all on: 20 rows are already picked and page two brings 20 more.
        // Those 20 are added to both selections, giving 40 picks and 40 rows, so setSelectNum
        // keeps select-all on. A refresh replaces the rows but keeps the picks.
        isFirstLoad = false;
        if (!isLoadMore) {
            this.dataBeanList.clear();
        }
        this.dataBeanList.addAll(dataBeanList);
        if (isSelectAll && isLoadMore) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                addResult(dataBeanList.get(i));
                mAdapter.getSelectList().add(dataBeanList.get(i).uid);
            }
        }
        setSelectNum();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isLoadMore) {
        if (isLoadMore) {
            // Arguments are delay, success and no-more-data, so the footer shows that the list is
            // exhausted.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            // A first-page answer resets the no-more-data flag so load-more works again after a
            // refresh.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void getListDataFail(String msg) {
        // Clearing after a failed first load or refresh makes setDataStatus show the empty view
        // instead of stale rows. A failed load-more keeps the loaded rows.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
        }
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        // The picks are kept. Only the rows go, so setDataStatus shows the empty view.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Left empty because initData wires the presenter directly.
     */
    @Override
    public void setPresenter(SendObjectContract.Presenter presenter) {

    }
}
