/*
 * Confirms a student's course change where the price difference is either paid or refunded, and
 * submits it. The ChangeCourseBean read from the launching intent is the shared state. initView
 * fills in the default handle date and handle person. Each picker or selector writes its choice
 * into both a label and the bean. Save shows a progress HUD and asks the presenter to submit; the
 * presenter reads the bean back through getCommitBean and replies through onSuccessChange or
 * onFailChange, and both replies close the HUD.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_confirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.ChangeCourseBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChangeConfirmActivity extends BaseActivity implements ChangeConfirmContract.View {

	/**
	 * Intent extra key for the serialized ChangeCourseBean. The launcher must supply it, because
	 * initView dereferences the bean right away.
	 */
	public static final String CHANGE_COURSE_BEAN = "change_course_bean";

	/**
	 * Request codes that tell the two selector results apart in onActivityResult, since both
	 * selectors are the same activity and return the same extra.
	 */
	private static final int HANDLE_PERSON_CODE = 1;
	private static final int BELONGER_CODE = 2;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_money_hint)
	TextView mTvMoneyHint;
	@BindView(R.id.tv_money)
	TextView mTvMoney;
	@BindView(R.id.rl_money)
	RelativeLayout mRlMoney;
	@BindView(R.id.tv_pay_method_hint)
	TextView mTvPayMethodHint;
	@BindView(R.id.tv_pay_method)
	TextView mTvPayMethod;
	@BindView(R.id.tv_handle_date)
	TextView mTvHandleDate;
	@BindView(R.id.tv_handle_person)
	TextView mTvHandlePerson;
	@BindView(R.id.tv_attribution_person)
	TextView mTvAttributionPerson;
	@BindView(R.id.rl_attribution_person)
	RelativeLayout mRlAttributionPerson;
	@BindView(R.id.et_content)
	EditText mEtContent;
	@BindView(R.id.tv_save)
	TextView mTvSave;
	private DropUpShowDialog payMethodDialog;

	/**
	 * Id-to-name maps of the current selections. Each is handed to the selector when it opens and
	 * replaced by the map the selector returns.
	 */
	private HashMap<String, String> mTeaHashMap = new HashMap<>();
	private HashMap<String, String> mBelongerMap = new HashMap<>();

	private ChangeConfirmContract.Presenter presenter;
	private ChangeCourseBean mChangeCourseBean;
	private KProgressHUD mHud;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_confirm);
		unbinder = ButterKnife.bind(this);

		// The order matters: the bean must be loaded before initView reads actualMoney, and the
		// presenter and HUD must exist before any click reaches onViewClicked.
		getIntentData();
		initData();
		initView();
	}

	private void getIntentData() {
		mChangeCourseBean = (ChangeCourseBean) getIntent().getSerializableExtra(CHANGE_COURSE_BEAN);
	}

	private void initData() {
		presenter = new ChangeConfirmPresenter(this, this);
		mHud = HUDUtils.create(this, "正在提交");
	}

	private void initView() {
		// The sign of actualMoney picks the mode, and zero counts as a payment. For example, -120
		// shows the refund labels and the second colour, hides the attribution row and passes 120
		// to formatMoney.
		mTvTitle.setText(mChangeCourseBean.actualMoney >= 0 ? "补缴费用" : "退费");
		mTvMoneyHint.setText(mChangeCourseBean.actualMoney >= 0 ? "补缴费用" : "应退金额");
		mTvMoney.setTextColor(getResources().getColor(mChangeCourseBean.actualMoney >= 0 ? R.color.weilai_color_1115 : R.color.weilai_color_112));
		mTvMoney.setText(CommonUtil.formatMoney(Math.abs(mChangeCourseBean.actualMoney)) + "元");
		mTvPayMethodHint.setText(mChangeCourseBean.actualMoney >= 0 ? "付款方式" : "退费方式");

		mRlAttributionPerson.setVisibility(mChangeCourseBean.actualMoney >= 0 ? View.VISIBLE : View.GONE);
		mTvSave.setText(mChangeCourseBean.actualMoney >= 0 ? "确定缴费并转课" : "确定退费并转课");

		// The handle date defaults to TimeUtil.getBuryPointTime(). showHandleDateDialog later
		// splits this text on "-", so it must have at least three numeric parts or parseInt
		// throws.
		mChangeCourseBean.handleDate = TimeUtil.getBuryPointTime();
		mTvHandleDate.setText(mChangeCourseBean.handleDate);

		// The handle person defaults to the logged-in teacher. Putting that teacher into
		// mTeaHashMap means the first selector launch already carries them.
		mChangeCourseBean.handlePersonId = UserRepository.getInstance().getUserBean().getTeacher().getUid();
		mChangeCourseBean.handlePerson = UserRepository.getInstance().getUserBean().getTeacher().getName();
		mTvHandlePerson.setText(mChangeCourseBean.handlePerson);
		mTeaHashMap.put(mChangeCourseBean.handlePersonId, mChangeCourseBean.handlePerson);
	}

	@OnClick({R.id.iv_finish, R.id.rl_attribution_person, R.id.rl_handle_date, R.id.rl_handle_person, R.id.rl_pay_method, R.id.tv_save})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_finish:
				finish();
				break;
			case R.id.rl_handle_date:
				showHandleDateDialog();
				break;
			case R.id.rl_pay_method:
				showPayMethodDialog();
				break;
			case R.id.rl_handle_person:
				NewCourseSelectTeachersActivity.startActivity(this, mTeaHashMap, false, HANDLE_PERSON_CODE);
				break;
			case R.id.rl_attribution_person:
				NewCourseSelectTeachersActivity.startActivity(this, mBelongerMap, false, BELONGER_CODE);
				break;
			case R.id.tv_save:
				// The remark is trimmed before submit. The HUD stays up until the presenter calls
				// back.
				mChangeCourseBean.backup = mEtContent.getText().toString().trim();
				mHud.show();
				presenter.changeCourse();
				break;
		}
	}

	/**
	 * 处理时间弹框
	 */
	private void showHandleDateDialog() {
		// Today's year, month and day set the picker's year bounds. The date currently shown, if
		// any, becomes the initial selection; otherwise today is used.
		String[] dateTime = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
		int currentYear = Integer.parseInt(dateTime[0]);
		int publicYear = currentYear;
		int publicMonth = Integer.parseInt(dateTime[1]);
		int publicDay = Integer.parseInt(dateTime[2]);
		if (!TextUtils.isEmpty(mTvHandleDate.getText())) {
			String[] choiceTime = mTvHandleDate.getText().toString().split("-");
			publicYear = Integer.parseInt(choiceTime[0]);
			publicMonth = Integer.parseInt(choiceTime[1]);
			publicDay = Integer.parseInt(choiceTime[2]);
		}
		DatePickerDialog dialog = new DatePickerDialog.Builder(this)
				.setSelectYear(publicYear)
				.setSelectMonth(publicMonth)
				.setSelectDay(publicDay)
				.setMaxYear(currentYear + 2)
				.setMaxMonth(12)
				.setMaxDay(31)
				.setMinYear(currentYear - 2)
				.setMinMonth(1)
				.setMinDay(1)
				.setCancelText("清除")
				.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
					@Override
					public void onDateSelected(int[] dates) {
						// Month and day pass through CommonUtil.handleZero. handleDate is then
						// copied from the label so the bean and the screen hold the same text.
						mTvHandleDate.setText(dates[0] + "-" + CommonUtil.handleZero(dates[1] + "") + "-" + CommonUtil.handleZero(dates[2] + ""));
						mChangeCourseBean.handleDate = mTvHandleDate.getText().toString();
					}

					@Override
					public void onCancel() {
						// The cancel button clears the date, leaving handleDate empty in the bean
						// as well as on screen.
						mTvHandleDate.setText("");
						mChangeCourseBean.handleDate = "";
					}
				})
				.create();

		dialog.show();
	}

	/**
	 * 付款方式弹框
	 */
	private void showPayMethodDialog() {
		// Opening the dialog again while it is showing does nothing. Otherwise a new dialog is
		// built on every open.
		if (payMethodDialog != null && payMethodDialog.isShowing()) return;

		payMethodDialog = new DropUpShowDialog(this, R.style.transdialog);
		payMethodDialog.setTvTitle("付款方式");
		List<View> views = new ArrayList<>();
		views.add(DialogUtil.generateMiddleItemView(this, "现金", -1));
		views.add(DialogUtil.generateMiddleItemView(this, "刷卡", -1));
		views.add(DialogUtil.generateMiddleItemView(this, "微信", -1));
		views.add(DialogUtil.generateMiddleItemView(this, "支付宝", -1));
		payMethodDialog.addViews(views);
		payMethodDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
			@Override
			public void onClick(int pos) {
				// Positions 0 to 3 follow the order the items were added and map to codes "01" to
				// "04". Only the chosen code is stored in the bean.
				switch (pos) {
					case 0:
						mTvPayMethod.setText("现金");
						mChangeCourseBean.payMethod = "01";
						break;
					case 1:
						mTvPayMethod.setText("刷卡");
						mChangeCourseBean.payMethod = "02";
						break;
					case 2:
						mTvPayMethod.setText("微信");
						mChangeCourseBean.payMethod = "03";
						break;
					case 3:
						mTvPayMethod.setText("支付宝");
						mChangeCourseBean.payMethod = "04";
						break;
				}
				payMethodDialog.dismiss();
			}
		});

		payMethodDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, so cancelling a selector keeps the previous
		// selection.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case BELONGER_CODE:
					// The selector returns its id-to-name map under "arg_tea_id_name_hashmap", and
					// that map replaces the local one.
					mBelongerMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
					if (mBelongerMap != null && mBelongerMap.size() > 0) {
						StringBuffer nameSb = new StringBuffer();
						StringBuffer idSb = new StringBuffer();
						Iterator<Map.Entry<String, String>> iterator = mBelongerMap.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry<String, String> next = iterator.next();
							// Names are joined with "、" and ids with ",", following HashMap
							// iteration order. For example, {7=A, 9=B} can give "A、B" and "7,9".
							// Each separator is one character, so a single deleteCharAt removes
							// the trailing one.
							nameSb.append(next.getValue() + "、");
							idSb.append(next.getKey() + ",");
						}
						if (nameSb.length() > 0) {
							nameSb.deleteCharAt(nameSb.length() - 1);
						}
						if (idSb.length() > 0) {
							idSb.deleteCharAt(idSb.length() - 1);
						}
						mTvAttributionPerson.setText(nameSb.toString());
						mChangeCourseBean.belongerId = idSb.toString();
						mChangeCourseBean.belonger = nameSb.toString();
					} else {
						mTvAttributionPerson.setText("");
						mChangeCourseBean.belongerId = "";
						mChangeCourseBean.belonger = "";
					}
					break;
				case HANDLE_PERSON_CODE:
					mTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
					if (mTeaHashMap != null && mTeaHashMap.size() > 0) {
						StringBuffer nameSb = new StringBuffer();
						StringBuffer idSb = new StringBuffer();
						Iterator<Map.Entry<String, String>> iterator = mTeaHashMap.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry<String, String> next = iterator.next();
							nameSb.append(next.getValue() + "、");
							idSb.append(next.getKey() + ",");
						}
						if (nameSb.length() > 0) {
							nameSb.deleteCharAt(nameSb.length() - 1);
						}
						if (idSb.length() > 0) {
							idSb.deleteCharAt(idSb.length() - 1);
						}
						mTvHandlePerson.setText(nameSb.toString());
						mChangeCourseBean.handlePersonId = idSb.toString();
						mChangeCourseBean.handlePerson = nameSb.toString();
					} else {
						mTvHandlePerson.setText("");
						mChangeCourseBean.handlePersonId = "";
						mChangeCourseBean.handlePerson = "";
					}
					break;
			}
		}
	}

	@Override
	public void onSuccessChange() {
		if (mHud.isShowing()) {
			mHud.dismiss();
		}
		ToastUtil.toastCenter(this, "已转课");
		// RESULT_OK tells the launching screen that the change went through.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onFailChange(String errorMsg) {
		if (mHud.isShowing()) {
			mHud.dismiss();
		}
		ToastUtil.toastCenter(this, errorMsg);
	}

	@Override
	public ChangeCourseBean getCommitBean() {
		return mChangeCourseBean;
	}
}
