/*
 * Shows the messages of one notification type in a pull-to-refresh list and serves as the view
 * side of a SmsCenterContract presenter. onCreate reads the type and optional filters from the
 * Intent, sets the title, builds the adapter over a list this activity owns, and then creates the
 * presenter. The presenter pulls the filters through the getters and pushes results back. A false
 * flag stands for a fresh first page that replaces the list, and true stands for a page that is
 * appended. Success, failure and no-data results all end in setDataStatus, which stops both
 * spinners and toggles the empty view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MsgListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationTypeMsgListActivity extends BaseActivity implements SmsCenterContract.GetMsgListByTypeView{
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rv_send_list)
    RecyclerView mRvSendList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    private NotificationTypeAdapter mAdapter;
    private List<MsgListBean.DataBean> mDataList;
    private SmsCenterContract.GetMsgListByTypePresenter mPresenter;

    /**
     * The type code is read from the Intent in initView. It selects the title and is returned to
     * the presenter by getMsgType.
     */
    private String type = "00";
    /**
     * These are the Intent extra keys that a caller uses to pass the type code and the flag.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NOTIFICATION_FLAG = "notification_flag";
    /**
     * These defaults stay in place when the matching extra is missing or empty. The presenter
     * reads them through the getters below.
     */
    private String mFlag = "00";
    private String mPhone = "";
    private String mStudentId = "";
    private String mTid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_type_msg_list);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        // initView runs first because it fills the filter fields. initData must come before
        // initListener, which attaches the click listener to the adapter that initData builds.
        initView();
        initData();
        initListener();

        // The presenter is not stored here; mPresenter is set only in setPresenter, so the next
        // line depends on this constructor calling it.
        new SmsCenterPresenter(this);
        // false asks for the first page, which replaces whatever the list holds.
        mPresenter.getMsgListByType(false);
    }

    private void initData() {
        // The adapter shares this list by reference, which is why every clear or addAll below is
        // followed by notifyDataSetChanged.
        mDataList = new ArrayList<>();
        mAdapter = new NotificationTypeAdapter(this, mDataList);
        //列表分割线
        CommonUtil.initVerticalRecycleView(this, mRvSendList, R.drawable.recycler_view_divider_bg_height_0);
        //初始化recyclerview
        mRvSendList.setAdapter(mAdapter);
    }

    private void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //设置还有更多数据的状态
                refreshLayout.setNoMoreData(false);
                // A refresh reloads from the first page, while load-more passes true so that its
                // results are appended.
                mPresenter.getMsgListByType(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getMsgListByType(true);
            }
        });

        mAdapter.setOnItemClickListener(new NotificationTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String msgId, int studentSize) {
                Intent intent = new Intent(NotificationTypeMsgListActivity.this, MsgDetailActivity.class);
                intent.putExtra("msg_id", msgId);
                intent.putExtra("msg_size", studentSize);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        type = getIntent().getStringExtra(NOTIFICATION_TYPE);
        // Each optional extra replaces its default only when it is non-empty, so an empty string
        // keeps the default.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra(NOTIFICATION_FLAG)))
        mFlag = getIntent().getStringExtra(NOTIFICATION_FLAG);
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("student_id")))
        mStudentId = getIntent().getStringExtra("student_id");
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("teacher_id")))
        mTid = getIntent().getStringExtra("teacher_id");
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("phone")))
        mPhone = getIntent().getStringExtra("phone");

        // Each type code maps to a fixed title. 01 and 05 share one title, as do 09 and 11. An
        // unlisted code shows the code itself after handleString.
        switch (type) {
            case "00":
                mTvTitle.setText("上课提醒");
                break;
            case "01":
                mTvTitle.setText("缴费续费");
                break;
            case "02":
                mTvTitle.setText("调课通知");
                break;
            case "03":
                mTvTitle.setText("放假通知");
                break;
            case "04":
                mTvTitle.setText("考试通知");
                break;
            case "05":
                mTvTitle.setText("缴费续费");
                break;
            case "06":
                mTvTitle.setText("生日祝福");
                break;
            case "07":
                mTvTitle.setText("节日祝福");
                break;
            case "08":
                mTvTitle.setText("报名成功");
                break;
            case "09":
            case "11":
                mTvTitle.setText("拼团成功");
                break;
            case "10":
                mTvTitle.setText("自定义提醒");
                break;
            case "12":
                mTvTitle.setText("打卡消课");
                break;
            case "13":
                mTvTitle.setText("拼团退款");
                break;
            case "14":
                mTvTitle.setText("给予拼团待遇");
                break;
            case "15":
                mTvTitle.setText("活动通知");
                break;
            case "16":
                mTvTitle.setText("短信邀请");
                break;
            case "17":
                mTvTitle.setText("潜在生源短信");
                break;
            case "18":
                mTvTitle.setText("签到签退");
                break;
            case "19":
                mTvTitle.setText("报名退款");
                break;
            default:
                mTvTitle.setText(StringUtils.handleString(type));
                break;
        }
    }

    @Override
    public String getMsgType() {
        return type;
    }

    @Override
    public String getFlag() {
        return mFlag;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public String getStudentId() {
        return mStudentId;
    }

    @Override
    public String getTeacherId() {
        return mTid;
    }

    @Override
    public void getListDataSuccess(List<MsgListBean.DataBean> datalist, boolean flag) {
        // With flag false, the old rows are dropped first, so a refresh that returns 10 rows
        // leaves exactly 10. With flag true, the new rows are appended, so 10 rows followed by 10
        // more gives 20.
        if (!flag) mDataList.clear();
        mDataList.addAll(datalist);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String message) {
        // The spinners stop before the toast is shown, and the list keeps its previous rows.
        setDataStatus();
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public boolean isViewFinished() {
        // Returns isFinishing(), so this turns true once finish has been called on the activity.
        return isFinishing();
    }

    @Override
    public void noMoreData() {
        // finishLoadMore(1, true, true) ends loading after 1 ms as a success and marks that no
        // more data exists, which stops further load-more calls until a refresh clears that state.
        // The call is skipped when the layout field is null.
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void noData() {
        // Empties the shared list so the adapter shows zero rows and setDataStatus reveals the
        // empty view.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getTotalCount(int count) {
        // Shows the total in the form 共N条; a count of 25 gives 共25条.
        mTvCount.setText("共" + count + "条");
    }

    @Override
    public void showLoading(boolean isLoading) {
    }

    /**
     * Runs after every success, failure and no-data result. It hides the ll_refresh container,
     * ends both spinners, and shows the empty view only when the list has no rows.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(SmsCenterContract.GetMsgListByTypePresenter presenter) {
        mPresenter = presenter;
    }
}
