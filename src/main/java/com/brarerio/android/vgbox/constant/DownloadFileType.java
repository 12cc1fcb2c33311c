package com.brarerio.android.vgbox.constant;

/**
 *@desc     : 下载的文件类型
 */
public @interface DownloadFileType {
    /**
     * 图片
     */
    public static final String DOWNLOAD_IMAGE = "00";

    /**
     * 视频
     */
    public static final String DOWNLOAD_VIDEO = "01";

    /**
     * pdf文件
     */
    public static final String DOWNLOAD_FILE_PDF = "02";

    /**
     * 常见文件
     */
    public static final String DOWNLOAD_FILE_COMMON = "10";

}
