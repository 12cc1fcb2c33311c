package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.voice.RecorderButton;

public class DialogUtil{

	/**
	 * Holds the dialog most recently opened by the helpers that assign it. Click handlers that
	 * read this field at click time dismiss whichever dialog was stored last, not necessarily the
	 * one that was clicked. showConcernReminderWithColorDialog and showDeleteDialog use their own
	 * local dialogs and never touch it.
	 */
	public static Dialog mDialog;
	
    /**
     * Callbacks for the edit dialog. Neither button closes that dialog, so the implementation has
     * to dismiss it.
     */
    public interface showDialogEditCallBack {
        void leftOnclick();

        void reightOnClick();
    }


    /**
     * 通用弹窗（左右按钮声明 描述）
     */
    public interface CommonSlectCallBack {

        void onLeftClick();

        void onRightClick();
    }

    /**
     * 通用提示弹窗左右按钮回调
     */
    public interface CommonHintCallBack {

        void onLeftClick();

        void onRightClick();
    }


    /**
     * 关注提醒弹窗的取消/确认回调
     */
	public interface ShowConcernReminderCallBack{
		void cancel();
		void confirm();
	}


    /**
     * Create dynamic chooser imgs, video, etc.
     */
    public interface CreateDyncmicsClickListener {

        void onAddVideoClick(View view);

        void onAddImgClick(View view);

    }

    /**
     * 拨打电话
     */
    public interface showDialDialogCallBack{
        void onLeftSelect();

        void onRightSelect();
    }

