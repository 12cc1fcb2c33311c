/*
 * Checks the day view of the punch-in statistics screen. Each test signs in through TestScreens,
 * stubs appPunchStatisticsForDay and builds the activity. It then finds the list inside the first
 * fragment's view. The adapter reports one item more than the teachers sent, so teachers sit from
 * position 1 on. The first test draws each teacher row on a recording canvas and checks that no
 * drawn text ends in "%". The second refreshes the list by pulling it, then clicks the rebound row
 * and checks that no dialog opens.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.content.Intent;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** 老师中心 → 打卡统计. */
@RunWith(RobolectricTestRunner.class)
public class TeaPunchInStatisticActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void theTeachersRowsOfADayShowNoPercentage() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestScreens.signInOrgCreator();
        backend.answer("appPunchStatisticsForDay", "{\"status\":\"0\",\"teacherNum\":2,"
                + "\"pager\":{\"currentPage\":1,\"totalPages\":1},\"data\":["
                + "{\"name\":\"王老师\",\"workshift\":\"09:00-18:00\",\"closingtime\":\"18:00\",\"time\":\"9小时\",\"label\":\"1\"},"
                + "{\"name\":\"李老师\",\"workshift\":\"09:00-18:00\",\"time\":\"\",\"label\":\"1\"}]}");
        TeaPunchInStatisticActivity activity = Robolectric.buildActivity(TeaPunchInStatisticActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeaPunchInStatisticActivity.class)).setup().get();
        // The list belongs to the first fragment's view, not to the activity's own layout.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        // Polls until the adapter exists and holds three items: two teachers plus one other item,
        // with the teachers at positions 1 and 2.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        for (int position = 1; position <= 2; position++) {
            View row = AppBackend.row(list, position);
            assertEquals(position == 1 ? "王老师" : "李老师", TestScreens.texts(row).get(0));
            // The shadow of a plain Canvas records each drawText call, so the loop can inspect
            // every text the row drew, custom-drawn text included.
            Canvas canvas = new Canvas();
            row.draw(canvas);
            ShadowLegacyCanvas drawn = Shadow.extract(canvas);
            for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
                assertFalse("row " + position + " draws a percentage", drawn.getDrawnTextEvent(i).text.endsWith("%"));
            }
        }
    }

    @Test
    public void aRowRefreshedToATeacherWithoutPunchesOpensNoDetailsOfTheTeacherBefore() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestScreens.signInOrgCreator();
        // One teacher with two punch times, so this row has details to open.
        backend.answer("appPunchStatisticsForDay", "{\"status\":\"0\",\"teacherNum\":1,"
                + "\"pager\":{\"currentPage\":1,\"totalPages\":1},\"data\":["
                + "{\"name\":\"王老师\",\"time\":\"08:00,12:00\",\"label\":\"1\"}]}");
        TeaPunchInStatisticActivity activity = Robolectric.buildActivity(TeaPunchInStatisticActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeaPunchInStatisticActivity.class)).setup().get();
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.rv);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Binds row 1 to the teacher with punch times before the refresh, so the click below lands
        // on a row that held that teacher.
        AppBackend.row(list, 1);

        // Pulled again, the day now lists a teacher who has not punched in.
        backend.answer("appPunchStatisticsForDay", "{\"status\":\"0\",\"teacherNum\":1,"
                + "\"pager\":{\"currentPage\":1,\"totalPages\":1},\"data\":["
                + "{\"name\":\"李老师\",\"time\":\"\",\"label\":\"1\"}]}");
        View refresh = page.findViewById(R.id.refresh_layout);
        // A pull followed by a release triggers the refresh, which requests the day again and gets
        // the second answer.
        TestScreens.pullDown(refresh);
        TestScreens.letGo(refresh);
        // Waits until row 1 has been rebound to the teacher with an empty time.
        AppBackend.waitFor(() -> "李老师".equals(TestScreens.texts(AppBackend.row(list, 1)).get(0)));

        TestScreens.click(AppBackend.row(list, 1));
        // Clicking a teacher with no punches opens no dialog, either for this teacher or for the
        // one the row showed before.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
