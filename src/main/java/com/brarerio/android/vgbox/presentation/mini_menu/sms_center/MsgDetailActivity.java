/*
 * Shows the details of one text message. The message id is read from the starting Intent, a
 * SmsCenterPresenter is created and the detail is requested at once. The presenter reads the id
 * back through getMsgId and answers with getMsgDetailSuccess or getMsgDetailFail. Both callbacks
 * hide the loading row. On success each field is filled from the data bean, with fixed placeholder
 * text or a hidden row when a value is empty. The receiver count is set after layout, since it
 * depends on whether the names fit.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ViewUtils;

public class MsgDetailActivity extends BaseActivity implements SmsCenterContract.GetMsgDetailView {


    /**
     * Intent extra keys. MSG_ID is read as a String. MSG_SIZE is read as an int that defaults to 0
     * when absent.
     */
    public static final String MSG_ID = "msg_id";
    public static final String MSG_SIZE = "msg_size";
    @BindView(R.id.iv_finish)
    ImageView                             mIvFinish;
    @BindView(R.id.tv_title)
    TextView                              mTvTitle;
    @BindView(R.id.tv_receive_phone)
    TextView                              mTvReceivePhone;
    @BindView(R.id.ll_receiver)
    LinearLayout                          mLlReceiver;
    @BindView(R.id.tv_receiver)
    TextView                              mTvReceiver;
    @BindView(R.id.tv_receiver_num)
    TextView                              mTvReceiverNum;
    @BindView(R.id.tv_msg_type)
    TextView                              mTvMsgType;
    @BindView(R.id.tv_msg_content)
    TextView                              mTvMsgContent;
    @BindView(R.id.ll_backup)
    LinearLayout                          mLlBackup;
    @BindView(R.id.tv_back_up)
    TextView                              mTvBackUp;
    @BindView(R.id.tv_send_time)
    TextView                              mTvSendTime;
    @BindView(R.id.tv_send_status)
    TextView                              mTvSendStatus;
    @BindView(R.id.ll_refresh)
    LinearLayout                          mLlRefresh;
    private   SmsCenterContract.GetMsgDetailPresenter mPresenter;
    private String msgId;
    private int    msgSize;




    /**
     * Must run before getMsgDetail in onCreate, because the presenter takes the id from getMsgId.
     * Without the extra, msgId stays null.
     */
    private void initData() {
        msgId = getIntent().getStringExtra(MSG_ID);
        msgSize = getIntent().getIntExtra(MSG_SIZE, 0);
    }

    /**
     * The top-left finish icon acts exactly like the system back button.
     */
    private void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgDetailActivity.this.onBackPressed();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("短信详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // The loading row shows from the start and is hidden only by the success or fail callback.
        mLlRefresh.setVisibility(View.VISIBLE);
        initView();
        initData();
        initListener();
        // mPresenter is assigned only in setPresenter, so the getMsgDetail call on the next line
        // depends on that assignment having happened during this construction.
        new SmsCenterPresenter(this);
        mPresenter.getMsgDetail();
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void getMsgDetailSuccess(MsgDetailBean.DataBean dataBean) {
        mLlRefresh.setVisibility(View.GONE);
        // This check and the ones below work the same way: an empty value shows a fixed
        // placeholder, except that empty receiver names or an empty backup hide their whole row
        // instead.
        if (!StringUtils.isEmptyString(dataBean.getTophone())) {
            mTvReceivePhone.setText(dataBean.getTophone());
        }else{
            mTvReceivePhone.setText("暂无接收账号");
        }
        if (!StringUtils.isEmptyString(dataBean.getStname())) {
            // The cap is 140 dp, turned into pixels for this screen, so a long name list is
            // clipped. That clipping is what the pre-draw check below detects.
            mTvReceiver.setMaxWidth(ViewUtils.dp2px(this, 140));
            // Only the displayed text swaps commas for "、". For example, "A,B" shows as "A、B". The
            // count below still splits the raw value on commas.
            mTvReceiver.setText(dataBean.getStname().replaceAll(",", "、"));
            ViewTreeObserver observer = mTvReceiver.getViewTreeObserver();
            // The view's width is known only after layout, so the comparison waits for the first
            // pre-draw. The listener removes itself so it runs once. The isAlive check is there
            // because a dead observer throws on removal. Returning true lets the frame draw.
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (observer.isAlive()) {
                        observer.removeOnPreDrawListener(this);
                    }
                    // The count appears only when the names are wider than the room mTvReceiver
                    // has (it takes the rest of the row), so they are cut off; otherwise it is
                    // cleared. With "A,B,C" the count reads "等3人". Trailing commas
                    // add nothing, because split drops empty strings at the end.
                    if (mTvReceiver.getPaint().measureText(mTvReceiver.getText().toString())
                            > mTvReceiver.getWidth() - mTvReceiver.getTotalPaddingLeft() - mTvReceiver.getTotalPaddingRight()) {
                        mTvReceiverNum.setText("等" + dataBean.getStname().split(",").length + "人");
                    }else{
                        mTvReceiverNum.setText("");
                    }
                    return true;
                }
            });
        }else{
            // The whole receiver row is hidden, which hides the count text as well.
            mLlReceiver.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(dataBean.getSmstypeText())) {
            mTvMsgType.setText(dataBean.getSmstypeText());
        }else {
            mTvMsgType.setText("暂无模板");
        }
        if (!StringUtils.isEmptyString(dataBean.getContent())) {
            mTvMsgContent.setText(dataBean.getContent());
        }
        else {
            mTvMsgContent.setText("暂无短信内容");
        }
        if (!StringUtils.isEmptyString(dataBean.getBackup())) {
            mTvBackUp.setText(dataBean.getBackup());
        }else{
            mLlBackup.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(dataBean.getCreatetime())) {
            mTvSendTime.setText(dataBean.getCreatetime());
        }else{
            mTvSendTime.setText("暂无发送时间");
        }
        // "00" shows 已发送 and "04" shows 审核中. Any other non-empty status, such as "01", shows 发送失败.
        if (!StringUtils.isEmptyString(dataBean.getStatus())) {
            if(TextUtils.equals("00",dataBean.getStatus())){
                mTvSendStatus.setText("已发送");
            } else if (TextUtils.equals("04",dataBean.getStatus())) {
                mTvSendStatus.setText("审核中");
            } else {
                mTvSendStatus.setText("发送失败");
            }
        }else{
            mTvSendStatus.setText("暂无发送状态");
        }
    }

    @Override
    public void getMsgDetailFail(String error) {
        // Only the loading row is hidden. The detail fields keep whatever the layout gave them,
        // and the error text is not shown.
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(SmsCenterContract.GetMsgDetailPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Read by the presenter when it builds the detail request. This is null if the starting Intent
     * had no MSG_ID.
     */
    @Override
    public String getMsgId() {
        return msgId;
    }

    /**
     * Becomes true once finish() has been called, so a late answer can tell that the screen is
     * going away.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }
}
