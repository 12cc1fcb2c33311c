/*
 * Builds the screen for adding a teacher: it collects name, phone, job, serial number, intro,
 * birthday, gender, an authority role, an external-display toggle and a photo. newInstance packs
 * class id, class name and group id into the arguments, and initView reads them back before
 * initPageData uses the class name to choose which rows to show. Saving starts when a
 * "doAddteacher" ClassManageEvent arrives on EventBus: saveTeacher validates the fields, then
 * calls presenter.commit, which reads values back through the AddTeacherContact.View getters. The
 * presenter reports back through addTeaSucess, addTeaFailed and the progress show and dismiss
 * callbacks, while photo capture runs through a permission-wrapped TakePhoto whose results arrive
 * in takeSuccess, takeFail or takeCancel.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.components.util.TakePhotoImpl;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherContact;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherPresenter;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:添加老师页
 */
public class AddTeacherFragment extends FragmentBase implements TakePhoto.TakeResultListener, InvokeListener, AddTeacherContact.View {
    /**
     * Argument keys shared by newInstance and initView; the class-name key is also read again in
     * addTeaSucess.
     */
    public static final String CLASS_ID = "class_id";
    public static final String CLASS_NAME = "class_name";
    public static final String GROUP_ID = "group_id";
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.ll_class_name)
    LinearLayout llClassName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_serial_num)
    EditText etSerialNum;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.img_id_photo)
    ImageView imgIdPhoto;
    @BindView(R.id.rl_id_photo)
    RelativeLayout rlIdPhoto;
    @BindView(R.id.img_foreign)
    ImageView imgForeign;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_authority)
    TextView mTvAuthority;
    @BindView(R.id.view2)
    View line2;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    private TakePhoto mTakePhoto;
    String groupId;
    /**
     * Replaced in initView by the argument value, which may be null; getClaid later turns null
     * into "-1".
     */
    String classId = "";
    String className;
    String sex;
    Unbinder unbinder;
    private KProgressHUD kProgressHUD;
    private InvokeParam invokeParam;
    private String TAG = AddTeacherFragment.class.getSimpleName();
    /**
     * Whether the teacher is shown externally. It is flipped by the toggle image and passed
     * straight to presenter.commit.
     */
    private Boolean foreignflg = false;
    File imageFile;
    private DropUpShowDialog mAuthorityDialog;
    /**
     * Main role code sent through getRid. It starts as the plain teacher role "03" and is changed
     * only by the authority dialog.
     */
    private String rid = "03";
    /**
     * Sub-role code paired with rid. It stays null until an authority item is picked, so
     * getRidChildren returns null if the user never opens the dialog.
     */
    private String ridchildren;
    private List<String> ageList;
    private List<String> sexList;
    private Dialog agePickerDialog;
    private Dialog sexPickerDialog;
    /**
     * Last chosen date as a dash-joined string. It seeds the date dialog on the next open and is
     * also what tvAge shows.
     */
    private String birthday;
    AddTeacherContact.IPresenter presenter;

    private void initPageData() {

        // The length filters cap input at the same limits saveTeacher checks later: 10 for name, 6
        // for job and 11 for phone. Emoji are filtered from the free-text fields, but not from the
        // phone field.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new EmojiFilter()});
        etJob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), new EmojiFilter()});
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmojiFilter()});
        etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        ageList = new ArrayList<>();
        // Holds the strings "1" through "80", so index i holds age i+1.
        for (int i = 1; i <= 80; i++) {
            ageList.add(i + "");
        }

        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        imgForeign.setBackgroundResource(R.mipmap.close);

        // A null class name means no class was passed in, so the class row, its divider and the
        // hint are all hidden. This only works because initView reads the arguments before calling
        // this method.
        if (className == null) {
            llClassName.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
        } else {
            llClassName.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            tvClassName.setText(className);
            tvHint.setVisibility(View.VISIBLE);
        }

        // Resets the role to plain teacher, matching the first item of the authority dialog.
        rid = "03";
        mTvAuthority.setText("教师");
    }


    private void initPageListener() {
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入文本之后调用此方法
                tvCommentCount.setText(String.valueOf(etComment.getText().length()));

            }
        });
    }

    /**
     * Preferred factory: arguments set here survive fragment re-creation and are read back in
     * initView and addTeaSucess.
     */
    public static AddTeacherFragment newInstance(String classId, String className, String groupId) {

        AddTeacherFragment fragment = new AddTeacherFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CLASS_ID, classId);
        bundle.putString(CLASS_NAME, className);
        bundle.putString(GROUP_ID, groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showAuthorityDialog() {
        // Guard so repeated taps do not stack a second dialog over one that is already showing.
        if (mAuthorityDialog != null && mAuthorityDialog.isShowing()) return;
        mAuthorityDialog = new DropUpShowDialog(getContext(), R.style.transdialog);
        mAuthorityDialog.setTvTitle("教师权限");
        List<View> views = new ArrayList<>();
        views.add(DialogUtil.generateMiddleItemView(getContext(), "教师", -1));
        views.add(DialogUtil.generateMiddleItemView(getContext(), "班主任", -1));
        views.add(DialogUtil.generateMiddleItemView(getContext(), "店长助理", -1));
        views.add(DialogUtil.generateMiddleItemView(getContext(), "店长", -1));
        views.add(DialogUtil.generateMiddleItemView(getContext(), "超级管理员", -1));
        mAuthorityDialog.addViews(views);
        mAuthorityDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position) {

                // Each list position maps to a (rid, ridchildren) pair. For example, position 2
                // gives rid "05" and ridchildren "06", while positions 0 and 1 share rid "03" and
                // differ only in ridchildren ("" versus "03").
                switch (position) {
                    case 0:
                        mTvAuthority.setText("教师");
                        rid = "03";
                        ridchildren = "";
                        break;
                    case 1:
                        mTvAuthority.setText("班主任");
                        rid = "03";
                        ridchildren = "03";
                        break;
                    case 2:
                        mTvAuthority.setText("店长助理");
                        rid = "05";
                        ridchildren = "06";
                        break;
                    case 3:
                        mTvAuthority.setText("店长");
                        rid = "05";
                        ridchildren = "07";
                        break;
                    case 4:
                        mTvAuthority.setText("超级管理员");
                        rid = "05";
                        ridchildren = "08";
                        break;
                    default:
                        break;
                }
                mAuthorityDialog.dismiss();
            }
        });
        mAuthorityDialog.show();
    }

    /**
     * Shown only when the external-display toggle is switched on, to explain that the teacher will
     * then appear on the organisation's home page. Its single button just dismisses it.
     */
    private void showCmmitdialog() {

        DialogUtil.showCommitDialog(getActivity(),
                "友情提示！",
                "开启“对外展示”以后，该教师将会展示在机构主页",
                "我知道了",
                new int[]{Color.TRANSPARENT,Color.TRANSPARENT,Color.TRANSPARENT, R.color.weilai_color_101},
                new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });

    }

    @Override
    public void addTeaFailed(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void addTeaSucess(String msg) {
        ToastUtil.toastCenter(getActivity(), "添加成功");
        // The refresh event is posted only when a class name was passed in, before the activity
        // is closed.
        if (getArguments().getString(CLASS_NAME) != null) {
            //刷新班级管理
            EventBus.getDefault().post(new ClassManageEvent("addTeacher"));
        }
        // The activity closes on success whether or not the refresh event was posted.
        getActivity().finish();
    }

    @Override
    protected void initTakePhoto(@Nullable Bundle savedInstanceState) {
        // onCreate goes to the instance from getTakePhoto; mTakePhoto keeps that permission-wrapped
        // instance with image-orientation correction on, and getTakePhoto returns that instance.
        getTakePhoto().onCreate(savedInstanceState);
        super.initTakePhoto(savedInstanceState);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //设置 自动纠正拍摄/获取的图片方向
        builder.setCorrectImage(true);
        // Writes to the field directly; this works because getTakePhoto above has already filled
        // mTakePhoto.
        mTakePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    protected Unbinder bindButterKnife(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initView() {
        super.initView();
        kProgressHUD = HUDUtils.create(getActivity());

        // Any of these three arguments may be null. className decides row visibility in
        // initPageData, and classId is replaced lazily by getClaid.
        classId = getArguments().getString(CLASS_ID);
        className = getArguments().getString(CLASS_NAME);
        tvClassName.setText(className);
        groupId = getArguments().getString(GROUP_ID);
        presenter = new AddTeacherPresenter(this);
        initPageData();
        initPageListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_teacher;
    }

    @Override
    public String getAge() {
        // Returns the displayed date string from the date picker, or empty text if none was
        // chosen, so the birthday is what goes out as the age value.
        return tvAge.getText().toString();
    }

    @Override
    public String getClaid() {
        // The null-to-"-1" replacement is stored back into the field, so every later call returns
        // the same "-1".
        if (classId == null) {
            classId = "-1";
        }
        return classId;
    }

    @Override
    public String getClassName() {
        // Reads the label rather than the className field; when no class was passed the label was
        // set from null, so the result depends on that empty state.
        return tvClassName.getText().toString();
    }

    @Override
    public String getClassNo() {
        return etSerialNum.getText().toString();
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getIntro() {
        return etComment.getText().toString();
    }

    @Override
    public String getJob() {
        // Name and job are trimmed, so input made only of spaces counts as empty in saveTeacher.
        // Phone, serial number and intro are returned untrimmed.
        return etJob.getText().toString().trim();
    }

    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhoneNum.getText().toString();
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
    public String getSex() {
        // Stays null until a gender is picked in the sex picker; it is then stored as "" so the
        // presenter never receives null here.
        if (sex == null) {
            sex = "";
        }
        return sex;
    }

    /**
     * Together with the getters below, these fixed answers describe an add rather than an edit:
     * isEdit is false and every edit-only value is null.
     */
    @Override
    public String getFaceUrl() {
        return null;
    }

    @Override
    public boolean isEdit() {
        return false;
    }

    @Override
    public String getQualification() {
        return null;
    }

    @Override
    public String getSeniority() {
        return null;
    }

    @Override
    public String getTeacheStyle() {
        return null;
    }

    @Override
    public String getTecschool() {
        return null;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getTeaClaids() {
        return null;
    }

    @Override
    public String getOldRid() {
        return null;
    }

    @Override
    public String getOldRidchildren() {
        return null;
    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public String getInviteFlag() {
        return null;
    }

    /**
     * Created lazily and cached. The TakePhotoImpl is wrapped by TakePhotoInvocationHandler with
     * this fragment as the InvokeListener, so annotated TakePhoto calls pass through invoke() for
     * a permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this).bind(new TakePhotoImpl(this, this));
        }
        return mTakePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the intercepted TakePhoto method. On WAIT the call
        // parameters are kept in invokeParam so the pending operation can be identified later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission
                (TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera and gallery results to TakePhoto, which then calls takeSuccess, takeFail
        // or takeCancel on this fragment.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The EventBus registration made here is what lets saveTeacher receive the save event; it
        // is balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means a save event posted after the view is gone does not reach
        // validation code that would touch unbound views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onProgressDismiss() {
        // The null and showing checks make dismissal harmless even if the presenter reports
        // completion before or without a matching show.
        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    @Override
    public void onProgressShow() {
        // Assumes initView has already created the HUD; there is no null check here, unlike in
        // dismiss.
        kProgressHUD.show();

    }

    /**
     * Handles taps on the bound views by switching on the tapped view's id: the display toggle,
     * the authority row, the photo area, the birthday row and the gender row.
     */
    @OnClick({2131298303, 2131298441, 2131298207, 2131299689, 2131297326, 2131299494})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_foreign:
                // The reminder dialog appears only when turning the toggle on, never when turning
                // it off.
                if (foreignflg) {
                    foreignflg = false;
                    imgForeign.setBackgroundResource(R.mipmap.close);
                } else {
                    foreignflg = true;
                    imgForeign.setBackgroundResource(R.mipmap.open);
                    showCmmitdialog();
                }
                break;
            case R.id.rl_authority:
                showAuthorityDialog();
                break;
            case R.id.rl_id_photo:
                // The photo chooser opens only if camera, read-storage and write-storage access
                // are all granted. Otherwise all three are requested with request code 1 and no
                // chooser is shown on this tap.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission
                        (getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager
                        .PERMISSION_GRANTED && ContextCompat.checkSelfPermission
                        (getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                        .PERMISSION_GRANTED) {
                    new TakePhotoHelper(getActivity(), getTakePhoto(), true).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]
                            {Manifest.permission.CAMERA, Manifest.permission
                                    .READ_EXTERNAL_STORAGE, Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
            case R.id.ll_age:
                // Passing birthday back in lets the date dialog start at the previously picked
                // date; on first use it is null.
                DialogUtil.showYMDDialog(getActivity(), birthday, new DialogUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectIds) {
                        // Each of year, month and day is passed through StringUtils.handleZero and
                        // joined with "-", and the same string is both stored and displayed.
                        birthday = StringUtils.handleZero(selectIds[0]) + "-" + StringUtils.handleZero(selectIds[1]) + "-" + StringUtils.handleZero(selectIds[2]);
                        tvAge.setText(birthday);
                    }
                });
                break;
            case R.id.ll_gender:
                showSexPickerDialog(sexList);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus subscriber that acts only on the "doAddteacher" message and ignores every other
     * ClassManageEvent.
     */
    @Subscribe
    public void saveTeacher(ClassManageEvent event) {//点击保存教师按钮

        String msg = event.getEvent();
        if ("doAddteacher".equals(msg)) {
            // Checks run in this order and stop at the first failure, each showing a toast: name
            // empty, name longer than 10, phone not exactly 11 characters, job empty, job longer
            // than 6. For example, a 10-digit phone such as "1380013800" stops here with the phone
            // message even if the job is also empty.
            if (getName().isEmpty()) {
                ToastUtil.toastCenter(getActivity(), "请填写教师姓名!");
                return;
            }
            if (getName().length() > 10) {
                ToastUtil.toastCenter(getActivity(), "教师姓名不能大于10个字");
                return;
            }
            if (getPhone().isEmpty() || getPhone().length() != 11) {
                ToastUtil.toastCenter(getActivity(), "请填写正确的手机号码");
                return;
            }
            if (getJob().isEmpty()) {
                ToastUtil.toastCenter(getActivity(), "请填写职位");
                return;
            }
            if (getJob().length() > 6) {
                ToastUtil.toastCenter(getActivity(), "职务名称不能大于6个字");
                return;
            }
            // Only the display flag is passed in; every other value is pulled by the presenter
            // through this fragment's getters.
            presenter.commit(foreignflg);

        }
    }


    public void showAgePickerDialog(List<String> ageList) {
        // Selection 17 preselects the item "18", because ageList holds "1" at index 0.
        agePickerDialog = new DataPickerDialog.Builder(getActivity())
                .setData(ageList)
                .setSelection(17)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        tvAge.setText(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        agePickerDialog.show();
    }

    public void showSexPickerDialog(List<String> sexList) {
        sexPickerDialog = new DataPickerDialog.Builder(getActivity())
                .setData(sexList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        tvGender.setText(data);
                        // Maps the picked label to a code: "男" gives "01", and any other entry,
                        // here "女", gives "02".
                        sex = "男".equals(data) ? "01" : "02";

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        sexPickerDialog.show();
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
        // Uses the image's original path, not a compressed one. The file is kept in imageFile and
        // decoded through BitmapUtil for the preview.
        if (result != null) {
            String originalPath = result.getImage().getOriginalPath();
            imageFile = new File(originalPath);
            imgIdPhoto.setImageBitmap(BitmapUtil.getImageBitmap(imageFile.getPath()));
        }

    }
}
