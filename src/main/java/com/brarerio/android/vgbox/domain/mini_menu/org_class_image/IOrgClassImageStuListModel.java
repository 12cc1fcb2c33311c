/*
 * Contract for two map-driven queries on the student side: the class image student list and the
 * class image notice list, each with its own bean type.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassImageStuListBean;
import com.brarerio.android.vgbox.bean.OrgClassImageNoticeBean;

import java.util.Map;

public interface IOrgClassImageStuListModel {
    void getOrgClassImageStuList(Map<String,String> map, CommonCallback<ClassImageStuListBean> callback);
    void findOrgClassImageNoticeList(Map<String,String> map, CommonCallback<OrgClassImageNoticeBean> callback);

}
