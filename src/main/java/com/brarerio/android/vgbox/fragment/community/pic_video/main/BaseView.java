/*
 * View side of the pair; PicVideoPresenter's constructor calls setPresenter with itself.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.main;

/**
 * 基础V
 */
public interface BaseView<Presenter extends BasePresenter> {
    void setPresenter(Presenter presenter);
}
