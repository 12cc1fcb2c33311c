/*
 * Shows a searchable, refreshable list of one-to-one classes, fetched from the presenter with the
 * current sort code, search text and closure flag. Search edits, Enter, the show toggle and
 * sortList all reload page one through requestData, while refresh and load-more call the presenter
 * directly. The OneToOneView callbacks update dataBeanList, which the adapter shares, and most
 * then call setDataStatus to stop the HUD and animations and toggle the empty view. Tapping a row
 * opens student details.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class OneToOneClassFragment extends FragmentBase implements ClassContract.OneToOneView {
    /**
     * Every list request goes through this presenter; the first argument of getOTOList is true
     * only for load-more, which makes getListDataSuccess append instead of replace.
     */
    private ClassContract.Presenter presenter;

    /**
     * Trimmed search text; it stays null until the first edit or Enter, so the request made in
     * onInitViews sends null.
     */
    private String searchKey;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_show)
    ImageView mIvShow;

    private OneToOneClassAdapter mAdapter;
    /**
     * The adapter is given this same instance, so the callbacks change it in place and then
     * notify; assigning a new list would leave the adapter showing the old one.
     */
    private List<ClassOneToOneBean.DataBean> dataBeanList;
    private KProgressHUD mHud;

    private int STUDENT_INFO_CODE = 1;
    //排列班级方式
    private String sortFlg = "03";
    //是否显示结课班级
    private String closureflg = "00";// 只显示正式班级00, 都显示不传值

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_one_to_one_class;
    }

    @Override
    protected Unbinder bindButterKnife(View view) {
        return ButterKnife.bind(this, view);
    }

    /**
     * Builds the screen, then makes the first request with load-more false; unlike requestData,
     * this path does not itself show the HUD or reset the no-more-data mark.
     */
    @Override
    protected void onInitViews() {
        super.onInitViews();
        // initPageView must run before initPageListener, because initPageListener registers a click listener
        // on mAdapter, which initPageView creates.
        initPageData();
        initPageView();
        initPageListener();

        // presenter is assigned only through setPresenter, and the ClassPresenter built in
        // initPageData is not kept, so this first request depends on setPresenter having already run.
        presenter.getOTOList(false, sortFlg, searchKey,closureflg);
    }

    private void initPageData() {
        new ClassPresenter(this, getContext());
        mHud = HUDUtils.create(getContext());
    }

    private void initPageListener() {
        // Acts only on Enter key-down, so the key-up does not search a second time; returning
        // false leaves the key for the EditText to handle as well.
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, getContext());
                    searchKey = mEtSearch.getText().toString().trim();
                    requestData();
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

            // Every edit reloads the first page: typing "ab" sends one request for "a" and then
            // one for "ab", each through requestData.
            @Override
            public void afterTextChanged(Editable s) {
                searchKey = mEtSearch.getText().toString().trim();
                requestData();
            }
        });

        // Refresh clears the no-more-data mark so a list that reached its end can page again, then
        // reloads page one; load-more passes true so the result is appended.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getOTOList(true, sortFlg, searchKey,closureflg);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mSmartRefreshLayout.setNoMoreData(false);
                presenter.getOTOList(false, sortFlg, searchKey,closureflg);
            }
        });
        mAdapter.setOnClickListener(new OneToOneClassAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                intent.putExtra("come_from","00");
                // position indexes dataBeanList directly, which lines up with the rows because the
                // adapter holds the same list.
                intent.putExtra("systid",dataBeanList.get(position).systid);
                intent.putExtra("stid",dataBeanList.get(position).stid);

                startActivityForResult(intent,STUDENT_INFO_CODE);
            }
        });
    }

    private void initPageView() {
        dataBeanList = new ArrayList<>();
        mAdapter = new OneToOneClassAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(getContext(), 60, 0));
    }


    @Override
    public void setPresenter(ClassContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        if (show)
            mHud.show();
        else mHud.dismiss();
    }

    @Override
    public void getCacheSuccess(List<ClassOneToOneBean.DataBean> list) {
        dataBeanList.clear();
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataSuccess(List<ClassOneToOneBean.DataBean> list, boolean isLoadMore) {
        // Refresh replaces and load-more appends: with 10 rows shown, a 10-row load-more result
        // gives 20 rows, while a 10-row refresh result leaves 10.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // The shown rows are kept, so the empty view appears only if the list was already empty.
        ToastUtil.toastCenter(getContext(), msg);
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // Ends the load-more animation and marks the end of data without calling setDataStatus;
        // onRefresh and requestData clear that mark again.
        mSmartRefreshLayout.finishLoadMore(1, true, true);
    }

    //请求接口
    private void requestData() {
        // A new search, sort or filter restarts from page one, so the end-of-data mark is cleared
        // first; setDataStatus later dismisses this HUD.
        mHud.setLabel("正在加载");
        mHud.show();
        mSmartRefreshLayout.setNoMoreData(false);
        presenter.getOTOList(false, sortFlg, searchKey, closureflg);
    }

    private void setDataStatus() {
        // Each step acts only if the HUD or animation is still running; a null or size-zero list
        // shows the empty view, and any other list hides it.
        if (mHud.isShowing()) mHud.dismiss();
        if (mSmartRefreshLayout.isRefreshing()) mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout.isLoading()) mSmartRefreshLayout.finishLoadMore();
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show: {
                // Selection picks the closure flag: selected sends an empty string and unselected
                // sends "00", so the first tap switches from "00" to empty and reloads.
                mIvShow.setSelected(!mIvShow.isSelected());
                closureflg = mIvShow.isSelected() ? "" : "00";
                requestData();
            }
            break;
        }
    }
    public void sortList(String sort) {
        this.sortFlg = sort;
        requestData();
    }
    public String getSortFlg() {
        return sortFlg;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result scrolls to the top and starts the refresh animation, which calls onRefresh
        // and so reloads page one.
        if (Activity.RESULT_OK == resultCode) {//成功
            mRecyclerView.smoothScrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }
}
