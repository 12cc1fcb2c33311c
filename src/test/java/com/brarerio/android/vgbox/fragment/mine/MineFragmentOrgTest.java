/*
 * Builds MainPageActivity for an org user set straight into UserRepository, opens the mine tab
 * with rl_tab5 and checks it against scripted answers. The first test checks the blocked count
 * from appFindUserUnlikeCount and the not-yet-open message entry. It also checks that a name saved
 * on EditselfActivity through appUserUpdate appears on the tab. The second writes six PNG logos of
 * distinct widths to a temporary folder and lists them as the user's orgs. It then checks which
 * logo lands in the last slot and how wide the logo strip is laid out.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.mine.editself.EditselfActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab of an org identity: the blocked count, a name edited from it shown on return, and the orgs' logos. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentOrgTest {

    @Rule public AppBackend backend = new AppBackend();
    /**
     * Holds the logo files; JUnit deletes the folder after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** A text of the mine tab (the home tab has views of the same ids). */
    private static String text(MainPageActivity main, int id) {
        return ((TextView) main.findViewById(R.id.fl_mine).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBlockedCountAndTheNameEditedFromIt() throws Exception {
        // orgmap's oname 演示机构 is what tv_org_name must read, and uname 王校长 the nick name.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13900000000\",\"user\":{\"uid\":\"u1\",\"orgid\":\"o1\","
                + "\"roleid\":\"05\",\"ridchildren\":\"09\",\"uname\":\"王校长\",\"sex\":\"01\",\"picurl\":\"http://img/me.jpg\",\"picsurl\":\"http://img/me_s.jpg\",\"email\":\"\",\"ustatus\":\"00\"},"
                + "\"userzone\":{\"usermsgflag\":\"01\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Empty status 0 answers for the drafts count and the mall list, so requests the page
        // sends there get no data.
        backend.answer("appGetDraftsCnt", "{\"status\":\"0\",\"draftsCnt\":[]}");
        backend.answer("exempt/appNewFindNetworkMall", "{\"status\":\"0\",\"data\":[]}");
        // totalSize 4 is what tv_shield_count must read.
        backend.answer("appFindUserUnlikeCount", "{\"status\":\"0\",\"data\":{\"totalSize\":4}}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)).setup().get();

        TestScreens.click(main.findViewById(R.id.rl_tab5));
        // The count arrives after a request, so it is polled.
        AppBackend.waitFor(() -> text(main, R.id.tv_shield_count).equals("4"));
        assertEquals("auth-1", backend.fieldsOf("appFindUserUnlikeCount").get("authId"));
        assertEquals("王校长", text(main, R.id.tv_nick_name));
        assertEquals("演示机构", text(main, R.id.tv_org_name));

        TestScreens.click(main.findViewById(R.id.fl_mine).findViewById(R.id.rl_msg));
        assertEquals("此功能尚未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        // A null next intent shows the message entry started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        TestScreens.click(main.findViewById(R.id.fl_mine).findViewById(R.id.view_left));
        // EditselfActivity is built by hand from the intent the tab started, since Robolectric
        // only records started activities.
        EditselfActivity edit = Robolectric.buildActivity(EditselfActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText("王老师");
        TestScreens.click(edit.findViewById(R.id.tv_save));
        assertEquals("王老师", backend.fieldsOf("appUserUpdate").get("uname"));
        // The edit screen finishes once the save has been answered.
        AppBackend.waitFor(edit::isFinishing);
        // The main activity is not resumed again in this test, so the new name must reach the tab
        // without a resume pass.
        assertEquals("王老师", text(main, R.id.tv_nick_name));
    }

    @Test
    public void sixOrgsShowFiveLogosTheCurrentOrgLast() throws Exception {
        // each org's logo is a picture of its own width: o1 10 px wide ... o6 60 px
        StringBuilder orgs = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            File logo = folder.newFile("o" + i + ".png");
            // Logo i is 10·i px wide and 10 px high, so a bitmap's width tells its org: o2's logo
            // is 20 px wide.
            ImageIO.write(new BufferedImage(10 * i, 10, BufferedImage.TYPE_INT_RGB), "png", logo);
            orgs.append(i > 1 ? "," : "").append("{\"orgid\":\"o").append(i).append("\",\"rid\":\"r").append(i)
                    .append("\",\"logosurl\":\"file://").append(logo.getPath()).append("\"}");
        }
        // The current org is o2, second of the six.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13900000000\",\"user\":{\"uid\":\"u1\",\"orgid\":\"o2\","
                + "\"roleid\":\"05\",\"ridchildren\":\"09\",\"uname\":\"王校长\"},\"orgmap\":{\"orgid\":\"o2\",\"oname\":\"演示机构\"},"
                + "\"orguserroleKey\":[" + orgs + "]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("exempt/appNewFindNetworkMall", "{\"status\":\"0\",\"data\":[]}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)).setup().get();
        TestScreens.click(main.findViewById(R.id.rl_tab5));

        View logos = main.findViewById(R.id.fl_mine).findViewById(R.id.iv_org_logos);
        ImageView last = logos.findViewById(R.id.img_5);
        // Logos decode off the main flow; the wait holds until the last slot has a bitmap.
        AppBackend.waitFor(() -> last.getDrawable() instanceof BitmapDrawable);
        // Six orgs get only five slots, img_1 to img_5; a width of 20 shows that the last slot
        // holds the current org o2's logo.
        assertEquals(20, ((BitmapDrawable) last.getDrawable()).getBitmap().getWidth());
        // five logos 40 dp wide, each over the one before by 20 dp
        AppBackend.frame(main.getWindow().getDecorView());
        float density = main.getResources().getDisplayMetrics().density;
        // Five 40 dp logos, each overlapping the one before by 20 dp, span 40 + 4 × 20 = 120 dp,
        // turned into px with the display density and rounded.
        assertEquals(Math.round(120 * density), main.findViewById(R.id.fl_mine).findViewById(R.id.fl_logo_layout).getWidth());
    }
}
