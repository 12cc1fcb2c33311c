/*
 * Version-check response: it stores download URLs, latest build numbers and force-update flags for
 * Android and iOS, and answers two questions for the Android side only. isHasNewVersion compares
 * the installed version code with androidBuild, and isForce checks androidUpflag; the iOS fields
 * are only stored and returned.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.util.VersionUtil;

/**
 * 版本信息实体类
 */
public class VersionInfoBean extends ResponseData {
    /*
    androidDurl：安卓下载url
    androidBuild：安卓最新build
    androidUpflag：是否强制更新标识符，01：强制
    iOSBuild：ios最新build
    iOSUpflag：是否强制更新
    IOSDurl：ios下载url
     */
    public String androidDurl;
    public int androidBuild;
    public String androidUpflag;
    public int iOSBuild;
    public String iOSUpflag;
    public String IOSDurl;

    /**
     * 是否有新版本
     * @return
     */
    public boolean isHasNewVersion(){
        // Strict comparison: an installed code of 120 against androidBuild 121 gives true, 121
        // against 121 gives false. An unset androidBuild stays 0, so no installed code at 0 or
        // above counts as outdated.
        return VersionUtil.getVersionCode(MyApplication.getContext())<androidBuild;
    }

    /**
     * 是否强制更新
     * @return
     */
    public boolean isForce(){
        // TextUtils.equals accepts null, so a missing flag gives false, as does any value other
        // than exactly 01.
        return TextUtils.equals("01",androidUpflag);
    }

    public String getAndroidDurl() {
        return androidDurl;
    }

    public void setAndroidDurl(String androidDurl) {
        this.androidDurl = androidDurl;
    }

    public int getAndroidBuild() {
        return androidBuild;
    }

    public void setAndroidBuild(int androidBuild) {
        this.androidBuild = androidBuild;
    }

    public String getAndroidUpflag() {
        return androidUpflag;
    }

    public void setAndroidUpflag(String androidUpflag) {
        this.androidUpflag = androidUpflag;
    }

    public int getiOSBuild() {
        return iOSBuild;
    }

    public void setiOSBuild(int iOSBuild) {
        this.iOSBuild = iOSBuild;
    }

    public String getiOSUpflag() {
        return iOSUpflag;
    }

    public void setiOSUpflag(String iOSUpflag) {
        this.iOSUpflag = iOSUpflag;
    }

    public String getIOSDurl() {
        return IOSDurl;
    }

    public void setIOSDurl(String IOSDurl) {
        this.IOSDurl = IOSDurl;
    }
}
