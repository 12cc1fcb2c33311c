/*
 * Checks NewNewsDraftsListActivity, which on opening asks appGetDraftsInfo for the drafts of the
 * org in the signed-in user's orgmap and binds them into rv_drafts_list. Tapping a row requests
 * that draft's full content through appGetDraftsInfoMore. One test follows the success path and
 * the row labels. The other makes the detail call fail and checks that the loading dialog is
 * dismissed and the list stays as it was.
 */
package com.brarerio.android.vgbox.presentation.news_drafts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Each test signs in a manager whose orgmap supplies the orgid sent with the list request.
 */
@RunWith(RobolectricTestRunner.class)
public class NewNewsDraftsListActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheDraftsAndAsksForTheOneTapped() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The first draft has a title and activityflg "01", and the second an empty title and
        // activityflg "00", so both title and type labels are covered.
        backend.answer("appGetDraftsInfo", "{\"status\":\"0\",\"draftsList\":["
                + "{\"draftid\":\"d1\",\"title\":\"秋季招生\",\"activityflg\":\"01\",\"createtime\":\"2026-01-05 10:00:00\"},"
                + "{\"draftid\":\"d2\",\"title\":\"\",\"activityflg\":\"00\",\"createtime\":\"2026-01-04 10:00:00\"}]}");

        // As the publish panel's "草稿箱" entry on the main page opens it (no extras).
        NewNewsDraftsListActivity activity = Robolectric.buildActivity(NewNewsDraftsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewNewsDraftsListActivity.class)).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_drafts_list);
        // The list is filled after the reply is parsed, so the test polls the adapter count before
        // reading request fields or rows.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Map<String, String> fields = backend.fieldsOf("appGetDraftsInfo");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("o1", fields.get("orgid"));
        // RecyclerView rows exist as child views only after a layout pass, so getChildAt would
        // return null without it.
        AppBackend.layOut(list);
        assertEquals("秋季招生", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("招生报名", text(list.getChildAt(0), R.id.tv_type));
        // An empty title shows the placeholder "暂无标题", and activityflg "00" is labelled "资讯文章"
        // while "01" above is "招生报名".
        assertEquals("暂无标题", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("资讯文章", text(list.getChildAt(1), R.id.tv_type));

        TestScreens.click(list.getChildAt(0));
        // The tap sends the first row's draftid with the same auth id as the list request.
        fields = backend.fieldsOf("appGetDraftsInfoMore");
        assertEquals("d1", fields.get("draftid"));
        assertEquals("auth-1", fields.get("authId"));
    }

    @Test
    public void aDraftThatCannotBeReadSaysSoAndFreesTheList() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appGetDraftsInfo", "{\"status\":\"0\",\"draftsList\":["
                + "{\"draftid\":\"d1\",\"title\":\"秋季招生\",\"activityflg\":\"01\",\"createtime\":\"2026-01-05 10:00:00\"}]}");
        // The detail call answers status "1", and the screen reports its errmsg.
        backend.answer("appGetDraftsInfoMore", "{\"status\":\"1\",\"errmsg\":\"草稿已删除\"}");

        NewNewsDraftsListActivity activity = Robolectric.buildActivity(NewNewsDraftsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewNewsDraftsListActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_drafts_list);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppBackend.layOut(list);

        TestScreens.click(list.getChildAt(0));
        // The toast appears only after the reply is handled, so the test waits for its text
        // instead of reading it at once.
        AppBackend.waitFor(() -> "草稿已删除".equals(ShadowToast.getTextOfLatestToast()));
        // The "正在加载" spinner, the screen's only dialog here, is gone and the list can be used again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The failed read leaves the single draft in the list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static String text(View row, int id) {
        // Returns the text of the TextView with the given id inside one row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
