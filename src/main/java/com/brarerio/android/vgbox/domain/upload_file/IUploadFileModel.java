/*
 * Declares the upload operations the rest of the app calls. Image paths are compressed before
 * sending. The image overloads differ only in whether they take a module code, an isMarker flag
 * and a multi-file callback. Documents, voice and video are sent without compression. Video
 * compression is a separate call that hands back a path instead of uploading. Every result arrives
 * through a callback typed with UploadImageBeanMap, so callers never block.
 */
package com.brarerio.android.vgbox.domain.upload_file;

import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.ImageModule;
import com.brarerio.android.vgbox.presentation.publisher_new.proxy.CompressCallBack;
import com.brarerio.android.vgbox.util.RetrofitCallBack;
import com.brarerio.android.vgbox.util.RetrofitMultipleFilesCallBack;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Callback;

/**
 * Callers choose the overload by the extra fields the server should receive; the implementation
 * maps each overload to a different UploadApi method signature.
 */
public interface IUploadFileModel {

    /**
     * imgs压缩后上传
     */
    void uploadImage(@ImageModule String module, String oid, int isMarker, List<String> imgs, RetrofitMultipleFilesCallBack<UploadImageBeanMap> callBack);

    /**
     * imgs压缩后上传
     */
    void uploadImage(@ImageModule String module, String oid, List<String> imgs, Callback<UploadImageBeanMap> callBack);

    /**
     * imgs压缩后上传
     */
    void uploadImage(@ImageModule String module, String oid, int isMarker, List<String> imgs, Callback<UploadImageBeanMap> callBack);

    /**
     * file 不做压缩
     */
    void uploadDocFile(String oid, File file, Callback<UploadImageBeanMap> callBack);

    /**
     * 语音 不做压缩
     */
    void uploadVoice(String oid, File file, Callback<UploadImageBeanMap> callBack);
    /**
     * 语音 不做压缩
     */
    void uploadVoice(String oid, List<MultipartBody.Part> file, Callback<UploadImageBeanMap> callBack);

    /**
     * 图片压缩后上传
     */
    void uploadImage(String oid, List<String> paths, Callback<UploadImageBeanMap> callBack);

    /**
     * 图片压缩后上传 带上 isMarker 标识
     */
    void uploadImage(String oid, int isMarker, List<String> paths, Callback<UploadImageBeanMap> callBack);

    /**
     * 视频 不做压缩
     */
    void uploadVideo(String oid, File file, RetrofitCallBack<UploadImageBeanMap> callBack);

    /**
     * 视频 压缩
     */
    void compressVideo(String filePath, CompressCallBack callBack);

}
