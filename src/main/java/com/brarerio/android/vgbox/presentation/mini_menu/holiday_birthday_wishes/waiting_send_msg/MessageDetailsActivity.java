/*
 * Shows one pending birthday or holiday wish message passed in through the intent under MSG_BEAN
 * and lets the user cancel it. onCreate binds the views, creates the presenter and progress HUD,
 * reads the bean and then fills the text fields, so the bean is read before setViewFromData uses
 * it. Cancelling goes through a one-item dialog to the presenter's cancelMsg. Both cancel
 * callbacks close the HUD, and success returns RESULT_OK to the caller and closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.HolidayBirthdayMsgListBean;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.util.List;

public class MessageDetailsActivity extends BaseActivity implements WaitingSendContract.View {

    public static final String MSG_BEAN = "msg_bean";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_num)
    TextView tvReceiverNum;
    @BindView(R.id.tv_msg_template)
    TextView tvMsgTemplate;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_msg_status)
    TextView tvMsgStatus;

    /**
     * Assigned only through setPresenter; the presenter built in initData is not stored here, so
     * setPresenter must have run before a cancel is tapped.
     */
    private WaitingSendContract.Presenter presenter;
    private DialogMultiSelect dialogMultiSelect;
    private HolidayBirthdayMsgListBean.DataBean dataBean;
    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        getIntentData();
        setViewFromData();
    }

    private void getIntentData() {
        // The extra must hold a serialized DataBean, since setViewFromData reads its fields with
        // no null check.
        dataBean = (HolidayBirthdayMsgListBean.DataBean) getIntent().getSerializableExtra(MSG_BEAN);
    }

    private void initData() {
        new WaitingSendPresenter(this, this);
        // Created once so that the cancel dialog and both cancel callbacks share the same HUD.
        mHud = HUDUtils.create(this, "正在取消");
    }

    private void initView() {
        tvTitle.setText("短信详情");
    }

    private void setViewFromData() {
        // Displays the names joined by the Chinese enumeration comma, while the raw comma list is
        // still used below to count and pick names.
        tvReceiver.setText(dataBean.getSendstnames().replaceAll(",", "、"));
        final ViewTreeObserver viewTreeObserver = tvReceiver.getViewTreeObserver();
        // The text view's width is only known once it has been measured, so the check waits for
        // the next draw.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first so the width check runs only once.
                tvReceiver.getViewTreeObserver().removeOnPreDrawListener(this);
                // At 170dp or wider the list is treated as long and a recipient count is shown,
                // for example 3 for names a,b,c; otherwise the count text is cleared.
                if (tvReceiver.getMeasuredWidth() >= ViewUtils.dp2px(MessageDetailsActivity.this, 170.0F)) {
                    tvReceiverNum.setText("等" + String.valueOf(dataBean.getSendstnames().split(",").length) + "人");
                } else {
                    tvReceiverNum.setText("");
                }
                return true;
            }
        });
        tvMsgTemplate.setText(TextUtils.equals(dataBean.getType(), "00") ? "生日祝福" : "节日祝福");
        // Replaces every literal name in the template with the first recipient, so content Dear
        // name with recipients a,b reads Dear a.
        tvMsgContent.setText(TextUtils.isEmpty(dataBean.getContent()) ? "暂无短信内容" : dataBean.getContent().replace("name", dataBean.getSendstnames().split(",")[0]));
        tvSendTime.setText(dataBean.getSendtime() + " 09:20");
        tvMsgStatus.setText("待发送");
        tvMsgStatus.setSelected(true);
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void setPresenter(WaitingSendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void noData() {

    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void getListDataFail(String msg) {

    }

    @Override
    public void getListDataSuccess(List<HolidayBirthdayMsgListBean.DataBean> list, boolean isFirstPage) {

    }

    @OnClick({R.id.img_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_more:
                showDialog();
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        String[] item = {"取消短信任务"};
        dialogMultiSelect = new DialogMultiSelect(this, item, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the only item, and the dialog is dismissed whichever item was tapped.
                if (i == 0) {
                    mHud.show();
                    presenter.cancelMsg(dataBean.getId());
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @Override
    public void onSuccessCancel() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
        ToastUtil.toastCenter(this, "取消成功");
    }

    @Override
    public void onFailCancel(String msg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "取消失败");
    }
}
