/*
 * Loads one page of daily punch-in statistics and passes it to the view. getListData builds the
 * query from the page counter, a fixed page size and the view's optional time filter, and sends it
 * through the model. The callback reports the list and teacher total on success, or an error
 * message otherwise, and decrements currentPage when a refresh fails. After each response that
 * reaches onSuccess, the pager data tells the view when the last page has been reached.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticDayData;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

import java.util.HashMap;
import java.util.Map;

public class StatisticByDayPresenterImpl extends BaseListPresenter<TeaCenterContact.StatisticByDayView>
  implements TeaCenterContact.StatisticByDayPresenter{

  TeaCenterContact.TeaCenterModel model;

  public StatisticByDayPresenterImpl(BaseView view) {
    super(view);
    this.model = new TeaCenterModelImpl();
  }

  @Override
  public void getListData(final boolean refresh) {
    Map<String, String> map = new HashMap<>();
    map.put("pageNo", nextPageNumber(refresh));
    // The page size is fixed at 30. The time filter is added only when the view returns a
    // non-empty value.
    map.put("pageSize", "30");

    if (!TextUtils.isEmpty(view.getQueryTime())) {
      map.put("time", view.getQueryTime());
    }

    model.getStatisticByDay(map, new CommonCallback<TeaPunchInStatisticDayData>() {
      @Override
      public void onError(String errMsg) {
        // Only a failed refresh decrements currentPage; a failed load-more leaves it unchanged.
        if (refresh) {
          currentPage--;
        }
        view.getListDataFail(errMsg);
      }

      @Override
      public void onSuccess(TeaPunchInStatisticDayData data) {
        // On failure the view is told before the page rollback, the reverse of the order in
        // onError.
        if (data.isSucceed()) {
          view.getListDataSuccess(data.data, refresh);
          view.onGetTotalTeaNum(data.teacherNum);
        } else {
          view.getListDataFail(data.errmsg);
          if (refresh) {
            currentPage--;
          }
        }

        // This runs whether or not the response succeeded. noMoreData fires when currentPage is at
        // least totalPages, e.g. page 3 of 3. A missing pager sends no signal.
        TeaPunchInStatisticDayData.PagerBean pagerBean = data.pager;

        if (pagerBean != null && pagerBean.currentPage >= pagerBean.totalPages) {
          view.noMoreData();
        }
      }
    });
  }
}
