/*
 * Four tests on the holiday and birthday wishes screens, each signing in as the org creator and
 * answering the paths the screen asks for before building it. The first checks the main screen's
 * waiting count, row texts and authId, and that tapping a holiday opens the students screen at
 * list position 0. The second checks that the birthday screen's next-date arrow still sends a
 * request after its class list fails. The last two check that cancelling the only waiting wish
 * empties the list, and that a failed contacts book load ends the loading view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.ContactsBookActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg.WaitingSendActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students.BirthdayWishesStudentsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students.WishesStudentsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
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
        // blessingsMsgNum 5 feeds the notice count, msgcnt 3 is shown in the holiday row, and
        // sendmsgnum 2 in the birthday row.
        backend.answer("appQueryFestivalBirthdayBlessings", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"blessingsMsgNum\":5,"
                + "\"festivalList\":[{\"id\":7,\"festival\":\"中秋节\",\"festivaldate\":\"2026-09-25\",\"level\":\"1\",\"msgcnt\":3}],"
                + "\"birthdayList\":[{\"stname\":\"李小明\",\"birth_day\":\"2026-03-08\",\"sendmsgnum\":2}]}");

        // As the mini menu's 节日生日 entry opens it.
        HolidayBirthdayWishesActivity activity = Robolectric.buildActivity(HolidayBirthdayWishesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HolidayBirthdayWishesActivity.class)).setup().get();
        final RecyclerView holidays = activity.findViewById(R.id.rv_holiday_wishes);
        final RecyclerView birthdays = activity.findViewById(R.id.rv_birthday_wishes);
        // The test waits on the birthday list alone because the holidays arrive in the same reply.
        AppBackend.waitFor(() -> birthdays.getAdapter().getItemCount() == 1);
        assertEquals("auth-1", backend.fieldsOf("appQueryFestivalBirthdayBlessings").get("authId"));

        // The count of messages waiting to be sent, in its notice bar (the holiday rows hold a view of the same id).
        TextView waiting = activity.findViewById(R.id.rl_msg_notice).findViewById(R.id.tv_msg_notice_num);
        assertEquals("5", waiting.getText().toString());
        // Both lists are laid out before their texts are read, so that their rows exist as
        // children.
        AppBackend.layOut(holidays);
        AppBackend.layOut(birthdays);
        List<String> holidayTexts = TestScreens.texts(holidays);
        assertTrue(holidayTexts.toString(), holidayTexts.contains("中秋节"));
        assertTrue(holidayTexts.toString(), holidayTexts.contains("3"));
        List<String> birthdayTexts = TestScreens.texts(birthdays);
        assertTrue(birthdayTexts.toString(), birthdayTexts.contains("李小明"));
        assertTrue(birthdayTexts.toString(), birthdayTexts.contains("2"));

        // Child 0 is the single 中秋节 row; list_position 0 is its index in the holiday list.
        TestScreens.click(holidays.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WishesStudentsActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the assert rather than read as 0.
        assertEquals(0, next.getIntExtra("list_position", -1));
    }

    @Test
    public void aBirthdayDateArrowOpensTheNextDateWhenTheClassListFailed() throws Exception {
        TestScreens.signInOrgCreator();
        // A status of "1" makes the class list fail; the wait below holds until its failure toast
        // appears.
        backend.answer("appFindOrgTeaClaListByUid", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"\"}");
        backend.answer("appSurplusSmsCnt", "{\"status\":\"0\",\"data\":{\"surplus\":120,\"setCnt\":0}}");

        // As a birthday row of the wishes screen opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BirthdayWishesStudentsActivity.class);
        // Position 0 starts on the first date, so the next arrow should move to index 1,
        // "2026-03-09".
        intent.putExtra("birthday_list", new ArrayList<>(Arrays.asList("2026-03-08", "2026-03-09")));
        intent.putExtra("list_position", 0);
        BirthdayWishesStudentsActivity activity = Robolectric.buildActivity(BirthdayWishesStudentsActivity.class, intent).setup().get();
        AppBackend.waitFor(() -> "获取班级列表失败".equals(ShadowToast.getTextOfLatestToast()));

        TestScreens.click(activity.findViewById(R.id.iv_next));
        // The birthday field is sent as month and day only: "2026-03-09" goes out as "03-09".
        AppBackend.waitFor(() -> "03-09".equals(backend.server.lastRequest("appFindBirthdayStudents").fields.get("birthday")));
    }

    @Test
    public void cancellingTheOnlyWaitingWishShowsTheEmptyList() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appBlessingsMsgList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":["
                + "{\"id\":\"m1\",\"type\":\"00\",\"sendtime\":\"2026-03-08\",\"sendstnames\":\"李小明\",\"content\":\"name生日快乐\"}]}");

        WaitingSendActivity activity = Robolectric.buildActivity(WaitingSendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaitingSendActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppBackend.layOut(list);
        // A long press offers 取消 in a menu.
        AppBackend.row(list, 0).performLongClick();
        // The long press shows a popup, which shownPopUp returns.
        PopupWindow menu = TestScreens.shownPopUp();
        ListView items = (ListView) menu.getContentView().findViewById(android.R.id.list);
        // The popup's content is either a view holding a ListView under android.R.id.list, or the
        // ListView itself; both shapes are handled.
        if (items == null) {
            items = (ListView) menu.getContentView();
        }
        AppBackend.layOut(items);
        // Item 0 of the popup is taken to be 取消.
        items.performItemClick(items.getChildAt(0), 0, items.getItemIdAtPosition(0));

        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The cancel request carries the wish's id, m1.
        assertEquals("m1", backend.fieldsOf("appCancelBlessings").get("id"));
        // The empty view shows once the only row is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_view).getVisibility());
    }

    @Test
    public void aFailedContactsBookLoadEndsTheLoadingView() throws Exception {
        TestScreens.signInOrgCreator();
        // Both the contacts list and the class list fail here, while the SMS count succeeds.
        backend.answer("appBlessingsStdList", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"\"}");
        backend.answer("appFindOrgTeaClaListByUid", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"\"}");
        backend.answer("appSurplusSmsCnt", "{\"status\":\"0\",\"data\":{\"surplus\":120,\"setCnt\":0}}");

        ContactsBookActivity activity = Robolectric.buildActivity(ContactsBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactsBookActivity.class)).setup().get();
        // showedToast matches any toast shown so far, not only the latest, since two requests fail
        // on this page.
        AppBackend.waitFor(() -> ShadowToast.showedToast("获取通讯录失败"));
        // The loading view must be GONE even though the load failed.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_refresh).getVisibility());
    }
}
