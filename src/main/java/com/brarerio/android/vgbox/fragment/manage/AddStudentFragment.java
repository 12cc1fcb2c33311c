/*
 * Form screen for adding one student to a class, with an optional ID photo and a contact-picker
 * shortcut for the name and phone. newInstance packs the class id, class name, group id and the
 * class's existing students into the arguments, and initData reads them back. Saving starts when a
 * ClassManageEvent "doAddstudent" arrives over EventBus. saveStudent validates the form, may ask
 * for one or two confirmations, then calls the presenter's addStudent, which this fragment serves
 * through the IAddStudentView getters and callbacks. A second route, upload followed by
 * commitData, sends the photo to the upload endpoint and then submits a parameter map.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.studentsManage.StuManagePresenter;
import com.brarerio.android.vgbox.activity.manage.classManage.studentsManage.StudentManageContract;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * Also acts as the TakePhoto result listener and permission InvokeListener, so photo results and
 * permission checks all come back to this fragment.
 */
public class AddStudentFragment extends FragmentBase implements TakePhoto.TakeResultListener, InvokeListener, StudentManageContract.IAddStudentView {


    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_serial_num)
    EditText etSerialNum;
    /**
     * Checked means the entered phone is also a parent's number: it becomes flag "01" instead of
     * "00" and makes saving ask for confirmation first.
     */
    @BindView(R.id.ck_add)
    CheckBox ckAdd;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.img_id_photo)
    ImageView imgIdPhoto;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    /**
     * Tapping this label toggles ckAdd, so it behaves like part of the checkbox.
     */
    @BindView(R.id.tv_parent_phone)
    TextView tvParentPhone;
    @BindView(R.id.rl_id_photo)
    RelativeLayout rlIdPhoto;
    @BindView(R.id.tv_import)
    TextView tvImport;
    private TakePhoto mTakePhoto;
    private TakePhotoHelper takePhotoHelper;
    private Context context;
    /**
     * Holds the pending TakePhoto call while a permission answer is outstanding (see invoke).
     */
    private InvokeParam invokeParam;
    /**
     * Photo picked in takeSuccess; null until a photo is taken, and handed out by getHeadFile and
     * sent by upload.
     */
    private File headFile;
    private int code;
    private String mPicurl;
    /**
     * Empty until initData copies CLASS_ID from the arguments.
     */
    String classId = "";
    private String TAG = AddStudentFragment.class.getSimpleName();
    KProgressHUD progressHud;
    Dialog ageDialog;
    Dialog genderDialog;
    ManageDataSource manageDataSource;
    /**
     * Students already in the class; saveStudent compares the entered serial number against each
     * one's stcode.
     */
    private List<ManageStudentBean.DataBean> studentsBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_student;
    }

    @Override
    protected void initTakePhoto(@Nullable Bundle savedInstanceState) {
        // getTakePhoto() runs first so the proxied instance exists and restores its state before
        // super runs. mTakePhoto keeps that instance, now with image correction.
        getTakePhoto().onCreate(savedInstanceState);
        super.initTakePhoto(savedInstanceState);
        //纠正图片旋转角度
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        mTakePhoto.setTakePhotoOptions(builder.create());
        takePhotoHelper = new TakePhotoHelper(getActivity(), getTakePhoto(), true);
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        super.initData();
        // Comment is capped at 100 characters and the name at 10, both with emoji filtered out;
        // phone is capped at 11 characters, the length saveStudent later requires.
        etComment.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(100),
                new EmojiFilter()
        });
        etName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10),
                new EmojiFilter()
        });
        etPhoneNum.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
        ageDialog = DataPickerDialog.getAgePickerDialog(getActivity(), 10, tvAge);
        genderDialog = DataPickerDialog.getGenderPickerDialog(getActivity(), 0, tvGender);
        manageDataSource = new ManageDataSource();
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance or given the same keys.
        classId = getArguments().getString(CLASS_ID);
        tvClassName.setText(StringUtils.handleString(getArguments().getString(CLASS_NAME)));
        groupid = getArguments().getString(GROUP_ID);
        // Unchecked cast back to the list that newInstance stored under the same key.
        studentsBeans = (List<ManageStudentBean.DataBean>) getArguments().getSerializable("arg_import_contacts_student_list_bean");
        progressHud = HUDUtils.create(getActivity());
        takePhotoHelper = new TakePhotoHelper(getActivity(), getTakePhoto(), true);
        stuManagePresenter = new StuManagePresenter(this);
        // Asks for camera and storage up front so the photo picker can usually open on the first
        // tap.
        toGetPermission();
    }

    /**
     * Last chosen date as text; passed back to the date dialog so it reopens on the previous
     * choice.
     */
    private String birthday = "";
    public static final String CLASS_ID = "class_id";
    public static final String CLASS_NAME = "class_name";
    public static final String GROUP_ID = "group_id";
    private String groupid;

    /**
     * The student list is cast to Serializable, so callers must pass a serializable List
     * implementation such as ArrayList or the cast throws.
     */
    public static AddStudentFragment newInstance(List<ManageStudentBean.DataBean> studentsBeans, String claid, String claname, String groupId) {
        AddStudentFragment fragment = new AddStudentFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg_import_contacts_student_list_bean", (Serializable) studentsBeans);
        args.putString(CLASS_ID, claid);
        args.putString(CLASS_NAME, claname);
        args.putString(GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the form fields as a map for commitData. Gender text "男" maps to SEX_MAN, "女" to
     * SEX_WOMAN, and anything else, including no choice, to an empty string. groupid is sent only
     * when non-empty, and oname only for an organisation identity whose org map exists.
     */
    private Map<String, String> packParams() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("claid", classId);
        params.put("stname", etName.getText().toString());
        params.put("phone", etPhoneNum.getText().toString());
        if (tvGender.getText().toString().equals("男")) {
            params.put("sex", Constants.SEX_MAN);
        } else if (tvGender.getText().toString().equals("女")) {
            params.put("sex", Constants.SEX_WOMAN);
        } else {
            params.put("sex", "");
        }
        params.put("birthday", tvAge.getText().toString());
        params.put("stcode", etSerialNum.getText().toString());
        params.put("flg", ckAdd.isChecked() ? "01" : "00");
        if (!StringUtils.isEmptyString(groupid)) {
            params.put("groupid", groupid);
        }
        params.put("backup", etComment.getText().toString());
        if (UserRepository.getInstance().isOrgIdenty()) {
            User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
            if (orgMapBean != null) {
                params.put("oname", orgMapBean.getOname() + "");
            }
        }
        return params;
    }

    /**
     * If any one of the three permissions is missing, all three are requested together under
     * request code 1.
     */
    private void toGetPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Built lazily and bound through TakePhotoInvocationHandler with this fragment as the
     * InvokeListener, so photo calls pass through invoke() for permission checks. Each caller gets
     * the same instance.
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
        // Any result other than WAIT is only returned; the parameter is kept only in the WAIT
        // case.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        Debug.log(TAG, "takeSuccess");
        if (result != null) {
            String originPath = result.getImage().getOriginalPath();

            headFile = takePhotoHelper.getImageFile(originPath);
            imgIdPhoto.setImageBitmap(BitmapUtil.getImageBitmap(headFile.getPath()));
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The library's failure message is shown to the user as is.
        Debug.log(TAG, "takeFail:" + msg);
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void takeCancel() {
        Debug.log(TAG, "takeCancel");

    }


    @OnClick({2131300970, 2131300666, 2131301458, 2131302180, 2131299689, 2131301591})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_id_photo:
                // The same three permissions as toGetPermission are checked again. While any is
                // missing the request is repeated instead of opening the picker.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    takePhotoHelper.show();
                }

                break;
            case R.id.tv_age:
                // The chosen year, month and day each pass through handleZero and are joined with
                // "-". The result is stored in birthday and shown in tvAge, which getBirthday
                // reads back.
                DialogUtil.showYMDDialog(getActivity(), birthday, new DialogUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dateArr) {
                        birthday = StringUtils.handleZero(dateArr[0]) + "-" + StringUtils.handleZero(dateArr[1])
                                + "-" + StringUtils.handleZero(dateArr[2]);
                        tvAge.setText(birthday);
                    }
                });
                break;
            case R.id.tv_gender:
                // genderDialog was created with tvGender as its target, so the choice lands in
                // that text view, which getSex reads.
                genderDialog.show();
                break;
            case R.id.tv_parent_phone:
                ckAdd.toggle();
                break;
            case R.id.tv_import:
                // If either contacts permission is missing, the app settings screen opens instead
                // of a permission prompt. Otherwise the system contact picker starts, and its
                // result comes back to onActivityResult under REQ_CONTACTS.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    CommonUtil.startAppSettings(context, context.getPackageName());
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQ_CONTACTS);
                }
                break;
        }
    }

    /**
     * Runs for every ClassManageEvent while registered, but acts only on "doAddstudent". Checks
     * run in order and the first failure shows a toast and stops: duplicate serial number, blank
     * name, empty phone, then a phone length other than 11 (a 10-digit number fails here).
     */
    @Subscribe
    public void saveStudent(ClassManageEvent classManageEvent) {
        if ("doAddstudent".equals(classManageEvent.getEvent())) {
            if (etSerialNum.getText().toString().trim().length() > 0 && etSerialNum.getText().toString() != null) {
                // The comparison is exact and untrimmed: entering "A01" when a student already has
                // stcode "A01" stops the save, but " A01" does not.
                for (int i = 0; i < studentsBeans.size(); i++) {
                    if (etSerialNum.getText().toString().equals(studentsBeans.get(i).getStcode())) {
                        ToastUtil.toastCenter(context, "编号已存在");
                        return;
                    }
                }
            }
            if (etName.getText().toString().trim().length() == 0) {
                ToastUtil.toastCenter(context, "请填写学员姓名");
            } else {
                String costType = etPhoneNum.getText().toString();
                if (etPhoneNum.getText().toString().length() == 0) {
                    ToastUtil.toastCenter(context, "请填写手机号码");
                } else {
                    if (ckAdd.isChecked() && costType.length() == 0) {
                        ToastUtil.toastCenter(getActivity(), "已经勾选了家长手机号，请填写手机号码");
                    } else {
                        if (costType.length() != 0 && costType.length() != 11) {
                            ToastUtil.toastCenter(getActivity(), "请输入正确的手机号码");
                        } else {
                            // With the parent box checked, saving waits for the confirmation
                            // dialog; otherwise the presenter is called at once.
                            if (ckAdd.isChecked()) {
                                showNameCanNotChangeHint();
                            } else {
                                stuManagePresenter.addStudent();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirm button: if the entered phone matches the logged-in user's own phone, a second
     * confirmation follows; otherwise the student is added. Cancel does nothing, so the form stays
     * as filled.
     */
    private void showNameCanNotChangeHint() {
        DialogUtil.showConcernDialog(getActivity(), "添加后家长手机不可修改或删除，您确认要提交？", "确认", "取消",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        if (etPhoneNum.getText().toString().equals(UserRepository.getInstance().getUserBean().getUser().getPhone())) {
                            showHint();
                        } else {
                            stuManagePresenter.addStudent();
                        }
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /**
     * Second confirmation, reached only when the parent phone equals the user's own phone; only
     * the confirm button adds the student.
     */
    private void showHint() {
        DialogUtil.showConcernDialog(getActivity(), "请确认您的家人在本班就读", "确认", "取消",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        stuManagePresenter.addStudent();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }


    private StuManagePresenter stuManagePresenter;

    @Override
    public void showToast(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void addStuSucess() {
        showToast("添加成功");
        EventBus.getDefault().post(new ClassManageEvent("addStudent"));
        getActivity().finish();
    }

    @Override
    public void addStuFailed(String errmsg) {
        showToast(errmsg);
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public String getClaid() {
        return classId;
    }

    @Override
    public String getPhone() {
        return etPhoneNum.getText().toString();
    }

    @Override
    public String getSex() {
        if (tvGender.getText().toString().equals("男")) {
            return Constants.SEX_MAN;
        } else if (tvGender.getText().toString().equals("女")) {
            return Constants.SEX_WOMAN;
        } else {
            return "";
        }
    }

    @Override
    public String getBirthday() {
        return tvAge.getText().toString();
    }

    @Override
    public String getStcode() {
        return etSerialNum.getText().toString();
    }

    @Override
    public String getParentFlag() {
        return ckAdd.isChecked() ? "01" : "00";
    }

    @Override
    public String getGroupId() {
        return groupid;
    }

    @Override
    public String getBackUp() {
        return etComment.getText().toString();
    }

    @Override
    public File getHeadFile() {
        return headFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQ_CONTACTS == requestCode && resultCode == Activity.RESULT_OK) {
            try {
                Uri uri = data.getData();
                String[] contacts = CommonUtil.getPhoneContacts(context, uri);
                if (contacts != null) {
                    if (!StringUtils.isEmptyString(contacts[1])) {
                        // A leading "+86" is removed first, then a leading "86", then all dashes
                        // and spaces. For example "+86 138-0000-0000" becomes " 138-0000-0000",
                        // still " 138-0000-0000" (the 86 rule sees a leading space), then "
                        // 13800000000", then "13800000000".
                        String phone = contacts[1].replaceAll("^(\\+86)", "")
                                .replaceAll("^(86)", "").replaceAll("-", "").replaceAll(" ", "");
                        etPhoneNum.setText(phone);
                    }
                    if (!StringUtils.isEmptyString(contacts[0])) {
                        etName.setText(StringUtils.handleString(contacts[0]).trim());
                        // Moves the cursor to the end of the filled-in name.
                        etName.setSelection(etName.getText().toString().length());
                    }
                }
            } catch (SecurityException e) {
                // Without contacts access, the toast is followed by the app settings screen so the
                // user can grant it.
                ToastUtil.toastCenter(context, "暂无通讯录权限");
                CommonUtil.startAppSettings(context, context.getPackageName());
            } catch (CursorIndexOutOfBoundsException | NullPointerException e) {
            }
        }
        // Runs for every request code, after the contacts branch, so TakePhoto also receives
        // camera and gallery results delivered to this fragment.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    private int REQ_CONTACTS = 1208;

    /**
     * Submits the map and closes the HUD on each outcome. Success posts "addStudentAndParent" when
     * the parent box is checked and "addStudent" otherwise, then finishes the activity. A failed
     * response shows its errmsg and keeps the form open.
     */
    private void commitData(Map map) {
        manageDataSource.addStudent(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
                progressHud.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                // Network errors are turned into a message by CommonUtil together with this
                // screen's name and the action name.
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("AddStudentFragment", e, "appAddStudent"));
            }

            @Override
            public void onNext(StringResponseData responseBody) {
                progressHud.dismiss();
                if (responseBody.isSucceed()) {
                    ToastUtil.toastCenter(context, "创建成功!");
                    if (ckAdd.isChecked()) {
                        EventBus.getDefault().post(new ClassManageEvent("addStudentAndParent"));
                    } else {
                        EventBus.getDefault().post(new ClassManageEvent("addStudent"));
                    }
                    getActivity().finish();
                } else {
                    ToastUtil.toastCenter(context, responseBody.errmsg);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the permission checks and toasts; upload's callbacks also cast it to Activity
        // to see whether the host is finishing.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering per view and unregistering in onDestroyView keeps one EventBus registration
        // per view lifetime; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 上传图片
     */
    private void upload(Map map) {
        RequestParams requestParams = new RequestParams();
        File[] files = new File[1];
        files[0] = headFile;
        try {
            requestParams.put("files", files);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        requestParams.put("savetype", "00");
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("comefrom", "01");
        requestParams.put("orgid", UserRepository.getInstance().getCurrentOId());
        requestParams.put("mldid", "21");
        AsyncRequestClient.post("https://www.host.example/static/uploadFiles", requestParams,
                new AsyncRequestClient.IUploadImageListener() {
                    @Override
                    public void onUpLoadSuccess(UploadImageBean repsonse) {
                        // Callbacks do nothing once the context is gone or the host activity is
                        // finishing, so no toast or submission happens after the screen closes.
                        if (null != context && !((Activity) context).isFinishing()) {
                            if (repsonse.getStatus() == 0) {
                                // Status 0 means the upload worked: the returned urls go into the
                                // map as "picurl" and the map goes on to commitData. Any other
                                // status closes the HUD and shows a failure toast.
                                map.put("picurl", repsonse.getUrls());
                                commitData(map);
                            } else {
                                progressHud.dismiss();
                                ToastUtil.toastCenter(context, "图片上传失败!");
                            }
                        }
                    }

                    @Override
                    public void onUpLoadFail(String failMsg) {
                        if (null != context && !((Activity) context).isFinishing()) {
                            progressHud.dismiss();
                            ToastUtil.toastCenter(context, failMsg);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
    }

    @Override
    public void onProgressDismiss() {
        // HUD show and dismiss are view callbacks of IAddStudentView, kept next to the HUD that
        // initData created.
        progressHud.dismiss();
    }

    @Override
    public void onProgressShow() {
        progressHud.show();
    }

}
