/*
 * Loads a template campaign's detail page from a canned appNewsDetails answer, opened with the
 * same intent the home page's news list uses, and checks what it shows. One test follows the
 * sign-up row to the extras given to the signed-user screen. The other two run on a 360 by 640 dp
 * screen and check the layout. A 1600 by 1200 cover must leave the price and deadline visible, and
 * each sign-up row must show its name and phone on one uncut line right of the avatar.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A template campaign, opened as the home page's news list opens one, and its sign-up list entry. */
@RunWith(RobolectricTestRunner.class)
public class NewCampaignTemplateDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    /**
     * Holds the cover image file, which is removed after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheCampaignAndOpensItsSignUps() throws Exception {
        signIn();
        // Four copies of one person, to match activitynum 4.
        String person = "{\"name\":\"李小明\",\"phone\":\"13800001111\"}";
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n42\",\"orgid\":\"o1\","
                + "\"title\":\"暑期美术体验课\",\"activityflg\":\"01\",\"evacnt\":2,\"newsOutline\":{\"studentnum\":4},"
                + "\"registrationInfo\":{\"activitynum\":4,\"registrationResume\":["
                + person + "," + person + "," + person + "," + person + "]}}}");

        NewCampaignTemplateDetailActivity activity = open();

        // The request carried the arg_nid extra as nid.
        assertEquals("n42", backend.fieldsOf("appNewsDetails").get("nid"));
        final TextView title = activity.findViewById(R.id.tv_title);
        // The title appears only once the answer is applied, so the count is read after it.
        AppBackend.waitFor(() -> "暑期美术体验课".equals(title.getText().toString()));
        // Both activitynum and studentnum are 4 here, and the page shows 4人已报名.
        assertEquals("4人已报名", ((TextView) activity.findViewById(R.id.tv_sign_up_count)).getText().toString());

        TestScreens.click(activity.findViewById(R.id.rl_signed_user));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignedUserActivity.class.getName(), next.getComponent().getClassName());
        // arg_activity_num carries the 4; the 0 is only the default when the extra is absent.
        assertEquals(4, next.getIntExtra("arg_activity_num", 0));
        assertEquals("n42", next.getStringExtra("arg_nid"));
        assertEquals("o1", next.getStringExtra("arg_org_id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLargeCoverLeavesThePriceAndDeadlineOnTheScreen() throws Exception {
        signIn();
        File cover = folder.newFile("cover.png");
        // An all-black 1600 by 1200 PNG is written to the temporary file and served as a file URI.
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", cover);
        // bascisettings is a string of JSON. The money 99 and the date in it are what the price
        // and deadline fields must show.
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n42\",\"orgid\":\"o1\","
                + "\"title\":\"暑期美术体验课\",\"activityflg\":\"01\",\"newsOutline\":{\"studentnum\":4},"
                + "\"background\":\"" + Uri.fromFile(cover) + "\","
                + "\"bascisettings\":\"{\\\"money\\\":99,\\\"date\\\":\\\"2026-08-31\\\"}\"}}");

        NewCampaignTemplateDetailActivity activity = open();
        View header = activity.findViewById(R.id.fl_background);
        // the cover replaces the layout's own background once loaded
        AppBackend.waitFor(() -> ((BitmapDrawable) header.getBackground()).getBitmap().getWidth() == 1600);
        // Runs a frame so sizes and positions reflect the loaded cover before visibility is
        // checked.
        AppBackend.frame(activity.getWindow().getDecorView());

        TextView price = activity.findViewById(R.id.tv_benefit_price);
        TextView deadline = activity.findViewById(R.id.tv_effective_time);
        assertEquals("99", price.getText().toString());
        assertEquals("2026-08-31", deadline.getText().toString());
        // getGlobalVisibleRect returns false when no part of the view is visible in the window, as
        // for a view pushed below the 640 dp screen.
        assertTrue("the price is below the screen", price.getGlobalVisibleRect(new Rect()));
        assertTrue("the deadline is below the screen", deadline.getGlobalVisibleRect(new Rect()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachSignUpShowsItsNameAndPhoneWhole() throws Exception {
        signIn();
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n42\",\"orgid\":\"o1\","
                + "\"title\":\"暑期美术体验课\",\"activityflg\":\"01\",\"newsOutline\":{\"studentnum\":4},"
                + "\"registrationInfo\":{\"activitynum\":2,\"registrationResume\":["
                + "{\"name\":\"房小雨\",\"phone\":\"13600001234\"},{\"name\":\"李小明\",\"phone\":\"13800001111\"}]}}}");

        NewCampaignTemplateDetailActivity activity = open();
        final TextView title = activity.findViewById(R.id.tv_title);
        AppBackend.waitFor(() -> "暑期美术体验课".equals(title.getText().toString()));
        RecyclerView signUps = (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.vf_signed_user)).getChildAt(0)).getChildAt(0);
        String[][] people = {{"房小雨", "13600001234"}, {"李小明", "13800001111"}};
        for (int i = 0; i < 2; i++) {
            View row = AppBackend.row(signUps, i);
            assertShownWhole(people[i][0], row.findViewById(R.id.tv_name), row);
            assertShownWhole(people[i][1], row.findViewById(R.id.tv_contact_phone), row);
        }
    }

    private static void assertShownWhole(String words, TextView text, View row) {
        assertEquals(words, text.getText().toString());
        assertEquals(words + " is cut into lines", 1, text.getLineCount());
        assertTrue(words + " is cut", text.getWidth() >= text.getPaint().measureText(words) && text.getLayout().getEllipsisCount(0) == 0);
        // beside the head, not in a column as narrow as the head above it
        View head = row.findViewById(R.id.iv_avatar);
        // The text's window x must be at or past the avatar's right edge: with the avatar at x 16
        // and 40 wide, the text must start at 56 or more.
        int[] at = new int[2];
        int[] headAt = new int[2];
        text.getLocationInWindow(at);
        head.getLocationInWindow(headAt);
        assertTrue(words + " lies under the head", at[0] >= headAt[0] + head.getWidth());
    }

    private static void signIn() {
        // A minimal user with uid, role and one organisation o1, and no login name.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
    }

    /** The campaign n42, opened as the home page's news list opens one. */
    private static NewCampaignTemplateDetailActivity open() {
        // Position and grouping 0 with nid n42; the nid is what the detail request sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCampaignTemplateDetailActivity.class)
                .putExtra("arg_normal_news_position", 0)
                .putExtra("arg_grouping_num", 0)
                .putExtra("arg_nid", "n42")
                .putExtra("arg_org_name", "彩虹画室");
        return Robolectric.buildActivity(NewCampaignTemplateDetailActivity.class, intent).setup().get();
    }
}
