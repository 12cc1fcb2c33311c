/*
 * Screen for creating or editing one course teacher entry: name, position, avatar, qualification
 * proof and introduction. It edits a TeacherMsgBean.DataBean in place, taken from the
 * CAMPAIGN_ADD_COURSE_TEACHER extra or created new, and on save returns it with EDIT_FLG as
 * RESULT_OK. An avatar change runs through TakePhoto, then CropViewActivity, then an upload whose
 * returned URL is stored in the bean. Qualification and introduction are edited in
 * TeacherInfoActivity under request codes 6 and 7, and onActivityResult writes each result back
 * into the bean. Name and position are copied from the text fields only at save time.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.components.util.TakePhotoImpl;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.TeacherInfoActivity;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * TakeResultListener receives picked or captured photos; InvokeListener lets the TakePhoto proxy
 * ask this activity to check permissions through invoke before each call.
 */
public class AddCourseTeacherActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.iv_set_tea_avatar)
    ImageView mIvSetTeaAvatar;
    @BindView(R.id.et_set_tea_name)
    EditText mEtSetTeaName;
    @BindView(R.id.et_set_tea_position)
    EditText mEtSetTeaPosition;
    @BindView(R.id.tv_set_tea_qualification)
    TextView mTvSetQualification;
    @BindView(R.id.tv_set_tea_intro)
    TextView mTvSetTeaIntro;
    private Unbinder unbinder;
    private String TAG = CampaignBasicSettingActivity.class.getSimpleName();
    /**
     * Read from the EDIT_FLG extra and put back unchanged into the result intent; nothing on this
     * screen branches on it.
     */
    private boolean editFlg;
    /**
     * The bean being edited; sub-screen results and the uploaded avatar URL are written into it,
     * and saveAndDeliveryData returns this same object.
     */
    private TeacherMsgBean.DataBean teacherMsg;
    public static final String CAMPAIGN_ADD_COURSE_TEACHER = "campaign_add_course_teacher";
    public static final String EDIT_FLG = "edit_flg";
    /**
     * Never null once initData has run, because every branch there and in onActivityResult assigns
     * a fresh instance when no data is available.
     */
    private TeacherMsgBean.TeachQualificationMsg mTeaQualification;//教师资格证明
    private TakePhotoHelper helper;
    private KProgressHUD kProgressHUD;
    private final int REQUEST_ID = 11;
    /**
     * napicurl starts at a default image URL and is replaced by the incoming bean's URL or an
     * upload result; introduction and qualification hold the latest values from the sub-screens.
     */
    private String napicurl = "http://static.media-host.example/matter/teachers.png", introduction = "", qualification = "";
    /**
     * One Bundle is reused for both sub-screen launches, so keys put for one launch stay in it and
     * travel with the other.
     */
    Bundle infoBundle = new Bundle();

    /**
     * Loads napicurl into the avatar view 100 ms after the call instead of at once; the default
     * avatar placeholder shows until Picasso delivers the image.
     */
    private void drawID() {
        final Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                Picasso.get()
                        .load(Uri.parse("" + napicurl))
                        .placeholder(R.mipmap.default_avatar)
                        .into(mIvSetTeaAvatar);

            }
        }, 100);
    }

    /**
     * Incoming text fields are copied to the views only when non-empty, so empty values leave the
     * layout's own text; napicurl, however, always takes the bean's value.
     */
    private void initData() {
        if (getIntent().getSerializableExtra(CAMPAIGN_ADD_COURSE_TEACHER) != null) {
            teacherMsg = (TeacherMsgBean.DataBean) getIntent().getSerializableExtra(CAMPAIGN_ADD_COURSE_TEACHER);
            PicassoUtil.showImageWithDefault(this, teacherMsg.getNapicurl(), mIvSetTeaAvatar, R.mipmap.teachers);
            napicurl = teacherMsg.getNapicurl();
            if (!StringUtils.isEmptyString(teacherMsg.getName())) {
                mEtSetTeaName.setText(teacherMsg.getName());
                // Moves the cursor to the end of the prefilled name so typing appends to it.
                mEtSetTeaName.setSelection(mEtSetTeaName.getText().length());
            }
            if (!StringUtils.isEmptyString(teacherMsg.getLabel())) {
                mEtSetTeaPosition.setText(teacherMsg.getLabel());
            }
            //教师资质说明 如果teacherMsg的TeachQualificationMsg不为空则使用该数据
            if(teacherMsg.getTeachQualificationMsg() != null && !StringUtils.isEmptyString(
                    teacherMsg.getTeachQualificationMsg().toCamString())){
                mTeaQualification = teacherMsg.getTeachQualificationMsg();
                mTvSetQualification.setText(teacherMsg.getTeachQualificationMsg().toCamString());
            }else{
                mTeaQualification = new TeacherMsgBean.TeachQualificationMsg();
            }
            if (!StringUtils.isEmptyString(teacherMsg.getIntroduction())) {
                mTvSetTeaIntro.setText(teacherMsg.getIntroduction());
                // Kept in the field so the introduction screen opens with the current text.
                introduction = teacherMsg.getIntroduction();
            }
        } else {
            // Without an extra the bean starts with no uid; saveAndDeliveryData assigns one at
            // save time.
            teacherMsg = new TeacherMsgBean.DataBean();
            mTeaQualification = new TeacherMsgBean.TeachQualificationMsg();
        }
        // Defaults to false when the caller sets no EDIT_FLG extra.
        editFlg = getIntent().getBooleanExtra(EDIT_FLG, false);

    }

    /**
     * Runs before initData in onCreate and uses the takePhoto field directly, which works because
     * onCreate calls getTakePhoto first and that sets the field.
     */
    private void initView() {
        mTitle.setText("编辑");
        helper = new TakePhotoHelper(this, getTakePhoto(), false);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);

        takePhoto.setTakePhotoOptions(builder.create());
        kProgressHUD = HUDUtils.create(this, "正在上传");
        mEtSetTeaName.setFocusable(true);
        mEtSetTeaName.setFocusableInTouchMode(true);
        mEtSetTeaName.requestFocus();
        // The keyboard is shown from a Timer task 300 ms later, and the task cancels its own Timer
        // so the timer thread ends after one run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyBoardUtils.showInput(AddCourseTeacherActivity.this,mEtSetTeaName);
                timer.cancel();
            }
        }, 300);
    }

    private void initListener() {

    }


    /**
     * Checks name, then position, both trimmed; the first empty one shows a toast and returns,
     * leaving the screen open and the bean unchanged.
     */
    private void saveAndDeliveryData() {
        if (StringUtils.isEmptyString(mEtSetTeaName.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请设置教师姓名");
            return;
        }
        if (StringUtils.isEmptyString(mEtSetTeaPosition.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入职位名称");
            return;
        }
        teacherMsg.setName(mEtSetTeaName.getText().toString().trim());
        teacherMsg.setLabel(mEtSetTeaPosition.getText().toString().trim());
        // A new uid is "add" plus the UUID with dashes removed, e.g.
        // 123e4567-e89b-12d3-a456-426614174000 becomes add123e4567e89b12d3a456426614174000; an
        // existing uid is kept.
        if (StringUtils.isEmptyString(teacherMsg.getUid())) {
            teacherMsg.setUid("add" + UUID.randomUUID().toString().trim().replaceAll("-", ""));
        }
        Intent intent = new Intent();
        intent.putExtra(CAMPAIGN_ADD_COURSE_TEACHER, teacherMsg);
        intent.putExtra(EDIT_FLG, editFlg);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * All five clickable views reach this method through the binding class, which attaches one
     * listener per id.
     */
    @OnClick({R.id.img_back, R.id.tv_save, R.id.rl_tea_avatar, R.id.rl_set_tea_qualification,
            R.id.ll_set_tea_intro})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                saveAndDeliveryData();
                break;
            case R.id.rl_tea_avatar://修改/添加头像
                // The avatar path is blocked without a network because a cropped image is uploaded
                // as soon as it is returned.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                // Asks for camera and storage permissions if any is missing, then opens the photo
                // picker dialog from TakePhotoHelper.
                toGetPermission();
                helper.show();
                break;
            case R.id.rl_set_tea_qualification://教师资格证明上传
                infoBundle.putSerializable("TEACHER_QUALIFICATION_PROVE", mTeaQualification);
                startInfoActivity(6,infoBundle);
                break;
            case R.id.ll_set_tea_intro://个人简介
                infoBundle.putString("TEACHER_SIGN", introduction);
                startInfoActivity(7,infoBundle);
                break;
        }
    }
    private Intent intent;

    /**
     * Opens TeacherInfoActivity for a result with the given bundle and an intro_size of 300; the
     * requestCode, 6 or 7, picks the matching branch in onActivityResult.
     */
    private void startInfoActivity(int requestCode,Bundle bundle) {
        intent = new Intent();
        intent.setClass(this, TeacherInfoActivity.class);
        intent.setFlags(requestCode);
        intent.putExtras(bundle);
        intent.putExtra("intro_size", 300);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Requests all three permissions together, with request code 1, whenever any one of them is
     * not yet granted; the answer arrives in onRequestPermissionsResult.
     */
    private void toGetPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, 1);
        }
    }

    File avatarFile;

    /**
     * Sends the cropped image as a multipart POST with fixed form fields plus the current authId
     * and organisation id. RequestParams.put throws FileNotFoundException when the file is
     * missing, and the caller then dismisses the HUD. Both callbacks dismiss the HUD that
     * onActivityResult showed; only status 0 counts as success.
     */
    private void uploadCamBg(File file) throws FileNotFoundException {

        RequestParams params = new RequestParams();
        params.put("savetype", "05");
        params.put("files", file);
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("comefrom", "01");
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("mldid", "21");

        AsyncRequestClient.post("http://www.upload-host.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadSuccess(UploadImageBean result) {
                kProgressHUD.dismiss();
                if (result.getStatus() == 0) {
                    Debug.log(TAG, "图片上传成功：" + result.getUrls());
                    // The returned URL goes into napicurl for redrawing and into the bean so it is
                    // part of the saved result.
                    napicurl = result.getUrls();
                    drawID();
                    teacherMsg.setNapicurl(napicurl);
                } else {
                    ToastUtil.toastCenter(PreferenceUtil.context, "图片上传失败!");
                }

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onUpLoadFail(String errorMsg) {
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(PreferenceUtil.context, errorMsg);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets onCreate before super so it can restore its own saved state alongside the
        // activity.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_course_tearcher);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionManager together with the invokeParam saved in invoke, so
        // a TakePhoto call that was waiting on permission can go on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state next to the activity's so it can be restored in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, since its camera and gallery results lead to
        // takeSuccess; the switch below handles only results that carry data.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                // The qualification result is applied only on RESULT_OK; a null object resets both
                // the JSON string and mTeaQualification.
                case 6://教师资格证明
                    if (resultCode == RESULT_OK) {
                        mTeaQualification = (TeacherMsgBean.TeachQualificationMsg)data.getSerializableExtra("TeacherQualification");
                        if(mTeaQualification != null){
                            String[] teachQualification = mTeaQualification.getmTeachQualification();
                            // Gson writes the string array as a JSON array, e.g. {"a", "b"}
                            // becomes ["a","b"], and that text is stored in the bean.
                            qualification = new Gson().toJson(teachQualification);
                            Debug.log(TAG, "onActivityResult:资历证明: " + qualification);
                        }else{
                            qualification = "";
                            mTeaQualification = new TeacherMsgBean.TeachQualificationMsg();
                        }
                        mTvSetQualification.setText(mTeaQualification.toCamString().trim());
                        teacherMsg.setTeachqualification(qualification);
                        teacherMsg.setTeachQulificationMsg(mTeaQualification);
                    }
                    break;
                // The introduction is applied whatever the result code; a null or empty value is
                // stored as an empty string.
                case 7://个人简介页面
                    introduction = data.getStringExtra("TEACHER_SIGN");
                    if (StringUtils.isEmptyString(introduction)) {
                        introduction = "";
                    }
                    mTvSetTeaIntro.setText(introduction);
                    Debug.log(TAG, "onActivityResult:个人简介" + introduction);
                    teacherMsg.setIntroduction(introduction);
                    break;
                // Shows the upload HUD first; if the cropped file cannot be read, the exception
                // path dismisses it again.
                case RequestCode.CROP_VIEW_CODE://裁剪结果
                    try {
                        kProgressHUD.show();
                        String imgUri = data.getStringExtra("arg_crop_view_uri");
                        avatarFile = new File(imgUri);
                        uploadCamBg(avatarFile);
                    } catch (FileNotFoundException e) {
                        kProgressHUD.dismiss();
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Creates the TakePhoto once and reuses it; the proxy from TakePhotoInvocationHandler wraps
     * TakePhotoImpl so calls pass through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {
            String file = result.getImage().getOriginalPath();
            Debug.log(TAG, "getOriginalPath=" + file);

            Intent mintent = new Intent(this, CropViewActivity.class);//启动手动裁剪的Activity
            CropOption cropOption = new CropOption();
            cropOption.setSourceUri(file);
            mintent.putExtra("crop_option", cropOption);
            startActivityForResult(mintent, RequestCode.CROP_VIEW_CODE);
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Stores invokeParam only when the check returns WAIT, so onRequestPermissionsResult can
     * resume that pending call once the user answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
