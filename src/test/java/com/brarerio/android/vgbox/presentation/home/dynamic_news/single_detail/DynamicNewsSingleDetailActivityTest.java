/*
 * Checks the news detail screen under Robolectric against the scripted backend, signed in and with
 * image loading started before each test. One test launches the screen with nid and sid extras and
 * waits until the picture, text and comment rows have filled. It then checks the ids that were
 * sent and the texts that are shown. The other test serves two pictures, where only the second has
 * a video, and checks that the banner marks only that page.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news.single_detail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.info_detail.InfoDetailRows;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A news item's page shows its pictures, its text and its comments on the phone screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicNewsSingleDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void signIn() {
        TestScreens.signInOrgCreator();
        InfoDetailRows.startPicasso();
    }

    @Test
    public void showsTheNewsTextAndItsComments() throws Exception {
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"dataBean\":{"
                + "\"nid\":\"n1\",\"nickname\":\"王校长\",\"orgid\":\"o1\",\"title\":\"春季招生开始了\","
                + "\"summary\":\"欢迎新同学报名\",\"contentpicurl\":\"http://img.example/n1.jpg,http://img.example/n2.jpg\"}}");
        backend.answer("appFindShareCommentList", InfoDetailRows.ONE_COMMENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicNewsSingleDetailActivity.class);
        intent.putExtra("nid", "n1");
        // The sid extra must reach the comment-list call as its sid.
        intent.putExtra("sid", "s1");
        DynamicNewsSingleDetailActivity screen = Robolectric.buildActivity(DynamicNewsSingleDetailActivity.class, intent)
                .setup().get();

        // Replies arrive off the main thread, so the texts are read only once three rows exist and
        // the first one holds the summary.
        AppBackend.waitFor(() -> InfoDetailRows.rows(screen) == 3 && InfoDetailRows.texts(screen, 0).contains("欢迎新同学报名"));
        assertEquals("n1", backend.fieldsOf("appNewsDetails").get("nid"));
        assertEquals("s1", backend.fieldsOf("appFindShareCommentList").get("sid"));
        assertTrue(InfoDetailRows.texts(screen, 0).contains("春季招生开始了"));
        assertTrue(InfoDetailRows.texts(screen, 1).contains("孩子很喜欢这节课"));
    }

    @Test
    public void showsThePlayMarkOverTheVideoOnly() throws Exception {
        // a plain picture, then a video's picture
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"dataBean\":{"
                + "\"nid\":\"n1\",\"nickname\":\"王校长\",\"orgid\":\"o1\",\"title\":\"春季招生开始了\","
                + "\"contentpicurl\":\"http://img.example/n1.jpg,http://img.example/v1.jpg\","
                + "\"contentvideo\":\"[\\\"\\\",\\\"http://video.example/v1.mp4\\\"]\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicNewsSingleDetailActivity.class);
        intent.putExtra("nid", "n1");
        DynamicNewsSingleDetailActivity screen = Robolectric.buildActivity(DynamicNewsSingleDetailActivity.class, intent)
                .setup().get();

        // The banner's first child is taken to be its ViewPager.
        ViewPager pages = (ViewPager) ((ViewGroup) screen.findViewById(R.id.mzbanner_info_detail)).getChildAt(0);
        // Both pages must be created before their covers can be compared.
        AppBackend.waitFor(() -> pages.getChildCount() == 2);
        AppBackend.layOut(pages);
        List<View> byPlace = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            byPlace.add(pages.getChildAt(i));
        }
        // Sorted by left edge, because child order need not follow page order.
        byPlace.sort(Comparator.comparingInt(View::getLeft));
        assertEquals(View.GONE, byPlace.get(0).findViewById(R.id.rl_cover).getVisibility());
        assertEquals(View.VISIBLE, byPlace.get(1).findViewById(R.id.rl_cover).getVisibility());
    }
}
