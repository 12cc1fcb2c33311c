package com.brarerio.android.vgbox.presentation.stu_notification.course_arrange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu.StuCourseArrangeFragment;
import com.brarerio.android.vgbox.presentation.stu_notification.StuNotificationFragment;
import com.brarerio.android.vgbox.util.PopUtils;

import java.util.ArrayList;

/**
 * Description :学员端 课程表通知 activity
 */
public class StuCourseArrangeNotificationActivity extends BaseActivity implements
        StuNotificationFragment.NumsChangeListener{

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_course_arrange)
    TextView mTvCourseArrange;
    @BindView(R.id.tv_notification)
    TextView mTvNotification;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.fl_notification)
    FrameLayout mFlNotification;

    private StuCourseArrangeFragment stuCourseArrangeFragment;
    private StuNotificationFragment notificationFragment;

    private ArrayList<FragmentBase> fragmentList;
    /**
     * Index of the page whose tab shows as selected. It starts at 0 to match the tab selected in
     * initFragments.
     */
    private int curPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_course_arrange_notification);
        ButterKnife.bind(this);
        initFragments();
        initViewpager();
    }

    private void initFragments(){

        fragmentList = new ArrayList<>();
        // Selected here because setCurrentPage returns early for page 0 while curPos is still 0.
        mTvCourseArrange.setSelected(true);
        stuCourseArrangeFragment = StuCourseArrangeFragment.newInstance();
        notificationFragment = StuNotificationFragment.newInstance(1);

        // Insertion order fixes the page indices that onClick and setCurrentPage rely on.
        fragmentList.add(stuCourseArrangeFragment);
        fragmentList.add(notificationFragment);
    }


    private void initViewpager(){
        mViewPager.setAdapter( new FragmentStatePagerAdapter(getSupportFragmentManager()){

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        // With two pages this is 1, so the page not on screen stays created and keeps its state.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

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
        setCurrentPage(0);
    }

    private void setCurrentPage(int pos) {
        // This also stops re-entry: setCurrentItem below fires onPageSelected, which calls back
        // with the pos already stored.
        if (pos == curPos) {
            return;
        }
        // Close any popup left open by the page being left.
        PopUtils.popupWindowDismiss();
        curPos = pos;
        if (mViewPager.getCurrentItem() != curPos) {
            mViewPager.setCurrentItem(curPos);
        }
        // mFlNotification holds the notification tab and its badge, and its selected state marks
        // page 1.
        mTvCourseArrange.setSelected(curPos == 0);
        mFlNotification.setSelected(curPos == 1);
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,StuCourseArrangeNotificationActivity.class);
        context.startActivity(intent);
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
    }

    /**
     * Clicks on the notification tab come through tv_notification; fl_notification only shows the
     * selection.
     */
    @OnClick({R.id.iv_finish,R.id.tv_course_arrange,R.id.tv_notification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_course_arrange:
                setCurrentPage(0);
                break;
            case R.id.tv_notification:
                setCurrentPage(1);
                break;

        }
    }

    /**
     * Badge rules: 0 or less hides it, 1 to 9 shows at 12sp, and 10 and up shows at 11sp, capped
     * at 99. For example, 150 shows "99".
     */
    @Override
    public void onNumChange(int num) {
        if(num > 0){
            if(num > 9){
                if(num >99){
                    num = 99;
                }
                mTvNum.setTextSize(11);
            }else{
                mTvNum.setTextSize(12);
            }
            mTvNum.setText(num + "");
            mTvNum.setVisibility(View.VISIBLE);
        }else{
            mTvNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNumReduce() {
        try{
            int num = Integer.valueOf(mTvNum.getText().toString()).intValue();
            num -= 1;
            onNumChange(num);
        }catch(NumberFormatException e){
        }
    }
}
