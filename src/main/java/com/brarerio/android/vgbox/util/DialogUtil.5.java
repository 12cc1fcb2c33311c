package com.brarerio.android.vgbox.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.HomepageAnnouncementResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.ViewHolder;
import com.brarerio.android.vgbox.widget.ShadowDrawable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DialogUtil {
    public static Dialog mDialog;
    static String cachedValue, cachedLabel;
    //设置身份
    public interface ClickIdentyCallBack {
        public void onClickIndenty(int identity);
    }

    public interface OnGrowRecordFuncListener {
        void onClickItem(int position);
    }

    /**
     * 长已读/全部已读
     *
     * @param context
     * @param anchor
     * @param growRecordFuncListener
     */
    public static void showGrowRecordFuncPopupWindows(Context context, View anchor, OnGrowRecordFuncListener growRecordFuncListener) {
        View popupWindowView = View.inflate(context, R.layout.dialog_growth_record_func, null);
        //构造一个popupwindow
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout ll = popupWindowView.findViewById(R.id.ll_growth_record_func);
        ShadowDrawable.setShadowDrawable(ll,
                Color.parseColor("#3D5AFE"),
                SizeUtil.dip2px(context, 8),
                Color.parseColor("#66000000"),
                SizeUtil.dip2px(context, 10),
                0,
                0
        );
        popupWindow.setTouchable(true);
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size.
        // getMeasuredWidth() below needs this because the popup has not been laid out yet.
        popupWindow.getContentView().measure(0, 0);
        int dp = 12;
        // This right-aligns the popup 12 dp inside the anchor's right edge. For example, with
        // popup width 300 px, anchor width 100 px and 12 dp = 36 px, offsetX = -300 + (100 - 36) =
        // -236. The popup's right edge then lands 36 px left of the anchor's right edge.
        int offsetX = -popupWindow.getContentView().getMeasuredWidth() + (anchor.getWidth() - ViewUtils.dp2px(context, dp));

        //动画
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部消失
        popupWindow.setOutsideTouchable(true);
        // The negative y offset of 14 dp pulls the popup up over the anchor's bottom.
        popupWindow.showAsDropDown(anchor, offsetX, -ViewUtils.dp2px(context, 14));
        //全部已读
        TextView tv_already_read = popupWindowView.findViewById(R.id.tv_already_read);
        tv_already_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // growRecordFuncListener must be non-null. Position 0 is the only action this
                // popup offers, and it is reported before the popup closes.
                growRecordFuncListener.onClickItem(0);
                popupWindow.dismiss();
            }
        });
    }


    public static void showHomepageAnnouncementDialog(Context context, HomepageAnnouncementResponse.Data data, Bitmap bitmap, CommitCallBack callBack) {
        // mDialog is one static slot shared by every dialog method here. While a dialog held in it
        // is showing, this call returns without showing anything.
        if (mDialog != null && mDialog.isShowing())
            return;

        // A context the check reports as finishing is skipped, so no window is attached to a dying
        // activity.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        mDialog = new Dialog(context, R.style.transdialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_homepage_announcement, null);
        TextView tv_dialog_homepage_announcement_title = view.findViewById(R.id.tvHomepageAnnouncementTitle);
        TextView tv_dialog_homepage_announcement_confirm = view.findViewById(R.id.tvHomepageAnnouncementConfirm);
        ImageView iv_dialog_homepage_announcement_content = view.findViewById(R.id.ivHomepageAnnouncementContent);
        // A null or empty title hides the title view entirely rather than showing a blank line.
        if (TextUtils.isEmpty(data.getTitle())) {
            tv_dialog_homepage_announcement_title.setVisibility(View.GONE);
        } else {
            tv_dialog_homepage_announcement_title.setVisibility(View.VISIBLE);
            tv_dialog_homepage_announcement_title.setText(data.getTitle());
        }
        iv_dialog_homepage_announcement_content.setImageBitmap(bitmap);
        // The countdown length is getTime() plus one tick. For example, getTime() of 3 gives time
        // 4, so take(4) emits 0, 1, 2 and 3 at 1 s, 2 s, 3 s and 4 s. The button reads "text 3s",
        // "text 2s", "text 1s" and becomes enabled on the fourth tick. A getTime() of zero or less
        // gives time of 1 or less and skips the countdown.
        int time = data.getTime() + 1;
        // Until the first tick, one second after the dialog shows, the button keeps its layout
        // text and stays disabled.
        if (time > 1) {
            tv_dialog_homepage_announcement_confirm.setBackgroundResource(R.drawable.bg_102_angle_2);
            tv_dialog_homepage_announcement_confirm.setEnabled(false);
            Observable
                    .interval(1, 1, TimeUnit.SECONDS)
                    .take(time)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<Long>() {
                        @Override
                        public void onResult(Long aLong) {
                            // aLong runs from 0 to time - 1. Only the last emission enables the
                            // button, so the seconds shown count down from getTime() to 1.
                            if (aLong < time - 1) {
                                tv_dialog_homepage_announcement_confirm.setText(data.getButtontext() + " " + (time - 1 - aLong) + "s");
                            } else {
                                tv_dialog_homepage_announcement_confirm.setText(data.getButtontext());
                                tv_dialog_homepage_announcement_confirm.setBackgroundResource(R.drawable.bg_003_angle_2);
                                tv_dialog_homepage_announcement_confirm.setEnabled(true);
                            }
                        }
                    });
        } else {
            tv_dialog_homepage_announcement_confirm.setText(data.getButtontext());
            tv_dialog_homepage_announcement_confirm.setBackgroundResource(R.drawable.bg_003_angle_2);
            tv_dialog_homepage_announcement_confirm.setEnabled(true);
        }
        tv_dialog_homepage_announcement_confirm.setOnClickListener((v) -> {
            // mDialog is read when the button is clicked, so this dismisses whichever dialog the
            // field holds at that moment.
            mDialog.dismiss();
            if (callBack != null) {
                callBack.onClickCommit();
            }
        });
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by back or by an outside touch. The confirm button is the
        // only way to close it, so during the countdown the user has to wait.
        mDialog.setCancelable(false);
        mDialog.show();

        // The window attributes are changed after show(). setAttributes applies them to the window
        // that is already showing.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog fills the screen width and wraps its content height. The transdialog style
        // supplies the surroundings.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 务必显示dialog使用此方法，防止因context已经失效导致崩溃
     *
     * @param context
     * @param msg
     * @param title
     * @param icoDrawable
     * @param callBack
     */
    public static void showIKnowWithIconDialog(Context context, String msg, String title, int icoDrawable, final CommitCallBack callBack) {
        if (mDialog != null && mDialog.isShowing())
            return;

        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        mDialog = new Dialog(context, R.style.transdialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_iknow_with_icon, null);
        TextView tv_dialog_success = view.findViewById(R.id.tv_succes);
        TextView tv_dialog_title = view.findViewById(R.id.tv_title);
        ImageView iv_dialog = view.findViewById(R.id.img_remind);
        TextView tv_dialog_hint = view.findViewById(R.id.tv_hint1);
        // 0 means no icon was given, so the layout's default image stays.
        if (icoDrawable != 0) {
            iv_dialog.setImageResource(icoDrawable);
        }
        tv_dialog_title.setText(title);
        tv_dialog_hint.setText(msg);
        tv_dialog_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mDialog.dismiss();
                if (callBack != null) {
                    callBack.onClickCommit();
                }
            }
        });
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The width is fixed at 300 dp.
        lp.width = ViewUtils.dp2px(context, 300);
        dialogWindow.setAttributes(lp);
    }

    public interface CommitCallBack {

        void onClickCommit();
    }

    //设置身份对话框
    public static void showIdentifyDialog(final Context context, int position, final ClickIdentyCallBack callBack) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_change_identify, null);
        final RelativeLayout chairman = (RelativeLayout) view.findViewById(R.id.rl_org_indentify);
        final RelativeLayout normal = (RelativeLayout) view.findViewById(R.id.rl_normal);
        ImageView iv_close = (ImageView) view.findViewById(R.id.img_close);
        // Position 0 preselects the first option, and any other value preselects the second. The
        // callback reports 0 or 1 to match.
        if (position == 0) {
            chairman.setSelected(true);
        } else {
            normal.setSelected(true);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        chairman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chairman.setSelected(true);
                normal.setSelected(false);
                mDialog.dismiss();
                // callBack is called without a null check, so it must be non-null.
                callBack.onClickIndenty(0);
            }
        });

        normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chairman.setSelected(false);
                normal.setSelected(true);
                mDialog.dismiss();
                callBack.onClickIndenty(1);
            }
        });


        // This assigns the shared field without checking whether another dialog is showing. The
        // close and item listeners above read mDialog only at click time, so they act on whatever
        // it holds then.
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        // Cancelable and outside-touch settings are left at the Dialog defaults here, so back or
        // an outside touch can close it without any callback.
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        lp.width = SizeUtil.dip2px(context, 320);
        // Fixed size of 320 x 411 dp, centred with no x or y offset.
        lp.height = SizeUtil.dip2px(context, 411);
        dialogWindow.setAttributes(lp);


    }

    public interface OnTypeClickListener {
        void onClick(String type);
    }
    public interface OnIncomeRenewalTypeClickListener {
        void onConfirm(String type, String remind);
    }

    public interface OnPositionClickListener {
        void onClick(int position);
    }

    /**
     * 收入明细筛选
     *
     * @param context
     * @param view
     * @param type
     * @param list
     * @param onTypeClickListener
     */
    public static void showIncomeDetailFilterPopupWindow(Context context,View view,String type,List<String> list,OnTypeClickListener onTypeClickListener){
        // 一个自定义的布局，作为显示的内容
        View popupWindowView = View.inflate(context, R.layout.dialog_income_detail_filter_layout, null);
        //构造一个popupwindow
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view_shadow = popupWindowView.findViewById(R.id.view_shadow);
        TextView tv_clear = popupWindowView.findViewById(R.id.tv_clear);
        TextView tv_confirm = popupWindowView.findViewById(R.id.tv_confirm);
        RecyclerView rv = popupWindowView.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        IncomDetailFilterAdapter incomDetailFilterAdapter = new IncomDetailFilterAdapter(context, list);
        incomDetailFilterAdapter.setSelectType(type);
        rv.setAdapter(incomDetailFilterAdapter);
        if (rv.getLayoutParams() != null) {
            // The cast requires the RecyclerView's parent in the layout to be a LinearLayout. Any
            // other parent throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv.getLayoutParams();
            // The list height is fixed at 240 dp whatever the number of items, so longer lists
            // scroll.
            params.height = SizeUtil.dip2px(context, 240);
            rv.setLayoutParams(params);
        }
        // Tapping an item only changes the highlighted selection. Nothing is reported until
        // confirm.
        incomDetailFilterAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                incomDetailFilterAdapter.setSelectType(s);
                incomDetailFilterAdapter.notifyDataSetChanged();
            }
        });
        incomDetailFilterAdapter.notifyDataSetChanged();
        view_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear sets the selection to null, so a following confirm passes null to the
                // listener.
                incomDetailFilterAdapter.setSelectType(null);
                incomDetailFilterAdapter.notifyDataSetChanged();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onTypeClickListener must be non-null. It receives whatever the adapter holds as
                // the selection, which may be null.
                onTypeClickListener.onClick(incomDetailFilterAdapter.getSelectType());
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.getContentView().measure(0, 0);
        int offset = -SizeUtil.dip2px(context, 12);
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, offset, -ViewUtils.dp2px(context, 5));
    }

    /**
     * 收入明细类型
     *
     * @param context
     * @param view
     * @param type
     * @param list
     * @param onTypeClickListener
     */
    public static void showIncomeDetailPopupWindow(Context context, View view, String type, List<String> list, OnTypeClickListener onTypeClickListener) {
        // 一个自定义的布局，作为显示的内容
        View popupWindowView = View.inflate(context, R.layout.dialog_income_detail_type, null);
        //构造一个popupwindow
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout ll_content = popupWindowView.findViewById(R.id.ll_content);
        ShadowDrawable.setShadowDrawable(ll_content,
                Color.parseColor("#ffffff"),
                5,
                Color.parseColor("#33000000"),
                ViewUtils.dp2px(context, 8),
                0,
                2);
        RecyclerView rv = popupWindowView.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // Picking an item reports it and closes the popup at once. There is no confirm step,
        // unlike the filter popup.
        BaseRecyclerviewAdapter baseRecyclerviewAdapter = new BaseRecyclerviewAdapter(context, list) {

            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_income_detail_type;
            }

            @Override
            protected ViewHolder createViewHolder2(View view, int viewType) {
                return new BaseViewHolder<String>(view, this) {

                    TextView tv_type;

                    {
                        tv_type = view.findViewById(R.id.tv_type);

                    }

                    @Override
                    protected void refresh(List<String> list, int position) {
                        String aaType = list.get(position);
                        // List entries must be non-null, otherwise equals throws. A null type
                        // leaves every item unselected.
                        tv_type.setSelected(aaType.equals(type));
                        String aaTypeS = "";
                        String key = "" + aaType;
                        // Codes not listed here, including "04", leave the item text empty.
                        switch (key) {
                            case "00":
                                aaTypeS = "学员缴费";
                                break;
                            case "01":
                                aaTypeS = "学员续费";
                                break;
                            case "02":
                                aaTypeS = "拼团活动-退费";
                                break;
                            case "03":
                                aaTypeS = "学员缴费-退费";
                                break;
                            case "05":
                                aaTypeS = "拼团活动";
                                break;
                            case "06":
                                aaTypeS = "招生报名";
                                break;
                            case "07":
                                aaTypeS = "招生报名-支付手续费";
                                break;
                            case "08":
                                aaTypeS = "拼团活动-支付手续费";
                                break;
                            case "09":
                                aaTypeS = "提现";
                                break;
                            case "10":
                                aaTypeS = "学员转课-退费";
                                break;
                            case "90":
                                aaTypeS = "全部收入";
                                break;
                            case "98":
                                aaTypeS = "全部支出";
                                break;
                        }
                        tv_type.setText(aaTypeS);
                    }
                };
            }
        };
        rv.setAdapter(baseRecyclerviewAdapter);
        baseRecyclerviewAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                onTypeClickListener.onClick(s);
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.getContentView().measure(0, 0);
        int offset = -SizeUtil.dip2px(context, 12);
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, offset, -ViewUtils.dp2px(context, 5));
    }

    /**
     * 收入续费提醒
     *
     * @param context
     * @param view
     * @param type
     * @param remind
     * @param onIncomeRenewalTypeClickListener
     */
    public static void showIncomeRenewalPopupWindow(Context context, View view, String type, String remind, OnIncomeRenewalTypeClickListener onIncomeRenewalTypeClickListener) {
        // 一个自定义的布局，作为显示的内容
        View popupWindowView = View.inflate(context, R.layout.dialog_income_renewal_type, null);
        //构造一个popupwindow
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The two statics hold the incoming selection only while this popup is open. Confirm
        // overwrites them from the views and then resets both to null.
        cachedValue = type;
        cachedLabel = remind;
        View view_shadow = popupWindowView.findViewById(R.id.view_shadow);
        TextView tv_expiring = popupWindowView.findViewById(R.id.tv_expiring);
        TextView tv_use_up = popupWindowView.findViewById(R.id.tv_use_up);
        TextView tv_out_of_date = popupWindowView.findViewById(R.id.tv_out_of_date);
        TextView tv_owe = popupWindowView.findViewById(R.id.tv_owe);
        TextView tv_no_remind = popupWindowView.findViewById(R.id.tv_no_remind);
        TextView tv_remind = popupWindowView.findViewById(R.id.tv_remind);
        TextView tv_ignore = popupWindowView.findViewById(R.id.tv_ignore);
        TextView tv_clear = popupWindowView.findViewById(R.id.tv_clear);
        TextView tv_confirm = popupWindowView.findViewById(R.id.tv_confirm);
        // These codes must match the ones written back in the confirm handler: "00" owe, "01" out
        // of date, "02" use up, "03" expiring. Any other value, or null, preselects nothing.
        if ("00".equals(cachedValue)) {
            tv_owe.setSelected(true);
        } else if ("01".equals(cachedValue)) {
            tv_out_of_date.setSelected(true);
        } else if ("02".equals(cachedValue)) {
            tv_use_up.setSelected(true);
        } else if ("03".equals(cachedValue)) {
            tv_expiring.setSelected(true);
        }
        // cachedLabel can be null, so it is checked before equals. cachedValue is compared with
        // the literal on the left and needs no check.
        if (cachedLabel != null) {
            if (cachedLabel.equals("00")) {
                tv_no_remind.setSelected(true);
            }
            if (cachedLabel.equals("01")) {
                tv_remind.setSelected(true);
            }
            if (cachedLabel.equals("02")) {
                tv_ignore.setSelected(true);
            }
        }
        view_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Clicking a selected item deselects it. Selecting one of the four status items clears the
        // other three and the ignore option. The remind choices stay as they are.
        tv_expiring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_expiring.isSelected()) {
                    tv_expiring.setSelected(false);
                } else {
                    tv_expiring.setSelected(true);
                    tv_use_up.setSelected(false);
                    tv_out_of_date.setSelected(false);
                    tv_owe.setSelected(false);
                    tv_ignore.setSelected(false);

                }

            }
        });
        tv_owe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_owe.isSelected()) {
                    tv_owe.setSelected(false);
                } else {
                    tv_owe.setSelected(true);
                    tv_use_up.setSelected(false);
                    tv_out_of_date.setSelected(false);
                    tv_expiring.setSelected(false);
                    tv_ignore.setSelected(false);

                }

            }
        });
        tv_use_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_use_up.isSelected()) {
                    tv_use_up.setSelected(false);
                } else {
                    tv_use_up.setSelected(true);
                    tv_expiring.setSelected(false);
                    tv_out_of_date.setSelected(false);
                    tv_owe.setSelected(false);
                    tv_ignore.setSelected(false);

                }
            }
        });
        tv_out_of_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_out_of_date.isSelected()) {
                    tv_out_of_date.setSelected(false);
                } else {
                    tv_out_of_date.setSelected(true);
                    tv_use_up.setSelected(false);
                    tv_expiring.setSelected(false);
                    tv_owe.setSelected(false);
                    tv_ignore.setSelected(false);

                }
            }
        });
        // The three remind items are mutually exclusive. Selecting one clears the other two and
        // leaves the status items untouched.
        tv_no_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_no_remind.isSelected()) {
                    tv_no_remind.setSelected(false);
                } else {
                    tv_ignore.setSelected(false);
                    tv_remind.setSelected(false);
                    tv_no_remind.setSelected(true);
                }
            }
        });
        tv_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_remind.isSelected()) {
                    tv_remind.setSelected(false);
                } else {
                    tv_ignore.setSelected(false);
                    tv_remind.setSelected(true);
                    tv_no_remind.setSelected(false);
                }
            }
        });
        // Ignore excludes every other choice. Selecting it clears all four status items and both
        // remind items.
        tv_ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_ignore.isSelected()) {
                    tv_ignore.setSelected(false);
                } else {
                    tv_ignore.setSelected(true);
                    tv_remind.setSelected(false);
                    tv_no_remind.setSelected(false);
                    tv_expiring.setSelected(false);
                    tv_use_up.setSelected(false);
                    tv_out_of_date.setSelected(false);
                    tv_owe.setSelected(false);
                }
            }
        });

        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_expiring.setSelected(false);
                tv_use_up.setSelected(false);
                tv_out_of_date.setSelected(false);
                tv_owe.setSelected(false);
                tv_remind.setSelected(false);
                tv_no_remind.setSelected(false);
                tv_ignore.setSelected(false);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cachedValue = null;
                cachedLabel = null;
                // The click handlers keep at most one status selected, so the if-else order only
                // matters if that rule changes. If it does, expiring wins over use up, use up over
                // out of date, and out of date over owe.
                if (tv_expiring.isSelected()) {
                    cachedValue = "03";
                } else if (tv_use_up.isSelected()) {
                    cachedValue = "02";
                } else if (tv_out_of_date.isSelected()) {
                    cachedValue = "01";
                } else if (tv_owe.isSelected()) {
                    cachedValue = "00";
                }
                // These checks are not chained, so if more than one were selected the later one
                // would win: ignore over remind over no remind. Either value is passed as null
                // when nothing in its group is selected.
                if (tv_no_remind.isSelected()) {
                    cachedLabel = "00";
                }
                if (tv_remind.isSelected()) {
                    cachedLabel = "01";
                }
                if (tv_ignore.isSelected()) {
                    cachedLabel = "02";
                }
                // The listener must be non-null. The statics are cleared only after it returns, so
                // the listener can still read them during the call.
                onIncomeRenewalTypeClickListener.onConfirm(cachedValue, cachedLabel);
                cachedValue = null;
                cachedLabel = null;
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The popup spans the full width and opens directly under view with no offset.
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 邀请面浪
     *
     * @param context
     * @param onPositionClickListener
     */
    public static void showInviteFaceDialog(Context context, OnPositionClickListener onPositionClickListener) {
        View inflate = View.inflate(context, R.layout.dialog_invite_face, null);
        RelativeLayout rl_dialog_invite_face_weixin = inflate.findViewById(R.id.rl_dialog_invite_face_weixin);
        RelativeLayout rl_dialog_invite_face_duanxin = inflate.findViewById(R.id.rl_dialog_invite_face_duanxin);
        TextView tv_dialog_invite_face_cancel = inflate.findViewById(R.id.tv_dialog_invite_face_cancel);
        rl_dialog_invite_face_weixin.setOnClickListener(v -> {
            dissmiss();
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(0);
            }
        });
        rl_dialog_invite_face_duanxin.setOnClickListener(v -> {
            dissmiss();
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(1);
            }
        });
        tv_dialog_invite_face_cancel.setOnClickListener(v -> {
            dissmiss();
        });
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(inflate);
        // Outside touches do not close this dialog, but back still can because setCancelable is
        // not called.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * 邀请面浪
     *
     * @param context
     * @param v                       居中显示
     * @param onPositionClickListener
     */
    public static void showInviteFaceSpinner(Context context, View v, OnPositionClickListener onPositionClickListener) {
        View popupWindowView = View.inflate(context, R.layout.dialog_invite_face_spinner, null);
        TextView tv_dialog_invite_face_spinner_weixin = popupWindowView.findViewById(R.id.tv_dialog_invite_face_spinner_weixin);
        TextView tv_dialog_invite_face_spinner_duanxin = popupWindowView.findViewById(R.id.tv_dialog_invite_face_spinner_duanxin);
        PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tv_dialog_invite_face_spinner_weixin.setOnClickListener(listener -> {
            popupWindow.dismiss();
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(0);
            }
        });
        tv_dialog_invite_face_spinner_duanxin.setOnClickListener(listener -> {
            popupWindow.dismiss();
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(1);
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // This centres the popup horizontally under v. For example, anchor 400 px and popup 200 px
        // give offsetX (400 - 200) / 2 = 100. v must already be measured, otherwise its width
        // reads 0. The popup's width comes from the measure(0, 0) call above.
        int offsetX = (v.getMeasuredWidth() - popupWindowView.getMeasuredWidth()) / 2;
        // -20 is raw pixels, not dp, unlike the offsets in the other popups.
        int offsetY = -20;
        popupWindow.showAsDropDown(v, offsetX, offsetY);
    }


}
