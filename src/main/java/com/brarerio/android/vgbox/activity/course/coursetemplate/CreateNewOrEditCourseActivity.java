/*
 * Screen for creating a course package or editing an existing one. It collects a category, a name,
 * a teaching mode, a charge mode with its time unit, a duration and a price, and exposes them
 * through the getter methods of the IView contract. Intent extras read in initData decide the
 * mode, and in edit mode the form is filled from the passed course bean before the input filters
 * and watchers are attached. The charge-mode dialogs update the shared chargeType, unitTime and
 * unit label, and each choice re-applies the duration field's input type and its semester lock.
 * Submitting checks the network and the fields, then calls the presenter; on success the screen
 * either closes or, when the buy flag is set, opens a course picker and relays that picker's
 * result to its own caller.
 */
package com.brarerio.android.vgbox.activity.course.coursetemplate;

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

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.SelectCourseActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * Holds the form state in plain string fields whose codes default to class-based teaching and
 * per-count charging; the IView getters read these fields and the live text boxes.
 */
public class CreateNewOrEditCourseActivity extends EditTextActivity implements CreateNewOrEditCourseContact.IView{

    @BindView(R.id.title)
    TextView            title;
    @BindView(R.id.et_class_cuurse_name)
    EditText            etClassCuurseName;
    @BindView(R.id.ll_class_flg)
    LinearLayout        llClassFlg;
    @BindView(R.id.tv_teach_mode)
    TextView            tvTeachMode;
    @BindView(R.id.tv_charge_mode)
    TextView            tvChargeMode;
    @BindView(R.id.tv_time_type)
    TextView            tvTimeType;
    @BindView(R.id.et_time)
    EditText            etTime;
    @BindView(R.id.et_coller)
    EditText            etColler;
    @BindView(R.id.ll_teach_type)
    LinearLayout        llTeachType;
    @BindView(R.id.ll_charge_mode)
    LinearLayout        llChargeMode;
    @BindView(R.id.iv_arrow)
    ImageView           ivCourseTypeArrow;
    @BindView(R.id.tv_class_flg)
    TextView            tvClassFlg;
    @BindView(R.id.img_back)
    ImageView           imageBak;
    @BindView(R.id.tv_save)
    TextView            tvSave;


    /**
     * Category id passed unchanged to the course picker that opens after a successful save in buy
     * mode.
     */
    String extraLid;
    /**
     * Only the value "01" sends onCreateSuccess down the course-picker path; any other value, or
     * no value, closes the screen instead.
     */
    String buyFlag;
    String editFlag;       //   编辑状态标志   01  编辑
    String teachType       //  教学方式  00 一对一   01 班级制
            = "01";
    String chargeType      //  收费方式  00 按课时  01 按次数  02 按时间  03 按学期
            ="01";
    String unitTime        //  单位时间  00 按天   01 按月   02 按季   03 按年
            ="00";
    /**
     * Set only from the bean in edit mode, so it stays null when creating.
     */
    String courseId;

    /**
     * Set by the category picker result or, in edit mode, from the bean; both are sent back to the
     * picker as the current selection.
     */
    String    categoryNames;
    String    categoryIds;
    CreateNewOrEditCoursePresenter presenter;
    /**
     * Read only in edit mode, because getCourseMsg is called only from the edit branch of
     * initView.
     */
    private SelectCourseBean.DataBean bean;

    private void initData() {
        presenter   = new CreateNewOrEditCoursePresenter(this,this);
        // The edit flag is read from an extra whose key is "01"; initView treats the value "01" as
        // edit mode.
        editFlag    = getIntent().getStringExtra("01");
        buyFlag     = getIntent().getStringExtra("Buyflg");
        extraLid    = getIntent().getStringExtra("lid");
        bean        = (SelectCourseBean.DataBean) getIntent().getSerializableExtra("selectCuurseBean");
    }


