/*
 * Collects the details needed to complete a course: category, name, total length, teaching mode,
 * charge unit and price. It hands them to a presenter through the CompleteCourseView getters. The
 * activity is started with a course name and an id, prefills the name, and keeps the chosen modes
 * as code strings in fields that dialog callbacks overwrite. Changing the charge unit also changes
 * the length field: semester and time units force whole numbers, while hour and count units allow
 * decimals that a watcher snaps down to a multiple of 0.5. Submitting checks the network,
 * validates fields in order, then calls presenter.commit, and success finishes with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.SelectCourseActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class CompleteCourseInfoActivity extends EditTextActivity implements OrgCourseScheduleContract.CompleteCourseView{
    @BindView(R.id.ll_class_flg)
    LinearLayout llClassFlg;
    @BindView(R.id.tv_class_flg)
    TextView tvClassFlg;
    @BindView(R.id.et_class_cuurse_name)
    EditText etClassCuurseName;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.ll_teach_type)
    LinearLayout llTeachType;
    @BindView(R.id.tv_charge_mode)
    TextView tvChargeMode;
    @BindView(R.id.iv_arrow)
    ImageView ivCourseTypeArrow;
    @BindView(R.id.ll_charge_mode)
    LinearLayout llChargeMode;
    @BindView(R.id.et_coller)
    EditText etColler;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_teach_mode)
    TextView tvTeachMode;
    /**
     * Category picker result. It stays null until the picker started with request code 8 returns,
     * and it is sent back to the picker so the current selection can be shown.
     */
    String feedBackNames;
    String feedBackIds;
    /**
     * These code strings are what the view getters return. The defaults are "01" for teaching
     * mode, "01" for the count-based charge and "00" for the day unit, and they change only in
     * dialog callbacks.
     */
    String teachMode = "01";
    String chargeType = "01";
    String unitTime = "00";
    /**
     * Assigned only in setPresenter; optionalboolean calls commit on it once validation passes.
     */
    OrgCourseScheduleContract.CompleteCoursePresenter presenter;
    String cilId;
    /**
     * Created in initView and shown or hidden through showLoading.
     */
    private KProgressHUD hud;

    private String chargeMode(SelectCourseBean.DataBean mDataBean) {
        if ("00".equals(mDataBean.getChargetype())) {
            setEditTextInputType(false);
            return "按课时";
        } else if ("01".equals(mDataBean.getChargetype())) {
            setEditTextInputType(false);
            return "按次数";
        } else if ("03".equals(mDataBean.getChargetype())) {
            setEditTextInputType(true);
            return "按学期";
        } else if ("02".equals(mDataBean.getChargetype())) {
            setEditTextInputType(true);
            if ("00".equals(mDataBean.getUnittime())) {
                return "按天";
            } else if ("01".equals(mDataBean.getUnittime())) {
                return "按月";
            } else if ("02".equals(mDataBean.getUnittime())) {
                return "按季度";
            }
            return "按年";
        } else
            return "按课时";

    }

    /**
     * Reads the unit label already written to tvTimeType, so callers must set that text first. For
     * the semester label the length is fixed at 1 and editing is disabled; any other label
     * re-enables editing.
     */
    private void getetTime() {
        if ("学期".equals(tvTimeType.getText().toString())) {
            etTime.setText("1");
            etTime.setEnabled(false);
        } else {
            etTime.setEnabled(true);
        }
    }

    private String gethourlong(SelectCourseBean.DataBean mDataBean) {
        if ("00".equals(mDataBean.getChargetype())) {
            return "课时";
        } else if ("01".equals(mDataBean.getChargetype())) {
            return "次";
        } else if ("03".equals(mDataBean.getChargetype())) {
            return "学期";
        } else if ("02".equals(mDataBean.getChargetype())) {
            if ("00".equals(mDataBean.getUnittime())) {
                return "天";
            } else if ("01".equals(mDataBean.getUnittime())) {
                return "月";
            } else if ("02".equals(mDataBean.getUnittime())) {
                return "季度";
            }
            return "年";
        } else
            return "课时";

    }

    /**
     * The presenter built here is not stored by this method; the presenter field is assigned only
     * in setPresenter. cilId comes from the extra put by startActivity.
     */
    private void initData() {
        new CompleteCoursePresenterImpl(this);
        cilId=getIntent().getStringExtra("cilid");
    }

    private void initView() {
        mTvTitle.setText("完善课程");
        hud = HUDUtils.create(this, "正在提交");
        etClassCuurseName.setText(getIntent().getStringExtra("courseName"));
        // Places the cursor after the prefilled name.
        etClassCuurseName.setSelection(etClassCuurseName.getText().toString().length());
        tvClassFlg.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_101));
        // Caps the course name at 15 characters and runs it through the emoji filter.
        etClassCuurseName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new EmojiFilter()});
        etTime.setFilters(new InputFilter[]{new EditInputFilter(1000, 1)});
        etTime.addTextChangedListener(new EditInputFilter.DecimalInputTextWatcher(etTime));
        // When the length field loses focus, a trailing "." or ".0" is stripped, so "5." and "3.0"
        // both end up as whole numbers. "3.0" is what the rounding watcher writes after an input
        // such as 3.2.
        etTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etTime.getText().toString().endsWith(".")) {
                        etTime.setText(etTime.getText().toString().replace(".", ""));
                        etTime.setText(MoneyUtil.handleStartZero(etTime.getText().toString()));
                        etTime.setSelection(etTime.getText().toString().length());
                    }
                    if (etTime.getText().toString().endsWith(".0")) {
                        etTime.setText(etTime.getText().toString().replace(".0", ""));
                        etTime.setText(MoneyUtil.handleStartZero(etTime.getText().toString()));
                        etTime.setSelection(etTime.getText().toString().length());
                    }
                }

            }
        });
        // Snaps the length down to a multiple of 0.5. For example, "2.7" gives floor(5.4) * 0.5 =
        // 2.5 and is rewritten, while "3" parses to 3.0, compares equal and is left alone.
        TextWatcher timeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = etTime.getText().toString();
                // Leaves "0." in place so the user can go on typing the decimal part.
                if (number.equals("0.")) {
                    return;
                }
                MoneyUtil.handleStartZero(number);
                double priceD ;
                try{
                    priceD = Double.parseDouble(number);
                }catch (NumberFormatException e){
                    priceD = 1;
                }
                double priceStr = priceD;
                // round down to a multiple of 0.5
                priceD = Math.floor(priceD / 0.5f) * 0.5f;
                String resultStr = priceD + "";
                if (priceD != priceStr) {
                    // Detaching this watcher around setText keeps the rewrite from triggering
                    // afterTextChanged again on its own output.
                    etTime.removeTextChangedListener(this);
                    etTime.setText(resultStr);
                    etTime.setSelection(etTime.getText().toString().trim().length());
                    etTime.addTextChangedListener(this);
                }
            }
        };
        etTime.addTextChangedListener(timeWatcher);
        etColler.setFilters(new InputFilter[]{new EditInputFilter(100000, 2)});
        // Applies the keyboard for the default charge type; with "01" decimals are allowed.
        setEditTextInputType(!"00".equals(chargeType) && !"01".equals(chargeType));
    }

    /**
     * Checks, in this order, category, name, length, price presence and then price format. Only
     * the first failure is shown as a toast, and commit runs only when every check passes.
     */
    private void optionalboolean() {
        if (StringUtils.isEmptyString(tvClassFlg.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请选择课程分类！");
        } else if (StringUtils.isEmptyString(etClassCuurseName.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请填写课程包名！");
        }
        else if (StringUtils.isEmptyString(etTime.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入课时总长！");
        }
        else if (StringUtils.isEmptyString(etColler.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入课程费用！");
        } else if (!MoneyUtil.checkMoney(etColler.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入正确课程费用！");
        } else {
            presenter.commit();
        }
    }

    /**
     * 设置时间输入框
     *
     * @param point 是否只允许整数。（true：整数，去掉小数部分；false：可输入小数）
     */
    private void setEditTextInputType(boolean point) {
        // Whole-number mode cuts off everything after the decimal point, turning "2.5" into "2",
        // before switching to a digits-only keyboard. Decimal mode only changes the keyboard and
        // leaves the text as it is.
        if (point) {
            String timelong = etTime.getText().toString().trim();
            if (timelong != null && timelong.contains(".")) {
                timelong = timelong.substring(0, timelong.indexOf("."));
            }
            etTime.setText(timelong);
            etTime.setSelection(etTime.getText().toString().trim().length());
            etTime.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etTime.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * Each choice writes the label and unit text first, then getetTime reads that text, then
     * chargeType and the input mode are set. Hour and count allow decimals, and semester forces
     * whole numbers.
     */
    private void showChargeTypeDialog() {
        DialogUtil.showCuurseMode(this, "单位选择", "按课时", "按次数", "按学期", "按时间", new DialogUtil.ClickCuurseCallBack() {
            @Override
            public void onCurrseClick() {
                tvChargeMode.setText("按课时");
                tvTimeType.setText("课时");
                getetTime();
                chargeType = "00";
                setEditTextInputType(false);
            }

            @Override
            public void onFreqClick() {
                tvChargeMode.setText("按次数");
                tvTimeType.setText("次");
                getetTime();
                chargeType = "01";
                setEditTextInputType(false);
            }

            @Override
            public void onSemster() {
                tvChargeMode.setText("按学期");
                tvTimeType.setText("学期");
                getetTime();
                chargeType = "03";
                setEditTextInputType(true);
            }

            @Override
            public void onTime() {
                // chargeType becomes "02" only once a unit is picked. If the unit dialog is
                // cancelled, chargeType and unitTime keep their previous values.
                DialogUtil.dissmiss();
                showTimedialog();
                getetTime();
            }

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Sets teachMode to "00" for one-to-one or "01" for class mode; cancelling leaves it
     * unchanged.
     */
    private void showTeachModeDialog() {
        DialogUtil.showCuurseTeachMode(this, "授课方式选择", "一对一", "班级制", new DialogUtil.ClickSelectTeachCallBack() {
            @Override
            public void onCurrseClick() {
                tvTeachMode.setText("一对一");
                teachMode = "00";
            }

            @Override
            public void onFreqClick() {
                tvTeachMode.setText("班级制");
                teachMode = "01";
            }

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Picking a unit stores both unitTime, from "00" for day to "03" for year, and chargeType
     * "02", and forces whole numbers. Going back reopens the charge dialog without changing either
     * field.
     */
    private void showTimedialog() {
        DialogUtil.showTimeMode(this, new DialogUtil.ClickTimeTypeCallBack() {
            @Override
            public void onDayClick() {
                tvChargeMode.setText("按天");
                tvTimeType.setText("天");
                getetTime();
                unitTime = "00";
                chargeType = "02";
                setEditTextInputType(true);
            }

            @Override
            public void onMonthClick() {
                tvChargeMode.setText("按月");
                tvTimeType.setText("月");
                getetTime();
                unitTime = "01";
                chargeType = "02";
                setEditTextInputType(true);
            }

            @Override
            public void onQuarter() {
                tvChargeMode.setText("按季");
                tvTimeType.setText("季");
                getetTime();
                unitTime = "02";
                chargeType = "02";
                setEditTextInputType(true);
            }

            @Override
            public void onyear() {
                tvChargeMode.setText("按年");
                tvTimeType.setText("年");
                getetTime();
                unitTime = "03";
                chargeType = "02";
                setEditTextInputType(true);
            }

            @Override
            public void onGoBack() {
                showChargeTypeDialog();
            }

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * The caller receives the request code back in its onActivityResult. The courseName and cilid
     * extras are read in initView and initData.
     */
    public static void startActivity(Activity activity, String courseName, String cilId, int request) {
        Intent intent = new Intent(activity, CompleteCourseInfoActivity.class);
        intent.putExtra("courseName", courseName);
        intent.putExtra("cilid", cilId);
        activity.startActivityForResult(intent, request);
    }

    @Override
    public String getChargetype() {
        return chargeType;
    }

    @Override
    public String getCilid() {
        return cilId;
    }

    @Override
    public String getCilname() {
        return etClassCuurseName.getText().toString();
    }

    /**
     * Returns the raw text, so a trailing "." or ".0" remains until the field has lost focus.
     */
    @Override
    public String getHour() {
        return etTime.getText().toString();
    }

    /**
     * Null until a category has been picked.
     */
    @Override
    public String getLid() {
        return feedBackIds;
    }

    @Override
    public String getPrice() {
        return etColler.getText().toString();
    }

    @Override
    public String getType() {
        return teachMode;
    }

    @Override
    public String getunittime() {
        return unitTime;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the category picker whatever its result code, provided data came back.
        if (requestCode == 8 && data != null) {//反馈分类
            feedBackNames = data.getStringExtra("feedBackNames");
            feedBackIds = data.getStringExtra("feedBackIds");
            tvClassFlg.setText(feedBackNames);
        }
        // Result code 3 from request 2 carries a selected course bean. The bean is passed on to
        // this screen's caller under the same key and result code, and this screen closes.
        if (resultCode == 3) {
            if (requestCode == 2) {
                SelectCourseBean.DataBean
                        b=(SelectCourseBean.DataBean)data.getSerializableExtra("selectcuursebean");
                Intent intent=new Intent(this, SelectCourseActivity.class);
                intent.putExtra("selectcuursebean", b);
                setResult(3,intent);
                finish();
            }

        }
    }

    @Override
    public void onCompleteFailed(String e) {
        ToastUtil.toastCenter(this, e);
    }

    @Override
    public void onCompleteSuccess() {
        // Tells the caller the course was completed, then closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_course_info);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @OnClick({R.id.ll_class_flg, R.id.ll_teach_type, R.id.ll_charge_mode, R.id.iv_finish, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_class_flg:
                // Request code 8 matches the branch in onActivityResult; the current ids and names
                // are passed so the picker starts from them.
                Intent feedBackInent = new Intent(this, CategoryTagsActivity.class);
                feedBackInent.putExtra("AddClassActivity", "00");
                feedBackInent.putExtra("selectedIds", feedBackIds);
                feedBackInent.putExtra("selectedNames", feedBackNames);
                startActivityForResult(feedBackInent, 8);
                break;
            case R.id.ll_teach_type:
                showTeachModeDialog();
                break;
            case R.id.ll_charge_mode:
                showChargeTypeDialog();
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Connectivity is checked before any field validation, so with no network nothing
                // else is validated or sent.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                optionalboolean();
                break;
        }
    }


    @Override
    public void showLoading(boolean b) {
        // Skips the HUD once the activity is finishing, so no dialog is shown or dismissed against
        // a closing window.
        if (isViewFinished()) {
            return;
        }
        if (b) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    /**
     * The only place the presenter field is assigned.
     */
    @Override
    public void setPresenter(OrgCourseScheduleContract.CompleteCoursePresenter presenter) {
        this.presenter = presenter;
    }
}
