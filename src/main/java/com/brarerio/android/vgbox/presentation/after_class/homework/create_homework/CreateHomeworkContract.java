/*
 * Declares the interfaces between the create-homework screen and its presenter, with no behavior
 * of its own. The View hands over the homework to commit, the send-object JSON, media paths and
 * descriptions. It takes back uploaded URLs, a draft count, and separate success and failure
 * callbacks for homework and draft actions. The Presenter lists the commands the screen can issue.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework;

import java.util.List;

public class CreateHomeworkContract {

   public interface View {
        /**
         * 获取待提交的作业信息
         */
        HomeworkCommitBean getCommitBean();

        String getSendObjectJson();

        List<String> getImgPaths();

        List<String> getVideoPaths();

        String getDescribes();

        void setImgUrl(String url, int index);

        void setVideoUrl(String url, int index);

        void setAudioUrl(String url);

        void setDraftNum(int size);

        void onSuccess();

        void onSuccessDraft();

        void onFail(String msg);

        void onFailDraft(String msg);
    }

    public interface Presenter {
        /**
         * 提交布置作业
         */
        void commitHomework();

        /**
         * 获取草稿箱数量
         */
        void getDraftsNum();

        /**
         * 保存草稿
         */
        void saveDraft();

        /**
         * 更新已保存的作业
         */
        void updateHomework();

        /**
         * 更新草稿为作业
         */
        void updateDraft();

        /**
         * 删除草稿
         */
        void deleteDraft(String draftId);

        /**
         * 显示进度条
         */
        void showLoading(boolean isShow);
    }

}
