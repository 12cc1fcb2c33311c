/*
 * Validates and saves a course or a goods item, deletes either kind, and uploads a course video,
 * reporting every outcome to the contract view. A save checks for a cover and a name, shows a
 * progress HUD, and puts a newly picked local cover path at the front of the image list. It then
 * hands the item to AddClassDetailModelImpl, which uploads the images and adds or updates the
 * item. Deletes go through CourseListModelImpl and video uploads through AliVideoModelImpl. Every
 * callback first returns early if the view reports it has finished, so no result reaches a closed
 * screen.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.domain.course_list.CourseListModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail.model.AddClassDetailModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;

import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.base.BaseResponseBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class AddClassDetailPresenter extends BaseMvpPresenter<AddClassDetailContract.View> implements AddClassDetailContract.Presenter {

    public static final int RES_COMPLETE = 120;
    /**
     * Request code passed to setFinishWithCompleteReq after a successful course or goods save.
     */
    public static final int RES_NORMAL = 121;

    /**
     * 校验并保存课程；新选的封面图片放在列表首位一起上传
     */
    @Override
    public void requestClassNowWith(String uid, ClassListBean.ListBean classItem,
                                    final boolean isAdd, List<String> list) {

        // Built before validation so that every save branch can share it. Both outcomes dismiss
        // the HUD that is shown just before the model call, and neither does anything once the
        // view has finished.
        BaseCallback<BaseResponseBean> baseCallback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String error) {
                if(view.isViewFiished()){
                    return;
                }
                view.dismissHud();
                view.toastMsg(error);
            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if(view.isViewFiished()){
                    return;
                }
                view.dismissHud();
                // Here isAdd only chooses between the "added" and "modified" toast; the model uses
                // the same flag to choose between add and update.
                if (isAdd) {
                    view.toastMsg("添加课程成功");
                } else {
                    view.toastMsg("修改课程成功");
                }
                //结束并刷新
                view.setFinishWithCompleteReq(RES_NORMAL);
            }
        };

        // An empty small cover URL means the item has no stored cover yet, so a newly picked cover
        // path (highImagePath) is required. When a stored cover exists, only the name is checked
        // and a new cover path is optional.
        if (TextUtils.isEmpty(classItem.logosurl)) {
            if (TextUtils.isEmpty(classItem.highImagePath)) {
                view.toastMsg("请选择课程封面");
            } else {
                if (TextUtils.isEmpty(classItem.name)) {
                    view.toastMsg("请输入课程名称");
                } else {
                    view.showHud("正在保存");
                    // Inserts into the caller's own list, so the cover takes index 0 and the
                    // gallery paths shift right. For example, list [a, b] with cover c becomes [c,
                    // a, b] and is sent with hasMainImage true, so the model maps index 0 to the
                    // cover fields.
                    list.add(0, classItem.highImagePath);
                    if (TextUtils.isEmpty(classItem.highImagePath)) {
                        new AddClassDetailModelImpl().operateClass(classItem, isAdd, list, false, baseCallback);
                    } else {
                        new AddClassDetailModelImpl().operateClass(classItem, isAdd, list, true, baseCallback);
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(classItem.name)) {
                view.toastMsg("请输入课程名");
            } else {
                view.showHud("正在保存");
                // A cover picked over an existing one is prepended and flagged with true.
                // Otherwise the list is passed unchanged with false, and the model treats index 0
                // as a gallery image.
                if (!TextUtils.isEmpty(classItem.highImagePath)) {
                    list.add(0, classItem.highImagePath);
                    new AddClassDetailModelImpl().operateClass(classItem, isAdd, list, true, baseCallback);
                } else {
                    new AddClassDetailModelImpl().operateClass(classItem, isAdd, list, false, baseCallback);
                }
            }
        }
    }

    @Override
    public void requestStoreNowWith(String uid, ShippingListBean.ListBean storeItem,
                                    final boolean isAdd, List<String> list) {

        // Same shape as the course callback, with goods wording in the toasts.
        BaseCallback<BaseResponseBean> baseCallback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String error) {
                if(view.isViewFiished()){
                    return;
                }
                view.dismissHud();
                view.toastMsg(error);
            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if(view.isViewFiished()){
                    return;
                }
                view.dismissHud();
                if (isAdd) {
                    view.toastMsg("添加商品成功");
                } else {
                    view.toastMsg("修改商品成功");
                }
                //结束并刷新
                view.setFinishWithCompleteReq(RES_NORMAL);
            }
        };

        // Same validation and list handling as the course save, with goods messages and
        // operateStore in place of operateClass.
        if (TextUtils.isEmpty(storeItem.logosurl)) {
            if (TextUtils.isEmpty(storeItem.highImagePath)) {
                view.toastMsg("请选择商品封面");
            } else {
                if (TextUtils.isEmpty(storeItem.name)) {
                    view.toastMsg("请输入商品名称");
                } else {
                    view.showHud("正在保存");
                    list.add(0, storeItem.highImagePath);
                    if (TextUtils.isEmpty(storeItem.highImagePath)) {
                        new AddClassDetailModelImpl().operateStore(storeItem, isAdd, list, false, baseCallback);
                    } else {
                        new AddClassDetailModelImpl().operateStore(storeItem, isAdd, list, true, baseCallback);
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(storeItem.name)) {
                view.toastMsg("请输入商品名");
            } else {
                view.showHud("正在保存");
                if (!TextUtils.isEmpty(storeItem.highImagePath)) {
                    list.add(0, storeItem.highImagePath);
                    new AddClassDetailModelImpl().operateStore(storeItem, isAdd, list, true, baseCallback);
                } else {
                    new AddClassDetailModelImpl().operateStore(storeItem, isAdd, list, false, baseCallback);
                }
            }
        }
    }

    public AddClassDetailPresenter(AddClassDetailContract.View view) {
        super(view);
    }

    @Override
    public void deleteClass(String courseId, String schoolId) {
        // Shown before the request; each callback dismisses it unless the view has finished.
        view.showHud("正在删除");
        new CourseListModelImpl().deleteCourse(courseId, schoolId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String error) {
                if(view.isViewFiished()){
                    return;
                }
                view.dismissHud();
                view.toastMsg(error);

            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if(view.isViewFiished()){
                    return;
                }

                view.dismissHud();
                view.toastMsg("删除成功");
                view.deleteFinish();
            }
        });
    }

    @Override
    public void deleteStore(String shopId, String schoolId) {
        // No HUD is shown here, so the callbacks only toast. Success also calls deleteFinish, as a
        // course delete does.
        new CourseListModelImpl().deleteStore(shopId, schoolId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String error) {
                if(view.isViewFiished()){
                    return;
                }
                view.toastMsg(error);
            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if(view.isViewFiished()){
                    return;
                }
                view.toastMsg("删除商品成功");
                view.deleteFinish();
            }
        });
    }

    /**
     * Progress goes to the view on every tick and the result string to uploadSuccess, unless the
     * view has finished.
     */
    @Override
    public void uploadCourseVideo(String videoPath, final String uid) {
        // Uses the application context rather than the view. A failure only toasts the error; the
        // view gets no separate failure call.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext()
                , videoPath, new BaseCallBack<String>() {
                    @Override
                    public void onFail(String error) {
                        if(view.isViewFiished()){
                            return;
                        }
                        view.toastMsg(error);
                    }

                    @Override
                    public void onProgress(float progress) {
                        if(view.isViewFiished()){
                            return;
                        }
                        view.onUploadProcess(progress);
                    }

                    @Override
                    public void onSuccess(@NonNull String result) {
                        if(view.isViewFiished()){
                            return;
                        }
                        view.uploadSuccess(result);
                    }
                });
    }
}
