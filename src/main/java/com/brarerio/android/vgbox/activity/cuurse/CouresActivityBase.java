/*
 * Hosts one of two course screens in fl_course_detail and picks the mode from the launching
 * intent's flags, not from an extra. With flags 1 it shows the save title bar titled 退费 (refund)
 * with save hidden, and loads CourseHandoffFragment. With flags 2 it shows a two-tab title bar and
 * loads CourseRecordFragment with the tab position, the course record and the class extras.
 * Tapping a tab restyles the bar and posts a PositionEvent, and the fragment can restyle the bar
 * through setPosition. Any other flags value sets up no views and commits an empty transaction.
 */
package com.brarerio.android.vgbox.activity.cuurse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.event.PositionEvent;
import com.brarerio.android.vgbox.fragment.course.CourseHandoffFragment;
import com.brarerio.android.vgbox.fragment.course.CourseRecordFragment;

import org.greenrobot.eventbus.EventBus;

public class CouresActivityBase extends BaseActivity implements View.OnClickListener,
        CourseRecordFragment.PositionCallBack {

    private static final String TAG = "CuuresActivityBase";
    private ImageView mImgBack;
    private TextView mTitle;
    private TextView mTvSave;
    private TextView mTvCheck;
    private View mvCheck;
    private View mVpay;
    private TextView mTvPay;
    /**
     * Mode read from getIntent().getFlags(); 1 and 2 are the only values handled.
     */
    private int flag;
    private RelativeLayout mllpay;
    private RelativeLayout mllCheck;
    private Intent intent;
    /**
     * Selected tab: 0 for check, any other value for pay. In mode 2 it starts from the "type"
     * extra.
     */
    private int position = 0;
    private CourseListBean.DataBean courseCheckListBean;
    private ImageView mImgSelector;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle SavedInstanceState) {
        super.onCreate(SavedInstanceState);
        setContentView(R.layout.activity_course_base);
        // initData must run before loadFragment, because mode 1 writes to mTitle and mTvSave,
        // which only initView assigns.
        initData();
        loadFragment();
    }

    private void initData() {
        intent = getIntent();
        flag = intent.getFlags();
        switch (flag) {
            case 1:
                initView();
                break;
            case 2:
                // Example: flags 2 with type 1 calls initRecordView(1). That highlights and
                // disables the pay tab, and the fragment then starts at position 1.
                position = intent.getIntExtra("type", 0);
                courseCheckListBean = (CourseListBean.DataBean) intent.getSerializableExtra("courseCheckListBean");
                initRecordView(position);
                break;
            default:
                break;
        }
    }

    private void loadFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (flag) {
            case 1:
                mTitle.setText("退费");
                mTvSave.setVisibility(View.GONE);
                // replace removes any fragment already in the container, so at most one course
                // fragment is shown.
                transaction.replace(R.id.fl_course_detail,
                        CourseHandoffFragment.newInstance(intent.getStringExtra("titleHint")));
                break;
            case 2:
                transaction.replace(R.id.fl_course_detail,
                        CourseRecordFragment.newInstance(intent.getStringExtra("titleHint"),
                                position, courseCheckListBean, intent.getStringExtra("claid"),
                                intent.getStringExtra("stuInfo"), intent.getStringExtra("claname")));
                break;
            default:
                break;
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Calling finish after super makes sure the activity closes on back.
        super.onBackPressed();
        finish();
    }

    private void initView() {
        // Only the save bar is made visible here; the record bar is left as the layout declares
        // it.
        findViewById(R.id.save_titlebar).setVisibility(View.VISIBLE);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.title);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);
    }

    private void initRecordView(int position) {
        findViewById(R.id.record_titlebar).setVisibility(View.VISIBLE);
        mTvCheck = (TextView) findViewById(R.id.tv_tab_check);
        mImgSelector = (ImageView) findViewById(R.id.img_course_selector);
        mvCheck = findViewById(R.id.line_tab1);
        mllCheck = (RelativeLayout) findViewById(R.id.rl_tab_check);
        mTvPay = (TextView) findViewById(R.id.tv_tab_pay);
        mVpay = findViewById(R.id.line_tab2);
        mllpay = (RelativeLayout) findViewById(R.id.rl_tab_pay);
        mImgBack = (ImageView) findViewById(R.id.img_back1);
        mImgBack.setOnClickListener(this);
        // Styles the starting tab before the tab listeners are attached, and posts no
        // PositionEvent.
        setPosition(position);
        mllpay.setOnClickListener(this);
        mllCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each title bar has its own back button: img_back in mode 1 and img_back1 in mode 2.
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_back1:
                onBackPressed();
                break;
            // A tab tap records the position, restyles the bar and posts a PositionEvent so
            // EventBus subscribers learn the new tab.
            case R.id.rl_tab_check:
                position = 0;
                showCheck();
                EventBus.getDefault().post(new PositionEvent(0));
                break;
            case R.id.rl_tab_pay:
                position = 1;
                showpay();
                EventBus.getDefault().post(new PositionEvent(1));
                break;
            default:
                break;
        }
    }

    /**
     * Callback from CourseRecordFragment. It only restyles the bar. The parameter shadows the
     * position field, so the field is not updated and no PositionEvent is posted.
     */
    @Override
    public void setPosition(int position) {
        if (position == 0) {
            showCheck();
        } else {
            showpay();
        }
    }

    /**
     * The active tab gets colour 003 for its text and underline and is disabled, so tapping it
     * again does nothing. The other tab gets 101 text and a 001 underline and is re-enabled.
     * showpay mirrors this.
     */
    private void showCheck() {
        mTvCheck.setTextColor(getResources().getColor(R.color.weilai_color_003));
        mvCheck.setBackgroundResource(R.color.weilai_color_003);
        mTvPay.setTextColor(getResources().getColor(R.color.weilai_color_101));
        mVpay.setBackgroundResource(R.color.weilai_color_001);
        mllCheck.setEnabled(false);
        mllpay.setEnabled(true);
    }

    private void showpay() {
        mTvCheck.setTextColor(getResources().getColor(R.color.weilai_color_101));
        mvCheck.setBackgroundResource(R.color.weilai_color_001);
        mTvPay.setTextColor(getResources().getColor(R.color.weilai_color_003));
        mVpay.setBackgroundResource(R.color.weilai_color_003);
        mllpay.setEnabled(false);
        mllCheck.setEnabled(true);
    }
}
