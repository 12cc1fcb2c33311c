/*
 * Edits a price as free text and returns it trimmed, with newlines removed, under
 * CAMPAIGN_ORIGIN_PRICE. The caller's value is pre-filled with the cursor at its end. A one-shot
 * Timer raises the keyboard 300 ms after setup. On Save, the only format check is that the text is
 * not a lone dot, and an empty value is returned as an empty string.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.basic_settings;

import android.content.Intent;
import android.os.Bundle;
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

public class SetOriginPriceActivity extends BaseActivity implements View.OnClickListener {

    public static final String CAMPAIGN_ORIGIN_PRICE = "campaign_origin_price";

    ImageView finishButton;
    TextView saveView, titleView;

    EditText priceInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_origin_price);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        finishButton = findViewById(R.id.iv_finish);
        titleView = findViewById(R.id.tv_title);
        saveView = findViewById(R.id.tv_save);
        priceInput = findViewById(R.id.et_price);

        // A single delayed run on the Timer's thread. Cancelling in run stops the Timer after it
        // fires.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                KeyBoardUtils.showInput(SetOriginPriceActivity.this, priceInput);
            }
        }, 300);
    }

    private void initData() {
        titleView.setText("活动原价");
        priceInput.setText(getIntent().getStringExtra(CAMPAIGN_ORIGIN_PRICE));
        priceInput.setSelection(priceInput.getText().length());
    }

    private void initListener() {
        finishButton.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_save:
                String priceStr = priceInput.getText().toString().trim();
                // Only a bare "." is rejected. Values such as "1." or ".5" pass and are returned
                // as typed.
                if(TextUtils.equals(priceStr,".")){
                    ToastUtil.toastCenter(this,"请输入正确的格式！");
                    return;
                }
                Intent intent = new Intent();
                // Newlines are removed after trimming, so inner ones go too: "12\n5" becomes
                // "125".
                intent.putExtra(CAMPAIGN_ORIGIN_PRICE, priceStr.replace("\n", ""));
                setResult(RESULT_OK, intent);

                finish();
                break;

            default:
                break;
        }
    }
}
