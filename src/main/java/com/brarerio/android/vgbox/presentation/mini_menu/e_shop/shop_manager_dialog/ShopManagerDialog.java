/*
 * A centered, cancelable dialog for editing a name and a phone number, prefilled from the
 * constructor's values. It hands the trimmed values to a registered OnClickListener when the right
 * button passes validation. The constructor inflates and binds the layout before filling the
 * fields, then sizes the window to wrap its content. The left button only dismisses. If no
 * listener is set, the right button neither closes the dialog nor reports anything.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.shop_manager_dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.ToastUtil;

public class ShopManagerDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    private Context context;
    private String name;
    private String phone;

    private ShopManagerDialog.OnClickListener listener;

    public ShopManagerDialog(@NonNull Context context, String name, String phone) {
        super(context, R.style.transdialog);
        this.context = context;
        this.name = name;
        this.phone = phone;

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_shop_manager, null, false);
        // Binding must come before initView, which writes into mEtName and mEtPhone; without it
        // those fields are still null.
        ButterKnife.bind(this, v);

        initView();

        setContentView(v);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        //获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(p);
    }

    private void initView() {
        if (!TextUtils.isEmpty(name)) {
            mEtName.setText(name);
            // Puts the cursor after the prefilled name, so typing appends rather than inserts at
            // the start.
            mEtName.setSelection(mEtName.getText().length());
        }

        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }
    }

    private void save() {
        // When both fields are blank, validation is skipped and empty strings are reported. This
        // test trims only the name, so a phone of spaces alone goes to the validation branch and
        // fails there.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())
                && TextUtils.isEmpty(mEtPhone.getText().toString())) {
            //为空直接保存
        } else {//否则验证。
            if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                ToastUtil.toastCenter(context, "请输入姓名");
                return;
            } else if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                ToastUtil.toastCenter(context, "请输入手机号");
                return;
            } else if (mEtPhone.getText().toString().trim().length() != 11) {
                ToastUtil.toastCenter(context, "请输入正确手机号");
                return;
            }
        }
        if (listener != null) {
            // The dialog closes before the callback runs, so the listener sees it already
            // dismissed.
            dismiss();
            listener.onRightClick(mEtName.getText().toString().trim(), mEtPhone.getText().toString().trim());
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                save();
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the saved values; name and phone are both trimmed, or both empty when the user
     * cleared both fields.
     */
    public interface OnClickListener {
        void onRightClick(String name, String phone);
    }
}
