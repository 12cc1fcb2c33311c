/*
 * Defines the contract between the homework-submission screen and its presenter. View supplies
 * everything a submission needs: text, the target user and organization ids, voice, image,
 * document and video files, and the URLs returned by uploads. It also receives the outcomes:
 * loading state, toasts, commit success or failure, and per-file upload results. Presenter exposes
 * a commit call that takes a boolean flag, and an upload call that takes a URL.
 */
package com.brarerio.android.vgbox.presentation.stu_reply_homework;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.List;

public interface StudentCommitHomeworkContract {
    interface View extends BaseView<StudentCommitHomeworkContract.Presenter>{
        @Override
        void showLoading(boolean isLoading);
        void showToast(@NonNull String msg);

        String getToUid();

        String getToOrgId();

        String getTextContent();

        String getNewId();

        void commitSuccess();


        File getVoiceFile();

        String getVoiceLength();

        /**
         * The trailing [] is legal Java array syntax, so this method returns File[].
         */
        File getImageFiles()[];

        File getDocFile();

        String getDocName();

        File getVideoFile();

        String getVideoContent();

        List<String> getToUploadImageList();

        /**
         * Reports one finished upload, giving its URL and the map entry it belongs to. uploadFail
         * names the failed file by its tag and passes the error message.
         */
        void uploadSuccess(String url, UploadImageBeanMap toUploadImageBeanMap);

        void uploadFail(String fileTag, String message);

        String getVoiceUrl();

        String getDocUrl();

        String getPicUrl();

        String getPicDes();

        String getPicSUrl();

        void commitFail(String msg);
    }
    interface Presenter{
        /**
         * The boolean is named for whether the commit should run after uploading finishes.
         */
        void commit(boolean isNeedCommitAfterUploading);

        void uploadFiles(String url);
    }
}
