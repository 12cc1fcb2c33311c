/*
 * Shows the details of one SMS recharge order passed in through the intent, and lets an unpaid
 * order be paid again. onCreate builds the shared recharge presenter, which registers itself via
 * setPresenter, then fills the views from the order bean; getPayStatus also decides which rows are
 * visible for the status. The retry button calls continuePay on that presenter. The Alipay
 * callbacks or the WeChat result event then either close the screen with RESULT_OK or re-enable
 * the button.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MsgRechargeRecResponse;
import com.brarerio.android.vgbox.bean.WeChatResult;
import com.brarerio.android.vgbox.pay.alipay.PayResult;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgContact;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgPresenterImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:短信充值记录详情
 */
public class RechargeMsgRecDetailActivity extends
		com.brarerio.android.vgbox.activity.base.BaseActivity implements RechargeMsgContact
		.RechargeMsgView {
	@BindView(R.id.iv_finish)
	ImageView mIvFinish;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_pay_status)
	TextView mTvPayStatus;
	@BindView(R.id.tv_money)
	TextView mTvMoney;
	@BindView(R.id.tv_meal)
	TextView mTvMeal;
	@BindView(R.id.tv_oname)
	TextView mTvOname;
	@BindView(R.id.tv_person_name)
	TextView mTvPersonName;
	@BindView(R.id.tv_pay_way)
	TextView mTvPayWay;
	@BindView(R.id.tv_pay_time)
	TextView mTvPayTime;
	@BindView(R.id.tv_pay_order_num)
	TextView mTvPayOrderNum;
	@BindView(R.id.ll_pay_person)
	LinearLayout mLlPayPerson;
	@BindView(R.id.ll_pay_way)
	LinearLayout mLlPayWay;
	@BindView(R.id.ll_pay_time)
	LinearLayout mLlPayTime;
	@BindView(R.id.tv_tip)
	TextView mTvTip;
	@BindView(R.id.tv_pay_again)
	TextView mTvPayAgain;
	@BindView(R.id.pay_time_tip)
	TextView mTvPayTimeTip;

	@BindColor(R.color.weilai_color_112)
	int redColor;
	@BindColor(R.color.weilai_color_1aac19)
	int greenColor;
	@BindColor(R.color.weilai_color_104)
	int grayColor;
	@BindString(R.string.pay_time)
	String payStringTxt;

	private KProgressHUD hud;
	RechargeMsgContact.RechargeMsgPresenter presenter;
	/**
	 * Read from the intent extra in onCreate; the click handler, getMeal and getType all read it
	 * afterwards.
	 */
	private MsgRechargeRecResponse.DataBean dataBean;//当前订单实体

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_msg_rec_detail);
		ButterKnife.bind(this);
		unbinder = ButterKnife.bind(this);
		// Created once here and only shown or dismissed through showLoading.
		hud = HUDUtils.create(this,"正在支付");
		// the presenter registers itself through setPresenter
		new RechargeMsgPresenterImpl(this);
		initView();
		// The key must match the extra written in startRecDetailActivity.
		dataBean =
				(MsgRechargeRecResponse.DataBean) getIntent().getSerializableExtra("arg_recharge_msg_bean");
		setData(dataBean);
	}

	private void initView(){
		mTvTitle.setText("详情");
	}

		private void setData(MsgRechargeRecResponse.DataBean dataBean) {
		// With no bean the views keep their layout defaults.
		if (dataBean == null)
			return;

		// getPayStatus runs first because it also sets the status colour and the visibility of the
		// rows for that status.
		mTvPayStatus.setText(getPayStatus(dataBean.getRechargetype()));
		mTvMoney.setText("-¥" + dataBean.getMoney());
		mTvMeal.setText(getMealNameTxt(dataBean));
		mTvOname.setText(dataBean.getOname());
		mTvPayTime.setText(dataBean.getCreatetime());
		mTvPayOrderNum.setText(dataBean.getOrderNo());

		StringBuilder personInfo = new StringBuilder();
		personInfo.append(StringUtils.handleString(dataBean.getUname()));
		// Example: name A and phone 138 give A(138); an empty phone leaves only the name.
		personInfo.append(TextUtils.isEmpty(dataBean.getPhone()) ? "" : "(" + dataBean.getPhone() + ")");

		mTvPersonName.setText(personInfo.toString());
		// Type "02" is shown as WeChat; every other value, including null, is shown as Alipay.
		mTvPayWay.setText("02".equals(dataBean.getType()) ? "微信" : "支付宝");

	}

	/**
	 * Maps the status code to its label and, as a side effect, sets the colour and shows only the
	 * rows that fit. "00" reveals the payer, time and method rows in green. "01" reveals the retry
	 * button and tip in red. "02", "03" and unknown codes are gray and reveal no extra rows.
	 */
	private String getPayStatus(String rechargeStatus) {
		switch (rechargeStatus) {
			case "00":
				//已支付
				mLlPayPerson.setVisibility(View.VISIBLE);
				mLlPayTime.setVisibility(View.VISIBLE);
				mLlPayWay.setVisibility(View.VISIBLE);
				mTvPayTimeTip.setText(payStringTxt);
				mTvPayStatus.setTextColor(greenColor);
				return "成功支付";
			case "01":
				//待支付
				mTvPayAgain.setVisibility(View.VISIBLE);
				mTvTip.setVisibility(View.VISIBLE);
				mTvTip.setText("温馨提示：若您已经成功支付，请勿取消或者重复支付本订单，如果对此订单有疑问，请联系云帆销售人员");
				mTvPayStatus.setTextColor(redColor);
				return "待支付";
			case "02":
				mTvPayStatus.setTextColor(grayColor);
				return "支付失败";
			case "03":
				mTvPayStatus.setTextColor(grayColor);
				return "取消支付";
			default:
				mTvPayStatus.setTextColor(grayColor);
				return "";
		}
	}

	/**
	 * Passes the order as a Serializable extra and starts for a result, so the caller gets
	 * RESULT_OK after a successful payment here.
	 */
	public static void startRecDetailActivity(Activity context, MsgRechargeRecResponse.DataBean dataBean,
											  int requestCodeByScanQrcode) {
		Intent intent = new Intent(context, RechargeMsgRecDetailActivity.class);
		intent.putExtra("arg_recharge_msg_bean", dataBean);
		context.startActivityForResult(intent, requestCodeByScanQrcode);
	}

	/**
	 * Builds the package label from the setmeal code plus count, money and price. For example,
	 * code "01", count 100, money 10 and price 0.1 give the package-one label followed by
	 * (100条/¥10，单价 ¥0.1/条).
	 */
	private String getMealNameTxt(MsgRechargeRecResponse.DataBean dataBean) {
		StringBuilder stringBuilder = new StringBuilder();
		switch (dataBean.getSetmeal()) {
			case "00":
				stringBuilder.append("五星首次购买");
				break;
			case "01":
				stringBuilder.append("套餐一");
				break;
			case "02":
				stringBuilder.append("套餐二");
				break;
			case "03":
				stringBuilder.append("套餐三");
				break;
			case "04":
				stringBuilder.append("套餐四");
				break;
			default:
				stringBuilder.append("暂无套餐信息");
				break;
		}
		return stringBuilder.append("(" + dataBean.getCount() + "条/¥" + dataBean.getMoney() +
				"，单价 ¥" + dataBean.getPrice() + "/条)").toString();

	}

	@OnClick({R.id.iv_finish, R.id.tv_pay_again})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_finish:
				onBackPressed();
				break;
			case R.id.tv_pay_again:
				// For a WeChat order the retry proceeds only if WeChat is installed; any other
				// type calls continuePay directly with the recharge id.
				if("02".equals(dataBean.getType())){
					if (CommonUtil.checkWechatInstall(this)) {
						presenter.continuePay(dataBean.getRechargeid());
					}
				}else{
					presenter.continuePay(dataBean.getRechargeid());
				}

				break;
			default:
				break;
		}
	}

	@Override
	public void setPresenter(RechargeMsgContact.RechargeMsgPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * getMeal and getType expose the current order's package and pay type to the shared recharge
	 * presenter.
	 */
	@Override
	public String getMeal() {
		return dataBean.getSetmeal();
	}

	@Override
	public String getType() {
		return  dataBean.getType();
	}

	@Override
	public void showLoading(boolean requstFlag) {
		// Does nothing once the activity is finishing, so the dialog is neither shown nor
		// dismissed on a closing screen.
		if (isViewFinished())
			return;
		if (requstFlag){
			hud.show();
		}else{
			hud.dismiss();
		}
	}

	@Override
	public boolean isViewFinished() {
		return isFinishing();
	}

	@Override
	public void doAliPaySuccess(PayResult result) {
		ToastUtil.toastCenter(this, "支付成功");
		// RESULT_OK tells the starting activity that the order was paid before this screen closes.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void doAliPayFail(String str) {
		ToastUtil.toastCenter(this, str);
		// Re-enabling the button lets the user try again after a failed Alipay attempt.
		mTvPayAgain.setEnabled(true);
	}

	/**
	 * Receives WeChat pay results as an EventBus event: errCode 0 means success, -1 means failure,
	 * and any other value is treated as cancelled.
	 */
	@Subscribe
	@Override
	public void doWeChatPayCallBack(WeChatResult wechatBean) {
		int result = wechatBean.baseResp.errCode;

		// Results that arrive after the screen started finishing are ignored.
		if(isFinishing()){
			return;
		}

		if (result == 0) {
			ToastUtil.toastCenter(this, "支付成功");
			setResult(Activity.RESULT_OK);
			finish();
		} else if (result == -1) {
			Debug.log(TAG, "doWeChatPayCallBack:"+wechatBean.baseResp.errStr);
			ToastUtil.toastCenter(this, "支付失败！" + result);
			if(!isFinishing()){
				mTvPayAgain.setEnabled(true);
			}
		} else {
			ToastUtil.toastCenter(this, "支付已取消");
			if(!isFinishing()){
				mTvPayAgain.setEnabled(true);
			}
		}
	}
}
