/*
 * Robolectric tests for the editor list that shows an org's courses and, on a second tab, its
 * products. Each test signs in, stubs the list endpoints on the AppBackend rule, and starts the
 * activity with an rbiid and org id. It then waits for the RecyclerView to fill before asserting.
 * The first test checks the row texts, including the placeholder and fallback cases, and the form
 * fields the list request carried. The second follows a tap on a course row into the course
 * editor, switches to the product tab, and follows a tap on a product row into the product editor.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_and_store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.OperateClassDetailActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.OperateStoreDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.TopBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The class introductions of the org's main page, as its editor lists them. */
@RunWith(RobolectricTestRunner.class)
public class ClassAndStoreListActivityTest {

    /**
     * JUnit requires the rule to be a public field. Each test answers endpoints through it before
     * starting the screen, and reads back the fields that were sent.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheClassIntroductions() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // Two courses make up the stub. k1 has every text field filled in, while k2 has an empty
        // difficulty and an empty introduction, so the placeholder and fallback paths are
        // exercised.
        backend.answer("exempt/appListRbicourse", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"cid\":\"k1\",\"name\":\"少儿素描\",\"difficulty\":\"入门\",\"duration\":\"48课时\",\"introduction\":\"从线条开始\"},"
                + "{\"cid\":\"k2\",\"name\":\"色彩进阶\",\"difficulty\":\"\",\"duration\":\"32课时\",\"introduction\":\"\","
                + "\"picviddesc\":\"[\\\"水彩与水粉\\\"]\"}]}");

        // With the extras the main-page editor's "课程介绍" entry passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassAndStoreListActivity.class)
                .putExtra("rbiid", 77).putExtra("arg_orgid", "o1");
        // setup() drives the activity through create, start and resume, so the list request is
        // already under way when this returns.
        ClassAndStoreListActivity activity = Robolectric.buildActivity(ClassAndStoreListActivity.class, intent).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_class);
        // The list loads asynchronously, so the test waits until both names are bound before
        // comparing. Asserting straight after setup could see an empty list.
        AppBackend.waitFor(() -> MiniMenuEntry.rowTexts(list, R.id.tv_class_name).size() == 2);
        assertEquals(Arrays.asList("少儿素描", "色彩进阶"), MiniMenuEntry.rowTexts(list, R.id.tv_class_name));
        // k2's difficulty is the empty string, so its row is expected to show the placeholder 暂无
        // instead of a blank.
        assertEquals(Arrays.asList("入门", "暂无"), MiniMenuEntry.rowTexts(list, R.id.tv_classLevel_info));
        // k2's introduction is empty, so its row is expected to show 水彩与水粉. That is the single
        // entry of picviddesc, which is a JSON array carried inside a string.
        assertEquals(Arrays.asList("从线条开始", "水彩与水粉"), MiniMenuEntry.rowTexts(list, R.id.tv_classDetail_info));
        // These are the form fields of the last request sent to the list endpoint.
        Map<String, String> fields = backend.fieldsOf("exempt/appListRbicourse");
        // The rbiid extra was put as the int 77 but is expected in the form as the string "77".
        assertEquals("77", fields.get("rbiid"));
        // The request must carry the signed-in session's auth id.
        assertEquals("auth-1", fields.get("authId"));
    }

    @Test
    public void tappingACourseRowAndAProductRowOpensTheirEditors() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // Only one course is served, so the count check below can wait for exactly one row.
        backend.answer("exempt/appListRbicourse", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"cid\":\"k1\",\"name\":\"少儿素描\",\"difficulty\":\"入门\",\"duration\":\"48课时\",\"introduction\":\"从线条开始\"}]}");
        // The product list is answered before the activity starts, so the stub is ready when the
        // product tab is opened later in the test.
        backend.answer("code/appMapListRbiCommodity", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"rbicdid\":\"c1\",\"name\":\"素描画板\",\"productstandard\":\"A3\",\"applytargets\":\"少儿\",\"intro\":\"椴木\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassAndStoreListActivity.class)
                .putExtra("rbiid", 77).putExtra("arg_orgid", "o1");
        ClassAndStoreListActivity activity = Robolectric.buildActivity(ClassAndStoreListActivity.class, intent).setup().get();

        RecyclerView classes = activity.findViewById(R.id.rv_class);
        // The adapter is checked for null first because it may not be attached yet when waiting
        // begins.
        AppBackend.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 1);
        TestScreens.click(AppBackend.row(classes, 0));
        // Under Robolectric the tap only records an Intent. Building the editor from that Intent
        // checks that the extras carry the tapped course, whose name must appear in et_username.
        OperateClassDetailActivity course = Robolectric.buildActivity(OperateClassDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The editor's top bar title must show the edit mode, 编辑课程, not an add mode.
        assertEquals("编辑课程", course.<TopBar>findViewById(R.id.topBar).getTvTitle().getText().toString());
        assertEquals("少儿素描", ((TextView) course.findViewById(R.id.et_username)).getText().toString());

        // The list activity is still the one under test, because the course editor was only built
        // from the Intent. Tapping tv_ship switches it to the product list in rv_ship.
        TestScreens.click(activity.findViewById(R.id.tv_ship));
        RecyclerView products = activity.findViewById(R.id.rv_ship);
        AppBackend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        TestScreens.click(AppBackend.row(products, 0));
        OperateStoreDetailActivity product = Robolectric.buildActivity(OperateStoreDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The product editor must open in edit mode and show the tapped product's name.
        assertEquals("编辑商品", product.<TopBar>findViewById(R.id.topBar).getTvTitle().getText().toString());
        assertEquals("素描画板", ((TextView) product.findViewById(R.id.et_storeusername)).getText().toString());
    }
}
