/*
 * Shows the searchable, paged list of question banks and sends every list request through the
 * presenter, which answers by calling the View methods below. onCreate binds the views, creates
 * the presenter and adapter, wires the listeners, then asks for the first page with no keyword.
 * Every success or failure callback ends in setDataStatus, which hides the loading indicators,
 * toggles the empty view and decides whether the bottom tips bar shows. The adapter holds the same
 * list object as dataBeanList, so the activity edits that list in place and then notifies the
 * adapter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.CommitQuestionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.LittleQuestionDetailsActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小题库列表页
 */
public class LittleQuestionActivity extends BaseActivity implements LittleQuestionContract.View {

    /**
     * Both request codes trigger the same reload when the result is RESULT_OK: the first page,
     * with the current keyword.
     */
    private static final int ADD_EDIT_CODE = 1;//新增、编辑

    private static final int DETAILS_CODE = 2;//查看题库详情


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;//无数据

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.rl_bottom_tips_bar)
    RelativeLayout mRlBottomTipsBar;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private LittleQuestionAdapter adapter;
    /**
     * Same list instance handed to the adapter in initView. It is cleared and refilled in place
     * and never replaced, so the adapter always sees current data and item clicks can index into
     * it by position.
     */
    private List<LittleQuestionBankListBean.DataBean> dataBeanList;

    /**
     * Null until the user types or presses Enter; the presenter treats null and empty alike and
     * sends no title filter.
     */
    private String searchKey;//搜索关键字
    private KProgressHUD mHud;

    /**
     * Assigned only through setPresenter. initData throws away the presenter it constructs, so the
     * reference must come back through that callback before the first request in onCreate.
     */
    private LittleQuestionContract.Presenter presenter;

    /**
     * Recounted over the whole list after each successful load; only setDataStatus reads it.
     */
    private int qbNum;//非示例题库数量

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_question);
        // The @BindView fields are null until this bind runs, so it must come before every other
        // setup step.
        unbinder = ButterKnife.bind(this);
        // The initial loading layout stays visible until the first response reaches setDataStatus,
        // which hides it.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        // initView must run before initListener, because the item click listener is attached to
        // the adapter created there.
        initView();
        initListener();
        // First page, no keyword, not load-more; searchKey is still null at this point.
        presenter.getQuestionBankList("", false);
    }

    private void initData() {
        new LittleQuestionPresenter(this,this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("e点题库");
        dataBeanList = new ArrayList<>();
        adapter = new LittleQuestionAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private void initListener() {

        //刷新、加载
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page with the current keyword. Load-more
                // asks for the next page, and getListDataSuccess appends that page to the list.
                presenter.getQuestionBankList(searchKey,false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getQuestionBankList(searchKey,true);
            }
        });

        //搜素
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit, including deleting text, starts a new first-page search without the
                // HUD. An emptied field drops the title filter and lists all banks again.
                searchKey = mEtSearch.getText().toString().trim();
                presenter.getQuestionBankList(searchKey,false);
            }
        });
        //搜索按钮
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press sends one request, not one for
                // the down event and another for the up event. Returning false lets the EditText
                // process the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, LittleQuestionActivity.this);
                    // Unlike the text watcher, Enter shows the HUD; setDataStatus dismisses it
                    // when the response arrives.
                    showLoading(true);
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getQuestionBankList(searchKey,false);
                }
                return false;
            }
        });

        adapter.setOnClickListener(new LittleQuestionAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {

                //题库详情
                Intent intent = new Intent(LittleQuestionActivity.this, LittleQuestionDetailsActivity.class);
                // position comes from the adapter binding and indexes the shared list. An orgid of
                // "-1" marks an example bank, and that test is passed on as example_flg.
                intent.putExtra("question_bank_id",dataBeanList.get(position).qbid);
                intent.putExtra("example_flg",TextUtils.equals(dataBeanList.get(position).orgid,"-1"));
                startActivityForResult(intent, DETAILS_CODE);

            }
        });
    }

    /**
     * 数据有无状态
     */
    private void setDataStatus() {
        //dismiss
        mLlRefresh.setVisibility(View.GONE);
        // Dismisses a HUD shown by Enter, by showLoading or by a returning screen. The refresh and
        // load-more spinners are finished only if they are running.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }

        if (mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }

        if (mSmartRefreshLayout.isLoading()){
            mSmartRefreshLayout.finishLoadMore();
        }

        //有数据时隐藏空视图
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);

        //已关闭底部提示栏次数
        int closedTimes = (int) PreferenceUtil.get("little_question_bottom_tips_bar_closed_times", 0);


        /*
         * 底部提示栏
         * 非示例题库 qbNum ＝ 0 且关闭次数不超过 2 次时才显示
         */
        mRlBottomTipsBar.setVisibility(qbNum <= 0 && closedTimes <= 2 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void getListDataFail(String errmsg) {
        // A failure keeps whatever entries are already in the list; only the indicators are reset.
        Debug.log(TAG, errmsg);
        ToastUtil.toastCenter(LittleQuestionActivity.this,"获取题库失败");
        setDataStatus();
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before each callback and drops responses that arrive while the
        // activity is finishing.
        return isFinishing();
    }

    @Override
    public void noData() {
        // Empties the shared list so that setDataStatus shows the empty view.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * @param isSmall 是否（已经到）最后一页了
     */
    @Override
    public void noMoreData(boolean isSmall) {
        // The presenter passes true when the current page is at or past the total page count, e.g.
        // page 3 of 3. finishLoadMore(1, true, true) ends loading after 1 ms, as successful, and
        // marks that there is no more data. False re-enables load-more, which matters after an
        // earlier search reached its last page.
        if (isSmall) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        }else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the list as it is.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case ADD_EDIT_CODE:// 新增、编辑
                    showLoading(true);
                    presenter.getQuestionBankList(searchKey, false);
                    break;

                case DETAILS_CODE:// 查看题库
                    showLoading(true);
                    presenter.getQuestionBankList(searchKey, false);
                    break;

                default:
                    break;

            }
        }
    }

    @OnClick({R.id.iv_finish, R.id.iv_close_tips, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 关闭页面
            case R.id.iv_finish:
                finish();
                break;

            // 隐藏底部提示栏
            case R.id.iv_close_tips:
                // 次数 + 1
                mRlBottomTipsBar.setVisibility(View.GONE);
                // Each close stores the count plus one. setDataStatus shows the bar only while the
                // stored count is 0, 1 or 2, so the third close (stored 2 becomes 3) hides it for
                // good.
                int times = (int) PreferenceUtil.get("little_question_bottom_tips_bar_closed_times", 0);
                PreferenceUtil.put("little_question_bottom_tips_bar_closed_times", ++times);
                break;

            //跳转到编辑新题库页
            case R.id.ll_commit:
                Intent intent = new Intent(this, CommitQuestionActivity.class);
                startActivityForResult(intent, ADD_EDIT_CODE);//区分返回
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<LittleQuestionBankListBean.DataBean> dataBeans, boolean isLoadMore) {


        // Load-more appends the new page. Any other load clears the list first, so results for a
        // new keyword never mix with older ones.
        if (isLoadMore) {
            dataBeanList.addAll(dataBeans);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(dataBeans);
        }

        // Recounted from zero over all loaded entries, not just the new page. E.g. three banks
        // with orgid "-1", "5", "-1" give qbNum 1, which keeps the tips bar hidden.
        qbNum = 0;
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (!TextUtils.equals(dataBeanList.get(i).orgid, "-1")){
                qbNum ++;
            }
        }
        setDataStatus();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setPresenter(LittleQuestionContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void noMoreData() {
        // Same effect as noMoreData(true): finishes load-more and marks the end of the data.
        mSmartRefreshLayout.finishLoadMore(1, true, true);
    }
}
