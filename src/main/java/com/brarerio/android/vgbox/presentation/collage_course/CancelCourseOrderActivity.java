/*
 * Shows a cancelled course order screen: onCreate inflates the layout, binds the views with
 * ButterKnife, then sets the title and blanks every refund and student field. A tap on the back
 * icon goes through onViewClicked to onBackPressed.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class CancelCourseOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_refund_count)
    TextView mTvRefundCount;
    @BindView(R.id.tv_refund_status)
    TextView mTvRefundStatus;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_student_info)
    TextView mTvStudentInfo;
    @BindView(R.id.tv_student_contact_phone)
    TextView mTvStudentContactPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_course_order);
        // Binding has to follow setContentView so the views exist, and precede initView and
        // initData, which dereference the bound fields; the returned Unbinder is stored in
        // unbinder.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTvTitle.setText("取消订单");
    }

    private void initData() {
        // All six detail fields get empty text, which clears any placeholder text the layout put
        // there.
        mTvRefundCount.setText("");
        mTvRefundStatus.setText("");
        mTvRefundTime.setText("");

        mTvBatch.setText("");
        mTvStudentInfo.setText("");
        mTvStudentContactPhone.setText("");
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

}
