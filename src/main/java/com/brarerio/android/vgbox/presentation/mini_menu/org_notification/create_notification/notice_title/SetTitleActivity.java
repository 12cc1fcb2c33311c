/*
 * Lets the user type a notification title of up to 20 characters and returns it, trimmed, to the
 * caller under NOTICE_TITLE. onCreate binds the views. initView then puts the confirm button in
 * its gray, unclickable state. initListener attaches the input limit and a watcher that toggles
 * that button. Last, getIntentData picks the title and hint text from the notification_type extra
 * and fills in any earlier title. Back finishes with no result; confirm sets RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.notice_title;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;

public class SetTitleActivity extends BaseActivity {
    /**
     * Result extra key; its value equals the "notice_title" extra read in getIntentData, so a
     * caller can pass an earlier result straight back in.
     */
    public static final String NOTICE_TITLE = "notice_title";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_text)
    EditText editText;

    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_104)
    int grayColor;

    /**
     * Any notification_type other than "06", "04" or "03", including none, leaves the layout's own
     * title and hint unchanged. A prefilled title gets its cursor moved to the end.
     */
    private void getIntentData(){
        String notice_type = getIntent().getStringExtra("notification_type");
        String noticetitle = getIntent().getStringExtra("notice_title");
        if(TextUtils.equals(notice_type,"06")){
            title.setText("活动标题");
            editText.setHint("必填，如：小小消防员活动通知");
        }else if(TextUtils.equals(notice_type,"04")){
            title.setText("标题描述");
            editText.setHint("必填，如：音乐基础考试通知");
        }else if(TextUtils.equals(notice_type,"03")){
            title.setText("标题描述");

            editText.setHint("必填，如：端午节放假通知");
        }
        if(!TextUtils.isEmpty(noticetitle)){
            editText.setText(noticetitle);
            editText.setSelection(noticetitle.length());
        }
    }

    private void initListener() {
        // Hands CommonUtil the limit of 20 and the message for going past it.
        CommonUtil.setMaxInputFilter(this, editText, 20, "不能超过20字");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is only whitespace counts as empty, so "   " keeps confirm gray and
                // unclickable, which matches the trimmed value the save branch would return.
                if(!TextUtils.isEmpty(editText.getText().toString().trim())){
                    tvSave.setTextColor(blueColor);
                    tvSave.setClickable(true);
                }else{
                    tvSave.setTextColor(grayColor);
                    tvSave.setClickable(false);
                }
            }
        });
    }

    private void initView(){
        // Starts disabled because the field is empty until getIntentData may fill it.
        tvSave.setText("确定");
        tvSave.setTextColor(grayColor);
        tvSave.setClickable(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_set_title);
        unbinder = ButterKnife.bind(this);
        initView();
        initListener();
        // Runs after initListener, so setText on an earlier non-blank title goes through the
        // watcher and enables confirm.
        getIntentData();
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // tvSave is clickable only while the trimmed text is non-empty, so the returned
                // title is normally non-blank.
                Intent okIntent = new Intent();
                okIntent.putExtra(NOTICE_TITLE, editText.getText().toString().trim());
                setResult(RESULT_OK, okIntent);
                finish();
                break;
        }
    }
}
