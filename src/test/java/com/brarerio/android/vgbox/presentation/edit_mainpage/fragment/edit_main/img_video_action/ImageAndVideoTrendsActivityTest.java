/*
 * Robolectric tests for the org dynamics list that the main-page editor opens. The private open
 * helper signs in as the org creator, serves the given dynamics from appGetNewsList, starts the
 * activity and waits until the adapter holds the expected number of rows. Each test then works on
 * those rows. The tests cover the like count and its link to the likers list, picture and video
 * summaries, paging after an empty refresh, the close entry of a campaign's more menu, and a
 * sixteen-picture pager.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.img_video_action;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.dynamics.praise.PraiseListActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The org's dynamics, as the main-page editor's 图文动态 entry lists them. */
@RunWith(RobolectricTestRunner.class)
public class ImageAndVideoTrendsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aDynamicsLikeCountShowsAndOpensWhoLikedIt() throws Exception {
        // pracnt is 3 in the stub, which the like label should render as 3个赞.
        ImageAndVideoTrendsActivity activity = open("{\"nid\":\"n7\",\"showtype\":\"03\",\"activityflg\":\"04\",\"title\":\"今天的水彩课\","
                + "\"nickname\":\"王校长\",\"oname\":\"演示机构\",\"orgid\":\"o1\",\"publishtime\":\"2024-03-01 10:00:00\",\"pracnt\":3,\"evacnt\":1}", 1);
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        TextView praise = AppBackend.row(list, 0).findViewById(R.id.tv_praise_number);
        assertEquals("3个赞", praise.getText().toString());
        TestScreens.click(praise);

