/*
 * Tests the organisation creator's online shop screen under Robolectric. open signs in, serves a
 * one-item product list, starts the activity and waits for the row. One test checks the list
 * request fields and the row's texts, then opens the product details. The other edits the shop
 * manager through a dialog: a seven-digit phone is refused, then an eleven-digit one is sent and
 * shown in the header.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.commodity_details.CommodityDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EShopActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Every test starts here. The product reply is set before setup because the activity requests
     * the list while it is created, and the method returns only once the single row is in the
     * adapter.
     */
    private EShopActivity open() throws Exception {
        TestScreens.signInOrgCreator();
        // browsenum 12, sellnum 3 and repertory 40 reappear below as the row texts 浏览12次·销量3 and
        // 库存40.
        backend.answer("exempt/appFindNetworkMall", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"lname\":\"\",\"lphone\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"startRow\":0,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"pid\":\"p9\",\"product\":\"尤克里里\",\"type\":\"桃花心木\",\"usecrowd\":\"初学者\",\"oname\":\"演示机构\","
                + "\"name\":\"王讲师\",\"createtime\":\"2026-01-17 10:00:00\",\"sellprice\":990.0,\"browsenum\":12,\"sellnum\":3,"
                + "\"repertory\":40,\"showtype\":\"01\"}]}");
        // As the mini menu's 网络商城 entry opens it.
        EShopActivity activity = Robolectric.buildActivity(EShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EShopActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        return activity;
    }

    @Test
    public void listsTheCommoditiesAndOpensOne() throws Exception {
        EShopActivity activity = open();
        Map<String, String> fields = backend.fieldsOf("exempt/appFindNetworkMall");
        assertEquals("00", fields.get("flg"));
        assertEquals("20", fields.get("pageSize"));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Lays the list out so getChildAt(0) is a bound row view.
        AppBackend.layOut(list);
        List<String> texts = TestScreens.texts(list.getChildAt(0));
        assertTrue(texts.toString(), texts.contains("尤克里里"));
        assertTrue(texts.toString(), texts.contains("初学者"));
        assertTrue(texts.toString(), texts.contains("浏览12次·销量3"));
        assertTrue(texts.toString(), texts.contains("库存40"));

        TestScreens.click(list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row passes its pid, p9, as the commodity_id extra.
        assertEquals("p9", next.getStringExtra("commodity_id"));
    }

    @Test
    public void setsTheShopManagerAndRefusesAShortPhone() throws Exception {
        EShopActivity activity = open();
        // The update reply is set before confirming, since a valid confirm sends at once.
        backend.answer("exempt/appUpdateNetworkMall", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\"}");
        // Tapping the bottom bar opens the manager dialog, read back as Robolectric's latest
        // dialog.
        TestScreens.click(activity.findViewById(R.id.rl_bottom_bar));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("赵店长");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("1380000");
        // 1380000 has seven digits, so it is refused: a toast shows, the dialog stays open and no
        // update request is recorded.
        TestScreens.click(dialog.findViewById(R.id.tv_right));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(backend.server.lastRequest("exempt/appUpdateNetworkMall"));

        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800001111");
        TestScreens.click(dialog.findViewById(R.id.tv_right));
        Map<String, String> fields = backend.fieldsOf("exempt/appUpdateNetworkMall");
        assertEquals("赵店长", fields.get("name"));
        assertEquals("13800001111", fields.get("phone"));
        assertEquals("00", fields.get("flg"));
        // The header is checked after the success toast, as name and phone joined as
        // 赵店长（13800001111）.
        AppBackend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赵店长（13800001111）", ((TextView) activity.findViewById(R.id.tv_shop_manager)).getText().toString());
    }
}
