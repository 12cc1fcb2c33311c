/*
 * Shows two class-record pages in a ViewPager with a CommonTab strip above them. It builds the
 * page fragments, reusing restored instances when they exist, then wires the pager and the tabs.
 * Through ClassImageDataChangeCallback it refreshes both pages on a data change and writes item
 * counts onto the tabs. The steps in onCreate must run in order: binding fills the view fields,
 * and the fragment list must exist before the pager adapter reads it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.ClassRecordClass1V1Fragment;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.teacher.ClassRecordTeacherFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.ClassImageDataChangeCallback;
import com.brarerio.android.vgbox.widget.CommonTab;

import java.util.ArrayList;
import java.util.List;

public class ClassRecordActivity extends BaseActivity implements ClassImageDataChangeCallback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ct_act_class_record)
    CommonTab mCommonTab;
    @BindView(R.id.vp_class_image)
    ViewPager mVpClassImage;

    private List<FragmentBase> mFragmentList;
    /**
     * Starts at -1 so the first setCurrentPage(0) is not skipped by the equality check.
     */
    private int curPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.weilai_color_003, true);
        setContentView(R.layout.activity_class_record);
        // The unbinder field is declared outside this class; the views bound here are usable only
        // after this call.
        unbinder = ButterKnife.bind(this);
        setFitsSystemWindows(true);

        initView();
        initFragments();
        initViewpager();
    }

    private void initView() {
        mTvTitle.setText("课堂记录");
    }

    private void initFragments() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(ClassRecordClass1V1Fragment.newInstance());
        mFragmentList.add(ClassRecordTeacherFragment.newInstance());
        // After a restore, the fragment manager already holds the pages; those instances take the
        // place of the new ones so onDataChange reaches the pages that are shown.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // The restored list is null-checked before it is searched.
        if (restored != null) {
            for (Fragment fragment : restored) {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    // Pages are matched by exact class. If two restored fragments share a class,
                    // the later one in the list replaces the earlier one.
                    if (fragment != null && fragment.getClass() == mFragmentList.get(i).getClass()) {
                        mFragmentList.set(i, (FragmentBase) fragment);
                    }
                }
            }
        }
    }

    private void initViewpager() {
        mVpClassImage.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        // With two pages the limit is 1, so both fragments stay attached while the other page is
        // shown.
        mVpClassImage.setOffscreenPageLimit(mFragmentList.size() - 1);

        mVpClassImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With curPos at -1 this sets curPos to 0. The pager is already at item 0, so
        // setCurrentItem is not called.
        setCurrentPage(0);
        mCommonTab.setup(mVpClassImage, R.layout.layout_tab1, new String[]{"按班级/一对一", "按导师"});

    }

    /**
     * Ignores repeat requests for the current page and moves the pager only when it is not already
     * there, so a call from onPageSelected does not set the item again.
     */
    private void setCurrentPage(int currentPage) {
        if (currentPage == curPos) return;
        curPos = currentPage;
        if (mVpClassImage.getCurrentItem() != curPos) {
            mVpClassImage.setCurrentItem(curPos);
        }
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Assumes index 0 holds the one-to-one fragment and index 1 the teacher fragment, matching the
     * order in initFragments; the casts fail if that order changes.
     */
    @Override
    public void onDataChange() {
        ((ClassRecordClass1V1Fragment) mFragmentList.get(0)).refreshData();
        ((ClassRecordTeacherFragment) mFragmentList.get(1)).refreshData();
    }

    /**
     * For example, onRawNumChange(2, 5) shows 5 on tab index 1. Any type other than 1 or 2 is
     * ignored.
     */
    @Override
    public void onRawNumChange(int tabType, int num) {
        // type 1: class / one-to-one tab, type 2: teacher tab
        switch (tabType) {
            case 1:
                mCommonTab.setNumber(0, num);
                break;
            case 2:
                mCommonTab.setNumber(1, num);
                break;
            default:
                break;
        }
    }

    /**
     * Joins the two cache keys with a comma. With a suffix S the result is
     * "appGetOrgClassImageClassListS,appGetOrgClassImageTeacherListS".
     */
    @Override
    protected String getCacheKeys() {
        String key1 = "appGetOrgClassImageClassList" + UserRepository.getInstance().getCacheKeySuffix();
        String key2 = "appGetOrgClassImageTeacherList" + UserRepository.getInstance().getCacheKeySuffix();
        return key1 + "," + key2;
    }
}
