/*
 * Declares asynchronous add, change-list, delete and update requests, each in a course version and
 * a store version. Existing items are named by an organization id together with a course cid or a
 * store rbicdid, and every outcome arrives through a BaseCallback of BaseResponseBean.
 */
package com.brarerio.android.vgbox.domain.course_list;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface CourseListModel {
    void addCourse(ClassListBean.ListBean data,BaseCallback<BaseResponseBean> callback);

    void addStore(ShippingListBean.ListBean data,BaseCallback<BaseResponseBean> callback);

    /**
     * data is a single string handed to the server as given; its format is set by the caller.
     */
    void changeCourseList(String orgid, String data,BaseCallback<BaseResponseBean> callback);

    void changeStoreList(String orgid, String data,BaseCallback<BaseResponseBean> callback);

    void deleteCourse(String orgid, String cid,BaseCallback<BaseResponseBean> callback);

    void deleteStore(String orgid, String rbicdid,BaseCallback<BaseResponseBean> callback);

    void updateCourseInfo(ClassListBean.ListBean mData,BaseCallback<BaseResponseBean> callback);

    void updateStoreInfo(ShippingListBean.ListBean data,BaseCallback<BaseResponseBean> callback);
}
