/*
 * Opens the region picker from a bare host activity, picks a province, goes back to the province
 * tab, and checks that the picked row's text colour differs from its neighbour's.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The region picker with a "全部" row on each level, opened as the org list's area filter (联系我们) opens it. */
@RunWith(RobolectricTestRunner.class)
public class LocationSelectWithAllActivityTest {

    @Test
    public void thePickedProvinceReadsInAnotherColour() throws Exception {
        // A plain Activity acts as the caller, so its shadow can hand over the intent that start
        // issues.
        Activity orgList = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records the intent here; the picker is then built from that intent.
        LocationSelectWithAllActivity.start(orgList, 1, null, true, true, false, true);
        LocationSelectWithAllActivity picker = Robolectric.buildActivity(LocationSelectWithAllActivity.class,
                shadowOf(orgList).getNextStartedActivity()).setup().get();
        RecyclerView provinces = picker.findViewById(R.id.rv_province);
        // The provinces load after the picker opens; all 32 rows are awaited before a row is
        // clicked.
        AppBackend.waitFor(() -> provinces.getAdapter().getItemCount() == 32);

        // Row 11 is 浙江省, as the check below confirms.
        TestScreens.click(AppBackend.row(provinces, 11));
        RecyclerView cities = picker.findViewById(R.id.rv_city);
        // Picking a province brings up the city list.
        AppBackend.waitFor(cities::isShown);
        TabLayout tabs = picker.findViewById(R.id.tab_layout);
        // The tab strip is the TabLayout's first child, and its first child is the province tab,
        // which shows the provinces again.
        TestScreens.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        TextView picked = AppBackend.row(provinces, 11).findViewById(R.id.tv_content);
        TextView other = AppBackend.row(provinces, 12).findViewById(R.id.tv_content);
        assertEquals("浙江省", picked.getText().toString());
        // The check compares current text colours and accepts any difference.
        assertNotEquals(other.getCurrentTextColor(), picked.getCurrentTextColor());
    }
}
