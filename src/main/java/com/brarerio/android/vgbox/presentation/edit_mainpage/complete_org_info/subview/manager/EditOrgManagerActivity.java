/*
 * Lets the user edit a manager's name and phone, prefilled from the caller's extras. Both values
 * are trimmed and returned with RESULT_OK only when the top bar's right text is tapped and neither
 * value is empty.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.TopBar;

/**
 * Editor of the org's manager. The caller passes the name and phone under ARG_NAME and ARG_PHONE
 * and gets them back under RESULT_NAME and RESULT_PHONE.
 */
public class EditOrgManagerActivity extends BaseActivity {

    public static final String ARG_NAME = "arg_name";
    public static final String ARG_PHONE = "arg_phone";

    public static final String RESULT_NAME = "result_name";
    public static final String RESULT_PHONE = "result_phone";

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.top_bar)
    TopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_org_manager);
        // Must come after setContentView, because the bound fields are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);

        topBar.setTitle("负责人");
        // Brings up the phone keypad; it does not validate the number.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        String name = getIntent().getStringExtra(ARG_NAME);
        String phone = getIntent().getStringExtra(ARG_PHONE);
        // A missing extra shows as an empty field.
        etName.setText(TextUtils.isEmpty(name) ? "" : name);
        etPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
        // Puts the cursor after the prefilled name.
        etName.setSelection(etName.getText().length());

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String resultName = etName.getText().toString().trim();
                String resultPhone = etPhone.getText().toString().trim();
                // The checks run on trimmed text, so a name of only spaces counts as empty and
                // shows a toast without returning a result.
                if (TextUtils.isEmpty(resultName)) {
                    ToastUtil.toastCenter(EditOrgManagerActivity.this, "负责人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(resultPhone)) {
                    ToastUtil.toastCenter(EditOrgManagerActivity.this, "负责人电话不能为空");
                    return;
                }
                // Hides the keyboard before finishing so it does not stay open over the caller.
                KeyBoardUtils.hideInputForce(EditOrgManagerActivity.this);
                Intent intent = new Intent();
                intent.putExtra(RESULT_NAME, resultName);
                intent.putExtra(RESULT_PHONE, resultPhone);
                // Leaving with the back button instead gives the caller RESULT_CANCELED with no
                // data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
