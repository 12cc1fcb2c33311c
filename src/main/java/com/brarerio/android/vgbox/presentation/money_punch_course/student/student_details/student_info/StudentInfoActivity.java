/*
 * Shows one student's profile and family members, lets the user edit single fields, manage the
 * student's or a parent's face photo, invite parents, and delete or remove the student or a
 * parent. onCreate reads the ids from the intent and asks the presenter for the student; the
 * presenter answers through the view callbacks, such as onSuccessInfo, onSuccessFamily and the
 * delete results. Inline edits such as gender, grade and birthday change dataBean and push the
 * whole record through the model's save. Other edits open separate screens, and the page reloads
 * on their result or on refresh events. dataBean and selectPosition are the shared state that the
 * click handlers and async callbacks read.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.face_photo.TakeFacePhotoActivity;
import com.brarerio.android.vgbox.activity.face_photo.invite_face.InviteFaceViewModel;
import com.brarerio.android.vgbox.activity.photo_browser.AvatarBrowserActivity;
import com.brarerio.android.vgbox.bean.SendInviteFaceBean;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AddStudentFamilySuccessEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.SaveStudentInfoSuccessEvent;
import com.brarerio.android.vgbox.event.UpdateFacePhotoSuccessEvent;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name.SetNameActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_phone.SetPhoneActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info_edit.StudentInfoEditActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info_edit.StudentInfoEditModel;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StudentInfoActivity extends TakeFacePhotoActivity implements StudentInfoContract.View {

    /**
     * Shown in onCreate as a loading placeholder and hidden by setDataSatus after the first
     * successful load or a delete result.
     */
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Opens the delete/remove menu; it and the add-family button are visible only when
     * UserRepository reports isOverClassHeaderTeacher.
     */
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.iv_student_info_photo)
    ImageView ivPhoto;

    @BindView(R.id.tv_student_info_name)
    TextView tvName;
    @BindView(R.id.tv_student_info_phone)
    TextView tvPhone;
    @BindView(R.id.tv_student_info_gender)
    TextView tvGender;
    @BindView(R.id.tv_student_info_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_student_info_number)
    TextView tvNumber;
    @BindView(R.id.tv_student_info_grade)
    TextView tvGrade;
    @BindView(R.id.tv_student_info_school)
    TextView tvSchool;
    @BindView(R.id.tv_student_info_address)
    TextView tvAddress;
    @BindView(R.id.tv_student_info_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_student_info_character)
    TextView tvCharacter;
    @BindView(R.id.tv_student_info_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_student_info_expectation)
    TextView tvExpectation;
    @BindView(R.id.tv_student_info_family_num)
    TextView tvFamilyNum;
    @BindView(R.id.tv_student_info_family_add)
    TextView tvFamilyAdd;
    @BindView(R.id.tv_student_info_remarks)
    TextView tvRemarks;

    @BindView(R.id.rv_student_info_family)
    RecyclerView rvFamily;

    private KProgressHUD mHud;

    private StudentInfoContract.Presenter presenter;
    private StudentInfoEditModel model;

    private ShareHelper shareHelper;
    private InviteFaceViewModel inviteFaceViewModel;

    /**
     * Both ids are read from the intent and passed unchanged to every presenter call; mSystid also
     * keys the student's face photo and avatar browser.
     */
    private String mStid;
    private String mSystid;

    private FamilyAdapter mFamilyAdapter;
    private List<StudentInfoBean.FalistBean> mFamilyList;

    /**
     * When this equals "00", or isNeedDelete is true, the menu deletes the student outright;
     * otherwise it removes the student from the class given by mClaid.
     */
    private String mComeFrom;
    private String mClaid;

    //学员是否可以被删除
    private boolean isNeedDelete;

    /**
     * The loaded student record, null until onSuccessInfo runs; inline editors mutate it in place
     * and save() sends the whole object.
     */
    private StudentInfoBean.StuInfoBean dataBean;
    private DialogMultiSelect dialogMultiSelect;
    private DialogMultiSelect familyEditDialog;

    /**
     * Index into mFamilyList of the last clicked or long-clicked parent; showDeleteDialog and
     * onSuccessDeleteFamily read it later, so it must still match the list when the delete result
     * arrives.
     */
    private int selectPosition;

    /**
     * The only request code onActivityResult acts on; any other code is ignored.
     */
    private final static int EDIT_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before use, initData creates the presenter,
        // initView creates mFamilyAdapter, which initListener then attaches to, and only then is
        // the first load started.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        unbinder = ButterKnife.bind(this);

        mLlRefresh.setVisibility(View.VISIBLE);

        getIntentData();
        initData();
        initView();
        initListener();
        presenter.getStudentInfo(mComeFrom, mSystid, mStid);
    }


    /**
     * Missing string extras come back null and are passed as is to the presenter; need_delete
     * defaults to false.
     */
    private void getIntentData() {
        Intent it = getIntent();
        mComeFrom = it.getStringExtra("come_from");
        mSystid = it.getStringExtra("systid");
        mStid = it.getStringExtra("stid");
        mClaid = it.getStringExtra("arg_claid");
        isNeedDelete = it.getBooleanExtra("need_delete", false);
    }

    private void initData() {
        mHud = HUDUtils.create(this);
        presenter = new StudentInfoPresenter(this, this);
        model = new StudentInfoEditModel();
        shareHelper = new ShareHelper(this);
    }

    private void initView() {
        // Grants the add-parent and more-menu controls by role; the phone row checks the same role
        // again when clicked.
        mTvTitle.setText("学员资料");

        if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
            mIvMore.setVisibility(View.VISIBLE);
            tvFamilyAdd.setVisibility(View.VISIBLE);
        } else {
            mIvMore.setVisibility(View.GONE);
            tvFamilyAdd.setVisibility(View.GONE);
        }

        // The adapter keeps this same list instance, so later updates mutate it in place rather
        // than replacing it.
        mFamilyList = new ArrayList<>();
        mFamilyAdapter = new FamilyAdapter(mFamilyList);
        rvFamily.setAdapter(mFamilyAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFamily.setLayoutManager(layoutManager);
    }

    private void initListener() {
        mFamilyAdapter.setOnClickListener(new FamilyAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // A parent with a real avatar opens the avatar browser; one with the default
                // avatar gets the take-photo or invite dialog instead.
                selectPosition = position;
                StudentInfoBean.FalistBean currentFamily = mFamilyList.get(selectPosition);
                if (!CommonUtil.isDefaultAvatar(currentFamily.picurl)) {
                    AvatarBrowserActivity.start(StudentInfoActivity.this, "FAMILY", currentFamily.uid, currentFamily.picurl);
                } else {
                    showFamilyTakePhotoDialog(currentFamily);
                }
            }

            @Override
            public void onLongClick(int position) {
                // Long press records the position before the menu opens, since the delete
                // callbacks read selectPosition rather than taking a position argument.
                selectPosition = position;
                showFamilyEditDialog();
            }
        });

        // The view model is scoped to this activity; its LiveData delivers both WeChat and SMS
        // invite results to handleInviteResult while the activity is at least started.
        inviteFaceViewModel = ViewModelProviders.of(this).get(InviteFaceViewModel.class);
        inviteFaceViewModel.getLiveData().observe(this, result -> handleInviteResult(result));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit screen marks this activity's own result as OK so its caller can see
        // that data changed, then reloads with the HUD showing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_CODE:
                    setResult(RESULT_OK);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getStudentInfo(mComeFrom, mSystid, mStid);
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.iv_finish, R.id.iv_more, R.id.tv_student_info_family_add, R.id.iv_student_info_photo,
            R.id.ll_student_info_name, R.id.ll_student_info_gender, R.id.ll_student_info_birthday, R.id.ll_student_info_number,
            R.id.ll_student_info_grade, R.id.ll_student_info_school, R.id.ll_student_info_address, R.id.ll_student_info_hobby,
            R.id.ll_student_info_character, R.id.ll_student_info_evaluate, R.id.ll_student_info_expectation, R.id.ll_student_info_phone,
            R.id.ll_student_info_remarks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            // Most branches below read dataBean, which is set only once onSuccessInfo has
            // delivered the student.
            case R.id.iv_student_info_photo: {
                // With the default avatar the superclass photo flow captures and checks a new face
                // for mSystid; otherwise the existing photo is shown in the avatar browser.
                if (CommonUtil.isDefaultAvatar(dataBean.picurl)) {
                    takePhoto(Flag.STUDENT_CHECK_UPDATE, mSystid, new ResultListener() {
                        @Override
                        public void onCheckSuccess(String status) {
                        }

                        @Override
                        public void onCheckAndUpdateSuccess(String status) {
                            ToastUtil.toastCenter(StudentInfoActivity.this, "修改成功");
                        }

                        @Override
                        public void onFail(String msg) {
                            ToastUtil.toastCenter(StudentInfoActivity.this, "修改失败：\n" + msg);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    AvatarBrowserActivity.start(this, "STUDENT", mSystid, dataBean.picurl);
                }
                break;
            }
            case R.id.ll_student_info_name:
                SetNameActivity.start(this, dataBean);
                break;
            case R.id.ll_student_info_gender:
                showGenderDialog();
                break;
            case R.id.ll_student_info_birthday:
                showBirthdayDialog();
                break;
            case R.id.ll_student_info_number:
                StudentInfoEditActivity.start(this, StudentInfoEditActivity.Item.Number, dataBean);
                break;
            case R.id.ll_student_info_grade:
                showGradePickerDialog();
                break;
            case R.id.ll_student_info_school:
                StudentInfoEditActivity.start(this, StudentInfoEditActivity.Item.School, dataBean);
                break;
            case R.id.ll_student_info_address:
                StudentInfoEditActivity.start(this, StudentInfoEditActivity.Item.Address, dataBean);
                break;
            case R.id.ll_student_info_hobby:
                StudentInfoEditActivity.start(this, StudentInfoEditActivity.Item.Hobby, dataBean);
                break;
            case R.id.ll_student_info_character:
                StudentInfoEditActivity.start(this, StudentInfoEditActivity.Item.Character, dataBean);
                break;
            case R.id.ll_student_info_evaluate:
                StudentInfoEditActivity.start(this, StudentInfoEditActivity.Item.Evaluate, dataBean);
                break;
            case R.id.ll_student_info_expectation:
                StudentInfoEditActivity.start(this, StudentInfoEditActivity.Item.Expectation, dataBean);
                break;
            case R.id.ll_student_info_phone:
                // A phone number that is already set cannot be edited here; an empty one can be
                // set only by a user with the head-teacher role, and is saved directly by
                // SetPhoneActivity.
                if (!TextUtils.isEmpty(dataBean.phone)) {
                    return;
                }
                if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
                    SetPhoneActivity.start(this, SetPhoneActivity.Type.SetPhoneAndSaveDirectly, dataBean);
                }
                break;
            case R.id.tv_student_info_family_add:
                SetPhoneActivity.start(this, SetPhoneActivity.Type.AddFamily, dataBean);
                break;
            case R.id.ll_student_info_remarks:
                StudentInfoEditActivity.start(this, StudentInfoEditActivity.Item.Remarks, dataBean);
                break;
            default:
                break;
        }
    }

    private void showMoreDialog() {
        // The menu has a single entry, so position 0 is the only case handled; its label matches
        // the delete-versus-remove rule used in showDeleteDialog.
        String[] optionArray =
                {(TextUtils.equals("00", mComeFrom) || isNeedDelete) ? "删除学员" : "移除学员"};

        int[] colorsArray = new int[]{R.color.weilai_color_116};
        dialogMultiSelect = new DialogMultiSelect(StudentInfoActivity.this, optionArray, colorsArray, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                switch (position) {
                    case 0:
                        showDeleteDialog("01");
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * type "00" targets the parent at selectPosition and "01" targets the student. For example,
     * with mComeFrom "00" and type "01", the text uses the delete wording for the student and the
     * confirm button reads as delete.
     */
    private void showDeleteDialog(final String type) {
        DialogUtil.showCommonHintDialog(StudentInfoActivity.this, "提示",
                "您确定要" + ((!TextUtils.equals("00", mComeFrom) && !isNeedDelete) ? "移除该" : "删除该")
                        + (TextUtils.equals(type, "00") ? "学员家长" : "学员")
                        + "吗？",
                "取消", (TextUtils.equals("00", mComeFrom) || isNeedDelete) ? "确定删除" : "确定移除",
                new int[]{0, 0, 0, R.color.weilai_color_112},
                new DialogUtil.CommonHintCallBack() {

                    @Override
                    public void onRightClick() {

                        mHud.setLabel("正在删除");
                        mHud.show();
                        // For a parent, the phone and uid are taken from mFamilyList at
                        // selectPosition when the user confirms, not when the dialog opened.
                        if (TextUtils.equals(type, "00")) {
                            presenter.deleteStudentFamily(mComeFrom, mSystid, mStid,
                                    mFamilyList.get(selectPosition).phone,
                                    mFamilyList.get(selectPosition).uid);
                        } else if (TextUtils.equals(type, "01")) {
                            // Delete uses the student ids; remove uses mClaid from the intent
                            // together with mStid.
                            if (TextUtils.equals("00", mComeFrom)|| isNeedDelete){
                                presenter.deleteStudent(mSystid, mStid);
                            }else {
                                presenter.removeStuFromClass(mClaid, mStid);
                            }

                        }

                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
    }

    private void showFamilyEditDialog() {
        String[] optionArray = new String[]{"删除"};

        int[] colorsArray = new int[]{R.color.weilai_color_116};
        // Built once and reused, so its options and listener stay fixed for the activity's life;
        // which parent is affected comes only from selectPosition.
        if (familyEditDialog == null) {
            familyEditDialog = new DialogMultiSelect(this, optionArray, colorsArray, true,
                    (parent, itemView, position, id) -> onFamilyEditItemClick(parent, itemView, position, id));
            familyEditDialog.setFormat(1);
        }
        familyEditDialog.show();
    }

    private void onFamilyEditItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        switch (position) {
            case 0:
                showDeleteDialog("00");
                break;
            default:
                break;
        }
        familyEditDialog.dismiss();
    }

    /**
     * Any one of the three success events reloads the whole student and family from the presenter;
     * other BaseEvent types are ignored.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        //需要刷新
        if (event instanceof UpdateFacePhotoSuccessEvent
                || event instanceof SaveStudentInfoSuccessEvent
                || event instanceof AddStudentFamilySuccessEvent) {
            refresh();
        }
    }

    private void showGradePickerDialog() {
        // 16 entries, where index 0 means no grade. With an empty grade the picker starts at
        // data.size() / 2, which is index 8.
        List<String> data = new ArrayList<>();
        data.add("不选择");
        data.add("小班");
        data.add("中班");
        data.add("大班");
        data.add("一年级");
        data.add("二年级");
        data.add("三年级");
        data.add("四年级");
        data.add("五年级");
        data.add("六年级");
        data.add("初一");
        data.add("初二");
        data.add("初三");
        data.add("高一");
        data.add("高二");
        data.add("高三");
        DataPickerDialog datePickerDialog = new DataPickerDialog.Builder(this)
                .setData(data)
                .setSelection(TextUtils.isEmpty(tvGrade.getText().toString()) ? (data.size() / 2) :
                        data.indexOf(tvGrade.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int position) {
                        // Choosing the first entry stores an empty grade, which shows the same as
                        // a record that never had one.
                        tvGrade.setText(TextUtils.equals(item, "不选择") ? "" : item);
                        dataBean.grade = tvGrade.getText().toString();
                        save();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        datePickerDialog.show();
    }

    private void showGenderDialog() {
        List<String> data = new ArrayList<>();
        data.add("男");
        data.add("女");
        // An empty gender label starts the picker on index 0; the label is stored in the record
        // through CommonUtil.getGender.
        DataPickerDialog datePickerDialog = new DataPickerDialog.Builder(this)
                .setData(data)
                .setSelection(TextUtils.isEmpty(tvGender.getText()) ? 0 : data.indexOf(tvGender.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int position) {
                        tvGender.setText(item);
                        dataBean.sex = CommonUtil.getGender(item);
                        save();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        datePickerDialog.show();
    }

    private void showBirthdayDialog() {
        // The current label is passed as the dialog's starting value; the chosen date comes back
        // as an int array.
        DialogUtil.showYMDDialog(this, tvBirthday.getText().toString(), date -> saveBirthday(date));
    }

    /**
     * 保存生日
     */
    private void saveBirthday(int[] date) {
        // Joins the three array values in order with dashes, each through StringUtils.handleZero,
        // and the label text becomes the stored birthday.
        tvBirthday.setText(StringUtils.handleZero(date[0]) + "-"
                + StringUtils.handleZero(date[1]) + "-" + StringUtils.handleZero(date[2]));
        dataBean.birthday = tvBirthday.getText().toString();
        save();
    }

    /**
     * 保存学员资料
     */
    private void save() {
        // The label and dataBean already hold the new value before this call, and neither is
        // rolled back on error; only the toast reports the failure.
        showLoading();
        model.saveStudentInfo(false, dataBean, new CommonCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
                dismissLoading();
                ToastUtil.toastCenter(StudentInfoActivity.this, "保存成功");
            }

            @Override
            public void onError(String errorMsg) {
                dismissLoading();
                ToastUtil.toastCenter(StudentInfoActivity.this, "保存失败：" + errorMsg);
            }
        });
    }

    @Override
    public void onSuccessInfo(StudentInfoBean.StuInfoBean data) {
        // Runs for the first load and for each refresh; replacing dataBean means later inline
        // edits save this fresh copy.
        this.dataBean = data;
        setViewFromData();
        setDataSatus();
    }

    /**
     * 根据数据设置界面
     */
    private void setViewFromData() {
        if (dataBean == null) {
            return;
        }
        PicassoUtil.showImage(this, dataBean.picurl, ivPhoto);
        // The note name is added in parentheses only when present; a phone is shown through
        // getDifferentPhoneShow with a suffix marking it as the student's own.
        tvName.setText(dataBean.stname + (TextUtils.isEmpty(dataBean.notename) ? "" : "(" + dataBean.notename + ")"));
        tvPhone.setText(TextUtils.isEmpty(dataBean.phone) ? "" :
                (CommonUtil.getDifferentPhoneShow(dataBean.phone) + "/本人"));
        // Any sex value other than Constants.SEX_WOMAN, including null, is shown with the male
        // label.
        tvGender.setText(TextUtils.equals(dataBean.sex, Constants.SEX_WOMAN) ? "女" : "男");
        tvBirthday.setText(dataBean.birthday);
        tvNumber.setText(dataBean.stcode);
        tvGrade.setText(dataBean.grade);
        tvSchool.setText(dataBean.school);
        tvAddress.setText(dataBean.address);
        tvHobby.setText(dataBean.hobby);
        tvCharacter.setText(dataBean.traits);
        tvEvaluate.setText(dataBean.evaluation);
        tvExpectation.setText(dataBean.expect);
        tvRemarks.setText(dataBean.backup);
    }

    /**
     * Shared tail of every finished request: hides the placeholder and dismisses the HUD if it is
     * showing.
     */
    private void setDataSatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    public void refresh() {
        mHud.setLabel("正在加载");
        mHud.show();
        presenter.getStudentInfo(mComeFrom, mSystid, mStid);
    }

    @Override
    public void onFail(String content) {
        // Load and action failures both end here; the placeholder stays visible if the first load
        // failed.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, content);
    }

    @Override
    public void onSuccessDeleteStudent() {
        setDataSatus();

        ToastUtil.toastCenter(this, TextUtils.equals("00", mComeFrom) ? "删除成功" : "移除成功");


        // The caller receives RESULT_OK with delete_flg "00" so it can tell a deletion from an
        // edit result.
        Intent intent = new Intent();
        intent.putExtra("delete_flg", "00");

        setResult(RESULT_OK, intent);

        this.finish();
    }

    @Override
    public void onFailDeleteStudent(String msg) {
        ToastUtil.toastCenter(this, msg);
        setDataSatus();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onSuccessFamily(List<StudentInfoBean.FalistBean> familys, String phone) {
        // Filled in place so the adapter's shared list reference stays valid; the phone is handed
        // to the adapter separately, and the header shows the count.
        mFamilyList.clear();
        mFamilyList.addAll(familys);
        mFamilyAdapter.notifyDataSetChanged();
        mFamilyAdapter.setPhone(phone);

        tvFamilyNum.setText("学员家长·" + familys.size());
    }

    @Override
    public void onSuccessDeleteFamily() {
        ToastUtil.toastCenter(this, "删除成功");
        // The parent is removed locally at selectPosition instead of reloading, so the list,
        // adapter and count stay in step without a new request.
        mFamilyList.remove(selectPosition);
        mFamilyAdapter.notifyDataSetChanged();
        tvFamilyNum.setText("学员家长·" + mFamilyList.size());
        setDataSatus();
    }

    @Override
    public void onFailDeleteFamily(String msg) {
        ToastUtil.toastCenter(this, msg);
        setDataSatus();
    }

    /**
     * 为家长拍摄人脸照片或邀请家长上传
     */
    private void showFamilyTakePhotoDialog(StudentInfoBean.FalistBean currentFamily) {

        // Only onCheckAndUpdateSuccess, onFail and onInviteClick react; a check alone or a cancel
        // shows nothing.
        InviteResultListener resultListener = new InviteResultListener() {
            @Override
            public void onCheckSuccess(String status) {
            }

            @Override
            public void onCheckAndUpdateSuccess(String status) {
                ToastUtil.toastCenter(StudentInfoActivity.this, "设置成功");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.toastCenter(StudentInfoActivity.this, "修改失败：\n" + msg);
            }

            @Override
            public void onInviteClick() {
                // The invite name is built from the student's name, and inviting is refused if the
                // parent has no phone; the message text is only shown in the SMS confirmation
                // dialog.
                String name = dataBean.stname + "的家长";
                String phone = currentFamily.phone;

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.toastCenter(StudentInfoActivity.this, "暂无电话信息，无法邀请");
                    return;
                }

                String message = name + "， " + phone;

                DialogUtil.showInviteFaceDialog(StudentInfoActivity.this, type ->
                        onInviteTypeSelected(currentFamily, phone, name, message, type));
            }
        };

        // The superclass decides whether to capture a photo or call onInviteClick, using the
        // parent's uid as the face owner.
        inviteOrTakePhoto(Flag.FAMILY_CHECK_UPDATE, currentFamily.uid, resultListener);
    }

    /**
     * 邀请类型选择后操作：0 微信邀请，1 短信邀请
     */
    private void onInviteTypeSelected(StudentInfoBean.FalistBean familyBean, String phone, String name, String message,
                                      int type) {
        // WeChat sends at once with the shared ShareHelper; SMS first asks for confirmation with
        // the prepared message. Other type values do nothing.
        switch (type) {
            case 0:
                showLoading();
                inviteFaceViewModel.sendWeixinFamily(shareHelper, familyBean.uid, phone, name);
                break;
            case 1:
                DialogUtil.showSendMessageConfirmDialog(this, message, () ->
                        sendDuanxinInvite(familyBean, phone, name));
                break;
            default:
                break;
        }
    }

    private void sendDuanxinInvite(StudentInfoBean.FalistBean familyBean, String phone, String name) {
        // The loading shown here is dismissed in handleInviteResult when the view model posts a
        // result.
        showLoading();
        inviteFaceViewModel.sendDuanxinFamily(familyBean.uid, phone, name);
    }

    private void handleInviteResult(BaseResult<SendInviteFaceBean> result) {
        // Loading is dismissed before the null check so a null result cannot leave it showing.
        dismissLoading();
        if (result == null) {
            return;
        }

        if (result.isSuccess) {
            // Successful WeChat invites and successful non-parent SMS invites show nothing extra;
            // only an SMS invite to a parent shows the success dialog.
            if (result.data != null && result.data.isDuanxinInvite()) {
                //短信邀请家长成功后弹窗提示
                if (result.data.isFamily()) {
                    inviteFaceViewModel.showDuanxinSuccessDialog(this);
                }
            }
        } else {
            ToastUtil.toastCenter(this, "发送失败：" + result.message);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including the first after onCreate, so that loading started for
        // a share is dismissed when the user returns from another app.
        if (shareHelper != null) {
            shareHelper.shareOnResumeDismissLoading();
        }
    }
}
