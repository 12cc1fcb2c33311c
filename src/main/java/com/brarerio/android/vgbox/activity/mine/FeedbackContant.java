/*
 * Contract between a feedback screen, which supplies images, image descriptions, text and phone,
 * and a presenter that submits them.
 */
package com.brarerio.android.vgbox.activity.mine;

import java.io.File;

public class FeedbackContant {

    public interface IView {

        void close();

        File[] getImages();

        String getDescribes();

        String getContent();

        String getPhone();
    }

    public interface IPresenter {
        void commint();
    }
}
