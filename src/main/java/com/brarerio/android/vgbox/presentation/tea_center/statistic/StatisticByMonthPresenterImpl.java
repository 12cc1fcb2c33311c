/*
 * Loads monthly tea punch-in statistics into a StatisticByMonthView through TeaCenterModelImpl.
 * getListData fetches the list for the month the view supplies. getMonthData fetches the records
 * of one uid for that same month. Both report results through view callbacks and tell the view to
 * stop paging once the server's pager reaches its last page.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticMonthData;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

import java.util.HashMap;
import java.util.Map;

public class StatisticByMonthPresenterImpl extends BaseListPresenter<TeaCenterContact.StatisticByMonthView>
    implements TeaCenterContact.StatisticByMonthPresenter {

  /**
   * Created in the constructor and used for every request; view and currentPage come from
   * BaseListPresenter.
   */
  TeaCenterContact.TeaCenterModel model;

  public StatisticByMonthPresenterImpl(BaseView baseView) {
    super(baseView);
    model = new TeaCenterModelImpl();
  }

  @Override
  public void getListData(final boolean loadMore) {
    Map<String, String> params = new HashMap<>();
    // The time filter is sent only when the view returns a non-empty value; otherwise the request
    // carries no time key.
    if (!TextUtils.isEmpty(view.getQueryTime())) {
      params.put("time", view.getQueryTime() );
    }
    model.getStatisticByMonth(params, new CommonCallback<TeaPunchInStatisticMonthData>() {
      @Override public void onError(String errorMsg) {
        view.getListDataFail(errorMsg);
        // A failed load-more decrements the inherited currentPage, while a failed refresh leaves
        // it unchanged.
        if (loadMore) {
          currentPage--;
        }
      }

      @Override public void onSuccess(TeaPunchInStatisticMonthData bean) {
        if (bean.isSucceed()) {
          view.getAllTeaNum(bean.teacherNum);
          view.getListDataSuccess(bean.data, loadMore);
        }else {
          view.getListDataFail(bean.errmsg);
          if (loadMore) {
            currentPage--;
          }
        }

        // Checked on both the success and the error branch; for example, currentPage 3 with
        // totalPages 3 marks the end, and a null pager never does.
        if (bean.pager != null && bean.pager.currentPage >= bean.pager.totalPages) {
          view.noMoreData();
        }
      }
    });
  }

  @Override public void getMonthData(String xid) {
    Map<String,String> map = new HashMap<>();
    if (!TextUtils.isEmpty(view.getQueryTime())) {
      map.put("time", view.getQueryTime());
    }
    // uid is always added, and results are always passed as a fresh load with loadMore false, so
    // this path never appends.
    map.put("uid",xid);

    model.getTeaPunchInRec(map, new CommonCallback<TeaPunchInStatisticMonthData>() {
      @Override public void onError(String errorMsg) {
        view.getListDataFail(errorMsg);
      }

      @Override public void onSuccess(TeaPunchInStatisticMonthData bean) {
        if (bean.isSucceed()) {
          view.getListDataSuccess(bean.data, false);
        }else {
          view.getListDataFail(bean.errmsg);
        }
        if (bean.pager != null && bean.pager.currentPage >= bean.pager.totalPages) {
          view.noMoreData();
        }
      }
    });
  }
}
