/*
 * Hosts four notification lists in a ViewPager under a row of four header tabs, and keeps the
 * selected header in step with the visible page. onCreate binds views, then builds the fragment
 * list, then sets up the pager. That order matters because the pager takes its offscreen limit and
 * its adapter contents from fragmentList. Page indices are fixed: 0 is already sent, 1 is the
 * template library, 2 is drafts and 3 is waiting send. onActivityResult, the header clicks and
 * setOnPageSelected all depend on that mapping. Public setters write counts into the header labels
 * or switch pages, and finish asks RxApiManager to cancel four tagged requests.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments.AlreadySentFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments.DraftsFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments.TemplateLibraryFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments.WaitingSendFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.SmsCenterActivity;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知提醒
 */
public class OrgNotificationActivity extends BaseActivity {

    @BindView(R.id.tv_msg_center)
    TextView tvMsgCenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_template_library_num)
    TextView tvTemplateLibraryNum;
    @BindView(R.id.rl_template_library)
    RelativeLayout rlTemplateLibrary;
    @BindView(R.id.tv_drafts_num)
    TextView tvDraftsNum;
    @BindView(R.id.rl_drafts)
    RelativeLayout rlDrafts;
    @BindView(R.id.tv_waiting_send_num)
    TextView tvWaitingSendNum;
    @BindView(R.id.rl_waiting_send)
    RelativeLayout rlWaitingSend;
    @BindView(R.id.tv_already_sent_num)
    TextView tvAlreadySentNum;
    @BindView(R.id.rl_already_sent)
    RelativeLayout rlAlreadySent;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The list order is the page order. onActivityResult casts entries by index, so moving an
     * entry breaks those casts.
     */
    public List<Fragment> fragmentList;

    public final static int WAITING_SEND_DETAIL_CODE = 2;
    public final static int DRAFT_CODE = 3;
    public final static int ALREADY_SENT_DETAIL_CODE = 4;

    /**
     * 创建界面
     */
    public final static int CREATE_CODE = 1;
    /**
     * This is the result extra key read after the create screen returns. Its value ("01", "02" or
     * "03") chooses which page to show and refresh.
     */
    public final static String CREATE_TYPE = "create_type";
    public final static String CREATE_DRAFT = "01";
    public final static String CREATE_WAITING_SEND = "02";
    public final static String CREATE_ALREADY_SENT = "03";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_notification);
        // Binding must come before initView and initViewPager, because both use bound fields such
        // as tvTitle and viewPager.
        unbinder = ButterKnife.bind(this);
        initView();
        initFragments();
        initViewPager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for CREATE_CODE is handled. For example, a type of "02" selects
        // page 3 and refreshes the WaitingSendFragment at index 3. Any other type value matches no
        // case, and nothing happens.
        if (resultCode == Activity.RESULT_OK && requestCode == CREATE_CODE) {
            String type = data.getStringExtra(CREATE_TYPE);
            switch (type) {
                case CREATE_DRAFT:
                    viewPager.setCurrentItem(2);
                    ((DraftsFragment) fragmentList.get(2)).refreshDrafts();
                    break;
                case CREATE_WAITING_SEND:
                    viewPager.setCurrentItem(3);
                    ((WaitingSendFragment) fragmentList.get(3)).refreshWaitingSend();
                    break;
                case CREATE_ALREADY_SENT:
                    viewPager.setCurrentItem(0);
                    ((AlreadySentFragment) fragmentList.get(0)).refreshAlready();
                    break;
            }
        }
    }

    /**
     * Builds the four pages in page order, then swaps in any fragment the manager already holds
     * under the pager's tag for that position.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new AlreadySentFragment());
        fragmentList.add(new TemplateLibraryFragment());
        fragmentList.add(new DraftsFragment());
        fragmentList.add(new WaitingSendFragment());
        // After recreation the pager reattaches the fragments the manager restored, so use those.
        for (int i = 0; i < fragmentList.size(); i++) {
            // The tag is built as "android:switcher:" + view id + ":" + position.
            // FragmentPagerAdapter uses this default naming, so this lookup finds the instance the
            // pager would reattach.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
            if (restored != null) {
                fragmentList.set(i, restored);
            }
        }
    }

    private void initView() {
        tvTitle.setText("通知提醒");
    }

    private void initViewPager() {
        // The limit equals the page count (4), so every page stays created while the user swipes
        // instead of being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // getItem hands back the instances in fragmentList. FragmentPagerAdapter calls it only
        // when it finds no fragment under that position's tag.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }
        });
        // Only page selection matters here. Swipes and header clicks both end in onPageSelected,
        // which updates the headers.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setOnPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager fires onPageSelected only when the item changes. Selecting 0 on a new pager
        // fires nothing, so the headers are set directly on the next line.
        viewPager.setCurrentItem(0);
        setOnPageSelected(0);
    }

    /**
     * Marks exactly one header as selected for indices 0 to 3; any other index selects none. It
     * also closes any popup shown through PopUtils, so the popup does not stay over a different
     * page.
     */
    private void setOnPageSelected(int i) {
        rlTemplateLibrary.setSelected(i == 1);
        rlDrafts.setSelected(i == 2);
        rlWaitingSend.setSelected(i == 3);
        rlAlreadySent.setSelected(i == 0);
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * One handler serves all seven views. Header clicks only move the pager, and the header
     * highlight then follows through onPageSelected.
     */
    @OnClick({R.id.iv_finish, R.id.tv_msg_center, R.id.rl_template_library, R.id.rl_drafts, R.id.rl_waiting_send, R.id.rl_already_sent, R.id.tv_create_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_msg_center:
                //短信中心
                Intent intent = new Intent(this, SmsCenterActivity.class);
                // FLAG_ACTIVITY_NO_USER_ACTION stops the platform from calling onUserLeaveHint on
                // this activity when the SMS center opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            case R.id.rl_template_library:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_drafts:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_waiting_send:
                viewPager.setCurrentItem(3);
                break;
            case R.id.rl_already_sent:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_create_notification:
                //新建通知
                startActivityForResult(new Intent(this, CreateNotificationActivity.class), CREATE_CODE);
                break;
        }
    }

    /**
     * The count is shown as a plain decimal string with no formatting or capping.
     */
    public void setTemplateLibraryNum(int num) {
        tvTemplateLibraryNum.setText(String.valueOf(num));
    }

    public void setDraftsNum(int num) {
        tvDraftsNum.setText(String.valueOf(num));
    }

    public void setWaitingSendNum(int num) {
        tvWaitingSendNum.setText(String.valueOf(num));
    }

    public void setAlreadySentNum(int num) {
        tvAlreadySentNum.setText(String.valueOf(num));
    }

    /**
     * The page index follows the fixed mapping above; for example, 2 shows drafts.
     */
    public void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    /**
     * The screen is finished first, then four tags are cancelled. Each tag is a request name plus
     * the user's cache key suffix, for example "appFindNoticeDrafts" + suffix. The tags must match
     * the ones used when those requests were registered.
     */
    @Override
    public void finish() {
        super.finish();
        RxApiManager.get().cancel("appFindNoticeTemplate" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindNoticeDrafts" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindNoticeRecords1" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindNoticeRecords" + UserRepository.getInstance().getCacheKeySuffix());
    }
}
