/*
 * Edits a teacher's name (with an optional remark name) or phone number on one screen, and returns
 * the trimmed values to the caller as an activity result. The caller picks the mode and seeds the
 * fields through intent extras written by the two static starters. initData reads those extras,
 * initView shows the matching section, and a shared TextWatcher reruns checkSave so the save
 * button is enabled only for valid input. When save is pressed and no uid was passed, the
 * presenter checks for duplicates; its callback either returns at once on an empty list or hands
 * the list to RepeatTeacherActivity, whose OK result is passed straight back.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.TeacherRepeatInfoResponse;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.add.repeat.RepeatTeacherActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetTeaNameAndPhoneActivity extends BaseActivity implements TeaCenterContact.TeaCheckView{

    /**
     * Mode values read from the "arg_show_type" extra; TYPE_NAME is used when the extra is absent,
     * and the starters take them as an annotated int.
     */
    public @interface ViewType{
        int TYPE_NAME = 0;
        int TYPE_PHONE = 1;
    }

    /**
     * Request codes that onActivityResult uses to tell the contacts picker apart from the
     * duplicate-list screen; the contacts permission request also passes the literal 1.
     */
    private static final int PICK_CONTACT = 1;
    private static final int  REPEAT_CODE = 2;
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.ll_same_name_hint)
    LinearLayout mLlRepeatTopHint;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_point_remark_name)
    TextView mTvPointRemarkName;
    @BindView(R.id.et_remark_name)
    EditText mEtRemarkName;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_contact_book)
    ImageView mIvContactBook;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;

    /**
     * Values seeded from the intent; they only fill the edit fields in initView, and every later
     * read goes to the fields themselves.
     */
    private String mName;
    private String mPhone;
    private String mRemarkName;
    /**
     * When this is null or empty, pressing save may start a duplicate check instead of returning
     * directly.
     */
    private String mUid;

    /**
     * Holds the mode; checkSave compares it with the literal 0, which is TYPE_NAME.
     */
    private int type;
    private TeaCenterContact.TeaCheckViewPresenter presenter;
    /**
     * Copy of the presenter's duplicate list, sent to RepeatTeacherActivity as a Serializable
     * extra (ArrayList implements Serializable).
     */
    private List<TeacherRepeatInfoResponse.DataBean> handledResult;
    private KProgressHUD mHud;

    /**
     * Keeps the save button's selected and enabled states equal. In name mode with the remark
     * prompt visible (the repeat flow), both name and remark must be non-blank; with the prompt
     * gone, only the name counts. In phone mode the trimmed text must be exactly 11 characters:
     * "13800000000" enables the button, while the 10-character "1380000000" does not.
     */
    private void checkSave() {
       if(type==0){
           if(mTvPointRemarkName.getVisibility()==View.VISIBLE){
               mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mEtName.getText().toString().trim())&& !TextUtils.isEmpty(mEtRemarkName.getText().toString().trim()));
               mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mEtName.getText().toString().trim())&& !TextUtils.isEmpty(mEtRemarkName.getText().toString().trim()));
           }else if(mTvPointRemarkName.getVisibility()==View.GONE){
               mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mEtName.getText().toString().trim()));
               mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mEtName.getText().toString().trim()));
           }
       }else {
           // The length check counts trimmed text, so surrounding spaces do not count toward the
           // 11 characters.
           mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mEtPhone.getText().toString().trim())&&mEtPhone.getText().toString().trim().length()==11);
           mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mEtPhone.getText().toString().trim())&&mEtPhone.getText().toString().trim().length()==11);

       }
    }

    /**
     * Must run before initView, which reads type and the seeded values; a missing string extra
     * yields null.
     */
    private void initData() {
        presenter=new CheckTeacherPresenter(this);
        mHud=HUDUtils.create(this);
        mName = getIntent().getStringExtra("teacher_name");
        mRemarkName=getIntent().getStringExtra("arg_remark_name");
        mPhone = getIntent().getStringExtra("teacher_phone");
        type=getIntent().getIntExtra("arg_show_type",ViewType.TYPE_NAME);
        mUid = getIntent().getStringExtra("arg_uid");
    }

    private void initListener() {
        // One watcher is shared by all three fields, so any edit reruns checkSave; only
        // afterTextChanged does work.
        TextWatcher mTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();

            }
        };
        mEtName.addTextChangedListener(mTextWatcher);
        mEtRemarkName.addTextChangedListener(mTextWatcher);
        mEtPhone.addTextChangedListener(mTextWatcher);
    }

    private void initView() {

        // The button starts disabled in both modes; checkSave decides its final state after the
        // fields are filled.
        if (ViewType.TYPE_PHONE == type) {
            mTvTitle.setText("手机");
            mBtnTopBarRight.setText("保存");
            mBtnTopBarRight.setEnabled(false);
            mRlPhone.setVisibility(View.VISIBLE);
            mLlName.setVisibility(View.GONE);
        } else {
            mTvTitle.setText("姓名");
            mBtnTopBarRight.setText("保存");
            mBtnTopBarRight.setEnabled(false);
            mRlPhone.setVisibility(View.GONE);
            mLlName.setVisibility(View.VISIBLE);
        }

        // Each setText puts the cursor at the end of the seeded text; these run before
        // initListener attaches the watcher, so they do not call checkSave.
        mEtName.setText(mName);
        mEtName.setSelection(mEtName.getText().length());
        mEtRemarkName.setText(mRemarkName);
        mEtRemarkName.setSelection(mEtRemarkName.getText().length());
        mEtPhone.setText(mPhone);
        mEtPhone.setSelection(mEtPhone.getText().length());
        // "01" is set only by startSetPhoneOrNameRepeatActivity; showing the remark prompt here
        // makes checkSave require a remark name too.
        String view_type=getIntent().getStringExtra("view_type");
        if(TextUtils.equals(view_type,"01")){
            mTvPointRemarkName.setVisibility(View.VISIBLE);
            mLlRepeatTopHint.setVisibility(View.VISIBLE);
            checkSave();
        }


    }

    /**
     * Returns all three trimmed fields whatever the mode, under the same keys the starters use, so
     * the caller reads back the keys it sent.
     */
    private void setResultOk(){
        Intent intent = new Intent();
        intent.putExtra("teacher_name", mEtName.getText().toString().trim());
        intent.putExtra("arg_remark_name", mEtRemarkName.getText().toString().trim());
        intent.putExtra("teacher_phone", mEtPhone.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_tea_name_and_phone);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // Order matters: extras are read before the views are filled, the watcher is attached
        // after seeding, and the final checkSave sets the button from the seeded text.
        initData();
        initView();
        initListener();
        checkSave();
    }


    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.iv_contact_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                // The check runs only without a uid, and then if the name or remark is blank or
                // the phone has any text. For example, a new teacher with a name but no remark
                // triggers the check, while any call with a uid returns at once. The HUD is shown
                // before the presenter call.
                if(TextUtils.isEmpty(mUid)&&(TextUtils.isEmpty(mEtName.getText().toString().trim())||TextUtils.isEmpty(mEtRemarkName.getText().toString().trim())||!TextUtils.isEmpty(mEtPhone.getText().toString()))) {
                    mHud.show();
                    presenter.checkTeacher();
                }else {
                  setResultOk();
                }
                break;
            case R.id.iv_contact_book:
                // The picker opens only when both contacts permissions are granted; otherwise both
                // are requested with code 1.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    //如果已经获取了上面的权限
                    Intent pickContacts = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // Picking from phone-number rows returns a URI for a single number row, which
                    // onActivityResult queries.
                    startActivityForResult(pickContacts, PICK_CONTACT);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, 1);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Starts the screen in plain mode; code is the caller's request code, and the result arrives
     * under the keys teacher_name, arg_remark_name and teacher_phone.
     */
    public static void startSetPhoneOrNameActivity(Activity from, String name,String remark_name, String phone,@ViewType int type,String uid , int code) {
        Intent intent = new Intent(from, SetTeaNameAndPhoneActivity.class);
        intent.putExtra("teacher_name", name);
        intent.putExtra("arg_remark_name",remark_name);
        intent.putExtra("teacher_phone", phone);
        intent.putExtra("arg_show_type",type);
        intent.putExtra("arg_uid",uid);
        from.startActivityForResult(intent, code);
    }

    /**
     * Same extras as startSetPhoneOrNameActivity plus view_type "01", which turns on the remark
     * prompt and the repeat hint.
     */
    public static void startSetPhoneOrNameRepeatActivity(RepeatTeacherActivity from, String name,String remark_name, String phone,@ViewType int type,String uid , int code) {
        Intent intent = new Intent(from, SetTeaNameAndPhoneActivity.class);
        intent.putExtra("teacher_name", name);
        intent.putExtra("arg_remark_name",remark_name);
        intent.putExtra("teacher_phone", phone);
        intent.putExtra("arg_show_type",type);
        intent.putExtra("arg_uid",uid);
        intent.putExtra("view_type","01");
        from.startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled pick or a backed-out duplicate screen leaves
        // the fields unchanged.
        if(resultCode== RESULT_OK&&resultCode== RESULT_OK){
            if (requestCode == PICK_CONTACT) {
                Uri contactUri = data.getData();
                // A null projection returns all columns; the display name and number are read from
                // the first row.
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                if (cursor == null) {
                    return;
                }
                // 开始查询数据取值
                try {
                while (cursor.moveToFirst()) {
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String num = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    cursor.close();
                    // Spaces are removed so a formatted number such as "138 0000 0000" becomes 11
                    // characters and passes checkSave; setText also fires the watcher.
                    num = num.replace(" ", "");
                    mEtPhone.setText(num);
                    mEtPhone.setSelection(mEtPhone.getText().toString().length());
                    break;
                }
                } finally {
                    cursor.close();
                }
            }
            else if(requestCode==REPEAT_CODE){
                // Passes RepeatTeacherActivity's result intent unchanged to this screen's caller
                // and closes.
                setResult(RESULT_OK,data);
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * These getters give the presenter the trimmed field text.
     */
    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getRemarkName() {
        return mEtRemarkName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public void setPresenter(TeaCenterContact.TeaCheckViewPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skips the HUD while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onCheckResultFailed(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void onCheckResultSuccess(List<TeacherRepeatInfoResponse.DataBean> studentsInfo) {
        // Copies the presenter's list into a new ArrayList so the extra below can be sent as
        // Serializable.
        handledResult = new ArrayList<>();
        for (TeacherRepeatInfoResponse.DataBean item : studentsInfo) {
            handledResult.add(item);
        }
        if(CommonUtil.isListEmpty(handledResult)){
            setResultOk();
        }else {
            // Reuses this activity's own intent, so the original extras such as arg_uid and
            // arg_remark_name go along with the list. repeat_type is "00" when the phone is blank
            // and "01" otherwise.
            Intent intent = getIntent();
            intent.setClass(this, RepeatTeacherActivity.class);
            intent.putExtra("repeat_student_list", (Serializable) handledResult);
            intent.putExtra("teacher_name",mEtName.getText().toString().trim());
            intent.putExtra("teacher_phone",mEtPhone.getText().toString().trim());
            intent.putExtra("repeat_type", TextUtils.isEmpty(getPhone())?"00":"01");
            startActivityForResult(intent, REPEAT_CODE);
        }
    }
}
