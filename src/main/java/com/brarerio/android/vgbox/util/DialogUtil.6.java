package com.brarerio.android.vgbox.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.constant.PayType;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.widget.ShadowDrawable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DialogUtil {

    /**
     * Every show method stores its dialog here and replaces whatever was there before. Click
     * handlers read this field when clicked, not when built, so they act on whichever dialog is
     * current at that moment.
     */
    public static Dialog mDialog;
    static String cachedValue;
    public static void showLargeCashWithdrawalConfirmDialog(Context context,@PayType String payType ,String account,String trueName,String url,String money,CommonCallBack callback){
        // While the shared dialog is showing, or the context is finishing, the call returns
        // without showing anything. No callback fires in that case.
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
                // The caller gets the same money string that was shown, without the "元" suffix.
                // The callback runs before the dialog is dismissed.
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
        // Only "00" selects the Alipay label. Any other value, including null, takes the WeChat
        // text. Calling equals on the literal keeps a null payType from throwing.
        if("00".equals(payType)){
            tvPayWayName.setText("支付宝账号："+ account);
        } else {
            tvPayWayName.setText("微信账号："+ account);
        }
        tvTrueName.setText("真实姓名："+trueName);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by back or outside taps, so each close goes through a
        // button and its callback.
        mDialog.setCancelable(false);
        mDialog.show();
        Window dialogwindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        p.gravity = Gravity.CENTER;
        // The dialog is a fixed 313 × 306dp, centred.
        p.height = ViewUtils.dp2px(context,306);
        p.width = ViewUtils.dp2px(context, 313);
        dialogwindow.setAttributes(p);

    }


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
                // Selected means the field has non-blank text, from the prefill or the watcher.
                // Clicks while it is not selected do nothing.
                if(tvComfirm.isSelected()){
                    // The trimmed input goes to the caller, and the dialog stays open until the
                    // caller reports back. Both success and failure close it. Failure also shows
                    // the message as a toast.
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
        // "00" switches the icon, name, hint and input hint to Alipay. Anything else uses WeChat.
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
        // An empty or null accountName shows the not-set text instead of the prefix.
        if(TextUtils.isEmpty(accountName)){
            tvAccountName.setText("暂未设置用户名");
        } else {
            tvAccountName.setText("用户名："+accountName);
        }
        etNum.setText(bankAccount);
        // This puts the cursor after the prefilled account. A null bankAccount leaves the field
        // empty.
        etNum.setSelection(etNum.getText().toString().length());
        if(!TextUtils.isEmpty(bankAccount)){
            tvComfirm.setSelected(true);
        }
        int color112 = ContextCompat.getColor(context, R.color.weilai_color_112);
        int color101 = ContextCompat.getColor(context, R.color.weilai_color_101);
        if(TextUtils.isEmpty(trueName)){
            // 5 is the character length of the prefix "真实姓名：". When the name is empty, "未设置"
            // follows it in the second colour.
            CommonUtil.setTextWithTwoColor(tvTrueName,5,"真实姓名："+"未设置",color101,color112);
        } else {
            CommonUtil.setTextWithTwoColor(tvTrueName,5,"真实姓名："+trueName,color101,color101);
        }
        // The watcher is added after the prefill at 159. Setting the prefill therefore does not
        // fire it, which is why 161 sets the initial selected state by hand.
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
        // Back and outside taps are disabled. The dialog closes only through the close icon or the
        // commit result.
        mDialog.setCancelable(false);
        mDialog.show();
        Window dialogwindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        p.gravity = Gravity.CENTER;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.width = ViewUtils.dp2px(context, 313);
        dialogwindow.setAttributes(p);

    }

    public static void showListDialog(final Context context, String title, int row, final List<String> items, final OnItemClickCallBack callBack) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_with_list, null, false);
        TextView tvtitle = (TextView) dialogView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvtitle.setText(title);
        }
        TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismisses whatever dialog the shared field holds at click time.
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
                if (convertView == null) {
                    rootview = LayoutInflater.from(context).inflate(R.layout.list_item_simple_text, parent, false);
                } else {
                    rootview = convertView;
                }
                View viewLine = rootview.findViewById(R.id.view_divider);
                // The first row hides its divider, so lines appear only between rows.
                if (position == 0) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }
                TextView textView = (TextView)rootview.findViewById(R.id.tv_item);
                textView.setText(items.get(position));
                // Any item whose text contains "删除" is drawn in the selected state.
                textView.setSelected(items.get(position).contains("删除"));
                return rootview;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback, so the callback may open another
                // dialog through this class.
                mDialog.dismiss();
                callBack.onItemClick(items.get(position));
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(dialogView);
        // Back and outside taps close the list without calling the callback.
        mDialog.setCancelable(true);

        int marginValue = SizeUtil.dip2px(context, 99);
        int width = context.getResources().getDisplayMetrics().widthPixels;

        int itemHeight = SizeUtil.dip2px(context,54);
        int dividerHeight = 1;
        // This caps the row count by how many 54dp rows plus 1px dividers fit in the screen width
        // less 99dp. For example, at density 2 with a width of 1080px: (1080 - 198) / (108 + 1) =
        // 8 rows.
        int allMaxItemCount = (width - marginValue) / (itemHeight+dividerHeight);

        // The count is the smallest of the width-based cap, row, and items.size(). With a cap of
        // 8, row 5 and 3 items, it is 3.
        int realItemCount = allMaxItemCount>row?row:allMaxItemCount;
        realItemCount = items.size()<realItemCount?items.size():realItemCount;
        // Each row is sized at 50dp plus 1px, plus 1px more. Three rows at density 2 give 300 + 3
        // + 1 = 304px. An empty list gives a 1px list.
        int height = SizeUtil.dip2px(context,realItemCount*50) + realItemCount*1 + 1;
        LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) mListView.getLayoutParams();
        mlp.height = height;
        mlp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        mListView.setLayoutParams(mlp);

        Window dialogwindow = mDialog.getWindow();
        // The sheet spans the full width at the bottom. Its height follows the list height set
        // above.
        dialogwindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogwindow.setAttributes(p);

        mDialog.show();
    }



    public static void showListLongClickDialog(final Context context , View v , final OnClickCallBack callBack) {
        // This uses the dialog_delete style, unlike the other dialogs here.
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
        // With BOTTOM gravity, y is measured up from the bottom edge. This puts the popup's bottom
        // on the top edge of v. A 1920px display with v at y = 800 gives y = 1120.
        params.y = (int) (display.getHeight() - location[1]);
        params.width = ViewUtils.dp2px(context, 120);
        params.height = ViewUtils.dp2px(context,50);
        dialogwindow.setAttributes(params);
    }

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
        // This shows the overflow count as "超额N条".
        tvOvercount.setText("超额"+String.valueOf(over)+"条");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the callback can show a new dialog through
                // this class.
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


    public static  void showMultipleInfoDialog(final Context ctxt, @NonNull String title, String left, String right, LinkedHashMap<String, String> map, final CommonHintCallBack callback) {
        final LayoutInflater inflater = LayoutInflater.from(ctxt);
        View v = inflater.inflate(R.layout.dialog_multiple_info_tips, null);
        TextView tvTip = (TextView) v.findViewById(R.id.tv_tip);
        LinearLayout llContent = (LinearLayout)v.findViewById(R.id.ll_content);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_left);
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_right);
        //_______________________________________初始化内容_______________________________________
        if (map != null) {
            // The LinkedHashMap keeps insertion order for the rows. A null map adds no rows.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                View vitem = inflater.inflate(R.layout.item_punchin_info, llContent, false);
                TextView tvInfoName = (TextView) vitem.findViewById(R.id.tv_info_name);
                TextView tvInfo = (TextView) vitem.findViewById(R.id.tv_info);
                // String concatenation renders a null key or value as the text "null".
                tvInfoName.setText("" + entry.getKey());
                tvInfo.setText("" + entry.getValue());
                llContent.addView(vitem);
            }
        }
        tvTip.setText(title);
        // A null label keeps the text from the layout.
        if (left != null)tvCancel.setText(left);
        if (right != null) tvConfirm.setText(right);
        //_______________________________________按钮监听_______________________________________
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the shared dialog before the callback runs.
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
        p.width = ViewUtils.dp2px(ctxt, 262);
        dialogwindow.setAttributes(p);
    }


    
    public static void showNewsShowTypePop(Context context, View anchor, final boolean isCurrent, final OnNewsShowTypeListener l){
        View contentView = View.inflate(context, R.layout.dialog_news_show_type, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        ShadowDrawable.setShadowDrawable((LinearLayout) contentView.findViewById(R.id.ll_root), Color.parseColor("#3D5AFE"),
                SizeUtil.dip2px(context, 5), Color.parseColor("#66000000"), SizeUtil.dip2px(context, 2), 0, 0);

        popupWindow.setTouchable(true);
        // The content is measured before showing so its width is known without an anchor layout
        // pass.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = popupWindow.getContentView().getMeasuredWidth();
        int arrowWidth = anchor.getWidth() /2;
        int dp12 = ViewUtils.dp2px(context, 12);
        popupWindow.setAnimationStyle(R.style.popup_animation_scale);
        // Together with setOutsideTouchable, a background drawable lets a tap outside close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        TextView text1 = (TextView) contentView.findViewById(R.id.tv_tab_1);
        TextView text2 = (TextView) contentView.findViewById(R.id.tv_tab_2);
        // Normal users see the "在读" wording, other users the "当前" wording. The second label is the
        // same for both.
        if (UserRepository.getInstance().isNormal()) {
            text1.setText("仅看在读机构");
            text2.setText("查看全部机构");
        } else {
            text1.setText("仅看当前机构");
            text2.setText("查看全部机构");
        }
        // Exactly one of the two tabs is marked selected, matching isCurrent.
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
                // True means the first tab, false the second.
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

        // The popup drops below the anchor, shifted 2dp left and 1dp up.
        popupWindow.showAsDropDown(anchor, - SizeUtil.dip2px(context, 2),- SizeUtil.dip2px(context, 1));
    }

    //负责人设置弹窗
    public static void showPrincipalSettingDialog(Context context , final CommitCallBack callBack) {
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
        // Only gravity is changed here, so width and height come from the layout and the dialog
        // style.
        dialogwindow.setAttributes(p);
    }
    /**
     * Receives true for the first tab and false for the second.
     */
    public interface OnNewsShowTypeListener{
        void onClickItem(boolean isCurrnetOnly);
    }

    /**
     * The caller uses this to report the result of the account commit back to the open dialog.
     */
    public interface CommitAccountCallBack{
        void onCommitSuccess();
        void onCommitFailed(String message);
    }


    public interface OnClickCallBack {
        void onDeleteClick();
    }
    /**
     * onRightClick receives the money string passed to the dialog.
     */
    public interface CommonCallBack {
        void onLeftClick();
        void onRightClick(String cashWithdrawal);
    }

    public interface CommitCallBack {
        void onClickCommit();
    }

    public interface CommonHintCallBack {
        void onLeftClick();
        void onRightClick();
    }

    public interface OnItemClickCallBack {
        void onItemClick(String value);
    }

    /**
     * The account passed in is the trimmed text from the input field.
     */
    public interface LargeCashWithdrawalConfirmCallback{
        void onConfirm(String account,CommitAccountCallBack callBack);
    }
}
