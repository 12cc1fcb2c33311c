/*
 * Presenter contract with one start hook; PicVideoPresenter's start is empty.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.main;

/**
 * 基础P
 *
 */
public interface BasePresenter {
    void start();
}