    /**
     * 显示编辑弹窗，点击确定时将输入内容填入 ettext
     */
    public static void showDialogEdit(Context context, final TextView ettext, final showDialogEditCallBack callBack) {

    	// Does nothing for a null context or a finishing Activity, because a dialog cannot be
    	// attached to a window that is going away.
    	if (context==null) {
			return;
		}
    	
    	if (context instanceof Activity) {
			if (((Activity)context).isFinishing()) {
				return;
			}
		}
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.et_sub_currse);
        TextView mCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView mQuery = (TextView) contentView.findViewById(R.id.tv_sure);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.leftOnclick();
            }
        });

        mQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is copied into ettext before the right callback runs, so the callback
                // already sees the new text.
                ettext.setText(editText.getText().toString());
                callBack.reightOnClick();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);

        mDialog.setContentView(contentView);
        // Back key and outside touches are both ignored, so the two buttons are the only way out.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = window.getAttributes();
		p.width = SizeUtil.dip2px(context, 300);
		p.height = SizeUtil.dip2px(context, 205);
        mDialog.show();
    }


    /**
     * 通用声明 + 左右按钮
     *
     * @param context    Context
     * @param title      标题
     * @param names      描述
     * @param leftName   取消按钮文字
     * @param rightName  确定按钮文字
     * @param callback   回调接口
     */
    public static void showCommonSelectDialog(Context context,
                                              @NonNull String title,
                                              @NonNull String[] names,
                                              @NonNull String leftName,
                                              @NonNull String rightName,
                                              final CommonSlectCallBack callback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_select, null);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvNameFirst = (TextView) contentView.findViewById(R.id.tv_des_one);
        TextView tvNameSecond = (TextView) contentView.findViewById(R.id.tv_des_two);
        TextView tvNameThird = (TextView) contentView.findViewById(R.id.tv_des_three);
        TextView btnLeft = (TextView) contentView.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) contentView.findViewById(R.id.btn_right);

        LinearLayout lyWebsite = (LinearLayout) contentView.findViewById(R.id.lt_website);

        // The website row stays hidden unless the title contains this registration-success text.
        if(title.contains("注册成功")){
            lyWebsite.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(title);
        // names must hold at least three entries. A shorter array throws before the dialog is
        // created.
        tvNameFirst.setText(names[0]);
        tvNameSecond.setText(names[1]);
        tvNameThird.setText(names[2]);
        btnLeft.setText(leftName);
        btnRight.setText(rightName);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onLeftClick();
                dissmiss();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRightClick();
                dissmiss();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(contentView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 通用声明 + 左右按钮
     * @param leftName 取消
     * @param rightName 确定
     */
    public static void showCommonSelectDetailDialog(Context context,
                                              @NonNull String title,
                                              @NonNull String content,
                                              @NonNull String[] titles,
                                              @NonNull String[] names,
                                              @NonNull String leftName,
                                              @NonNull String rightName,
                                              int rightType,
                                              final CommonSlectCallBack callback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_select_detail, null);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvTitleFirst = (TextView) contentView.findViewById(R.id.tv_title_one);
        TextView tvTitleSecond = (TextView) contentView.findViewById(R.id.tv_title_two);
        TextView tvTitleThird = (TextView) contentView.findViewById(R.id.tv_title_three);
        TextView tvNameFirst = (TextView) contentView.findViewById(R.id.tv_des_one);
        TextView tvNameSecond = (TextView) contentView.findViewById(R.id.tv_des_two);
        TextView tvNameThird = (TextView) contentView.findViewById(R.id.tv_des_three);
        TextView btnLeft = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView btnRight = (TextView) contentView.findViewById(R.id.tv_sure);


        tvTitle.setText(title);
        tvContent.setText(content);
        // titles and names must each hold at least three entries. Any extra entries are ignored.
        tvTitleFirst.setText(titles[0]);
        tvTitleSecond.setText(titles[1]);
        tvTitleThird.setText(titles[2]);

        tvNameFirst.setText(names[0]);
        tvNameSecond.setText(names[1]);
        tvNameThird.setText(names[2]);
        btnLeft.setText(leftName);
        btnRight.setText(rightName);
        // rightType is a background resource id for the right button, not a colour value.
        btnRight.setBackgroundResource(rightType);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. A callback that opens another
                // dialog through this class replaces mDialog, and its new dialog is left showing.
                mDialog.dismiss();
                callback.onLeftClick();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callback.onRightClick();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(contentView);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        // Window attributes are applied after show() in this method.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        p.x = 0;
        p.y = 0;
        int screenWidth = SizeUtil.getPhoneWidth(context);
        int dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new_2);
        // The width is clamped to the screen. For example, with a 720px screen, an 800px dimension
        // and a 20px gap, the width becomes 720 - 2*20 = 680. If the dimension fits, it is used
        // unchanged.
        p.width = dialogWidth > screenWidth ? screenWidth - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2 : dialogWidth;
        p.alpha = 1.0f;
        window.setAttributes(p);
    }

    /**
     * 关注确认弹窗，显示前先关闭已显示的弹窗
     */
    public static void showConcernDialog(Context context, String content, String sureText, String cancelText,
                                         final CommonHintCallBack callBack) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (context != null) {
            // Closes whatever shared dialog is still showing, so only one dialog from these
            // helpers is on screen.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_are_tou_sure_new, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvSure.setText(sureText);

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(contentView);
        // The listeners are attached after show(), but still on the same thread, so they are in
        // place before any tap can arrive.
        mDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onLeftClick();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onRightClick();
            }
        });

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        p.x = 0;
        p.y = 0;
        int screenWidth = SizeUtil.getPhoneWidth(context);
        int dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        p.width = dialogWidth > screenWidth ? screenWidth - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2 : dialogWidth;
        p.alpha = 1.0f;
        window.setAttributes(p);
    }

    /**
     * 显示关注提醒弹窗，可自定义按钮文字和颜色
     */
    public static void showConcernReminderWithColorDialog(Context context, String title,
                                                          String message, String leftName,
                                                          String rightName,
                                                          int leftColor, int rightColor,
                                                          final ShowConcernReminderCallBack callBack){
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        // This is a local dialog that shadows the static field. The shared dismiss paths cannot
        // reach it, and its own buttons close only this instance.
        final Dialog mDialog = new Dialog(context, R.style.transdialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_concern_reminder,null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_top);
        tvTitle.setText(title);
        tvMessage.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(message)));

        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // An empty name keeps the layout's default button text.
        if (!TextUtils.isEmpty(leftName)){
            tvCancel.setText(leftName);
        }
        if (!TextUtils.isEmpty(rightName)){
            tvConfirm.setText(rightName);
        }
        // A colour of 0 keeps the layout's default colour. This means fully transparent
        // (0x00000000) cannot be chosen here.
        if (leftColor != 0){
            tvCancel.setTextColor(leftColor);
        }
        if (rightColor != 0){
            tvConfirm.setTextColor(rightColor);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel runs the callback before dismissing, while confirm dismisses first. Keep
                // this order if a callback depends on the dialog still showing.
                callBack.cancel();
                mDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.confirm();
            }
        });
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        // Closing with back or an outside touch calls neither cancel() nor confirm().
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewUtils.dp2px(context,300);
        window.setAttributes(layoutParams);
    }

    /**
     * Create dynamic chooser imgs, video, etc.
     */
    public static void showCreateOrgDynamicsDialog(Context context,
                                                   final CreateDyncmicsClickListener callBack) {

        // Reuses the homework chooser layout. The link and recording rows are hidden below, so
        // only image, video and cancel remain.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_assign_homework,
                null);

        RelativeLayout rlSelectImg = (RelativeLayout) contentView.findViewById(R.id.rl_select_image);
        RelativeLayout rlSelectVideo = (RelativeLayout) contentView.findViewById(R.id.rl_select_video);
        RelativeLayout rlAddLink = (RelativeLayout) contentView.findViewById(R.id.rl_add_link);
        RecorderButton btnRecorder = (RecorderButton) contentView.findViewById(R.id.record_button);
        RelativeLayout rlUploadRecording = (RelativeLayout) contentView.findViewById(R.id.rl_upload_recording);
        RelativeLayout rlRecording = (RelativeLayout) contentView.findViewById(R.id.rl_recording);
        RelativeLayout rlCancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);

        rlSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through the static field, so this relies on mDialog still pointing at
                // this chooser.
                mDialog.dismiss();
                callBack.onAddImgClick(view);
            }
        });

        rlSelectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callBack.onAddVideoClick(view);
            }
        });

        rlAddLink.setVisibility(View.GONE);
        btnRecorder.setVisibility(View.GONE);
        rlUploadRecording.setVisibility(View.GONE);
        rlRecording.setVisibility(View.GONE);

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // Dismissal comes only from user interaction, and cancel just closes the dialog without
        // calling back.
        mDialog = new Dialog(context, R.style.Theme_Transparent);
        mDialog.setContentView(contentView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);

        // Shown only after the layout attributes are set, so it appears at the bottom at full
        // width.
        mDialog.show();
    }

    public interface OnDeleteCallBack{
		void onDeleteClick();

		void onDismiss();
	}

	/**
	 * Pops a delete button just above the given anchor view. It uses a local dialog, so other
	 * helpers do not close it.
	 */
	public static void showDeleteDialog(final Context context, View view, final OnDeleteCallBack callBack){
		final Dialog deleteDialog = new Dialog(context, R.style.dialog_session_list);
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
		TextView tvDelete = (TextView)contentView.findViewById(R.id.tv_delete_btn);
		tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onDeleteClick();
				deleteDialog.dismiss();
			}
		});
		deleteDialog.setCancelable(true);
		// onDismiss fires on every close, including back and outside touches. After a delete tap,
		// onDeleteClick runs first and onDismiss follows.
		deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				callBack.onDismiss();
			}
		});
		deleteDialog.setContentView(contentView);
		deleteDialog.setCanceledOnTouchOutside(true);
		deleteDialog.show();
		// The anchor is measured after show(), and only its top edge is used.
		int[] location = new int[2];
		view.getLocationOnScreen(location);

		DisplayMetrics dm = new DisplayMetrics();

		WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		Display d1 = wm1.getDefaultDisplay();

		d1.getMetrics(dm);

		Window window = deleteDialog.getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();

		lp.gravity = Gravity.BOTTOM;
		// This is the distance from the anchor's top to the display bottom. With bottom gravity, y
		// counts upward from the bottom, so the dialog ends up 12dp above the anchor. For example,
		// on a 1920px display with the anchor top at 1500 and density 3: 420 + 36 = 456.
		int deltaBottom = d1.getHeight() - location[1];
		int padding = SizeUtil.dip2px(context, 12);

		lp.y = deltaBottom + padding;
		window.setAttributes(lp);
	}

		/**
		 * 删除无效课程通用弹窗
		 * */
		public static void showDeleteInvalidCourseDialog(Context context, @NonNull String title,
														 @NonNull String content,
														 @NonNull String rightText,
														 int[] textColors,
														 final CommitCallBack listener){
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_commit_hint, null);
			TextView mTitle = (TextView) view.findViewById(R.id.ch_tv_title);
			final TextView mContent = (TextView) view.findViewById(R.id.ch_tv_content);
			TextView mRight = (TextView) view.findViewById(R.id.ch_btn_right);
			LinearLayout mBtnRight = (LinearLayout) view.findViewById(R.id.ll_right);
			//标题
			if(title != null){
				mTitle.setText(title);
			}
			if(content != null){
				mContent.setText(content);
			}
			if(rightText != null){
				mRight.setText(rightText);
			}

			// textColors holds colour resource ids, not colour ints, and needs at least four
			// entries. Index 0 is the title, 1 the content and 3 the button, and index 2 is never
			// read. A 0 entry falls back to the default colour.
			if(null != textColors){
				mTitle.setTextColor(ContextCompat.getColor(context, textColors[0] != 0 ? textColors[0] : R.color.weilai_color_101));
				mContent.setTextColor(ContextCompat.getColor(context, textColors[1] != 0 ? textColors[1] : R.color.weilai_color_101));
				mRight.setTextColor(ContextCompat.getColor(context, textColors[3] != 0 ? textColors[3] : R.color.weilai_color_003));
			}
			mBtnRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dissmiss();
					listener.onClickCommit();
				}
			});
			mDialog = new Dialog(context, R.style.transdialog);
			// Back and outside touches are ignored, so the right button is the only way to close
			// it.
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setContentView(view);
			// Posted so it runs after layout. Before layout, getLineCount() reports 0 and the text
			// would always be centred. Multi-line content is left-aligned, and a single line is
			// centred.
			mContent.post(new Runnable() {
				@Override
				public void run() {
					if(mContent.getLineCount() > 1){
						mContent.setGravity(Gravity.LEFT);
					}else {
						mContent.setGravity(Gravity.CENTER);
					}
				}
			});
			mDialog.show();
			Window window = mDialog.getWindow();
			WindowManager.LayoutParams p = window.getAttributes();
			window.setGravity(Gravity.CENTER);
			p.x = 0;
			p.y = 0;
			int screenWidth = SizeUtil.getPhoneWidth(context);
			int dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
			p.width = dialogWidth > screenWidth ? screenWidth - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2 : dialogWidth;
			// Height wraps the content. The width follows the same clamp-to-screen rule as the
			// other centred dialogs.
			p.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(p);
		}

	/**
	 * 底部选择弹窗：标题加四个选项和取消
	 * @param context
	 * @param textCompnay 标题
	 * @param textPosition1 第一项
	 * @param textPosition2 第二项
	 * @param textPosition3 第三项
	 * @param textPosition4 第四项
	 * @param listener
	 */
	public static void showCuurseMode(Context context, String textCompnay, String textPosition1, String textPosition2, String textPosition3, String textPosition4, final ClickCuurseCallBack listener){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_currs_mode, null);
		LinearLayout currseTimeLayout = (LinearLayout) view.findViewById(R.id.ll_currse_time);
		LinearLayout frequencyLayout = (LinearLayout) view.findViewById(R.id.ll_frequency);
		LinearLayout semesterLayout = (LinearLayout) view.findViewById(R.id.ll_semester);
		LinearLayout timeLayout = (LinearLayout) view.findViewById(R.id.ll_time);
		LinearLayout cancelLayout = (LinearLayout) view.findViewById(R.id.ll_cancel);

		TextView tvCompany = (TextView) view.findViewById(R.id.tv_company);
		TextView tvPosition1 = (TextView) view.findViewById(R.id.tv_position1);
		TextView tvPosition2 = (TextView) view.findViewById(R.id.tv_position2);
		TextView tvPosition3 = (TextView) view.findViewById(R.id.tv_position3);
		TextView tvPosition4 = (TextView) view.findViewById(R.id.tv_position4);

		tvCompany.setText(textCompnay);
		tvPosition1.setText(textPosition1);
		tvPosition2.setText(textPosition2);
		tvPosition3.setText(textPosition3);
		tvPosition4.setText(textPosition4);

		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(view);
		// setCanceledOnTouchOutside(true) also switches cancelable back on, so both back and an
		// outside touch close this sheet without any callback.
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(p);


		currseTimeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These three rows close the sheet before notifying the listener.
				dissmiss();
				listener.onCurrseClick();
			}
		});

		frequencyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmiss();
				listener.onFreqClick();
			}
		});

		semesterLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmiss();
				listener.onSemster();
			}
		});

		timeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the rows above, this one does not dismiss. The listener must close the
				// sheet.
				listener.onTime();
			}
		});

		cancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This does not dismiss either. onCancel is expected to close the sheet.
				listener.onCancel();
			}
		});

	}

	/**
	 * 底部选择弹窗：标题加两个选项和取消
	 * @param context
	 * @param textCompnay 标题
	 * @param textPosition1 第一项
	 * @param textPosition2 第二项
	 * @param listener
	 */
	public static void showCuurseTeachMode(Context context, String textCompnay, String textPosition1, String textPosition2, final ClickSelectTeachCallBack listener){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_teach_mode, null);
		LinearLayout currseTimeLayout = (LinearLayout) view.findViewById(R.id.ll_currse_time);
		LinearLayout frequencyLayout = (LinearLayout) view.findViewById(R.id.ll_frequency);
		LinearLayout cancelLayout = (LinearLayout) view.findViewById(R.id.ll_cancel);

		TextView tvCompany = (TextView) view.findViewById(R.id.tv_company);
		TextView tvPosition1 = (TextView) view.findViewById(R.id.tv_position1);
		TextView tvPosition2 = (TextView) view.findViewById(R.id.tv_position2);

		tvCompany.setText(textCompnay);
		tvPosition1.setText(textPosition1);
		tvPosition2.setText(textPosition2);

		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(view);
		// Like showCuurseMode, the later outside-touch setting makes this dialog cancelable again.
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(p);


		currseTimeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmiss();
				listener.onCurrseClick();
			}
		});

		frequencyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmiss();
				listener.onFreqClick();
			}
		});


		cancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This does not dismiss. onCancel is expected to close the sheet.
				listener.onCancel();
			}
		});

	}




	/**
	 * Single action for showDeleteInvalidCourseDialog, called after the dialog has been dismissed.
	 */
	public interface CommitCallBack{
		void onClickCommit();
	}

	/**
	 * onTime and onCancel are called without the sheet being dismissed. The other three are called
	 * after it closes.
	 */
	public interface ClickCuurseCallBack{
		void onCurrseClick();
		void onFreqClick();
		void onSemster();
		void onTime();
		void onCancel();
	}

	/**
	 * onCancel is called without dismissing. The other two are called after the sheet closes.
	 */
	public interface ClickSelectTeachCallBack{
		void onCurrseClick();
		void onFreqClick();
		void onCancel();
	}

    /**显示拨打电话-设置参数
     * @param phoneNumber 手机号码/固话
     * @param showDialDialogCallBack 取消/拨打按钮回调
     **/
    public static void showDialDialog(Context context, String phoneNumber, final showDialDialogCallBack showDialDialogCallBack){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_dial,null);
        TextView phone = (TextView) view.findViewById(R.id.phone_number);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView dial = (TextView) view.findViewById(R.id.dial);
        phone.setText(phoneNumber);
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        // Back closes the dialog without either callback. Outside touches are ignored.
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        // 设置弹窗宽高
        p.height = ViewUtils.dp2px(context, 150);
        p.width = ViewUtils.dp2px(context, 250);
        window.setAttributes(p);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling back, so the callback can start a call or
                // open another dialog without this one staying on top.
                mDialog.dismiss();
                showDialDialogCallBack.onLeftSelect();
            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                showDialDialogCallBack.onRightSelect();
            }
        });
    }
	
}
