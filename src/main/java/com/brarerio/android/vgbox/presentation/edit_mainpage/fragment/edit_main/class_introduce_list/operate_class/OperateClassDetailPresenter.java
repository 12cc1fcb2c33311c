/*
 * Presenter for the course detail screen: it checks the form, shows and hides a progress indicator
 * around each request, and turns the results of deleting, saving and uploading a video into calls
 * on the view. Saving hands the bean and picture list to OperateClassDetailModelImpl, which
 * uploads local images before adding or updating. Every callback first asks isViewFiished and
 * drops the result when the screen has finished, so a late reply never touches a closed view.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.domain.course_list.CourseListModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.model.OperateClassDetailModelImpl;

import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.base.BaseResponseBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class OperateClassDetailPresenter extends BaseMvpPresenter<OperateClassDetailContract.View> implements OperateClassDetailContract.Presenter {

    /**
     * Result code passed to setFinishWithCompleteReq after a successful add or update.
     */
    public static final int RES_NORMAL = 0x79;

    public OperateClassDetailPresenter(OperateClassDetailContract.View view) {
        super(view);
    }

    @Override
    public void deleteClass(String code, String operatorid) {

        view.showHud("正在删除");
        new CourseListModelImpl().deleteCourse(code, operatorid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {

                if(view.isViewFiished())return;
                view.dismissHud();
                view.toastMsg(msg);

            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if(view.isViewFiished())return;
                view.dismissHud();
                view.toastMsg("删除成功");
                view.deleteFinish();
            }
        });

    }


    @Override
    public void requestClassNowWith(ClassListBean.ListBean bean, boolean isAdd,List<String> urls) {

        // One callback serves all four save paths below; its success toast depends on isAdd.
        BaseCallback<BaseResponseBean> baseCallback  = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {

                if(view.isViewFiished())return;
                view.dismissHud();
                view.toastMsg(msg);

            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if(view.isViewFiished())return;
                view.dismissHud();
                if(isAdd)
                    view.toastMsg("添加课程成功");
                else
                    view.toastMsg("修改课程成功");

                view.setFinishWithCompleteReq(RES_NORMAL);

            }
        };

        // With no stored small logo URL the course has no saved cover, so a newly chosen cover is
        // required before the name is checked.
        if(TextUtils.isEmpty(bean.logosurl)){

            if(TextUtils.isEmpty(bean.highImagePath)){
                view.toastMsg("请选择课程封面");
                return;
            }

            if(TextUtils.isEmpty(bean.name)){
                view.toastMsg("请输入课程名称");
                return;
            }

            view.showHud("正在保存");
            // Prepends the cover path to the caller's list in place; the model reads index 0 as
            // the logo when isHaveLogo is true.
            urls.add(0,bean.highImagePath);

            if(TextUtils.isEmpty(bean.highImagePath)){
                new OperateClassDetailModelImpl().operateClass(bean,isAdd,urls,false,baseCallback);
            }else {
                new OperateClassDetailModelImpl().operateClass(bean,isAdd,urls,true,baseCallback);
            }

        }else {

            // A cover already exists here, so only the name is required.
            if(TextUtils.isEmpty(bean.name)){
                view.toastMsg("请输入课程名");
                return;
            }

            view.showHud("正在保存");

            // A newly picked cover goes to index 0 and is flagged as a logo; otherwise the list
            // holds only content pictures and the saved logo fields stay as they are.
            if(!TextUtils.isEmpty(bean.highImagePath)){
                urls.add(0,bean.highImagePath);
                new OperateClassDetailModelImpl().operateClass(bean,isAdd,urls,true,baseCallback);

            }else {
                new OperateClassDetailModelImpl().operateClass(bean,isAdd,urls,false,baseCallback);
            }

        }
    }


    @Override
    public void uploadCourseVideo(String videoUrl, String videoImgUrl) {

        // Progress arrives as a float percent and is forwarded; no progress indicator is shown or
        // hidden on this path.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), videoUrl, new BaseCallBack<String>() {
            @Override
            public void onFail(String msg) {
                if(view.isViewFiished())return;
                view.toastMsg(msg);
            }

            @Override
            public void onProgress(float percent) {
                if(view.isViewFiished())return;
                view.onUploadProcess(percent);
            }

            @Override
            public void onSuccess(String data) {
                if(view.isViewFiished())return;
                view.uploadSuccess(data);
            }
        });

    }


}
