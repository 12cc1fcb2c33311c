// Stand-in for the NetEase NIM SDK's MessageBuilder (IM cloud, not served): makes the messages to
// send; here text messages only.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new TextMessage(sessionId, sessionType, text, null, null);
    }

    /** A text message, as built to be sent or as the cloud delivered it (with its sender). */
    public static final class TextMessage implements IMMessage {
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final String content;
        private final String fromAccount;
        private final String fromNick;

        public TextMessage(String sessionId, SessionTypeEnum sessionType, String content, String fromAccount,
                           String fromNick) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.content = content;
            this.fromAccount = fromAccount;
            this.fromNick = fromNick;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getFromNick() {
            return fromNick;
        }

        @Override
        public String getContent() {
            return content;
        }
    }
}
