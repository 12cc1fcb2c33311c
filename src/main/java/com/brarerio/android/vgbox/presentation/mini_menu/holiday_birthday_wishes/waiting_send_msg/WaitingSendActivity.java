/*
 * Shows the pending holiday and birthday wish messages as a paged list. The user can filter by
 * type, flip the time order, open a message's details, or cancel a message with a long press.
 * Every load goes through the presenter's getMsgList with the current mType and timeFlag: false
 * replaces the list, true appends to it, and the presenter answers through the View callbacks
 * below. The activity and WaitingSendAdapter share one list instance, so each change here is
 * followed by an adapter notify and then setDataStatus. Successful cancels, and details returning
 * RESULT_OK, both set RESULT_OK for whoever started this screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.HolidayBirthdayMsgListBean;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 节日生日祝福待发送短信
 */
public class WaitingSendActivity extends BaseActivity implements WaitingSendContract.View {
    /**
     * Type code for holiday wishes; the adapter compares row types against it, and it is also one
     * of the two values timeFlag toggles between.
     */
    public static final String HOLIDAY_WISHES = "01";
    /**
     * Type code for birthday wishes, and the other timeFlag value.
     */
    public static final String BIRTHDAY_WISHES = "00";
    /**
     * Request code for the details screen, matched in onActivityResult to trigger a reload.
     */
    public static final int DETAILS_CODE = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.ll_sort_by_time)
    LinearLayout llSortByTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    /**
     * Loading placeholder, made visible in initView and hidden by the first setDataStatus call
     * after any result.
     */
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    /**
     * Assigned only through setPresenter, never from the constructor call in initData.
     */
    private WaitingSendContract.Presenter presenter;
    private KProgressHUD mHud;
    /**
     * Same instance the adapter reads, so adds, clears and removals here must be followed by an
     * adapter notify.
     */
    private List<HolidayBirthdayMsgListBean.DataBean> dataBeanList;
    private WaitingSendAdapter adapter;
    /**
     * Adapter for the type popup, built over mTypeList, whose order must match the position switch
     * in showSelectedDialog.
     */
    private StudyOrgListAdapter mTypeAdpater;
    private List<String> mTypeList;
    // 01节日祝福，00生日祝福，空为全部类型
    private String mType;
    /**
     * Starts as "01" and flips between "01" and "00" on each sort-header tap; it is passed to the
     * presenter as the time argument.
     */
    private String timeFlag;
    /**
     * Row index captured on long press, then used by both the cancel request and the removal in
     * onSuccessCancel.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_birthday_waiting_send);
        // Must run before initView, because initView reads the bound views.
        unbinder = ButterKnife.bind(this);
        // mType is never set here, so the first request below sends it as null until a type is
        // picked from the popup.
        initData();
        // initView creates the adapter, so it has to run before initListener, which registers the
        // row listener on it.
        initView();
        initListener();
        // Initial first-page load; the presenter field must already be set through setPresenter by
        // this point.
        presenter.getMsgList(mType, timeFlag, false);
    }


    private void initData() {
        timeFlag = "01";
        mHud = HUDUtils.create(this);
        // The new presenter is not stored here; the presenter field is assigned only in
        // setPresenter.
        new WaitingSendPresenter(this, this);

        mTypeList = new ArrayList<>();
        mTypeList.add("全部类型");
        mTypeList.add("生日祝福");
        mTypeList.add("节日祝福");
        mTypeAdpater = new StudyOrgListAdapter(mTypeList, this, "");
    }

    private void initListener() {
        adapter.setOnClickListener(new WaitingSendAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WaitingSendActivity.this, MessageDetailsActivity.class);
                // Passes the row's bean under "msg_bean", with a cast to Serializable.
                intent.putExtra("msg_bean", (Serializable) dataBeanList.get(position));
                startActivityForResult(intent, DETAILS_CODE);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                selectedPosition = position;
                // The adapter passes the row's name view as the anchor, so the menu opens next to
                // it.
                showPopMenu(view);
            }
        });

        // Pull-down reloads the first page and replaces the list; pull-up asks for the next page
        // and appends it.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getMsgList(mType, timeFlag, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getMsgList(mType, timeFlag, false);
            }
        });
    }

    private void initView() {
        tvTitle.setText("待发送短信");
        llSortByTime.setSelected(false);
        llRefresh.setVisibility(View.VISIBLE);
        dataBeanList = new ArrayList<>();
        adapter = new WaitingSendAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(WaitingSendActivity.this, 65, 0));
    }

    /**
     * Common end of every presenter reply. It hides the placeholder and HUD and ends any active
     * refresh or load-more. On refresh it clears the no-more-data flag so paging works again, then
     * shows the empty view only when the list has no rows.
     */
    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        showLoading(false);
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
        if (dataBeanList != null && dataBeanList.size() > 0) {
            tvEmptyView.setVisibility(View.GONE);
        } else {
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_select_type, R.id.ll_sort_by_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_select_type:
                showSelectedDialog();
                break;
            case R.id.ll_sort_by_time:
                // Uses the flag's old value. From the initial "01", the first tap selects the
                // header and sets the flag to "00"; the next tap deselects it and sets it back to
                // "01".
                llSortByTime.setSelected(TextUtils.equals(timeFlag, HOLIDAY_WISHES));
                // Any value other than "00", including the starting "01", becomes "00"; "00"
                // becomes "01".
                timeFlag = TextUtils.equals(timeFlag, BIRTHDAY_WISHES) ? HOLIDAY_WISHES : BIRTHDAY_WISHES;
                // A new sort order starts paging over, so the no-more-data state from the old
                // order is cleared before reloading page one.
                smartRefreshLayout.setNoMoreData(false);
                mHud.setLabel("正在加载");
                mHud.show();
                presenter.getMsgList(mType, timeFlag, false);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the type popup: it opens when hidden and is dismissed when already showing.
     */
    private void showSelectedDialog() {
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, null, rlTopBar, mTypeAdpater, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    tvSelectType.setText(mTypeList.get(position));
                    // Popup positions follow mTypeList order: 0 "all" sends an empty type, 1
                    // birthday sends "00", 2 holiday sends "01".
                    switch (position) {
                        case 0:
                            mType = "";
                            break;
                        case 1:
                            mType = BIRTHDAY_WISHES;
                            break;
                        case 2:
                            mType = HOLIDAY_WISHES;
                            break;
                        default:
                            break;
                    }
                    smartRefreshLayout.setNoMoreData(false);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getMsgList(mType, timeFlag, false);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    private void showPopMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_holiday_birthday_wishes_cancel, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_cancel:
                        mHud.setLabel("正在取消");
                        mHud.show();
                        // Cancels the message in the row that was long-pressed; onSuccessCancel
                        // removes that same index afterwards.
                        presenter.cancelMsg(dataBeanList.get(selectedPosition).getId());
                        break;
                    default:
                        break;
                }
                popupMenu.dismiss();
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataFail(String msg) {
        // Also dismisses the HUD and ends any pending refresh or load-more, so the list is not
        // left spinning after an error.
        setDataStatus();
        Debug.log(d, msg);
        ToastUtil.toastCenter(this, "查询短信出错，请重试");
    }

    @Override
    public void getListDataSuccess(List<HolidayBirthdayMsgListBean.DataBean> reBean, boolean loadMore) {
        // True appends the next page to the shared list; false replaces its contents with the
        // first page.
        if (loadMore) {
            dataBeanList.addAll(reBean);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(reBean);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        // Empties the shared list so the empty view appears through setDataStatus.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // Ends load-more as successful and marks that no more data exists, so pulling up does
        // nothing until a refresh or a type or sort reload resets it.
        smartRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onFailCancel(String msg) {
        // Dismisses the "cancelling" HUD.
        setDataStatus();
        ToastUtil.toastCenter(this, "取消失败");
    }

    @Override
    public void onSuccessCancel() {
        ToastUtil.toastCenter(this, "取消成功");
        dataBeanList.remove(selectedPosition);
        adapter.notifyItemRemoved(selectedPosition);
        // Rebinds the rows after the removed one, so their click listeners, which capture the
        // position at bind time, point to their new indices.
        adapter.notifyItemRangeChanged(selectedPosition, dataBeanList.size());
        setDataStatus();
        // Tells the caller that the pending messages changed.
        setResult(RESULT_OK);
    }

    @Override
    public void setPresenter(WaitingSendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the details screen reloads page one and passes RESULT_OK on; other
        // results leave the list unchanged.
        if (resultCode == RESULT_OK && requestCode == DETAILS_CODE) {
            mHud.setLabel("正在加载");
            mHud.show();
            presenter.getMsgList(mType, timeFlag, false);
            setResult(RESULT_OK);
        }
    }
}
