/*
 * Lets the user rename one custom source channel. It reads the entry's id and current text from
 * the intent extras ID and CONTENT and shows the text in a field with a maximum-input filter of
 * 10. When confirm is tapped, it sends the trimmed text and the id to the presenter. The presenter
 * answers through onSuccessEdit, which closes the screen with RESULT_OK, or onFailEdit, which
 * keeps it open; both first hide the saving indicator that confirm showed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_come_from;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

public class EditCustomComeFromActivity extends BaseActivity implements ComeFromContact.EditView {


    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView btnTopBarRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.delete_content)
    ImageView ivDelete;
    /**
     * Intent extra keys. A caller starting this screen puts the entry's id and its current text
     * under them.
     */
    public final static String ID = "id";
    public final static String CONTENT = "content";

    private ComeFromContact.Presenter presenter;
    private String id;
    private String content;
    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_custom_come_from);

        // Binding must come before initView and initListener, because both use the bound views.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        // This runs after initListener so that setting the existing text fires the watcher. The
        // watcher then shows the clear icon whenever that text is non-empty, and enables confirm
        // whenever it holds more than spaces.
        getIntentData();
    }

    private void getIntentData() {
        id = getIntent().getStringExtra(ID);
        content = getIntent().getStringExtra(CONTENT);
        etContent.setText(content);
    }

    private void initListener() {
        CommonUtil.setMaxInputFilter(this, etContent, 10, "不能超过10字");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field holds at least one character, and
                // confirm is active only while it holds more than spaces.
                ivDelete.setVisibility(etContent.getText().length() > 0 ? View.VISIBLE:View.GONE);
                btnTopBarRight.setSelected(etContent.getText().toString().trim().length() > 0);
                // Only this clickable flag keeps confirm taps away from onViewClicked. For
                // example, "   " trims to length 0, so confirm stays off.
                btnTopBarRight.setClickable(etContent.getText().toString().trim().length() > 0);
            }
        });
    }

    private void initData() {
        // The activity is both the view passed to the constructor and, through setView, the
        // EditView that receives update results. Without setView the update callbacks would have
        // no target.
        presenter = new ComeFromPresenter(this,this);
        ((ComeFromPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this, "正在保存");
    }

    private void initView() {
        tvTitle.setText("编辑来源渠道");
        btnTopBarRight.setText("确定");
        // Confirm starts disabled, so a screen opened with no CONTENT extra cannot submit until
        // something is typed.
        btnTopBarRight.setClickable(false);
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.delete_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                mHud.show();
                // The trimmed text is sent, so "  abc " is saved as "abc".
                presenter.updateCustomComeFrom(id,etContent.getText().toString().trim());
                break;
            case R.id.delete_content:
                // Clearing the field fires the watcher, which hides this icon and disables
                // confirm.
                etContent.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onSuccessEdit() {
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this,"编辑成功");
        // RESULT_OK tells the starting screen that an edit happened. On failure no result is set
        // and the screen stays open so the user can retry.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailEdit(String message) {
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        // The presenter's message is not shown; a fixed text is toasted instead.
        ToastUtil.toastCenter(this,"编辑来源渠道失败");
    }

    @Override
    public void showLoading(boolean visible) {

    }

    @Override
    public void setPresenter(ComeFromContact.Presenter presenter) {
          this.presenter = presenter;
    }
}
