/*
 * Runs one screen for adding a new teacher or editing an existing one, chosen by the boolean extra
 * arg_edit_flag. In edit mode, initData copies the passed TeacherData.DataBean into fields and
 * views. initView then locks rows according to the signed-in user's role. Pickers, dialogs and
 * child activities update the fields. judgeSave is re-run after most changes to turn the save
 * button on or off. The AddTeacherContact.View getters give the presenter the current values when
 * it commits. addTeaSucess, addTeaFailed and the progress callbacks carry the result back to the
 * screen.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.face_photo.TakeFacePhotoActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherContact;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherPresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.TeacherInfoActivity;
import com.brarerio.android.vgbox.activity.photo_browser.AvatarBrowserActivity;
import com.brarerio.android.vgbox.bean.TeacherData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.UpdateFacePhotoSuccessEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * desc 新增老师 || 基本信息修改
 */
public class AddTeacherActivity extends TakeFacePhotoActivity implements AddTeacherContact.View{

    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.rl_photo)
    RelativeLayout mRlPhoto;
    @BindView(R.id.tv_name_hint)
    TextView mTvNameHint;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.tv_phone_hint)
    TextView mTvPhoneHint;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.tv_label_hint)
    TextView mTvLabelHint;
    @BindView(R.id.et_label)
    EditText mEtLabel;
    @BindView(R.id.rl_label)
    RelativeLayout mRlLabel;
    @BindView(R.id.tv_number_hint)
    TextView mTvNumberHint;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.rl_number)
    RelativeLayout mRlNumber;
    @BindView(R.id.tv_role_hint)
    TextView mTvRoleHint;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.rl_role)
    RelativeLayout mRlRole;
    @BindView(R.id.tv_more_class_info)
    TextView mTvMoreClassInfo;

    @BindView(R.id.ll_more_info)
    LinearLayout mLlMoreInfo;

    @BindView(R.id.tv_gender_hint)
    TextView mTvGenderHint;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout mRlGender;
    @BindView(R.id.tv_birthday_hint)
    TextView mTvBirthdayHint;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.ll_gender_birthday)
    LinearLayout mLlGenderBirthday;

    @BindView(R.id.tv_qualification_hint)
    TextView mTvQualificationHint;
    @BindView(R.id.tv_qualification)
    TextView mTvQualification;
    @BindView(R.id.rl_qualification)
    RelativeLayout mRlQualification;
    @BindView(R.id.tv_teacher_year_hint)
    TextView mTvTeacherYearHint;
    @BindView(R.id.tv_teacher_year)
    TextView mTvTeacherYear;
    @BindView(R.id.rl_teacher_year)
    RelativeLayout mRlTeacherYear;
    @BindView(R.id.tv_teaching_style_hint)
    TextView mTvTeachingStyleHint;
    @BindView(R.id.tv_teaching_style)
    TextView mTvTeachingStyle;
    @BindView(R.id.rl_teaching_style)
    RelativeLayout mRlTeachingStyle;
    @BindView(R.id.tv_school_hint)
    TextView mTvSchoolHint;
    @BindView(R.id.et_school)
    EditText mEtSchool;
    @BindView(R.id.rl_school)
    RelativeLayout mRlSchool;
    @BindView(R.id.tv_mayjor_hint)
    TextView mTvMayjorHint;
    @BindView(R.id.et_mayjor)
    EditText mEtMayjor;
    @BindView(R.id.rl_mayjor)
    RelativeLayout mRlMayjor;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;

    /**
     * Kept so showAuthorityDialog can tell whether a role dialog is already on screen and skip
     * opening a second one.
     */
    private DropUpShowDialog mAuthorityDialog;
    private KProgressHUD mHud;

    /**
     * Holds the strings "1" to "60" for the teaching-years picker, so picker index i stands for i
     * + 1 years.
     */
    private ArrayList<String> mTeaYearList;
    /**
     * Only seniority is ever written into this bean here, in showTeacherYear's selection callback.
     */
    private TeacherMsgBean.DataBean mCommitBean;
    private String mUid;
    /**
     * Copied from the passed teacher's claid in edit mode and handed back through getTeaClaids; it
     * stays null in add mode.
     */
    private String teaClaids;
    /**
     * Role code pair: rid is "03" or "05" and ridchildren is the sub-code. Both are set in
     * initData or by the role dialog, and judgeSave needs rid to be non-empty.
     */
    private String rid;
    private String ridchildren;
    /**
     * Snapshot of the role pair as loaded in edit mode, exposed next to the current pair through
     * getOldRid and getOldRidchildren; both stay null in add mode.
     */
    private String oldRid;
    private String oldRidChildren;
    /**
     * Defaults to "01" when the loaded teacher has none. initView checks it against "00" to decide
     * whether the phone row stays editable.
     */
    private String inviteflg;

    private String mName;
    private String mPhone;
    private String mLabel;
    private String mRemarkName;

    private String seniority;
    /**
     * Path of a face photo that passed the check in this session; getFaceUrl returns it, so it is
     * null unless a new photo was taken.
     */
    private String mLocalPicUrl;
    /**
     * Remote avatar URL. It decides whether tapping the photo takes a new picture or opens the
     * avatar browser, and onEvent replaces it.
     */
    private String mUrl;
    /**
     * Request codes for SetTeaNameAndPhoneActivity. They must not clash with 1 and 6, which
     * startInfoActivity uses for the style and qualification screens.
     */
    private static final int SET_NAME_CODE = 2;
    private static final int SET_PHONE_CODE = 3;

    AddTeacherContact.IPresenter presenter;
    private String mSex;
    private String mAge;
    private TeacherMsgBean.TeachQualificationMsg mTeaQualificationMsg;
    private TeacherMsgBean.TeachStyleMsg mTeaStyle;

    /**
     * Creates the presenter and the year list; in edit mode it also fills every field and view
     * from the arg_data extra. Views must already be bound because this method writes to them.
     * Nothing is filled if the extra is missing.
     */
    private void initData() {
        presenter = new AddTeacherPresenter(this);

        mCommitBean = new TeacherMsgBean.DataBean();
        mTeaYearList = new ArrayList<>();

        // Builds "1" to "60" in order, which is why showTeacherYear subtracts one from seniority
        // to find the index.
        for (int i = 1; i <= 60; i++) {
            mTeaYearList.add(i + "");
        }

        if (isEdit()) {
            TeacherData.DataBean dataBean = (TeacherData.DataBean) getIntent()
                    .getSerializableExtra("arg_data");
            if(dataBean != null) {
                mUid = dataBean.uid;
                teaClaids = dataBean.claid;
                if(dataBean.inviteflg != null){
                    inviteflg = dataBean.inviteflg;
                }else{
                    inviteflg = "01";
                }
                mUrl = dataBean.picurl;
                PicassoUtil.showImage(this, mUrl, mIvPhoto);
                mName = dataBean.name;
                mPhone = dataBean.tecphone;
                mRemarkName = dataBean.notesname;
                // The remark name, when present, is shown in full-width parentheses after the
                // name, e.g. name A and remark B give "A（B）".
                if (TextUtils.isEmpty(mRemarkName)) {
                    mTvName.setText(mName);
                } else {
                    mTvName.setText(mName + "（" + mRemarkName + "）");
                }
                mTvPhone.setText(mPhone);
                mLabel = dataBean.label;
                mEtLabel.setText(mLabel);
                mEtNumber.setText(dataBean.number);

                // Derives rid from the sub-code: empty or "03" gives "03", and any other value
                // gives "05". For example, a loaded ridchildren of "07" yields rid "05".
                ridchildren = dataBean.ridchildren;
                if (TextUtils.isEmpty(ridchildren) || "03".equals(ridchildren)) {
                    rid = "03";
                } else {
                    rid = "05";
                }
                // Records the role as first loaded, before the role dialog can change rid and
                // ridchildren.
                oldRid = rid;
                oldRidChildren = ridchildren;

                mTvRole.setText(CommonUtil.getManagerRoleName(rid, ridchildren));

                mEtContent.setText(dataBean.introduction);
                // Puts the cursor at the end of the restored introduction; the same is done below
                // for school and major.
                mEtContent.setSelection(mEtContent.getText().toString().length());
                mTvGender.setText(CommonUtil.findSexByValue(dataBean.sex));
                mSex = dataBean.sex;
                mTvBirthday.setText(dataBean.birthday);

                Gson gson = new Gson();
                try{
                    // Qualification is stored as a JSON string array. Concatenating with "" turns
                    // the value into text before parsing, and a JsonParseException is swallowed so
                    // the row just stays blank.
                    String[] qualification = gson.fromJson("" + dataBean.qualification, String[].class);
                    if (qualification != null) {
                        mTeaQualificationMsg = new TeacherMsgBean.TeachQualificationMsg();
                        mTeaQualificationMsg.setmTeachQualification(qualification);
                        StringBuffer stringBuffer = new StringBuffer();
                        // Joins the non-empty entries with "、" and skips blanks. For example,
                        // ["A", "", "B"] appends "A" first, then "、B", giving "A、B".
                        boolean flag = false;//判断是否是第一次添加文案(第一次不添加顿号)
                        for (int i = 0; i < qualification.length; i++) {
                            if (!StringUtils.isEmptyString(qualification[i])) {
                                if (stringBuffer.toString().contains("、"))
                                    stringBuffer.append("、" + qualification[i]);
                                else if (!flag) {
                                    stringBuffer.append(qualification[i]);
                                    flag = true;
                                } else
                                    stringBuffer.append("、" + qualification[i]);
                            }
                        }
                        mTvQualification.setText(stringBuffer.toString());
                    }
                }catch (JsonParseException e){}

                //教龄
                mTvTeacherYear.setText(dataBean.seniority);
                seniority = dataBean.seniority;

                try{
                    // Teaching style uses the same JSON array format and the same "、" joining as
                    // qualification. An unparsable value leaves mTeaStyle null and the row blank.
                    String[] teachStyle = gson.fromJson("" + dataBean.tecstyle, String[].class);
                    if (teachStyle != null) {
                        mTeaStyle = new TeacherMsgBean.TeachStyleMsg();
                        mTeaStyle.setmTeachStyler(teachStyle);
                        StringBuffer stringBuffer = new StringBuffer();
                        boolean flag = false;//判断是否是第一次添加文案
                        for (int i = 0; i < teachStyle.length; i++) {
                            if (!StringUtils.isEmptyString(teachStyle[i])) {
                                if (stringBuffer.toString().contains("、")) {
                                    stringBuffer.append("、" + teachStyle[i]);
                                } else if (!flag) {
                                    stringBuffer.append(teachStyle[i]);
                                    flag = true;
                                } else
                                    stringBuffer.append("、" + teachStyle[i]);
                            }

                        }
                        mTvTeachingStyle.setText(stringBuffer.toString());
                    }
                }catch (JsonParseException e){}


                // tecschool is a JSON object holding school and major; it is only parsed when
                // non-empty, and unlike the two arrays above it is not wrapped in a try block.
                if(!TextUtils.isEmpty(dataBean.tecschool)) {
                    TeacherMsgBean.GratituteTeachMsg gratituteTeachMsg = gson.fromJson(dataBean.tecschool,
                            TeacherMsgBean.GratituteTeachMsg.class);
                    if (gratituteTeachMsg != null) {
                        mEtSchool.setText(gratituteTeachMsg.getmGratitute());
                        mEtSchool.setSelection(mEtSchool.getText().toString().length());
                        mEtMayjor.setText(gratituteTeachMsg.getmMajor());
                        mEtMayjor.setSelection(mEtMayjor.getText().toString().length());
                    }
                }

                // Re-evaluates the save button now that name, phone, label and role have been
                // loaded.
                judgeSave();
            }

        }
    }


    /**
     * Sets the title, applies role-based locks in edit mode, caps input lengths and attaches the
     * label watcher. It runs after initData because it reads inviteflg and mUid, which are set
     * there.
     */
    private void initView() {
        if (isEdit()) {
            mTvTitle.setText("编辑资料");
            // Users who are neither a plain teacher nor a class head can edit everything except
            // the phone, which stays tappable only for inviteflg "00". Plain teachers and class
            // heads lose photo, name, phone, label, role and number editing.
            if (!UserRepository.getInstance().isOnlyTeacher() &&
                    !UserRepository.getInstance().isClassHeaderTeacher()) {// 店长 管理 班主任
                if(!TextUtils.equals(inviteflg, "00")){
                    mRlPhone.setEnabled(false);
                }
            } else {// 老师
                mRlPhoto.setEnabled(false);
                mRlName.setEnabled(false);
                mRlPhone.setEnabled(false);
                mEtLabel.setEnabled(false);
                mRlRole.setEnabled(false);
                mEtNumber.setEnabled(false);
            }
            // Applies in both branches above, so nobody can change the role on their own record.
            if (UserRepository.getInstance().getUid().equals(mUid)) { //查看自己时禁用色修改权限
                mRlRole.setEnabled(false);
            }
        } else {
            mTvTitle.setText("新增导师");
        }
        // In add mode this disables save at once, because name, phone and rid are all still null.
        judgeSave();
        CommonUtil.setMaxInputFilter(this, mEtContent, 50, "不能超过50字");
        CommonUtil.setMaxInputFilter(this, mEtLabel, 6, "不能超过6个字");
        // Label is the only required field typed in place, so its changes must re-run judgeSave.
        // Name, phone and role come back through callbacks that call judgeSave themselves.
        mEtLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeSave();
            }
        });

        mHud = HUDUtils.create(this);
    }

    /**
     * 判断是否可以点击 保存按钮
     */
    private void judgeSave() {
        // Also refreshes mLabel from the editor as a side effect, trimming spaces, so a label of
        // only spaces counts as empty.
        mLabel = mEtLabel.getText().toString().trim();
        //判空
        if (TextUtils.isEmpty(mName) || TextUtils
                .isEmpty(mLabel) || TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(rid)) {
            mTvSave.setEnabled(false);
            mTvSave.setSelected(false);
        } else {
            mTvSave.setEnabled(true);
            mTvSave.setSelected(true);
        }
    }

    //判断是否是编辑状态：新增还是查看
    @Override
    public boolean isEdit() {
        return getIntent().getBooleanExtra("arg_edit_flag", false);
    }

    /**
     * Builds a bottom dialog listing the roles the signed-in user may assign, then maps the tapped
     * position to a role code pair. With role level below 5 it lists two items, with level 5 or 6
     * three, and with level 7 or more all five.
     */
    private void showAuthorityDialog() {
        if (mAuthorityDialog != null && mAuthorityDialog.isShowing()) {
            return;
        }
        mAuthorityDialog = new DropUpShowDialog(this, R.style.transdialog);
        mAuthorityDialog.setTvTitle("教师权限");
        int currentRoleLevel = UserRepository.getInstance().getCurrentRoleLevel();
        List<View> list = new ArrayList<>();
        list.add(DialogUtil.generateMiddleItemView(this, "教师", -1));
        list.add(DialogUtil.generateMiddleItemView(this, "班主任", -1));
        if (currentRoleLevel >= 5) {
            list.add(DialogUtil.generateMiddleItemView(this, "店长助理", -1));
            if(currentRoleLevel > 6) {
                list.add(DialogUtil.generateMiddleItemView(this, "店长", -1));
                if (currentRoleLevel >= 7) {
                    list.add(DialogUtil.generateMiddleItemView(this, "超级管理员", -1));
                }
            }
        }

        mAuthorityDialog.addViews(list);
        mAuthorityDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Positions follow the order items were added. Because items are only appended in
                // that order, a shorter list simply never produces positions 3 or 4. For example,
                // tapping position 2 sets rid "05" and ridchildren "06".
                switch (pos) {
                    case 0:
                        mTvRole.setText("教师");
                        rid = "03";
                        ridchildren = "";
                        break;
                    case 1:
                        mTvRole.setText("班主任");
                        rid = "03";
                        ridchildren = "03";
                        break;
                    case 2:
                        mTvRole.setText("店长助理");
                        rid = "05";
                        ridchildren = "06";
                        break;
                    case 3:
                        mTvRole.setText("店长");
                        rid = "05";
                        ridchildren = "07";
                        break;
                    case 4:
                        mTvRole.setText("超级管理员");
                        rid = "05";
                        ridchildren = "08";
                        break;
                }
                judgeSave();
                mAuthorityDialog.dismiss();
            }
        });

        mAuthorityDialog.show();
    }

    /**
     * Opens a date picker seeded with the current birthday text. The result is joined with hyphens
     * after each part passes through StringUtils.handleZero.
     */
    private void showBirthdayDialog() {
        DialogUtil.showYMDDialog(this,mTvBirthday.getText().toString(),
                new DialogUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] ymd) {
                        mTvBirthday.setText(StringUtils.handleZero(ymd[0]) + "-" + StringUtils.handleZero(ymd[1]) + "-" + StringUtils.handleZero(ymd[2]));
                        // getAge returns this value, so it stays null in edit mode until a date is
                        // picked, even when a birthday was loaded into the view.
                        mAge = mTvBirthday.getText().toString();
                    }
                });
    }

    /**
     * Offers two gender options. The initial selection is 0 when the view is empty, otherwise the
     * option's index; text that matches no option gives indexOf's -1.
     */
    private void showGenderDialog() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(TextUtils.isEmpty(mTvGender.getText()) ? 0 : list.indexOf(mTvGender.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvGender.setText(data);
                        // Stores the code from CommonUtil.getGender rather than the shown text;
                        // getSex returns this code.
                        mSex = CommonUtil.getGender(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    /**
     * Opens the 1 to 60 years picker on the current seniority. A value of "5" selects index 4,
     * while null, non-numeric or "0" values fall back to index 0.
     */
    private void showTeacherYear() {
        int seniorityInt = 0;
        try{
            // A NumberFormatException, including from a null seniority, leaves seniorityInt at 0.
            seniorityInt = Integer.parseInt(seniority)-1;
        }catch (NumberFormatException e){

        }
        if(seniorityInt < 0) seniorityInt = 0;
        new DataPickerDialog.Builder(this)
                .setData(mTeaYearList)
                .setSelection(seniorityInt)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        seniority = data;
                        mTvTeacherYear.setText("" + seniority);
                        mCommitBean.setSeniority(seniority);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    /**
     * Starts this screen in edit mode for a result. The add screen is opened without
     * arg_edit_flag, so isEdit then reads false.
     */
    public static void startEditTeacherInfoActivity(Activity activity, TeacherData.DataBean teacherDataBean
            , int requestCode) {
        Intent intent = new Intent(activity,AddTeacherActivity.class);
        intent.putExtra("arg_data", teacherDataBean);
        intent.putExtra("arg_edit_flag", true);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Single ButterKnife click handler for every tappable row. The bundle is only filled and used
     * by the qualification and teaching-style branches.
     */
    @OnClick({R.id.tv_save,R.id.iv_finish,R.id.rl_photo,R.id.rl_name,R.id.rl_phone
            ,R.id.rl_role,R.id.tv_more_class_info,R.id.rl_gender,R.id.rl_birthday,R.id.rl_qualification
            ,R.id.rl_teacher_year,R.id.rl_teaching_style})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_save:
                // Refreshes the cached label from the editor just before the presenter commits.
                judgeSave();
                //点击保存
                presenter.commit(true);
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_photo:{
                // A default avatar leads to taking a new face photo with a check. Once the check
                // succeeds, the local file is shown and kept for getFaceUrl. Otherwise the
                // existing avatar opens in AvatarBrowserActivity.
                if(CommonUtil.isDefaultAvatar(mUrl)) {
                    this.takePhoto(Flag.TEACHER_CHECK, mUid, new ResultListener() {
                        @Override
                        public void onCheckSuccess(String filePath) {
                            mLocalPicUrl = filePath;
                            PicassoUtil.showImage(AddTeacherActivity.this, mLocalPicUrl, mIvPhoto);
                        }

                        @Override
                        public void onCheckAndUpdateSuccess(String newPicUrl) {}

                        @Override
                        public void onFail(String des) {
                            ToastUtil.toastCenter(AddTeacherActivity.this, des);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }else{
                    AvatarBrowserActivity.start(this,"TEACHER", mUid, mUrl);
                }
                break;
            }
            case R.id.rl_name:
                // Both rows open the same editor with mode 0 for name or 1 for phone, and both
                // results are handled alike in onActivityResult.
                SetTeaNameAndPhoneActivity.startSetPhoneOrNameActivity(this,mName,mRemarkName,mPhone,0,getUid(), SET_NAME_CODE);
                break;
            case R.id.rl_phone:
                SetTeaNameAndPhoneActivity.startSetPhoneOrNameActivity(this,mName,mRemarkName,mPhone,1,getUid(), SET_PHONE_CODE);
                break;
            case R.id.rl_role:
                showAuthorityDialog();
                break;
            case R.id.tv_more_class_info:
                // Reveals the optional section and hides its trigger, so it can only be expanded
                // once per screen.
                mLlMoreInfo.setVisibility(View.VISIBLE);
                mTvMoreClassInfo.setVisibility(View.GONE);
                break;
            case R.id.rl_gender://性别
                showGenderDialog();
                break;

            case R.id.rl_birthday://出生日期
                showBirthdayDialog();
                break;

            case R.id.rl_qualification://资质证明
                bundle.putSerializable("TEACHER_QUALIFICATION_PROVE", mTeaQualificationMsg);
                startInfoActivity(6, bundle);
                break;

            case R.id.rl_teaching_style://教学风格
                bundle.putSerializable("TEACHER_TEACHSTYLE", mTeaStyle);
                startInfoActivity(1, bundle);
                break;

            case R.id.rl_teacher_year:
                showTeacherYear();
                break;
        }

    }
    /**
     * Opens TeacherInfoActivity for a result; the request code is 6 for qualification or 1 for
     * teaching style, and the current selection travels in the bundle.
     */
    private void startInfoActivity(int requestCode, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(AddTeacherActivity.this, TeacherInfoActivity.class);
        intent.setFlags(requestCode);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves every field unchanged and skips the trailing judgeSave.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode){
            case SET_NAME_CODE:
            case SET_PHONE_CODE:
                if(resultCode == Activity.RESULT_OK){
                    // The name editor returns name, phone and remark together, so all three are
                    // refreshed whichever row was tapped.
                    mName = data.getStringExtra("teacher_name");
                    mPhone = data.getStringExtra("teacher_phone");
                    mRemarkName = data.getStringExtra("arg_remark_name");
                    mTvName.setText(mName);
                    mTvPhone.setText(mPhone);
                    if (TextUtils.isEmpty(mRemarkName)) {
                        mTvName.setText(mName);
                    } else {
                        mTvName.setText(mName + "（" + mRemarkName + "）");
                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    // A null result clears both the stored style and the shown text, so
                    // getTeacheStyle then returns null.
                    mTeaStyle = (TeacherMsgBean.TeachStyleMsg) data.getSerializableExtra("TeacherStyle");
                    if(mTeaStyle != null)
                        mTvTeachingStyle.setText(mTeaStyle.toString().trim());
                    else
                        mTvTeachingStyle.setText("");
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    mTeaQualificationMsg = (TeacherMsgBean.TeachQualificationMsg) data.getSerializableExtra("TeacherQualification");
                    if(mTeaQualificationMsg != null)
                        mTvQualification.setText(mTeaQualificationMsg.toString().trim());
                    else
                        mTvQualification.setText("");

                }
                break;
        }
        // Name or phone may have become empty or filled, so the save button is re-checked.
        judgeSave();
    }

    /**
     * Lists the views this screen hands to the base activity's view-filter hook.
     */
    @Override
    public View[] filterViewByIds() {
        return new View[]{mEtContent};
    }

    /**
     * Lists the editor IDs this screen hands to the base activity's soft-keyboard hook.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content,R.id.et_number,R.id.et_label};
    }


    /**
     * Order matters here: the layout must be set before ButterKnife binds it, and binding must
     * come before initData and initView, which touch the bound views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_center_add_teacher);
        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            View decorView = window.getDecorView();
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public String getRemark() {
        return mRemarkName;
    }

    @Override
    public String getFaceUrl() {
        return mLocalPicUrl;
    }

    @Override
    public String getSex() {
        return mSex;
    }

    @Override
    public String getAge() {
        return mAge;
    }

    @Override
    public String getRid() {
        return rid;
    }

    @Override
    public String getRidChildren() {
        return ridchildren;
    }

    @Override
    public String getOldRid() {
        return oldRid;
    }

    @Override
    public String getOldRidchildren() {
        return oldRidChildren;
    }

    @Override
    public String getClaid() {
        return null;
    }

    @Override
    public String getClassName() {
        return null;
    }

    /**
     * Reads the number editor live, trimmed, rather than a cached field.
     */
    @Override
    public String getClassNo(){
        return mEtNumber.getText().toString().trim();
    }

    @Override
    public String getTeaClaids() {
        return teaClaids;
    }

    @Override
    public String getInviteFlag() {
        return inviteflg;
    }

    @Override
    public String getUid() {
        return mUid;
    }

    @Override
    public String getIntro() {
        return mEtContent.getText().toString().trim();
    }

    /**
     * Reports success with a toast worded for edit or add, then returns the result and closes. The
     * teacher_name extra is the shown text, so it carries any remark suffix in parentheses.
     */
    @Override
    public void addTeaSucess(String uid) {
        if(isEdit()){
            ToastUtil.toastCenter(this,"编辑成功");
        }else {
            ToastUtil.toastCenter(this,"新增成功");
        }
        Intent intent = new Intent();
        intent.putExtra("teacher_name", mTvName.getText().toString());
        intent.putExtra("teacher_phone", mTvPhone.getText().toString());
        intent.putExtra("arg_uid", uid);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void addTeaFailed(String des) {
        ToastUtil.toastCenter(this, des);
    }

    /**
     * Serializes the qualification array back to the same JSON array format initData parses; null
     * when nothing was loaded or chosen.
     */
    @Override
    public String getQualification() {
        if(mTeaQualificationMsg != null)
            return new Gson().toJson(mTeaQualificationMsg.getmTeachQualification());
        else return null;
    }

    @Override
    public String getTeacheStyle() {
        if(mTeaStyle != null)
            return new Gson().toJson(mTeaStyle.getmTeachStyle());
        else return null;
    }

    /**
     * Returns null when both school and major are blank; otherwise both go into one JSON object,
     * so an empty major is still sent if school is set.
     */
    @Override
    public String getTecschool() {
        if (TextUtils.isEmpty(mEtMayjor.getText().toString().trim()) && TextUtils
                .isEmpty(mEtSchool.getText().toString().trim())) {
            return null;
        }
        TeacherMsgBean.GratituteTeachMsg gratituteTeachMsg = new TeacherMsgBean.GratituteTeachMsg();
        gratituteTeachMsg.setmMajor(mEtMayjor.getText().toString().trim());
        gratituteTeachMsg.setmGratitute(mEtSchool.getText().toString().trim());

        return new Gson().toJson(gratituteTeachMsg);
    }

    @Override
    public String getGroupId() {
        return null;
    }

    /**
     * The label editor's trimmed text is what is reported as the job.
     */
    @Override
    public String getJob() {
        return mEtLabel.getText().toString().trim();
    }

    @Override
    public String getSeniority() {
        return seniority;
    }

    /**
     * mHud is created in initView, so these callbacks rely on onCreate having finished.
     */
    @Override
    public void onProgressShow() {
        mHud.show();
    }

    @Override
    public void onProgressDismiss() {
        mHud.dismiss();
    }

    /**
     * EventBus handler: only a face-photo update event is acted on. It replaces mUrl and reloads
     * the avatar, which also changes what tapping the photo does next.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event instanceof UpdateFacePhotoSuccessEvent) {
            mUrl = ((UpdateFacePhotoSuccessEvent) event).imageFilePath;

            PicassoUtil.showImage(AddTeacherActivity.this, mUrl, mIvPhoto);
        }
    }
}
