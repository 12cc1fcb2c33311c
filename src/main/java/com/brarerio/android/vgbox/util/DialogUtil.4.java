package com.brarerio.android.vgbox.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.constant.PublishItemType;
import com.brarerio.android.vgbox.widget.ShadowDrawable;
import java.util.List;

// Dialog and popup builders that show edit, delete, input, selection and reminder dialogs.
public class DialogUtil {
    static String cachedLabel;
    /**
     * Single shared slot for the current dialog. Each show method overwrites it, and click
     * handlers read it at click time, so they close whatever dialog is stored there then. Methods
     * that check isShowing() do nothing while an earlier dialog is still up.
     */
    public static Dialog mDialog;

    /**
     * Callbacks for the bottom sheet from showEditDelete, one per row.
     */
    public interface editDeleteCallBack {
        void onCurrseClick();

        void onFreqClick();

        void onCancel();

    }


    public interface OnInputConfirmCallback {
        void onConfirm(String result);
    }

    public interface EditInfoCallBack {
        void onClickItem(@PublishItemType String flag);
    }

    public interface OnSelectItemCallback {
        void onSelectValue(String value);
    }

    public interface CommonCallBack {
        void onLeftClick();

        void onRightClick(String data);
    }

    public interface showEnsureReminderCallBack {
        void ensureOnClick();

        void closeOnClick();

        void passOnclick();
    }

    /**
     * Receives 0 when the first option is selected and 1 when the second is.
     */
    public interface EditOrDeleteCourseCallBack {
        void getSelection(int position);
    }

