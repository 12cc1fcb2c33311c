/*
 * Publish and share click callbacks for a fragment.
 */
package com.brarerio.android.vgbox.activity.main;

public interface IFragmentInterface {
    void onClickPublish();
    void onClickShare();
}
