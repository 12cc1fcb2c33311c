/*
 * Pairs a presenter that loads course lists, either through getDataList or from cache, with a list
 * view. The view also receives the total course count and a has-more flag.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.NewCourseBean;

import java.util.List;

public class StuPayOrRenewalContract {
  public interface Presenter{

    void getDataList(boolean up);

    void getDataListCache();

  }

  public interface View extends BaseListView<Presenter, List<NewCourseBean.DataBean>>{

    void setCourseTotalNum(int num);

    void noMoreData(boolean hasMore);

  }
}
