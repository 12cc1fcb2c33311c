/*
 * Opens a student's course cards the way the class's student list does, then checks the name, the
 * paid total and the first card. open() is public and static because PayOrRenewCourseActivityTest
 * reuses it to reach the buy button. It signs in through the UserRepository singleton and builds
 * the screen with the student bean, stid and classid extras. open() stubs no answers itself, so
 * each caller stubs appNewFindClassCostList on its own backend rule first.
 */
package com.brarerio.android.vgbox.activity.course.stu_course_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A student's course cards, as the class's student list opens them for a manager. */
@RunWith(RobolectricTestRunner.class)
public class StuCourseActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Callers must stub the card list before calling, because the screen is fully set up before
     * this returns.
     */
    public static StuCourseActivity open() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\",\"orgid\":\"o1\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        ManageStudentBean.DataBean student = new Gson().fromJson("{\"stid\":\"s1\",\"stname\":\"小明\",\"age\":\"7\",\"sex\":\"01\"}",
                ManageStudentBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StuCourseActivity.class)
                .putExtra("data", student)
                .putExtra("stid", "s1")
                .putExtra("classid", "c1");
        return Robolectric.buildActivity(StuCourseActivity.class, intent).setup().get();
    }

    /**
     * One card with a paid total. Its course name and end date are the values the card checks
     * below read.
     */
    static final String CARDS = "{\"status\":\"0\",\"summoney\":\"1280.5\",\"data\":["
            + "{\"paymentid\":\"p1\",\"stid\":\"s1\",\"systid\":\"y1\",\"backupCode\":\"少儿美术\",\"allendtime\":\"2027-06-30\","
            + "\"classname\":[\"美术一班\"]}]}";

    @Test
    public void showsTheStudentsCourseCardsAndTotal() throws Exception {
        backend.answer("appNewFindClassCostList", CARDS);
        StuCourseActivity activity = open();
        assertEquals("小明", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        TextView money = activity.findViewById(R.id.tv_money);
        // The total 1280.5 is expected as 1280.50, with two decimals after the yuan sign, once the
        // asynchronous load lands.
        AppBackend.waitFor(() -> "累计缴费：¥ 1280.50".equals(money.getText().toString()));
        assertEquals("s1", backend.fieldsOf("appNewFindClassCostList").get("stid"));

        RecyclerView cards = activity.findViewById(R.id.rv_card_course);
        // Rows exist only after layout, so the first card is taken from the laid-out list.
        AppBackend.layOut(cards);
        View card = cards.getChildAt(0);
        assertEquals("少儿美术", ((TextView) card.findViewById(R.id.tv_course)).getText().toString());
        // The card shows the answer's allendtime as its effective date.
        assertEquals("2027-06-30", ((TextView) card.findViewById(R.id.tv_effective_time)).getText().toString());
    }
}
