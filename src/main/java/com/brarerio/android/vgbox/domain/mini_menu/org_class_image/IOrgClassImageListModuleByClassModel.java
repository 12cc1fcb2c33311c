/*
 * Contract for two list-module lookups by class id and time flag, one for regular classes and one
 * for 1V1 classes, with identical signatures.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;

public interface IOrgClassImageListModuleByClassModel {

    void getOrgClassImageListModuleByClass(String claid, String timeFlag, CommonCallback<ClassImageListModuleBean> callback);

    void getOrgClassImageListModuleByClass1V1(String claid, String timeFlag, CommonCallback<ClassImageListModuleBean> callback);
}
