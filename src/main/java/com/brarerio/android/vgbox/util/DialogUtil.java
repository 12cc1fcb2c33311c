/*
 * Builds and shows the app's dialogs, bottom sheets and anchored popup windows through static
 * methods. Each method inflates a layout, fills it from its arguments, wires clicks to a callback
 * interface supplied by the caller, and then sizes the window. Many of them keep the dialog in the
 * shared static mDialog, so dissmiss() or dismissmDialog() can close it from any handler. Several
 * refuse to open while mDialog is showing or the context is finishing, and the two update prompts
 * use their own updateDialog instead. Popup windows and a few dialogs stay in local variables and
 * are closed only by their own listeners. Small helpers step a class-hour field by halves and snap
 * typed values to halves, and nested adapters and view holders back the list-based dialogs.
 */
package com.brarerio.android.vgbox.util;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import brarerio.android.ushare.push.PushClient;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.leadsplash.ActivityLauncher;
import com.brarerio.android.vgbox.activity.manage.ClassManagePresenter;
import com.brarerio.android.vgbox.activity.manage.NoticeCourseCookPresenter;
import com.brarerio.android.vgbox.activity.manage.payment_package.SelectCourseNameAdapter;
import com.brarerio.android.vgbox.activity.manage.payment_package.SelectTeaAdapter;
import com.brarerio.android.vgbox.activity.manage.payment_package.TeacherOrClassSelectAdapter;
import com.brarerio.android.vgbox.activity.zxing.StudentClassListAdapter;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;
import com.brarerio.android.vgbox.bean.HomepageAnnouncementResponse;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.bean.StudentClassListBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.PayType;
import com.brarerio.android.vgbox.constant.PublishItemType;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.fragment.community.select_class.ConfirmClassAdapter;
import com.brarerio.android.vgbox.helper.TBSHelper;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student.SelectClassAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.brarerio.android.vgbox.widget.DialogMiddleTextItem;
import com.brarerio.android.vgbox.widget.DialogTextItem;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.FootviewDecoration;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.MaxHeightRecyclerView;
import com.brarerio.android.vgbox.widget.MaxTextNormalLengthFilter;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.ShadowDrawable;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.LoopView;
import com.brarerio.android.vgbox.widget.voice.RecorderButton;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static, so all callers share one set of fields across screens. The methods
 * create windows and views, so they belong on the main thread.
 */
public class DialogUtil {
    static String pickedFirstValue;
    static String pickedSecondValue;
    /**
     * Holds the dialog most recently shown through this field. Many show methods assign it, and
     * dissmiss(), dismissmDialog() and many click handlers close whatever it holds when they run.
     * Methods that first test mDialog.isShowing() refuse to open a second dialog. Methods without
     * that test replace the reference, and a later dissmiss() then reaches only the newest dialog.
     */
    public static Dialog mDialog;

    /**
     * Separate slot for the two update prompts. Their own isShowing() guard is independent of
     * mDialog, so an update prompt on screen does not block the other dialogs, and those dialogs
     * do not block it.
     */
    private static Dialog updateDialog;
    /**
     * Scratch state for showIncomeRenewalPopupWindow: the selected status code and the remind
     * code. Each opening overwrites both with the type and remind passed in. The confirm handler
     * resets both to null after reporting them.
     */
    static String cachedValue, cachedLabel;

	static String storedText;
	static String storedExtra;

	static String tempValue;

    static String cacheLable;
    static String cacheContent;

    /**
     * Callback for showAcceptInvitationDialog. isee receives the rid of every listed invitation
     * joined with commas. goDetail fires when any row is tapped, before the dialog closes.
     */
    public interface AcceptInvitationDialogCallBack {
        void isee(String rids);

        void goDetail();
    }

