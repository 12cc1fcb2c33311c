/*
 * Runs a camera QR scanner that reads codes live or from a picked gallery image, and sends each
 * decoded text through handleQrResult. A normal (student) account sees only a back button, while
 * an organisation account also sees its organisation name and entry points to OrgCodeActivity.
 * Texts containing "/appStudentAttend" lead student accounts to ScanClockInActivity through
 * ScanClockInBiz. Texts containing "code/phonescan" pass their uuid to OrgCodePresenter and then
 * open LoginWe17Activity. Other "!@"-separated texts ask the presenter for a student's class list,
 * and a rejected text restarts detection with startSpot so the camera keeps looking.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.ScanClockInActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.ScanClockInBean;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.ScanClockInBiz;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.ScanClockInContact;
import com.brarerio.android.vgbox.bean.StudentClassListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ToMainPageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the scanner's delegate, its click listener and the OrgCodeContact.IView that the
 * presenter reads orgid and systid from.
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener, OrgCodeContact.IView {
    private static final String TAG = ScanActivity.class.getSimpleName();
    /**
     * Request codes for startActivityForResult and the camera permission result; each is matched
     * in onActivityResult or onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private static final int REQUEST_CODE_CAMERA = 888;
    private static final int REQUEST_CODE_LOGINWE17 = 101;
    private static final int REQUEST_CODE_GO2STUPAGE = 102;
    private ScanAsyncTask scanAsyncTask;
    private QRCodeView mQRCodeView;
    private LinearLayout mlvFlashLight, llCode;
    private ScanClockInBiz scanClockInBiz;
    private LinearLayout mlvChooseQrcdeFromGallery;
    private TextView tvOpenFlashlight, tvOrgName;
    private ImageView imgOpenFlashlight, imgClose, imgCode, imgBack, imgBackStudent;
    private RelativeLayout rlOrgName, rlqrcode, rlPrompt, rlImgBackStudent;
    /**
     * Mirrors whether the torch is on so one button can toggle it; it is reset whenever the camera
     * stops.
     */
    private boolean isFlashOpening = false;
    /**
     * orgid and systid are filled only by the third branch of handleQrResult and stay null until
     * such a code is read.
     */
    private String stid, orgid, systid;
    /**
     * Class list handed to OrgCodePresenter as the same instance, so results the presenter puts in
     * it are visible here.
     */
    private List<StudentClassListBean.DataBean> bean;
    private OrgCodePresenter persenter;

    @Override
    public ImageView getImg() {
        return null;
    }

    @Override
    public String getStid() {
        return "";
    }


    /**
     * Gives the presenter the student id parsed from the last "!@" code, or null if none was
     * parsed yet.
     */
    @Override
    public String getSystid() {
        return systid;
    }

    @Override
    public String getOrgid() {
        return orgid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        scanClockInBiz = new ScanClockInBiz();
        mlvFlashLight = findViewById(R.id.lv_open_flashlight);
        tvOpenFlashlight = findViewById(R.id.tv_open_flashlight);
        mlvChooseQrcdeFromGallery = findViewById(R.id.choose_qrcde_from_gallery);
        imgOpenFlashlight = findViewById(R.id.img_open_flashlight);
        rlOrgName = findViewById(R.id.rl_org_name);
        rlqrcode = findViewById(R.id.qr_code);
        llCode = findViewById(R.id.ll_code);
        imgClose = findViewById(R.id.img_close);
        rlPrompt = findViewById(R.id.rl_prompt);
        tvOrgName = findViewById(R.id.tv_org_name);
        imgCode = findViewById(R.id.img_code);
        imgBack = findViewById(R.id.img_back);
        rlImgBackStudent = findViewById(R.id.rl_img_back_student);
        imgBackStudent = findViewById(R.id.img_back_student);
        // initView must run after the lookups above, because it changes the visibility of llCode,
        // rlPrompt and rlImgBackStudent.
        initView();
        mQRCodeView.setDelegate(this);
        mQRCodeView.changeToScanQRCodeStyle();
        // With false, the scanner decodes codes anywhere in the preview, not only inside the drawn
        // box.
        mQRCodeView.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        mlvFlashLight.setOnClickListener(this);
        mlvChooseQrcdeFromGallery.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgCode.setOnClickListener(this);
        tvOrgName.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgBackStudent.setOnClickListener(this);
    }

    private void initView() {
        bean = new ArrayList<>();
        // The cast holds because bean was created as an ArrayList on the line above.
        persenter = new OrgCodePresenter(this, this, (ArrayList<StudentClassListBean.DataBean>) bean);
        // Student accounts hide the organisation code row and the prompt and show the student back
        // button instead; other accounts show the organisation's name.
        if (UserRepository.getInstance().isNormal()) {
            llCode.setVisibility(View.GONE);
            rlPrompt.setVisibility(View.GONE);
            rlImgBackStudent.setVisibility(View.VISIBLE);
        } else {
            //机构账号
            User.OrgMapBean orgmap = UserRepository.getInstance().getUserBean().getOrgmap();
            // Without an organisation map the name label keeps its layout text.
            if (orgmap != null) {
                tvOrgName.setText(orgmap.getOname());
            }
            llCode.setVisibility(View.VISIBLE);
        }
    }

    private void toGetPermission() {
        // Checks the camera grant for a fixed package name rather than getPackageName().
        boolean requestPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, "com.brarerio.android.vgbox") == PackageManager.PERMISSION_GRANTED;
        Debug.log("permission", requestPermission + "");
        if (!requestPermission) {
            PermissionUtils.checkCameraPermission(ScanActivity.this, new PermissionUtils.PermissionRequestSuccessCallBack() {
                @Override
                public void onHasPermission() {
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-checks the permission, and the camera and detection start only from the
        // granted callback, so a denied grant leaves the preview off.
        PermissionUtils.checkCameraPermission(ScanActivity.this, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                mQRCodeView.startCamera();
                mQRCodeView.startSpotAndShowRect();

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops preview and detection so the camera is released while the screen is hidden;
        // onResume starts both again.
        if (mQRCodeView != null) {
            mQRCodeView.stopCamera();

            // Stopping the camera also turns off the light, so the flag, icon and label are reset. The
            // next tap then opens the flash instead of closing it.
            isFlashOpening = false;
            imgOpenFlashlight.setImageResource(R.mipmap.shoudian_ico);
            tvOpenFlashlight.setText("开启闪光灯");
            mQRCodeView.hiddenScanRect();
            mQRCodeView.stopSpotAndHiddenRect();
        }
    }

    @Override
    protected void onStop() {
        if (mQRCodeView != null) {
            mQRCodeView.stopCamera();

            // Repeats the flag and icon reset from onPause for a stop that happens without a
            // pause.
            isFlashOpening = false;
            imgOpenFlashlight.setImageResource(R.mipmap.shoudian_ico);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mQRCodeView != null) {
            mQRCodeView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Debug.log(TAG, "直接扫码结果 :" + result);
        // Gives haptic feedback before the text is handled, so each successful live decode
        // vibrates for 200 ms.
        vibrate();
        handleQrResult(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Debug.log(TAG, "打开相机出错");
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lv_open_flashlight) {
            // Toggles from the stored flag, not from the hardware, so the flag, icon and label
            // change together with each open or close call.
            if (isFlashOpening) {
                mQRCodeView.closeFlashlight();
                isFlashOpening = false;
                imgOpenFlashlight.setImageResource(R.mipmap.shoudian_ico);
                tvOpenFlashlight.setText("开启闪光灯");
            } else {
                mQRCodeView.openFlashlight();
                isFlashOpening = true;
                imgOpenFlashlight.setImageResource(R.mipmap.shoudian_click_ico);
                tvOpenFlashlight.setText("关闭闪光灯");
            }
        } else if (v.getId() == R.id.choose_qrcde_from_gallery) {

            // Lets the user pick any openable image; the result comes back in onActivityResult
            // under request code 666.
            Intent takePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);

            takePictureIntent.addCategory(Intent.CATEGORY_OPENABLE);

            takePictureIntent.setType("image/*");

            startActivityForResult(takePictureIntent, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
        } else if (v.getId() == R.id.img_close) {
            rlPrompt.setVisibility(View.GONE);
        } else if (v.getId() == R.id.img_code) {
            startActivity(new Intent(ScanActivity.this, OrgCodeActivity.class));
        } else if (v.getId() == R.id.tv_org_name) {
            startActivity(new Intent(ScanActivity.this, OrgCodeActivity.class));
        } else if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.img_back_student) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan box is shown again after every returning activity, including cancelled picks
        // and other request codes.
        mQRCodeView.showScanRect();

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            if (data != null) {
                // Converts the returned content URI into a file path, because the decoder reads a
                // path.
                String picturePath = CommonUtil.getPath(ScanActivity.this, data.getData());

                // A new task is made for each pick; the field only keeps the latest one.
                scanAsyncTask = new ScanAsyncTask(ScanActivity.this, picturePath);
                scanAsyncTask.execute();
            }
        }

        // A completed login closes the scanner.
        if (requestCode == REQUEST_CODE_LOGINWE17 && resultCode == RESULT_OK) {
            ToastUtil.toastCenter(ScanActivity.this, "登录成功");
            finish();
        }

    }

    /**
     * Decodes a picked image file through runInBackground and hands the text to onTargetPostExecute
     * with the activity.
     */
    private class ScanAsyncTask extends WeakAsyncTask<Void, Void, String, ScanActivity> {

        private String picturePath;

        public ScanAsyncTask(ScanActivity scanActivity, String picturePath) {
            super(scanActivity);

            this.picturePath = picturePath;
        }

        @Override
        protected String runInBackground(ScanActivity scanActivity, Void... params) {
            // Decoding runs off the main thread; a picture without a code yields an empty result,
            // which is handled below.
            return QRCodeDecoder.syncDecodeQRCode(picturePath);
        }

        @Override
        protected void onTargetPostExecute(ScanActivity scanActivity, String result) {
            // Drops the result if the activity is closing, so no toast or navigation starts from a
            // finishing screen.
            if (isFinishing()) {
                return;
            }

            Debug.log(TAG, "图片选择二维码,扫描结果 ：" + result);

            if (TextUtils.isEmpty(result)) {
                Toast.makeText(scanActivity, "未发现二维码", Toast.LENGTH_SHORT).show();
            } else {
                handleQrResult(result);
            }
        }
    }

    //判断是否跳转登录we17 或者发送打卡请求
    private void handleQrResult(String result) {
        // Chooses a branch by substring: clock-in codes first, then login codes, and everything
        // else is treated as an organisation and student id pair.
        String qrResult = result;
        //日常打卡二维码
        if (qrResult.contains("/appStudentAttend")) {
            // Needs exactly two parts, e.g. "x/appStudentAttend!@42" gives split[1] "42"; one or
            // three or more parts restart detection.
            String[] split = qrResult.split("!@");
            if (split != null && split.length == 2) {
                if (UserRepository.getInstance().isNormal()) {//登录的是学生账号
                    // Rechecks the first part, so a text whose marker lies only after "!@"
                    // restarts detection.
                    if (split[0].contains("/appStudentAttend")) {
                        //机构的日常打卡
                        scanClockInBiz.judgeGo2ScanClockAty(split[1], new ScanClockInContact.OnGetStudentInfoListener() {
                            @Override
                            public void getStudentInfoFail(String errorInfo) {
                                Debug.log(TAG, errorInfo);
                                Toast.makeText(ScanActivity.this, "您不在该机构", Toast.LENGTH_SHORT).show();
                                // After the failure toast, detection is restarted through the same
                                // method the presenter uses.
                                GetStudentClassListFailed();
                            }

                            @Override
                            public void getStudentInfoSuccess(ScanClockInBean bean, List<String> classlistbean) {
                                Intent intent = new Intent(ScanActivity.this, ScanClockInActivity.class);
                                intent.putExtra("scanClockInBean", bean);
                                // The cast requires the listener to deliver an ArrayList.
                                intent.putStringArrayListExtra("stuList", (ArrayList<String>) classlistbean);
                                startActivity(intent);
                            }
                        });
                    } else {
                        mQRCodeView.startSpot();
                    }
                } else {
                    //机构账号不能扫描日常打卡二维码
                    Toast.makeText(ScanActivity.this, "您无法扫描其他机构的二维码", Toast.LENGTH_SHORT).show();
                    mQRCodeView.startSpot();
                }
            } else {
                mQRCodeView.startSpot();
            }
        } else if (qrResult.contains("code/phonescan")) {
            //登录we17二维码
            String[] split = qrResult.split("uuid=");
            if (split != null && split.length == 2) {
                String uuid = split[1];
                //跳转登录we17
                persenter.loginWe17Request(uuid);
            } else {
                mQRCodeView.startSpot();
            }
        } else {
            //学校上课点名二维码
            String[] split1 = qrResult.split("!@");
            if (split1 == null) {
                return;
            }
            // 不含机构id和学员id的二维码，继续识别
            if (split1.length < 2) {
                mQRCodeView.startSpot();
                return;
            }
            orgid = split1[0];
            systid = split1[1];
            // Only an organisation account whose own orgid equals the scanned one proceeds, e.g.
            // scanned "12!@7" with user orgid "12" queries classes for student "7".
            if (UserRepository.getInstance().getUserBean().getUser().getOrgid().equals(orgid) && !UserRepository.getInstance().isNormal()) {
                // The presenter reads the ids just stored through getOrgid and getSystid.
                persenter.toGetStudentClassList();
            } else {
                mQRCodeView.startSpot();
                if (UserRepository.getInstance().isNormal()) {
                    ToastUtil.toastCenter(ScanActivity.this, "您不能为学员打卡");
                } else {
                    ToastUtil.toastCenter(ScanActivity.this, "此学员不是您机构下的学员");
                }
            }
        }
    }

    @Override
    public void loginWe17(boolean success, String msg) {
        if (success) {
            Intent intent = new Intent();
            intent.setClass(this, LoginWe17Activity.class);
            intent.putExtra("uuid", msg);
            startActivityForResult(intent, REQUEST_CODE_LOGINWE17);
        } else {
            ToastUtil.toastCenter(ScanActivity.this, msg);
            // A failed login request shows the message and resumes detection with the scan box
            // visible.
            mQRCodeView.startSpotAndShowRect();
        }
    }

    @Override
    public void GetStudentClassListFailed() {
        mQRCodeView.startSpot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If the camera is still denied after the request, the app settings page is opened so the
        // user can grant it there.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED) {
                CommonUtil.startAppSettings(this, getPackageName());
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * An EventBus ToMainPageEvent closes the scanner.
     */
    @Subscribe
    public void toMainPage(ToMainPageEvent event) {
        finish();
    }
}
