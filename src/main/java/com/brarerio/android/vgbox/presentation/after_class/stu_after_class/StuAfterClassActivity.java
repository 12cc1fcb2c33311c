/*
 * Shows a student's after-class content as three swipeable pages (notices, question bank and
 * homework), each a StuAfterClassFragment, under a CommonTab strip tied to the ViewPager. Views
 * are bound first, then the page list is built, and only then are the pager and tabs set up from
 * that list, so the order of steps in onCreate matters. The pages report back through
 * setScreenVisibility and updateTabNum. The filter button hands its clicks to whichever page is
 * currently shown.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.widget.CommonTab;

import java.util.ArrayList;
import java.util.List;

public class StuAfterClassActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ct_act_stu_after_class)
    CommonTab commonTab;
    @BindView(R.id.vp_act_stu_after_class)
    ViewPager viewPager;
    /**
     * Page order here is also tab order. A fragment's type picks tab 0, 1 or 2 in setTotalNum, so
     * reordering this list needs the same change in the tab titles and in that switch.
     */
    private final List<StuAfterClassFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_after_class);
        unbinder = ButterKnife.bind(this);
        initData();
        initViewpager();
    }

    private void initData() {
        tvTitle.setText("课后互动");
        tvAdd.setText("筛选");
        // Hidden until a page reports more than one organization through setScreenVisibility.
        tvAdd.setVisibility(View.GONE);
        fragmentList.add(StuAfterClassFragment.newInstance(StuAfterClassFragment.TYPE_NOTICE));
        fragmentList.add(StuAfterClassFragment.newInstance(StuAfterClassFragment.TYPE_QB));
        fragmentList.add(StuAfterClassFragment.newInstance(StuAfterClassFragment.TYPE_HOMEWORK));
    }

    private void initViewpager() {
        // With three pages the limit is 2, so every page stays alive and loads its data and tab
        // count without being visited first.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        commonTab.setup(viewPager, R.layout.layout_tab1, new String[]{"通知提醒", "e点题库", "课后练习"});
    }

    private int getCurIndex() {
        return viewPager.getCurrentItem();
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                // Ask the adapter for the page it holds, which may be a fragment restored after
                // recreation rather than the instance in fragmentList.
                StuAfterClassFragment fragment = (StuAfterClassFragment) viewPager.getAdapter()
                        .instantiateItem(viewPager, getCurIndex());
                fragment.showOrgDialog(tvAdd);
                break;
        }
    }

    /**
     * Any of the live pages may call this, so the last one to report its organization list decides
     * whether the filter button shows.
     */
    public void setScreenVisibility(boolean set) {
        tvAdd.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    public void updateTabNum(int index, int num) {
        commonTab.setNumber(index, num);
    }
}
