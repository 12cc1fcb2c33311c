/*
 * Holds the view and presenter contracts for creating a share post. IView exposes the post fields,
 * voice and image files and target ids, takes upload progress, failure and success callbacks, and
 * lets chosen student and class ids be written back.
 */
package com.brarerio.android.vgbox.activity.createshare.contact;

import java.io.File;

public class CreateShareContact {
    public interface IView {
        int getType();

        String getFromType();

        String getContent();

        File getVoice();

        String getLinkUrl();

        String getVoiceLength();

        String getVideoUrls();

        String getDayTime();

        String getShareTitle();

        String getOrgid();

        String getStids();

        String getClaid();

        String getDescribes();

        void uploadingImg(int i, int size);

        File[] getImages();

        void uploadImageFail(String info);

        void onCommitSucess();

        void setStids(String stids);

        void setClaids(String s);
    }

    public interface IPresenter {
        void commit(boolean isOneStep);

        void setDefaultText(String s);

        void setDefaultImage(String url);

        void sendCommentAchieClassVideo(boolean isOneStep);

        boolean toCheckInfoIsNull();
    }


}
