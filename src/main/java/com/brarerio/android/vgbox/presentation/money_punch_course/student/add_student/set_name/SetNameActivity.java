/*
 * Edits a student's name and remark name and, before accepting them, may look up existing students
 * with the same details through SetNamePresenter. When the lookup finds matches, edit mode only
 * warns, while add mode opens RepeatStudentActivity and, once that screen returns OK, requires a
 * remark name and skips further lookups. Accepted names are either saved straight to the server
 * with StudentInfoEditModel, when launched through start(), or handed back to the caller as a
 * result intent. Text watchers keep the save button enabled only while the required fields are
 * filled.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.event.SaveStudentInfoSuccessEvent;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.repeat_student.RepeatStudentActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info_edit.StudentInfoEditModel;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetNameActivity extends BaseActivity implements SetNameContract.View {


    /**
     * Request code for RepeatStudentActivity; onActivityResult reacts only to this code together
     * with RESULT_OK.
     */
    public static final int REPEAT_CODE = 256;
    /**
     * These keys repeat the literal strings read in getIntentData and written to the result
     * intent, so a change to one must be matched in the other.
     */
    public static final String SHOW_HINT_FLG = "show_hint_flg";
    public static final String STU_NAME = "stu_name";
    public static final String STU_REMARK_NAME = "stu_remark_name";
    @BindView(R.id.txt_title)

    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.ll_repeat_top_hint)
    LinearLayout mLlRepeatTopHint;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_point_remark_name)
    TextView mTvPointRemarkName;
    @BindView(R.id.et_remark_name)
    EditText mEtRemarkName;
    private SetNameContract.Presenter presenter;

    /**
     * Read from the intent; a non-empty phone or relation forces the duplicate lookup on save, and
     * an empty phone sends repeat_type 00 instead of 01.
     */
    private String stuPhone;

    private String stuPhoneIdentity;
    /**
     * When true, duplicates only raise a toast instead of opening RepeatStudentActivity.
     */
    private boolean mEditFlg;
    private KProgressHUD mHud;
    /**
     * When set, the remark prompt and repeat banner are shown on launch, which makes the remark
     * name required in checkSave.
     */
    private boolean mShowHintFlg;
    /**
     * Set after RepeatStudentActivity returns OK; once true, saving bypasses the duplicate lookup.
     */
    private boolean mRepeatConfirmed = false;
    public static final String IS_SAVE_DIRECTLY = "IS_SAVE_DIRECTLY";
    public static final String STUDENT_INFO_BEAN = "STUDENT_INFO_BEAN";
    /**
     * Set together with bean by start(); saveDirectly is reached only when this is true and
     * depends on bean being present.
     */
    private boolean isSaveDirectly = false;
    private StudentInfoBean.StuInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_name);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        // Runs after initView has disabled the save button, so the checkSave at its end re-enables
        // it if the loaded text already meets the rules.
        getIntentData();
    }

    private void checkSave() {
        // The remark prompt's visibility decides the rule: visible means both fields must be
        // non-empty after trimming, gone means only the name; if the prompt is INVISIBLE the
        // button is left as it was. Example: a name of "  " trims to empty, so the button stays
        // disabled in either case.
        if (mTvPointRemarkName.getVisibility() == View.VISIBLE) {
            mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mEtName.getText().toString().trim())&&!TextUtils.isEmpty(mEtRemarkName.getText().toString().trim()));
            mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mEtName.getText().toString().trim())&&!TextUtils.isEmpty(mEtRemarkName.getText().toString().trim()));
        }else if(mTvPointRemarkName.getVisibility() == View.GONE){
            mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mEtName.getText().toString().trim()));
            mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mEtName.getText().toString().trim()));
        }
    }

    private void getIntentData() {
        isSaveDirectly = getIntent().getBooleanExtra(IS_SAVE_DIRECTLY, false);
        // Gson returns null when this extra is absent, so bean is only usable on the start() path.
        bean = new Gson().fromJson(getIntent().getStringExtra(STUDENT_INFO_BEAN), StudentInfoBean.StuInfoBean.class);
        mEditFlg = getIntent().getBooleanExtra("edit_flg", false);
        mShowHintFlg = getIntent().getBooleanExtra("show_hint_flg", false);

        String name = getIntent().getStringExtra("stu_name");
        String remarkName = getIntent().getStringExtra("stu_remark_name");
        stuPhone = getIntent().getStringExtra("phone_number");
        stuPhoneIdentity = getIntent().getStringExtra("phone_identity");

        mEtName.setText(name);
        // Moves the cursor to the end of the loaded name.
        mEtName.setSelection(mEtName.getText().length());
        mEtRemarkName.setText(remarkName);
        // Only shows the hints; a false flag leaves the layout's initial visibility untouched.
        if (mShowHintFlg) {
            mTvPointRemarkName.setVisibility(View.VISIBLE);
            mLlRepeatTopHint.setVisibility(View.VISIBLE);
        }
        checkSave();
    }

    private void initData() {
        presenter = new SetNamePresenter(this, this);
        mHud = HUDUtils.create(this);

    }

    private void initListener() {
        // Both watchers re-run checkSave after every edit so the button state tracks the current
        // text.
        mEtName.addTextChangedListener(new TextWatcher() {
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
        });
        mEtRemarkName.addTextChangedListener(new TextWatcher() {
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
        });
    }

    private void initView() {
        mTvTitle.setText("姓名");
        mBtnTopBarRight.setText("保存");
        mBtnTopBarRight.setEnabled(false);
    }

    private void saveDirectly() {
        // Uses BaseActivity's loading indicator, separate from mHud, which covers only the
        // duplicate lookup.
        showLoading();

        bean.stname = mEtName.getText().toString().trim();
        bean.notename = mEtRemarkName.getText().toString().trim();

        StudentInfoEditModel model = new StudentInfoEditModel();
        model.saveStudentInfo(false, bean, new CommonCallback<Void>() {
            @Override
            public void onError(String errMsg) {
                // On failure the screen stays open with the edits kept, so saving can be retried.
                dismissLoading();
                ToastUtil.toastCenter(SetNameActivity.this,"保存失败："+errMsg);
            }

            @Override
            public void onSuccess(Void bean) {
                dismissLoading();
                EventBus.getDefault().post(new SaveStudentInfoSuccessEvent());
                ToastUtil.toastCenter(SetNameActivity.this,"保存成功");
                finish();
            }
        });
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                // Unless the duplicate screen was already confirmed or all four tests fail, the
                // duplicate-student lookup runs first and its
                // reply decides the outcome in onSuccess. Otherwise the names are saved or
                // returned without a lookup.
                if (!mRepeatConfirmed && (TextUtils.isEmpty(mEtName.getText().toString().trim())||TextUtils.isEmpty(mEtRemarkName.getText().toString().trim())||
                        !TextUtils.isEmpty(stuPhone) || !TextUtils.isEmpty(stuPhoneIdentity))) {
                    mHud.show();
                    presenter.getRepeatStudent(mEtName.getText().toString().trim(), stuPhone, stuPhoneIdentity);
                } else {
                    if (isSaveDirectly) {
                        saveDirectly();
                    }else {

                        // Without direct saving, the trimmed names go back to the caller under the
                        // same keys getIntentData reads.
                        Intent intent = new Intent();
                        intent.putExtra("stu_name", mEtName.getText().toString().trim());
                        intent.putExtra("stu_remark_name", mEtRemarkName.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * Opens the screen for an existing student: edit mode and direct saving are on, the relation
     * is fixed to 本人, and the whole bean travels as JSON so saveDirectly can update it. Because
     * edit_flg is true, duplicates found on save only produce a toast.
     */
    public static void start(Context context,StudentInfoBean.StuInfoBean bean) {
        Intent intent = new Intent(context, SetNameActivity.class);

        intent.putExtra("phone_number", bean.phone);
        intent.putExtra("phone_identity", "本人");
        intent.putExtra("stu_name", bean.stname);
        intent.putExtra("stu_remark_name", bean.notename);
        intent.putExtra("edit_flg", true);
        intent.putExtra(IS_SAVE_DIRECTLY, true);
        intent.putExtra(STUDENT_INFO_BEAN, new Gson().toJson(bean));

        context.startActivity(intent);
    }

    @Override
    public void onSuccess(List<StudentListBean.DataBean> studentList) {

        // The HUD was shown before the lookup, so it is closed first whichever branch follows.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }

        // No matches means the names are accepted exactly as in the branch of onViewClicked that
        // skips the lookup.
        if (studentList == null || studentList.size() == 0) {
            if (isSaveDirectly) {
                saveDirectly();
            }else {
                Intent intent = new Intent();
                intent.putExtra("stu_name", mEtName.getText().toString().trim());
                intent.putExtra("stu_remark_name", mEtRemarkName.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            if (mEditFlg) {
                ToastUtil.toastCenter(this, "已有重复学员信息，请修改重试");
            } else {
                Intent intent = new Intent(this, RepeatStudentActivity.class);
                intent.putExtra("repeat_student_list", (Serializable) studentList);
                // 00 when no phone was supplied, otherwise 01; the match list itself is passed as
                // Serializable.
                intent.putExtra("repeat_type",TextUtils.isEmpty(stuPhone)?"00":"01");
                startActivityForResult(intent, REPEAT_CODE);
            }
        }
    }

    @Override
    public void onFail(String message) {
        // The screen stays open after the message, so the user can press save again.
        ToastUtil.toastCenter(this, message);

        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REPEAT_CODE) {
                // Confirming the duplicate screen makes the remark prompt visible and therefore
                // the remark required, then re-evaluates the button, since the remark may still be
                // empty. Other request codes or a cancelled result change nothing.
                mRepeatConfirmed = true;
                mTvPointRemarkName.setVisibility(View.VISIBLE);
                mLlRepeatTopHint.setVisibility(View.VISIBLE);
                checkSave();
            }
        }
    }
}
