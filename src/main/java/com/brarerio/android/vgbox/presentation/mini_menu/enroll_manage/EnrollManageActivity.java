/*
 * Shows four pages of enrollment prospects, one per follow-up stage, in a ViewPager, with four
 * header tabs that mirror the current page. The presenter feeds counts back through the setter
 * methods. `onCreate` runs four steps in order: create the presenter, fill the header, build the
 * page fragments (reusing restored ones), then attach the pager. Only after that does it request
 * the student-logging count. A successful result from the QR code screen refreshes that count,
 * switches to page 1 and reloads that page's list. Calling `finish()` cancels six pending
 * requests.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments.AuditionSignUpFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments.FormalSignUpFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments.UnderFollowUpFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments.WaitingFollowUpFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.QrCodeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.recycle_bin.RecycleBinActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.students_logging.StudentsLoggingActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.util.ArrayList;
import java.util.List;

public class EnrollManageActivity extends BaseActivity implements EnrollManageContact.EnrollManageView{

    public static final int ADD_STU_CODE = 1;

    public static final int WAITING_TO_RECORD = 2;
    public static final int UNDER_TO_RECORD = 3;
    public static final int AUDITION_TO_RECORD = 4;
    public static final int FORMAL_TO_RECORD = 5;

    public static final int UNDER_TO_FOLLOW_NOTICE = 6;

    //二维码
    public static final int QR_CODE = 7;

    /**
     * Index order is the page order: 0 waiting, 1 under follow-up, 2 audition sign-up, 3 formal
     * sign-up. The tab clicks, `setOnPageSelected` and the cast in `onActivityResult` all depend
     * on it.
     */
    public List<Fragment> fragmentList;

    @BindView(R.id.tv_source_student_num) TextView tvSourceStudentNum;//生源录入分类
    @BindView(R.id.tv_waiting_follow_up_num) TextView tvWaitingFollowUpNum;//待跟进的数量
    @BindView(R.id.tv_under_follow_up_num) TextView tvUnderFollowUpNum;//跟进中的数量
    @BindView(R.id.tv_listen_sign_up_num) TextView tvListenSignUpNum;//试听签约的数量
    @BindView(R.id.tv_formal_sign_up_num) TextView tvFormalSignUpNum;//正式签约的数量
    @BindView(R.id.tv_red_num) TextView tvRedNum;//跟进提醒的数量

    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.rl_waiting_follow_up) RelativeLayout rlWaitingFollowUp;//待跟进
    @BindView(R.id.rl_under_follow_up) RelativeLayout rlUnderFollowUp;//跟进中
    @BindView(R.id.rl_listen_sign_up) RelativeLayout rlListenSignUp;//试听签约
    @BindView(R.id.rl_formal_sign_up) RelativeLayout rlFormalSignUp;//正式签约

    @BindView(R.id.view_pager) ViewPager viewPager;

    @BindView(R.id.iv_head) CircleImageView ivHead;
    @BindView(R.id.tv_name) TextView tvName;

    @BindView(R.id.iv_setting)
    ImageView mIvSetting;

    private DialogMultiSelect dialogMultiSelect;
    private KProgressHUD mHud;

    private EnrollManageContact.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_manage);
        unbinder = ButterKnife.bind(this);

        // The order matters: the presenter must exist before the count request below, and
        // `fragmentList` must be filled before `initViewPager` reads its size.
        initData();
        initView();
        initFragments();
        initViewPager();

        presenter.getStuLoggingNum();
    }



    private void initData() {
        presenter = new EnrollManagePresenter(this);
        ((EnrollManagePresenter) presenter).setView(this);
    }

    private void initView(){
        tvTitle.setText("潜在生源");

        // The settings icon, which opens the permission screen, is shown only to users for whom
        // `isBoss()` is true.
        mIvSetting.setVisibility(UserRepository.getInstance().isBoss() ? View.VISIBLE : View.GONE);

        mHud = HUDUtils.create(this);

        PicassoUtil.showImage(this,UserRepository.getInstance().getUserBean().getTeacher().getNapicurl(),ivHead);
        tvName.setText(UserRepository.getInstance().getUserBean().getTeacher().getName());

    }

    private void initFragments(){
        fragmentList = new ArrayList<>();
        fragmentList.add(findPageFragment(0, new WaitingFollowUpFragment()));
        fragmentList.add(findPageFragment(1, new UnderFollowUpFragment()));
        fragmentList.add(findPageFragment(2, new AuditionSignUpFragment()));
        fragmentList.add(findPageFragment(3, new FormalSignUpFragment()));
    }

    // Prefers the page fragment the FragmentManager restored for this position, if any.
    private Fragment findPageFragment(int position, Fragment created){
        // FragmentPagerAdapter tags each page it adds as "android:switcher:<pagerId>:<position>".
        // After recreation, the manager already holds those instances, so reusing them keeps
        // `fragmentList` pointing at the fragments actually on screen. That keeps the later
        // `refreshList()` call aimed at the visible list.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return restored != null ? restored : created;
    }

    private void initViewPager(){

        // With a limit equal to the page count (4), every page stays alive, so switching tabs
        // never destroys a list.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {

                // The null return is not reached in practice: when the list is empty, `getCount`
                // is 0 and the pager never asks for an item.
                if (fragmentList != null && fragmentList.size() != 0){
                    return fragmentList.get(position);
                }

                return null;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // A swipe closes any open popup and the keyboard, so neither is left over from the
                // previous page.
                if (PopUtils.isPopupWindowShowing()){
                    PopUtils.popupWindowDismiss();
                }
                KeyBoardUtils.hideInputForce(EnrollManageActivity.this);

                setOnPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting item 0 while it is already current does not raise `onPageSelected`, so the
        // first tab's highlight is set directly on the next line.
        viewPager.setCurrentItem(0);
        setOnPageSelected(0);
    }

    /**
     * Exactly one of the four tabs ends up selected, matched by page index. A position outside 0–3
     * clears all four.
     */
    private void setOnPageSelected(int position){
        rlWaitingFollowUp.setSelected(position == 0);
        rlUnderFollowUp.setSelected(position == 1);
        rlListenSignUp.setSelected(position == 2);
        rlFormalSignUp.setSelected(position == 3);
    }

    @OnClick({
            R.id.iv_finish,
            R.id.iv_setting,
            R.id.iv_more,
            R.id.rl_listen_sign_up,
            R.id.rl_formal_sign_up,
            R.id.rl_under_follow_up,
            R.id.rl_waiting_follow_up,
            R.id.ll_student_logging,
            R.id.ll_qr_code
    })
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_setting:
                startActivity(new Intent(this, EnrollPermissionActivity.class));
                break;

            case R.id.iv_more:
                showMoreDialog();
                break;

            case R.id.rl_waiting_follow_up:
                // Tab clicks only move the pager; the highlight follows through `onPageSelected`,
                // which calls `setOnPageSelected`.
                viewPager.setCurrentItem(0);
                break;

            case R.id.rl_under_follow_up:
                viewPager.setCurrentItem(1);
                break;

            case R.id.rl_listen_sign_up:
                viewPager.setCurrentItem(2);
                break;

            case R.id.rl_formal_sign_up:
                viewPager.setCurrentItem(3);
                break;

            case R.id.ll_student_logging:
                startActivity(new Intent(this, StudentsLoggingActivity.class));
                break;

            case R.id.ll_qr_code:

                startActivityForResult(new Intent(this, QrCodeActivity.class), QR_CODE);

                break;

        }
    }

    private void showMoreDialog(){
        // A single-entry menu: index 0 opens the recycle bin, and any tap closes the dialog.
        String[] arr = {"回收站"};
        int[] colorArr = {R.color.weilai_color_101};

        dialogMultiSelect = new DialogMultiSelect(this, arr, colorArr, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0){
                    startActivity(new Intent(EnrollManageActivity.this, RecycleBinActivity.class));
                }
                dialogMultiSelect.dismiss();

            }
        });
        dialogMultiSelect.setFormat(1);

        dialogMultiSelect.show();
    }

    public void showLoading(boolean isShow) {
        // `mHud` is created in `initView`, so a call arriving before that is ignored rather than
        // crashing.
        if (mHud == null){
            return;
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    public void setWaitingFollowNum(int num) {
        tvWaitingFollowUpNum.setText(String.valueOf(num));
    }

    public void setUnderFollowNum(int num) {
        tvUnderFollowUpNum.setText(String.valueOf(num));
    }

    public void setFollowNoticeNum(int num){
        // The badge is hidden when the count is zero or negative, although its text is still
        // updated.
        tvRedNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvRedNum.setText(String.valueOf(num));
    }

    public void setAuditionSignUpNum(int num) {
        tvListenSignUpNum.setText(String.valueOf(num));
    }

    public void setFormalSignUpNum(int num) {
        tvFormalSignUpNum.setText(String.valueOf(num));
    }

    public void setCurrentPage(int page){
        viewPager.setCurrentItem(page);
    }

    @Override
    public void setStuLoggingNum(int num) {
        // For example, a count of 5 shows "生源录入：5名学员".
        tvSourceStudentNum.setText("生源录入：" + String.valueOf(num) + "名学员");
    }

    @Override
    public void finish() {
        // Each key is an API path joined with the current user's cache suffix. Cancellation runs
        // only through `finish()`, not when the activity is destroyed some other way, such as a
        // configuration change.
        super.finish();

        //取消未完成的请求
        RxApiManager.get().cancel("appEnrolStudentsManage/getEnrolStudentList1" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appEnrolStudentsManage/getEnrolStudentList2" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appEnrolStudentsManage/getEnrolStudentList3" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appEnrolStudentsManage/getEnrolStudentList4" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appEnrolStudentsManage/countFollowRemind" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appEnrolStudentsManage/countEnrolStudent" + UserRepository.getInstance().getCacheKeySuffix());

    }

    /**
     * Lets other code reload the header count; this is the same request that `onCreate` makes.
     */
    public void refreshStuLoggingNum(){
        presenter.getStuLoggingNum();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the student-logging count, whatever the request code. Only
        // `QR_CODE` also moves to page 1 and reloads that list. The cast holds because index 1 is
        // always an `UnderFollowUpFragment`, whether newly created or restored by tag.
        if (resultCode == Activity.RESULT_OK){
            presenter.getStuLoggingNum();

            switch(requestCode){
                case QR_CODE:
                    viewPager.setCurrentItem(1);//跟进中
                    ((UnderFollowUpFragment)fragmentList.get(1)).refreshList();//刷新跟进中的数据
                    break;
            }
        }
    }
}
