/*
 * Screen for changing the text of an existing custom follow method, given by the id and content
 * intent extras, and saving it through FollowMethodPresenter. It uses the add screen's layout and
 * input rules: a 10-character cap, a clear icon and a confirm button whose selected look follows
 * whether text is present. Confirm sends the id and the trimmed text to editFollowMethod. Success
 * closes the screen with RESULT_OK; failure keeps it open.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.follow_method;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;


/**
 * Edits the description of one custom follow method, given as the "id" and "content" extras;
 * RESULT_OK once the server has it.
 */
public class EditCustomFollowMethodActivity extends BaseActivity implements FollowMethodContact.EditView {

    private TextView btnTopBarRight;
    private EditText etContent;
    private ImageView ivDelete;
    private FollowMethodPresenter presenter;
    private KProgressHUD mHud;
    /**
     * Server id of the method being edited, read from the id extra; it is sent back unchanged with
     * the new text.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_custom_come_from);
        TextView tvTitle = findViewById(R.id.txt_title);
        btnTopBarRight = findViewById(R.id.btn_top_bar_right);
        etContent = findViewById(R.id.et_content);
        ivDelete = findViewById(R.id.delete_content);
        tvTitle.setText("编辑跟进方式");
        btnTopBarRight.setText("确定");

        presenter = new FollowMethodPresenter(this);
        // The cast registers this activity as the edit view, whose callbacks it implements.
        presenter.setView((FollowMethodContact.EditView) this);
        mHud = HUDUtils.create(this, "正在保存");

        CommonUtil.setMaxInputFilter(this, etContent, 10, "不能超过10字");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivDelete.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                btnTopBarRight.setSelected(editable.length() > 0);
            }
        });
        id = getIntent().getStringExtra("id");
        // Filled in after the watcher is attached, so the prefilled text already shows the clear
        // icon and selects the confirm button.
        etContent.setText(getIntent().getStringExtra("content"));

        findViewById(R.id.btn_top_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher, which hides this icon again and unselects the
                // button.
                etContent.setText("");
            }
        });
        btnTopBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so text made only of spaces is rejected as empty. The text is not
                // compared with the old content, so unchanged text is still sent.
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.toastCenter(EditCustomFollowMethodActivity.this, "请输入跟进方式");
                    return;
                }
                mHud.show();
                presenter.editFollowMethod(id, text);
            }
        });
    }

    @Override
    public void onSuccessEdit() {
        // Checks before dismissing, so the dismiss call is skipped when the HUD is not showing.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "编辑成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailEdit(String msg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // Fixed failure text; the msg from the presenter is not shown.
        ToastUtil.toastCenter(this, "编辑跟进方式失败");
    }
}
