/*
 * Contract for fetching the class image teacher list from a caller-built parameter map into a
 * ClassImageTeacherListBean.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassImageTeacherListBean;

import java.util.Map;

public interface IOrgClassImageTeacherListModel {
    void getOrgClassImageTeacherList(Map<String,String> map, CommonCallback<ClassImageTeacherListBean>callback);
}
