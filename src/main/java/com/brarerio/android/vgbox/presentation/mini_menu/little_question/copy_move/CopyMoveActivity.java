/*
 * Lets the user pick one or more question banks as the destination for copying or moving a
 * question, then sends that request through the presenter. The intent supplies the operation code,
 * the question id and the current bank id. Presenter callbacks fill the shared dataBeanList, which
 * the adapter draws, and each list or result callback ends in setDataStatus to clear the loading
 * indicators. Row taps change the adapter's selection, checkSave gates the confirm button, and
 * save turns the selection into bank ids for copyMove.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.copy_move;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CopyMoveActivity extends BaseActivity implements CopyMoveContract.View {

    /**
     * Keys for the intent extras read in getIntentData.
     */
    public static final String COPY_MOVE_TYPE = "copy_move_type";
    public static final String CURRENT_QBID = "current_qbid";
    public static final String QID = "qid";
    /**
     * Operation codes: the value stored under COPY_MOVE_TYPE is passed unchanged to copyMove, and
     * the title, HUD label and result toasts compare against these two codes.
     */
    public static final String COPY_TYPE = "01";
    public static final String MOVE_TYPE = "00";
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    /**
     * Assigned only through setPresenter; initData creates the presenter but does not keep the
     * reference.
     */
    private CopyMoveContract.Presenter presenter;
    /**
     * Created in initView and shared by reference with the adapter, so it is changed in place
     * rather than reassigned.
     */
    private List<LittleQuestionBankListBean.DataBean> dataBeanList;
    private CopyMoveAdapter adapter;
    private KProgressHUD mHud;
    private String currentQbId;
    /**
     * Null until the search box is edited or Enter is pressed; kept so that pull-to-refresh and
     * load-more repeat the current filter.
     */
    private String searchKey;
    private String mCopyMoveType;
    private String qId;
    /**
     * Destination bank id, or a comma-separated list of ids, built by save.
     */
    private String qbId;

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_move_question);
        // Binding must come first because every later step touches the bound views.
        unbinder = ButterKnife.bind(this);
        mLlRefresh.setVisibility(View.VISIBLE);
        // Must run before initData, because the HUD label depends on mCopyMoveType.
        getIntentData();
        initData();
        // initView creates the adapter that initListener attaches its click listener to, so these
        // two calls cannot swap places.
        initView();
        initListener();

        // The first load passes an empty key because searchKey is still null. It passes false so
        // the list is replaced.
        presenter.getListData(currentQbId, "", false);
    }

    @Override
    public void getListDataSuccess(List<LittleQuestionBankListBean.DataBean> dataBeanList, boolean isRefresh) {
        // The flag is true for load-more requests (see initListener), so a new page is appended.
        // Otherwise the list is replaced and the old selected positions are dropped, since they
        // would point at different banks.
        if (isRefresh)
            this.dataBeanList.addAll(dataBeanList);
        else {
            this.dataBeanList.clear();
            this.dataBeanList.addAll(dataBeanList);
            resetSelection();
        }

        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // Shows a fixed failure toast; the presenter's msg is not displayed.
        ToastUtil.toastCenter(this, "加载草稿箱失败");
        setDataStatus();
    }

    @Override
    public void noData() {
        // Clears the rows so that setDataStatus shows the empty view.
        dataBeanList.clear();
        resetSelection();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noMoreData(boolean isNoMore) {
        // True ends the current load-more after 1 ms, marking it successful with no further data
        // so the footer stops offering more. False turns load-more back on, for example after a
        // new search.
        if (isNoMore) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void setPresenter(CopyMoveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean active) {
        if (active)
            mHud.show();
        else {
            mHud.dismiss();
        }
    }

    @Override
    public void onSuccessCopyMove(String type) {
        // Any type other than MOVE_TYPE gets the copy message. RESULT_OK tells the calling screen
        // that the operation succeeded before this one closes.
        ToastUtil.setSucessAlert(this, TextUtils.equals(type, MOVE_TYPE) ? "移动成功" : "复制成功");
        setDataStatus();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFailCopyMove(String msg, String type) {
        // The screen stays open with the selection kept, so the user can try again.
        ToastUtil.loadFialTip(this, TextUtils.equals(type, MOVE_TYPE) ? "移动失败" : "复制失败");
        setDataStatus();
    }

    private void initData() {
        new CopyMovePresenter(this, this);
        // The label tests for COPY_TYPE, so a missing or unrecognised type gets the move wording.
        mHud = HUDUtils.create(this, TextUtils.equals(mCopyMoveType, COPY_TYPE) ? "正在复制" : "正在移动");
    }

    private void getIntentData() {
        mCopyMoveType = getIntent().getStringExtra(COPY_MOVE_TYPE);
        qId = getIntent().getStringExtra(QID);
        currentQbId = getIntent().getStringExtra(CURRENT_QBID);
    }

    private void initView() {
        mTvTitle.setText(TextUtils.equals(mCopyMoveType, COPY_TYPE) ? "复制到" : "移动到");
        mBtnTopBarRight.setText("确定");
        // Stays disabled until checkSave sees a selection.
        mBtnTopBarRight.setEnabled(false);
        dataBeanList = new ArrayList<>();
        adapter = new CopyMoveAdapter(dataBeanList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads with the current key and false. Load-more passes true so
                // the results are appended.
                presenter.getListData(currentQbId, searchKey, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getListData(currentQbId, searchKey, true);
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
                // Runs on every edit, so each keystroke sends a replacing query with the trimmed
                // text. An emptied box queries with an empty key.
                searchKey = mEtSearch.getText().toString().trim();
                presenter.getListData(currentQbId, searchKey, false);
            }
        });

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one press gives one search. Returning
                // false still lets the EditText process the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction()
                        == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, CopyMoveActivity.this);
                    // The HUD is dismissed by setDataStatus when the list callback arrives.
                    showLoading(true);
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getListData(currentQbId, searchKey, false);
                }
                return false;
            }
        });

        adapter.setOnClickListener(new CopyMoveAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter has already updated its selection before calling back, so checkSave
                // sees the new state.
                checkSave();
            }
        });
    }

    private void save() {
        // The HUD stays up until onSuccessCopyMove or onFailCopyMove calls setDataStatus.
        showLoading(true);
        if (adapter.getMultipleChoice()) {
            StringBuffer qbIdStr = new StringBuffer();
            // Ids are added in tap order. For example, positions [2, 0] over banks with qbids a,
            // b, c give "c,a," before the trailing comma is removed.
            for (int i = 0; i < adapter.getSelectList().size(); i++) {
                qbIdStr.append(dataBeanList.get(adapter.getSelectList().get(i)).qbid + ",");
            }
            // This guard keeps deleteCharAt from getting -1 when nothing is selected; the result
            // is then an empty string.
            if (qbIdStr.length() > 0)
                qbIdStr.deleteCharAt(qbIdStr.length() - 1);
            qbId = qbIdStr.toString();
        } else {
            // Single mode needs a selected position. checkSave enables the confirm button only
            // when one exists.
            qbId = dataBeanList.get(adapter.getSelectPosition()).qbid;
        }

        presenter.copyMove(qId, qbId, mCopyMoveType);
    }

    private void setDataStatus() {
        // Hides the first-load indicator shown in onCreate; from here on, the list or the empty
        // view takes its place.
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout.isLoading())
            mSmartRefreshLayout.finishLoadMore();
        // The empty view shows when the list is null or has no rows.
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ?
                View.VISIBLE : View.GONE);
    }

    private void checkSave() {
        // Both selection modes are checked, so the button is highlighted and enabled whichever
        // mode the adapter is in, as long as something is selected.
        mBtnTopBarRight.setSelected(adapter.getSelectPosition() != -1 || adapter.getSelectList().size() > 0);
        mBtnTopBarRight.setEnabled(adapter.getSelectPosition() != -1 || adapter.getSelectList().size() > 0);
    }

    private void resetSelection() {
        // A replaced list no longer matches the selected positions, so the selection is cleared.
        adapter.setSelectPosition(-1);
        adapter.setSelectList(new ArrayList<Integer>());
        checkSave();
    }
}
