/*
 * Returns a text message's body ext field when StringUtils reports it non-empty, and otherwise
 * falls back to the body's plain msg text.
 */
package com.brarerio.android.vgbox.im.utils;

import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.messages.TextMessageBody;
import com.brarerio.android.vgbox.util.StringUtils;

public class VersionUtil {

  public static final String TAG = VersionUtil.class.getSimpleName();

  public static String getVersionJson(IMMessage<TextMessageBody> message){
    return StringUtils.isEmptyString(message.getMsgBody().getExt()) ? message.getMsgBody().getMsg()
        : message.getMsgBody().getExt();
  }
}
