/*
 * Runs a screen whose header has two tabs, "main page" and "small app", over a ViewPager that
 * holds one EditMainPageFragment. onCreate inflates the layout, binds the annotated views, then
 * calls initView, which builds the pager and sets the starting header state. The fragment's data
 * reaches the activity through the two listener callbacks. setMainEditBean stores the bean and its
 * rbiid, which decide whether the red-count badge or the change-org icon shows. Page selection
 * restyles both tabs and, on page 0, re-applies that badge logic through setRedPointView.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.adapter.ViewPagerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseFragment;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.EditMainPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces declared by EditMainPageFragment, so the fragment can push
 * its data bean and refresh flag up to this activity.
 */
public class EditMainPageOrSmallAppActivity extends BaseActivity implements EditMainPageFragment.MainEditBeanChangeListener,EditMainPageFragment.MainEditCanRefreshListener {
    @BindView(R.id.tv_main_page)
    TextView tvMainPage;
    @BindView(R.id.view_main_page)
    View viewMainPage;
    @BindView(R.id.rel_main_page)
    RelativeLayout relMainPage;
    @BindView(R.id.tv_small_app)
    TextView tvSmallApp;
    @BindView(R.id.view_small_app)
    View viewSmallApp;
    @BindView(R.id.rel_small_app)
    RelativeLayout relSmallApp;
    @BindView(R.id.ll_top_change)
    LinearLayout llTopChange;
    @BindView(R.id.img_changeOrg)
    ImageView imgChangeOrg;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_red_count)
    TextView tvRedCount;

    @BindView(R.id.tv_goto_pay)
    TextView tvGotoPay;
    @BindView(R.id.tv_left_red_count)
    TextView mTvRightRedCount;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    /**
     * Index 0 is the main-page tab and index 1 the small-app tab; these are the same widgets as
     * tvMainPage and tvSmallApp.
     */
    @BindViews({R.id.tv_main_page, R.id.tv_small_app})
    TextView[] tvView;
    /**
     * Underline views in the same index order as tvView: 0 for main page, 1 for small app.
     */
    @BindViews({R.id.view_main_page, R.id.view_small_app})
    View[] botView;
    private KProgressHUD hud;
    /**
     * Taken from the TextViews in initView, so calling setFakeBoldText on these paints changes how
     * those TextViews draw.
     */
    private TextPaint rightPaint;

    private TextPaint leftPaint;

    private ViewPagerAdapter viewPagerAdapter;
    private List<BaseFragment> fgList = new ArrayList<>();
    private EditMainPageFragment editMainPageFragment;
    /**
     * Stays 0 until a non-null bean arrives in setMainEditBean; onViewClicked returns early on the
     * org-change views while it is 0.
     */
    private int rbiid;
    private boolean mainPageCanRefresh;
    private boolean serviceRefresh;
    private boolean isShowTopRightIco = false;
    /**
     * Read from the intent extra "org_showtopico" with a default of 1; any other value makes
     * setMainEditBean hide both the badge and the change-org icon.
     */
    private int topShowType = 1;
    public static final int REQ_CHANGE_ORG = 3;

    public static final int FROM_MAINACTIVITY = 1;
    public static final int FROM_HOMEPAGE = 2;
    public static final int FROM_SALERS = 3;
    public static final int FROM_SERVICE = 4;
    /**
     * Page indices compared against viewpager.getCurrentItem() to decide what the header shows.
     */
    private static final int MAIN_PAGE = 0;
    private static final int SMAPP_PAGE = 1;
    public static final String ARG_RBIID = "arg_rbiid";

    /**
     * Text sizes in dip for the selected tab (16) and the unselected tab (15).
     */
    private static final int SIZE_BIG = 16;
    private static final int SIZE_SMALL = 15;

    /**
     * Null until the first setMainEditBean call; after that it is never null, because a null input
     * is replaced by an empty bean.
     */
    private MainEditedBean.MapBean allBean;

    @BindColor(R.color.weilai_color_005)
    int boldBlackColor;

    @BindColor(R.color.oder_color)
    int noBoldBlackColor;

    /**
     * Must run after ButterKnife.bind, because every widget and array it touches is filled in by
     * the binding.
     */
    private void initView() {
        hud = HUDUtils.createLight(this);
        topShowType = getIntent().getIntExtra("org_showtopico", 1);

        leftPaint = tvMainPage.getPaint();
        rightPaint = tvSmallApp.getPaint();

        // Kept in a field as well as in the list so onActivityResult can forward results straight
        // to it.
        editMainPageFragment = new EditMainPageFragment();
        fgList.add(editMainPageFragment);

        // Starting header: only the main-page label is visible, and both underlines, the pay
        // button and the small-app tab are hidden.
        botView[0].setVisibility(View.GONE);
        tvGotoPay.setVisibility(View.GONE);
        tvView[1].setVisibility(View.GONE);
        botView[1].setVisibility(View.GONE);
        leftPaint.setFakeBoldText(false);
        tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_BIG);
        tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_SMALL);
        relSmallApp.setVisibility(View.GONE);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fgList);
        viewpager.setAdapter(viewPagerAdapter);

        // A limit of 2 keeps up to two pages on each side alive instead of the default one.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Clears both tabs first so that each branch only has to style the selected tab.
                // resetHeader's setTextSize(15) uses the default sp unit, and the branch then
                // overrides it in dip.
                resetHeader();
                if (position == 0) {//位置为0，即左边的第一页
                    leftPaint.setFakeBoldText(true);
                    rightPaint.setFakeBoldText(false);
                    tvView[0].setTextColor(boldBlackColor);
                    tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_BIG);
                    tvView[1].setTextColor(noBoldBlackColor);
                    tvView[1].setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_SMALL);
                    botView[0].setVisibility(View.VISIBLE);
                    botView[1].setVisibility(View.GONE);
                    tvGotoPay.setVisibility(View.GONE);
                    // Re-derives the badge from allBean. The else branch simply hides the badge
                    // and icon, because they only belong on page 0.
                    setRedPointView();
                } else {
                    leftPaint.setFakeBoldText(false);
                    rightPaint.setFakeBoldText(true);
                    tvView[0].setTextColor(noBoldBlackColor);
                    tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_SMALL);
                    tvView[1].setTextColor(boldBlackColor);
                    tvView[1].setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_BIG);
                    botView[0].setVisibility(View.GONE);
                    botView[1].setVisibility(View.VISIBLE);
                    tvGotoPay.setVisibility(View.VISIBLE);
                    tvRedCount.setVisibility(View.GONE);
                    imgChangeOrg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    //复原所有页面的状态栏所属控件的所有状态
    private void resetHeader() {
        tvMainPage.setTextSize(15);
        tvSmallApp.setTextSize(15);
        tvMainPage.setTextColor(noBoldBlackColor);
        tvSmallApp.setTextColor(noBoldBlackColor);
        viewMainPage.setVisibility(View.GONE);
        viewSmallApp.setVisibility(View.GONE);
    }

    /**
     * Does nothing before any bean arrives. Examples: allorgcnt 1 hides both views; redpoint 150
     * shows "99"; redpoint 0 on page 0 shows the change-org icon. Unlike setMainEditBean, it does
     * not consult topShowType.
     */
    private void setRedPointView() {
        if (allBean == null) {
            return;
        }
        if (allBean.allorgcnt == 1){
            tvRedCount.setVisibility(View.GONE);
            imgChangeOrg.setVisibility(View.GONE);
        }else if (allBean.redpoint > 0) {
            tvRedCount.setVisibility(View.VISIBLE);
            // Caps the displayed count at 99, so 99 and 150 both show "99".
            tvRedCount.setText(String.valueOf(allBean.redpoint > 99 ? 99 : allBean.redpoint));
            imgChangeOrg.setVisibility(View.GONE);
        } else {
            if(viewpager.getCurrentItem() == MAIN_PAGE) {
                imgChangeOrg.setVisibility(View.VISIBLE);
            }else{
                imgChangeOrg.setVisibility(View.GONE);
            }
            tvRedCount.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the sharing SDK see the result first, then the base class, then the fragment
        // directly.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (editMainPageFragment != null)
            editMainPageFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_main_page_or_small_app);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tab containers select their page, and the left red-count view also jumps to page 1.
     */
    @OnClick({R.id.rel_main_page, R.id.rel_small_app, R.id.img_changeOrg, R.id.tv_red_count, R.id.tv_goto_pay, R.id.tv_left_red_count, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_main_page:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rel_small_app:
                viewpager.setCurrentItem(1);
                break;
            case R.id.img_changeOrg:
            case R.id.tv_red_count:
                if (rbiid==0)
                    return;
                break;
            case R.id.tv_goto_pay:
                gotoPayForSmallAppActivity();
                break;
            case R.id.tv_left_red_count:
                viewpager.setCurrentItem(1);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    private void gotoPayForSmallAppActivity() {
    }



    @Override
    public void setMainCanRefresh(boolean canRefresh) {
        this.mainPageCanRefresh = canRefresh;
        if (mainPageCanRefresh){
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void setMainEditBean(MainEditedBean.MapBean mapBean) {
        // A null bean leaves rbiid and the header untouched; it only ensures allBean is non-null
        // for setRedPointView.
        if (mapBean == null) {
            allBean = new MainEditedBean.MapBean();
            return;
        } else {
            allBean = mapBean;
            rbiid = mapBean.rbiid;
            if (topShowType != 1) {
                tvRedCount.setVisibility(View.GONE);
                imgChangeOrg.setVisibility(View.GONE);
            } else {
                if (mapBean.allorgcnt == 1){
                    tvRedCount.setVisibility(View.GONE);
                    imgChangeOrg.setVisibility(View.GONE);
                }else if (mapBean.redpoint > 0) {
                    tvRedCount.setVisibility(View.VISIBLE);
                    tvRedCount.setText(String.valueOf(mapBean.redpoint > 99 ? 99 : mapBean.redpoint));
                    imgChangeOrg.setVisibility(View.GONE);
                    if(viewpager.getCurrentItem()==MAIN_PAGE){
                        tvRedCount.setVisibility(View.VISIBLE);
                    }else{
                        tvRedCount.setVisibility(View.GONE);
                    }
                } else {
                    if(viewpager.getCurrentItem() == MAIN_PAGE) {
                        imgChangeOrg.setVisibility(View.VISIBLE);
                    }else{
                        imgChangeOrg.setVisibility(View.GONE);
                    }
                    tvRedCount.setVisibility(View.GONE);
                }

            }
        }
    }
}
