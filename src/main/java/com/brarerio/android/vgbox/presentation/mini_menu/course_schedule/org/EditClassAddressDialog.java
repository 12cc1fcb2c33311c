/*
 * Dialog for adding or editing a classroom venue, with fields for its name, capacity and a note.
 * The constructor fills the fields from the given values and keeps the confirm button's selected
 * state in step with whether the name is blank. On confirm it validates the input and passes the
 * trimmed values, with the id unchanged, to the listener. It then sizes the window to the screen
 * width minus a side margin and centres it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class EditClassAddressDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.et_class_address)
    EditText mEtClassAddress;
    @BindView(R.id.et_class_size)
    EditText mEtClassSize;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_title_hint)
    TextView mTvTitle;

    public EditClassAddressDialog(@NonNull final Context context, final String id, String address, String size, String backup, final OnConfirmClickListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_class_address, null);
        ButterKnife.bind(this, view);
        // The watcher is attached before the address is prefilled. Because of this, the setText
        // call below also fires it and marks the confirm button selected when an existing name is
        // given.
        mEtClassAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String address = s.toString().trim();
                if (!StringUtils.isEmptyString(address)) {
                    mTvConfirm.setSelected(true);
                } else {
                    mTvConfirm.setSelected(false);
                }
            }
        });
        // A non-empty address means an existing venue is being edited, so the title reads as the
        // venue title. Otherwise it reads as adding a new venue.
        if (!StringUtils.isEmptyString(address)) {
            mEtClassAddress.setText(address);
            mEtClassAddress.setSelection(mEtClassAddress.getText().toString().trim().length());
            mTvTitle.setText("教室场地");
        } else {
            mTvTitle.setText("新增教室场地");
        }
        if (!TextUtils.isEmpty(size)) {
            mEtClassSize.setText(String.valueOf(size));
        }
        // This places the cursor at the end of the trimmed text. It runs even when no size was
        // given, which puts the cursor at 0.
        mEtClassSize.setSelection(mEtClassSize.getText().toString().trim().length());
        if (!StringUtils.isEmptyString(backup)) {
            mEtBackup.setText(backup);
            mEtBackup.setSelection(mEtBackup.getText().toString().trim().length());
        }
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditClassAddressDialog.this.dismiss();
            }
        });
        // With a null listener the confirm button gets no click handler here.
        if (listener != null) {
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order: the name is required, then the capacity must be at
                    // most 50 when filled, then the note must be at most 50 characters. The first
                    // failure shows a centred toast and stops. For example, a capacity of 60 is
                    // rejected before the note is checked. The dialog is not dismissed here.
                    if (!StringUtils.isEmptyString(mEtClassAddress.getText().toString().trim())) {
                        if(!StringUtils.isEmptyString(mEtClassSize.getText().toString().trim())){
                            if(Integer.parseInt(mEtClassSize.getText().toString().trim())>50){
                                ToastUtil.toastCenter(context,"教室容量不得超过50");
                                return;
                            }
                        }
                        if (!StringUtils.isEmptyString(mEtBackup.getText().toString().trim()) && mEtBackup.getText().toString().trim().length() > 50) {
                            ToastUtil.toastCenter(context, "备注说明不得超过50字");
                            return;
                        }
                        listener.onConfirmClick(id, mEtClassAddress.getText().toString().trim(),mEtClassSize.getText().toString().trim(), mEtBackup.getText().toString().trim());
                    } else {
                        ToastUtil.toastCenter(context, "请输入教室场地名");
                    }
                }
            });
        }

        setContentView(view);
        Window window = getWindow();
        // Replaces the default window background with a fully transparent one.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        int width = SizeUtil.getPhoneWidth(context);
        // The width leaves 27dp on each side. If 27dp converts to 81px, a 1080px-wide screen gives
        // 1080 - 162 = 918px.
        params.width = width - (SizeUtil.dip2px(context, 27) * 2);
        params.alpha = 1.0f;
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        window.setAttributes(params);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String id, String address,String size, String backup);
    }
}
