/*
 * Shows a paged list of one-to-one class records that the user can search, sort by creation time
 * and filter by type, and opens a detail screen for a tapped record. After the presenter is built
 * in initData, it reads the query through getSearchKey, getTimeFlag and getSelectType. It returns
 * results through getListDataSuccess, noData, noMoreData and getListDataFail, and each of these
 * ends in setDataStatus. The fragment owns mDataList and shares it with the adapter, changing it
 * in place. Results from the detail screen and total counts go to the host activity when it
 * implements ClassImageDataChangeCallback.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1;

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
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail.ClassRecordDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.ClassImageDataChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class.OrgClassImageClassContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageClass1V1ListAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassRecordClass1V1Fragment extends FragmentBase implements OrgClassImageClassContract.GetOrgClassImageClass1V1ListView {

    /**
     * Colour for the type-filter label when a specific type is chosen; blackColor is used for the
     * "全部" (all) option, as set in showPopupWindow.
     */
    @BindColor(R.color.weilai_color_003)
    int blueColor;

    @BindColor(R.color.weilai_color_101)
    int blackColor;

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

    private KProgressHUD mHud;
    /**
     * The fragment owns this list and hands it to the adapter. It is only cleared and appended to,
     * followed by notifyDataSetChanged, so the adapter and fragment always see the same rows.
     */
    private List<ClassImageClassListBean.DataBean> mDataList;
    private ClassImageClass1V1ListAdapter mAdapter;
    private ClassImageDataChangeCallback mClassImageDataChangeCallback;
    private OrgClassImageClassContract.GetOrgClassImageClass1V1ListPresenter mPresenter;
    /**
     * Sort flag that the presenter reads through getTimeFlag. It starts at "00", and setSortStatus
     * sets it to "00" while the sort icon is selected and "01" otherwise.
     */
    private String mTimeFlag = "00";
    /**
     * Trimmed search text that the presenter reads through getSearchKey; it stays null until the
     * user types or presses Enter.
     */
    private String searchKey;

    /**
     * Label of the applied type filter. getTypePosition and getSelectType can only map it when it
     * matches an entry of the class_image_select_type array.
     */
    private String mSelectType = "全部";//全部，班级，一对一
    private List<String> mTypeList;
    private SignTypePopupWindowAdapter mTypeAdapter;
    /**
     * Row last tapped in the type popup; -1 until the first tap.
     */
    int selectedTypePosition = -1;

    /**
     * 根据选中的文字获取文字的下标
     */
    private int getTypePosition(String selectType) {
        // Linear scan using equals; the -1 fallback covers a label that is not in mTypeList.
        for (int i = 0; i < mTypeList.size(); i++) {
            String type = mTypeList.get(i);
            if (selectType.equals(type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Wires pull-to-refresh and load-more, item taps, the Enter-key search and the delayed search
     * while typing. It must run after mAdapter and mHud exist, which initData ensures.
     */
    private void initPageListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks for the next page, so getListDataSuccess appends to the current rows
                // instead of replacing them.
                mPresenter.getOrgClassImageClass1V1List(true);
            }
        });
        mAdapter.setOnItemClickListener(new ClassImageClass1V1ListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String classId, String studentId, String className, int recordCount, int teacherCount, int studentCount, int allStudentCount, String commFlag) {
                // Passes the tapped record's ids, name, flag and counts to the detail screen. The
                // request code is checked in onActivityResult before the host is told of a change.
                Intent intent = new Intent(getActivity(), ClassRecordDetailActivity.class);
                intent.putExtra("record_count", recordCount);
                intent.putExtra("teacher_count", teacherCount);
                intent.putExtra("arg_class_name", className);
                intent.putExtra("class_id", classId);
                intent.putExtra("student_id", studentId);
                intent.putExtra("arg_common_flag", commFlag);
                intent.putExtra("student_count", studentCount);
                intent.putExtra("all_student_count", allStudentCount);
                startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down of Enter, so one press sends one request instead of
                // one per down and up. Returning false still lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, getContext());
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    // Clearing the no-more-data state lets load-more work again once a new first
                    // page has loaded.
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
                // The field is updated on every edit, so the Enter handler reads the latest
                // trimmed text.
                searchKey = mEtSearch.getText().toString().trim();
                final String typedKey = searchKey;
                // Each edit starts its own thread. After 500 ms it posts to the UI thread, and the
                // first-page request is made only if the text typed at this edit still equals the
                // current trimmed text.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Example: if "a" is typed at 0 ms and "ab" at 200 ms, the first
                            // thread wakes at 500 ms, sees "a" is not "ab" and sends nothing. The
                            // second thread wakes at 700 ms, finds a match and requests the first
                            // page.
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
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
        });
    }

    public static ClassRecordClass1V1Fragment newInstance() {
        ClassRecordClass1V1Fragment fragment = new ClassRecordClass1V1Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared end step for every result: it hides the HUD and the ll_refresh row and stops both
     * refresh and load-more animations. It then shows the empty view only when mDataList has no
     * rows.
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
     * Flips the icon's selected state first and then derives the flag from the new state (selected
     * gives "00", unselected "01"). It then reloads from the first page.
     */
    private void setSortStatus() {
        showLoading(true);
        mIvSortByCreateTime.setSelected(!mIvSortByCreateTime.isSelected());
        mTimeFlag = mIvSortByCreateTime.isSelected() ? "00" : "01";
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageClass1V1List(false);
    }

    /**
     * 展示选择类型的弹窗
     */
    private void showPopupWindow() {
        // Tapping the label toggles the popup: it opens when closed and is dismissed when already
        // showing.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), null, mVDivider, mTypeAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedTypePosition = position;
                    PopUtils.updatePopupWindow(selectedTypePosition);
                    // Choosing the type that is already applied only closes the popup and sends no
                    // request.
                    if (mSelectType.equals(mTypeList.get(selectedTypePosition))) {//如果选中的条件跟当前条件一样
                        PopUtils.popupWindowDismiss();
                        return;
                    }

                    PopUtils.popupWindowDismiss();
                    mSelectType = mTypeList.get(selectedTypePosition);

                    // "全部" (all) is the no-filter choice, shown in black; any other type turns the
                    // label blue.
                    if ("全部".equals(mSelectType)) {
                        mTvSelectOptions.setTextColor(blackColor);
                    } else {
                        mTvSelectOptions.setTextColor(blueColor);
                    }
                    showLoading(true);
                    mPresenter.getOrgClassImageClass1V1List(false);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
        // Marks the row of the applied type in the popup after it opens or closes; gets -1 if the
        // label is not in mTypeList.
        PopUtils.updatePopupWindow(getTypePosition(mSelectType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_image_class_1v1;
    }

    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData() {
        mLlSortByCreateTime.setSelected(true);
        mHud = HUDUtils.create(getActivity());
        mTvEmptyView.setText("暂未给整班发送过课堂记录");
        // The presenter is built with this view. The cache and list calls below need mPresenter to
        // have been set through setPresenter by then.
        new ClassRecordClass1V1Presenter(this);
        mDataList = new ArrayList<>();
        mAdapter = new ClassImageClass1V1ListAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvClassRecordList, R.drawable.recycler_view_divider_bg_height_10);
        mRvClassRecordList.setAdapter(mAdapter);

        // Arrays.asList returns a fixed-size list; the popup adapter and getTypePosition only read
        // it.
        mTypeList = Arrays.asList(getResources().getStringArray(R.array.class_image_select_type));
        mTypeAdapter = new SignTypePopupWindowAdapter(getActivity(), mTypeList, 45);
        // Row 0 is marked as the initial selection, matching the default "全部".
        PopUtils.updatePopupWindow(0);
        initPageListener();
        // Requests cached data first, then asks for the first page from the network.
        mPresenter.getOrgClassImageClass1V1ListCache();
        mPresenter.getOrgClassImageClass1V1List(false);
    }

    @Override
    public void setPresenter(OrgClassImageClassContract.GetOrgClassImageClass1V1ListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getListDataSuccess(List<ClassImageClassListBean.DataBean> data, boolean isLoadMore) {
        // A first-page result replaces the rows, and load-more appends to them. Example: with 10
        // rows shown, a load-more that returns 10 leaves 20 rows.
        if (!isLoadMore) {
            mDataList.clear();
        }
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * 获取成功
     */
    @Override
    public void getTotalNumSuccess(int data) {
        // Reports the total to the host, with 1 as the first argument.
        // mClassImageDataChangeCallback is only set in onAttach when the host implements the
        // interface.
        mClassImageDataChangeCallback.onRawNumChange(1, data);
    }

    @Override
    public void noMoreData() {
        // Skips the call once the fragment is detached or its views are unbound, since unbind sets
        // mRefreshLayout to null.
        if (getActivity() == null || mRefreshLayout == null) return;
        // Ends load-more after a 300 ms delay, marked as successful with no more data. Load-more
        // then stays off until setNoMoreData(false) is called on a reload.
        mRefreshLayout.finishLoadMore(300, true, true);
    }

    /**
     * 返回错误信息
     */
    @Override
    public void getListDataFail(String msg) {
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void noData() {
        // An empty result clears the old rows, so setDataStatus shows the empty view.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }

    @Override
    public boolean isViewFinished() {
        // True when there is no activity, as after detaching, or when the activity is finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isViewFinished() && mHud != null) return;
        if (isLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }


    @Override
    public String getSelectType() {
        // Maps the label to the request value: "全部" (all) gives null, meaning no filter, "班级"
        // (class) gives "00" and "一对一" (one-to-one) gives "01". Any other label also gives null.
        if ("全部".equals(mSelectType)) {
            return null;
        } else if ("班级".equals(mSelectType)) {
            return "00";
        } else if ("一对一".equals(mSelectType)) {
            return "01";
        }
        return null;
    }

    /**
     * The binding class connects both views to this handler through debouncing click listeners.
     */
    @OnClick({R.id.ll_sort_by_create_time, R.id.tv_select_options})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort_by_create_time:
                setSortStatus();
                break;
            case R.id.tv_select_options:
                showPopupWindow();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Implementing the callback is optional for the host; if the activity does not, the field
        // stays null.
        if (context == null) return;
        if (context instanceof ClassImageDataChangeCallback) {
            mClassImageDataChangeCallback = (ClassImageDataChangeCallback) context;
        }
    }

    /**
     * Public so that others can force a reload. It resets the no-more-data state and asks for the
     * first page.
     */
    public void refreshData() {
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageClass1V1List(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen started with COMMIT_HOMEWORK_CODE tells
        // the host its data changed.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.COMMIT_HOMEWORK_CODE) {
            mClassImageDataChangeCallback.onDataChange();
        }
    }
}
