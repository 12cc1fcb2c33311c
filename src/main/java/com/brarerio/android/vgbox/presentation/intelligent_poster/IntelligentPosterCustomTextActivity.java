/*
 * Lets the user edit one poster text value and returns it to the caller as an activity result. The
 * caller passes a Bundle whose "text" and "type" entries fill the input and choose the title and
 * input rules. On save, the same Bundle is sent back with RESULT_OK and "text" replaced by the
 * trimmed input, so any other entries the caller added come back unchanged. The back icon and the
 * back key leave without setting a result.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class IntelligentPosterCustomTextActivity extends BaseActivity {
    public static final String EXTRA_TEXT = "extra_text";
    public static final String EXTRA_TYPE = "extra_type";

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_input)
    EditText mEtInput;
    /**
     * Kept from initData so the save path can send the caller's bundle back; it stays null when
     * the intent carried no extras.
     */
    Bundle extras;

    String text;
    String type;

    private void initData() {
        extras = getIntent().getExtras();
        if (extras != null) {
            text = extras.getString("text");
            type = extras.getString("type");
        }
    }

    private void loadView() {
        mTvSave.setTextColor(ContextCompat.getColor(this, R.color.color_001));
        // type picks the title: "01", "02" and "03" each map to their own label, and any other
        // value, null included, falls to the last label, which matches the number-only field set
        // up below.
        mTitle.setText("01".equals(type) ? "机构名" :
                "02".equals(type) ? "课程分类" :
                        "03".equals(type) ? "地址" : "电话");
        // "04" gets a number keyboard capped at 11 characters; every other type gets multi-line
        // text capped at 200. The new filters array replaces any filters set in the layout.
        if ("04".equals(type)) {
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mEtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        }
        // The text is set after the filter, so the LengthFilter trims any initial text longer than
        // the cap.
        mEtInput.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_poster_custom_text);
        ButterKnife.bind(this);
        // initData must run before loadView, which reads type and text.
        initData();
        loadView();
    }

    public static void startIntelligentPosterCustomTextActivity(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, IntelligentPosterCustomTextActivity.class);
        intent.putExtras(bundle);
        // The edited bundle comes back to activity.onActivityResult under the given requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:

                extras.putString("text", mEtInput.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtras(extras);
                // The result is set before onBackPressed finishes the activity, so the caller
                // receives RESULT_OK with the edited bundle.
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }
}
