package com.brarerio.android.vgbox.util;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.NoticeCourseCookPresenter;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.DialogMiddleTextItem;
import com.brarerio.android.vgbox.widget.DialogTextItem;
import com.brarerio.android.vgbox.widget.FootviewDecoration;
import com.brarerio.android.vgbox.widget.MaxHeightRecyclerView;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Every show method stores its dialog in the one static mDialog, replacing the previous reference.
 * Click handlers read mDialog when they fire, not when they were built, so they act on whichever
 * dialog is current at that moment.
 */
public class DialogUtil {
    static String pickedFirstValue;
    static String pickedSecondValue;
    public static Dialog mDialog;

    private static Dialog updateDialog;

    /**
     * isee receives the invitations' rids joined by commas. goDetail carries no data.
     */
    public interface AcceptInvitationDialogCallBack {
        void isee(String rids);

        void goDetail();
    }

    //显示分享支付成功的dialog
    public static void ShowPaySuccess(Context mContext, @NonNull String number, final InvitationCallBack callBack) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_collage_pay_sucess, null);
        TextView peo_num = (TextView) view.findViewById(R.id.tv_peo_num);
        ImageView friend_circle = (ImageView) view.findViewById(R.id.img_friend_circle);
        ImageView weixing = (ImageView) view.findViewById(R.id.img_weixing);
        ImageView qq = (ImageView) view.findViewById(R.id.img_qq);
        ImageView weibo = (ImageView) view.findViewById(R.id.img_weibo);
        ImageView qq_space = (ImageView) view.findViewById(R.id.img_qq_space);
        ImageView close = (ImageView) view.findViewById(R.id.img_close);
        peo_num.setText(number);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
        friend_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dissmiss(). A dialog the callback opens through this
                // class would become mDialog and be the one closed.
                callBack.onWeZoneClick();
                dissmiss();
            }
        });
        weixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onWeChatClick();
                dissmiss();
            }
        });
        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onWeBlockClick();
                dissmiss();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onQQClick();
                dissmiss();
            }
        });
        qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onQZoneClick();
                dissmiss();
            }
        });
        // Can be closed with back or an outside tap. The reference replaces any earlier mDialog
        // without dismissing it.
        mDialog = new Dialog(mContext, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public interface InvitationCallBack {
        void onWeZoneClick();

        void onWeChatClick();

        void onWeBlockClick();

        void onQQClick();

        void onQZoneClick();

    }

    // 从start开始共count个数字,小于10的补0
    private static List<String> generateNums(int start, int count) {
        final String nums[] = new String[count];
        String tmp = "";

        int i = start;
        while (i < start + count) {
            tmp = i < 10 ? "0" : "";
            nums[i - start] = tmp + "" + i;
            i++;
        }

        return Arrays.asList(nums);
    }

    public static void dismissmDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Dismisses whichever dialog mDialog currently holds and does nothing when there is none. It
     * behaves the same as dismissmDialog.
     */
    public static void dissmiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * 产生规则说明Item
     */
    public static DialogTextItem generateItemView(Context context, String desc, int rightMarginDipValue, DialogTextItem.onCheckChangeListener listener, boolean isChecked, String effectTime, int index, NoticeCourseCookPresenter noticeCourseCookPresenter) {
        DialogTextItem item = new DialogTextItem(context);
        String infoStr = "";
        // Only index 0 to 3 has rule text. Any other index passes an empty infoStr on to setAttr.
        switch (index) {
            case 0:
                infoStr = "公告开启\"取消对外展示\"以后,该班级的学员家长将看不到该条公告情况";
                break;
            case 1:
                infoStr = "课程表开启\"取消对外展示\"以后,该班级的学员家长将看不到课程表情况";
                break;
            case 2:
                infoStr = "一周食谱开启\"取消对外展示\"以后,该班级的学员家长将看不到一周食谱情况";
                break;
            case 3:
                // The wording depends on whether the current user is a normal user (isNormal), as
                // seen from the user's side versus the institution's side.
                infoStr = UserRepository.getInstance().isNormal() ? "开启\"对周边同学不可见\"以后,您的周边同学将看不到您在本班的情况" : "开启\"对周边人群不可见\"以后,学员的周边同学将看不到本班学员的情况";
                break;
        }
        item.setAttr(desc, rightMarginDipValue, listener, isChecked, infoStr, effectTime, index, noticeCourseCookPresenter);
        return item;
    }

    /**
     * 产生中间文字Item
     */
    public static DialogMiddleTextItem generateMiddleItemView(Context context, String desc, int rightMarginDipValue) {
        DialogMiddleTextItem item = new DialogMiddleTextItem(context);
        item.setAttr(desc, rightMarginDipValue);
        return item;
    }

    public interface CommonHintCallBack {
        void onLeftClick();

        void onRightClick();
    }

    public static void showAcceptDialog(Context mContext, String content, String leftText, String rightText, final CommonHintCallBack commonHintCallBack) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_are_tou_sure_new, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        // Labels and callbacks cross over. The cancel view shows rightText and reports
        // onLeftClick, while the sure view shows leftText and reports onRightClick.
        tv_cancel.setText(rightText);
        tv_sure.setText(leftText);
        mDialog = new Dialog(mContext, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.show();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback matters. If the callback opens another dialog
                // through this class, that dialog replaces mDialog and stays open.
                mDialog.dismiss();
                commonHintCallBack.onLeftClick();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                commonHintCallBack.onRightClick();
            }
        });

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        int phoneWidth = SizeUtil.getPhoneWidth(mContext);
        int lp_width = mContext.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        // Uses the dlg_w_new dimension unless it is wider than the screen. In that case it uses
        // the screen width minus listview_inner_gap on each side. For example, a 400px screen with
        // a 16px gap gives 368px.
        lp.width = lp_width > phoneWidth ? phoneWidth - (mContext.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2) : lp_width;
        lp.alpha = 1f; // 透明度
        window.setAttributes(lp);
    }


    public static void showAcceptInvitationDialog(Context mContext, final List<InviteListBean.DataBean> list, final AcceptInvitationDialogCallBack callBack) {
        // Shows nothing when the context is null or the list is empty. That early return is also
        // what keeps the comma trimming in the "isee" handler from running on an empty builder.
        if (mContext == null || CommonUtil.isListEmpty(list)) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_accept_invitation, null);
        RecyclerView maxHeightRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.rv);
        TextView tv_isee = (TextView) view.findViewById(R.id.tv_isee);
        TextView tv_mutiple_role_hint = (TextView) view.findViewById(R.id.tv_mutiple_role_hint);
        // The multi-role hint is shown only for users with more than one identity.
        if (UserRepository.getInstance().isHasMultiIdenty()) {
            tv_mutiple_role_hint.setVisibility(View.VISIBLE);
        } else {
            tv_mutiple_role_hint.setVisibility(View.GONE);
        }
        BaseRecyclerviewAdapter<InviteListBean.DataBean, BaseViewHolder<InviteListBean.DataBean>> baseRecyclerviewAdapter = new InvitationInfoAdapter(mContext, list);
        maxHeightRecyclerView.setAdapter(baseRecyclerviewAdapter);
        baseRecyclerviewAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<InviteListBean.DataBean>() {
            @Override
            public void onItemClick(InviteListBean.DataBean dataBean, int position) {
                // An item tap opens details without reporting any rids.
                callBack.goDetail();
                mDialog.dismiss();
            }
        });
        CommonUtil.initVerticalRecycleView(mContext, maxHeightRecyclerView, R.drawable.recycler_view_divider_bg_height_10);
        // The footer spacing is added only for more than two invitations, and only when the
        // multi-identity hint is hidden.
        if (list.size() > 2 && !UserRepository.getInstance().isHasMultiIdenty()) {
            maxHeightRecyclerView.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(mContext, 10)));
        }
        tv_isee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sbRids = new StringBuilder();
                Iterator<InviteListBean.DataBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    sbRids.append(iterator.next().getRid() + ",");
                }
                // Drops the trailing comma, e.g. rids "a" and "b" give "a,b". The empty-list
                // return at the top guarantees at least one rid was appended, so the builder is
                // never empty here.
                sbRids.deleteCharAt(sbRids.length() - 1);
                callBack.isee(sbRids.toString());

                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(mContext, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.show();

        // Size and gravity are applied after show(), fixing the dialog at 320dp wide with height
        // wrapping its content.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewUtils.dp2px(mContext, 320);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public static void showAfterClassDialog(Context mContext, final PopUtils.AfterClassOnClickListener afterClassOnClickListener) {
        // A call is ignored while any dialog from this class is showing, so dialogs never stack. A
        // call is also ignored when ContextUtils reports the context as finishing.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (ContextUtils.isContextFinishing(mContext)) {
            return;
        }
        mDialog = new Dialog(mContext, R.style.transdialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_after_class_publish, null);
        RelativeLayout rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        RelativeLayout rl_notice = (RelativeLayout) view.findViewById(R.id.rl_notice);
        RelativeLayout rl_question = (RelativeLayout) view.findViewById(R.id.rl_question);
        RelativeLayout rl_homework = (RelativeLayout) view.findViewById(R.id.rl_homework);
        // A tap on the root layout closes the dialog, so the full-width top panel behaves like a
        // backdrop.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
        rl_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterClassOnClickListener.onNoticeClick();
                dissmiss();
            }
        });
        rl_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterClassOnClickListener.onQbClick();
                dissmiss();
            }
        });
        rl_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterClassOnClickListener.onHomeworkClick();
                dissmiss();
            }
        });

        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Pinned to the top of the screen at full screen width with a light dim of 0.2. These
        // attributes are set before show().
        window.setGravity(Gravity.TOP);

        lp.width = SizeUtil.getPhoneWidth(mContext);
        lp.dimAmount = 0.2f;
        window.setAttributes(lp);
        mDialog.show();
    }

    public static void showAllCourseScheduleTarget(Context mContext, String title, String bigTitle, String content) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (ContextUtils.isContextFinishing(mContext)) {
            return;
        }
        mDialog = new Dialog(mContext, R.style.transdialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_all_course_schedule_target, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_size_hint = view.findViewById(R.id.tv_size_hint);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_size_hint.setText(bigTitle);
        tv_content.setText(content);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(mContext, 350);
        lp.width = ViewUtils.dp2px(mContext, 300);
        window.setAttributes(lp);
    }

    /**
     * onRightClick gets the class-hour text exactly as it is in the field.
     */
    public interface ReduceClassHourCallBack {
        void onLeftClick();

        void onRightClick(String consume);
    }

    /**
     * Takes a CommonHintCallBack, so the right button reports no value, unlike the version with
     * class-hour input.
     */
    public static void showApproveNoReduceClassHour(Context mContext, String title, String content, String leftText, String rightText, final CommonHintCallBack reduceClassHourCallBack) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (ContextUtils.isContextFinishing(mContext)) {
            return;
        }
        mDialog = new Dialog(mContext, R.style.transdialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_approve_no_reduce_class_hour, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText(leftText);
        tv_right.setText(rightText);

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                reduceClassHourCallBack.onLeftClick();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                reduceClassHourCallBack.onRightClick();
            }
        });


        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(mContext, 195);
        lp.width = ViewUtils.dp2px(mContext, 320);
        window.setAttributes(lp);
    }

    public static void showApproveReduceClassHour(final Context mContext, String title, String content, String leftText, String rightText, final ReduceClassHourCallBack reduceClassHourCallBack) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (ContextUtils.isContextFinishing(mContext)) {
            return;
        }
        mDialog = new Dialog(mContext, R.style.transdialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_approve_reduce_class_hour, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);


        FrameLayout fl_reduce_attendance = view.findViewById(R.id.fl_reduce_attendance);
        final EditText et_class_num_attendance = view.findViewById(R.id.et_class_num_attendance);
        FrameLayout fl_increase_attendance = view.findViewById(R.id.fl_increase_attendance);

        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText(leftText);
        tv_right.setText(rightText);

        // Puts the cursor after any text the layout preset in the field.
        et_class_num_attendance.setSelection(et_class_num_attendance.getText().length());

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                reduceClassHourCallBack.onLeftClick();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Passes the raw field text. It can still be empty or end in "." because the
                // cleanup below runs only when the field loses focus.
                reduceClassHourCallBack.onRightClick(et_class_num_attendance.getText().toString());
            }
        });
        fl_reduce_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setReduceConsume(et_class_num_attendance, 1.0f);
            }
        });

        fl_increase_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIncreaseConsume(mContext, et_class_num_attendance, 1.0f);
            }
        });

        et_class_num_attendance.setFilters(new InputFilter[]{new EditInputFilter(999.0, 1)});
        et_class_num_attendance.addTextChangedListener(new NumTextWatcher(et_class_num_attendance));
        // On focus loss, an empty field becomes "1" and a trailing dot is removed, e.g. "3."
        // becomes "3". The cursor is then moved back to the end.
        et_class_num_attendance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (et_class_num_attendance.getText().toString().isEmpty()) {
                        et_class_num_attendance.setText("1");
                    } else if (et_class_num_attendance.getText().toString().endsWith(".")) {
                        et_class_num_attendance.setText(et_class_num_attendance.getText().toString().replace(".", ""));
                    }
                    et_class_num_attendance.setSelection(et_class_num_attendance.getText().toString().length());
                }
            }
        });


        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(mContext, 222);
        lp.width = ViewUtils.dp2px(mContext, 320);
        window.setAttributes(lp);
    }

    private static void setIncreaseConsume(Context mContext, EditText et_consume, float typeCheck) {
        // Taking focus here means that leaving the field later triggers the focus-loss cleanup.
        et_consume.requestFocus();
        float consume;
        // An empty field counts as 1, so the first increase shows "1.5".
        if (et_consume.getText().toString().equals("")) {
            consume = 1;
        } else {
            consume = Float.parseFloat(et_consume.getText().toString());
        }
        // Steps up by 0.5 only below 50. At 50 or more, a toast is shown and the value is
        // rewritten unchanged, so the buttons never go past 50. For example, 49.5 becomes 50 and
        // then stops.
        if (consume >= 50) {
            ToastUtil.toastCenter(mContext, "打卡课时数不可大于50");
        } else {
            consume += 0.5;
        }

        // Halves keep their decimal, e.g. 2.5f prints "2.5". Whole values drop the ".0", e.g. 3.0f
        // is shown as "3".
        if (String.valueOf(consume).contains(".5")) {
            et_consume.setText(String.valueOf(consume));
        } else {
            et_consume.setText(String.valueOf((int) consume));
        }
        et_consume.setSelection(et_consume.getText().toString().length());
    }

    private static void setReduceConsume(EditText et_consume, float typeCheck) {
        et_consume.requestFocus();
        // An empty field is reset to "1" rather than decreased.
        if (et_consume.getText().toString().equals("")) {
            et_consume.setText(String.valueOf(1));
        } else {
            // Values of zero or below are left as they are.
            if (Float.parseFloat(et_consume.getText().toString()) - 0 > 0) {
                float consume_num = Float.parseFloat(et_consume.getText().toString());
                // A value of exactly 1 becomes "0.5". The cursor is placed after its three
                // characters, and the method returns before the general step.
                if (consume_num == 1) {
                    et_consume.setText("0.5");
                    et_consume.setSelection(3);
                    return;
                }
                // Steps down by 0.5 using the same display rule as increasing. For example, 3
                // becomes "2.5", 2.5 becomes "2", and 0.5 becomes "0".
                float consume = (float) (consume_num - 0.5);
                if (String.valueOf(consume).contains(".5")) {
                    et_consume.setText(String.valueOf(consume));
                } else {
                    et_consume.setText(String.valueOf((int) consume));
                }
            }
        }
        et_consume.setSelection(et_consume.getText().toString().length());
    }
}
