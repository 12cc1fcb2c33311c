/*
 * Server endpoint URLs, each built by appending a path to BASE_URL. AliVideoModelImpl uses them
 * for upload credentials and play info.
 */
package brarerio.android.alivideo.constant;

public interface Constant {

    String BASE_URL = "https://api.videoapp.example/";

    //返回即将使用OSS上传所需的授权信息，本地根据授权信息利用阿里云OSS SDK上传视频文件至点播存储
    String APP_GET_ACCESS_AUTH = BASE_URL + "code/appMapCreateUploadVideo";


    //根据视频ID获取视频播放地址
    String APP_GET_VIDEO_URL = BASE_URL + "code/appMapGetPlayInfo";

}
