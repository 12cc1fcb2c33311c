/*
 * Contract for the paged student big-image module. Every argument is a String, and the
 * implementation leaves out the org id when currOrgId is null.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;

public interface IOrgClassImageBigImageModuleByStuModel {
    void getOrgClassImageBigImageModuleByStu(String clalds, String stids, String timeflag, String pageNo, String currOrgId, CommonCallback<ClassImageBigImageModuleBean> callback);
}
