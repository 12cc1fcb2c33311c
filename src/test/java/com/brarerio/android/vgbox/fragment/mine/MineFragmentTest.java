/*
 * Opens MainPageActivity on the mine tab and checks it in three ways. The first logs in through
 * LoggedInUser with scripted counts and checks names, counts, the pager page and the settings
 * entry. The second goes from the tab to EditselfActivity and on to LocationSelectActivity, picks
 * a district and feeds the picker's result back. The third signs in a parent with three children
 * and checks that their avatars show uncut inside the logo frame. Started activities are built by
 * hand from the intents Robolectric records, and place checks a picker row's name before it is
 * tapped.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.mine.editself.EditselfActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.activity.mine.settings.SettingsActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab of the main page for a logged-in student: its name, counts and the settings entry; a parent's children. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Looks the id up in the whole window, so the first view with that id wins.
     */
    private static String text(MainPageActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheUserAndItsCountsAndOpensSettings() throws Exception {
        // messageboardSumcnt 7 and visitorsumcount 12 should reach txt_msg_count and
        // txt_visitor_count, and the next answer's totalSize 3 reaches tv_shield_count.
        backend.answer("appMineRedCnt", "{\"status\":\"0\",\"mineRedCnt\":{\"messageboardSumcnt\":7,\"visitorsumcount\":12}}");
        backend.answer("appFindUserUnlikeCount", "{\"status\":\"0\",\"data\":{\"totalSize\":3}}");
        // LoggedInUser.logIn prepares a signed-in user and returns the intent to start with; its
        // requests are expected to carry auth-1.
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, LoggedInUser.logIn(backend)).setup().get();

        TestScreens.click(main.findViewById(R.id.rl_tab5));
        shadowOf(Looper.getMainLooper()).idle();
        // The fifth tab is pager item 4, counting from 0.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        // The two counts come from separate requests, so the wait holds until both have arrived.
        AppBackend.waitFor(() -> text(main, R.id.tv_shield_count).equals("3")
                && text(main, R.id.txt_visitor_count).equals("12"));

        assertEquals("auth-1", backend.fieldsOf("appMineRedCnt").get("authId"));
        assertEquals("auth-1", backend.fieldsOf("appFindUserUnlikeCount").get("authId"));
        assertEquals("演示学员", text(main, R.id.txt_nick_name));
        assertEquals("7", text(main, R.id.txt_msg_count));
        assertEquals("家长", text(main, R.id.tv_manage));

        TestScreens.click(main.findViewById(R.id.rl_settings));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // Building the started SettingsActivity checks that it can be set up from that intent
        // without throwing.
        Robolectric.buildActivity(SettingsActivity.class, next).setup();
    }

    @Test
    public void ownInfoFromTheMineTabShowsTheStoredDistrictByItsNamesAndPicksOneInAnotherProvince() throws Exception {
        Intent loggedIn = LoggedInUser.logIn(backend);
        // Gives the user the district code 510104 before the screen is built; the edit screen must
        // show it as province, city and district names joined by dashes.
        UserRepository.getInstance().getUserBean().setUserzone(
                new Gson().fromJson("{\"district\":\"510104\",\"usermsgflag\":\"01\"}", User.UserzoneBean.class));
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, loggedIn).setup().get();
        TestScreens.click(main.findViewById(R.id.rl_tab5));

        TestScreens.click(main.findViewById(R.id.view_left));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EditselfActivity.class.getName(), next.getComponent().getClassName());
        EditselfActivity edit = Robolectric.buildActivity(EditselfActivity.class, next).setup().get();
        // The address is filled in after the screen opens, so its text is polled.
        AppBackend.waitFor(() -> ((TextView) edit.findViewById(R.id.tv_address)).getText().length() > 0);
        assertEquals("四川省-成都市-锦江区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());

        TestScreens.click(edit.findViewById(R.id.layout_address));
        // The intent is kept so that the picker's result can be routed back to this same request
        // below.
        Intent pick = shadowOf(edit).getNextStartedActivity();
        LocationSelectActivity picker = Robolectric.buildActivity(LocationSelectActivity.class, pick).setup().get();
        RecyclerView provinces = picker.findViewById(R.id.rv_province);
        // The province list is ready once it holds all 31 entries; 浙江省 sits at position 10.
        AppBackend.waitFor(() -> provinces.getAdapter().getItemCount() == 31);
        TestScreens.click(place(provinces, 10, "浙江省"));
        RecyclerView cities = picker.findViewById(R.id.rv_city);
        AppBackend.waitFor(cities::isShown);
        TestScreens.click(place(cities, 0, "杭州市"));
        RecyclerView districts = picker.findViewById(R.id.rv_area);
        AppBackend.waitFor(districts::isShown);
        // Picking the district at position 2 should end the picker and return its code: 浙江省, 杭州市
        // and 西湖区 give 330106.
        TestScreens.click(place(districts, 2, "西湖区"));

        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("330106", picked.getStringExtra(LocationSelectActivity.RESULT_CODE));
        // Hands the picker's result code and intent to the edit screen as its activity result,
        // which redraws the address text.
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), picked);
        assertEquals("浙江省-杭州市-西湖区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aParentsThreeChildrenShowWholeInTheLogoFrame() throws Exception {
        String children = "[{\"uid\":\"s1\",\"name\":\"小明\",\"picurl\":\"http://img/s1.jpg\"},"
                + "{\"uid\":\"s2\",\"name\":\"小红\",\"picurl\":\"http://img/s2.jpg\"},"
                + "{\"uid\":\"s3\",\"name\":\"小刚\",\"picurl\":\"http://img/s3.jpg\"}]";
        // The guanlian label and the three children give tv_comment the text 关联学员：3.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\",\"guanlian\":\"关联学员\","
                + "\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"王家长\"},"
                + "\"familyListBean\":{\"familyStdList\":" + children + "}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("exempt/appNewFindNetworkMall", "{\"status\":\"0\",\"data\":[]}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)).setup().get();
        TestScreens.click(main.findViewById(R.id.rl_tab5));
        View mine = main.findViewById(R.id.fl_mine);
        assertEquals("关联学员：3", ((TextView) mine.findViewById(R.id.tv_comment)).getText().toString());

        // Lays the window out, so sizes and visible rectangles are real.
        AppBackend.frame(main.getWindow().getDecorView());
        Rect frame = new Rect();
        // getGlobalVisibleRect returns false when no part is visible and otherwise fills frame
        // with the visible part.
        assertTrue(mine.findViewById(R.id.fl_logo_layout).getGlobalVisibleRect(frame));
        for (int id : new int[]{R.id.img_1, R.id.img_2, R.id.img_3}) {
            // Each avatar is looked up inside normal_four_img within the mine tab.
            View avatar = mine.findViewById(R.id.normal_four_img).findViewById(id);
            Rect shown = new Rect();
            assertTrue(avatar.isShown() && avatar.getGlobalVisibleRect(shown));
            // the whole avatar, not cut by the frame or the window
            assertEquals(avatar.getWidth(), shown.width());
            assertEquals(avatar.getHeight(), shown.height());
            assertTrue(frame.contains(shown));
        }
    }

    /** A row of the region picker's list, brought onto the screen, holding the name. */
    private static View place(RecyclerView list, int position, String name) {
        View row = AppBackend.row(list, position);
        // Checking the name first makes a wrong position fail here with the row's real text,
        // instead of tapping the wrong place.
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        return row;
    }
}
