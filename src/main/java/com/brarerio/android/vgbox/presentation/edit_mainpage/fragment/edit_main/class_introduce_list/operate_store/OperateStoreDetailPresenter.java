/*
 * Runs the add, edit and delete actions for one store item and reports each result back to the
 * view. Saving checks the form first, then hands the item and its image list to
 * OperateStoreDetailModelImpl. Every network callback first checks view.isViewFiished() and
 * returns early, so nothing touches a closed screen. The HUD is shown only after the checks pass,
 * and both save callbacks dismiss it before showing a toast. A successful save ends the screen
 * with RES_NORMAL, a deletion calls deleteFinish instead, and the video upload sends its progress
 * and final URL to the view.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.domain.course_list.CourseListModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.model.OperateStoreDetailModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;

import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.base.BaseResponseBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class OperateStoreDetailPresenter extends BaseMvpPresenter<OperateStoreDetailContract.View> implements OperateStoreDetailContract.Presenter{

    /**
     * Result code passed to setFinishWithCompleteReq after a successful save;
     * StoreListFragment.onActivityResult refreshes its list on this same value, 0x79.
     */
    public static final int RES_NORMAL=0x79;

    public OperateStoreDetailPresenter(OperateStoreDetailContract.View view) {
        super(view);
    }

    /**
     * Deletes the item named by rbiid and rcid through CourseListModelImpl; a failure toasts the
     * server message, and success toasts and then lets the view react through deleteFinish.
     */
    @Override
    public void deleteStore(String rbiid,String rcid) {
        new CourseListModelImpl().deleteStore(rbiid,rcid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFiished()){
                    return;
                }
                view.toastMsg(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean data) {
                if(view.isViewFiished()){
                    return;
                }
                view.toastMsg("删除商品成功");
                view.deleteFinish();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, with no HUD shown: a cover must
     * exist, either already uploaded (logosurl) or picked locally (highImagePath), and then a name
     * must be present. A non-empty highImagePath is inserted at index 0 of olistSimple, changing
     * the caller's list, and needUpload is true, so the model reads entry 0 as the logo. Example:
     * with logosurl set and highImagePath empty, the detail list [a, b] goes out unchanged with
     * needUpload false; with highImagePath "c" it becomes [c, a, b] with needUpload true.
     */
    @Override
    public void requestStoreNowWith(ShippingListBean.ListBean teacherListBean, boolean isNewAdd, List<String > olistSimple) {
        // Shared by every save path; isNewAdd only picks which success message is shown.
        BaseCallback callback=new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFiished()){
                    return;
                }
                view.dismissHud();
                view.toastMsg(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean data) {
                if(view.isViewFiished()){
                    return;
                }
                view.dismissHud();
                if(isNewAdd){
                    view.toastMsg("添加商品成功");
                }else {
                    view.toastMsg("修改商品成功");
                }
                // Sent only after the add or update call itself succeeded, since the model calls
                // onSucceed only from the save result.
                view.setFinishWithCompleteReq(RES_NORMAL);
            }
        };
        //根据商品图片来选择请求策略
        if(TextUtils.isEmpty(teacherListBean.logosurl)){
            //商品图封面为空
            if(TextUtils.isEmpty(teacherListBean.highImagePath)){
                //封面为空
                view.toastMsg("请选择商品封面");
            }else {
                //封面存在
                //商品名称是空
                if(TextUtils.isEmpty(teacherListBean.name)){
                    view.toastMsg("请输入商品名称");
                }else {
                    //调上传接口
                    view.showHud("正在保存");
                    olistSimple.add(0,teacherListBean.highImagePath);
                    if(TextUtils.isEmpty(teacherListBean.highImagePath)){
                        new OperateStoreDetailModelImpl().operateStore(teacherListBean,isNewAdd,olistSimple,false,callback);
                    }else {
                        new OperateStoreDetailModelImpl().operateStore(teacherListBean,isNewAdd,olistSimple,true,callback);
                    }
                }
            }
        }else {
            //商品名称是空
            if(TextUtils.isEmpty(teacherListBean.name)){
                view.toastMsg("请输入商品名");
            }else{
                view.showHud("正在保存");
                if(!TextUtils.isEmpty(teacherListBean.highImagePath)){
                    // 封面需要上传
                    olistSimple.add(0,teacherListBean.highImagePath);
                    new OperateStoreDetailModelImpl().operateStore(teacherListBean,isNewAdd,olistSimple,true,callback);
                }else{
                    // 封面不需要上传
                    new OperateStoreDetailModelImpl().operateStore(teacherListBean,isNewAdd,olistSimple,false,callback);
                }
            }
        }
    }

    @Override
    public void uploadCourseVideo(String filePath, String vId) {
        // Uploads the file at filePath with the application context; progress values and the final
        // URL are passed on unchanged, and a failure is shown as a toast.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), filePath, new BaseCallBack<String>() {
            @Override
            public void onFail(String msg) {
                if(view.isViewFiished()){
                    return;
                }
                view.toastMsg(msg);
            }

            @Override
            public void onProgress(float process) {
                if(view.isViewFiished()){
                    return;
                }
                view.onUploadProcess(process);
            }

            @Override
            public void onSuccess(String url) {
                if(view.isViewFiished()){
                    return;
                }
                view.uploadSuccess(url);
            }
        });
    }
}
