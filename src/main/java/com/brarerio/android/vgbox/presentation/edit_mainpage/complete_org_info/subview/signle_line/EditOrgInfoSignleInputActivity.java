/*
 * Edits one line of text for a caller and returns it under RESULT_TEXT with RESULT_OK. The caller
 * passes a title and the starting text as extras. The title picks the length limit and input type,
 * and decides whether an empty value is allowed. Focus and the keyboard are applied after a short
 * delay.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.signle_line;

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
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditOrgInfoSignleInputActivity extends BaseActivity {

    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_DATA = "arg_data";

    public static final String RESULT_TEXT = "result_text";

    /**
     * These titles double as keys, matched against the ARG_TITLE extra to choose field behaviour.
     */
    public static final String TITLE_ONAME = "机构名称";
    public static final String TITLE_SLOGAN = "宣传口号";
    public static final String TITLE_JOBNAME = "岗位名称";
    public static final String TITLE_CONTACT = "对外个人联系电话";


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.top_bar)
    TopBar topBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_org_info_signle_input);
        ButterKnife.bind(this);


        // A missing title matches none of the constants, so it falls to the final else branch with
        // the 20 limit.
        String title = getIntent().getStringExtra(ARG_TITLE);
        String inputData = getIntent().getStringExtra(ARG_DATA);

        topBar.setTitle(title);
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptiness is tested on trimmed text, so whitespace alone counts as empty, yet
                // the untrimmed text is returned. Only the slogan title may be saved empty.
                if (TextUtils.isEmpty(etContent.getText().toString().trim()) && !TextUtils.equals(TITLE_SLOGAN, title)) {
                    ToastUtil.toastCenter(EditOrgInfoSignleInputActivity.this, title + "不能为空");
                    return;
                }
                KeyBoardUtils.hideInputForce(EditOrgInfoSignleInputActivity.this);
                Intent intent = new Intent();
                intent.putExtra(RESULT_TEXT, etContent.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        if (TextUtils.isEmpty(inputData)) {
            etContent.setText("");
        } else {
            etContent.setText(inputData);
            // Puts the cursor after the preset text.
            etContent.setSelection(inputData.length());
        }

        // The second number differs by title: 50 for name, 50 for slogan, 60 for contact, and 20
        // for any other title.
        if (TextUtils.equals(TITLE_ONAME, title)) {
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 50, this, etContent));
        } else if (TextUtils.equals(TITLE_SLOGAN, title)) {
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 50, this, etContent));
            etContent.setHint("宣传口号最多输入50个字符");
        } else if (TextUtils.equals(TITLE_CONTACT, title)) {
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 60, this, etContent));
            // The contact field switches to a numeric keyboard.
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 20, this, etContent));
        }

        // Focus and the keyboard wait 500 ms. The check on isFinishing skips both if the screen is
        // closing.
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                etContent.requestFocus();
                KeyBoardUtils.showInput(EditOrgInfoSignleInputActivity.this, etContent);
            }
        }, 500);
    }
}
