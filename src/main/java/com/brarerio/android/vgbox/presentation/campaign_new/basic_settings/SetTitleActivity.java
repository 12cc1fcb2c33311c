/*
 * Edits a title of up to 40 characters and returns it, trimmed and with newlines removed, under
 * CAMPAIGN_TITLE. A text watcher keeps a trimmed-length counter up to date and greys the Save
 * label when the limit is exceeded. Save then checks the same limit itself. A blank title closes
 * the screen without setting a result.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.basic_settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SetTitleActivity extends BaseActivity implements View.OnClickListener {

    public static final String CAMPAIGN_TITLE = "campaign_title";
    ImageView finishButton;
    EditText titleInput;
    TextView saveView, titleCountView, titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_title);
        initView();
        // Listeners are attached before initData sets the caller's text, so the watcher runs on
        // that setText. This means the counter and Save colour match the pre-filled title from the
        // start.
        initListener();
        initData();

    }

    private void initView() {
        finishButton = findViewById(R.id.iv_finish);
        titleInput = findViewById(R.id.et_title);
        titleView = findViewById(R.id.tv_title);
        saveView = findViewById(R.id.tv_save);
        titleCountView = findViewById(R.id.tv_title_count);

        // One-shot delayed keyboard call, run on the Timer's thread after 300 ms. Cancelling in
        // run lets the Timer stop after it fires.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                KeyBoardUtils.showInput(SetTitleActivity.this, titleInput);
            }
        }, 300);
    }

    private void initData() {
        titleView.setText("活动标题");
        titleInput.setText(getIntent().getStringExtra(CAMPAIGN_TITLE));
        titleInput.setSelection(titleInput.getText().length());
    }

    private void initListener() {
        finishButton.setOnClickListener(this);
        saveView.setOnClickListener(this);
        // CommonUtil receives the 40-character limit and the message to show. The trimmed-length
        // checks in the watcher and in Save still apply on their own.
        CommonUtil.setMaxInputFilter(this, titleInput, 40, "不能超过40字");
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts the trimmed text, so "  ab " shows "2/40".
                titleCountView.setText(titleInput.getText().toString().trim().length() + "/40");
                // Only the colour changes here; Save can still be tapped and repeats the length
                // check.
                if (titleInput.getText().toString().trim().length() > 40) {
                    saveView.setTextColor(Color.parseColor("#bbbbbb"));
                } else {
                    saveView.setTextColor(Color.parseColor("#1797ce"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Over 40 trimmed characters, a toast is shown and the screen stays open.
                if (titleInput.getText().toString().trim().length() > 40) {
                    ToastUtil.toastCenter(this, "标题不得超过40字！");
                } else {
                    // A blank title sets no result, so the finish below returns RESULT_CANCELED to
                    // the caller.
                    if (!StringUtils.isEmptyString(titleInput.getText().toString().trim())) {
                        Intent intent = new Intent();
                        // Trims first, then removes every newline, so "a\nb" is returned as "ab".
                        intent.putExtra(CAMPAIGN_TITLE, titleInput.getText().toString().trim().replace("\n", ""));
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
