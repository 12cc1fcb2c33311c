/*
 * Tests the device-management list that is opened from the settings screen. After the first load
 * of two devices, a pull-up must send no request and show no loading footer. A later pull-down
 * must fetch the list again and show a third device. The request count taken before the gestures
 * is the baseline that both halves compare against.
 */
package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.settings.SettingsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DevicesSettingActivityTest {

    /**
     * The rule supplies the answers for each endpoint and keeps the server's request log.
     */
    @Rule public AppBackend backend = new AppBackend();

    /**
     * Builds a device-list answer in which the name at index i gets id d<i> and imei imei<i>. Rows
     * are joined by commas with none before the first, so devices("a","b") gives rows d0 and d1,
     * and no names give an empty array.
     */
    private static String devices(String... names) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"d").append(i).append("\",\"deviceimei\":\"imei").append(i)
                    .append("\",\"devicename\":\"").append(names[i]).append("\"}");
        }
        return "{\"status\":\"0\",\"devices\":[" + rows + "]}";
    }

    /** The list of two devices has no more to load: a pull up asks for nothing, and a pull down after it still refreshes. */
    @Test
    public void aPullUpLeavesTheListToBeRefreshed() throws Exception {
        // An org's creator, to whom 设置 shows 登录设备管理.
        MiniMenuEntry.signIn("05", "09");
        // The list is answered before the screen opens, because it loads as it is created.
        backend.answer("appGetDeviceManagement", devices("我的手机", "家里的平板"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        TestScreens.click(settings.findViewById(R.id.rl_device));
        // Built from the intent that settings started, so the screen opens the way the menu opens
        // it.
        DevicesSettingActivity screen = Robolectric.buildActivity(DevicesSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The first load comes back by request, so the test polls until both rows are present.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View refresh = screen.findViewById(R.id.refresh_layout);
        // Lays out the list so the pull gestures act on measured views.
        AppBackend.layOut(list);
        // The baseline count of requests, before any gesture.
        int asked = backend.server.requests().size();

        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
        // Runs the main looper one second ahead, so any delayed load or footer would have appeared
        // by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("正在加载... stays under the list", TestScreens.texts(refresh).contains("正在加载..."));
        // An unchanged count means the pull-up sent no request.
        assertEquals(asked, backend.server.requests().size());

        backend.answer("appGetDeviceManagement", devices("我的手机", "家里的平板", "办公室电脑"));
        TestScreens.pullDown(refresh);
        TestScreens.letGo(refresh);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The first request after the baseline, at index asked, is a new device-list call.
        assertEquals("appGetDeviceManagement", backend.server.requests().get(asked).path);
        // The third row shows the name added to the new answer.
        assertTrue(TestScreens.texts(AppBackend.row(list, 2)).contains("办公室电脑"));
    }
}
