/*
 * Lets the user edit a contacts text. The text arrives under the CONTACTS extra and the keyboard
 * comes up after 300 ms. Save hands the trimmed text back with RESULT_OK under the same key, and
 * back closes without a result.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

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

public class SetContactsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_content)
    EditText etContent;
    Unbinder unbinder;

    /**
     * Extra key used both for the incoming text and for the returned one.
     */
    public static final String CONTACTS ="contacts";

    private void initData() {
        String contacts = getIntent().getStringExtra(CONTACTS);
        etContent.setText(contacts);
        // Puts the cursor after the prefilled text.
        etContent.setSelection(etContent.getText().length());
    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Warns only when the length is exactly 30; any other length gives no toast.
                if (etContent.getText().toString().length() == 30) {
                    ToastUtil.toastCenter(SetContactsActivity.this, "最多输入30个字");
                }
            }
        });
    }

    private void initView() {
        title.setText("联系人");
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_contactor);
        // Binding must come before initData and initView, because both use the bound views.
        unbinder = ButterKnife.bind(this);

        initData();
        initView();
        initListener();
        final Timer timer = new Timer();
        // The task runs once, on the timer's own thread, after 300 ms. Cancelling the timer inside
        // the task ends that thread, since the timer has no other work.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                KeyBoardUtils.showInput(SetContactsActivity.this, etContent);
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once the activity is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_save:
                Intent intent1 = new Intent();
                // The text is trimmed, so surrounding spaces are never returned.
                intent1.putExtra(CONTACTS, etContent.getText().toString().trim());
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }
}
