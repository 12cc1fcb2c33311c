/*
 * Shows one person's face-punch record for a single day together with class-hour deduction data.
 * The launch extras written by start() fill the header once in init(). Each reload calls
 * viewModel.refresh(date, systid), whether it comes from the first load, a pull-to-refresh or a
 * PunchSuccessEvent. Results arrive through the observed LiveData in onResultLoaded, which updates
 * the main list, the empty-state block, the punch count and the bottom list, and keeps the data in
 * the response field. Clicks on the header, avatar, bottom area and back button route through
 * onViewClicked to other screens.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.hour_deduction;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.HourDeductionResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.PunchSuccessEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordHelper;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.day_details.DayFaceRecordDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.month_details.MonthFaceRecordDetailsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MaxHeightRecyclerView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 课程消耗刷脸匹配页
 */

public class HourDeductionActivity extends BaseActivity {

    /**
     * Created once in init while response is still null, so it starts empty; each later result is
     * pushed in through refreshData rather than by replacing the adapter.
     */
    private HourDeductionAdapter adapter;

    /**
     * 日期
     */
    private String date;

    /**
     * 学生姓名
     */
    private String studentName;
    /**
     * 头像
     */
    private String avatarUrl;
    /**
     * 用户类型
     */
    private String utype;

    /**
     * 时间：18:45
     */
    private String time;

    /**
     * 总时长
     */
    private String duration;


