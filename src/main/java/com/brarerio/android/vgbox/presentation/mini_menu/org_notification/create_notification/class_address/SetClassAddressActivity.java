/*
 * Lets the user type a class address and returns it as the activity result. onCreate fills the
 * shared text-entry layout and attaches a watcher that enables save only for non-blank text. It
 * then pre-fills any address passed in, and back closes with no result while save returns
 * RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.class_address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;

/**
 * Screen for entering a notice's class address. It returns the trimmed text under
 * "class_address", and input is capped at 50 characters.
 */
public class SetClassAddressActivity extends BaseActivity {
    /**
     * One key serves both the incoming extra that pre-fills the field and the outgoing result
     * extra.
     */
    public static final String CLASS_ADDRESS = "class_address";

    private TextView tvSave;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_set_title);
        TextView title = findViewById(R.id.title);
        tvSave = findViewById(R.id.tv_save);
        editText = findViewById(R.id.et_text);
        title.setText("上课地点");
        editText.setHint("必填，如：本校区三楼音乐教室");
        tvSave.setText("确定");
        // Save starts disabled and only the watcher below turns it on, so an untouched screen
        // cannot return a blank address.
        tvSave.setEnabled(false);

        CommonUtil.setMaxInputFilter(this, editText, 50, "不能超过50字");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace alone does not count: "   " keeps save disabled, while
                // " Room 3 " enables it.
                tvSave.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        // This runs after the watcher is attached, so setText on a pre-filled address fires
        // afterTextChanged and enables save; the cursor is then moved to the end of the text.
        String address = getIntent().getStringExtra(CLASS_ADDRESS);
        if (!TextUtils.isEmpty(address)) {
            editText.setText(address);
            editText.setSelection(editText.getText().length());
        }

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // keeps whatever address it had.
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent okIntent = new Intent();
                okIntent.putExtra(CLASS_ADDRESS, editText.getText().toString().trim());
                setResult(RESULT_OK, okIntent);
                finish();
            }
        });
    }
}
