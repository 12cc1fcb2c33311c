/*
 * Shows a centered, cancelable dialog with a teacher's avatar, name and phone. Tapping the teacher
 * block starts a phone call and the bottom button closes the dialog. The constructor stores the
 * three strings before it inflates and binds the layout, because initView reads both those strings
 * and the bound views. The window is then given a fixed width and a content-driven height.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class ContactsDialog extends Dialog {

    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_teacher_phone)
    TextView mTvTeacherPhone;
    private Context context;
    /**
     * Image URL passed as-is to PicassoUtil. The name and phone fields below fall back to fixed
     * text in initView when they are null or empty.
     */
    private String picurl;
    private String name;
    private String phone;

    public ContactsDialog(@NonNull Context context, String picurl, String name, String phone) {
        super(context, R.style.transdialog);
        this.context = context;
        this.picurl = picurl;
        this.name = name;
        this.phone = phone;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_stu_pay_or_renewal_contacts, null, false);
        // Binding must come before initView, which writes into mIvHead and the two TextViews;
        // without it those fields are still null and initView throws.
        ButterKnife.bind(this, view);
        initView();
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lps = window.getAttributes();
        // Width is 320 dp converted to pixels for the screen density, e.g. 960 px at density 3,
        // while the height follows the content.
        lps.width = ViewUtils.dp2px(context, 320.0F);
        lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's own padding lets the 320 dp width go to the content instead of
        // being reduced by that padding.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lps);
    }

    private void initView() {
        PicassoUtil.showImage(context, picurl, mIvHead);
        mTvTeacherName.setText(TextUtils.isEmpty(name) ? "暂无教师名" : name);
        mTvTeacherPhone.setText(TextUtils.isEmpty(phone) ? "暂无手机号" : phone);
    }

    @OnClick({R.id.rl_teacher_info, R.id.tv_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_teacher_info:
                // A null or empty phone makes the tap a no-op, so no call is started while the
                // name row shows its fallback text.
                if (TextUtils.isEmpty(phone)) return;
                CommonUtil.doCallPhone(phone, context);
                break;
            case R.id.tv_bottom:
                dismiss();
                break;
        }
    }
}