    /**
     * 显示编辑和删除弹窗
     *
     * @param context
     */
    public static void showEditDelete(Context context, String title, String textCourse, final editDeleteCallBack callBack) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_edit_delet, null);
        LinearLayout ll_currse_time = (LinearLayout) inflate.findViewById(R.id.ll_currse_time);
        LinearLayout ll_requency = (LinearLayout) inflate.findViewById(R.id.ll_frequency);
        LinearLayout ll_cancel = (LinearLayout) inflate.findViewById(R.id.ll_cancel);
        TextView tv1 = (TextView) inflate.findViewById(R.id.tv_position1);
        TextView tvCourse = (TextView) inflate.findViewById(R.id.tv_position2);
        tv1.setText(title);
        tvCourse.setText(textCourse);
        tvCourse.setTextColor(context.getResources().getColor(R.color.weilai_color_106));
        // There is no isShowing guard here, so a second call replaces mDialog while the first
        // dialog stays on screen.
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(inflate);
        mDialog.setCancelable(false);
        // setCanceledOnTouchOutside(true) also switches cancelable back on, so the back key and
        // outside taps both close this sheet. Neither path calls onCancel; only the cancel row
        // does.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width with wrap-content height at the bottom, so the sheet sits along the screen's
        // bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        ll_currse_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onCurrseClick();
            }
        });
        ll_requency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onFreqClick();
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onCancel();
            }
        });
    }


    /****************************
     * 输入标题弹窗
     **************************/

    public static void showEditInputDialog(Context context, String titleText, OnInputConfirmCallback callback) {
        // There is no isShowing or finishing-context guard, unlike most methods below.
        mDialog = new Dialog(context, R.style.dialog_comment);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_editinput_confirm, null);
        EditText tvText = (EditText) inflate.findViewById(R.id.editText);
        ImageView ivClear = (ImageView) inflate.findViewById(R.id.iv_clear);
        final TextView tvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        View view = inflate.findViewById(R.id.view);
        // Dismiss runs before the callback, so the callback can open another dialog through
        // mDialog.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The text is trimmed only here. The watcher compares untrimmed text, so with
                // title "abc", typing "abc " enables confirm and delivers "abc".
                callback.onConfirm(tvText.getText().toString().trim());
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvText.setText("");
                tvConfirm.setEnabled(false);
                ivClear.setVisibility(View.GONE);
            }
        });
        // Confirm is enabled only when the text is non-empty and differs from titleText. Unchanged
        // or empty input cannot be confirmed.
        tvText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvText.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(titleText, tvText.getText().toString())) {
                        tvConfirm.setEnabled(false);
                    } else {
                        tvConfirm.setEnabled(true);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvConfirm.setEnabled(false);
                }
            }
        });
        // The bottom spacer view takes the height from SizeUtil.getNavigatorHeight.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                SizeUtil.getNavigatorHeight(context));
        view.setLayoutParams(layoutParams);
        // This must come after the watcher is attached: setting the initial text runs the watcher.
        // That hides confirm for an unchanged title, and hides both clear and confirm when
        // titleText is empty.
        tvText.setText(titleText);
        // Puts the cursor at the end of the prefilled text.
        tvText.setSelection(tvText.getText().toString().length());
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        mDialog.show();
    }

    /**
     * Two-option choice dialog, 320x227 dp. Left only closes it. Right reports the selected option
     * through getSelection.
     */
    public static void showEditOrDeleteCourseSchedule(Context context, String tvTitleStr, String tvContentStr, String selectionTextOne, String selectionTextTwo, final int[] colors, String leftStr, String rightStr, final EditOrDeleteCourseCallBack callBack) {
        if (mDialog != null && mDialog.isShowing())
            return;

        if (ContextUtils.isContextFinishing(context))
            return;

        mDialog = new Dialog(context, R.style.transdialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_edit_or_delete_course_schedule, null);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tvLeft = (TextView) inflate.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) inflate.findViewById(R.id.tv_right);
        LinearLayout llSelectionOne = (LinearLayout) inflate.findViewById(R.id.ll_selection_one);
        LinearLayout llSelectionTwo = (LinearLayout) inflate.findViewById(R.id.ll_selection_two);
        TextView tvSelectionOne = (TextView) inflate.findViewById(R.id.tv_selection_one);
        TextView tvSelectionTwo = (TextView) inflate.findViewById(R.id.tv_selection_two);
        tvTitle.setText(tvTitleStr);
        tvContent.setText(tvContentStr);
        tvLeft.setText(leftStr);
        tvRight.setText(rightStr);
        // colors holds color resource ids and, when non-null, needs at least two entries. A 0
        // entry falls back to the default color for that button. A null array leaves the layout's
        // colors.
        if (null != colors) {
            tvLeft.setTextColor(ContextCompat.getColor(context, colors[0] != 0 ? colors[0] : R.color.weilai_color_101));
            tvRight.setTextColor(ContextCompat.getColor(context, colors[1] != 0 ? colors[1] : R.color.weilai_color_112));
        }
        tvSelectionOne.setText(selectionTextOne);
        tvSelectionTwo.setText(selectionTextTwo);
        // The first option starts selected. The two click handlers keep exactly one option
        // selected at a time.
        llSelectionOne.setSelected(true);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback so the callback can show the next dialog;
                // otherwise the isShowing guard would reject it.
                mDialog.dismiss();
                int selection = llSelectionOne.isSelected() ? 0 : 1;  //0选中前者（这次），以后等，//1选中后者
                callBack.getSelection(selection);
            }
        });
        llSelectionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option that is already selected changes nothing, so it can never be
                // deselected by a tap.
                if (llSelectionOne.isSelected()) {
                    return;
                }
                llSelectionOne.setSelected(true);
                llSelectionTwo.setSelected(false);
            }
        });
        llSelectionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llSelectionTwo.isSelected()) {
                    return;
                }
                llSelectionOne.setSelected(false);
                llSelectionTwo.setSelected(true);
            }
        });
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.height = ViewUtils.dp2px(context, 227);
        dialogParams.width = ViewUtils.dp2px(context, 320);
        dialogWindow.setAttributes(dialogParams);
    }

    /**
     * Popup listing the publish item types. Each row reports its PublishItemType code ("00" title,
     * "01" text, "02" image, "03" video, "04" url, "05" location, "06" voice) and then closes the
     * popup.
     */
    public static void showEditTexcPopupWindows(final Context context, View view, final EditInfoCallBack callBack) {

        View contentView = View.inflate(context, R.layout.dialog_text_edit_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        /**
         * 创建底部阴影的背景
         */
        LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.ll_check_six);
        ShadowDrawable.setShadowDrawable(ll, Color.parseColor("#ffffff"), ViewUtils.dp2px(context, 8), Color.parseColor("#33000000"), ViewUtils.dp2px(context, 8), 0, 2);

        //设置窗口是否能触碰到
        popupWindow.setTouchable(true);
        // The popup has not been laid out yet, so it is measured explicitly. Without this,
        // getMeasuredWidth() would be 0 and the offset below would be wrong.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View
                .MeasureSpec.UNSPECIFIED);
        // Centers the popup under the anchor. For example, an anchor 200 px wide and content 120
        // px wide give 100 - 60 = 40 px.
        int xOffSet = view.getWidth() / 2 - popupWindow
                .getContentView().getMeasuredWidth() / 2;
        //        设置动画
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        // A background drawable must be set for outside touches and the back key to dismiss a
        // PopupWindow on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
