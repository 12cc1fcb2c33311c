/*
 * Checks MainPageActivity in four tests. After login, its pager holds five tab fragments in a
 * fixed order, and the third tab button switches to page 2. On a 360 by 640 dp window the tab row
 * ends at the window's bottom edge. A parent whose family list holds only others' students still
 * sees the student info area. A notification intent delivered to the running page opens the chat
 * it carries. LoggedInUser supplies the login intent, except in the family test, which uses only
 * its served answers and stores its own user.
 */
package com.brarerio.android.vgbox.activity.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarerio.android.im.moudle.session.SessionActivity;
import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shop.ShopFragment;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.mine.MineFragment;
import com.brarerio.android.vgbox.im.IMConversationListFragment;
import com.brarerio.android.vgbox.presentation.community.CommunityShareFragment;
import com.brarerio.android.vgbox.presentation.home.CoordinatorLayoutFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void passwordLoginOpensTheMainPageWithItsFiveTabs() throws Exception {
        Intent next = LoggedInUser.logIn(backend);
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());

        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Each page is matched by type, not by identity, against the classes in the array, in
        // order from index 0.
        assertEquals(5, pager.getAdapter().getCount());
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        Class<?>[] tabs = {CoordinatorLayoutFragment.class, ShopFragment.class, CommunityShareFragment.class,
                IMConversationListFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            assertTrue(tabs[i].isInstance(pages.getItem(i)));
        }
        assertEquals(0, pager.getCurrentItem());

        // rl_tab3 is the third tab, so after idling the pager sits at index 2, counted from 0.
        TestScreens.click(main.findViewById(R.id.rl_tab3));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTabRowLiesAtTheBottomOfTheWindow() throws Exception {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, LoggedInUser.logIn(backend)).setup().get();
        View window = main.getWindow().getDecorView();
        // The decor view is framed so that getLocationInWindow and getHeight below return laid-out
        // values.
        AppBackend.frame(window);

        View tabs = main.findViewById(R.id.bottom_tabs);
        int[] at = new int[2];
        tabs.getLocationInWindow(at);
        // The row's top plus its height equals the window height only when the row touches the
        // bottom edge with no gap.
        assertEquals(window.getHeight(), at[1] + tabs.getHeight());
    }

    /** A parent whose family list holds only the students linked by others sees the home page. */
    @Test
    public void aFamilyListWithoutOwnStudentsOpensTheHomePage() throws Exception {
        LoggedInUser.serve(backend);
        // The family list holds only u2, a student other than the user u1. The user is set after
        // serve and before the page is built.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"authId\":\"auth-1\",\"guanlian\":\"关联学员\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"李女士\"},"
                + "\"familyListBean\":{\"stdFamilyList\":[{\"uid\":\"u2\",\"name\":\"小红\"}]}}", User.class));

        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();

        // isShown requires the view and every ancestor to be visible, so a hidden enclosing layout
        // also fails.
        assertTrue(main.findViewById(R.id.ll_stu_info).isShown());
    }

    /** Tapping a chat notification while the main page runs opens that chat. */
    @Test
    public void aNotificationTappedWhileTheMainPageRunsOpensItsChat() throws Exception {
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class,
                LoggedInUser.logIn(backend)).setup();
        MainPageActivity main = controller.get();
        // Empties the queue of started activities so that the check below can only return what the
        // new intent opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened
        }

        Intent tap = new Intent(main, MainPageActivity.class);
        // The extra carries a P2P text message for account yx_t1. controller.newIntent hands the
        // intent to the already running activity through onNewIntent.
        tap.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", MessageBuilder.createTextMessage("yx_t1", SessionTypeEnum.P2P, "你好"));
        controller.newIntent(tap);

        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for the message's session id, passed as the account extra.
        assertEquals("yx_t1", chat.getStringExtra("account"));
    }
}
