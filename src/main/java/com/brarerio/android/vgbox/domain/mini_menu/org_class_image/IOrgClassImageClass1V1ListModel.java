/*
 * Contract for fetching the 1V1 class list from a caller-built parameter map into a
 * ClassImageClassListBean.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;

import java.util.Map;

public interface IOrgClassImageClass1V1ListModel {
    void getOrgClassImageClass1V1List(Map<String,String> map, CommonCallback<ClassImageClassListBean> callback);
}
