/*
 * Shows the withdrawal result screen. It sets the title, posts a sticky EventBus event and makes
 * the finish icon act as back; the view binding is released in onDestroy.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现结果页面
 */
public class WithDrawDepositResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_deposit_result);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // A sticky post stays stored in the default EventBus, so subscribers that register later
        // still receive this String. A later sticky String post replaces it.
        EventBus.getDefault().postSticky("提现成功");
    }

    private void initView() {
        mTvTitle.setText("提现结果");
    }

    @OnClick({R.id.iv_finish, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_title:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate never reached bind, and the check avoids a crash in
        // that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
