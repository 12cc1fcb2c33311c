/*
 * Checks which screens the home page's mini menu opens for an org creator and for a student.
 * openMenu sets a MiniMenuLayout as the content of a bare Activity. opens then scrolls the
 * horizontal list one position at a time until it finds an entry with the given title, taps it,
 * and returns the class name of the activity it started. Each call takes the started Intent off
 * the queue, so a later call only sees its own.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.home.MiniMenuLayout;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.EShopActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main.AttendanceRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.SmsCenterActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.StuAttendanceRecordActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course.MyCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home page's mini menu (MiniMenuLayout, as the home fragment's layout inflates it): its entries start the mini-menu screens. */
@RunWith(RobolectricTestRunner.class)
public class MiniMenuEntriesTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Set by openMenu, which each test must call after signing in and before opens.
     */
    private Activity home;
    private RecyclerView menu;

    private void openMenu() {
        home = Robolectric.buildActivity(Activity.class).setup().get();
        MiniMenuLayout layout = new MiniMenuLayout(home);
        home.setContentView(layout);
        menu = layout.findViewById(R.id.rv_mini_menu);
    }

    private String opens(String title) {
        // Runs pending main-thread work so the adapter's entries are in place before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The menu scrolls sideways: each entry is brought onto the screen as a swipe would.
        for (int p = 0; p < menu.getAdapter().getItemCount(); p++) {
            // scrollToPosition takes effect only on a layout pass; layOut runs one so the entry at
            // p becomes a child.
            menu.scrollToPosition(p);
            AppBackend.layOut(menu);
            for (int i = 0; i < menu.getChildCount(); i++) {
                View item = menu.getChildAt(i);
                // Every entry is expected to hold a tv_title TextView; a child without one would
                // fail here.
                if (title.equals(((TextView) item.findViewById(R.id.tv_title)).getText().toString())) {
                    TestScreens.click(item);
                    // Taking the Intent removes it from the queue, so the next opens call cannot
                    // mistake it for its own.
                    Intent next = shadowOf(home).getNextStartedActivity();
                    assertNotNull(title + " started nothing", next);
                    return next.getComponent().getClassName();
                }
            }
        }
        // Reached when no position shows the title, for example when the signed-in role gets no
        // such entry.
        throw new AssertionError("no entry " + title);
    }

    @Test
    public void orgEntriesOpenTheirScreens() {
        TestScreens.signInOrgCreator();
        openMenu();
        // The org creator gets 14 entries, and six of them are checked.
        assertEquals(14, menu.getAdapter().getItemCount());
        assertEquals(SmsCenterActivity.class.getName(), opens("短信中心"));
        assertEquals(HolidayBirthdayWishesActivity.class.getName(), opens("节日生日"));
        assertEquals(EShopActivity.class.getName(), opens("网络商城"));
        assertEquals(AttendanceRecordActivity.class.getName(), opens("课时扣减"));
        assertEquals(CourseArrangeAndPunchInActivity.class.getName(), opens("排课打卡"));
        assertEquals(AppointAndAdjustCourseActivity.class.getName(), opens("约课调课"));
    }

    @Test
    public void studentEntriesOpenTheirScreens() {
        TestScreens.signInStudent();
        openMenu();
        // A student gets 5 entries, and the same title 课时扣减 opens the student's record screen, not
        // the org's AttendanceRecordActivity.
        assertEquals(5, menu.getAdapter().getItemCount());
        assertEquals(StuAttendanceRecordActivity.class.getName(), opens("课时扣减"));
        assertEquals(MyCourseActivity.class.getName(), opens("我的课程"));
    }
}
