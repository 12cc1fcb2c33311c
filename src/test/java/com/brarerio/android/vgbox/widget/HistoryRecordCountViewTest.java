/*
 * Checks that HistoryRecordCountView fills its six month boxes from the list in order, inside a
 * Robolectric activity that gives it a real context.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Activity;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The six monthly count boxes of a record summary. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRecordCountViewTest {

    @Test
    public void theCurrentMonthBoxShowsTheLastCountOfTheList() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryRecordCountView view = new HistoryRecordCountView(screen);

        view.setStatus(Arrays.asList(1, 2, 3, 4, 5, 6), "2024-03");

        // With the month "2024-03", the list's first count lands in the first box and its last
        // count in the sixth, so the boxes follow the list's order.
        assertEquals("1", ((TextView) view.findViewById(R.id.tv_first_month_count)).getText().toString());
        assertEquals("6", ((TextView) view.findViewById(R.id.tv_sixth_month_count)).getText().toString());
    }
}
