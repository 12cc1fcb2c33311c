// Stand-in for the NetEase NIM SDK's StatusBarNotificationConfig (IM cloud, not served): how
// message notifications would look (the stand-in shows none).
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {

    public Class<?> notificationEntrance;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public String notificationSound;
}
