/*
 * Edits a single-line title of at most 100 characters. The caller's label and starting text come
 * in under ARG_TITLE and ARG_CONTENT, a counter shows "n/100" after every change, pasted newlines
 * are stripped, and confirm returns the trimmed text without newlines under ARG_CONTENT with
 * RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.edit_text;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.widget.PasteEditText;
import com.brarerio.android.vgbox.widget.TopBarMap;

public class EditTitleActivity extends BaseActivity {

    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_CONTENT = "arg_content";

    private TopBarMap topBar;
    private PasteEditText etContent;
    private TextView tvDescCount;

    /**
     * Set by the paste callback and cleared by the next text change, so only the change right
     * after a paste rewrites the text.
     */
    private boolean isClickPaste;

    protected void initData() {
        String title = getIntent().getStringExtra(ARG_TITLE);
        String content = getIntent().getStringExtra(ARG_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            etContent.setSelection(content.length());
        }
        if (!TextUtils.isEmpty(title)) {
            // The bar title becomes a fixed prefix plus the given label; with no label the
            // layout's own title stays.
            topBar.setTitle("编辑" + title);
        }
    }

    protected void initView() {
        topBar = (TopBarMap) findViewById(R.id.top_bar);
        etContent = (PasteEditText) findViewById(R.id.et_content);
        tvDescCount = (TextView) findViewById(R.id.tv_desc_count);

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideInputForce(EditTitleActivity.this);
                Intent intent = new Intent();
                // There is no empty check: blank input returns an empty string. Newlines are
                // removed after trimming.
                intent.putExtra(ARG_CONTENT, etContent.getText().toString().trim().replaceAll("\n", ""));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etContent.requestFocus();
                KeyBoardUtils.showInput(EditTitleActivity.this, etContent);
            }
        }, 200);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isClickPaste) {
                    // Cleared before setText, because setText fires this watcher again and would
                    // otherwise strip and re-set without end. Example: pasting "a\nb" into an
                    // empty box leaves "ab", cursor at 2, counter "2/100".
                    isClickPaste = false;
                    if (null != s) {
                        etContent.setText(s.toString().replaceAll("\n", ""));
                        etContent.setSelection(etContent.getText().length());
                    }
                }
                tvDescCount.setText("" + etContent.getText().length() + "/100");
            }
        });
        // Caps input at 100 through CommonUtil with the given message, the same limit the counter
        // shows.
        CommonUtil.setMaxInputFilter(this, etContent, 100, "不能超过100字");
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An Enter key event is consumed so it goes no further; an action that arrives
                // with a null event falls through to default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        etContent.setOnPasteCallback(new PasteEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                isClickPaste = true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_title);
        initView();
        // initView runs first so the views exist and the watcher updates the counter when initData
        // loads the starting text.
        initData();
    }
}
