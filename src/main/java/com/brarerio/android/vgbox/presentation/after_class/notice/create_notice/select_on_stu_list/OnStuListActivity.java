/*
 * Lets the user pick the students a notice goes to, from a server-loaded list that can be
 * searched, paged and refreshed, and returns the picks to the caller. onCreate must call initData,
 * then initView, then initListener, then getIntentData, because each step uses objects made by the
 * one before. Loaded rows live in dataBeanList, which is shared with the row adapter. Picks live
 * in mResultList, which is shared with the horizontal result strip. The presenter answers through
 * the StuListView callbacks, which fill the rows, keep select-all in sync and settle the refresh,
 * empty and search views. Save returns the picks under the same extra key they arrived under.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list;

import android.app.Activity;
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
import android.view.ViewGroup;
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
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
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

/**
 *
 * 学员列表
 */
public class OnStuListActivity extends BaseActivity implements SendObjectContract.StuListView{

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

    private SendObjectContract.Presenter presenter;
    /**
     * The same list instance is held by mAdapter, so it is only cleared and appended in place,
     * never reassigned, and each change is followed by a notify call.
     */
    private List<StudentListSendOjectBean.DataBean> dataBeanList;
    private OnStuListAdapter mAdapter;//学员列表
    private SelectResultAdapter mResultAdapter;//已选结果
    /**
     * Shared in the same way with mResultAdapter; it is also the list handed back on save.
     */
    private List<ResultBean> mResultList;
    private boolean isSelectAll;//是否全选
    private String searchKey;//搜索关键字
    private KProgressHUD mHud;
    private boolean isFirstLoad = true;//首次加载，当学员为空时，用来判断是否隐藏头部的搜索框
    private String mFromType;
    private List<HomeworkBean.SendBean> mReplyStuList;//已回复的学员列表
    /**
     * Built from mReplyStuList in getIntentData. The delete handler checks ids against it, so it
     * must be non-null before any chip can be tapped.
     */
    private List<String> mReplyStuIdList;//已回复学员(stid)列表

    @Override
    protected String getCacheKey() {
        return "appNoticeStdList"+ UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_common_list);
        // Fills every @BindView field; all view access below depends on this running before the
        // init steps.
        unbinder = ButterKnife.bind(this);

        // The loading layout shows and the bottom bar stays hidden until the first response
        // reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        mRlBottomBar.setVisibility(View.GONE);

        initData();
        initView();
        initListener();

        getIntentData();

