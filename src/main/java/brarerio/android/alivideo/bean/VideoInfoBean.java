/*
 * Maps a play-info server reply. BaseResponseBean supplies the status and the error, response
 * holds the video metadata and the list of playable streams, and getPlayUrl picks the one URL that
 * callers use.
 */
package brarerio.android.alivideo.bean;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class VideoInfoBean extends BaseResponseBean {

    public ResponseBean response;


    //视频播放地址
    public String getPlayUrl() {
        // Returns "" instead of null when the payload or its stream list is absent or empty, so
        // callers can run string methods on the result.
        if (response == null || response.playInfoList == null || response.playInfoList.size() == 0) return "";
        if (response.playInfoList == null || response.playInfoList.isEmpty())
            return "";

        // Only the first stream is used; any later entries in the list are ignored.
        return response.playInfoList.get(0).playURL;

    }

    /**
     * Payload of the reply: video metadata, request ID and stream list.
     */
    public static class ResponseBean {

        public VideoBaseBean videoBase;
        public String requestId;
        public List<PlayInfoListBean> playInfoList;

        /**
         * Metadata of the video itself, kept apart from its streams.
         */
        public static class VideoBaseBean {

            public String title;
            public String outputType;
            public String coverURL;
            public String creationTime;
            public String duration;
            public String transcodeMode;
            public String status;

            public String videoId;
            public String mediaType;
            public List<?> thumbnailList;
        }

        /**
         * One playable stream entry; playURL is the field getPlayUrl reads.
         */
        public static class PlayInfoListBean {

            public String fps;
            public String bitrate;
            public String narrowBandType;
            public int width;
            public int encrypt;
            public int height;
            public String creationTime;
            public String preprocessStatus;
            public String playURL;
            public String streamType;
            public String jobId;
            public String duration;
            public String status;


            public int size;

            public String format;
            public String modificationTime;
            public String definition;


            public Object plaintext;
            public Object encryptType;

            public Object watermarkId;
            public Object complexity;
            public Object rand;
        }
    }
}
