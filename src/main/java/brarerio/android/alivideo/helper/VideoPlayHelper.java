/*
 * Resolves playable links for videos on aliyuncs.com storage; a link counts as private only if it
 * also contains ".mp4". For a private link, a 32-character path segment serves as the video ID.
 * getDownloadUrl first looks for a cached play URL under that ID whose Expires time is still in
 * the future, and otherwise asks the server through queryPlayUrl. Server replies are handed to the
 * main thread, cached by saveCacheUrl, then passed to the caller. The cache is a static map shared
 * by all callers for the life of the process.
 */
package brarerio.android.alivideo.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.utils.OkHttpUtil;

public class VideoPlayHelper {
    /**
     * Maps a video ID to its latest play URL. Only saveCacheUrl writes to it and no entry is
     * removed, so an expired URL stays until a newer one replaces it.
     */
    private static final Map<String, String> urlMap = new HashMap<>();
    /**
     * Bound to the main looper, so every queryPlayUrl callback runs on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 获取缓存的url
     */
    public static String getAvailableCacheUrl(String url) {
        // For a non-private URL the ID is "", which saveCacheUrl never stores, so the lookup
        // yields null and so does this method.
        String videoId = getVideoIdFromUrl(url);
        String cacheUrl = urlMap.get(videoId);
        if (isUrlAvailable(cacheUrl)) {
            return cacheUrl;
        } else {
            return null;
        }
    }

    /**
     * 获取下载链接（非私有视频直接返回原链接，私有视频优先使用有效的缓存）
     */
    public static void getDownloadUrl(String url, BaseCallBack<String> callBack) {
        if (isPrivateUrl(url)) {
            String cacheUrl = getAvailableCacheUrl(url);
            // This branch and the non-private branch call back at once on the caller's thread,
            // while the network path calls back later on the main thread.
            if (!TextUtils.isEmpty(cacheUrl)) {//有效的缓存
                callBack.onSuccess(cacheUrl);
            } else {//重新获取(并保存到内存)
                queryPlayUrl(getVideoIdFromUrl(url), callBack);
            }
        } else {
            callBack.onSuccess(url);
        }
    }

    /**
     * 从视频链接获取视频ID
     */
    public static String getVideoIdFromUrl(String url) {
        if (isPrivateUrl(url)) {
            String[] array = url.split("/");
            for (String s : array) {
                // Returns the first segment exactly 32 characters long; if there is none, it falls
                // through to "".
                if (s.length() == 32) {
                    return s;
                }
            }
        }
        return "";
    }

    /**
     * 是否是私有视频
     */
    public static boolean isPrivateUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains(".aliyuncs.com") && url.contains(".mp4");
    }

    /**
     * 判断链接是否可用
     */
    public static boolean isUrlAvailable(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                int start = url.indexOf("Expires=");
                if (start >= 0) {
                    // Reads the 10 characters after "Expires=" as seconds. If fewer remain or they
                    // don't parse as a number, the caught exception gives false. A URL without
                    // Expires is also unavailable.
                    String timeStr = url.substring(start + 8, start + 8 + 10);
                    long time = Long.parseLong(timeStr) * 1000;//毫秒
                    return time > System.currentTimeMillis();//链接的有效期是否大于当前时间
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 请求播放链接
     */
    public static void queryPlayUrl(String videoId, BaseCallBack<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("outputType", "oss");

        OkHttpUtil.requestNet("https://www.app.example/code/appMapGetPlayInfo", params, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onFail(String errmsg) {
                handler.post(() -> callback.onFail(errmsg));
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onSuccess(VideoInfoBean response) {
                handler.post(() -> {
                    if (response != null) {
                        if (response.isSucceed()) {//请求成功
                            // The URL is cached before the caller hears of it, but it is stored
                            // only if saveCacheUrl finds an ID in it.
                            saveCacheUrl(response.getPlayUrl());//缓存url到容器中
                            callback.onSuccess(response.getPlayUrl());//返回正确的数据
                        } else {
                            callback.onFail(response.getErrmsg());
                        }
                    } else {
                        // A null bean is reported as a failure, so the caller always gets exactly
                        // one callback.
                        callback.onFail("bean is empty");
                    }
                });
            }
        });
    }

    /**
     * 缓存Url地址
     */
    public static void saveCacheUrl(String playUrl) {
        String videoId = getVideoIdFromUrl(playUrl);
        // The key comes from the returned play URL, not from the requested videoId.
        // A play URL without a video ID is not cached.
        if (!TextUtils.isEmpty(videoId)) {
            urlMap.put(videoId, playUrl);
        }

    }
}
