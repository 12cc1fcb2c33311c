package com.netease.nim.uikit.api.model.main;

/**
 * Gives the text that tells an account's online state.
 */
public interface OnlineStateContentProvider {

    /**
     * The online state shown under a chat's title, e.g. on a session screen.
     */
    String getDetailDisplay(String account);
}
