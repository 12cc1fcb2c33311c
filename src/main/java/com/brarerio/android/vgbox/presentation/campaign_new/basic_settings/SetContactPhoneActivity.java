/*
 * Screen for editing up to three contact phone numbers for a campaign. The incoming extra is split
 * on ";" into one row per number. For each row, addPhone inflates it, adds it to the layout and
 * appends its label, input and button to three parallel lists, and save reads those lists. The
 * first row's button adds rows, and each other row's button removes its own row. save accepts
 * inputs of 11 characters, shakes the invalid ones, and returns the valid numbers joined by ";"
 * with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.basic_settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.AnimatorUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置活动信息--联系电话
 */
public class SetContactPhoneActivity extends BaseActivity implements View.OnClickListener {
    public static final String CAMPAIGN_CONTACT_PHONE = "campaign_contact_phone";
    ImageView ivFinish;
    TextView tvTitle;
    TextView tvSave;
    LinearLayout llPhoneList;
    /**
     * The three lists hold one entry per visible row at the same index and must be changed
     * together.
     */
    List<TextView> tagLabels; //标签集合
    List<EditText> phoneInputs; //联系电话输入框集合
    List<ImageView> removeButtons; //添加删除按钮集合
    private String[] phones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_contact_phone);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ivFinish = findViewById(R.id.iv_finish);
        tvTitle = findViewById(R.id.tv_title);
        tvSave = findViewById(R.id.tv_save);
        llPhoneList = findViewById(R.id.ll_phone_list);
        // The container is emptied so that it holds only the rows addPhone creates.
        llPhoneList.removeAllViews();
        tagLabels = new ArrayList<>();
        phoneInputs = new ArrayList<>();
        removeButtons = new ArrayList<>();
    }

    private void initData() {
        tvTitle.setText("联系电话");
        String phoneStr = getIntent().getStringExtra(CAMPAIGN_CONTACT_PHONE);
        if (!TextUtils.isEmpty(phoneStr)) {
            // For example, "111;222" yields two rows.
            phones = phoneStr.split(";");
        } else {
            // Without a value there is still one empty row, so the first row with its add button
            // always exists.
            phones = new String[]{""};
        }
        for (int i = 0; i < phones.length; i++) {
            addPhone(i, phones[i]);
        }
    }

    private void addPhone(final int position, String value) {
        // The view is inflated with no parent, so its layout params are set here to full width and
        // 45 dp high.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_tag_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(SetContactPhoneActivity.this, 45)));
        llPhoneList.addView(view);
        final TextView tvTag = view.findViewById(R.id.tv_tag);
        final EditText etContent = view.findViewById(R.id.et_tag_content);
        final ImageView btnAddOrRemove = view.findViewById(R.id.img_add_or_remove);
        tvTag.setText("联系电话");
        etContent.setHint("请输入联系电话");
        // The length filter caps input at 11 characters, so the ">= 11" test in save means exactly
        // 11.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etContent.setInputType(InputType.TYPE_CLASS_PHONE);
        if (!TextUtils.isEmpty(value)) {
            etContent.setText(value);
            etContent.setSelection(value.length());
        }
        // Only position 0 gets the unselected add button and the delayed keyboard; every other
        // position gets a remove button.
        if (position == 0) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    KeyBoardUtils.showInput(SetContactPhoneActivity.this, etContent);
                }
            }, 300);

            btnAddOrRemove.setSelected(false);
            btnAddOrRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size of removeButtons counts rows, which caps the list at three.
                    if (removeButtons.size() < 3) {
                        // The index is always at least 1 here, so each added row gets a remove
                        // button.
                        int index = phoneInputs.size();
                        addPhone(index, "");
                    } else {
                        ToastUtil.toastCenter(SetContactPhoneActivity.this, "最多添加3个联系电话");
                    }
                }
            });
        } else {
            btnAddOrRemove.setSelected(true);
            btnAddOrRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row leaves the layout and all three lists, which keeps the lists aligned
                    // with the rows.
                    llPhoneList.removeView(view);
                    tagLabels.remove(tvTag);
                    phoneInputs.remove(etContent);
                    removeButtons.remove(btnAddOrRemove);
                }
            });
        }
        tagLabels.add(tvTag);
        phoneInputs.add(etContent);
        removeButtons.add(btnAddOrRemove);
    }


    private void initListener() {
        ivFinish.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        boolean correctNumInputExist = false;
        List<Integer> wrongNumInputs = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i <  phoneInputs.size(); i++) {
            // The first pass collects each 11-character entry, each followed by ";".
            if(phoneInputs.get(i).getText().toString().trim().length() >= 11){
                correctNumInputExist = true;
                sb.append(phoneInputs.get(i).getText().toString().trim()+";");
            }
        }

        // When a valid number exists, only non-empty short inputs count as wrong and blank rows
        // are ignored. Otherwise every input counts as wrong, blanks included. For example,
        // "12345" plus a blank row gives two shaken fields.
        for (int i = 0; i < phoneInputs.size(); i++) {
            if (correctNumInputExist) {
                if (phoneInputs.get(i).getText().toString().trim().length() > 0 && phoneInputs.get(i).getText().toString().trim().length() < 11) {
                    wrongNumInputs.add(i);
                }
            } else {
                if (phoneInputs.get(i).getText().toString().trim().length() < 11) {
                    wrongNumInputs.add(i);
                }

            }
        }
        if(wrongNumInputs.size() > 0){
            for (int i = 0; i < wrongNumInputs.size(); i++) {
                AnimatorUtil.shakeAnimator(phoneInputs.get(wrongNumInputs.get(i)));
            }
            ToastUtil.toastCenter(SetContactPhoneActivity.this, "请输入正确号码");
        }else if (correctNumInputExist){
            // This is reached only when the buffer holds at least one entry. Dropping the trailing
            // ";" turns "111;222;" into "111;222".
            sb.deleteCharAt(sb.length() - 1);
            Intent intent = new Intent();
            intent.putExtra(CAMPAIGN_CONTACT_PHONE, sb.toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