    private void initView() {
        tvSave.setVisibility(View.GONE);
        // Edit mode fills the form here, before the filters and watchers below are attached, so
        // loaded values are neither length-filtered nor rounded to half units. The category row is
        // disabled and greyed so the category cannot be changed.
        if ("01".equals(editFlag)) {
            title.setText("编辑课程包");
            llClassFlg.setEnabled(false);
            ivCourseTypeArrow.setVisibility(View.INVISIBLE);
            tvClassFlg.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_101));
            getCourseMsg(bean);
        } else {
            llClassFlg.setEnabled(true);
            title.setText("新建课程包");
        }
        // Course names are capped at 15 characters and also pass through the emoji filter.
        etClassCuurseName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new EmojiFilter()});

        etTime.setFilters(new InputFilter[]{new EditInputFilter(1000,1)});
        etTime.addTextChangedListener(new EditInputFilter.DecimalInputTextWatcher(etTime));
        // On focus loss, a dangling "." or a ".0" suffix left by the half-unit watcher is removed.
        // For example, "3." becomes "3" and "2.0" becomes "2"; leading zeros are then normalised
        // and the cursor is moved to the end.
        etTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus == false){
                    if (etTime.getText().toString().endsWith(".")){
                        etTime.setText(etTime.getText().toString().replace(".", ""));
                        etTime.setText(MoneyUtil.handleStartZero(etTime.getText().toString()));
                        etTime.setSelection(etTime.getText().toString().length());
                    }
                    if (etTime.getText().toString().endsWith(".0")){
                        etTime.setText(etTime.getText().toString().replace(".0", ""));
                        etTime.setText(MoneyUtil.handleStartZero(etTime.getText().toString()));
                        etTime.setSelection(etTime.getText().toString().length());
                    }
                }
            }
        });
        TextWatcher twTime = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = etTime.getText().toString();
                // Returns early so "0." stays exactly as typed while a fraction is still being
                // entered.
                if (inputStr.equals("0.")){
                    return;
                }
                String cleaned = MoneyUtil.handleStartZero(inputStr);
                // A trailing "." is kept while typing; handleStartZero would drop it.
                if (!cleaned.equals(inputStr) && !inputStr.endsWith(".")) {
                    // The watcher detaches itself around setText so its own rewrite does not
                    // re-enter afterTextChanged.
                    etTime.removeTextChangedListener(this);
                    etTime.setText(cleaned);
                    etTime.setSelection(cleaned.length());
                    etTime.addTextChangedListener(this);
                    inputStr = cleaned;
                }
                // Fallback for text that does not parse, such as an empty field. Since 1.0 is
                // already a half multiple, nothing is rewritten in that case.
                double digit = 1.00;

                try {
                    digit = Double.parseDouble(inputStr);
                }catch (NumberFormatException e){

                }
                // 向下取整到 0.5 的倍数
                double result = Math.floor(digit/0.5d)*0.5d;

                // Example: "2.7" gives floor(5.4) × 0.5 = 2.5, so the text becomes "2.5". "2.3"
                // gives 2.0 and shows as "2.0" until focus loss strips the ".0". Whole numbers
                // such as "3" equal their result and are left alone.
                String resultString = result+"";

                if (result != digit){
                    etTime.removeTextChangedListener(this);
                    etTime.setText(resultString);
                    etTime.setSelection(etTime.getText().toString().trim().length());
                    etTime.addTextChangedListener(this);
                }
            }
        };
        etTime.addTextChangedListener(twTime);

        etColler.setFilters(new InputFilter[]{new EditInputFilter(100000,2)});
        // Per-lesson ("00") and per-count ("01") charging allow decimals, while every other code
        // limits the duration to whole numbers. In edit mode, chargeType already holds the bean's
        // value at this point.
        boolean time = "00".equals(chargeType)||"01".equals(chargeType)?false:true;
        setEditTextInputType(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 is the category picker. Its returned names and ids replace the current
        // selection, and null data leaves the selection unchanged.
        if (requestCode == 8 && data != null) {
            categoryNames = data.getStringExtra("feedBackNames");
            categoryIds   = data.getStringExtra("feedBackIds");
            tvClassFlg.setText(categoryNames);
        }
        // Request 2 is the course picker opened by onCreateSuccess. Result 3 carries the chosen
        // course, which is passed on to this screen's caller with the same result code before the
        // screen closes.
        if (resultCode==3&&requestCode==2){
            SelectCourseBean.DataBean Courselistbean = (SelectCourseBean.DataBean) data.getSerializableExtra("selectcuursebean");
            Intent intent = new Intent(this, SelectCourseActivity.class);
            intent.putExtra("selectcuursebean",Courselistbean);
            setResult(3,intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cuurse);
        // Views must be bound before initView, which reads them at once and, in edit mode, fills
        // them.
        ButterKnife.bind(this);
        initData();
        initView();
    }

  @OnClick({R.id.img_back, R.id.ll_class_flg, R.id.ll_teach_type, R.id.ll_charge_mode, R.id.tv_commit})
  public void onViewClicked(View view) {
      switch (view.getId()){
          case R.id.ll_teach_type:
              showTeachModeDialog();
              break;
          case R.id.ll_charge_mode:
              showChargeTypeDialog();
              break;
          case R.id.ll_class_flg:
              // Opens the category picker with the current ids and names so it can show them as
              // selected; the reply arrives in onActivityResult under request 8.
              Intent intent = new Intent(CreateNewOrEditCourseActivity.this, CategoryTagsActivity.class);
              intent.putExtra("AddClassActivity", "00");
              intent.putExtra("selectedIds", categoryIds);
              intent.putExtra("selectedNames", categoryNames);
              startActivityForResult(intent, 8);
              break;
          case R.id.img_back:
              finish();
              break;
          case R.id.tv_commit:
              // The network check runs before any field validation, so no validation toast appears
              // while offline.
              if (!NetworkUtil.isNetworkConnected()) {
                  ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                  return;
              }
              optionalboolean();
              break;
      }
  }

    /**
     * Checks run in form order and stop at the first failure with a toast: category label, name,
     * duration, price presence, then price format via MoneyUtil.checkMoney. The presenter is asked
     * to commit only when all of them pass.
     */
    private void optionalboolean() {
        if (StringUtils.isEmptyString(tvClassFlg.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请选择课程分类！");
            return;
        }
        if (StringUtils.isEmptyString(etClassCuurseName.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请填写课程包名！");
            return;
        }
        if (StringUtils.isEmptyString(etTime.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入课时总长！");
            return;
        }
        if (StringUtils.isEmptyString(etColler.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入课程费用！");
            return;
        }
        if (!MoneyUtil.checkMoney(etColler.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入正确课程费用！");
            return;
        }
        presenter.commit();
    }

    /**
     * 根据收费方式设置输入框的小数
     * @param isDecima
     */
    private void setEditTextInputType(boolean isDecima){
        // Whole-number mode cuts the text at its first dot, so "2.5" becomes "2", and then limits
        // the keyboard to digits. Decimal mode only changes the keyboard and leaves the text
        // untouched.
        if (isDecima){
            String mm = etTime.getText().toString().trim();
            if (mm != null && mm.contains(".")){
                mm = mm.substring(0,mm.indexOf("."));
            }
            etTime.setText(mm);
            etTime.setSelection(etTime.getText().toString().trim().length());
            etTime.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else{
            etTime.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }
    private void showTeachModeDialog() {

        // Each choice updates both the label and the teachType code; cancelling leaves both
        // unchanged.
        DialogUtil.showCuurseTeachMode(this, "授课方式选择", "一对一", "班级制", new DialogUtil.ClickSelectTeachCallBack() {
            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }

            @Override
            public void onCurrseClick() {
                tvTeachMode.setText("一对一");
                teachType = "00";
            }

            @Override
            public void onFreqClick() {
                tvTeachMode.setText("班级制");
                teachType = "01";
            }
        });
    }
    /**
     * 根据收费方式，获取课程时长单位
     * @param bean
     */
    private String gethourlong(SelectCourseBean.DataBean bean){
        // Maps the bean's charge code to the duration unit label. Unknown codes fall back to
        // lesson hours, and under time-based charging any unit code other than 00, 01 or 02 yields
        // years.
        String mm = "课时";
        if("00".equals(bean.getChargetype())){
            mm = "课时";
        }else if ("01".equals(bean.getChargetype())){
            mm = "次";
        }else if ("03".equals(bean.getChargetype())){
            mm = "学期";
        }else if ("02".equals(bean.getChargetype())){
            if ("00".equals(bean.getUnittime())){
                mm = "天";
            }else if ("01".equals(bean.getUnittime())){
                mm = "月";
            }else if ("02".equals(bean.getUnittime())){
                mm = "季度";
            }else {
                mm = "年";
            }
        }
        return mm;
    }

    /**
     * 获取课程收费方式描述
     * @param bean
     * @return
     */
    private String chargeMode(SelectCourseBean.DataBean bean){
        // Returns the charge-mode label and, as a side effect, sets the duration input type:
        // decimals for 00 and 01, whole numbers for 02 and 03. An unknown code keeps the default
        // label and leaves the input type unchanged.
        String mm = "按课时";
        if("00".equals(bean.getChargetype())){
            mm = "按课时";
            setEditTextInputType(false);
        }else if ("01".equals(bean.getChargetype())){
            mm = "按次数";
            setEditTextInputType(false);

        }else if ("03".equals(bean.getChargetype())){
            mm = "按学期";
            setEditTextInputType(true);
        }else if ("02".equals(bean.getChargetype())){
            setEditTextInputType(true);
            if ("00".equals(bean.getUnittime())){
                mm = "按天";
            }else if ("01".equals(bean.getUnittime())){
                mm = "按月";
            }else if ("02".equals(bean.getUnittime())){
                mm = "按季度";
            }else {
                mm = "按年";
            }
        }
        return mm;
    }

    private void getCourseMsg(SelectCourseBean.DataBean bean) {
        // The category label is looked up from the bean's lid. If it contains " | ", only the
        // second segment is shown, so "A | B" shows "B".
        categoryNames = CategoryUtil.findCategoryByOtype(bean.getLid());
        if (!StringUtils.isEmptyString(categoryNames)) {
            String[] mm = categoryNames.split(" \\| ");
            if (mm != null && mm.length > 1) {
                tvClassFlg.setText(mm[1]);
            } else {
                tvClassFlg.setText(categoryNames);
            }
        }
        etClassCuurseName.setText(bean.getCilname());
        etClassCuurseName.setSelection(etClassCuurseName.getText().toString().length());
        tvTeachMode.setText("00".equals(bean.getType()) ? "一对一" : "班级制");
        teachType = bean.getType();
        // chargeMode sets the input type before the bean's hour is written, so it is the
        // setEditTextInputType call at the end that truncates a loaded decimal duration.
        tvChargeMode.setText(chargeMode(bean));
        chargeType = bean.getChargetype();
        tvTimeType.setText(gethourlong(bean));
        etTime.setText(bean.getHour());
        etTime.setSelection(etTime.getText().toString().length());
        etColler.setText(bean.getPrice());
        categoryIds = bean.getLid();
        courseId = bean.getCilid();
        unitTime = bean.getUnittime();
        // Runs after the unit label has been set, so a semester course has its loaded hour
        // replaced by a locked "1".
        getetTime();
        boolean time = "00".equals(bean.getChargetype())||"01".equals(bean.getChargetype())?false:true;
        setEditTextInputType(time);
    }
    private void showChargeTypeDialog() {
        // Each choice sets the unit label first, because getetTime reads that label to decide the
        // semester lock. Leaving semester for another mode re-enables the field but keeps its
        // value.
        DialogUtil.showCuurseMode(this, "单位选择", "按课时", "按次数", "按学期", "按时间",new DialogUtil.ClickCuurseCallBack() {
            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }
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
                // chargeType becomes "02" only once a unit is picked. If the time dialog is
                // cancelled, chargeType and unitTime keep their previous values.
                DialogUtil.dissmiss();
                showTimedialog();
                // Runs right after showTimedialog returns, using the unit label as it stands at
                // that moment.
                getetTime();
            }
        });
    }
    private void showTimedialog() {
        // Picking any unit sets chargeType to "02" together with that unit's unitTime code and
        // switches to whole-number input; going back reopens the charge dialog.
        DialogUtil.showTimeMode(this, new DialogUtil.ClickTimeTypeCallBack() {
            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }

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
            public void onGoBack() {
                showChargeTypeDialog();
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
        });
    }

    /*
     收费方式改,输入框的内容也跟随改变
    */
    private void getetTime() {
        // The lock depends on the displayed unit text, not on chargeType, so callers must set
        // tvTimeType before calling this method.
        if("学期".equals(tvTimeType.getText().toString())){
            etTime.setText("1"); // 按学期，该项固定为1
            etTime.setEnabled(false);
        }else {
            etTime.setEnabled(true);
        }
    }

    /**
     * Codes come from the fields, while the name, hour and price getters read the text boxes live
     * and untrimmed, unlike the trimmed copies used in validation.
     */
    @Override
    public String getType() {
        return teachType;
    }

    @Override
    public String getLid() {
        return categoryIds;
    }

    @Override
    public String getChargettype() {
        return chargeType;
    }

    @Override
    public String getunittime() {
        return unitTime;
    }

    @Override
    public String getCilid() {
        return courseId;
    }

    @Override
    public String getEditFlg() {
        return editFlag;
    }

    @Override
    public String getCilname() {
        return etClassCuurseName.getText().toString();
    }
    @Override
    public String getHour() {
        // Returns the text as it stands, which can still end in "." or ".0" if the field has not
        // lost focus.
        return etTime.getText().toString();
    }
    @Override
    public String getPrice() {
        return etColler.getText().toString();
    }

    @Override
    public void onCreateSuccess() {
        // With buy flag "01", a successful save opens the course picker for extraLid under request
        // 2, and onActivityResult relays its result; otherwise the screen simply closes.
        if("01".equals(buyFlag)){
           Intent callServiceIntent = new Intent(this, SelectCourseActivity.class);
            callServiceIntent.putExtra("BuyCourseActivity", "01");
            callServiceIntent.putExtra("lid",extraLid);
            startActivityForResult(callServiceIntent,2);
        }else {
            finish();
        }
    }
}
