/*
 * Shows two swipeable pages under a pair of tab labels: a class list at index 0 and a store list
 * at index 1. The user can open an editor to add an entry to whichever page is showing. The intent
 * extras rbiid and arg_orgid are read once in onCreate and passed on to that editor. When the
 * editor returns result code 121, the matching page is selected and its fragment refreshed. Tab
 * styling is driven only by the ViewPager's page-change callback, so tapping a tab just changes
 * the current item.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_and_store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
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

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.adapter.ViewPagerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseFragment;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.ClassListFragment;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.OperateClassDetailActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.OperateStoreDetailActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.StoreListFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassAndStoreListActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.view_class)
    View mViewClass;
    @BindView(R.id.ll_class)
    RelativeLayout mLlClass;
    @BindView(R.id.v_tab_recommend_red_dot)
    View mVTabRecommendRedDot;
    @BindView(R.id.tv_ship)
    TextView mTvShip;
    @BindView(R.id.view_org)
    View mViewOrg;
    @BindView(R.id.ll_org)
    RelativeLayout mLlOrg;
    @BindView(R.id.ll_centerPoint)
    LinearLayout mLlCenterPoint;
    @BindView(R.id.tv_ship_posit)
    TextView mTvShipPosit;
    @BindView(R.id.view_red_ship)
    View mViewRedShip;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;


    public static final String ARG_CLASS_BEAN = "arg_class_bean";
    public static final String ARG_STORE_BEAN = "arg_store_bean";
    public static final String ARG_CLASS_TYPE = "arg_type";
    /**
     * Index 0 is the class-page underline and index 1 the store-page underline; onPageSelected
     * relies on this order.
     */
    @BindViews({R.id.view_class, R.id.view_org})
    View[] viewArray;
    @BindColor(R.color.weilai_color_005)
    int boldBlackColor;
    @BindColor(R.color.oder_color)
    int noBoldBlackColor;

    private ViewPagerAdapter viewPagerAdapter;
    private ClassListFragment clasFragment;
    private StoreListFragment storeFagment;
    private List<BaseFragment> fragmentList = new ArrayList<>();


    private TextPaint classPaint;
    private TextPaint shipPaint;
    /**
     * Request codes that let onActivityResult tell which editor returned.
     */
    public static final int REQ_CLASS = 100;
    public static final int REQ_STORE = 101;
    /**
     * The empty defaults are replaced in initData; orgis ends up null if the launching intent has
     * no arg_orgid.
     */
    private String rbiid = "";
    private String orgis = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_and_store_list);
        // Binding must happen before initView, which reads mTvClass, mTvShip and mViewpager.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Read as an int extra with default 0 and turned into text, so a missing extra gives "0"
        // and 42 gives "42"; it is later passed on as a String extra, not an int.
        rbiid = String.valueOf(getIntent().getIntExtra("rbiid", 0));
        orgis = getIntent().getStringExtra("arg_orgid");
    }

    private void initView() {
        classPaint = mTvClass.getPaint();
        shipPaint = mTvShip.getPaint();
        // onPageSelected fires only when the page changes, so the starting emphasis for page 0
        // (bold class label at 17sp) is set here by hand.
        classPaint.setFakeBoldText(true);
        mTvClass.setTextSize(17);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other one is
        // shown.
        mViewpager.setOffscreenPageLimit(2);
        clasFragment = new
                ClassListFragment();
        storeFagment = new StoreListFragment();

        // The order fixes the page indexes (class list is 0, store list is 1), which the tab
        // clicks, gotoEditDetailActivity and onActivityResult all assume.
        fragmentList.add(clasFragment);
        fragmentList.add(storeFagment);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewpager.setAdapter(viewPagerAdapter);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 counts as the store page. The selected label gets
                // 17sp, fake bold and boldBlackColor; the other label gets 15sp, plain text and
                // noBoldBlackColor.
                if (position == 0) {
                    viewArray[0].setVisibility(View.VISIBLE);
                    viewArray[1].setVisibility(View.INVISIBLE);
                    mTvClass.setTextSize(17);
                    mTvClass.setTextColor(boldBlackColor);
                    mTvShip.setTextSize(15);
                    mTvShip.setTextColor(noBoldBlackColor);
                    classPaint.setFakeBoldText(true);
                    shipPaint.setFakeBoldText(false);
                } else {
                    viewArray[0].setVisibility(View.INVISIBLE);
                    viewArray[1].setVisibility(View.VISIBLE);
                    mTvClass.setTextSize(15);
                    mTvClass.setTextColor(noBoldBlackColor);
                    mTvShip.setTextSize(17);
                    mTvShip.setTextColor(boldBlackColor);
                    classPaint.setFakeBoldText(false);
                    shipPaint.setFakeBoldText(true);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_ship, R.id.tv_class, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_class:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_ship:
                mViewpager.setCurrentItem(1);
                break;
            case R.id.tv_add:
                // The current page picks the editor: 0 opens the class editor and any other index
                // opens the store editor.
                gotoEditDetailActivity(mViewpager.getCurrentItem());
                break;
            default:
                break;
        }
    }

    /**
     * Both branches send add_or_edit as true plus the same orgid and rbiid extras. Only the target
     * activity and the request code differ, and that difference is what lets onActivityResult send
     * the result back to the right page.
     */
    private void gotoEditDetailActivity(int tag) {
        if (tag == 0) {
            Intent intent = new Intent(this, OperateClassDetailActivity.class);
            intent.putExtra("add_or_edit", true);
            intent.putExtra("arg_orgid", orgis);
            intent.putExtra("rbiid", rbiid);
            startActivityForResult(intent, REQ_CLASS);
        } else {
            Intent intent = new Intent(this, OperateStoreDetailActivity.class);
            intent.putExtra("add_or_edit", true);
            intent.putExtra("arg_orgid", orgis);
            intent.putExtra("rbiid", rbiid);
            startActivityForResult(intent, REQ_STORE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press always reports RESULT_OK to the caller. The on-screen back arrow calls
        // finish() without setting a result, which Android reports as RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 121 triggers a refresh; any other code, including a cancelled editor,
        // leaves both pages as they are. The page is selected first so the list about to reload is
        // the one shown.
        if (requestCode == REQ_CLASS && resultCode == 121) {
            mViewpager.setCurrentItem(0);
            clasFragment.refreshData();
        } else if (requestCode == REQ_STORE && resultCode == 121) {
            mViewpager.setCurrentItem(1);
            storeFagment.refreshData();
        }
    }

}
