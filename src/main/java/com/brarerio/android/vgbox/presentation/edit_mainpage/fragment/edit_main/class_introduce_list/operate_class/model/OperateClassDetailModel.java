/*
 * Saves a course: uploads local pictures in urls, writes the resulting addresses into bean, then
 * adds or updates depending on isAdd; isHaveLogo marks the first entry as the cover.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.model;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface OperateClassDetailModel {


    void operateClass(ClassListBean.ListBean bean,boolean isAdd,List<String> urls,boolean isHaveLogo,BaseCallback<BaseResponseBean> baseCallback);

}
