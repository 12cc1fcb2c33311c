package com.brarerio.android.vgbox.presentation.home.dynamic_news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.event.UploadDynamicEvent;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab of the main page lists the news that the server sends, each row within the phone screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicNewsFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void homeTabListsTheServedNews() throws Exception {
        backend.answer("appGetNewsList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"nid\":\"n1\",\"showtype\":\"00\",\"title\":\"春季招生开始了\",\"oname\":\"演示机构\"},"
                + "{\"nid\":\"n2\",\"showtype\":\"00\",\"title\":\"周末书法公开课\",\"oname\":\"演示机构\"}]}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, LoggedInUser.logIn(backend)).setup().get();

        assertEquals("1", backend.fieldsOf("appGetNewsList").get("pageNo"));
        AppBackend.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_home_news);
            return list != null && list.getAdapter() != null && rowTexts(list).contains("周末书法公开课");
        });

        assertTrue(rowTexts(main.findViewById(R.id.rv_home_news)).contains("春季招生开始了"));
    }

    /**
     * An org creator's home tab has the org's top bar, the mini menu and the tab row above the news:
     * the rows still come onto the 360x640 dp screen as the user scrolls them.
     */
    @Test
    public void orgHomeTabShowsTheServedNewsOnTheScreen() throws Exception {
        TestScreens.signInOrgCreator();
        // the other tabs of the main page: no drafts, no goods yet
        backend.answer("appGetDraftsCnt", "{\"status\":\"0\",\"draftsCnt\":[]}");
        backend.answer("exempt/appNewFindNetworkMall", "{\"status\":\"0\",\"data\":[]}");
        backend.answer("appGetNewsList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"nid\":\"n1\",\"showtype\":\"00\",\"title\":\"春季招生开始了\",\"oname\":\"演示机构\"},"
                + "{\"nid\":\"n2\",\"showtype\":\"00\",\"title\":\"周末书法公开课\",\"oname\":\"演示机构\"}]}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)).setup().get();

        assertEquals("1", backend.fieldsOf("appGetNewsList").get("pageNo"));
        AppBackend.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_home_news);
            return list != null && list.getAdapter() != null && rowTexts(list).contains("周末书法公开课");
        });

        assertTrue(rowTexts(main.findViewById(R.id.rv_home_news)).contains("春季招生开始了"));
    }

    @Test
    public void aGroupCourseRowReadsItsJoinButton() throws Exception {
        home("{\"nid\":\"n1\",\"showtype\":\"06\",\"title\":\"暑期美术拼团\",\"oname\":\"演示机构\","
                + "\"studentnum\":3,\"groupnum\":5,\"activitynum\":1,\"money\":99}", "去参团");
    }

    @Test
    public void theUploadBarIsHiddenByItsWord() throws Exception {
        MainPageActivity main = home("{\"nid\":\"n1\",\"showtype\":\"00\",\"title\":\"春季招生开始了\",\"oname\":\"演示机构\"}",
                "春季招生开始了");
        RecyclerView list = main.findViewById(R.id.rv_home_news);
        AppBackend.row(list, 0);

        // a dynamic starts sending, as the upload service tells it
        UploadDynamicEvent sending = new UploadDynamicEvent();
        sending.nid = "d1";
        EventBus.getDefault().post(sending);
        View bar = list.findViewById(R.id.rl_upload_status);
        TextView hide = bar.findViewById(R.id.tv_hide);
        assertEquals("隐藏", hide.getText().toString());
        TestScreens.click(hide);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** Logs in and opens the main page, whose home list holds one served news row, once it reads shown. */
    private MainPageActivity home(String news, String shown) throws Exception {
        backend.answer("appGetNewsList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":[" + news + "]}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, LoggedInUser.logIn(backend)).setup().get();
        AppBackend.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_home_news);
            return list != null && list.getAdapter() != null && rowTexts(list).contains(shown);
        });
        return main;
    }

    /** The texts of the list's rows, each brought onto the screen in turn. */
    private static List<String> rowTexts(RecyclerView list) {
        AppBackend.layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.addAll(texts(AppBackend.row(list, i)));
        }
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
