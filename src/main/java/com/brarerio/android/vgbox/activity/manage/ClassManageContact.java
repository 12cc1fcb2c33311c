package com.brarerio.android.vgbox.activity.manage;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

/**
 * Contract of class management: the class list screen, the class create/edit screen and the
 * model that loads the user's classes.
 */
public class ClassManageContact {

    /**
     * What a screen that creates, edits or searches classes gives: the entered name, its front
     * and back names and the chosen tag (label id).
     */
    public interface IClassBaseView {
        String getName();

        String getForName();

        String getBackName();

        String getTag();
    }

    /**
     * The class list screen.
     */
    public interface IManageView extends IClassBaseView {
        void onLoadClassSucess(ClassListBean result, int page, boolean isLoadMore);

        void onLoadClassFailed(String msg);

        /**
         * The sort order the list is asked for.
         */
        String getLastSort();

        void showProgressBar();

        void hideProgressBar();

        void nomoreData();

        /**
         * The page holding the row at position, loaded again after that class changed.
         */
        void onResumeClassDataSucess(ClassListBean result, int position);

        void onContentEmpty();

        void onContentExists();
    }

    public interface IPresenter {
        void unRegisterEvent();

        void refresh();

        void delete(String claid);

        void addClass();

        void editClass(String claid);

        void appUnvisibleByclaid(String claid, String unvisible, String visible);

        void appUpdateClassByClaid(String claid, String claname);
    }

    /**
     * The class create/edit screen.
     */
    public interface IEditClassView extends IClassBaseView {
        void onSaveOrEditSuccess();

        void onDeleteSuccess();

        void onError(String errmsg);
    }

    public interface IEditClassPresenter {
        void addClass();

        void delete(String classId, String tid);

        void editClass(String classId, String preClassName);
    }

    public interface ClassManageModel {
        /**
         * The ids and names of the current user's classes.
         */
        void getSimpleClassName(CommonCallback<OrgClassSimpleData> callback);
    }
}
