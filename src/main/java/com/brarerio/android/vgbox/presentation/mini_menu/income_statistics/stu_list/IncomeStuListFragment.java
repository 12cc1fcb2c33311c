/*
 * Fragment tab listing students with income statistics, filtered by a typed name and a chosen
 * class, with pull-to-refresh and load-more paging. The view exposes the filters through getStName
 * and getClaid. The presenter answers through the callbacks here, which append to or replace mList
 * and refresh the adapter. Every filter change goes through search, which empties the list and
 * requests page one with the loading bar shown. The first load happens once per created view, when
 * both the view exists and the tab is visible, whichever of onViewCreated or setUserVisibleHint
 * comes second. Class choices are fetched on the first tap of the class filter and cached in
 * classList.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.stu_list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.course_record.CourseRecordActivity;
import com.brarerio.android.vgbox.bean.IncomeStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.TabNumChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IncomeStuListFragment extends Fragment implements IncomeStatisticContact.IncomeStuListView {

    @BindView(R.id.et_stu_name_search)
    EditText mEtSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    private IncomeStuListAdapter adapter;
    private KProgressHUD mHud;
    /**
     * The adapter holds this same list, so results are cleared and refilled in place rather than
     * by assigning a new list.
     */
    private List<IncomeStuList.DataBean> mList;
    private Unbinder unbinder;
    /**
     * Last trimmed search text. afterTextChanged compares against it, so an edit that leaves the
     * trimmed text equal does not search again.
     */
    private String mStname;  //搜索中的学员姓名
    /**
     * Null until a class is picked from the popup.
     */
    private String mClaid;  //选中的班级 id
    /**
     * Filled on the first successful class fetch, with two local entries ahead of the server's
     * classes.
     */
    private List<OrgClassSimpleData.DataBean> classList;  //班级
    /**
     * Set only when the host activity implements the callback; otherwise tab count changes are
     * dropped.
     */
    private TabNumChangeCallback tabNumChangeCallback;
    private SelectClassPopAdapter classPopAdapter;
    /**
     * Guards loadData. onDestroyView resets it so that a recreated view loads once more.
     */
    private boolean isDataLoaded = false;

    /**
     * Assigned only through setPresenter; initData creates the presenter without keeping a
     * reference.
     */
    IncomeStatisticContact.IncomeStuListPresenter presenter;

    private void initData() {
        mList = new ArrayList<>();
        classList = new ArrayList<>();
        new IncomeStuListPresenterImpl(this);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<IncomeStuList.DataBean>() {
            @Override
            public void onItemClick(IncomeStuList.DataBean data, int position) {
                if (data != null) {
                    // Appending an empty string turns a null name into the text "null" instead of
                    // passing null.
                    go2RecordActivity(data.getStname() + "", data.getStid(), data.getSex(), data.getAge());
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page one without the loading bar, because the refresh
                // layout shows its own header.
                requestData(false, false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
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
                // Each edit that changes the trimmed text starts a new search, so typing two
                // letters sends two requests. Edits that only add or remove surrounding spaces are
                // ignored.
                String name = mEtSearch.getText().toString().trim();
                if (TextUtils.equals(name, mStname)) {
                    return;
                }
                mStname = name;
                search();
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard and searches even when the text is unchanged,
                // forcing a reload.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(mEtSearch, getActivity());
                    search();
                    return true;
                }
                return false;
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_fragment_income_stu_list, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initView builds the adapter on the list from initData, and initListener
        // needs that adapter and the bound views.
        initData();
        initView();
        initListener();
        // If the tab was already visible before the view existed, setUserVisibleHint could not
        // load, so the load happens here.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    private void initView() {

        mHud = HUDUtils.create(getActivity());

        // Load-more is not offered while the rows do not fill the list.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        adapter = new IncomeStuListAdapter(getActivity(), mList);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(getActivity(), mRv, 12);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static IncomeStuListFragment newInstance() {
        return new IncomeStuListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TabNumChangeCallback) {
            tabNumChangeCallback = (TabNumChangeCallback) context;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isDataLoaded = false;
    }

    private void requestData(boolean isLoadMore, boolean showLoadingDialog) {
        if (showLoadingDialog) {
            showLoading(true);
        }
        // A refresh clears the no-more-data state set by noMoreData, so load-more works again once
        // the list restarts at page one.
        if (!isLoadMore) {
            mRefreshLayout.setNoMoreData(false);
        }
        presenter.getIncomeStuList(isLoadMore);
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        // For example, with a class filter set and no rows, the empty view shows and the search
        // bar stays visible so the filter can still be changed. With no filters and no rows, the
        // bar hides.
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mList) ? View.VISIBLE : View.GONE);
        mRlSearch.setVisibility(!TextUtils.isEmpty(mClaid) || !TextUtils.isEmpty(mStname)
                || !CommonUtil.isListEmpty(mList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) {
            return;
        }
        // Ends the load-more as successful and marks that no more data exists, which blocks
        // further load-more until requestData resets it.
        mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void onRawNumChange(int num) {
        if (tabNumChangeCallback != null) {
            // Forwards the count to the host activity with the fixed second argument 1.
            tabNumChangeCallback.onTabChange(num, 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public String getClaid() {
        return mClaid;
    }

    @Override
    public void getIncomeStuListuccess(List<IncomeStuList.DataBean> list, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }

        // A load-more result is appended. A refresh result replaces the list, which is cleared
        // only now, so on pull-to-refresh the old rows stay until the reply arrives.
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mList.clear();
            mRefreshLayout.finishRefresh();
        }

        // A null or empty page still refreshes the adapter and the empty-view state.
        if (!CommonUtil.isListEmpty(list)) {
            mList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getIncomeStuListDataFail(String msg, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }
        // Passing false ends the spinner as failed. The rows already shown are kept.
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
        }

        ToastUtil.toastCenter(getActivity(), msg);
        noData();
    }

    @Override
    public void showLoading(boolean show) {

        if (isViewFinished()) {
            return;
        }
        // Both show and hide go through here; within this class, only requestData asks to show it.
        mLlRefresh.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    private void search() {
        // Old rows are cleared at once so results for the previous filter never mix with the new
        // ones. Then page one is requested with the loading bar.
        mList.clear();
        adapter.notifyDataSetChanged();
        requestData(false, true);
    }

    @Override
    public String getStName() {
        return mStname;
    }

    @SuppressLint("WrongConstant")
    public void go2RecordActivity(String stname, String stid, String sex, String age) {
        // Opens the course record screen for the tapped student, passing the name, id, age and sex
        // as extras.
        Intent intent = new Intent(getActivity(), CourseRecordActivity.class);
        intent.setFlags(2);
        intent.putExtra("stname", stname);
        intent.putExtra("stid", stid);
        intent.putExtra("pos", 1);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        startActivity(intent);
    }

    @Override
    public boolean isViewFinished() {
        // Every view callback checks this first, so a reply that arrives after the host activity
        // is gone or finishing, or after this tab's view is destroyed, is ignored.
        return getActivity() == null || getActivity().isFinishing() || getView() == null;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view exists; in that case onViewCreated does the first load
        // instead.
        if (isVisibleToUser && getView() != null) {
            loadData();
        }
    }

    public void loadData() {
        // Runs only once per created view. Later visibility changes rely on pull-to-refresh.
        if (isDataLoaded) {
            return;
        }
        isDataLoaded = true;
        requestData(false, true);
    }

    @Override
    public void setPresenter(IncomeStatisticContact.IncomeStuListPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.fl_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_type:
                // Classes are fetched only on the first tap, or again if an earlier fetch returned
                // none. Later taps reuse classList.
                if (classList != null && classList.size() > 0) {
                    showSelectClassPop();
                } else {
                    mHud.show();
                    presenter.getClassesData();
                }
                break;

        }
    }

    @Override
    public void onGetClassData(List<OrgClassSimpleData.DataBean> data) {
        if (isViewFinished()) return;
        // The HUD shown by onClick is dismissed whether or not classes came back.
        mHud.dismiss();
        if (data != null && data.size() > 0) {
            // Two local entries go first, each using the same label text as id and name. Popup
            // positions 0 and 1 are these entries, and the server's classes start at 2.
            OrgClassSimpleData.DataBean dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid("全部学员");
            dataBean.setClaname("全部学员");
            OrgClassSimpleData.DataBean dataBean1 = new OrgClassSimpleData.DataBean();
            dataBean1.setClaid("一对一学员");
            dataBean1.setClaname("一对一学员");
            classList.add(dataBean);
            classList.add(dataBean1);
            classList.addAll(data);
            showSelectClassPop();
        } else {
            ToastUtil.toastCenter(getActivity(), "暂无可选班级");
        }
    }

    /**
     * 选择班级筛选学员时显示popupWindow
     */
    private void showSelectClassPop() {
        // The adapter is created once and keeps the classList reference, which is filled before
        // the first showing.
        if (classPopAdapter == null) {
            classPopAdapter = new SelectClassPopAdapter(getActivity(), classList);
        }


        // Tapping the filter while the popup is open closes it instead of opening a second one.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(getActivity(), mFlType, classPopAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    // The filter is drawn as selected for any entry except the first.
                    mFlType.setSelected(position != 0);
                    // Choosing the first entry before any class was picked changes nothing. After
                    // a class has been picked, choosing the first entry sets mClaid to its label
                    // text rather than back to null.
                    if (mClaid == null && position == 0) {
                        return;
                    }
                    String classSelect = classList.get(position).getClaid();
                    // A request is made only when the chosen id differs from the current one.
                    if (!TextUtils.equals(classSelect, mClaid)) {
                        mClaid = classSelect;
                        search();
                    }
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }
}
