/*
 * Shows a confirmation after a clock-in: the student name and class passed as intent extras, plus
 * the current device time. Going back posts a ToMainPageEvent on the default EventBus and then
 * finishes the screen.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.event.ToMainPageEvent;
import com.brarerio.android.vgbox.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ScanClockInSuccessActivity extends BaseActivity {
    private String TAG = ScanClockInSuccessActivity.class.getName();

    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.tv_stu_class)
    TextView mTvStuClass;
    @BindView(R.id.tv_stu_time)
    TextView mTvStuTime;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_clock_in_success);
        // Binding needs the layout to be set first, because it looks up the annotated views inside
        // that layout.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finish, so subscribers to ToMainPageEvent on the default bus
                // receive it.
                EventBus.getDefault().post(new ToMainPageEvent());
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        unbinder.unbind();
    }

    private void initData() {
        // A null or empty extra leaves the layout's default text in place.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("stuName"))) {
            mTvStuName.setText(getIntent().getStringExtra("stuName"));
        }
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("className"))) {
            mTvStuClass.setText(getIntent().getStringExtra("className"));
        }
    }

    private void initView() {
        // Shows the time at which this screen was created, formatted as year-month-day
        // hours:minutes:seconds, rather than a time taken from the punch-in result.
        mTvStuTime.setText(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));
    }

}
