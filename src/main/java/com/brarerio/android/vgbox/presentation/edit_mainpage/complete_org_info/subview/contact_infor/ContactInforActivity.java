/*
 * Lets the user edit up to three phone numbers plus QQ and WeChat IDs, and returns them as
 * activity result extras. onCreate fills the fields from the launching intent, where several
 * phones arrive joined by ';'. add_phone shows or hides rows so the visible ones stay contiguous
 * from the first. The counts field is the number of visible rows, and saving reads only rows 0 to
 * counts-1.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.contact_infor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.TopBar;

public class ContactInforActivity extends BaseActivity {
    /**
     * These keys both read the starting values from the launching intent and write the result
     * back.
     */
    public static final String RESULT_PHONE = "phone";
    public static final String RESULT_QQ = "qq";
    public static final String RESULT_WECHAT = "wechat";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.top)
    TopBar top;


    /**
     * The three arrays run in parallel: index i is phone row i, its add or remove icon, and its
     * text field.
     */
    @BindViews({R.id.rl_phone, R.id.rl_phone_1, R.id.rl_phone_2})
    RelativeLayout[] rl_phones;

    @BindViews({R.id.img_add_phone, R.id.img_add_phone1, R.id.img_add_phone2})
    ImageView[] add_phones;

    @BindViews({R.id.et_phone, R.id.et_phone1, R.id.et_phone2})
    EditText[] et_phones;

    String pendingText = null;

    //当前显示的电话行数
    private int counts = 1;

    @OnClick({R.id.img_add_phone, R.id.img_add_phone1, R.id.img_add_phone2})
    public void add_phone(ImageView v) {
        // Only the first icon adds; it reveals the next hidden row, e.g. counts 1 becomes 2 and
        // rl_phones[1] is shown.
        if (v.getId() == R.id.img_add_phone) {//加
            if (counts < 3) {
                counts++;
                rl_phones[counts-1].setVisibility(View.VISIBLE);
            } else {
                ToastUtil.toastCenter(this, "最多输入三个咨询电话");
            }
        } else if (v.getId() == R.id.img_add_phone1) {//减
            if (counts == 2) {
                rl_phones[1].setVisibility(View.GONE);
                et_phones[1].setText("");
            } else if (counts == 3) {
                et_phones[1].setText(et_phones[2].getText());
                rl_phones[2].setVisibility(View.GONE);
                et_phones[2].setText("");
            }
            counts--;
        } else if (v.getId() == R.id.img_add_phone2) {//减
            rl_phones[2].setVisibility(View.GONE);
            et_phones[2].setText("");
            counts--;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_infor);
        unbinder = ButterKnife.bind(this);
        top.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = "";
                // Each visible row with text adds it plus ';', so blanks are skipped; e.g. counts
                // 2 with '123' and '' gives '123;'.
                for(int i=0; i<counts-1; i++){
                    if (!TextUtils.isEmpty(et_phones[i].getText())) {
                        phone += et_phones[i].getText().toString() + ";";
                    }
                }

                if (!TextUtils.isEmpty(et_phones[counts-1].getText())) {
                    phone += et_phones[counts -1 ].getText().toString() + ";";
                }
                if (!TextUtils.isEmpty(phone)) {
                    // Drops the trailing separator, turning '123;' into '123'; an all-empty result
                    // stays ''.
                    phone = phone.substring(0,phone.length()-1);
                }

                KeyBoardUtils.hideInputForce(ContactInforActivity.this);
                // The keyboard is closed for all three phone fields, hidden ones included, before
                // finishing.
                for (int i=0;i<et_phones.length;i++){
                    KeyBoardUtils.closeKeybord(et_phones[i],ContactInforActivity.this);
                }
                Intent it = new Intent();

                it.putExtra(RESULT_PHONE, phone);
                it.putExtra(RESULT_QQ, etQq.getText().toString());
                it.putExtra(RESULT_WECHAT, etWechat.getText().toString());
                setResult(RESULT_OK, it);
                finish();
            }
        });

        // split drops trailing empty parts, so '111;222;' yields two rows; more than three parts
        // are capped at three rows and the rest ignored.
        if (getIntent().getStringExtra(RESULT_PHONE) != null && getIntent().getStringExtra(RESULT_PHONE).contains(";")) {
            String[] phones = getIntent().getStringExtra(RESULT_PHONE).split(";");
            counts = phones.length;
            counts = counts>et_phones.length ? et_phones.length : counts;


            for(int i=0;i<counts;i++){
                rl_phones[i].setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(phones[i])) {
                    et_phones[i].setText(phones[i]);
                }
            }


        } else {
            // A single number without ';' goes into the first row, and counts stays 1.
            if (!TextUtils.isEmpty(getIntent().getStringExtra(RESULT_PHONE))) {
                et_phones[0].setText(getIntent().getStringExtra(RESULT_PHONE));
            }
        }
        etQq.setText(getIntent().getStringExtra(RESULT_QQ));
        etWechat.setText(getIntent().getStringExtra(RESULT_WECHAT));

        for(EditText et : et_phones){
            et.addTextChangedListener(new MaxEditTextWatcher(0,20,this,et));
        }

        etQq.addTextChangedListener(new MaxEditTextWatcher(0,20,this,etQq));
        etWechat.addTextChangedListener(new MaxEditTextWatcher(0,20,this,etWechat));
    }
}
