/*
 * Drives class creation under Robolectric from the main page to the saved request. It signs a user
 * in through UserRepository and answers the main page's start-up calls through the AppBackend
 * rule. It then taps into the create-class screen and picks a category in CategoryTagsActivity.
 * The picker's result intent is handed back to AddClassActivity by hand with receiveResult,
 * because Robolectric does not pass results between activities. Finally it names the class, saves,
 * and checks the fields the fake server recorded. The rows helper reads only laid-out child views,
 * so it must follow AppBackend.layOut.
 */
package com.brarerio.android.vgbox.activity.manage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new class from the Messages tab's 创建班级, its category picked from the shipped categories. */
@RunWith(RobolectricTestRunner.class)
public class AddClassActivityTest {

    /**
     * The rule's fake server serves the bodies given to answer() and records requests, which
     * fieldsOf reads back; every answer is set before the screen that calls that endpoint is
     * built.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** The texts of a list's rows, each checked to lie within the screen. */
    private static List<String> rows(ListView list) {
        // Only the attached children are read, not the adapter's whole data, so a row that has not
        // been laid out is not counted.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // A row's top must be at or below 0 and its bottom at or above 1920 px in window
            // coordinates, so a list that pushes rows off the window fails here rather than
            // passing on text alone.
            assertTrue(at[1] >= 0 && at[1] + row.getHeight() <= 1920);
            texts.addAll(TestScreens.texts(row));
        }
        return texts;
    }

    @Test
    public void pickedCategoryGoesWithTheNewClass() throws Exception {
        // The user's orgid o1 is what the create request is later expected to carry as orgid.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"orgid\":\"o1\","
                + "\"roleid\":\"05\",\"ridchildren\":\"09\",\"uname\":\"王校长\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The main page calls these two endpoints while starting; empty lists are enough for it to
        // finish setup.
        backend.answer("appGetDraftsCnt", "{\"status\":\"0\",\"draftsCnt\":[]}");
        backend.answer("exempt/appNewFindNetworkMall", "{\"status\":\"0\",\"data\":[]}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)).setup().get();
        // The click on ll_create_class only records a start intent, so AddClassActivity is built
        // from that intent rather than launched for real.
        TestScreens.click(main.findViewById(R.id.rl_tab4));
        TestScreens.click(main.findViewById(R.id.ll_create_class));
        AddClassActivity add = Robolectric.buildActivity(AddClassActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        TestScreens.click(add.findViewById(R.id.ll_label));
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(CategoryTagsActivity.class.getName(), pick.getComponent().getClassName());
        // On a first pick no category is preselected, so the picker gets no selectedCate extra.
        assertFalse(pick.hasExtra("selectedCate"));
        CategoryTagsActivity tags = Robolectric.buildActivity(CategoryTagsActivity.class, pick).setup().get();
        ListView groups = tags.findViewById(R.id.lv_left);
        ListView hobbies = tags.findViewById(R.id.lv_right);
        // The left adapter is set only after the categories load, so the test polls until it
        // exists and only then lays out the window so that rows are created.
        AppBackend.waitFor(() -> groups.getAdapter() != null);
        AppBackend.layOut(tags.getWindow().getDecorView());
        assertEquals("[艺术, 语言, 学科]", rows(groups).toString());
        // Before any tap, the right list shows the children of the first group, 艺术.
        assertEquals("[美术, 舞蹈, 钢琴]", rows(hobbies).toString());

        // Position 1 is 语言; the window is laid out again so that the right list's children reflect
        // its new data.
        groups.performItemClick(groups.getChildAt(1), 1, 1);
        AppBackend.layOut(tags.getWindow().getDecorView());
        assertEquals("[英语, 日语]", rows(hobbies).toString());
        TestScreens.click(hobbies.getChildAt(0));
        TestScreens.click(tags.findViewById(R.id.tv_save));
        assertTrue(tags.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tags).getResultCode());
        // The same pick intent is passed as the request, so AddClassActivity matches the result to
        // the request it made.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals("英语", ((TextView) add.findViewById(R.id.tv_label)).getText().toString());

        ((EditText) add.findViewById(R.id.et_name)).setText("周六英语班");
        TestScreens.click(add.findViewById(R.id.tv_save));
        Map<String, String> fields = backend.fieldsOf("appCreateNewClass");
        // The 英语 category picked above must reach the server as lid A0104, next to the typed name
        // and the user's org.
        assertEquals("A0104", fields.get("lid"));
        assertEquals("周六英语班", fields.get("claname"));
        assertEquals("o1", fields.get("orgid"));
    }
}
