/*
 * Checks the shop tab of MainPageActivity. Each test logs in through LoggedInUser.logIn, which
 * returns the Intent for the main page, and queues an answer for exempt/appNewFindNetworkMall. It
 * then builds the main page, taps the second tab, takes the ShopFragment from the pager's adapter
 * at index 1 and waits until its RecyclerView holds the served rows. The first test checks the row
 * texts, the two-decimal price, that a zero price hides the price block, and that tapping a row's
 * image starts CommodityDetailsActivity with that row's pid. The second queues a new answer, pulls
 * to refresh and checks that goods with no sellprice hide the price too.
 */
package com.brarerio.android.vgbox.activity.shop;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.commodity_details.CommodityDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab of the main page lists the goods the stand-in serves; a row opens the goods' details. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheGoodsAndOpensOne() throws Exception {
        // logIn works through the backend rule and must run before the main page is built.
        Intent next = LoggedInUser.logIn(backend);
        // Two goods: g1 with every field and sellprice "128", and g2 with sellprice "0" and no
        // type or usecrowd.
        backend.answer("exempt/appNewFindNetworkMall", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"currentOrgCount\":0,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"pid\":\"g1\",\"product\":\"水彩颜料套装\",\"type\":\"24色\",\"usecrowd\":\"6-12岁\",\"sellprice\":\"128\",\"oname\":\"彩虹美术\"},"
                + "{\"pid\":\"g2\",\"product\":\"素描本\",\"sellprice\":\"0\",\"oname\":\"演示机构\"}]}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, next).setup().get();

        // Tapping rl_tab2 is expected to move the pager to index 1, as asserted next.
        TestScreens.click(main.findViewById(R.id.rl_tab2));
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The fragment's view is read right after this, so the test depends on getItem(1) handing
        // back the fragment the pager has already attached; a newly made one would have no view.
        Fragment shop = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        assertTrue(shop instanceof ShopFragment);
        RecyclerView list = shop.getView().findViewById(R.id.rv);
        // The list fills asynchronously after the request; the count 2 matches the two goods
        // served.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // This is checked after the wait, so the request has been recorded; pageNo "1" is the
        // first page.
        assertEquals("1", backend.fieldsOf("exempt/appNewFindNetworkMall").get("pageNo"));
        // RecyclerView creates child views only during layout, so getChildAt below needs this
        // call.
        AppBackend.layOut(list);

        List<String> first = TestScreens.texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("水彩颜料套装"));
        assertTrue(first.toString(), first.contains("24色"));
        assertTrue(first.toString(), first.contains("6-12岁"));
        // The sellprice "128" is expected to show with two decimals, as "128.00".
        assertTrue(first.toString(), first.contains("128.00"));
        assertTrue(first.toString(), first.contains("彩虹美术"));
        View second = list.getChildAt(1);
        assertTrue(TestScreens.texts(second).contains("素描本"));
        // For g2, whose sellprice is "0", ll_price is hidden and tv_inside_discuss is shown in its
        // place.
        assertEquals(View.GONE, second.findViewById(R.id.ll_price).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_inside_discuss).getVisibility());

        // The tap lands on the first row's iv_label image; getNextStartedActivity returns the
        // Intent the main page started in response.
        TestScreens.click(list.getChildAt(0).findViewById(R.id.iv_label));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("g1", details.getStringExtra(CommodityDetailsActivity.COMMODITY_ID));
    }

    @Test
    public void goodsWithoutAPriceShowNoPriceAfterARefresh() throws Exception {
        Intent next = LoggedInUser.logIn(backend);
        // Only one goods item is served here, so the row after the refresh can be told apart by
        // its name.
        backend.answer("exempt/appNewFindNetworkMall", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"currentOrgCount\":0,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"pid\":\"g1\",\"product\":\"水彩颜料套装\",\"sellprice\":\"128\",\"oname\":\"彩虹美术\"}]}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
        TestScreens.click(main.findViewById(R.id.rl_tab2));
        View shop = ((FragmentStatePagerAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).getItem(1).getView();
        RecyclerView list = shop.findViewById(R.id.rv);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Confirms the price is shown before the refresh, so the later GONE can only come from the
        // new answer.
        assertTrue(TestScreens.texts(AppBackend.row(list, 0)).contains("128.00"));

        // Queued before the pull so the refresh gets it; g3 has no sellprice field at all, unlike
        // the "0" in the other test.
        backend.answer("exempt/appNewFindNetworkMall", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"currentOrgCount\":0,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"pid\":\"g3\",\"product\":\"儿童彩泥\",\"oname\":\"彩虹美术\"}]}");
        View refresh = shop.findViewById(R.id.refresh_layout);
        // pullDown followed by letGo on refresh_layout acts out the drag and release that starts a
        // refresh.
        TestScreens.pullDown(refresh);
        TestScreens.letGo(refresh);
        // The wait is on the new name because the old row stays in place until the new answer is
        // bound.
        AppBackend.waitFor(() -> TestScreens.texts(AppBackend.row(list, 0)).contains("儿童彩泥"));
        View row = AppBackend.row(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.ll_price).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_inside_discuss).getVisibility());
    }
}
