/*
 * Pairs a view and a presenter for creating, uploading and deleting a class entry. The presenter
 * takes a ClassListBean.ListBean with image paths, a video path with its cid, or a type and cid to
 * delete. It reports back through the view's toast, HUD, progress, compression and finish
 * callbacks.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;

import java.util.List;

public interface OperateClassDetailContract {
    interface View extends BaseView<Presenter> {

        public void toastMsg(String msg);

        public void showHud(String msg);

        public void dismissHud();

        public void onProcess(float progress);

        public void setFinishWithCompleteReq(int currentCompleteReq);

        public boolean isViewFiished();

        void onUploadProcess(float progress);

        void deleteFinish();

        void uploadSuccess(String temid);

        void compressFile();

        void finishActivity();

        void compressSuccess();
    }

    interface Presenter {
        public void requestClassNowWith(ClassListBean.ListBean classBean, boolean videoUpload, List<String> imgList);

        void uploadCourseVideo(String videoPath, String videoCid);

        public void deleteClass(String type, String classCid);
    }
}
