/*
 * Edits the text description of one entry in a list of selected images or videos passed in the
 * intent, and returns the updated list. onCreate binds the views, then getIntentData reads the
 * extras, picks the title and hint, fills the input and starts a live character count against 200.
 * Saving writes the text into that entry's mDescription and returns the whole list with
 * SET_TIP_RESULT. Back closes the screen with no result.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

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
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 添加图片描述
 */

public class SetPicTipsActivity extends EditTextActivity{
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_words_count_now)
    TextView tvWordsCountNow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private String describe;//描述内容
    private int postion; //点击的position位置
    private List<SelectImgBean> list;//图片list
    /**
     * Result code set by toSave. A caller reads the updated list from the "data" extra only when
     * it sees this code.
     */
    public static final int SET_TIP_RESULT = 1066;
    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field directly rather than s. Up to 200 characters the label shows the
            // count. Beyond that it shows the overage, for example 230 characters gives 30. Only
            // the label changes, and the text itself is not cut.
            String editable = etInput.getText().toString();
            if (editable.length() <= 200) {
                tvWordsCountNow.setText(String.valueOf(editable.length()));
            } else {
                int len = editable.length() - 200;
                tvWordsCountNow.setText("超过" + String.valueOf(len) + "字");
            }
        }
    };

    private void getIntentData() {
        // The watcher is attached before setText runs below, so filling in the initial text also
        // updates the counter.
        etInput.addTextChangedListener(editclick);
        list = (List<SelectImgBean>) getIntent().getSerializableExtra("data");
        // With no "position" extra, the first entry is used.
        postion = getIntent().getIntExtra("position", 0);//获取position
        describe = getIntent().getStringExtra("describe");//获取图片描述内容

        // A non-empty "describe" extra takes priority over the entry's stored description. In that
        // case the title always reads as an image description, even for a video entry.
        if (!StringUtils.isEmptyString(describe)){
            title.setText("添加图片描述");//标题描述
        }else {
            if (list != null && list.size() > postion) {
                describe = list.get(postion).mDescription;
                // An entry with a non-empty mVideoUrl counts as a video and gets the video title
                // and hint.
                if (!StringUtils.isEmptyString(list.get(postion).mVideoUrl)) {
                    title.setText("添加视频描述");//标题描述
                    etInput.setHint("请输入视频描述...");
                } else {
                    title.setText("添加图片描述");//标题描述
                }
            } else {
                title.setText("添加图片描述");//标题描述
            }
        }

        etInput.setText(StringUtils.handleString(describe));//描述内容正常显示

        // The same handled string is used for the text and for the cursor index, so the cursor
        // lands exactly at the end.
        etInput.setSelection(StringUtils.handleString(describe).length());//光标定位到最后一位
        editclick.afterTextChanged(etInput.getText());
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                toSave();
                break;
        }
    }

    private void toSave() {
        // With no list or an out-of-range position, nothing is returned and the screen stays open.
        if (list == null || list.size() <= postion) return;
        // Only the chosen entry changes. All other entries go back in the list as they arrived.
        list.get(postion).mDescription = etInput.getText().toString();//获取描述信息并赋值
        Intent it = new Intent();
        it.putExtra("data", (Serializable) list);
        setResult(SET_TIP_RESULT, it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_input);
        ButterKnife.bind(this);
        getIntentData();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the base class et_input as the only edit field id.
        return new int[]{R.id.et_input};
    }
}
