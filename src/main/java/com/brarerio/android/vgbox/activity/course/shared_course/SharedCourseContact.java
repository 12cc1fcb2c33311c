/*
 * Declares the contracts for the shared-course screen. A presenter reads ids from its view, puts
 * them into a String map and hands the map to the model. The model answers through a
 * CommonCallback, and the presenter then reports back through the view's callbacks.
 */
package com.brarerio.android.vgbox.activity.course.shared_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;

import java.util.HashMap;

public class SharedCourseContact {

    /**
     * Loads the classes linked to the current student's course.
     */
    public interface SharedCoursePresenter {
        void getStuSharedCourseClassInfo();
    }

    /**
     * Sends changes to the shared-class set, driven by the ids that AddOrDeleteSharedClassesView
     * exposes.
     */
    public interface AddOrRemoveSharedClassesPresenter {
        void addToSharedClasses();
        void removeFromSharedClasses();
    }

    /**
     * Supplies the request ids and receives the load result and the progress on or off switch.
     */
    public interface SharedCourseView extends BaseView<BasePresenter> {
        /**
         * 扣费ID
         */
        String getPaymentId();

        /**
         * 获取学员ID
         */
        String getStid();

        String getSystid();

        /**
         *获取班级信息失败
         */
        void  onGetSharedClassesFailed(String errMsg);

        /**
         * 班级信息获取成功
         */
        void onGetSharedClassesSuccess(SharedCourseClassesResponse responseBean);

        /**
         * 显示/隐藏加载中
         */
        void onProgressShow(boolean isShow);
    }

    /**
     * getClaids and getStids each return a single String for a set of ids.
     */
    public interface AddOrDeleteSharedClassesView extends BaseView<BasePresenter> {

        /**
         * 扣费ID
         */
        String getPaymentId();

        /**
         * 班级ID集合
         */
        String getClaids();

        /**
         * 学员ID
         */
        String getStid();

        /**
         * 学员ID集合
         */
        String getStids();

        /**
         * 提交失败
         */
        void onOperateFailed(String errMsg);

        /**
         * 提交成功
         */
        void onOperateSuccess();

        /**
         * 显示/隐藏加载中
         */
        void onProgressShow(boolean isShow);


    }

    /**
     * Both methods take request parameters as a map. The implementation adds its own authId entry
     * to that map.
     */
    public interface ShareCourseModel {
        /**
         * 添加或移除共享班级
         */
        void addOrRemoveSharedClasses(HashMap<String, String> hashMap, CommonCallback<ResponseData> callback);

        /**
         * 获取学员所在班级信息
         */
        void requestStuSharedClassesInfo(HashMap<String, String> hashMap, CommonCallback<SharedCourseClassesResponse> callback);
    }
}
