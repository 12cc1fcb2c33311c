/*
 * Declares the two sides of the notice creation screen. Presenter lists operations to create a
 * notice, to save a draft, to update or delete a draft by noid, and to get the object number. View
 * supplies the commit bean, content bean, image list, describes text and several list strings, and
 * it receives success, failure, image URL, object number and draft number callbacks.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice;

import java.util.List;

public class CreateNoticeContract {
    public interface Presenter {
        void createNotice();
        void saveDraft();
        void updateDraft(String noid);
        void deleteDraft(String noid);
        void getObjectNum();
    }

    public interface View {
        NoticeCommitBean getCommitBean();
        void onSuccess();
        void onFail(String errorStr);
        void setObjectNum(int stuNum, int couNum);
        List<String> getImgList();
        String getStuListJson();
        String getClassListJson();
        String getAllStuListJson();
        String getOTOListJson();
        String getTeacherListJson();
        void setImgUrl(List<Integer> position, String[] urls);
        void onDraftSuccess();
        void onDraftFail(String errorStr);
        void onUpdateDraftSuccess();
        void onUpdateDraftFail(String errorStr);
        void setDraftNum(int anInt);
        ContentBean getContentBean();
        String getDescribes();
    }
}
