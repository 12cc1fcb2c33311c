/*
 * Checks that a second name search in TeacherGrowthSearchActivity still marks the searched name in
 * the result row. search() serves one record whose student name is the query, clears the field,
 * types the name and presses the action key. It then polls until the list's student-name view
 * shows that exact name. Waiting for the name rather than for any row keeps the second search from
 * reading the row left by the first.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** A teacher's search of the growth records by student name. */
@RunWith(RobolectricTestRunner.class)
public class TeacherGrowthSearchActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** One student's records, as the search answers them. */
    private static String onePage(String stname) {
        // Builds a one-row, one-page answer whose student name equals the query, so the row of
        // each search can be told apart from the previous one.
        return "{\"status\":\"0\",\"sumNewcnt\":0,\"pager\":{\"currentPage\":1,\"pageSize\":35,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"stid\":\"s1\",\"stname\":\"" + stname + "\",\"claid\":\"c1\",\"claname\":\"美术一班\",\"allcnt\":3,\"newcnt\":0}]}";
    }

    /** Searches for the name and waits until the list shows the student it found. */
    private TextView search(TeacherGrowthSearchActivity screen, String name) throws Exception {
        backend.answer("appFindOrgGrowthrecordList", onePage(name));
        EditText field = screen.findViewById(R.id.et_search);
        // Clearing first leaves only the new name in the field before typing.
        field.setText("");
        TestScreens.type(field, name);
        TestScreens.pressActionKey(field);
        RecyclerView list = screen.findViewById(R.id.rv);
        AppBackend.waitFor(() -> {
            AppBackend.layOut(list);
            TextView row = list.findViewById(R.id.tv_stu_name);
            return row != null && name.equals(row.getText().toString());
        });
        return list.findViewById(R.id.tv_stu_name);
    }

    @Test
    public void aSecondSearchStillMarksTheNameSearchedFor() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"03\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        TeacherGrowthSearchActivity screen = Robolectric.buildActivity(TeacherGrowthSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherGrowthSearchActivity.class)).setup().get();

        search(screen, "小明");
        CharSequence second = search(screen, "小红").getText();
        // Exactly one ForegroundColorSpan must lie over the shown name. A plain String, no span or
        // two spans all fail, and the message prints the text that was seen.
        assertTrue("the name searched for is not marked: " + second, second instanceof Spanned
                && ((Spanned) second).getSpans(0, second.length(), ForegroundColorSpan.class).length == 1);
    }
}
