/*
 * Pairs a view and a presenter for publishing a graphic tutorial. The presenter pulls the title,
 * cover path, content items and stids from the view, and it reports the result through onSuccess
 * or onFail.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials;

import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ContentItem;

import java.util.List;

public class PublishGraphicTutorialsContract {

    public interface View{

        String getStids();

        String getTutorialsTitle();

        String getCoverPath();

        List<ContentItem> getContentItemList();

        void onSuccess();

        void onFail(String msg);

    }

    public interface Presenter{

        void publish();

    }

}
