/*
 * Exercises the comments screen the way a detail page opens it: startCommentActivity is called on
 * a plain activity, and the Intent it starts is used to build the comments screen. Tests check the
 * list request's item id, the rows shown, and the fields of the new-comment request after typing
 * and pressing the footer button. The main looper is drained before reading those fields so the
 * send has run. The reply test checks the reply target and that sharing is off after a row is
 * tapped.
 */
package com.brarerio.android.vgbox.activity.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comments screen lists an item's comments and sends a new one. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logIn() {
        // Only the user part is given; the comment tests need no org or zone.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
    }

    @Test
    public void listsTheCommentsAndSendsOne() throws Exception {
        backend.answer("appFindCommentList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"lid\":1,\"uid\":\"u2\",\"uname\":\"王老师\",\"comment\":\"作品很有创意\"}]}");
        // As a detail page opens it.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The third to fifth arguments are checked later as newstype, touid and toorgid of the
        // sent comment, and the first as newid.
        CommentActivity.startCommentActivity(detail, "n42", "02", "author7", "org9", 0, false, 1);
        // Building from the captured Intent gives the screen the same extras the helper put in.
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // The item id goes out under the field name newid.
        assertEquals("n42", backend.fieldsOf("appFindCommentList").get("newid"));
        ListView list = comments.findViewById(R.id.listview);
        AppBackend.waitFor(() -> texts(list).contains("作品很有创意"));
        assertTrue(texts(list).contains("王老师"));

        ((EditText) comments.findViewById(R.id.comment_footer_edittext)).setText("谢谢老师");
        // The footer's cancel-named button is the one that sends the comment.
        TestScreens.click(comments.findViewById(R.id.comment_footer_cancel_button));
        // Running the main looper's queued work makes sure the send request has been made before
        // its fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Without a reply target, the comment goes to the item's author and org given at launch.
        Map<String, String> fields = backend.fieldsOf("appaddNewComment");
        assertEquals("谢谢老师", fields.get("comments"));
        assertEquals("n42", fields.get("newid"));
        assertEquals("02", fields.get("newstype"));
        assertEquals("author7", fields.get("touid"));
        assertEquals("org9", fields.get("toorgid"));
        assertEquals("auth-1", fields.get("authId"));
    }

    @Test
    public void aReplyIsNotSharedOnceTheShareIconShowsOff() throws Exception {
        backend.answer("appFindCommentList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"lid\":1,\"uid\":\"u2\",\"uname\":\"王老师\",\"comment\":\"作品很有创意\"}]}");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CommentActivity.startCommentActivity(detail, "n42", "02", "author7", "org9", 0, false, 1);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView list = comments.findViewById(R.id.listview);
        AppBackend.waitFor(() -> texts(list).contains("作品很有创意"));

        // Sharing on, then a reply to the teacher's comment turns the share icon off.
        TestScreens.click(comments.findViewById(R.id.img_share));
        // Tapping the first comment row makes the next comment a reply to that comment's writer.
        TestScreens.click(AppBackend.listRow(list, 0));
        TestScreens.type(comments.findViewById(R.id.comment_footer_edittext), "谢谢");
        TestScreens.click(comments.findViewById(R.id.comment_footer_cancel_button));
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> fields = backend.fieldsOf("appaddNewComment");
        assertEquals("谢谢", fields.get("comments"));
        // A reply goes to u2, the uid of the tapped comment, and not to author7, the item's
        // author.
        assertEquals("u2", fields.get("touid"));
        // Sharing was turned on before the reply, yet shareflg 00 is sent once the reply turns the
        // share icon off.
        assertEquals("00", fields.get("shareflg"));
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        // Layout first, so the ListView has created row views to search.
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // A TextView is a leaf; a ViewGroup is searched child by child; any other view is skipped.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
