/*
 * Edits one field of a student's profile on its own screen. The launcher passes which field (an
 * Item) and the whole student record as JSON; init reads both, shapes the text box from the item's
 * line count and fills it from the matching record field. On save, the trimmed text is written
 * back into the record and the whole record is sent through StudentInfoEditModel. On success a
 * SaveStudentInfoSuccessEvent is posted and the screen closes; on failure a toast shows the error
 * and the screen stays open.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info_edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.event.SaveStudentInfoSuccessEvent;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：学员基本信息编辑页面
 */
public class StudentInfoEditActivity extends BaseActivity {

    @BindView(R.id.tv_student_info_edit_title)
    TextView tvTitle;
    @BindView(R.id.tv_student_info_edit_save)
    TextView tvSave;
    @BindView(R.id.ll_student_info_edit_content)
    LinearLayout llContent;
    @BindView(R.id.et_student_info_edit_content)
    EditText etContent;
    @BindView(R.id.tv_student_info_edit_count)
    TextView tvCount;

    private StudentInfoEditModel model;
    /**
     * Student record decoded from the launch intent; setContent writes the edited field into it,
     * and the whole object is what gets saved.
     */
    private StudentInfoBean.StuInfoBean bean;
    /**
     * Field being edited; it decides the layout in init, which record field getContent and
     * setContent touch, and whether the phone is sent.
     */
    private Item item;

    /**
     * Used here only as the counter's denominator, e.g. 12 characters shows "12/200".
     */
    private int maxLength = 200;

    /**
     * Needs both extras set by start() and must run after ButterKnife binding, because it reads
     * the item's fields and touches bound views.
     */
    private void init() {
        item = (Item) getIntent().getSerializableExtra("item");
        bean = new Gson().fromJson(getIntent().getStringExtra("bean"), StudentInfoBean.StuInfoBean.class);
        model = new StudentInfoEditModel();

        // Single-line items get even padding and no counter; four-line items drop the bottom
        // padding so tvCount sits right under the box.
        if (item.line <= 1) {
            llContent.setPadding(SizeUtil.dip2px(this, 12), SizeUtil.dip2px(this, 10), SizeUtil.dip2px(this, 12), SizeUtil.dip2px(this, 10));
            tvCount.setVisibility(View.GONE);
        } else {
            llContent.setPadding(SizeUtil.dip2px(this, 12), SizeUtil.dip2px(this, 10), SizeUtil.dip2px(this, 12), 0);
            tvCount.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(item.title);
        // The listener is attached before setText below, so loading the existing value already
        // fires afterTextChanged and sets the save button and counter.
        etContent.addTextChangedListener(textWatcher);
        etContent.setLines(item.line);
        etContent.setHint("请输入" + item.title);
        etContent.setText(getContent());
        etContent.setSingleLine(item.line == 1);
    }

    /**
     * Created as a field initializer, so it exists before onCreate calls init.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the untrimmed text, so whitespace-only input enables the button; the save
            // handler rejects it after trimming.
            tvSave.setEnabled(etContent.getText().toString().length() > 0);
            // For 12 characters the counter shows "12" in blue and "/200" in grey; at 0 both parts
            // are grey.
            TextViewUtil.setSpanColorText(new String[]{String.valueOf(etContent.length()), "/" + maxLength}, new int[]{etContent.length() > 0 ? 0xFF1797CE : 0xFFBBBBBB, 0xFFBBBBBB}, tvCount);
        }
    };

    /**
     * Maps the item to its record field; returns whatever that field holds, including null.
     */
    private String getContent() {
        switch (item) {
            case Name:
                return bean.stname;
            case Phone:
                return bean.phone;
            case Number:
                return bean.stcode;
            case School:
                return bean.school;
            case Address:
                return bean.address;
            case Hobby:
                return bean.hobby;
            case Character:
                return bean.traits;
            case Evaluate:
                return bean.evaluation;
            case Expectation:
                return bean.expect;
            case Remarks:
                return bean.backup;
            default:
                return "";
        }
    }

    /**
     * Mirror of getContent, storing trimmed text so leading and trailing spaces are never saved.
     */
    private void setContent() {
        String content = etContent.getText().toString().trim();
        switch (item) {
            case Name:
                bean.stname = content;
                break;
            case Phone:
                bean.phone = content;
                break;
            case Number:
                bean.stcode = content;
                break;
            case School:
                bean.school = content;
                break;
            case Address:
                bean.address = content;
                break;
            case Hobby:
                bean.hobby = content;
                break;
            case Character:
                bean.traits = content;
                break;
            case Evaluate:
                bean.evaluation = content;
                break;
            case Expectation:
                bean.expect = content;
                break;
            case Remarks:
                bean.backup = content;
                break;
        }
    }

    /**
     * The record travels as a JSON string and init decodes a new object, so edits here never
     * change the caller's instance.
     */
    public static void start(Context context, Item item, StudentInfoBean.StuInfoBean bean) {
        Intent starter = new Intent(context, StudentInfoEditActivity.class);
        starter.putExtra("item", item);
        starter.putExtra("bean", new Gson().toJson(bean));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info_edit);
        // Binding must come before init, which uses the bound views.
        unbinder = ButterKnife.bind(this);

        init();
    }

    @OnClick({R.id.ib_student_info_edit_back, R.id.tv_student_info_edit_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_student_info_edit_back:
                finish();
                break;
            case R.id.tv_student_info_edit_save:
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请输入内容");
                } else {
                    showLoading();
                    // The record has to hold the new value before it is handed to the model.
                    setContent();
                    // Phone and relation data are sent only when the phone itself was edited.
                    model.saveStudentInfo(item == Item.Phone, bean, new CommonCallback<Void>() {
                        @Override
                        public void onError(String errorMsg) {
                            dismissLoading();
                            ToastUtil.toastCenter(StudentInfoEditActivity.this, "保存失败：" + errorMsg);
                        }

                        @Override
                        public void onSuccess(Void data) {
                            dismissLoading();
                            EventBus.getDefault().post(new SaveStudentInfoSuccessEvent());
                            ToastUtil.toastCenter(StudentInfoEditActivity.this, "保存成功");
                            finish();
                        }
                    });
                }
                break;
        }
    }

    /**
     * The title fills the header and the input hint; line is 1 for the short fields and 4 for the
     * free-text ones.
     */
    public enum Item {
        Name("姓名", 1),
        Phone("手机", 1),
        Number("编号", 1),
        School("学校", 1),
        Address("住址", 1),
        Hobby("兴趣爱好", 4),
        Character("性格特点", 4),
        Evaluate("家长评价", 4),
        Expectation("学习期望", 4),
        Remarks("其他备注", 4);

        public String title;
        public int line;

        Item(String title, int line) {
            this.title = title;
            this.line = line;
        }
    }
}
