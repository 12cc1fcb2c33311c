/*
 * Opens the nearby-share detail screen the way the list does, through
 * NearbyShareDetailActivity.start and the Intent it fires, then checks the rows that
 * InfoDetailRows reads off the screen. The comment-list reply is registered before the screen is
 * built, because the screen asks for comments as it starts. The second test swaps in a new reply
 * between pages. This shows what an empty later page does to the rows already on the screen.
 */
package com.brarerio.android.vgbox.presentation.community.detail;

import android.app.Activity;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.activity.info_detail.InfoDetailRows;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A nearby share opened from the community list shows its text and its comments on the phone screen. */
@RunWith(RobolectricTestRunner.class)
public class NearbyShareDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Runs before each test: a signed-in student, and InfoDetailRows.startPicasso called before
     * any screen loads row images.
     */
    @Before
    public void signIn() {
        TestScreens.signInStudent();
        InfoDetailRows.startPicasso();
    }

    @Test
    public void showsTheSharesTextAndItsComments() throws Exception {
        backend.answer("appFindShareCommentList", InfoDetailRows.ONE_COMMENT);
        // Gson builds the share bean straight from JSON, so only the fields given here are set on
        // it.
        ShareListBean.DataBean share = new Gson().fromJson("{\"sid\":\"s7\",\"nid\":\"n7\",\"uname\":\"小明妈妈\","
                + "\"oname\":\"演示机构\",\"orgid\":\"o1\",\"title\":\"周末去写生\",\"summary\":\"公园里的樱花开了\"}",
                ShareListBean.DataBean.class);
        // A bare Activity is the caller; its shadow records the Intent that start fires, which
        // then builds the detail screen.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NearbyShareDetailActivity.start(list, share);
        NearbyShareDetailActivity screen = Robolectric.buildActivity(NearbyShareDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // Three rows once the comment has arrived: row 0 holds the share's title and summary, and
        // row 1 the comment.
        AppBackend.waitFor(() -> InfoDetailRows.rows(screen) == 3);
        assertEquals("s7", backend.fieldsOf("appFindShareCommentList").get("sid"));
        assertTrue(InfoDetailRows.texts(screen, 0).contains("周末去写生"));
        assertTrue(InfoDetailRows.texts(screen, 0).contains("公园里的樱花开了"));
        assertTrue(InfoDetailRows.texts(screen, 1).contains("孩子很喜欢这节课"));
    }

    @Test
    public void keepsTheCommentsWhenTheNextPageComesBackEmpty() throws Exception {
        StringBuilder comments = new StringBuilder();
        // Builds ten comments, c1 to c10; only i > 1 prefixes a comma, so the array gets no
        // leading comma.
        for (int i = 1; i <= 10; i++) {
            comments.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"fuid\":\"p1\",\"uname\":\"小明妈妈\",")
                    .append("\"content\":\"第").append(i).append("条评论\",\"createtime\":\"2024-03-01 10:00:00\",")
                    .append("\"replycount\":\"0\",\"replyList\":[]}");
        }
        // totalPages 2 tells the screen there is a second page to ask for, while this first page
        // fills all ten slots of pageSize.
        backend.answer("appFindShareCommentList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"commentcnt\":10,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":2,\"totalRows\":11},\"data\":[" + comments + "]}");
        ShareListBean.DataBean share = new Gson().fromJson("{\"sid\":\"s7\",\"nid\":\"n7\",\"uname\":\"小明妈妈\","
                + "\"oname\":\"演示机构\",\"orgid\":\"o1\",\"title\":\"周末去写生\",\"summary\":\"公园里的樱花开了\"}",
                ShareListBean.DataBean.class);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NearbyShareDetailActivity.start(list, share);
        NearbyShareDetailActivity screen = Robolectric.buildActivity(NearbyShareDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // 12 rows: the ten comments plus the share's row and one more, the last being row 11.
        AppBackend.waitFor(() -> InfoDetailRows.rows(screen) == 12);
        // the comment deleted meanwhile leaves the second page empty
        backend.answer("appFindShareCommentList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"commentcnt\":10,"
                + "\"pager\":{\"currentPage\":2,\"pageSize\":10,\"totalPages\":2,\"totalRows\":10},\"data\":[]}");

        // scrolling to the end loads the next page
        InfoDetailRows.texts(screen, 11);
        // The second request must carry pageNo 2.
        AppBackend.waitFor(() -> "2".equals(backend.fieldsOf("appFindShareCommentList").get("pageNo")));
        // Stops waiting as soon as the row count changes or row 11 shows the end-of-list text, so
        // the assertions below check whichever happened.
        AppBackend.waitFor(() -> InfoDetailRows.rows(screen) != 12 || InfoDetailRows.texts(screen, 11).contains("没有更多评论"));

        // Still 12 rows with the first comment at row 1: the empty page removed nothing already
        // shown.
        assertEquals(12, InfoDetailRows.rows(screen));
        assertTrue(InfoDetailRows.texts(screen, 1).contains("第1条评论"));
    }
}
