/*
 * Contract for the paged student list module, taking class ids, student ids, time flag, page and
 * org id as strings.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;

public interface IOrgClassImageListModuleByStuModel {
    void getOrgClassImageListModuleByStu(String clalds, String stids, String timeflag, String pageNo, String currOrgId, CommonCallback<ClassImageListModuleBean> callback);
}
