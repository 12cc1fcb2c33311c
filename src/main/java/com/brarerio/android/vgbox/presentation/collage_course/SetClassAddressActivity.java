/*
 * Lets the user edit the class address. The field is prefilled from the intent extra when that
 * extra is non-empty. Saving returns the trimmed text, with line breaks removed, under the same
 * extra key. Saving empty text or pressing back finishes without setting a result, so the caller
 * gets RESULT_CANCELED.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.StringUtils;

/**
 * 上课地点
 */
public class SetClassAddressActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.et_class_address)
    EditText mEtClassAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_class_address);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTitle.setText("上课地点");
        if(!StringUtils.isEmptyString(getIntent().getStringExtra("arg_class_address"))) {
            mEtClassAddress.setText(getIntent().getStringExtra("arg_class_address"));
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Whitespace-only input counts as empty after trim.
                if(!StringUtils.isEmptyString(mEtClassAddress.getText().toString().trim())) {
                    Intent intent = new Intent();
                    // trim runs first and replace then drops the inner line breaks, so " A\nB \n"
                    // is returned as "AB".
                    intent.putExtra("arg_class_address", mEtClassAddress.getText().toString().trim().replace("\n", ""));
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }
}
