package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * File helpers of the app; the plain cache files are those of util.cache.FileUtils. It also keeps
 * the dynamics the user posted that are not uploaded yet, in the file "dynamic_cache" of the app's
 * files folder.
 */
public class FileUtils extends com.brarerio.android.vgbox.util.cache.FileUtils {

    private static final String DYNAMIC_CACHE_FILE = "dynamic_cache";

    public interface SaveFileListener {
        void onSaveFailed(Throwable e);

        void onSaveSuccess();
    }

    /**
     * Makes the app's folder of temporary pictures, Constants.TMP_IMG_PATH, where the crop screens
     * save: a fresh install has none, and deleteDir removes it after an upload.
     */
    public static void makeTmpImgDir() {
        new File(Constants.TMP_IMG_PATH).mkdirs();
    }

    /**
     * Deletes the folder with everything in it (or the file); a missing path does nothing.
     */
    public static void deleteDir(String path) {
        if (path == null) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Writes the body to filePath, making its folder when needed, and tells the listener.
     */
    public static void writeFileToSDCard(ResponseBody body, String filePath, SaveFileListener listener) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            listener.onSaveFailed(e);
            return;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        listener.onSaveSuccess();
    }

    /**
     * The file path of a content or file Uri, or null when it has none.
     */
    public static String urlToPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Keeps a dynamic the user is posting until it is uploaded, and gives its local id.
     */
    public static synchronized String saveDynamicBeanToCache(Context context, String title, String summary, String video,
                                                             String picUrl, String picsUrl, String desc, String orgIds, boolean notSync) {
        InformationBean.DataBean bean = InformationBean.getDynamicTempBean(title, summary, video, picUrl, picsUrl, desc, notSync);
        bean.selectOrgids = orgIds;
        List<InformationBean.DataBean> list = getCacheDynamicBean(context);
        list.add(0, bean);
        saveDynamicList(context, list);
        return bean.getNid();
    }

    /**
     * The dynamics not uploaded yet, newest first; empty when there are none.
     */
    public static synchronized List<InformationBean.DataBean> getCacheDynamicBean(Context context) {
        File file = new File(context.getFilesDir(), DYNAMIC_CACHE_FILE);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try {
            List<InformationBean.DataBean> list = new Gson().fromJson(getCache(file.getPath()),
                    new TypeToken<List<InformationBean.DataBean>>() {
                    }.getType());
            return list == null ? new ArrayList<InformationBean.DataBean>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static synchronized void removeDynamicCache(Context context, String nid) {
        List<InformationBean.DataBean> list = getCacheDynamicBean(context);
        Iterator<InformationBean.DataBean> iterator = list.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            if (StringUtils.handleString(nid).equals(iterator.next().getNid())) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) {
            saveDynamicList(context, list);
        }
    }

    private static void saveDynamicList(Context context, List<InformationBean.DataBean> list) {
        try {
            writeIntoFile(new File(context.getFilesDir(), DYNAMIC_CACHE_FILE).getPath(), new Gson().toJson(list));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
