/*
 * Checks two things about an ImageRecyclerView cell. A tap on a laid-out cell reports the cell's
 * position and URL to the listener. After notifyDataChange, a tap on a cell from the old layout
 * reports nothing until the grid is laid out again.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Activity;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The image grid of a feedback, as its detail page shows it. */
@RunWith(RobolectricTestRunner.class)
public class ImageRecyclerViewTest {

    @Test
    public void aTapOnACellBeforeTheRefreshedGridIsLaidOutOpensNothing() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImageRecyclerView grid = new ImageRecyclerView(screen);
        screen.setContentView(grid);
        List<String> opened = new ArrayList<>();
        grid.setListener((position, url) -> opened.add(position + " " + url));
        grid.setImage(3, new ArrayList<>(Arrays.asList("a.jpg", "b.jpg")));
        // The grid has cells only after a layout pass, and getChildAt(1) needs one.
        AppBackend.layOut(grid);
        View cell = grid.getChildAt(1).findViewById(R.id.cv_item_image_recycler_view);
        cell.performClick();
        assertEquals(Arrays.asList("1 b.jpg"), opened);

        // The data is refreshed and the cell is tapped before the next layout pass.
        grid.notifyDataChange();
        cell.performClick();
        // The list still holds only the first tap, so the second click reached no listener.
        assertEquals(Arrays.asList("1 b.jpg"), opened);
    }
}
