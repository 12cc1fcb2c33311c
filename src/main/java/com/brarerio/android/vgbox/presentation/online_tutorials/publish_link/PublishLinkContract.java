/*
 * Declares the pair of interfaces through which the presenter reads publish inputs from the screen
 * and reports the outcome back.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_link;

public class PublishLinkContract {
    public interface View {
        String getCoverPath();
        String getLinkTitle();
        String getLinkUrl();
        String getStids();
        void onFail(String msg);
        void onSuccess();
    }

    public interface Presenter {
        void publish();
    }
}
