/*
 * Contract for fetching one teacher's class image list module, filtered by a time flag.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;

public interface IOrgClassImageListModuleByTeacherModel {
    void getOrgClassImageListModuleByTeacher(String tuId, String timeFlag, CommonCallback<ClassImageListModuleBean> callback);
}
