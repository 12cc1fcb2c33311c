/*
 * Implements the message board presenter contract, holding the Context and IView passed in at
 * construction.
 */
package com.brarerio.android.vgbox.activity.mine.messageboard;

import android.content.Context;

public class MessageBoardPresenter implements MessageBoardContact.IPresenter{

    private MessageBoardContact.IView iView;
    private Context context;

    /**
     * MessageBoardActivity passes itself for both arguments, so context and iView are the same
     * object there.
     */
    public MessageBoardPresenter(Context context,MessageBoardContact.IView iView) {
        this.context = context;
        this.iView = iView;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void commit() {

    }

    @Override
    public void delete(int position) {

    }
}
