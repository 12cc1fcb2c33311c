/*
 * Opens the like list through PraiseListActivity.startPraiseActivity from a bare Activity, then
 * builds the screen from the Intent that call starts. One test serves two likers and checks the
 * request's nid, the count in the title and the row names. The other serves a refusal and expects
 * its errmsg as a toast, with an empty list.
 */
package com.brarerio.android.vgbox.presentation.dynamics.praise;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The likes of an org dynamic, opened as its detail page's like count opens it. */
@RunWith(RobolectricTestRunner.class)
public class PraiseListActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Going through startPraiseActivity checks that the extras it writes are the ones the screen
     * reads, with n42 as the dynamic's id.
     */
    private PraiseListActivity open() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PraiseListActivity.startPraiseActivity(detail, "n42");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(PraiseListActivity.class, intent).setup().get();
    }

    @Test
    public void listsWhoLikedTheDynamic() throws Exception {
        backend.answer("appFindPraiseList", "{\"status\":\"0\",\"list\":["
                + "{\"uname\":\"王老师\"},{\"uname\":\"李妈妈\"}]}");
        PraiseListActivity activity = open();

        final RecyclerView list = activity.findViewById(R.id.rv_comment);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("n42", backend.fieldsOf("appFindPraiseList").get("nid"));
        // The title carries the liker count, 2 for the two served entries.
        assertEquals("2人点赞", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Laying out the list creates the row views read below.
        AppBackend.layOut(list);
        assertEquals("王老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("李妈妈", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void showsTheServersMessageWhenItRefuses() throws Exception {
        backend.answer("appFindPraiseList", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"动态已删除\"}");
        PraiseListActivity activity = open();

        // The toast shows the reply's errmsg, not its msg.
        AppBackend.waitFor(() -> "动态已删除".equals(ShadowToast.getTextOfLatestToast()));
        // A refused reply leaves the adapter empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
    }
}
