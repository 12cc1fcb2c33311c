package com.brarerio.android.vgbox.util;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.widget.MaxTextNormalLengthFilter;

public class DialogUtil {
    public static Dialog mDialog;

    public interface RefuseCallBack {
        void onLeftClick();

        void onRightClick(boolean isReportChecked);
    }

    public interface CommonHintCallBack {
        void onLeftClick();

        void onRightClick();
    }

    public interface CommonHintCallBack2 {
        void onLeftClick();

        void onRightClick(String resumeDate);
    }

    public interface OnSelectItemCallback {
        void onSelectValue(String value);
    }


    // "00" and "01" are the two punch-in modes; the current one is read from preferences
    public static void showPunchInModeSelectDialog(Context context, final OnSelectItemCallback callback) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        boolean isModeOne = "00".equals((String) PreferenceUtil.get("PunchInMode", "00"));
        mDialog = new Dialog(context, R.style.transdialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_punch_in_mode, null);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        final LinearLayout ll_selection_one = (LinearLayout) view.findViewById(R.id.ll_selection_one);
        final LinearLayout ll_selection_two = (LinearLayout) view.findViewById(R.id.ll_selection_two);
        ll_selection_one.setSelected(isModeOne);
        ll_selection_two.setSelected(!isModeOne);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callback.onSelectValue(ll_selection_one.isSelected() ? "00" : "01");
            }
        });
        ll_selection_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_selection_one.isSelected()) {
                    return;
                }
                ll_selection_one.setSelected(true);
                ll_selection_two.setSelected(false);
            }
        });
        ll_selection_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_selection_two.isSelected()) {
                    return;
                }
                ll_selection_one.setSelected(false);
                ll_selection_two.setSelected(true);
            }
        });
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = ViewUtils.dp2px(context, 350);
        params.width = ViewUtils.dp2px(context, 310);
        mDialog.getWindow().setAttributes(params);
    }

    public static void showReeditHintDialog(Context context, final CommonHintCallBack callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reedit_hint, null);
        TextView tv_update_content_only = (TextView) view.findViewById(R.id.tv_update_content_only);
        TextView tv_re_publish = (TextView) view.findViewById(R.id.tv_re_publish);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        tv_update_content_only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dissmiss();
                callback.onLeftClick();
            }
        });
        tv_re_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callback.onRightClick();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public static void showRefuseDialog(Context context, String title, String rightText, String leftText, final RefuseCallBack callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_are_tou_sure_new_red, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final CheckBox cb_report = (CheckBox) view.findViewById(R.id.cb_report);
        tv_content.setText(title);
        tv_cancel.setText(leftText);
        tv_sure.setText(rightText);
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.onLeftClick();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.onRightClick(cb_report.isChecked());
            }
        });
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        int phoneWidth = SizeUtil.getPhoneWidth(context);
        int dlgWidth = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        lp.width = dlgWidth > phoneWidth ? phoneWidth - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2 : dlgWidth;
        lp.alpha = 1.0f;
        mWindow.setAttributes(lp);
    }

    public static void showRefuseNoCheckBoxDialog(Context context, String title, String rightText, String leftText, final RefuseCallBack callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_are_tou_sure_new_red, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final TextView tv_report = (TextView) view.findViewById(R.id.tv_report);
        final CheckBox cb_report = (CheckBox) view.findViewById(R.id.cb_report);
        tv_report.setVisibility(View.GONE);
        cb_report.setVisibility(View.GONE);
        tv_content.setText(title);
        tv_cancel.setText(leftText);
        tv_sure.setText(rightText);
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.onLeftClick();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.onRightClick(false);
            }
        });
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        int phoneWidth = SizeUtil.getPhoneWidth(context);
        int dlgWidth = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        lp.width = dlgWidth > phoneWidth ? phoneWidth - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2 : dlgWidth;
        lp.alpha = 1.0f;
        mWindow.setAttributes(lp);
    }

    public static void showRegisterHintDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_register_hint, null);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.show();
    }


    public interface showordertwoCallBack2 {
        void callPhone(String phone);

        void showcopydialog(String number);

        void onCheckBoxClick(boolean disChecked, TextView major_notify);

        void addEditeChanged(EditText num, EditText msg, TextView commit, boolean disChecked, ImageView img_close, TextView major_notify);

        void addEditeChanged(EditText num, EditText msg, TextView commit);

        void commitClick(EditText num, EditText msg, boolean disChecked);
    }

    public static void showRelationDialog2(final Context context, final OrgDetailBean data, String major_notify, String phonenum,
                                           String nextstr, String qqstr, String wxstr, final showordertwoCallBack2 callback) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_two, null);
        TextView tv_last_login = (TextView) view.findViewById(R.id.tv_last_login);
        TextView tv_qq = (TextView) view.findViewById(R.id.tv_qq);
        TextView tv_weixin = (TextView) view.findViewById(R.id.tv_weixin);
        LinearLayout ll_select = (LinearLayout) view.findViewById(R.id.ll_select);
        final EditText et_phone = (EditText) view.findViewById(R.id.et_phone);
        final ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        final EditText et_blog = (EditText) view.findViewById(R.id.et_blog);
        final ImageView img_accept = (ImageView) view.findViewById(R.id.img_accept);
        final TextView tv_accept = (TextView) view.findViewById(R.id.tv_accept);
        final TextView tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        final boolean[] disChecked = {true};
        final TextView tv_call_phone = (TextView) view.findViewById(R.id.tv_call_phone);
        final TextView tv_copy_weixin = (TextView) view.findViewById(R.id.tv_copy_weixin);
        tv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.info.rbiphone)) {
                    callback.callPhone(data.info.rbiphone);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), "暂无电话");
                }
            }
        });
        tv_copy_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.info.wsid)) {
                    callback.showcopydialog(data.info.wsid);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), "暂无微信");
                }
            }
        });
        tv_last_login.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(data.info.rbiphone)) {
                    callback.showcopydialog(data.info.rbiphone);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), "暂无电话");
                }
                return true;
            }
        });
        img_accept.setImageResource(R.mipmap.select);
        et_blog.setFilters(new InputFilter[]{new MaxTextNormalLengthFilter(context, 200)});
        et_blog.requestFocus();
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disChecked[0] = !disChecked[0];
                if (disChecked[0]) {
                    img_accept.setImageResource(R.mipmap.select);
                } else {
                    img_accept.setImageResource(R.mipmap.notselect);
                }
                callback.onCheckBoxClick(disChecked[0], tv_accept);
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                callback.addEditeChanged(et_phone, et_blog, tv_commit, disChecked[0], img_close, tv_accept);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                callback.addEditeChanged(et_phone, et_blog, tv_commit, disChecked[0], img_close, tv_accept);
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.addEditeChanged(et_phone, et_blog, tv_commit, disChecked[0], img_close, tv_accept);
            }
        });
        if (!TextUtils.isEmpty(phonenum)) {
            et_phone.setText(phonenum);
            et_phone.setSelection(et_phone.getText().toString().length());
            img_close.setVisibility(View.VISIBLE);
            tv_accept.setText("接受电话回访（号码仅该机构可见）");
        } else {
            img_close.setVisibility(View.INVISIBLE);
        }
        et_blog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                callback.addEditeChanged(et_blog, et_phone, tv_commit);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                callback.addEditeChanged(et_blog, et_phone, tv_commit);
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.addEditeChanged(et_blog, et_phone, tv_commit);
            }
        });
        tv_last_login.setText(nextstr);
        tv_qq.setText(qqstr);
        tv_weixin.setText(wxstr);
        if (phonenum != null && phonenum.length() != 0) {
            et_phone.setText(phonenum);
            et_phone.setSelection(et_phone.length());
        }
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("");
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.commitClick(et_phone, et_blog, disChecked[0]);
            }
        });
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
    }

    public static void showResumeCourseDialog(final Context context, final String chargetype, final String tv_commitStartDate, String start, final String resumeDate, final CommonHintCallBack2 callback) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        mDialog = new Dialog(context, R.style.transdialog);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_resume_course, null);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        final RelativeLayout rl_resume_date = (RelativeLayout) view.findViewById(R.id.rl_resume_date);
        final TextView tv_resume_date = (TextView) view.findViewById(R.id.tv_resume_date);
        final TextView tv_validity_date = (TextView) view.findViewById(R.id.tv_validity_date);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_content.setVisibility(CommonUtil.isOnSchedule(chargetype) ? View.VISIBLE : View.GONE);
        tv_title.setText(CommonUtil.isOnSchedule(chargetype) ? "按期" : "复课");
        rl_resume_date.setVisibility(CommonUtil.isOnSchedule(chargetype) ? View.GONE : View.VISIBLE);
        tv_resume_date.setText(TimeUtil.getBuryPointTime());
        long distanceDays = TimeUtil.getDistanceDays(tv_commitStartDate, TimeUtil.getBuryPointTime());
        tv_validity_date.setVisibility(CommonUtil.isOnSchedule (chargetype) ? View.GONE : distanceDays > 0 ? View.VISIBLE : View.GONE);
        if (TimeUtil.getCompareDays(tv_commitStartDate, resumeDate) == 0) {
            if (distanceDays > 0) {
                if (!StringUtils.isEmptyString(resumeDate)) {
                    if (CommonUtil.isOnHour(chargetype)) {
                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长0天，延长后为<font color='#FF9700'>" + tv_resume_date.getText().toString() + "</font>"));
                    } else if (CommonUtil.isOnTime (chargetype)) {
                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长0天，延长后为" + start + "至<font color='#FF9700'>" + tv_resume_date.getText().toString() + "</font>"));
                    }
                } else {
                    tv_validity_date.setText("已停课" + distanceDays + "天");
                }
            }
        } else if (TimeUtil.getCompareDays(tv_commitStartDate, resumeDate) > 0) {
            if (distanceDays > 0) {
                if (!StringUtils.isEmptyString(resumeDate)) {
                    if (CommonUtil.isOnHour (chargetype)) {
                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长0天，延长后为<font color='#FF9700'>" + resumeDate + "</font>"));
                    } else if (CommonUtil.isOnTime (chargetype)) {
                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长0天，延长后为" + start + "至<font color='#FF9700'>" + resumeDate + "</font>"));
                    }
                } else {
                    tv_validity_date.setText("已停课" + distanceDays + "天");
                }
            }
        } else {
            if (distanceDays > 0) {
                if (!StringUtils.isEmptyString(resumeDate)) {
                    if (CommonUtil.isOnHour (chargetype)) {
                        int days = (int) (TimeUtil.getDistanceDays(tv_resume_date.getText().toString(), TimeUtil.getBuryPointTime()) + distanceDays);
                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长" + distanceDays + "天，延长后为<font color='#FF9700'>" + TimeUtil.addTimeday(resumeDate, "yyyy-MM-dd",
                                days) + "</font>"));
                    } else if (CommonUtil.isOnTime (chargetype)) {
                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长" + distanceDays + "天，延长后为" + start + "至<font color='#FF9700'>" + TimeUtil.addTimeday(resumeDate, "yyyy-MM-dd",
                                (int) distanceDays) + "</font>"));
                    }
                } else {
                    tv_validity_date.setText("已停课" + distanceDays + "天");
                }
            }
        }
        rl_resume_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isOnSchedule (chargetype))
                    return;
                DateInfoBean dateInfoBean = TimeUtil.getYMDFromDate(tv_resume_date.getText().toString());
                DateBeanPick timeDialog;
                timeDialog = new DateBeanPick(context, dateInfoBean, TimeUtil.DATE_BEAN_DAY);
                timeDialog.setTextView(tv_resume_date);
                timeDialog.show();
                timeDialog.setOnClickListener(new DateBeanPick.OnClickListener() {
                    @Override
                    public void onClick(String s, DateBeanPick pick) {
                        long distanceDays = TimeUtil.getDistanceDays(tv_commitStartDate, TimeUtil.getBuryPointTime());
                        tv_resume_date.setText(s);
                        if (TimeUtil.getCompareDays(tv_commitStartDate, s) == 0) {
                            if (distanceDays > 0) {
                                if (!StringUtils.isEmptyString(resumeDate)) {
                                    if (CommonUtil.isOnHour (chargetype)) {
                                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长0天，延长后为<font color='#FF9700'>" + tv_resume_date.getText().toString() + "</font>"));
                                    } else if (CommonUtil.isOnTime (chargetype)) {
                                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长0天，延长后为" + start + "至<font color='#FF9700'>" + tv_resume_date.getText().toString() + "</font>"));
                                    }
                                } else {
                                    tv_validity_date.setText("已停课" + distanceDays + "天");
                                }
                            }
                        } else if (TimeUtil.getCompareDays(tv_commitStartDate, s) > 0) {
                            if (distanceDays > 0) {
                                if (!StringUtils.isEmptyString(resumeDate)) {
                                    if (CommonUtil.isOnHour (chargetype)) {
                                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长0天，延长后为<font color='#FF9700'>" + s + "</font>"));
                                    } else if (CommonUtil.isOnTime (chargetype)) {
                                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长0天，延长后为" + start + "至<font color='#FF9700'>" + s + "</font>"));
                                    }
                                } else {
                                    tv_validity_date.setText("已停课" + distanceDays + "天");
                                }
                            }
                        } else {
                            if (distanceDays > 0) {
                                int days = (int) distanceDays + (int) TimeUtil.getDistanceDays(s, TimeUtil.getBuryPointTime());
                                if (!StringUtils.isEmptyString(resumeDate)) {
                                    if (CommonUtil.isOnHour (chargetype)) {

                                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长" + days + "天，延长后为<font color='#FF9700'>" + TimeUtil.addTimeday(resumeDate, "yyyy-MM-dd",
                                                days) + "</font>"));
                                    } else if (CommonUtil.isOnTime(chargetype)) {
                                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长" + days + "天，延长后为" + start + "至<font color='#FF9700'>" + TimeUtil.addTimeday(resumeDate, "yyyy-MM-dd",
                                                (int) days) + "</font>"));
                                    }
                                } else {
                                    tv_validity_date.setText("已停课" + distanceDays + "天");
                                }
                            }
                        }
                        pick.dismiss();
                    }
                });
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callback.onLeftClick();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isOnSchedule (chargetype) && TextUtils.isEmpty(tv_resume_date.getText().toString())) {
                    ToastUtil.toastCenter(context, "请选择复课日期");
                } else {
                    mDialog.dismiss();
                    callback.onRightClick(tv_resume_date.getText().toString().trim());
                }
            }
        });
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        final WindowManager.LayoutParams params = window
                .getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewUtils.dp2px(context,320);
        window.setAttributes(params);
    }

}
