/*
 * Shows one waiting SMS: it reads the message ids from the launching Intent, asks the presenter
 * for details, and fills the screen from the returned bean, keeping that bean in dataBean for
 * later taps. From the bottom bar the user can cancel the message after confirming a dialog, or
 * open an editor; a successful cancel or a successful edit both end this screen with RESULT_OK so
 * the caller can react. A refresh placeholder and a progress HUD cover the loading and cancelling
 * phases and are cleared by whichever presenter callback arrives.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message.message_details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message.CreateMessageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.EditMsgCommitBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

public class WaitingSendMessageDetailsActivity extends BaseActivity implements MessageDetailsContract.View {
    /**
     * Request code for the editor; onActivityResult matches on it to know the result came from
     * editing.
     */
    private static final int EDIT_CODE = 1;

    /**
     * Intent extra keys: the first three are read by getIntentData, and DETAILS_BEAN carries the
     * parsed edit bean to the editor.
     */
    public static final String SMS_ID = "sms_id";
    public static final String NID = "nid";
    public static final String FID = "fid";
    public static final String DETAILS_BEAN = "details_bean";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_receive_account)
    TextView mTvReceiveAccount;
    @BindView(R.id.tv_receive_account_num)
    TextView mTvReceiveAccountNum;
    @BindView(R.id.tv_receive_person)
    TextView mTvReceivePerson;
    @BindView(R.id.tv_receive_person_num)
    TextView mTvReceivePersonNum;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_message_template)
    TextView mTvMessageTemplate;
    @BindView(R.id.tv_message_content)
    TextView mTvMessageContent;
    @BindView(R.id.tv_send_time)
    TextView mTvSendTime;
    @BindView(R.id.tv_send_status)
    TextView mTvSendStatus;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private MessageDetailsContract.Presenter presenter;

    private String mSmsId;
    private String nid;
    private String fid;

    private KProgressHUD mHud;
    private MsgDetailBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_send_message_details);
        // Views must be bound before mLlRefresh and mLlBottomBar are touched on the next lines.
        unbinder = ButterKnife.bind(this);

        // The refresh placeholder covers the screen until the first load answers, and the bottom
        // bar stays hidden until the data decides whether to show it.
        mLlRefresh.setVisibility(View.VISIBLE);
        mLlBottomBar.setVisibility(View.GONE);
        // Order matters: the ids must be read and the presenter and HUD built before the request
        // on the last line, since the presenter is null until initData runs.
        getIntentData();
        initData();
        initView();
        presenter.getMessageDetails(mSmsId, nid, fid);
    }

    private void getIntentData() {
        mSmsId = getIntent().getStringExtra(SMS_ID);
        nid = getIntent().getStringExtra(NID);
        fid = getIntent().getStringExtra(FID);
    }

    private void initData() {
        presenter = new MessageDetailsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("详情");
    }

    /**
     * Ends any loading or cancelling state; called from every view callback, it hides the
     * placeholder and dismisses the HUD only if it is up.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void onSuccess(MsgDetailBean.DataBean bean) {
        // The bean is kept because the cancel and edit handlers read its smstype and personnel
        // later.
        this.dataBean = bean;
        setViewFromData();
        setDataStatus();
    }

    private void setViewFromData() {
        // A null bean leaves every field as the layout defined it; setDataStatus still clears the
        // loading state afterwards.
        if (dataBean == null) {
            return;
        }

        //收信账号
        if (!TextUtils.isEmpty(dataBean.tophone)) {
            // Comma-separated accounts are shown with the Chinese enumeration comma, e.g.
            // "138,139,150" becomes "138、139、150".
            mTvReceiveAccount.setText(dataBean.tophone.replaceAll(",", "、"));
            final ViewTreeObserver observer = mTvReceiveAccount.getViewTreeObserver();
            // Width is known only after layout, so the count is decided just before the next draw;
            // the listener removes itself so it runs once, and returning true lets that draw go
            // ahead.
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (observer.isAlive()) {
                        observer.removeOnPreDrawListener(this);
                    }
                    // When the measured text reaches 165dp, a count of all accounts is shown
                    // beside it, so three accounts give "等3个账号"; a narrower text gets no count.
                    if (mTvReceiveAccount.getMeasuredWidth() >= ViewUtils.dp2px(WaitingSendMessageDetailsActivity.this, 165)) {
                        mTvReceiveAccountNum.setText("等" + String.valueOf(dataBean.tophone.split(",").length) + "个账号");
                    } else {
                        mTvReceiveAccountNum.setText("");
                    }
                    return true;
                }
            });
        } else {
            mTvReceiveAccount.setText("");
            mTvReceiveAccountNum.setText("");
        }

        //收信人员
        if (!TextUtils.isEmpty(dataBean.stname)) {
            mTvReceivePerson.setText(dataBean.stname.replaceAll(",", "、"));
            final ViewTreeObserver observer2 = mTvReceivePerson.getViewTreeObserver();
            observer2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (observer2.isAlive()) {
                        observer2.removeOnPreDrawListener(this);
                    }
                    // Same rule for recipients with a 180dp threshold: "A,B,C,D" gives "等4人" once
                    // the text is that wide.
                    if (mTvReceivePerson.getMeasuredWidth() >= ViewUtils.dp2px(WaitingSendMessageDetailsActivity.this, 180)) {
                        mTvReceivePersonNum.setText("等" + String.valueOf(dataBean.stname.split(",").length) + "人");
                    } else {
                        mTvReceivePersonNum.setText("");
                    }
                    return true;
                }
            });
        } else {
            mTvReceivePerson.setText("");
            mTvReceivePersonNum.setText("");
        }

        //班级
        mLlClass.setVisibility(TextUtils.isEmpty(dataBean.className) ? View.GONE : View.VISIBLE);
        mTvClass.setText(dataBean.className);

        //信息模板
        switch (dataBean.smstype) {
            // Maps the type code to a template label; "01" and "05" share a label, as do "09" and
            // "11", and any unlisted code falls through to the same label as "00".
            case "00":
                mTvMessageTemplate.setText("上课提醒");
                break;
            case "01":
                mTvMessageTemplate.setText("缴费续费");
                break;
            case "02":
                mTvMessageTemplate.setText("调课通知");
                break;
            case "03":
                mTvMessageTemplate.setText("放假通知");
                break;
            case "04":
                mTvMessageTemplate.setText("考试通知");
                break;
            case "05":
                mTvMessageTemplate.setText("缴费续费");
                break;
            case "06":
                mTvMessageTemplate.setText("生日祝福");
                break;
            case "07":
                mTvMessageTemplate.setText("节日祝福");
                break;
            case "08":
                mTvMessageTemplate.setText("报名成功");
                break;
            case "09":
                mTvMessageTemplate.setText("拼团成功");
                break;
            case "10":
                mTvMessageTemplate.setText("自定义提醒");
                break;
            case "11":
                mTvMessageTemplate.setText("拼团成功");
                break;
            case "12":
                mTvMessageTemplate.setText("打卡消课");
                break;
            case "13":
                mTvMessageTemplate.setText("拼团退款");
                break;
            case "14":
                mTvMessageTemplate.setText("给予拼团待遇");
                break;
            case "15":
                mTvMessageTemplate.setText("活动通知");
                break;
            case "16":
                mTvMessageTemplate.setText("短信邀请");
                break;
            case "17":
                mTvMessageTemplate.setText("潜在生源短信");
                break;
            case "18":
                mTvMessageTemplate.setText("签到签退");
                break;
            default:
                mTvMessageTemplate.setText("上课提醒");
        }

        //短信内容
        if (TextUtils.equals(dataBean.smstype, "07") || TextUtils.equals(dataBean.smstype, "06")) {
            // For the two blessing types ("06" and "07") every "name" in the content is replaced
            // by the first recipient: content "Happy birthday name" with stname "Li,Wang" shows
            // "Happy birthday Li"; empty content shows a placeholder.
            mTvMessageContent.setText(TextUtils.isEmpty(dataBean.content) ? "暂无内容" : dataBean.content.replace("name", dataBean.stname.split(",")[0]));
        } else {
            mTvMessageContent.setText(TextUtils.isEmpty(dataBean.content) ? "暂无内容" : dataBean.content);
        }

        //发送时间
        mTvSendTime.setText(dataBean.sendtime);

        //发送状态
        if (TextUtils.equals(dataBean.sendstatus, "01")) {
            // Only statuses "01", "03" and "04" are labelled; any other code leaves the status
            // text and colour as they were.
            mTvSendStatus.setText("待发送");
            mTvSendStatus.setTextColor(getResources().getColor(R.color.weilai_color_003));

        } else if (TextUtils.equals(dataBean.sendstatus, "03")) {
            mTvSendStatus.setText("发送失败");
            mTvSendStatus.setTextColor(getResources().getColor(R.color.weilai_color_003));

        }else if (TextUtils.equals(dataBean.sendstatus, "04")){
            mTvSendStatus.setText("审核中");
            // Status "04" also hides the bottom bar below, so a message in that state offers
            // neither cancel nor edit.
            mTvSendStatus.setTextColor(getResources().getColor(R.color.weilai_color_1115));
        }

        //底部操作区，审核中不显示
        mLlBottomBar.setVisibility(TextUtils.equals(dataBean.sendstatus, "04") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFail(String errMsg) {
        // Load failure: the server or transport message is shown and the placeholder removed,
        // leaving the empty layout.
        ToastUtil.toastCenter(this, errMsg);
        setDataStatus();
    }

    @Override
    public void onCancelSuccess() {
        ToastUtil.toastCenter(this, "撤销成功");
        setDataStatus();
        // RESULT_OK tells the launching screen the cancel went through before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancelFail(String errMsg) {
        // The screen stays open after a failed cancel so the user can retry.
        ToastUtil.toastCenter(this, errMsg);
        setDataStatus();
    }

    private void showCancelDialog() {
        DialogUtil.showCommonHintDialog(this, "提示", "撤销后，该定时短信将从待发送列表移除，确定撤销吗？",
                "取消", "确定撤销", new int[]{0, 0, 0, R.color.weilai_color_112},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // The HUD stays up until onCancelSuccess or onCancelFail clears it through
                        // setDataStatus.
                        mHud.show();
                        //生日、节日祝福撤销
                        if (TextUtils.equals(dataBean.smstype, "07") || TextUtils.equals(dataBean.smstype, "06")) {
                            // Blessing messages are cancelled by fid alone; all other types by
                            // smsId and nid.
                            presenter.cancelMessageBlessings(fid);
                        } else {
                            presenter.cancelMessage(mSmsId, nid);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit is passed up as RESULT_OK and this screen closes, just as after a
        // cancel.
        if (resultCode == RESULT_OK && requestCode == EDIT_CODE) {
            setResult(RESULT_OK);
            finish();

        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_cancel, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;

            case R.id.tv_cancel:
                showCancelDialog();
                break;

            case R.id.tv_edit:
                //生日、节日祝福编辑弹窗提示
                if (TextUtils.equals(dataBean.smstype, "07") || TextUtils.equals(dataBean.smstype, "06")) {
                    // Blessing types "06" and "07" cannot be edited, only cancelled; a toast
                    // explains and nothing opens.
                    ToastUtil.toastCenter(this, "节日生日祝福短信不可编辑");
                    return;
                }

                // Without the stored personnel JSON there is nothing to prefill, so the tap does
                // nothing.
                if (TextUtils.isEmpty(dataBean.personnel)) {
                    return;
                }
                //解析数据，跳转编辑页
                EditMsgCommitBean bean = new Gson().fromJson(dataBean.personnel, new TypeToken<EditMsgCommitBean>() {
                }.getType());
                // The ids from the launching Intent are copied onto the parsed bean before it is
                // handed to the editor.
                bean.smsId = mSmsId;
                bean.nid = nid;
                Intent intent = new Intent();
                // Type "17" opens the CreateMessageActivity from the enroll_manage package; every
                // other type opens the one from sms_center.create_message.
                if (TextUtils.equals("17", dataBean.smstype)) {
                    intent.setClass(this, CreateMessageActivity.class);
                } else {
                    intent.setClass(this, com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.CreateMessageActivity.class);
                }
                intent.putExtra(DETAILS_BEAN, bean);

                // EDIT_CODE ties the editor's result back to onActivityResult.
                startActivityForResult(intent, EDIT_CODE);

                break;
        }
    }
}
