/*
 * Collects a new teacher's details on a form and hands them to a presenter for submission.
 * onCreate binds the views and reads the class id, class name and group id from the intent. It
 * then builds the photo helper and presenter, and initData sets input limits and the picker lists.
 * When save passes the checks in ShowVisiableDialog, the presenter is given the display toggle,
 * and the form's values are read through the getters of the View contract. On success it posts a
 * ClassManageEvent, but only when a class name was given, and then closes.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.common.android.applib.components.util.TakePhotoHelper;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddTeacherActivity extends TakePhotoActivity implements AddTeacherContact.View {

    /**
     * Created in onCreate after the views are bound, so its getter calls on this view can read
     * them.
     */
    AddTeacherContact.IPresenter presenter;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_serial_num)
    EditText etSerialNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.ll_class_name)
    LinearLayout llClassName;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.view2)
    View line2;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.img_id_photo)
    ImageView imgIdPhoto;
    @BindView(R.id.img_foreign)
    ImageView imgForeign;
    @BindView(R.id.rl_id_photo)
    RelativeLayout rlIdPhoto;
    /**
     * Kept so the last picker built by each show method stays referenced; each call builds a new
     * dialog.
     */
    private Dialog sexPickerDialog, agePickerDialog;

    /**
     * Null until the date dialog first returns. It is then passed back to that dialog as the
     * starting value, and it holds dates[0..2] joined by hyphens after StringUtils.handleZero.
     */
    private String birthday;
    private List<String> sexList;
    private List<String> ageList;
    /**
     * getIntentData overwrites this default with the extra, which may be null; getClaid maps null
     * back to "".
     */
    String classId = "";
    String className;
    /**
     * Set only by the gender picker: "01" for "男", "02" for any other choice. Null until a pick,
     * and getSex turns that into "".
     */
    String sexCode;
    //班级所属集团id
    String groupId;
    private KProgressHUD kProgressHUD;
    private TakePhotoHelper takePhotoHelper;
    /**
     * Null until takeSuccess stores the picked image; later picks replace it.
     */
    File headFile;
    private int code;
    /**
     * Display toggle state, flipped by img_foreign and passed to presenter.commit on save.
     */
    private Boolean foreignflg=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_teacher);
        //status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));//通知栏所需颜色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Must come before anything reads the view fields, including initData and the presenter's
        // getter calls.
        ButterKnife.bind(this);
        kProgressHUD = HUDUtils.create(this);
        // Must run before initData, which decides on the class row from className.
        getIntentData();
        takePhotoHelper = new TakePhotoHelper(this, getTakePhoto(), true);
        presenter = new AddTeacherPresenter(this);
        initData();

    }

    public void getIntentData() {
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        groupId = getIntent().getStringExtra("groupid");
    }

    private void initData() {
        // These filters cap typing at 15, 6, 30 and 11 characters. The phone field has no emoji
        // filter. Saving still requires a name of at most 10 characters.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15),new EmojiFilter()});
        etJob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6),new EmojiFilter()});
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30),new EmojiFilter()});
        etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        ageList = new ArrayList<>();
        // Builds the strings "1" to "80", so index 17 in the age picker is "18".
        for (int i = 1; i <= 80; ++i) {
            ageList.add(i + "");
        }

        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        // Starts on the closed image to match foreignflg's initial false.
        imgForeign.setBackgroundResource(R.mipmap.close);

        // A null className means no class came with the intent, so the class row, its divider and
        // the hint are hidden.
        if(className == null) {
            //隐藏所属班级
            llClassName.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
        }else{
            llClassName.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            tvClassName.setText(className);
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_back,R.id.img_foreign, R.id.ll_gender, R.id.ll_age, 2131297420, R.id.tv_save,R.id.rl_id_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_foreign:
                // Turning the toggle on also shows the notice dialog; turning it off only swaps
                // the image back.
                if(foreignflg)
                {
                    foreignflg=false;
                    imgForeign.setBackgroundResource(R.mipmap.close);
                }else
                {
                    foreignflg=true;
                    imgForeign.setBackgroundResource(R.mipmap.open);
                    showCmmitdialog();
                }
                break;
            case R.id.ll_gender:
                showSexPickerDialog(sexList);
                break;
            case R.id.ll_age:
                // The chosen date replaces birthday and is shown in tvAge, so getAge returns this
                // date text, not a number.
                DialogUtil.showYMDDialog(AddTeacherActivity.this, birthday, new DialogUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        birthday = StringUtils.handleZero(dates[0]) + "-" +
                                StringUtils.handleZero(dates[1]) + "-" +
                                StringUtils.handleZero(dates[2]);
                        tvAge.setText(birthday);
                    }
                });
                break;
            case R.id.tv_save:
                // Saving goes through the checks first; the presenter is called only if all of
                // them pass.
                ShowVisiableDialog();
                break;
            case R.id.rl_id_photo:
                takePhotoHelper.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // A null result is ignored. Otherwise the image's original path becomes headFile, and the
        // preview is decoded from that same path.
        if (result != null) {
            String path = result.getImage().getOriginalPath();
            headFile= new File(path);
            imgIdPhoto.setImageBitmap(takePhotoHelper.fileToBitmap(path));
        }
    }

    private void showCmmitdialog()
    {
        // One-button notice; its button only dismisses the dialog through DialogUtil, and the
        // toggle stays on.
        DialogUtil.showCommitDialog(AddTeacherActivity.this, "友情提示！", "开启“对外展示”以后，该教师将会展示在机构主页", "我知道了",new int[]{0,0,0,R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Shows the failure message from the photo library in a centered toast.
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    public void showSexPickerDialog(List<String> sexList) {
        // Starts on index 0 ("男"). A pick sets both the shown label and sexCode.
        sexPickerDialog = new DataPickerDialog.Builder(this)
                .setData(sexList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int index) {
                        tvGender.setText(data);
                        // For example, picking "女" gives "02".
                        sexCode= "男".equals(data) ? "01" : "02";
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();

        sexPickerDialog.show();
    }

    public void showAgePickerDialog(List<String> ageList) {
        // Starts on index 17, which is "18" in ageList.
        agePickerDialog = new DataPickerDialog.Builder(this)
                .setData(ageList)
                .setSelection(17)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int index) {
                        tvAge.setText(data);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();

        agePickerDialog.show();
    }

    @Override
    public String getClassNo() {
        // Returned untrimmed, unlike getName, so spaces are sent as typed.
        return etSerialNum.getText().toString();
    }

    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        // Not trimmed, so spaces count toward the 11-character check in ShowVisiableDialog.
        return etPhoneNum.getText().toString();
    }

    @Override
    public String getClassName() {
        // Reads the label, which holds the intent's className when the class row is shown.
        return tvClassName.getText().toString();
    }

    @Override
    public String getSex() {
        // Stores "" into the field itself, so later reads also see "".
        if(sexCode == null)
            sexCode = "";
        return sexCode;
    }

    @Override
    public String getAge() {
        return tvAge.getText().toString();
    }

    @Override
    public String getIntro() {
        return etComment.getText().toString();
    }

    @Override
    public String getClaid() {
        // Replaces a null extra with "" in the field before returning it.
        if(classId == null)
            classId = "";
        return classId;
    }

    @Override
    public String getGroupId() {
        // Returned as read from the "groupid" extra; it may be null.
        return groupId;
    }

    public File getHeadFile() {
        return headFile;
    }

    /**
     * 获取职务
     */
    @Override
    public String getJob() {
        return etJob.getText().toString();
    }

    @Override
    public void onProgressShow() {
        kProgressHUD.show();
    }

    @Override
    public void onProgressDismiss() {
        // Guarded so a dismiss with no HUD showing does nothing.
        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    private void ShowVisiableDialog() {

        // Checks run in order, and the first failure shows a toast and stops. For example, the
        // name "张三" with a 10-digit phone stops at the phone toast, so the job is never checked.
        if(getName().isEmpty()) {
            ToastUtil.toastCenter(this,"请填写教师姓名!");
        }else if(getName().length() > 10) {
            ToastUtil.toastCenter(this,"教师姓名不能大于10个字");
        }else if(getPhone().isEmpty() || getPhone().length() != 11) {
            ToastUtil.toastCenter(this,"请填写正确的手机号码");
        }else if(getJob().isEmpty()) {
            ToastUtil.toastCenter(this,"请填写职务");
        }else if(getJob().length() > 6) {
            ToastUtil.toastCenter(this,"职务名称不能大于6个字");
        }else {
            // Only reached when the name is 1 to 10 characters after trimming, the phone is
            // exactly 11 characters and the job is 1 to 6.
            presenter.commit(foreignflg);
        }
    }

    @Override
    public void addTeaSucess(String uid) {
        ToastUtil.toastCenter(this,"添加成功");
        // The event is posted only when a class name came with the intent, and the screen is
        // closed either way.
        if (className != null) {
            EventBus.getDefault().post(new ClassManageEvent("addTeacher"));
        }
        finish();

    }

    @Override
    public void addTeaFailed(String errMsg) {
        // The presenter's message is shown as is, and the form stays open for another try.
        ToastUtil.toastCenter(this,errMsg);
    }

    /**
     * This screen only adds teachers and has no fields for most remaining items of the contract,
     * so they are sent as absent. The face is the local path of the picked photo.
     */
    @Override
    public boolean isEdit() {
        return false;
    }

    @Override
    public String getSeniority() {
        return null;
    }

    @Override
    public String getTecschool() {
        return null;
    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public String getQualification() {
        return null;
    }

    @Override
    public String getFaceUrl() {
        return headFile == null ? null : headFile.getPath();
    }

    @Override
    public String getTeaClaids() {
        return null;
    }

    @Override
    public String getTeacheStyle() {
        return null;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getOldRidchildren() {
        return null;
    }

    @Override
    public String getOldRid() {
        return null;
    }

    @Override
    public String getRid() {
        return null;
    }

    @Override
    public String getRidChildren() {
        return null;
    }

    @Override
    public String getInviteFlag() {
        return null;
    }
}
