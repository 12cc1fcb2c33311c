/*
 * Dialog-styled screen that collects a student's name, phone, gender, birthday and class, then has
 * the presenter either add a new record or save edits to an existing one. The ADD_STU_TYPE intent
 * extra picks one of five modes in getIntentData, which sets the title and hints and, when
 * editing, loads the stored record through the presenter. Text watchers and date pickers call
 * checkSave, which enables the submit button only when the fields that mode requires are filled.
 * The presenter reads input back through the getters and reports results through the on…
 * callbacks, which dismiss the shared progress HUD before a toast or finish.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.ContactBookStuBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.YFixedMDDatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class AddWishesStudentActivity extends BaseActivity implements AddWishesStudentContract.View {

    /**
     * Intent extra keys. STFLG and STID hold the same strings as the literals read in the
     * EDIT_STUDENT branch of getIntentData.
     */
    public static final String ADD_STU_TYPE = "add_stu_type";
    public static final String BIRTHDAY_YMD = "birthday_ymd";
    public static final String STFLG = "stflg";
    public static final String STID = "stid";

    /**
     * Values of the ADD_STU_TYPE extra. getIntentData, checkSave and onViewClicked all switch on
     * them, so a new mode must be added in all three places.
     */
    public static final String ADD_BIRTHDAY_WISHES = "01";
    public static final String ADD_BIRTHDAY_WISHES_MONDAY = "02";
    public static final String ADD_HOLIDAY_WISHES = "03";
    public static final String EDIT_STUDENT = "04";
    public static final String ADD_CONTACT = "05";

    @BindView(R.id.tv_btn_add)
    TextView tvBtnAdd;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.iv_ck_send_msg)
    ImageView ivCkSendMsg;
    @BindView(R.id.rl_birthday_send_msg)
    RelativeLayout rlSendMsg;
    /**
     * Text color that greys out the fields locked for formal students in edit mode.
     */
    @BindColor(R.color.weilai_color_104)
    int grayColor;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_birthday_star_mark)
    TextView tvBirthdayStarMark;

    /**
     * Progress HUD shared by add, save and both loads. Its label is reset before each show, and
     * every presenter callback dismisses it only if it is showing.
     */
    private KProgressHUD mHud;
    /**
     * Birth year taken from the BIRTHDAY_YMD extra. Only the year-only picker in showYBirthday
     * reads it.
     */
    private int mBirthdayYear;
    /**
     * Zero means no year has been picked yet, and showYBirthday then starts from the current year.
     */
    private int mSelectedYear;
    private int mSelectedMon;
    private int mSelectedDay;

    /**
     * Class names shown in the picker, kept index-aligned with classDataList so a selected
     * position indexes both lists.
     */
    private List<String> mClassList;
    private List<ClassInfoBean.DataBean> classDataList;
    private String claid;
    private String stid;
    /**
     * Student flag passed through from the intent to the presenter. The value "st" marks a formal
     * student.
     */
    private String stFlg;
    /**
     * "00" or "01". The send-message checkbox toggles between them, and the presenter reads the
     * value through getSendMsgFlg.
     */
    private String sendMsgFlg = "00";
    private AddWishesStudentContract.Presenter presenter;

    private String addStuType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 5.0以上系统设置半透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#99000000"));
        }
        // Views must be bound before initData, because initData disables tvBtnAdd and later steps
        // touch bound views.
        setContentView(R.layout.activity_add_wishes_student_dialog);
        unbinder = ButterKnife.bind(this);
        // initData runs before getIntentData because the EDIT_STUDENT branch uses mHud and
        // presenter. initListener runs last, so addStuType is already set when a watcher first
        // calls checkSave.
        initData();
        getIntentData();
        initListener();
    }

    private void getIntentData() {

        // 获取添加类型
        addStuType = getIntent().getStringExtra(ADD_STU_TYPE);
        // addStuType picks the layout variant. An unknown value matches no case and leaves the
        // default title and hints.
        switch (addStuType) {
            case ADD_BIRTHDAY_WISHES:
                tvTitle.setText("添加生日祝福");
                tvBirthdayStarMark.setVisibility(View.VISIBLE);// 必选显示*
                tvBirthday.setHint("请选择");
                break;
            case ADD_BIRTHDAY_WISHES_MONDAY:
                tvTitle.setText("添加学员");
                tvBirthdayStarMark.setVisibility(View.VISIBLE);// 必选显示*
                String birthday = getIntent().getStringExtra(BIRTHDAY_YMD);
                // The extra is split on "-" into year, month and day. For "2015-03-08" the fixed
                // month and day become 3 and 8, and the hint reads 选择年份-03-08.
                String[] split = birthday.split("-");
                mBirthdayYear = Integer.valueOf(split[0]);
                mSelectedMon = Integer.valueOf(split[1]);
                mSelectedDay = Integer.valueOf(split[2]);
                tvBirthday.setHint("选择年份-" + handleZero(String.valueOf(mSelectedMon)) + "-" + handleZero(String.valueOf(mSelectedDay)));
                break;
            case ADD_HOLIDAY_WISHES:
                tvTitle.setText("添加学员");
                tvBirthdayStarMark.setVisibility(View.GONE);//必选不显示
                tvBirthday.setHint("选填");
                break;
            case EDIT_STUDENT:
                tvTitle.setText("编辑学员");
                tvBtnAdd.setText("保存");
                tvBirthdayStarMark.setVisibility(View.VISIBLE);// 必选显示*
                tvBirthday.setHint("请选择");
                //编辑时不显示发送短信
                rlSendMsg.setVisibility(View.GONE);

                // 获取数据开始
                stid = getIntent().getStringExtra("stid");
                stFlg = getIntent().getStringExtra("stflg");
                // A formal student ("st") keeps only the birthday editable. Gender and class are
                // locked by disabling their row containers, which take the clicks, rather than the
                // text views.
                if (TextUtils.equals(stFlg, "st")){//正式学员只可以修改生日
                    ToastUtil.toastCenter(this, "正式学员只可修改生日信息");
                    etName.setTextColor(grayColor);
                    etPhone.setTextColor(grayColor);
                    tvGender.setTextColor(grayColor);
                    tvClass.setTextColor(grayColor);

                    etName.setEnabled(false);
                    etPhone.setEnabled(false);
                    rlGender.setEnabled(false);
                    rlClass.setEnabled(false);
                }

                // The label is replaced because initData created the HUD with the adding label.
                // onSuccessStuDetails or onFailStuDetails dismisses it.
                mHud.setLabel("正在加载");
                mHud.show();
                presenter.getStuDetails(stid, stFlg);
                break;
            case ADD_CONTACT:
                tvTitle.setText("添加通讯录");
                tvBirthdayStarMark.setVisibility(View.VISIBLE);// 必选显示*
                tvBirthday.setHint("请选择");
                break;
        }
    }

    /**
     * Left-pads a single digit with one zero, so "5" becomes "05", while "12" and a lone "0" come
     * back unchanged. Month and day strings are passed in as plain numbers.
     */
    private String handleZero(String zero) {
        StringBuffer result = new StringBuffer();
        if (zero.length() == 1 && !zero.equals("0")) {
            result.append("0");
        }
        result.append(zero);
        return result.toString();
    }

    private void initData() {
        presenter = new AddWishesStudentPresenter(this, this);
        // One HUD is created here and reused. Each later use sets its own label.
        mHud = HUDUtils.create(this, "正在添加");
        classDataList = new ArrayList<>();
        mClassList = new ArrayList<>();

        // The submit button starts disabled and unhighlighted until checkSave finds the required
        // fields filled.
        tvBtnAdd.setEnabled(false);
        tvBtnAdd.setSelected(false);

    }

    private void initListener() {
        // Caps the name at 10 characters, with the given hint text for the limit.
        CommonUtil.setMaxInputFilter(this, etName, 10, "最多10字");

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit to the name re-checks whether the form can be submitted.
                checkSave();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each phone edit runs the same check, since the phone must be exactly 11
                // characters.
                checkSave();
            }
        });
    }

    private void checkSave() {

        // Each branch sets selected (highlight) and enabled to the same condition. The phone
        // length test counts the raw text, so "1380013800 " with a trailing space passes trimming
        // but fails length if it makes 12 characters. Gender and class never affect the button.
        switch (addStuType) {
            case ADD_BIRTHDAY_WISHES:
                // 选择：姓名，电话，生日不为空时，界面变亮
                tvBtnAdd.setSelected(
                        !TextUtils.isEmpty(etName.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etPhone.getText().toString().trim()) && etPhone.getText().length() == 11 &&
                                !TextUtils.isEmpty(tvBirthday.getText()));
                // 可点击：姓名，电话，生日不为空时，按钮可点击
                tvBtnAdd.setEnabled(
                        !(TextUtils.isEmpty(etName.getText().toString().trim()) ||
                                TextUtils.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().length() != 11 ||
                                TextUtils.isEmpty(tvBirthday.getText())));
                break;
            case ADD_BIRTHDAY_WISHES_MONDAY:
                // 选择：姓名，电话，生日不为空时，界面变亮
                tvBtnAdd.setSelected(
                        !TextUtils.isEmpty(etName.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etPhone.getText().toString().trim()) && etPhone.getText().length() == 11 &&
                                !TextUtils.isEmpty(tvBirthday.getText()));
                // 可点击：姓名，电话，生日不为空时，按钮可点击
                tvBtnAdd.setEnabled(
                        !(TextUtils.isEmpty(etName.getText().toString().trim()) ||
                                TextUtils.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().length() != 11 ||
                                TextUtils.isEmpty(tvBirthday.getText())));
                break;
            // Holiday mode alone leaves the birthday optional, matching the hidden required mark
            // set in getIntentData.
            case ADD_HOLIDAY_WISHES:
                // 选择：姓名，电话不为空时，界面变亮
                tvBtnAdd.setSelected(
                        !TextUtils.isEmpty(etName.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etPhone.getText().toString().trim()) && etPhone.getText().length() == 11);
                // 可点击：姓名，电话不为空时，按钮可点击
                tvBtnAdd.setEnabled(
                        !(TextUtils.isEmpty(etName.getText().toString().trim()) ||
                                TextUtils.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().length() != 11));
                break;
            case EDIT_STUDENT:
                // 选择：姓名，电话，生日不为空时，界面变亮
                tvBtnAdd.setSelected(
                        !TextUtils.isEmpty(etName.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etPhone.getText().toString().trim()) && etPhone.getText().length() == 11 &&
                                !TextUtils.isEmpty(tvBirthday.getText()));
                // 可点击：姓名，电话，生日不为空时，按钮可点击
                tvBtnAdd.setEnabled(
                        !(TextUtils.isEmpty(etName.getText().toString().trim()) ||
                                TextUtils.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().length() != 11 ||
                                TextUtils.isEmpty(tvBirthday.getText())));
                break;
            case ADD_CONTACT:
                // 选择：姓名，电话，生日不为空时，界面变亮
                tvBtnAdd.setSelected(
                        !TextUtils.isEmpty(etName.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etPhone.getText().toString().trim()) && etPhone.getText().length() == 11 &&
                                !TextUtils.isEmpty(tvBirthday.getText()));
                // 可点击：姓名，电话，生日不为空时，按钮可点击
                tvBtnAdd.setEnabled(
                        !(TextUtils.isEmpty(etName.getText().toString().trim()) ||
                                TextUtils.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().length() != 11 ||
                                TextUtils.isEmpty(tvBirthday.getText())));
                break;
        }

    }

    @OnClick({R.id.rl_gender, R.id.tv_btn_add, R.id.rl_birthday, R.id.rl_class, R.id.iv_close, R.id.iv_ck_send_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_add:
                // Edit mode saves through updateStuInfo with the intent's ids. Every other mode
                // adds through addStudent, and the presenter pulls the field values through the
                // getters.
                if (TextUtils.equals(addStuType, EDIT_STUDENT)) {
                    mHud.setLabel("正在保存");
                    mHud.show();
                    presenter.updateStuInfo(stid, stFlg);
                } else {
                    mHud.setLabel("正在添加");
                    mHud.show();
                    presenter.addStudent();
                }
                break;
            case R.id.rl_gender:
                showSexDialog();
                break;
            case R.id.rl_class:
                // The class list loads lazily on the first tap. onSuccessClassList then fills both
                // lists and opens the dialog, so later taps open it at once.
                if (classDataList.size() == 0) {
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getClassList();
                } else {
                    showClassDialog();
                }
                break;
            case R.id.rl_birthday:
                // The weekly-birthday mode fixes month and day and lets only the year be picked.
                // Other modes pick a full date.
                if (TextUtils.equals(addStuType, ADD_BIRTHDAY_WISHES_MONDAY)) {
                    showYBirthday();
                } else {
                    showYMDBirthdayDay();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_ck_send_msg:
                // The checkbox only toggles once a birthday is set. Starting from "00", a tap
                // selects the icon and stores "01", and the next tap reverses both.
                if (!TextUtils.isEmpty(tvBirthday.getText())) {
                    ivCkSendMsg.setSelected(TextUtils.equals(sendMsgFlg, "00"));
                    sendMsgFlg = (TextUtils.equals(sendMsgFlg, "00") ? "01" : "00");
                } else {
                    ToastUtil.toastCenter(this, "请先选择生日");
                }
                break;
        }
    }

    private void showClassDialog() {
        SelectClassAdapter adapter = new SelectClassAdapter(this, mClassList, false);
        // Preselects the row whose name matches the current class text. indexOf returns -1 when
        // there is no match or the text is empty, leaving no row selected.
        adapter.setSelectPosition(mClassList.indexOf(tvClass.getText().toString()));
        DialogUtil.showClassDialog(AddWishesStudentActivity.this, adapter, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // A negative position after confirming clears both the shown name and the class
                // id. Otherwise both come from the same index in classDataList.
                if (adapter.getSelectPosition() < 0) {
                    tvClass.setText("");
                    claid = "";
                } else {
                    tvClass.setText(classDataList.get(adapter.getSelectPosition()).getClaname());
                    claid = classDataList.get(adapter.getSelectPosition()).getClaid();
                }
            }
        });
    }

    private void showSexDialog() {
        List<String> sexs = new ArrayList<>();
        sexs.add("男");
        sexs.add("女");
        // The picker always opens on the first entry, whatever gender is shown. Only the text view
        // is updated, and getSex later maps it to a code.
        new DataPickerDialog.Builder(this)
                .setData(sexs)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        tvGender.setText(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    private void showYBirthday() {
        // The current year bounds the picker and gives the starting selection when no year has
        // been chosen yet.
        int currentYear = Integer.valueOf(TimeUtil.getCurrentYear());

        if (mSelectedYear == 0) {
            mSelectedYear = currentYear;
        }
        // When the passed birthday year is not after the current year, the latest selectable year
        // moves back by one. The preselected year is kept no later than that year. For example,
        // with current year Y the picker ends at Y-1.
        if (mBirthdayYear <= currentYear) {
            mSelectedYear = Math.min(mSelectedYear, currentYear - 1);
            currentYear--;
        }
        // The range runs from 1960 to currentYear after the adjustment above. Month and day stay
        // fixed to the values parsed from the intent.
        new YFixedMDDatePickerDialog.Builder(this)
                .setSelectYear(mSelectedYear)
                .setMinYear(1960)
                .setMaxYear(currentYear)
                .setFixedMonth(mSelectedMon)
                .setFixedDay(mSelectedDay)
                .setOnDateSelectedListener(new YFixedMDDatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Only the year comes from the picker. For year 2010 with fixed month 3
                        // and day 8, the text becomes 2010-03-08.
                        mSelectedYear = date[0];
                        tvBirthday.setText(mSelectedYear + "-" + handleZero(String.valueOf(mSelectedMon)) + "-" +
                                handleZero(String.valueOf(mSelectedDay)));
                        // Setting the birthday text fires no watcher, so the button state is
                        // re-checked by hand.
                        checkSave();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }

    /**
     * 选择年月日生日
     */
    private void showYMDBirthdayDay() {
        // The current birthday text is passed as the dialog's starting value. The callback array
        // holds year, month and day in that order.
        DialogUtil.showYMDDialog(AddWishesStudentActivity.this, tvBirthday.getText().toString(), new DialogUtil.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                mSelectedYear = date[0];
                mSelectedMon = date[1];
                mSelectedDay = date[2];
                // Month and day are zero-padded, so 2012, 7, 15 becomes 2012-07-15, the same
                // format as the year-only picker.
                tvBirthday.setText(mSelectedYear + "-" + handleZero(String.valueOf(mSelectedMon)) + "-" +
                        handleZero(String.valueOf(mSelectedDay)));
                checkSave();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition applies on every finish path, including close and both success
        // callbacks.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public String getClassId() {
        // A null or empty class id is returned as "", so the presenter never receives null here.
        return TextUtils.isEmpty(claid) ? "" : claid;
    }

    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getSex() {
        // An empty gender returns "". "男" maps to "01", and any other text maps to "02".
        if (TextUtils.isEmpty(tvGender.getText())) {
            return "";
        } else {
            return TextUtils.equals("男", tvGender.getText().toString()) ? "01" : "02";
        }
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getBirthday() {
        // Returns the formatted year-month-day text, or the stored birthday string in edit mode.
        // It is empty when none is set.
        return tvBirthday.getText().toString();
    }

    @Override
    public String getSendMsgFlg() {
        return sendMsgFlg;
    }

    @Override
    public void onSuccessUpdate() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "修改成功");
        // RESULT_OK lets the caller know it should refresh before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailUpdate(String string) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // The presenter's message is shown as given. The HUD is dismissed so the user can retry.
        ToastUtil.toastCenter(this, string);
    }

    @Override
    public void onSuccessAddBirthday() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // The result is set before finish so the caller receives it. The toast is shown after
        // finish is called.
        setResult(RESULT_OK);
        finish();
        ToastUtil.toastCenter(this, "添加成功");
    }

    @Override
    public void onErrorAddBirthday(String message) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void onSuccessStuDetails(ContactBookStuBean.DataBean.BasicInfoBean bean) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // Only non-empty fields overwrite the form, so missing values keep their hints. The cursor
        // is moved to the end of the loaded name.
        if (!TextUtils.isEmpty(bean.getStname())) {
            etName.setText(bean.getStname());
            etName.setSelection(etName.getText().length());
        }
        if (!TextUtils.isEmpty(bean.getSendphone())) {
            etPhone.setText(bean.getSendphone());
        }
        if (!TextUtils.isEmpty(bean.getBirthday())) {
            tvBirthday.setText(bean.getBirthday());
        }
        if (!TextUtils.isEmpty(bean.getSex())) {
            // Only Constants.SEX_WOMAN shows "女". Any other non-empty code shows "男".
            tvGender.setText(TextUtils.equals(bean.getSex(), Constants.SEX_WOMAN) ? "女" : "男");
        }
        if (!TextUtils.isEmpty(bean.getClaname())) {
            // The placeholder class name is skipped so the class row shows its hint, but a
            // non-empty claid is still kept.
            if (!TextUtils.equals(bean.getClaname(), "暂无班级名")) {
                tvClass.setText(bean.getClaname());
            }
        }
        if (!TextUtils.isEmpty(bean.getClaid())) {
            claid = bean.getClaid();
        }
        // The checkbox mirrors the stored birthmsg flag of "01". sendMsgFlg itself is left as is.
        ivCkSendMsg.setSelected(TextUtils.equals(bean.getBirthmsg(), "01"));
        // Loaded values bypass user typing, so the button state is refreshed here.
        checkSave();
    }

    @Override
    public void onFailStuDetails(String string) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "获取学员详细信息失败");
    }

    @Override
    public void onSuccessClassList(List<ClassInfoBean.DataBean> list) {
        // Names are appended in the same order as classDataList, keeping the indexes that
        // showClassDialog relies on aligned.
        if (list != null && list.size() != 0) {
            classDataList.addAll(list);
            for (int i = 0; i < classDataList.size(); i++) {
                mClassList.add(classDataList.get(i).getClaname());
            }
            if (mHud.isShowing()) {
                mHud.dismiss();
            }
            showClassDialog();
        } else {
            if (mHud.isShowing()) {
                mHud.dismiss();
            }
            // An empty or null list leaves both lists empty, so the next class tap fetches again.
            ToastUtil.toastCenter(this, "暂无班级信息");
        }
    }

    @Override
    public void onFailClassList(String string) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // Both lists stay empty after a failure, so tapping the class row retries the fetch.
        ToastUtil.toastCenter(this, "获取班级信息失败");
    }
}
