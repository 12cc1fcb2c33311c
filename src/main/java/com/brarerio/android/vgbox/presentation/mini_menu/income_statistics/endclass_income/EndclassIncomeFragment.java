/*
 * Lists end-of-class income records with pull-to-refresh, paging and a student-name search, and
 * opens a detail screen when an item is tapped. Requests go through the presenter field, which
 * only setPresenter assigns. The presenter reads the filters back through getStName and getClaid
 * and answers through the view callbacks. Loading is lazy: loadData fetches the first page once
 * per created view, either when the view is created while visible or when the fragment later
 * becomes visible. Every callback first checks isViewFinished, so results that arrive after the
 * view is gone are dropped. The adapter and the fragment share the same list instance, so each
 * change to the list is followed by notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.endclass_income;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.brarerio.android.vgbox.bean.EndClassIncomeListData;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.TabNumChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EndclassIncomeFragment extends Fragment implements IncomeStatisticContact.EndclassIncomeListView {

    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.et_stu_name_search)
    EditText mEtSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;

    /**
     * Class filter. It is read by getClaid for the presenter and by noData when deciding whether
     * to hide the search bar.
     */
    private String mClaid;
    /**
     * Last trimmed search text. It starts as null and is compared in afterTextChanged to skip
     * repeat searches.
     */
    private String mStname;
    IncomeStatisticContact.EndclassIncomeListPresenter presenter;

    private Unbinder unbinder;
    private EndclassIncomeListAdapter adapter;

    /**
     * The same list object is handed to the adapter, so clearing or filling it changes what the
     * RecyclerView shows.
     */
    private List<EndClassIncomeListData.DataBean> mList;
    /**
     * Filled by onGetClassData with two fixed entries followed by the server's classes.
     */
    private List<OrgClassSimpleData.DataBean> classList;

    private SelectClassPopAdapter classPopAdapter;

    private KProgressHUD mHud;

    /**
     * 当前页面数据是否已加载
     */
    private boolean isDataLoaded = false;

    /**
     * Set only when the host context implements the callback, so it may stay null.
     */
    private TabNumChangeCallback tabNumChangeCallback;

    public EndclassIncomeFragment() {
        // Required empty public constructor
    }


    public static EndclassIncomeFragment newInstance() {
        EndclassIncomeFragment fragment = new EndclassIncomeFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the callback are allowed and simply receive no count
        // updates.
        if (context instanceof TabNumChangeCallback) {
            tabNumChangeCallback = (TabNumChangeCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_fragment_endclass_income_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, including mRefreshLayout, which is what isViewFinished
        // checks. The flag is reset so a recreated view loads again.
        unbinder.unbind();
        isDataLoaded = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView needs mList from initData, and initListener needs the adapter
        // that initView creates.
        initData();
        initView();
        initListener();
        if (getUserVisibleHint())
            loadData();
    }

    public void loadData() {
        // Guards against fetching twice when both onViewCreated and setUserVisibleHint fire for
        // the same view.
        if (!isDataLoaded) {
            isDataLoaded = true;
            requestData(false, true);
        }
    }

    private void initData() {
        mList = new ArrayList<>();
        classList = new ArrayList<>();
        new EndclassIncomeListPresenterImpl(this);
    }

    private void initView() {
        mHud = HUDUtils.create(getActivity());
        // Stops load-more from triggering when the items do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        adapter = new EndclassIncomeListAdapter(getActivity(), mList);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(getActivity(), mRv, 12);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<EndClassIncomeListData.DataBean>() {
            @Override
            public void onItemClick(EndClassIncomeListData.DataBean data, int position) {
                // Null items are ignored instead of opening an empty detail screen.
                if (data != null)
                    go2RecordActivity(data);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the first page without the loading overlay because the
                // refresh header already shows progress.
                requestData(false, false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(true, false);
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
                String stname = mEtSearch.getText().toString().trim();
                // TextUtils.equals treats null and "" as different. The first empty text after
                // creation therefore still triggers a search, but typing the same trimmed text
                // again, such as adding a trailing space, does not.
                if (TextUtils.equals(stname, mStname)) {
                    return;
                }
                mStname = stname;
                // Each real change searches immediately, one request per edit.
                search();
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action closes the keyboard and searches even when the text
                // has not changed, unlike the text watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(mEtSearch, getActivity());
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null mRefreshLayout means the view is not bound yet. In that case onViewCreated
        // triggers the load itself.
        if (isVisibleToUser && mRefreshLayout != null)
            loadData();
    }

    private void requestData(boolean isLoadmore, boolean needShowLoading) {
        if (needShowLoading) {
            showLoading(true);
        }
        // A first-page request clears the no-more-data state so load-more works again after the
        // end was previously reached.
        if (!isLoadmore) {
            mRefreshLayout.setNoMoreData(false);
        }
        presenter.getEndclassIncomeList(isLoadmore);
    }

    private void go2RecordActivity(EndClassIncomeListData.DataBean bean) {
        EndclassIncomeDetailsActivity.startActiviy(getActivity(), bean);
    }

    private void search() {
        // Old rows are cleared at once so results for the previous query do not stay on screen
        // while the new request runs.
        mList.clear();
        adapter.notifyDataSetChanged();
        requestData(false, true);
    }

    @Override
    public void setPresenter(IncomeStatisticContact.EndclassIncomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // Callbacks that arrive after the activity is gone or finishing, or after the view is
        // destroyed, are ignored.
        return getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null;
    }

    @Override
    public void showLoading(boolean show) {
        if (isViewFinished())
            return;
        // Only the overlay container is toggled. The list itself stays as it is.
        mLlRefresh.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onGetClassData(List<OrgClassSimpleData.DataBean> data) {
        if (isViewFinished()) {
            return;
        }
        // The HUD is dismissed before checking the data, so the empty case also closes it.
        mHud.dismiss();
        if (data != null && data.size() > 0) {
            // The two fixed entries use the same text for id and name and are placed ahead of the
            // server's classes. The list is appended to, not replaced.
            OrgClassSimpleData.DataBean dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid("全部学员");
            dataBean.setClaname("全部学员");
            OrgClassSimpleData.DataBean dataBean1 = new OrgClassSimpleData.DataBean();
            dataBean1.setClaid("一对一学员");
            dataBean1.setClaname("一对一学员");
            classList.add(dataBean);
            classList.add(dataBean1);
            classList.addAll(data);
        } else {
            ToastUtil.toastCenter(getActivity(), "暂无可选班级");
        }
    }

    @Override
    public void getIncomeListuccess(List<EndClassIncomeListData.DataBean> dataBeanList,
                                    boolean isLoadmore) {
        if (isViewFinished()) {
            return;
        }
        // Paging appends and a refresh replaces. For example, with 40 rows shown, a refresh
        // returning 20 leaves 20, while a load-more returning 20 leaves 60.
        if (isLoadmore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mList.clear();
            mRefreshLayout.finishRefresh();
        }
        // A null or empty page adds nothing. After a refresh this leaves the list empty, and
        // noData then shows the empty view.
        if (!CommonUtil.isListEmpty(dataBeanList))
            mList.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getIncomeSListDataFail(String s, boolean isLoadmore) {
        if (isViewFinished()) {
            return;
        }
        // Failure keeps the current rows and ends the spinner with success set to false.
        if (isLoadmore) {
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
        }
        ToastUtil.toastCenter(getActivity(), s);
        noData();
    }

    @Override
    public String getStName() {
        return mStname;
    }

    @Override
    public String getClaid() {
        return mClaid;
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) {
            return;
        }
        // Finishes loading after 1 ms, marked successful and with no more data, which disables
        // further load-more until the next first-page request.
        mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mList) ? View.VISIBLE : View.GONE);

        // The search bar is hidden only when no filter is active and nothing was found. A name
        // search that returns nothing keeps the bar visible so the query can be changed.
        if (TextUtils.isEmpty(mClaid) && TextUtils.isEmpty(mStname) && CommonUtil.isListEmpty(mList)) {
            mRlSearch.setVisibility(View.GONE);
        } else {
            mRlSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRawNumChange(int num) {
        // Forwards the count with the fixed tab index 4.
        if (tabNumChangeCallback != null){
            tabNumChangeCallback.onTabChange(num,4);
        }
    }
}
