/*
 * Shows two registration lists, one by student and one by link, in a ViewPager, with a frame and a
 * text view acting as its tabs. onCreate binds the views, then fills the fragment list, then wires
 * the pager, so the adapter always finds a filled list. Tab clicks and swipes both go through
 * setCurrentPage, which keeps curPos, the pager and the tab highlight in step. The child fragments
 * call back through IFragmentInterface to hide the loading row, show the empty layout and set the
 * pending-count badge. Starting a collage course or campaign and getting RESULT_OK back closes
 * this screen.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.campaign_new.CreateNewCampaignActivity;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CreateCollageCourseActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;

/**
 * 报名搜集
 * 两个列表：按学员和按链接
 */
public class RegistrationRecActivity extends BaseActivity implements RegistrationRecByStuFragment.IFragmentInterface {
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_by_stu)
    TextView mTvByStu;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.fl_by_stu)
    FrameLayout mFlByStu;
    @BindView(R.id.tv_by_link)
    TextView mTvByLink;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.card_empty)
    CardView mCardEmpty;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.card_collage)
    CardView mCardCollage;
    @BindView(R.id.tv_collage)
    TextView mTvCollage;
    @BindView(R.id.card_campaign)
    CardView mCardCampaign;
    @BindView(R.id.tv_campaign)
    TextView mTvCampaign;
    @BindView(R.id.iv_collage_bg)
    ImageView mIvCollageBg;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Index of the page on screen; it starts at -1 so the first setCurrentPage(0) passes the
     * duplicate check.
     */
    private int curPos = -1;
    /**
     * Pages in a fixed order: index 0 is by student and index 1 is by link. setCurrentPage and the
     * click handler depend on this order.
     */
    private ArrayList<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_003, true);
        setContentView(R.layout.activity_registration_rec);
        // Views must be bound before the init calls below touch them.
        ButterKnife.bind(this);
        initData();
        initFragments();
        initViewpager();
    }

    private void initData() {
        // Strikes through the original price and keeps anti-aliasing; setting both flags replaces
        // any other paint flags the view had.
        mTvOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Both background images are loaded from fixed remote addresses.
        PicassoUtil.showImage(this, "http://cdn.example/image/20190510/0_140417791752.jpg", mIvCollageBg);
        PicassoUtil.showImage(this, "http://cdn.example/bgpic/edu/0_2.jpg", mIvBg);
    }

    private void initFragments() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(RegistrationRecByStuFragment.newInstance());
        mFragmentList.add(RegistrationRecByLinkFragment.newInstance());
    }

    private void initViewpager() {
        // The adapter only reads mFragmentList, so initFragments must run before this.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        // With two pages the limit is 1, so the neighbouring page stays alive and both lists keep
        // their data while switching.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes take the same path as tab clicks, so the tab highlight follows the page.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects page 0 at start, which also sets the first tab highlight.
        setCurrentPage(0);
    }

    private void setCurrentPage(int i) {
        // setCurrentItem below fires onPageSelected, which calls back here with the same index and
        // returns at this check.
        if (i == curPos) return;
        // curPos is set before setCurrentItem so that the reentrant call sees the new value.
        curPos = i;
        mViewPager.setCurrentItem(curPos);

        // For index 0 or 1, exactly one of the two tabs is marked selected.
        mFlByStu.setSelected(curPos == 0);
        mTvByLink.setSelected(curPos == 1);
    }

    /**
     * iv_back has no field; it only shares this handler with iv_finish.
     */
    @OnClick({R.id.iv_finish, R.id.iv_back,
            R.id.fl_by_stu, R.id.tv_by_link,
            R.id.card_empty,
            R.id.card_collage, R.id.tv_collage,
            R.id.card_campaign, R.id.tv_campaign
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_by_stu:
                setCurrentPage(0);
                break;
            case R.id.tv_by_link:
                setCurrentPage(1);
                break;
            // Clicks on the empty card are consumed and do nothing.
            case R.id.card_empty:
                break;

            case R.id.card_collage:
                ToastUtil.toastCenter(this, "样例无法点击查看");
                break;
            case R.id.tv_collage:
                // Both create screens use the same request code. onActivityResult does not check
                // it, so RESULT_OK from either one closes this activity.
                startActivityForResult(new Intent(this, CreateCollageCourseActivity.class), RequestCode.CAMPAIGN_PUBLISHED_CODE);
                break;
            case R.id.card_campaign:
                ToastUtil.toastCenter(this, "样例无法点击查看");
                break;
            case R.id.tv_campaign:
                startActivityForResult(new Intent(this, CreateNewCampaignActivity.class), RequestCode.CAMPAIGN_PUBLISHED_CODE);
                break;
        }
    }

    /**
     * Called by a child fragment when its list load ends. It always hides the loading row, and
     * when empty is true it replaces the content area with the empty layout.
     */
    @Override
    public void isEmpty(boolean empty) {
        mLlRefresh.setVisibility(View.GONE);

        if (empty) {
            mFlEmpty.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);
        }
    }

    //显示待处理数量，最多显示99
    @Override
    public void onNeedHandleNum(int num) {
        // A count that arrives after finish is dropped.
        if (isFinishing()) {
            return;
        }
        // Example: 150 shows "99", 5 shows "5", and 0 or a negative number hides the badge.
        if (num > 0) {
            if (num > 99) {
                num = 99;
            }
            mTvNum.setText(num + "");
            mTvNum.setVisibility(View.VISIBLE);
        } else {
            mTvNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that finishes with RESULT_OK closes this screen, whatever requestCode is.
        if (resultCode == RESULT_OK) finish();
    }
}
