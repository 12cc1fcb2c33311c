/*
 * Sends files to the server through the UploadApi Retrofit service and reports back through the
 * caller's callback. Image methods run on ThreadExecutor. They compress each path with Compressor
 * into Constants.TMP_DirectoryPath, wrap each result as a multipart part named "files" and enqueue
 * a single request. Documents, voice and video skip compression and enqueue directly from the
 * calling thread. Every request reads the auth id and getCurrentOId from UserRepository at send
 * time. compressVideo writes a compressed copy under Constants.TMPVIDEO_DIR and returns its path,
 * leaving the upload to a later uploadVideo call.
 */
package com.brarerio.android.vgbox.domain.upload_file;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.common.android.applib.components.util.RequestUtils;
import com.iceteck.silicompressorr.VideoCompress;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.UploadApi;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.ImageModule;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.publisher_new.proxy.CompressCallBack;
import com.brarerio.android.vgbox.util.FileRequestBody;
import com.brarerio.android.vgbox.util.MultipleFilesRequestBody;
import com.brarerio.android.vgbox.util.RetrofitCallBack;
import com.brarerio.android.vgbox.util.RetrofitMultipleFilesCallBack;
import com.brarerio.android.vgbox.util.ThreadExecutor;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class UploadFileModelImpl implements IUploadFileModel {

    /**
     * Used only by the multi-file image overload to log a compression that threw
     * NullPointerException.
     */
    private static final String TAG = "UploadFileModelImpl";
    /**
     * Built once in the constructor by RequestUtils and shared by every upload method of this
     * instance.
     */
    UploadApi uploadApi;

    public UploadFileModelImpl() {
        uploadApi = RequestUtils.createService(UploadApi.class);
    }

    /**
     * Reports a failure that happened before any request was made. It posts to the main looper so
     * the callback runs on the UI thread, not on the ThreadExecutor worker. The Call argument is
     * null, so a callback's onFailure must not depend on it.
     */
    private <T> void postFailure(final Callback<T> callBack, final Throwable t) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(null, t);
            }
        });
    }


    /**
     * Compresses each path in list order and sends all of them in one request with the codes "05"
     * and "01", without a module or isMarker.
     */
    @Override
    public void uploadImage(String oid, List<String> paths, Callback<UploadImageBeanMap> callBack) {

        // Compression reads and writes files, so all work is moved to ThreadExecutor; the method
        // returns before any file is touched.
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                // On IOException the stack trace is printed and callBack gets onFailure on the main thread.
                try{
                    // An empty paths list still sends a request, with no parts.
                    List<MultipartBody.Part> partList = new ArrayList<>(paths.size());
                    // mkdir creates only the last directory level, not missing parents.
                    if(!new File(Constants.TMP_DirectoryPath).exists())//目录不存在，创建
                        new File(Constants.TMP_DirectoryPath).mkdir();

                    for (int i = 0; i < paths.size(); i++)
                    {
                        // An IOException here abandons the whole batch: no request is sent, and
                        // the callback only gets postFailure.
                        File file = new Compressor(MyApplication.getContext())
                                .setDestinationDirectoryPath(Constants.TMP_DirectoryPath)
                                .compressToFile(new File(paths.get(i)));
                        // OkHttp's MediaType.parse returns null for "file" because it has no
                        // slash, so this body carries no content type of its own.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
                        // Every part shares the form field "files", so the server receives them as
                        // one list.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                        partList.add(part);
                    }
                    // enqueue is asynchronous; the server response or a network failure reaches
                    // callBack through Retrofit, not through postFailure.
                    uploadApi.uploadFile("05",
                            UserRepository.getInstance().getAuthId(), "01",
                            UserRepository.getInstance().getCurrentOId(),
                            partList).enqueue(callBack);
                }catch (IOException e){ e.printStackTrace(); postFailure(callBack, e);}
            }
        });




    }

    /**
     * 上传视频
     * @param oid
     * @param file
     * @param callBack
     */
    @Override
    public void uploadVideo(final String oid, final File file,final RetrofitCallBack<UploadImageBeanMap> callBack) {


        // Video goes out uncompressed and is built on the calling thread. FileRequestBody wraps
        // the plain body together with callBack, the same object that later receives the response.
        FileRequestBody fileRequestBody = new FileRequestBody<>(RequestBody.create(MediaType.parse("file"), file), callBack);

        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), fileRequestBody);

        // Unlike the image uploads, this sends one part through uploadSingleFile, with the code
        // "10".
        uploadApi.uploadSingleFile("10",
                UserRepository.getInstance().getAuthId(), "01",
                UserRepository.getInstance().getCurrentOId(),
                part).enqueue(callBack);

    }

    /**
     * 压缩视频
     * @param filePath 源文件路径
     * @param callBack 回调
     */
    @Override
    public void compressVideo(String filePath, final CompressCallBack callBack) {

        // The suffix keeps its dot. For example, "/x/clip.mp4" gives ".mp4" and a destination of
        // TMPVIDEO_DIR + "mmm.mp4". filePath must contain a dot, otherwise lastIndexOf gives -1
        // and substring throws.
        final String suffix = filePath.substring(filePath.lastIndexOf("."));
        // Only the suffix varies, so every compression with the same extension writes to the same
        // file and replaces the previous result.
        final String destPath = Constants.TMPVIDEO_DIR + "mmm" + suffix;

        File file = new File(destPath);

        // The earlier output is removed so the new result starts from an empty file.
        if(file.exists())
            file.delete();

        try {
            // A failed create is only printed; compression still starts, and its own outcome
            // decides which callback fires.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Progress and the outcome are forwarded one-to-one to callBack; onStart is ignored.
        VideoCompress.compressVideoMedium(filePath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // The caller receives destPath and can wrap it in a File for uploadVideo.
                callBack.onSuccess(destPath);
            }

            @Override
            public void onFail() {
                callBack.onFaile();
            }

            @Override
            public void onProgress(float percent) {
                callBack.onProcess(percent);
            }
        });
    }

    /**
     * Document upload: no compression, built and enqueued on the calling thread, with the code
     * "12".
     */
    @Override
    public void uploadDocFile(final String oid, final File file, final Callback<UploadImageBeanMap> callBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        uploadApi.uploadSingleFile("12",
                UserRepository.getInstance().getAuthId(), "01",
                UserRepository.getInstance().getCurrentOId(),
                part).enqueue(callBack);

    }

    /**
     * Voice upload of a single file with the code "11", built on the calling thread.
     */
    @Override
    public void uploadVoice(String oid, File file, Callback<UploadImageBeanMap> callBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        uploadApi.uploadSingleFile("11",
                UserRepository.getInstance().getAuthId(), "01",
                UserRepository.getInstance().getCurrentOId(),
                part).enqueue(callBack);

    }

    /**
     * Same compress-then-send flow as the path-only overload, but isMarker is passed to uploadFile
     * right after "05".
     */
    @Override
    public void uploadImage(String oid, int isMarker, List<String> imgs, Callback<UploadImageBeanMap> callBack) {
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MultipartBody.Part> partList = new ArrayList<>(imgs.size());

                    if(!new File(Constants.TMP_DirectoryPath).exists())//目录不存在，创建
                        new File(Constants.TMP_DirectoryPath).mkdir();

                    for (int i = 0; i < imgs.size(); i++) {
                        File file = new Compressor(MyApplication.getContext())
                                .setDestinationDirectoryPath(Constants.TMP_DirectoryPath)
                                .compressToFile(new File(imgs.get(i)));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                        partList.add(part);
                    }
                    uploadApi.uploadFile( "05",
                            isMarker,
                            UserRepository.getInstance().getAuthId(), "01",
                            UserRepository.getInstance().getCurrentOId(),
                            partList).enqueue(callBack);
                }catch (IOException e){e.printStackTrace(); postFailure(callBack, e);}
            }
        });

    }

    /**
     * Sends caller-built parts unchanged with the code "11". The part names and bodies come
     * entirely from the caller.
     */
    @Override
    public void uploadVoice(String oid, List<MultipartBody.Part> file, Callback<UploadImageBeanMap> callBack) {
        uploadApi.uploadSingleFile("11",
                UserRepository.getInstance().getAuthId(), "01",
                UserRepository.getInstance().getCurrentOId(),
                file).enqueue(callBack);
    }

    /**
     * Same flow, with the module code placed before "05" and isMarker after it.
     */
    @Override
    public void uploadImage(@ImageModule String module, String oid, int isMarker, List<String> imgs, Callback<UploadImageBeanMap> callBack) {
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MultipartBody.Part> partList = new ArrayList<>(imgs.size());

                    if(!new File(Constants.TMP_DirectoryPath).exists())//目录不存在，创建
                        new File(Constants.TMP_DirectoryPath).mkdir();

                    for (int i = 0; i < imgs.size(); i++) {
                        File file = new Compressor(MyApplication.getContext())
                                .setDestinationDirectoryPath(Constants.TMP_DirectoryPath)
                                .compressToFile(new File(imgs.get(i)));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                        partList.add(part);
                    }
                    uploadApi.uploadFile(module,
                            "05",
                            isMarker,
                            UserRepository.getInstance().getAuthId(), "01",
                            UserRepository.getInstance().getCurrentOId(),
                            partList).enqueue(callBack);
                }catch (IOException e){e.printStackTrace(); postFailure(callBack, e);}
            }
        });
    }

    /**
     * Same flow with the module code but without isMarker.
     */
    @Override
    public void uploadImage(@ImageModule String module, String oid, List<String> imgs, Callback<UploadImageBeanMap> callBack) {
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MultipartBody.Part> partList = new ArrayList<>(imgs.size());

                    if(!new File(Constants.TMP_DirectoryPath).exists())//目录不存在，创建
                        new File(Constants.TMP_DirectoryPath).mkdir();

                    for (int i = 0; i < imgs.size(); i++) {
                        File file = new Compressor(MyApplication.getContext())
                                .setDestinationDirectoryPath(Constants.TMP_DirectoryPath)
                                .compressToFile(new File(imgs.get(i)));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                        partList.add(part);
                    }
                    uploadApi.uploadFile(module,
                            "05",
                            UserRepository.getInstance().getAuthId(), "01",
                            UserRepository.getInstance().getCurrentOId(),
                            partList).enqueue(callBack);
                }catch (IOException e){e.printStackTrace(); postFailure(callBack, e);}
            }
        });
    }

    /**
     * Differs from the other image overloads in three ways. A missing or empty file is skipped. A
     * NullPointerException during compression does not stop the batch. Each part body is wrapped
     * together with callBack, which also receives the response.
     */
    @Override
    public void uploadImage(@ImageModule String module, String oid,  int isMarker, List<String> imgs, RetrofitMultipleFilesCallBack<UploadImageBeanMap> callBack) {
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MultipartBody.Part> partList = new ArrayList<>(imgs.size());

                    if(!new File(Constants.TMP_DirectoryPath).exists())//目录不存在，创建
                        new File(Constants.TMP_DirectoryPath).mkdir();

                    // A path that is missing or empty is skipped, and the request goes out with
                    // the remaining parts.
                    int total = 0;
                    // Usable files are counted before building parts, so each body knows the final
                    // total. Example: [a (exists, 2 KB), b (missing), c (exists)] gives total 2.
                    // Then a gets index 0, b is skipped, and c gets index 1, because
                    // partList.size() is read before c is added.
                    for (String img : imgs) {
                        File f = new File(img);
                        if (f.exists() && f.length() > 0) total++;
                    }
                    for (int i = 0; i < imgs.size(); i++) {
                        File file = new File(imgs.get(i));
                        if(!file.exists()||file.length()==0) continue;

                        // A NullPointerException is logged and the original, uncompressed file is
                        // sent instead. An IOException still reaches the outer catch and drops the
                        // whole batch.
                        try{
                            file = new Compressor(MyApplication.getContext())
                                    .setDestinationDirectoryPath(Constants.TMP_DirectoryPath)
                                    .compressToFile(file);
                        }catch (NullPointerException e){
                            Log.e(TAG, "压缩失败！！！ "+e.getMessage());
                        }

                        // Each body gets the number of usable paths and its index among them.
                        MultipleFilesRequestBody requestBody = new MultipleFilesRequestBody<>(total,partList.size(), RequestBody.create(MediaType.parse("file"), file), callBack);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                        partList.add(part);
                    }
                    // If every path was skipped, the request still goes out with an empty part
                    // list.
                    uploadApi.uploadFile(module,
                            "05",
                            isMarker,
                            UserRepository.getInstance().getAuthId(), "01",
                            UserRepository.getInstance().getCurrentOId(),
                            partList).enqueue(callBack);
                }catch (IOException e){e.printStackTrace(); postFailure(callBack, e);}
            }
        });
    }
}
