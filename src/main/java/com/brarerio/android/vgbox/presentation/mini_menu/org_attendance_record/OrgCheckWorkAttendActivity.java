/*
 * Hosts the organisation attendance summary as four swipeable pages, by student, class, date and
 * teacher, with a row of tab headers above a ViewPager. onCreate binds the views, builds the
 * fragment list and then wires the pager, in that order because initViewpager reads both
 * fragmentList and the bound pager. Tab taps and page swipes both go through setCurrentPage, which
 * keeps curPos, the pager and the headers' selected states in step. Fragments report their row
 * counts back through onRawNumsChange to label each tab.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.AttendanceRecByClassFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.AttendanceRecByDateFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.list.AttendanceRecByStuFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.AttendanceRecByTeaFragment;
import com.brarerio.android.vgbox.util.PopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤汇总(机构)
 */

public class OrgCheckWorkAttendActivity extends BaseActivity implements OnFragmentDateCallback {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_by_stu)
    TextView mTvByStu;

    @BindView(R.id.tv_by_stu_num)
    TextView mTvByStuNum;

    @BindView(R.id.rl_by_stu)
    RelativeLayout mRlByStu;

    @BindView(R.id.tv_by_date_txt)
    TextView mTvByDateTxt;

    @BindView(R.id.tv_by_date_num)
    TextView mTvByDateNum;

    @BindView(R.id.rl_by_date)
    RelativeLayout mRlByDate;

    @BindView(R.id.tv_by_class_txt)
    TextView mTvByClassTxt;

    @BindView(R.id.tv_by_class_num)
    TextView mTvByClassNum;

    @BindView(R.id.rl_by_class)
    RelativeLayout mRlByClass;

    @BindView(R.id.tv_by_tea_txt)
    TextView mTvByTeaTxt;

    @BindView(R.id.tv_by_tea_num)
    TextView mTvByTeaNum;

    @BindView(R.id.rl_by_tea)
    RelativeLayout mRlByTea;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * List order fixes the index used by setCurrentPage, onClick and onRawNumsChange: 0 student, 1
     * class, 2 date, 3 teacher.
     */
    private List<BaseRecordFragment> fragmentList;

    /**
     * -1 means no page chosen yet, so the first setCurrentPage(0) passes the equality check.
     */
    private int curPos = -1;

    private void initFragments() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new AttendanceRecByStuFragment());
        fragmentList.add(new AttendanceRecByClassFragment());
        fragmentList.add(new AttendanceRecByDateFragment());
        fragmentList.add(new AttendanceRecByTeaFragment());
    }

    private void initViewpager() {
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            // After a state restore the FragmentManager can return a recreated fragment instead of
            // the one from getItem, so the slot is overwritten to keep requestDataSlience reaching
            // the fragment actually on screen.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                fragmentList.set(position, (BaseRecordFragment) item);
                return item;
            }
        });
        // With four fragments the limit is 3, so once created every page stays alive while
        // switching.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // When this fires the pager already shows position, so setCurrentPage only updates
                // curPos and the headers and skips requestDataSlience; a swipe does not trigger
                // the silent reload, only a tap does.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The pager starts at item 0, so this sets curPos from -1 to 0 and highlights the student
        // header without a reload.
        setCurrentPage(0);
    }

    @Override
    public void onRawNumsChange(int position, int size) {
        // Index follows fragmentList order; for example position 2 with size 15 shows ·15 on the
        // date header, and any other position is ignored.
        switch (position) {
            case 0:
                mTvByStuNum.setText("·" + size);
                singleLineText(mTvByStuNum);
                break;
            case 1:
                mTvByClassNum.setText("·" + size);
                singleLineText(mTvByClassNum);
                break;
            case 2:
                mTvByDateNum.setText("·" + size);
                singleLineText(mTvByDateNum);
                break;
            case 3:
                mTvByTeaNum.setText("·" + size);
                singleLineText(mTvByTeaNum);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_finish, R.id.rl_by_stu, R.id.rl_by_date, R.id.rl_by_class, R.id.rl_by_tea})
    public void onClick(View v) {
        // Header ids map to fragmentList indexes, so class is 1 and date is 2 even though the date
        // fields are declared first.
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;

            case R.id.rl_by_stu:
                setCurrentPage(0);
                break;

            case R.id.rl_by_class:
                setCurrentPage(1);
                break;

            case R.id.rl_by_date:
                setCurrentPage(2);
                break;

            case R.id.rl_by_tea:
                setCurrentPage(3);
                break;

            default:
                break;
        }

    }

    private void setCurrentPage(int curPos) {
        // Tapping the current tab again does nothing, avoiding a popup dismissal and reload.
        if (curPos == this.curPos) return;

        // Closes any PopUtils popup before switching so it does not remain over the new page.
        PopUtils.popupWindowDismiss();
        this.curPos = curPos;

        // Only a tap reaches this branch with the pager on another item; the silent reload runs
        // right after the switch so the newly shown page refreshes.
        if (mViewPager.getCurrentItem() != this.curPos) {
            mViewPager.setCurrentItem(this.curPos);
            if (fragmentList != null) {
                if (fragmentList.get(this.curPos) != null) {
                    fragmentList.get(this.curPos).requestDataSlience();
                }
            }
        }

        // Exactly one header is selected, the one matching curPos.
        mRlByStu.setSelected(this.curPos == 0);
        mRlByClass.setSelected(this.curPos == 1);
        mRlByDate.setSelected(this.curPos == 2);
        mRlByTea.setSelected(this.curPos == 3);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OrgCheckWorkAttendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_check_work_attendance);
        ButterKnife.bind(this);
        initFragments();
        initViewpager();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing so it is not left on a destroyed window.
        if (PopUtils.isPopupWindowShowing()) PopUtils.popupWindowDismiss();
    }

    private void singleLineText(TextView tv) {
    }
}
