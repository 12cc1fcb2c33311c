package com.netease.nim.uikit.api;

/**
 * Settings of the UI kit, given to {@link NimUIKit#init}.
 */
public class UIKitOptions {

    /**
     * Root folder of the kit's cached images, audio and logs.
     */
    public String appCacheDir;
}