        // First page request; the false flag means replace rather than append, and mFromType was
        // read from the intent in initView.
        presenter.getStudentList(false,searchKey,mFromType);
    }

    private void getIntentData() {
        //之前选择的学员结果
        List<ResultBean> stuList = (List<ResultBean>)getIntent().getSerializableExtra("stu_list_bean");
        // Runs after initView, because mResultList is created there.
        mResultList.addAll(stuList);
        //不可取消的学员
        mReplyStuList = (List<HomeworkBean.SendBean>) getIntent().getSerializableExtra("no_cancel_stu_list");

        // Marks earlier picks as checked in the row list, using the result ids.
        if (mResultList != null && mResultList.size() > 0){
            List<String> resultStuIdList = new ArrayList<>();
            for (int i = 0; i < mResultList.size(); i++) {
                resultStuIdList.add(mResultList.get(i).id);
            }
            //设置已选中的学员ID集合
            mAdapter.setSelectList(resultStuIdList);
            //更新已选结果
            mResultAdapter.notifyDataSetChanged();
        }

        mReplyStuIdList = new ArrayList<>();
        if (mReplyStuList != null && mResultList.size() > 0) {
            for (int i = 0; i < mReplyStuList.size(); i++) {
                mReplyStuIdList.add(mReplyStuList.get(i).stid);
            }
            //设置已回复学员ID集合
            mAdapter.setNoCancelStuList(mReplyStuIdList);
        }
    }

    private void initData() {
        presenter = new SendObjectPresenter(this);
        ((SendObjectPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("学员列表");
        mTvEmptyView.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.xueyuan_null_ico),null,null);
        mTvEmptyView.setCompoundDrawablePadding(ViewUtils.dp2px(this,5));
        mTvEmptyView.setText("暂无学员");

        dataBeanList = new ArrayList<>();
        // The from-type is read and passed to the adapter here, before any data arrives.
        mAdapter = new OnStuListAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mFromType = getIntent().getStringExtra("send_object_from_type");
        mAdapter.setFromType(mFromType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 44,0));

        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        // Turning off change animations stops rows from cross-fading each time a check mark
        // toggles.
        simpleItemAnimator.setSupportsChangeAnimations(false);

        mResultList = new ArrayList<>();
        mResultAdapter = new SelectResultAdapter(mResultList);
        mRvSelectResult.setAdapter(mResultAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Selected students show as a horizontal strip above the list.
        mRvSelectResult.setLayoutManager(linearLayoutManager);
    }

    private void initListener() {
        mResultAdapter.setOnClickListener(new SelectResultAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                //判断是不是已经回复学员，已回复学员不能够取消选择
                if (mReplyStuIdList.contains(mResultList.get(pos).id)){
                    ToastUtil.toastCenter(OnStuListActivity.this,"已有回复学员不可取消");
                    return;
                }
                //删除已选结果后，调用此方法，更新已选结果列表，和学员列表中的全选状态
                // The list checks rows by systid for "01" and by stid otherwise, while a result's id
                // is stid only for "03".
                ResultBean result = mResultList.get(pos);
                String selectId = TextUtils.equals(mFromType, "01") || TextUtils.equals(mFromType, "03") ? result.id : result.stid;
                for (int i = 0; i < mAdapter.getSelectList().size(); i++) {
                    if (TextUtils.equals(selectId, mAdapter.getSelectList().get(i))) {
                        mAdapter.addPosition(-1, mAdapter.getSelectList().get(i));
                        break;
                    }
                }
                // Reads pos before this remove; the adapter update above also runs before the
                // entry is dropped.
                mResultList.remove(pos);
                mResultAdapter.notifyDataSetChanged();
                setSelectNum();
            }
        });

        mAdapter.setOnClickListener(new OnStuListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Toggles the tapped row in the picks; the row adapter is not notified here.
                addResult(dataBeanList.get(pos));
                mResultAdapter.notifyDataSetChanged();
                setSelectNum();
            }
        });

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //先判断键盘是不是搜索键,再判断是不是按下了，keyup也会收到回调，我们只需要在按下的时候筛选搜索，弹起的时候不做任何操作
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN){
                    //隐藏软键盘
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, OnStuListActivity.this);
                    // Enter starts a search with a progress HUD. Returning false leaves the key
                    // event unconsumed, so the field still handles it.
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getStudentList(false,searchKey,mFromType);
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
                searchKey = mEtSearch.getText().toString().trim();
                // Every edit also reloads page one with the new key. The same text can therefore
                // be requested twice, once on edit and once on Enter.
                presenter.getStudentList(false,searchKey,mFromType);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more and refresh reuse the current search key, so paging stays inside the
                // filtered results.
                presenter.getStudentList(true,searchKey,mFromType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getStudentList(false,searchKey, mFromType);
            }
        });
        //监听已选列表中的宽变化，当大于最大宽度时不在增长宽度
        ViewTreeObserver viewTreeObserver = mRvSelectResult.getViewTreeObserver();

        // Kept for every draw so the width follows later selection changes, and removed once the
        // screen is finishing.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (isViewFinished() && viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(this);
                }
                //最大宽度为屏幕宽度减去100dp
                int maxWidth = ViewUtils.getScreenWidth(OnStuListActivity.this) - ViewUtils.dp2px(OnStuListActivity.this,20 + 80);
                //已选列表宽度接近最大宽度时，固定为最大宽度，否则自适应
                if (mRvSelectResult.getMeasuredWidth() >= maxWidth - 100) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSelectResult.getLayoutParams();
                    // These early returns skip setLayoutParams when the width is already right.
                    // Each call to it requests another layout pass and would fire this listener
                    // again.
                    if (layoutParams.width == maxWidth) {
                        return true;
                    }
                    layoutParams.width = maxWidth;
                    mLlSelectResult.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSelectResult.getLayoutParams();
                    if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT){
                        return true;
                    }
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLlSelectResult.setLayoutParams(layoutParams);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    /**
     * 保存已选结果
     */
    private void addResult(StudentListSendOjectBean.DataBean dataBean) {
        ResultBean resultBean = new ResultBean();
        // Only from-type "03" keys a pick by stid; every other type keys it by systid. The stid is
        // copied into the bean either way.
        if (!TextUtils.equals(mFromType, "03")) {//学员不是作业提交列表
            resultBean.id = dataBean.systid;
        } else {//为作业提交列表时，ID为学员id
            resultBean.id = dataBean.stid;
        }
        resultBean.uid = dataBean.uid;
        resultBean.name = dataBean.stname;
        resultBean.phone = dataBean.phone;
        resultBean.stid = dataBean.stid;
        //列表中已经存在此学员信息，说明是取消选中状态
        if (mResultList.contains(resultBean)) {
            mResultList.remove(resultBean);
        } else {
            mResultList.add(resultBean);
        }
    }

    /**
     * 点击全选
     */
    private void selectAll() {
        // Each press flips the flag, and setSelectNum at the end recomputes it from the list
        // sizes.
        isSelectAll = !isSelectAll;
        mLlSelectAll.setSelected(isSelectAll);
        if (isSelectAll) {//全选时添加已选结果列表，以及更新选中的学员集合
            mResultList.clear();
            mAdapter.getSelectList().clear();
            List<String> selectStuIdList = new ArrayList<>();
            // Only rows loaded so far are picked. Rows that arrive later by load-more are added in
            // getListDataSuccess while the flag stays set.
            for (int i = 0; i < dataBeanList.size(); i++) {
                addResult(dataBeanList.get(i));
                // Checked ids use systid only for "01". This is not the same test addResult uses
                // for the result id.
                selectStuIdList.add(TextUtils.equals(mFromType,"01") ? dataBeanList.get(i).systid : dataBeanList.get(i).stid);
            }
            //更新选中的学员集合
            mAdapter.setSelectList(selectStuIdList);
            mResultAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        } else {//取消全选时，清空已选结果列表和选中学员集合
            mResultList.clear();
            mAdapter.getSelectList().clear();
            //清空选中的学员，再将已回复学员显示在已选列表中
            if (TextUtils.equals(mFromType, "03")) {
                //如果已回复学员不为空
                if (mReplyStuList != null && mReplyStuList.size() > 0) {
                    //提示不可取消已回复学员
                    ToastUtil.toastCenter(OnStuListActivity.this,"已有回复学员不可取消");
                    // Replied students are put back as picks holding only id (their stid) and
                    // name.
                    for (int i = 0; i < mReplyStuList.size(); i++) {
                        ResultBean resultBean = new ResultBean();
                        resultBean.id = mReplyStuList.get(i).stid;
                        resultBean.name = mReplyStuList.get(i).stname;
                        mResultList.add(resultBean);
                    }
                    //选中的学员集合
                    mAdapter.setSelectList(mReplyStuIdList);
                }
            }
            mResultAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        }
        setSelectNum();
    }

    private void setDataStatus(){
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()){
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty view and the bottom bar switch together: with rows, the bar shows and the
        // empty view hides.
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        mRlBottomBar.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        // Until a success has cleared isFirstLoad, an empty result hides the search bar. After
        // that, the bar always shows, so a search that finds nothing can still be edited.
        mRlSearchBar.setVisibility(isFirstLoad ? dataBeanList != null && dataBeanList.size() != 0 ? View.VISIBLE : View.GONE : View.VISIBLE);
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
                Intent intent = new Intent();
                // Sent back under the same key getIntentData reads, so the caller can feed it in
                // again next time.
                intent.putExtra("stu_list_bean",(Serializable) mResultList);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getListDataSuccess(List<StudentListSendOjectBean.DataBean> list, boolean isMore) {
        // Cleared here only. noData and a failure leave it set, which keeps the empty-first-load
        // case hiding the search bar.
        isFirstLoad = false;
        if (!isMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        //如果全选状态下加载了新的数据
        if (isSelectAll && isMore){
            for (int i = 0; i < list.size(); i++) {
                addResult(list.get(i));
                mAdapter.getSelectList().add(TextUtils.equals(mFromType,"01") ? list.get(i).systid : list.get(i).stid);
            }
        }
        setSelectNum();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Also runs when a search or refresh fails.
     */
    @Override
    public void getListDataFail(String text) {
        // A failed first load or refresh empties the rows, so the empty view shows along with the
        // toast. A failed load-more keeps the loaded rows.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
        }
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this,text);
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(SendObjectContract.Presenter presenter) {

    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * 选中成员数量
     */
    private void setSelectNum() {
        int size = mResultList.size();
        // Select-all reads as on when the pick count equals the loaded row count. Example: 0 picks
        // and 0 rows count as on, and 5 picks out of 5 loaded rows count as on even if more pages
        // exist.
        isSelectAll = size == dataBeanList.size();
        mLlSelectAll.setSelected(isSelectAll);
        mTvSelectNum.setVisibility(mResultList.size() == 0 ? View.GONE : View.VISIBLE);
        // Example: three picks render "共3人", with the 3 in the blue color.
        mTvSelectNum.setText(Html.fromHtml("共<font color='#1797ce'>" + mResultList.size() + "</font>人"));
        //添加完成后移动到最后一条数据
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling the timer inside its only task ends the timer's thread once the task
                // has run.
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //页面是否已经销毁
                        if (isViewFinished()) {
                            return;
                        }
                        mRvSelectResult.scrollToPosition(mRvSelectResult.getAdapter().getItemCount() - 1);
                    }
                });
            }
        },500);
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noMoreData(boolean isMore) {
        if (isMore){
            // On load-more, SmartRefreshLayout closes the footer after 1 ms as a success and marks
            // that there is nothing more. Otherwise, the no-more flag is cleared so a later pull
            // can page again.
            mSmartRefreshLayout.finishLoadMore(1,true,true);
        }else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }
}
