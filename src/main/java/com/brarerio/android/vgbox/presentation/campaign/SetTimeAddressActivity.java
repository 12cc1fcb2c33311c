/*
 * Lets the user edit a module title, a time and an address. The fields are seeded from a
 * TimeAddressInfoBean passed in the "arg_time_address" extra, and the edited bean is returned
 * under the same key with RESULT_OK. onCreate binds the views before initView, so every bound
 * field and blueColor is set before use, and onDestroy releases the binding. Saving requires a
 * non-blank title, trims each value and strips its newlines, then writes the values into the bean
 * and finishes.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class SetTimeAddressActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_module_title)
    EditText mEtModuleTitle;
    @BindView(R.id.et_time)
    EditText mEtTime;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_time_count)
    TextView mTvTimeCount;
    @BindView(R.id.tv_address_count)
    TextView mTvAddressCount;

    /**
     * Kept from bind so onDestroy can release the view references.
     */
    private Unbinder unbinder;
    /**
     * Either the bean received from the caller or a fresh one; save changes it in place and sends
     * that same object back.
     */
    private TimeAddressInfoBean bean;
    @BindColor(R.color.weilai_color_003)
    int blueColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time_address);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and initView relies on the fields set here.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mTvTitle.setText("时间地点");
        mTvSave.setTextColor(blueColor);
        // The counter watchers are registered before the bean's values are written below, so those
        // setText calls fire them and the counters show the initial lengths at once.
        mEtTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed length, so "  ab " shows "2/32"; the 32 is only text appended
                // to the count.
                mTvTimeCount.setText(mEtTime.getText().toString().trim().length()+"/32");
            }
        });
        mEtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvAddressCount.setText(mEtAddress.getText().toString().trim().length()+"/32");
            }
        });
        // getSerializableExtra returns null when the extra is absent, which leads to the new-bean
        // branch.
        bean = (TimeAddressInfoBean) getIntent().getSerializableExtra("arg_time_address");
        if (bean!=null) {
            mEtModuleTitle.setText(bean.getModuleName());
            mEtTime.setText(bean.getTime());
            mEtAddress.setText(bean.getAddress());
        }else {
            // Gives save an object to fill when the caller passed nothing.
            bean = new TimeAddressInfoBean();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the superclass teardown; a second unbind on the same
        // Unbinder would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.img_back,
            R.id.tv_save
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Leaving this way sets no result, so the caller receives Android's default
                // RESULT_CANCELED and no bean.
                onBackPressed();
                break;
            case R.id.tv_save:
                // Trimming first makes a title of only spaces reach the check as an empty string;
                // on failure a toast is shown and the activity stays open with no result set.
                if (StringUtils.isEmptyString(mEtModuleTitle.getText().toString().trim())) {
                    ToastUtil.toastCenter(this,"模块标题不能为空！");
                    return;
                }
                if (!StringUtils.isEmptyString(mEtModuleTitle.getText().toString().trim())) {
                    // Newlines are removed after trimming, so " a\nb " is stored as "ab".
                    bean.setModuleName(mEtModuleTitle.getText().toString().trim().replace("\n",""));
                }
                if (!StringUtils.isEmptyString(mEtTime.getText().toString().trim())) {
                    bean.setTime(mEtTime.getText().toString().trim().replace("\n",""));
                }else {
                    // A blank time is stored as "" instead of keeping the old value, so clearing
                    // the field also clears the time returned to the caller.
                    bean.setTime("");
                }
                if (!StringUtils.isEmptyString(mEtAddress.getText().toString().trim())) {
                    bean.setAddress(mEtAddress.getText().toString().trim().replace("\n",""));
                }else {
                    bean.setAddress("");
                }
                Intent intent = new Intent();
                // Uses the same key the activity read its input from.
                intent.putExtra("arg_time_address",bean);
                setResult(RESULT_OK,intent);
                finish();
                    break;
            default:
                break;
        }
    }



}
