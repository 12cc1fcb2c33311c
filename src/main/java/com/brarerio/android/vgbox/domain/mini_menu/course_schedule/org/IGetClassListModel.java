/*
 * Contract for fetching an organisation's classes as OrgClassSimpleData through a callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

public interface IGetClassListModel {
    void getClassList(String orgid, CommonCallback<OrgClassSimpleData> callback);

}
