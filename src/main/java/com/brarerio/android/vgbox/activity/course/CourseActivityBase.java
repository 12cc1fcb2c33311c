/*
 * Hosts one of two course screens, chosen by the launching Intent's flags value. With flag 1 it
 * shows the save title bar and a CourseHandoffFragment; with flag 2 it shows a two-tab record
 * title bar and a CourseRecordFragment built from Intent extras. onCreate runs initData before
 * loadFragment because initData finds the title-bar views that loadFragment then fills. Tab
 * selection flows both ways: tapping a tab restyles the bar and posts a PositionEvent on the
 * default EventBus, while the fragment calls setPosition through PositionCallBack to restyle the
 * bar.
 */
package com.brarerio.android.vgbox.activity.course;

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

public class CourseActivityBase extends BaseActivity implements View.OnClickListener, CourseRecordFragment.PositionCallBack {
    private static final String TAG = "CuuresActivityBase";
    private ImageView mImgBack, mImgSelector;
    private TextView mTitle, mTvSave;
    //标题栏

    private TextView mTvCheck, mTvPay;
    private View mvCheck, mVpay;
    private RelativeLayout mllCheck, mllpay;
    private Intent intent;
    private int position = 0;
    private CourseListBean.DataBean courseCheckListBean;
    private String claid;
    private String className;
    private int flag;
    private String stuInfo;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_base);
        initData();
        loadFragment();
    }

    private void initData() {
        intent = getIntent();
        // The Intent flags field is read as the screen mode here. Only 1 and 2 are handled, so any
        // other value finds no title-bar views and leaves every view field null.
        flag = intent.getFlags();
        stuInfo = intent.getStringExtra("stuInfo");
        className = intent.getStringExtra("claname");
        switch (flag) {
            case 1:
                initView();
                break;
            case 2:
                // The "type" extra picks the starting tab and defaults to 0 when absent;
                // setPosition treats 0 as the check tab and any other value as pay.
                position = intent.getIntExtra("type", 0);
                courseCheckListBean = (CourseListBean.DataBean) intent.getSerializableExtra("courseCheckListBean");
                claid = intent.getStringExtra("claid");
                initRecordView(position);
                break;

        }
    }

    private void loadFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A flag other than 1 or 2 matches no case, so an empty transaction is committed and the
        // container stays blank.
        switch (flag) {
            case 1:
                // mTitle and mTvSave are found only in initView, which runs only for flag 1, so
                // these calls rely on initData having taken that branch first.
                mTitle.setText("退费");
                mTvSave.setVisibility(View.GONE);
                fragmentTransaction.replace(R.id.fl_course_detail, CourseHandoffFragment.newInstance(intent.getStringExtra("titleHint")));
                break;
            case 2:
                // The fragment gets the same starting position that initRecordView used to style
                // the tabs, so the bar and the fragment begin on the same tab.
                fragmentTransaction.replace(R.id.fl_course_detail, CourseRecordFragment.newInstance(intent.getStringExtra("titleHint"), position, courseCheckListBean, claid, stuInfo, className));
                break;
        }
        fragmentTransaction.commit();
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
        super.onBackPressed();
        // finish() runs after the default back handling, so the activity closes even if that
        // handling only popped a fragment back stack.
        finish();
    }

    private void initView() {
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
        setPosition(position);
        mllpay.setOnClickListener(this);
        mllCheck.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each title bar has its own back button, img_back for flag 1 and img_back1 for flag
            // 2, and both lead to onBackPressed.
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_back1:
                onBackPressed();
                break;
            case R.id.rl_tab_check:
                // A tab click updates the local position, restyles the bar, then tells the
                // fragment over EventBus; setPosition is the reverse path and leaves position
                // unchanged.
                position = 0;
                showCheck();
                EventBus.getDefault().post(new PositionEvent(0));
                break;
            case R.id.rl_tab_pay:
                position = 1;
                showpay();
                EventBus.getDefault().post(new PositionEvent(1));
                break;
        }
    }

    @Override
    public void setPosition(int posit) {
        if (posit == 0) {
            showCheck();
        } else {
            showpay();
        }
    }

    private void showCheck() {
        mTvCheck.setTextColor(getResources().getColor(R.color.weilai_color_003));
        mvCheck.setBackgroundResource(R.color.weilai_color_003);
        mTvPay.setTextColor(getResources().getColor(R.color.weilai_color_101));
        mVpay.setBackgroundResource(R.color.weilai_color_001);
        // Disabling the selected tab's container means clicking the current tab again does not
        // re-post the same PositionEvent.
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
