/*
 * Callbacks that let the host handle avatar taps, item taps and long presses in the friend list,
 * each given by account.
 */
package com.brarerio.android.im.api.contact;

import android.content.Context;

/**
 * 功能描述: 好友列表点击事件都交给上层
 */

public interface ContactEventListener {
    void onAvatarClick(Context context, String account);

    void onItemClick(Context context, String account);

    void onItemLongClick(Context context, String account);

}
