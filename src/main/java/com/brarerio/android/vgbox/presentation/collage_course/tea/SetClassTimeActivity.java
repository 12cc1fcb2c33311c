/*
 * Lets the user edit a class-time text and returns it to the caller. The text arrives in the
 * CLASS_TIME extra, fills the field with the cursor at the end, and the soft keyboard is requested
 * after a short delay. Save returns the trimmed text under the same key with RESULT_OK; back
 * finishes without setting a result, so the caller sees Android's default cancelled result.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SetClassTimeActivity extends BaseActivity {
    public static final String CLASS_TIME = "class_time";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_save)
    TextView tvSave;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_class_time);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        // The keyboard request is delayed 300 ms, presumably so the window is ready to take input
        // focus.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The one-shot timer is cancelled inside its own task so its thread stops after
                // this run. The task itself runs on the timer thread, not the main thread.
                timer.cancel();
                KeyBoardUtils.showInput(SetClassTimeActivity.this,etContent);
            }
        }, 300);
    }

    private void initData() {
        String intentText = getIntent().getStringExtra(CLASS_TIME);
        // A missing extra gives null, which TextView shows as empty text, so the selection below
        // becomes 0.
        etContent.setText(intentText);
        etContent.setSelection(etContent.getText().length());


    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast fires only when an edit leaves the text at exactly 30 characters, not
                // for other lengths.
                if (etContent.getText().toString().length() == 30) {
                    ToastUtil.toastCenter(SetClassTimeActivity.this, "最多输入30个字");
                }
            }
        });

    }

    private void initView() {
        title.setText("开课时间");
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                Intent intent = new Intent();
                // Trimmed text is returned, so input made only of spaces comes back as an empty
                // string.
                intent.putExtra(CLASS_TIME, etContent.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bindings made in onCreate.
        unbinder.unbind();
    }
}
