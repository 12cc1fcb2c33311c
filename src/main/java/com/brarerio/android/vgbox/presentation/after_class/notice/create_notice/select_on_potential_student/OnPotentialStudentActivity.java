/*
 * Shows a pageable, searchable and filterable list of potential students and lets the user pick
 * recipients, then returns the picks to the caller. onCreate builds the presenter, the adapters
 * and the listeners, restores the earlier picks, and requests the first page; the presenter
 * answers through getListDataSuccess, getListDataFail, noData and noMoreData. Two pieces of state
 * must stay in step: mResultList, the chips in the horizontal strip, and the adapter's list of
 * selected ids, which marks rows in the main list. mStudentNum counts loaded rows that have a
 * phone and drives the select-all toggle. Save returns mResultList as the result.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_potential_student;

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
import android.widget.AdapterView;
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
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.SelectResultAdapter;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectContract;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectPresenter;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @说明 线上发通知-潜在生源列表
 */
public class OnPotentialStudentActivity extends BaseActivity implements SendObjectContract.PotentialListView {

    /**
     * Intent extra key. The value "00" gives the title 潜在生源 and any other value gives 学员选择, and it
     * is passed on to every getPotentialList call.
     */
    public static final String FROM_TYPE = "from_type";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_select_result)
    LinearLayout mLlSelectResult;
    @BindView(R.id.rv_select_result)
    RecyclerView mRvSelectResult;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.rl_search_bar)
    RelativeLayout mRlSearchBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Built in initData rather than through setPresenter, which ignores its argument.
     */
    private SendObjectContract.Presenter presenter;
    private KProgressHUD mHud;

    private OnPotentialStudentAdapter mAdapter;
    /**
     * The same list object is handed to mAdapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;

    /**
     * Loaded rows that have a non-empty phone, which is the size mResultList must reach for
     * select-all. A first page of 10 rows with 2 blank phones gives 8.
     */
    private int mStudentNum;

    /**
     * Picked recipients. This one list is shared with SelectResultAdapter and is sent back on
     * save.
     */
    private List<ResultBean> mResultList;
    private SelectResultAdapter mResultAdapter;
    /**
     * Trimmed search text, reused by refresh, load-more and filter queries so they keep the
     * current search.
     */
    private String searchKey;

    //用于标记查询状态（包含全部，跟进中，待跟进，试听报名，正式报名），区分dialog的选中状态
    private String mType;

    private DialogMultiSelect dialogMultiSelect;
    private boolean isSelectAll;
    private String mFromType;//00时标题为 潜在生源，其余为 学员选择
    private boolean isFirstLoad = true;//是否第一次加载，用于区分无搜索内容 和 无数据情况

    @Override
    public void setPresenter(final SendObjectContract.Presenter presenter) {
        // do nothing
    }

    @Override
    public boolean isViewFinished() {
        // Checked by the pre-draw listener and by the delayed scroll so they stop touching views
        // once the screen is finishing.
        return isFinishing();
    }

    @Override
    protected String getCacheKey() {
        // Endpoint path plus a suffix from the current user, so each user gets a separate cache
        // entry.
        return "appEnrolStudentsManage/getEnrolStudentList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_potential_student_list);
        unbinder = ButterKnife.bind(this);
        // The loading placeholder stays visible and the bottom bar stays hidden until
        // setDataStatus runs after the first response.
        mLlRefresh.setVisibility(View.VISIBLE);
        mRlBottomBar.setVisibility(View.GONE);
        // Order matters: initData makes the presenter, initView makes the lists and adapters,
        // initListener attaches to those adapters, and getIntentData fills mResultList, so it must
        // come last.
        initData();
        initView();
        initListener();
        getIntentData();
        // First page (isMore false). mType is still null, which the filter dialog treats as 全部
        // because TextUtils.isEmpty(null) is true.
        presenter.getPotentialList(false, mType, searchKey, mFromType);
    }

    private void getIntentData() {

        // The caller is expected to pass the earlier selection under "potential_list_bean". It is
        // copied into mResultList so the chips show again.
        mResultList.addAll((List<ResultBean>) getIntent().getSerializableExtra("potential_list_bean"));
        if (mResultList != null && mResultList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mResultList.size(); i++) {
                list.add(mResultList.get(i).id);
            }
            // Only the ids go to the adapter, so rows with those ids appear checked once the list
            // arrives.
            mAdapter.setSelectList(list);
            mResultAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        mFromType = getIntent().getStringExtra(FROM_TYPE);
        presenter = new SendObjectPresenter(this);
        ((SendObjectPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {

        mResultAdapter.setOnClickListener(new SelectResultAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(int position) {
                //主列表选择状态取消
                for (int i = 0; i < mAdapter.getSelectList().size(); i++) {
                    // Stops at the first equal id, which assumes each id appears only once in the
                    // select list.
                    if (TextUtils.equals(mResultList.get(position).id, mAdapter.getSelectList().get(i))) {
                        mAdapter.addPosition(-1, mAdapter.getSelectList().get(i));
                        break;
                    }
                }
                // Removed only after the lookup, because position indexes mResultList and is read
                // inside the loop.
                mResultList.remove(position);
                mResultAdapter.notifyDataSetChanged();
                setSelectNum();
            }
        });
        mAdapter.setOnClickListener(new OnPotentialStudentAdapter.OnClickListener() {
            @Override
            public void onItemClick(final int position) {
                // addResult toggles: it removes an equal bean if one is present and otherwise
                // appends a new one, so a second tap on a row takes it out of the strip.
                addResult(dataBeanList.get(position));
                mResultAdapter.notifyDataSetChanged();
                setSelectNum();
            }
        });
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN时触发
                //每次敲击键盘都会触发两次（DOWN和UP），所以只处理ACTION_DOWN
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘并清除焦点
                    mEtSearch.clearFocus();
                    // Returning false below leaves the key event to the EditText's normal
                    // handling.
                    KeyBoardUtils.closeKeybord(mEtSearch, OnPotentialStudentActivity.this);
                    //在这里调用搜索方法
                    mHud.show();
                    // The text watcher has already queried on each edit, so Enter repeats the
                    // query for the same key, this time with the HUD shown.
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getPotentialList(false, mType, searchKey, mFromType);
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
                // Each edit sends a new first-page query right away, and each answer replaces the
                // list.
                searchKey = mEtSearch.getText().toString().trim();
                presenter.getPotentialList(false, mType, searchKey, mFromType);
            }
        });
        // Load-more passes true so the presenter appends the next page. Refresh passes false and
        // starts again from the first page.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getPotentialList(true, mType, searchKey, mFromType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getPotentialList(false, mType, searchKey, mFromType);
            }
        });
        //为结果view第一次添加数据，过渡合适的宽度
        final ViewTreeObserver observer = mRvSelectResult.getViewTreeObserver();
        // Runs on every pre-draw until the screen is finishing. It caps the chip strip at screen
        // width minus 100dp once its content comes within 100 px of that cap. For example, with
        // maxWidth 780 px the cap applies at a measured width of 680 px or more.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (isViewFinished() && observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }
                final int maxWidth = ViewUtils.getScreenWidth(OnPotentialStudentActivity.this) - ViewUtils.dp2px(OnPotentialStudentActivity.this, 100);
                if (mRvSelectResult.getMeasuredWidth() >= maxWidth - 100) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSelectResult.getLayoutParams();
                    // Returning early when the width is already set avoids calling
                    // setLayoutParams, and so avoids a new layout pass on every frame.
                    if (layoutParams.width == maxWidth) {
                        return true;
                    }
                    layoutParams.width = maxWidth;
                    mLlSelectResult.setLayoutParams(layoutParams);
                } else {
                    // When the chips no longer fill the cap, for example after deletions, the
                    // strip shrinks back to wrap its content.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSelectResult.getLayoutParams();
                    if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        return true;
                    }
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLlSelectResult.setLayoutParams(layoutParams);
                }
                return true;
            }
        });
    }

    private void initView() {
        // Title chosen from FROM_TYPE, as described at the constant.
        mTvTitle.setText(TextUtils.equals(mFromType, "00") ? "潜在生源" : "学员选择");
        dataBeanList = new ArrayList<>();
        mAdapter = new OnPotentialStudentAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12,0));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mResultList = new ArrayList<>();
        mResultAdapter = new SelectResultAdapter(mResultList);
        mRvSelectResult.setAdapter(mResultAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so chips are added left to right, and setSelectNum later scrolls to the
        // newest one.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSelectResult.setLayoutManager(manager);
    }

    @Override
    public void showLoading(boolean showLoading) {
        if (showLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * Runs after every list response. It hides the placeholder, stops the HUD and any refresh or
     * load-more animation, and switches between the empty view and the bottom bar. The search bar
     * stays hidden only while isFirstLoad is true and the list is empty; isFirstLoad is cleared
     * only in getListDataSuccess, so a first response of noData or a failure also leaves the
     * search bar hidden.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
        mRlBottomBar.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.GONE : View.VISIBLE);
        mRlSearchBar.setVisibility(isFirstLoad && (dataBeanList == null || dataBeanList.size() == 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getListDataSuccess(List<EnrollManageStudentsBean.ListBean> list, boolean isMore) {
        isFirstLoad = false;
        if (!isMore) {
            dataBeanList.clear();
            mStudentNum = 0;
        }
        dataBeanList.addAll(list);
        mStudentNum += list.size();
        //若本页面存在 手机号为空 的情况，则需要全选人数需要做出相应改变
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).phone)){
                mStudentNum -= 1;
            }
        }
        
        // While select-all is on, rows with a phone from each new page are added to both the strip
        // and the adapter's ids, so select-all still covers everything loaded.
        if (isSelectAll && isMore) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).phone)){
                    addResult(list.get(i));
                    mAdapter.getSelectList().add(list.get(i).id);
                }
            }
        }
        // Recomputes isSelectAll against the new mStudentNum. A new page without select-all raises
        // the count, so the toggle turns off.
        setSelectNum();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // A failed load-more keeps the rows already shown. Any other failure empties the list.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
        }
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isMore) {
        // A load-more with nothing left ends the animation as a success and marks the list as
        // having no more data; delay 1, success true, noMoreData true. A first-page answer clears
        // that flag so load-more works again.
        if (isMore) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {
    }

    @OnClick({R.id.iv_finish, R.id.iv_screen, R.id.ll_select_all, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                this.finish();
                break;
            case R.id.tv_save:
                //返回选择的结果
                Intent intent = new Intent();
                // The cast works because mResultList is the ArrayList made in initView. The key is
                // the same one read in getIntentData.
                intent.putExtra("potential_list_bean", (Serializable) mResultList);
                setResult(RESULT_OK, intent);
                this.finish();
                break;
            case R.id.iv_screen:
                //打开筛选条件，状态选择
                showScreenDialog();
                break;
            case R.id.ll_select_all:
                selectAll();
                break;
            default:
                break;
        }
    }

    /**
     * Select-all shows as on whenever the picked count equals mStudentNum, which includes the case
     * where both are 0.
     */
    private void setSelectNum() {
        isSelectAll = mResultList.size() == mStudentNum ? true : false;
        mLlSelectAll.setSelected(isSelectAll);
        mTvSelectNum.setVisibility(mResultList.size() == 0 ? View.GONE : View.VISIBLE);
        mTvSelectNum.setText(Html.fromHtml("共<font color='#1797ce'>" + mResultList.size() + "</font>人"));
        // The scroll runs 500 ms later, after the strip has laid out its new chips. The Timer
        // thread posts back to the UI thread and cancels itself, so each call leaves no thread
        // running.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewFinished()) {
                            return;
                        }
                        mRvSelectResult.scrollToPosition(mRvSelectResult.getAdapter().getItemCount() - 1);
                    }
                });
            }
        }, 500);
    }

    /**
     * Turning it on rebuilds both lists from the loaded rows that have a phone. Rows from pages
     * not yet loaded are added later by getListDataSuccess. The lists are cleared first because
     * addResult toggles, so it would remove a bean that was already present.
     */
    private void selectAll() {
        isSelectAll = !isSelectAll;
        mLlSelectAll.setSelected(isSelectAll);
        if (isSelectAll) {
            mResultList.clear();
            mAdapter.getSelectList().clear();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (!TextUtils.isEmpty(dataBeanList.get(i).phone)){
                    addResult(dataBeanList.get(i));
                    list.add(dataBeanList.get(i).id);
                }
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
     * Wraps a row as a ResultBean with its id used as both id and uid, and ename as name. The bean
     * is removed if an equal one is already in mResultList and appended otherwise, which is how
     * both row taps and bulk adds keep each recipient listed once.
     */
    private void addResult(EnrollManageStudentsBean.ListBean listBean) {
        ResultBean resultBean = new ResultBean();
        resultBean.id = listBean.id;
        resultBean.uid = listBean.id;
        resultBean.name = listBean.ename;
        resultBean.phone = listBean.phone;
        if (mResultList.contains(resultBean)) {
            //保证结果的唯一性
            mResultList.remove(resultBean);
        } else {
            mResultList.add(resultBean);
        }
    }

    /**
     * Dialog items 0 to 4 map to mType "", "00", "01", "02" and "03". The colour array marks the
     * current choice with weilai_color_003; for example, mType "01" highlights 跟进中. Picking an
     * item runs a first-page query with the current search key.
     */
    private void showScreenDialog() {
        final String[] stringItems = {"全部", "待跟进", "跟进中", "试听报名", "正式报名"};
        final int[] color = {
                TextUtils.isEmpty(mType) ? R.color.weilai_color_003 : R.color.weilai_color_101,
                TextUtils.equals(mType, "00") ? R.color.weilai_color_003 : R.color.weilai_color_101,
                TextUtils.equals(mType, "01") ? R.color.weilai_color_003 : R.color.weilai_color_101,
                TextUtils.equals(mType, "02") ? R.color.weilai_color_003 : R.color.weilai_color_101,
                TextUtils.equals(mType, "03") ? R.color.weilai_color_003 : R.color.weilai_color_101,
        };
        dialogMultiSelect = new DialogMultiSelect(this, stringItems, color, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        mType = "";
                        break;
                    case 1:
                        mType = "00";
                        break;
                    case 2:
                        mType = "01";
                        break;
                    case 3:
                        mType = "02";
                        break;
                    case 4:
                        mType = "03";
                        break;
                    default:
                        break;
                }
                dialogMultiSelect.dismiss();
                mHud.show();
                presenter.getPotentialList(false, mType, searchKey, mFromType);
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }
}
