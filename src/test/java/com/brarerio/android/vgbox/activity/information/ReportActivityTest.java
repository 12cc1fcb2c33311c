/*
 * Checks what ReportActivity submits. The activity is started with type 01 and target id n1 and
 * shows its reasons in a grid. Ticking the first and fourth reasons and committing must send
 * appReport with those reasons' codes, the type and the target as toid.
 */
package com.brarerio.android.vgbox.activity.information;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a page: reasons ticked in the grid are sent with the target. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void everyTickedReasonIsSentAsItsCode() throws Exception {
        UserRepository.getInstance().setAuthId("auth-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        intent.putExtra("type", "01");
        intent.putExtra("id", "n1");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        GridView grid = report.findViewById(R.id.gridview);
        // An AdapterView has no child views until it is laid out, so getChildAt would return null
        // without this step.
        AppBackend.layOut(grid);

        TestScreens.click(grid.getChildAt(0).findViewById(R.id.ck));
        TestScreens.click(grid.getChildAt(3).findViewById(R.id.ck));
        TestScreens.click(report.findViewById(R.id.tv_commit));
        shadowOf(Looper.getMainLooper()).idle();

        // Ticks at positions 0 and 3 arrive as 00,03, in grid order with a comma between them. The
        // extra id n1 is sent under the name toid.
        Map<String, String> fields = backend.fieldsOf("appReport");
        assertEquals("00,03", fields.get("retype"));
        assertEquals("01", fields.get("type"));
        assertEquals("n1", fields.get("toid"));
    }
}
