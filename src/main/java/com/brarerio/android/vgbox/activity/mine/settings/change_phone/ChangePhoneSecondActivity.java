/*
 * Takes a six-digit SMS code through six one-character boxes, with the focus moving forward as
 * digits are typed and back on delete. The commit button is enabled only when the joined code is
 * six characters long. onCreate reads the phone from the intent, then builds the views, the box
 * listeners and the ViewModel, in that order. initViewModel requests a code at once, drives the
 * resend label from the countdown, and on a successful check opens InputPhoneActivity and closes
 * this screen.
 */
package com.brarerio.android.vgbox.activity.mine.settings.change_phone;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

public class ChangePhoneSecondActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvFinish;
    private RelativeLayout mRoot;
    private TextView mTvTitle;
    private TextView mTvTip;
    private EditText mEditText1;
    private EditText mEditText2;
    private EditText mEditText3;
    private EditText mEditText4;
    private EditText mEditText5;
    private EditText mEditText6;
    private LinearLayout mLlCode;
    private TextView mTvCommit;
    private TextView mTvOther;
    /**
     * Read from the "arg_bind_phone" extra in onCreate. It must be set before initView, which
     * calls replaceAll on it to build the tip.
     */
    String boundPhone;
    private ChangePhoneViewModel viewModel;
    /**
     * The extra key here must match the key that onCreate reads back.
     */
    public static void start(Context context, String bindPhone){
        Intent starter = new Intent(context, ChangePhoneSecondActivity.class);
        starter.putExtra("arg_bind_phone",bindPhone);
        context.startActivity(starter);
    }
    
    private void initView() {
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("安全验证");
        mRoot = (RelativeLayout) findViewById(R.id.root);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mEditText1 = (EditText) findViewById(R.id.editText1);
        mEditText2 = (EditText) findViewById(R.id.editText2);
        mEditText3 = (EditText) findViewById(R.id.editText3);
        mEditText4 = (EditText) findViewById(R.id.editText4);
        mEditText5 = (EditText) findViewById(R.id.editText5);
        mEditText6 = (EditText) findViewById(R.id.editText6);
        mLlCode = (LinearLayout) findViewById(R.id.ll_code);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);
        mTvOther = (TextView) findViewById(R.id.tv_other);
        mTvOther.setOnClickListener(this);
        // The tip masks the number the same way as the previous screen: "12345678901" becomes
        // "123****8901".
        mTvTip.setText("短信验证码已发送至" + boundPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")+" 请注意查收");
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // The selected state works as the enable flag; checkCommit sets it only when all
                // six characters are present, so taps on an incomplete code do nothing.
                if(mTvCommit.isSelected()){
                    viewModel.checkCodeThanCommit(boundPhone,getCode());
                }
                break;
            case R.id.tv_other:
                // Resend is selected only after the countdown observer sees a value of 0 or less,
                // so taps are ignored while seconds remain.
                if(mTvOther.isSelected()){
                    viewModel.getCode(boundPhone);
                }
                break;
        }
    }
    private void checkCommit(){
        // Called after every box change. With five boxes filled the length is 5, so commit stays
        // unselected until the sixth digit arrives.
        mTvCommit.setSelected(getCode().length()==6);
    }
    /**
     * Joins the trimmed text of each box in array order, and empty boxes add nothing. It depends
     * on editTexts, which initListener fills, so it must not run before that.
     */
    private String getCode(){
        StringBuilder stringBuilder = new StringBuilder();
        for (EditText editText : editTexts){
            stringBuilder.append(editText.getText().toString().trim());
        }
        return stringBuilder.toString();
    }
    /**
     * Array order gives the position of each digit. The watchers use index ±1 into this array to
     * move the focus.
     */
    private EditText[]  editTexts;
    private void initListener() {
        editTexts = new EditText[]{
                mEditText1,
                mEditText2,
                mEditText3,
                mEditText4,
                mEditText5,
                mEditText6
        };
        for (int i = 0; i < editTexts.length; i++) {
            // Copied to a final local so that each anonymous listener keeps its own box position.
            final int index = i;
            editTexts[i].addTextChangedListener(new TextWatcher() {
                //记录开始输入位置
                private int lastStart = 0;

                //输入后
                @Override
                public void afterTextChanged(Editable s) {
                    String currentValue = editTexts[index].getText().toString();
                    //判断内容是否为空，若不为空，说明已经输入,则自动切换到下一个文本框
                    if (currentValue.length() > 0) {
                        // Handles more than one character arriving at once, such as a paste.
                        // Pasting "123456" into box 0 keeps "1" and puts "23456" into box 1, whose
                        // own watcher splits again. The chain ends with one digit per box. In box
                        // 5, any extra characters are dropped and the cursor goes to the end.
                        if (currentValue.length() > 1) {

                            //当前文本框赋值第一个元素
                            editTexts[index].setText(currentValue.substring(0, 1));
                            //是否为前五个，调整下一个文本框内容，并指定光标位置
                            if (index < 5 && currentValue.length() > 1) {
                                editTexts[index + 1].setText(currentValue.substring(1));
                            } else {
                                editTexts[index].setSelection(editTexts[index].getText().toString().length());
                            }
                        }
                        // After any non-empty input the focus moves to the next box, with the
                        // cursor after its content. The last box keeps the focus.
                        if (index < 5) {
                            editTexts[index + 1].setSelection(editTexts[index + 1].getText().toString().length());
                            editTexts[index + 1].setFocusable(true);
                            editTexts[index + 1].setFocusableInTouchMode(true);
                            editTexts[index + 1].requestFocus();
                        }
                    }
                    // Runs on clearing as well, so deleting any digit unselects commit again.
                    checkCommit();

                }

                //输入前
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Log.e(TAG, "beforeTextChanged: " + s);
                }

                //输入时
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e(TAG, "onTextChanged: " + s);
                    lastStart = start;

                }
            });

            editTexts[i].setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Box 0 has no previous box. If DEL is pressed in an empty box, or with the
                    // cursor at its start, the focus moves to the previous box with the cursor at
                    // the end. Returning false lets the EditText still handle the key itself.
                    if (index > 0 && keyCode == KeyEvent.KEYCODE_DEL) {
                        if (editTexts[index].getText().toString().trim().isEmpty() || (editTexts[index].getSelectionStart() == 0 && editTexts[index].getSelectionEnd() == 0)) {
                            editTexts[index - 1].setFocusable(true);
                            editTexts[index - 1].setFocusableInTouchMode(true);
                            editTexts[index - 1].requestFocus();
                            editTexts[index - 1].setSelection(editTexts[index - 1].getText().toString().length());
                        }
                    }
                    return false;
                }
            });
        }


    }
    private void initViewModel() {
        // Scoped to this activity through ViewModelProviders, so the same ViewModel instance
        // serves every observer registered here.
        viewModel = ViewModelProviders.of(this).get(ChangePhoneViewModel.class);
        addBaseObserver(viewModel);
        viewModel.getSendMessageResultMutableLiveData().observe(this, new Observer<ChangePhoneViewModel.SendMessageResult>() {
            @Override
            public void onChanged(@Nullable ChangePhoneViewModel.SendMessageResult sendMessageResult) {
                if(sendMessageResult!=null){
                    if(sendMessageResult.isSuccess){

                    }
                }
            }
        });
        // Requests an SMS as soon as the screen opens. The countdown observer registered next
        // still receives the latest value, because LiveData delivers it when an observer starts.
        viewModel.getCode(boundPhone);
        viewModel.getMessageTimeData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                // While seconds remain, the label shows them and resend stays unselected. Once the
                // value is 0, resend is selected again.
                if(aLong>0){
                    mTvOther.setText(aLong+"s后可重新获取");
                    mTvOther.setSelected(false);
                }else {
                    mTvOther.setSelected(true);
                    mTvOther.setText("重新获取验证码");
                }

            }
        });
        viewModel.getVerifyMessageResultMutableLiveData().observe(this, new Observer<ChangePhoneViewModel.VerifyMessageResult>() {
            @Override
            public void onChanged(@Nullable ChangePhoneViewModel.VerifyMessageResult verifyMessageResult) {
                if(verifyMessageResult!=null){
                    // Only successful results reach here from the ViewModel. The screen finishes
                    // after starting the next one, so Back does not return to code entry.
                    if(verifyMessageResult.isSuccess){
                            ToastUtil.commonTip(ChangePhoneSecondActivity.this,"验证成功");
                        InputPhoneActivity.start(ChangePhoneSecondActivity.this,boundPhone);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_second);
        boundPhone = getIntent().getStringExtra("arg_bind_phone");
        // Order matters: initView needs boundPhone, and initViewModel calls getCode with it.
        initView();
        initListener();
        initViewModel();
    }
}
