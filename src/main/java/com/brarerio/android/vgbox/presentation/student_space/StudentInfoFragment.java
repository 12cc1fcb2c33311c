/*
 * Shows one student's record for viewing or editing, saves the edits to the server and can delete
 * the student. initViews reads the fragment arguments (class id and name, growth-record flag,
 * serialized student bean), fills the fields, and locks them read-only for users who are not over
 * the class header teacher or who arrive from the growth record. saveStudent validates the input,
 * packParams builds the request map and copies the edited values into bean, and then either upload
 * posts the cropped photo first and hands its URL to commitData, or commitData is called directly.
 * Photos come from TakePhoto, wrapped so its calls pass the permission check in invoke;
 * takeSuccess opens the crop screen, and onActivityResult stores the cropped file in headFile,
 * which decides the save path. kpHud and dataSource are created in initViews, and every network
 * path depends on them.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class StudentInfoFragment extends FragmentBase implements TakePhoto.TakeResultListener, InvokeListener{
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etphonenum;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et_serial_num)
    EditText etSerialNum;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.img_id_photo)
    ImageView imgIdPhoto;
    @BindView(R.id.rl_id_photo)
    RelativeLayout rlIdPhoto;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_bottom_hint)
    TextView tvBottomHint;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_img_hint)
    TextView tvImgHint;
    @BindView(R.id.tv_last_login)
    TextView tvPhone;
    /**
     * Created in initViews; shared by commitData and deleteStudent.
     */
    private ManageDataSource dataSource;
    private Dialog genderPicker, agePicker;
    /**
     * Null until a crop result arrives in onActivityResult; saveStudent uploads the photo only
     * when this is set.
     */
    private File headFile;
    private KProgressHUD kpHud;
    /**
     * birthday keeps the value loaded from the bean, so packParams can tell whether the date was
     * changed and tv_age clicks can seed the date dialog.
     */
    private String className, birthday;
    /**
     * Never null after initViews, because an empty bean replaces a missing argument. packParams
     * and upload write edited values into it, and commitData returns it to the caller.
     */
    private ManageStudentBean.DataBean bean;
    private TakePhotoHelper takePhotoHelper;
    private String TAG = StudentInfoFragment.class.getSimpleName();
    private String classId = "";
    private TakePhoto mTakePhoto;
    /**
     * Held only while a permission request is pending, so onRequestPermissionsResult can resume
     * the photo call that invoke paused.
     */
    private InvokeParam invokeParam;
    //是否从学生管理->成长记录过来
    private boolean isFromGrothRec = false;

    /**
     * Final step of a save. kpHud is dismissed in every callback, so it closes whether the call
     * succeeds, fails or reports an error.
     */
    private void commitData(Map map) {
        dataSource.editStudent(map, new Subscriber<ManageStudentBean>() {
            @Override
            public void onCompleted() {
                kpHud.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                kpHud.dismiss();
                ToastUtil.toastCenter(PreferenceUtil.context, CommonUtil.getNetErrorMessage("StudentInfoFragment", e, "appUpdateClassMembersInfo"));
            }

            @Override
            public void onNext(ManageStudentBean bean) {
                kpHud.dismiss();
                // On success the edit is broadcast as "editStudent", and the bean that packParams
                // (and upload, for picurl) already updated is returned under
                // "arg_edit_student_info" before the activity closes. On failure the server errmsg
                // is shown and the screen stays open.
                if (bean.isSucceed()) {
                    EventBus.getDefault().post(new ClassManageEvent("editStudent"));
                    ToastUtil.toastCenter(PreferenceUtil.context, "编辑成功");
                    Intent data = new Intent();
                    data.putExtra("arg_edit_student_info", StudentInfoFragment.this.bean);
                    getActivity().setResult(Activity.RESULT_OK,data);
                    getActivity().finish();
                } else {
                    ToastUtil.toastCenter(PreferenceUtil.context, bean.errmsg);
                }
            }
        });
    }

    /**
     * Removes the student from the class with request type "02". The student's id, phone and the
     * current class, org and role go with it.
     */
    private void deleteStudent() {
        kpHud.setLabel("正在删除");
        kpHud.show();
        Map map = new HashMap();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("stid", "" + bean.getStid());
        map.put("type", "02");
        map.put("phone", "" + bean.getStphone());
        map.put("claid", classId);
        map.put("orgid", UserRepository.getInstance().currentOrgid());
        // deluid is sent only when the student has a non-empty uid.
        if (!StringUtil.isEmpty(bean.getUid())) {
            map.put("deluid", "" + bean.getUid());
        }
        map.put("rid", UserRepository.getInstance().getRoleid());
        dataSource.deleteMember(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                kpHud.dismiss();
                ToastUtil.toastCenter(PreferenceUtil.context, CommonUtil.getNetErrorMessage("StudentInfoFragment", e, "appDeleteClassStfamily"));
            }

            @Override
            public void onNext(StringResponseData data) {
                kpHud.dismiss();
                // On success other screens are told through a "delStudent" event and the activity
                // closes without setting a result. On failure the fragment stays and shows errmsg.
                if (data.isSucceed()) {
                    ClassManageEvent event = new ClassManageEvent("delStudent");
                    EventBus.getDefault().post(event);
                    ToastUtil.toastCenter(PreferenceUtil.context, "删除成功!");
                    getActivity().finish();
                } else {
                    ToastUtil.toastCenter(PreferenceUtil.context, data.errmsg);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_students;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // getTakePhoto builds mTakePhoto lazily, so this call guarantees mTakePhoto is non-null
        // when its options are set below.
        getTakePhoto().onCreate(savedInstanceState);
        super.initData(savedInstanceState);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        mTakePhoto.setTakePhotoOptions(builder.create());
        takePhotoHelper = new TakePhotoHelper(getActivity(), getTakePhoto(), false);
    }

    /**
     * Builds the edit request (type "00") from the current field text. As a side effect it writes
     * the same values into bean, so commitData can return the edited student.
     */
    private Map<String, String> packParams() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("claid", classId);
        map.put("stid", bean.getStid());
        map.put("type", "00");
        map.put("stname", etName.getText().toString());
        map.put("phone", etphonenum.getText().toString());
        // The gender label is mapped back to a code: "男" gives SEX_MAN, "女" gives SEX_WOMAN, and
        // anything else, such as an unset label, gives an empty sex in both the map and the bean.
        if (tvGender.getText().toString().equals("男")) {
            map.put("sex", Constants.SEX_MAN);
            bean.setSex(Constants.SEX_MAN);
        } else if (tvGender.getText().toString().equals("女")) {
            map.put("sex", Constants.SEX_WOMAN);
            bean.setSex(Constants.SEX_WOMAN);
        } else {
            map.put("sex", "");
            bean.setSex("");
        }
        // birthday always carries the displayed date text, whether or not it changed.
        map.put("birthday", tvAge.getText().toString());
        // birthmsg is sent only when the date differs from the value loaded in initViews. An empty
        // or dash birthday compares as "".
        String oldBirthday = (StringUtils.isEmptyString(birthday) || "-".equals(birthday) || " - ".equals(birthday)) ? "" : birthday;
        if (!TextUtils.equals(oldBirthday, tvAge.getText().toString())) {
            //不同就正常传
            map.put("birthmsg", "00");
        }
        map.put("stcode", etSerialNum.getText().toString());
        map.put("backup", etComment.getText().toString());
        map.put("orgid", UserRepository.getInstance().currentOrgid());
        // The bean is updated even if the request later fails, because this runs before any
        // network call.
        bean.setBirthday(tvAge.getText().toString());
        bean.setStname(etName.getText().toString());
        bean.setStphone(etphonenum.getText().toString());
        bean.setStcode(etSerialNum.getText().toString());
        bean.setBackup(etComment.getText().toString());
        return map;
    }

    /**
     * 上传图片
     *
     * @param dataMap 携带的参数
     */
    private void upload(final Map dataMap) {
        RequestParams params = new RequestParams();
        File[] files = new File[]{headFile};
        try {
            params.put("files", files);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("savetype", "01");
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("comefrom", "01");
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("mldid", "21");
        AsyncRequestClient.post("https://www.portal.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadSuccess(UploadImageBean bean) {
                // The callback can arrive after the user has left. Returning early then keeps
                // getActivity() from being used on a dead or closing screen.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Status 0 means success: the returned URL is stored as picurl in both the request
                // map and the bean, and the save continues in commitData, which dismisses kpHud.
                // Any other status ends the save here.
                if (bean.getStatus() == 0) {
                    dataMap.put("picurl", bean.getUrls());
                    StudentInfoFragment.this.bean.setPicurl(bean.getUrls());
                    commitData(dataMap);
                } else {
                    kpHud.dismiss();
                    ToastUtil.toastCenter(PreferenceUtil.context, "图片上传失败!");
                }
            }

            @Override
            public void onUpLoadFail(String error) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                kpHud.dismiss();
                ToastUtil.toastCenter(PreferenceUtil.context, error);

            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViews() {
        // Limits the name to 10 characters and the comment to 100, and rejects emoji in both.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new EmojiFilter()});
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), new EmojiFilter()});
        kpHud = HUDUtils.create(getActivity());
        dataSource = new ManageDataSource();
        genderPicker = DataPickerDialog.getGenderPickerDialog(getActivity(), 0, tvGender);
        // Arguments must be present, because getArguments() is used without a null check. class_id
        // replaces the "" default.
        classId = getArguments().getString("class_id");
        className = getArguments().getString("class_name");
        isFromGrothRec = getArguments().getBoolean("type_growth_info");
        bean = (ManageStudentBean.DataBean) getArguments().getSerializable("student_bean");
        // With no student_bean argument, an empty bean is used, so the fields below start blank
        // and birthday stays null.
        if (bean == null) {
            bean = new ManageStudentBean.DataBean();
        } else {
            tvClassName.setText(className);
            birthday = bean.getBirthday();
            // Birthday text is shown only when it is neither empty nor "-". Otherwise tvAge keeps
            // its layout text.
            if (!(StringUtils.isEmptyString(birthday) || "-".equals(birthday))) {
                tvAge.setText(birthday);
            }
            PicassoUtil.showImageWithDefault(getActivity(), bean.getPicurl(), imgIdPhoto, R.mipmap.students);
        }
        PicassoUtil.showImageWithDefault(getActivity(), bean.getPicurl(), imgIdPhoto, R.mipmap.students);
        tvClassName.setText(className);
        etName.setText(bean.getStname());
        etName.setSelection(etName.getText().toString().length());
        tvGender.setText(CommonUtil.findSexByValue(bean.getSex()));
        // Teachers see a masked number. For an 11-digit phone such as 13812345678, the pattern
        // keeps the first six digits, replaces the next two with ** and keeps the next three,
        // giving 138123**678.
        if (!("".equals(bean.getStphone())) && bean.getStphone() != null) {
            if (!UserRepository.getInstance().isTeacher()) {
                etphonenum.setText(bean.getStphone());
            } else {
                etphonenum.setText(bean.getStphone().replaceAll("(\\d{6})\\d{2}(\\d{3})", "$1**$2"));
            }
        } else {
            etphonenum.setText("");
        }

        etSerialNum.setText(bean.getStcode());
        etComment.setText(bean.getBackup());
        // The phone stays editable, and takes focus, only when editphoneflg is "1" or no phone is
        // stored. Otherwise it is locked and greyed.
        if (("1").equals(bean.getEditphoneflg()) || StringUtils.isEmptyString(bean.getStphone())) {
            etphonenum.setFocusableInTouchMode(true);
            etphonenum.setFocusable(true);
            etphonenum.requestFocus();
        } else {
            etphonenum.setFocusable(false);
            etphonenum.setFocusableInTouchMode(false);
            etphonenum.setTextColor(getResources().getColor(R.color.weilai_color_104));
            tvPhone.setTextColor(getResources().getColor(R.color.weilai_color_104));
        }

        // Read-only mode applies when the user is not over the class header teacher, or when the
        // screen was opened from the growth record. Every input is locked and greyed, the picker
        // arrows are removed, empty values show "暂无" or " - ", and the photo row, delete button
        // and hints are disabled or hidden.
        if (!(UserRepository.getInstance().isOverClassHeaderTeacher())||isFromGrothRec) {
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etName.setTextColor(getResources().getColor(R.color.weilai_color_104));
            etphonenum.setFocusable(false);
            etphonenum.setFocusableInTouchMode(false);
            etphonenum.setTextColor(getResources().getColor(R.color.weilai_color_104));
            etphonenum.setEnabled(false);
            tvGender.setEnabled(false);
            tvGender.setTextColor(getResources().getColor(R.color.weilai_color_104));
            tvGender.setCompoundDrawables(null, null, null, null);
            if (!"".equals(CommonUtil.findSexByValue(bean.getSex()))) {
                tvGender.setText(CommonUtil.findSexByValue(bean.getSex()));
            } else {
                tvGender.setText("暂无");
            }
            tvAge.setEnabled(false);
            tvAge.setTextColor(getResources().getColor(R.color.weilai_color_104));
            tvAge.setCompoundDrawables(null, null, null, null);
            // A birthday shown as " - " here is the placeholder that packParams and the tv_age
            // click handler treat as an empty date.
            if (!"".equals(bean.getBirthday())) {
                tvAge.setText(bean.getBirthday());
            } else {
                tvAge.setText(" - ");
            }
            etSerialNum.setFocusable(false);
            etSerialNum.setTextColor(getResources().getColor(R.color.weilai_color_104));
            etSerialNum.setFocusableInTouchMode(false);
            if (!"".equals(bean.getStcode())) {
                etSerialNum.setText(bean.getStcode());
            } else {
                etSerialNum.setText("暂无");
            }
            etComment.setFocusable(false);
            etComment.setTextColor(getResources().getColor(R.color.weilai_color_104));
            etComment.setFocusableInTouchMode(false);
            if (!"".equals(bean.getBackup()) && bean.getBackup() != null) {
                etComment.setText(bean.getBackup());
            } else {
                etComment.setText("暂无");
            }
            rlIdPhoto.setEnabled(false);
            tvImgHint.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvBottomHint.setVisibility(View.GONE);
            tvPhone.setTextColor(getResources().getColor(R.color.weilai_color_101));
        }
    }

    /**
     * The TakePhoto object is created once and wrapped by TakePhotoInvocationHandler, so calls
     * through it first pass through invoke below for the permission check.
     */
    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new com.common.android.applib.components.util.TakePhotoImpl(this, this));
        }
        return mTakePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets every result first, so it can finish camera or gallery picks, which end
        // in takeSuccess. Only the crop code is handled here.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // result of the crop screen started in takeSuccess
                case RequestCode.CROP_VIEW_CODE:
                    // The crop screen returns a file path. It is shown as the photo preview and
                    // kept in headFile, so the next saveStudent uploads it.
                    String resultPath = data.getStringExtra("arg_crop_view_uri");
                    imgIdPhoto.setImageBitmap(BitmapUtil.getImageBitmap(resultPath));
                    headFile = new File(resultPath);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the fragment's own creation runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending capture state so it can survive recreation of the
        // fragment.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.rl_id_photo, R.id.tv_delete, R.id.tv_gender, R.id.tv_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_age:
                if (UserRepository.getInstance().isTeacher()){
                    return;
                }
                // The " - " and "-" placeholders are cleared to "" before being passed as the
                // dialog's starting date.
                if ("-".equals(birthday) || " - ".equals(birthday)) {
                    birthday = "";
                }
                DialogUtil.showYMDDialog(getActivity(), birthday, new DialogUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // The chosen year, month and day are each passed through handleZero and
                        // joined with "-". The result is the text packParams compares with the
                        // loaded birthday.
                        tvAge.setText(StringUtils.handleZero(date[0]) + "-" + StringUtils.handleZero(date[1]) + "-" + StringUtils.handleZero(date[2]));
                    }
                });
                break;
            case R.id.tv_gender:
                if (UserRepository.getInstance().isTeacher()){
                    return;
                }
                genderPicker.show();
                break;
            case R.id.rl_id_photo:
                if (UserRepository.getInstance().isTeacher()){
                    return;
                }
                // Opens the photo chooser. A successful pick reaches takeSuccess through the
                // TakePhoto listener.
                takePhotoHelper.show();
                break;
            case R.id.tv_delete:
                if (UserRepository.getInstance().isTeacher()){
                    return;
                }
                // Students flagged "01" for a bought course or for punch-card records cannot be
                // removed here. The dialog only informs the user, and its callback does nothing.
                if ("01".equals(bean.getBuyCourseFlag()) || "01".equals(bean.getIsPunchCard())) {
                    DialogUtil.showComfirmDialog(getActivity(), "提示", "该学员已产生考勤及缴费数据，为谨慎起见，确定操作请进入portal.example进入管理后台操作。", "知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {

                        }
                    });
                } else {
                    // Other students need confirmation. Only the right button ("确定") calls
                    // deleteStudent; the left button just closes the dialog.
                    DialogUtil.showConcernDialog(getActivity(), "移除这条学员的数据", "确定", "取消", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            DialogUtil.dissmiss();
                        }

                        @Override
                        public void onRightClick() {
                            deleteStudent();
                            DialogUtil.dissmiss();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Public entry point for saving. The phone must be empty or exactly 11 characters (for
     * example, a 7-digit entry is rejected), and the trimmed name must not be empty. kpHud is
     * shown before the request, and the network path dismisses it.
     */
    public void saveStudent() {
        if (!etphonenum.getText().toString().isEmpty() && etphonenum.getText().toString().length() != 11) {
            ToastUtil.toastCenter(getActivity(), "请输入正确的手机号");
            return;
        }
        if (etName.getText().toString().trim().isEmpty()) {
            ToastUtil.toastCenter(getActivity(), "请输入学员姓名");
            return;
        }
        final Map<String, String> map = packParams();
        kpHud.setLabel("正在保存");
        kpHud.show();
        // With a new cropped photo the save runs upload then commitData. Otherwise only commitData
        // runs.
        if (headFile != null) {
            upload(map);
        } else {
            commitData(map);
        }
    }


    @Override
    public void takeCancel() {
        Debug.log(TAG, "takeCancel");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Debug.log(TAG, "takeFail:" + msg);
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        Debug.log(TAG, "takeSuccess");
        if (result != null) {
            String uri = result.getImage().getOriginalPath();
            Debug.log(TAG, "getOriginalPath=" + uri);
            Intent intent = new Intent(getActivity(), CropViewActivity.class);
            CropOption cropOption = new CropOption();
            cropOption.setSourceUri(uri);
            cropOption.setAspectX(1);
            cropOption.setAspectY(1);
            cropOption.setOutputWidth(500);
            cropOption.setOutputHeight(500);
            intent.putExtra("crop_option", cropOption);
            startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
        }
    }
}
