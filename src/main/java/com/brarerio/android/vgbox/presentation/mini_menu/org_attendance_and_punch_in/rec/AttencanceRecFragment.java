/*
 * Shows attendance records on three swipeable pages for students, classes and teachers, under a
 * row of three tab layouts, and keeps the highlighted tab in step with the visible page. initViews
 * first builds the list fragments and then wires the ViewPager to them. Both tab clicks and swipes
 * go through setCurrentPage, which stores curPos and updates which tab is selected. onTotalRows
 * writes per-category counts into the tab labels, and refresh forwards to every page's list
 * fragment.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.event.CntEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.by_tea.AttendanceTeaRecListFragment;

import java.util.ArrayList;

public class AttencanceRecFragment extends FragmentBase {

    @BindView(R.id.tv_by_stu)
    TextView mTvByStu;
    @BindView(R.id.tv_stu_num)
    TextView mTvByStuNum;
    @BindView(R.id.rl_by_stu)
    RelativeLayout mRlByStu;
    @BindView(R.id.tv_by_class)
    TextView mTvByClass;
    @BindView(R.id.tv_class_num)
    TextView mTvByClassNum;
    @BindView(R.id.rl_by_class)
    RelativeLayout mRlByClass;
    @BindView(R.id.rl_by_tea)
    RelativeLayout mRlByTea;
    @BindView(R.id.tv_tea_num)
    TextView mTvByTeasNum;
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private View view;
    private Unbinder unbinder;
    private Context context;

    /**
     * Pages in pager order: 0 student, 1 class, 2 teacher; instantiateItem swaps entries for the
     * instances the pager actually uses.
     */
    private ArrayList<FragmentBase> fragmentList;
    /**
     * -1 means no page has been selected yet, so the first setCurrentPage(0) gets past the
     * equality guard.
     */
    private int curPos = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_attendance_rec;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Nullable
    @Override
    protected Unbinder bindButterKnife(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Order matters: initViewpager reads fragmentList, so the list must exist first.
        initFragments();
        initViewpager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Each tab layout maps to a fixed page index, matching the positions in fragmentList.
     */
    @OnClick({R.id.rl_by_stu, R.id.rl_by_class, R.id.rl_by_tea})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.rl_by_stu:
                setCurrentPage(0);
                break;
            case R.id.rl_by_class:
                setCurrentPage(1);
                break;
            case R.id.rl_by_tea:
                setCurrentPage(2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why onTotalRows checks them before
        // writing.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initFragments(){
        fragmentList = new ArrayList<>();
        // The arguments 2 and 1 are the same values onTotalRows treats as CntEvent types for the
        // student and class counters.
        fragmentList.add(AttendanceRecListFragment.newInstance(2));
        fragmentList.add(AttendanceRecListFragment.newInstance(1));
        fragmentList.add(new AttendanceTeaRecListFragment());
    }

    private void initViewpager() {
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager may hand back a fragment restored from saved state rather than the one
                // getItem created, so the list is updated to let refresh reach the live instance.
                Object item = super.instantiateItem(container, position);
                fragmentList.set(position, (FragmentBase) item);
                return item;
            }
        });
        // With three pages the limit is 2, so every page stays alive off screen while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A click that already moved the pager has set curPos to this position, so this
                // call returns at once instead of looping.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager is already on item 0, so this call only changes the tab selection.
        setCurrentPage(0);
        mRlByStu.setSelected(true);
    }

    private void setCurrentPage(int curPos) {
        if (curPos == this.curPos) {
            return;
        }

        this.curPos = curPos;
        // Skipping setCurrentItem when the pager is already there avoids redundant work during a
        // swipe.
        if (mViewPager.getCurrentItem() != this.curPos)
            mViewPager.setCurrentItem(this.curPos);

        // Exactly one tab is selected for indices 0 to 2.
        mRlByClass.setSelected(this.curPos==1);
        mRlByStu.setSelected(this.curPos==0);
        mRlByTea.setSelected(this.curPos==2);
    }

    public void onTotalRows(CntEvent cntEvent){
        // Types 2, 1 and 3 feed the student, class and teacher counters; for example, type 3 with
        // num 5 sets the teacher label to "5". Any other type is ignored.
        if (cntEvent.type == 2)if (mTvByStuNum != null) mTvByStuNum.setText(""+cntEvent.num);
        if (cntEvent.type == 1)if (mTvByClassNum != null) mTvByClassNum.setText(""+cntEvent.num);
        if (cntEvent.type == 3)if (mTvByTeasNum != null) mTvByTeasNum.setText(""+cntEvent.num);
    }

    public void refresh(){
        // fragmentList is null until initViews runs; the casts rely on the fixed order set in
        // initFragments.
        if (fragmentList != null) {
            ((AttendanceRecListFragment)fragmentList.get(0)).refresh();
            ((AttendanceRecListFragment)fragmentList.get(1)).refresh();
            ((AttendanceTeaRecListFragment)fragmentList.get(2)).refresh();
        }
    }

}
