/*
 * Tests GraphicTutorialsDetailsActivity, opened with a glid extra, which requests the post through
 * appGetPostTypeCourse and its comments through appGoodLessonCommentList. One test checks how a
 * comment row shows the replies the comment carries. The other checks that share opens no sheet
 * after the post request fails. Before opening the screen, each test signs in an org creator and
 * sets up Picasso's provider.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A picture tutorial shows its comments, each with its first replies, and a bar to comment, praise, collect and share. */
@RunWith(RobolectricTestRunner.class)
public class GraphicTutorialsDetailsActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void signIn() {
        TestScreens.signInOrgCreator();
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Builds the screen with glid g1 as its only extra.
     */
    private GraphicTutorialsDetailsActivity open() {
        // As the tutorials list opens a picture tutorial.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraphicTutorialsDetailsActivity.class)
                .putExtra(GraphicTutorialsDetailsActivity.GLID, "g1");
        return Robolectric.buildActivity(GraphicTutorialsDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void aCommentWithMoreRepliesThanItCarriesShowsItsFirstReply() throws Exception {
        // The post has replyCount 1, while its one comment has replyCount 3 but carries a single
        // reply in replyList.
        backend.answer("appGetPostTypeCourse", "{\"status\":\"0\",\"postInfo\":{\"glid\":\"g1\",\"title\":\"水彩笔记\","
                + "\"picjson\":\"[]\",\"postContentJson\":\"[]\",\"orgid\":\"o1\",\"replyCount\":1}}");
        backend.answer("appGoodLessonCommentList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"list\":[{\"commentId\":\"c1\",\"userUid\":\"u2\",\"userName\":\"李同学\",\"content\":\"讲得清楚\","
                + "\"replyCount\":3,\"replyList\":[{\"commentId\":\"r1\",\"uid\":\"u3\",\"toUid\":\"u3\","
                + "\"name\":\"王老师\",\"content\":\"谢谢\"}]}]}");
        GraphicTutorialsDetailsActivity screen = open();
        final RecyclerView comments = screen.findViewById(R.id.rv_comment);
        // The wait also requires the refresh view to be hidden, so the row is read only after
        // loading has settled.
        AppBackend.waitFor(() -> comments.getAdapter().getItemCount() == 1
                && screen.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
        View row = AppBackend.row(comments, 0);
        assertEquals("讲得清楚", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_replay1)).getText().toString().contains("谢谢"));
        // With one carried reply, the second reply slot stays hidden even though the comment's
        // replyCount is 3.
        assertEquals(View.GONE, row.findViewById(R.id.tv_replay2).getVisibility());
    }

    @Test
    public void shareDoesNothingWhileTheTutorialFailedToLoad() throws Exception {
        // The post request fails with status "1".
        backend.answer("appGetPostTypeCourse", "{\"status\":\"1\",\"errmsg\":\"教程不存在\"}");
        GraphicTutorialsDetailsActivity screen = open();
        // The fields of both requests are read and dropped; only that the requests were made
        // matters here.
        backend.fieldsOf("appGetPostTypeCourse");
        backend.fieldsOf("appGoodLessonCommentList");
        // Idling the main looper runs pending callbacks from the replies before the share bar is
        // laid out and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        AppBackend.layOut(screen.findViewById(R.id.rl_share));

        TestScreens.click(screen.findViewById(R.id.rl_share));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // No NewsShareDialog fragment is added, and the screen stays open.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("NewsShareDialog"));
    }
}
