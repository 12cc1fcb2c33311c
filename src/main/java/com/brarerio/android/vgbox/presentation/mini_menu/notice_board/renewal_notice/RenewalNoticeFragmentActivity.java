/*
 * Sets the title text and shows an IncomeRenewalFragment inside R.id.fragment. onCreate first
 * binds the views, then sets the title, then adds the fragment. The back key and the finish icon
 * both call finish() directly, so the fragment's back-stack entry is never popped on its own; the
 * whole screen closes at once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.renewal_notice;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list.IncomeRenewalFragment;

/**
 * 续费提醒页面
 */
public class RenewalNoticeFragmentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Uses mTvTitle, so it must run after ButterKnife.bind in onCreate.
     */
    private void initView(){
        mTvTitle.setText("续费提醒");
    }

    private void loadFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The "01" argument is passed unchanged to IncomeRenewalFragment.newInstance, which fills
        // R.id.fragment.
        ft.replace(R.id.fragment, IncomeRenewalFragment.newInstance("01"));
        // Normally the back key would pop this entry first and leave an empty container on screen.
        // The onBackPressed override below skips that step.
        ft.addToBackStack("RenewalNoticeFragment");
        ft.commit();
    }

    /**
     * Closes the screen in one step and ignores the fragment back stack. Without this override,
     * the first back press would only remove the fragment.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_notice_fragment);
        // The returned Unbinder is stored in the inherited unbinder field. Binding must happen
        // before initView, because initView reads mTvTitle.
        unbinder = ButterKnife.bind(this);

        initView();
        loadFragment();
    }


    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }
}