    //显示分享支付成功的dialog
    public static void ShowPaySuccess(Context mContext, @NonNull String number, final InvitationCallBack callBack) {
        // Shows the share prompt after a payment. number is written into the people-count text as
        // given. Each of the five share icons calls its InvitationCallBack method and then closes
        // the dialog; the close icon only closes it.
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
                // dissmiss() reads the shared field at click time, so it closes this dialog only
                // while no later show call has replaced mDialog.
                dissmiss();
            }
        });
        friend_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dissmiss(). If the callback opens another dialog
                // through this class, that new dialog is now in mDialog, and it is the one the
                // next line closes.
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
        // The dialog is built after the listeners. That works because the listeners read mDialog
        // only when clicked, and no tap can arrive before show().
        mDialog = new Dialog(mContext, R.style.transdialog);
        mDialog.setContentView(view);
        // Both the back key and a touch outside the content cancel this dialog.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * 拼课弹窗: the course title and image, the number of people and the time, with two buttons
     * that close the dialog before calling back.
     */
    public static void ShowTackClass(Context mContext, String content, String imgUrl, String number, String time, final CommonHintCallBack callBack) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tack_class, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView img_course = (ImageView) view.findViewById(R.id.img_course);
        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_content.setText(content);
        tv_number.setText(number);
        tv_time.setText(time);
        PicassoUtil.showImage(mContext, imgUrl, img_course);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the dialog before calling back, so a dialog the callback
                // opens through this class stays open.
                dissmiss();
                callBack.onLeftClick();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.onRightClick();
            }
        });
        mDialog = new Dialog(mContext, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * Share targets for ShowPaySuccess. The icons map as: friend_circle to onWeZoneClick, weixing
     * to onWeChatClick, weibo to onWeBlockClick, qq to onQQClick and qq_space to onQZoneClick. The
     * dialog closes after each call.
     */
    public interface InvitationCallBack {
        void onWeZoneClick();

        void onWeChatClick();

        void onWeBlockClick();

        void onQQClick();

        void onQZoneClick();

    }

    // 从start开始共count个数字,小于10的补0
    private static List<String> zeroPaddedRange(int start, int count) {
        // Builds count strings for the integers from start to start + count - 1, adding a leading
        // zero to any value below 10. With start 0 and count 12 the list runs "00", "01" … "11";
        // with count 51 it ends at "50". A count of zero gives an empty list, and a negative count
        // fails when the array is allocated.
        final String nums[] = new String[count];
        String tmp = "";

        int i = start;
        while (i < start + count) {
            // Values of 10 and above get no prefix, so 9 becomes "09" and 10 stays "10".
            tmp = i < 10 ? "0" : "";
            // i - start turns the current value back into a zero-based slot in the array.
            nums[i - start] = tmp + "" + i;
            i++;
        }

        // Arrays.asList wraps the array in a fixed-size list. set works on it, but add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(nums);
    }

    /**
     * Closes the dialog held in mDialog, if there is one. The field is not cleared, so it still
     * refers to the dismissed dialog. isShowing() on that dialog then reports false, which lets
     * the guarded show methods open a new one.
     */
    public static void dismissmDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Same effect as dismissmDialog(); many handlers in this class call this spelling. Calling it
     * after the dialog has closed is harmless, because Dialog.dismiss() does nothing for a dialog
     * that is not showing.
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
        // Builds a DialogTextItem and picks its explanatory text by index: 0 for announcements, 1
        // for the timetable, 2 for the weekly menu and 3 for class visibility. Any other index
        // passes an empty string. The other arguments go to setAttr unchanged.
        DialogTextItem item = new DialogTextItem(context);
        String infoStr = "";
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
                // isNormal() is read when the item is built, so the wording for index 3 reflects
                // the user state at that moment, not when the item is later displayed.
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
        // Creates the item and passes the text and right margin straight to setAttr.
        DialogMiddleTextItem item = new DialogMiddleTextItem(context);
        item.setAttr(desc, rightMarginDipValue);
        return item;
    }

    /**
     * 通用提示弹窗左右按钮回调
     */
    public interface CommonHintCallBack {

        void onLeftClick();

        void onRightClick();
    }

    /**
     * Centered two-button confirmation built on the dialog_are_tou_sure_new layout. tv_cancel
     * receives rightText and calls onLeftClick; tv_sure receives leftText and calls onRightClick.
     * Both close the dialog before their callback runs.
     */
    public static void showAcceptDialog(Context mContext, String content, String leftText, String rightText, final CommonHintCallBack commonHintCallBack) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_are_tou_sure_new, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(content);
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

        // Window attributes are changed after show(); setAttributes applies them to the live
        // window.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        int phoneWidth = SizeUtil.getPhoneWidth(mContext);
        int lp_width = mContext.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        // The width is the dlg_w_new dimension, unless that is wider than the phone. In that case
        // it becomes the phone width minus two listview_inner_gap margins. Example: a 900 px
        // dimension on a 720 px phone with a 30 px gap gives 720 - 60 = 660 px.
        lp.width = lp_width > phoneWidth ? phoneWidth - (mContext.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2) : lp_width;
        lp.alpha = 1f; // 透明度
        window.setAttributes(lp);
    }


    /**
     * Shows pending invitations in a height-capped RecyclerView. A null context or an empty list
     * returns at once and shows nothing. Tapping a row opens the detail through goDetail; the
     * bottom button reports every rid together.
     */
    public static void showAcceptInvitationDialog(Context mContext, final List<InviteListBean.DataBean> list, final AcceptInvitationDialogCallBack callBack) {
        if (mContext == null || CommonUtil.isListEmpty(list)) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_accept_invitation, null);
        RecyclerView maxHeightRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.rv);
        TextView tv_isee = (TextView) view.findViewById(R.id.tv_isee);
        TextView tv_mutiple_role_hint = (TextView) view.findViewById(R.id.tv_mutiple_role_hint);
        // The multiple-identity hint appears only when the user has more than one identity. The
        // footer spacing further down depends on the same flag.
        if (UserRepository.getInstance().isHasMultiIdenty()) {
            tv_mutiple_role_hint.setVisibility(View.VISIBLE);
        } else {
            tv_mutiple_role_hint.setVisibility(View.GONE);
        }
        BaseRecyclerviewAdapter<InviteListBean.DataBean, BaseViewHolder<InviteListBean.DataBean>> baseRecyclerviewAdapter = new InvitationInfoAdapter(mContext, list);
        maxHeightRecyclerView.setAdapter(baseRecyclerviewAdapter);
        // goDetail runs before dismiss(), which reads mDialog at that moment. A dialog opened from
        // inside the callback through this class would be the one closed.
        baseRecyclerviewAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<InviteListBean.DataBean>() {
            @Override
            public void onItemClick(InviteListBean.DataBean dataBean, int position) {
                callBack.goDetail();
                mDialog.dismiss();
            }
        });
        CommonUtil.initVerticalRecycleView(mContext, maxHeightRecyclerView, R.drawable.recycler_view_divider_bg_height_10);
        // Extra 10dp bottom spacing is added only when there are three or more invitations and the
        // user has a single identity.
        if (list.size() > 2 && !UserRepository.getInstance().isHasMultiIdenty()) {
            maxHeightRecyclerView.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(mContext, 10)));
        }
        tv_isee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends every rid followed by a comma, then deletes the last character. Rids 7
                // and 9 give "7,9," and then "7,9". The early return guarantees a non-empty list,
                // so there is always a trailing comma to delete.
                StringBuilder sbRids = new StringBuilder();
                Iterator<InviteListBean.DataBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    sbRids.append(iterator.next().getRid() + ",");
                }
                sbRids.deleteCharAt(sbRids.length() - 1);
                // The callback gets the rid of every item in the list, not only the visible rows,
                // and runs before the dialog closes.
                callBack.isee(sbRids.toString());

                mDialog.dismiss();
            }
        });
        // The field is assigned here, after the listeners are built; the listeners read it only
        // when clicked.
        mDialog = new Dialog(mContext, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Fixed at 320dp wide, with the height wrapping its content, and centered on screen.
        lp.width = ViewUtils.dp2px(mContext, 320);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Top-anchored panel offering three publish actions after class. It does nothing if a dialog
     * is already showing in mDialog or if the context is finishing. Each action row calls its
     * listener and then closes the panel.
     */
    public static void showAfterClassDialog(Context mContext, final PopUtils.AfterClassOnClickListener afterClassOnClickListener) {
        // isShowing() is false for a dialog that was already dismissed, so only a dialog still on
        // screen blocks this one.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        // Showing a window for an activity that is finishing raises BadTokenException, so the
        // method returns before building anything.
        if (ContextUtils.isContextFinishing(mContext)) {
            return;
        }
        mDialog = new Dialog(mContext, R.style.transdialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_after_class_publish, null);
        RelativeLayout rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        RelativeLayout rl_notice = (RelativeLayout) view.findViewById(R.id.rl_notice);
        RelativeLayout rl_question = (RelativeLayout) view.findViewById(R.id.rl_question);
        RelativeLayout rl_homework = (RelativeLayout) view.findViewById(R.id.rl_homework);
        // rl_root is the panel's root, so a tap that misses the three rows lands here and closes
        // the panel without any callback.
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

        window.setGravity(Gravity.TOP);

        // Spans the phone's full width at the top edge, with a light 0.2 dim behind it.
        lp.width = SizeUtil.getPhoneWidth(mContext);
        lp.dimAmount = 0.2f;
        window.setAttributes(lp);
        // Here show() comes after setAttributes, so the window opens already sized and placed.
        mDialog.show();
    }

    /**
     * Read-only information dialog with a title, a size hint line and the content. It is closed by
     * the close icon, the back key or an outside tap. Uses the same guard against a showing
     * mDialog and a finishing context.
     */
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
        // Fixed at 300 by 350 dp, whatever the length of content.
        lp.width = ViewUtils.dp2px(mContext, 300);
        window.setAttributes(lp);
    }

    /**
     * Callback for showApproveReduceClassHour. onRightClick receives the consumption field's text
     * exactly as it stands at the tap: a whole number, a half, or whatever else the filters let
     * through.
     */
    public interface ReduceClassHourCallBack {
        void onLeftClick();

        void onRightClick(String consume);
    }

    /**
     * Confirmation without an input field: title, content and two labelled buttons, each closing
     * the dialog before calling back. Guarded like the other single-instance dialogs and fixed at
     * 320 by 195 dp.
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

    /**
     * Confirmation with a class-hour stepper. The minus and plus areas move the value in 0.5 steps
     * through setReduceConsume and setIncreaseConsume. The input filter and NumTextWatcher
     * constrain typed text. Losing focus repairs an empty value or one that ends in a dot. The
     * right button passes the current text on.
     */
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

        // Puts the cursor after any preset text the layout supplies.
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
                // The text is read at tap time with no trimming or parsing. The focus repair below
                // runs only if the field lost focus before the tap.
                reduceClassHourCallBack.onRightClick(et_class_num_attendance.getText().toString());
            }
        });
        fl_reduce_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1.0f is passed in as typeCheck; the step size itself is fixed at 0.5 inside each
                // helper.
                setReduceConsume(et_class_num_attendance, 1.0f);
            }
        });

        fl_increase_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIncreaseConsume(mContext, et_class_num_attendance, 1.0f);
            }
        });

        // The filter is installed before the watcher. Both see the user's edits, and the watcher
        // also sees the text that the stepper helpers write.
        et_class_num_attendance.setFilters(new InputFilter[]{new EditInputFilter(999.0, 1)});
        // NumTextWatcher rounds any typed value down to a multiple of 0.5, so "2.7" becomes "2.5".
        et_class_num_attendance.addTextChangedListener(new NumTextWatcher(et_class_num_attendance));
        et_class_num_attendance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves, an empty field is reset to "1" and a value ending in a dot
                // loses the dot, so "3." becomes "3". The cursor then moves to the end.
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
        // 222 dp tall, which is taller than the 195 dp variant without input and leaves room for
        // the stepper row.
        lp.height = ViewUtils.dp2px(mContext, 222);
        lp.width = ViewUtils.dp2px(mContext, 320);
        window.setAttributes(lp);
    }

    /**
     * Adds 0.5 to the field's value, treating empty text as 1. At 50 or more it shows a toast and
     * writes the value back unchanged. Whole results are written without a decimal part: "3"
     * becomes "3.5", "3.5" becomes "4", and "" becomes "1.5".
     */
    private static void setIncreaseConsume(Context mContext, EditText et_consume, float typeCheck) {
        // Focus moves to the field, so the cursor placed at the end is visible and the focus
        // listener can repair the text when the user later leaves.
        et_consume.requestFocus();
        float consume;
        if (et_consume.getText().toString().equals("")) {
            consume = 1;
        } else {
            consume = Float.parseFloat(et_consume.getText().toString());
        }
        // The cap is checked on the value before the step, so 49.5 still steps to 50 and only a
        // value of 50 or more is held.
        if (consume >= 50) {
            ToastUtil.toastCenter(mContext, "打卡课时数不可大于50");
        } else {
            consume += 0.5;
        }

        // String.valueOf(float) renders a whole number as "4.0". Only halves keep their decimal;
        // any other result is cast to int to drop the ".0".
        if (String.valueOf(consume).contains(".5")) {
            et_consume.setText(String.valueOf(consume));
        } else {
            et_consume.setText(String.valueOf((int) consume));
        }
        // Cursor to the end after each change, so further typing appends.
        et_consume.setSelection(et_consume.getText().toString().length());
    }

    /**
     * Subtracts 0.5 from a positive value, with two special cases: empty text becomes "1", and
     * exactly 1 becomes "0.5". Starting from "2" the sequence is "1.5", "1", "0.5", "0". Zero is
     * not positive, so "0" is left as it is.
     */
    private static void setReduceConsume(EditText et_consume, float typeCheck) {
        et_consume.requestFocus();
        if (et_consume.getText().toString().equals("")) {
            et_consume.setText(String.valueOf(1));
        } else {
            if (Float.parseFloat(et_consume.getText().toString()) - 0 > 0) {
                float consume_num = Float.parseFloat(et_consume.getText().toString());
                // Handled before the general step so the result reads "0.5". The cursor goes to
                // index 3, the length of that text, and the return skips the setSelection at the
                // end.
                if (consume_num == 1) {
                    et_consume.setText("0.5");
                    et_consume.setSelection(3);
                    return;
                }
                // 0.5 is a double literal, so the difference is computed in double and cast back
                // to float. For halves and whole numbers this is exact.
                float consume = (float) (consume_num - 0.5);
                // Same formatting rule as the increase path: "2.5" steps to 2.0 and is written
                // "2".
                if (String.valueOf(consume).contains(".5")) {
                    et_consume.setText(String.valueOf(consume));
                } else {
                    et_consume.setText(String.valueOf((int) consume));
                }
            }
        }
        et_consume.setSelection(et_consume.getText().toString().length());
    }

    /**
     * Used by showCommitSuccesDialog; commit fires after that dialog has closed.
     */
    public interface ShowCommitSuccesCallBack{
        void commit();
    }


	/**
	 * The meaning of the string depends on the dialog. The end-course and punch-in dialogs pass a
	 * "00" or "01" code, showEdittextDialog passes the trimmed input, and the popup lists pass the
	 * chosen text.
	 */
	public interface OnSelectItemCallback {
		/**
		 * 点击某一项
		 */
		void onSelectValue(String option);
	}




	/**
	 * Single-action callback used by the update, payment notice and withdrawal dialogs, among others.
	 * showDeleteInvalidCourseDialog calls it after the dialog has been dismissed.
	 */
	public interface CommitCallBack{
		void onClickCommit();
	}
    /**
     * Callbacks for the media choices in showAssignHomeworkDialog, each fired after the sheet has
     * closed. onRecorderFinish passes on the length and file path that RecorderButton reports.
     */
    public interface AssignHomeworkClickListener {
        void onAddImgClick(View view);
        void onAddVideoClick(View view);
        void onAddLinkClick(View view);
        void onRecorderFinish(float secondTime, String filePath);
        void onUploadRecording(View view);
    }
    /**
     * Bottom sheet for adding images, video, a link or a voice recording to homework. Each choice
     * closes the sheet and then calls the listener with the tapped view. Finishing a recording on
     * the RecorderButton does the same with the recording's length and path. The cancel row only
     * closes.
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
        // Uses Theme_Transparent rather than transdialog. Everything is configured before show().
        mDialog=new Dialog(context, R.style.Theme_Transparent);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // A MATCH_PARENT width combined with the zero decor padding below lets the sheet run from
        // edge to edge.
        wl.width= ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        //去除dialog2边到边
        window.getDecorView().setPadding(0,0,0,0);

        window.setAttributes(wl);
        mDialog.show();
    }

    /**
     * Called after a number has been handed to CommonUtil.doCallPhone; it is optional in
     * showCallDialog.
     */
    public interface onCallPhoneClick {
        void onCallPhone();
    }

    /**
     * 拨打电话dilog
     * @param context
     * @param content
     */
    public static void showCallDialog(final Activity activity,final Context context, String content, final onCallPhoneClick callback){
        // Without the CALL_PHONE permission this only requests it, with request code 1, and
        // returns without showing anything. The caller has to call again once the user grants it.
        // With the permission granted, content is split on semicolons.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE},1);
        } else {
            // Several numbers, such as "123;456", give a bottom list of them; a single number asks
            // for confirmation first. Empty content splits into one empty string and takes the
            // single-number path.
            final String[] numbers = content.split(";");
            if (numbers.length > 1) {
                DropUpListDialog dialog = new DropUpListDialog(context, R.style.transdialog);
                dialog.setTvTitleVisibility(View.GONE);
                // The list rows come from the same array, so the clicked position indexes numbers
                // directly. An empty int array is passed as the second argument.
                dialog.addViews(Arrays.asList(numbers), new int[0]);
                dialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
                    @Override
                    public void onClick(int position, String text) {
                        CommonUtil.doCallPhone(numbers[position], context);
                        // The callback is checked for null, so callers can pass none.
                        if(callback!=null)
                            callback.onCallPhone();
                    }
                });
                dialog.show();
            } else {
                String hint = "即将拨打" + content;
                // showConcernDialog casts its context to Activity, so this path also needs an
                // Activity context.
                showConcernDialog(context, hint, "确认", "取消", new CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        // Dialling happens only on the sure button. The cancel button does nothing
                        // beyond the close that showConcernDialog performs itself.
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
        // Class picker built on a SelectClassAdapter from the caller. The description line is
        // hidden and the confirm button starts enabled, so confirming without a choice is
        // possible. Both buttons call back before closing.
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
        // With seven or more rows the list height is fixed at 288dp minus 28sp, and the ListView
        // scrolls within it. Fewer rows wrap their content. The width is 250dp in both cases.
        if (adapter.getCount() >=7){
            layoutParams.height = SizeUtil.dip2px(context, 288)-SizeUtil.sp2px(context,28.0f);
            layoutParams.width = SizeUtil.dip2px(context, 250);
        }else {
            layoutParams.height =ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = SizeUtil.dip2px(context, 250);

        }
        // The list's layout params are changed in place before the first layout pass, so they take
        // effect without a setLayoutParams call.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        lvClass.setAdapter(adapter);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The window is 300dp wide, leaving a margin around the 250dp list.
        wl.width=SizeUtil.dip2px(context,300);
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);


        mDialog.show();
    }



    //结束课程选项弹窗，勾选时回传"00"，否则回传"01"
    public static void showClassEndCourseDialog(final Context context, final OnSelectItemCallback callback){
        // Skipped while another dialog is showing in mDialog or the context is finishing; this is
        // the same guard used throughout this class.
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
                // The left button only closes; no callback reports a cancel.
                mDialog.dismiss();
            }
        });

        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Reads the toggle state at tap time, after closing the dialog.
                callback.onSelectValue(view_selection.isSelected()?"00":"01");
            }
        });

        view_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the row's selected state, and that state is the only value the
                // confirm button reads.
                view_selection.setSelected(!view_selection.isSelected());
            }
        });


        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.gravity= Gravity.CENTER;
        // Fixed at 320 by 248 dp, applied after show().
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
        // Single-button confirmation whose content alignment depends on its length. When
        // textColors is given, it is read at index 0 (title), 1 (content) and 3 (button), so it
        // needs at least four entries; a zero entry picks the default color. Tapping the button
        // area closes the dialog and then calls onClickCommit.
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_commit_hint,null);
        TextView tvTitle = (TextView) view.findViewById(R.id.ch_tv_title);
        final TextView tvContent = (TextView) view.findViewById(R.id.ch_tv_content);
        TextView rightBtn = (TextView) view.findViewById(R.id.ch_btn_right);
        LinearLayout rightAreaLinearLayout = (LinearLayout) view.findViewById(R.id.ll_right);

        // The null checks keep the layout's text when a value is missing; the @NonNull annotations
        // are not enforced at run time.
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
            // The entries are color resource ids resolved through ContextCompat.getColor, not ARGB
            // values.
            tvTitle.setTextColor(ContextCompat.getColor(context,(textColors[0]!=0)?textColors[0]:R.color.weilai_color_101));
            tvContent.setTextColor(ContextCompat.getColor(context,(textColors[1]!=0)?textColors[1]:R.color.weilai_color_101));
            rightBtn.setTextColor(ContextCompat.getColor(context,(textColors[3])!=0?textColors[3]:R.color.weilai_color_003));
        }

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
                if(tvContent.getLineCount()>1){
                    tvContent.setGravity(Gravity.LEFT);
                }else{
                    tvContent.setGravity(Gravity.CENTER);
                }
            }
        });

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width clamp as in showAcceptDialog: the dlg_w_new dimension, or the phone width minus
        // two listview_inner_gap margins when the dimension is wider than the phone.
        int width = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        int sw = SizeUtil.getPhoneWidth(context);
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

        // Same layout and color rules as showComfirmDialog, but back and outside touches are
        // disabled, so the button is the only way out. The button calls onClickCommit before
        // closing. No window size is set, so the theme and layout decide it.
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
                // The callback runs before dissmiss(). A dialog the callback opens through this
                // class becomes mDialog and is the one closed.
                commitCallback.onClickCommit();
                dissmiss();
            }
        });

        mDialog=new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);

        //判断内容长度,大于一行左侧排版
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if(tvContent.getLineCount()>1){
                    tvContent.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                }else{
                    tvContent.setGravity(Gravity.CENTER);
                }
            }
        });
        // Both the back key and outside touches are disabled.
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

        // Variant of showCommitDialog with the close icon made visible. The icon closes without a
        // callback, and the button calls onClickCommit before closing.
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
        // The icon is made visible here because the same dialog_commit_hint layout is shared with
        // dialogs that never show it.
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
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if(tvContent.getLineCount()>1){
                    tvContent.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                }else{
                    tvContent.setGravity(Gravity.CENTER);
                }
            }
        });
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /*
    * 提交成功展示弹窗
    * */
    public static void showCommitSuccesDialog(Context context, int res, String tip, String tip2, String btn, final ShowCommitSuccesCallBack callback){
        // Success screen with an image, two lines of text and one button. It uses a local Dialog
        // rather than mDialog, so dissmiss() cannot close it and the mDialog guards do not see it.
        // Only its button closes it, and commit runs after that.
        if(ContextUtils.isContextFinishing(context))
            return;
        final Dialog dialog=new Dialog(context, R.style.transdialog);
        View view= LayoutInflater.from(context).inflate(R.layout.dialig_commit_succend,null);
        ImageView img_succes = (ImageView)view.findViewById(R.id.img_succes);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
        TextView tv_commit = (TextView)view.findViewById(R.id.tv_commit);
        // res is a drawable resource id.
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
        // Fixed at 300 by 250 dp.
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
        // General two-button dialog, guarded against a showing mDialog and a finishing context. An
        // empty title hides the title and raises the content size to 17sp instead of 15sp. An
        // empty left label hides the left button and its divider, leaving a single button.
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
        // TextUtils.isEmpty treats null and "" the same way, so passing null for leftBtnStr gives
        // a one-button dialog.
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

        if (textColors!=null){
            // Unlike the single-button dialogs, index 2 is used here for the left button, so all
            // four entries matter; a zero entry keeps the default.
            tvTitle.setTextColor(ContextCompat.getColor(context,(textColors[0]!=0)?textColors[0]:R.color.weilai_color_101));
            tvContent.setTextColor(ContextCompat.getColor(context,(textColors[1]!=0)?textColors[1]:R.color.weilai_color_101));
            tvLeftBtn.setTextColor(ContextCompat.getColor(context,(textColors[2]!=0)?textColors[2]:R.color.weilai_color_101));
            // The right button defaults to weilai_color_003, while every other default here is
            // weilai_color_101.
            tvRightBtn.setTextColor(ContextCompat.getColor(context,(textColors[3]!=0)?textColors[3]:R.color.weilai_color_003));
        }

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity= Gravity.CENTER;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 320dp wide, with the height taken from the content.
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
        // Two-button hint whose title appears only for a non-empty title. Only textColors indices
        // 1, 2 and 3 are read, so the title keeps its layout color. Both button areas close the
        // dialog and then call back, and back or an outside touch cancels it.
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

        // The title is made visible only in this branch; otherwise it keeps the layout's
        // visibility.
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
     * The same dialog; back and outside touch cancel it only when isBackgroudCanCancle is true.
     */
    public static void showCommonHintDialog(Context context, @NonNull String title, @NonNull String hintContent
            , @NonNull String leftBtnStr, @NonNull String rightBtnStr, int [] textColors,
                        final CommonHintCallBack callBack, boolean isBackgroudCanCancle){
        // Relies on the call above assigning mDialog synchronously. The cancel flags are then
        // overridden on the dialog already on screen.
        showCommonHintDialog(context, title, hintContent, leftBtnStr, rightBtnStr, textColors, callBack);
        mDialog.setCancelable(isBackgroudCanCancle);
        mDialog.setCanceledOnTouchOutside(isBackgroudCanCancle);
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
        // Icon variant of showCommonHintDialog. The title is always set, and all four textColors
        // entries are read, each defaulting to weilai_color_101.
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
	
    /**
     * Callbacks for showDialogEdit. Neither button closes that dialog, so the callbacks must close
     * it themselves.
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

    	// Returns silently for a null context or a finishing Activity. Context types other than
    	// Activity skip the finishing check.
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

        // Neither button closes the dialog, and back and outside touches are disabled, so the
        // callbacks have to call dissmiss().
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.leftOnclick();
            }
        });

        mQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is copied into ettext before reightOnClick runs, so the callback
                // can read the new value from that view.
                ettext.setText(editText.getText().toString());
                callBack.reightOnClick();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);

        mDialog.setContentView(contentView);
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
        // Title, three description lines taken from names, and two buttons. names must hold at
        // least three entries, since indices 0 to 2 are read. Each button calls back and then
        // closes. Back cancels the dialog; an outside tap does not.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_select, null);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvNameFirst = (TextView) contentView.findViewById(R.id.tv_des_one);
        TextView tvNameSecond = (TextView) contentView.findViewById(R.id.tv_des_two);
        TextView tvNameThird = (TextView) contentView.findViewById(R.id.tv_des_three);
        TextView btnLeft = (TextView) contentView.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) contentView.findViewById(R.id.btn_right);

        LinearLayout lyWebsite = (LinearLayout) contentView.findViewById(R.id.lt_website);

        // Only a title containing this exact phrase shows the website row; any other title leaves
        // the layout's visibility as it is.
        if(title.contains("注册成功")){
            lyWebsite.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(title);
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
        // Detailed variant: content plus three title and description pairs, so titles and names
        // each need at least three entries. rightType is a background resource id for the right
        // button. Neither back nor an outside touch closes it; each button closes and then calls
        // back.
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
        tvTitleFirst.setText(titles[0]);
        tvTitleSecond.setText(titles[1]);
        tvTitleThird.setText(titles[2]);

        tvNameFirst.setText(names[0]);
        tvNameSecond.setText(names[1]);
        tvNameThird.setText(names[2]);
        btnLeft.setText(leftName);
        btnRight.setText(rightName);
        btnRight.setBackgroundResource(rightType);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        p.x = 0;
        p.y = 0;
        int screenWidth = SizeUtil.getPhoneWidth(context);
        int dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new_2);
        // Same clamp as the other centered dialogs, but based on dlg_w_new_2.
        p.width = dialogWidth > screenWidth ? screenWidth - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2 : dialogWidth;
        p.alpha = 1.0f;
        window.setAttributes(p);
    }

    /**
     * 关注确认弹窗，显示前先关闭已显示的弹窗
     */
    public static void showConcernDialog(Context context, String content, String sureText, String cancelText,
                                         final CommonHintCallBack callBack) {
        // The cast requires an Activity and runs before the null test below, so context must be a
        // non-null Activity.
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (context != null) {
            // Rather than refusing while a dialog is showing, this method closes that dialog first
            // and takes over mDialog.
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
        mDialog.show();

        // Listeners are attached after show(). That is enough, because taps arrive on the main
        // thread only after this method returns.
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
        // Width clamp on dlg_w_new, as in showAcceptDialog.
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
        // Centered reminder with a title, a message and two buttons. The local Dialog named
        // mDialog hides the static field, so this dialog is never stored there. dissmiss() cannot
        // reach it, and the guards in other methods do not see it.
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        final Dialog mDialog = new Dialog(context, R.style.transdialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_concern_reminder,null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_top);
        tvTitle.setText(title);
        // ToDBC is applied first and stringFilter to its result, and the outcome is displayed.
        tvMessage.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(message)));

        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Empty or null names keep the layout's button labels.
        if (!TextUtils.isEmpty(leftName)){
            tvCancel.setText(leftName);
        }
        if (!TextUtils.isEmpty(rightName)){
            tvConfirm.setText(rightName);
        }
        // leftColor and rightColor are ARGB values passed straight to setTextColor, not resource
        // ids. 0 keeps the layout color.
        if (leftColor != 0){
            tvCancel.setTextColor(leftColor);
        }
        if (rightColor != 0){
            tvConfirm.setTextColor(rightColor);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel runs before the dismiss, while confirm runs after it.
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
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 300dp wide, with the height taken from the content.
        layoutParams.width = ViewUtils.dp2px(context,300);
        window.setAttributes(layoutParams);
    }

    /**
     * Create dynamic chooser imgs, video, etc.
     */
    public static void showCreateOrgDynamicsDialog(Context context,
                                                   final CreateDyncmicsClickListener callBack) {

        // Reuses the homework sheet layout but hides the link, recorder, upload and recording
        // rows, leaving image, video and cancel. Each remaining choice closes the sheet before
        // calling back.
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

        mDialog = new Dialog(context, R.style.Theme_Transparent);
        mDialog.setContentView(contentView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);

        mDialog.show();
    }

    /**
     * onDismiss fires on every close of showDeleteDialog, including the one after a delete tap.
     * Dialog delivers the dismiss notification through a posted message, so after a delete the
     * order is onDeleteClick, then onDismiss.
     */
    public interface OnDeleteCallBack {
        void onDeleteClick();

        void onDismiss();
    }

	/**
	 * Small delete bubble placed just above the anchor view. It uses a local Dialog, so dissmiss()
	 * does not reach it. It closes on the delete tap, the back key or an outside touch.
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
		deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				callBack.onDismiss();
			}
		});
		deleteDialog.setContentView(contentView);
		deleteDialog.setCanceledOnTouchOutside(true);
		deleteDialog.show();
		// The anchor's on-screen position is read after show(); location[1] is its top edge in
		// screen pixels.
		int[] location = new int[2];
		view.getLocationOnScreen(location);

		DisplayMetrics dm = new DisplayMetrics();

		WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		Display d1 = wm1.getDefaultDisplay();

		d1.getMetrics(dm);

		Window window = deleteDialog.getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();

		lp.gravity = Gravity.BOTTOM;
		// With BOTTOM gravity, lp.y is measured up from the screen's bottom edge, so the bubble's
		// bottom sits 12dp above the anchor's top. Example: on a 1920 px display with the anchor
		// top at 1000 px and 12dp = 36 px, y = 920 + 36 = 956.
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
			// Same layout, colors and alignment as showComfirmDialog, but it cannot be cancelled
			// and its height wraps the content. The button closes the dialog before calling
			// onClickCommit.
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
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setContentView(view);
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
		// Bottom sheet with a title and four options. The first three options close the sheet
		// before calling back. The time and cancel rows call back without closing, so those
		// callbacks must close it with dissmiss().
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
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(p);


		// Listeners are attached after show(); taps reach them on the main thread only after this
		// method returns.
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
				listener.onTime();
			}
		});

		cancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
		// Two-option version of showCuurseMode. The two options close before calling back; the
		// cancel row leaves closing to onCancel.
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
				listener.onCancel();
			}
		});

	}

	/**
	 * Row mapping for showCuurseMode: ll_currse_time, ll_frequency, ll_semester, ll_time and
	 * ll_cancel call these five methods, in that order.
	 */
	public interface ClickCuurseCallBack{
		void onCurrseClick();
		void onFreqClick();
		void onSemster();
		void onTime();
		void onCancel();
	}

	/**
	 * Row mapping for showCuurseTeachMode: ll_currse_time, ll_frequency and ll_cancel.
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
        // Fixed 250 by 150 dp dial prompt showing phoneNumber. Back cancels it; an outside tap
        // does not.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_dial,null);
        TextView phone = (TextView) view.findViewById(R.id.phone_number);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView dial = (TextView) view.findViewById(R.id.dial);
        phone.setText(phoneNumber);
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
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

    /**
     * Callbacks for showEditDelete, each fired after the sheet closes.
     */
    public interface editDeleteCallBack {
        void onCurrseClick();

        void onFreqClick();

        void onCancel();

    }


    /**
     * Receives the trimmed text from showEditInputDialog.
     */
    public interface OnInputConfirmCallback {
        void onConfirm(String result);
    }

    /**
     * Receives the item code chosen in showEditTexcPopupWindows, from "00" to "06".
     */
    public interface EditInfoCallBack {
        void onClickItem(@PublishItemType String flag);
    }
    /**
     * Left and right results of dialogs that take text input. onRightClick gets the typed text or,
     * for the withdrawal confirmation, the amount.
     */
    public interface CommonCallBack {
        void onLeftClick();
        void onRightClick(String cashWithdrawal);
    }

    /**
     * Callbacks for showEnsureReminder. ensureOnClick leaves the dialog open, while closeOnClick
     * and passOnclick fire after it closes.
     */
    public interface showEnsureReminderCallBack {
        void ensureOnClick();

        void closeOnClick();

        void passOnclick();
    }

    /**
     * Receives 0 or 1 from showEditOrDeleteCourseSchedule.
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
        // Bottom sheet with a title row, a highlighted second row and a cancel row. All three
        // close the sheet and then call back.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_edit_delet, null);
        LinearLayout ll_currse_time = (LinearLayout) inflate.findViewById(R.id.ll_currse_time);
        LinearLayout ll_requency = (LinearLayout) inflate.findViewById(R.id.ll_frequency);
        LinearLayout ll_cancel = (LinearLayout) inflate.findViewById(R.id.ll_cancel);
        TextView tv1 = (TextView) inflate.findViewById(R.id.tv_position1);
        TextView tvCourse = (TextView) inflate.findViewById(R.id.tv_position2);
        tv1.setText(title);
        tvCourse.setText(textCourse);
        // Resources.getColor is called without a theme; the second row is colored
        // weilai_color_106.
        tvCourse.setTextColor(context.getResources().getColor(R.color.weilai_color_106));
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(inflate);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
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
        // Bottom input sheet prefilled with titleText. The confirm button is enabled only for
        // non-empty text that differs from titleText, so an unchanged title cannot be confirmed.
        // Confirming closes the sheet and passes the trimmed text.
        mDialog = new Dialog(context, R.style.dialog_comment);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_editinput_confirm, null);
        EditText tvText = (EditText) inflate.findViewById(R.id.editText);
        ImageView ivClear = (ImageView) inflate.findViewById(R.id.iv_clear);
        final TextView tvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        View view = inflate.findViewById(R.id.view);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callback.onConfirm(tvText.getText().toString().trim());
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also disables confirm and hides the clear icon. The watcher sets the
                // same state when it sees the empty text.
                tvText.setText("");
                tvConfirm.setEnabled(false);
                ivClear.setVisibility(View.GONE);
            }
        });
        tvText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with titleText "Math", the text "Math" disables confirm, "Maths"
                // enables it, and "" hides the clear icon and disables confirm. The comparison
                // uses the untrimmed text, while the callback receives it trimmed.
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
        // The spacer view is sized to the navigator height that SizeUtil reports.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                SizeUtil.getNavigatorHeight(context));
        view.setLayoutParams(layoutParams);
        // The watcher is attached before this setText, so it computes the initial state: the clear
        // icon shows for non-empty text, and confirm is disabled because the text equals
        // titleText.
        tvText.setText(titleText);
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
     * Two-option choice with confirm and cancel, guarded against a showing mDialog and a finishing
     * context. Option one starts selected, and the two options act as a radio pair. colors[0] and
     * colors[1] are color resource ids for the left and right buttons. The left button only
     * closes.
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
        if (null != colors) {
            tvLeft.setTextColor(ContextCompat.getColor(context, colors[0] != 0 ? colors[0] : R.color.weilai_color_101));
            tvRight.setTextColor(ContextCompat.getColor(context, colors[1] != 0 ? colors[1] : R.color.weilai_color_112));
        }
        tvSelectionOne.setText(selectionTextOne);
        tvSelectionTwo.setText(selectionTextTwo);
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
                mDialog.dismiss();
                int selection = llSelectionOne.isSelected() ? 0 : 1;  //0选中前者（这次），以后等，//1选中后者
                callBack.getSelection(selection);
            }
        });
        llSelectionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option that is already selected does nothing, so exactly one option
                // stays selected.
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
     * Anchored popup menu of content types, centered below view. Each row reports its code and
     * then closes the popup: "00" title, "01" text, "02" image, "03" video, "04" URL, "05"
     * location, "06" voice.
     */
    public static void showEditTexcPopupWindows(final Context context, View view, final EditInfoCallBack callBack) {

        View contentView = View.inflate(context, R.layout.dialog_text_edit_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        /**
         * 创建底部阴影的背景
         */
        LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.ll_check_six);
        // Gives the row container a white rounded background with a soft shadow; the numeric
        // arguments pass straight through to ShadowDrawable.
        ShadowDrawable.setShadowDrawable(ll, Color.parseColor("#ffffff"), ViewUtils.dp2px(context, 8), Color.parseColor("#33000000"), ViewUtils.dp2px(context, 8), 0, 2);

        //设置窗口是否能触碰到
        popupWindow.setTouchable(true);
        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown, which the
        // centering offset needs.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View
                .MeasureSpec.UNSPECIFIED);
        // Centers the popup under the anchor. With an anchor 300 px wide and a popup 200 px wide,
        // the offset is 150 - 100 = 50 px.
        int xOffSet = view.getWidth() / 2 - popupWindow
                .getContentView().getMeasuredWidth() / 2;
        //        设置动画
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        // A non-null background, together with setOutsideTouchable, lets outside touches dismiss
        // the popup on older platform versions.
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
        // Single-line edit dialog with a clear icon. Blank or whitespace-only input is refused
        // with a toast and the dialog stays open; otherwise it closes and passes the trimmed text.
        // Guarded like the other single-instance dialogs.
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
        etName.setText(selectionText);
        // The watcher is added after this setText, so the clear icon's initial visibility comes
        // from the layout, not from the preset text.
        etName.setSelection(etName.getText().toString().length());
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Fixed at 300 by 175 dp.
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
        // End-class confirmation. When selection is below 2, a hint shows and the end-course
        // option is hidden but preselected, so confirming reports "00". From 2 upward the option
        // is visible and not preselected here, and the ll_selection row toggles it. Confirming
        // then reports "00" only while it is selected and "01" otherwise.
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
        // Example: selection 1 gives the hint and a fixed "00"; selection 3 gives the toggle.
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
                // Both views flip together. llEndCourse holds the value the confirm button reads,
                // and llSelection changes alongside it.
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
        // Remove-student dialog with a close icon and a text field limited to 100 characters;
        // CommonUtil.setMaxInputFilter supplies the limit and its message. The right button passes
        // the text untrimmed. The window is sized at 300 by 254 dp before show().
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
        CommonUtil.setMaxInputFilter(context, etParams, 100, "不能超过100字");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                callBack.onRightClick(etParams.getText().toString());
            }
        });
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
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
        // Card-swipe confirmation showing the organisation and class names after ToDBC. Back and
        // outside touches cannot cancel it. The ensure button calls back without closing, so
        // ensureOnClick decides when to close; close and pass close the dialog first.
        if (ContextUtils.isContextFinishing(context))
            return;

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

        // Popup list built from contentList, with one centered 45dp TextView per item. The item
        // equal to selectItemTag is colored weilai_color_003 and the others weilai_color_101. A
        // tap reports the item string and closes the popup. isLeft places it 2dp right of the
        // anchor's left edge; otherwise it is offset by the screen width minus 150dp.
        View contentView = View.inflate(context, R.layout.dialog_float_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        LinearLayout llRootView = (LinearLayout) contentView.findViewById(R.id.ll_root);
        LinearLayout llContent = (LinearLayout) contentView.findViewById(R.id.ll_content);
        // Duplicate strings produce duplicate rows, and every row equal to selectItemTag is
        // highlighted.
        for (final String item : contentList) {
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(context, 45)));
            // Each row is tagged with its own text.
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
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
//        设置点击外部消失
        popupWindow.setOutsideTouchable(true);
