/*
 * Screen where the user edits three renewal-reminder limits (hour, day and money) and saves them
 * through IncomeRemindSettingPresenterImpl. A fragment opens it with startActivity, which passes
 * the current values as extras; initData pre-fills the fields and then attaches watchers that keep
 * the save button's selected state in step with the input. Tapping save calls the presenter, which
 * reads the getters, toggles showLoading and calls back into setRemindFieldsSuccess or
 * setRemindFieldsfailed. On success the trimmed values go back to the caller through setResult
 * under the same extra keys.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

public class IncomeRemindLimitActivity extends EditTextActivity implements IncomeStatisticContact.IncomeRemindSettingView{

    /**
     * Filled only through setPresenter; onClick dereferences it when saving, so it must be set
     * before the save button is tapped.
     */
    IncomeStatisticContact.IncomeRemindSettingPresenter presenter;

    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.btn_top_bar_left)
    ImageButton mBtnTopBarLeft;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tv_edit_notice_titlehint)
    TextView mTvEditNoticeTitlehint;
    @BindView(R.id.et_hour)
    EditText mEtHour;
    @BindView(R.id.et_day)
    EditText mEtDay;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    /**
     * Created at the end of onCreate; showLoading shows and dismisses it while the presenter
     * saves.
     */
    private KProgressHUD hud;

    /**
     * Must run after ButterKnife.bind, because it touches the bound EditTexts. A missing extra
     * gives null, which setText turns into an empty field.
     */
    private void initData() {

        // The presenter is built with this activity as its view; the activity keeps it only
        // through setPresenter.
        new IncomeRemindSettingPresenterImpl(this);

        mEtHour.setText(getIntent().getStringExtra("minHour"));
        mEtHour.setSelection(mEtHour.getText().toString().length());

        mEtDay.setText(getIntent().getStringExtra("minDay"));
        mEtDay.setSelection(mEtDay.getText().toString().length());

        mEtMoney.setText(getIntent().getStringExtra("money"));
        mEtMoney.setSelection(mEtMoney.getText().toString().length());


        // The watchers are attached after pre-filling, so the initial setText calls neither
        // recheck the button nor strip leading zeros from the passed-in values.
        mEtHour.addTextChangedListener(new EditTextWatcher(mEtHour));
        mEtMoney.addTextChangedListener(new EditTextWatcher(mEtMoney));
        mEtDay.addTextChangedListener(new EditTextWatcher(mEtDay));

        // Run once by hand because the watchers were not active while the fields were filled.
        judgeCanSave();
    }


    /**
     * The button's selected state serves as the "can save" flag: one non-empty field is enough.
     * Length is checked untrimmed, so a field holding only a space counts here, while the getters
     * trim it to "".
     */
    private void judgeCanSave() {
        if (mEtHour.getText().toString().length() > 0
                || mEtDay.getText().toString().length() > 0
                || mEtMoney.getText().toString().length() > 0){
            mBtnTopBarRight.setSelected(true);
        }else{
            mBtnTopBarRight.setSelected(false);
        }
    }

    /**
     * The extra keys "money", "minHour" and "minDay" must match those read in initData and written
     * in setRemindFieldsSuccess.
     */
    public static void startActivity(Fragment fragment, int requestCode,String money,String hour,String day){
        Intent intent = new Intent(fragment.getActivity(),IncomeRemindLimitActivity.class);
        intent.putExtra("money",money);
        intent.putExtra("minHour",hour);
        intent.putExtra("minDay",day);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    public String getDays() {
        return mEtDay.getText().toString().trim();
    }

    @Override
    public String getHour() {
        return mEtHour.getText().toString().trim();
    }

    @Override
    public String getMoney() {
        return mEtMoney.getText().toString().trim();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_hour,R.id.et_day,R.id.et_money};
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }


    @OnClick({R.id.btn_top_bar_right,R.id.btn_top_bar_left})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_top_bar_right:
                // When no field has text the save request is not sent; a centered toast asks for
                // at least one entry.
                if (mBtnTopBarRight.isSelected()){
                    presenter.setRenewalFields();
                }else{
                    ToastUtil.toastCenter(this,"请至少输入一项");
                }
                break;
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Bind views, then fill them, then create the HUD; initData needs the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_remind_limit);
        ButterKnife.bind(this);

        initData();

        hud = HUDUtils.create(this);
    }

    @Override
    public void setRemindFieldsSuccess() {
        // Returns the trimmed values under the same keys startActivity used, so the caller can
        // read them back the way it sent them.
        Intent intent = new Intent();
        intent.putExtra("minHour",mEtHour.getText().toString().trim());
        intent.putExtra("minDay",mEtDay.getText().toString().trim());
        intent.putExtra("money",mEtMoney.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void setRemindFieldsfailed(String failedMessage) {
        ToastUtil.toastCenter(this, failedMessage);
    }

    @Override
    public void showLoading(boolean show) {
        // Skips the HUD once the activity is finishing, since a reply can arrive after the user
        // has left.
        if (isViewFinished()) return;
        if (show) {
            hud.show();
        }else{
            hud.dismiss();
        }

    }

    @Override
    public void setPresenter(IncomeStatisticContact.IncomeRemindSettingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * One watcher per field; it rechecks the save button on each change and normalizes leading
     * zeros once the edit is done.
     */
    class EditTextWatcher implements TextWatcher {

        EditText editText;

        public EditTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke in any of the three fields, so the button tracks the latest
            // text.
            judgeCanSave();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Detached first because setText below would otherwise fire this watcher again and
            // recurse.
            editText.removeTextChangedListener(this);
            String input = editText.getText().toString();
            if (!input.isEmpty()) {
                String newInput = MoneyUtil.handleStartZero(input);
                // Only text that starts with "0" and is longer than one character is replaced. For
                // example, "05" is rewritten with handleStartZero's result, while a lone "0" is
                // kept.
                if (input.startsWith("0")) {
                    if (input.trim().length() > 1){
                        editText.setText(newInput);
                        if (newInput.length() > 0){
                            // Moves the cursor to the end so typing continues after the rewritten
                            // text.
                            editText.setSelection(editText.getText().toString().length());
                        }

                    }
                }
            }
            // Reattached so later edits are watched again.
            editText.addTextChangedListener(this);
        }

    }
}
