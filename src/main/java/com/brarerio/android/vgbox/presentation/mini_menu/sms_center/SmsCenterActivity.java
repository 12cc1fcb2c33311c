/*
 * Shows the message center screen: a header with the remaining, sent and waiting-to-send counts,
 * and a three-page pager of statistics that switches by swiping or by three tab labels. onCreate
 * binds the views, builds the presenter and pages in initData, then asks the presenter for the
 * waiting count, which comes back through setWaitingSendNum. Tab clicks and page swipes both go
 * through setCurrentPage, which keeps curPos, the pager and the tab styling in step. Screens
 * started from here report back through onActivityResult, which refreshes all three pages and
 * re-reads counts.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.message_template.MessageTemplateActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgCountActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message.WaitingSendActivity;
import com.brarerio.android.vgbox.widget.HeadLineATextView;

import java.util.ArrayList;
import java.util.List;

public class SmsCenterActivity extends BaseActivity implements SmsCenterDataChangeCallback, SmsCenterContract.SmsCenterView {

    /**
     * Request code shared by the waiting-send screen and the template screen, so a successful
     * return from either takes the same refresh path in onActivityResult.
     */
    private static final int SEND_MESSAGE_CODE = 1;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_waiting_send)
    TextView mTvWaitingSend;
    @BindView(R.id.tv_resume_size)
    HeadLineATextView mTvResumeSize;
    @BindView(R.id.tv_send_number)
    TextView mTvSendNumber;
    @BindView(R.id.tv_sort_by_category)
    TextView mTvSortByCategory;
    @BindView(R.id.tv_sort_by_student)
    TextView mTvSortByStudent;
    @BindView(R.id.tv_sort_by_detail)
    TextView mTvSortByDetail;
    @BindView(R.id.vp_send_list)
    ViewPager mVpSendList;
    @BindView(R.id.ll_send_message)
    LinearLayout mLlSendMessage;

    /**
     * Page fragments in pager order: category, student, detail. refreshData casts by these
     * indexes, so the order must not change.
     */
    private List<FragmentBase> mFragmentList;
    /**
     * Index of the page whose tab is highlighted. It is -1 until initData sets it to 0, and
     * setCurrentPage compares against it to skip repeated selections.
     */
    private int curPos = -1;

    /**
     * Set only through setPresenter; onCreate calls getWaitingSendNum on it right after initData,
     * so it must be assigned by then.
     */
    private SmsCenterContract.SmsCenterPresenter presenter;

    /**
     * Last known remaining message count, taken from the user's org data or from
     * getResumeCountSuccess. It stays 0 when neither supplied it, and it is passed to the recharge
     * screen.
     */
    private int resumeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_center);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // initData must run before the presenter call below, since initData is where the presenter
        // is created.
        initView();
        initData();
        initListener();
        presenter.getWaitingSendNum();
    }

    @Override
    public void setPresenter(SmsCenterContract.SmsCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setWaitingSendNum(int num) {
        mTvWaitingSend.setText("待发送(" + num + ")");
        // INVISIBLE rather than GONE keeps the label's space, so the header does not shift. A
        // count of 0 hides the label; a count of 3 shows it ending in "(3)".
        mTvWaitingSend.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 底部消息查看按钮显示状态
     */
    public void setBottomVisibility(boolean isShow) {
        // GONE also removes the bar's space, unlike the waiting count label.
        mLlSendMessage.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        mTvTitle.setText("短信中心");
        // Matches the initial page 0; all later tab styling goes through setCurrentPage.
        mTvSortByCategory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void initData() {
        // The instance is not stored here; the presenter field is filled only if setPresenter is
        // called with it.
        new SmsCenterPresenter(this);
        // Org data may be absent; then the remaining count label keeps its layout text and
        // resumeCount stays 0.
        if (UserRepository.getInstance().getUserBean().getOrgmap() != null) {
            resumeCount = UserRepository.getInstance().getUserBean().getOrgmap().getOrgmsgcnt();
            mTvResumeSize.setText(String.valueOf(resumeCount));
        }
        mFragmentList = new ArrayList<>();
        mFragmentList.add(MsgSortByCategoryFragment.newInstance());
        mFragmentList.add(MsgSortByStudentFragment.newInstance());
        mFragmentList.add(MsgSortByDetailFragment.newInstance());
        // After a restore, the fragment manager already holds the pages; those instances take the
        // place of the new ones so refreshData reaches the pages that are shown.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment fragment : restored) {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    // Null entries are skipped, and only an exact class match replaces a page, so
                    // the cast is to the same FragmentBase subclass. Fragments of other classes
                    // are left alone.
                    if (fragment != null && fragment.getClass() == mFragmentList.get(i).getClass()) {
                        mFragmentList.set(i, (FragmentBase) fragment);
                    }
                }
            }
        }
        // The adapter reads mFragmentList on each call, so the replacements made above are what
        // the pager shows.
        mVpSendList.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        mVpSendList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping lands here; setCurrentPage then finds the pager already on that page and
                // only updates the tabs.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set before the first selection so a later tap on the category tab is ignored as a
        // repeat, matching the styling already applied for page 0.
        curPos = 0;
        mVpSendList.setCurrentItem(0);
        // With three pages the limit is 2, so from any page the other two are kept once created
        // instead of being destroyed when swiped away.
        mVpSendList.setOffscreenPageLimit(mFragmentList.size() - 1);
        mTvSortByCategory.setSelected(true);
    }

    private void initListener() {

    }

    /**
     * 刷新ui
     */
    private void refreshData() {
        // Skipped while the activity is finishing, since results can arrive as the screen closes.
        if (isViewFinished()) {
            return;
        }
        // Indexes 0 to 2 must hold these exact classes; a different order in initData would make
        // the casts throw.
        MsgSortByCategoryFragment categoryFragment = (MsgSortByCategoryFragment) mFragmentList.get(0);
        categoryFragment.refreshData();
        MsgSortByStudentFragment studentFragment = (MsgSortByStudentFragment) mFragmentList.get(1);
        studentFragment.refreshData();
        MsgSortByDetailFragment detailFragment = (MsgSortByDetailFragment) mFragmentList.get(2);
        detailFragment.refreshData();
    }

    @Override
    public void getResumeCountSuccess(int count) {
        // Stored as well as shown, so the recharge screen receives the newest value.
        resumeCount = count;
        mTvResumeSize.setText(String.valueOf(count));
    }

    @Override
    public void getSendCountSuccess(int count) {
        mTvSendNumber.setText(String.valueOf(count));
    }

    @OnClick({R.id.tv_waiting_send, R.id.tv_sort_by_category, R.id.tv_sort_by_student, R.id.tv_sort_by_detail, R.id.ll_send_message, R.id.iv_finish, R.id.tv_recharge})
    public void onClick(View view) {
        // Every click listener bound for this screen routes here, and the view id selects the
        // action.
        switch (view.getId()) {
            //待发送页
            case R.id.tv_waiting_send:
                Intent intent = new Intent(this, WaitingSendActivity.class);
                startActivityForResult(intent, SEND_MESSAGE_CODE);
                break;
            //按分类统计
            case R.id.tv_sort_by_category:
                setCurrentPage(0);
                break;
            //按学生统计
            case R.id.tv_sort_by_student:
                setCurrentPage(1);
                break;
            //回查统计
            case R.id.tv_sort_by_detail:
                setCurrentPage(2);
                break;
            //发送消息
            case R.id.ll_send_message:
                startActivityForResult(new Intent(this, MessageTemplateActivity.class), SEND_MESSAGE_CODE);
                break;
            case R.id.iv_finish:
                // The close icon behaves like the system back button.
                onBackPressed();
                break;
            case R.id.tv_recharge:
                Intent intent1 = new Intent(this, RechargeMsgCountActivity.class);
                // The receiving screen gets the count under this key; 0 is sent when no count was
                // ever loaded.
                intent1.putExtra("resume_count", resumeCount);
                startActivityForResult(intent1, RequestCode.RECHARGE_MSG_DETAIL);
                break;
            default:
                break;
        }
    }

    private void setCurrentPage(int position) {
        // Stops the loop a tab click would cause: setCurrentItem fires onPageSelected, which calls
        // back here with the same position.
        if (position == curPos) {
            return;
        }
        // Updated before moving the pager, which is what makes that re-entrant call return early.
        curPos = position;
        // A swipe has already moved the pager, so the pager is moved here only for tab clicks.
        if (mVpSendList.getCurrentItem() != curPos) {
            mVpSendList.setCurrentItem(curPos);
        }
        // Exactly one tab is selected and bold; any position other than 0 or 1 falls to the detail
        // tab.
        if (position == 0) {
            mTvSortByCategory.setSelected(true);
            mTvSortByStudent.setSelected(false);
            mTvSortByDetail.setSelected(false);
            mTvSortByCategory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvSortByStudent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvSortByDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (position == 1) {
            mTvSortByCategory.setSelected(false);
            mTvSortByStudent.setSelected(true);
            mTvSortByDetail.setSelected(false);
            mTvSortByCategory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvSortByStudent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvSortByDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            mTvSortByCategory.setSelected(false);
            mTvSortByStudent.setSelected(false);
            mTvSortByDetail.setSelected(true);
            mTvSortByCategory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvSortByStudent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvSortByDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public boolean isViewFinished() {
        // Used as the guard in refreshData.
        return isFinishing();
    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and other result codes change nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //消息发送成功
                case SEND_MESSAGE_CODE:
                    //刷新统计页面
                    refreshData();
                    //重新获取待发送消息数量
                    presenter.getWaitingSendNum();
                    // The remaining count is re-read from the cached user data, not requested
                    // anew; if org data is absent, the label is left as it was.
                    if (UserRepository.getInstance().getUserBean().getOrgmap() != null) {
                        getResumeCountSuccess(UserRepository.getInstance().getUserBean().getOrgmap().getOrgmsgcnt());
                    }
                    break;
                //充值返回
                case RequestCode.RECHARGE_MSG_DETAIL:
                    // Only the pages are refreshed after a recharge; the header counts are left as
                    // they were.
                    refreshData();
                    break;
            }
        }
    }
}