//        在view的正下方显示弹窗
        if (isLeft)
            popupWindow.showAsDropDown(view, SizeUtil.dip2px(context, 2), -SizeUtil.dip2px(context, 1));
        else
            popupWindow.showAsDropDown(view, SizeUtil.getScreenWidth(context) - SizeUtil.dip2px(context, 150), -SizeUtil.dip2px(context, 1));

    }
    //设置身份
    public interface ClickIdentyCallBack {
        /**
         * The identity codes differ by caller. showIdentifyDialog reports 0 or 1.
         * showSelectIdentyDialog reports 1 or 2, or the identy passed in when nothing is tapped.
         */
        public void onClickIndenty(int identity);
    }

    /**
     * Reports the index of the tapped entry; only index 0 is wired.
     */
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
        // Popup with a single mark-all-read action. It sits under the anchor with its right edge
        // 12dp inside the anchor's right edge, raised by 14dp.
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
        // measure(0, 0) passes UNSPECIFIED specs, since MeasureSpec.UNSPECIFIED is 0.
        popupWindow.getContentView().measure(0, 0);
        int dp = 12;
        // Right-aligns the popup. With an anchor 100 px wide, a popup 300 px wide and 12dp = 36
        // px, offsetX = -300 + 64 = -236, so the popup ends 36 px before the anchor's right edge.
        int offsetX = -popupWindow.getContentView().getMeasuredWidth() + (anchor.getWidth() - ViewUtils.dp2px(context, dp));

        //动画
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, offsetX, -ViewUtils.dp2px(context, 14));
        //全部已读
        TextView tv_already_read = popupWindowView.findViewById(R.id.tv_already_read);
        tv_already_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mark-all-read row reports, and always with position 0.
                growRecordFuncListener.onClickItem(0);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Announcement dialog with a title (hidden when empty), a prepared bitmap and a confirm
     * button. Guarded against a showing mDialog and a finishing context, with back and outside
     * touches disabled. When data.getTime() is 1 or more, the button stays disabled during a
     * countdown that ticks once a second. callBack may be null.
     */
    public static void showHomepageAnnouncementDialog(Context context, HomepageAnnouncementResponse.Data data, Bitmap bitmap, CommitCallBack callBack) {
        if (mDialog != null && mDialog.isShowing())
            return;

        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        mDialog = new Dialog(context, R.style.transdialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_homepage_announcement, null);
        TextView tv_dialog_homepage_announcement_title = view.findViewById(R.id.tvHomepageAnnouncementTitle);
        TextView tv_dialog_homepage_announcement_confirm = view.findViewById(R.id.tvHomepageAnnouncementConfirm);
        ImageView iv_dialog_homepage_announcement_content = view.findViewById(R.id.ivHomepageAnnouncementContent);
        if (TextUtils.isEmpty(data.getTitle())) {
            tv_dialog_homepage_announcement_title.setVisibility(View.GONE);
        } else {
            tv_dialog_homepage_announcement_title.setVisibility(View.VISIBLE);
            tv_dialog_homepage_announcement_title.setText(data.getTitle());
        }
        iv_dialog_homepage_announcement_content.setImageBitmap(bitmap);
        // time counts emissions: getTime() countdown seconds plus one final tick that enables the
        // button. A getTime() of 0 or less skips the countdown entirely.
        int time = data.getTime() + 1;
        if (time > 1) {
            tv_dialog_homepage_announcement_confirm.setBackgroundResource(R.drawable.bg_102_angle_2);
            tv_dialog_homepage_announcement_confirm.setEnabled(false);
            // interval(1, 1, SECONDS).take(time) emits 0 … time - 1, one value per second after a
            // one-second delay, and observeOn delivers them on the main thread.
            Observable
                    .interval(1, 1, TimeUnit.SECONDS)
                    .take(time)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<Long>() {
                        @Override
                        public void onResult(Long aLong) {
                            // Example with getTime() = 3, so time = 4: ticks 0, 1 and 2 show the
                            // label followed by 3s, 2s and 1s. Tick 3 arrives four seconds after
                            // show, restores the label and enables the button. During the first
                            // second the button keeps its text from the layout.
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
        // Closes the dialog, then calls back if a callback was given.
        tv_dialog_homepage_announcement_confirm.setOnClickListener((v) -> {
            mDialog.dismiss();
            if (callBack != null) {
                callBack.onClickCommit();
            }
        });
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Full width, with the height taken from the content, and centered.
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
        // icoDrawable 0 keeps the layout's icon. Only the button closes the dialog, calling back
        // afterwards when callBack is non-null. The guard still returns without showing anything
        // while another mDialog is on screen.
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
        lp.width = ViewUtils.dp2px(context, 300);
        dialogWindow.setAttributes(lp);
    }

    //设置身份对话框
    public static void showIdentifyDialog(final Context context, int position, final ClickIdentyCallBack callBack) {
        // Identity switch dialog. position 0 preselects the organisation row and any other value
        // the normal row. Tapping a row marks it, closes the dialog and reports 0 or 1; the close
        // icon only closes. Sized at 320 by 411 dp.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_change_identify, null);
        final RelativeLayout chairman = (RelativeLayout) view.findViewById(R.id.rl_org_indentify);
        final RelativeLayout normal = (RelativeLayout) view.findViewById(R.id.rl_normal);
        ImageView iv_close = (ImageView) view.findViewById(R.id.img_close);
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


        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        lp.width = SizeUtil.dip2px(context, 320);
        lp.height = SizeUtil.dip2px(context, 411);
        dialogWindow.setAttributes(lp);


    }

    /**
     * Reports a type code string from the income popups; the filter popup can pass null after its
     * clear button is used.
     */
    public interface OnTypeClickListener {
        void onClick(String type);
    }
    /**
     * Reports the status and remind codes chosen in showIncomeRenewalPopupWindow; either may be
     * null.
     */
    public interface OnIncomeRenewalTypeClickListener {
        void onConfirm(String type, String remind);
    }

	/**
	 * Reports a position. In the invite dialogs, 0 is the first option and 1 the second.
	 */
	public interface OnPositionClickListener{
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
        // Full-width filter panel. The chosen code lives in the adapter's selectType, which starts
        // at type. Tapping a row changes it, the clear button sets it to null, and confirm reports
        // it and closes. Tapping the shadow area closes without reporting. The list is fixed at
        // 240dp tall.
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
            // The cast assumes the RecyclerView's parent in this layout is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv.getLayoutParams();
            params.height = SizeUtil.dip2px(context, 240);
            rv.setLayoutParams(params);
        }
        incomDetailFilterAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                // Tapping the selected row again keeps it selected; only the clear button
                // deselects.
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
                incomDetailFilterAdapter.setSelectType(null);
                incomDetailFilterAdapter.notifyDataSetChanged();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTypeClickListener.onClick(incomDetailFilterAdapter.getSelectType());
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.getContentView().measure(0, 0);
        // Shifted 12dp left of the anchor and raised 5dp.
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
        // Popup list of income types, each code shown with its label. The row equal to type is
        // selected, and a tap reports the code and closes. Codes not listed in the switch get an
        // empty label.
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
        // Raw-typed anonymous adapter whose view holders are built inline.
        BaseRecyclerviewAdapter baseRecyclerviewAdapter = new BaseRecyclerviewAdapter(context, list) {

            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_income_detail_type;
            }

            @Override
            protected com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.ViewHolder createViewHolder2(View view, int viewType) {
                // The instance initializer runs when the holder is created and looks up the label
                // view once.
                return new BaseViewHolder<String>(view, this) {

                    TextView tv_type;

                    {
                        tv_type = view.findViewById(R.id.tv_type);

                    }

                    @Override
                    protected void refresh(List<String> list, int position) {
                        String aaType = list.get(position);
                        tv_type.setSelected(aaType.equals(type));
                        String aaTypeS = "";
                        // Prefixing "" turns a null code into the string "null", which matches no
                        // case instead of making the switch throw.
                        String key = "" + aaType;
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
        // The incoming codes seed the shared scratch fields, which drive the initial selection
        // below.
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
        // Status codes map as "00" owed, "01" out of date, "02" used up and "03" expiring. Any
        // other value, including null, preselects nothing.
        if ("00".equals(cachedValue)) {
            tv_owe.setSelected(true);
        } else if ("01".equals(cachedValue)) {
            tv_out_of_date.setSelected(true);
        } else if ("02".equals(cachedValue)) {
            tv_use_up.setSelected(true);
        } else if ("03".equals(cachedValue)) {
            tv_expiring.setSelected(true);
        }
        // Remind codes map as "00" no reminder, "01" remind and "02" ignore.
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
        tv_expiring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status rows are exclusive: selecting one clears the other three and the
                // ignore row, and tapping a selected row clears it.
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
        tv_no_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No-reminder and remind exclude each other and ignore, but selecting either
                // leaves the status row untouched.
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
        tv_ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore clears every other row, status and reminder alike, so when it is set it
                // is the only selection.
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
                // Rebuilds both codes from the view states. If more than one status were selected,
                // this order gives priority to expiring, then used up, out of date and owed. With
                // nothing selected a code stays null.
                cachedValue = null;
                cachedLabel = null;
                if (tv_expiring.isSelected()) {
                    cachedValue = "03";
                } else if (tv_use_up.isSelected()) {
                    cachedValue = "02";
                } else if (tv_out_of_date.isSelected()) {
                    cachedValue = "01";
                } else if (tv_owe.isSelected()) {
                    cachedValue = "00";
                }
                if (tv_no_remind.isSelected()) {
                    cachedLabel = "00";
                }
                if (tv_remind.isSelected()) {
                    cachedLabel = "01";
                }
                if (tv_ignore.isSelected()) {
                    cachedLabel = "02";
                }
                // The listener gets the codes first and the fields are cleared afterwards, so no
                // state carries over to the next popup.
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
        // Shown directly below the anchor with no offset; its full width comes from MATCH_PARENT
        // in the constructor.
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 邀请面浪
     *
     * @param context
     * @param onPositionClickListener
     */
    public static void showInviteFaceDialog(Context context, OnPositionClickListener onPositionClickListener) {
        // Centered choice of two invite options plus a cancel row. Each option closes the dialog
        // and reports 0 or 1 when a listener is given. Outside taps do not close it, but the back
        // key does.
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
        // Popup version of the same choice, centered horizontally below v and raised 20 px. Each
        // option closes the popup and reports 0 or 1.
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
        // Centers the popup. With v measured at 400 px and the popup at 240 px, the offset is (400
        // - 240) / 2 = 80 px. Both values are measured widths, so v must already have been
        // measured.
        int offsetX = (v.getMeasuredWidth() - popupWindowView.getMeasuredWidth()) / 2;
        int offsetY = -20;
        popupWindow.showAsDropDown(v, offsetX, offsetY);
    }
    /**
     * Confirmation of a large withdrawal, showing the avatar, the account line, the real name and
     * the amount with a yuan suffix. payType "00" selects the first account label and any other
     * value the second. It cannot be cancelled. Confirm reports the amount and cancel reports a
     * left click, each before closing. Guarded like the other single-instance dialogs.
     */
    public static void showLargeCashWithdrawalConfirmDialog(Context context,@PayType String payType ,String account,String trueName,String url,String money,CommonCallBack callback){
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        mDialog = new Dialog(context, R.style.transdialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_large_cash_withdrawal_confirmation,null);
        ImageView ivAvatar = contentView.findViewById(R.id.iv_avatar);
        TextView tvPayWayName = contentView.findViewById(R.id.tv_pay_way_name);
        TextView tvTrueName = contentView.findViewById(R.id.tv_true_name);
        TextView tvMoney = contentView.findViewById(R.id.tv_money);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvComfirm = contentView.findViewById(R.id.tv_comfirm);
        tvMoney.setText(money+"元");
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the same money string that was displayed, without the
                // suffix.
                callback.onRightClick(money);
                dissmiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onLeftClick();
                dissmiss();
            }
        });
        PicassoUtil.showImage(context,url,ivAvatar);
        if("00".equals(payType)){
            tvPayWayName.setText("支付宝账号："+ account);
        } else {
            tvPayWayName.setText("微信账号："+ account);
        }
        tvTrueName.setText("真实姓名："+trueName);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        Window dialogwindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        p.gravity = Gravity.CENTER;
        // Fixed at 313 by 306 dp.
        p.height = ViewUtils.dp2px(context,306);
        p.width = ViewUtils.dp2px(context, 313);
        dialogwindow.setAttributes(p);

    }


    /**
     * Account entry for a large withdrawal, prefilled with bankAccount. The confirm button acts
     * only while it is selected, which is while the trimmed input is non-empty. It passes the
     * trimmed account along with a CommitAccountCallBack. The dialog stays open until the
     * implementer reports back; either outcome closes it, and a failure also shows its message.
     */
    public static void showLargeCashWithdrawalDialog(Context context,@PayType String payType ,String accountName,String trueName,String url,String bankAccount,@NonNull LargeCashWithdrawalConfirmCallback callback){
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        mDialog = new Dialog(context, R.style.transdialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_large_cash_withdrawal_setting,null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ImageView ivAvatar = contentView.findViewById(R.id.iv_avatar);
        TextView tvPayWayName = contentView.findViewById(R.id.tv_pay_way_name);
        TextView tvAccountName = contentView.findViewById(R.id.tv_account_name);
        TextView tvTrueName = contentView.findViewById(R.id.tv_true_name);
        RelativeLayout rlAccountInfo = contentView.findViewById(R.id.rl_account_info);
        TextView tvHint = contentView.findViewById(R.id.tv_hint);
        EditText etNum = contentView.findViewById(R.id.et_num);
        LinearLayout lvAccountInput = contentView.findViewById(R.id.ll_account_input);
        TextView tvComfirm = contentView.findViewById(R.id.tv_comfirm);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelected serves as the enabled flag. The initial check and the watcher below
                // keep it in step with the input.
                if(tvComfirm.isSelected()){
                    callback.onConfirm(etNum.getText().toString().trim(), new CommitAccountCallBack() {
                        @Override
                        public void onCommitSuccess() {
                            dissmiss();
                        }

                        @Override
                        public void onCommitFailed(String message) {
                            dissmiss();
                            ToastUtil.toastCenter(context,message);
                        }
                    });
                }
            }
        });
        PicassoUtil.showImage(context,url,ivAvatar);
        // payType "00" sets the first icon, label, hint and placeholder; any other value sets the
        // second set.
        if("00".equals(payType)){
            CommonUtil.setDrawable(context,tvPayWayName,R.mipmap.zfb_s);
            tvPayWayName.setText("支付宝");
            tvHint.setText("请正确输入信息，确保能正常搜索到您支付宝");
            etNum.setHint("请输入您的支付宝账号");
        } else {
            CommonUtil.setDrawable(context,tvPayWayName,R.mipmap.wx_s);
            tvPayWayName.setText("微信");
            tvHint.setText("请正确输入信息，确保能正常搜索到您微信");
            etNum.setHint("请输入您的微信账号");
        }
        // An empty account name shows a not-set message in place of the name line.
        if(TextUtils.isEmpty(accountName)){
            tvAccountName.setText("暂未设置用户名");
        } else {
            tvAccountName.setText("用户名："+accountName);
        }
        etNum.setText(bankAccount);
        etNum.setSelection(etNum.getText().toString().length());
        // The watcher is added later, so the state for the prefilled value is set by hand here.
        if(!TextUtils.isEmpty(bankAccount)){
            tvComfirm.setSelected(true);
        }
        int color112 = ContextCompat.getColor(context, R.color.weilai_color_112);
        int color101 = ContextCompat.getColor(context, R.color.weilai_color_101);
        if(TextUtils.isEmpty(trueName)){
            // 5 is the length of the label prefix "真实姓名：". With no name set, the second color
            // passed is weilai_color_112; otherwise both colors are weilai_color_101.
            CommonUtil.setTextWithTwoColor(tvTrueName,5,"真实姓名："+"未设置",color101,color112);
        } else {
            CommonUtil.setTextWithTwoColor(tvTrueName,5,"真实姓名："+trueName,color101,color101);
        }
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etNum.getText().toString().trim().length()>0) {
                    tvComfirm.setSelected(true);
                } else {
                    tvComfirm.setSelected(false);
                }
            }
        });
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        Window dialogwindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        p.gravity = Gravity.CENTER;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.width = ViewUtils.dp2px(context, 313);
        dialogwindow.setAttributes(p);

    }

    /**
     * Bottom sheet listing items, with an optional title and a cancel row. Tapping an item closes
     * the sheet and reports its text. The list shows at most row items, and no more than fit the
     * computed cap. Items whose text contains "删除" get the selected state.
     */
    public static void showListDialog(final Context context, String title, int row, final List<String> items, final OnItemClickCallBack callBack) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_with_list, null, false);
        TextView tvtitle = (TextView) dialogView.findViewById(R.id.tv_title);
        // An empty title keeps the layout's title text.
        if (!TextUtils.isEmpty(title)) {
            tvtitle.setText(title);
        }
        TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        ListView mListView = (ListView) dialogView.findViewById(R.id.listview);
        mListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rootview;
                // Recycled rows are reused as they are, so each bind resets the divider visibility
                // and the selected state explicitly.
                if (convertView == null) {
                    rootview = LayoutInflater.from(context).inflate(R.layout.list_item_simple_text, parent, false);
                } else {
                    rootview = convertView;
                }
                View viewLine = rootview.findViewById(R.id.view_divider);
                // The first row hides its divider.
                if (position == 0) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }
                TextView textView = (TextView)rootview.findViewById(R.id.tv_item);
                textView.setText(items.get(position));
                textView.setSelected(items.get(position).contains("删除"));
                return rootview;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDialog.dismiss();
                callBack.onItemClick(items.get(position));
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(dialogView);
        mDialog.setCancelable(true);

        // Row cap: (screen width - 99dp) / (54dp + 1 px). At density 3 on a screen 1080 px wide
        // that is (1080 - 297) / 163 = 4 rows.
        int marginValue = SizeUtil.dip2px(context, 99);
        int width = context.getResources().getDisplayMetrics().widthPixels;

        int itemHeight = SizeUtil.dip2px(context,54);
        int dividerHeight = 1;
        int allMaxItemCount = (width - marginValue) / (itemHeight+dividerHeight);

        // realItemCount ends up as the smallest of the cap, row and the number of items.
        int realItemCount = allMaxItemCount>row?row:allMaxItemCount;
        realItemCount = items.size()<realItemCount?items.size():realItemCount;
        // The height allows 50dp per row, plus one pixel per divider and one extra pixel. Two rows
        // at density 3 give 300 + 2 + 1 = 303 px.
        int height = SizeUtil.dip2px(context,realItemCount*50) + realItemCount*1 + 1;
        LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) mListView.getLayoutParams();
        mlp.height = height;
        mlp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        mListView.setLayoutParams(mlp);

        Window dialogwindow = mDialog.getWindow();
        dialogwindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogwindow.setAttributes(p);

        mDialog.show();
    }

    public interface CameraAlbumCallBack {
        void onAlbumClick();

        void onCameraClick();
    }

    /**
     * Bottom list with the camera and the album as its two rows; a tap closes it and reports the row.
     */
    public static void showCameraAlbumDialog(Context context, final CameraAlbumCallBack callBack) {
        final List<String> items = Arrays.asList("拍照", "从相册选择");
        showListDialog(context, "", items.size(), items, new OnItemClickCallBack() {
            @Override
            public void onItemClick(String value) {
                // Compares the reported text with the first entry; any other text is treated as
                // the album.
                if (items.get(0).equals(value)) {
                    callBack.onCameraClick();
                } else {
                    callBack.onAlbumClick();
                }
            }
        });
    }



    /**
     * Single-action delete bubble whose bottom edge meets the anchor's top, sized 120 by 50 dp.
     * The tap reports onDeleteClick and then closes.
     */
    public static void showListLongClickDialog(final Context context , View v , final OnClickCallBack callBack) {
        mDialog = new Dialog(context, R.style.dialog_delete);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_list_long_click_delete, null);


        TextView tv1 = (TextView) dialogView.findViewById(R.id.tv_hint_1);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onDeleteClick();
                mDialog.dismiss();
            }
        });

        mDialog.setCancelable(true);
        mDialog.setContentView(dialogView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        Window dialogwindow = mDialog.getWindow();
        WindowManager.LayoutParams params = dialogwindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // With BOTTOM gravity, y is measured up from the bottom edge. A 1920 px display and an
        // anchor top at 1200 px give y = 720, which puts the bubble's bottom at the anchor's top.
        params.y = (display.getHeight() - location[1]);
        params.width = ViewUtils.dp2px(context, 120);
        params.height = ViewUtils.dp2px(context,50);
        dialogwindow.setAttributes(params);
    }

    /**
     * Message-quota warning listing the remaining, scheduled, current and excess counts. It cannot
     * be cancelled; both buttons close it before calling back.
     */
    public static void showMsgOverDialog(Context context,int icount,int timingCount,int currentCount,int over,CommonHintCallBack callBack) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        mDialog = new Dialog(context, R.style.transdialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_msg_over,null);
        TextView tvRemainMsgCount = (TextView) contentView.findViewById(R.id.tv_remain_msg_count);
        TextView tvTimingMsgCount = (TextView) contentView.findViewById(R.id.tv_timing_msg_count);
        TextView tvCurrentMsgCount = (TextView) contentView.findViewById(R.id.tv_current_msg_count);
        TextView tvOvercount = (TextView) contentView.findViewById(R.id.tv_over_count);
        TextView tvLeft = (TextView) contentView.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) contentView.findViewById(R.id.tv_right);
        tvRemainMsgCount.setText(String.valueOf(icount));
        tvTimingMsgCount.setText(String.valueOf(timingCount));
        tvCurrentMsgCount.setText(String.valueOf(currentCount));
        // The excess count is wrapped in the over-limit wording, so 5 becomes "超额5条".
        tvOvercount.setText("超额"+String.valueOf(over)+"条");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onLeftClick();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onRightClick();
            }
        });
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        Window dialogwindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        p.gravity = Gravity.CENTER;
        p.height = ViewUtils.dp2px(context,267);
        p.width = ViewUtils.dp2px(context, 320);
        dialogwindow.setAttributes(p);
    }


    /**
     * Info dialog listing each map entry as a name row and a value row, in the LinkedHashMap's
     * insertion order; a null map shows no rows. Null left or right labels keep the layout text.
     * Both buttons close and then call back.
     */
    public static  void showMultipleInfoDialog(final Context ctxt, @NonNull String title, String left, String right, LinkedHashMap<String, String> map, final CommonHintCallBack callback) {
        final LayoutInflater inflater = LayoutInflater.from(ctxt);
        View v = inflater.inflate(R.layout.dialog_multiple_info_tips, null);
        TextView tvTip = (TextView) v.findViewById(R.id.tv_tip);
        LinearLayout llContent = (LinearLayout)v.findViewById(R.id.ll_content);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_left);
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_right);
        //_______________________________________初始化内容_______________________________________
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                View vitem = inflater.inflate(R.layout.item_punchin_info, llContent, false);
                TextView tvInfoName = (TextView) vitem.findViewById(R.id.tv_info_name);
                TextView tvInfo = (TextView) vitem.findViewById(R.id.tv_info);
                // Concatenating with "" turns a null key or value into the text "null" rather than
                // failing.
                tvInfoName.setText("" + entry.getKey());
                tvInfo.setText("" + entry.getValue());
                llContent.addView(vitem);
            }
        }
        tvTip.setText(title);
        if (left != null)tvCancel.setText(left);
        if (right != null) tvConfirm.setText(right);
        //_______________________________________按钮监听_______________________________________
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dissmiss();
                callback.onLeftClick();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dissmiss();
                callback.onRightClick();
            }
        });

        //_______________________________________展示Dialog_______________________________________
        mDialog = new Dialog(ctxt, R.style.transdialog);
        mDialog.setContentView(v);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window dialogwindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        p.gravity = Gravity.CENTER;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 262dp wide, with the height taken from the content.
        p.width = ViewUtils.dp2px(ctxt, 262);
        dialogwindow.setAttributes(p);
    }


    
    /**
     * Popup with two filter choices. The first reports true and the second false, each closing the
     * popup. The selected choice follows isCurrent, and the first label's wording depends on
     * whether the user is a normal user.
     */
    public static void showNewsShowTypePop(Context context, View anchor, final boolean isCurrent, final OnNewsShowTypeListener l){
        View contentView = View.inflate(context, R.layout.dialog_news_show_type, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        ShadowDrawable.setShadowDrawable((LinearLayout) contentView.findViewById(R.id.ll_root), Color.parseColor("#3D5AFE"),
                SizeUtil.dip2px(context, 5), Color.parseColor("#66000000"), SizeUtil.dip2px(context, 2), 0, 0);

        popupWindow.setTouchable(true);
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = popupWindow.getContentView().getMeasuredWidth();
        int arrowWidth = anchor.getWidth() /2;
        int dp12 = ViewUtils.dp2px(context, 12);
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        TextView text1 = (TextView) contentView.findViewById(R.id.tv_tab_1);
        TextView text2 = (TextView) contentView.findViewById(R.id.tv_tab_2);
        if (UserRepository.getInstance().isNormal()) {
            text1.setText("仅看在读机构");
            text2.setText("查看全部机构");
        } else {
            text1.setText("仅看当前机构");
            text2.setText("查看全部机构");
        }
        if (isCurrent){
            text1.setSelected(true);
            text2.setSelected(false);
        }else {
            text2.setSelected(true);
            text1.setSelected(false);
        }
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClickItem(true);
                popupWindow.dismiss();
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClickItem(false);
                popupWindow.dismiss();
            }
        });

        // Placed 2dp left of and 1dp above the anchor's lower-left corner.
        popupWindow.showAsDropDown(anchor, - SizeUtil.dip2px(context, 2),- SizeUtil.dip2px(context, 1));
    }

    //负责人设置弹窗
    public static void showPrincipalSettingDialog(Context context , final CommitCallBack callBack) {
        // Principal-setting notice; both of its buttons simply close it.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_setting_principal,null);

        TextView tvLeft = (TextView) v.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) v.findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(v);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window dialogwindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        p.gravity = Gravity.CENTER;
        dialogwindow.setAttributes(p);
    }
    public interface OnNewsShowTypeListener{
        void onClickItem(boolean isCurrnetOnly);
    }

    /**
     * Result channel for LargeCashWithdrawalConfirmCallback; either method closes the dialog.
     */
    public interface CommitAccountCallBack{
        void onCommitSuccess();
        void onCommitFailed(String message);
    }


    /**
     * Used by showListLongClickDialog.
     */
    public interface OnClickCallBack {
        void onDeleteClick();
    }

    /**
     * Receives the tapped text from showListDialog.
     */
    public interface OnItemClickCallBack {
        void onItemClick(String value);
    }

    /**
     * The account passed in is the trimmed text from the input field. The implementer reports the
     * outcome of the commit through the given callback, either success or failure with a message.
     */
    public interface LargeCashWithdrawalConfirmCallback{
        void onConfirm(String account,CommitAccountCallBack callBack);
    }

    /**
     * Callbacks for the refuse dialogs. isReportChecked carries the checkbox state, and the
     * variant without a checkbox passes false.
     */
    public interface RefuseCallBack {
        void onLeftClick();

        void onRightClick(boolean isReportChecked);
    }

	/**
	 * Like CommonHintCallBack, but the right action carries a string: a resume date or a stop
	 * reason.
	 */
	public interface CommonHintCallBack2 {
		void onLeftClick();
		void onRightClick(String reason);
	}


    // "00" and "01" are the two punch-in modes; the current one is read from preferences
    public static void showPunchInModeSelectDialog(Context context, final OnSelectItemCallback callback) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        // Reads the stored mode, defaulting to "00". The dialog never writes it back, so the
        // caller has to store the choice it reports.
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
                // Reports "00" for the first option and "01" for the second; the options act as a
                // radio pair.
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
        // Fixed at 310 by 350 dp.
        params.height = ViewUtils.dp2px(context, 350);
        params.width = ViewUtils.dp2px(context, 310);
        mDialog.getWindow().setAttributes(params);
    }

    /**
     * Offers update-content-only on the left and republish on the right, both closing first. The
     * close icon closes without a callback.
     */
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

    /**
     * Red-styled confirmation with a report checkbox. leftText labels the cancel button and
     * rightText the sure button. The sure button reports the checkbox state.
     */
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

    /**
     * Same dialog with the report text and checkbox hidden; the sure button reports false.
     */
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

    /**
     * Registration hint closed by either the close icon or the acknowledge button, with no
     * callback.
     */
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


    /**
     * Callbacks for showRelationDialog2. The dialog hands dialling, copying, checkbox wording,
     * input validation and submission to them.
     */
    public interface showordertwoCallBack2 {
        void callPhone(String phone);

        void showcopydialog(String number);

        void onCheckBoxClick(boolean disChecked, TextView major_notify);

        void addEditeChanged(EditText num, EditText msg, TextView commit, boolean disChecked, ImageView img_close, TextView major_notify);

        void addEditeChanged(EditText num, EditText msg, TextView commit);

        void commitClick(EditText num, EditText msg, boolean disChecked);
    }

    /**
     * Bottom contact-request sheet. It shows the last-login, qqstr and wxstr lines, a phone field
     * with a clear icon, a 200-character message field and a consent toggle for return calls. Text
     * changes in either field are reported to the callback, which decides the commit state; commit
     * passes both fields and the toggle. Outside taps do not close it.
     */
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
        // A one-element array holds the consent flag so the listeners can change it. It starts
        // true, matching the selected icon set below.
        final boolean[] disChecked = {true};
        final TextView tv_call_phone = (TextView) view.findViewById(R.id.tv_call_phone);
        final TextView tv_copy_weixin = (TextView) view.findViewById(R.id.tv_copy_weixin);
        tv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The organisation data is read at tap time; when there is no phone number, a
                // toast says none is available.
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
        // Long-pressing the last-login line offers to copy the phone number.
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
        // Focus starts in the message field.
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
                // The callback also receives tv_accept so it can update the consent wording.
                callback.onCheckBoxClick(disChecked[0], tv_accept);
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // All three watcher phases forward to the callback, so it runs three times per
                // edit and has to tolerate the repeats.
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
        // A preset number fills the field, shows the clear icon and changes the consent wording.
        // Otherwise the clear icon is hidden but keeps its space.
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
                // The message watcher uses the three-argument overload, with the message field
                // first.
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

    /**
     * Resume or on-schedule dialog. For schedule charge types the title changes, the content line
     * shows and the date row is hidden. Otherwise the date row starts at
     * TimeUtil.getBuryPointTime(), and a validity line gives the number of stopped days and the
     * extended end date. The right button requires a date for non-schedule types and reports it
     * trimmed.
     */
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
        // CommonUtil.isOnSchedule is evaluated several times, and the same charge type always
        // takes the same branch.
        tv_content.setVisibility(CommonUtil.isOnSchedule(chargetype) ? View.VISIBLE : View.GONE);
        tv_title.setText(CommonUtil.isOnSchedule(chargetype) ? "按期" : "复课");
        rl_resume_date.setVisibility(CommonUtil.isOnSchedule(chargetype) ? View.GONE : View.VISIBLE);
        tv_resume_date.setText(TimeUtil.getBuryPointTime());
        // Days from the stop date to now. The validity line appears only for a positive value and
        // never for schedule types.
        long distanceDays = TimeUtil.getDistanceDays(tv_commitStartDate, TimeUtil.getBuryPointTime());
        tv_validity_date.setVisibility(CommonUtil.isOnSchedule (chargetype) ? View.GONE : distanceDays > 0 ? View.VISIBLE : View.GONE);
        // Three cases, by TimeUtil.getCompareDays of the stop date and resumeDate. A zero or
        // positive result gives an extension of 0 days; a negative result gives distanceDays. With
        // an empty resumeDate only the stopped-day count is shown. On-hour types show just the end
        // date, and on-time types put start in front of it.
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
                        // The extension passed to addTimeday is the distance from the preset date
                        // text to now, added to distanceDays.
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
        // Picking a date repeats the three-case text, comparing against the picked date s instead
        // of resumeDate, and then closes the picker.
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
                                // Here the extension is distanceDays plus the days between the
                                // picked date and now.
                                int days = (int) distanceDays + (int) TimeUtil.getDistanceDays(s, TimeUtil.getBuryPointTime());
                                if (!StringUtils.isEmptyString(resumeDate)) {
                                    if (CommonUtil.isOnHour (chargetype)) {

                                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长" + days + "天，延长后为<font color='#FF9700'>" + TimeUtil.addTimeday(resumeDate, "yyyy-MM-dd",
                                                days) + "</font>"));
                                    } else if (CommonUtil.isOnTime(chargetype)) {
                                        tv_validity_date.setText(Html.fromHtml("已停课" + distanceDays + "天，课程有效期截止日期相应延长" + days + "天，延长后为" + start + "至<font color='#FF9700'>" + TimeUtil.addTimeday(resumeDate, "yyyy-MM-dd",
                                                days) + "</font>"));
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
                // Schedule types skip the date check and report whatever the hidden date text
                // holds.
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

    /**
     * Callbacks for showSaveDialog; both fire before the sheet closes, and a null callback is
     * allowed.
     */
    public interface showSavePicCallBack {
        void onCancel();

        void onSaveClick();
    }

    /**
     * onSelectType gets 0 for single, 1 for three, 2 for big and 3 for notice from
     * showSelectInfoTypeDialog. onDialogDismiss fires on every close.
     */
    public interface ClickTypeCallBack {
        void onSelectType(int identy);

        void onDialogDismiss();
    }

	/**
	 * 显示可以保存图片的对话框
	 */
	public static void showSaveDialog(Context context,final showSavePicCallBack callback){

		// Bottom sheet with save and cancel rows; each calls back when a callback is given and
		// then closes.
		mDialog = new Dialog(context, R.style.transdialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_chat_img, null,false);
		TextView saveView = view.findViewById(R.id.tv_save);
		TextView cancelView = view.findViewById(R.id.tv_cancel);

		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(callback != null){
					callback.onCancel();
				}
				dissmiss();
			}
		});
		saveView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(callback != null){
					callback.onSaveClick();
				}
				dissmiss();
			}
		});

		mDialog.setCancelable(true);
		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(true);

		Window window = mDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);

		mDialog.show();
	}

	/**
	 * 显示选择班级的对话框
	 */
	public static void showSelectClassDialog(Context mContext, List<StudentClassListBean.DataBean> dataList, final StudentClassListAdapter.GetPositionCallBack callBack){


		// No row is chosen yet. The adapter callback stores the chosen index, and confirm reports
		// it, or -1 if confirm runs before any choice.
		final int[] position = {-1};

		final View mInputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null);
		final TextView tv_content = (TextView) mInputView.findViewById(R.id.tv_content);
		TextView tv_cancel = (TextView) mInputView.findViewById(R.id.tv_cancel);
		final TextView tv_sure = (TextView) mInputView.findViewById(R.id.tv_sure);
		// Choosing a row enables the confirm button and gives it the blue background.
		StudentClassListAdapter adapter = new StudentClassListAdapter(mContext, dataList, new StudentClassListAdapter.GetPositionCallBack() {
			@Override
			public void onPosition(int newPosition) {
				position[0] = newPosition;
				tv_sure.setEnabled(true);
				tv_sure.setBackgroundResource(R.drawable.bg_blue_sure_btn);
			}
		});
		// The student name comes from the first entry, so dataList must not be empty.
		tv_content.setText("学员"+dataList.get(0).getStname());
		tv_sure.setText("确认");

		mDialog = new Dialog(mContext,R.style.Theme_Transparent);
		mDialog.setContentView(mInputView);

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});

		final ListView class_list = (ListView)mInputView.findViewById(R.id.lv_class);
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onPosition(position[0]);
				mDialog.dismiss();
			}
		});

		class_list.setAdapter(adapter);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) class_list.getLayoutParams();
		// Six or more rows fix the list at 288dp minus 28sp; fewer rows wrap. The width is 250dp
		// either way.
		if(adapter.getCount() >= 6){
			params.height = SizeUtil.dip2px(mContext,288) - SizeUtil.sp2px(mContext,14*2);
			params.width = SizeUtil.dip2px(mContext,250);
		}else{
			params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params.width = SizeUtil.dip2px(mContext,250);
		}


		Window win = mDialog.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		winParams.width = SizeUtil.dip2px(mContext,300);
		win.setAttributes(winParams);
		win.setGravity(Gravity.CENTER);
		mDialog.show();

	}


	/**
	 * Holder for one course-package name row, looking up its text view once.
	 */
	public static class CourseNamesViewHolder extends SimpleViewHolder<CoursePkgNameResponse.DataBean>{
		TextView nameText;
		public CourseNamesViewHolder(View view){
			super(view);
			nameText = view.findViewById(R.id.tv_name);
		}
	}

	/**
	 * 显示选择课包名称的对话框
	 */
	public static void showSelectCourseNameDialog(final Context mContext, List<CoursePkgNameResponse.DataBean> dataList, View showAnchor, final String selectedName, final SimpleRecyclerAdapter.OnItemClickListener<String> itemClickListener){

		// Dropdown list of course-package names. The first row is highlighted when selectedName is
		// empty; otherwise every row whose alias equals it is highlighted. A tap reports the alias
		// and position and closes the popup. More than five entries fix the list at 180dp tall,
		// and the width is 200dp.
		final View mInputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_course_names, null);
		final PopupWindow popupWindow = new PopupWindow(mInputView, WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,true);
		RecyclerView recyclerView = mInputView.findViewById(R.id.rv_dialog);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		SimpleRecyclerAdapter adapter = new SimpleRecyclerAdapter<CoursePkgNameResponse.DataBean>(){
			@Override
			public SimpleViewHolder<CoursePkgNameResponse.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
				View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_course_names,parent,false);
				return new CourseNamesViewHolder(view);
			}

			@Override
			public void onBindViewHolder(SimpleViewHolder<CoursePkgNameResponse.DataBean> holder, int position) {
				// The adapter position at bind time is used both for the base binding and for the
				// click report.
				final int finalPosition = holder.getAdapterPosition();
				super.onBindViewHolder(holder, finalPosition);
				CourseNamesViewHolder nameViewHolder = (CourseNamesViewHolder)holder;
				// items is the adapter's list field, filled by setListData.
				final String curName = items.get(finalPosition).getAliasname();
				nameViewHolder.nameText.setText(StringUtils.handleString(curName));
				if(StringUtils.isEmptyString(selectedName)){
					if(finalPosition == 0){
						nameViewHolder.nameText.setSelected(true);
					}else{
						nameViewHolder.nameText.setSelected(false);
					}
				}else{
					if(selectedName.equals(curName)){
						nameViewHolder.nameText.setSelected(true);
					}else{
						nameViewHolder.nameText.setSelected(false);
					}
				}

				nameViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						itemClickListener.onItemClick(curName,finalPosition);
						popupWindow.dismiss();
					}
				});
			}
		};
		if(dataList.size() > 5){
			recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewUtils.dp2px(mContext,200), ViewUtils.dp2px(mContext,180)));
		}else{
			recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewUtils.dp2px(mContext,200), FrameLayout.LayoutParams.WRAP_CONTENT));
		}

		recyclerView.setLayoutManager(linearLayoutManager);
		adapter.setListData(dataList);
		recyclerView.setAdapter(adapter);
		recyclerView.setNestedScrollingEnabled(true);
		adapter.notifyDataSetChanged();

		// Puts the popup's left edge 185dp to the left of the anchor's right edge, 5dp below the
		// anchor.
		int xOff = showAnchor.getWidth()-ViewUtils.dp2px(mContext,185);
		popupWindow.setTouchable(true);
		popupWindow.getContentView().measure(0,0);
		popupWindow.setAnimationStyle(R.style.popup_animation_scale);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(showAnchor,xOff, ViewUtils.dp2px(mContext,5));


	}

	/**
	 * 选择跟进人的dialog
	 */
	public static void showSelectFollowPerson(final Context context, String title, RecyclerView.Adapter adapter, final OnSelectFollowPersonCallBack callback){

		// Guarded, searchable picker. The caller supplies the adapter and receives the trimmed
		// search text on every edit and on Enter, then updates the adapter itself. The close icon,
		// back key or an outside tap close the dialog; item handling is left to the adapter. Sized
		// at 300 by 500 dp.
		if(mDialog != null && mDialog.isShowing()){
			return;
		}
		if (ContextUtils.isContextFinishing(context)) {
			return;
		}

		mDialog = new Dialog(context, R.style.transdialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_follow_person, null);

		TextView titleText = view.findViewById(R.id.tv_title);
		ImageView closeImage = view.findViewById(R.id.iv_close);
		final EditText searchEdit = view.findViewById(R.id.et_search);
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

		titleText.setText(title);
		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});

		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				String searchStr = searchEdit.getText().toString().trim();
				callback.onSearchCallBack(searchStr);
			}
		});
		searchEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				switch (keyCode){
					case KeyEvent.KEYCODE_ENTER:
						// Enter is handled only on key down, so one press sends one search. It
						// clears focus and hides the keyboard first. Returning false lets the
						// field process the key as well.
						if(keyEvent.getAction() == KeyEvent.ACTION_DOWN){
							searchEdit.clearFocus();
							KeyBoardUtils.closeKeybord(searchEdit,context);
							String searchStr = searchEdit.getText().toString().trim();
							callback.onSearchCallBack(searchStr);
						}
						break;
				}
				return false;
			}
		});

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerDecoration(context,20,20));

		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setCancelable(true);
		mDialog.show();

		Window window = mDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		params.height = ViewUtils.dp2px(context,500);
		params.width = ViewUtils.dp2px(context,300);
		window.setAttributes(params);

	}

	/**
	 * 显示选择身份的对话框
	 */
	public static void showSelectIdentyDialog(Context mContext, int identy, final ClickIdentyCallBack callBack){
		// 获取Dialog布局

		View mInputView = LayoutInflater.from(mContext)
				.inflate(R.layout.dialog_checkbox_select, null);

		// identy 1 marks the organisation row; any other value marks the normal row. teamRole
		// starts at identy, so confirming without a tap reports the value passed in, while taps
		// set 1 or 2. Confirm reports the value and then closes.
		final ImageView ck_org = (ImageView) mInputView.findViewById(R.id.ck_org);
		final ImageView ck_normal = (ImageView) mInputView.findViewById(R.id.ck_normal);
		LinearLayout lt_org = (LinearLayout) mInputView.findViewById(R.id.lt_org);
		LinearLayout lt_normal = (LinearLayout) mInputView.findViewById(R.id.lt_normal);
		TextView tv_sure = (TextView) mInputView.findViewById(R.id.tv_sure);

		if(identy == 1) {
			ck_org.setImageResource(R.mipmap.select_report);
			ck_normal.setImageResource(R.mipmap.notselect_report);
		}else{
			ck_org.setImageResource(R.mipmap.notselect_report);
			ck_normal.setImageResource(R.mipmap.select_report);
		}
		final  int[] teamRole = {identy};
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				callBack.onClickIndenty(teamRole[0]);
				dissmiss();
			}
		});
		lt_org.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				teamRole[0] = 1;
				ck_org.setImageResource(R.mipmap.select_report);
				ck_normal.setImageResource(R.mipmap.notselect_report);
			}
		});
		lt_normal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				teamRole[0] = 2;
				ck_org.setImageResource(R.mipmap.notselect_report);
				ck_normal.setImageResource(R.mipmap.select_report);
			}
		});

		mDialog = new Dialog(mContext, R.style.transdialog);
		mDialog.setContentView(mInputView);
		mDialog.show();
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		lp.x = 0;
		lp.y = 0;
		int screenW = SizeUtil.getPhoneWidth(mContext);
		int dialogWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
		int mWidth = (dialogWidth > screenW) ? (screenW - 2 * mContext.getResources()
				.getDimensionPixelSize(R.dimen.listview_inner_gap)) : dialogWidth;

		// Width clamp on dlg_w_new, as in the other centered dialogs.
		lp.width = mWidth;
		window.setAttributes(lp);
	}

	/**
	 * 选择消息类型
	 */
	public static void showSelectInfoTypeDialog(final Context mContext, int type, final ClickTypeCallBack callBack) {
		// Top-anchored type picker. type 0 highlights single, 1 three, 2 big, and any other value
		// notice. Tapping a row closes the picker and reports 3 for notice, 2 for big, 0 for
		// single and 1 for three. The empty areas above and below only close it.
		final View mInputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_info_type, null);

		// The nested ViewHolder binds its views through ButterKnife.
		final ViewHolder holder = new ViewHolder(mInputView);
		if (type == 0) {
			holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
			holder.imgNotice.setVisibility(View.GONE);
			holder.imgThree.setVisibility(View.GONE);
			holder.imgSingle.setVisibility(View.VISIBLE);
			holder.imgBig.setVisibility(View.GONE);
		} else if (type == 1) {
			holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
			holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.imgNotice.setVisibility(View.GONE);
			holder.imgThree.setVisibility(View.VISIBLE);
			holder.imgSingle.setVisibility(View.GONE);
			holder.imgBig.setVisibility(View.GONE);
		} else if (type == 2) {
			holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
			holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.imgNotice.setVisibility(View.GONE);
			holder.imgThree.setVisibility(View.GONE);
			holder.imgSingle.setVisibility(View.GONE);
			holder.imgBig.setVisibility(View.VISIBLE);
		} else {
			holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
			holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.imgNotice.setVisibility(View.VISIBLE);
			holder.imgThree.setVisibility(View.GONE);
			holder.imgSingle.setVisibility(View.GONE);
			holder.imgBig.setVisibility(View.GONE);
		}


		holder.ltNotice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// dismiss() delivers its notification through a posted message, so onSelectType
				// runs first and onDialogDismiss follows after this handler returns. The restyling
				// afterwards changes views that are already off screen.
				mDialog.dismiss();
				callBack.onSelectType(3);

				holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
				holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.imgNotice.setVisibility(View.VISIBLE);
				holder.imgThree.setVisibility(View.GONE);
				holder.imgSingle.setVisibility(View.GONE);
				holder.imgBig.setVisibility(View.GONE);
			}
		});
		holder.ltBig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
				callBack.onSelectType(2);

				holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
				holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.imgNotice.setVisibility(View.GONE);
				holder.imgThree.setVisibility(View.GONE);
				holder.imgSingle.setVisibility(View.GONE);
				holder.imgBig.setVisibility(View.VISIBLE);
			}
		});
		holder.ltSingle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
				callBack.onSelectType(0);

				holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
				holder.imgNotice.setVisibility(View.GONE);
				holder.imgThree.setVisibility(View.GONE);
				holder.imgSingle.setVisibility(View.VISIBLE);
				holder.imgBig.setVisibility(View.GONE);
			}
		});
		holder.ltThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
				callBack.onSelectType(1);

				holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
				holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.imgNotice.setVisibility(View.GONE);
				holder.imgThree.setVisibility(View.VISIBLE);
				holder.imgSingle.setVisibility(View.GONE);
				holder.imgBig.setVisibility(View.GONE);
			}
		});

		holder.viewTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});
		holder.viewBottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});


		mDialog = new Dialog(mContext,R.style.dialog_comment);
		// Set before show(), so onDialogDismiss fires for every close: row taps, the empty areas,
		// back and outside touches.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				callBack.onDialogDismiss();
			}
		});
		mDialog.setContentView(mInputView);
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.TOP);
		params.width = SizeUtil.getPhoneWidth(mContext);
		window.setAttributes(params);
		mDialog.show();
	}

	/**
	 * Teacher list in a fixed 300 by 320 dp dialog. The caller's listener is attached directly,
	 * and item taps do not close the dialog. Only the close icon does, or the listener through
	 * dissmiss().
	 */
	public static void showSelectTeaDialog(Context mContext, List<TeacherMsgBean.DataBean> mTeacherLists, final AdapterView.OnItemClickListener listener){

		final BaseAdapter adapter = new SelectTeaAdapter(mContext,mTeacherLists);

		final View mInputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_tea_info, null);
		final ListView lv_tea = (ListView) mInputView.findViewById(R.id.lv_tea);
		ImageView iv_close = (ImageView) mInputView.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmiss();
			}
		});

		mDialog= new Dialog(mContext,R.style.Theme_Transparent);
		mDialog.setContentView(mInputView);
		lv_tea.setAdapter(adapter);
		lv_tea.setOnItemClickListener(listener);
		adapter.notifyDataSetChanged();
		Window win = mDialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = SizeUtil.dip2px(mContext,300);
		params.height = SizeUtil.dip2px(mContext,320);
		win.setAttributes(params);
		win.setGravity(Gravity.CENTER);
		mDialog.show();
	}

	/**
	 * Returns without showing for an empty list. The first element's type picks the title: a
	 * TeacherMsgBean.DataBean gives the teacher title, and anything else the class title.
	 */
	public static void showSelectTeacherOrClassDialog(Context context, List dataList, OnPositionClickListener listener){
		if (CommonUtil.isListEmpty(dataList)){
			return;
		}
		final View mInputView = LayoutInflater.from(context).inflate(R.layout.dialog_select_teacher_or_class, null);
		final TextView titleText = mInputView.findViewById(R.id.tv_dialog_select_teacher_or_class_title);
		final ImageView closeImg = mInputView.findViewById(R.id.iv_dialog_select_teacher_or_class_close);
		final RecyclerView rvSelect = mInputView.findViewById(R.id.rv_dialog_select_teacher_or_class);

		mDialog = new Dialog(context,R.style.Theme_Transparent);
		mDialog.setContentView(mInputView);

		titleText.setText(dataList.get(0) instanceof TeacherMsgBean.DataBean ? "选择授课教师" : "选择班级");
		closeImg.setOnClickListener(v -> dissmiss());
		rvSelect.setLayoutManager(new LinearLayoutManager(context));
		rvSelect.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
		rvSelect.setAdapter(new TeacherOrClassSelectAdapter(context,dataList,listener));
		Window win = mDialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = SizeUtil.dip2px(context,300);
		params.height = SizeUtil.dip2px(context,320);
		win.setAttributes(params);
		win.setGravity(Gravity.CENTER);
		mDialog.show();
	}

	public interface OnSelectFollowPersonCallBack{
		void onSearchCallBack(String keyword);
	}

	/**
	 * Send confirmation showing name. Send closes and then calls back if a callback was given; the
	 * close icon only closes. Outside taps do not close it.
	 */
	public static void showSendMessageConfirmDialog(Context context, String name, CommitCallBack callBack) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_send_message_confirm, null);
		ImageView iv = (ImageView) contentView.findViewById(R.id.iv_dialog_send_message_confirm_close);
		TextView tvContent = (TextView) contentView.findViewById(R.id.tv_dialog_send_message_confirm_text);
		TextView tvSend = (TextView) contentView.findViewById(R.id.tv_dialog_send_message_confirm_send);
		tvContent.setText(name);
		tvSend.setOnClickListener(v -> {
			dissmiss();
			if(callBack != null){
				callBack.onClickCommit();
			}
		});
		iv.setOnClickListener(v -> dissmiss());
		mDialog = new Dialog(context, R.style.transdialog);
		mDialog.setContentView(contentView);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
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
	 * Sex picker. A status equal to SEX_MAN or SEX_WOMAN checks that row; other values leave the
	 * layout's icons. A tap calls back and then closes. Back cancels the dialog; outside taps do
	 * not.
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

	/**
	 * Sign-up success notice; its confirm button closes the dialog and then calls onClickCommit.
	 */
	public static void showSignUpSucessDialog(Context context, CommitCallBack callBack) {
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_signup_sucess, null);
		TextView tv = (TextView) v.findViewById(R.id.tv_content);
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

	/**
	 * Popup list of the strings in all. Each row is inflated from layoutId, whose root must be a
	 * TextView. The row equal to value is selected, so value must not be null. A tap reports the
	 * string and closes. Shown 35 px above the anchor's bottom-left corner.
	 */
	public static void showSpinner(Context context, View anchor, String all[],
																 String value, int layoutId, final OnSelectItemCallback mcb){
		View spinnerView= View.inflate(context, R.layout.dialog_shadow_spinner, null);
		final LinearLayout container= (LinearLayout)spinnerView.findViewById(R.id.ll_shadow_spinner_container);
		final PopupWindow popupWindow=new PopupWindow(spinnerView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		for(String status:all){
			TextView textView= (TextView)View.inflate(context, layoutId, null);
			textView.setText(status);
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
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(anchor, 0, -35);
	}

	/**
	 * Stop-course dialog with a reason of up to 50 characters; the right button reports the
	 * trimmed reason. Guarded like the other single-instance dialogs.
	 */
	public static void showStopCourse(Context context, String des, CommonHintCallBack2 commonHintCallBack) {

		if (mDialog != null && mDialog.isShowing()) {
			return;
		}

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
		p.width = ViewUtils.dp2px(context, 320);
		w.setAttributes((WindowManager.LayoutParams)p);
	}

	/**
	 *
	 * @param context	Context
	 * @param callBack	点击确定按钮后回调onClickCommit
	 */
	public static void showStopOperationDialog(Context context, CommitCallBack callBack) {

		// Service-stop notice: a guarded dialog that cannot be cancelled. Its confirm button
		// unlocks after a three-second countdown, then closes the dialog and calls back if a
		// callback was given.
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

		// The styled text is built only on Lollipop and later; older versions keep the layout's
		// content.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

			SpannableString sps1 = new SpannableString("亲爱的各位用户：");
			StyleSpan s1 = new StyleSpan(Typeface.BOLD);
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
			// An anonymous ForegroundColorSpan subclass adds an underline on top of the red color.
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

			// Each SpannableString carries its spans with it, so the bold and colored runs stay on
			// their words after appending.
			spannableStringBuilder.append(sps1).append(nextStr1).append(sps2).append(nextStr2).append(sps3).append(nextStr3).append(sps4).append(nextStr4);

			tvContent.setText(spannableStringBuilder);
		}

		tvConfirm.setBackgroundResource(R.drawable.bg_102_angle_2);
		tvConfirm.setEnabled(false);
		// take(4) emits 0 to 3, one per second. Ticks 0, 1 and 2 show 3s, 2s and 1s, and tick 3
		// enables the button four seconds after show.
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
			mDialog.dismiss();
			if(callBack != null){
				callBack.onClickCommit();
			}
		});

		mDialog.setContentView(v);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		mDialog.show();
		Window w = mDialog.getWindow();
		ViewGroup.LayoutParams p = w.getAttributes();
		((WindowManager.LayoutParams)p).gravity = Gravity.CENTER;
		p.width = ViewUtils.dp2px(context, 320);
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		w.setAttributes((WindowManager.LayoutParams)p);
	}

	/**
	 * Popup of options placed above the anchor, with its right edge aligned to the anchor's right
	 * edge. Returns without showing for a null context, anchor or callback, or an empty list. A
	 * tap reports the option and closes.
	 */
	public static void showStudentCourseManageDialog(Context context, View anchor, List<String> status, OnSelectItemCallback callback){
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
		// Example: anchor at x 800, 100 px wide, with its top at 1500, and a popup of 300 by 400
		// px. xPos = 800 - 300 + 100 = 600 and yPos = 1500 - 400 = 1100.
		xPos = location[0] - spinnerView.getMeasuredWidth() + anchor.getWidth();
		yPos = location[1] - spinnerView.getMeasuredHeight();
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// showAtLocation with NO_GRAVITY treats xPos and yPos as the screen coordinates of the
		// popup's top-left corner.
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);

	}

    public interface ClickCallBack {
        void onClicked(User.FamilyListBean.StdListBean bean);
    }
	/**
	 * Student picker in a fixed 300 by 400 dp dialog. StudentListAdapter receives the callback,
	 * and the list's footer is removed.
	 */
	public static void showStudentSelectDialog(Context context, List<User.FamilyListBean.StdListBean> beans, ClickCallBack callBack) {
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_show_student_select, null);
		AutoLoadDataListView listview = (AutoLoadDataListView) v.findViewById(R.id.listview);
		listview.setAdapter(new StudentListAdapter(beans, context, callBack));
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

	/**
	 * Notice naming the super admin, with last login and avatar. Only its button closes it,
	 * calling back afterwards.
	 */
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
	 * Wi-Fi list with multiple selection. Confirm reports the chosen ScanResults; the close icon
	 * only closes. An empty list shows the empty-state text.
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
					// The selected results come from a HashSet of indices, so their order follows
					// the set, not the list.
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

	public interface OnItemCallBack {
		void onItemClik(String type, String uid);
	}

    public interface onRefreshListener {
        void onRefresh(BaseAdapter adapter);
    }

	/**
	 * Teacher picker whose last row is an extra no-entry option. Choosing a teacher reports its
	 * name and uid; the extra row reports its own text and an empty uid. Both close the dialog.
	 * Scrolling to the end asks the listener for more, once per list length.
	 */
	public static void showTeacherDialog(Context context, final List<TeacherMsgBean.DataBean> beans, OnItemCallBack callBack, onRefreshListener listener) {
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_sub_cuurse, null,false);
		ImageView imgClose = (ImageView) layout.findViewById(R.id.img_close);
		LinearLayout llCUstom = (LinearLayout) layout.findViewById(R.id.ll_custom);

		llCUstom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		final ListView lvTeacher = (ListView) layout.findViewById(R.id.lv_sub_cuurse);
		lvTeacher.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				// One extra row after the teachers.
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
				// The last index, equal to beans.size(), is the extra row.
				if (position == getCount() - 1) {
					tvTeacherName.setText("暂不填写");
				} else {
					tvTeacherName.setText(beans.get(position).getName());
				}

				tvTeacherName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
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
			// onScroll repeats while the end stays visible; each list length asks only once.
			private int askedCount = -1;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: 20 teachers give 21 rows, and reaching row 20 asks once. After the
				// listener appends to beans and notifies, 41 rows allow the next request. The
				// listener must add to the same list, because the adapter reads beans directly.
				if (lvTeacher.getLastVisiblePosition() == totalItemCount - 1 && beans.size() > 0
						&& askedCount != totalItemCount) {
					askedCount = totalItemCount;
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
			lp.width = SizeUtil.dip2px(context, 300);
			lp.height = SizeUtil.dip2px(context, 320);
		}
		mDialog.show();
	}

    /**
     * Terms dialog shown on first launch; guarded and not cancellable. The two titles in the text
     * are clickable links. Declining closes the dialog and finishes the activity. Accepting closes
     * it, records the flag "01", and initializes PushClient, IMClient, MyApplication.initChat and
     * TBSHelper. dismissListener, when given, runs after either button.
     */
    public static void showTermsOfServiceDialog(Activity activity, DialogInterface.OnDismissListener dismissListener) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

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
        // The span bounds come from the lengths of the appended pieces. The prefix is 22
        // characters and the first title 6, so the first link covers 22 to 28. After the
        // one-character joiner, the second link covers 29 to 35. Changing any piece shifts these
        // bounds.
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityUtil.startTermsOfService(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link color with no underline.
                ds.setColor(Color.parseColor("#1797ce"));
                ds.setUnderlineText(false);
            }
        }, "我们非常重视隐私和个人信息保护，请您认真阅读".length(), "我们非常重视隐私和个人信息保护，请您认真阅读".length() + "《服务条款》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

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
        // ClickableSpan taps reach onClick only through LinkMovementMethod. The transparent
        // highlight hides the press highlight.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                activity.finish();

            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The flag is written before the listed clients are initialized.
                PreferenceUtil.put("arg_terms_of_service_dialog_flg", "01");
                PushClient.getInstance().init(activity);
                IMClient.getInstance().init(MyApplication.getContext(), ActivityLauncher.class);
                MyApplication.initChat(MyApplication.getContext());
                TBSHelper.init(activity);
            }
        });

        mDialog.setContentView(dialogView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        if (dismissListener != null) {
            mDialog.setOnDismissListener(dismissListener);
        }
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(activity, 217);
        lp.width = ViewUtils.dp2px(activity, 300);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Callbacks for the time-range sheets; onQuarter and onGoBack are triggered only from
     * showTimeMode.
     */
    public interface ClickTimeTypeCallBack {
        void onDayClick();

        void onMonthClick();

        void onQuarter();

        void onyear();

        void onGoBack();

        void onCancel();
    }

    /**
     * Bottom sheet of time granularities plus go-back and cancel. Every row except cancel closes
     * before calling back; cancel leaves closing to onCancel.
     */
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
                callBack.onCancel();
            }
        });

    }


    /**
     * Day, month and year only. Cancel calls back first and then closes.
     */
    public static void showTimeModeDialog(Context context, ClickTimeTypeCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time_mode_view, null);
        LinearLayout llDay = (LinearLayout) view.findViewById(R.id.ll_day);
        LinearLayout llMonth = (LinearLayout) view.findViewById(R.id.ll_month);
        LinearLayout llYear = (LinearLayout) view.findViewById(R.id.ll_year);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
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
                callBack.onCancel();
                dissmiss();
            }
        });

    }

    /**
     * Compact tips dialog, 262 by 146 dp. The left button closes before calling back, and the
     * right button calls back before closing. Null labels keep the layout text, and tips spanning
     * several lines are left-aligned once laid out.
     */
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
                callBack.onRightClick();
                dissmiss();
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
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
        lp.height = ViewUtils.dp2px(context, 146);
        lp.width = ViewUtils.dp2px(context, 262);
        dialogWindow.setAttributes(lp);
    }

    /**
     * One-button tips dialog, 262 by 160 dp, closed by the button, the back key or an outside
     * touch.
     */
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

    /**
     * Version prompt that cannot be cancelled. Empty values keep the layout text. The update
     * button closes the dialog and calls back.
     */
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
        if (dimenRealW > phoneW) {
            dimenRealW = phoneW - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2;
        }
        lp.width = dimenRealW; // 宽度
        dialogWindow.setAttributes(lp);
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
        // Reuses the announcement layout with a fixed title and a confirm button that is enabled
        // at once. Unlike the announcement, back and outside touches close it. Confirm closes the
        // dialog and calls back if a callback was given.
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

    /**
     * Shows the withdrawal explanation from a local asset page in a WebView. A dialog already
     * showing is closed first. Width and height come from dimensions and are clamped to the phone,
     * minus padding.
     */
    public static void showWithDrawalsPresentationDialog(Context context, CommitCallBack back) {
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
        webSettings.setTextZoom(100);
        // Loads the page bundled in the app's assets.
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
        if (dimenRealW > phoneW) {
            dimenRealW = phoneW - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2;
        }

        int dimenRealH = context.getResources().getDimensionPixelSize(R.dimen.dlg_h_withdrals);
        // Height clamp: a dlg_h_withdrals of 2000 px on a phone 1800 px tall with 40 px padding
        // gives 1800 - 80 = 1720 px.
        if (dimenRealH > phoneH) {
            dimenRealH = phoneH - context.getResources().getDimensionPixelSize(R.dimen.dlg_padding_h_withdrals) * 2;
        }
        lp.width = dimenRealW; // 宽度
        lp.height = dimenRealH; // 高度

        dialogWindow.setAttributes(lp);
        // The rounded background replaces the window's background after sizing.
        dialogWindow.setBackgroundDrawableResource(R.drawable.bg_001_angle_4);
    }

    /**
     * Variant with scroll bars and a close icon, whose tap closes the dialog and calls back. Only
     * the width is set.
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
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webSettings.setTextZoom(100);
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

	/**
	 * Year-month-day picker whose maximum is today and whose minimums are year 1960, month 1 and
	 * day 1. A non-empty date preselects its day; otherwise today is preselected.
	 */
	public static void showYMDDialog(Context context, String date, final OnDateSelectedListener callback) {
		String[] split = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
		final int maxYear = Integer.parseInt(split[0]);
		final int maxMonth = Integer.parseInt(split[1]);
		final int maxDay = Integer.parseInt(split[2]);
		int selectedYear = maxYear;
		int selectedMonth = maxMonth;
		int selectedDay = maxDay;
		if(!StringUtils.isEmptyString(date)){
			// The reformatted parts are parsed as integers in year, month, day order.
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

				// A selection past the current year, or past the current month within the current
				// year, is dropped without a callback. Only year and month are compared here.
				if (date[0] > maxYear || (date[0] == maxYear && date[1] > maxMonth)) {
				} else {
					callback.onDateSelected(date);
				}
			}

			@Override
			public void onCancel() {

				// Cancel closes the picker; a selection does not close it here.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Bottom picker with two number wheels, 00 to 50 and 00 to 11, starting at selectYear and
	 * selectMonth. Finish closes it and reports the two wheel indices. Each list starts at 0, so
	 * an index equals the number shown; index 3 is "03".
	 */
	public static void showcreateNinityMonths(Context context, int selectYear, int selectMonth, final MonthAndDayCallBack callback) {
		final Dialog dialog = new Dialog(context, R.style.Theme_Light_NoTitle_Dialog);
		View dialogcontentView = LayoutInflater.from(context).inflate(R.layout.widget_picker_month_day, null);
		View tx_finish = dialogcontentView.findViewById(R.id.tx_finish);
		View tv_cancel = dialogcontentView.findViewById(R.id.tv_cancel);
		final LoopView loop_month = (LoopView) dialogcontentView.findViewById(R.id.loop_month);
		// 51 entries, "00" to "50".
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
				dialog.dismiss();
				callback.getMonthAndDay(loop_month.getCurrentItem(), loop_day.getCurrentItem());

			}
		});
		Window window = dialog.getWindow();
		// Zero decor padding plus a MATCH_PARENT width makes the sheet span the screen.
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
	 * Credit explanation with a 300-character counter; guarded and not cancellable. Commit becomes
	 * clickable at 10 trimmed characters and reports the untrimmed text without closing. Only the
	 * close icon closes the dialog, calling closeOnClick afterwards.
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
				// Shows the trimmed length over 300, for example "12/300".
				tv_num.setText(et_ensure_cotent.getText().toString().trim().length() + "/" + 300);
				if (et_ensure_cotent.getText().toString().trim().length() > 300) {
					et_ensure_cotent.setFocusable(false);
					et_ensure_cotent.setEnabled(false);
				}
				// Ten or more trimmed characters enable commit; fewer restore the disabled
				// background and state.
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
				callback.onCmiitClick(et_ensure_cotent.getText().toString());
			}
		});
		// Commit starts unclickable until the watcher sees ten characters.
		tv_commit.setClickable(false);
		mDialog.setContentView(contentView);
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
		// Update prompt with a close icon, held in updateDialog so it is independent of mDialog.
		// needTokenErr hides the left button and blocks back and outside taps. Each button calls
		// back before closing, and the close icon calls closeSelect.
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
		// Update prompt without a close icon, also held in updateDialog. needTokenErr hides the
		// left button, replaces the content with the fixed update text, and blocks back and
		// outside taps. The buttons close the prompt before calling back.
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

	/**
	 * Overload for class management. The explanatory text is the visibility wording chosen by
	 * isNormal(), and content and type_id go to setAttr.
	 */
	public static DialogTextItem generateItemView(Context context, String title, int type, DialogTextItem.onCheckChangeListener callBack, boolean isCheck, String content, String type_id, ClassManagePresenter presenter){
		DialogTextItem item = new DialogTextItem(context);
		item.setAttr(title,type,callBack,isCheck,UserRepository.getInstance().isNormal() ? "开启\"对周边同学不可见\"以后,您的周边同学将看不到您在本班的情况" : "开启\"对周边人群不可见\"以后,学员的周边同学将看不到本班学员的情况",content,type_id,presenter);
		return item;
	}

	/**
	 * Overload that passes its boolean content as the check state and centerHint as the info text;
	 * the presenter slot is null.
	 */
	@NonNull
	public static DialogTextItem generateItemView(Context context, String title, int status, DialogTextItem.onCheckChangeListener ljCheckBoxChangeCallBack, String titleRight, int cannotdelete, @NonNull String centerHint, boolean content) {
		DialogTextItem view = new DialogTextItem(context);
		view.setAttr(title, status, ljCheckBoxChangeCallBack, content, centerHint, titleRight, cannotdelete, null);
		return view;
	}

	/**
	 * Plain item with only a title and a status.
	 */
	public static DialogTextItem generateItemView(Context context, String title, int status) {
		DialogTextItem view = new DialogTextItem(context);
		view.setAttr(title, status);
		return view;
	}

	/**
	 * 通用提示框
	 */
	public static void showCommonHintDialog(Context context, @NonNull String showContext, @NonNull String leftContent, @NonNull String rightContent, final CommonHintCallBack callback, boolean isBackgroudCanCancle) {
		// Two-button hint without a title or colors. isBackgroudCanCancle sets both back and
		// outside cancellation. The buttons close the dialog before calling back.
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

	/**
	 * 带阴影的单项浮动弹窗
	 */
	public static void showFloatPopwindow(Context context, View anchorView, final String content, int xOffset, final OnSelectItemCallback callback) {
		// Single-item popup with a shadow, placed xOffset right of the anchor and 1dp up. A tap
		// reports content and closes.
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
		ShadowDrawable.setShadowDrawable(fl_shadow, Color.parseColor("#3D5AFE"),
				SizeUtil.dip2px(context,5), Color.parseColor("#66000000"),
				SizeUtil.dip2px(context,5),
				-5, 0);

		popupWindow.setTouchable(true);
		popupWindow.getContentView().measure(0, 0);
		popupWindow.setAnimationStyle(R.style.popup_animation_scale);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		popupWindow.showAsDropDown(anchorView, xOffset, -SizeUtil.dip2px(context,1));
	}

	/**
	 * 单项浮动弹窗
	 */
	public static void showFloatPopwindow(Context context, View anchorView, final String content, final OnSelectItemCallback callback) {
		// Same as the shadowed single-item popup, without the shadow and with no horizontal
		// offset.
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

		popupWindow.showAsDropDown(anchorView, 0, -SizeUtil.dip2px(context,1));
	}

	/**
	 * 弹出框，非全屏模式
	 */
	public static void showSelectClassDialog(Context context, List<String> list, String selectName, final OnSelectItemCallback callback) {

		// Single-choice list of names in a 300 by 300 dp dialog. The adapter tracks the choice,
		// starting from selectName, and confirm reports adapter.getSelectName() before closing.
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
		// Shows nothing for a null or empty map. Confirm reports the entries selected in the
		// adapter and then closes.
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

	/**
	 * Callbacks for showgetCreditEnsureDialog.
	 */
	public interface showgetCreditEnsureCallBack {

		void closeOnClick();

		void onCmiitClick(String content);
	}

	/**
	 * date is {year, month, day} as reported by the picker.
	 */
	public interface OnDateSelectedListener {
		void onDateSelected(int[] date);
	}

    /**
     * Callbacks for showsettingupdatedialog.
     */
    public interface showsettingupdatedinterface {
        void closeSelect();
        void onLeftSelect();
        void onRightSelect();
    }

    /**
     * Callbacks for showupdateVersionDialog.
     */
    public interface showupdateVersionCallBack {
        void onLeftSelect();

        void onRightSelect();
    }

    /**
     * Receives the selected classes from the confirm dialog.
     */
    public interface OnConfirmClass {
        void onConfirm(TreeMap<String, String> map);
    }

	/**
	 * Receives the two wheel indices from showcreateNinityMonths.
	 */
	public interface MonthAndDayCallBack {
		void getMonthAndDay(int month, int day);
	}

    /**
     * Multi-selection adapter over Wi-Fi scan results. selectIndex stores the chosen positions;
     * each row toggles its own position and refreshes the list.
     */
    public static class SelectWifiAdapter extends BaseAdapter {

        private List<ScanResult> data;//接收外部传入的数据

        /**
         * Stores positions rather than results, so the indices match only the list given to the
         * constructor.
         */
        private HashSet<Integer> selectIndex;

        public SelectWifiAdapter(Context context, List<ScanResult> data) {
            //根据context上下文加载布局
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
            selectIndex = new HashSet<>();
        }

        @Override
        public int getCount() {
            //How many items are in the data set represented by this Adapter.
            return data.size();
        }

        /**
         * getItem returns the position, not the ScanResult.
         */
        @Override
        public Object getItem(int position) {
            //Get the data item associated with the specified position in the data set.
            return position;
        }

        public List<ScanResult> getSelectData() {
            List<ScanResult> list = new ArrayList<>();
            // Iteration follows the HashSet, so the order returned need not match the list.
            for (int i : selectIndex) {
                list.add(data.get(i));
            }
            return list;
        }

        @Override
        public long getItemId(int position) {
            //Get the row id associated with the specified position in the list.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //Get a View that displays the data at the specified position in the data set.
            final ViewHolder holder;
            if (convertView == null) {

                holder = new ViewHolder();
                //根据自定义的Item布局加载布局
                convertView = mInflater.inflate(R.layout.dialog_list_select_wifi, parent, false);
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvId = convertView.findViewById(R.id.tv_id);
                holder.ivSelect = convertView.findViewById(R.id.iv_select);
                holder.rlRoot = convertView.findViewById(R.id.rl_root);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every bind sets the check mark from the set, so recycled rows show the correct
            // state.
            holder.ivSelect.setSelected(selectIndex.contains(position));

            final ViewHolder finalHolder = holder;
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current check mark decides between add and remove, and the whole
                    // list is refreshed afterwards.
                    if (finalHolder.ivSelect.isSelected()) {
                        selectIndex.remove(position);
                    } else {
                        selectIndex.add(position);
                    }

                    SelectWifiAdapter.this.notifyDataSetChanged();
                }
            });

            // Prefixing "" prints "null" for a missing SSID or BSSID instead of failing.
            holder.tvName.setText(""+data.get(position).SSID);
            holder.tvId.setText("" +data.get(position).BSSID);
            return convertView;
        }

        class ViewHolder {
            public RelativeLayout rlRoot;
            public TextView tvName;
            public TextView tvId;
            public ImageView ivSelect;
        }

        //mInflater 的作用就是将某个布局文件xml，转换为与之相对应的视图对象view。
        private LayoutInflater mInflater;

    }

    //static 静态类
    static class NumTextWatcher implements TextWatcher {

        /**
         * The field whose text this watcher rewrites.
         */
        EditText editText;

        public NumTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Rounds the value down to a multiple of 0.5 after each edit.
         */
        @Override
        public void afterTextChanged(Editable editable) {

            // The watcher removes itself while editing so its own setText does not trigger it
            // again; it is added back at the end.
            editText.removeTextChangedListener(this);

            if (editable != null && editable.toString() != null) {
                //获取editText当前输入的所有字符
                String str = editable.toString();
                if (str != null) {
                    str = MoneyUtil.handleStartZero(str);
                    double value = 1.0d;
                    try {
                        // Text that cannot be read, such as "" or ".", keeps the default 1.0,
                        // which equals its own rounding, so the text is left as it is.
                        value = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                    }
                    //向下取整到 0.5 的倍数
                    double rounded = Math.floor(value / 0.5) * 0.5;
                    // Only a changed value is written: "2.7" becomes "2.5", while "3" and "2.5"
                    // stay. The new text comes from the double, so a whole result appears as
                    // "2.0", for example "2.3" becomes "2.0".
                    if (rounded != value) {
                        editText.setText("" + rounded);
                        editText.setSelection(editText.getText().toString().trim().length());
                    }
                }
            }
            editText.addTextChangedListener(this);
        }
    }

    /**
     * Filter list adapter; selectType marks the highlighted row. Codes "99" and "98" also show an
     * income or expense group header.
     */
    static class IncomDetailFilterAdapter extends BaseRecyclerviewAdapter<String, BaseViewHolder> {

        String selectType;

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_income_detail_filter_type;
        }

        public String getSelectType() {
            return selectType;
        }

        public void setSelectType(String selectType) {
            this.selectType = selectType;
        }

        public IncomDetailFilterAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected BaseViewHolder createViewHolder2(View convertView, int viewType) {
            return new BaseViewHolder<String>(convertView, this) {
                TextView typeText;
                RelativeLayout typeLayout;
                FrameLayout groupLayout;
                TextView groupText;

                {
                    typeText = convertView.findViewById(R.id.tv_type);
                    typeLayout = convertView.findViewById(R.id.rl_type);
                    groupLayout = convertView.findViewById(R.id.fl_group);//分组标
                    groupText = convertView.findViewById(R.id.tv_group);//分组标
                }

                @Override
                protected void refresh(List<String> list, final int position) {

                    String item = list.get(position);

                    // Group headers appear above the "99" and "98" rows only.
                    if (TextUtils.equals("99", item)) {
                        groupLayout.setVisibility(View.VISIBLE);
                        groupText.setText("收入");
                    } else if (TextUtils.equals("98", item)) {
                        groupLayout.setVisibility(View.VISIBLE);
                        groupText.setText("支出");
                    } else {
                        groupLayout.setVisibility(View.GONE);
                    }

                    String text = "";
                    switch ("" + item) {
                        case "00":
                            text = "学员缴费";
                            break;
                        case "01":
                            text = "学员续费";
                            break;
                        case "02":
                            text = "拼团活动-退费";
                            break;
                        case "03":
                            text = "学员缴费-退费";
                            break;
                        case "99":
                            text = "全部收入";
                            break;
                        case "05":
                            text = "拼团活动";
                            break;
                        case "06":
                            text = "招生报名";
                            break;
                        case "07":
                            text = "招生报名-支付手续费";
                            break;
                        case "08":
                            text = "拼团活动-支付手续费";
                            break;
                        case "09":
                            text = "提现";
                            break;
                        case "10":
                            text = "学员转课-退费";
                            break;
                        case "11":
                            text = "转课费用";
                            break;
                        case "98":
                            text = "全部支出";
                            break;
                    }

                    typeText.setText(text);

                    //选中状态区分当前选中的类型
                    typeLayout.setSelected(item.equals(selectType));

                }
            };
        }
    }

    static class ChildViewHolder {
        // 您关联 >>>>>>>>>>>>>>>>>>>>>>>>>>
        TextView relationship;//关联类型
        TextView orgName;//机构名
        // 孩子 >>>>>>>>>>>>>>>>>>>>>>>>>>
        RoundImageViewEdge headImage;
        ImageView phoneIcon;
        RelativeLayout relatedInfoLayout;//关联信息布局
        TextView tip;
        View divider;
        TextView lastLogin;
        TextView nickname;
        TextView year;
        TextView gender;

        /**
         * Looks up each related-child row view once, when the holder is created.
         */
        ChildViewHolder(View convertView) {

            this.headImage = convertView.findViewById(R.id.img_head);
            this.phoneIcon = convertView.findViewById(R.id.iv_phone);
            this.nickname = convertView.findViewById(R.id.tv_nickname);
            this.lastLogin = convertView.findViewById(R.id.tv_last_login);
            this.gender = convertView.findViewById(R.id.tv_gender);
            this.year = convertView.findViewById(R.id.tv_year);
            this.divider = convertView.findViewById(R.id.v_divider2);
            this.tip = convertView.findViewById(R.id.tv_tip);
            this.relationship = convertView.findViewById(R.id.tv_relationship);
            this.orgName = convertView.findViewById(R.id.tv_org_name);
            this.relatedInfoLayout = convertView.findViewById(R.id.rl_item_related_child_info);

        }

    }

    /**
     * View bindings for showSelectInfoTypeDialog, filled by ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.empty_top)
        View viewTop;

        @BindView(R.id.lt_big)
        RelativeLayout ltBig;
        @BindView(R.id.img_big)
        ImageView imgBig;
        @BindView(R.id.tv_big)
        TextView tvBig;

        @BindView(R.id.lt_three)
        RelativeLayout ltThree;
        @BindView(R.id.img_three)
        ImageView imgThree;
        @BindView(R.id.tv_three)
        TextView tvThree;

        @BindView(R.id.lt_single)
        RelativeLayout ltSingle;
        @BindView(R.id.img_single)
        ImageView imgSingle;
        @BindView(R.id.tv_single)
        TextView tvSingle;

        @BindView(R.id.lt_notice)
        RelativeLayout ltNotice;
        @BindView(R.id.img_notice)
        ImageView imgNotice;
        @BindView(R.id.tv_notice)
        TextView tvNotice;

        @BindView(R.id.empty_bottom)
        View viewBottom;

        /**
         * ButterKnife.bind fills the annotated fields from view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
