package com.brarerio.android.vgbox.activity.course;

import android.content.Intent;
import android.widget.ListView;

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

import java.util.ArrayList;
import java.util.List;

import server.BackendStub;

import static org.junit.Assert.assertEquals;

/** Picking a standard course package for a payment, from a list that loads page by page. */
@RunWith(RobolectricTestRunner.class)
public class SelectCourseActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** Ten packages on the first of two pages. */
    public static String firstOfTwoPages() {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"cilid\":\"c").append(i).append("\",\"cilname\":\"课程包")
                    .append(i).append("\",\"chargetype\":\"00\",\"hour\":\"10\",\"price\":\"800\",\"type\":\"01\"}");
        }
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":2,\"totalRows\":20},"
                + "\"data\":[" + rows + "]}";
    }

    /** The page numbers of the package list requests, in order. */
    public static List<String> pagesAsked(BackendStub server) {
        List<String> pages = new ArrayList<>();
        for (BackendStub.Request request : server.requests()) {
            if (request.path.equals("appTeacherFindCourseList")) {
                pages.add(request.fields.get("pageNo"));
            }
        }
        return pages;
    }

    /** A finger drags the list up at its end and lets go, and the next page is asked for. */
    public static void scrollsToTheEnd(ListView list, BackendStub server) throws Exception {
        AppBackend.waitFor(() -> list.getCount() == 10);
        AppBackend.listRow(list, 9);
        TestScreens.pullUp(list);
        TestScreens.letGo(list);
        AppBackend.waitFor(() -> pagesAsked(server).size() == 2);
    }

    @Test
    public void scrollingToTheEndAsksForTheSecondPage() throws Exception {
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appTeacherFindCourseList", firstOfTwoPages());
        // As the payment screen opens it to pick a package.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCourseActivity.class)
                .putExtra("BuyCourseActivity", "01");
        SelectCourseActivity activity = Robolectric.buildActivity(SelectCourseActivity.class, intent).setup().get();

        scrollsToTheEnd(activity.findViewById(R.id.lv_select_cuures), backend.server);
        assertEquals("[1, 2]", pagesAsked(backend.server).toString());
    }
}
