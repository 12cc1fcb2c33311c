package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the received and sent summary lists in a two-page ViewPager. It also provides tab labels,
 * a filter entry and an unread toggle for the received page.
 */
public class ShowDailySummaryActivity extends BaseActivity {
    @BindView(R.id.tv_received_daily_summary)
    TextView mTvReceivedDailySummary;
    @BindView(R.id.line_tab_received_daily_summary)
    View mVReceivedDailySummary;
    @BindView(R.id.tv_send_daily_summary)
    TextView mTvSendDailySummary;
    @BindView(R.id.line_tab_send_daily_summary)
    View mVSendDailySummary;
    @BindView(R.id.vp_daily_summary)
    ViewPager mVpDailySummary;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ck_unread)
    CheckBox ckUnRead;
    @BindView(R.id.rl_unread)
    RelativeLayout rlUnRead;
    private Unbinder unbinder;
    private ReceivedDailySummaryFragment receivedFragment;
    private SendDailySummaryFragment sendFragment;
    private List<Fragment> fragmentList;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_1107)
    int grayColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_daily_summary);
        unbinder = ButterKnife.bind(this);
        initView();
        initFragments();
        initListener();
    }

    private void initView() {
        mTvTitle.setText("查看总结");

    }

    private void initFragments() {
        fragmentList = new ArrayList<>();
        receivedFragment = new ReceivedDailySummaryFragment();
        sendFragment = new SendDailySummaryFragment();

        // This order fixes the page indices used elsewhere in the class: 0 is received and 1 is
        // sent.
        fragmentList.add(receivedFragment);
        fragmentList.add(sendFragment);
        // A limit of 2 covers both pages, so switching tabs never destroys either fragment's view.
        mVpDailySummary.setOffscreenPageLimit(2);

    }

    private void initListener() {
        mVpDailySummary.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        mVpDailySummary.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Tab styling changes only on page selection. The starting look comes from the layout,
            // because no selection event fires for the first page.
            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_received_daily_summary, R.id.tv_send_daily_summary, R.id.iv_finish,R.id.ll_filter, R.id.ck_unread})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_filter:
                // FragmentPagerAdapter marks only the page on screen as user-visible, so this
                // picks that page's filter type: "00" for received, "01" for sent. If neither hint
                // is true yet, nothing opens.
                if (receivedFragment.getUserVisibleHint()) {
                    Intent intent = new Intent(ShowDailySummaryActivity.this, ScreenActivity.class);
                    intent.putExtra("screen_type","00");
                    startActivity(intent);
                } else if (sendFragment.getUserVisibleHint()){
                    Intent intent = new Intent(ShowDailySummaryActivity.this, ScreenActivity.class);
                    intent.putExtra("screen_type","01");
                    startActivity(intent);
                }
                break;
            case R.id.tv_received_daily_summary:
                mVpDailySummary.setCurrentItem(0);
                break;
            case R.id.tv_send_daily_summary:
                mVpDailySummary.setCurrentItem(1);
                break;
            case R.id.ck_unread:
                // The checkbox has already toggled when the click arrives, so isChecked gives the
                // new state.
                receivedFragment.showUnReadReceivedSummary(ckUnRead.isChecked());
                break;
            default:
                break;
        }
    }

    void updateTabStyle(int position) {
        switch (position) {
            case 0:
                mTvSendDailySummary.setTextColor(grayColor);
                mTvReceivedDailySummary.setTextColor(blueColor);
                mVSendDailySummary.setBackgroundColor(grayColor);
                mVReceivedDailySummary.setBackgroundColor(blueColor);
                // The unread filter applies only to the received page, so it is hidden on the sent
                // page.
                rlUnRead.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvSendDailySummary.setTextColor(blueColor);
                mTvReceivedDailySummary.setTextColor(grayColor);
                mVSendDailySummary.setBackgroundColor(blueColor);
                mVReceivedDailySummary.setBackgroundColor(grayColor);
                rlUnRead.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
