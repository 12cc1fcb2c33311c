/*
 * Shows a form for creating or editing an intention course and hands the entered values back
 * through OnClickListener. The constructor inflates the layout, binds the views with ButterKnife,
 * installs length caps and, when a bean was passed in, fills the fields from it. Clicks arrive at
 * onViewClicked, and the save button runs checkSave. checkSave validates the input, builds a fresh
 * IntentionCourseBean instead of changing the passed-in one, reports it through onSaveClick and
 * closes the dialog.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course.edit_dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course.IntentionCourseBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.math.BigDecimal;

public class OptionEditDialog extends Dialog {
    private Context context;
    /**
     * Only initView reads this, to fill the form; saving never writes back to it.
     */
    private IntentionCourseBean dataBean;//若非空，则为编辑；否则为创建
    /**
     * May stay null; both callbacks are then skipped and the dialog still closes.
     */
    private OnClickListener listener;

    public void setOnClickListner(OnClickListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_course_name)
    EditText mEtCourseName;
    @BindView(R.id.et_course_intro)
    EditText mEtCourseIntro;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.et_other_content)
    EditText mEtOtherContent;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    public interface OnClickListener {
        /**
         * 点击了保存
         *
         * @param bean
         */
        void onSaveClick(IntentionCourseBean bean);

        /**
         * 点击了取消
         */
        void onCancelClick();
    }

    /**
     * Binding must happen before initListener and initView, because both use the bound EditText
     * fields, which stay null until ButterKnife.bind runs.
     */
    public OptionEditDialog(Context context, IntentionCourseBean dataBean) {
        super(context);
        this.context = context;
        this.dataBean = dataBean;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ViewUtils.setDialogFullScreen(this);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_option_edit, null, false);
        ButterKnife.bind(this, contentView);
        initListener();
        initView();
        setContentView(contentView);
    }

    /**
     * Hands CommonUtil caps of 10, 30 and 15 for name, intro and other content, each with its
     * warning text; the money field gets no cap.
     */
    private void initListener() {
        CommonUtil.setMaxInputFilter(context, mEtCourseName, 10, "不能超过10字");
        CommonUtil.setMaxInputFilter(context, mEtCourseIntro, 30, "不能超过30字");
        CommonUtil.setMaxInputFilter(context, mEtOtherContent, 15, "不能超过15字");
    }

    private void initView() {
        if (dataBean != null) {
            mEtCourseName.setText(StringUtils.handleString(dataBean.courseName));
            // Puts the cursor after the filled-in name.
            mEtCourseName.setSelection(mEtCourseName.getText().length());
            mEtCourseIntro.setText(StringUtils.handleString(dataBean.courseIntro));
            // A stored amount equal to zero shows as an empty field, so 0 and 0.00 both appear
            // blank. compareTo is used because BigDecimal.equals treats 0 and 0.00 as different. A
            // null amount leaves the field untouched.
            if (dataBean.money != null) {
                mEtMoney.setText(dataBean.money.compareTo(new BigDecimal(0)) == 0 ? "" : String.valueOf(dataBean.money));
            }
            mEtOtherContent.setText(StringUtils.handleString(dataBean.otherContent));
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon dismisses without calling onCancelClick, unlike the left button.
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_left:
                if (listener != null) {
                    listener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.tv_right:
                checkSave();
                break;
        }
    }

    /**
     * Name and intro must be non-blank after trimming; each failure shows a toast and returns with
     * the dialog still open. Money is optional: a blank field leaves bean.money unset, and text
     * such as "12.5" becomes a BigDecimal. Text such as "12a" fails to parse, shows a toast and
     * stops the save.
     */
    private void checkSave() {
        if (TextUtils.isEmpty(mEtCourseName.getText().toString().trim())) {
            ToastUtil.toastCenter(context, "请输入课程名称");
            return;
        }
        if (TextUtils.isEmpty(mEtCourseIntro.getText().toString().trim())) {
            ToastUtil.toastCenter(context, "请输入课程简介");
            return;
        }

        IntentionCourseBean bean = new IntentionCourseBean();
        bean.courseName = mEtCourseName.getText().toString().trim();
        // The intro is stored as typed, spaces included; only the emptiness check above trims it.
        bean.courseIntro = mEtCourseIntro.getText().toString();
        if (!TextUtils.isEmpty(mEtMoney.getText().toString().trim())) {
            try {
                bean.money = new BigDecimal(mEtMoney.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtil.toastCenter(context, "请输入正确的金额");
                return;
            }
        }
        bean.otherContent = mEtOtherContent.getText().toString().trim();

        // dismiss runs even without a listener, so the entered data is simply dropped then.
        if (listener != null) {
            listener.onSaveClick(bean);
        }
        dismiss();
    }
}
