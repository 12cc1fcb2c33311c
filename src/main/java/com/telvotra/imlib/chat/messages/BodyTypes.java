package com.telvotra.imlib.chat.messages;

/**
 * 超文本类型
 */
public class BodyTypes {

    /**
     * Two-digit string codes compared with equals against the msgbodytype field of message JSON.
     */
    public static final String TXT = "00";// 文本
    public static final String IMG = "01";// 图像
    public static final String FILE = "02";// 文件
    public static final String AUDIO = "03";// 语音
    public static final String VIDEO = "04";// 视频
    public static final String LOC = "05";// 位置
    public static final String NOTIC = "06";// 通知
    public static final String APPLY_GROUP = "07";// 加群申请

}
