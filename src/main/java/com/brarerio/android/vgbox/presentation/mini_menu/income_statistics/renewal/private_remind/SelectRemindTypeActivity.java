/*
 * Screen for choosing how a reminder is sent. The choice is either a preset from the remind_type
 * string array or custom text. Tapping a preset returns it at once, while typed text is returned
 * by the top-right button. An incoming REMIND_TYPE value either preselects the matching preset or
 * is placed in the edit box as custom text. Any edit clears the preset selection, and
 * checkCanCommit mirrors in the button's selected state whether a value exists.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.private_remind;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

public class SelectRemindTypeActivity extends BaseActivity{
    /**
     * Intent extra key used both for the current value passed in and for the result passed back.
     */
    public static final String REMIND_TYPE = "remind_type";

    private TextView mTvTitle;
    private TextView mBtnTopBarRight;
    private ImageButton mBtnTopBarLeft;
    private EditText mEtRemindType;
    private RecyclerView mRvRemindType;

    private List<String> mTypeList;
    private RemindTypeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_remin_type);
        // initView must run first because initData and initListener use its views, and
        // initListener needs the adapter built in initData.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.txt_title);
        mBtnTopBarRight = (TextView) findViewById(R.id.btn_top_bar_right);
        mBtnTopBarLeft = (ImageButton) findViewById(R.id.btn_top_bar_left);

        mEtRemindType = (EditText) findViewById(R.id.et_remind_type);
        mRvRemindType = (RecyclerView) findViewById(R.id.rv_remind_type);

        mBtnTopBarRight.setText("确定");
        mTvTitle.setText("提醒方式");
    }

    private void initData() {
        // Arrays.asList gives a fixed-size list, which the adapter shares.
        mTypeList = Arrays.asList(getResources().getStringArray(R.array.remind_type));
        mAdapter = new RemindTypeAdapter(this, mTypeList);
        CommonUtil.initVerticalRecycleView(this, mRvRemindType, R.drawable.recycler_view_divider_bg_height_0);
        mRvRemindType.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRvRemindType.getItemAnimator()).setSupportsChangeAnimations(false);

        String selectedType = getIntent().getStringExtra(REMIND_TYPE);
        if (!StringUtils.isEmptyString(selectedType)) {
            // A value that matches no preset is treated as custom text. setText here runs before
            // initListener adds the TextWatcher, so it does not clear any selection.
            if (mTypeList.contains(selectedType)) {
                mAdapter.setSelectedPosition(getTypePosition(selectedType));
            } else {
                mEtRemindType.setText(selectedType);
                mEtRemindType.requestFocus();
                mEtRemindType.setSelection(selectedType.length());
            }

            // Runs only when a value was passed in; otherwise the button keeps its layout's
            // initial state.
            checkCanCommit();
        }

    }


    private void initListener() {
        mBtnTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBtnTopBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });

        mAdapter.setOnItemClickListener(new RemindTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String type) {
                // The selection is set first so that getSelectType returns the tapped string; any
                // typed text is ignored on this path.
                mAdapter.setSelectedPosition(position);
                Intent intent = new Intent();
                intent.putExtra(REMIND_TYPE, mAdapter.getSelectType());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mEtRemindType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When nothing was selected, setSelectedPosition returns without redrawing, so
                // this full refresh redraws the list anyway.
                mAdapter.setSelectedPosition(-1);
                mAdapter.notifyDataSetChanged();
                checkCanCommit();
            }
        });

    }

    private void onSave() {
        Intent intent = new Intent();
        // Typed text takes priority over a preset and is trimmed, so "  SMS " is returned as "SMS"
        // and whitespace alone counts as empty.
        if (!StringUtils.isEmptyString(mEtRemindType.getText().toString().trim())) {
            intent.putExtra(REMIND_TYPE, mEtRemindType.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        } else if (!StringUtils.isEmptyString(mAdapter.getSelectType())) {
            intent.putExtra(REMIND_TYPE, mAdapter.getSelectType());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // With neither a preset nor text, the screen stays open and shows a prompt.
            ToastUtil.toastCenter(this, "请选择或输入提醒方式");
        }
    }

    /**
     * Only toggles the button's selected look; clicks still reach onSave, which does its own
     * check.
     */
    private void checkCanCommit() {
        if (StringUtils.isEmptyString(mEtRemindType.getText().toString().trim()) &&
                StringUtils.isEmptyString(mAdapter.getSelectType())) {
            mBtnTopBarRight.setSelected(false);
        } else {
            mBtnTopBarRight.setSelected(true);
        }
    }

    /**
     * Linear search that returns -1 when the value is absent; its one caller checks contains
     * first.
     */
    private int getTypePosition(String type) {
        for (int i = 0; i < mTypeList.size(); i++) {
            if (type.equals(mTypeList.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
