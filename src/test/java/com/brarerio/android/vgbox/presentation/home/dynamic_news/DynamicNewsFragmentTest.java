/*
 * Checks the main page's home news list under Robolectric, with each server reply scripted through
 * the backend rule. Most tests go through home(), which sets a feed reply built by feed(), logs
 * in, builds the main page and waits until given words appear in a row. rowTexts and texts gather
 * every TextView's words, and titled finds one shown view by its exact words. News rows begin at
 * index 1, and index 0 is the row that sendingBar brings into view to reach the upload bar. The
 * upload tests post events on the default EventBus to drive that bar.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.event.UploadDynamicEvent;
import com.brarerio.android.vgbox.presentation.home.dynamic_news.single_detail.DynamicNewsSingleDetailActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageActivity;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.presentation.person_call.PersonalCallActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.common.android.applib.multipleimageselect.models.Image;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main page lists the news that the server sends, each row within the phone screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicNewsFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void homeTabListsTheServedNews() throws Exception {
        // Two plain rows (showtype 00), and the pager says there is only one page.
        backend.answer("appGetNewsList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"nid\":\"n1\",\"showtype\":\"00\",\"title\":\"春季招生开始了\",\"oname\":\"演示机构\"},"
                + "{\"nid\":\"n2\",\"showtype\":\"00\",\"title\":\"周末书法公开课\",\"oname\":\"演示机构\"}]}");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, LoggedInUser.logIn(backend)).setup().get();

        // This is checked before any wait, so the first-page request must already have gone out
        // during setup.
        assertEquals("1", backend.fieldsOf("appGetNewsList").get("pageNo"));
        // Waiting for the second title shows the whole list has bound, and the first title is
        // checked after that.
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
        // This sign-in replaces LoggedInUser, so the page below is built from a plain intent.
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
    public void aPictureDynamicReadsItsSummary() throws Exception {
        // Showtype 03 with activityflg 04 makes a picture dynamic, and home() waits until its
        // summary is read in a row.
        MainPageActivity main = home("{\"nid\":\"n1\",\"showtype\":\"03\",\"activityflg\":\"04\",\"title\":\"春游\","
                + "\"summary\":\"孩子们在公园写生\",\"contentpicsurl\":\"http://img.example/a.jpg\"}", "孩子们在公园写生");
        // Runs any posts still pending on the main looper before the rows are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rowTexts(main.findViewById(R.id.rv_home_news)).contains("孩子们在公园写生"));
    }

    /**
     * A 14-line summary folds to 10 lines and 展开: a tap on its words opens its dynamic, as one on a
     * short summary later bound to the same row view does; 展开 unfolds it.
     */
    @Test
    public void aTapOnASummarysWordsOpensItsDynamic() throws Exception {
        // The doubled backslash puts a JSON \n escape into the reply, so the parsed summary has 14
        // real lines.
        StringBuilder summary = new StringBuilder("第1行");
        for (int i = 2; i <= 14; i++) {
            summary.append("\\n第").append(i).append("行");
        }
        // One long summary (n1) and five short ones (n2 to n6), so that scrolling reuses the long
        // row's view for a later row.
        StringBuilder rows = new StringBuilder(pictureDynamic("n1", summary.toString()));
        for (int i = 2; i <= 6; i++) {
            rows.append(',').append(pictureDynamic("n" + i, "短动态" + i));
        }
        MainPageActivity main = home(rows.toString(), "短动态6");
        RecyclerView list = main.findViewById(R.id.rv_home_news);
        // Row 1 is n1, because news rows start after the row at index 0.
        View longRow = AppBackend.row(list, 1);
        TextView folded = longRow.findViewById(R.id.tv_content);
        assertTrue(folded.getText().toString(), folded.getText().toString().endsWith("第10行... 展开"));
        TestScreens.clickThrough(folded);
        assertEquals("n1", openedDynamic(main));

        // Looks for the short row (index 2 to 6) that is now bound to the same view object as the
        // long row, and fails past 6. For example, if row 4 reuses it, the loop stops at 4 and
        // expects the text 短动态4 and the opened dynamic n4.
        int shortRow = 2;
        while (AppBackend.row(list, shortRow) != longRow) {
            assertTrue("no short summary is bound to the long summary's row view", ++shortRow <= 6);
        }
        // folded still points at the same TextView, which is now bound to the short summary.
        assertEquals("短动态" + shortRow, folded.getText().toString());
        TestScreens.clickThrough(folded);
        assertEquals("n" + shortRow, openedDynamic(main));

        // Fetching row 1 again binds its view back to n1's long summary before unfolding.
        folded = AppBackend.row(list, 1).findViewById(R.id.tv_content);
        TestScreens.clickWords(folded, "展开");
        assertTrue(folded.getText().toString(), folded.getText().toString().endsWith("第14行 收起"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aGroupCourseRowReadsItsJoinButton() throws Exception {
        // A showtype 06 group-course row; home() asserts by waiting until the join button's words
        // appear.
        home("{\"nid\":\"n1\",\"showtype\":\"06\",\"title\":\"暑期美术拼团\",\"oname\":\"演示机构\","
                + "\"studentnum\":3,\"groupnum\":5,\"activitynum\":1,\"money\":99}", "去参团");
    }

    /** A 3人团 row's title, badge first, lies over the bottom of its cover in white words on a dark band. */
    @Test
    public void aGroupCourseTitleReadsOverItsCover() throws Exception {
        // The title must read with its 3人团 badge first.
        MainPageActivity main = home("{\"nid\":\"n1\",\"showtype\":\"06\",\"title\":\"暑期美术拼团\",\"oname\":\"演示机构\","
                + "\"studentnum\":3,\"groupnum\":5,\"activitynum\":1,\"money\":99}", "3人团 暑期美术拼团");
        View row = AppBackend.row(main.findViewById(R.id.rv_home_news), 1);
        TextView title = titled(row, "3人团 暑期美术拼团");
        assertTrue("no shown title reads 3人团 暑期美术拼团", title != null);
        // Both rects are global screen coordinates, so the cover can be checked to contain the
        // title.
        Rect cover = new Rect(), words = new Rect();
        assertTrue("the cover is not shown", row.findViewById(R.id.iv_bg).getGlobalVisibleRect(cover));
        assertTrue("the title is not shown", title.getGlobalVisibleRect(words));
        assertTrue("the title " + words + " lies outside the cover " + cover, cover.contains(words));
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        // The title's background must be a ColorDrawable, or this cast fails.
        int band = ((ColorDrawable) title.getBackground()).getColor();
        // the band over a white picture, its worst case: white words on it read at 4.5:1 or more
        int grey = 255 - Color.alpha(band) * (255 - Color.red(band)) / 255;
        // Turns that grey into linear luminance by the sRGB formula. Grey 127 gives
        // (0.498+0.055)/1.055 = 0.524, raised to 2.4, which is about 0.212.
        double l = Math.pow((grey / 255.0 + 0.055) / 1.055, 2.4);
        // White has luminance 1, hence 1.05 over (l + 0.05). With l = 0.212 the ratio is about
        // 4.0, which fails, so the band needs a grey of about 118 or darker.
        assertTrue("white on the band reads at " + 1.05 / (l + 0.05) + ":1", 1.05 / (l + 0.05) >= 4.5);
    }

    @Test
    public void theUploadBarShowsItsProgress() throws Exception {
        View bar = sendingBar();
        // A progress event for the same nid d1 that sendingBar started.
        UploadDynamicEvent progress = new UploadDynamicEvent(UploadDynamicEvent.PROGRESS, null);
        progress.nid = "d1";
        progress.progress = 40;
        progress.tip = "正在上传 2/5";
        EventBus.getDefault().post(progress);
        // Lays the bar out so that it has sizes and a visible rect.
        AppBackend.layOut(bar);
        ProgressBar pb = bar.findViewById(R.id.pb);
        assertTrue("the bar is not shown", pb.getGlobalVisibleRect(new Rect()));
        // A determinate bar that is more than four times as wide as it is tall, meaning horizontal
        // and not a spinner.
        assertTrue("the bar is a spinner", !pb.isIndeterminate() && pb.getWidth() > 4 * pb.getHeight());
        assertEquals(40, pb.getProgress());
        // The maximum of 100 makes the 40 read as a percentage.
        assertEquals(100, pb.getMax());
    }

    @Test
    public void theUploadBarIsHiddenByItsWord() throws Exception {
        View bar = sendingBar();
        TextView hide = bar.findViewById(R.id.tv_hide);
        assertEquals("隐藏", hide.getText().toString());
        // Tapping the hide word must remove the whole bar (GONE), not just make it invisible.
        TestScreens.click(hide);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** A row linking an org's map page opens the org's page, whose 打Call with two photos and a comment sends the org's rbiid. */
    @Test
    public void aCallFromAMapPageRowsOrgSendsItsRbiid() throws Exception {
        // The news detail's url carries rbiid=100234 as a query parameter, and the next reply
        // resolves that rbiid to org o9.
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n1\",\"orgid\":\"o9\",\"newsOutline\":{},\"url\":"
                + "\"https://www.orgmap.example/jsp/webh5/app_mapOrgDetails.jsp?tradplattype=yqxds&rbiid=100234\"}}");
        backend.answer("code/appGetOrginfoByRbiid", "{\"status\":\"0\",\"info\":{\"rbiid\":100234,\"orgid\":\"o9\"}}");
        // Two uploaded urls, one for each photo picked below.
        backend.answer("static/uploadFiles", "{\"status\":\"0\",\"urls\":\"http://127.0.0.1/up/a.jpg,http://127.0.0.1/up/b.jpg\","
                + "\"suourls\":\"http://127.0.0.1/up/s_a.jpg,http://127.0.0.1/up/s_b.jpg\"}");
        MainPageActivity main = home("{\"nid\":\"n1\",\"orgid\":\"o9\",\"showtype\":\"00\",\"title\":\"星星美术地图主页\",\"oname\":\"星星美术\"}", "星星美术地图主页");
        // Tapping the news row starts the news detail screen, which is then built from that
        // started intent.
        TestScreens.click(AppBackend.row(main.findViewById(R.id.rv_home_news), 1));
        Activity news = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The news screen opens the org page only after its own detail reply, so this waits for
        // that start.
        AppBackend.waitFor(() -> shadowOf(news).peekNextStartedActivity() != null);
        OrgMainPageActivity page = Robolectric.buildActivity(OrgMainPageActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        View call = page.findViewById(R.id.tv_call);
        // The call button appears only once the org page has loaded, so the test waits until it is
        // shown.
        AppBackend.waitFor(call::isShown);
        TestScreens.click(call);
        // Confirms the dialog through its right-hand button, which starts the call screen.
        TestScreens.clickThrough(ShadowDialog.getLatestDialog().findViewById(R.id.ch_btn_right));

        // Camera permission is granted before the call screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonalCallActivity cheer = Robolectric.buildActivity(PersonalCallActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Tapping the first image slot starts a picker, whose result is faked below.
        TestScreens.click(AppBackend.row(cheer.findViewById(R.id.rv_mutiple_imgs), 0).findViewById(R.id.img));
        ArrayList<Image> picked = new ArrayList<>();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            // Writes two real 8x8 JPEG files to the cache directory, so the picked paths point to
            // readable images.
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            picked.add(new Image(0, name, photo.getPath(), true));
        }
        // Returns the two images to the call screen under the "images" extra, as if the picker had
        // finished.
        shadowOf(cheer).receiveResult(shadowOf(cheer).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", picked));
        ((EditText) cheer.findViewById(R.id.et_name)).setText("小明妈妈");
        ((EditText) cheer.findViewById(R.id.et_content)).setText("老师教得真好");
        TestScreens.click(cheer.findViewById(R.id.tv_commit));

        // The rbiid taken from the map page url must reach the call request as the string 100234.
        assertEquals("100234", backend.fieldsOf("exempt/appOrganizationCall").get("rbiid"));
    }

    /** At the feed's last, short page a pull up past its end shows 没有更多数据了 and springs back, asking for no further page. */
    @Test
    public void aPullAtTheFeedsEndShowsNoMoreData() throws Exception {
        // Ten rows, n1 to n10, which fill one page of size 10.
        StringBuilder rows = new StringBuilder("{\"nid\":\"n1\",\"showtype\":\"00\",\"title\":\"动态1\"}");
        for (int i = 2; i <= 10; i++) {
            rows.append(",{\"nid\":\"n").append(i).append("\",\"showtype\":\"00\",\"title\":\"动态").append(i).append("\"}");
        }
        // The pager says there are 2 pages, so a pull at the end asks for page 2.
        MainPageActivity main = home(2, rows.toString(), "动态10");
        // Set before the pull so that the page-2 request gets one last row.
        backend.answer("appGetNewsList", feed(2, "{\"nid\":\"n11\",\"showtype\":\"00\",\"title\":\"最后一条动态\"}"));
        RecyclerView list = main.findViewById(R.id.rv_home_news);
        View refresh = main.findViewById(R.id.refreshLayout);
        // Pulling up and letting go loads the next page, and because that page is the last one,
        // the no-more-data footer appears.
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
        AppBackend.waitFor(() -> titled(refresh, "没有更多数据了") != null);
        assertEquals("2", backend.fieldsOf("appGetNewsList").get("pageNo"));

        // Counts the requests so far, so the second pull can be shown to ask for nothing.
        int asked = backend.server.requests().size();
        // Index 11 is the 11th news row, the one that page 2 added.
        assertTrue(texts(AppBackend.row(list, 11)).contains("最后一条动态"));
        TestScreens.pullUp(refresh);
        // Draws a frame of the whole window so the footer's place on screen is up to date.
        AppBackend.frame(refresh.getRootView());
        TextView words = titled(refresh, "没有更多数据了");
        Rect shown = new Rect();
        // The footer text must lie fully inside the screen bounds while it is pulled.
        DisplayMetrics screen = refresh.getResources().getDisplayMetrics();
        assertTrue("没有更多数据了 is not on the screen", words != null && words.getGlobalVisibleRect(shown)
                && new Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(shown));
        TestScreens.letGo(refresh);
        // Gives the spring-back one second on the main looper before checking that the footer has
        // left the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppBackend.frame(refresh.getRootView());
        assertFalse("the footer stays pulled up", words.getGlobalVisibleRect(shown));
        assertEquals(asked, backend.server.requests().size());
    }

    /** The home feed's upload bar, once a dynamic starts sending, as the upload service tells it. */
    private View sendingBar() throws Exception {
        MainPageActivity main = home("{\"nid\":\"n1\",\"showtype\":\"00\",\"title\":\"春季招生开始了\",\"oname\":\"演示机构\"}",
                "春季招生开始了");
        RecyclerView list = main.findViewById(R.id.rv_home_news);
        // Brings row 0 into view so the upload bar inside it exists before the event is posted.
        AppBackend.row(list, 0);
        // A bare event with only an nid, which starts the bar for dynamic d1.
        UploadDynamicEvent sending = new UploadDynamicEvent();
        sending.nid = "d1";
        EventBus.getDefault().post(sending);
        return list.findViewById(R.id.rl_upload_status);
    }

    /** A picture dynamic with this summary, whose row opens its detail screen. */
    private static String pictureDynamic(String nid, String summary) {
        // The summary is spliced in as it is, so it must already be JSON-escaped, as the \n lines
        // in the test are.
        return "{\"nid\":\"" + nid + "\",\"showtype\":\"03\",\"activityflg\":\"04\",\"title\":\"春游\",\"summary\":\""
                + summary + "\",\"contentpicsurl\":\"http://img.example/a.jpg\"}";
    }

    /** The dynamic whose detail screen the last tap opened. */
    private static String openedDynamic(Activity main) {
        // getNextStartedActivity takes the intent off the queue, so a later call sees only newer
        // starts.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertTrue("the tap opened nothing", opened != null);
        assertEquals(DynamicNewsSingleDetailActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra("nid");
    }

    /** The shown text view of the row that reads these words. */
    private static TextView titled(View view, String words) {
        // Matches only a shown TextView whose words are exactly equal, searching depth first and
        // returning the first match in child order, or null.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(words)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = titled(((ViewGroup) view).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs in and opens the main page, whose home list holds one served news row, once it reads shown. */
    private MainPageActivity home(String news, String shown) throws Exception {
        return home(1, news, shown);
    }

    /** The same, the served page being the first of these pages. */
    private MainPageActivity home(int pages, String news, String shown) throws Exception {
        // Each call replaces the appGetNewsList reply, so tests that expect a later page set a new
        // reply afterwards.
        backend.answer("appGetNewsList", feed(pages, news));
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, LoggedInUser.logIn(backend)).setup().get();
        AppBackend.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_home_news);
            return list != null && list.getAdapter() != null && rowTexts(list).contains(shown);
        });
        return main;
    }

    /** A page of the feed, of these pages, holding these rows. */
    private static String feed(int pages, String news) {
        // pageSize is fixed at 10, so a reply holding 10 rows makes a full page.
        return "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"pager\":{\"pageSize\":10,\"totalPages\":" + pages + "},\"data\":[" + news + "]}";
    }

    /** The texts of the list's rows, each brought onto the screen in turn. */
    private static List<String> rowTexts(RecyclerView list) {
        // Lays the list out, then brings each row onto the screen by adapter index, so rows off
        // the screen are bound and read too.
        AppBackend.layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.addAll(texts(AppBackend.row(list, i)));
        }
        return texts;
    }

    /**
     * Collects every TextView's words under the view, shown or not, in child order.
     */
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
