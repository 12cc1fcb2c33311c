/*
 * Screen that creates a new course package or edits an existing one, depending on the intent extra
 * keyed "01". onCreate binds the views, reads the intent extras, then fills the form when editing.
 * The category comes back from CategoryTagsActivity. Teaching and charge modes come from
 * DialogUtil dialogs and are stored as code strings in teachType and chargeType. On submit the
 * form is checked, then the presenter reads every value back through the IView getters and calls
 * onCreateSuccess once the server accepts it.
 */
package com.brarerio.android.vgbox.activity.cuurse.cuursetemplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.cuurse.SelectCuurseActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * 创建修改课程包
 */
public class CreateNeworEditCuurseActivity extends EditTextActivity implements CreateNeworEditCuurseContact.IView {
    @BindView(R.id.img_back)
    ImageView imageBak;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_class_flg)
    LinearLayout llClassFlg;
    @BindView(R.id.tv_class_flg)
    TextView tvClassFlg;
    @BindView(R.id.et_class_cuurse_name)
    EditText etClassCuurseName;
    @BindView(R.id.ll_teach_type)
    LinearLayout llTeachType;
    @BindView(R.id.tv_teach_mode)
    TextView tvTeachMode;
    @BindView(R.id.ll_charge_mode)
    LinearLayout llChargeMode;
    @BindView(R.id.tv_charge_mode)
    TextView tvChargeMode;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_coller)
    EditText etColler;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    CreateNeworEditCuursePresenter presenter;
    //编辑标识
    String editFlg;
    /**
     * Set from the "Buyflg" extra; when it is "01", onCreateSuccess opens SelectCuurseActivity
     * instead of only closing.
     */
    String buyFlg;
    /**
     * The "lid" extra, passed on unchanged to SelectCuurseActivity after a successful save in the
     * buy flow.
     */
    String intentLid;
    /**
     * Course package id, set only by getCuurseMsg when editing; the presenter sends it with
     * updates.
     */
    String cilid;
    /**
     * Category names and ids returned by CategoryTagsActivity. Both are sent back to that screen
     * so it can show the current selection, and selectedIds is what getLid submits.
     */
    String selectedNames;
    String selectedIds;
    //默认授课方式
    String teachType = "01";
    //默认收费方式
    String chargeType = "01";
    //编辑的课程包信息
    private SelectCourseBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cuurse);
        // Views must be bound before initView sets text. initData must run first because initView
        // reads editFlg and bean.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        // The layout's save button is hidden; submitting goes through tv_commit instead.
        tvSave.setVisibility(View.GONE);
        if ("01".equals(editFlg)) {
            //编辑
            title.setText("编辑课程包");
            // Edit mode expects the selectCuurseBean extra, because getCuurseMsg reads its fields
            // without a null check.
            getCuurseMsg(bean);
        } else {
            //新建
            title.setText("新建课程包");
        }
    }

    private void initData() {
        presenter = new CreateNeworEditCuursePresenter(this, this);
        // The edit flag comes from an extra whose key is "01". Only the value "01" selects edit
        // mode; anything else, including a missing extra, means create.
        editFlg = getIntent().getStringExtra("01");
        buyFlg = getIntent().getStringExtra("Buyflg");
        intentLid = getIntent().getStringExtra("lid");
        //编辑时传递的课程包信息
        bean = (SelectCourseBean.DataBean) getIntent().getSerializableExtra("selectCuurseBean");

    }

    @OnClick({R.id.img_back, R.id.ll_class_flg, R.id.ll_teach_type, R.id.ll_charge_mode, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_class_flg:
                Intent categoryTag = new Intent(this, CategoryTagsActivity.class);
                categoryTag.putExtra("AddClassActivity", "00");
                categoryTag.putExtra("selectedIds", selectedIds);
                categoryTag.putExtra("selectedNames", selectedNames);
                // Request code 8 is the one onActivityResult matches to take the chosen
                // categories.
                startActivityForResult(categoryTag, 8);
                break;
            case R.id.ll_teach_type:
                showTeachModeDialog();
                break;
            case R.id.ll_charge_mode:
                showChargeTypeDialog();
                break;
            case R.id.tv_commit:
                optionalboolean();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code isn't checked, so any returned Intent with request code 8 replaces the
        // selection; a missing extra sets that field to null.
        if (requestCode == 8 && data != null) {
            selectedNames = data.getStringExtra("feedBackNames");
            selectedIds = data.getStringExtra("feedBackIds");
            tvClassFlg.setText(selectedNames);
        }
    }

    private void optionalboolean() {
        // Checks run in the order category, name, total hours, price. The first empty one shows a
        // toast and nothing is submitted. Teaching and charge modes aren't checked because they
        // start at their "01" defaults.
        if (StringUtils.isEmptyString(tvClassFlg.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请选择课程分类！");
        } else if (StringUtils.isEmptyString(etClassCuurseName.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请填写课程包名！");
        } else if (StringUtils.isEmptyString(etTime.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入课时总长！");
        } else if (StringUtils.isEmptyString(etColler.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入课程费用！");
        } else {
            //请求接口
            presenter.commit();
        }
    }

    //收费方式选择
    private void showChargeTypeDialog() {

        // Each choice sets the shown mode and unit label, then calls getetTime, then sets the
        // code: "00" per lesson, "01" per count, "03" per term. getetTime must come after the unit
        // label is set, since it decides from that label's text.
        DialogUtil.showCuurseMode(this, "单位选择", "按课时", "按次数", "按学期", "按时间", new DialogUtil.ClickCuurseCallBack() {
            @Override
            public void onCurrseClick() {
                tvChargeMode.setText("按课时");
                tvTimeType.setText("课时");
                getetTime();
                chargeType = "00";
            }

            @Override
            public void onFreqClick() {
                tvChargeMode.setText("按次数");
                tvTimeType.setText("次");
                getetTime();
                chargeType = "01";
            }

            @Override
            public void onSemster() {
                tvChargeMode.setText("按学期");
                tvTimeType.setText("学期");
                getetTime();
                chargeType = "03";
            }

            @Override
            public void onTime() {
                // Per-time sets no code here. It switches to the time dialog, where day, month,
                // quarter or year sets the final code, so getetTime here still sees the previous
                // unit label.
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

    //按时间选择
    private void showTimedialog() {
        // Codes set here are "21" day, "22" month, "23" quarter and "24" year; onGoBack reopens
        // the charge dialog without changing the current choice.
        DialogUtil.showTimeMode(this, new DialogUtil.ClickTimeTypeCallBack() {
            @Override
            public void onDayClick() {
                tvChargeMode.setText("按天");
                tvTimeType.setText("天");
                getetTime();
                chargeType = "21";
            }

            @Override
            public void onMonthClick() {
                tvChargeMode.setText("按月");
                tvTimeType.setText("月");
                getetTime();
                chargeType = "22";
            }

            @Override
            public void onQuarter() {
                tvChargeMode.setText("按季");
                tvTimeType.setText("季");
                getetTime();
                chargeType = "23";
            }

            @Override
            public void onyear() {
                tvChargeMode.setText("按年");
                tvTimeType.setText("年");
                getetTime();
                chargeType = "24";
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onGoBack() {
                showChargeTypeDialog();
            }
        });
    }

    //按学期的时候设置值为1，不可编辑
    private void getetTime() {
        // For a term, the total is fixed at one and locked. Any other unit re-enables the field
        // but keeps its value, so the "1" stays after switching away from term.
        if ("学期".equals(tvTimeType.getText().toString())) {
            etTime.setText("1");
            etTime.setEnabled(false);
        } else {
            etTime.setEnabled(true);
        }
    }


    /**
     * Fills the form from the edited package and seeds the codes and ids that the getters return,
     * so an unchanged edit resubmits the stored values.
     */
    private void getCuurseMsg(SelectCourseBean.DataBean bean) {
        //根据类别id查找分类名称
        selectedNames = CategoryUtil.findCategoryByOtype(bean.getLid());
        if (!StringUtils.isEmptyString(selectedNames)) {
            // The category string is split on " | " and only the second piece is shown; for
            // example, "Art | Piano" shows "Piano". selectedNames itself keeps the full string.
            String[] split = selectedNames.split(" \\| ");
            if (split.length > 1) {
                tvClassFlg.setText(split[1]);
            } else {
                tvClassFlg.setText(selectedNames);
            }
        }
        etClassCuurseName.setText(bean.getCilname());
        // Type "00" shows one-to-one; any other value, null included, shows class-based.
        tvTeachMode.setText("00".equals(bean.getType()) ? "一对一" : "班级制");
        teachType = bean.getType();
        // Label and unit are both derived from the stored charge code; for example, "22" shows 按月
        // with the unit 月.
        tvChargeMode.setText(chargeMode(bean));
        chargeType = bean.getChargetype();
        tvTimeType.setText(gethourlong(bean));
        etTime.setText(bean.getHour());
        etColler.setText(bean.getPrice());
        selectedIds = bean.getLid();
        cilid = bean.getCilid();

    }

    //显示  一对一 班级制授课选着页面
    private void showTeachModeDialog() {
        // Codes are "00" for one-to-one and "01" for class-based, the same ones getCuurseMsg maps
        // back to these labels.
        DialogUtil.showCuurseTeachMode(this, "授课方式选择", "一对一", "班级制", new DialogUtil.ClickSelectTeachCallBack() {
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

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Maps a charge code to its label; any code other than 00, 01, 03, 21, 22 or 23, null
     * included, falls through to per year.
     */
    private String chargeMode(SelectCourseBean.DataBean bean) {
        String str = "00".equals(bean.getChargetype()) ? "按课时" :
                "01".equals(bean.getChargetype()) ? "按次数" :
                        "03".equals(bean.getChargetype()) ? "按学期" :
                                "21".equals(bean.getChargetype()) ? "按天" :
                                        "22".equals(bean.getChargetype()) ? "按月" :
                                                "23".equals(bean.getChargetype()) ? "按季度" :
                                                        "按年";
        return str;
    }

    /**
     * Same mapping as chargeMode, but to the unit shown next to the total, with the year unit as
     * the fallback.
     */
    private String gethourlong(SelectCourseBean.DataBean dataBean) {
        String str = "00".equals(dataBean.getChargetype()) ? "课时" :
                "01".equals(dataBean.getChargetype()) ? "次" :
                        "03".equals(dataBean.getChargetype()) ? "学期" :
                                "21".equals(dataBean.getChargetype()) ? "天" :
                                        "22".equals(dataBean.getChargetype()) ? "月" :
                                                "23".equals(dataBean.getChargetype()) ? "季度" :
                                                        "年";
        return str;
    }

    @Override
    public String getCilname() {
        // Getters read the widgets at call time, so the presenter sees the form as it is at
        // submit. Name, price and hours are returned untrimmed, though validation trimmed them.
        return etClassCuurseName.getText().toString();
    }

    @Override
    public String getLid() {
        return selectedIds;
    }

    @Override
    public String getType() {
        return teachType;
    }

    @Override
    public String getChargettype() {
        return chargeType;
    }

    @Override
    public String getPrice() {
        return etColler.getText().toString();
    }

    @Override
    public String getHour() {
        return etTime.getText().toString();
    }

    @Override
    public String getEditFlg() {
        return editFlg;
    }

    @Override
    public String getCilid() {
        return cilid;
    }

    @Override
    public void onCreateSuccess() {
        // In the buy flow, the course selection screen is opened with the original lid before this
        // screen closes; otherwise it just closes.
        if ("01".equals(buyFlg)) {
            Intent intent = new Intent(this, SelectCuurseActivity.class);
            intent.putExtra("BuyCuurseActivity", "01");
            intent.putExtra("lid", intentLid);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public View[] filterEmojiViewByIds() {
        // The three free-text inputs, supplied to the EditTextActivity base through this override.
        return new View[]{etClassCuurseName,etColler,etTime};
    }

}
