/*
 * Collects profile details for a student or teacher record and hands them to a presenter for
 * saving. A caller starts it through one of two static launchers, which put a type code and
 * prefilled values in the intent. The type then decides which rows are shown, which fields the
 * save button requires and which serial-number field is read. Text watchers, pickers, the contact
 * importer and the crop flow all write into one OptimizeCommitBean, and each change that touches a
 * required field re-runs checkSave. The presenter reads that bean through getCommitBean and
 * answers through the class-list, save and upload callbacks; a successful save returns RESULT_OK
 * to the caller.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.optimize_stu_tea;

import android.Manifest;
import android.app.Activity;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student.SelectClassAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class OptimizeInfoActivity extends BaseActivity implements OptimizeInfoContract.View {
    private static final String TAG = "OptimizeInfoActivity";

    /**
     * Type codes passed under OPTIMIZE_TYPE. Every validation and visibility branch compares
     * mOptimizeType against these with TextUtils.equals, so any other value, including null,
     * matches neither and checkSave then never enables save.
     */
    public static final String OPTIMIZE_TEA = "00";
    public static final String OPTIMIZE_STU = "02";
    /**
     * Intent extra keys shared by the two launchers and getIntentData.
     */
    public static final String OPTIMIZE_TYPE = "optimize_type";
    public static final String UID = "uid";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String GENDER = "gender";

    /**
     * Created in initData with this activity as both arguments; it calls back into the View
     * methods below.
     */
    private OptimizeInfoContract.Presenter presenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.et_serial_number_stu)
    EditText mEtSerialNumberStu;
    @BindView(R.id.et_serial_number_tea)
    EditText mEtSerialNumberTea;
    @BindView(R.id.ll_parent_phone_ck)
    LinearLayout mLlParentPhoneCk;
    @BindView(R.id.tv_class_stu)
    TextView mTvClassStu;
    @BindView(R.id.rl_class_stu)
    RelativeLayout mRlClassStu;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_class_tea)
    TextView mTvClassTea;
    @BindView(R.id.rl_class_tea)
    RelativeLayout mRlClassTea;
    @BindView(R.id.tv_authority)
    TextView mTvAuthority;
    @BindView(R.id.rl_authority)
    RelativeLayout mRlAuthority;
    @BindView(R.id.et_post)
    EditText mEtPost;
    @BindView(R.id.rl_post)
    RelativeLayout mRlPost;
    @BindView(R.id.tv_content_hint)
    TextView mTvContentHint;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_serial_number_tea)
    RelativeLayout mRlSerialNumberTea;
    @BindView(R.id.rl_serial_number_stu)
    RelativeLayout mRlSerialNumberStu;

    /**
     * Single bean every input writes into. It is created in getIntentData, so that must run before
     * iniView and initListener, which both dereference it.
     */
    private OptimizeCommitBean mCommitBean;
    private String mOptimizeType;
    private KProgressHUD mHud;
    /**
     * Class names at the same indices as classDataList; both are rebuilt together in
     * onSuccessClassList, and showClassDialog relies on that so a position picked by name can
     * index classDataList for the id.
     */
    private List<String> mClassList;
    private List<ClassInfoBean.DataBean> classDataList;
    /**
     * Kept so a second tap while the sheet is showing does not open another one.
     */
    private DropUpShowDialog mAuthorityDialog;


    /**
     * Request code both launchers pass to startActivityForResult; onSuccess answers it with
     * RESULT_OK.
     */
    public static final int OPTIMIZE_CODE = 153;
    /**
     * Used both as the contacts permission request code and as the contact-picker request code
     * checked in onActivityResult.
     */
    private static final int PICK_CONTACT = 1;

    /**
     * Student launcher; it also passes phone and gender, which getIntentData prefills.
     */
    public static void startActivityStu(Activity activity, String uid, String name, String phone, String gender) {
        Intent intent = new Intent(activity, OptimizeInfoActivity.class);
        intent.putExtra(OPTIMIZE_TYPE, OPTIMIZE_STU);
        intent.putExtra(UID, uid);
        intent.putExtra(NAME, name);
        intent.putExtra(PHONE, phone);
        intent.putExtra(GENDER,gender);
        activity.startActivityForResult(intent, OPTIMIZE_CODE);
    }

    /**
     * Teacher launcher passes no phone or gender, so getIntentData reads null for both and gender
     * falls back to Constants.SEX_MAN.
     */
    public static void startActivityTea(Activity activity, String uid, String name) {
        Intent intent = new Intent(activity, OptimizeInfoActivity.class);
        intent.putExtra(OPTIMIZE_TYPE, OPTIMIZE_TEA);
        intent.putExtra(UID, uid);
        intent.putExtra(NAME, name);
        activity.startActivityForResult(intent, OPTIMIZE_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimize_info);

        // Views must be bound first because getIntentData writes prefilled text into them. Then
        // getIntentData creates the bean and reads the type, iniView needs both, and initListener
        // is attached last so the prefill setText calls do not fire the watchers.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        iniView();
        initListener();

    }

    /**
     * Must run before any click handler, since the class rows show mHud and call the presenter.
     */
    private void initData() {
        presenter = new OptimizeInfoPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        // Each watcher copies the trimmed text into the bean and re-validates. They also fire when
        // code calls setText later, for example from the contact import.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //name
                mCommitBean.name = mEtName.getText().toString().trim();
                checkSave();
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //phone
                mCommitBean.phone = mEtPhone.getText().toString().trim();
                checkSave();
            }
        });
        mEtPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //post
                mCommitBean.post = mEtPost.getText().toString().trim();
                checkSave();
            }
        });
    }

    /**
     * Recomputes the save button from the bean. Selected and enabled use the same conditions, one
     * written directly and one through De Morgan, so they always agree. Students need a class, a
     * name and an 11-character phone; teachers need a name, an 11-character phone, a post and an
     * authority rid, with class not required. For example a 10-character phone keeps save
     * disabled. Unknown types leave the button untouched.
     */
    private void checkSave() {
        if (TextUtils.equals(mOptimizeType, OPTIMIZE_STU)) {
            // isEmpty is checked before length(), so a null phone short-circuits instead of being
            // dereferenced.
            mTvSave.setSelected(!TextUtils.isEmpty(mCommitBean.classId) && !TextUtils.isEmpty(mCommitBean.name) && !TextUtils.isEmpty(mCommitBean.phone) && mCommitBean.phone.length() == 11);
            mTvSave.setEnabled(!(TextUtils.isEmpty(mCommitBean.classId) || TextUtils.isEmpty(mCommitBean.name) || TextUtils.isEmpty(mCommitBean.phone) || mCommitBean.phone.length() != 11));
        } else if (TextUtils.equals(mOptimizeType, OPTIMIZE_TEA)) {
            mTvSave.setSelected(!TextUtils.isEmpty(mCommitBean.name) && !TextUtils.isEmpty(mCommitBean.phone) && mCommitBean.phone.length() == 11 && !TextUtils.isEmpty(mCommitBean.post) && !TextUtils.isEmpty(mCommitBean.rid));
            mTvSave.setEnabled(!(TextUtils.isEmpty(mCommitBean.name) || TextUtils.isEmpty(mCommitBean.phone) || mCommitBean.phone.length() != 11 || TextUtils.isEmpty(mCommitBean.post) || TextUtils.isEmpty(mCommitBean.rid)));
        }

    }

    private void iniView() {
        // Save starts disabled and is re-enabled only by checkSave, which first runs when a
        // watched field or a selection changes.
        mTvSave.setEnabled(false);

        // Title, head image and every row's visibility follow the type; rows shown for one type
        // are hidden for the other.
        mTvTitle.setText(TextUtils.equals(mOptimizeType, OPTIMIZE_STU) ? "完善学员资料" : "完善教师资料");
        mIvHead.setImageResource(TextUtils.equals(mOptimizeType, OPTIMIZE_STU) ? R.mipmap.students : R.mipmap.teachers);
        mRlClassStu.setVisibility(TextUtils.equals(mOptimizeType, OPTIMIZE_STU) ? View.VISIBLE : View.GONE);
        // The parent-phone flag starts at "01" with its row selected for both types, although the
        // row is visible only for students; onViewClicked flips it between "01" and "00".
        mCommitBean.phoneFlg = "01";
        mLlParentPhoneCk.setSelected(true);
        mLlParentPhoneCk.setVisibility(TextUtils.equals(mOptimizeType, OPTIMIZE_STU) ? View.VISIBLE : View.GONE);
        mRlPost.setVisibility(TextUtils.equals(mOptimizeType, OPTIMIZE_TEA) ? View.VISIBLE : View.GONE);
        mRlAuthority.setVisibility(TextUtils.equals(mOptimizeType, OPTIMIZE_TEA) ? View.VISIBLE : View.GONE);
        mRlClassTea.setVisibility(TextUtils.equals(mOptimizeType, OPTIMIZE_TEA) ? View.VISIBLE : View.GONE);
        mRlSerialNumberTea.setVisibility(TextUtils.equals(mOptimizeType, OPTIMIZE_TEA) ? View.VISIBLE : View.GONE);
        mRlSerialNumberStu.setVisibility(TextUtils.equals(mOptimizeType, OPTIMIZE_STU) ? View.VISIBLE : View.GONE);
        mTvContentHint.setText(TextUtils.equals(mOptimizeType, OPTIMIZE_STU) ? "备注" : "简介");
        mTvHint.setVisibility(TextUtils.equals(mOptimizeType, OPTIMIZE_STU) ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the type and prefilled values into a fresh bean; gender defaults to Constants.SEX_MAN
     * when absent or empty.
     */
    private void getIntentData() {
        mCommitBean = new OptimizeCommitBean();
        mOptimizeType = getIntent().getStringExtra(OPTIMIZE_TYPE);
        mCommitBean.uid = getIntent().getStringExtra(UID);
        mCommitBean.name = getIntent().getStringExtra(NAME);
        mCommitBean.phone = getIntent().getStringExtra(PHONE);
        mCommitBean.gender = getIntent().getStringExtra(GENDER);
        if(TextUtils.isEmpty(mCommitBean.gender)){
            mCommitBean.gender = Constants.SEX_MAN;
        }
        if (!TextUtils.isEmpty(mCommitBean.name)) {
            mEtName.setText(mCommitBean.name);
            // Puts the cursor after the prefilled name.
            mEtName.setSelection(mEtName.getText().length());
        }
        if (!TextUtils.isEmpty(mCommitBean.phone)) {
            mEtPhone.setText(mCommitBean.phone);
        }

    }

    /**
     * All tap handling goes through this one ButterKnife-bound switch on the view id.
     */
    @OnClick({R.id.iv_finish, R.id.iv_head, R.id.tv_save, R.id.tv_import, R.id.ll_parent_phone_ck, R.id.rl_gender, R.id.rl_class_stu, R.id.rl_birthday, R.id.rl_class_tea, R.id.rl_authority})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_head:
                // Asks for one image; the result returns in onActivityResult and goes on to
                // cropping.
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.ll_parent_phone_ck:
                // Toggles between "01" and "00", and any other value becomes "01". Example: "00"
                // becomes "01" and the row turns selected.
                mCommitBean.phoneFlg = TextUtils.equals(mCommitBean.phoneFlg, "01") ? "00" : "01";
                mLlParentPhoneCk.setSelected(TextUtils.equals(mCommitBean.phoneFlg, "01"));
                break;
            case R.id.rl_gender:
                showGenderDialog();
                break;
            case R.id.rl_class_stu:
                // Fetches classes when no list is cached, and onSuccessClassList then opens the
                // dialog itself; otherwise the cached list is reused without a new request.
                if (classDataList == null || classDataList.size() == 0) {
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getClassList();
                } else {
                    showClassDialog();
                }
                break;
            case R.id.rl_birthday:
                showBirthdayDialog();
                break;
            case R.id.rl_class_tea:
                // Same lazy load as the student row; both rows share the one cached list.
                if (classDataList == null || classDataList.size() == 0) {
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getClassList();
                } else {
                    showClassDialog();
                }
                break;
            case R.id.rl_authority:
                showAuthorityDialog();
                break;
            case R.id.tv_import:
                // Opens the phone-number picker only when both contact permissions are granted;
                // otherwise this tap only requests them, under PICK_CONTACT.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, PICK_CONTACT);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, PICK_CONTACT);
                }
                break;
        }
    }

    /**
     * Copies the fields that have no watchers, the serial number for the current type and the
     * content, into the bean just before the hand-off; the presenter then reads the bean through
     * getCommitBean. The button is only tappable once checkSave has enabled it.
     */
    private void save() {
        mCommitBean.serialNum = TextUtils.equals(mOptimizeType, OPTIMIZE_STU) ? mEtSerialNumberStu.getText().toString().trim() : mEtSerialNumberTea.getText().toString().trim();
        mCommitBean.content = mEtContent.getText().toString().trim();
        presenter.optimizeInfo(mOptimizeType);
    }

    private void showAuthorityDialog() {
        // Returns if the sheet is already open; otherwise a fresh sheet is built on each call.
        if (mAuthorityDialog != null && mAuthorityDialog.isShowing()) {
            return;
        }
        mAuthorityDialog = new DropUpShowDialog(this, R.style.transdialog);
        mAuthorityDialog.setTvTitle("教师权限");
        List<View> viewLists = new ArrayList<View>();
        viewLists.add(DialogUtil.generateMiddleItemView(this, "教师", -1));
        viewLists.add(DialogUtil.generateMiddleItemView(this, "班主任", -1));
        viewLists.add(DialogUtil.generateMiddleItemView(this, "店长助理", -1));
        viewLists.add(DialogUtil.generateMiddleItemView(this, "店长", -1));
        viewLists.add(DialogUtil.generateMiddleItemView(this, "超级管理员", -1));
        mAuthorityDialog.addViews(viewLists);
        mAuthorityDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position) {

                // Each position maps to a fixed rid and ridchildren pair: positions 0 and 1 share
                // one rid, 2 to 4 share another and differ only in ridchildren. Position 0 sets
                // ridchildren to an empty string, so an earlier choice does not linger.
                switch (position) {
                    case 0://教师
                        mTvAuthority.setText("教师");
                        mCommitBean.rid = "03";
                        mCommitBean.ridchildren = "";
                        break;
                    case 1://班主任
                        mTvAuthority.setText("班主任");
                        mCommitBean.rid = "03";
                        mCommitBean.ridchildren = "03";
                        break;
                    case 2://店长助理
                        mTvAuthority.setText("店长助理");
                        mCommitBean.rid = "05";
                        mCommitBean.ridchildren = "06";
                        break;
                    case 3://店长
                        mTvAuthority.setText("店长");
                        mCommitBean.rid = "05";
                        mCommitBean.ridchildren = "07";
                        break;
                    case 4://超级管理员
                        mTvAuthority.setText("超级管理员");
                        mCommitBean.rid = "05";
                        mCommitBean.ridchildren = "08";
                        break;
                }
                mAuthorityDialog.dismiss();
                // rid is required for teachers, so this choice can change whether save is enabled.
                checkSave();
            }
        });
        mAuthorityDialog.show();

    }

    private void showBirthdayDialog() {
        DialogUtil.showYMDDialog(OptimizeInfoActivity.this, mTvBirthday.getText().toString(), new DialogUtil.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectedValues) {
                // Joins the three selected values in order with "-", each passed through
                // StringUtils.handleZero, and stores the same text in the bean.
                mTvBirthday.setText(StringUtils.handleZero(selectedValues[0]) + "-" + StringUtils.handleZero(selectedValues[1]) + "-" + StringUtils.handleZero(selectedValues[2]));
                mCommitBean.birthday = mTvBirthday.getText().toString();
            }
        });
    }

    /**
     * Builds the adapter over the class names and preselects from the text currently shown, so
     * reopening keeps the earlier choice. The last argument is true in teacher mode, whose result
     * is read below as a list of positions instead of one.
     */
    private void showClassDialog() {
        SelectClassAdapter adapter = new SelectClassAdapter(this, mClassList, TextUtils.equals(mOptimizeType, OPTIMIZE_TEA));
        if (TextUtils.equals(mOptimizeType, OPTIMIZE_STU)) {
            // indexOf gives -1 when the shown text is empty or not in the list, and that -1 is
            // passed as the selection.
            adapter.setSelectPosition(mClassList.indexOf(mTvClassStu.getText().toString()));
        } else {
            if (!TextUtils.isEmpty(mTvClassTea.getText())) {
                List<Integer> selectClass = new ArrayList<>();
                // Splits on the same "、" separator used when the text is written below; names
                // missing from the current list are skipped, and duplicate names resolve to their
                // first index.
                String[] classes = mTvClassTea.getText().toString().split("、");
                for (int i = 0; i < classes.length; i++) {
                    if (mClassList.contains(classes[i])) {
                        selectClass.add(mClassList.indexOf(classes[i]));

                    }
                }
                adapter.setSelectList(selectClass);
            }
        }
        DialogUtil.showClassDialog(this, adapter, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                //dialog 右边按钮
                if (TextUtils.equals(mOptimizeType, OPTIMIZE_STU)) {
                    // For a student, a negative position means nothing chosen, so the class text
                    // and classId are cleared. Otherwise the position indexes classDataList
                    // directly, which holds because mClassList was built from it in the same
                    // order.
                    if (adapter.getSelectPosition() < 0) {
                        mTvClassStu.setText("");
                        mCommitBean.classId = "";
                    } else {
                        mTvClassStu.setText(classDataList.get(adapter.getSelectPosition()).getClaname());
                        mCommitBean.classId = classDataList.get(adapter.getSelectPosition()).getClaid();
                    }
                } else {
                    // For a teacher, names are joined for display with "、" and ids with ","
                    // through CommonUtil.listToString; an empty selection clears both.
                    if (adapter.getSelectList().size() > 0) {
                        List<String> classIds = new ArrayList<>();
                        List<String> className = new ArrayList<>();
                        for (int i = 0; i < adapter.getSelectList().size(); i++) {
                            className.add(classDataList.get(adapter.getSelectList().get(i)).getClaname());
                            classIds.add(classDataList.get(adapter.getSelectList().get(i)).getClaid());
                        }
                        mTvClassTea.setText(CommonUtil.listToString(className, "、"));
                        mCommitBean.classId = CommonUtil.listToString(classIds, ",");
                    } else {
                        mTvClassTea.setText("");
                        mCommitBean.classId = "";
                    }
                }
                // classId is required for students, so confirming re-validates.
                checkSave();
            }

            @Override
            public void onLeftClick() {
                //dialog 左边按钮

            }
        });
    }

    /**
     * Dismisses the loading HUD first. A null or empty result only shows a toast and leaves the
     * cached list empty, so the next tap fetches again. Otherwise it copies the list, derives the
     * parallel name list and opens the dialog.
     */
    @Override
    public void onSuccessClassList(List<ClassInfoBean.DataBean> classDataList) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (classDataList == null || classDataList.size() == 0) {
            ToastUtil.toastCenter(this, "暂无班级信息");
            return;
        }
        this.classDataList = new ArrayList<>();
        mClassList = new ArrayList<>();
        this.classDataList.addAll(classDataList);
        for (int i = 0; i < this.classDataList.size(); i++) {
            mClassList.add(this.classDataList.get(i).getClaname());
        }
        showClassDialog();

    }

    @Override
    public void onFailClassList(String msg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "获取班级信息失败");
    }

    /**
     * Offers two gender labels and preselects index 0 when nothing is shown yet, otherwise the
     * index of the shown label. The bean stores CommonUtil.findValueBySex of the label, not the
     * label itself.
     */
    private void showGenderDialog() {
        List<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        new DataPickerDialog.Builder(this).setData(genders)
                .setSelection(TextUtils.isEmpty(mTvGender.getText()) ? 0 : genders.indexOf(mTvGender.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvGender.setText(data);
                        mCommitBean.gender = CommonUtil.findValueBySex(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    /**
     * Reports RESULT_OK to the launching activity and closes.
     */
    @Override
    public void onSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Logs the message and shows it after a fixed prefix; the form stays open so the user can
     * retry.
     */
    @Override
    public void onFail(String msg) {
        Debug.log(TAG, msg);
        ToastUtil.toastCenter(this, "保存失败," + msg);
    }

    /**
     * The presenter pulls the form state through this; it returns the live bean, so later edits
     * reach it too.
     */
    @Override
    public OptimizeCommitBean getCommitBean() {
        return mCommitBean;
    }


    /**
     * The message is only logged; the user sees a fixed toast.
     */
    @Override
    public void onFailUploadImg(String msg) {
        Debug.log(TAG, msg);
        ToastUtil.toastCenter(this, "上传图片失败");
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 23 is read as a Matisse result. Only the first path is used, since
            // selectPhoto asked for one image, and it goes to CropViewActivity for a square crop
            // with a 500 by 500 output.
            if (requestCode == 23) {
                List<String> paths = Matisse.obtainPathResult(data, this);

                Intent cropIntent = new Intent(this, CropViewActivity.class);
                CropOption cropOption = new CropOption();
                cropOption.setSourceUri(paths.get(0));
                cropOption.setAspectX(1);
                cropOption.setAspectY(1);
                cropOption.setOutputWidth(500);
                cropOption.setOutputHeight(500);
                cropIntent.putExtra("crop_option", cropOption);
                startActivityForResult(cropIntent, RequestCode.CROP_VIEW_CODE);
            } else if (requestCode == PICK_CONTACT) {
                // Queries the picked phone row, takes the display name and number from its first
                // row and strips spaces from the number, e.g. "123 456" becomes "123456". The
                // cursor is closed on both branches.
                Uri contactUri = data.getData();
                Cursor cursor = getContentResolver()
                        .query(contactUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    String name = cursor.getString(nameIndex);
                    int phoneIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String phone = cursor.getString(phoneIndex);
                    cursor.close();
                    phone = phone.replace(" ", "");
                    // setText fires the name and phone watchers, which already copy and validate;
                    // the assignments below then overwrite the bean with the untrimmed name and
                    // the space-stripped phone.
                    mEtName.setText(name);
                    mEtName.setSelection(mEtName.getText().length());
                    mEtPhone.setText(phone);
                    mCommitBean.name = name;
                    mCommitBean.phone = phone;
                    checkSave();
                } else if (cursor != null) {
                    cursor.close();
                }
            } else if (requestCode == RequestCode.CROP_VIEW_CODE) {
                // The crop screen returns its output location as a string under
                // "arg_crop_view_uri"; it is shown in the head image and stored in the bean as
                // picUrl.
                String outputUri = data.getStringExtra("arg_crop_view_uri");
                PicassoUtil.showImage(this, outputUri, mIvHead);
                mCommitBean.picUrl = outputUri;
            }
        }
    }
}
