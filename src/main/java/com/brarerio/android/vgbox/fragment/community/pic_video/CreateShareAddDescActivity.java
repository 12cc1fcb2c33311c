/*
 * Sets up a full-screen description editor. onCreate reads the type, limit and starting text from
 * the intent and keeps a live character count under the input. Save returns the trimmed text,
 * while back returns nothing.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.util.CommonUtil;

/**
 * Edits the description of one picture or video. Takes the current text in "arg_desc", the kind
 * ("img_desc" or "video_desc") in "desc_type" and the maximum length in "des_length"; gives the
 * new text back under "arg_desc" with RESULT_OK.
 */
public class CreateShareAddDescActivity extends EditTextActivity implements View.OnClickListener {

    /**
     * Limit used when the caller sends no length extra.
     */
    private static final int DEFAULT_LENGTH = 200;

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvSave;
    private EditText mEtDesc;
    private TextView mTvCount;

    /**
     * Read once in onCreate and shared by the count text and the input limit.
     */
    private int maxLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_share_add_desc);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mEtDesc = (EditText) findViewById(R.id.et_desc);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        Intent intent = getIntent();
        // Only "video_desc" gives the video title; any other or missing type gets the picture
        // title.
        if ("video_desc".equals(intent.getStringExtra("desc_type"))) {
            mTvTitle.setText("添加视频描述");
        } else {
            mTvTitle.setText("添加图片描述");
        }
        maxLength = intent.getIntExtra("des_length", DEFAULT_LENGTH);
        // Added before setText below, so the count already covers the starting text; e.g. 12
        // characters under the default limit read "12/200".
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvCount.setText(s.length() + "/" + maxLength);
            }
        });
        CommonUtil.setMaxInputFilter(this, mEtDesc, maxLength, "不能超过" + maxLength + "字");
        String desc = intent.getStringExtra("arg_desc");
        mEtDesc.setText(desc == null ? "" : desc);
        // Puts the cursor after the last character, so typing continues the existing text.
        mEtDesc.setSelection(mEtDesc.getText().length());
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_desc};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mEtDesc};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // keeps its old text.
                finish();
                break;
            case R.id.tv_save:
                Intent data = new Intent();
                // Trimmed, so text of only spaces comes back as an empty string.
                data.putExtra("arg_desc", mEtDesc.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
