package com.brarerio.android.vgbox.util;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.ScanResult;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.ClassManagePresenter;
import com.brarerio.android.vgbox.activity.manage.payment_package.SelectCourseNameAdapter;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.select_class.ConfirmClassAdapter;
import com.brarerio.android.vgbox.widget.DialogTextItem;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.ShadowDrawable;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.LoopView;
import java.util.List;
import java.util.TreeMap;

public class DialogUtil {
	/**
	 * Several show methods overwrite this field. A handler that dismisses through it acts on
	 * whichever dialog was assigned last.
	 */
	public static Dialog mDialog;
	private static Dialog updateDialog;
	static String cachedValue;

	/**
	 * Picker bounded by 1960-01-01 and today. A null or empty date preselects today.
	 */
	public static void showYMDDialog(Context context, String date, final OnDateSelectedListener callback) {
		// The date string splits into three integers. Leading zeros parse normally, so "03"
		// becomes 3.
		String[] split = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
		final int maxYear = Integer.parseInt(split[0]);
		final int maxMonth = Integer.parseInt(split[1]);
		final int maxDay = Integer.parseInt(split[2]);
		int selectedYear = maxYear;
		int selectedMonth = maxMonth;
		int selectedDay = maxDay;
		if(!StringUtils.isEmptyString(date)){
			// Indexes 1 and 2 are read, so the formatted string must contain two '-' separators.
			String[] selectDates= TimeUtil.getDateWithString(date, "yyyy-MM-dd").split("-");
			if (selectDates.length>0) {
				selectedYear = Integer.parseInt(selectDates[0]);
				selectedMonth = Integer.parseInt(selectDates[1]);
				selectedDay = Integer.parseInt(selectDates[2]);
			}
		
		}

		DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context)
		.setMaxYear(maxYear).setMaxMonth(maxMonth).setMaxDay(maxDay)
		.setSelectDay(selectedDay).setSelectMonth(selectedMonth).setSelectYear(selectedYear)
		.setMinDay(1).setMinMonth(1).setMinYear(1960);
		final DatePickerDialog dialog = builder.create();
		builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {

			@Override
			public void onDateSelected(int[] date) {

				// Only year and month are compared with today. A later year, or a later month of
				// the current year, is dropped without calling back. A later day within the
				// current month still reaches the callback.
				if (date[0] > maxYear || (date[0] == maxYear && date[1] > maxMonth)) {
				} else {
					callback.onDateSelected(date);
				}
			}

			@Override
			public void onCancel() {

				// Only cancel dismisses the dialog here. A selection that passes the check calls
				// back but leaves the dialog to the picker.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Bottom sheet with two wheels. selectYear and selectMonth are item indexes into the lists,
	 * not values. The callback also receives the two wheel indexes.
	 */
	public static void showcreateNinityMonths(Context context, int selectYear, int selectMonth, final MonthAndDayCallBack callback) {
		final Dialog dialog = new Dialog(context, R.style.Theme_Light_NoTitle_Dialog);
		View dialogcontentView = LayoutInflater.from(context).inflate(R.layout.widget_picker_month_day, null);
		View tx_finish = dialogcontentView.findViewById(R.id.tx_finish);
		View tv_cancel = dialogcontentView.findViewById(R.id.tv_cancel);
		final LoopView loop_month = (LoopView) dialogcontentView.findViewById(R.id.loop_month);
		List<String> mLoopList = zeroPaddedRange(0, 51);
		loop_month.setArrayList(mLoopList);
		loop_month.setNotLoop();
		loop_month.setCurrentItem(selectYear);
		final LoopView loop_day = dialogcontentView.findViewById(R.id.loop_day);
		List<String> mLoopList2 = zeroPaddedRange(0, 12);
		loop_day.setArrayList(mLoopList2);
		loop_day.setNotLoop();
		loop_day.setCurrentItem(selectMonth);

		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tx_finish.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing before the callback lets the callback open another dialog at once.
				dialog.dismiss();
				callback.getMonthAndDay(loop_month.getCurrentItem(), loop_day.getCurrentItem());

			}
		});
		Window window = dialog.getWindow();
		// Zero decor padding plus MATCH_PARENT width makes the sheet span the full screen width.
		window.getDecorView().setPadding(0, 0, 0, 0);
		LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.Animation_Bottom_Rising);
		dialog.setContentView(dialogcontentView);
		dialog.setContentView(dialogcontentView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}

	/**
	 * Returns without effect if the context is finishing or mDialog is already showing. A second
	 * call while the dialog is visible shows nothing new.
	 */
	public static void showgetCreditEnsureDialog(Context context, final showgetCreditEnsureCallBack callback) {
		if (ContextUtils.isContextFinishing(context)) return;
		if (mDialog != null && mDialog.isShowing()) return;
		mDialog = new Dialog(context, R.style.transdialog);
		@SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_credit_ensure, null);
		ImageView img_close = contentView.findViewById(R.id.img_close);
		final EditText et_ensure_cotent = contentView.findViewById(R.id.et_ensure_cotent);
		final TextView tv_commit = contentView.findViewById(R.id.tv_commit);
		final TextView tv_num = contentView.findViewById(R.id.tv_num);

		et_ensure_cotent.addTextChangedListener(new MaxEditTextWatcher(0, 300, context, et_ensure_cotent, null, new MaxEditTextWatcher.TextChangedCallBack() {
			@Override
			public void changed(Editable s) {
				// Both the counter and the limits use the trimmed length. For example, "  abc  "
				// counts as 3 and shows "3/300".
				tv_num.setText(et_ensure_cotent.getText().toString().trim().length() + "/" + 300);
				// Once the trimmed length exceeds 300, the field is disabled. Nothing in this
				// listener enables it again.
				if (et_ensure_cotent.getText().toString().trim().length() > 300) {
					et_ensure_cotent.setFocusable(false);
					et_ensure_cotent.setEnabled(false);
				}
				// Commit is clickable only at 10 or more trimmed characters. At 9 it returns to
				// the inactive background.
				if (et_ensure_cotent.getText().toString().trim().length() >= 10) {
					tv_commit.setBackgroundResource(R.drawable.select_001_to_dark_001);
					tv_commit.setClickable(true);
					tv_commit.setFocusable(true);
				} else if (et_ensure_cotent.getText().toString().trim().length() < 10) {
					tv_commit.setBackgroundResource(R.drawable.bg_c_2_f_106);
					tv_commit.setClickable(false);
					tv_commit.setFocusable(false);
				}
			}
		}));

		img_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				callback.closeOnClick();
			}
		});
		tv_commit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The untrimmed text is passed on, even though the limits above count trimmed
				// text. This dialog is not dismissed here; only the close icon dismisses it.
				callback.onCmiitClick(et_ensure_cotent.getText().toString());
			}
		});
		mDialog.setContentView(contentView);
		// Back and outside touch are both disabled, so the close icon is the only way out.
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		mDialog.show();
		Window dialogWindow = mDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.width = ViewUtils.dp2px(context, 300);
		dialogWindow.setAttributes(lp);
	}


	/**
	 * 更新提示框，带关闭按钮
	 */
	public static void showsettingupdatedialog(Context context, String leftButtonName, String rightButtonName,
											   String content, boolean needTokenErr, final showsettingupdatedinterface callBack) {
		// Does nothing if the context is finishing or an update dialog is already showing.
		// Handlers here call back first and then dismiss.
		if (ContextUtils.isContextFinishing(context)) return;
		if (updateDialog != null && updateDialog.isShowing()) return;
		updateDialog = new Dialog(context, R.style.transdialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
		TextView dialog_custom_left_btn = view.findViewById(R.id.dialog_custom_left_btn);
		TextView dialog_custom_right_btn = view.findViewById(R.id.dialog_custom_right_btn);
		TextView dialog_custom_tv = view.findViewById(R.id.dialog_custom_content_tv);
		ImageView img_close = view.findViewById(R.id.img_close);
		dialog_custom_left_btn.setText(leftButtonName);
		dialog_custom_right_btn.setText(rightButtonName);
		// needTokenErr hides the left button and turns off back and outside-touch cancelling.
		if (needTokenErr) {
			dialog_custom_left_btn.setVisibility(View.GONE);
			dialog_custom_tv.setText("为了更好地使用体验，请及时更新APP哦~");
		}
		dialog_custom_tv.setText(content);
		dialog_custom_left_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onLeftSelect();
				updateDialog.dismiss();
			}
		});
		dialog_custom_right_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onRightSelect();
				updateDialog.dismiss();
			}
		});
		img_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.closeSelect();
				updateDialog.dismiss();
			}
		});


		updateDialog = new Dialog(context, R.style.transdialog);
		updateDialog.setContentView(view);
		updateDialog.setCanceledOnTouchOutside(!needTokenErr);
		updateDialog.setCancelable(!needTokenErr);
		updateDialog.show();
		Window dialogWindow = updateDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = ViewUtils.dp2px(context, 130);
		lp.width = ViewUtils.dp2px(context, 260);
		dialogWindow.setAttributes(lp);
	}

	/**
	 * 画更新提示框
	 */
	public static void showupdateVersionDialog(Context context, String leftButtonName, String rightButtonName,
											   String content, boolean needTokenErr, final showupdateVersionCallBack callBack) {
		// Same layout without the close icon. Here handlers dismiss first and then call back.
		if (ContextUtils.isContextFinishing(context)) return;
		if (updateDialog != null && updateDialog.isShowing()) return;
		updateDialog = new Dialog(context, R.style.transdialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
		TextView dialog_custom_left_btn = view.findViewById(R.id.dialog_custom_left_btn);
		TextView dialog_custom_right_btn = view.findViewById(R.id.dialog_custom_right_btn);
		TextView dialog_custom_tv = view.findViewById(R.id.dialog_custom_content_tv);
		dialog_custom_left_btn.setText(leftButtonName);
		dialog_custom_right_btn.setText(rightButtonName);
		dialog_custom_tv.setText(content);
		// This runs after setText(content), so with needTokenErr the fixed update prompt replaces
		// the caller's content. The left button is hidden, and the dialog cannot be cancelled by
		// back or outside touch.
		if (needTokenErr) {
			dialog_custom_left_btn.setVisibility(View.GONE);
			dialog_custom_tv.setText("为了更好地使用体验，请及时更新APP哦~");
		}
		dialog_custom_left_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				updateDialog.dismiss();
				callBack.onLeftSelect();
			}
		});
		dialog_custom_right_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				updateDialog.dismiss();
				callBack.onRightSelect();
			}
		});
		updateDialog = new Dialog(context, R.style.transdialog);
		updateDialog.setContentView(view);
		updateDialog.setCanceledOnTouchOutside(!needTokenErr);
		updateDialog.setCancelable(!needTokenErr);
		updateDialog.show();
		Window dialogWindow = updateDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = ViewUtils.dp2px(context, 130);
		lp.width = ViewUtils.dp2px(context, 260);
		dialogWindow.setAttributes(lp);
	}

	public static DialogTextItem generateItemView(Context context, String title, int type, DialogTextItem.onCheckChangeListener callBack, boolean isCheck, String content, String type_id, ClassManagePresenter presenter){
		DialogTextItem item = new DialogTextItem(context);
		// The hint wording depends on whether the current user isNormal.
		item.setAttr(title,type,callBack,isCheck,UserRepository.getInstance().isNormal() ? "开启\"对周边同学不可见\"以后,您的周边同学将看不到您在本班的情况" : "开启\"对周边人群不可见\"以后,学员的周边同学将看不到本班学员的情况",content,type_id,presenter);
		return item;
	}

	@NonNull
	public static DialogTextItem generateItemView(Context context, String title, int status, DialogTextItem.onCheckChangeListener ljCheckBoxChangeCallBack, String titleRight, int cannotdelete, @NonNull String centerHint, boolean content) {
		DialogTextItem view = new DialogTextItem(context);
		view.setAttr(title, status, ljCheckBoxChangeCallBack, content, centerHint, titleRight, cannotdelete, null);
		return view;
	}

	public static DialogTextItem generateItemView(Context context, String title, int status) {
		DialogTextItem view = new DialogTextItem(context);
		view.setAttr(title, status);
		return view;
	}

	/**
	 * 通用提示框
	 */
	public static void showCommonHintDialog(Context context, @NonNull String showContext, @NonNull String leftContent, @NonNull String rightContent, final CommonHintCallBack callback, boolean isBackgroudCanCancle) {
		// Each button dismisses before calling back. Cancelling by back and by outside touch both
		// follow isBackgroudCanCancle. Any dialog already in mDialog is replaced without a
		// visibility check.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_hint, null);
		TextView tv_content = view.findViewById(R.id.tv_content);
		TextView tv_btn_left = view.findViewById(R.id.tv_btn_left);
		LinearLayout ll_left = view.findViewById(R.id.ll_left);
		TextView tv_btn_right = view.findViewById(R.id.tv_btn_right);
		LinearLayout ll_right = view.findViewById(R.id.ll_right);
		tv_btn_left.setText(leftContent);
		tv_btn_right.setText(rightContent);
		tv_content.setText(showContext);
		ll_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmiss();
				callback.onLeftClick();
			}
		});
		ll_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmiss();
				callback.onRightClick();
			}
		});
		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(view);
		mDialog.setCancelable(isBackgroudCanCancle);
		mDialog.setCanceledOnTouchOutside(isBackgroudCanCancle);
		mDialog.show();
	}

	public interface CommonHintCallBack {
		void onLeftClick();

		void onRightClick();

	}

	/**
	 * 带阴影的单项浮动弹窗
	 */
	public static void showFloatPopwindow(Context context, View anchorView, final String content, int xOffset, final OnSelectItemCallback callback) {
		View view = View.inflate(context, R.layout.dialog_float_pop_single, null);
		PopupWindow popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		TextView tv_content = view.findViewById(R.id.tv_content);
		FrameLayout fl_shadow = view.findViewById(R.id.fl_shadow);

		tv_content.setText(content);
		tv_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onSelectValue(content);
				popupWindow.dismiss();
			}
		});
		// "#66000000" is ARGB with alpha 0x66 = 102, about 40% opaque black, used as the shadow
		// colour.
		ShadowDrawable.setShadowDrawable(fl_shadow, Color.parseColor("#3D5AFE"),
				SizeUtil.dip2px(context,5), Color.parseColor("#66000000"),
				SizeUtil.dip2px(context,5),
				-5, 0);

		popupWindow.setTouchable(true);
		popupWindow.getContentView().measure(0, 0);
		popupWindow.setAnimationStyle(R.style.popup_animation_scale);
		// A non-null background is what lets outside touches and back dismiss a PopupWindow on
		// older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		// A negative y offset of 1dp pulls the popup up so it overlaps the anchor's bottom edge.
		popupWindow.showAsDropDown(anchorView, xOffset, -SizeUtil.dip2px(context,1));
	}


	public interface OnSelectItemCallback {
		/**
		 * 点击某一项
		 */
		void onSelectValue(String option);
	}

	/**
	 * 单项浮动弹窗
	 */
	public static void showFloatPopwindow(Context context, View anchorView, final String content, final OnSelectItemCallback callback) {
		View view = View.inflate(context, R.layout.dialog_float_pop_single_copy, null);
		PopupWindow popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		TextView tv_content = view.findViewById(R.id.tv_content);

		tv_content.setText(content);
		tv_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onSelectValue(content);
				popupWindow.dismiss();
			}
		});

		popupWindow.setTouchable(true);
		popupWindow.getContentView().measure(0, 0);
		popupWindow.setAnimationStyle(R.style.popup_animation_scale);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		// Same as the shadowed variant, but without the shadow and with no horizontal offset.
		popupWindow.showAsDropDown(anchorView, 0, -SizeUtil.dip2px(context,1));
	}


	public interface showordertwoCallBack2 {
		void addEditeChanged(EditText et_edit, EditText et_phone, TextView tv_next);

		void addEditeChanged(EditText et_edit, EditText et_phone, TextView tv_next, boolean isnoNeedTokenErr, ImageView view, TextView tv_money);

		void onCheckBoxClick(boolean checked, TextView tv_money);

		void callPhone(String phone);

		void commitClick(EditText et_edit, EditText et_phone, boolean isEnterprise);

		void showcopydialog(String copyStr);
	}

	/**
	 * 弹出框，非全屏模式
	 */
	public static void showSelectClassDialog(Context context, List<String> list, String selectName, final OnSelectItemCallback callback) {

		final SelectCourseNameAdapter adapter = new SelectCourseNameAdapter(context, list, selectName);

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_course_pkg,null);
		TextView tv_left = view.findViewById(R.id.tv_left);
		TextView tv_right = view.findViewById(R.id.tv_right);
		ListView lv_class = view.findViewById(R.id.lv_class);

		mDialog = new Dialog(context, R.style.Theme_Transparent);
		mDialog.setContentView(view);

		tv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					callback.onSelectValue(adapter.getSelectName());
				}
				mDialog.dismiss();
			}
		});

		lv_class.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		Window window = mDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = SizeUtil.dip2px(context, 300);
		layoutParams.height = SizeUtil.dip2px(context, 300);

		window.setAttributes(layoutParams);
		window.setGravity(Gravity.CENTER);
		mDialog.show();
	}

	/**
	 * 确认所选班级，空数据时不弹出
	 */
	public static void showSelectClassDialog(Context context, TreeMap map, final OnConfirmClass callback) {
		if (map != null && map.size() != 0) {
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_classes, null, false);
			RecyclerView rv_classes = view.findViewById(R.id.rv_classes);
			TextView tv_comfirm = view.findViewById(R.id.tv_comfirm);
			final ConfirmClassAdapter adapter = new ConfirmClassAdapter(map, context);
			tv_comfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (adapter != null) {
						if (callback != null) {
							// The callback is optional. The dialog closes either way after
							// confirm.
							callback.onConfirm(adapter.getSelectData());
						}
					}
					dissmiss();
				}
			});
			LinearLayoutManager manager = new LinearLayoutManager(context);
			manager.setOrientation(LinearLayoutManager.VERTICAL);
			rv_classes.addItemDecoration(new DividerDecoration(context));
			rv_classes.setLayoutManager(manager);
			rv_classes.setAdapter(adapter);
			mDialog = new Dialog(context, R.style.transdialog);
			mDialog.setContentView(view);
			mDialog.setCancelable(true);
			Window window = mDialog.getWindow();
			if (window != null) {
				window.setGravity(Gravity.CENTER);
				WindowManager.LayoutParams layoutParams = window.getAttributes();
				layoutParams.width = SizeUtil.dip2px(context, 320);
				layoutParams.height = SizeUtil.dip2px(context, 209);
			}
			mDialog.show();
		}
	}

	public interface OnInputConfirmCallback {
		void onConfirm(String editString);
	}

	public interface OnWifiSelectCallback {
		void onSelectValue(List<ScanResult> selectList);
	}

	public interface ShowConcernReminderCallBack {
		void confirm();

		void cancel();
	}

	public interface ShowCommitSuccesCallBack {
		void commit();
	}

	public interface AcceptInvitationDialogCallBack {
		void goDetail();

		void isee(String dialogIsNeverShow);
	}

	public interface showEnsureReminderCallBack {

		void passOnclick();

		void closeOnClick();

		void ensureOnClick();
	}

	public interface showgetCreditEnsureCallBack {

		void closeOnClick();

		void onCmiitClick(String content);
	}

	public interface OnDateSelectedListener {
		/**
		 * date holds year, month and day in that order, as index 0 and 1 are read as year and
		 * month.
		 */
		void onDateSelected(int[] date);
	}

	public interface showsettingupdatedinterface {
		void onLeftSelect();

		void onRightSelect();

		void closeSelect();
	}

	public interface showupdateVersionCallBack {
		void onLeftSelect();

		void onRightSelect();
	}


	public interface OnConfirmClass {
		void onConfirm(TreeMap<String, String> selectData);
	}

	public interface MonthAndDayCallBack {
		/**
		 * Receives wheel indexes from showcreateNinityMonths, not calendar values.
		 */
		void getMonthAndDay(int month, int day);
	}


}
