/*
 * Pairs the reply screen's View with the Presenter. The View supplies the typed text, media paths
 * and reply type, and accepts uploaded URLs back by index. The Presenter submits a new reply or an
 * edit.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply;

import com.brarerio.android.vgbox.bean.HomeworkBean;

import java.util.List;

public class HomeworkReplyContract {

    public interface View {
        void onFail(String msg);

        void onSuccess();

        String getReplyType();

        String getContent();

        String getAudioPath();

        long getAudioLength();

        List<String> getVideoPaths();

        List<String> getImgPaths();

        String getDescribes();

        /**
         * The presenter relies on these setters replacing a local path with its uploaded URL, so
         * later getters return server addresses; index is a position in the list from getImgPaths
         * or getVideoPaths.
         */
        void setAudioUrl(String audioUrl);

        void setImgUrl(String imgUrl, int index);

        void setVideoUrl(String videoUrl, int index);
    }

    public interface Presenter {

        void commitReply(String homeworkId, String tuid, String rid, String stid, String title, HomeworkBean.PendingReplyBean pendingReplyBean);

        void updateReply(String homeworkId, String rid);

        void showLoading(boolean show);
    }
}
