/*
 * Checks that the shopping-mall screen changes by role. An org creator sees one row, which opens
 * the product detail, and an add button, which opens the add-product screen. A student sees
 * neither the add button nor the bottom bar. Each test signs in through TestScreens before
 * building the screen, and no backend reply is queued because the list is fixed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_add_product.OrgAddProductActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_product_detail.OrgProductDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nothing in the app opens this screen and it asks the server nothing (its list is one fixed row);
 * it is opened here as a plain start.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Builds the screen through setup so its views exist and it is resumed before the test touches
     * it.
     */
    private ShoppingMallActivity open() {
        return Robolectric.buildActivity(ShoppingMallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingMallActivity.class)).setup().get();
    }

    @Test
    public void anOrgOpensAProductAndAddsOne() {
        TestScreens.signInOrgCreator();
        ShoppingMallActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicks are checked through getNextStartedActivity, which hands back each started Intent
        // once, in the order they were started.
        TestScreens.click(AppBackend.row(list, 0));
        assertEquals(OrgProductDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestScreens.click(activity.findViewById(R.id.tv_add_product));
        assertEquals(OrgAddProductActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStudentCannotAddProducts() {
        TestScreens.signInStudent();
        ShoppingMallActivity activity = open();
        // Both views are GONE rather than merely INVISIBLE for a student.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_add_product).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bottom).getVisibility());
    }
}
