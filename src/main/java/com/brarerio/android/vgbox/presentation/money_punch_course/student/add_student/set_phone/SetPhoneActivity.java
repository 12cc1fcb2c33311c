/*
 * Collects a phone number and a relationship label for a student, then either saves it straight
 * onto the student record, registers it as a new family member, or hands it back to the calling
 * screen. Launch extras are read into fields first; the views are then configured from them, and
 * the save button sends the entry to a SetPhoneContract presenter. The presenter answers through
 * the View callbacks: a duplicate-student lookup (onSuccess), a phone check for adding family
 * (onSuccessCheck), and the add itself (onSuccessAdd). A non-empty duplicate list opens
 * RepeatStudentActivity, and its OK result resumes the same save paths in onActivityResult.
 * Relationship choice is tracked in mCurentPos, shared by the six tag views, the free-text role
 * field and getSelectIndenty.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_phone;

import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.face_photo.TakeFacePhotoActivity;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.event.AddStudentFamilySuccessEvent;
import com.brarerio.android.vgbox.event.SaveStudentInfoSuccessEvent;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.repeat_student.RepeatStudentActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info_edit.StudentInfoEditModel;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetPhoneActivity extends TakeFacePhotoActivity implements SetPhoneContract.View {

    /**
     * Holds a Type enum value as a Serializable extra; parseIntentData casts it back.
     */
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";

    public static final String STUDENT_INFO_BEAN = "STUDENT_INFO_BEAN";
    public static final String SYSTID = "SYSTID";
    public static final String STID = "STID";
    public static final String STU_NAME = "STU_NAME";
    /**
     * The same keys are used for incoming extras and for the result intent returned to the caller.
     */
    public static final String PHONE_NUMBER = "phone_number";
    public static final String PHONE_IDENTITY = "phone_identity";
    public static final String PARENT_IDENTITY = "parent_identity";
    public static final String CONTACT_NAME = "contact_name";
    /**
     * Request codes for startActivityForResult; onActivityResult tells the contact picker from the
     * duplicate screen by these values.
     */
    private static final int PICK_CONTACT = 1;
    private static final int REPEAT_CODE = 2;
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_tag_1)
    TextView mTvTag1;
    @BindView(R.id.tv_tag_2)
    TextView mTvTag2;
    @BindView(R.id.tv_tag_3)
    TextView mTvTag3;
    @BindView(R.id.tv_tag_4)
    TextView mTvTag4;
    @BindView(R.id.tv_tag_5)
    TextView mTvTag5;
    @BindView(R.id.tv_tag_6)
    TextView mTvTag6;
    @BindView(R.id.et_role)
    EditText mEtRole;
    @BindView(R.id.ll_indenty)
    LinearLayout mLlIndenty;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.view_divider)
    View viewDivider;
    /**
     * Read from the "arg_edit_flag" extra, which start() sets to true only for
     * SetPhoneAndSaveDirectly; when true the identity is fixed to "本人" and the parent tags are
     * hidden.
     */
    private boolean editFlg;
    /**
     * -1 means no relationship chosen, 0 means the free-text role in mEtRole, and 1 to 6 mean
     * relationLabels[pos - 1].
     */
    private int mCurentPos = -1;
    private KProgressHUD mHud;
    private SetPhoneContract.Presenter presenter;
    private String stuName;
    private String phoneNumber;
    private String phoneIdentity;
    private String contactName;
    private String systid;
    private String stid;
    /**
     * Local path of the face photo that passed the check; it stays null if no photo was taken and
     * is passed as-is to addStudentFamily.
     */
    private String faceurl;
    private DialogMultiSelect dialogMultiSelect;

    /**
     * Order matters: tag view N (tv_tag_N) maps to relationLabels[N - 1] through getSelectIndenty
     * and initView.
     */
    String[] relationLabels = new String[]{"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆"};
    /**
     * Worked out in initView: true when either systid or stid is non-empty, which switches saving
     * to the add-family check.
     */
    private boolean addFamilyFlg;
    /**
     * parseIntentData overwrites this with the extra, which is null when ACTIVITY_TYPE was not
     * supplied, so every curType == comparison is then false.
     */
    private Type curType = Type.Default;
    private StudentInfoBean.StuInfoBean bean;
    private String parentIdentity;

    public enum Type {
        SetPhoneAndSaveDirectly,
        AddFamily,
        Default;
    }

    private void onPhotoClick(View view) {
        showTakePhotoDialog();
    }

    private void checkSave() {
        // Save is both highlighted and enabled only at exactly 11 characters, e.g. "13800138000";
        // 10 or 12 characters disable it.
        mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mEtPhone.getText()) && mEtPhone.getText().length() == 11);
        mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mEtPhone.getText()) && mEtPhone.getText().length() == 11);
    }

    /**
     * 获取选中的身份
     */
    private String getSelectIndenty() {
        // Example: mCurentPos 3 returns relationLabels[2]; 0 returns whatever is typed in mEtRole,
        // and -1 returns an empty string.
        switch (mCurentPos) {
            case 0:
                return mEtRole.getText().toString();
            case 1:
                return relationLabels[0];
            case 2:
                return relationLabels[1];
            case 3:
                return relationLabels[2];
            case 4:
                return relationLabels[3];
            case 5:
                return relationLabels[4];
            case 6:
                return relationLabels[5];
            default:
                return "";
        }
    }

    private void initData() {
        presenter = new SetPhonePresenter(this, this);
        mHud = HUDUtils.create(this);

    }

    private void initListener() {

        // Re-checks the save button after every change, including the programmatic setText calls
        // in initView and parsePhoneData.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSave();
            }
        });


        mEtRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard on 0 is needed because setSelect toggles: calling setSelect(0) while
                // already at 0 would clear the selection.
                if (mEtRole.getText().toString().length() > 0) {
                    if (mCurentPos == 0) {
                        return;
                    }
                    setSelect(0);
                } else setSelect(-1);
            }
        });

        // Typing any role text moves the selection to the free-text role and clears the tag
        // highlights; deleting all of it leaves nothing selected.
        mEtRole.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mEtRole.getText().toString().length() > 0) {
                    if (mCurentPos == 0) {
                        return;
                    }
                    setSelect(0);
                } else setSelect(-1);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("手机");
        mBtnTopBarRight.setText("保存");
        // Runs after initListener, so this setText already fires the phone watcher; the explicit
        // checkSave at the end covers the final state as well.
        mEtPhone.setText(phoneNumber);
        mEtPhone.setSelection(mEtPhone.getText().toString().length());
        if (TextUtils.isEmpty(phoneIdentity)) {
            phoneIdentity = "家长";
        }
        mTvIdentity.setText(phoneIdentity);

        // Any student id means a family member is being added, so the identity is forced to "家长"
        // and cannot be changed later.
        if (TextUtils.isEmpty(systid) && TextUtils.isEmpty(stid)) {
            addFamilyFlg = false;
        } else {
            addFamilyFlg = true;
            mTvIdentity.setText("家长");
            phoneIdentity = "家长";
        }

        // The relationship row is only meaningful for the parent identity and is hidden otherwise.
        if (TextUtils.equals(phoneIdentity, "家长")) {
            mLlIndenty.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(parentIdentity)) {
                // The text written into mEtRole on each non-matching pass triggers its watcher and
                // selects 0; on a match the role is cleared (selection back to -1) and tag i+1 is
                // selected. Example: relationLabels[2] ends with mCurentPos 3 and an empty role
                // field, while a label outside the list ends with that text in mEtRole and
                // mCurentPos 0.
                for (int i = 0; i < relationLabels.length; i++) {
                    if (TextUtils.equals(parentIdentity, relationLabels[i])) {
                        mEtRole.setText("");
                        mEtRole.clearFocus();
                        setSelect(i + 1);
                        break;
                    } else {
                        mEtRole.setText(parentIdentity);
                        mEtRole.setSelection(mEtRole.getText().toString().length());
                    }
                }
            }
        } else {
            mLlIndenty.setVisibility(View.GONE);
        }

        // Add-family mode shows the photo row and hides the identity selector, since the identity
        // is always parent here.
        if (curType == Type.AddFamily) {
            mTvTitle.setText("学员家长");
            rlPhoto.setVisibility(View.VISIBLE);
            rlPhoto.setOnClickListener(view -> onPhotoClick(view));
            viewDivider.setVisibility(View.GONE);
            mTvIdentity.setVisibility(View.GONE);
            mIvArrow.setVisibility(View.GONE);
        }

        // Runs after the blocks above, so in edit mode "本人" overrides any identity chosen earlier
        // and the relationship row is hidden.
        if (editFlg) {
            mIvArrow.setVisibility(View.GONE);
            mTvIdentity.setTextColor(getResources().getColor(R.color.weilai_color_104));
            mTvIdentity.setClickable(false);
            mTvIdentity.setText("本人");
            mLlIndenty.setVisibility(View.GONE);
        }

        checkSave();
    }

    private void parseIntentData() {
        Intent intent = getIntent();
        curType = (Type) intent.getSerializableExtra(ACTIVITY_TYPE);
        // Gson returns null for a null JSON string, so bean is null when the extra is absent; only
        // saveDirectly dereferences it.
        bean = new Gson().fromJson(intent.getStringExtra(STUDENT_INFO_BEAN), StudentInfoBean.StuInfoBean.class);
        systid = intent.getStringExtra(SYSTID);
        stid = intent.getStringExtra(STID);
        phoneNumber = intent.getStringExtra(PHONE_NUMBER);
        phoneIdentity = intent.getStringExtra(PHONE_IDENTITY);
        stuName = intent.getStringExtra(STU_NAME);
        editFlg = intent.getBooleanExtra("arg_edit_flag", false);
        parentIdentity = intent.getStringExtra(PARENT_IDENTITY);
    }

    /**
     * Only AddFamily and SetPhoneAndSaveDirectly launch the screen; Default does nothing. Neither
     * branch asks for a result, so the setResult paths only reach callers that launched the screen
     * some other way.
     */
    public static void start(Context from, Type type, StudentInfoBean.StuInfoBean bean) {
        Intent intent = new Intent(from, SetPhoneActivity.class);
        switch (type) {
            case AddFamily:
                intent.putExtra(SYSTID, bean.systid);
                intent.putExtra(STID, bean.stid);
                intent.putExtra(STU_NAME, bean.stname);
                intent.putExtra(ACTIVITY_TYPE, Type.AddFamily);
                intent.putExtra(STUDENT_INFO_BEAN, new Gson().toJson(bean));
                from.startActivity(intent);
                break;
            case SetPhoneAndSaveDirectly:
                intent.putExtra("arg_edit_flag", true);
                intent.putExtra(STU_NAME, bean.stname);
                intent.putExtra(ACTIVITY_TYPE, Type.SetPhoneAndSaveDirectly);
                intent.putExtra(STUDENT_INFO_BEAN, new Gson().toJson(bean));
                from.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and a cancelled duplicate screen are ignored, leaving the form as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_CONTACT:
                    parsePhoneData(data);
                    break;
                // The duplicate screen returned OK. Direct-save mode writes the phone at once;
                // otherwise hand the entered contact name, phone and identity back to the caller.
                case REPEAT_CODE:
                    if (curType == Type.SetPhoneAndSaveDirectly) {
                        saveDirectly();
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(CONTACT_NAME, contactName);
                    intent.putExtra(PHONE_NUMBER, mEtPhone.getText().toString().trim());
                    intent.putExtra(PHONE_IDENTITY, mTvIdentity.getText().toString());
                    intent.putExtra(PARENT_IDENTITY, getSelectIndenty());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * 解析选中的联系人数据
     */
    private void parsePhoneData(Intent data) {
        //获取通讯录的Uri
        Uri uri = data.getData();
        //查询有哪些联系人
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        // Only the first row is read. Spaces are removed, so "138 0013 8000" becomes "13800138000"
        // and passes the 11-character check; other separators such as '-' are kept.
        if (cursor != null && cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            //获取第一个联系人的电话号码
            String phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            cursor.close();
            phoneNo = phoneNo.replace(" ", "");

            // The contact name is kept for the duplicate lookup and the returned result; typing a
            // number by hand does not clear an earlier contact name.
            contactName = name;
            mEtPhone.setText(phoneNo);
            mEtPhone.setSelection(mEtPhone.getText().toString().length());
        } else if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        c(true);
        // Order matters: initView reads the parsed extras and calls checkSave, the presenter and
        // HUD must exist before any callback, and listeners are registered before initView so its
        // setText calls reach them.
        parseIntentData();
        initData();
        initListener();
        initView();
    }

    @Override
    public void onFail(String hint) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, hint);
    }

    @Override
    public void onFailAdd(String hint) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, hint);
    }

    @Override
    public void onSuccess(List<StudentListBean.DataBean> data) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // A null or empty list means no duplicate: direct mode saves at once, otherwise the phone,
        // identity and relationship go back to the caller. Any match goes to the duplicate screen,
        // whose OK result continues in onActivityResult.
        if (data == null || data.size() == 0) {
            if (curType == Type.SetPhoneAndSaveDirectly) {
                saveDirectly();
            } else {
                Intent intent = new Intent();
                intent.putExtra(CONTACT_NAME, contactName);
                intent.putExtra(PHONE_NUMBER, mEtPhone.getText().toString().trim());
                intent.putExtra(PHONE_IDENTITY, mTvIdentity.getText().toString());
                intent.putExtra(PARENT_IDENTITY, getSelectIndenty());
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            Intent intent = new Intent(this, RepeatStudentActivity.class);
            intent.putExtra("repeat_student_list", (Serializable) data);
            // "00" is sent when no student name was supplied, "01" when one was.
            intent.putExtra("repeat_type", TextUtils.isEmpty(stuName) ? "00" : "01");
            startActivityForResult(intent, REPEAT_CODE);
        }
    }

    private void saveDirectly() {
        showLoading();
        // Only the phone and the identity text are written onto the bean parsed from the launch
        // extras; in direct mode initView has already fixed that identity to "本人".
        bean.phone = mEtPhone.getText().toString().trim();
        bean.relation = mTvIdentity.getText().toString().trim();
        new StudentInfoEditModel().saveStudentInfo(true, bean, new CommonCallback<Void>() {
            @Override
            public void onError(String message) {
                dismissLoading();
                ToastUtil.toastCenter(SetPhoneActivity.this, "保存失败：" + message);
            }

            @Override
            public void onSuccess(Void bean) {
                dismissLoading();
                // Listeners are notified before finish so other screens can refresh the saved
                // student.
                EventBus.getDefault().post(new SaveStudentInfoSuccessEvent());
                ToastUtil.toastCenter(SetPhoneActivity.this, "保存成功");
                finish();
            }
        });
    }

    @Override
    public void onSuccessAdd() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        EventBus.getDefault().post(new AddStudentFamilySuccessEvent());
        ToastUtil.toastCenter(this, "添加成功");
        finish();
    }

    @Override
    public void onSuccessCheck(String flag) {
        // "0" goes straight to adding while the HUD stays up; any other value, null included,
        // hides the HUD and asks for confirmation first, and confirming shows the HUD again before
        // adding.
        if (TextUtils.equals(flag, "0")) {
            presenter.addStudentFamily(stuName, mEtPhone.getText().toString(), systid, stid, getSelectIndenty(), faceurl);
        } else {
            if (mHud.isShowing()) {
                mHud.dismiss();
            }
            DialogUtil.showAcceptDialog(this, "此手机号有老师身份，请确认其家人在本班就读", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            DialogUtil.dissmiss();
                        }

                        @Override
                        public void onRightClick() {
                            mHud.show();
                            presenter.addStudentFamily(stuName, mEtPhone.getText().toString(), systid, stid, getSelectIndenty(), faceurl);
                        }
                    }
            );
        }
    }

    @OnClick({R.id.btn_top_bar_left, R.id.iv_contact_book, R.id.tv_identity, R.id.tv_tag_1, R.id.tv_tag_2, R.id.tv_tag_3, R.id.tv_tag_4, R.id.tv_tag_5, R.id.tv_tag_6, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.iv_contact_book:
                // The contact picker opens only when both permissions are already granted;
                // otherwise they are requested with request code 1 and nothing else happens on
                // this tap.
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    //请求权限
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_CONTACTS}, 1);
                } else {
                    //授权成功，调用相应代码
                    Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(pickContactIntent, PICK_CONTACT);
                }
                break;
            case R.id.tv_identity:
                // Identity can be switched only outside add-family mode, where it is locked to
                // parent.
                if (!addFamilyFlg) {
                    showMoreDialog();
                }
                break;
            // Tapping an already selected tag clears it, because setSelect toggles.
            case R.id.tv_tag_1:
                setSelect(1);
                break;
            case R.id.tv_tag_2:
                setSelect(2);
                break;
            case R.id.tv_tag_3:
                setSelect(3);
                break;
            case R.id.tv_tag_4:
                setSelect(4);
                break;
            case R.id.tv_tag_5:
                setSelect(5);
                break;
            case R.id.tv_tag_6:
                setSelect(6);
                break;
            case R.id.btn_top_bar_right:
                // The HUD is shown before either request; every presenter callback path dismisses
                // it or finishes the screen.
                mHud.show();
                if (addFamilyFlg) {
                    mHud.setLabel("正在添加");
                    presenter.addFamilyCheckPhone(mEtPhone.getText().toString());
                } else {
                    // With no student name and the identity "本人", a name picked from contacts is
                    // used for the duplicate lookup; otherwise stuName is sent, which may be null.
                    if (TextUtils.isEmpty(stuName) && TextUtils.equals(mTvIdentity.getText().toString(), "本人") && !TextUtils.isEmpty(contactName)) {
                        presenter.getRepeatStudent(contactName, mEtPhone.getText().toString().trim(), mTvIdentity.getText().toString());
                    } else {
                        presenter.getRepeatStudent(stuName, mEtPhone.getText().toString().trim(), mTvIdentity.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setSelect(int pos) {
        // Selecting the current position clears it, e.g. setSelect(2) twice leaves -1. At most one
        // of the seven views is marked selected afterwards.
        if (mCurentPos == pos) mCurentPos = -1;
        else mCurentPos = pos;
        mTvTag1.setSelected(mCurentPos == 1);
        mTvTag2.setSelected(mCurentPos == 2);
        mTvTag3.setSelected(mCurentPos == 3);
        mTvTag4.setSelected(mCurentPos == 4);
        mTvTag5.setSelected(mCurentPos == 5);
        mTvTag6.setSelected(mCurentPos == 6);
        mEtRole.setSelected(mCurentPos == 0);
    }

    private void showMoreDialog() {
        String[] dialogText = new String[]{"本人", "家长"};
        // The two colour ids swap depending on whether the current identity is "家长", so the
        // current choice is drawn differently from the other one.
        int[] textColor = new int[]{
                TextUtils.equals(mTvIdentity.getText(), "家长") ? R.color.weilai_color_101 : R.color.weilai_color_003,
                TextUtils.equals(mTvIdentity.getText(), "家长") ? R.color.weilai_color_003 : R.color.weilai_color_101};

        dialogMultiSelect = new DialogMultiSelect(this, dialogText, textColor, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                switch (pos) {
                    case 0:
                        mTvIdentity.setText("本人");
                        // Switching to "本人" hides the row but keeps mCurentPos, so
                        // getSelectIndenty still returns the earlier relationship.
                        mLlIndenty.setVisibility(View.GONE);
                        break;
                    case 1:
                        mTvIdentity.setText("家长");
                        mLlIndenty.setVisibility(View.VISIBLE);
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    private void showTakePhotoDialog() {
        // Only a photo that passes the check is shown and stored in faceurl; on failure the
        // returned code is shown as a toast and faceurl keeps its previous value.
        takePhoto(Flag.FAMILY_CHECK, null, new ResultListener() {
            @Override
            public void onCheckSuccess(String filePath) {
                PicassoUtil.showImage(SetPhoneActivity.this, filePath, SetPhoneActivity.this.ivPhoto);
                faceurl = filePath;
            }

            @Override
            public void onFail(String code) {
                ToastUtil.toastCenter(SetPhoneActivity.this, code);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onCheckAndUpdateSuccess(String path) {

            }
        });
    }
}
