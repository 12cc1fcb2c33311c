/*
 * Runs a download on behalf of a view. It picks a save name from a type code, asks DownloadFileBiz
 * to fetch the URL, and forwards start, progress, error and completion to the view. On success it
 * finds the saved file under external storage and compares its size with the response's content
 * length. A complete file is registered with the media store as an image or a video; an incomplete
 * one is deleted and reported as a failure.
 */
package com.brarerio.android.vgbox.fragment.attend.versioncontrol;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.util.AlbumNotifyHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

public class DownloadFilePresenter {

    private DownloadFileContact.IDownloadFileView mDownloadFileView;
    private DownloadFileContact.IDownloadFileBiz mDownloadFileBiz;
    private String TAG = DownloadFilePresenter.class.getName();
    private Context mContext;

    public DownloadFilePresenter(DownloadFileContact.IDownloadFileView downloadFileView, Context context, Application application) {
        this.mContext = context;
        mDownloadFileView = downloadFileView;
        mDownloadFileBiz = new DownloadFileBiz(context, application);
    }

    /**
     * Saves a picture ("00") or video ("01") under a timestamp name.
     */
    public void downloadFile(String url, String type) {
        // Passes "pic" as the name, which is kept only for types "02" and "10"; types "00" and
        // "01" replace it with a timestamp name.
        downloadFile(url, type, "pic");
    }

    public void downloadFile(String url, String type, String fileName){
        // Milliseconds times 1000, so 1234 ms gives "1234000.jpg" for type "00". The same value is
        // passed as the media store timestamp.
        final long timestamp = System.currentTimeMillis() * 1000;
        final String saveName;
        if(TextUtils.equals("00", type)){
            fileName = timestamp + ".jpg";
            saveName = fileName;
        }else if(TextUtils.equals("01", type)){
            fileName = timestamp + ".mp4";
            saveName = fileName;
        }else if(TextUtils.equals("02", type) || TextUtils.equals("10", type)){
            saveName = fileName;
        }else {
            // Any other type code saves under the bare name ".jpg" and ignores fileName.
            saveName = ".jpg";
        }

        Debug.log(TAG,"load: 蔚来一起学");
        Debug.log(TAG,"url: "+url);
        final String finalName = saveName;
        // onSuccess rebuilds the file path from this same folder string and saveName, so the two
        // must stay in step or the file will not be found.
        mDownloadFileBiz.downloadFile(url, new FileCallBack<ResponseBody>("蔚来一起学", saveName) {

            @Override
            public void onCompleted() {
                Debug.log(TAG,"onCompleted:");
                mDownloadFileView.showPbLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mDownloadFileView.showPbLoading(false);
                mDownloadFileView.downloadFail(e.toString());
            }

            @Override
            public void onStart() {
                mDownloadFileView.showPbLoading(true);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                Debug.log(TAG,"onSuccess");

                Debug.log(TAG,"responseBody:"+responseBody.contentLength());

                File file = new File(Environment.getExternalStorageDirectory().getPath()+ File.separator+"蔚来一起学/"+ finalName);
                // If no file exists at that path, the view is still told the download succeeded.
                if(file.isFile() && file.exists()){
                    Debug.log(TAG,"file.length:"+file.length());
                    //检查下载的文件有没有下载完
                    if(file.length() >= responseBody.contentLength()){ //文件下载完整
                        // Only type "00" is registered as an image; every other type, including
                        // "02" and "10", takes the video branch.
                        if("00".equals(type)){
                            AlbumNotifyHelper.insertImageToMediaStore(mContext, file.getAbsolutePath(),timestamp);
                        }else{
                            //视频类型
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(file.getAbsolutePath());
                                // prepare reads the file so that getDuration returns its length in
                                // milliseconds. An IOException skips the media store insert, but
                                // success is still reported.
                                mediaPlayer.prepare();
                                AlbumNotifyHelper.insertVideoToMediaStore(mContext, file.getAbsolutePath(),
                                        timestamp, mediaPlayer.getDuration());
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Frees the player whether or not prepare succeeded.
                                mediaPlayer.release();
                            }
                        }
                        mDownloadFileView.downloadSuccess();
                    }else{
                        //删除文件
                        file.delete();
                        mDownloadFileView.downloadFail("file incomplete");
                    }
                }else{
                    mDownloadFileView.downloadSuccess();
                }
            }

            @Override
            public void progress(long progress, long total) {
                // FileCallBack reports (progress, total) but the view takes (total, bytesLoaded),
                // so the arguments are swapped here.
                mDownloadFileView.update(total, progress);
            }
        });
    }
}
