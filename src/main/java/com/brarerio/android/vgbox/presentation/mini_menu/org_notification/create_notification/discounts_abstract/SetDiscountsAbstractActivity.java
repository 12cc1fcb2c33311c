/*
 * Lets the user edit a discount description of up to 60 characters and hands it back to the caller
 * as an activity result. The starting text arrives in the DISCOUNTS_ABSTRACT extra and is read in
 * initData before initView fills the field. Confirm returns the trimmed text under the same key,
 * while back finishes without setting a result.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.discounts_abstract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;

/**
 * 优惠说明
 */
public class SetDiscountsAbstractActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * One key serves both the incoming extra and the returned result, so the caller reads back
     * with the same constant it sent.
     */
    public static final String DISCOUNTS_ABSTRACT = "discounts_abstract";
    private String discountsAbstract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_discounts_abstract);
        // Binding must follow setContentView so the annotated views can be found in the layout;
        // the returned Unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        discountsAbstract = getIntent().getStringExtra(DISCOUNTS_ABSTRACT);
    }

    private void initView() {
        title.setText("优惠说明");
        tvSave.setText("确定");
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
        CommonUtil.setMaxInputFilter(this,etContent, 60,"不能超过60字");
        if (!TextUtils.isEmpty(discountsAbstract)){
            etContent.setText(discountsAbstract);
            // Moves the cursor to the end of the prefilled text so typing continues after it.
            etContent.setSelection(discountsAbstract.length());
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
        Intent intent = new Intent();
        // The text is trimmed, so input made only of spaces comes back as an empty string.
        intent.putExtra(DISCOUNTS_ABSTRACT,etContent.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
                break;
        }
    }
}
