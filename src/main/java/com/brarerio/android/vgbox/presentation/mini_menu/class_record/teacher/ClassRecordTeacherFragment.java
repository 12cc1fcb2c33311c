/*
 * Shows a searchable, sortable list of teachers' class records with pull-to-refresh and load-more.
 * It acts as the view for a presenter, which registers itself through setPresenter, can read the
 * search key and sort flags through the getters, and sends results back through the list
 * callbacks. getListDataSuccess, noData and getListDataFail each end in setDataStatus, which
 * clears the loading indicators and toggles the empty-state text. Search starts either on Enter or
 * half a second after typing stops. Tapping a row opens ClassRecordByTeacherDetailActivity with
 * that row's fields as extras.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.brarerio.android.vgbox.bean.ClassImageTeacherListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.ClassImageDataChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher.ClassImageTeacherListAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher.OrgClassImageTeacherContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassRecordTeacherFragment extends FragmentBase implements OrgClassImageTeacherContract.GetOrgClassImageTeacherListView {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_sort_by_create_time)
    LinearLayout mLlSortByCreateTime;
    @BindView(R.id.tv_sort_by_create_time)
    TextView mTvSortByCreateTime;
    @BindView(R.id.iv_sort_by_create_time)
    ImageView mIvSortByCreateTime;
    @BindView(R.id.ll_sort_by_count)
    LinearLayout mLlSortByCount;
    @BindView(R.id.tv_sort_by_count)
    TextView mTvSortByCount;
    @BindView(R.id.iv_sort_by_count)
    ImageView mIvSortByCount;
    @BindView(R.id.rv_teacher_record_list)
    RecyclerView mRvStuRecordList;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;

    private OrgClassImageTeacherContract.GetOrgClassImageTeacherListPresenter mPresenter;
    private List<ClassImageTeacherListBean.DataBean> mDataList;
    private ClassImageTeacherListAdapter mAdapter;
    private KProgressHUD mHud;
    /**
     * Null until the user first types or presses Enter, after which it holds the trimmed text of
     * the search box.
     */
    private String searchKey;
    /**
     * Null at first, "" while time sort is active, otherwise "00" or "01" depending on the count
     * icon's selected state.
     */
    private String mCountFlag;
    /**
     * Starts as "00", so the first request is sorted by creation time. It becomes "" once count
     * sort is chosen.
     */
    private String mTimeFlag = "00";

    /**
     * Assigned in onAttach only when the host activity implements the interface; otherwise it
     * stays null.
     */
    private ClassImageDataChangeCallback mClassImageDataChangeCallback;

    /**
     * Must run after mAdapter and mPresenter are assigned, because it dereferences both of them.
     */
    private void initPageListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reuses refreshData, which re-enables load-more before it asks
                // for the list.
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passes true, unlike every reset path in this class, which passes false after
                // calling setNoMoreData(false).
                mPresenter.getOrgClassImageTeacherList(true);
            }
        });
        mAdapter.setOnItemClickListener(new ClassImageTeacherListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String uid, String avatar, String teacherName, String merchant_team_tag, String classNum,
                                    int totalRecordCount, int todayRecordCount) {
                // The detail screen receives the total count under "record_count" and today's
                // count under "student_count".
                Intent intent = new Intent(getActivity(), ClassRecordByTeacherDetailActivity.class);
                intent.putExtra("teacher_avatar", avatar);
                intent.putExtra("teacher_name", teacherName);
                intent.putExtra("teacher_label", merchant_team_tag);
                intent.putExtra("record_count", totalRecordCount);
                intent.putExtra("student_count", todayRecordCount);
                intent.putExtra("student_count", todayRecordCount);
                intent.putExtra("arg_class_name", classNum);
                intent.putExtra("arg_uid", uid);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is matched, so a single Enter press starts one search and not
                // two. Returning false leaves the key event to the EditText's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //关闭键盘
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, getContext());
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    // A new result set begins, so the earlier "no more data" state is cleared to
                    // let load-more work again.
                    mRefreshLayout.setNoMoreData(false);
                    mPresenter.getOrgClassImageTeacherList(false);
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
                // Debounce: each edit starts a thread that sleeps 500 ms and then, on the UI
                // thread, searches only if the box still holds the text captured here. For
                // example, if "a" and then "ab" are typed within 500 ms, the "a" thread finds "ab"
                // and does nothing, and only the "ab" thread sends a request.
                searchKey = mEtSearch.getText().toString().trim();
                final String typedKey = searchKey;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            // If the fragment detached during the sleep, getActivity() is null and
                            // the exception thrown here is caught and printed below.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // only search if the text did not change during the delay
                                    if (TextUtils.equals(typedKey, mEtSearch.getText().toString().trim())) {
                                        mRefreshLayout.setNoMoreData(false);
                                        mPresenter.getOrgClassImageTeacherList(false);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    public static ClassRecordTeacherFragment newInstance() {
        ClassRecordTeacherFragment fragment = new ClassRecordTeacherFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called after every list outcome. It hides the HUD and the ll_refresh area, stops both the
     * refresh and load-more animations, and shows the empty text only when the list has no rows.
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
     * Tapping the active sort reverses its direction; tapping the other sort switches to it.
     * Switching resets the other icon to unselected, so a newly chosen sort always toggles to
     * selected, which means "00". For example, choosing count gives "00", and tapping count again
     * gives "01". The inactive flag is set to "". The HUD shown here is dismissed by
     * setDataStatus.
     */
    private void setSortStatus(String status) {
        showLoading(true);
        if (TextUtils.equals("00", status)) {
            mTvSortByCreateTime.setSelected(true);
            mTvSortByCount.setSelected(false);
            mIvSortByCount.setSelected(false);
            mIvSortByCount.setEnabled(false);
            mIvSortByCreateTime.setEnabled(true);
            mIvSortByCreateTime.setSelected(!mIvSortByCreateTime.isSelected());
            mTimeFlag = mIvSortByCreateTime.isSelected() ? "00" : "01";
            mCountFlag = "";
        } else if (TextUtils.equals("01", status)) {
            mTvSortByCount.setSelected(true);
            mTvSortByCreateTime.setSelected(false);
            mIvSortByCreateTime.setSelected(false);
            mIvSortByCreateTime.setEnabled(false);
            mIvSortByCount.setEnabled(true);
            mIvSortByCount.setSelected(!mIvSortByCount.isSelected());
            mCountFlag = mIvSortByCount.isSelected() ? "00" : "01";
            mTimeFlag = "";
        }
        // Changing the sort starts over from the beginning, so load-more is re-enabled and the
        // reset request (false) is sent.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageTeacherList(false);
    }

    @OnClick({R.id.ll_sort_by_create_time, R.id.ll_sort_by_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sort_by_create_time:
                setSortStatus("00");
                break;
            case R.id.ll_sort_by_count:
                setSortStatus("01");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_image_teacher;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        // The HUD and mDataList are created before the adapter that wraps mDataList. The cached
        // list is requested before the network list.
        mTvEmptyView.setText("您暂未发送过课堂记录");
        mLlSortByCreateTime.setSelected(true);
        mLlSortByCount.setSelected(false);
        mIvSortByCount.setEnabled(false);
        mHud = HUDUtils.create(getActivity());
        mDataList = new ArrayList<>();
        // the presenter hands itself back through setPresenter
        new ClassRecordTeacherPresenter(this);
        // initPageListener uses both mAdapter and mPresenter, so both must exist before it runs.
        mAdapter = new ClassImageTeacherListAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvStuRecordList, R.drawable.recycler_view_divider_bg_height_10);
        mRvStuRecordList.setAdapter(mAdapter);
        initPageListener();
        mPresenter.getOrgClassImageTeacherListCache();
        mPresenter.getOrgClassImageTeacherList(false);
    }

    /**
     * Restarts the list from the beginning; pull-to-refresh calls it, and so can outside code
     * because it is public.
     */
    public void refreshData() {
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageTeacherList(false);
    }

    /**
     * When the activity is gone or finishing and a HUD exists, it returns without showing or
     * dismissing the HUD. Otherwise the flag chooses between show and dismiss.
     */
    @Override
    public void showLoading(final boolean isShowLoading) {
        if (isViewFinished()) {
            if (mHud != null) {
                return;
            }
        }
        if (isShowLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment has no activity or the activity is finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        // Empties the shared list and notifies the adapter, so setDataStatus sees size 0 and shows
        // the empty text.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (getActivity() != null && mRefreshLayout != null) {
            // SmartRefreshLayout ends load-more after 300 ms, marks it successful and flags that
            // no more data remains, which blocks further load-more until setNoMoreData(false) is
            // called.
            mRefreshLayout.finishLoadMore(300, true, true);
        }
    }

    @Override
    public void getListDataSuccess(List<ClassImageTeacherListBean.DataBean> listData, boolean isAppend) {
        // A false isAppend replaces the rows and true adds to them. For example, 10 existing rows
        // plus an appended page of 10 gives 20 rows, while a replacement page of 10 leaves 10.
        if (!isAppend) {
            mDataList.clear();
        }
        mDataList.addAll(listData);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // The current rows stay on screen; only the indicators are reset before the message is
        // shown.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void getTotalNumSuccess(int num) {
        // Passes the total to the host activity; this call depends on onAttach having found the
        // callback interface on the host.
        mClassImageDataChangeCallback.onRawNumChange(2, num);
    }

    @Override
    public void setPresenter(OrgClassImageTeacherContract.GetOrgClassImageTeacherListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public String getCountFlag() {
        return mCountFlag;
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host's callback is captured only if the context implements
        // ClassImageDataChangeCallback.
        if (context != null && context instanceof ClassImageDataChangeCallback) {
            mClassImageDataChangeCallback = (ClassImageDataChangeCallback) context;
        }
    }
}
