// Stand-in for Aliyun VOD upload's VODUploadClientImpl (video SDK, not served): the storage's work
// in small. The upload address of the auth answer is Base64 of a JSON object that names the place,
// {"Endpoint":"http://host:port","Bucket":"b","FileName":"dir/v.mp4"}; the upload auth (Base64 of
// the storage's credentials) is kept and sent as it came. start() sends each added file, on a
// thread of its own, to <Endpoint>/<Bucket>/<FileName> over HTTP: one PUT per part of the part
// size, with its number (1, 2, ...) in the query field partNumber, and reports the progress after
// each part, then success. The callbacks come on that thread. A missing file fails with
// FileNotExist, a file with no upload auth or no readable address with NoUploadAuth, and a part
// that doesn't arrive with UploadPartFailed.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private String region;
    private long partSize = 1048576;
    private volatile String uploadAuth;
    private boolean recordUploadProgress;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
        this.recordUploadProgress = enabled;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    /**
     * Starts each file not yet started, on a thread of its own: the caller gives its auth and
     * address in onUploadStarted, then the file is sent.
     */
    @Override
    public void start() {
        for (final UploadFileInfo info : files) {
            if (info.getStatus() != UploadFileInfo.UploadStatus.INIT) {
                continue;
            }
            info.setStatus(UploadFileInfo.UploadStatus.UPLOADING);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadStarted(info);
                    upload(info);
                }
            }, "vod-upload").start();
        }
    }

    private void upload(UploadFileInfo info) {
        File file = new File(info.getFilePath());
        if (!file.isFile()) {
            fail(info, "FileNotExist", "no file at " + info.getFilePath());
            return;
        }
        if (TextUtils.isEmpty(uploadAuth) || info.getEndpoint() == null) {
            fail(info, "NoUploadAuth", "no upload auth or address for " + info.getFilePath());
            return;
        }
        long total = file.length();
        byte[] part = new byte[(int) Math.min(partSize, Math.max(total, 1))];
        long sent = 0;
        try (InputStream in = new FileInputStream(file)) {
            int length;
            for (int number = 1; (length = read(in, part)) > 0; number++) {
                put(info, number, part, length);
                sent += length;
                callback.onUploadProgress(info, sent, total);
            }
        } catch (IOException e) {
            fail(info, "UploadPartFailed", e.getMessage());
            return;
        }
        info.setStatus(UploadFileInfo.UploadStatus.SUCCESS);
        callback.onUploadSucceed(info);
    }

    private void fail(UploadFileInfo info, String code, String message) {
        info.setStatus(UploadFileInfo.UploadStatus.FAILURE);
        callback.onUploadFailed(info, code, message);
    }

    /** Fills part from in as far as the file goes; the number of bytes read. */
    private static int read(InputStream in, byte[] part) throws IOException {
        int length = 0;
        int n;
        while (length < part.length && (n = in.read(part, length, part.length - length)) != -1) {
            length += n;
        }
        return length;
    }

    private void put(UploadFileInfo info, int number, byte[] part, int length) throws IOException {
        URL url = new URL(info.getEndpoint() + "/" + info.getBucket() + "/" + info.getObject()
                + "?partNumber=" + number);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(length);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("Authorization", uploadAuth);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(part, 0, length);
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("part " + number + " of " + info.getFilePath() + ": HTTP " + status);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Takes the place that the Base64 JSON address names; an address that doesn't read leaves none. */
    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        if (TextUtils.isEmpty(uploadAddress)) {
            return;
        }
        try {
            JSONObject place = new JSONObject(new String(Base64.decode(uploadAddress, Base64.DEFAULT), "UTF-8"));
            info.setPlace(place.getString("Endpoint"), place.getString("Bucket"), place.getString("FileName"));
        } catch (IllegalArgumentException | JSONException | IOException e) {
            // No place: the upload fails with NoUploadAuth.
        }
    }

    /** Parts sent from now on carry the new auth. */
    @Override
    public void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }
}
