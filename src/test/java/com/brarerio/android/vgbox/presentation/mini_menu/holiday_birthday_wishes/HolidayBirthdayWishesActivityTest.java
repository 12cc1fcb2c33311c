package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students.WishesStudentsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HolidayBirthdayWishesActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheHolidaysAndBirthdaysAndOpensAHoliday() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appQueryFestivalBirthdayBlessings", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"blessingsMsgNum\":5,"
                + "\"festivalList\":[{\"id\":7,\"festival\":\"中秋节\",\"festivaldate\":\"2026-09-25\",\"level\":\"1\",\"msgcnt\":3}],"
                + "\"birthdayList\":[{\"stname\":\"李小明\",\"birth_day\":\"2026-03-08\",\"sendmsgnum\":2}]}");

        // As the mini menu's 节日生日 entry opens it.
        HolidayBirthdayWishesActivity activity = Robolectric.buildActivity(HolidayBirthdayWishesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HolidayBirthdayWishesActivity.class)).setup().get();
        final RecyclerView holidays = activity.findViewById(R.id.rv_holiday_wishes);
        final RecyclerView birthdays = activity.findViewById(R.id.rv_birthday_wishes);
        AppBackend.waitFor(() -> birthdays.getAdapter().getItemCount() == 1);
        assertEquals("auth-1", backend.fieldsOf("appQueryFestivalBirthdayBlessings").get("authId"));

        // The count of messages waiting to be sent, in its notice bar (the holiday rows hold a view of the same id).
        TextView waiting = activity.findViewById(R.id.rl_msg_notice).findViewById(R.id.tv_msg_notice_num);
        assertEquals("5", waiting.getText().toString());
        AppBackend.layOut(holidays);
        AppBackend.layOut(birthdays);
        List<String> holidayTexts = TestScreens.texts(holidays);
        assertTrue(holidayTexts.toString(), holidayTexts.contains("中秋节"));
        assertTrue(holidayTexts.toString(), holidayTexts.contains("3"));
        List<String> birthdayTexts = TestScreens.texts(birthdays);
        assertTrue(birthdayTexts.toString(), birthdayTexts.contains("李小明"));
        assertTrue(birthdayTexts.toString(), birthdayTexts.contains("2"));

        TestScreens.click(holidays.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WishesStudentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("list_position", -1));
    }
}
