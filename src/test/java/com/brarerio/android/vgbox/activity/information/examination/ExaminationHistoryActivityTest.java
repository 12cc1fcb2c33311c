/*
 * Walks the daily-question flow from ExaminationHistoryActivity, started with org id o2. The
 * activity asks for the first page of appFindOrgDailyQuestion and lists the one served question. A
 * tap on its row opens ExaminationDetailActivity, where the finger button must send appUserPraise.
 * The texts helper lays a view out and gathers, depth first, the text of every TextView beneath
 * it. This lets the list be checked for the title and org name without knowing the row layout.
 */
package com.brarerio.android.vgbox.activity.information.examination;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The examinations job: the daily questions are listed, one opens and is praised. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationHistoryActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logIn() {
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
    }

    @Test
    public void listsTheQuestionsAndPraisesOne() throws Exception {
        backend.answer("appFindOrgDailyQuestion", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"id\":\"q1\",\"title\":\"今日一题：分数\",\"oname\":\"彩虹美术\",\"orgid\":\"o2\","
                + "\"createuid\":\"t1\",\"createtime\":\"2026-12-01 10:00:00\",\"praiseflg\":\"00\",\"readflg\":\"01\"}]}");
        // As the question page's "more" entry opens it.
        ExaminationHistoryActivity history = Robolectric.buildActivity(ExaminationHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationHistoryActivity.class)
                        .putExtra("orgid", "o2")).setup().get();

        // The request is checked right after setup, but the rows come later, so the list is polled
        // until the title shows.
        assertEquals("1", backend.fieldsOf("appFindOrgDailyQuestion").get("pageNo"));
        RecyclerView list = history.findViewById(R.id.examination_recycler_view);
        AppBackend.waitFor(() -> texts(list).contains("今日一题：分数"));
        assertTrue(texts(list).contains("彩虹美术"));

        // Only one question is served, so child 0 is its row; the tap goes to rl_item inside it.
        TestScreens.click(list.getChildAt(0).findViewById(R.id.rl_item));
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(ExaminationDetailActivity.class.getName(), next.getComponent().getClassName());
        ExaminationDetailActivity detail = Robolectric.buildActivity(ExaminationDetailActivity.class, next).setup().get();
        TestScreens.click(detail.findViewById(R.id.finger));
        shadowOf(Looper.getMainLooper()).idle();

        // The praise targets question q1 and its creator t1 with ptype 06. praiseflg 00 equals the
        // served flag, and orgid o2 matches both the extra and the question's own orgid.
        Map<String, String> fields = backend.fieldsOf("appUserPraise");
        assertEquals("q1", fields.get("toid"));
        assertEquals("t1", fields.get("touid"));
        assertEquals("06", fields.get("ptype"));
        assertEquals("00", fields.get("praiseflg"));
        assertEquals("o2", fields.get("orgid"));
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    /**
     * The recursion stops at a TextView, so subclasses such as Button or EditText are counted, but
     * nothing nested beneath a TextView is visited. Views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    private static void collect(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
