/*
 * Declares paged and unpaged member-list queries for a gid and status. Both return a
 * OneStatusMemberListBean, and only the paged one also takes a page number, as a string.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;

public interface IGetOneStatusMemberListModel {
    void getOneStatusMemberList(String gid, String status, String pageNum, CommonCallback<OneStatusMemberListBean> callback);
    void getOneStatusMemberListWithoutPage(String gid, String status, CommonCallback<OneStatusMemberListBean> callback);
}
