package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.leadsplash.ActivityLauncher;
import com.brarerio.android.vgbox.helper.TBSHelper;

import brarerio.android.ushare.push.PushClient;

public class DialogUtil {

    /**
     * Every show method assigns this one field, so it always refers to the dialog shown most
     * recently. The guards and dissmiss() calls act on that dialog, not on the one a given
     * listener was built for.
     */
    public static Dialog mDialog;

    public static void showTermsOfServiceDialog(Activity activity, DialogInterface.OnDismissListener dismissListener) {
        // Returns early so a second call cannot stack another consent dialog or replace mDialog
        // while one is still on screen.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

        // Showing a dialog on a finishing activity would fail to attach a window, so nothing is
        // shown.
        if (ContextUtils.isContextFinishing(activity)) {
            return;
        }

        mDialog = new Dialog(activity, R.style.transdialog);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_terms_of_service, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tvLeft = (TextView) dialogView.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) dialogView.findViewById(R.id.tv_right);

        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append("我们非常重视隐私和个人信息保护，")
                .append("请您认真阅读")
                .append("《服务条款》")
                .append("与")
                .append("《隐私政策》")
                .append("的全部内容，在充分理解并同意后再开始使用我们的服务。感谢您的支持与关注！");
        // The span bounds come from the lengths of the appended pieces, so these literals must
        // match the text appended above exactly. The prefix is 22 chars and 《服务条款》 is 6, so this
        // link covers [22, 28).
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityUtil.startTermsOfService(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1797ce"));
                ds.setUnderlineText(false);
            }
        }, "我们非常重视隐私和个人信息保护，请您认真阅读".length(), "我们非常重视隐私和个人信息保护，请您认真阅读".length() + "《服务条款》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This link starts after the prefix, the first title and "与": 22 + 6 + 1 = 29. It ends 6
        // chars later, so it covers [29, 35). If any appended piece changes, both ranges shift.
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityUtil.startPrivacyPolicy(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1797ce"));
                ds.setUnderlineText(false);
            }
        }, "我们非常重视隐私和个人信息保护，请您认真阅读".length() + "《服务条款》".length() + "与".length(), "我们非常重视隐私和个人信息保护，请您认真阅读".length() + "《服务条款》".length() + "与".length() + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(str);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod. The
        // transparent highlight stops a coloured box from flashing over the link on tap.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog and finishes the host activity, so the app cannot be
                // used without consent.
                mDialog.dismiss();
                activity.finish();

            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting stores the consent flag first and only then initialises push, IM and
                // TBS. These SDKs start only once the user has agreed. The dismiss listener is
                // delivered through the dialog's handler, so it runs after these calls return.
                mDialog.dismiss();
                PreferenceUtil.put("arg_terms_of_service_dialog_flg", "01");
                PushClient.getInstance().init(activity);
                IMClient.getInstance().init(MyApplication.getContext(), ActivityLauncher.class);
                TBSHelper.init(activity);
            }
        });

        mDialog.setContentView(dialogView);
        mDialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor outside taps close this dialog; the user must pick one of the
        // two buttons.
        mDialog.setCancelable(false);
        if (dismissListener != null) {
            mDialog.setOnDismissListener(dismissListener);
        }
        mDialog.show();

        // The size is applied after show(), once the window exists: a fixed 300 x 217 dp, centred.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(activity, 217);
        lp.width = ViewUtils.dp2px(activity, 300);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Callbacks for the time-granularity sheets. showTimeModeDialog never triggers onQuarter or
     * onGoBack.
     */
    public interface ClickTimeTypeCallBack {
        void onDayClick();

        void onMonthClick();

        void onQuarter();

        void onyear();

        void onGoBack();

        void onCancel();
    }

    public static void showTimeMode(Context context, ClickTimeTypeCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time_mode, null);
        LinearLayout llGoBack = (LinearLayout) view.findViewById(R.id.ll_go_back);
        LinearLayout llDay = (LinearLayout) view.findViewById(R.id.ll_day);
        LinearLayout llMonth = (LinearLayout) view.findViewById(R.id.ll_month);
        LinearLayout llQuarter = (LinearLayout) view.findViewById(R.id.ll_quarter);
        LinearLayout llYear = (LinearLayout) view.findViewById(R.id.ll_year);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        // Dialog.setCanceledOnTouchOutside(true) also sets the dialog cancelable again, so after
        // this pair the back key cancels too. In the reverse order the dialog could not be
        // cancelled at all.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);

        llGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dissmiss() runs before the callback. A dialog that the callback opens through
                // this class replaces mDialog and is therefore not the one closed.
                dissmiss();
                callBack.onGoBack();
            }
        });

        llDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onDayClick();
            }
        });

        llMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onMonthClick();
            }
        });

        llQuarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onQuarter();
            }
        });

        llYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onyear();
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the callback runs here and dissmiss() is not called, so the sheet stays
                // open unless onCancel closes it.
                callBack.onCancel();
            }
        });

    }


    public static void showTimeModeDialog(Context context, ClickTimeTypeCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time_mode_view, null);
        LinearLayout llDay = (LinearLayout) view.findViewById(R.id.ll_day);
        LinearLayout llMonth = (LinearLayout) view.findViewById(R.id.ll_month);
        LinearLayout llYear = (LinearLayout) view.findViewById(R.id.ll_year);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        // Same pair as in showTimeMode: this call turns cancelable back on, so the back key and
        // outside taps both cancel.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);


        llDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onDayClick();
            }
        });

        llMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onMonthClick();
            }
        });

        llYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onyear();
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike showTimeMode, the cancel row here also calls dissmiss(), after the
                // callback.
                callBack.onCancel();
                dissmiss();
            }
        });

    }

    public interface CommonHintCallBack {
        void onLeftClick();

        void onRightClick();
    }

    public static void showTipsDialog(Context context,
                                      @NonNull String tips,
                                      String leftHint,
                                      String rightHint,
                                      CommonHintCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);

        tvTip.setText(tips);
        // A null hint keeps the button text from the layout.
        if (leftHint != null) {
            tvLeft.setText(leftHint);
        }

        if (rightHint != null) {
            tvRight.setText(rightHint);
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onLeftClick();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback runs before dissmiss().
                callBack.onRightClick();
                dissmiss();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // getLineCount() is only valid after layout, so the check is posted to run after the first
        // layout pass. Multi-line tips are left-aligned and one-line tips are centred.
        tvTip.post(new Runnable() {
            @Override
            public void run() {
                if (tvTip.getLineCount() > 1){
                    tvTip.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                }else {
                    tvTip.setGravity(Gravity.CENTER);
                }
            }
        });
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        // Fixed 262 x 146 dp box. Long tips must fit this height or they are clipped by the
        // layout.
        lp.height = ViewUtils.dp2px(context, 146);
        lp.width = ViewUtils.dp2px(context, 262);
        dialogWindow.setAttributes(lp);
    }

    public static void showTipsISeeDialog(Context context,
                                          @NonNull String tips) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips_isee, null);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        LinearLayout llButton = (LinearLayout) view.findViewById(R.id.ll_button);

        tvTip.setText(tips);
        llButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dissmiss();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(context, 160);
        lp.width = ViewUtils.dp2px(context, 262);
        dialogWindow.setAttributes(lp);
    }

    public static void showVersionControlDialog(Context context,
                                                @NonNull String latestVersion,
                                                @NonNull String describe,
                                                @NonNull String pubTime,//更新时间
                                                CommitCallBack backListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version_control, null);
        TextView tvLatest = view.findViewById(R.id.tv_latest_version);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        TextView tvPubTime = view.findViewById(R.id.tv_pub_time);
        TextView tvUpdate = view.findViewById(R.id.tv_update);
        // Empty or null values keep the layout's placeholder text instead of clearing it.
        if (!StringUtils.isEmptyString(latestVersion)) {
            tvLatest.setText(latestVersion);
        }
        if (!StringUtils.isEmptyString(describe)) {
            tvDescribe.setText(describe);
        }
        if (!StringUtils.isEmptyString(pubTime)) {
            tvPubTime.setText(pubTime);
        }

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                backListener.onClickCommit();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        // Neither back nor outside taps close this dialog; only the update button does.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        int phoneW = SizeUtil.getPhoneWidth(context);
        int dimenRealW = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        // Clamp the width to the screen. For example, a 1000 px dimen on a 720 px screen with a 20
        // px gap gives 720 - 2 * 20 = 680 px.
        if (dimenRealW > phoneW) {
            dimenRealW = phoneW - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2;
        }
        lp.width = dimenRealW; // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Single-action callback used by the update, payment notice and withdrawal dialogs.
     */
    public interface CommitCallBack {
        void onClickCommit();
    }

    /**
     * 付费公告弹窗
     */
    public static void showVipPaymentDesDialog(Context context, Bitmap bitmap, CommitCallBack back) {
        //如果正在显示，不重复显示
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        //activity结束的时候，也不显示
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        mDialog = new Dialog(context, R.style.transdialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_homepage_announcement, null);
        TextView tvTitle = dialogView.findViewById(R.id.tvHomepageAnnouncementTitle);
        TextView tvConfirm = dialogView.findViewById(R.id.tvHomepageAnnouncementConfirm);
        ImageView ivContent = dialogView.findViewById(R.id.ivHomepageAnnouncementContent);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("蔚来一起学·付费公告");
        ivContent.setImageBitmap(bitmap);
        tvConfirm.setText("确定");
        tvConfirm.setBackgroundResource(R.drawable.bg_003_angle_2);
        tvConfirm.setEnabled(true);
        tvConfirm.setOnClickListener(v -> {
            mDialog.dismiss();
            if (back != null) {
                back.onClickCommit();
            }
        });
        mDialog.setContentView(dialogView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public static void showWithDrawalsPresentationDialog(Context context, CommitCallBack back) {
        // Unlike the guarded methods, an already showing dialog is closed and replaced rather than
        // skipped.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);
        com.tencent.smtt.sdk.WebView webView = view.findViewById(R.id.webView);
        TextView tvConfirm = view.findViewById(R.id.btn_confirm);
        WebSettings webSettings = webView.getSettings();
        // 设置此参数，可以自动缩放网页到适合WebView的大小 非常关键
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(false);
        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
        webSettings.setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Pins page text at 100% so the fixed dialog size still fits the content.
        webSettings.setTextZoom((int) 100);
        webView.loadUrl("file:///android_asset/withdrawalExplain.html");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                back.onClickCommit();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标

        int phoneH = SizeUtil.getPhoneHeight(context);
        int phoneW = SizeUtil.getPhoneWidth(context);
        int dimenRealW = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_withdrals);
        // Width and height are clamped separately. Height falls back to the screen height minus
        // twice the vertical padding dimen when the dimen is taller than the screen.
        if (dimenRealW > phoneW) {
            dimenRealW = phoneW - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2;
        }

        int dimenRealH = context.getResources().getDimensionPixelSize(R.dimen.dlg_h_withdrals);
        if (dimenRealH > phoneH) {
            dimenRealH = phoneH - context.getResources().getDimensionPixelSize(R.dimen.dlg_padding_h_withdrals) * 2;
        }
        lp.width = dimenRealW; // 宽度
        lp.height = dimenRealH; // 高度

        dialogWindow.setAttributes(lp);
        // The rounded background is set on the window after its size is applied.
        dialogWindow.setBackgroundDrawableResource(R.drawable.bg_001_angle_4);
    }

    /**
     * Same page as showWithDrawalsPresentationDialog, closed with the close icon. This method does
     * not dismiss a dialog that is already showing, and it leaves the height to the layout.
     */
    public static void showWithDrawalsPresentationHintDialog(Context context, CommitCallBack back) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_webview_can_close, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        WebView webView = view.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(false);
        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
        webSettings.setDomStorageEnabled(true);
        // Scrollbars stay on here because the height is not clamped and the page may scroll.
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webSettings.setTextZoom((int) 100);
        webView.loadUrl("file:///android_asset/withdrawalExplain.html");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                back.onClickCommit();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标

        int phoneW = SizeUtil.getPhoneWidth(context);
        int dimenRealW = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_withdrals);
        if (dimenRealW > phoneW) {
            dimenRealW = phoneW - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2;
        }

        lp.width = dimenRealW; // 宽度

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.drawable.bg_001_angle_4);
    }
}
