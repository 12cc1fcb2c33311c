package com.brarerio.android.vgbox.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student.SelectClassAdapter;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.voice.RecorderButton;
import java.util.Arrays;

/**
 * Static helpers that build and show the app's dialogs. Most of them keep the dialog they create
 * in mDialog, so only the most recently created one is reachable from here.
 */
public class DialogUtil{

    static String cachedValue;

    /**
     * Every show method except showCallDialog and showCommitSuccesDialog assigns a new Dialog here
     * and replaces the previous reference. Click handlers read this field when they are clicked,
     * not when they are built, so they act on whatever dialog it holds at that moment.
     */
    public static Dialog mDialog;

    public interface ShowCommitSuccesCallBack{
        void commit();
    }

    public interface OnSelectItemCallback{
        void onSelectValue(String value);
    }

    public interface CommitCallBack {
        void onClickCommit();
    }
    public interface AssignHomeworkClickListener {
        void onAddImgClick(View view);
        void onAddVideoClick(View view);
        void onAddLinkClick(View view);
        void onRecorderFinish(float secondTime, String filePath);
        void onUploadRecording(View view);
    }
    /**
     * Bottom sheet with five actions. Each action dismisses the sheet before calling the listener,
     * so a listener that opens another dialog from this class does so after this one has closed.
     * Cancel only dismisses and never calls the listener.
     */
    public static void showAssignHomeworkDialog(Context context, final AssignHomeworkClickListener listener){
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_assign_homework,null);
        RelativeLayout rlImg = (RelativeLayout)view.findViewById(R.id.rl_select_image);
        RelativeLayout rlVideo = (RelativeLayout)view.findViewById(R.id.rl_select_video);
        RelativeLayout rlLink = (RelativeLayout)view.findViewById(R.id.rl_add_link);
        RecorderButton recorderButton = (RecorderButton)view.findViewById(R.id.record_button);
        RelativeLayout rlPlayRecord = (RelativeLayout)view.findViewById(R.id.rl_upload_recording);
        RelativeLayout rlCancel = (RelativeLayout)view.findViewById(R.id.rl_cancel);
        rlImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onAddImgClick(v);
            }
        });
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onAddVideoClick(v);
            }
        });
        rlLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onAddLinkClick(v);
            }
        });
        // Finishing a recording also closes the sheet. The duration and file path are passed from
        // the recorder button to the listener unchanged.
        recorderButton.setAudioRecordFinishListener(new RecorderButton.OnAudioRecordFinishListener() {
            @Override
            public void finish(float secondTime, String filePath) {
                mDialog.dismiss();
                listener.onRecorderFinish(secondTime, filePath);
            }
        });
        rlPlayRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onUploadRecording(v);
            }
        });
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The dialog is created after the listeners are attached. This works because the listeners
        // read mDialog only when clicked.
        mDialog=new Dialog(context, R.style.Theme_Transparent);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        Window window = mDialog.getWindow();
        // BOTTOM gravity with MATCH_PARENT width makes the sheet span the bottom edge. The
        // attributes are applied by setAttributes before show().
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width= ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        //去除dialog2边到边
        window.getDecorView().setPadding(0,0,0,0);

        window.setAttributes(wl);
        mDialog.show();
    }

    public interface CommonHintCallBack{
        void onRightClick();//确定
        void onLeftClick();//取消
    }
    public interface onCallPhoneClick{
        void onCallPhone();
    }

    /**
     * 拨打电话dilog
     * @param context
     * @param content
     */
    public static void showCallDialog(final Activity activity,final Context context, String content, final onCallPhoneClick callback){
        // Without CALL_PHONE this only requests the permission, with request code 1, and shows
        // nothing. The caller has to invoke it again after the grant. With the permission, content
        // is split on ';' into separate numbers.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE},1);
        } else {
            final String[] numbers = content.split(";");
            // With several numbers, the user picks one from a list and that number is dialed. A
            // single number, including empty content (which splits into one empty string), gets a
            // yes/no prompt instead.
            if (numbers.length > 1) {
                DropUpListDialog dialog = new DropUpListDialog(context, R.style.transdialog);
                dialog.setTvTitleVisibility(View.GONE);
                dialog.addViews(Arrays.asList(numbers), new int[0]);
                dialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
                    @Override
                    public void onClick(int position, String text) {
                        // callback may be null. It fires only after a call has been started for
                        // the tapped number.
                        CommonUtil.doCallPhone(numbers[position], context);
                        if(callback!=null)
                            callback.onCallPhone();
                    }
                });
                dialog.show();
            } else {
                // The prompt shows the whole content string. numbers[0] is that content without
                // any trailing ';' characters, because split drops trailing empty parts.
                String hint = "即将拨打" + content;
                showConcernDialog(context, hint, "确认", "取消", new CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        CommonUtil.doCallPhone(numbers[0],context);
                        if(callback!=null)
                            callback.onCallPhone();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
        }
    }

    /**
     * 班级选择弹窗
     * @param context
     * @param adapter
     * @param callBack
     */
    public static void showClassDialog(Context context
            , SelectClassAdapter adapter, final CommonHintCallBack callBack) {
        // Class picker with cancel and confirm buttons. Both buttons call callBack before
        // dismissing, so callBack must not be null.
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_select_class,null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setVisibility(View.GONE);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvSure.setSelected(true);
        tvSure.setEnabled(true);

        mDialog=new Dialog(context, R.style.Theme_Transparent);
        mDialog.setContentView(view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onLeftClick();
                mDialog.dismiss();
            }
        });
        ListView lvClass = (ListView) view.findViewById(R.id.lv_class);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onRightClick();
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lvClass.getLayoutParams();
        // From seven items up, the list height is capped at 288 dp minus 28 sp and the list
        // scrolls. Below seven, it wraps its rows. For example, if both conversions scale by 2,
        // the cap is 576 - 56 = 520 px.
        if (adapter.getCount() >=7){
            layoutParams.height = SizeUtil.dip2px(context, 288)-SizeUtil.sp2px(context,28.0f);
            layoutParams.width = SizeUtil.dip2px(context, 250);
        }else {
            layoutParams.height =ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = SizeUtil.dip2px(context, 250);

        }
        // The 250 dp list is centered inside the 300 dp window set below.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        lvClass.setAdapter(adapter);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width=SizeUtil.dip2px(context,300);
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);


        mDialog.show();
    }



    //结束课程选项弹窗，勾选时回传"00"，否则回传"01"
    public static void showClassEndCourseDialog(final Context context, final OnSelectItemCallback callback){
        // Does nothing while a tracked dialog is still showing or while the context is finishing,
        // so repeated taps open only one dialog.
        if(mDialog!=null && mDialog.isShowing())
            return;
        if(ContextUtils.isContextFinishing(context))
            return;
        mDialog=new Dialog(context, R.style.transdialog);
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_class_endcourse,null);
        TextView tvLeftBtn = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRightBtn = (TextView) view.findViewById(R.id.tv_right);
        final LinearLayout view_selection = view.findViewById(R.id.ll_selection);

        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Returns "00" when the option is ticked and "01" otherwise. The ticked state is
                // kept only in the view's selected flag, which the option toggles on each tap.
                callback.onSelectValue(view_selection.isSelected()?"00":"01");
            }
        });

        view_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_selection.setSelected(!view_selection.isSelected());
            }
        });


        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

        // The size is applied after show(): 320 x 248 dp, centered.
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.gravity= Gravity.CENTER;
        attributes.height = ViewUtils.dp2px(context,248);
        attributes.width= ViewUtils.dp2px(context,320);

        mDialog.getWindow().setAttributes(attributes);
    }

    /**
     * 确认弹窗，内容超过一行时左侧排版
     * @param context
     * @param title
     * @param hintContent
     * @param rightBtnStr
     * @param textColors
     * @param commitCallback
     */
    public static void showComfirmDialog(Context context, @NonNull String title, @NonNull String hintContent
            , @NonNull String rightBtnStr, int [] textColors,
                        final CommitCallBack commitCallback){
        // textColors holds color resource ids by position: 0 title, 1 content, 3 right button.
        // Index 2 is not read here, but the array still needs at least four entries. A zero entry
        // keeps the default color. Title, content and button text are only set when they are
        // non-null.
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_commit_hint,null);
        TextView tvTitle = (TextView) view.findViewById(R.id.ch_tv_title);
        final TextView tvContent = (TextView) view.findViewById(R.id.ch_tv_content);
        TextView rightBtn = (TextView) view.findViewById(R.id.ch_btn_right);
        LinearLayout rightAreaLinearLayout = (LinearLayout) view.findViewById(R.id.ll_right);

        if (title!=null){
            tvTitle.setText(title);
        }

        if (hintContent!=null){
            tvContent.setText(hintContent);
        }

        if (rightBtnStr!=null){
            rightBtn.setText(rightBtnStr);
        }

        if (textColors!=null){
            tvTitle.setTextColor(ContextCompat.getColor(context,(textColors[0]!=0)?textColors[0]:R.color.weilai_color_101));
            tvContent.setTextColor(ContextCompat.getColor(context,(textColors[1]!=0)?textColors[1]:R.color.weilai_color_101));
            rightBtn.setTextColor(ContextCompat.getColor(context,(textColors[3])!=0?textColors[3]:R.color.weilai_color_003));
        }

        // Dismisses before calling back. showCommitDialog calls back first.
        rightAreaLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                commitCallback.onClickCommit();
            }
        });

        mDialog=new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);

        mDialog.show();

        //布局完成后再判断内容行数,大于一行左侧排版
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // getLineCount only reflects the real text once layout has run, which is why this
                // check runs in a Runnable posted after show().
                if(tvContent.getLineCount()>1){
                    tvContent.setGravity(Gravity.LEFT);
                }else{
                    tvContent.setGravity(Gravity.CENTER);
                }
            }
        });

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        int sw = SizeUtil.getPhoneWidth(context);
        // The width is clamped to the screen. If the dimension is wider than the screen, the width
        // becomes the screen width minus two listview_inner_gap margins. For example, 900 px on a
        // 720 px screen with a 24 px gap gives 672 px.
        if(width>sw){
            width = sw-context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap)*2;
        }

        lp.width = width;

        window.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        lp.x =0;
        lp.y = 0;
        window.setAttributes(lp);

    }


    /**
     * 自定义Dialog布局，仅提供显示内容
     * @param context
     * @param hintContent
     * @param commitCallback
     */
    public static void showCommitDialog(Context context, @NonNull String title, @NonNull String hintContent
            , @NonNull String rightBtnStr, int [] textColors,
                        final CommitCallBack commitCallback){

        // Same layout and textColors indices as showComfirmDialog. Back and outside touch cannot
        // cancel it, so the right button is the only way out. That button calls back before
        // dismissing, and commitCallback must not be null.
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_commit_hint,null);
        TextView tvTitle = (TextView) view.findViewById(R.id.ch_tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.ch_tv_content);
        TextView rightBtn = (TextView) view.findViewById(R.id.ch_btn_right);
        LinearLayout rightAreaLinearLayout = (LinearLayout) view.findViewById(R.id.ll_right);

        if (title!=null){
            tvTitle.setText(title);
        }

        if (hintContent!=null){
            tvContent.setText(hintContent);
        }

        if (rightBtnStr!=null){
            rightBtn.setText(rightBtnStr);
        }

        if (textColors!=null){
            tvTitle.setTextColor(ContextCompat.getColor(context,(textColors[0]!=0)?textColors[0]:R.color.weilai_color_101));
            tvContent.setTextColor(ContextCompat.getColor(context,(textColors[1]!=0)?textColors[1]:R.color.weilai_color_101));
            rightBtn.setTextColor(ContextCompat.getColor(context,(textColors[3])!=0?textColors[3]:R.color.weilai_color_003));
        }

        rightAreaLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitCallback.onClickCommit();
                dissmiss();
            }
        });

        mDialog=new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);

        //判断内容长度,大于一行左侧排版
        if(tvContent.getLineCount()>1){
            tvContent.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        }else{
            tvContent.setGravity(Gravity.CENTER);
        }
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 带关闭按钮的提交弹窗
     * @param context
     * @param hintContent
     * @param rightBtnStr
     * @param textColors
     * @param callback
     */
    public static void showCommitWithCloseDialog(Context context, @NonNull String title, @NonNull String hintContent
            , @NonNull String rightBtnStr, int [] textColors,
                                        final CommitCallBack callback){

        // Like showCommitDialog, but with a close icon that dismisses without calling back. The
        // right button calls back first and then dismisses.
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_commit_hint,null);
        TextView tvTitle = (TextView) view.findViewById(R.id.ch_tv_title);
        ImageView img_close = (ImageView)view.findViewById(R.id.img_close);
        TextView tvContent = (TextView) view.findViewById(R.id.ch_tv_content);
        TextView rightBtn = (TextView) view.findViewById(R.id.ch_btn_right);
        LinearLayout rightAreaLinearLayout = (LinearLayout) view.findViewById(R.id.ll_right);

        if (title!=null){
            tvTitle.setText(title);
        }

        if (hintContent!=null){
            tvContent.setText(hintContent);
        }

        if (rightBtnStr!=null){
            rightBtn.setText(rightBtnStr);
        }

        if (textColors!=null){
            tvTitle.setTextColor(ContextCompat.getColor(context,(textColors[0]!=0)?textColors[0]:R.color.weilai_color_101));
            tvContent.setTextColor(ContextCompat.getColor(context,(textColors[1]!=0)?textColors[1]:R.color.weilai_color_101));
            rightBtn.setTextColor(ContextCompat.getColor(context,(textColors[3])!=0?textColors[3]:R.color.weilai_color_003));
        }
        img_close.setVisibility(View.VISIBLE);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });


        rightAreaLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickCommit();
                dissmiss();
            }
        });

        mDialog=new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);

        //判断内容长度,大于一行左侧排版
        if(tvContent.getLineCount()>1){
            tvContent.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        }else{
            tvContent.setGravity(Gravity.CENTER);
        }
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /*
    * 提交成功展示弹窗
    * */
    public static void showCommitSuccesDialog(Context context, int res, String tip, String tip2, String btn, final ShowCommitSuccesCallBack callback){
        // Uses a local dialog, not mDialog, so it neither replaces the shared reference nor gets
        // closed through it. It returns early while the context is finishing. Back and outside
        // touch cannot cancel it; only the button closes it and then calls commit, so callback
        // must not be null.
        if(ContextUtils.isContextFinishing(context))
            return;
        final Dialog dialog=new Dialog(context, R.style.transdialog);
        View view= LayoutInflater.from(context).inflate(R.layout.dialig_commit_succend,null);
        ImageView img_succes = (ImageView)view.findViewById(R.id.img_succes);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
        TextView tv_commit = (TextView)view.findViewById(R.id.tv_commit);
        img_succes.setImageResource(res);
        tv_title.setText(tip);
        tv_content.setText(tip2);
        tv_commit.setText(btn);

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.commit();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity= Gravity.CENTER;
        attributes.height = ViewUtils.dp2px(context,250);
        attributes.width= ViewUtils.dp2px(context,300);

        dialog.getWindow().setAttributes(attributes);

    }

    /**
     * 通用弹窗，标题为空时隐藏标题，左侧按钮文字为空时隐藏左侧按钮
     * @param context
     * @param title
     * @param content
     * @param leftBtnStr
     * @param rightBtnStr
     * @param textColors
     * @param callBack
     */
    public static void showCommonDialog(final Context context, String title, String content, String leftBtnStr,
            String rightBtnStr, int [] textColors, final CommonHintCallBack callBack){
        // Does nothing while a tracked dialog is showing or while the context is finishing. A null
        // or empty title hides the title and raises the content size from 15 sp to 17 sp. A null
        // or empty left label hides the left button together with its vertical divider.
        if(mDialog!=null && mDialog.isShowing())
            return;
        if(ContextUtils.isContextFinishing(context))
            return;
        mDialog=new Dialog(context, R.style.transdialog);
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_holiday_birthday_wishes,null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvLeftBtn = (TextView) view.findViewById(R.id.tv_left);
        View viewLineVertical = view.findViewById(R.id.view_line_vertical);
        TextView tvRightBtn = (TextView) view.findViewById(R.id.tv_right);

        tvTitle.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextUtils.isEmpty(title)?17.0f:15.0f);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeftBtn.setVisibility(TextUtils.isEmpty(leftBtnStr)?View.GONE:View.VISIBLE);
        tvLeftBtn.setText(leftBtnStr);
        viewLineVertical.setVisibility(!TextUtils.isEmpty(leftBtnStr)?View.VISIBLE:View.GONE);
        tvRightBtn.setText(rightBtnStr);

        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onLeftClick();
            }
        });

        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onRightClick();
            }
        });

        // All four indices are read here. Left falls back to weilai_color_101, right to
        // weilai_color_003.
        if (textColors!=null){
            tvTitle.setTextColor(ContextCompat.getColor(context,(textColors[0]!=0)?textColors[0]:R.color.weilai_color_101));
            tvContent.setTextColor(ContextCompat.getColor(context,(textColors[1]!=0)?textColors[1]:R.color.weilai_color_101));
            tvLeftBtn.setTextColor(ContextCompat.getColor(context,(textColors[2]!=0)?textColors[2]:R.color.weilai_color_101));
            tvRightBtn.setTextColor(ContextCompat.getColor(context,(textColors[3]!=0)?textColors[3]:R.color.weilai_color_003));
        }

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

        // Applied after show(): 320 dp wide, with the height wrapping the content.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity= Gravity.CENTER;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width= ViewUtils.dp2px(context,320);
        window.setAttributes(attributes);
    }

    /**
     * 通用提示弹窗，标题为空时不显示标题
     * @param context
     * @param title
     * @param hintContent
     * @param leftBtnStr
     * @param rightBtnStr
     * @param textColors
     * @param callBack
     */
    public static void showCommonHintDialog(Context context, @NonNull String title, @NonNull String hintContent
            , @NonNull String leftBtnStr, @NonNull String rightBtnStr, int [] textColors,
                        final CommonHintCallBack callBack){
        // The title is made visible and filled only when it is non-empty; otherwise it keeps the
        // layout's visibility. textColors[0] is not read, and the right button falls back to
        // weilai_color_101 here. Both button areas dismiss before calling back, so callBack must
        // not be null.
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_common_hint,null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView leftBtn = (TextView) view.findViewById(R.id.tv_btn_left);
        TextView rightBtn = (TextView) view.findViewById(R.id.tv_btn_right);
        LinearLayout leftAreaLinearLayout = (LinearLayout) view.findViewById(R.id.ll_left);
        LinearLayout rightAreaLinearLayout = (LinearLayout) view.findViewById(R.id.ll_right);

        tvContent.setText(hintContent);
        leftBtn.setText(leftBtnStr);
        rightBtn.setText(rightBtnStr);

        if (!StringUtils.isEmptyString(title)){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if (textColors!=null){
            tvContent.setTextColor(ContextCompat.getColor(context,(textColors[1]!=0)?textColors[1]:R.color.weilai_color_101));
            leftBtn.setTextColor(ContextCompat.getColor(context,(textColors[2]!=0)?textColors[2]:R.color.weilai_color_101));
            rightBtn.setTextColor(ContextCompat.getColor(context,(textColors[3]!=0)?textColors[3]:R.color.weilai_color_101));
        }

        leftAreaLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onLeftClick();
            }
        });

        rightAreaLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onRightClick();
            }
        });

        mDialog=new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * 带图标的通用提示弹窗
     * @param context
     * @param title
     * @param hintContent
     * @param leftBtnStr
     * @param rightBtnStr
     * @param textColors
     * @param callBack
     */
    public static void showCommonHintDialogWithIcon(Context context, @NonNull String title, @NonNull String hintContent
            , @NonNull String leftBtnStr, @NonNull String rightBtnStr, int [] textColors,
                        final CommonHintCallBack callBack){
        // The title is always set, even when empty. All four textColors entries are read, and each
        // falls back to weilai_color_101. Both button areas dismiss before calling back.
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_common_hint_with_icon,null);
        TextView tvTitle = (TextView) view.findViewById(R.id.ch_tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.ch_tv_content);
        TextView leftBtn = (TextView) view.findViewById(R.id.ch_btn_left);
        TextView rightBtn = (TextView) view.findViewById(R.id.ch_btn_right);
        LinearLayout leftAreaLinearLayout = (LinearLayout) view.findViewById(R.id.ll_left);
        LinearLayout rightAreaLinearLayout = (LinearLayout) view.findViewById(R.id.ll_right);

        tvTitle.setText(title);
        tvContent.setText(hintContent);
        leftBtn.setText(leftBtnStr);
        rightBtn.setText(rightBtnStr);

        if (textColors!=null){
            tvTitle.setTextColor(ContextCompat.getColor(context,(textColors[0]!=0)?textColors[0]:R.color.weilai_color_101));
            tvContent.setTextColor(ContextCompat.getColor(context,(textColors[1]!=0)?textColors[1]:R.color.weilai_color_101));
            leftBtn.setTextColor(ContextCompat.getColor(context,(textColors[2]!=0)?textColors[2]:R.color.weilai_color_101));
            rightBtn.setTextColor(ContextCompat.getColor(context,(textColors[3]!=0)?textColors[3]:R.color.weilai_color_101));
        }

        leftAreaLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onLeftClick();
            }
        });

        rightAreaLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onRightClick();
            }
        });

        mDialog=new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }
}
