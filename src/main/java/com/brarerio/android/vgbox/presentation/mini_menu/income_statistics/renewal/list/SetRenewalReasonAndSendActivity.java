/*
 * A screen where the user picks one of three renewal reasons and a send time, then sends a renewal
 * reminder. It receives a NotificationCommitBean from the caller. As the user taps, it writes the
 * chosen reason, notice type 01 and the send-time choice into that same bean, then hands the bean
 * to RenewalSendSmsViewModel on send. The send time is picked in SetSendTimeActivity and comes
 * back through onActivityResult. A successful send returns RESULT_OK to the starting activity and
 * closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.NotificationCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.send_time.SetSendTimeActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * @Desc: 设置续费原因及发送
 */
public class SetRenewalReasonAndSendActivity extends BaseActivity {

    @BindView(R.id.tv_reason_1)
    TextView tvReason1;
    @BindView(R.id.iv_reason_1)
    ImageView ivReason1;
    @BindView(R.id.tv_reason_2)
    TextView tvReason2;
    @BindView(R.id.iv_reason_2)
    ImageView ivReason2;
    @BindView(R.id.tv_reason_3)
    TextView tvReason3;
    @BindView(R.id.iv_reason_3)
    ImageView ivReason3;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_send_time_hint)
    TextView mTvSendTimeHint;
    @BindView(R.id.tv_send_time)
    TextView mTvSendTime;
    @BindView(R.id.iv_send_time_arrow)
    ImageView mIvSendTimeArrow;
    @BindView(R.id.rl_send_time)
    RelativeLayout mRlSendTime;
    @BindView(R.id.fl_bottom)
    FrameLayout mFlBottom;

    private String renewalReason;
    private String noticeType;//消息类型，固定为01
    RenewalSendSmsViewModel viewModel;
    NotificationCommitBean notificationBean;

    //续费原因文本，随提醒一起发送
    private String[] renewalReasons = {"由于您剩余课时不多，请及时续费，以免耽误您的课程~",
            "由于您当前余额不足，请及时续费，以免耽误您的课程~",
            "由于您课时即将过期，请及时续费，以免耽误您的课程~",
            "为避免影响您的学习进度，请及时缴费，祝您学习愉快~",
            "即将开课，名额有限，请及时报名缴费，祝您学习愉快~"};

    //续费原因的显示文本，关键部分高亮
    private String[] renewalHint = {"由于您<font color='#ff4443'>剩余课时不多</font>，请及时续费，以免耽误您的课程~",
            "由于您<font color='#ff4443'>当前余额不足</font>，请及时续费，以免耽误您的课程~",
            "由于您<font color='#ff4443'>课时即将过期</font>，请及时续费，以免耽误您的课程~",
            "为避免影响您的学习进度，请及时缴费，祝您学习愉快~",
            "即将开课，名额有限，请及时报名缴费，祝您学习愉快~"};

    /**
     * Request code for SetSendTimeActivity. onActivityResult acts only on results that carry it.
     */
    private static final int SEND_TIME_CODE = 2;

    /**
     * The bean must be Serializable, because getIntentData reads it back with
     * getSerializableExtra. The caller receives RESULT_OK under
     * RequestCode.CREATE_REMIND_PRIVATELY once a send succeeds.
     */
    public static void start(Activity activity, NotificationCommitBean bean) {
        Intent intent = new Intent(activity, SetRenewalReasonAndSendActivity.class);
        intent.putExtra("arg_data", bean);
        activity.startActivityForResult(intent, RequestCode.CREATE_REMIND_PRIVATELY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves both the label and the bean unchanged. Type 01 shows the
        // immediate-send text, and type 02 shows the scheduled text followed by the time. Any
        // other type still reaches the bean but leaves the label as it was.
        if (requestCode == SEND_TIME_CODE && resultCode == RESULT_OK) {
            String sendTimeType = data.getStringExtra("send_time_type");
            String regularlySendTime = data.getStringExtra("regularly_send_time");
            if (TextUtils.equals(sendTimeType, "01")) {
                mTvSendTime.setText("立即发送");
            } else if (TextUtils.equals(sendTimeType, "02")) {
                mTvSendTime.setText("定时发送 " + regularlySendTime);
            }

            notificationBean.setSendTimeType(sendTimeType);
            notificationBean.setRegularlySendTime(regularlySendTime);
        }
    }

    private void getIntentData() {
        notificationBean = (NotificationCommitBean) getIntent().getSerializableExtra("arg_data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_renewal_reason_and_send);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // Order matters here. The bean must be read before selectedReason writes into it. The view
        // model must exist before observeData subscribes. noticeType must be set before
        // selectedReason copies it into the bean. Calling selectedReason(0) preselects the first
        // reason, so the bean carries a reason even if the user never taps one.
        getIntentData();
        viewModel = ViewModelProviders.of(this).get(RenewalSendSmsViewModel.class);
        addBaseObserver(viewModel);
        initView();
        observeData();

        noticeType = "01";
        selectedReason(0);
    }

    private void observeData() {
        viewModel.getSendRemindResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(@Nullable BaseResult result) {
                // On success the screen reports RESULT_OK and closes. On failure it stays open and
                // shows the error message, so the user can send again. A null value is ignored.
                if (result != null) {
                    if (result.isSuccess) {
                        ToastUtil.toastCenter(SetRenewalReasonAndSendActivity.this, "发送成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.toastCenter(SetRenewalReasonAndSendActivity.this, result.message);
                    }
                }
            }
        });
    }

    private void initView() {
        mTvTitle.setText("简要描述");
        // fromHtml renders the font tag, so the key phrase shows in red. The plain text in
        // renewalReasons is what actually gets sent.
        tvReason1.setText(Html.fromHtml(renewalHint[0]));
        tvReason2.setText(Html.fromHtml(renewalHint[1]));
        tvReason3.setText(Html.fromHtml(renewalHint[2]));
    }

    /**
     * A non-negative index picks the reason text. A negative one keeps the previous reason and
     * clears every icon and the bottom button's selected state. Example: selectedReason(1) stores
     * the second reason, selects only ivReason2 and marks the bottom button as selected.
     */
    private void selectedReason(int index) {
        if (index >= 0) {
            renewalReason = renewalReasons[index];
        }
        ivReason1.setSelected(index == 0);
        ivReason2.setSelected(index == 1);
        ivReason3.setSelected(index == 2);

        notificationBean.setRenewalReason(renewalReason);
        notificationBean.setNoticeType(noticeType);
        mFlBottom.setSelected(index >= 0);
    }

    @OnClick({R.id.iv_finish, R.id.fl_bottom, R.id.rl_reason_1, R.id.rl_reason_2, R.id.rl_reason_3, R.id.rl_send_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_send_time: {
                // The current choice is passed in so the picker opens on it. The result comes back
                // to onActivityResult under SEND_TIME_CODE.
                Intent intent = new Intent(this, SetSendTimeActivity.class);
                intent.putExtra("send_time_type", notificationBean.getSendTimeType());
                intent.putExtra("regularly_send_time", notificationBean.getRegularlySendTime());
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, SEND_TIME_CODE);
            }
            break;
            case R.id.fl_bottom:
                //发送续费提醒
                viewModel.sendRenewalMsg(notificationBean);
                break;
            case R.id.rl_reason_1:
                noticeType = "01";
                selectedReason(0);
                break;
            case R.id.rl_reason_2:
                noticeType = "01";
                selectedReason(1);
                break;
            case R.id.rl_reason_3:
                noticeType = "01";
                selectedReason(2);
                break;
        }
    }
}
