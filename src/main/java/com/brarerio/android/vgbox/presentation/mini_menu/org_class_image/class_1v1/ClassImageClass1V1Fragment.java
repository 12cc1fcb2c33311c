/*
 * Shows a paged list of class records with a search box, a create-time sort toggle and a type
 * filter popup, all driven through a presenter. Each control stores its choice in a field and
 * calls getOrgClassImageClass1V1List, and the presenter reads those choices back through
 * getSearchKey, getTimeFlag and getSelectType. Results come back through getListDataSuccess,
 * noData, noMoreData or getListDataFail, which refill the list shared with the adapter and stop
 * the refresh layout's spinners. Tapping a record opens the detail activity for a result, and an
 * OK result is passed on to the host activity through its data-change callback.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindColor;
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
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.campaign_survey.adapter.SignTypePopupWindowAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.ClassImageDataChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class.OrgClassImageClassContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class.OrgClassImageClassDetailActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassImageClass1V1Fragment extends FragmentBase implements OrgClassImageClassContract.GetOrgClassImageClass1V1ListView {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_sort_by_create_time)
    LinearLayout mLlSortByCreateTime;
    @BindView(R.id.tv_sort_by_create_time)
    TextView mTvSortByCreateTime;
    @BindView(R.id.iv_sort_by_create_time)
    ImageView mIvSortByCreateTime;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.rv_class_record_list)
    RecyclerView mRvClassRecordList;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.v_horizontal_divider)
    View mVDivider;
    @BindView(R.id.tv_select_options)
    TextView mTvSelectOptions;
    /**
     * Colours for the filter label: black while the first label "全部" is chosen, blue for any other
     * type.
     */
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;

    private OrgClassImageClassContract.GetOrgClassImageClass1V1ListPresenter mPresenter;
    private KProgressHUD mHud;
    private ClassImageDataChangeCallback mClassImageDataChangeCallback;
    /**
     * Stays null until the user edits the box or presses Enter, and the presenter receives it
     * unchanged through getSearchKey.
     */
    private String searchKey;
    /**
     * Sort flag passed to the presenter. It starts at "00", and after each toggle it is "00" while
     * the sort icon is selected and "01" while it is not.
     */
    private String mTimeFlag = "00";
    private ClassImageClass1V1ListAdapter mAdapter;
    /**
     * Backing list shared with the adapter. It is assigned only once, in initView, and after that
     * it is changed in place with clear and addAll.
     */
    private List<ClassImageClassListBean.DataBean> mDataList;
    private SignTypePopupWindowAdapter mTypeAdapter;
    private List<String> mTypeList;
    /**
     * Must equal one of the entries in the type array for getTypePosition to find it, and
     * getSelectType turns it into the request code.
     */
    private String mSelectType = "全部";
    /**
     * Creates the fragment with an empty arguments bundle, since it takes no parameters.
     */
    public static ClassImageClass1V1Fragment newInstance() {
        ClassImageClass1V1Fragment fragment = new ClassImageClass1V1Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_image_class_1v1;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initView() {
        mLlSortByCreateTime.setSelected(true);
        mHud = HUDUtils.create(getActivity());
        // mPresenter is assigned only in setPresenter, so this constructor has to call back into
        // it before the two requests at the end of initView run.
        new OrgClassImageClass1V1Presenter(this);
        mDataList = new ArrayList<>();
        // The adapter holds the same list instance that getListDataSuccess and noData change, so
        // notifyDataSetChanged is enough to redraw it.
        mAdapter = new ClassImageClass1V1ListAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvClassRecordList,
                R.drawable.recycler_view_divider_bg_height_10);
        mRvClassRecordList.setAdapter(mAdapter);

        //类型列表
        mTypeList = Arrays.asList(getResources().getStringArray(R.array.class_image_select_type));
        mTypeAdapter = new SignTypePopupWindowAdapter(getActivity(),mTypeList,45);

        //默认选中第一项
        PopUtils.updatePopupWindow(0);
        // Listeners are attached only after the adapter exists, because initPageListener sets the
        // adapter's item click listener.
        initPageListener();

        // Requests the cached list first, then a fresh first page. The argument false marks a
        // reset, so the shown rows are replaced rather than appended to.
        mPresenter.getOrgClassImageClass1V1ListCache();
        mPresenter.getOrgClassImageClass1V1List(false);

    }


    private void initPageListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh takes the same reset path as refreshData, so the end-of-list
                // state is cleared and the first page is reloaded.
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // This is the only call that passes true, so only scrolling to the end appends
                // rows to the current list.
                mPresenter.getOrgClassImageClass1V1List(true);
            }
        });

        mAdapter.setOnItemClickListener(new ClassImageClass1V1ListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String classId, String studentId, String className, int pictureCount, int teacherCount, int studentCount, int totalStudentCount, String type) {
                // These extra keys are the contract with OrgClassImageClassDetailActivity, and
                // renaming one here changes what that activity receives.
                Intent intent = new Intent(getActivity(), OrgClassImageClassDetailActivity.class);
                intent.putExtra("record_count", pictureCount);
                intent.putExtra("teacher_count", teacherCount);
                intent.putExtra("arg_class_name", className);
                intent.putExtra("class_id", classId);
                intent.putExtra("student_id", studentId);
                intent.putExtra("arg_common_flag", type);
                intent.putExtra("student_count", studentCount);
                intent.putExtra("all_student_count", totalStudentCount);


                // onActivityResult checks this request code before it notifies the host.
                startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter searches at once with the HUD showing. Returning false lets the key event
                // go on to its default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, getContext());
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    // Clears any earlier end-of-list state so that load-more works again for the
                    // new results.
                    mRefreshLayout.setNoMoreData(false);
                    mPresenter.getOrgClassImageClass1V1List(false);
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
                // Each edit reloads the list 500 ms later on the UI thread, but only if the text
                // captured at this edit still equals the current text.
                searchKey = mEtSearch.getText().toString().trim();
                final String typedKey = searchKey;
                // Example: typing "a" and then "b" quickly starts two tasks. When the "a" task
                // wakes, the box already holds "ab", so it does nothing, and only the "b" task
                // reloads.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.equals(typedKey, mEtSearch.getText().toString().trim())) {
                                        mRefreshLayout.setNoMoreData(false);
                                        mPresenter.getOrgClassImageClass1V1List(false);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // A failure before the post, such as an interrupted sleep, is only
                            // logged, and the reload for that edit is dropped.
                            e.printStackTrace();
                        }

                    }
                }).start();
            }
        });
    }


    /**
     * Handles the two clicks bound in the view binding: the filter label toggles the popup and the
     * sort row flips the order.
     */
    @OnClick({R.id.ll_sort_by_create_time, R.id.tv_select_options})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_options:
                showPopupWindow();
                break;
            case R.id.ll_sort_by_create_time:
                setSortStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Public reset entry point that pull-to-refresh also uses. It re-enables load-more and then
     * requests the first page.
     */
    public void refreshData() {
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageClass1V1List(false);
    }

    /**
     * Called after every response, whether success, empty or failure. It stops both the refresh
     * and the load-more animations whichever was running, and shows the empty view only when the
     * shared list has no rows.
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the icon first and derives the flag from the new state. For example, going from
     * selected to unselected gives "01", and the list reloads from the first page with the HUD
     * showing.
     */
    private void setSortStatus() {
        showLoading(true);
        mIvSortByCreateTime.setSelected(!mIvSortByCreateTime.isSelected());
        mTimeFlag = mIvSortByCreateTime.isSelected() ? "00" : "01";
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageClass1V1List(false);
    }

    /**
     * Toggles the popup: it opens when hidden and is dismissed when already showing.
     */
    private void showPopupWindow() {
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), null, mVDivider, mTypeAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedTypeIndex = position;
                    PopUtils.updatePopupWindow(position);
                    // Choosing the type that is already active only closes the popup and sends no
                    // request.
                    if (mSelectType.equals(mTypeList.get(selectedTypeIndex))) {
                        PopUtils.popupWindowDismiss();
                        return;
                    }
                    PopUtils.popupWindowDismiss();
                    mSelectType = mTypeList.get(selectedTypeIndex);
                    // The label's colour shows whether a filter is active: black for "全部" and blue
                    // for anything else.
                    if ("全部".equals(mSelectType)){
                        mTvSelectOptions.setTextColor(blackColor);
                    }else {
                        mTvSelectOptions.setTextColor(blueColor);
                    }
                    showLoading(true);
                    mPresenter.getOrgClassImageClass1V1List(false);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
        // Runs on both open and close and re-highlights the current type. getTypePosition returns
        // -1 when the label is not in the list.
        PopUtils.updatePopupWindow(getTypePosition(mSelectType));
    }

    /**
     * Linear search that returns the index of the first entry equal to type, or -1 when there is
     * none.
     */
    private int getTypePosition(String type) {
        for (int i = 0; i < mTypeList.size(); i++) {
            if (type.equals(mTypeList.get(i))) return i;
        }
        return -1;
    }

    /**
     * Last position tapped in the popup, -1 until the first tap. Only the popup listener writes
     * it.
     */
    int selectedTypeIndex = -1;

    @Override
    public void setPresenter(OrgClassImageClassContract.GetOrgClassImageClass1V1ListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        // Skips HUD changes once the host activity is gone or finishing, as long as the HUD has
        // been created.
        if (isViewFinished() && mHud != null) {
            return;
        }
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<ClassImageClassListBean.DataBean> data, boolean isLoadingMore) {
        // A reset replaces the rows and load-more appends to them. With 20 rows shown, a load-more
        // of 10 gives 30, while a refresh returning 20 gives 20.
        if (!isLoadingMore) mDataList.clear();
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public String getSelectType() {
        // Turns the chosen label into the filter code: "全部" gives null (no filter), "班级" gives
        // "00" and "一对一" gives "01". Any other label also gives null.
        if ("全部".equals(mSelectType)){
            return null;
        }
        if ("班级".equals(mSelectType)){
            return "00";
        }
        if ("一对一".equals(mSelectType)){
            return "01";
        }
        return null;
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment is detached, so there is no activity, or when its activity is
        // finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void getListDataFail(String msg) {
        // The spinners are stopped here but the rows are kept, so a failed load-more leaves the
        // existing list on screen.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), msg);
    }


    @Override
    public void getTotalNumSuccess(int totalNum) {
        // Needs a host that implements the callback, because mClassImageDataChangeCallback is set
        // only in onAttach.
        mClassImageDataChangeCallback.onRawNumChange(1, totalNum);
    }

    @Override
    public void noData() {
        // Empties the shared list so that setDataStatus shows the empty view.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }


    @Override
    public void noMoreData() {
        // Ignored once the fragment is detached or its views have been unbound, since unbinding
        // sets mRefreshLayout to null.
        if (getActivity() == null || mRefreshLayout == null) {
            return;
        }

        // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends the load-more after
        // 300 ms and marks the end of the list. Load-more stays off until a reset path calls
        // setNoMoreData(false).
        mRefreshLayout.finishLoadMore(300,true,true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is kept only when the host implements it. Otherwise it stays null.
        if (context != null && context instanceof ClassImageDataChangeCallback) {
            mClassImageDataChangeCallback = (ClassImageDataChangeCallback) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail activity started above reaches the host, through
        // onDataChange.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.COMMIT_HOMEWORK_CODE) {
            mClassImageDataChangeCallback.onDataChange();
        }
    }
}