//        设置点击外部消失
        popupWindow.setOutsideTouchable(true);
//        在view的正下方和所给pading显示弹窗
        popupWindow.showAsDropDown(view, xOffSet, -ViewUtils.dp2px(context, 5));

        RelativeLayout rel_edit_text = (RelativeLayout) contentView.findViewById(R.id.rel_edit_text);
        RelativeLayout rel_small_title = (RelativeLayout) contentView.findViewById(R.id.rel_small_title);
        RelativeLayout rel_urls = (RelativeLayout) contentView.findViewById(R.id.rel_urls);
        RelativeLayout rel_image_only = (RelativeLayout) contentView.findViewById(R.id.rel_image_only);
        RelativeLayout rel_image_video = (RelativeLayout) contentView.findViewById(R.id.rel_image_video);
        RelativeLayout rel_location = (RelativeLayout) contentView.findViewById(R.id.rel_location);
        RelativeLayout rl_voice = (RelativeLayout) contentView.findViewById(R.id.rl_voice);
//        文本编辑
        rel_edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //文字
                callBack.onClickItem("01");
                popupWindow.dismiss();
            }
        });

//      标题编辑
        rel_small_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标题
                callBack.onClickItem("00");
                popupWindow.dismiss();
            }
        });

//      网址编辑
        rel_urls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //网址
                callBack.onClickItem("04");
                popupWindow.dismiss();
            }
        });

        //        图片编辑
        rel_image_only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图片
                callBack.onClickItem("02");
                popupWindow.dismiss();
            }
        });

        //      视频编辑
        rel_image_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //视频
                callBack.onClickItem("03");
                popupWindow.dismiss();
            }
        });

        //      语音编辑
        rl_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //语音
                callBack.onClickItem("06");
                popupWindow.dismiss();
            }
        });

        //编辑地点
        rel_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location row reports "05".
                callBack.onClickItem("05");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示编辑弹窗
     *
     * @param context
     * @param selectionText
     * @param callBack
     */
    public static void showEdittextDialog(Context context, String title, String selectionText, final OnSelectItemCallback callBack) {
        // Dialog for entering a single value, prefilled with selectionText. It only reports
        // non-blank input.
        if (mDialog != null && mDialog.isShowing())
            return;

        if (ContextUtils.isContextFinishing(context))
            return;

        mDialog = new Dialog(context, R.style.transdialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_edittext, null);
        TextView tvLeft = (TextView) inflate.findViewById(R.id.tv_left);
        TextView tvReight = (TextView) inflate.findViewById(R.id.tv_right);
        EditText etName = (EditText) inflate.findViewById(R.id.et_name);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        final ImageView ivClear = (ImageView) inflate.findViewById(R.id.iv_clear);
        tvTitle.setText(title);
        // The initial text is set before the watcher is attached, so the clear icon keeps its
        // layout visibility until the first edit.
        etName.setText(selectionText);
        etName.setSelection(etName.getText().toString().length());
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which hides the clear icon.
                etName.setText("");
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etName.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tvReight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input shows a toast and keeps the dialog open.
                // Otherwise the trimmed text is delivered after dismissing.
                if (etName.getText().toString().trim().length() == 0) {
                    ToastUtil.toastCenter(context, "请输入内容");
                } else {
                    mDialog.dismiss();
                    callBack.onSelectValue(etName.getText().toString().trim());
                }

            }
        });
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.width = ViewUtils.dp2px(context, 300);
        dialogParams.height = ViewUtils.dp2px(context, 175);
        mDialog.getWindow().setAttributes(dialogParams);
    }


    /**
     * 结束上课确认
     *
     * @param context
     * @param selection
     */
    public static void showEndClassDialog(Context context, int selection, final OnSelectItemCallback callBack) {
        // Result is "00" when the end-course row is selected and "01" otherwise.
        if (mDialog != null && mDialog.isShowing())
            return;

        if (ContextUtils.isContextFinishing(context))
            return;

        mDialog = new Dialog(context, R.style.transdialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_endclass, null);
        TextView tvLeft = (TextView) inflate.findViewById(R.id.tv_left);
        TextView tvReight = (TextView) inflate.findViewById(R.id.tv_right);
        final LinearLayout llSelection = (LinearLayout) inflate.findViewById(R.id.ll_selection);
        TextView tvEndHint = (TextView) inflate.findViewById(R.id.tv_end_course_hint);
        final LinearLayout llEndCourse = (LinearLayout) inflate.findViewById(R.id.ll_select_end_course);
        // When selection is below 2, the end-course row is hidden but preselected, so confirming
        // always reports "00" and taps do nothing. From 2 upward, the row is visible and starts
        // unselected, so confirming reports "01" unless the user toggles it.
        if (selection < 2) {
            tvEndHint.setVisibility(View.VISIBLE);
            llEndCourse.setVisibility(View.GONE);
            llEndCourse.setSelected(true);
        } else {
            tvEndHint.setVisibility(View.GONE);
            llEndCourse.setVisibility(View.VISIBLE);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tvReight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onSelectValue(llEndCourse.isSelected() ? "00" : "01");
            }
        });
        llSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle works only when the row is visible, i.e. selection of 2 or more. It
                // flips the row and the container together so both states stay in step.
                if (selection > 1) {
                    llEndCourse.setSelected(!llEndCourse.isSelected());
                    llSelection.setSelected(!llSelection.isSelected());
                }

            }
        });
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.height = ViewUtils.dp2px(context, 248);
        dialogParams.width = ViewUtils.dp2px(context, 320);
        mDialog.getWindow().setAttributes(dialogParams);
    }


    /*排课--------------另外一个关闭按钮和文本框的弹窗==========================*/
    public static void showEnrollManageDeleteStu(Context context, final CommonCallBack callBack) {
        if (mDialog != null && mDialog.isShowing())
            return;

        if (ContextUtils.isContextFinishing(context))
            return;

        mDialog = new Dialog(context, R.style.transdialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_enroll_manage_delete_stu, null);
        ImageView closeView = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView tvLeft = (TextView) inflate.findViewById(R.id.tv_left);
        TextView tvReight = (TextView) inflate.findViewById(R.id.tv_right);
        final EditText etParams = (EditText) inflate.findViewById(R.id.et_content);
        // Input is capped at 100 characters, and the given message is the hint when the cap is
        // hit.
        CommonUtil.setMaxInputFilter(context, etParams, 100, "不能超过100字");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses without any callback. Only the left and right buttons
                // report back.
                mDialog.dismiss();
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onLeftClick();
            }
        });
        tvReight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Passes the raw text, which is untrimmed and may be empty.
                callBack.onRightClick(etParams.getText().toString());
            }
        });
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        // Window size is set before show() here; the dialog is 300x254 dp.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.height = ViewUtils.dp2px(context, 254);
        dialogParams.width = ViewUtils.dp2px(context, 300);
        dialogWindow.setAttributes(dialogParams);
        mDialog.show();
    }

    /**
     * 请确认在XX班的刷卡记录
     *
     * @param context
     */
    public static void showEnsureReminder(Context context, String orgName, String className, final showEnsureReminderCallBack callBack) {
        // There is no isShowing guard, so this always replaces mDialog when the context is alive.
        if (ContextUtils.isContextFinishing(context))
            return;

        // The view and its listeners are built before mDialog is assigned. Handlers read mDialog
        // only when clicked, by which time it holds this dialog.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_ensure_reminder, null);
        ImageView imageClose = (ImageView) inflate.findViewById(R.id.img_close);
        TextView tvOrgName = (TextView) inflate.findViewById(R.id.tv_org_name);
        TextView tvOrgLocation = (TextView) inflate.findViewById(R.id.tv_org_location);
        TextView tvEnsure = (TextView) inflate.findViewById(R.id.tv_ensure);
        TextView tvPass = (TextView) inflate.findViewById(R.id.tv_pass);

        /*位置*/
        tvOrgLocation.setText(TextViewUtil.ToDBC(className));
        /*班级名称*/
        tvOrgName.setText(TextViewUtil.ToDBC(orgName));
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ensure does not close the dialog; it stays up until the callback or another call
                // dismisses it.
                callBack.ensureOnClick();
            }
        });
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.closeOnClick();
            }
        });
        tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.passOnclick();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(inflate);
        // Neither the back key nor outside taps close it; only the close and pass buttons do.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.height = ViewUtils.dp2px(context, 250);
        dialogParams.width = ViewUtils.dp2px(context, 300);
        dialogWindow.setAttributes(dialogParams);
    }

    /**
     * 通用浮层选择器
     */
    public static void showFloatPopwindow(final Context context, final View view, List<String> contentList, final String selectItemTag, boolean isLeft, int padding, final OnSelectItemCallback callback) {

        View contentView = View.inflate(context, R.layout.dialog_float_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        LinearLayout llRootView = (LinearLayout) contentView.findViewById(R.id.ll_root);
        LinearLayout llContent = (LinearLayout) contentView.findViewById(R.id.ll_content);
        // An empty list shows an empty popup. Duplicate entries each get their own row, and all
        // copies equal to selectItemTag are highlighted.
        for (final String item : contentList) {
            TextView tv = new TextView(context);
            // Each row is 45 dp high, so the popup height grows with the list size.
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(context, 45)));
            tv.setTag(item);
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(context, item.equals(selectItemTag) ? R.color.weilai_color_003 : R.color.weilai_color_101));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onSelectValue(item);
                    popupWindow.dismiss();
                }
            });
            llContent.addView(tv);
        }
        ShadowDrawable.setShadowDrawable(llRootView, Color.parseColor("#3D5AFE"), SizeUtil.dip2px(context, 5)
                , Color.parseColor("#66000000"), SizeUtil.dip2px(context, 2), 0, 0);
        //设置窗口是否能触碰到
        popupWindow.setTouchable(true);
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        //        设置动画
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        // This background is what lets outside taps and the back key dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
//        设置点击外部消失
        popupWindow.setOutsideTouchable(true);
//        在view的正下方显示弹窗
        if (isLeft)
            popupWindow.showAsDropDown(view, SizeUtil.dip2px(context, 2), -SizeUtil.dip2px(context, 1));
        else
            popupWindow.showAsDropDown(view, SizeUtil.getScreenWidth(context) - SizeUtil.dip2px(context, 150), -SizeUtil.dip2px(context, 1));

    }

}
