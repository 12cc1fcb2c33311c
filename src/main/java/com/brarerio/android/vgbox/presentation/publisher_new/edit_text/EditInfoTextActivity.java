/*
 * Edits one styled text block for the publisher and returns it as JSON. The caller's
 * InfoEditTypeBean arrives under ARG_BEAN_JSON and is shared with the style selector, whose
 * callbacks change its size, color and "01"/"00" flags and re-style the editor through
 * setTextStyle. On confirm, getHtmlContent turns the text and flags into nested HTML tags, and the
 * whole bean goes back under the same key with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.edit_text;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.TextSelectorsView;
import com.brarerio.android.vgbox.widget.TopBarMap;

public class EditInfoTextActivity extends BaseActivity {

    public static final String ARG_TEXT = "arg_text";
    public static final String ARG_HTMLTEXT = "arg_htmaltext";
    public static final String ARG_BEAN_JSON = "arg_bean_json";

    private TopBarMap topBar;
    private TextInputEditText etContent;
    private TextSelectorsView selTextSelectors;

    /**
     * Single style state for the screen: the selector holds the same object, the watcher and
     * selector callbacks change it, and confirm serializes it.
     */
    private InfoEditTypeBean mBean; //文字设置的bean

    /**
     * Wraps the trimmed editor text from the inside out in size, bold, italic, underline, strike
     * and finally font tags. Example: text "hi", textSize "00", only boldFlg "01" gives
     * "<b><big>hi</big></b>" inside a font tag carrying textColor, then CommonUtil.replaceBr runs
     * over it. A textSize other than "00" or "02" adds no size tag.
     */
    private String getHtmlContent() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.equals(mBean.textSize, "00")) {
            content = "<big>" + content + "</big>";
        } else if (TextUtils.equals(mBean.textSize, "02")) {
            content = "<small>" + content + "</small>";
        }
        if (TextUtils.equals(mBean.boldFlg, "01")) {
            content = "<b>" + content + "</b>";
        } else {
            // With the flag off, any literal tag of this kind already typed in the text is
            // removed.
            content = content.replace("</b>", "").replace("<b>", "");
        }
        if (TextUtils.equals(mBean.italicFlg, "01")) {
            content = "<i>" + content + "</i>";
        } else {
            content = content.replace("<i>", "").replace("</i>", "");
        }
        if (TextUtils.equals(mBean.underlineFlg, "01")) {
            content = "<u>" + content + "</u>";
        } else {
            content = content.replace("<u>", "").replace("</u>", "");
        }
        if (TextUtils.equals(mBean.deletelineFlg, "01")) {
            content = "<strike>" + content + "</strike>";
        } else {
            content = content.replace("<strike>", "").replace("</strike>", "");
        }
        content = CommonUtil.replaceBr("<font color='" + mBean.textColor + "'>" + content + "</font>");
        return content;
    }

    /**
     * 设置文字样式
     */
    private void setTextStyle(TextView tv, InfoEditTypeBean bean){
        // The content only decides whether the size changes: an empty editor stays at 16 sp
        // whatever textSize says.
        String content = StringUtils.removeSpaceInStage(etContent.getText().toString().trim());
        // Saved here and restored at the end, because re-setting the text below moves the cursor.
        int selectionStart = etContent.getSelectionStart();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (!TextUtils.isEmpty(content)) {
            if (TextUtils.equals(bean.textSize, "00")) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else if (TextUtils.equals(bean.textSize, "02")) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
        // textColor must be a string Color.parseColor accepts, such as "#333333", or this call
        // throws.
        tv.setTextColor(Color.parseColor(bean.textColor));
        tv.getPaint().setFakeBoldText(TextUtils.equals(bean.boldFlg, "01"));
        if (TextUtils.equals(bean.italicFlg, "01")) {
            tv.getPaint().setTextSkewX(-0.25f);
        } else {
            tv.getPaint().setTextSkewX(0);
        }
        tv.getPaint().setUnderlineText(TextUtils.equals(bean.underlineFlg, "01"));
        tv.getPaint().setStrikeThruText(TextUtils.equals(bean.deletelineFlg, "01"));
        // Setting the same text again makes the view lay out and redraw with the Paint flags
        // changed above. Skipping it for empty text also keeps the watcher's empty-text branch,
        // which calls back here, from firing again.
        if (!TextUtils.isEmpty(tv.getText())) {
            tv.setText(tv.getText());
        }
        if (tv instanceof EditText) {
            ((EditText) tv).setSelection(selectionStart);
        }
    }

    protected void initData() {
        Gson gson = new Gson();
        // Gson returns null for a missing extra, so a caller that sends no bean starts from a
        // fresh InfoEditTypeBean.
        mBean = gson.fromJson(getIntent().getStringExtra(ARG_BEAN_JSON),InfoEditTypeBean.class);
        if(mBean == null){
            mBean = new InfoEditTypeBean();
        }else{
            //如果已有内容,就直接赋值
            if(!TextUtils.isEmpty(mBean.content)){
                // This setText fires the watcher registered in initView, which copies the text
                // into mBean.content; the cursor then moves to the end and the saved style is
                // applied.
                etContent.setText(mBean.content);
                etContent.setSelection(mBean.content.length());
                setTextStyle(etContent,mBean);
            }

        }

        selTextSelectors.setmBean(mBean);

    }

    protected void initView() {
        topBar = (TopBarMap) findViewById(R.id.top_bar);
        etContent = (TextInputEditText) findViewById(R.id.et_content);
        selTextSelectors = (TextSelectorsView) findViewById(R.id.sel_text_selectors);

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text is rejected with a centered toast and the screen
                // stays open.
                if (etContent.getText().toString().trim().isEmpty()) {
                    ToastUtil.toastCenter(EditInfoTextActivity.this, "您还没有输入内容哦~");
                    return;
                }
                KeyBoardUtils.hideInputForce(EditInfoTextActivity.this);
                Intent intent = new Intent();
                // Newlines in the HTML are swapped for a fixed marker string before
                // CommonUtil.removeSpace runs, and the result is stored in htmlContent before the
                // bean is serialized.
                mBean.htmlContent = CommonUtil.removeSpace(getHtmlContent().replace( "\n", "!@#$%%$#@!!@#$%"));
                Gson gson = new Gson();
                intent.putExtra(ARG_BEAN_JSON, gson.toJson(mBean));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the editor resets the bean to the default style (size "01", color
                // "#333333", every flag "00") and hands it to the selector again.
                if (etContent.getText().toString().isEmpty()) {
                    mBean.boldFlg = "00";
                    mBean.deletelineFlg = "00";
                    mBean.underlineFlg = "00";
                    mBean.italicFlg = "00";
                    mBean.textSize = "01";
                    mBean.textColor = "#333333";
                    setTextStyle(etContent,mBean);
                    selTextSelectors.setmBean(mBean);
                }else{
                    // Each non-empty edit keeps mBean.content in step with the editor, trimmed and
                    // passed through StringUtils.removeSpaceInStage.
                    mBean.content = StringUtils.removeSpaceInStage(etContent.getText().toString().trim());
                }
            }
        });

        // Runs once, 200 ms after setup, to focus the editor and open the soft keyboard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etContent.requestFocus();
                KeyBoardUtils.showInput(EditInfoTextActivity.this, etContent);
            }
        }, 200);

        selTextSelectors.setCallBack(new TextSelectorsView.colorSelectorCallBack() {
            @Override
            public void onBoldClick(boolean isChecked) {
                // Each style callback updates one bean field and re-styles the editor at once;
                // flags use "01" for on and "00" for off.
                mBean.boldFlg = isChecked ? "01" : "00";
                setTextStyle(etContent,mBean);
            }

            @Override
            public void onItalicClick(boolean isChecked) {
                mBean.italicFlg = isChecked ? "01" : "00";
                setTextStyle(etContent,mBean);
            }

            @Override
            public void onUnderLineClick(boolean isChecked) {
                mBean.underlineFlg = isChecked ? "01" : "00";
                setTextStyle(etContent,mBean);
            }

            @Override
            public void onDelLineClick(boolean isChecked) {
                mBean.deletelineFlg = isChecked ? "01" : "00";
                setTextStyle(etContent,mBean);
            }

            @Override
            public void onTextSizeClick(String value) {
                // Stored as given; only "00" (larger) and "02" (smaller) change the size in
                // setTextStyle and getHtmlContent.
                mBean.textSize = value;
                setTextStyle(etContent,mBean);

            }

            @Override
            public void onColorClick(String color) {
                mBean.textColor = color;
                setTextStyle(etContent,mBean);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The keyboard is hidden on both paths. An empty editor closes at once; otherwise a dialog
        // asks first, and only its right button finishes the activity.
        KeyBoardUtils.hideInputForce(this);
        if (etContent.getText().toString().trim().isEmpty()) {
            finish();
            return;
        }
        DialogUtil.showCommonHintDialog(this, "友情提示!", "确认取消编辑？", "我再看看", "确认取消", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                finish();
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_information);
        initView();
        // initData runs after initView so the views exist and the text watcher is already
        // listening when saved content is loaded.
        initData();
    }
}
