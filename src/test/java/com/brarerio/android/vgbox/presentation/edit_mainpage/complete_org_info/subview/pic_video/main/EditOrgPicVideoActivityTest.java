/*
 * Exercises the org picture-and-video page opened from the org info page. openPageAndPick signs
 * in, answers the org info and upload-auth requests, opens the page for result, and feeds a local
 * video pick. tile() and label() read the laid-out tiles and the HUD's text. The tests cover a
 * multi-part upload, a play URL kept whole, a pick with no file, and an unreadable cover. The last
 * test goes through save and hands the page's result back to the info page, checking the update
 * request it sends.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.CompleteOrgInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.BackendStub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The org's picture-and-video page: its title bar shows 保存 and the back arrow, and a touch on 保存 saves the
 * pictures through the org info page; a video picked on it goes up through the video module, and the page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditOrgPicVideoActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aPickedVideoGoesUpInPartsAndThePageShowsItsPlayUrl() throws Exception {
        // 2 × 1048576 + 1000 = 2,098,152 bytes. In 1 MB parts that is two full parts and one of
        // 1000 bytes, hence part numbers 1, 2, 3. Seed 7 makes the bytes the same on each run.
        byte[] bytes = new byte[2 * 1048576 + 1000];
        new Random(7).nextBytes(bytes);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "class.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(bytes);
        }
        // This play URL has a query after .mp4, and the saved result below expects it cut off
        // right after .mp4.
        backend.answer("code/appMapGetPlayInfo", "{\"status\":\"0\",\"response\":{\"playInfoList\":"
                + "[{\"playURL\":\"http://video.example/sv/v1.mp4?auth_key=k1\"}]}}");
        EditOrgPicVideoActivity activity = openPageAndPick(video, true);
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        // Right after the pick the HUD is up at 0%, before any progress is reported.
        assertEquals("正在上传:0%", label((ViewGroup) hud.getWindow().getDecorView()));

        Map<String, String> auth = backend.fieldsOf("code/appMapCreateUploadVideo");
        // The upload-auth request names the picked file's path and a fixed title.
        assertEquals(video.getPath(), auth.get("fileName"));
        assertEquals("来自示例学堂的视频(Android)", auth.get("title"));
        // The videoId sent for play info is the one the upload-auth answer returned.
        assertEquals("v1", backend.fieldsOf("code/appMapGetPlayInfo").get("videoId"));
        // The parts came in order, 1 MB each as the video module asks, and make up the file.
        ByteArrayOutputStream arrived = new ByteArrayOutputStream();
        List<String> numbers = new ArrayList<>();
        for (BackendStub.Request part : backend.server.requests()) {
            // Parts are picked out by path, which is the bucket joined to the file name from the
            // upload address. Their bytes are concatenated in arrival order.
            if (part.path.equals("vod-bucket/sv/v1.mp4")) {
                numbers.add(part.fields.get("partNumber"));
                arrived.write(part.bytes);
            }
        }
        assertEquals("[1, 2, 3]", numbers.toString());
        assertArrayEquals(bytes, arrived.toByteArray());

        RecyclerView tiles = activity.findViewById(R.id.recycler);
        // The page holds one tile before the pick and two after. The HUD closing marks the
        // upload's end, and tile 0 is the new video.
        AppBackend.waitFor(() -> !hud.isShowing() && tiles.getAdapter().getItemCount() == 2);
        View tile = tile(activity, 0);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.icon_play).getVisibility());
        assertEquals("添加视频描述", ((TextView) tile.findViewById(R.id.tv_desc)).getText().toString());
        TestScreens.click(activity.topBar.getRightTextView());
        // result_path_v is a JSON array of play URLs, here with the auth query dropped.
        assertEquals("[\"http://video.example/sv/v1.mp4\"]", shadowOf(activity).getResultIntent().getStringExtra("result_path_v"));
    }

    @Test
    public void aPlayUrlWithoutMp4IsSavedWhole() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "short.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1000]);
        }
        backend.answer("code/appMapGetPlayInfo", "{\"status\":\"0\",\"response\":{\"playInfoList\":"
                + "[{\"playURL\":\"http://video.example/hls/v1.m3u8\"}]}}");
        EditOrgPicVideoActivity activity = openPageAndPick(video, true);
        Dialog hud = ShadowDialog.getLatestDialog();

        RecyclerView tiles = activity.findViewById(R.id.recycler);
        AppBackend.waitFor(() -> !hud.isShowing() && tiles.getAdapter().getItemCount() == 2);
        TestScreens.click(activity.topBar.getRightTextView());
        // With no .mp4 in the URL nothing is cut, so the saved value equals the play URL.
        assertEquals("[\"http://video.example/hls/v1.m3u8\"]", shadowOf(activity).getResultIntent().getStringExtra("result_path_v"));
    }

    @Test
    public void aPickWithNoFileBehindItFailsWithFileNotExistAndClosesTheHud() throws Exception {
        // The page turns away an empty pick; a folder has a length, but no file to upload.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4");
        // mkdirs on a child turns gone.mp4 into a non-empty folder. The pick then passes the
        // page's emptiness check but has no file to upload.
        assertTrue(new File(folder, "part").mkdirs());
        EditOrgPicVideoActivity activity = openPageAndPick(folder, true);
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());

        AppBackend.waitFor(() -> !hud.isShowing());
        // The toast joins the code "FileNotExist" directly to the message, with no space between
        // them.
        assertEquals("FileNotExistno file at " + folder.getPath(), ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("code/appMapGetPlayInfo"));
        // The failed pick adds no tile, so only the add tile remains.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aVideoWhoseCoverCantBeReadShowsTheCoverToastAndGoesNowhere() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // These are eight header-like bytes. With readable false no frame is registered for
            // this path, so the cover read finds none.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        EditOrgPicVideoActivity activity = openPageAndPick(video, false);

        assertEquals("视频封面不正确。", ShadowToast.getTextOfLatestToast());
        // Idling runs any posted work before checking that no upload auth was asked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.server.lastRequest("code/appMapCreateUploadVideo"));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void theTitleBarShowsSaveAndBackAndATouchOnSaveSavesThePicturesThroughTheInfoPage() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // walldescribe is JSON inside JSON, hence the escaped quotes. The single advertising wall
        // picture is why the count reads "1图片/视频".
        backend.answer("exempt/appBackOrgMsg", "{\"status\":\"0\",\"info\":{\"orgid\":\"o1\",\"oname\":\"演示机构\","
                + "\"advertisingwall\":\"http://img.example/w1.jpg\",\"advertisingwallsurl\":\"http://img.example/w1_s.jpg\","
                + "\"walldescribe\":\"[\\\"门头\\\"]\"}}");
        backend.answer("exempt/appUpdateSalesOrganization", "{\"status\":\"0\"}");
        CompleteOrgInfoActivity info = Robolectric.buildActivity(CompleteOrgInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteOrgInfoActivity.class)
                        .putExtra(CompleteOrgInfoActivity.ARG_RBIID, "r1")).setup().get();
        TextView count = info.findViewById(R.id.tv_pic_video);
        AppBackend.waitFor(() -> "1图片/视频".equals(count.getText().toString()));
        TestScreens.click(info.findViewById(R.id.ll_pic_video));
        ShadowActivity.IntentForResult page = shadowOf(info).getNextStartedActivityForResult();
        // The page must be started with REQ_PIC_VIDEO so that its result, handed back below,
        // reaches the info page's picture-and-video handling.
        assertEquals(CompleteOrgInfoActivity.REQ_PIC_VIDEO, page.requestCode);
        EditOrgPicVideoActivity activity = Robolectric.buildActivity(EditOrgPicVideoActivity.class, page.intent).setup().get();

        // The window is laid out at phone size before any rectangle is read.
        AppBackend.layOut(activity.getWindow().getDecorView());
        assertEquals("机构图片/视频", activity.topBar.getCenterTextView().getText().toString());
        TextView save = activity.topBar.getRightTextView();
        assertEquals("保存", save.getText().toString());
        Rect saveRect = shownOnScreen(save);
        ImageView back = activity.topBar.getLeftImage();
        assertTrue("the back arrow has no picture", back.getDrawable() != null);
        Rect backRect = shownOnScreen(back);
        // One bar: the back arrow at its start, 保存 at its end, side by side on the same row.
        assertTrue(backRect.right <= saveRect.left);
        assertTrue(backRect.top < saveRect.bottom && saveRect.top < backRect.bottom);
        // Integer math: on a decor 1080 px wide, 1080 * 3 / 4 = 810, so 保存's right edge must pass
        // 810.
        assertTrue("保存 is not at the bar's end", saveRect.right > activity.getWindow().getDecorView().getWidth() * 3 / 4);

        TestScreens.click(save);
        ShadowActivity pageResult = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, pageResult.getResultCode());
        // The page's result is delivered by hand. The update request then carries the wall
        // picture, its small URL and its description unchanged.
        shadowOf(info).receiveResult(page.intent, pageResult.getResultCode(), pageResult.getResultIntent());
        Map<String, String> fields = backend.fieldsOf("exempt/appUpdateSalesOrganization");
        assertEquals("http://img.example/w1.jpg", fields.get("rbipicurl"));
        assertEquals("http://img.example/w1_s.jpg", fields.get("rbipicsurl"));
        assertEquals("[\"门头\"]", fields.get("rbiwalldescribe"));
        assertEquals("o1", fields.get("orgid"));
        assertEquals("r1", fields.get("rbiid"));
    }

    /** The view's rectangle on the screen: shown whole, within the screen, as tall as the bar's 32 dp or more. */
    private static Rect shownOnScreen(View view) {
        Rect onScreen = new Rect();
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        float dp = view.getResources().getDisplayMetrics().density;
        // getGlobalVisibleRect is false when the view is entirely clipped. Matching the view's own
        // width and height then shows it is visible whole.
        assertTrue(view.isShown() && view.getGlobalVisibleRect(onScreen));
        assertEquals(view.getWidth(), onScreen.width());
        assertEquals(view.getHeight(), onScreen.height());
        // The height floor scales with density: at density 3 the view must be at least 96 px tall.
        assertTrue(onScreen.left >= 0 && onScreen.top >= 0 && onScreen.right <= screenWidth && onScreen.bottom <= screenHeight);
        // Tests measure words with Robolectric's legacy sizes (a few px wide), so only the height is a finger's.
        assertTrue("too small to touch: " + onScreen, onScreen.width() > 0 && onScreen.height() >= 32 * dp);
        return onScreen;
    }

    /**
     * Opens the org info page, its 图片视频 entry, and on that page add → 本地视频, and gives the
     * picker's answer: the file at path, whose first frame the phone's video decoder reads when readable (the
     * decoder's stand-in gives the frame at 1 µs). The upload auth names the backend stand-in as the storage.
     */
    private EditOrgPicVideoActivity openPageAndPick(File path, boolean readable) throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        backend.answer("exempt/appBackOrgMsg", "{\"status\":\"0\",\"info\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}");
        // The base URL's trailing slash is stripped with replaceAll("/$", ""), so the endpoint
        // ends without a slash.
        String place = "{\"Endpoint\":\"" + backend.server.baseUrl().replaceAll("/$", "")
                + "\",\"Bucket\":\"vod-bucket\",\"FileName\":\"sv/v1.mp4\"}";
        // uploadAddress is the place JSON in Base64 with NO_WRAP, so the encoded text carries no
        // line breaks.
        backend.answer("code/appMapCreateUploadVideo", "{\"status\":\"0\",\"response\":{\"videoId\":\"v1\",\"uploadAddress\":\""
                + Base64.encodeToString(place.getBytes("UTF-8"), Base64.NO_WRAP) + "\",\"uploadAuth\":\"YXV0aA==\"}}");

        CompleteOrgInfoActivity info = Robolectric.buildActivity(CompleteOrgInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteOrgInfoActivity.class)
                        .putExtra(CompleteOrgInfoActivity.ARG_RBIID, "r1")).setup().get();
        TextView count = info.findViewById(R.id.tv_pic_video);
        // With no pictures the count reads "0图片/视频(必选)", and seeing that text means the info page
        // has loaded.
        AppBackend.waitFor(() -> "0图片/视频(必选)".equals(count.getText().toString()));
        TestScreens.click(info.findViewById(R.id.ll_pic_video));
        ShadowActivity.IntentForResult page = shadowOf(info).getNextStartedActivityForResult();
        // The orgid extra comes from the signed-in user's orgmap.
        assertEquals("o1", page.intent.getStringExtra("orgid"));
        EditOrgPicVideoActivity activity = Robolectric.buildActivity(EditOrgPicVideoActivity.class, page.intent).setup().get();

        // Before any pick, tile 0 is the add tile.
        TestScreens.click(tile(activity, 0).findViewById(R.id.img));
        shadowOf(Looper.getMainLooper()).idle();
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        kinds.performItemClick(null, 1, 1); // 本地视频
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The page answers the video pick on request code 3, so the result below is sent with that
        // request.
        assertEquals(3, picker.requestCode);
        if (readable) {
            // The frame is registered at time 1 for exactly this path. Without it the cover read
            // fails, which the cover test relies on.
            ShadowMediaMetadataRetriever.addFrame(path.getPath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        }
        // The picker's answer is a plain file URI for the given path.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(path)));
        return activity;
    }

    /** The index-th tile, once the window is laid out at phone size; it must lie on the screen. */
    private static View tile(Activity activity, int index) {
        AppBackend.layOut(activity.getWindow().getDecorView());
        View tile = ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(index);
        Rect onScreen = new Rect();
        assertTrue("tile " + index + " is not on the screen", tile != null && tile.getGlobalVisibleRect(onScreen)
                && onScreen.bottom <= 1920 && onScreen.right <= 1080);
        return tile;
    }

    /**
     * Searches depth first and returns the text of the first TextView found, or null when there is
     * none. It is used to read the HUD's message.
     */
    private static String label(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) return ((TextView) child).getText().toString();
            if (child instanceof ViewGroup && label((ViewGroup) child) != null) return label((ViewGroup) child);
        }
        return null;
    }
}
