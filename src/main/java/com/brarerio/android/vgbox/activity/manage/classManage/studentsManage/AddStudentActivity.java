/*
 * Form screen that creates one student in a class and optionally a parent contact on the given
 * phone. It reads the class id and name, a group id and the current student list from the
 * launching intent. On save, saveStudent validates the fields in a fixed order and may show one or
 * two confirmation dialogs. The request then takes one of two routes: straight to commitData, or,
 * when a photo was taken (headFile set by takeSuccess), first through upload, which adds the
 * returned picture url. On a successful reply the screen posts a ClassManageEvent and finishes.
 * progressHud is shown before either route and dismissed in each callback that ends it.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AddStudentActivity extends TakePhotoActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.et_serial_num)
    EditText etSerialNum;
    @BindView(R.id.tv_parent_phone)
    TextView tvParentPhone;
    @BindView(R.id.ck_add)
    CheckBox ckAdd;
    @BindView(R.id.rl_id_photo)
    RelativeLayout rlIdPhoto;
    @BindView(R.id.img_id_photo)
    ImageView imgIdPhoto;
    KProgressHUD progressHud;
    /**
     * Existing students passed in through the intent extra "listdata". saveStudent uses them only
     * to reject a serial number that is already taken.
     */
    private List<ManageStudentBean.DataBean> studentsBeans;

    String classId = "";
    ManageDataSource dataSource;
    private String groupid;
    private Context context;
    private String mPicurl;
    /**
     * Set by takeSuccess. When it is non-null, every save path uploads the photo before calling
     * commitData.
     */
    private File headFile;
    private TakePhotoHelper takePhotoHelper;
    /**
     * The last date picked, passed back to the date dialog as its starting value. It stays empty
     * until the first pick.
     */
    private String birthday = "";

    Dialog agePickerDialog;
    Dialog genderPickerDialog;
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student);
        // setStatusBarColor exists only from Lollipop onward, so the version guard keeps older
        // devices from reaching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Binding must precede initActivity, which configures the bound EditTexts and TextViews.
        ButterKnife.bind(this);
        context = this;
        initActivity();
    }

    private void initActivity() {
        // Input filters cap the comment at 100 characters and the name at 10, and strip emoji from
        // both. The phone field allows at most 11 characters, matching the exact-length check in
        // saveStudent.
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), new EmojiFilter()});
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new EmojiFilter()});
        etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        agePickerDialog = DataPickerDialog.getAgePickerDialog(this, 10, tvAge);
        // The gender dialog writes its choice into tvGender, and packParams later maps that
        // displayed text to a sex code.
        genderPickerDialog = DataPickerDialog.getGenderPickerDialog(this, 0, tvGender);
        dataSource = new ManageDataSource();
        // All four extras come from the launching screen. groupid may be absent, which is why
        // packParams skips it when empty.
        classId = getIntent().getStringExtra("classId");
        tvClassName.setText(getIntent().getStringExtra("className"));
        groupid = getIntent().getStringExtra("groupid");
        studentsBeans = (List<ManageStudentBean.DataBean>) getIntent().getSerializableExtra("listdata");
        progressHud = HUDUtils.create(this);
        // Photo results come back through the takeSuccess, takeFail and takeCancel overrides
        // below.
        takePhotoHelper = new TakePhotoHelper(this, getTakePhoto(), true);
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_gender, R.id.tv_parent_phone, R.id.rl_id_photo, R.id.ck_add, R.id.tv_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                saveStudent();
                break;
            case R.id.tv_gender:
                genderPickerDialog.show();
                break;
            case R.id.tv_age:
                DialogUtil.showYMDDialog(this, birthday, new DialogUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        // The three picked date parts are joined with hyphens and shown in tvAge.
                        // packParams sends the tvAge text as the birthday.
                        birthday = StringUtils.handleZero(dates[0])
                                + "-"
                                + StringUtils.handleZero(dates[1])
                                + "-"
                                + StringUtils.handleZero(dates[2]);
                        tvAge.setText(birthday);
                    }
                });
                break;
            case R.id.tv_parent_phone:
                // Tapping the parent-phone label flips the checkbox, so the label acts as part of
                // the checkbox.
                ckAdd.toggle();
                break;
            case R.id.rl_id_photo:
                takePhotoHelper.show();
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void commitData(Map map) {
        // Every terminal callback dismisses the HUD, whichever route led here.
        dataSource.addStudent(map, new Subscriber<StringResponseData>() {

            @Override
            public void onCompleted() {
                progressHud.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                String errorMessage = CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appAddStudent");
                ToastUtil.toastCenter(context, errorMessage);
            }

            @Override
            public void onNext(StringResponseData responseData) {
                progressHud.dismiss();
                // On failure the server's errmsg is shown and the screen stays open so the form
                // can be corrected and saved again.
                if (responseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "创建成功!");
                    // The event tag tells listeners whether a parent was added along with the
                    // student.
                    if (ckAdd.isChecked()) {
                        EventBus.getDefault().post(new ClassManageEvent("addStudentAndParent"));
                    } else {
                        EventBus.getDefault().post(new ClassManageEvent("addStudent"));
                    }
                    finish();
                } else {
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }
            }
        });
    }

    /**
     * 包装参数
     */
    private Map<String, String> packParams() {
        // Every value is sent as a string. The parameters are read from the form at call time, so
        // calling this from a dialog picks up the form as it is at confirmation.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("claid", classId);
        map.put("stname", etName.getText().toString());
        map.put("phone", etPhoneNum.getText().toString());
        // Gender is chosen by the displayed text: "男" maps to SEX_MAN, "女" maps to SEX_WOMAN, and
        // anything else, such as no choice yet, sends an empty string.
        if (tvGender.getText().toString().equals("男")) {
            map.put("sex", Constants.SEX_MAN);
        } else if (tvGender.getText().toString().equals("女")) {
            map.put("sex", Constants.SEX_WOMAN);
        } else {
            map.put("sex", "");
        }
         map.put("birthday", tvAge.getText().toString());
        map.put("stcode", etSerialNum.getText().toString());
        map.put("flg", ckAdd.isChecked() ? "01" : "00");//00不添加家长，01添加家长
        // groupid is added only when the intent supplied a non-empty value.
        if (!StringUtils.isEmptyString(groupid)) {
            map.put("groupid", groupid);
        }
        map.put("backup", etComment.getText().toString());
        // The organisation name is attached only for an organisation identity that has an orgmap.
        if (UserRepository.getInstance().isOrgIdenty()) {
            User.OrgMapBean orgmap = UserRepository.getInstance().getUserBean().getOrgmap();
            if (orgmap != null) {
                map.put("oname", orgmap.getOname() + "");
            }
        }
        return map;
    }

    /**
     * 保存学员
     */
    private void saveStudent() {
        // The duplicate check runs only for a non-blank serial number. It compares the entered
        // text with each existing stcode, and the first match stops the save.
        if (etSerialNum.getText().toString().trim().length() > 0 &&
                etSerialNum.getText().toString()!=null){
            for (int i = 0; i < studentsBeans.size(); i++) {
                if (etSerialNum.getText().toString().equals(studentsBeans.get(i).getStcode())) {
                    ToastUtil.toastCenter(context, "编号已存在");
                    return;
                }
            }
        }
        // Checks run in this order: duplicate serial, name, empty phone, then phone length. The
        // first one that fails shows its toast and returns without sending anything.
        if (etName.getText().toString().trim().length() == 0) {
            ToastUtil.toastCenter(context, "请填写学员姓名");
            return;
        }
        String mobile = etPhoneNum.getText().toString();

        if (etPhoneNum.getText().toString().length() == 0) {
            ToastUtil.toastCenter(context, "请填写手机号码");
            return;
        }

        if (ckAdd.isChecked() && mobile.length() == 0) {
            ToastUtil.toastCenter(this, "已经勾选了家长手机号，请填写手机号码");
            return;
        }

        // The phone must be exactly 11 characters, so for example a 10-digit entry is rejected
        // here.
        if (mobile.length() != 0 && mobile.length() != 11) {
            ToastUtil.toastCenter(this, "请输入正确的手机号码");
            return;
        }

        // When the parent box is checked, building the parameters waits until the user confirms
        // the dialog.
        if (ckAdd.isChecked()) {
            //如果勾选了添家长手机号，弹框提示：添加后不可修改
            showNameCanNotChangeHint();
        } else {
            Map<String, String> map = packParams();
            // If the entered phone equals the logged-in user's phone, showHint asks for one more
            // confirmation before sending.
            if (etPhoneNum.getText().toString().equals(
                    UserRepository.getInstance().getUserBean().getUser().getPhone())) {
                //免得人家手机号和自己一样
                showHint(map);
            } else {
                // The HUD is shown before the request starts. It is dismissed by an upload failure
                // or by commitData's callbacks.
                progressHud.show();
                if (headFile != null) {
                    upload(map);
                } else {
                    commitData(map);
                }

            }
        }
    }

    /**
     * On confirm it takes the same upload-or-commit route as a direct save. Cancel does nothing
     * and leaves the form as it is.
     */
    private void showHint(final Map<String, String> map) {
        DialogUtil.showConcernDialog(this, "请确认您的家人在本班就读", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                progressHud.show();
                if (headFile != null) {
                    upload(map);
                } else {
                    commitData(map);
                }
            }

            @Override
            public void onLeftClick() {
            }
        });

    }

    private void showNameCanNotChangeHint() {
        DialogUtil.showConcernDialog(this, "添加后家长手机不可修改或删除，您确认要提交？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                // After the parent confirmation the same own-phone check applies, so a
                // parent-checked save can pass through two dialogs before it is sent.
                Map<String, String> map = packParams();

                if (etPhoneNum.getText().toString().equals(
                        UserRepository.getInstance().getUserBean().getUser().getPhone())) {
                    showHint(map);
                }else {
                    progressHud.show();
                    if (headFile != null) {
                        upload(map);
                    } else {
                        commitData(map);
                    }
                }
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * Sends headFile as a one-element "files" array together with fixed form fields. A status of 0
     * chains into commitData, which keeps the HUD visible until the create request ends.
     */
    private void upload(final Map map) {
        RequestParams requestParams = new RequestParams();
        File[] files = new File[1];
        files[0] = headFile;
        try {
            // A FileNotFoundException is only printed, and the request is still posted afterwards.
            requestParams.put("files", files);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        requestParams.put("savetype", "00");//选择图片保存路径
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("comefrom", "01");
        requestParams.put("orgid", UserRepository.getInstance().getCurrentOId());
        requestParams.put("mldid", "21");
        AsyncRequestClient.post("https://www.files.example/static/uploadFiles", requestParams, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadFail(String msg) {
                // Both callbacks skip all UI work when the activity is already finishing, so
                // nothing touches a closing screen.
                if (context != null && !((Activity) context).isFinishing()) {
                    progressHud.dismiss();
                    ToastUtil.toastCenter(context, msg);
                }
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean uploadImageBean) {
                if (context != null && !((Activity) context).isFinishing()) {
                    // Any status other than 0 ends the save here: the HUD is dismissed, a failure
                    // toast is shown and the student is not submitted.
                    if (uploadImageBean.getStatus() == 0) {
                        //上传成功
                        map.put("picurl", uploadImageBean.getUrls());
                        commitData(map);
                    } else {
                        progressHud.dismiss();
                        ToastUtil.toastCenter(context, "图片上传失败!");
                    }
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result != null) {
            // Each successful capture replaces headFile, so the most recent photo is the one
            // uploaded.
            String path = result.getImage().getOriginalPath();
            headFile = new File(path);
            // The preview is decoded from the same path that will be uploaded.
            Bitmap bitmap = takePhotoHelper.fileToBitmap(path);
            imgIdPhoto.setImageBitmap(bitmap);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Only the message is shown, and headFile is left unchanged, so any earlier photo is still
        // used on save.
        ToastUtil.toastCenter(AddStudentActivity.this, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }
}
