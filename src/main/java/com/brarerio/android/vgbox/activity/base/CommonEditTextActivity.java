/*
 * Screen for editing one line of text and returning it to the caller. startactivity packs the
 * title, initial text, hint and maximum length into the intent and starts this activity for a
 * result, and onCreate reads those values back. A text watcher enables the confirm button and the
 * clear icon only while the trimmed text is non-empty. Confirming returns the trimmed text under
 * "common_input_content" with RESULT_OK, the same key used for the initial text.
 */
package com.brarerio.android.vgbox.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.CommonUtil;

public class CommonEditTextActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    /**
     * length caps the input, and onCreate falls back to 20 when the extra is absent.
     */
    public static void startactivity(BaseActivity activity, String title, String content, String hintstr, int length, int requestCode) {
        Intent intent = new Intent(activity, CommonEditTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("common_input_content", content);
        intent.putExtra("common_input_hint", hintstr);
        intent.putExtra("length", length);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edittext);
        ButterKnife.bind(this);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mEtInput.setHint(getIntent().getStringExtra("common_input_hint"));
        // The watcher is added before the setText call below, so the initial content already sets
        // the confirm and clear state; "  " trims to empty, for example, and leaves confirm
        // unselected.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The selected state of the confirm view doubles as the flag that onClick checks
                // before returning a result.
                if (mEtInput.getText().toString().trim().length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                    mTvConfirm.setSelected(true);
                } else {
                    mIvClear.setVisibility(View.INVISIBLE);
                    mTvConfirm.setSelected(false);
                }
            }
        });
        mEtInput.setText(getIntent().getStringExtra("common_input_content"));
        int length = getIntent().getIntExtra("length", 20);
        // The limit and its warning text both come from length, which is 20 by default.
        CommonUtil.setMaxInputFilter(this, mEtInput, length, "不能超过" + length + "字");
        // Places the cursor at the end of the prefilled text.
        mEtInput.setSelection(mEtInput.getText().toString().length());
    }

    @OnClick({R.id.iv_finish, R.id.iv_clear, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_clear:
                mEtInput.setText("");
                break;
            case R.id.tv_confirm:
                // Ignores taps while the trimmed text is empty, so a RESULT_OK result never
                // carries an empty string.
                if (mTvConfirm.isSelected()) {
                    Intent intent = new Intent();
                    intent.putExtra("common_input_content", mEtInput.getText().toString().trim());
                    // setResult must run before onBackPressed finishes the activity; otherwise the
                    // caller receives the cancelled result.
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                }
                break;
        }
    }

}
