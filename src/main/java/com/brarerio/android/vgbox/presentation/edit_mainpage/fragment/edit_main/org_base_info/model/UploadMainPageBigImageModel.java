/*
 * Single-method contract for saving an organization's main-page images. The updated info bean or
 * an error message is reported through the BaseCallback.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.model;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.OrgInfoBean;

import java.util.List;

public interface UploadMainPageBigImageModel {
    void uploadMainPageWay(String orgId, OrgInfoBean.InfoBean infoBean, List<String> imagePaths, BaseCallback<OrgInfoBean.InfoBean> callback);
}
