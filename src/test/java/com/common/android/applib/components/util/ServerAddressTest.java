/*
 * Checks that the two HTTP clients reach the server set by RequestUtils.init even when they are
 * called with full addresses on other hosts. Each test starts a BackendStub and points
 * RequestUtils at its base URL. It gives a canned answer for a path and sends a request through
 * OkHttpUtil or AsyncRequestClient. It then reads the server's record of that path to check the
 * query and the fields that arrived. The server is started before each test and stopped after it,
 * so no answer or record carries over between tests.
 */
package com.common.android.applib.components.util;

import android.app.Application;
import android.os.Looper;

import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.loopj.android.http.RequestParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.utils.OkHttpUtil;
import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Requests to addresses written in the code reach the server of "app_ip" (here the backend
 * stand-in), with their path, query and fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerAddressTest {

    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        server = new BackendStub();
        server.start();
        // Both tests rely on this call: their assertions read this server's records, so a request
        // that goes anywhere else fails them.
        RequestUtils.init(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The answer's JSON fields status and playUrl fill these public fields by name, as the playUrl
     * assertion shows.
     */
    public static class PlayInfo {
        public String status;
        public String playUrl;
    }

    @Test
    public void formRequestToWrittenAddressReachesServer() throws Exception {
        server.answer("code/appMapGetPlayInfo", "{\"status\":\"0\",\"playUrl\":\"v.mp4\"}");
        Map<String, String> params = new HashMap<>();
        params.put("videoId", "v1");
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<PlayInfo> result = new AtomicReference<>();

        // The address's host is not the server's, yet the request arrives there, and its query
        // "from=test" arrives as a field beside videoId.
        OkHttpUtil.requestNet("https://api.videoapp.example/code/appMapGetPlayInfo?from=test", params,
                new BaseCallBack<PlayInfo>() {
                    @Override
                    public void onSuccess(PlayInfo info) {
                        result.set(info);
                        done.countDown();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Failure counts down too, so a failed request ends the wait at once. The
                        // test then fails on the null result rather than on a timeout.
                        done.countDown();
                    }
                });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(result.get());
        assertEquals("v.mp4", result.get().playUrl);
        BackendStub.Request request = server.lastRequest("code/appMapGetPlayInfo");
        assertNotNull(request);
        assertEquals("test", request.fields.get("from"));
        assertEquals("v1", request.fields.get("videoId"));
    }

    @Test
    public void uploadToWrittenAddressReachesServer() throws Exception {
        // Here status is the number 0, not the string "0" of the play-info answer.
        server.answer("static/uploadFiles", "{\"status\":0,\"urls\":\"a.png\",\"surls\":\"a_s.png\"}");
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        RequestParams params = new RequestParams();
        params.put("savetype", "01");
        // The array holds one file, so the server records exactly one file.
        params.put("files", new File[]{file});
        final AtomicReference<UploadImageBean> result = new AtomicReference<>();

        AsyncRequestClient.post("https://www.upload.example/static/uploadFiles", params,
                new AsyncRequestClient.IUploadImageListener() {
                    @Override
                    public void onUpLoadSuccess(UploadImageBean bean) {
                        result.set(bean);
                    }

                    @Override
                    public void onUpLoadFail(String message) {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });

        // The upload listener has no latch, so the test polls for up to 10 s, idling the main
        // looper every 20 ms so callbacks posted there can run.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(result.get());
        assertEquals("a.png", result.get().getUrls());
        BackendStub.Request request = server.lastRequest("static/uploadFiles");
        assertNotNull(request);
        assertEquals("01", request.fields.get("savetype"));
        assertEquals(1, request.files.size());
    }
}
