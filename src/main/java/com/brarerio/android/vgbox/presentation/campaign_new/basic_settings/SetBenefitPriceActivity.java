/*
 * Screen for editing a campaign's discounted price. It reads the starting value from the
 * CAMPAIGN_BENEFIT_PRICE extra and, on save, returns the trimmed text under the same key with
 * RESULT_OK. onCreate runs initView, initData and initListener in that order, because the later
 * two use the views that initView finds. The input starts unfocusable until a stored preference
 * flag exists. A hint dialog about withdrawal limits then makes it focusable from either button,
 * and its left button stores the flag so the dialog is skipped on later visits.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.basic_settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置活动信息--优惠价格
 */
public class SetBenefitPriceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This key is used both for the incoming extra and for the result extra.
     */
    public static final String CAMPAIGN_BENEFIT_PRICE = "campaign_benefit_price";
    ImageView ivFinish;
    TextView tvTitle;
    TextView tvSave;
    EditText etPrice;

    private void initData() {
        tvTitle.setText("优惠价格");
        // When the extra is absent the field is left empty, and the cursor is then placed at the
        // end of whatever text was set.
        etPrice.setText(getIntent().getStringExtra(CAMPAIGN_BENEFIT_PRICE));
        etPrice.setSelection(etPrice.getText().length());
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The save label turns grey when the trimmed text is empty and blue otherwise; for
                // example, "  " gives grey.
                if (etPrice.getText().toString().trim().length() < 1) {
                    tvSave.setTextColor(Color.parseColor("#bbbbbb"));
                } else {
                    tvSave.setTextColor(Color.parseColor("#1797ce"));
                }
            }
        });
        // While the field is still unfocusable, a tap does nothing. Both dialog buttons remove
        // this listener once they enable focus.
        etPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etPrice.isFocusable()) {
                    etPrice.requestFocus();
                }
            }
        });
    }

    private void initView() {
        ivFinish = findViewById(R.id.iv_finish);
        tvTitle = findViewById(R.id.tv_title);
        tvSave = findViewById(R.id.tv_save);
        etPrice = findViewById(R.id.et_price);
        // The field can take focus at once only when the flag was stored on an earlier visit.
        etPrice.setFocusable(PreferenceUtil.contains(Constants.COLLAGE_ACTIVITY_MONEY_FLG));
        // The timer fires a single time after 300 ms and cancels itself inside run before asking
        // for the keyboard.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                KeyBoardUtils.showInput(SetBenefitPriceActivity.this, etPrice);
            }
        }, 300);

        // The hint is not shown again once "不再显示" stored its flag.
        if (PreferenceUtil.contains(Constants.COLLAGE_ACTIVITY_MONEY_FLG)) {
            return;
        }
        // The price cap in the message comes from the user's maxPayMoney, or "3000" when that
        // value is empty.
        DialogUtil.showCommonDialog(this,
                "提示",
                "微信提现单日限额5千元，支付宝提现单日限额5万元，超出额度提现（大额提现）将收取手续费且提现周期较长，建议通过网页报名支付的学费单价不要超过" + (!TextUtils.isEmpty(UserRepository.getInstance().getUserBean().maxPayMoney) ? UserRepository.getInstance().getUserBean().maxPayMoney : "3000") + "元",
                "不再显示",
                "我知道了",
                null,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        // Storing the flag makes initView return early on later visits, so the
                        // dialog is not shown again.
                        PreferenceUtil.put(Constants.COLLAGE_ACTIVITY_MONEY_FLG, true);
                        etPrice.setFocusableInTouchMode(true);
                        etPrice.setFocusable(true);
                        etPrice.requestFocus();
                        etPrice.setOnClickListener(null);
                    }

                    @Override
                    public void onRightClick() {
                        etPrice.setFocusableInTouchMode(true);
                        etPrice.setFocusable(true);
                        etPrice.requestFocus();
                        etPrice.setOnClickListener(null);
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
                // Empty text or a lone "." is rejected with a toast, and the screen stays open.
                if (etPrice.getText().toString().trim().length() < 1 || TextUtils.equals(etPrice.getText().toString().trim(), ".")) {
                    ToastUtil.toastCenter(this, "优惠价格不得为空！");
                    return;
                }

                if (!StringUtils.isEmptyString(etPrice.getText().toString().trim())) {
                    Intent intent = new Intent();
                    intent.putExtra(CAMPAIGN_BENEFIT_PRICE, etPrice.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_benefit_price);
        initView();
        initData();
        initListener();
    }
}
