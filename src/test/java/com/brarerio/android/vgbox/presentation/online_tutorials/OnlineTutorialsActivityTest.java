/*
 * Tests OnlineTutorialsActivity, which requests appNewGoodLessonList for the org in the user's
 * orgmap and binds each lesson into a row whose look depends on its type. Tapping a link lesson
 * starts LinkTutorialsDetailsActivity with its link_url, and that screen then requests the lesson
 * by glid. The add button opens a pop-up of three publish choices. The last test checks that the
 * choices sit inside the pop-up, and that the link choice closes it and starts
 * PublishLinkActivity.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.link_tutorials.LinkTutorialsDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_link.PublishLinkActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All tests sign in a manager with a teacher name and an orgmap holding o1.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTutorialsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheTutorialsAndOpensALinkTutorial() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // One page of two lessons: g1 of type "02" with a linkurl and a teacher name, and g2 of
        // type "01" with a timelength and no link.
        backend.answer("appNewGoodLessonList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"glid\":\"g1\",\"type\":\"02\",\"title\":\"色彩入门\",\"linkurl\":\"http://127.0.0.1/color\","
                + "\"rbioname\":\"演示机构\",\"uname\":\"王老师\"},"
                + "{\"glid\":\"g2\",\"type\":\"01\",\"title\":\"素描示范\",\"timelength\":95000,\"rbioname\":\"演示机构\"}]}");

        // As the mini menu's "在线教程" entry opens it.
        OnlineTutorialsActivity activity = Robolectric.buildActivity(OnlineTutorialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineTutorialsActivity.class)).setup().get();
        // The org id in the request comes from the orgmap set above.
        assertEquals("o1", backend.fieldsOf("appNewGoodLessonList").get("orgid"));

        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A layout pass is needed before the rows exist as children of the RecyclerView.
        AppBackend.layOut(list);
        View link = list.getChildAt(0);
        View video = list.getChildAt(1);
        assertEquals("色彩入门", text(link, R.id.tv_title));
        // The org line joins rbioname and uname with a single space.
        assertEquals("演示机构 王老师", text(link, R.id.tv_org_name));
        // The play icon is hidden for the link lesson and shown for g2, which carries a
        // timelength.
        assertEquals(View.GONE, link.findViewById(R.id.iv_play).getVisibility());
        assertEquals("素描示范", text(video, R.id.tv_title));
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_play).getVisibility());

        TestScreens.click(link);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkTutorialsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The list passes the lesson's linkurl under the "link_url" extra, and the recorded intent
        // is then built into the details activity by hand.
        assertEquals("http://127.0.0.1/color", next.getStringExtra("link_url"));
        LinkTutorialsDetailsActivity details = Robolectric.buildActivity(LinkTutorialsDetailsActivity.class, next)
                .setup().get();
        // The details screen asks for the lesson by glid g1 and shows its title.
        Map<String, String> fields = backend.fieldsOf("appGetPostTypeCourse");
        assertEquals("g1", fields.get("glid"));
        assertEquals("色彩入门", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void listsAPictureTutorialThatHasNoPictures() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // picJson is the string "[]", so the lesson has an empty picture list, and the row must
        // still bind its title.
        backend.answer("appNewGoodLessonList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"glid\":\"g3\",\"type\":\"00\",\"title\":\"水彩笔记\",\"picJson\":\"[]\",\"rbioname\":\"演示机构\"}]}");

        OnlineTutorialsActivity activity = Robolectric.buildActivity(OnlineTutorialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineTutorialsActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppBackend.layOut(list);
        assertEquals("水彩笔记", text(list.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void addOpensItsMenuAndALinkTutorialIsPublishedFromIt() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        OnlineTutorialsActivity activity = Robolectric.buildActivity(OnlineTutorialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineTutorialsActivity.class)).setup().get();
        // The whole window is laid out before the tap, because the placement of the pop-up's
        // choices is measured below.
        AppBackend.layOut(activity.getWindow().getDecorView());

        TestScreens.click(activity.findViewById(R.id.ll_add_tutorials));
        PopupWindow menu = TestScreens.shownPopUp();
        // Choices are looked up from the pop-up's root view, which contains its content view.
        View window = menu.getContentView().getRootView();
        // each choice shows its word within the pop-up
        for (int id : new int[]{R.id.rl_tutorials, R.id.rl_video, R.id.rl_link}) {
            View choice = window.findViewById(id);
            // Each choice's position is read in window coordinates, and it must have a height and
            // lie vertically within the pop-up's height; a choice at y 10 with height 40 needs a
            // pop-up at least 50 high.
            int[] at = new int[2];
            choice.getLocationInWindow(at);
            assertTrue(choice.getHeight() > 0 && at[1] >= 0 && at[1] + choice.getHeight() <= menu.getHeight());
        }
        // The link choice's first child holds its label.
        assertEquals("链接教程", ((TextView) ((ViewGroup) window.findViewById(R.id.rl_link)).getChildAt(0)).getText().toString());

        TestScreens.click(window.findViewById(R.id.rl_link));
        // Picking the link choice dismisses the pop-up and starts PublishLinkActivity.
        assertFalse(menu.isShowing());
        assertEquals(PublishLinkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View row, int id) {
        // Reads the text of one TextView inside a row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
