/*
 * Checks UploadDynamicService through the binder returned by onBind. A user and auth id are set,
 * and a small PNG is written to the cache folder. The service is created, and commitImages is
 * called with the image's path. The first test has the upload server refuse the file and waits for
 * notification 1 to show the server's message. The second commits two dynamics back to back with a
 * successful upload. It waits for two appNewAddShare requests and checks that the later one
 * carries the second dynamic's title and org ids.
 */
package com.brarerio.android.vgbox.service;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a dynamic in the background: its images go to the upload server; a refused upload is shown. */
@RunWith(RobolectricTestRunner.class)
public class UploadDynamicServiceTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void theImagesAreUploadedAndARefusalIsShownInTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\"},"
                + "\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // The auth id is set before any commit so upload requests can carry it.
        UserRepository.getInstance().setAuthId("auth-1");
        // A refusal: status "1" with errmsg "文件太大". The notification is expected to show
        // "封面图上传失败：" followed by this message.
        backend.answer("static/uploadFiles", "{\"status\":\"1\",\"errmsg\":\"文件太大\"}");
        File image = new File(app.getCacheDir(), "spring.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8×8 bitmap is compressed to PNG so that the upload sends a real image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // As the dynamic's publish screen starts and binds it.
        Intent intent = new Intent(app, UploadDynamicService.class);
        // The service is only created, never started; the test reaches it directly through onBind,
        // as a bound client would.
        UploadDynamicService service = Robolectric.buildService(UploadDynamicService.class, intent).create().get();
        UploadDynamicService.DynamicInfoBinder binder = (UploadDynamicService.DynamicInfoBinder) service.onBind(intent);
        // Commits a title, text, one image path and the org ids "o1".
        binder.commitImages("春游", "去公园", Collections.singletonList(image.getPath()), "", null, "o1", false);

        backend.fieldsOf("static/uploadFiles");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The upload and the notification update are asynchronous, so the test polls until
        // notification 1 exists and its content text matches.
        AppBackend.waitFor(() -> shadowOf(notifications).getNotification(1) != null
                && "封面图上传失败：文件太大".equals(String.valueOf(shadowOf(shadowOf(notifications).getNotification(1)).getContentText())));
        // The single path committed becomes exactly one file in the upload request.
        assertEquals(1, backend.server.lastRequest("static/uploadFiles").files.size());
    }

    @Test
    public void aDynamicSentDuringAnUploadIsPublishedLaterToTheOrgsChosenForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // A successful upload answer that gives both urls and suourls.
        backend.answer("static/uploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/a.png\",\"suourls\":\"http://img.example/a_s.png\"}");
        File image = new File(app.getCacheDir(), "autumn.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = new Intent(app, UploadDynamicService.class);
        UploadDynamicService service = Robolectric.buildService(UploadDynamicService.class, intent).create().get();
        UploadDynamicService.DynamicInfoBinder binder = (UploadDynamicService.DynamicInfoBinder) service.onBind(intent);
        binder.commitImages("春游", "去公园", Collections.singletonList(image.getPath()), "", null, "o1", false);
        // Sent while the first is still uploading: it waits its turn.
        binder.commitImages("秋游", "去郊外", Collections.singletonList(image.getPath()), "", null, "o1,o2", false);

        // Counts every recorded request whose path ends in appNewAddShare; two means both dynamics
        // were published.
        AppBackend.waitFor(() -> backend.server.requests().stream().filter(r -> r.path.endsWith("appNewAddShare")).count() == 2);
        // The last publish is the second dynamic, with its own org ids "o1,o2" rather than the
        // first one's "o1".
        assertEquals("秋游", backend.server.lastRequest("appNewAddShare").fields.get("title"));
        assertEquals("o1,o2", backend.server.lastRequest("appNewAddShare").fields.get("orgids"));
    }
}
