/*
 * Screen for completing a class's details. It takes the class name, id and category id from its
 * launching Intent, shows the category label, and lets the user edit the name, a description and a
 * second text field, each with a live count out of 100. Tapping the category row opens a picker
 * whose result replaces lid and labelNames, and tapping save checks the name and label before
 * calling the presenter's commit. The presenter reads the form back through the getters, drives
 * the progress HUD through showLoading, and answers through onCompleteSuccess, which returns
 * RESULT_OK to the caller, or onCompleteFailed, which shows a toast.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class CompleteClassInfoActivity extends EditTextActivity implements OrgCourseScheduleContract.CompleteClassView {

    @BindView(R.id.iv_finish)
    ImageView imgBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.et_out_des)
    EditText etBackName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.out_ets_num)
    TextView outNum;
    @BindView(R.id.des_num)
    TextView desNum;
    Unbinder unbinder;
    /**
     * Progress indicator for the save request; it is created in onCreate and shown or hidden only
     * through showLoading.
     */
    private KProgressHUD hud;

    private String preClassName;
    Intent intent;
    /**
     * Category names string from the lookup or the picker; it is passed back to the picker as the
     * current selection.
     */
    String labelNames;
    String classId;
    /**
     * Category id; it starts from the Intent, is replaced by a picker result, and getLid returns
     * it for the save request.
     */
    String lid;

    /**
     * Assigned only in setPresenter; the save branch of onClick calls commit on it.
     */
    OrgCourseScheduleContract.CompleteClassPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_class_info);
        // Binding must happen before initData, which uses the bound views; the returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        hud = HUDUtils.create(this, "正在保存");
        initData();
        initlister();
    }

    private void initData() {

        tvTitle.setText("完善班级");
        outNum.setText("0/100");
        desNum.setText("0/100");
        intent = getIntent();
        // Each filter array limits the length and passes input through EmojiFilter; the
        // 100-character caps keep the counters below in the range 0 to 100.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), new EmojiFilter()});
        etDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), new EmojiFilter()});
        etBackName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), new EmojiFilter()});
        preClassName = intent.getStringExtra("className");
        classId = intent.getStringExtra("classId");
        lid = intent.getStringExtra("lid");
        // Turns the category id into display names; the label changes only when the lookup returns
        // text, otherwise the layout's own text stays.
        labelNames = CategoryUtil.findCategoryByOtype(lid);
        if (!StringUtils.isEmptyString(labelNames)) {
            // For names in the form "A | B" the part after the first separator is shown, so "Art |
            // Dance" displays "Dance"; an empty second part shows a fixed general label, and a
            // string without the separator is shown whole.
            String[] splitStr = labelNames.split(" \\| ");
            if (splitStr.length > 1) {
                if (StringUtils.isEmptyString(splitStr[1])) {
                    tvLabel.setText("综合类");
                } else {
                    tvLabel.setText(splitStr[1]);
                }
            } else {
                tvLabel.setText(labelNames);
            }
        }
        etName.setText(preClassName);
        // Moves the cursor to the end of the prefilled name; the trimmed length never exceeds the
        // text length, so the index stays in range.
        etName.setSelection(etName.getText().toString().trim().length());
        // The new instance is not kept here; the presenter field is set only in setPresenter.
        new CompleteClassPresenterImpl(this);


    }

    private void initlister() {
        etBackName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the whole field after each edit, so 12 characters shows "12/100".
                outNum.setText(etBackName.getText().toString().length() + "/100");
            }
        });
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                desNum.setText(etDes.getText().toString().length() + "/100");
            }
        });
    }

    /**
     * The extra keys here must match the ones initData reads; the caller receives the outcome in
     * its onActivityResult under requestCode.
     */
    public static void startActivity(Activity activity, String className, String classId, String lid, int requestCode) {
        Intent intent = new Intent(activity, CompleteClassInfoActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("classId", classId);
        intent.putExtra("lid", lid);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.iv_finish, R.id.tv_save, R.id.ll_label})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // The checks run in order, and each one stops the save with a toast: spaces inside
                // the trimmed name, then an empty name, then an empty category label; commit runs
                // only when all of them pass.
                if (etName.getText().toString().trim().contains(" ")) {
                    ToastUtil.toastCenter(this, "班级名中不能含有空格");
                    return;
                }

                if (etName.getText().toString().trim().contains(" ")) {
                    ToastUtil.toastCenter(this, "班级名中不能含有空格");
                    return;
                }

                if (etName.getText().toString().trim() == null || etName.getText().toString().trim().isEmpty()) {
                    ToastUtil.toastCenter(this, "请输入班级名称");
                    return;
                }

                if (tvLabel.getText().toString().trim() == null || tvLabel.getText().toString().trim().isEmpty()) {
                    ToastUtil.toastCenter(this, "请选择课程分类");
                    return;
                }

                presenter.commit();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_label:
                Intent i = new Intent(this, CategoryTagsActivity.class);
                i.putExtra("AddClassActivity", "00");
                i.putExtra("selectedIds", lid);
                i.putExtra("selectedNames", labelNames);
                // Request code 8 is the value onActivityResult matches to take the picked
                // category.
                startActivityForResult(i, 8);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 8 with a returned Intent updates the selection; both lid and labelNames are
        // replaced, so a later save and the next picker launch use the new choice.
        if (requestCode == 8 && data != null) {
            String feedBackNames = data.getStringExtra("feedBackNames");
            labelNames = feedBackNames;
            lid = data.getStringExtra("feedBackIds");
            tvLabel.setText(feedBackNames);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields and the click listeners before the activity is
        // torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public String getClaName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getClaid() {
        return classId;
    }

    @Override
    public String getLid() {
        return lid;
    }

    @Override
    public String getOrgid() {
        return UserRepository.getInstance().getCurrentOId();
    }

    /**
     * Fixed status value; because it is never empty, commit sends it as clastatus on every save.
     */
    @Override
    public String getClaStatus() {
        return "00";
    }

    /**
     * Returning null makes commit leave opentime out, because TextUtils.isEmpty treats null as
     * empty.
     */
    @Override
    public String getOpentime() {
        return null;
    }

    /**
     * Unlike the name and description getters, this value is not trimmed, so any surrounding
     * spaces are sent as typed.
     */
    @Override
    public String getClaBackName() {
        return etBackName.getText().toString();
    }

    @Override
    public String getClaForname() {
        return etDes.getText().toString().trim();
    }

    @Override
    public void showLoading(boolean show) {
        // Skips the HUD once the activity is finishing, so callbacks that arrive late do not touch
        // a closing window.
        if (isViewFinished()) {
            return;
        }

        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }

    }

    @Override
    public void onCompleteSuccess() {
        // The result is set before leaving, so the launching screen sees RESULT_OK.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onCompleteFailed(String message) {
        ToastUtil.toastCenter(this, message);
    }

    /**
     * The presenter callbacks check this before they touch the view.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.CompleteClassPresenter presenter) {
        this.presenter = presenter;
    }
}
