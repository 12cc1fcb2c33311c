/*
 * Contract for loading the birthday and festival info bean, answered once through the given
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.main_page;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StuBirthdayFestivalInfoBean;

public interface IGetStuBirthdayFestivalModel {

    void getStuBirthdayFestivalInfo(CommonCallback<StuBirthdayFestivalInfoBean> callback);
}
