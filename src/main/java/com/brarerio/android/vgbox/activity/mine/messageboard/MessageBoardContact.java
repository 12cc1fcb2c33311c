/*
 * Pairs the message board's view and presenter interfaces, through which MessageBoardActivity and
 * MessageBoardPresenter call each other.
 */
package com.brarerio.android.vgbox.activity.mine.messageboard;

public class MessageBoardContact {

    public interface IView{
        void listViewNotify();

        String getInput();

        String getMessageType();
    }

    public interface IPresenter{

        void requestData();

        void commit();

        void delete(int position);
    }
}
