/*
 * Edits a numeric limit of at most four characters and returns it, trimmed, under
 * CAMPAIGN_NUM_LIMIT. The caller's current value is pre-filled with the cursor placed at its end.
 * A one-shot Timer raises the soft keyboard 300 ms after setup. An input filter blocks a typed
 * leading zero and caps the length. Save rejects a value below 1 but returns an empty value
 * unchanged.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.basic_settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SetNumLimitActivity extends BaseActivity implements View.OnClickListener {

    public static final String CAMPAIGN_NUM_LIMIT = "campaign_num_limit";

    ImageView finishButton;
    EditText numLimitInput;
    TextView saveView, titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_num_limit);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        finishButton = findViewById(R.id.iv_finish);
        titleView = findViewById(R.id.tv_title);
        saveView = findViewById(R.id.tv_save);
        numLimitInput = findViewById(R.id.et_num_limit);

        // The Timer runs its task once on its own thread after 300 ms. Cancelling inside run ends
        // that thread once the keyboard call is made.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                KeyBoardUtils.showInput(SetNumLimitActivity.this, numLimitInput);
            }
        }, 300);
    }

    private void initData() {
        titleView.setText("名额限制");
        numLimitInput.setText(getIntent().getStringExtra(CAMPAIGN_NUM_LIMIT));
        // Puts the cursor after the pre-filled text so typing appends to it.
        numLimitInput.setSelection(numLimitInput.getText().length());
    }

    private void initListener() {
        finishButton.setOnClickListener(this);
        saveView.setOnClickListener(this);
        // Rejects a leading zero and any edit that would make the text longer than four characters
        numLimitInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This only matches when the inserted text is exactly "0". Typing 0 into an empty
                // field, or in front of "12", is refused, while a longer inserted string that
                // starts with 0 is not caught here.
                if (source.equals("0")) {
                    if (dstart == 0) {
                        return "";
                    }
                }
                // This checks the length after the edit, so a fourth character is still accepted
                // and a fifth is refused.
                if (dest.length() - (dend - dstart) + (end - start) > 4) {
                    return "";
                }
                // Returning the source unchanged accepts the edit as typed.
                return source;
            }
        }});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Only non-empty text is parsed. An empty field skips the check and is returned as
                // an empty string.
                if (!TextUtils.isEmpty(numLimitInput.getText().toString().trim())) {
                    if (Integer.parseInt(numLimitInput.getText().toString().trim())<1) {
                        ToastUtil.toastCenter(this, "名额限制须大于0！");
                        return;
                    }
                }
                Intent intent = new Intent();
                // The trimmed text goes back, so " 25 " is returned as "25".
                intent.putExtra(CAMPAIGN_NUM_LIMIT, numLimitInput.getText().toString().trim());
                setResult(RESULT_OK, intent);

                finish();
                break;
            default:
                break;
        }
    }
}
