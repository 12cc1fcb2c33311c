package com.brarerio.android.vgbox.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Helpers that build and show dialogs and popups. Dialogs are stored in the static mDialog, and
 * each show method except the guarded ones replaces it unconditionally. Listeners read mDialog
 * when clicked, not when built.
 */
public class DialogUtil {

	static String tempValue;
	public static Dialog mDialog;

	public static void showSendMessageConfirmDialog(Context context, String name, CommitCallBack callBack) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_send_message_confirm, null);
		ImageView iv = (ImageView) contentView.findViewById(R.id.iv_dialog_send_message_confirm_close);
		TextView tvContent = (TextView) contentView.findViewById(R.id.tv_dialog_send_message_confirm_text);
		TextView tvSend = (TextView) contentView.findViewById(R.id.tv_dialog_send_message_confirm_send);
		tvContent.setText(name);
		// callBack may be null; the dialog is still dismissed.
		tvSend.setOnClickListener(v -> {
			dissmiss();
			if(callBack != null){
				callBack.onClickCommit();
			}
		});
		iv.setOnClickListener(v -> dissmiss());
		// Created after the listeners are bound; they reach the dialog through the static field
		// when clicked.
		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(contentView);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
		// Width and height are applied after show(), once the window exists, and wrap the content.
		Window window = mDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(p);
	}

	public interface ISelectSexCallback {
		void clickBoy();
		void clickGirl();
	}

	/**
	 * status selects which tick is visible. Any value other than the two sex constants leaves both
	 * ticks as the layout defines them. callback must be non-null.
	 */
	public static void showSexSelectDialog(Context context, String status, ISelectSexCallback callback){
		View contentView= LayoutInflater.from(context).inflate(R.layout.zts_alter_sel_sex, null);
		RelativeLayout layout1= (RelativeLayout)contentView.findViewById(R.id.boy_layout);
		RelativeLayout layout2= (RelativeLayout)contentView.findViewById(R.id.gril_layout);
		ImageView imageView1= (ImageView)contentView.findViewById(R.id.sex_boy);
		ImageView imageView2=(ImageView)contentView.findViewById(R.id.sex_gril);
		if(Constants.SEX_MAN.equals(status)){
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.INVISIBLE);
		}else if((Constants.SEX_WOMAN.equals(status))){
			imageView1.setVisibility(View.INVISIBLE);
			imageView2.setVisibility(View.VISIBLE);
		}
		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(contentView);
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
		layout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.clickBoy();
				if(mDialog!= null){
					mDialog.dismiss();
				}

			}
		});
		layout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.clickGirl();
				if(mDialog!= null){
					mDialog.dismiss();
				}
			}
		});
	}

	public static void showSignUpSucessDialog(Context context, CommitCallBack callBack) {
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_signup_sucess, null);
		TextView tv = (TextView) v.findViewById(R.id.tv_content);
		// callBack must be non-null here, unlike in showSendMessageConfirmDialog.
		v.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmiss();
				callBack.onClickCommit();
			}
		});
		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(v);
		mDialog.show();
		Window win = mDialog.getWindow();
		win.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams p = win.getAttributes();
		p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		win.setAttributes(p);
	}

	public interface OnSelectItemCallback{
		void onSelectValue(String value);
	}

	public static void showSpinner(Context context, View anchor, String all[],
																 String value, int layoutId, final OnSelectItemCallback mcb){
		View spinnerView= View.inflate(context, R.layout.dialog_shadow_spinner, null);
		final LinearLayout container= (LinearLayout)spinnerView.findViewById(R.id.ll_shadow_spinner_container);
		final PopupWindow popupWindow=new PopupWindow(spinnerView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		for(String status:all){
			TextView textView= (TextView)View.inflate(context, layoutId, null);
			textView.setText(status);
			// value must be non-null; the entry equal to it is shown as selected.
			textView.setSelected(value.equals(status));
			final String finalStatus = status;
			textView.setOnClickListener(v->{
				mcb.onSelectValue(finalStatus);
				popupWindow.dismiss();
			});
			container.addView(textView);
		}
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		popupWindow.setAnimationStyle(R.style.popup_animation_scale);
		// A non-null background is what lets outside touches dismiss the popup on older platform
		// versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The negative y offset pulls the popup 35 px up over the anchor's bottom edge.
		popupWindow.showAsDropDown(anchor, 0, -35);
	}

	/**
	 * onRightClick receives the trimmed input, which may be empty.
	 */
	public interface CommonHintCallBack2 {
		void onLeftClick();
		void onRightClick(String reason);
	}

	/**
	 * des fills the content text. The right button passes the input trimmed, and the input is
	 * capped at 50 characters by the filter below.
	 */
	public static void showStopCourse(Context context, String des, CommonHintCallBack2 commonHintCallBack) {

		if (mDialog != null && mDialog.isShowing()) {
			return;
		}

		// A finishing activity cannot host a new dialog window, so nothing is shown.
		if(ContextUtils.isContextFinishing(context)){
			return;
		}

		mDialog = new Dialog(context, R.style.transdialog);
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_stop_course, null);
		TextView tvTitle=  (TextView) v.findViewById(R.id.tv_title);
		TextView tvContent=(TextView)v.findViewById(R.id.tv_content);

		EditText editText = (EditText) v.findViewById(R.id.edit_text);

		TextView tvLeft=(TextView)v.findViewById(R.id.tv_left);

		TextView tvRight=(TextView)v.findViewById(R.id.tv_right);

		tvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				commonHintCallBack.onLeftClick();
			}
		});
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				commonHintCallBack.onRightClick(editText.getText().toString().trim());
			}
		});

		CommonUtil.setMaxInputFilter(context, editText, 50, "不能超过50字~");

		tvContent.setText(des);
		mDialog.setContentView(v);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setCancelable(true);
		mDialog.show();
		Window w = mDialog.getWindow();
		ViewGroup.LayoutParams p = w.getAttributes();
		((WindowManager.LayoutParams)p).gravity = Gravity.CENTER;
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The width is a fixed 320 dp and the height wraps the content.
		p.width = ViewUtils.dp2px(context, 320);
		w.setAttributes((WindowManager.LayoutParams)p);
	}

	public interface CommitCallBack {
		void onClickCommit();
	}

	/**
	 *
	 * @param context	Context
	 * @param callBack	点击确定按钮后回调onClickCommit
	 */
	public static void showStopOperationDialog(Context context, CommitCallBack callBack) {

		// Returns without showing anything if the shared dialog is already up, so these guarded
		// dialogs never stack. The caller gets no callback in that case.
		if (mDialog != null && mDialog.isShowing()) {
			return;
		}

		if(ContextUtils.isContextFinishing(context)){
			return;
		}

		mDialog = new Dialog(context, R.style.transdialog);
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_stop_operation, null);
		TextView tvTitle=  (TextView) v.findViewById(R.id.tvStopOperationTitle);
		TextView tvContent=  (TextView) v.findViewById(R.id.tvStopOperationContent);
		TextView tvConfirm=(TextView)v.findViewById(R.id.tvStopOperationConfirm);

		// Below Lollipop the content keeps whatever text the layout gives it.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

			SpannableString sps1 = new SpannableString("亲爱的各位用户：");
			StyleSpan s1 = new StyleSpan(Typeface.BOLD);
			// EXCLUSIVE_EXCLUSIVE keeps the bold from spreading onto the plain strings appended
			// after this piece in the builder.
			sps1.setSpan(s1, 0, sps1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			String nextStr1 = "\n首先，我们由衷的感谢大家长期以来给予的支持和厚爱，伴随我们一点点进步和成长。\n\n由于公司运营策略的调整，我们遗憾的宣布：";

			SpannableString sps2 = new SpannableString("蔚来一起学移动端");
			StyleSpan s2 = new StyleSpan(Typeface.BOLD);
			sps2.setSpan(s2, 0, sps2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			String nextStr2 = "以及";

			SpannableString sps3 = new SpannableString("Web后台管理系统");
			StyleSpan s3 = new StyleSpan(Typeface.BOLD);
			sps3.setSpan(s3, 0, sps3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			String nextStr3 = "将于";

			SpannableString sps4 = new SpannableString("2023年7月1日");
			// The anonymous subclass adds an underline on top of the colour, since
			// ForegroundColorSpan alone only sets the colour.
			sps4.setSpan(new ForegroundColorSpan(Color.parseColor("#9B0000")) {
				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					super.updateDrawState(ds);
					ds.setUnderlineText(true);
				}
			}, 0, sps4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			String nextStr4 = "正式停止运营，" +
					"届时系统内的所有账号数据将被清空，用户将无法登录。\n\n" +
					"现提醒各位用户提前备份好相关数据，给各位带来的不便敬请谅解。\n" +
					"如有疑问，请咨询相关销售人员～";

			spannableStringBuilder.append(sps1).append(nextStr1).append(sps2).append(nextStr2).append(sps3).append(nextStr3).append(sps4).append(nextStr4);

			tvContent.setText(spannableStringBuilder);
		}

		tvConfirm.setBackgroundResource(R.drawable.bg_102_angle_2);
		// The button is disabled until the last countdown tick. Together with the non-cancelable
		// dialog, this holds the user on the notice for about four seconds.
		tvConfirm.setEnabled(false);
		// Emits 0, 1, 2, 3 at one-second intervals, starting one second after show, then
		// completes. Ticks 0 to 2 show "3s", "2s", "1s"; tick 3 enables the button. maxCount must
		// stay equal to the take(4) count, or the button is enabled early or never.
		Observable.interval(1,1, TimeUnit.SECONDS).take(4).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Long>(){
			@Override
			public void onResult(Long integer) {
				int maxCount = 4;
				if(integer < maxCount - 1){
					tvConfirm.setText("我知道了 " + (maxCount - 1 - integer) + "s");
				} else {
					tvConfirm.setText("我知道了");
					tvConfirm.setBackgroundResource(R.drawable.bg_001_r_2);
					tvConfirm.setEnabled(true);
				}
			}
		});

		tvConfirm.setOnClickListener(v1 -> {
			// Dismisses before the callback, so a dialog the callback opens into mDialog is not
			// the one closed here.
			mDialog.dismiss();
			if(callBack != null){
				callBack.onClickCommit();
			}
		});

		mDialog.setContentView(v);
		mDialog.setCanceledOnTouchOutside(false);
		// Neither back nor an outside touch closes this dialog; only the confirm button does.
		mDialog.setCancelable(false);
		mDialog.show();
		Window w = mDialog.getWindow();
		ViewGroup.LayoutParams p = w.getAttributes();
		((WindowManager.LayoutParams)p).gravity = Gravity.CENTER;
		p.width = ViewUtils.dp2px(context, 320);
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		w.setAttributes((WindowManager.LayoutParams)p);
	}

	public static void showStudentCourseManageDialog(Context context, View anchor, List<String> status, OnSelectItemCallback callback){
		// Returns silently on any null argument or an empty list, so no popup and no callback.
		if(context == null || anchor == null || callback == null || CommonUtil.isListEmpty(status)){
			return;
		}
		View spinnerView= View.inflate(context, R.layout.dialog_student_course_manage, null);
		final LinearLayout container= (LinearLayout)spinnerView.findViewById(R.id.ll_container);
		final PopupWindow popupWindow=new PopupWindow(spinnerView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		for(String s : status){
			View options = LayoutInflater.from(context).inflate(R.layout.list_item_options_adapter, container,false);
			TextView tv = options.findViewById(R.id.tv_option);
			tv.setText(s);
			options.setOnClickListener(v->{
				callback.onSelectValue(s);
				popupWindow.dismiss();
			});
			container.addView(options);
		}

		spinnerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int xPos = 0 ;
		int yPos = 0 ;
		int[] location=new int[2];
		anchor.getLocationOnScreen(location);
		// Right-aligns the popup with the anchor and places it directly above. For example, an
		// anchor at x=800 with width 100 and a measured popup width of 300 gives xPos=600.
		// Measuring before showing is what makes these sizes available.
		xPos = location[0] - spinnerView.getMeasuredWidth() + anchor.getWidth();
		yPos = location[1] - spinnerView.getMeasuredHeight();
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);

	}

	public interface ClickCallBack {
		void onClicked(User.FamilyListBean.StdListBean beans);
	}
	/**
	 * The dialog has a fixed size of 300 by 400 dp regardless of how many students are listed.
	 */
	public static void showStudentSelectDialog(Context context, List<User.FamilyListBean.StdListBean> beans, ClickCallBack callBack) {
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_show_student_select, null);
		AutoLoadDataListView listview = (AutoLoadDataListView) v.findViewById(R.id.listview);
		listview.setAdapter(new RecycleBinAdapter(beans, context, callBack));
		listview.removeFooter();
		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(v);
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
		Window win = mDialog.getWindow();
		ViewGroup.LayoutParams p = win.getAttributes();
		((WindowManager.LayoutParams) p).gravity = Gravity.CENTER;
		p.height = ViewUtils.dp2px(context, 400);
		p.width = ViewUtils.dp2px(context, 300);
		win.setAttributes((WindowManager.LayoutParams) p);
	}

	public static void showSuperAdminCommitDialog(Context context, String name, String lastLogin, String avatarUrl, CommitCallBack callBack) {
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_show_superadmin_hint, null);
		TextView tvIsee = (TextView) v.findViewById(R.id.tv_isee);
		TextView tvName = (TextView) v.findViewById(R.id.tv_name);
		TextView tvLastLogin = (TextView) v.findViewById(R.id.tv_last_login);
		RoundImageViewEdge imgAvatar = (RoundImageViewEdge) v.findViewById(R.id.img_avantar);
		tvName.setText(StringUtils.handleString(name));
		tvLastLogin.setText(StringUtils.handleString(lastLogin));
		PicassoUtil.showImageWithDefault(context, avatarUrl, imgAvatar, R.mipmap.default_avatar);
		tvIsee.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmiss();
				callBack.onClickCommit();
			}
		});
		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(v);
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
	}

	public interface OnWifiSelectCallback{
		void onSelectValue(List<ScanResult> scanResults);
	}
	/**
	 * The dialog is sized before show(). Confirming passes the adapter's selected results, and
	 * closing passes nothing.
	 */
	public static void showSelectWifiDialog(Context context, List<ScanResult> wifiList, OnWifiSelectCallback onWifiSelectCallback) {
		SelectWifiAdapter adapter = new SelectWifiAdapter(context, wifiList);
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_wifi, null);
		ListView lv = contentView.findViewById(R.id.lv);
		TextView tvLeft = contentView.findViewById(R.id.tv_left);
		TextView tvRight = contentView.findViewById(R.id.tv_empty);
		ImageView iv = contentView.findViewById(R.id.iv_close);
		FrameLayout fl = contentView.findViewById(R.id.fl_bottom);
		mDialog = new Dialog(context, R.style.Theme_Transparent);
		mDialog.setContentView(contentView);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		fl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onWifiSelectCallback != null) {
					onWifiSelectCallback.onSelectValue(adapter.getSelectData());
				}
				mDialog.dismiss();
			}
		});
		lv.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		//如果为空显示空文字
		tvRight.setVisibility(CommonUtil.isListEmpty(wifiList) ? View.VISIBLE : View.GONE);
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = SizeUtil.dip2px(context, 300);
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
		mDialog.show();
	}

	/**
	 * type carries the clicked row's text; uid is empty for the trailing row.
	 */
	public interface OnItemCallBack {
		void onItemClik(String type, String uid);
	}

	public interface onRefreshListener {
		void onRefresh(BaseAdapter adapter);
	}

	/**
	 * The list has one extra trailing row, "暂不填写", after the teachers.
	 */
	public static void showTeacherDialog(Context context, final List<TeacherMsgBean.DataBean> beans, OnItemCallBack callBack, onRefreshListener listener) {
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_sub_cuurse, null,false);
		ImageView imgClose = (ImageView) layout.findViewById(R.id.img_close);
		LinearLayout llCUstom = (LinearLayout) layout.findViewById(R.id.ll_custom);

		// The empty listener makes the container clickable, so taps on it are consumed by the
		// container itself.
		llCUstom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		final ListView lvTeacher = (ListView) layout.findViewById(R.id.lv_sub_cuurse);
		lvTeacher.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return beans.size() + 1;
			}

			@Override
			public Object getItem(int position) {
				return beans.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.dialog_sub_cuurse_item, parent, false);
				}
				TextView tvTeacherName = (TextView) convertView.findViewById(R.id.tv_sub_course_name);
				// The last position is the extra row. It has no bean, so its name comes from the
				// literal.
				if (position == getCount() - 1) {
					tvTeacherName.setText("暂不填写");
				} else {
					tvTeacherName.setText(beans.get(position).getName());
				}

				tvTeacherName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The extra row reports an empty uid; teacher rows report the bean's uid.
						if (position != getCount() - 1) {
							callBack.onItemClik(tvTeacherName.getText().toString(), beans.get(position).getUid());
						} else {
							callBack.onItemClik(tvTeacherName.getText().toString(), "");
						}
						mDialog.dismiss();
					}
				});
				return convertView;
			}
		});

		lvTeacher.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Asks the listener for more data only when the list has teachers. The adapter is
				// passed so the listener can refresh it.
				if (lvTeacher.getLastVisiblePosition() == totalItemCount && beans.size() > 0) {
					listener.onRefresh((BaseAdapter) lvTeacher.getAdapter());
				}
			}
		});

		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});

		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(layout);
		mDialog.setCancelable(true);

		Window win = mDialog.getWindow();
		if (win != null) {
			win.setGravity(Gravity.CENTER);
			WindowManager.LayoutParams lp = win.getAttributes();
			// These values go into the window's attribute object fetched above.
			lp.width = SizeUtil.dip2px(context, 300);
			lp.height = SizeUtil.dip2px(context, 320);
		}
		mDialog.show();
	}

}