    @BindView(R.id.tv_hour_deduction_title_up)
    TextView tvTitleUp;
    /**
     * 日期
     */
    @BindView(R.id.tv_hour_deduction_title_down)
    TextView tvTitleDown;
    /**
     * 头像
     */
    @BindView(R.id.iv_hour_deduction_top_avatar)
    ImageView ivTopAvatar;
    @BindView(R.id.tv_hour_deduction_top_name)
    TextView tvTopName;
    /**
     * 时间
     */
    @BindView(R.id.tv_hour_deduction_top_time)
    TextView tvTopTime;
    /**
     * 总时长
     */
    @BindView(R.id.tv_hour_deduction_top_duration)
    TextView tvTopDuration;
    /**
     * 刷脸次数
     */
    @BindView(R.id.tv_hour_deduction_top_punch_times)
    TextView tvTopTimes;
    /**
     * 刷新容器
     */
    @BindView(R.id.srl_layout_common_list)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 列表控件
     */
    @BindView(R.id.rv_layout_common_list)
    RecyclerView recyclerView;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.cl_hour_deduction_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.rv_hour_deduction_bottom)
    MaxHeightRecyclerView rvBottom;

    /**
     * Obtained through ViewModelProviders, so it is scoped to this activity and its LiveData is
     * observed with this activity as lifecycle owner.
     */
    private HourDeductionViewModel viewModel;
    private String uid;
    private String systid;
    /**
     * Holds the data of the last successful result; it is null before the first load and can
     * become null again if a success carries no data.
     */
    private HourDeductionResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_003, true);
        setContentView(R.layout.activity_hour_deduction);
        unbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * Scrolls the list back to the top, then autoRefresh() fires the refresh listener, which
     * reloads the same date and systid.
     */
    @Subscribe
    public void onReceiveEvent(PunchSuccessEvent event){
        recyclerView.smoothScrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Every extra is read as a string, so any extra the caller left out is null here. The adapter,
     * the refresh listener and the observer are all set up before the first refresh, so the first
     * result has somewhere to go. The loading dialog shown here is dismissed in onResultLoaded.
     */
    private void init() {
        date = getIntent().getStringExtra("date");
        uid = getIntent().getStringExtra("uid");
        systid = getIntent().getStringExtra("systid");
        studentName = getIntent().getStringExtra("studentName");
        avatarUrl = getIntent().getStringExtra("avatarUrl");
        utype = getIntent().getStringExtra("utype");
        time = getIntent().getStringExtra("time");
        duration = getIntent().getStringExtra("duration");
        tvTitleDown.setText(TimeUtil.convertDateToStyle1(date));
        PicassoUtil.showImageWithDefault(this,avatarUrl,ivTopAvatar, FaceRecordHelper.getDefaultAvatarByUtype(utype));
        tvTopName.setText(studentName);
        tvTopTime.setText(time);
        tvTopDuration.setText(duration);
        // Starts empty and is filled only when a result carries userFaceInfo.
        tvTopTimes.setText("");

        // With load-more turned off, every refresh reloads the whole list instead of paging it.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this::refreshHourDeduction);
        adapter = new HourDeductionAdapter(this,response);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this).get(HourDeductionViewModel.class);
        viewModel.getLiveData().observe(this,this::onResultLoaded);
        loadingDialog.show();
        refreshHourDeduction();
    }

    /**
     * Only date and systid are sent; uid is used just for navigation.
     */
    private void refreshHourDeduction(){
        viewModel.refresh(date, systid );
    }

    /**
     * Matches the OnRefreshListener signature; the layout argument is ignored.
     */
    private void refreshHourDeduction(RefreshLayout refreshLayout){
        refreshHourDeduction();
    }

    /**
     * Returns true when response is null, or when payCount is below 1 and both classTableList and
     * deductHourList are empty. A null payCountInfo counts as a payCount of 0. For example,
     * payCount 0 with two empty lists gives true, while payCount 2 with two empty lists gives
     * false.
     */
    private boolean isNoData(HourDeductionResponse response){
        if(response == null){
            return true;
        }
        // 消耗课时数可能为null，默认为0
        if(response.payCountInfo != null){
            return !((response.payCountInfo.payCount>=1) || !CommonUtil.isListEmpty(response.classTableList) || !CommonUtil.isListEmpty(response.deductHourList));
        }
        return !(!CommonUtil.isListEmpty(response.classTableList) || !CommonUtil.isListEmpty(response.deductHourList));
    }

    /**
     * The dialog and the pull spinner are stopped before the outcome is checked, so both end on
     * success and on failure. On failure, only a toast appears and the previous list stays on
     * screen.
     */
    private void onResultLoaded(BaseResult result){
        loadingDialog.dismiss();
        smartRefreshLayout.finishRefresh();
        if(result.isSuccess){

            response = (HourDeductionResponse) result.data;
            adapter.refreshData(response);
            if(!isNoData(response)){
                llNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setText("暂无在读课程");
                ivNoData.setImageResource(R.mipmap.icon_common_no_data);
                llNoData.setVisibility(View.VISIBLE);
            }

            // 刷脸次数
            if(result.data!=null && ((HourDeductionResponse) result.data).userFaceInfo != null){
                // If userFaceInfo is missing, the earlier text stays as it was, which is empty
                // before any count has arrived.
                tvTopTimes.setText("刷脸" + ((HourDeductionResponse) result.data).userFaceInfo.faceCnt +"次");
            }

            // 底部计划内消耗列表
            rvBottom.setLayoutManager(new LinearLayoutManager(this));
            // A new bottom adapter is set on every success, with a null list when response is
            // null. Its item clicks open the month details, just as a click on the bottom
            // container does.
            rvBottom.setAdapter(new HourDeductionBottomAdapter(this,response == null ? null : response.stdpayList, this::onMonthDetailsClick));
            // 这里把rv的最大高度只需响应改成屏幕的1/3，超过这个高度则rv内部滑动
            rvBottom.setMaxHeight(ScreenUtil.getDisplayHeight()/3);

        } else {
            ToastUtil.toastCenter(this,result.message);
        }
    }

    private void onMonthDetailsClick(View view) {
        toMonthDetails();
    }

    /**
     * Handles four views; the listeners for them are attached by
     * HourDeductionActivity_ViewBinding.
     */
    @OnClick({R.id.cl_hour_deduction_top,R.id.iv_finish,R.id.iv_hour_deduction_top_avatar,R.id.cl_hour_deduction_bottom})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_hour_deduction_top_avatar:// 点击头像跳转学生详情
                toStudentDetail();
                break;
            case R.id.cl_hour_deduction_bottom:
                toMonthDetails();
                break;
            case R.id.cl_hour_deduction_top:
                // The org id is read at click time from UserRepository, not from the launch
                // extras.
                final String orgid = UserRepository.getInstance().currentOrgid();
                DayFaceRecordDetailsActivity.start(this,date,uid,orgid,systid,studentName,avatarUrl,utype);
                break;
        }
    }

    /**
     * The extras names must match the keys that init() reads. The time and duration values are
     * shown in the header exactly as passed, while date is reformatted through
     * TimeUtil.convertDateToStyle1 for the title.
     */
    public static void start(Context context , String date, String uid, String systid, String studentName, String avatarUrl, String utype, String time, String duration) {
        Intent intent = new Intent(context,HourDeductionActivity.class);
        intent.putExtra("date",date);
        intent.putExtra("uid",uid);
        intent.putExtra("systid",systid);
        intent.putExtra("studentName",studentName);
        intent.putExtra("avatarUrl",avatarUrl);
        intent.putExtra("utype",utype);
        intent.putExtra("time",time);
        intent.putExtra("duration",duration);
        context.startActivity(intent);
    }

    /**
     * Reached both from a click on the bottom container and from a click on an item in the bottom
     * list.
     */
    private void toMonthDetails(){
        MonthFaceRecordDetailsActivity.start(this,date,uid,systid,studentName, avatarUrl,utype);
    }

    private void toStudentDetail() {
        FaceRecordHelper.toStudentDetails(this,systid);
    }

}