        // The click only records the Intent. The test checks the Intent's target class and that
        // the dynamic's nid travels as arg_nid.
        Intent likes = shadowOf(activity).getNextStartedActivity();
        assertEquals(PraiseListActivity.class.getName(), likes.getComponent().getClassName());
        assertEquals("n7", likes.getStringExtra("arg_nid"));
    }

    @Test
    public void aPictureAndAVideoDynamicShowTheirSummaries() throws Exception {
        // Both dynamics have pictures, but n2 also has a contentvideo given as a JSON array inside
        // a string. One row therefore takes the picture path and the other the video path.
        ImageAndVideoTrendsActivity activity = open("{\"nid\":\"n1\",\"showtype\":\"03\",\"activityflg\":\"04\",\"title\":\"春游\","
                + "\"summary\":\"孩子们在公园写生\",\"contentpicsurl\":\"http://img.example/a.jpg\"},"
                + "{\"nid\":\"n2\",\"showtype\":\"03\",\"activityflg\":\"04\",\"title\":\"合唱\",\"summary\":\"期末合唱排练\","
                + "\"contentpicsurl\":\"http://img.example/v.jpg\",\"contentvideo\":\"[\\\"http://video.example/v.mp4\\\"]\"}", 2);
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        for (int i = 0; i < 2; i++) {
            TextView summary = AppBackend.row(list, i).findViewById(R.id.tv_content);
            // Pending main-looper work is run after the row is fetched, so text set by posted work
            // is in place before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Index 0 is the picture dynamic and index 1 the video one, following the order in the
            // stub.
            assertEquals(i == 0 ? "孩子们在公园写生" : "期末合唱排练", summary.getText().toString());
        }
    }

    @Test
    public void aPullUpAfterARefreshThatFoundNothingAsksNoMore() throws Exception {
        ImageAndVideoTrendsActivity activity = open("{\"nid\":\"n1\",\"showtype\":\"03\",\"activityflg\":\"04\",\"title\":\"春游\"}", 1);
        View refresh = activity.findViewById(R.id.srl);
        View noData = activity.findViewById(R.id.ll_no_data);
        // This replaces the page served by open with an empty one (totalRows 0), so the coming
        // refresh finds nothing.
        backend.answer("appGetNewsList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":0,\"totalRows\":0},\"data\":[]}");
        // Pulling down and letting go triggers a refresh. The test then waits for the empty view
        // rather than a fixed time.
        TestScreens.pullDown(refresh);
        TestScreens.letGo(refresh);
        AppBackend.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        // The request count after the empty refresh is the baseline that the pull-up is measured
        // against.
        int asked = backend.server.requests().size();

        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
        // Any load-more gets one second of main-looper time to send its request before the count
        // is taken again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Equal counts mean the pull-up sent nothing. The message is shown only when the counts
        // differ.
        assertEquals("a page 2 was asked", asked, backend.server.requests().size());
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertTrue(TestScreens.texts(noData).contains("暂无动态赶快发布吧~"));
    }

    @Test
    public void closingACampaignWithSignUpsAsksToCloseIt() throws Exception {
        // activityflg 01 with activitynum 3 serves a campaign that already has sign-ups, the case
        // this test expects to ask for confirmation.
        ImageAndVideoTrendsActivity activity = open("{\"nid\":\"n5\",\"showtype\":\"03\",\"activityflg\":\"01\",\"title\":\"春季画展\","
                + "\"orgid\":\"o1\",\"createuid\":\"u1\",\"activitynum\":3,\"groupingnum\":0}", 1);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TestScreens.click(AppBackend.row(list, 0).findViewById(R.id.fl_more));

        // The more button opens a dialog whose ListView holds the menu entries.
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dropdialog_content);
        int close = 0;
        // The close entry is found by its text rather than a fixed index, so the test does not
        // depend on the order of the menu.
        while (!"关闭".equals(menu.getAdapter().getItem(close))) {
            close++;
        }
        TestScreens.click(AppBackend.listRow(menu, close));
        // The confirmation is a newer dialog, so getLatestDialog now returns it instead of the
        // menu.
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("关闭后该活动将不再对外展示，确认关闭？", question.getText().toString());
    }

    @Test
    public void aDynamicOfSixteenPicturesTurnsItsPagesWithoutDots() throws Exception {
        // This builds sixteen comma-separated URLs, p0 to p15, in the single-string form that
        // contentpicsurl uses.
        StringBuilder pictures = new StringBuilder("http://img.example/p0.jpg");
        for (int i = 1; i < 16; i++) {
            pictures.append(",http://img.example/p").append(i).append(".jpg");
        }
        ImageAndVideoTrendsActivity activity = open("{\"nid\":\"n1\",\"showtype\":\"03\",\"activityflg\":\"04\",\"title\":\"毕业展\","
                + "\"summary\":\"十六幅作品\",\"contentpicsurl\":\"" + pictures + "\"}", 1);
        View row = AppBackend.row(activity.<RecyclerView>findViewById(R.id.recyclerview), 0);
        // With sixteen pictures, the row's tv_position label is expected to be GONE.
        assertEquals(View.GONE, row.findViewById(R.id.tv_position).getVisibility());

        // The test takes the ViewPager as the first child of mzbv_image_list.
        ViewPager pages = (ViewPager) ((ViewGroup) row.findViewById(R.id.mzbv_image_list)).getChildAt(0);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The page turn must still hold after the main looper has run its pending work.
        assertEquals(1, pages.getCurrentItem());
    }

    /** Signs in as the org's creator and opens 图文动态 on the org's dynamics, once its list holds the rows. */
    private ImageAndVideoTrendsActivity open(String dynamics, int rows) throws Exception {
        TestScreens.signInOrgCreator();
        // totalRows is taken from rows and totalPages is 1, so the served page is reported as the
        // whole list.
        backend.answer("appGetNewsList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":" + rows + "},\"data\":[" + dynamics + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageAndVideoTrendsActivity.class)
                .putExtra("rbiid", "77").putExtra("orgid", "o1");
        ImageAndVideoTrendsActivity activity = Robolectric.buildActivity(ImageAndVideoTrendsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The helper waits for an attached adapter holding exactly rows items, so callers can
        // fetch rows straight away.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return activity;
    }
}
