/*
 * Shows a searchable, sortable, pageable list of teachers' class-image records and opens a detail
 * screen when a row is tapped. initData wires the views, the adapter over mDataList and the
 * presenter, then asks for the cached list and then a fresh first page. Search, sort clicks,
 * pull-to-refresh and load-more all reach the presenter through getOrgClassImageTeacherList. The
 * presenter reads searchKey, mTimeFlag and mCountFlag through the getters and reports back through
 * the view callbacks, each of which ends in setDataStatus to close the HUD and the refresh state.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher;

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
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassImageTeacherFragment extends FragmentBase implements OrgClassImageTeacherContract.GetOrgClassImageTeacherListView {

    private OrgClassImageTeacherContract.GetOrgClassImageTeacherListPresenter mPresenter;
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
    private List<ClassImageTeacherListBean.DataBean> mDataList;
    private ClassImageTeacherListAdapter mAdapter;
    /**
     * Starts as "00" while mCountFlag starts null; after any sort click setSortStatus sets one
     * flag to "00" or "01" and the other to "".
     */
    private String mTimeFlag = "00";
    private String mCountFlag;
    /**
     * Updated on every text change as well as on Enter, so the presenter always reads the latest
     * trimmed field text.
     */
    private String searchKey;
    private KProgressHUD mHud;

    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;

    /**
     * Stays null unless the host activity implements ClassImageDataChangeCallback (see onAttach).
     */
    private ClassImageDataChangeCallback mClassImageDataChangeCallback;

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

        // Time sort starts as the active tab; the count arrow is disabled until its tab is chosen.
        mLlSortByCreateTime.setSelected(true);
        mLlSortByCount.setSelected(false);
        mIvSortByCount.setEnabled(false);

        mHud = HUDUtils.create(getActivity());

        mDataList = new ArrayList<>();
        // mPresenter is assigned only in setPresenter, so the calls below depend on this
        // constructor passing the presenter back before they run.
        new OrgClassImageTeacherPresenter(this);

        mAdapter = new ClassImageTeacherListAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvStuRecordList, R.drawable.recycler_view_divider_bg_height_10);
        mRvStuRecordList.setAdapter(mAdapter);

        initPageListener();

        // The cached list is requested before the network's first page (false means replace, not
        // append).
        mPresenter.getOrgClassImageTeacherListCache();
        mPresenter.getOrgClassImageTeacherList(false);
    }

    private void initPageListener(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        // Load-more passes true so getListDataSuccess appends the page instead of clearing the
        // list.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getOrgClassImageTeacherList(true);
            }
        });

        mAdapter.setOnItemClickListener(new ClassImageTeacherListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, String uid, String teacherAvatar, String teacherName, String teacherLabel, String takePhotoTeacher, int totalNum, int studentNum) {
                // The row's values go to the detail activity as extras, with uid under "arg_uid"
                // and the photo-taking teacher under "arg_class_name".
                Intent intent = new Intent(getActivity(), OrgClassImageTeacherDetailActivity.class);
                intent.putExtra("teacher_avatar", teacherAvatar);
                intent.putExtra("teacher_name", teacherName);
                intent.putExtra("teacher_label", teacherLabel);
                intent.putExtra("record_count", totalNum);
                intent.putExtra("student_count", studentNum);
                intent.putExtra("student_count", studentNum);
                intent.putExtra("arg_class_name", takePhotoTeacher);
                intent.putExtra("arg_uid", uid);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search, so one press doesn't issue two
                // requests.
                if(keyCode== KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
                    //点击搜索的时候隐藏软键盘
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, getContext());
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    // Resets the footer's no-more-data state, so a new search can page again after
                    // an earlier one hit its end.
                    mRefreshLayout.setNoMoreData(false);
                    mPresenter.getOrgClassImageTeacherList(false);
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as usual.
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
                // 输入停止500毫秒且内容未变时再搜索
                searchKey = mEtSearch.getText().toString().trim();
                // Captured so the delayed check below can tell whether the text changed during the
                // wait.
                final String typedKey = searchKey;
                // Each keystroke starts its own 500 ms wait; when typing "a" then "b", the "a"
                // thread wakes to find the text "ab" and does nothing, and only the "ab" thread
                // requests.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Compares against the live text, not searchKey, which later
                                    // keystrokes may already have overwritten.
                                    if (TextUtils.equals(typedKey, mEtSearch.getText().toString().trim())){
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

    public static ClassImageTeacherFragment newInstance() {

        Bundle args = new Bundle();

        ClassImageTeacherFragment fragment = new ClassImageTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.ll_sort_by_create_time,
            R.id.ll_sort_by_count})
    public void onClick(View view) {
        // Both sort containers share this handler; "00" picks time sorting and "01" picks count
        // sorting.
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

    /**
     * Final step of every presenter result: hides the HUD and the ll_refresh block, ends both
     * refresh and load-more, and shows the empty view only while mDataList is empty.
     */
    private void setDataStatus(){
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
     * Selects the sort tab given by s, flips its arrow on each repeat click, and reloads page one.
     * The time arrow starts unselected, so the first time click selects it and gives mTimeFlag
     * "00", a second gives "01", and mCountFlag becomes "".
     */
    private void setSortStatus(String s){
        showLoading(true);
        if (TextUtils.equals("00", s)) {
            //时间排序选中样式
            mTvSortByCreateTime.setSelected(true);
            mTvSortByCount.setSelected(false);
            mIvSortByCount.setSelected(false);
            mIvSortByCount.setEnabled(false);
            mIvSortByCreateTime.setEnabled(true);
            // Toggling first and reading isSelected() after makes each click on the same tab
            // reverse the flag.
            mIvSortByCreateTime.setSelected(!mIvSortByCreateTime.isSelected());
            mTimeFlag = mIvSortByCreateTime.isSelected() ? "00" : "01";
            mCountFlag = "";
        } else if (TextUtils.equals("01", s)) {
            //数量排序选中样式
            mTvSortByCount.setSelected(true);
            mTvSortByCreateTime.setSelected(false);
            mIvSortByCreateTime.setSelected(false);
            mIvSortByCreateTime.setEnabled(false);
            mIvSortByCount.setEnabled(true);
            mIvSortByCount.setSelected(!mIvSortByCount.isSelected());
            mCountFlag = mIvSortByCount.isSelected() ? "00" : "01";
            mTimeFlag = "";
        }
        // A new sort order restarts paging from the first page.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageTeacherList(false);
    }

    /**
     * Used by pull-to-refresh; public, so other code can also reload page one.
     */
    public void refreshData(){
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageTeacherList(false);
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
    public String getCountFlag() {
        return mCountFlag;
    }

    @Override
    public void getTotalNumSuccess(int totalNum) {
        // Passes the fixed first argument 2 with the total to the host activity's callback.
        mClassImageDataChangeCallback.onRawNumChange(2, totalNum);
    }

    @Override
    public void noData() {
        // An empty result clears the list and tells the adapter before the empty view is shown.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // Guards the case where the fragment is detached or its views are unbound when the answer
        // arrives.
        if (getActivity() == null || mRefreshLayout == null )return;
        // Finishes load-more after a 300 ms delay with success and marks that no more data
        // remains, which turns off further load-more until setNoMoreData(false).
        mRefreshLayout.finishLoadMore(300, true, true);//传入false表示加载失败
    }

    @Override
    public void getListDataSuccess(List<ClassImageTeacherListBean.DataBean> dataBeans, boolean isLoadMore) {
        // A first page or refresh replaces the rows; a load-more page is appended after them.
        if(!isLoadMore){
            mDataList.clear();
        }
        mDataList.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errorMsg) {
        // The rows already shown stay; only the loading state is closed before the message is
        // toasted.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), errorMsg);
    }

    @Override
    public void showLoading(boolean isShown) {
        // Returns early only when the view is finished and mHud exists; otherwise shows or
        // dismisses mHud as asked.
        if(isViewFinished() && mHud != null){
            return;
        }
        if (isShown) mHud.show();
        else mHud.dismiss();

    }

    @Override
    public boolean isViewFinished() {
        // True once the fragment is detached or its activity is finishing; showLoading checks it.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setPresenter(OrgClassImageTeacherContract.GetOrgClassImageTeacherListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host only if it implements the callback interface, so getTotalNumSuccess
        // reports through the activity.
        if(context != null && context instanceof ClassImageDataChangeCallback){
            mClassImageDataChangeCallback = (ClassImageDataChangeCallback) context;
        }
    }
}
