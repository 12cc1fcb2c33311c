/*
 * Lists pending SMS messages, with pull-to-refresh, load-more, a message-type filter and a
 * sort-by-time toggle. Each change calls presenter.getMessageList(isLoadingMore, mType, mTimeFlg)
 * with the current filter and sort flag. Results come back through getListDataSuccess,
 * getListDataFail or noData. These update dataBeanList, which the adapter shares, and then call
 * setDataStatus to stop the HUD and the refresh animations and to toggle the empty view. When the
 * details screen returns RESULT_OK, the list is reloaded and RESULT_OK is passed on to this
 * screen's caller.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.WaitingSendMessageBean;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message.message_details.WaitingSendMessageDetailsActivity;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class WaitingSendActivity extends BaseActivity implements WaitingSendContract.View {
    /**
     * Request code for the details screen, matched in onActivityResult.
     */
    private static final int DETAILS_CODE = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.ll_sort_by_time)
    LinearLayout mLlSortByTime;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    /**
     * The adapter holds this same list object, so it is only changed in place (clear/addAll) and
     * never reassigned.
     */
    private List<WaitingSendMessageBean.DataBean> dataBeanList;
    private WaitingSendAdapter mAdapter;
    private KProgressHUD mHud;

    private WaitingSendContract.Presenter presenter;
    private StudyOrgListAdapter selectedAdapter;
    private List<String> mTypeList;
    /**
     * Null until a type is picked; the first entry ("all types") sets it to "".
     */
    private String mType;
    /**
     * Sort flag sent with every request, starting at "01" and toggled between "01" and "00".
     */
    private String mTimeFlg = "01";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_send_message);
        unbinder = ButterKnife.bind(this);

        // The refresh placeholder stays visible until the first result reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        // Order matters: initData creates the presenter used by the request below, and
        // initListener needs the adapter built in initView.
        initData();
        initView();
        initListener();
        presenter.getMessageList(false, mType, mTimeFlg);
    }

    private void initData() {
        // The instance is not kept here; the presenter field is assigned only in setPresenter.
        new WaitingSendPresenter(this, this);
        mHud = HUDUtils.create(this);
        mTypeList = new ArrayList<>();
        mTypeList.add("全部类型");
        mTypeList.add("上课提醒");
        mTypeList.add("续费提醒");
        mTypeList.add("缴费提醒");
        mTypeList.add("考试通知");
        mTypeList.add("放假通知");
        mTypeList.add("活动通知");
        mTypeList.add("自定义提醒");
        mTypeList.add("节日祝福");
        mTypeList.add("生日祝福");
        // Entries are index-aligned with the type codes chosen in showTypeDialog, so adding or
        // reordering labels requires matching switch cases.
        selectedAdapter = new StudyOrgListAdapter(mTypeList, this, "");
    }

    private void initView() {
        // The count shows 0 until setTotalNum is called.
        mTvTitle.setText("待发送·0");
        dataBeanList = new ArrayList<>();
        // The cast holds because dataBeanList was just created as an ArrayList.
        mAdapter = new WaitingSendAdapter((ArrayList<WaitingSendMessageBean.DataBean>) dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 65, 0));
    }

    private void initListener() {
        mAdapter.setOnClickListener(new WaitingSendAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(WaitingSendActivity.this, WaitingSendMessageDetailsActivity.class);
                // The tapped position indexes dataBeanList directly, which stays valid because the
                // adapter displays that same list.
                intent.putExtra("sms_id", dataBeanList.get(position).smsid);
                intent.putExtra("nid", dataBeanList.get(position).nid);
                intent.putExtra("fid", dataBeanList.get(position).fid);
                startActivityForResult(intent, DETAILS_CODE);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more passes true so results are appended; refresh passes false so they
                // replace the list.
                presenter.getMessageList(true, mType, mTimeFlg);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getMessageList(false, mType, mTimeFlg);
            }
        });
    }

    /**
     * Runs after every result, stopping whichever indicator (HUD, refresh or load-more) is still
     * active.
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

        // The empty view appears whenever the list holds nothing, for example after noData or a
        // failed request.
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setPresenter(WaitingSendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noMoreData(boolean isLoadingMore) {
        if (isLoadingMore) {
            // With SmartRefreshLayout's (delay, success, noMoreData) signature, this ends
            // load-more after 1 ms and marks that no further pages exist.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            // On a fresh load the no-more-data state is cleared so load-more works again.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Changes on the details screen are reported upward with RESULT_OK, and the first page is
        // fetched again with the HUD shown.
        if (resultCode == RESULT_OK && requestCode == DETAILS_CODE) {
            setResult(RESULT_OK);
            mHud.show();
            presenter.getMessageList(false, mType, mTimeFlg);
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_select_type, R.id.ll_sort_by_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_select_type:
                showTypeDialog();
                break;
            case R.id.ll_sort_by_time:
                // Toggles the flag, e.g. "01" becomes "00", and the sort control is shown selected
                // only while it is "00".
                mTimeFlg = TextUtils.equals(mTimeFlg, "01") ? "00" : "01";
                mHud.show();
                mLlSortByTime.setSelected(TextUtils.equals(mTimeFlg, "00"));
                presenter.getMessageList(false, mType, mTimeFlg);
                break;
            default:
                break;
        }
    }

    /**
     * 选择消息类型的下拉列表
     */
    private void showTypeDialog() {
        // Tapping the selector while the popup is open closes it instead of opening another.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, null, mRlTopBar, selectedAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    mTvSelectType.setText(mTypeList.get(position));
                    // Maps list position to type code; position 0 gives "" and position 3 gives
                    // "05". Positions outside 0–9 keep the previous mType.
                    switch (position) {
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
                            mType = "05";
                            break;
                        case 4:
                            mType = "04";
                            break;
                        case 5:
                            mType = "03";
                            break;
                        case 6:
                            mType = "15";
                            break;
                        case 7:
                            mType = "10";
                            break;
                        case 8:
                            mType = "07";
                            break;
                        case 9:
                            mType = "06";
                            break;
                        default:
                            break;
                    }
                    // Any type choice reloads from the first page.
                    mHud.show();
                    presenter.getMessageList(false, mType, mTimeFlg);
                }
            });

        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void setTotalNum(int totalnum) {
        mTvTitle.setText("待发送·" + totalnum);

    }

    @Override
    public void showLoading(boolean isShown) {
        if (isShown) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void getListDataSuccess(List<WaitingSendMessageBean.DataBean> list, boolean isLoadingMore) {
        // Example: a refresh returning 10 rows replaces the list with those 10; a following
        // load-more of 10 grows it to 20.
        if (!isLoadingMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // On failure the list is emptied so the empty view shows alongside the toast.
        dataBeanList.clear();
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
}
