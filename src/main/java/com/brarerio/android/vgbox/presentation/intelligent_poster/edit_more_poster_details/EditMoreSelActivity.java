/*
 * Single-field text editor screen that edits one poster detail, such as name, course category,
 * address or phone. The caller passes the field type, the current text and a count in the intent
 * extras. initData chooses the title and hint from the type. The top bar's right button returns
 * the typed text with a result code that tells the caller which field changed.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditMoreSelActivity extends BaseActivity {

    /**
     * Intent extra keys. TV_TYPE carries one of the type constants below, TV_COUNT an int, and
     * TV_CONTENT the text going in and out.
     */
    public static final String TV_COUNT = "tv_count";
    public static final String TV_TYPE = "tv_type";
    public static final String TV_CONTENT = "tv_content";

    /**
     * Field types read from TV_TYPE. Each maps to one title and hint in editView and one result
     * code on confirm.
     */
    public static final int orgNameType = 1;
    public static final int otypeType = 2;
    public static final int localType = 3;
    public static final int phoneType = 4;

    /**
     * Result codes used in place of RESULT_OK, so the caller learns from the code alone which
     * field the returned TV_CONTENT belongs to.
     */
    public static final int RES_ORGNAME = 100;
    public static final int RES_OTYPE = 101;
    public static final int RES_LOCAL = 102;
    public static final int RES_PHONE = 103;

    /**
     * Request code for starting this screen.
     */
    public static final int REQ_EDITMORE = 500;


    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.topBar)
    TopBar mTopBar;

    /**
     * Filled from TV_COUNT, defaulting to 0 when the extra is absent.
     */
    public int maxCount = 0;
    private int nowType = orgNameType;
    private String mContent = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_more_sel);
        // ButterKnife.bind must run after setContentView so the ids resolve. The returned unbinder
        // is stored in the base class's field.
        unbinder = ButterKnife.bind(this);

        initView();
        // initView runs first, but the click handler reads nowType only when clicked, by which
        // time initData has set it from the intent.
        initData();
    }



    /***
     * 初始化视图
     */
    private void initView() {
        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(TV_CONTENT,mEtInfo.getText().toString());
                // Only types 1 to 4 set a result. For any other type, finish runs without
                // setResult, so the caller gets the default canceled result and no text.
                if(nowType == orgNameType)
                {
                    setResult(RES_ORGNAME,intent);
                }
                else
                if(nowType == otypeType)
                {
                    setResult(RES_OTYPE,intent);
                }else if(nowType == localType)
                {
                    setResult(RES_LOCAL,intent);
                }else if(nowType == phoneType)
                {
                    setResult(RES_PHONE,intent);
                }

                // Hides the soft keyboard before finishing, so it does not stay up over the
                // returning screen.
                KeyBoardUtils.hideInputForce(EditMoreSelActivity.this);
                finish();
            }
        });
    }

    /***
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();

        // A missing type defaults to the organization-name field.
        nowType = intent.getIntExtra(TV_TYPE,orgNameType);
        maxCount = intent.getIntExtra(TV_COUNT,0);

        // getStringExtra returns null when TV_CONTENT is missing, and setText(null) then shows an
        // empty field.
        mContent = intent.getStringExtra(TV_CONTENT);
        mEtInfo.setText(mContent);

        editView(nowType);
    }

    /***
     * 填值
     * @param nowType
     */
    private void editView(int nowType) {
        // An unknown type keeps the layout's default title and hint.
        switch (nowType) {
            case orgNameType:
                mTopBar.setTitle("机构名");
                mEtInfo.setHint("请输入机构名");
                break;
            case otypeType:
                mTopBar.setTitle("课程分类");
                mEtInfo.setHint("请输入课程分类");
                break;
            case localType:
                mTopBar.setTitle("地址");
                mEtInfo.setHint("请输入机构地址");
                break;
            case phoneType:
                mTopBar.setTitle("电话");
                mEtInfo.setHint("请输入电话");
                break;
            default:
                break;
        }
    }

}
